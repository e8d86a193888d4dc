/*
 * Streams each published log record as a serialized object to up to four TCP clients connected on
 * a local port. The constructor reads the port from the loader configuration and then starts a
 * daemon server thread. That thread accepts connections and stores each socket, with its object
 * stream, in the first free slot of two parallel arrays. The slot methods, publish, flush and
 * close all synchronize on the handler, so the accept thread and callers take turns on the arrays.
 * A failed write drops that client's slot, and close stops accepting before flushing and dropping
 * every client.
 */
package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.ErrorManager;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.TooManyListenersException;

/**
 * A NetHandler publishes LogRecords on a local port using a TCP socket.
 * <p>
 * It publishes LogRecords by sending serialized objects to the clients
 * connected to a server socket opened by this handler.<br>
 * LogRecords are objects. If these objects are send over the network or stored in
 * files it is necessary to transform them into a sequential form (i.e. the
 * LogRecords have to be serialized).
 * 
 *
 */
public final class NetHandler extends Handler
{
    /**
     * Appended to the configured handler name to form the parameter that overrides the port; the
     * match ignores case.
     */
    private static final String PORT_KEY = ".port";

    private static final int DEFAULT_PORT = 50002;

    private LoggingServer loggingServer;

    /**
     * Must be settled before the server socket is bound, which is why the constructor reads the
     * configuration before creating the server.
     */
    private int port = DEFAULT_PORT;

    /**
     * Fixed capacity of both slot arrays; a connection beyond this count is refused by addClient
     * and closed by the accept thread.
     */
    private static final int MAX_CONNECTIONS = 4;

    // the sockets of the connected clients
    private Socket[] clientList = null;
    // the object output streams to send the LogRecords to the clients
    // on the network. In this way the LogRecords are also serialized.
    private ObjectOutputStream[] oosList = null;

    //----------------------------------------------------------------------

    // Objects of this class run on the local system. They are responsible
    // for continuously accepting new clients.
    // The NetHandler starts an instance of this class and then the
    // LogRecords are sent to those clients connected to that instance.
    // The LoggingServer class is a daemon thread.
    //
    private static final class LoggingServer extends Thread
    {
        /**
         * Set by stopServer before the socket is closed, so the accept failure that the close
         * provokes is not reported as an error.
         */
        private boolean isStopped;
        private ServerSocket serverSocket;
        private final NetHandler netHandler;

        LoggingServer(NetHandler handler) throws IOException
        {
            this.netHandler = handler;
            this.isStopped = false;
            // Binding here lets a bind failure reach createLoggingServer as an IOException instead
            // of arising inside the running thread.
            this.serverSocket = new ServerSocket(handler.port);
        }

        public void run()
        {
            Socket client = null;
            ObjectOutputStream oos = null;
            // Each pass blocks in accept until a client arrives or the server socket is closed.
            while (!this.isStopped && !this.isInterrupted())
            {
                try
                {
                    client = this.serverSocket.accept();
                    oos = new ObjectOutputStream(client.getOutputStream());
                    this.netHandler.addClient(client, oos);
                }
                catch (IOException ioe)
                {
                    // An IOException while not stopped ends the loop for good, so after the first
                    // accept or stream-creation failure no further clients are accepted.
                    if (!this.isStopped)
                    {
                        this.netHandler.reportError(
                                "IOException during serverSocket.accept()" +
                                " or ObjectOutputStream creation",
                                ioe, ErrorManager.GENERIC_FAILURE);
                        this.isStopped = true;
                    }
                }
                catch (TooManyListenersException tmle)
                {
                    this.netHandler.reportError(
                            "TooManyListenersException during addClientt()",
                            tmle, ErrorManager.GENERIC_FAILURE);
                    try
                    {
                        // Flushing sends the stream header written when the stream was created,
                        // before the refused client's socket is closed.
                        oos.flush();
                        client.close();
                    }
                    catch (IOException ioe)
                    {
                        this.netHandler.reportError(
                                "IOException during close client",
                                ioe, ErrorManager.GENERIC_FAILURE);
                    }
                }
            }
        }
        
        private void stopServer()
        {
            this.isStopped = true;
            try
            {
                // Closing the socket unblocks a pending accept with an IOException, which the run
                // loop ignores because isStopped is already true.
                this.serverSocket.close();
            }
            catch (IOException ioe)
            {
                this.netHandler.reportError(
                        "IOException during stopServer",
                        ioe, ErrorManager.CLOSE_FAILURE);
            }
        }
    }


    //----------------------------------------------------------------------

    public NetHandler()
    {
        // Index i of clientList and oosList always belongs to the same client; addClient fills
        // both together and removeClient clears both together.
        this.clientList = new Socket[MAX_CONNECTIONS];
        this.oosList = new ObjectOutputStream[MAX_CONNECTIONS];
        this.setErrorManager(new ErrorManager());
        readConfig();
        createLoggingServer();
    }

