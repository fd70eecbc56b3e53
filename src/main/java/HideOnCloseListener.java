import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Hides a window when its close box is pressed
public class HideOnCloseListener extends WindowAdapter {
	private Window window;

	public HideOnCloseListener(Window window) {
		this.window = window;
	}

	public void windowClosing(WindowEvent e) {
		window.setVisible(false);
	}
}
