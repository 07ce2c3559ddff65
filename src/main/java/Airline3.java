import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Airline3 server. Waits for client connection on port 9003. When
 * a connection request is received, transmits outbound data on the client socket.
 *
 */
public class Airline3 implements Runnable {
	
	private int m_timeOut=0;

	/**
	 * Constructor.
	 * 
	 * @param timeOut - int total number of msec to keep server up
	 */
	public Airline3(int timeOut){
		if (timeOut > 0) m_timeOut = timeOut;
	}

	/**
	 * Listen on server port for connection requests and answer
	 * each client in turn. An accept() timeout ends the server. Exceptions while serving a
	 * client are printed and the loop listens for the next request.
	 */
	public void run() {
		try {
			ServerSocket server = new ServerSocket(TestFIDSConstants.AIRLINE3_SERVER_PORT);
			server.setSoTimeout(m_timeOut);
			// The timeout limits each accept() wait, so the server stops once no client connects for
			// m_timeOut ms.
			while (true) {
				Socket client = null;
				try {
					client = server.accept();
					System.out.println("Airline3: client connected");
					client.setSoTimeout(60000);
					
					// The 3-byte code is not trimmed, so it must be exactly JFK or SFO.
					byte[] source = new byte[3];
					client.getInputStream().readNBytes(source, 0, source.length);
					String sSource = new String(source);
					if(sSource != null){
						if(sSource.equals(TestFIDSConstants.JFK)){
							// Reply is a 2-digit record count, then 17-byte records: 9-char
							// right-aligned flight, 5-char time, 3-char destination; JFK sends 2 +
							// 2*17 = 36 bytes.
							client.getOutputStream().write("02".getBytes());
							client.getOutputStream().write("    DL565".getBytes());
							client.getOutputStream().write("10:34".getBytes());
							client.getOutputStream().write("LAX".getBytes());
							client.getOutputStream().write("    DL007".getBytes());
							client.getOutputStream().write("10:37".getBytes());
							client.getOutputStream().write("DFW".getBytes());							
						}
						else if(sSource.equals(TestFIDSConstants.SFO)){
							client.getOutputStream().write("01".getBytes());
							client.getOutputStream().write("   DL3093".getBytes());
							client.getOutputStream().write("10:35".getBytes());
							client.getOutputStream().write("CDG".getBytes());
						}
						else{
							System.out.println("Unknown Source requested:" + sSource);
							// An unknown source gets a count of 00 and no records.
							client.getOutputStream().write("00".getBytes());
						}
					}
					client.shutdownOutput();
				} catch (Exception exception) {
					// an accept() timeout ends the loop
					if (client == null && exception instanceof SocketTimeoutException) break;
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
			server.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
