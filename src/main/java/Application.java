/*
 * Runs a Swing dialog-driven booking system for a 16-seat plane held in two parallel 4 by 4 grids:
 * one boolean per seat marking it taken, and one name per seat. start loops over
 * displaySeatLayout, which shows the grid as an HTML table and routes the user to booking,
 * password-gated admin options, or the exit flag. Booking collects a name, a class and a window or
 * aisle choice, and checks availability with the class and seat-type checks. It offers a switch
 * when a choice is full and hands the final choice to reserveSeat, which writes both grids. The
 * admin options read the name grid into a sorted report or clear both grids.
 */
import java.util.Arrays;

import javax.swing.JOptionPane;

public class Application 
{	
	/**
	 * One flag per seat, indexed [row][column], where true means taken. Row 0 is first class and
	 * rows 1 to 3 are economy. As the check methods scan them, columns 0 and 3 are window seats
	 * and columns 1 and 2 are aisle seats.
	 */
	boolean[][] seatingArray = new boolean[4][4];		
	/**
	 * Passenger name per seat, with the same indexing as seatingArray; null means no name is
	 * recorded. reserveSeat writes both grids together, but the first-class row that start marks
	 * taken has no names, so it never appears in the report.
	 */
	String[][] namesArray = new String[4][4];
	/**
	 * Set by displaySeatLayout when the user picks Exit or closes the main dialog; start may clear
	 * it again after asking for confirmation.
	 */
	boolean exitProgram = false;		
	/**
	 * Printed on each ticket by reserveSeat.
	 */
	String airplaneName = "Small Airline - 001";		
	/**
	 * Must equal the 4 by 4 cell count, because displaySeatLayout and displayReport size their
	 * per-seat arrays from it and index them 0 to 15 in row-major order.
	 */
	int airplaneCapacity = 16;		
	
	/**
	 * Drives the main loop: each pass shows the seat map once and runs whatever action the user
	 * picked before the exit flag is tested again.
	 */
	public void start()
	{
		// the first class row starts out fully reserved
		seatingArray[0][0] = true;
		seatingArray[0][1] = true;
		seatingArray[0][2] = true;
		seatingArray[0][3] = true;
		
		while(exitProgram == false)
		{
			displaySeatLayout();
			
			// Exit needs confirmation. Only Yes (index 0) leaves the flag set; No (index 1) or
			// closing the dialog (CLOSED_OPTION) clears it, so the loop shows the map again.
			if (exitProgram == true)
			{
				int choice;
								
				Object[] options = {"Yes", "No"};					
				choice = JOptionPane.showOptionDialog(null, "Are you sure you want to exit?", "Exit Program", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, "No");

				if(choice == 1 || choice == JOptionPane.CLOSED_OPTION)
				{
					exitProgram = false;
				}				
			}			
		}
		// Reached only after a confirmed exit; it ends the JVM with status 0.
		System.exit(0);
	}
	
	/**
	 * The row bound reads namesArray[0].length, a column count, and the column bound reads row 1's
	 * length. Both are 4, so every cell is reached only while the grid stays 4 by 4. The other
	 * grid loops in this class use the same bounds.
	 */
	public void clearNamesArray()
	{
		// clear names in the reservations array
		
		for(int rowIndex = 0; rowIndex < namesArray[0].length; rowIndex++) 
		{
            for(int colIndex = 0; colIndex < namesArray[1].length; colIndex++) 
			{
				namesArray[rowIndex][colIndex] = null;				
            }
        }
	}
	
