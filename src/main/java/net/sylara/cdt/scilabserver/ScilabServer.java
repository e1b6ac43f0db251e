/*
 * Runs a line-based TCP server that passes text commands to an embedded Scilab engine and serves
 * one client at a time. run splits each trimmed line into a token and an optional argument. It
 * picks the first registered command whose token matches, falling back to UnknownCommand, executes
 * it and writes its answer back. The connection ends when that command asks to close. The command
 * objects are created once and shared by every connection.
 */
package net.sylara.cdt.scilabserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javasci.Scilab;

import net.sylara.cdt.scilabserver.commands.AbstractCommand;
import net.sylara.cdt.scilabserver.commands.EndCommand;
import net.sylara.cdt.scilabserver.commands.ExecuteCommand;
import net.sylara.cdt.scilabserver.commands.GetCommand;
import net.sylara.cdt.scilabserver.commands.UnknownCommand;

/**
 * Scilab server
 */
public class ScilabServer {
	private List<AbstractCommand> commands;
	private UnknownCommand defaultCommand = new UnknownCommand();

	public ScilabServer(){
		commands = new ArrayList<>();
		commands.add(new ExecuteCommand());
		commands.add(new GetCommand());
		commands.add(new EndCommand());
	}
	
	public void run(int port) throws IOException{
		ServerSocket serverSocket = new ServerSocket(port);
		debug("Started server on port: " + port);
		
		Scilab.Exec("answer_to_everything=42;");

		while (true){
			Socket socket = null;
			try {

				System.out.println("Waiting for new connection.");
				socket = serverSocket.accept();
				System.out.println("New connection.");
				
				// A client that sends nothing for 5 seconds makes readLine throw. The catch below
				// logs it, the finally closes the socket, and the loop waits for the next client.
				socket.setSoTimeout(5000);
				
				 PrintStream writer = new PrintStream(socket.getOutputStream());
				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				
				String incoming;
				// stop reading once the client has closed the connection
				while ((incoming = reader.readLine()) != null){
					debug("incoming: "+incoming);
					incoming = incoming.trim();
					if (incoming.equals("")){
						continue;
					}
					AbstractCommand command = defaultCommand;
					
					 // For example "EXEC a=1+2" becomes ["EXEC", "a=1+2"]. A bare "GET" yields one
					 // element, so execute is skipped and the command answers from its current
					 // state.
					 String[] splits = incoming.split( " ", 2 );
					
					if (splits.length != 0){
						for (AbstractCommand candidate : commands){
							if (candidate.applyable(splits[0])){
								command = candidate;
								break;
							}
						}

						if (splits.length > 1)
							command.execute(splits[1]);
					}

					String answer = command.answer();
					writer.println(answer);
					debug("answer: " + answer);
					
					if (command.close()){
						socket.close();
						break;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (socket != null)
					socket.close();
			}
		}
	}


	
	public static void debug(String str){
		System.out.println(str);
	}

	
	public static void main(String[] args) throws IOException {
		ScilabServer server = new ScilabServer();
		server.run(3333);
	}


}
