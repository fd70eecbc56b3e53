import java.awt.EventQueue;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

// Reports results to the class server at http://host:port/path. Every request goes out on
// a thread of its own, so a server that is down or silent never holds up the game.
public class Reporter {
	private String address, who;
	private Vector queue = new Vector();

	public Reporter(String host, int port, String path, int student, int session) {
		address = "http://" + host + ":" + port + "/" + path + "?";
		// This goes after the query, so every request ends with the student and session, as in
		// "&student=7&session=3".
		who = "&student=" + student + "&session=" + session;
	}

	// announces the activity; four integers in the answer go to the listener's applyTime,
	// so that every student of one session gets the same questions
	public void start(TimeListener listener, String activity) {
		send("action=start&activity=" + activity, listener);
	}

	/**
	 * This only queues the result. Nothing reaches the server until flush.
	 */
	public synchronized void report(int item, boolean correct, int level) {
		queue.addElement("action=result&item=" + item + "&correct=" + correct + "&level=" + level);
	}

	/**
	 * Each queued result gets a thread of its own, so the server may receive them in any order.
	 */
	public synchronized void flush() {
		for (int i = 0; i < queue.size(); i++) {
			send((String) queue.elementAt(i), null);
		}
		queue.removeAllElements();
	}

	private void send(final String query, final TimeListener listener) {
		Thread sender = new Thread() {
			public void run() {
				try {
					byte[] answer = NetUtil.fetchBytes(new URL(address + query + who));
					// Only start passes a listener. The answers to results are read and then
					// dropped.
					if (listener != null) applyAnswer(new String(answer), listener);
				} catch (IOException e) {
					// a bad address, or a server that is down or answers with an error
					e.printStackTrace();
				}
			}
		};
		// The thread is a daemon, so a request still waiting on a silent server does not keep the
		// JVM alive.
		sender.setDaemon(true);
		sender.start();
	}

	private static void applyAnswer(String answer, final TimeListener listener) {
		StringTokenizer tokens = new StringTokenizer(answer);
		// Any answer that is not four tokens is ignored, such as a plain "ok".
		if (tokens.countTokens() != 4) return;
		final int[] values = new int[4];
		try {
			for (int i = 0; i < 4; i++) {
				values[i] = Integer.parseInt(tokens.nextToken());
			}
		} catch (NumberFormatException e) {
			return;
		}
		// applyTime runs on the AWT event thread, never on the sender thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				listener.applyTime(values);
			}
		});
	}
}
