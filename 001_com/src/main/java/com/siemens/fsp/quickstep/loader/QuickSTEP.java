package com.siemens.fsp.quickstep.loader;

/**
 * Static facade. The first call installs a single loader instance by reflection, and every static
 * method forwards to its abstract do* counterpart.
 */
public abstract class QuickSTEP {

  /**
   * Returns the <code>BootManager</code> singleton.
   * @return the <code>BootManager</code> singleton
   */
  public static BootManager getBootManager() {
    // Always asks for DEFAULT_LOADER. If boot() installed another loader, setImplementation()
    // prints a warning on each call and keeps the installed one.
    setImplementation(DEFAULT_LOADER);
    return loaderImpl.doGetBootManager();
  }

  protected abstract BootManager doGetBootManager();

  /**
   * Returns the <code>RestartController</code> singleton.
   * @return the <code>RestartController</code> singleton
   */
  public static RestartController getRestartController() {
    setImplementation(DEFAULT_LOADER);
    return loaderImpl.doGetRestartController();
  }

  protected abstract RestartController doGetRestartController();

  /**
   * Returns the <code>BootHistory</code> singleton.
   * @return the <code>BootHistory</code> singleton
   */
  public static BootHistory getBootHistory() {
    setImplementation(DEFAULT_LOADER);
    return loaderImpl.doGetBootHistory();
  }

  protected abstract BootHistory doGetBootHistory();

  /**
   * Creates an empty configuration object, which can be filled with load() or
   * setParameter(). You typically would want to use getConfiguration(),
   * however.
   * @return the new empty configuration
   */
  public static Configuration createConfiguration() {
    setImplementation(DEFAULT_LOADER);
    return loaderImpl.doCreateConfiguration();
  }

  protected abstract Configuration doCreateConfiguration();

  /**
   * Provides access to the configuration object for a quicklet.
   * @param quicklet the quicklet's class
   * @return the configuration of the quicklet
   * @throws QuickletException on error
   */
  public static Configuration getConfiguration(Class quicklet) throws QuickletException {
    setImplementation(DEFAULT_LOADER);
    return loaderImpl.doGetConfiguration(quicklet);
  }

  protected abstract Configuration doGetConfiguration(Class quicklet) throws QuickletException;

  /**
   * Starts up the QuickSTEP loader.
   *@param fileName startlist path/filename
   * @throws QuickletException if there was any error
   */
  public static void boot(String fileName) throws QuickletException {
    // Same class name as DEFAULT_LOADER.
    boot(fileName, "com.siemens.fsp.quickstep.loader_impl.QuickSTEPImpl");
  }

  /**
   * Boots with a special implementation class and a resource to fetch the
   * startlist from.
   * @param fileName names the resource which lists the quicklets to load
   *@param impl
   * names the class which represents the QuickSTEP loader to be installed
   * @throws QuickletException if there was any error
   */
  public static void boot(String fileName, String impl) throws QuickletException {

    // If a different loader is already installed, it is kept and doBoot() runs on it.
    setImplementation(impl);
    loaderImpl.doBoot(fileName);

  }

  protected abstract void doBoot(String fileName) throws QuickletException;

  /**
   * Triggers shutdown of the whole framework with restart.
   */
  public static void triggerShutdown() {
    // Does not install a loader. loaderImpl must already be set by boot() or one of the getters,
    // or this dereferences null. The same holds for the other triggerShutdown variants and
    // joinShutdown().
    loaderImpl.doTriggerShutdown(true);
  }

  /**
   * Triggers shutdown of the whole framework.
   * @param restart  if true, this will try to restart the whole image
   * @see #triggerShutdown()
   */
  public static void triggerShutdown(boolean restart) {
    loaderImpl.doTriggerShutdown(restart);
  }

  /**
   * Triggers shutdown of the whole framework with restart.
   * @param reason the reason for the shutdown
   * @see #triggerShutdown(boolean)
   */
  public static void triggerShutdown(int reason) {
    loaderImpl.doTriggerShutdown(true, reason);
  }

  /**
   * Triggers shutdown of the whole framework.
   * @param restart  if true, this will try to restart the whole image
   * @param reason the reason for the shutdown
   */
  public static void triggerShutdown(boolean restart, int reason) {
    loaderImpl.doTriggerShutdown(restart, reason);
  }

  protected abstract void doTriggerShutdown(boolean restart);

