/*
 * Calls Application's booking and seat-check methods directly and reads its arrays, indexed row
 * then column from 0, with row 0 as First Class and rows 1 to 3 as Economy. DialogUser.answer must
 * be called before a call that shows dialogs, and because it clears seen, indexes into seen count
 * from that call.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The seat rules the jobs rest on, run on an Application whose dialogs DialogUser answers.
 */
public class SeatRulesTest
{
	Application application = new Application();
	
	@Test
	void bookingTakesTheLastFreeSeatInScanOrder()
	{
		// Each reserveSeat call here shows only its ticket, so five OKs answer the five calls.
		DialogUser.answer("OK|OK|OK|OK|OK");
		application.reserveSeat("A", "First Class", "Window");
		application.reserveSeat("B", "First Class", "Window");
		application.reserveSeat("C", "First Class", "Aisle");
		application.reserveSeat("D", "Economy Class", "Window");
		application.reserveSeat("E", "Economy Class", "Aisle");
		
		// Window bookings take the last free window seat: A gets column 3, then B gets column 0.
		// Aisle bookings take column 2 before column 1.
		assertEquals("A", application.namesArray[0][3]);
		assertEquals("B", application.namesArray[0][0]);
		assertEquals("C", application.namesArray[0][2]);
		assertEquals("D", application.namesArray[3][3]);
		assertEquals("E", application.namesArray[3][2]);
		assertTrue(DialogUser.seen.get(4).contains("Row:<br/>4<br/><br/>Seat:<br/>3<br/>(Aisle)"));
	}
	
	@Test
	void windowIsColumns1And4AndAisleIs2And3()
	{
		application.seatingArray[0][0] = true;
		application.seatingArray[0][3] = true;
		
		for (int row = 1; row < 4; row++)
		{
			application.seatingArray[row][1] = true;
			application.seatingArray[row][2] = true;
		}
		assertTrue(application.firstClassWindowFull());
		assertFalse(application.firstClassAisleFull());
		assertTrue(application.economyClassAisleFull());
		assertFalse(application.economyClassWindowFull());
	}
	
	@Test
	void classFullChecksAndSwitchToFirstClass()
	{
		for (int row = 1; row < 4; row++)
		{
			for (int column = 0; column < 4; column++)
			{
				application.seatingArray[row][column] = true;
			}
		}
		assertTrue(application.economyClassFull());
		assertFalse(application.firstClassFull());
		
		DialogUser.answer("Eve|Economy Class|Yes|Aisle|Yes|OK");
		// The dialogs are: 0 name, 1 class, 2 the Economy-full offer (accepted), 3 seat type, 4
		// confirmation and 5 ticket. Eve lands in row 0, column 2, the last free aisle seat in
		// First Class.
		application.getPassengerOptions();
		
		assertTrue(DialogUser.seen.get(2).startsWith("         Economy Class is full!"));
		assertEquals("Eve", application.namesArray[0][2]);
		
		application.seatingArray[0][0] = true;
		application.seatingArray[0][1] = true;
		application.seatingArray[0][3] = true;
		// With Eve at [0][2], row 0 is now full. Freeing one economy seat makes Economy no longer
		// full.
		application.seatingArray[3][3] = false;
		assertTrue(application.firstClassFull());
		assertFalse(application.economyClassFull());
	}
}
