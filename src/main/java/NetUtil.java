/*
 * Network and encoding helpers with console logging. fetchBytes opens a URL without caching, reads
 * the whole body through readAll, and always closes the stream. MIME Base64 encodes and decodes
 * byte arrays. buildUrl resolves a file name against the folder of a base URL.
 */
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import java.util.Base64;

public class NetUtil {
	
	public static int enabled;
	private static final String[] textTable = { "Fetching ", "Bytes available: ", "/", "Built URL: ", "Base URL: ", "/" };

	public static byte[] fetchBytes(URL url) throws IOException {
		System.out.println(textTable[0] + url.toString());
		URLConnection connection = null;
		try {
			connection = url.openConnection();
		} // end try
		catch (IOException e) {
			throw e;
		}

		connection.setDoInput(true);
		connection.setUseCaches(false);

		InputStream is = null;

		try {
			is = new BufferedInputStream(connection.getInputStream());
			// available() is only logged, since readAll reads to end of stream regardless of it.
			System.out.println(textTable[1] + is.available());
		} // end try
		catch (IOException e) {
			throw e;
		} // end catch
		try {
			return readAll(is);
		} finally {
			is.close();
		}
	}

	public static byte[] readAll(InputStream is) throws IOException {
		byte[] buffer = null;

		try {
			buffer = is.readAllBytes();
		} // end try
		catch (IOException e) {
			throw e;
		} // end catch
		return buffer;
	}

	public static String encodeBase64(byte[] inputBytes) {
		// The MIME encoder breaks the output into lines separated by CRLF.
		return Base64.getMimeEncoder().encodeToString(inputBytes);
	}

	public static byte[] decodeBase64(String inputString) throws IOException {
		// The MIME decoder ignores line separators and other characters outside the Base64
		// alphabet.
		return Base64.getMimeDecoder().decode(inputString);
	}

	public static URL buildUrl(String baseUrl, String fileName)

	throws MalformedURLException {
		boolean flag = (enabled != 0);
		URL url;
		System.out.println(textTable[4] + baseUrl);
		// Keeps everything before the last slash, so "a/b/page.html" gives "a/b" and then "a/b/"
		// plus fileName. A base without any slash makes substring throw
		// StringIndexOutOfBoundsException.
		String folderUrl = baseUrl.substring(0, baseUrl.lastIndexOf(textTable[2]));
		try {
			url = new URL(folderUrl + textTable[5] + fileName);
		} catch (MalformedURLException murle) {
			throw murle;
		} // end try/catch
		System.out.println(textTable[3] + url.toString());
		// count built URLs only while enabled
		if (flag) Counter.count++;
		return url;
	} // end buildUrl
} // end class NetUtil