  protected abstract void doTriggerShutdown(boolean restart, int reason);

  /**
   * Waits until the QuickSTEP shutdown has completed.
   * @throws InterruptedException if the call to join() is interrupted by another 
   * thread calling interrupt() on the active thread.
   */
  public static void joinShutdown() throws InterruptedException {
    loaderImpl.doJoinShutdown();
  }

  protected abstract void doJoinShutdown() throws InterruptedException;

  /**
   * Started via the java command. With one or two arguments, it boots and
   * then waits for the shutdown; otherwise it prints the usage.
   * <p>
   * Args:
   * <ol>
   * <li><code>startListFile</code> path/filename to the startlist to be read, f.i. '/etc/startlist.txt'</li>
   * <li>optional class name of a different loader implementation
   * <code>loaderImplName</code></li>
   * </ol>
   * </p>
   * @param args see above
   */
  public static void main(String args[]) {

    try {
      // One argument boots the default loader, two name the loader class, and any other count only
      // prints the usage.
      switch (args.length) {
        case ARG_NUM_1:
          boot(args[0]);
          break;
        case ARG_NUM_2:
          boot(args[0], args[1]);
          break;
        default:
          System.out.println("Usage: java QuickSTEP <startListResource> [<loaderImplName>]");
          break;
      }
    } catch (QuickletException exc) {
      System.err.println("failed to boot: " + exc.toString());
      System.err.println(exc);
    }
    // Keeps main from returning until shutdown has finished, also when boot threw.
    if (args.length != 0) {
      try {
        joinShutdown();
      } catch (InterruptedException exc) {
        System.err.println("InterruptedException while shutting down: " + exc.getMessage());
        // Restores the interrupt status that the caught exception cleared.
        Thread.currentThread().interrupt();
      }
    }
  }

  // QuickSTEP internal

  public static final String DEFAULT_LOADER = "com.siemens.fsp.quickstep.loader_impl.QuickSTEPImpl";

  /**
   * Set once by the first successful setImplementation() and never replaced afterwards.
   */
  private static QuickSTEP loaderImpl = null;

  /**
   * Needs a public no-arg constructor. On failure the error is only printed and loaderImpl stays
   * null, so the next call tries again.
   */
  protected static void setImplementation(String loaderImplName) {
    if (loaderImpl == null) {
      try {
        final Class loaderClass = Class.forName(loaderImplName);
        loaderImpl = (QuickSTEP)(loaderClass.newInstance());
      } catch (ClassNotFoundException exc) {
        System.err.println("cannot find QuickSTEP loader " + loaderImplName); //$NON-NLS-1$
        System.err.println(exc);
      } catch (IllegalAccessException exc) {
        System.err.println("Exception while loading QuickSTEP loader " + loaderImplName); //$NON-NLS-1$
        System.err.println(exc);
      } catch (InstantiationException exc) {
        System.err.println("Exception while creating instance of QuickSTEP loader " + loaderImplName); //$NON-NLS-1$
        System.err.println(exc);
      }
    } else if (!loaderImplName.equals(loaderImpl.getClass().getName())) {
      System.err.println("cannot replace QuickSTEP loader implementation while running"); //$NON-NLS-1$
      System.err.println("Taking again " + loaderImpl.getClass().getName()); //$NON-NLS-1$
      System.err.println("Ignoring " + loaderImplName); //$NON-NLS-1$
    }
  }

  /**
   * Unknown restart reason.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_UNKNOWN_REASON = 0;

  /**
   * Reason that powers the device off or reboots it due to receipt of a reboot command.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_COMMAND = 1;

  /**
   * Reason that powers the device off or reboots it by pressing a restart button.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_RESTART_BUTTON = 2;

  /**
   * Reason that powers the device off or reboots it due to a reconfiguration.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_RECONFIGURATION = 3;

  /**
   * Reason that powers the device off or reboots it due to a firmware update.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_FW_UPDATE = 4;

  /**
   * Reason that powers the device off or reboots it due to a thread supervision timeout.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_THREAD_SUPERVISION = 5;

  /**
   * Reason that powers the device off or reboots it due to an error.
   * @see #triggerShutdown(boolean, int)
   */

  public static final int RESTART_BY_ERROR = 6;

  /**
   * Argument counts accepted by main().
   */
  public static final int ARG_NUM_1 = 1;

  public static final int ARG_NUM_2 = 2;

}
