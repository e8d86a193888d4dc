package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Creates a Socket Server, which on receiving a connect command will read all
 * commands (separated by newline, see CommandParser) from the socket and change
 * the preferences of the Logging system.
 * <p>
 * Valid commands and options are determined in the CommandParser class.
 *
 */
public final class NetConfigurator implements Runnable
{
    
    /**
     * A 0xFF byte starts a Telnet sequence. It is three bytes long when the next byte is -6 to -2
     * as a signed byte (0xFA to 0xFE), and two bytes otherwise.
     */
    private static final int OFFSET_2 = 2;
    private static final int OFFSET_3 = 3;
    private static final int TELENET_OPTION_MIN = -6;
    private static final int TELENET_OPTION_MAX = -2;
    
    /**
     * the Logger for the NetConfigurator.
     */
    private final Logger log =
        Logging.getLogger(Logging.class.getName());

    /**
     * Flag signaling the continuous execution, if true the server continues
     * after end of connection
     */
    private boolean running = false;

    /**
     * Flag signaling the connection to a client
     */
    private boolean connected = false;

    /**
     * the port, where the server is listening for connect attempts
     */
    private int port;

    /**
     * the server-socket
     */
    private ServerSocket serverSocket = null;

    /**
     * socket for connection with one client
     */
    private Socket socket = null;

    /**
     * Constructs a new server, which is listening on the given port
     *
     * @param port the port, where the server is listening on connect attempts
     *
     */
    public NetConfigurator(int port)
    {
        this.port = port;
    }


    /**
     * Starts the server. A new Thread is created for listening to connect
     * commands and running commands. The netConfigurator is running as a
     * daemon thread.
     *
     * @throws IOException When socket creation fails.
     */
    public void start() throws IOException
    {
        // Backlog of 1. The thread serves one client at a time, so further connects wait or are
        // refused.
        this.serverSocket = new ServerSocket(this.port, 1);

        if (log.isLoggable(Level.INFO))
            { log.logp(Level.INFO, getClass().getName(), "start",
                       "starting NetConfigurator, port=" + this.port); }

        // Kept for stop(), which interrupts it, so stop() needs start() to have run first.
        this.thread = new Thread(this, "NetConfigurator");
        // Daemon so this thread does not keep the JVM alive.
        this.thread.setDaemon(true);
        this.thread.start();
    }


    /**
     * Stops the NetConfigurator.
     */
    public void stop()
    {
        if (log.isLoggable(Level.INFO))
        {
            log.logp(Level.INFO, getClass().getName(), "stop",
                     "stopping NetConfigurator, port=" + this.port);
        }

        // Cleared before the server socket is closed, so the IOException that close causes in
        // accept() ends the loop instead of waiting for a new client.
        this.running = false;
        
        this.thread.interrupt();
        
        try 
        { this.serverSocket.close(); }
        catch (IOException ioe)
        { /*NOP*/ }
    }
    private Thread thread;

    /**
     * The continuously running routine listening on the socket port for connect commands
     * and reading the subsequent change commands.
     */
    public void run()
    {
        this.running = true;
        DataOutputStream out;
        DataInputStream in;
        BufferedReader reader;

        while (this.running)
        {
            try
            {
                // Blocks until a client connects; the next client is accepted only after this one
                // disconnects.
                this.socket = this.serverSocket.accept();

                in = new DataInputStream(this.socket.getInputStream());
                out = new DataOutputStream(this.socket.getOutputStream());
                reader = new BufferedReader(new InputStreamReader(in));

                this.connected = true;

                if (log.isLoggable(Level.DEBUG))
                {
                    log.logp(Level.DEBUG, getClass().getName(), "run",
                             "connecting " + this.socket.getInetAddress() + ", "
                             + this.socket.getPort());
                }

                // Display welcome message
                out.writeChars("Logger Configuration, Type Help for "
                               + "list of commands");
                // writeChars sends each char as two bytes, high byte first, not as ASCII, and
                // clients must read it that way.
                out.writeChars("\r\n");

                while (this.running && this.connected)
                {
                    // Read everything up to the next newline
                    processCommands(out, reader);
                }
            }
            catch (IOException e)
            {
                // Also reached when stop() closes the server socket; whether to accept again
                // depends on running.
                this.log.logp(Level.WARN, getClass().getName(), "run",
                        "IOException occured: " + e);
                this.connected = false;
            }

            // The socket is closed after Exit, Disconnect, end of stream or an I/O error.
            if (!this.connected && this.socket != null) 
            {
                if (this.log.isLoggable(Level.DEBUG))
                {
                    this.log.logp(Level.DEBUG, getClass().getName(), "run",
                         "disconnecting " + this.socket.getInetAddress() + ", "
                         + this.socket.getPort());
                }

                try 
                { this.socket.close(); }
                catch (IOException ioe)
                { /*NOP*/ }
            }            
        }
    }

    /**
     * processes all commands inc. error handling on this connection
     * <p>
     * The commands Exit and Disconnect as well as the end of the stream
     * close this connection.
     *
     * @param out DataOutputStrean to send information back to the client
     * @param reader Reader to read incomming commands
     * @throws IOException if anything went wrong
     */
    private void processCommands(DataOutputStream out, BufferedReader reader)
        throws IOException
    {
        String command = "";
        String result = "";
        int i = 0;

        // The prompt is written before each line; one command is handled per call.
        out.writeChars(">");

        command = reader.readLine();

        // null means the client closed the stream.
        if (command == null) 
        { this.connected = false; }
        else
        {
            // getBytes uses the platform default charset.
            byte[] commandBytes = command.getBytes();
            
            // Ignore Telnet options
            while (i + 1 < commandBytes.length
                    && commandBytes[i] == (byte) 0xFF) {
                if (commandBytes[i + 1] >= (byte) TELENET_OPTION_MIN
                        && commandBytes[i + 1] <= (byte) TELENET_OPTION_MAX) {
                    i += OFFSET_3;
                } else {
                    i += OFFSET_2;
                }
            }
            
            if (i > 0)
            {
                if (log.isLoggable(Level.TRACE)) 
                {
                    log.logp(Level.TRACE, getClass().getName(), "run",
                             "ignoring " + i + " bytes");
                }
                
                // Keeps only the text after the skipped bytes.
                command = new String(commandBytes, i, commandBytes.length - i);
            } 
            
            // Ends only this connection, not the server; case is ignored.
            if (command.equalsIgnoreCase("Exit")
                || command.equalsIgnoreCase("Disconnect"))
            { this.connected = false; }
            else
            {
                if (this.log.isLoggable(Level.DEBUG))
                {
                    this.log.logp(Level.DEBUG, getClass().getName(), "run",
                        "command=" + command);
                }
                try
                {
                    // Only an IllegalArgumentException is sent back to the client; other
                    // exceptions leave run() and end the thread.
                    result = CommandParser.changeConfiguration(command);
                    out.writeChars(result + "\r\n");
                }
                catch (IllegalArgumentException e)
                {
                    out.writeChars(e.getMessage() + "\r\n");
                    this.log.logp(Level.WARN, getClass().getName(), "run",
                        "IllegalArgumentException occured: " + e);
                }
            }
        }
    }
}
