/*
 * Starts the program through ClockWise.main and finds the window it opened. It drives components
 * by posting AWT events onto the system queue, so their listeners run on the event thread just as
 * they would after a real click. Each post then waits until that event has been dispatched before
 * returning.
 */
import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

// Starts ClockWise the way main does, and works its components as a user's clicks and keys do
class Program {

	static ClockWise start() {
		// Frames still open from earlier tests are skipped.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		ClockWise.main(new String[0]);
		for (Frame frame : Frame.getFrames()) {
			// MainFrame adds only the applet, so its first component is the ClockWise instance.
			if (frame instanceof MainFrame && !before.contains(frame)) return (ClockWise) frame.getComponent(0);
		}
		throw new AssertionError("the program opened no window");
	}

	static void closeAll() {
		// Dialogs are windows too, so each test starts with nothing left open.
		for (Window window : Window.getWindows()) window.dispose();
	}

	static void post(AWTEvent event) throws Exception {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
		// The queue runs in order, so once this empty task has run, the posted event has been
		// dispatched.
		EventQueue.invokeAndWait(() -> { });
	}

	// a click on a button, or Enter in a text field
	static void press(Component component) throws Exception {
		post(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, ""));
	}

	static void choose(Checkbox box) throws Exception {
		// Setting the state from code fires no item event, so one is posted by hand.
		box.setState(true);
		post(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
	}

	static void choose(Choice choice, int index) throws Exception {
		choice.select(index);
		post(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls every 50 ms and fails after 20 seconds.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
		}
	}

	// the first component of that type inside the container
	static <T> T find(Container root, Class<T> type) {
		// Depth first and in child order, so the first match is the earliest one in that walk.
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			T inside = child instanceof Container ? find((Container) child, type) : null;
			if (inside != null) return inside;
		}
		return null;
	}

	static int showing(Class<? extends Window> type) {
		int count = 0;
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) count++;
		}
		return count;
	}
}
