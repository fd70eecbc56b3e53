import java.applet.Applet;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

// Reads the parameter file that ships beside the applet's class (ClockWise.properties)
public class ParameterLoader {

	// the parameters, or null when the file cannot be read
	public static Hashtable load(Applet applet) {
		Class type = applet.getClass();
		try {
			Properties parameters = new Properties();
			// The properties URL is built from the URL of the class file itself, so the file is
			// read from wherever the class was loaded.
			parameters.load(new ByteArrayInputStream(NetUtil.fetchBytes(NetUtil.buildUrl(
				type.getResource(type.getName() + ".class").toString(), type.getName() + ".properties"))));
			return parameters;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
