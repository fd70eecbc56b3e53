// Ticks a dial every delay until stopped. It runs a thread but is not one:
// the dial stops it from inside a tick, and that only ends the loop.
public class Animator implements Runnable {
	private int delay;
	private Dial dial;
	private volatile boolean running;

	public Animator(int delayMillis, Dial dial) {
		this.delay = delayMillis;
		this.dial = dial;
	}

	public void start() {
		running = true;
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		running = false;
	}

	public void run() {
		while (running) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				return;
			}
			if (running) dial.onAnimationEvent(new TaggedEvent(this, 0, "tick"));
		}
	}
}
