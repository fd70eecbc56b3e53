/*
 * Drives a StatsWindow with three level names through its counters, shown labels, reset, recording
 * switch and close controls. Buttons are pressed and window events posted through Program helpers.
 * Each test reads rows back from the window's hit and percent labels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class StatsWindowTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts with zero counts.
	 */
	private final StatsWindow stats = new StatsWindow(new String[] { "Half", "Five", "Minute" }, "Statistics", false, new Applet(), null);

	@After
	public void close() {
		stats.dispose();
	}

	private String row(int level) {
		// Joins the two labels as "hits/attempts percent", for example "1/3 33".
		return stats.hitLabels[level].getText() + " " + stats.percentLabels[level].getText();
	}

	@Test
	public void countsHitsAndAttemptsPerLevelAndResets() throws Exception {
		stats.recordHit(0);
		stats.recordAttempt(0);
		stats.recordAttempt(0);
		stats.recordAttempt(2);
		stats.recordAttempt(3);
		stats.setVisible(true);
		// recordHit also counts an attempt: one hit plus two attempts gives 1/3, shown as 33.
		assertEquals("1/3 33", row(0));
		assertEquals("0/0 0", row(1));
		assertEquals("0/1 0", row(2));
		stats.recordHit(2);
		// The hit lifts level 2 from 0/1 to 1/2, which is 50.
		assertEquals("1/2 50", row(2));
		stats.setRecording(false);
		stats.recordHit(1);
		// While recording is off, hits leave the counts unchanged.
		assertEquals("0/0 0", row(1));
		Program.press(stats.resetButton);
		assertEquals("0/0 0", row(0));
		assertEquals("0/0 0", row(2));
	}

	@Test
	public void theTotalsRowUnderTwoHeadingsIsAsTallAsTheOtherRows() {
		StatsWindow withTotals = new StatsWindow("Today", "All days", new String[] { "Half", "Five" }, "Statistics", true, new Applet(), null, 200, 200);
		withTotals.setVisible(true);
		assertEquals(withTotals.nameLabels[0].getHeight(), withTotals.totalNameLabel.getHeight());
		withTotals.dispose();
	}

	@Test
	public void closeAndTheCloseBoxHideTheWindow() throws Exception {
		stats.setVisible(true);
		Program.press(stats.closeButton);
		assertFalse(stats.isShowing());
		stats.setVisible(true);
		assertTrue(stats.isShowing());
		// The close box hides the window just as the Close button does.
		Program.post(new WindowEvent(stats, WindowEvent.WINDOW_CLOSING));
		assertFalse(stats.isShowing());
	}
}
