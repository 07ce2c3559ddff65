/*
 * Runs StartAirlineServers in a separate JVM with argument 2000 and reads its standard output. It
 * expects one "Started server" line per airline name, sends each of ports 9001 to 9003 one request
 * with a fixed reply, and requires the process to exit within 15 seconds.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StartAirlineServersTest {

	@Test
	void startsThreeServersThatEndWhenIdle() throws Exception {
		// the program as a user starts it, with a 2 s idle time
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Takes the class path from where StartAirlineServers was loaded, so the child JVM runs
		// the same compiled classes as the test.
		String classes = new File(StartAirlineServers.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// Errors go to the test's own output, while standard output stays piped so the test can
		// read the startup lines.
		Process program = new ProcessBuilder(java, "-cp", classes, "StartAirlineServers", "2000")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(program.getInputStream()));
			// Each readLine blocks until the program prints its next line, so the names must
			// appear in the order of AIRLINE_NAMES.
			for (String name : TestFIDSConstants.AIRLINE_NAMES) {
				assertEquals("Started server: " + name, out.readLine());
			}
			assertEquals("000", TestClient.query(9001, TestClient.login("userb", "wrong", "JFK")));
			assertEquals("", TestClient.query(9002, "XYZ"));
			assertEquals("00", TestClient.query(9003, "XYZ"));
			// every server stops 2 s after its last client, and then the program ends
			assertTrue(program.waitFor(15, TimeUnit.SECONDS));
		} finally {
			// Killing the child if an assertion fails keeps it from holding the three ports after
			// the test.
			program.destroy();
		}
	}
}
