package com.siemens.fsp.quickstep.kernel;

/**
 * Kernel factory, stubbing to an exception.
 *
 */
final class NoKernelImpl extends Kernel
{
    /**
     * zero dependencies
     */
    private static final Class[] dependencies = new Class[] {};
    /**
    * The exception thrown when the Kernel is not properly initialized.
     */
   private static final IllegalStateException implNotSetExc = new IllegalStateException("Kernel is called before its implementation is set");

    /**
     * zero dependencies
     *
     * @return List of Quicklets this Quicklet depends on
    */
    public Class[] dependsOn() {
       // Dependencies are the only call that succeeds without a kernel.
       return dependencies;
    }

   public void initQuicklet() {
      // One shared exception instance is thrown every time, so its stack trace shows where the
      // class was loaded, not the failing call.
      throw implNotSetExc;
    }

   public void startQuicklet() {
      throw implNotSetExc;
    }

   public void stopQuicklet() {
      throw implNotSetExc;
    }

   public void destroyQuicklet() {
      throw implNotSetExc;
    }

   protected TaskScheduler doGetTaskScheduler() {
      throw implNotSetExc;
    }

   protected TimeService doGetTimeService() {
      throw implNotSetExc;
    }

   protected ThreadManager doGetThreadManager() {
      throw implNotSetExc;
    }

   protected ThreadSupervision doGetThreadSupervision() {
      throw implNotSetExc;
    }
}
