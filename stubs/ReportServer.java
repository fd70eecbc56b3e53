// Stand-in for the class report server, a host that ClockWise does not contain.
// Run: java stubs/ReportServer.java PORT
// "action=start" answers the session's seed: four random non-zero integers, the same to
// every student of that session. "action=result" prints the result it carries.
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ReportServer {
	public static void main(String[] args) throws Exception {
		Map<String, String> seeds = new HashMap<>();
		Random random = new Random();
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getQuery();
			for (String pair : (raw == null ? "" : raw).split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) query.put(pair.substring(0, equals), pair.substring(equals + 1));
			}
			String answer = "ok";
			if ("start".equals(query.get("action"))) {
				synchronized (seeds) {
					answer = seeds.computeIfAbsent(query.get("session"), session -> {
						StringBuilder seed = new StringBuilder();
						for (int i = 0; i < 4; i++) seed.append(i == 0 ? "" : " ").append(random.nextInt(Integer.MAX_VALUE - 1) + 1);
						return seed.toString();
					});
				}
				System.out.println("session " + query.get("session") + " student " + query.get("student")
					+ " starts " + query.get("activity") + ", seed " + answer);
			} else if ("result".equals(query.get("action"))) {
				System.out.println("session " + query.get("session") + " student " + query.get("student") + " item "
					+ query.get("item") + " correct " + query.get("correct") + " level " + query.get("level"));
			}
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("report server on port " + args[0]);
	}
}
