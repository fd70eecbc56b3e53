import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class DialCounterTest {
	private int wraps;
	private final Semaphore arrived = new Semaphore(0);
	private final DialCounter dial = new DialCounter(230, new Font("Dialog", Font.BOLD, 12), new DialListener() {
		public void toggleDisplayState() {
			wraps++;
		}

		public void refreshDisplay() {
			arrived.release();
		}
	});

	private void turn(int target, int pendingTurns, boolean fromBase) throws Exception {
		// wraps counts only the turn that is about to start.
		wraps = 0;
		dial.animateTo(target, 60, pendingTurns, fromBase);
		// refreshDisplay releases the semaphore on arrival. The ten seconds bound an animation
		// that never ends.
		assertTrue(arrived.tryAcquire(10, TimeUnit.SECONDS));
		assertEquals(target, dial.getPosition());
	}

	@Test
	public void theHandReachesItsTargetAndPassesTwelveOnlyWhenItMust() throws Exception {
		// The hand starts at 0. Since 185 = 3 × 60 + 5, the hand makes 3 revolutions with 5 over,
		// and it passes 12 zero times.
		turn(185, 0, false);
		assertEquals(0, wraps);
		assertEquals(3, dial.getRevolutions());
		assertEquals(5, dial.getRemainder());
		// the other half of the day: one whole turn from where the hand stands
		turn(185, 1, true);
		assertEquals(1, wraps);
		// a target behind the hand: once round past 12
		turn(100, 0, false);
		assertEquals(1, wraps);
		// already there: it arrives at once
		turn(100, 0, false);
		assertEquals(0, wraps);
	}
}
