package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * ElementTask base class to perform handling for an aspect of an element type. Note, instances of type ElementTask have
 * to be part of the Classpath of the DataStoreServer implementation.
 */
public abstract class ElementTask extends Task {

  /**
   * Filled lazily on first use through loadClass, and shared across all instances.
   */
  static Class dataStoreClass;

  /**
   * The logger is named after the DataStore class rather than this one, so the messages appear
   * under the data store's logger. If DataStore cannot be found, class initialisation fails with
   * NoClassDefFoundError.
   */
  private static Logger log = Logging.getLogger((dataStoreClass == null ? (dataStoreClass = ElementTask
          .loadClass("com.siemens.fsp.epos.ds.DataStore")) : dataStoreClass).getName());

  static Class elementTaskClass;

  private ElementWatch elementWatch;

  /**
   * Constructor.
   */
  public ElementTask() {
    // Every ElementTask gets its own scheduler scope of type SHORT, named after the ElementTask
    // class.
    super(Kernel.getTaskScheduler().newScope(
            (elementTaskClass == null ? (elementTaskClass = ElementTask
                    .loadClass("com.siemens.fsp.epos.ds.ElementTask")) : elementTaskClass).toString(), TaskType.SHORT));
  }

  /**
   * The first watch set stays attached for good; any later call is only logged as an error and
   * leaves the current watch in place.
   */
  public void setElementWatch(ElementWatch elementWatch) {
    if (this.elementWatch == null)
      this.elementWatch = elementWatch;
    else
      log.logp(Level.ERROR, getClass().getName(), "setElementWatch",
              "ElementTask has already an attached ElementWatch");
  }

  /**
   * Get the ElementWatch that is associated to the ElementTask.
   * 
   * @see com.siemens.fsp.epos.ds.ElementWatch
   * 
   * @return the attached ElementWatch.
   */
  public ElementWatch getElementWatch() {
    return elementWatch;
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so that
   * static initialisers and constructors can call it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfExc) {
      throw new NoClassDefFoundError(cnfExc.getMessage());
    }
  }

}
