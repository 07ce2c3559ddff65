/**
 * Constants shared by the FIDS test airline servers and their clients.
 *
 */
public class TestFIDSConstants {
	
	static final String OUT_MSG_TYPE = "1000";
	
	static final String IN_MSG_TYPE = "1001";
	
	//use any IP or local host
	static final String FIDS_SERVER_HOST = "localhost";
	
	static final int FIDS_SERVER_PORT = 9000;

	/**
	 * Airline1 binds here; the three servers run at once from StartAirlineServers, so each needs
	 * its own port.
	 */
	static final int AIRLINE1_SERVER_PORT = 9001;

	static final int AIRLINE2_SERVER_PORT = 9002;

	static final int AIRLINE3_SERVER_PORT = 9003;
	
	static final String[] AIRLINE_NAMES = {"Airline1","Airline2", "Airline3"};
	
	static final int DEFAULT_COUNT = 3;
	
	static final String OUT_DATA_SEPARATOR = ",";
	
	static final char AIRLINE_NAME_TERMINATOR = '~';	
	
	/**
	 * Airline1 compares this, ignoring case, to the trimmed 9-byte username field; the password
	 * must match exactly.
	 */
	static final String AIRLINE1_USERNAME = "userb";

	static final String AIRLINE1_PASSWORD = "password";

	/**
	 * Written after a good login, before the 3-byte source is read; on failure the error code is
	 * written instead.
	 */
	static final String AIRLINE1_SUCCESS_CODE = "100";

	static final String AIRLINE1_ERROR_CODE = "000";

	static final String SRC1 = "JFK";

	static final String SRC2 = "SFO";

	/**
	 * Servers compare the 3 raw bytes read to this, so "jfk" gets no flights.
	 */
	static final String JFK = "JFK";
	
	static final String SFO = "SFO";
	
	
	static final String DFW = "DFW";
	
	static final String LAX = "LAX";
	
	static final String ORD = "ORD";

}
