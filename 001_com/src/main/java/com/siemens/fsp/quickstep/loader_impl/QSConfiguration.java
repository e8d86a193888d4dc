/*
 * Holds the loader's own settings: start order strictness, memory display, where the shutdown
 * reason and boot counter files live, and whether the shutdown reason is written. Fields start
 * with hard-coded defaults and keep them until init loads QuickSTEPImpl.ini through
 * QuickSTEP.createConfiguration and overrides each key found there. One shared instance comes from
 * getSingelton. QuickSTEPImpl calls init at boot, then later reads the shutdown settings and calls
 * findOrCreateDir before writing the reason file.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;

public class QSConfiguration
  {
    /**
     * Created on the first getSingelton call and reused afterwards, so init's results are seen by
     * every caller.
     */
    private static QSConfiguration qsConfig = null;

    /**
     * Resource name handed to ConfigurationImpl.load, which tries the class loaders before the
     * file system.
     */
    String loaderConfigName = "QuickSTEPImpl.ini";

    /**
     * Defaults stay in force when the ini file is missing or lacks the matching key.
     */
    private String shutdownReasonFile = "/opt/fs20/var/state/shutdown_reason";
    private String shutdownReasonFilePrevious =
        "/opt/fs20/var/state/shutdown_reason_previous";
    private String bootcounterFile =
        "/opt/fs20/var/state/bootcounter";
    private boolean strictStartOrder = false;
    private boolean showMemory = false;
    private boolean storeShutdownReason = true;

    private Logger log = Logging.getLogger((quickStepClass == null ? (quickStepClass = loadClass("com.siemens.fsp.quickstep.loader.QuickSTEP")) : quickStepClass).getName());

    static QSConfiguration getSingelton()
      {
        if (qsConfig == null)
          {
            qsConfig = new QSConfiguration();
          }
        return qsConfig;
      }
    
    private QSConfiguration()
      {
      }

    String getShutdownReasonFile()
      {
        return shutdownReasonFile;
      }

    String getShutdownReasonFilePrevious()
    {
      return shutdownReasonFilePrevious;
    }
    
    String getBootcounterFile()
    {
      return bootcounterFile;
    }
    
    boolean getStrictStartOrder()
      {
        return strictStartOrder;
      }

    boolean getShowMemory()
      {
        return showMemory;
      }

    
    boolean getStoreShutdownReason()
      {
        return storeShutdownReason;
      }
    
    /**
     * Each key is trimmed and replaces its field only when present. If load throws, nothing has
     * been parsed yet, so every field keeps its current value and the failure is logged at INFO.
     */
    void init()
      {
        Configuration config = QuickSTEP.createConfiguration();
        try
          {
            config.load(loaderConfigName);
            
            String valueStr;
            valueStr = config.getParameter("StartOrder");
            if (valueStr != null)
              {
                valueStr = valueStr.trim();
                // Case-sensitive: "strict" gives true, while "Strict" or any other value gives
                // false.
                strictStartOrder = ("strict".equals(valueStr));
              }
            valueStr = config.getParameter("ShowMemory");
            if (valueStr != null)
            {
              valueStr = valueStr.trim();
              // Case-insensitive: "TRUE" enables it, while any other text such as "yes" disables
              // it.
              showMemory = valueStr.equalsIgnoreCase("true");
            }
            
            valueStr = config.getParameter("ShutdownReasonFile");
            if (valueStr != null)
              {
                valueStr = valueStr.trim();
                shutdownReasonFile = valueStr;
              }
            
            valueStr = config.getParameter("ShutdownReasonFilePrevious");
            if (valueStr != null)
            {
              valueStr = valueStr.trim();
              shutdownReasonFilePrevious = valueStr;
            }
            
            valueStr = config.getParameter("BootcounterFile");
            if (valueStr != null)
            {
              valueStr = valueStr.trim();
              bootcounterFile = valueStr;
            }
            
            valueStr = config.getParameter("StoreShutdownReason");
            if (valueStr != null)
            {
              valueStr = valueStr.trim();
              // Same rule as ShowMemory, so a present key with any value other than true turns
              // writing off, unlike the true default.
              storeShutdownReason = valueStr.equalsIgnoreCase("true");
            }
          }
        catch (QuickletException exc)
          {
            log.logp(Level.INFO, getClass().toString(), "init", "QuickSTEP configuration failed! Hard coded default values are assumed." + exc);
          }
      }
    
    /**
     * Prints the current values to standard output; StartOrder appears as true or false, not as
     * strict.
     */
    void display()
      {
        System.out.println("QuickSTEP-Configuration:");
        System.out.println("========================");
        System.out.println("StartOrder=" + getStrictStartOrder());
        System.out.println("ShowMemory=" + getShowMemory());
        System.out.println("ShutdownReasonFile=" + getShutdownReasonFile());
        System.out.println("ShutdownReasonFilePrevious=" + getShutdownReasonFilePrevious());
        System.out.println("BootcounterFile=" + getBootcounterFile());
        System.out.println("StoreShutdownReason=" + getStoreShutdownReason());
        System.out.println();
      }
    
    /**
     * Returns false only when the parent directory is missing and mkdirs cannot create it; a bare
     * file name has no parent and returns true. dir is set to null to mark success, so a non-null
     * dir after the checks means failure.
     */
    boolean findOrCreateDir(String fileName)
      {
        boolean bResult = true;
        File file = new File(fileName);
        File dir = file.getParentFile();
        if (dir != null)
          {
            if (dir.exists())
              {
                dir = null;
              }
            else
              {
                if (dir.mkdirs())
                  {
                    dir = null;
                  }
              }
          }
        if (dir != null)
          {
            bResult = false;
            log.logp(Level.ERROR, getClass().toString(), "findOrCreateDir", "Unable to create directory for " + fileName);
          }
        return bResult;
      }
    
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

    /**
     * Class cache filled on the first logger creation; each class in this package keeps its own
     * copy.
     */
    static Class quickStepClass;
  }
