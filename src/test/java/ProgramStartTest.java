/*
 * Starts the program and checks its first screen: the window title, the dial, the speeds, the
 * modes, the set controls, the midnight label and the footer. It then checks where parameter
 * values come from.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ProgramStartTest {

	@After
	public void close() {
		// These properties outlive the test, so they are cleared for the tests that follow.
		Program.closeAll();
		System.clearProperty("student");
		System.clearProperty("title");
	}

	@Test
	public void opensTheWindowWithDialSpeedModesSetCardAndFooter() {
		ClockWise applet = Program.start();
		assertEquals("ClockWise", MessageDialog.findFrame(applet).getTitle());
		assertTrue(applet.dial.isShowing());
		assertEquals(4, applet.speedChoice.getItemCount());
		assertEquals("Fast", applet.speedChoice.getSelectedItem());
		assertEquals("Set the time", applet.readCheck.getLabel());
		assertTrue(applet.readCheck.getState());
		assertEquals("Guess the time", applet.guessCheck.getLabel());
		assertTrue(applet.setButton.isShowing());
		assertFalse(applet.newButton.isShowing());
		assertEquals("The time is 12:00 midnight", applet.timeLabel.getText());
		Footer footer = Program.find(applet, Footer.class);
		assertTrue(footer.isShowing());
		assertEquals("ClockWise: learn to read the clock", footer.getText());
	}

	@Test
	public void hostNamesComeFromTheHostAndOthersFromTheParameterFile() {
		ClockWise applet = Program.start();
		// Set after start: host names are read from the system properties at each call.
		System.setProperty("student", "7");
		System.setProperty("title", "not from the host");
		assertEquals("7", applet.getParameter("student"));
		// An excluded name with no property gives null rather than a value from the file.
		assertNull(applet.getParameter("session"));
		// "title" is not excluded, so the parameter file wins over the property.
		assertEquals("ClockWise", applet.getParameter("title"));
	}
}
