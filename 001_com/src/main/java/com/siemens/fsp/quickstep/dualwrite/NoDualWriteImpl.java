package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Empty implementation class for DualWrite facade; it is used when the configuration does not enable DualWrite support
 * but {@link DualWrite} is used. The behavior of this implementation is to raise an exception in any case
 */
final class NoDualWriteImpl extends DualWrite
{

   /**
    * This quicklet does not depend on any other quicklet.
    */
   private static final Class[] DEPENDENCIES = new Class[] { };

   /**
    * Exception message
    */
   private static final String EXC_MESSAGE = "Codec not yet initialised";

   /**
    * Returns this quicklet's dependencies. It returns an empty array because this quicklet does not depend on any other
    * quicklet.
    * 
    * @return this quicklet's dependencies.
    */
   public Class[] dependsOn()
   {
      // Empty array shared by all callers; a caller that writes into it changes the result for
      // everyone.
      return DEPENDENCIES;
   }

   /**
    * Initialises the codec. Always throws an IllegalStateException.
    */
   public void initQuicklet()
   {
      // Every lifecycle and facade method throws, so any use before DualWriteImpl installs itself
      // through setFactory fails fast.
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Starts the codec. Always throws an IllegalStateException.
    */
   public void startQuicklet()
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Stops the codec. Always throws an IllegalStateException.
    */
   public void stopQuicklet()
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Destroys the codec. Always throws an IllegalStateException.
    */
   public void destroyQuicklet()
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Sets the application board mode in dualwrite
    * 
    * @param mode
    *           the board mode set by the application
    */
   protected void doSetBoardMode(BoardMode mode)
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Registers an application task to be running when the dualwrite state changes
    * 
    * @param taskToRun
    *           the application task
    */
   protected void doRegisterStateChangedTask(Task taskToRun)
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Unregisters an application task
    * 
    * @param taskToRun
    *           the application task
    */
   protected void doUnregisterStateChangedTask(Task taskToRun)
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Returns the dualwrite current state
    * 
    * @return the dualwrite state
    */
   protected DualWriteState doGetState()
   {
      throw new IllegalStateException(EXC_MESSAGE);
   }

}
