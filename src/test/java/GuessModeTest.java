/*
 * Plays the guess-the-time mode through the program's window: it asks for new times, types
 * guesses, and reads the answer labels and the statistics window. The counts are checked after
 * every step, so these tests pin down which guesses count, which count only once, and which count
 * not at all.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class GuessModeTest {

	@After
	public void close() {
		Program.closeAll();
	}

	private static ClockWise guessMode() throws Exception {
		ClockWise applet = Program.start();
		// Speed index 0 is chosen before any time is asked for.
		Program.choose(applet.speedChoice, 0);
		Program.choose(applet.guessCheck);
		applet.precisionChoice.select("To five minutes");
		return applet;
	}

	private static void newTime(ClockWise applet) throws Exception {
		Program.press(applet.newButton);
		// New time is enabled again only after the hand has finished turning, so the dial can then
		// be compared with the question.
		Program.waitFor(() -> applet.newButton.isEnabled());
		// An hour of 12 shows as 0 turns, since 12 % 12 = 0.
		assertEquals(applet.hour % 12, applet.dial.getRevolutions());
		assertEquals(applet.minute, applet.dial.getRemainder());
	}

	private static String check(ClockWise applet, String hour, String minute) throws Exception {
		applet.guessHourField.setText(hour);
		applet.guessMinuteField.setText(minute);
		Program.press(applet.checkButton);
		return applet.guessResultLabel.getText();
	}

	@Test
	public void aGuessIsJudgedAndCountedInTheStatistics() throws Exception {
		ClockWise applet = guessMode();
		StatsView statsView = Program.find(applet, StatsView.class);
		assertTrue(statsView.isEnabled() && statsView.isShowing());
		assertEquals("Statistics", statsView.getLabel());
		newTime(applet);
		// "To five minutes" only asks for times whose minutes are a multiple of 5.
		assertEquals(0, applet.minute % 5);
		String right = check(applet, "" + applet.hour, "" + applet.minute);
		assertTrue(right, Arrays.asList(ClockWise.answers).contains(right));
		Program.press(statsView);
		StatsWindow stats = applet.statsWindow;
		assertTrue(stats.isShowing());
		assertEquals("1/1", stats.hitLabels[1].getText());
		assertEquals("100", stats.percentLabels[1].getText());
		// A second right answer to the same time leaves the count at 1/1.
		assertEquals("Done! Press New time.", check(applet, "" + applet.hour, "" + applet.minute));
		assertEquals("1/1", stats.hitLabels[1].getText());

		newTime(applet);
		// hour % 12 + 1 always differs from the hour (12 gives 1, 11 gives 12), and the minute
		// plus 1 is at most 56, so both stay valid yet wrong.
		assertEquals("Not quite. Try again.", check(applet, "" + (applet.hour % 12 + 1), "" + (applet.minute + 1)));
		assertEquals("1/2", stats.hitLabels[1].getText());
		// One hit in two tries gives 50 percent; slot 0 has counted nothing in this mode.
		assertEquals("50", stats.percentLabels[1].getText());
		assertEquals("0/0", stats.hitLabels[0].getText());

		Program.press(stats.resetButton);
		assertEquals("0/0", stats.hitLabels[1].getText());
		assertEquals("0", stats.percentLabels[1].getText());
		// Going back to set mode hides the statistics window and disables its button.
		Program.choose(applet.readCheck);
		assertFalse(stats.isShowing());
		assertFalse(statsView.isEnabled());
	}

	@Test
	public void halfRightGuessesAndBadInputSayWhatIsWrong() throws Exception {
		ClockWise applet = guessMode();
		newTime(applet);
		String otherHour = "" + (applet.hour % 12 + 1), otherMinute = "" + (applet.minute + 1);
		assertEquals("Right hour, wrong minutes.", check(applet, "" + applet.hour, otherMinute));
		assertEquals("Right minutes, wrong hour.", check(applet, otherHour, "" + applet.minute));
		String[][] bad = {
			{ "", "5", "Type a number in each box,", "one for hour, one for minutes." },
			{ "0", "5", "That number is too small.", "Hours start at 1, minutes at 0." },
			{ "13", "5", "The hour is too big.", "Hours go from 1 to 12." },
			{ "5", "60", "The minutes are too big.", "Minutes go from 0 to 59." },
		};
		for (String[] input : bad) {
			// Bad input blanks the answer label and explains the problem in the two status labels
			// instead.
			assertEquals(" ", check(applet, input[0], input[1]));
			assertEquals(input[2], applet.hourStatus.getText());
			assertEquals(input[3], applet.minuteStatus.getText());
		}
		// The two half-right guesses each add a try with no hit; the four bad inputs add nothing.
		assertEquals(2, applet.statsWindow.firstTotals[1]);
		assertEquals(0, applet.statsWindow.firstHits[1]);
	}
}
