package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.kernel.Task;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The dual write support abstract class. Defines value constants and allow to set a singleton implementation. <br>
 * The actual dual write support is implemented by an actual implementation of this class. <br>
 */
public abstract class DualSupport
{
   /**
    * DualWrite: both partitions synchronized
    */
   public static final int SYNCHRONIZED = 1;

   /**
    * DualWrite: both partitions not synchronized
    */
   public static final int NOT_SYNCHRONIZED = 2;

   /**
    * DualWrite: synchronization in progress
    */
   public static final int SYNC_IN_PROGRESS = 3;

   /**
    * DualWrite: no synch file
    */
   public static final int NO_FILE = 0;

   /**
    * DualWrite: locked synch file
    */
   public static final int LOCKED_FILE = 1;

   /**
    * DualWrite: unlocked synch file
    */
   public static final int UNLOCKED_FILE = 2;

   /**
    * Dualwrite: locked file constant, used in synch methods
    */
   public static final boolean LOCKED = true;

   /**
    * Dualwrite: unlocked file constant, used in synch methods
    */
   public static final boolean UNLOCKED = false;

   /**
    * Dualwrite: required wait time for file release (in msecs)
    */
   public static final long UNLOCK_WAIT = 500;

   /**
    * Dualwrite: required wait time to execute a file operation (in msecs)
    */
   public static final long FILEOP_WAIT = 6000;

   /**
    * Dualwrite: a couple of seconds (4) waiting time (in msecs)
    */
   public static final long DELAY_4s = 4000;

   /**
    * Dualwrite: a couple of seconds (10) waiting time (in msecs)
    */
   public static final long DELAY_10s = 10000;

   /**
    * Dualwrite: a couple of seconds (2) waiting time (in msecs)
    */
   public static final long DELAY_2s = 2000;

   /**
    * Dualwrite: Maximum resynch attempt
    */
   public static final int MAX_RESYNCH_RETRY = 10;

   /**
    * Dualwrite: Resync attempt delay (2 min)
    */
   public static final long RESYNCH_DELAY = 120000;

   /**
    * DualWrite: Resynch attempt delay delta (30 sec)
    */
   public static final long RESYNCH_DELAY_DELTA = 30000;

   /**
    * The singleton dual write support instance
    */
   private static DualSupport instance = null;

   /**
    * Sets the singleton dual write support instance
    * 
    * @param instanceArg
    *           a DualSupport instance
    */
   public static void setInstance(DualSupport instanceArg)
   {
      // First call wins: a non-null instance is never replaced, so a later setInstance is silently
      // ignored and there is no way to reset it here.
      if (instance == null)
      {
         // Passing null while still unset leaves the slot empty, so a following call can still
         // install a real instance.
         instance = instanceArg;
      }
   }

   /**
    * returns the dualwrite support implementation
    */
   public static DualSupport getDualSupportInstance()
   {
      // Returns null until setInstance has been called with a non-null value; callers running
      // before the dualwrite quicklet initialises must handle null.
      return instance;
   }

   /**
    * Sets the application board mode in dualwrite
    * 
    * @param mode
    *           the board mode set by the application
    */
   public abstract void setBoardMode(BoardMode mode);

   /**
    * Registers an application task to be running when the dualwrite state changes
    * 
    * @param taskToRun
    *           the application task
    */
   public abstract void registerStateChangedTask(Task taskToRun);

   /**
    * Unregisters an application task
    * 
    * @param taskToRun
    *           the application task
    */
   public abstract void unregisterStateChangedTask(Task taskToRun);

   /**
    * Returns the dualwrite current state
    * 
    * @return the dualwrite state
    */
   public abstract DualWriteState getState();

   /**
    * Check the synch file integrity and fixes it if required, extending the dualwrite implementation specific and
    * internal behaviour
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void checkFile(String synchFile);

   /**
    * Returns the application board mode
    */
   protected abstract BoardMode getCurrentBoardMode();

   /**
    * Returns true is the card (PC instance) is contained in a virtual CPU card
    */
   protected abstract boolean isCPUCard();

   /**
    * Returns the full file name, relative or not, based on its parent (if relative file)
    * 
    * @param file
    *           the file
    * @return the file full name
    */
   protected abstract String getFullFileName(File file);

   /**
    * Returns the full file name, relative or not, based on its parent (if relative file)
    * 
    * @param fileName
    *           the file name
    * @return the file full name
    */
   protected abstract String getFullFileName(String fileName);

   /**
    * Increases the dualwrite application modified file counter
    */
   protected abstract void increaseWriteCounter();

   /**
    * Increases the dualwrite application deleted file counter
    */
   protected abstract void increaseDeleteCounter();

   /**
    * Increases the dualwrite application renamed file counter
    */
   protected abstract void increaseRenameCounter();

   /**
    * Decreases the dualwrite application modified file counter
    */
   protected abstract void decreaseWriteCounter();

   /**
    * Decreases the dualwrite application deleted file counter
    */
   protected abstract void decreaseDeleteCounter();

   /**
    * Decreases the dualwrite application renamed file counter
    */
   protected abstract void decreaseRenameCounter();

   /**
    * Adds a file to the synchronization support internal state data
    * 
    * @param synchFile
    *           a synch file
    * @param isLocked
    *           true if a synch file is locked
    */
   protected abstract void addFileSynchLockTable(String synchFile, boolean isLocked);

