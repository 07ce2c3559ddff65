import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;

/**
 * Test helper: a client of the airline servers on localhost.
 */
class TestClient {

	/**
	 * Connect to a port on localhost, retrying while the server is still binding it.
	 */
	static Socket connect(int port) throws Exception {
		for (int i = 0; ; i++) {
			try {
				Socket socket = new Socket("localhost", port);
				// a server that never answers fails the test instead of hanging it
				socket.setSoTimeout(20000);
				return socket;
			} catch (ConnectException exception) {
				if (i == 50) throw exception;
				Thread.sleep(100);
			}
		}
	}

	/**
	 * Send the request and return all the server sends until it shuts its output.
	 */
	static String query(int port, String request) throws Exception {
		try (Socket socket = connect(port)) {
			socket.getOutputStream().write(request.getBytes());
			return new String(socket.getInputStream().readAllBytes());
		}
	}

	/**
	 * A 21-byte Airline1 request: 9-byte user name, 9-byte password, 3-byte source.
	 */
	static String login(String user, String password, String source) {
		return String.format("%-9s%-9s%s", user, password, source);
	}
}
