import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Button of the guess panel that shows the statistics window; its label is the window's title
public class StatsView extends Button implements ActionListener {
	private StatsWindow window;

	public StatsView(StatsWindow window) {
		super(window.getTitle());
		this.window = window;
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		window.setVisible(true);
	}
}
