import java.applet.Applet;
import java.awt.Label;

// Line at the foot of the applet showing its footer parameter
public class Footer extends Label {

	public Footer(Applet applet) {
		super(applet.getParameter("footer"), Label.CENTER);
	}
}
