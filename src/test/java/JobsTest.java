/*
 * Each test hands run a script of answers separated by "|", where the nth answer goes to the nth
 * dialog the program shows, so an index into the returned list is also a position in the script.
 * book expands to the six answers of one reservation, and seats turns a seat-map dialog into a
 * 16-letter X/O string. Assertions compare dialog texts at fixed indexes, so a dialog added to or
 * dropped from a job shifts every later index in its tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * One test a job of the program, each running it from Launcher.main in a child JVM whose dialogs
 * DialogUser answers; every run ends by confirming Exit, which must end the JVM with status 0.
 */
public class JobsTest
{
	static final String START = "XXXXOOOOOOOOOOOO";
	static final String MENU = "What would you like to do? [Print Report, Reset Seats, Exit]";
	static final String EXIT = "Are you sure you want to exit? [Yes, No]";
	
	static List<String> run(String script, String... options) throws Exception
	{
		// DialogUser prints the recorded dialogs only from its shutdown hook, so the child's
		// output goes to this file and is read after the process has gone.
		File out = File.createTempFile("dialogs", ".txt");
		out.deleteOnExit();
		// Uses the same Java installation and class path as the test JVM. Options are placed
		// before -cp, so they act as JVM options such as -D settings.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
		command.addAll(List.of(options));
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), "DialogUser", script));
		Process program = new ProcessBuilder(command)
				.redirectOutput(out).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		boolean ended = program.waitFor(90, TimeUnit.SECONDS);
		
		// Kills a child that outlived the 90 seconds and does nothing to one that already ended.
		// The output is read before asserting, so a failure message can show what was seen.
		program.destroyForcibly();
		String shown = Files.readString(out.toPath());
		
		assertTrue(ended, "the program did not end: " + shown);
		assertEquals(0, program.exitValue());
		// The shutdown hook joins the entries with SEPARATOR, so splitting on it gives one entry
		// per dialog, in the order the dialogs appeared.
		return Arrays.asList(shown.split(DialogUser.SEPARATOR));
	}
	
	static String book(String name, String seatClass, String seat)
	{
		// Answers, in order, the seat map, the name prompt, the class choice, the seat choice, the
		// confirmation and the ticket. The trailing separator lets further answers be appended.
		return "Reserve Seat|" + name + "|" + seatClass + "|" + seat + "|Yes|OK|";
	}
	
	/**
	 * Reads the seat map's 16 seats, row by row, as X (reserved) or O (free).
	 */
	static String seats(String map)
	{
		Matcher seat = Pattern.compile(">([XO])</span>").matcher(map);
		String seats = "";
		
		// Stops after 16 matches, so any X or O spans after the map are ignored. The end check
		// confirms the dialog is the main seat map and not some other dialog.
		while (seats.length() < 16 && seat.find())
		{
			seats = seats + seat.group(1);
		}
		assertTrue(map.endsWith(" [Reserve Seat, Exit, Admin Options]"), map);
		return seats;
	}
	
	@Test
	void startShowsTheSeatMap() throws Exception
	{
		List<String> dialogs = run("Exit|Yes");
		
		assertEquals(START, seats(dialogs.get(0)));
		assertEquals(List.of(EXIT), dialogs.subList(1, dialogs.size()));
	}
	
	@Test
	void reserveASeat() throws Exception
	{
		// The empty second answer submits a blank name, which brings the same prompt back. Every
		// later index is therefore one higher than in book.
		List<String> dialogs = run("Reserve Seat||Ann Lee|Economy Class|Window|Yes|OK|Exit|Yes");
		
		assertEquals("Please enter your name to set up a seat reservation:", dialogs.get(1));
		assertEquals(dialogs.get(1), dialogs.get(2));
		assertTrue(dialogs.get(5).contains("Name:     Ann Lee"));
		assertTrue(dialogs.get(6).contains("Airplane:<br/>Small Airline - 001<br/><br/>Name:<br/>Ann Lee<br/><br/>Row:<br/>4<br/><br/>Seat:<br/>4<br/>(Window)"), dialogs.get(6));
		// Economy Class with Window puts Ann in row 4, seat 4, which is the 16th and last letter
		// of the map.
		assertEquals("XXXXOOOOOOOOOOOX", seats(dialogs.get(7)));
	}
	
	@Test
	void cancelledOrDeclinedReservationReservesNothing() throws Exception
	{
		// Cancel at the name prompt returns straight to the map at index 2. No at the confirmation
		// (index 6) leads to a farewell and then the map again.
		List<String> dialogs = run("Reserve Seat|Cancel|Reserve Seat|Bo|Economy Class|Aisle|No|OK|Exit|Yes");
		
		assertEquals(START, seats(dialogs.get(2)));
		assertEquals("Have a great day!", dialogs.get(7));
		assertEquals(START, seats(dialogs.get(8)));
	}
	
	@Test
	void switchWhenFull() throws Exception
	{
		// At index 3 the First Class full offer is declined. At 8 it is accepted, so Bo gets an
		// Economy ticket at 11. Indexes 12-15 reset every seat through Admin Options. C1 and C2
		// then take the two first-class window seats, Di declines the offer at 32, and Ed accepts
		// at 38.
		List<String> dialogs = run("Reserve Seat|Al|First Class|No|OK|Reserve Seat|Bo|First Class|Yes|Window|Yes|OK|"
				+ "Admin Options|12345|Reset Seats|Exit|" + book("C1", "First Class", "Window") + book("C2", "First Class", "Window")
				+ "Reserve Seat|Di|First Class|Window|No|OK|Reserve Seat|Ed|First Class|Window|Yes|Yes|OK|Exit|Yes");
		
		assertEquals("           First Class is full!\nWould you like to switch to Economy Class? [Yes, No]", dialogs.get(3));
		assertTrue(dialogs.get(4).contains("All seats are reserved!"));
		assertEquals(START, seats(dialogs.get(5)));
		assertTrue(dialogs.get(11).contains("Economy Class Reservation Ticket:</h2><h2><br/><br/>Airplane:"), dialogs.get(11));
		assertTrue(dialogs.get(32).startsWith("      No Window Seats are available!"));
		assertTrue(dialogs.get(33).contains("All seats are reserved!"));
		// After the reset, C1 took seat 4 and C2 took seat 1, the two first-class window seats,
		// with the later free seat taken first.
		assertEquals("XOOXOOOOOOOOOOOO", seats(dialogs.get(34)));
		// Ed is moved off the full window seats to row 1, seat 3, the later of the two free
		// first-class aisle seats.
		assertTrue(dialogs.get(40).contains("Row:<br/>1<br/><br/>Seat:<br/>3<br/>(Aisle)"), dialogs.get(40));
	}
	
	@Test
	void allSeatsReserved() throws Exception
	{
		String script = "";
		
		// Twelve bookings of six dialogs each fill the twelve seats that are free at start, so the
		// map at index 72 is all X.
		for (int passenger = 0; passenger < 6; passenger++)
		{
			script = script + book("W" + passenger, "Economy Class", "Window") + book("A" + passenger, "Economy Class", "Aisle");
		}
		List<String> dialogs = run(script + "Reserve Seat|OK|Exit|Yes");
		
		assertEquals("XXXXXXXXXXXXXXXX", seats(dialogs.get(72)));
		assertTrue(dialogs.get(73).contains("All seats are reserved!"));
		// Indexes 73 to 75 are the all-reserved notice, the map once more and the exit
		// confirmation.
		assertEquals(76, dialogs.size());
	}
	
	@Test
	void exitAsksFirst() throws Exception
	{
		// Closing the confirmation window acts like No: the map comes back at index 4, and only
		// the third confirmation, answered Yes, ends the program.
		List<String> dialogs = run("Exit|No|Exit|(close)|Exit|Yes");
		
		assertEquals(List.of(EXIT, EXIT, EXIT), List.of(dialogs.get(1), dialogs.get(3), dialogs.get(5)));
		assertEquals(START, seats(dialogs.get(2)));
		assertEquals(START, seats(dialogs.get(4)));
		assertEquals(6, dialogs.size());
	}
	
	@Test
	void adminAccess() throws Exception
	{
		// A wrong password ("nope") repeats the prompt. Cancel at the prompt (index 5) goes back
		// to the map.
		List<String> dialogs = run("Admin Options|nope|12345|Exit|Admin Options|Cancel|Exit|Yes");
		
		assertEquals("Please enter the access password:", dialogs.get(1));
		assertEquals(dialogs.get(1), dialogs.get(2));
		assertEquals(MENU, dialogs.get(3));
		assertEquals(START, seats(dialogs.get(4)));
		assertEquals(dialogs.get(1), dialogs.get(5));
		assertEquals(START, seats(dialogs.get(6)));
		
		// the admin.password setting replaces the built-in password
		dialogs = run("Admin Options|12345|secret|Exit|Exit|Yes", "-Dadmin.password=secret");
		
		// With the setting, 12345 is refused and the prompt comes back, and secret opens the menu.
		assertEquals(dialogs.get(1), dialogs.get(2));
		assertEquals(MENU, dialogs.get(3));
	}
	
	@Test
	void seatingReport() throws Exception
	{
		List<String> dialogs = run("Admin Options|12345|Print Report|OK|Exit|" + book("Zed", "Economy Class", "Aisle")
				+ book("Amy", "Economy Class", "Window") + "Admin Options|12345|Print Report|OK|Exit|Exit|Yes");
		
		assertEquals("No seats are assigned!", dialogs.get(3));
		// Zed (economy aisle) took row 4, column 3 and Amy (economy window) took row 4, column 4.
		// The seat number is (row - 1) × 4 + column, for example 3 × 4 + 4 = 16. Amy is listed
		// first although she booked second.
		assertEquals("Amy is sitting in row 4, column 4 (seat 16).\n\nZed is sitting in row 4, column 3 (seat 15).\n\n", dialogs.get(20));
	}
	
	@Test
	void resetSeats() throws Exception
	{
		List<String> dialogs = run(book("Ann", "Economy Class", "Window") + "Admin Options|12345|Reset Seats|Print Report|OK|Exit|Exit|Yes");
		
		assertEquals(MENU, dialogs.get(9));
		assertEquals("No seats are assigned!", dialogs.get(10));
		// Reset frees all 16 seats, including the four that were reserved at start.
		assertEquals("OOOOOOOOOOOOOOOO", seats(dialogs.get(12)));
	}
}
