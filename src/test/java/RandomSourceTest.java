/*
 * Checks that RandomSource repeats its numbers after restore and that next stays in range.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomSourceTest {

	@Test
	public void restoringAStateGivesTheSameNumbersAgain() {
		RandomSource random = new RandomSource();
		random.restore(11, 22, 33, 44);
		int[] first = new int[20];
		for (int i = 0; i < first.length; i++) first[i] = random.next(59);
		// An extra draw shows that restore wipes out whatever was drawn since.
		random.next(12);
		random.restore(11, 22, 33, 44);
		for (int i = 0; i < first.length; i++) assertEquals(first[i], random.next(59));
	}

	@Test
	public void nextStaysFromZeroToOneBelowN() {
		RandomSource random = new RandomSource();
		boolean[] seen = new boolean[12];
		// In 2000 draws, each of the 12 values is expected at least once.
		for (int i = 0; i < 2000; i++) {
			int n = random.next(12);
			assertTrue(n + " is out of range", n >= 0 && n < 12);
			seen[n] = true;
		}
		for (int n = 0; n < 12; n++) assertTrue(n + " never came", seen[n]);
	}
}
