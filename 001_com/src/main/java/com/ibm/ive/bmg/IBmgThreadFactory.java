package com.ibm.ive.bmg;

/**
 * An <code>IBmgThreadFactory</code> provides the means to inject
 * an implementation of a thread management mechanism into BMG wrt 
 * creating a thread.
 */
public interface IBmgThreadFactory {

  /**
   * Starts a new thread at the specified entry point and provides
   * a name for the new thread.
   * @param threadName the name of the new thread.
   * @param entryPoint the function of the new thread.
   */ 
  public void startThread(final String threadName, final Runnable entryPoint);

}
