import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Airline1 server. Waits for client connection on port 9001. When
 * a connection request is received, checks the login and transmits outbound data on the client socket.
 *
 */
public class Airline1 implements Runnable {
	
	/**
	 * Zero makes accept() wait without limit; the constructor only replaces it with a positive
	 * value.
	 */
	private int m_timeOut=0;

	/**
	 * Constructor.
	 * 
	 * @param timeOut - int total number of msec to keep server up
	 */
	public Airline1(int timeOut){
			if (timeOut > 0) m_timeOut = timeOut;
		}

	/**
	 * Listen on server port for connection requests and answer
	 * each client in turn. An accept() timeout ends the server.
	 */
	public void run() {
		ServerSocket svr = null;
		try {
			svr = new ServerSocket(TestFIDSConstants.AIRLINE1_SERVER_PORT);
			//keep the server open for a finite, configurable time
			svr.setSoTimeout(m_timeOut);
		} catch (Exception exception) {
			exception.printStackTrace();
			// Only a failed bind returns; if just setSoTimeout failed, the server runs without a
			// timeout.
			if (svr==null) return;
		}
		
		// The timeout limits each accept() wait, so the server stops once no client connects for
		// m_timeOut ms.
		while(true) {
			Socket client = null;
			try {
				client = svr.accept();
				// A client read timing out ends only this client's exchange.
				client.setSoTimeout(5000);
				System.out.println("Airline1: Client connected");
				
				// 9-byte fields, read in full however they arrive; trim() strips space or zero padding.
				byte[] uName = new byte[9];
				client.getInputStream().readNBytes(uName, 0, uName.length);
				String suName = new String(uName).trim();

				byte[] pwd = new byte[9];
				client.getInputStream().readNBytes(pwd, 0, pwd.length);
				String spwd = new String(pwd).trim();

				if((suName != null) && (spwd != null) && suName.equalsIgnoreCase(TestFIDSConstants.AIRLINE1_USERNAME) && spwd.equals(TestFIDSConstants.AIRLINE1_PASSWORD)){
					//login successful
					client.getOutputStream().write(TestFIDSConstants.AIRLINE1_SUCCESS_CODE.getBytes());
					
					byte[] src = new byte[3];
					client.getInputStream().readNBytes(src, 0, src.length);
					String ssrc = new String(src);
					System.out.println("Source" + ssrc);
					if(ssrc != null){
						if(ssrc.equals(TestFIDSConstants.JFK)){
							client.getOutputStream().write(("UA6789,10:45,LAX;"
									+ "UA2345,10:55,ORD;").getBytes()
									);
						}
						else if(ssrc.equals(TestFIDSConstants.SFO)){
							client.getOutputStream().write(("UA0101,10:42,JFK;"
									+ "UA901,10:55,LAX;").getBytes()
									);
						}
					}

				}
				else client.getOutputStream().write(TestFIDSConstants.AIRLINE1_ERROR_CODE.getBytes());
				
				client.shutdownOutput();
			} catch (Exception exception) {
				// an accept() timeout ends the loop
				if (client == null && exception instanceof SocketTimeoutException) {
					//allow server to shut down
					break;
				}
				exception.printStackTrace();
			} finally {
				// close the client's socket however its exchange ended
				if (client != null) {
					try {
						client.close();
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		}
		try {
			svr.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
