package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.dualwrite.BoardMode;
import com.siemens.fsp.quickstep.dualwrite.DualSupport;
import com.siemens.fsp.quickstep.dualwrite.DualWrite;
import com.siemens.fsp.quickstep.dualwrite.DualWriteHelper;
import com.siemens.fsp.quickstep.dualwrite.DualWriteState;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Facade for managing dual write operation support. <br>
 * It extends the QuickSTEP streams capabilities by guaranteeing filesystem alternate writes access to specific files,
 * based on an internal data structure to be sinchronized with the second partition after a write operation has been
 * executed on the active partition. <br>
 * It manages the into synchronization warning raised when some sync attempts fails.
 */
public final class DualWriteImpl extends DualWrite
{
   /**
    * The bsp is in need of {@link com.siemens.fsp.quickstep.logging.Logging} in initQuicklet.
    */
   private static final Class[] DEPENDENCIES = new Class[] {
         (DualWriteImpl.loggingClass != null ? DualWriteImpl.loggingClass : (DualWriteImpl.loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging")))
   };

   /**
    * The dualwrite quicklet logger.
    */
   private final static Logger LOG = Logging.getLogger((DualWriteImpl.dualWriteClass != null ? DualWriteImpl.dualWriteClass : (DualWriteImpl.dualWriteClass = loadClass("com.siemens.fsp.quickstep.dualwrite.DualWrite"))).getName());

   /**
    * The internal dualwrite states and permanent input/output streams dualwrite support/warning management instance.
    */
   private DualSupport dualSupport = null;
   static Class loggingClass;

   /**
    * Constructs a dualWrite quicklet
    */
   public DualWriteImpl()
   {
      
   }

   /**
    * Returns the classes of the quicklets this quicklet depends on.
    * 
    * @return this quicklet's dependencies.
    */
   public Class[] dependsOn()
   {
      // Declares the logging quicklet as a dependency so it is initialised before initQuicklet
      // uses LOG.
      return DEPENDENCIES;
   }

   /**
    * Initialise the DualWrite component with iniconf parameters
    * 
    * @throws QuickletException
    *            if the dualwrite support initialisation fails.
    */
   public void initQuicklet() throws QuickletException
   {
      // set dual write factory
      setFactory(this);
      
      if (LOG.isLoggable(Level.DEBUG))
         LOG.logp(Level.DEBUG, getClass().getName(), "initQuicklet", "started...");
      
      // get dualwrite quicklet configuration
      DWConfig DWconfiguration = new DWConfig();
      // With no configuration, setIniParams is skipped and DualSupportImpl starts without the
      // values read here.
      Configuration config = QuickSTEP.getConfiguration(dualWriteClass != null ? dualWriteClass : (dualWriteClass = loadClass("com.siemens.fsp.quickstep.dualwrite.DualWrite")));
      if (config != null)
      {
         // Gets DualWrite properties or points to the defaults
         DWconfiguration.setMountPath(config.getParameter(DWConfig.MOUNT_PATH_KEY));
         DWconfiguration.setMountScript(config.getParameter(DWConfig.MOUNT_SCRIPT_KEY));
         DWconfiguration.setUnmoutScript(config.getParameter(DWConfig.UNMOUNT_SCRIPT_KEY));
         DWconfiguration.setBlockSize(config.getParameter(DWConfig.BLOCK_SIZE_KEY));
      
         // get dual write synch files, numbered from 1 until the first missing one
         int index = 1;
         // Synch file keys are read as SYNCHFILE_A1, SYNCHFILE_A2, and so on; the first missing
         // index ends the scan, so with A1 and A3 set only A1 is loaded.
         boolean fileFound = false;
         do
         {
            String suffix = Integer.toString(index);
            String tmpvalue = config.getParameter(DWConfig.SYNCHFILE_A_KEY + suffix);
            fileFound = tmpvalue != null;
            if (tmpvalue != null)
            {
               DWconfiguration.putIniFile(DWConfig.SYNCHFILE_A_KEY + suffix, tmpvalue);
            }

            index++;
         } while (fileFound == true);

         index = 1;
         fileFound = false;
         // Same scan for the B list, which is indexed independently of the A list.
         do
         {
            String suffix = Integer.toString(index);
            String tmpvalue = config.getParameter(DWConfig.SYNCHFILE_B_KEY + suffix);
            fileFound = tmpvalue != null;
            if (tmpvalue != null)
            {
               DWconfiguration.putIniFile(DWConfig.SYNCHFILE_B_KEY + suffix, tmpvalue);
            }
            index++;
         } while (fileFound == true);
      
         // Sets the dualwrite static configuration data in the dual support low level support implementation
         DualSupportImpl.setIniParams(DWconfiguration);
      }
      
      // gets the internal dual write support
      dualSupport = DualSupportImpl.getInstance();
      
      // publishes the singletons
      DualSupport.setInstance(dualSupport);
      // Both singletons are published after setIniParams, so DualSupportImpl is created from the
      // configured values; setInstance keeps any earlier instance.
      DualWriteHelper.setInstance(new DualWriteHelperImpl());
      if (LOG.isLoggable(Level.DEBUG))
         LOG.logp(Level.DEBUG, getClass().getName(), "initQuicklet", "...finished");
   }

   /**
    * Starts the DualWrite component. Does nothing.
    */
   public void startQuicklet()
   {

   }

   /**
    * Stops the DualWrite component. Does nothing.
    */
   public void stopQuicklet() throws QuickletException
   {

   }

   /**
    * Destroys the DualWrite component, by stopping the resynch and resetting the factory
    */
   public void destroyQuicklet()
   {
      // Tries to end resynch thread
      ((DualSupportImpl) dualSupport).stopSynchro();
      // destroy the factory
      clearFactory(); 
   }

   /**
    * Sets the application board mode in dualwrite
    * 
    * @param mode the board mode set by the application
    */
   protected void doSetBoardMode(BoardMode mode)
   {
      dualSupport.setBoardMode(mode);
   }

   /**
    * Registers an application task to be running when the dualwrite state changes
    * 
    * @param taskToRun the application task
    */
   protected void doRegisterStateChangedTask(Task taskToRun)
   {
      dualSupport.registerStateChangedTask(taskToRun);
   }

   /**
    * Unregisters an application task
    * 
    * @param taskToRun the application task
    */
   protected void doUnregisterStateChangedTask(Task taskToRun)
   {
      dualSupport.unregisterStateChangedTask(taskToRun);
   }

   /**
    * Returns the dualwrite current state
    * 
    * @return the dualwrite state
    */
   protected DualWriteState doGetState()
   {
      return dualSupport.getState();
   }

   static Class dualWriteClass;

   static Class loadClass(String classname)
   {
      try
      {
         return Class.forName(classname);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
