package com.siemens.fsp.quickstep.loader;

/**
 * Interface that aids Quicklets in organizing system startup and shutdown.
 */

public interface BootManager {

  /**
   * Returns the current system state, which is one of the constants defined in this interface.
   * @return the system state
   */
  int getCurrentState();

  // These constants are used as return values of getCurrentState

  int STARTUP_TRIGGERED = 1;

  /**
   * The four states are numbered 1 to 4 in the order startup triggered, startup complete, shutdown
   * triggered, shutdown complete.
   */
  int STARTUP_COMPLETE = 2;

  int SHUTDOWN_TRIGGERED = 3;

  int SHUTDOWN_COMPLETE = 4;

  /**
   * Returns the reason why the previous run of QuickSTEP was stopped.
   * @return the reason why the previous run of QuickSTEP was stopped
   */

  int getPreviousShutdownReason();

  /**
   * Registers the quicklet <code>q</code> under <code>name</code>.
   * @param q Quicklet instance
   * @param name name of quicklet
   */
  void register(Quicklet q, String name);

  /**
   * Registers <code>q</code> as the topmost quicklet.
   * @param q Quicklet instance
   */
  void registerTopmost(Quicklet q);

  /**
   * Starts up the registered quicklets.
   * @throws QuickletException on error
   */
  void startup() throws QuickletException;

  /**
   * Triggers system shutdown.
   * @param restart  <code>true</code> if the unit should be restarted, otherwise shutdown without restart
   * @param reason reason why the system shuts down or restarts. Can be one of the constants defined in the <code>QuickSTEP
   * </code> class
   * or a device-specific restart reason.
   * @see com.siemens.fsp.quickstep.loader.QuickSTEP#triggerShutdown(boolean,int) QuickSTEP.triggerShutdown(restart, reason)
   * @see com.siemens.fsp.quickstep.loader.QuickSTEP#triggerShutdown() QuickSTEP.triggerShutdown()
   * @see com.siemens.fsp.quickstep.loader.QuickSTEP#triggerShutdown(boolean) QuickSTEP.triggerShutdown(restart)
   * @see com.siemens.fsp.quickstep.loader.QuickSTEP#triggerShutdown(int) QuickSTEP.triggerShutdown(reason)
   */
  void triggerShutdown(boolean restart, int reason);

  /**
   * Joins to the shutdown thread.
   * @throws InterruptedException if <code>join()</code> is aborted by a call to <code>interrupt()</code> on the calling thread
   */
  void joinShutdown() throws InterruptedException;

  /**
   * Reads quicklet list and parameters from a file.
   * @param startListFile path to a startlist, e.g. '/etc/startlist.txt'
   * @throws QuickletException on error
   */
  void registerByFile(String startListFile) throws QuickletException;

  /**
   * Sets the runnable which is executed before startup.
   * @param pre the new runnable to be executed before startup
   */
  void installPreHandler(Runnable pre);

  /**
   * Sets the runnable which is executed on shutdown.
   * @param onShutdown runnable to be executed on shutdown
   */
  void installShutdownHandler(Runnable onShutdown);

  /**
   * Removes all registered quicklets.
   */
  void unregisterAll();

}
