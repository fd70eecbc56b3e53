/*
 * Opens the help dialog in guess mode and checks its title, owner and text. It also checks that a
 * second press of the info button leaves one dialog showing, and that OK hides it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.util.Properties;
import org.junit.After;
import org.junit.Test;

public class InfoDialogTest {

	@After
	public void close() {
		Program.closeAll();
	}

	@Test
	public void infoShowsTheHelpTextOnceAndItsButtonClosesIt() throws Exception {
		Properties file = new Properties();
		// The same parameter file the applet reads, so the expected text follows whatever the file
		// holds.
		file.load(ClockWise.class.getResourceAsStream("ClockWise.properties"));
		ClockWise applet = Program.start();
		Program.choose(applet.guessCheck);
		Program.press(applet.infoButton);
		InfoDialog info = applet.infoDialog;
		assertTrue(info.isShowing());
		assertEquals("About ClockWise", info.getTitle());
		assertEquals(MessageDialog.findFrame(applet), info.getOwner());
		assertEquals(file.getProperty("info"), Program.find(info, TextArea.class).getText());
		Program.press(applet.infoButton);
		assertEquals(1, Program.showing(InfoDialog.class));
		Program.press(info.okButton);
		assertFalse(info.isShowing());
	}
}
