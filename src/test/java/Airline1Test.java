/*
 * Starts one Airline1 server on a background thread for the whole class, then checks its replies
 * on port 9001 through TestClient: a good login returns "100" followed by
 * "flight,time,destination;" records for the source airport, and a bad login returns "000".
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Airline1Test {

	@BeforeAll
	static void start() {
		new Thread(new Airline1(60000)).start();
	}

	@Test
	void loginThenSourceGetsFlights() throws Exception {
		// The login helper pads the user name and password to 9 bytes each, so this sends "userb
		// password JFK", 21 bytes in all.
		assertEquals("100UA6789,10:45,LAX;UA2345,10:55,ORD;",
				TestClient.query(9001, TestClient.login("userb", "password", "JFK")));
		// user name ignores case; zero bytes pad as well as spaces
		assertEquals("100UA0101,10:42,JFK;UA901,10:55,LAX;",
				TestClient.query(9001, "USERB\0\0\0\0password\0SFO"));
		// A known user with an airport that has no flights still gets the success code "100", just
		// with no records.
		assertEquals("100", TestClient.query(9001, TestClient.login("userb", "password", "LHR")));
	}

	@Test
	void wrongLoginGetsErrorCode() throws Exception {
		// The password check is case-sensitive, unlike the user name.
		assertEquals("000", TestClient.query(9001, TestClient.login("userb", "Password", "JFK")));
		assertEquals("000", TestClient.query(9001, TestClient.login("usera", "password", "JFK")));
	}

	@Test
	void silentClientPastReadTimeoutDoesNotStopServer() throws Exception {
		// The silent socket connects first and sends nothing.
		try (Socket silent = TestClient.connect(9001)) {
			// queued behind the silent client, answered once its 5 s read timeout ends it
			assertEquals("100UA6789,10:45,LAX;UA2345,10:55,ORD;",
					TestClient.query(9001, TestClient.login("userb", "password", "JFK")));
		}
	}
}
