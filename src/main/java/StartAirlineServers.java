/**
 * Convenience main program to fire up the airline servers.
 *
 */
public class StartAirlineServers {

	/**
	 * Main, which takes a single integer argument, the total
	 * time in milliseconds to keep the server up (30 minutes default).
	 */
	public static void main(String[] args) {
		//default to 30 minutes total runtime
		int timeOut = 1000 * 60 * 30;
		if (args != null && args.length > 0) {
			try {
				int temp = Integer.parseInt(args[0]);
				// A non-positive or unparsable argument keeps the default 1,800,000 ms.
				if (temp > 0) timeOut = temp;
			} catch (Exception exception) {
				//invalid argument: keep the default
			}
		}
	
		// main returns after starting; the non-daemon server threads keep the JVM running.
		Thread svr1 = new Thread(new Airline1(timeOut));
		svr1.start();
		System.out.println("Started server: Airline1");
		Thread svr2 = new Thread(new Airline2(timeOut));
		svr2.start();
		System.out.println("Started server: Airline2");
		Thread svr3 = new Thread(new Airline3(timeOut));
		svr3.start();
		System.out.println("Started server: Airline3");
	}
}
