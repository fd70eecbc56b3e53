// Settings of ClockWise
public class ClockSettings {
	// applet parameters that come from the applet's own host, not from the parameter file:
	// ids of the reporting session and student, report server host, port and path, "true" to report
	public static final String[] excludedNames = { "session", "student", "host", "port", "path", "report" };
	// true counts a skipped question as an attempt
	public static final boolean DEBUG_MODE = false;

	public static boolean isExcluded(String name) {
		for (int i = 0; i < excludedNames.length; i++) {
			if (excludedNames[i].equals(name)) return true;
		}
		return false;
	}
}
