import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

// Window of the standalone program, titled by the title parameter
public class MainFrame extends Frame {

	public MainFrame(Hashtable parameters, final Applet applet, AppletStub stub) {
		super(parameters == null ? "" : (String) parameters.get("title"));
		applet.setStub(stub);
		add(applet);
		// init reads getFont(), which stays null until the window's peer exists
		addNotify();
		HostGuard.active = true;
		applet.init();
		applet.start();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				HostGuard.active = false;
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		pack();
		setVisible(true);
	}
}
