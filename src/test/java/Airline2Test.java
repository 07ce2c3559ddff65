/*
 * Starts an Airline2 server on a background thread and queries port 9002 with a bare 3-byte
 * airport code. The reply is a run of 33-character records: the flight number right-aligned in 15
 * characters, the time right-aligned in 15, then the destination.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Airline2Test {

	private static final String JFK_RECORDS = "         AA3456          10:42ORD"
			+ "         AA1211          10:35LAX"
			+ "         AA9050          10:35LHR";

	@BeforeAll
	static void start() {
		new Thread(new Airline2(60000)).start();
	}

	@Test
	void sourceGetsFixedWidthRecords() throws Exception {
		assertEquals(JFK_RECORDS, TestClient.query(9002, "JFK"));
		assertEquals("          AA871          10:43ORD"
				+ "         AA2991          10:43CDG"
				+ "         AA1804          10:44LAX", TestClient.query(9002, "SFO"));
		// An airport with no flights gets an empty reply, not an error code.
		assertEquals("", TestClient.query(9002, "XYZ"));
	}

	@Test
	void silentClientPastReadTimeoutDoesNotStopServer() throws Exception {
		// The server must still answer after this idle connection ends.
		try (Socket silent = TestClient.connect(9002)) {
			assertEquals(JFK_RECORDS, TestClient.query(9002, "JFK"));
		}
	}
}
