package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.util.Hashtable;

/**
 * Stores iniconf dualwrite data before the low level dualsupport is initialized.<br>
 */
final class DWConfig
{
   /**
    * The dualwrite quicklet logger.
    */
   private final static Logger LOG = Logging.getLogger((DWConfig.dualWriteClass != null ? DWConfig.dualWriteClass : (DWConfig.dualWriteClass = loadClass("com.siemens.fsp.quickstep.dualwrite.DualWrite"))).getName());

   /**
    * Key for mount path parameter in quicklet settings.
    */
   static final String MOUNT_PATH_KEY = "INACTIVE_MOUNT_PATH";

   /**
    * Key for mount script parameter in quicklet settings.
    */
   static final String MOUNT_SCRIPT_KEY = "INACTIVE_MOUNT_SCRIPT";

   /**
    * Key for umount script parameter in quicklet settings.
    */
   static final String UNMOUNT_SCRIPT_KEY = "INACTIVE_UNMOUNT_SCRIPT";

   /**
    * Prefix for synch filelist a parameter in quicklet settings.
    */
   static final String SYNCHFILE_A_KEY = "SYNCHFILE_A";

   /**
    * Prefix for synch filelist b parameter in quicklet settings.
    */
   static final String SYNCHFILE_B_KEY = "SYNCHFILE_B";

   /**
    * Key for block size parameter in quicklet settings.
    */
   static final String BLOCK_SIZE_KEY = "BLOCK_SIZE";

   /**
    * The default mount path, if no settings found.
    */
   private static final String DEFAULT_MOUNT_PATH = "/mnt/inactive";

   /**
    * The default mount script, if no settings found.
    */
   private static final String DEFAULT_MOUNT_SCRIPT = "/usr/sbin/mount_inactive.sh";

   /**
    * The default umount script, if no settings found.
    */
   private static final String DEFAULT_UNMOUNT_SCRIPT = "/usr/sbin/umount_inactive.sh";

   /**
    * The default default unix inactive partition block size, if no settings found.
    */
   private static final int DEFAULT_BLOCK_SIZE = 200000;

   /**
    * The mount path.
    */
   private String mountPath;

   /**
    * The mount script.
    */
   private String mountScript;

   /**
    * The unmount script.
    */
   private String unmountScript;

   /**
    * The unix block size.
    */
   private int blockSize;

   /**
    * The resynch list filenames.
    */
   private Hashtable filesList = new Hashtable();

   /**
    * Creates a {@link DWConfig} object with the default settings.
    */
   DWConfig()
   {
      mountPath = DEFAULT_MOUNT_PATH;
      mountScript = DEFAULT_MOUNT_SCRIPT;
      unmountScript = DEFAULT_UNMOUNT_SCRIPT;
      blockSize = DEFAULT_BLOCK_SIZE;
   }

   /**
    * Sets the mount path.
    * 
    * @param mountPathArg
    *           the mount path.
    */
   public void setMountPath(String mountPathArg)
   {
      if (mountPathArg != null)
      {
         if (mountPathArg.endsWith("/"))
         {
            // Removes only one trailing slash, so "/mnt/x/" becomes "/mnt/x" while "/mnt/x//"
            // keeps one slash.
            mountPath = mountPathArg.substring(0, mountPathArg.length() - 1);
         }
         else
         {
            mountPath = mountPathArg;
         }
      }

      // Checked even when the argument is null, so the current value, normally the default, is
      // still tested for existence.
      if (!(new File(mountPath).exists()))
      {
         LOG.logp(Level.ERROR, getClass().getName(), "setMountPath", "mount path " + mountPath + " does not exist, setting to defaut");
         // The default is not checked for existence, so mountPath may still name a missing
         // directory.
         mountPath = DEFAULT_MOUNT_PATH;
      }
      else if (LOG.isLoggable(Level.TRACE))
      {
         LOG.logp(Level.TRACE, getClass().getName(), "setMountPath", "mount path: " + mountPath);
      }
   }