   /**
    * Removes a synch file from the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void removeFileSynchLockTable(String synchFile);

   /**
    * Unlocks a file in the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void unlockFileSynchLockTable(String synchFile);

   /**
    * Gets the lock state of a file in the synchronization support internal state data and locks it
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract int getAndLockFileSynchLockTable(String synchFile);

   /**
    * Deletes a file in the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void deleteFromSynchLockTable(String synchFile);

   /**
    * Renames a file in the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void renameInSynchLockTable(String synchFile, String newSynchFile);

   /**
    * Rename a file to be resynchronized in the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void renameInSynchList(String synchFile, String newSynchFile);

   /**
    * Delete a file to be resynchronized from the synchronization support internal state data
    * 
    * @param synchFile
    *           the synch file
    */
   protected abstract void deleteInSynchList(String synchFile);

   /**
    * @return True if a file is to be resynch
    */
   protected abstract boolean isInSynchList(String synchFile);

   /**
    * Returns the number of required partition queue operation to perform the dual write operation on a file
    * 
    * @return the number of required partition queue operation to perform the dual write operation
    */
   protected abstract int getFlag();

   /**
    * Assigns the number of required partition queue operation to perform the dual write operation on a file
    * 
    * @param iflag
    *           the number of required partition queue operation to perform the dual write operation
    */
   protected abstract void setFlag(int iflag);

   /**
    * Gets the summary of the number of modified files being transferred to the inactive partition and the number of
    * deleted and renamed files to be synchronized
    * 
    * @return the summary of the number of modified files being transferred to the inactive partition and the number of
    *         deleted and renamed files to be synchronized
    */
   protected abstract int getCountersSum();

   /**
    * Returns the unix partition data block size
    * 
    * @return the unix partition data block size
    */
   protected abstract int getBlockSize();

   /**
    * Returns the unix dualwrite synch file: either a file current dual write path for modified files or the name of the
    * file containing the list of files to resynch
    * 
    * @return the dualwrite path
    */
   protected abstract String getMountPath();

   /**
    * Returns the dualwrite check file for a file, calculated by changing the original file path with the inactive
    * partition mount path
    * 
    * @return the dualwrite check file
    */
   protected abstract String getInactiveCheckDir();

   /**
    * Returns true if the target directory for a write operation in the inactive partition does not exist and tries to
    * create it
    */
   protected abstract boolean createParentDir(String fullFileName);

   /**
    * Sets the application board mode in dualwrite internal state data
    * 
    * @param workingBoardMode
    *           the board mode set by the application
    */
   protected abstract void setCurrentBoardMode(BoardMode workingBoardMode);

   /**
    * Returns the requested board mode in last write to inactive partition operation in the inactive partition
    * 
    * @return the requested board mode in last write to inactive partition
    */
   protected abstract BoardMode getRequiredBoardMode();

   /**
    * Sets the requested board mode in last write to inactive partition operation in the inactive partition
    * 
    * @param newMode
    *           the board mode
    */
   protected abstract void setRequiredBoardMode(BoardMode newMode);

   /**
    * Sets an error for a failed file operation on inactive partition
    * 
    */
   protected abstract void setInactFileManipError();

   /**
    * Runs a thread for inactive file manipulation as a daemon thread, waiting for his completion and thread exception
    * handling
    * 
    * @param theThread
    *           the thread to execute
    * @param sleepPeriod
    * @param threadName
    *           thread name, for logging purpose
    * @return true if a timeout occurs
    */
   protected abstract boolean runThread(Thread theThread, long sleepPeriod, String threadName);

   /**
    * Masks the given kernel do an action in dual write internal state data, leaving a kernel breathing time
    */
   protected abstract void doAction();

   /**
    * Waits some time in dual write internal state data
    */
   protected abstract void waitAwhile(long threadSleepPeriod);

   /**
    * Sets the input file stream object inside the dualsupport cache of pending write operations to be executed on the
    * inactive partition
    */
   protected abstract void setDualSupportFileOutputStream(FileOutputStream fos);

   /**
    * Registers in the dual write cache of pending write operations to be executed on the inactive partition
    * 
    * @param os
    *           the dualwrite file output stream to be registered
    */
   protected abstract void registerFile(DualOutputStream os);

   /**
    * Unregisters in the dual write cache of pending write operations to be executed on the inactive partition
    * 
    * @param os
    *           the dualwrite file output stream to be unregistered
    */
   protected abstract void unregisterFile(DualOutputStream os);

   /**
    * Check if a dualwrite file stream object is with less than the required dualwrite enqueued partition I/O operations
    * to verify the operation status on the partition being updated
    * 
    * @param fileName
    *           the file to be opened in the inactive partition
    * @param appendMode
    *           true if the inactive partition should append and not overwrite
    * @param dualStream
    *           the dualwrite file stream object
    * @return true if the inactive file stream has been successfully created
    */
   protected abstract boolean createInactiveDoStream(String fileName, boolean appendMode, DualOutputStream dualStream);

   /**
    * Check if a dualwrite file stream object is with only the required dualwrite enqueued partition deletion operation
    * to verify the operation status on the partition being updated
    * 
    * @param middleFileName
    *           the file to be opened in the inactive partition
    * @return true if the inactive file stream has been successfully created
    */
   protected abstract boolean createInactiveDualSupportStream(String middleFileName);

   /**
    * Log in case a you suspect a program stopped closing its open files
    */
   public abstract String logOpenStreams();
}
