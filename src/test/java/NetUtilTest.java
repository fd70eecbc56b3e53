/*
 * Tests NetUtil's helpers: building a URL beside a class file, a base64 round trip, reading a
 * stream to its end, and the exception thrown when a fetch reaches no server.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.net.ServerSocket;
import java.net.URL;
import org.junit.Test;

public class NetUtilTest {

	@Test
	public void buildUrlPutsTheFileBesideTheLastSlash() throws Exception {
		URL url = NetUtil.buildUrl("http://example.org/games/ClockWise.class", "ClockWise.properties");
		assertEquals("http://example.org/games/ClockWise.properties", url.toString());
	}

	@Test
	public void base64RoundTripKeepsEveryByteOverSeveralLines() throws Exception {
		byte[] data = new byte[300];
		// i * 7 wraps when cast to byte, so the 300 bytes include negative values.
		for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
		String encoded = NetUtil.encodeBase64(data);
		assertEquals("AAcOFRwj", encoded.substring(0, 8));
		assertArrayEquals(data, NetUtil.decodeBase64(encoded));
	}

	@Test
	public void readAllReadsPastWhatIsAvailableAtFirst() throws Exception {
		byte[] head = "HTTP/1.0 200 OK\r\n\r\n".getBytes(), body = "11 22 33 44".getBytes();
		// A SequenceInputStream reports as available only what is left in its current stream, so a
		// reader that stopped there would return only the head.
		byte[] all = NetUtil.readAll(new SequenceInputStream(new ByteArrayInputStream(head), new ByteArrayInputStream(body)));
		assertEquals("HTTP/1.0 200 OK\r\n\r\n11 22 33 44", new String(all));
	}

	@Test
	public void fetchingFromAServerThatIsDownThrowsItsIOException() throws Exception {
		int port;
		// Opening and then closing a server socket yields a port that was free and now has no
		// listener.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		URL url = new URL("http://localhost:" + port + "/report");
		assertThrows(IOException.class, () -> NetUtil.fetchBytes(url));
	}
}
