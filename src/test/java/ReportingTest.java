/*
 * Points the program's report parameters at an HttpServer on a loopback port that records each
 * request's path and query. The tests check the start request and its seed, the question that seed
 * produces, and the result report. They also check that one seed always gives one question and
 * that a server that is down leaves the game running.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.EventQueue;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

public class ReportingTest {
	private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
	private HttpServer server;

	@After
	public void close() {
		Program.closeAll();
		if (server != null) server.stop(0);
		// Clears every host name, covering all those that startReportingTo sets.
		for (String name : ClockSettings.excludedNames) System.clearProperty(name);
	}

	private static ClockWise startReportingTo(int port) {
		// Host names are read from system properties, so they must be set before Program.start
		// runs the applet's init.
		System.setProperty("report", "true");
		System.setProperty("host", "localhost");
		System.setProperty("port", "" + port);
		System.setProperty("path", "report");
		System.setProperty("student", "7");
		System.setProperty("session", "3");
		return Program.start();
	}

	// a class server on a loopback port: it answers the start with a seed and keeps every request
	private int serve() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
			requests.add(query);
			// Only the start request gets four integers back; every other request gets "ok".
			byte[] answer = (query.contains("action=start") ? "11 22 33 44" : "ok").getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	private static int[] question(ClockWise applet, int[] seed) throws Exception {
		// Runs applyTime on the event thread as Reporter's answer handling does; invokeAndWait
		// means the saved time is set on return.
		EventQueue.invokeAndWait(() -> applet.applyTime(seed));
		return new int[] { applet.savedHour, applet.savedMinute };
	}

	@Test
	public void theStartSeedAsksTheQuestionAndResultsReachTheServer() throws Exception {
		ClockWise applet = startReportingTo(serve());
		// The student and session come after the action's own fields.
		assertEquals("/report?action=start&activity=ClockWise&student=7&session=3", requests.poll(10, TimeUnit.SECONDS));
		// savedHour stays 0 until the server's seed has been applied.
		Program.waitFor(() -> applet.savedHour != 0);
		int hour = applet.savedHour, minute = applet.savedMinute;
		// Applying the server's seed again gives the same question.
		assertArrayEquals(new int[] { hour, minute }, question(applet, new int[] { 11, 22, 33, 44 }));
		Program.choose(applet.guessCheck);
		applet.guessHourField.setText("" + hour);
		applet.guessMinuteField.setText("" + minute);
		Program.press(applet.checkButton);
		assertEquals("/report?action=result&item=163&correct=true&level=1&student=7&session=3",
			requests.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void theSameSeedAlwaysAsksTheSameQuestion() throws Exception {
		ClockWise applet = Program.start();
		applet.precisionChoice.select(2);
		int[] first = question(applet, new int[] { 5, 6, 7, 8 });
		// A different seed in between shows the repeat comes from the seed and not from leftover
		// state.
		question(applet, new int[] { 9, 10, 11, 12 });
		int[] again = question(applet, new int[] { 5, 6, 7, 8 });
		assertArrayEquals(first, again);
	}

	@Test
	public void aServerThatIsDownDoesNotStopTheGame() throws Exception {
		int port;
		// A port with no listener, so every report fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		ClockWise applet = startReportingTo(port);
		Program.choose(applet.speedChoice, 0);
		Program.choose(applet.guessCheck);
		Program.press(applet.newButton);
		Program.waitFor(() -> applet.newButton.isEnabled());
		applet.guessHourField.setText("" + applet.hour);
		applet.guessMinuteField.setText("" + applet.minute);
		Program.press(applet.checkButton);
		// The guess is still judged and the window stays open although every request fails.
		assertTrue(Arrays.asList(ClockWise.answers).contains(applet.guessResultLabel.getText()));
		assertTrue(MessageDialog.findFrame(applet).isShowing());
	}
}
