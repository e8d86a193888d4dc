package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Quicklet;

/**
 * Facade for managing dual write operation support. <br>
 * It extends the QuickSTEP streams capabilities by guaranteeing filesystem alternate writes access to specific files,
 * based on an internal data structure to be sinchronized with the second partition after a write operation has been
 * executed on the active partition. <br>
 * It manages the synchronization warning raised when some sync attempts fails. <br>
 * The synch files are to be added to this quicklet, as quicklet properties, from the application quicklet configuration
 * file. <br>
 * See DualOutputStream and DualSupport which interact with this quicklet.
 */
public abstract class DualWrite implements Quicklet
{
   /**
    * Singleton class variable for the lazy synch strategy: it does nothing, allowing to DualWrite application
    * transparency
    */
   private final static DualWrite DEFAULT_IMPL = new NoDualWriteImpl();

   /**
    * Singleton class variable for the main DualWrite facade quicklet instance
    */
   private static DualWrite dualWriteImpl = DEFAULT_IMPL;

   /**
    * A cached reference to the dualwrite facade quicklet class
    */
   static Class dualWriteClass = null;

   /**
    * Returns the DualWrite interface
    * 
    * @return The DualWrite interface
    */
   public Class getSpecification()
   {
      // Lazily caches the Class object; concurrent first calls may both load it, which is harmless
      // because Class.forName returns the same class each time.
      return (dualWriteClass != null ? dualWriteClass : (dualWriteClass = loadClass("com.siemens.fsp.quickstep.dualwrite.DualWrite")));
   }

   /**
    * Sets the dualwrite support implementation
    * 
    * @param impl
    *           the dualwrite support implementation
    */
   protected static void setFactory(DualWrite impl)
   {
      // Replaces the implementation unconditionally, unlike DualSupport.setInstance; every facade
      // call on any DualWrite object is routed to this instance.
      dualWriteImpl = impl;
   }

   /**
    * Re-sets the dualwrite support implementation to NoDualWriteImpl
    */
   protected static void clearFactory()
   {
      // Restores the placeholder so later facade calls throw IllegalStateException instead of
      // reaching a destroyed implementation.
      dualWriteImpl = DEFAULT_IMPL;
   }

   /**
    * Returns the dualwrite support implementation
    * 
    * @return The dualwrite support implementation
    */
   public static DualWrite getDualWriteSupport()
   {
      // Never null: starts as the NoDualWriteImpl placeholder and clearFactory restores it.
      return dualWriteImpl;
   }

   /**
    * Sets the application board mode in dualwrite
    * 
    * @param mode
    *           the board mode set by the application
    */
   public void setBoardMode(BoardMode mode)
   {
      // Delegates to the static implementation rather than to this, so calling through any
      // DualWrite object, including the placeholder, reaches the active implementation.
      dualWriteImpl.doSetBoardMode(mode);
   }

   /**
    * Registers an application task to be running when the dualwrite state changes
    * 
    * @param taskToRun
    *           the application task
    */
   public void registerStateChangedTask(Task taskToRun)
   {
      dualWriteImpl.doRegisterStateChangedTask(taskToRun);
   }

   /**
    * Unregisters an application task
    * 
    * @param taskToRun
    *           the application task
    */
   public void unregisterStateChangedTask(Task taskToRun)
   {
      dualWriteImpl.doUnregisterStateChangedTask(taskToRun);
   }

   /**
    * Returns the dualwrite current state
    * 
    * @return the dualwrite state
    */
   public DualWriteState getState()
   {
      return dualWriteImpl.doGetState();
   }

   /**
    * Implementation hooks called by the public facade methods; the placeholder implementation
    * throws IllegalStateException from each.
    */
   protected abstract void doSetBoardMode(BoardMode mode);

   protected abstract void doRegisterStateChangedTask(Task taskToRun);

   protected abstract void doUnregisterStateChangedTask(Task taskToRun);

   protected abstract DualWriteState doGetState();

   /**
    * Turns the checked ClassNotFoundException into an Error so it can be used in static field
    * initialisers.
    */
   static Class loadClass(String classname)
   {
      try
      {
         return Class.forName(classname);
      }
      catch (ClassNotFoundException e)
      {
         // Only the message is kept; the original exception is not chained as the cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
