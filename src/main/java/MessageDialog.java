import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Dialog that shows a message and an OK button that closes it; not modal
public class MessageDialog extends Dialog implements ActionListener {
	protected Button okButton = new Button("OK");

	public MessageDialog(Frame owner, String title, String message) {
		this(owner, title, new Label(message, Label.CENTER));
	}

	protected MessageDialog(Frame owner, String title, Component body) {
		super(owner, title, false);
		add(body, BorderLayout.CENTER);
		Panel buttonPanel = new Panel();
		buttonPanel.add(okButton);
		add(buttonPanel, BorderLayout.SOUTH);
		okButton.addActionListener(this);
		pack();
		setLocationRelativeTo(owner);
	}

	public void actionPerformed(ActionEvent e) {
		dispose();
	}

	// the Frame that holds the component, or null
	public static Frame findFrame(Component component) {
		while (component != null && !(component instanceof Frame)) {
			component = component.getParent();
		}
		return (Frame) component;
	}
}