    private void readConfig()
    {
        Configuration config = LoggingImpl.getConfiguration();
        // Without a configuration or a handler name, the default port stays in effect.
        if (config == null) return;

        String handlerName = config.getParameter("quickstep_logging.handler_key");
        if (handlerName == null) return;

        // check if port is given
        Enumeration propertyKeys = config.getParameterNames();
        extractPortKey(config, handlerName
    
                , propertyKeys);
    }

    /**
     * Scans every parameter name. If several match, e.g. "net.port" and "NET.PORT" for handler
     * name "net", the last one enumerated sets the port.
     */
    void extractPortKey(Configuration config, String handlerName
        , Enumeration propertyKeys)
    {
        String propertyKey = null;
        while (propertyKeys.hasMoreElements())
        {
            propertyKey = (String)propertyKeys.nextElement();
            // check port key
            if (propertyKey.equalsIgnoreCase(handlerName + PORT_KEY))
            {
                this.port = Integer.parseInt(config.getParameter(propertyKey));
            }
        }
    }

    private void createLoggingServer()
    {
        try
        {
            this.loggingServer = new LoggingServer(this);
            this.loggingServer.setName("NetHandler$LoggingServer");
            // As a daemon, the accept thread does not keep the JVM running once only daemon
            // threads remain.
            this.loggingServer.setDaemon(true);
            this.loggingServer.start();
        }
        catch (IOException e)
        {
            this.reportError(
                    "Unable to create a LoggingServer!",
                    e, ErrorManager.OPEN_FAILURE);
        }
    }

    /**
     * Takes the lowest free slot, so slots emptied by removeClient are reused. With all four slots
     * taken it throws and leaves both arrays unchanged.
     */
    private synchronized void addClient(Socket client,
            ObjectOutputStream oos)
        throws TooManyListenersException
    {
        boolean acceptClient = false;
        for (int i = 0; i < MAX_CONNECTIONS; i++)
        {
            if (this.clientList[i] == null)
            {
                this.clientList[i] = client;
                this.oosList[i] = oos;
                acceptClient = true;
                break;
            }
        }

        if (!acceptClient)
        {
            throw new TooManyListenersException();
        }
    }

    /**
     * The finally block empties the slot even when flush or close fails, so a broken client never
     * keeps holding a slot.
     */
    private synchronized void removeClient(int pos)
    {
        if (this.clientList[pos] != null)
        {
            try
            {
                this.oosList[pos].flush();
                this.clientList[pos].close();
            }
            catch (IOException ioe)
            {
                this.reportError(
                        "IOException during removeClient",
                        ioe, ErrorManager.GENERIC_FAILURE);
            }
            finally
            {
                this.oosList[pos] = null;
                this.clientList[pos] = null;
            }
        }
    }

    private synchronized void removeAllClients()
    {
        // Each call is a no-op for an already empty slot, so this can run whatever the current
        // number of clients.
        for (int i = 0; i < MAX_CONNECTIONS; i++) removeClient(i);
    }

    public synchronized void publish(LogRecord logRecord)
    {
        for (int i = 0; i < MAX_CONNECTIONS; i++)
        {
            if (this.oosList[i] != null)
            {
                // reset clears the stream's table of objects already written. Each record is then
                // serialized in full rather than as a back-reference to an earlier object, and the
                // table does not grow with every record sent.
                try {this.oosList[i].writeObject(logRecord); this.oosList[i].reset();}
                       
                catch (InvalidClassException ice)
                {
                    this.reportError(
                    "publish(rec): Something is wrong with a class used by serialization.",
                    ice, ErrorManager.WRITE_FAILURE);
                   	
	                     // Only this slot is emptied, so the loop goes on to deliver the record to
	                     // the remaining clients; the lock already held is reentrant, so the
	                     // nested synchronized call does not block.
	                     removeClient(i);
                }
                catch (NotSerializableException nse)
                {
                    this.reportError(
                   "publish(rec): Some object to be serialized does not implement the java.io.Serializable interface.",
                   nse, ErrorManager.WRITE_FAILURE);
                    removeClient(i);
                }
                catch (IOException ioe)
                {
                    this.reportError(
                       "publish(rec): Any exception thrown by the underlying OutputStream.",
                       ioe, ErrorManager.WRITE_FAILURE);
                       removeClient(i);
                }
         
            }
        }
    }

    /**
     * Streams that fail to flush are reported but keep their slot, unlike in publish.
     */
    public synchronized void flush()
    {
        for (int i = 0; i < MAX_CONNECTIONS; i++)
        {
            if (this.oosList[i] != null)
            {
                try {this.oosList[i].flush();}
                catch (IOException ioe)
                {
                    this.reportError("flush(): An I/O error has occurred.",
                            ioe, ErrorManager.WRITE_FAILURE);
                }
            }
        }
    }


    /**
     * Ends the accept loop first, then flushes every stream, and finally closes each client
     * socket, leaving all slots empty.
     */
    public synchronized void close()
    {
        // the server is missing if it could not be created
        if (this.loggingServer != null)
        {
            this.loggingServer.stopServer();
        }
        flush();
        removeAllClients();
    }


    public String toString()
    {
        return "NetHandler, port=" + this.port;
    }
}