	/**
	 * Frees all 16 seats, including the first-class row that start reserved, so after an admin
	 * reset first class becomes bookable.
	 */
	public void clearSeatingArray()
	{
		// clear all seats in the seating array
		
		for(int rowIndex = 0; rowIndex < seatingArray[0].length; rowIndex++) 
		{
            for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex++) 
			{
				seatingArray[rowIndex][colIndex] = false;				
            }
        }
	}
	
	/**
	 * Shows the seat map as HTML inside an option dialog, which Swing renders as HTML because the
	 * text starts with <html>. It then routes the button pressed: Reserve Seat to booking, Admin
	 * Options to the password prompt, and anything else to the exit flag.
	 */
	public void displaySeatLayout()
	{
// define variables **************************************************************************************
		String[] seatHtml = new String[airplaneCapacity];
		int counter;
		String html;
		int choice;
		
		Object[] options;	
// *******************************************************************************************************

// store seating reservation locations in an array
		counter = 0;		
		// Flattens the grid row by row into seatHtml, so cell [row][col] lands at index row*4+col.
		// For example, row 2, column 3 goes to index 11, which the table prints in row R3 under
		// S4.
		for (int rowIndex = 0; rowIndex < seatingArray[0].length; rowIndex++)
		{			
            for (int colIndex = 0; colIndex < seatingArray[1].length; colIndex++)
			{
				// A taken seat becomes a red X and a free one a green O, matching the legend
				// printed under the table.
				if (seatingArray[rowIndex][colIndex] == true)
				{
					seatHtml[counter] = "<span style=\"color: red\">X</span>";
				}
				else
				{
					seatHtml[counter] = "<span style=\"color: #34ff34\">O</span>";
				}
					
				counter = counter + 1;				
            }
        }
		
// build html with css	
		html = new StringBuilder()			
				.append("<html>")
					.append("<head>")
						.append("<style type=\"text/css\">")		
							.append("BODY  \t                {")
								.append("background: light-gray;")
								.append("text-align: center;")
							.append("}")
							
							.append("H1\t\t                {")
								.append("text-decoration: underline;")
							.append("}")
							
							.append("TABLE  \t            {")
								.append("margin-left:   auto;")
								.append("margin-right:  auto;")
							.append("}")
							
							.append(".Map  \t\t\t\t\t{")
								.append("border-collapse:collapse;")
								.append("border-spacing:0;")
							.append("}")
							
							.append(".Map td\t\t\t\t{")
								.append("font-family:Arial, sans-serif;")
								.append("font-size:14px;")
								.append("padding:5px 1px;")
								.append("border-style:solid;")
								.append("border-widtd:1px;")
								.append("overflow:hidden;")
								.append("word-break:normal;")
							.append("}")
							
							.append(".Map .Map-FirstClass\t{")
								.append("font-weight:bold;")
								.append("background-color:#303498;")
								.append("color:#ffffff;")												
								.append("vertical-align:top")
							.append("}")
							
							.append(".Map .Map-EconomyClass\t{")
								.append("font-weight:bold;")
								.append("background-color:#3166ff;")
								.append("color:#ffffff;")
								.append("vertical-align:top")
							.append("}")
							
							.append(".Map .Map-Gap\t\t\t{")
								.append("font-size:10px;")									
								.append("background-color:rgba(0,0,0,0);")
								.append("border:none;")
							.append("}")
							
							.append(".Map .Map-Row\t\t\t{")
								.append("font-size:10px;")
								.append("background-color:#ffffff;")
								.append("text-align:right;")								
								.append("vertical-align:top")
							.append("}")
							
							.append(".Map .Map-Column\t\t{")
								.append("font-size:10px;")
								.append("background-color:#ffffff;")
								.append("text-align:center;")								
								.append("vertical-align:top")
							.append("}")
							
							.append(".Map .Map-FCSeat\t\t{")								
								.append("background-color:#303498;")
								.append("text-align:center;")
								.append("vertical-align:top")
							.append("}")							
							
							.append(".Map .Map-ECSeat\t\t{")															
								.append("background-color:#3166ff;")
								.append("text-align:center;")
								.append("vertical-align:top")
							.append("}")
							
							.append(".Map .Map-Aisle\t\t{")															
								.append("background-color:#c0c0c0;")
								.append("vertical-align:top;")
								.append("padding:5px;")
							.append("}")
							
						.append("</style>")
					.append("</head>")
					.append("<body>")
						.append("<h1>Small Airline Co.</h1>")
						.append("<h2>Automated Reservations System</h2>")				
						.append("<br/><br/>")
						.append("<h3>Current Seating Reservations:</h3>")
						.append("<br/>")
						
						.append("<table class=\"Map\">")
							.append("<tr>")
								.append("<td class=\"Map-Gap\" colspan=\"2\"></td>")									
								.append("<td class=\"Map-Column\">S1</td>")
								.append("<td class=\"Map-Column\">S2</td>")
								.append("<td class=\"Map-Gap\"></td>")
								.append("<td class=\"Map-Column\">S3<br></td>")
								.append("<td class=\"Map-Column\">S4</td>")
							.append("</tr>")
							
							.append("<tr>")
								.append("<td class=\"Map-FirstClass\">First Class:<br></td>")
								.append("<td class=\"Map-Row\">R1<br></td>")
								.append("<td class=\"Map-FCSeat\">").append(seatHtml[0]).append("</td>")
								.append("<td class=\"Map-FCSeat\">").append(seatHtml[1]).append("<br></td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-FCSeat\">").append(seatHtml[2]).append("</td>")
								.append("<td class=\"Map-FCSeat\">").append(seatHtml[3]).append("</td>")
							.append("</tr>")
							
							.append("<tr>")
								.append("<td class=\"Map-Gap\" colspan=\"2\"></td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-Aisle\"></td>")
							.append("</tr>")
							
							.append("<tr>")
								.append("<td class=\"Map-EconomyClass\">Economy Class:<br></td>")
								.append("<td class=\"Map-Row\">R2<br></td>")								
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[4]).append("<br></td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[5]).append("</td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[6]).append("</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[7]).append("</td>")
							.append("</tr>")
							
							.append("<tr>")
								.append("<td class=\"Map-Gap\" rowspan=\"2\"></td>")
								.append("<td class=\"Map-Row\">R3<br></td>")								
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[8]).append("</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[9]).append("</td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[10]).append("</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[11]).append("</td>")
							.append("</tr>")									
							
							.append("<tr>")
								.append("<td class=\"Map-Row\">R4</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[12]).append("</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[13]).append("</td>")
								.append("<td class=\"Map-Aisle\"></td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[14]).append("</td>")
								.append("<td class=\"Map-ECSeat\">").append(seatHtml[15]).append("</td>")
							.append("</tr>")
						.append("</table>")
						
						.append("<br/><br/>")
						.append("(<span style=\"color: #34ff34\">O</span> = Available, <span style=\"color: red\">X</span> = Reserved)")
						.append("<br/><br/><br/>")
					.append("</body>")
				.append("</html>")
			.toString();

// build option dialog and display
		options = new Object[]{"Reserve Seat", "Exit", "Admin Options"};
		// Button indices follow the options array: 0 is Reserve Seat, 1 is Exit and 2 is Admin
		// Options. Closing the window returns CLOSED_OPTION (-1).
		choice = JOptionPane.showOptionDialog(null,
													html,
													"Small Airline Co. A.R.S.",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.INFORMATION_MESSAGE,
													null,
													options,
													"Reserve Seat");
// handle user choice
		if (choice == 0)
		{
			getPassengerOptions();
		}
		else if (choice == 2)		
		{
			accessAdmin();
		}
		else
		{
			// Both Exit and a closed window land here, so closing the map also leads to the exit
			// confirmation in start.
			exitProgram = true;
		}
	}
	
	/**
	 * Prompts for the admin password until the entry matches or the user cancels. A match opens
	 * adminOptions once and then returns to the seat map.
	 */
	public void accessAdmin()
	{
// define variables **************************************************************************************	
		String password;
		String passwordAnswer;		
// *******************************************************************************************************
		
// initialize variables
		password = "";
		// The expected password comes from the admin.password system property, with a built-in
		// fallback when the property is not set.
		passwordAnswer = System.getProperty("admin.password", "12345");		
		
		// password starts non-null so the loop body runs. Cancelling or closing the input dialog
		// makes showInputDialog return null, which ends the loop without admin access.
		while(password != null)
		{
			if(password.equals(passwordAnswer))
			{
				adminOptions();
				return;			
			}			
			else
			{
				password = JOptionPane.showInputDialog(null, "Please enter the access password:", "Administrative Options", JOptionPane.PLAIN_MESSAGE);
			}
		}
	}
	
	/**
	 * Admin menu loop offering Print Report, Reset Seats and Exit until Exit is pressed or the
	 * window is closed.
	 */
	public void adminOptions()
	{
		int choice;
		
		Object[] options;	
// *******************************************************************************************************
		
// initialize variables
		choice = -2;
		
		// choice starts at -2, which is neither CLOSED_OPTION (-1) nor Exit (2), so the menu shows
		// at least once.
		while(choice != JOptionPane.CLOSED_OPTION && choice != 2)
		{		
		// build option dialog and display
			options = new Object[]{"Print Report", "Reset Seats", "Exit"};
			choice = JOptionPane.showOptionDialog(null,
														"What would you like to do?",
														"Administrative Options",
														JOptionPane.YES_NO_OPTION,
														JOptionPane.INFORMATION_MESSAGE,
														null,
														options,
														"Print Report");

		// handle user choice
			if(choice == 0)
			{				
				displayReport();
			}
			
			// Reset clears names and seat flags together, keeping the two grids in step. After it
			// every seat is free and the report is empty.
			if(choice == 1)
			{				
				clearNamesArray();
				clearSeatingArray();
			}	
		}
	}
	
	/**
	 * Builds a text report from namesArray, with one sentence per named seat sorted by name, and
	 * shows it in a message dialog.
	 */
	public void displayReport()
	{
// define variables **************************************************************************************
		String[] passengerSeating = new String[airplaneCapacity];
		int counter;
		int validEntries;
		String passengerName;
		String passengerRow;
		String passengerCol;
		String passengerSeat;
		String[] seatingReport;
		int newCounter;
		String report;
// *******************************************************************************************************

// store passenger information
		counter = 0;
		validEntries = 0;
		
		for(int rowIndex = 0; rowIndex < namesArray[0].length; rowIndex++)
		{			
            for(int colIndex = 0; colIndex < namesArray[1].length; colIndex++)
			{
				if(namesArray[rowIndex][colIndex] != null)
				{
					validEntries = validEntries + 1;
					
					passengerName = namesArray[rowIndex][colIndex];
					passengerRow  = String.valueOf(rowIndex + 1);
					passengerCol  = String.valueOf(colIndex + 1);
					// The seat number is the row-major cell index plus one. A name at rowIndex 1,
					// colIndex 0 is reached with counter 4, so its line reads row 2, column 1
					// (seat 5).
					passengerSeat = String.valueOf(counter + 1);

					passengerSeating[counter] = passengerName+" is sitting in row "+passengerRow+", column "+passengerCol+" (seat "+passengerSeat+").";
				}				
				
				// Advances for every cell, named or not, so counter stays equal to
				// rowIndex*4+colIndex and passengerSeating keeps nulls at unnamed seats.
				counter = counter + 1;				
            }
        }
		
// trim array of null values
		seatingReport = new String[validEntries];
		// validEntries counted exactly the non-null writes, so seatingReport is filled completely
		// and the sort below never meets a null.
		newCounter = 0;
		
		for (int i = 0; i < passengerSeating.length; i++)
		{
			if (passengerSeating[i] != null)
			{
				seatingReport[newCounter] = passengerSeating[i];
				newCounter++;
			}
		}
		
// alphabetize passenger entries
		Arrays.sort(seatingReport);
		
// compile report
		report = "";
		
		// Each sentence begins with the passenger name, so the natural String sort ordered the
		// lines by name. The sort is case-sensitive, putting uppercase letters before lowercase,
		// and duplicate names stay as separate lines.
		for (int i = 0; i < seatingReport.length; i++)
		{		
			if (seatingReport[i] != null)
			{
				report = report + seatingReport[i] + "\n\n";									
			}						
		}
		
		// report stays empty only when no seat has a name, for example right after a reset or when
		// only the seats pre-reserved by start are taken.
		if (report.equals(""))
		{
			report = "No seats are assigned!";						
		}
		
// display report
		JOptionPane.showMessageDialog(null, report, "Seating Report", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Checks row 0 only. It returns true when all four first-class seats are taken, as they are at
	 * startup.
	 */
	public boolean firstClassFull()
	{
// determine if all of the first class seats are full
		for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex++)
		{
			if(seatingArray[0][colIndex] == false)
			{
				return false;
			}
		}	
		return true;
	}
	
	/**
	 * Economy is rows 1 to 3. The method returns false at the first free seat and true only when
	 * all 12 are taken.
	 */
	public boolean economyClassFull()
	{
// determine if all of the economy class seats are full
		for(int rowIndex = 1; rowIndex < seatingArray[0].length; rowIndex++)
		{			
            for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex++)
			{
				if(seatingArray[rowIndex][colIndex] == false)
				{
					return false;
				}
            }
        }	
		return true;
	}
	
	/**
	 * colIndex steps by 3 from 0, so it visits only columns 0 and 3, the window seats; the next
	 * value, 6, ends the loop.
	 */
	public boolean firstClassWindowFull()
	{
// determine if all of the first class window seats are full
		for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex+=3)
		{
			if(seatingArray[0][colIndex] == false)
			{
				return false;
			}
		}	
		return true;
	}
	
	/**
	 * Runs colIndex from 1 to length minus 2, that is, columns 1 and 2. The window and aisle
	 * checks together cover all four columns, so a class with a free seat always has a free window
	 * or aisle seat.
	 */
	public boolean firstClassAisleFull()
	{
// determine if all of the first class aisle seats are full
		for(int colIndex = 1; colIndex < seatingArray[1].length-1; colIndex++)
		{
			if(seatingArray[0][colIndex] == false)
			{
				return false;
			}
		}	
		return true;
	}
	
	/**
	 * Uses the same column 0 and 3 scan as firstClassWindowFull across economy rows 1 to 3, six
	 * seats in all.
	 */
	public boolean economyClassWindowFull()
	{
// determine if all of the economy class window seats are full
		for(int rowIndex = 1; rowIndex < seatingArray[0].length; rowIndex++)
		{			
            for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex+=3)
			{
				if(seatingArray[rowIndex][colIndex] == false)
				{
					return false;
				}
            }
        }	
		return true;
	}
	
	/**
	 * Scans columns 1 and 2 across rows 1 to 3, the six economy aisle seats.
	 */
	public boolean economyClassAisleFull()
	{
// determine if all of the economy class aisle seats are full
		for(int rowIndex = 1; rowIndex < seatingArray[0].length; rowIndex++)
		{			
            for(int colIndex = 1; colIndex < seatingArray[1].length-1; colIndex++)
			{
				if(seatingArray[rowIndex][colIndex] == false)
				{
					return false;
				}
            }
        }	
		return true;
	}
	
	/**
	 * Runs one booking: an availability snapshot, then name, class, seat type and confirmation,
	 * then reserveSeat. Each path ends in a return, so at most one seat is reserved per call.
	 */
	public void getPassengerOptions()
	{
// define variables *****************************************************************************************
		boolean firstClassFull;
		boolean economyClassFull;
		boolean firstClassWindowFull;
		boolean firstClassAisleFull;
		boolean economyClassWindowFull;
		boolean economyClassAisleFull;
		
		String noSeats;
		
		String name;
		
		int choice;
		
		String[] classes;
		String classSelection;
		
		String[] seats;
		String seatSelection;
		String passengerData;
// **********************************************************************************************************
		
// determine if seat types are available
		firstClassFull = firstClassFull();
		// The flags are taken once, before any dialog, and reserveSeat relies on them. Nothing
		// changes the grids between here and the booking, so a seat type reported free is still
		// free when it is booked.
		economyClassFull = economyClassFull();
		// Defaulting to true means a full class also counts as having no window or aisle seat; the
		// seat-type checks run only when the class has a free seat.
		firstClassWindowFull = true;
		firstClassAisleFull = true;
	
		if (firstClassFull == false)
		{
			firstClassWindowFull = firstClassWindowFull();
			firstClassAisleFull = firstClassAisleFull();
		}
	
		economyClassWindowFull = true;
		economyClassAisleFull = true;
		
		if (economyClassFull == false)
		{
			economyClassWindowFull = economyClassWindowFull();
			economyClassAisleFull = economyClassAisleFull();
		}

// handle all seats unavailable
		noSeats="        WE ARE SORRY!\n\n   All seats are reserved!\n\nNext flight leaves in 3 hours!\n";
		if ((firstClassFull == true) && (economyClassFull == true))
		{
			JOptionPane.showMessageDialog(null, noSeats);		
			return;
		}
		
// initialize variables
		name="";	

// loop for reserving seats
		while(name != null)
		{
		// once a name has been entered, continue with the reservation
			if (name.length() > 0)
			{			
			// get class selection
				classes = new String[]{"First Class", "Economy Class"};
				// The returned selection is the same String object taken from classes. Equal
				// literals are interned, so the == checks below against the same literals match. A
				// null means the user cancelled, and the booking ends.
				classSelection = (String)JOptionPane.showInputDialog(null, name+", please select your desired class:", "Class Selection", JOptionPane.QUESTION_MESSAGE, null, classes, classes[0]);				
			
				if(classSelection == null)
				{
					return;
				}
			
			// handle no seats available on desired selection	
				if((classSelection == "First Class") && (firstClassFull == true))
				{
					Object[] options1 = {"Yes", "No"};					
					choice = JOptionPane.showOptionDialog(null, "           First Class is full!\nWould you like to switch to Economy Class?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
					if(choice != 0)
					{
						JOptionPane.showMessageDialog(null, noSeats);	
						return;
					}
					classSelection = "Economy Class";
				}
			
				// This case is reached only when the user picked economy and economy is full.
				// Switching is sound because first class cannot also be full at this point.
				if((classSelection == "Economy Class") && (economyClassFull == true))
				{
					Object[] options1 = {"Yes", "No"};					
					choice = JOptionPane.showOptionDialog(null, "         Economy Class is full!\nWould you like to switch to First Class?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
					if(choice != 0)
					{
						JOptionPane.showMessageDialog(null, noSeats);	
						return;
					}
					classSelection = "First Class";
				}
			
			// get seat selection
				seats = new String[]{"Window", "Aisle"};
				seatSelection = (String)JOptionPane.showInputDialog(null, name+", please select your desired seat:", "Seat Selection", JOptionPane.QUESTION_MESSAGE, null, seats, seats[0]);				
			
				if(seatSelection == null)
				{
					return;
				}
			
			// handle no seats available of desired selection
				if(classSelection == "First Class")
				{
					// Window and aisle seats cover every seat of a class, and this class has a
					// free seat. So after switching away from a full seat type, the check for the
					// other type cannot also trip.
					if((seatSelection == "Window") && (firstClassWindowFull == true))
					{
						Object[] options1 = {"Yes", "No"};					
						choice = JOptionPane.showOptionDialog(null, "      No Window Seats are available!\nWould you like to switch to an Aisle Seat?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
						if(choice != 0)
						{
							JOptionPane.showMessageDialog(null, noSeats);	
							return;
						}
						seatSelection = "Aisle";
					}
				
					if((seatSelection == "Aisle") && (firstClassAisleFull == true))
					{
						Object[] options1 = {"Yes", "No"};					
						choice = JOptionPane.showOptionDialog(null, "      No Aisle Seats are available!\nWould you like to switch to a Window Seat?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
						if(choice != 0)
						{
							JOptionPane.showMessageDialog(null, noSeats);	
							return;
						}
						seatSelection = "Window";
					}
				}
			
				if(classSelection == "Economy Class")
				{
					// The same switch rules as first class, using the economy window and aisle
					// flags.
					if((seatSelection == "Window") && (economyClassWindowFull == true))
					{
						Object[] options1 = {"Yes", "No"};					
						choice = JOptionPane.showOptionDialog(null, "      No Window Seats are available!\nWould you like to switch to an Aisle Seat?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
						if(choice != 0)
						{
							JOptionPane.showMessageDialog(null, noSeats);	
							return;
						}
						seatSelection = "Aisle";
					}
				
					if((seatSelection == "Aisle") && (economyClassAisleFull == true))
					{
						Object[] options1 = {"Yes", "No"};					
						choice = JOptionPane.showOptionDialog(null, "      No Aisle Seats are available!\nWould you like to switch to a Window Seat?", "Alert!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, "Yes");
					
						if(choice != 0)
						{
							JOptionPane.showMessageDialog(null, noSeats);	
							return;
						}
						seatSelection = "Window";
					}
				}
				
			// compile passenger data
				passengerData="\n     Name:     "+name+"\n\n     Class:     "+classSelection+"\n\n     Seat:      "+seatSelection+"\n";
				
			// get confirmation with option to reserve seat			
				Object[] options1 = {"Yes", "No"};
				// Only Yes (index 0) books a seat. No, or closing the dialog, shows a farewell and
				// returns without changing either grid.
				choice = JOptionPane.showOptionDialog(null,
							"Would you like to reserve a seat\nbased on the following options:\n"+passengerData,
							"Confirm Reservation",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							null,
							options1,
							options1[0]);
							
			// reserve seat
				if(choice == 0)
				{
					// By this point the class and seat type form a combination with at least one
					// free seat, which reserveSeat requires.
					reserveSeat(name, classSelection, seatSelection);
					return;					
				}		
				else
				{
					JOptionPane.showMessageDialog(null, "Have a great day!");
					return;
				}
			}
			else
			{
				// An empty entry loops back to this prompt. Cancel or close returns null, which
				// ends the loop, and a non-empty name sends the next pass into the booking branch.
				name = JOptionPane.showInputDialog(null, "Please enter your name to set up a seat reservation:", "Name Entry", JOptionPane.PLAIN_MESSAGE);
			}
		}
	}
	
	/**
	 * Finds a free seat of the requested class and type, records the name, marks the seat taken
	 * and shows an HTML ticket. A matching free seat must exist; otherwise row and seat stay -1
	 * and the array writes throw ArrayIndexOutOfBoundsException.
	 */
	public void reserveSeat(String Name, String Class, String Seat)
	{
		int row = -1;
		int seat = -1;
		String html;
		String seatingRow;
		String seatingSeat;
		
	// First Class
		if(Class == "First Class")
		{				
			row = 0;		
		
			// Any Seat value other than "Window" takes the aisle branch, and any Class other than
			// "First Class" takes the economy branch.
			if(Seat == "Window")
			{
				// The loop does not stop at the first free seat, so the last free match wins. With
				// both first-class window seats free, column 3 is chosen over column 0.
				for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex+=3)
				{
					if(seatingArray[0][colIndex] == false)
					{
						seat = colIndex;
					}
				}
			}				
			else
			{
				for(int colIndex = 1; colIndex < seatingArray[1].length-1; colIndex++)
				{
					if(seatingArray[0][colIndex] == false)
					{
						seat = colIndex;
					}
				}
			}			
		}
		
	// Economy Class
		else
		{		
			if(Seat == "Window")
			{
				// Keeps the last free window seat over rows 1 to 3, so bookings fill from the
				// back. With economy empty, the first window booking gets row index 3, column 3,
				// shown as Row 4, Seat 4.
				for(int rowIndex = 1; rowIndex < seatingArray[0].length; rowIndex++)
				{			
					for(int colIndex = 0; colIndex < seatingArray[1].length; colIndex+=3)
					{
						if(seatingArray[rowIndex][colIndex] == false)
						{
							row = rowIndex;
							seat = colIndex;
						}
					}
				}
			}
			else
			{
				// Likewise keeps the last free aisle seat, taking column 2 before column 1 and
				// higher rows first.
				for(int rowIndex = 1; rowIndex < seatingArray[0].length; rowIndex++)
				{			
					for(int colIndex = 1; colIndex < seatingArray[1].length-1; colIndex++)
					{
						if(seatingArray[rowIndex][colIndex] == false)
						{
							row = rowIndex;
							seat = colIndex;
						}							
					}
				}
			}
		}
		
		// The name and the flag are written together so the report and the map stay consistent.
		namesArray[row][seat] = Name;
		seatingArray[row][seat] = true;		
		
		// Shown one-based, with Row as row+1 and Seat as column+1, unlike the report's seat
		// number, which counts cells across the plane. Row index 2, column 1 prints as Row 3, Seat
		// 2 here but seat 10 in the report.
		seatingRow  = String.valueOf(row+1);
		seatingSeat = String.valueOf(seat+1);
		
		// Class and Seat come from the fixed dialog options and go into the HTML unchanged; only
		// the typed name is escaped.
		html = new StringBuilder()
					.append("<html>")
						.append("<head>")
							.append("<style type=\"text/css\">")		
								.append("BODY  \t                {")
									.append("background: white;")
									.append("width:      700px;")	
									.append("text-align: center;")
								.append("}")
								
								.append("H1\t\t                {")		
									.append("text-decoration: underline;")
								.append("}")								
							.append("</style>")
							.append("</head>")
						
						.append("<body>")
							.append("<h1>Small Airline Co.</h1>")
							.append("<h2>Automated Reservations System</h2>")				
							.append("<br/><br/>")
							
							.append("<h2>").append(Class).append(" Reservation Ticket:</h2>")	
							.append("<h2>")	
							.append("<br/><br/>")
							.append("Airplane:<br/>").append(airplaneName).append("<br/><br/>")
							// the name is user input, so escape it before placing it in the html
							.append("Name:<br/>").append(Name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("<br/><br/>")
							.append("Row:<br/>").append(seatingRow).append("<br/><br/>")
							.append("Seat:<br/>").append(seatingSeat).append("<br/>(").append(Seat).append(")").append("<br/><br/>")
							.append("<br/><br/>")
							.append("</h2>")
							.append("<h2>Thank-You For Choosing Small Airline Co.</h2>")
							.append("<br/><br/>")							
						.append("</body>")
					.append("</html>")
				.toString();									
		
		// Shown as HTML because the string starts with <html>.
		JOptionPane.showMessageDialog(null, html);
	}
}