   /**
    * Sets the mount script.
    * 
    * @param mountFSScriptArg
    *           the mount script.
    */
   public void setMountScript(String mountFSScriptArg)
   {
      if (mountFSScriptArg != null)
      {
         // A missing script is logged and ignored, which keeps the previous value, normally the
         // default.
         if ((new File(mountFSScriptArg)).exists())
         {
            mountScript = mountFSScriptArg;
            if (LOG.isLoggable(Level.TRACE))
            {
               LOG.logp(Level.TRACE, getClass().getName(), "setMountScript", "mount script: " + mountScript);
            }
         }
         else
         {
            LOG.logp(Level.ERROR, getClass().getName(), "setMountScript", "mount script does not exist: " + mountFSScriptArg);
         }
      }
   }

   /**
    * Sets the unmount script.
    * 
    * @param umountFSScriptArg
    *           the unmount script.
    */
   public void setUnmoutScript(String umountFSScriptArg)
   {
      if (umountFSScriptArg != null)
      {
         // A missing script is logged and ignored, which keeps the previous value, normally the
         // default.
         if ((new File(umountFSScriptArg)).exists())
         {
            unmountScript = umountFSScriptArg;
            if (LOG.isLoggable(Level.TRACE))
            {
               LOG.logp(Level.TRACE, getClass().getName(), "setUnmoutScript", "unmoount script: " + unmountScript);
            }
         }
         else
         {
            LOG.logp(Level.ERROR, getClass().getName(), "setUnmountScript", "unmount script does not exist: " + umountFSScriptArg);
         }
      }
   }

   /**
    * Sets the unix block size.
    * 
    * @param blockSizeArg
    *           the unix block size.
    */
   public void setBlockSize(String blockSizeArg)
   {
      if (blockSizeArg != null)
      {
         try
         {
            blockSize = Integer.parseInt(blockSizeArg);
            // Only zero is rejected; a negative value such as "-5" parses and is kept.
            if (blockSize == 0)
            {
               LOG.logp(Level.ERROR, getClass().getName(), "setBlockSize", "invalid block size: " + blockSizeArg);
               blockSize = DEFAULT_BLOCK_SIZE;
            }
         }
         catch (NumberFormatException parsingException)
         {
            LOG.logp(Level.ERROR, getClass().getName(), "setBlockSize", "invalid block size format: " + blockSizeArg);
            // On parse failure the default is restored, not the previous value; for example "abc"
            // gives 200000.
            blockSize = DEFAULT_BLOCK_SIZE;
         }
      }
   }

   /**
    * Adds a couple of resynch filenames to the global resynch filenames list.
    * 
    * @param iniKey
    *           the resynch filenames list file key.
    * @param iniEntry
    *           the resynch filenames list file name.
    */
   public void putIniFile(String iniKey, String iniEntry)
   {
      // A repeated key overwrites the earlier entry; Hashtable rejects a null key or value with
      // NullPointerException.
      filesList.put(iniKey, iniEntry);
   }

   /**
    * Returns the mount path.
    * 
    * @return the mount path.
    */
   public final String getMountPath()
   {
      return mountPath;
   }

   /**
    * Returns the mount script.
    * 
    * @return the mount script.
    */
   public final String getMountScript()
   {
      return mountScript;
   }

   /**
    * Returns the unmount script.
    * 
    * @return the unmount script.
    */
   public final String getUnmountScript()
   {
      return unmountScript;
   }

   /**
    * Returns the unix partition data block size.
    * 
    * @return the unix partition data block size.
    */
   public final int getBlockSize()
   {
      return blockSize;
   }

   /**
    * Retrieves a resynch filenames list filename from its key.
    * 
    * @param key
    *           the file key.
    * @return the resysnch filenames list file name.
    */
   public String getFile(String key)
   {
      // Returns null for a key that was never added.
      return (String) filesList.get(key);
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
