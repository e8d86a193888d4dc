package com.siemens.fsp.quickstep.loader;

/**
 * QuickSTEP Quicklets implement this interface.
 */
public interface Quicklet {

  /**
   * Returns the Quicklet specification expressed by a Java interface.
   * @return the Quicklet's specification
   */
  Class getSpecification();

  /**
   * Returns all required Quicklets.
   * @return list of interfaces/classes this quicklet depends on
   */
  Class[] dependsOn();

  /**
   * Initializes the Quicklet after its instantiation.
   * @throws QuickletException on error
   */
  void initQuicklet() throws QuickletException;

  /**
   * Starts operation of the Quicklet.
   * @throws QuickletException on error
   */
  void startQuicklet() throws QuickletException;

  /**
   * Stops operation of the Quicklet.
   * @throws QuickletException on error
   */
  void stopQuicklet() throws QuickletException;

  /**
   * Finalizes operation of the Quicklet.
   * @throws QuickletException on error
   */
  void destroyQuicklet() throws QuickletException;

  /**
   * INOPERATIVE state.
   */
  public static final int INOPERATIVE = 1;

  /**
   * INITIALIZED state. 
   */
  public static final int INITIALIZED = 2;

  /**
   * STARTED state. 
   * This state is for an operational quicklet.
   */
  public static final int STARTED = 3;

  /**
   * STOPPED state. 
   */
  public static final int STOPPED = 4;

}
