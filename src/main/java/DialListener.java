// Hears a DialCounter: the hand passed 12, or it arrived where it was sent
public interface DialListener {
	/**
	 * Called once for each pass of the hand over 12.
	 */
	void toggleDisplayState();

	void refreshDisplay();
}
