/**
 * Entry point: creates one Application and runs its dialog loop until exit.
 */
public class Launcher 
{
	public static void main(String[] args) 
	{
		Application application;
		
		application = new Application();
		application.start();
	}
}
