/*
 * Drives set mode: typed hour and minutes, sent with Set or with Enter in a field, turn the hand,
 * and the label names the time as am, pm, noon or midnight. Bad input opens a "Check your time"
 * dialog, puts the fields back and leaves the hand where it was.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.TextField;
import org.junit.After;
import org.junit.Test;

public class SetModeTest {

	@After
	public void close() {
		Program.closeAll();
	}

	private static void setTime(ClockWise applet, String hour, String minute, TextField enterIn) throws Exception {
		applet.hourField.setText(hour);
		applet.minuteField.setText(minute);
		// null means the Set button; otherwise the press acts as Enter in that field.
		Program.press(enterIn == null ? applet.setButton : enterIn);
	}

	private static String timeAfterTheTurn(ClockWise applet) throws Exception {
		// The controls are enabled again and the label reads as a time only once the turn is over.
		Program.waitFor(() -> applet.setButton.isEnabled() && applet.hourField.isEnabled()
			&& applet.timeLabel.getText().startsWith("The time is"));
		return applet.timeLabel.getText();
	}

	@Test
	public void theHandTurnsToTheTimeAndTheLabelSaysIt() throws Exception {
		ClockWise applet = Program.start();
		Program.choose(applet.secondCheck);
		setTime(applet, "3", "5", null);
		assertEquals("The time is 3:05 pm", timeAfterTheTurn(applet));
		// 3 * 60 + 5 = 185 minutes past 12.
		assertEquals(185, applet.dial.getPosition());

		Program.choose(applet.speedChoice, 0);
		Program.choose(applet.firstCheck);
		// With firstCheck chosen, 12:00 is midnight; with secondCheck it is noon.
		setTime(applet, "12", "0", applet.minuteField);
		assertEquals("The time is 12:00 midnight", timeAfterTheTurn(applet));
		Program.choose(applet.secondCheck);
		setTime(applet, "12", "0", applet.hourField);
		assertEquals("The time is 12:00 noon", timeAfterTheTurn(applet));
	}

	@Test
	public void badInputOpensADialogAndPutsTheDialsValueBack() throws Exception {
		ClockWise applet = Program.start();
		String[][] cases = {
			{ "x", "0", "Please type numbers for the hour and the minutes." },
			{ "0", "0", "The hour must be 1 or more." },
			{ "13", "0", "The hour must be 12 or less." },
			{ "10", "75", "The minutes must be from 0 to 59." },
			{ "10", "-1", "The minutes must be from 0 to 59." },
		};
		for (String[] bad : cases) {
			setTime(applet, bad[0], bad[1], null);
			MessageDialog dialog = applet.messageDialog;
			assertTrue(dialog.isShowing());
			assertEquals("Check your time", dialog.getTitle());
			assertEquals(bad[2], Program.find(dialog, Label.class).getText());
			// A bad hour is put back to the dial's 12, while a valid hour of 10 stays as typed
			// when only the minutes are bad.
			assertEquals(bad[1].equals("0") ? "12" : "10", applet.hourField.getText());
			assertEquals("0", applet.minuteField.getText());
			Program.press(dialog.okButton);
			assertFalse(dialog.isShowing());
		}
		// None of the bad inputs moved the hand from 0.
		assertEquals(0, applet.dial.getPosition());
	}
}
