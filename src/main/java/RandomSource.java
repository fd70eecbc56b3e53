// Xorshift generator: its whole state is four ints, so the same four give the same numbers again
public class RandomSource {
	private int x, y, z, w;

	// seeded from the clock; the last two words keep the state from ever being all zeros
	public RandomSource() {
		long seed = System.currentTimeMillis() ^ System.nanoTime();
		restore((int) seed, (int) (seed >>> 32), 362436069, 521288629);
	}

	public void restore(int a, int b, int c, int d) {
		x = a;
		y = b;
		z = c;
		w = d;
	}

	// a number from 0 to n - 1
	public int next(int n) {
		int t = x ^ (x << 11);
		x = y;
		y = z;
		z = w;
		w = w ^ (w >>> 19) ^ t ^ (t >>> 8);
		return (int) ((w & 0xffffffffL) % n);
	}
}
