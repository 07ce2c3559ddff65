import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Airline2 server. Waits for client connection on port 9002. When
 * a connection request is received, transmits outbound data on the client socket.
 *
 */
public class Airline2 implements Runnable {
	
	private int m_timeOut=0;

	/**
	 * Constructor.
	 * 
	 * @param timeOut - int total number of msec to keep server up
	 */
	public Airline2(int timeOut){
		if (timeOut > 0) m_timeOut = timeOut;
	}

	/**
	 * Listen on server port for connection requests and answer
	 * each client in turn. An accept() timeout ends the server. Exceptions while serving a
	 * client are ignored and the loop listens for the next request.
	 */
	public void run() {
		try {
			ServerSocket server = new ServerSocket(TestFIDSConstants.AIRLINE2_SERVER_PORT);
			server.setSoTimeout(m_timeOut);
			// The timeout limits each accept() wait, so the server stops once no client connects for
			// m_timeOut ms.
			while (true) {
				Socket client = null;
				try {
					client = server.accept();
					System.out.println("Airline2: Client connected");
					client.setSoTimeout(5000);
					
					byte[] src = new byte[3];
					client.getInputStream().readNBytes(src, 0, src.length);
					String ssrc = new String(src);
					// An unknown source gets nothing before the output is shut down.
					String flightData = "";
					if(src!=null){
						if(ssrc.equals(TestFIDSConstants.JFK)){
							// Fixed-width records of 33 chars: flight and time each right-aligned
							// in 15, then a 3-letter destination.
							flightData = "         AA3456          10:42ORD        " +
									" AA1211          10:35LAX         AA9050 " +
									"         10:35LHR";
						}
						else if(ssrc.equals(TestFIDSConstants.SFO)){
							flightData = "          AA871          10:43ORD        " +
									" AA2991          10:43CDG         AA1804          10:44LAX";
						}
					}
					client.getOutputStream().write(flightData.getBytes());
					// Shutting down output marks the end of data; the socket is closed below.
					client.shutdownOutput();
				} catch (Exception exception) {
					// an accept() timeout ends the loop
					if (client == null && exception instanceof SocketTimeoutException) break;
					// else ignored; keep listening for the next request
				} finally {
					// close the client's socket however its exchange ended
					if (client != null) {
						try {
							client.close();
						} catch (Exception exception) {
							// ignored, as above
						}
					}
				}
			}
			server.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
