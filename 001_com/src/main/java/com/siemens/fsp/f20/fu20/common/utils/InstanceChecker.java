package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Single-instance check of the tool: the first instance holds a server socket on the loopback
 * address at the port contributed to the extension point <code>instancePort</code>; a later
 * instance cannot bind it, hands its command line to the first one and is told not to start.
 */
public final class InstanceChecker {

  /**
   * Listener of the data that later instances send to the first one.
   */
  public interface SocketInstanceListener {
    /**
     * Called on the server thread for each received object (the command line arguments as
     * <code>String[]</code>).
     * 
     * @param incommingData
     *          the received object
     */
    void processIncommingData(Object incommingData);
  }

  private static final Log LOGGER = LogFactory.getLog(InstanceChecker.class);

  private static final String EXTENSION_POINT_INSTANCE_PORT = "com.siemens.fsp.f20.fu20.common.instancePort";

  private static final String ATTRIBUTE_PORT = "port";

  /** Only argument arrays are accepted from the socket. */
  private static final ObjectInputFilter ARGUMENTS_FILTER = ObjectInputFilter.Config
      .createFilter("java.lang.String;maxdepth=2;!*");

  /** The checker of this process while it holds the single-tool server, else null. */
  private static InstanceChecker _instance;

  private final ServerSocket _serverSocket;

  private final List<SocketInstanceListener> _listeners = new CopyOnWriteArrayList<SocketInstanceListener>();

  private InstanceChecker(final ServerSocket serverSocket) {
    _serverSocket = serverSocket;
  }

  /**
   * Returns the checker of this process.
   * 
   * @return the checker, or null if this process holds no single-tool server
   */
  public static synchronized InstanceChecker getInstance() {
    return _instance;
  }

  /**
   * Checks whether this is the first running instance of the tool.
   * 
   * @param sendArguments
   *          true to hand the arguments to the running instance when this one is not the first
   * @param arguments
   *          the command line arguments of this instance
   * @param listen
   *          true to keep the server open for later instances (UI mode), false to release it
   * @return true if no other instance runs (or no port is contributed), false otherwise
   */
  public static synchronized boolean isFirstToolInstance(final boolean sendArguments, final String[] arguments,
      final boolean listen) {
    final int port = getInstancePort();
    // With no valid port, every instance counts as the first.
    if (port <= 0) {
      LOGGER.info(".isFirstToolInstance: No instance port contributed, the single instance check is off");
      return true;
    }
    try {
      // Binding the port is the check itself. Loopback only, so only processes on this machine can
      // connect.
      final ServerSocket serverSocket = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
      if (listen) {
        _instance = new InstanceChecker(serverSocket);
        _instance.startServer();
      } else {
        // Without listening, the port is held only for the check and then released.
        serverSocket.close();
      }
      return true;
    } catch (final IOException bindException) {
      // Any failure to bind is taken as another instance running.
      LOGGER.info(".isFirstToolInstance: Port <" + port + "> is in use, another instance is running");
      if (sendArguments) {
        sendArguments(port, arguments);
      }
      return false;
    }
  }

  /**
   * Closes the single-tool server of this process, if any.
   */
  public static synchronized void closeSingleToolServer() {
    if (_instance != null) {
      try {
        // Closing the socket makes the blocked accept throw, which ends the server loop.
        _instance._serverSocket.close();
      } catch (final IOException e) {
        LOGGER.error(".closeSingleToolServer", e);
      }
      _instance = null;
    }
  }

  /**
   * Adds a listener for the data of later instances.
   * 
   * @param listener
   *          the listener
   */
  public void addListener(final SocketInstanceListener listener) {
    // The copy-on-write list lets listeners be added while the server thread iterates over them.
    _listeners.add(listener);
  }

  private void startServer() {
    final Thread thread = new Thread(new Runnable() {

      @Override
      public void run() {
        // Accepts until the socket is closed by closeSingleToolServer.
        while (!_serverSocket.isClosed()) {
          // One object is read per connection, and connections are handled one at a time.
          try (Socket socket = _serverSocket.accept();
              ObjectInputStream in = new ObjectInputStream(socket.getInputStream())) {
            // The filter is set before readObject. Anything but strings and string arrays is
            // rejected, and the rejection surfaces as an IOException.
            in.setObjectInputFilter(ARGUMENTS_FILTER);
            final Object data = in.readObject();
            for (final SocketInstanceListener listener : _listeners) {
              listener.processIncommingData(data);
            }
          } catch (final IOException | ClassNotFoundException e) {
            // After closeSingleToolServer the accept failure is expected and is not logged.
            if (!_serverSocket.isClosed()) {
              LOGGER.error(".startServer: Data of another instance not read", e);
            }
          }
        }
      }
    }, "SingleToolServer");
    // A daemon thread, so the server does not keep the JVM running.
    thread.setDaemon(true);
    thread.start();
  }

  private static void sendArguments(final int port, final String[] arguments) {
    try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream())) {
      // Sends exactly one String[], the form the server's filter accepts.
      out.writeObject(arguments);
    } catch (final IOException e) {
      LOGGER.error(".sendArguments: Arguments not sent to the running instance", e);
    }
  }

  private static int getInstancePort() {
    for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
        EXTENSION_POINT_INSTANCE_PORT)) {
      try {
        // The first contribution that parses wins. A missing or non-numeric attribute throws a
        // RuntimeException, which is logged before the next contribution is tried.
        return Integer.parseInt(element.getAttribute(ATTRIBUTE_PORT).trim());
      } catch (final RuntimeException e) {
        LOGGER.error(".getInstancePort: Invalid port contributed by <" + element.getContributor().getName() + ">", e);
      }
    }
    return -1;
  }
}
