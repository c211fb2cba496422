import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers each JOptionPane dialog the program shows as a user would, and records what
 * each dialog showed, its message followed by its buttons when it names them.
 */
public class DialogUser
{
	static final String SEPARATOR = "\n#####\n";
	static final List<String> seen = Collections.synchronizedList(new ArrayList<>());
	
	/**
	 * Runs the program from Launcher.main with the answers in args[0], and prints what the dialogs
	 * showed when the program ends.
	 */
	public static void main(String[] args)
	{
		answer(args[0]);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.print(String.join(SEPARATOR, seen))));
		Launcher.main(new String[0]);
	}
	
	/**
	 * Answers the next dialogs in order, one answer each, the answers separated by "|": a button's
	 * label clicks that button, "(close)" closes the dialog, and any other answer is typed or picked
	 * in the dialog's field before OK is clicked.
	 */
	public static void answer(String script)
	{
		seen.clear();
		Thread user = new Thread(() ->
		{
			List<Window> answered = new ArrayList<>();
			
			for (String answer : script.split("\\|", -1))
			{
				try
				{
					JDialog dialog = nextDialog(answered);
					answered.add(dialog);
					// JOptionPane clears its value once its dialog is shown, so let that pass first
					Thread.sleep(100);
					SwingUtilities.invokeAndWait(() -> act(dialog, answer));
				}
				catch (Exception e)
				{
					seen.add("FAILED at " + answer + ": " + e);
					return;
				}
			}
		});
		user.setDaemon(true);
		user.start();
	}
	
	static JDialog nextDialog(List<Window> answered) throws InterruptedException
	{
		for (int tries = 0; tries < 500; tries++)
		{
			for (Window window : Window.getWindows())
			{
				if (window instanceof JDialog && window.isShowing() && !answered.contains(window) && find(window, JOptionPane.class, null) != null)
				{
					return (JDialog)window;
				}
			}
			Thread.sleep(20);
		}
		throw new IllegalStateException("no dialog showed");
	}
	
	static void act(JDialog dialog, String answer)
	{
		JOptionPane pane = find(dialog, JOptionPane.class, null);
		String message = String.valueOf(pane.getMessage());
		
		seen.add(pane.getOptions() == null ? message : message + " " + Arrays.toString(pane.getOptions()));
		
		if (answer.equals("(close)"))
		{
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			return;
		}
		
		AbstractButton button = find(pane, AbstractButton.class, answer);
		
		if (button == null)
		{
			JComboBox<?> list = find(pane, JComboBox.class, null);
			
			if (list != null)
			{
				list.setSelectedItem(answer);
			}
			else
			{
				find(pane, JTextField.class, null).setText(answer);
			}
			button = find(pane, AbstractButton.class, "OK");
		}
		button.doClick();
	}
	
	/**
	 * Finds the first component of the type inside parent, a button only where its label matches.
	 */
	static <T extends Component> T find(Container parent, Class<T> type, String label)
	{
		for (Component child : parent.getComponents())
		{
			if (type.isInstance(child) && (label == null || label.equals(((AbstractButton)child).getText())))
			{
				return type.cast(child);
			}
			
			if (child instanceof Container)
			{
				T found = find((Container)child, type, label);
				
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
