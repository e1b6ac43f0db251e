/*
 * Starts one ScilabServer for the whole class on a daemon thread at a free port, then each test
 * opens its own socket, writes a script of command lines and checks the answer lines in order.
 * Tests share only the port, and the send helper retries because the server may not be listening
 * yet.
 */
package net.sylara.cdt.scilabserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Talks to a running server over a socket, as a client does
 */
public class ScilabServerTest {

	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binding port 0 lets the system pick a free port, which is closed again so the server can
		// bind it.
		try (ServerSocket free = new ServerSocket(0)){
			port = free.getLocalPort();
		}
		Thread thread = new Thread(() -> {
			try {
				new ScilabServer().run(port);
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		// A daemon thread does not keep the JVM alive once the tests finish.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Connects, sends the lines and gives the reader of the answers
	 */
	private static BufferedReader send(String lines) throws Exception {
		// Up to 51 attempts, 100 ms apart, so roughly five seconds, before the last failure is
		// rethrown.
		for (int tries = 0; ; tries++){
			try {
				Socket socket = new Socket("localhost", port);
				// A missing answer makes readLine throw after two seconds instead of hanging the
				// test.
				socket.setSoTimeout(2000);
				new PrintStream(socket.getOutputStream()).print(lines);
				return new BufferedReader(new InputStreamReader(socket.getInputStream()));
			} catch (IOException e) {
				if (tries == 50) throw e;
				Thread.sleep(100);
			}
		}
	}

	@Test
	public void execThenGetAnswersComputedValues() throws Exception {
		// With a=2, b is 2*3+1 = 7, answered in double form as "7.0".
		BufferedReader reader = send("EXEC a=2; b=a*3+1\nGET b\nGET answer_to_everything\nEND\n");
		assertEquals("OK", reader.readLine());
		assertEquals("7.0", reader.readLine());
		assertEquals("42.0", reader.readLine());
	}

	@Test
	public void getWithoutNameAnswersBadResultAfterBlankLines() throws Exception {
		BufferedReader reader = send("\n  \nGET\nEND\n");
		assertEquals("BAD_RESULT", reader.readLine());
	}

	@Test
	public void endAnswersByeAndCloses() throws Exception {
		BufferedReader reader = send("END\nGET b\n");
		assertEquals("BYE", reader.readLine());
		// Null means the stream ended, so the GET after END got no answer.
		assertNull(reader.readLine());
	}

	@Test
	public void unknownCommandAnswersAndCloses() throws Exception {
		BufferedReader reader = send("FOO bar\nGET b\n");
		assertEquals("UNKNOWN_COMMAND", reader.readLine());
		assertNull(reader.readLine());
	}

}
