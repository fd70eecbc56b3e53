import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

// Hosts the applet when it runs as a program: its parameters are Java system properties
// (-Dname=value), its code and document base the folder of its class.
public class HostGuard implements AppletStub {
	// true while the program's window hosts a started applet
	static boolean active;
	private URL base;

	public static AppletStub createHost(Applet applet) {
		HostGuard host = new HostGuard();
		Class type = applet.getClass();
		try {
			host.base = NetUtil.buildUrl(type.getResource(type.getName() + ".class").toString(), "");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return host;
	}

	public static boolean isBlocked(ActionEvent e) {
		return !active;
	}

	public boolean isActive() {
		return active;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return System.getProperty(name);
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
