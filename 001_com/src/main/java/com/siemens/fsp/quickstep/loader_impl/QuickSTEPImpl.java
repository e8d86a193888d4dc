/*
 * Serves as the concrete QuickSTEP back end: its do* hooks hand out the BootManagerImpl singleton,
 * one restart controller and one boot history per instance, and ConfigurationImpl objects. doBoot
 * reads the loader settings, records LOADER_STARTS, registers an optional start list and then
 * starts the boot manager. Triggering a shutdown first writes the reason to a file when the
 * settings allow it. It then passes the restart flag and reason to the boot manager, whose
 * shutdown joinShutdown waits for.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.BootHistory;
import com.siemens.fsp.quickstep.loader.BootManager;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.loader.RestartController;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class QuickSTEPImpl extends QuickSTEP
{
  private final RestartControllerImpl restartController;
  private final QSConfiguration quickstepConfig;
  private final BootHistoryImpl bootHistory;
  /**
   * Logs under the QuickSTEP class name via the static quickStepClass cache below.
   */
  private final Logger log =
      Logging.getLogger(
          (quickStepClass == null ? quickStepClass = loadClass("com.siemens.fsp.quickstep.loader.QuickSTEP") : quickStepClass).getName());
  

  public QuickSTEPImpl()
  {
    log.logp(Level.INFO, getClass().getName(), "new", "QuickSTEP is implemented by " + getClass().getName());
    // Shares the singleton with storeShutdownReason, which fetches it again rather than using this
    // field.
    quickstepConfig = QSConfiguration.getSingelton();
    restartController = new RestartControllerImpl();
    bootHistory = new BootHistoryImpl();
  }  
  
  protected BootManager doGetBootManager()
  {
    return BootManagerImpl.getSingelton();
  }

  protected RestartController doGetRestartController()
  {
    return restartController;
  }

  protected BootHistory doGetBootHistory()
  {
    return bootHistory;
  }

  /**
   * Returns an empty configuration; the caller must call load before reading parameters.
   */
  protected Configuration doCreateConfiguration()
  {
    return new ConfigurationImpl();
  }

  /**
   * Looks up the quicklet's configuration resource name in the boot manager. With no name it
   * returns null; otherwise it returns a freshly loaded ConfigurationImpl, and a load failure
   * reaches the caller as QuickletException.
   */
  protected Configuration doGetConfiguration(final Class quickletHandle)
                                      throws QuickletException
  {
    ConfigurationImpl config = null;
    String configName = BootManagerImpl.getSingelton().getConfigName(quickletHandle);
    
    if(configName != null) {
      config = new ConfigurationImpl();
      try
      {
        config.load(configName);
      }
      catch (QuickletException exc)
      {
        throw exc;
      }
    }

    return config;
  }

  protected void doBoot(final String startListFilename) throws QuickletException
  {
    // init comes first so the settings later used by storeShutdownReason are loaded before
    // startup.
    quickstepConfig.init();
    doGetBootHistory().addState(BootHistory.BootState.LOADER_STARTS);
    
    // Without a start list, startup runs only with whatever was registered on the boot manager
    // beforehand.
    if (startListFilename != null)
    {
      QuickSTEP.getBootManager().registerByFile(startListFilename);
    }
    
    QuickSTEP.getBootManager().startup();
  }

  protected void doTriggerShutdown(final boolean restart)
  {
    // Uses reason 0 when the caller gives none.
    doTriggerShutdown(restart, 0);
  }


  protected void doTriggerShutdown(final boolean restart, final int reason)
  {
    // The reason file is written before the boot manager begins shutting down; a write failure is
    // only logged and does not stop the shutdown.
    storeShutdownReason(reason);
    
    QuickSTEP.getBootManager().triggerShutdown(restart, reason);
  }

  protected void doJoinShutdown() throws InterruptedException
  {
    QuickSTEP.getBootManager().joinShutdown();
  }
  
  protected boolean storeShutdownReason(int reason)
    {
      String methodName = "storeShutdownReason";
      boolean bResult = true;
      QSConfiguration qsConfig = QSConfiguration.getSingelton();
      if (qsConfig.getStoreShutdownReason() == true)
        {
          FileOutputStream fileShutdownReason = null;
          BufferedWriter buffWriter = null;
          String fileName = qsConfig.getShutdownReasonFile();
          // Its result is not checked; a missing directory surfaces as FileNotFoundException from
          // the stream constructor below.
          qsConfig.findOrCreateDir(fileName);
          try {
              fileShutdownReason = new FileOutputStream(fileName);
              buffWriter = new BufferedWriter(new OutputStreamWriter(fileShutdownReason));
              String value = String.valueOf(reason);
              buffWriter.write(value);
              buffWriter.newLine();
              buffWriter.flush();
            } catch (FileNotFoundException exc)
            {
              log.logp(Level.ERROR, getClass().getName(), methodName, "failed to open " + fileName + ": " + exc);
              bResult = false;
            }
          catch (IOException exc)
            {
              log.logp(Level.ERROR, getClass().getName(), methodName, "writing to " + fileName + " failed: " + exc);
              bResult = false;
            }
          finally
            {
              // Closing the writer also closes the stream it wraps; the separate stream close
              // covers the case where the writer was never built.
              if (buffWriter != null)
                {
                  try
                    {
                      buffWriter.close();
                    }
                  catch (IOException exc)
                    {
                      log.logp(Level.ERROR, getClass().getName(), methodName, "failed to close " + buffWriter + ": " + exc);
                      bResult = false;
                    }
                }
              if (fileShutdownReason != null)
                {
                  try
                    {
                      fileShutdownReason.close();
                    }
                  catch (IOException exc)
                    {
                      log.logp(Level.ERROR, getClass().getName(), methodName, "failed to close " + fileShutdownReason + ": " + exc);
                      bResult = false;
                    }
                }
            }
        }
      return bResult;
    }

  static Class quickStepClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the field initializer
   * needs no try block.
   */
  static Class loadClass(final String className )
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
