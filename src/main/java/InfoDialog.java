import java.applet.Applet;
import java.awt.TextArea;
import java.awt.event.ActionListener;

// Dialog on the applet's window showing the help text of its info parameter
public class InfoDialog extends MessageDialog {

	public InfoDialog(String title, Applet applet, ActionListener listener) {
		super(findFrame(applet), title, helpText(applet));
		okButton.addActionListener(listener);
	}

	private static TextArea helpText(Applet applet) {
		TextArea text = new TextArea(applet.getParameter("info"), 10, 50, TextArea.SCROLLBARS_VERTICAL_ONLY);
		text.setEditable(false);
		return text;
	}
}
