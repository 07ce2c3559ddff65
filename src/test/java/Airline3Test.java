/*
 * Starts an Airline3 server on port 9003, whose reply is a two-digit record count followed by
 * 17-character records: the flight number right-aligned in 9 characters, the time, then the
 * destination.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Airline3Test {

	@BeforeAll
	static void start() {
		new Thread(new Airline3(60000)).start();
	}

	@Test
	void sourceGetsCountThenRecords() throws Exception {
		assertEquals("02    DL56510:34LAX    DL00710:37DFW", TestClient.query(9003, "JFK"));
		assertEquals("01   DL309310:35CDG", TestClient.query(9003, "SFO"));
		assertEquals("00", TestClient.query(9003, "XYZ"));
	}
}
