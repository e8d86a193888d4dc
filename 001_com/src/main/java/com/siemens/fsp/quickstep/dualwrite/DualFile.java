package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class redirects file access of DualModule to
 * DualSupport.
 */
public final class DualFile extends File {

  /**
   * Every DualFile overwrites the one shared static DualSupport reference with the current
   * instance on construction.
   */
  private static final long serialVersionUID = 1L;
  
  private static DualSupport dualSupportImpl;
  private String pathname;
  private String fullFileName;
  private String destName;
  
  private static final Logger LOG =
      Logging.getLogger(DualWrite.class.getName());
  private static final String NOT_IN_SYNCH_LIST = "not in synch list: ";
  private static final String FILE_DELETED = "file deleted: ";

  /**
   * Constructs a DualFile.
   *
   * @param pathname Pathname.
   */
  public DualFile(final String pathname) {
    // The pathname is kept unchanged, because the full name is recomputed from it on each rename
    // or delete.
    super(pathname);
    this.pathname = pathname;
    dualSupportImpl = DualSupport.getDualSupportInstance();

    if (LOG.isLoggable(Level.TRACE)) {
      LOG.logp(Level.TRACE, getClass().getName(),
          "DualFile", "pathname: " + pathname + stackTrace());
    }
  }

  /**
   * Returns a stack trace as a string.
   *
   * @return StackTrace.
   */
  private String stackTrace() {
    // The Throwable is created only to capture the caller's stack for trace logs, so that is where
    // a file was constructed or changed.
    StringWriter sw = new StringWriter();
    (new Throwable("")).printStackTrace(new PrintWriter(sw));
    // adding the stack trace:
    String stackTrace = " " + sw.toString() + " T: " + Thread.currentThread()
        .getName();
    return stackTrace;
  }

  /**
   * Changes the file name.
   * 
   * @param dest File.
   * @return true if successful
   */
  public boolean renameTo(final File dest) {
    String methodName = "renameTo";
    boolean returncode = false;
    // the file may be in another dir, therefore store the full name:
    this.fullFileName = dualSupportImpl.getFullFileName(this.pathname);
    this.destName = dest.getAbsolutePath();

    // 1: synchronized, 2: not synchronized, 3: synchronization in progress
    int flag = dualSupportImpl.getFlag();
    // Any flag other than 1, 2 or 3 is logged as fatal and the rename returns false without
    // touching the file.
    if (flag == DualSupport.SYNCHRONIZED) {
      renameToWriteLog("SYNCHRONIZED: ");
      returncode = renameBoth(dest);
    } else if (flag == DualSupport.NOT_SYNCHRONIZED) {
      renameToWriteLog("NOT_SYNCHRONIZED: ");
      returncode = renameLocal(dest);
    } else if (flag == DualSupport.SYNC_IN_PROGRESS) {
      renameToWriteLog("SYNC_IN_PROGRESS: ");
      returncode = renameSyncInProgress(dest);
    } else {
      this.LOG
          .logp(Level.FATAL, this.getClass().getName(), methodName,
              "unsupported flag");
    }
    return returncode;
  }

  /**
   * Writes to a log, if trace level is turned on.
   *
   * @param flag Flag.
   */
  private void renameToWriteLog(final String flag) {
    String methodName = "renameToWriteLog";
    if (LOG.isLoggable(Level.TRACE)) {
      LOG.logp(Level.TRACE, getClass().getName(), 
          "renameToWriteLog", flag + this.fullFileName + " -> " + this.destName
              + stackTrace());
    }
  }

  /**
   * Changes the name of a local file.
   *
   * @param dest File.
   * @return Change success.
   */
  private boolean renameLocal(final File dest) {
    String methodName = "renameLocal";
    // Only the local file is renamed; the other card is never touched in this mode.
    if (super.renameTo(dest) == false) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, "NOT renamed: " + this.fullFileName
            + " -> " + this.destName);
      }
      return false;
    } else {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, "renamed: " + this.fullFileName
            + " -> " + this.destName);
      }
      // The synch list is updated only on a CPU card, so a later synchronization copies the file
      // under its new name.
      if (dualSupportImpl.isCPUCard()) {
        if (dualSupportImpl.isInSynchList(this.fullFileName)) {
          // the renamed file will also need to be synchronized:
          String fullRenamedName = dualSupportImpl.getFullFileName(dest);
          dualSupportImpl
              .renameInSynchList(this.fullFileName, fullRenamedName);
        } else {
          this.LOG.logp(Level.ERROR, this.getClass()
              .getName(), methodName, "not in synch_list: "
              + this.fullFileName);
        }
      }
      return true;
    }
  }

  /**
   * Changes the name of both, local and remote file.
   *
   * @param dest File.
   * @return Change success.
   */
  private boolean renameBoth(final File dest) {
    String methodName = "renameBoth";
    if (LOG.isLoggable(Level.TRACE)) {
      LOG.logp(Level.TRACE, getClass().getName(), methodName, dest.getName());
    }
    // The local rename comes first, so when it fails the remote copy is never touched and false is
    // returned.
    if (super.renameTo(dest) == false) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, getClass().getName(), methodName,
            "NOT renamed: " + this.fullFileName + " -> " + this.destName);
      }
      return false;
    } else {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, getClass().getName(), methodName,
            "local file renamed: " + this.fullFileName
            + " -> " + this.destName);
      }
      // Only files in the synch list exist on the other card, so only those get a remote rename.
      if (dualSupportImpl.isInSynchList(this.fullFileName)) {
        // the renamed file will also need to be synchronized:
        boolean finishedInTime = false;
        String fullRenamedName = dualSupportImpl.getFullFileName(dest);
        dualSupportImpl
            .renameInSynchList(this.fullFileName, fullRenamedName);
        // rename the file on the other CPU card
        String inactiveOrig = dualSupportImpl.getMountPath() + 
            this.fullFileName;
        String inactiveNew =
            dualSupportImpl.getMountPath() + fullRenamedName;
        DualShareData threadRunResult = DualWriteHelper.
            getInstance().getShareDataInstance(false);
        Thread renameThread =
            DualWriteHelper.getInstance().getFileRenameThread(
                DualChildThread.OP_RENAME_FILE, 
                inactiveOrig, inactiveNew, threadRunResult);
        // timeout of 6000 ms for the remote rename
        finishedInTime =
            dualSupportImpl.runThread(renameThread, 
                DualSupport.FILEOP_WAIT, "renameBoth: " + inactiveOrig);
        // A timeout or a failed remote rename switches the mode to not synchronized (2), so later
        // operations act only locally; the method still returns true because the local rename
        // succeeded.
        if ((finishedInTime == false)
            || (threadRunResult.getResult() == false)) {
          this.LOG.logp(Level.ERROR, this.getClass()
              .getName(), methodName, inactiveOrig
              + " finishedInTime/result: " + finishedInTime + "/"
              + threadRunResult.getResult());
          dualSupportImpl.setInactFileManipError();
          // 2: not synchronized
          dualSupportImpl.setFlag(DualSupport.NOT_SYNCHRONIZED);
        } else {
          if (LOG.isLoggable(Level.DEBUG)) {
            this.LOG.logp(Level.DEBUG, this.getClass()
                .getName(), methodName,
                "remote file renamed: " + inactiveOrig + " -> "
                + inactiveNew);
          }
        }
      } else {
        this.LOG.logp(Level.ERROR, this.getClass()
            .getName(), methodName, "not in synch list: "
            + this.fullFileName);
      }
    }
    return true;
  }

  /**
   * Changes the file name. The state must get obtained from the
   * synchronize lock table and locked.
   *
   *  @param dest  The destination.
   */
  private boolean renameSyncInProgress(final File dest) {
    String methodName = "renameSyncInProgress";
    int filestate;
    // The rename counter is raised on entry and lowered on every return path; any new early return
    // must also lower it.
    dualSupportImpl.increaseRenameCounter();
    boolean isRenamed = true;

    int waittime = 0;
    // filestate 1: the file is locked, wait 2000 ms and retry
    while (
        (filestate = dualSupportImpl.getAndLockFileSynchLockTable(
        this.fullFileName)) == DualSupport.LOCKED_FILE) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            "### LOCKED_FILE, waiting a while... " + this.fullFileName
            + " -> " + dest.getName());
      }
      dualSupportImpl.waitAwhile(DualSupport.DELAY_2s);
      waittime += DualSupport.DELAY_2s;
    }
    if (waittime != 0) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
            "### LOCKED_FILE: " + this.fullFileName + " -> " + dest.getName()
            + ", waittime: " + waittime + "ms, Thread: "
            + Thread.currentThread().getName());
      }
    }
    // filestate 0: the file is not in the synchronization lock table
    if (filestate == DualSupport.NO_FILE) {
      // file in the meantime synchronized
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            "NO_FILE " + this.fullFileName + " -> " + dest.getName());
      }
      isRenamed = renameBoth(dest);
      dualSupportImpl.decreaseRenameCounter();
      return isRenamed;
    }
    if (LOG.isLoggable(Level.TRACE)) {
      this.LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
          "UNLOCKED " + this.fullFileName + " -> " + dest.getName());
    }
    // Otherwise the file was unlocked and is now locked by this call; it is renamed only locally
    // and the lock entry is moved to the new name, or released when the rename fails.
    isRenamed = renameLocal(dest);
    if (isRenamed == true) {
      // new renamed name:
      String fullRenamedName = dualSupportImpl.getFullFileName(dest);
      dualSupportImpl.renameInSynchLockTable(this.fullFileName,
        fullRenamedName);
    } else { // renaming failed -> unlock the file
      dualSupportImpl.unlockFileSynchLockTable(this.fullFileName);
    }
    dualSupportImpl.decreaseRenameCounter();
    return isRenamed;
  }

  /**
   * Deletes a file.
   *
   * @return Delete success.
   */
  public boolean delete() {
    String methodName = "delete";
    boolean returncode = false;
    this.fullFileName = dualSupportImpl.getFullFileName(this.pathname);

    // 1: synchronized, 2: not synchronized, 3: synchronization in progress
    int flag = dualSupportImpl.getFlag();
    // Same dispatch as renameTo: 1 deletes both copies, 2 only the local one, 3 goes through the
    // lock table, and any other flag logs fatal and returns false.
    if (flag == DualSupport.SYNCHRONIZED) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass()
            .getName(), methodName, "SYNCHRONIZED: " + this.fullFileName
            + stackTrace());
      }
      returncode = deleteBoth();
    } else if (flag == DualSupport.NOT_SYNCHRONIZED) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass()
            .getName(), methodName,
            "NOT_SYNCHRONIZED: " + this.fullFileName + stackTrace());
      }
      returncode = deleteLocal();
    } else if (flag == DualSupport.SYNC_IN_PROGRESS) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass()
            .getName(), methodName, "SYNC_IN_PROGRESS: " + this.fullFileName
            + stackTrace());
      }
      returncode = deleteSyncInProgress();
    } else {
      this.LOG.logp(Level.FATAL, this.getClass()
          .getName(), methodName, "unsupported flag");
    }
    return returncode;
  }

  /**
   * Deletes a local file.
   *
   * @return Delete success.
   */
  private boolean deleteLocal() {
    String methodName = "deleteLocal";
    if (LOG.isLoggable(Level.TRACE)) {
      this.LOG.logp(Level.TRACE, this.getClass()
          .getName(), methodName, this.fullFileName);
    }
    if (super.delete() == false) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, "NOT deleted: " + this.fullFileName);
      }
      return false;
    } else {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, FILE_DELETED + this.fullFileName);
      }
      // On a CPU card, the file is taken off the synch list so a later synchronization will not
      // recreate it.
      if (dualSupportImpl.isCPUCard()) {
        if (dualSupportImpl.isInSynchList(this.fullFileName)) {
          // the deleted file does not need to be synchronized, so
          // remove it from the synchronize list
          dualSupportImpl.deleteInSynchList(this.fullFileName);
          if (LOG.isLoggable(Level.TRACE)) {
            this.LOG.logp(Level.TRACE, this.getClass()
                .getName(), methodName, "deleted: "
                + this.fullFileName);
          }
        } else {
          this.LOG.logp(Level.ERROR, this.getClass()
              .getName(), methodName, NOT_IN_SYNCH_LIST + this.fullFileName);
        }
      }
      return true;
    }
  }

  /**
   * Deletes both, local and remote file.
   *
   * @return The result of the local file delete.
   */
  private boolean deleteBoth() {
    String methodName = "deleteBoth";
    if (super.delete() == false) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, "NOT deleted: " + this.fullFileName);
      }
      return false;
    } else {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, FILE_DELETED + this.fullFileName);
      }
      // The entry is removed from the synch list before the remote delete, so it is gone even when
      // the remote delete fails.
      if (dualSupportImpl.isInSynchList(this.fullFileName)) {
        dualSupportImpl.deleteInSynchList(this.fullFileName);
        // but if the file needs to be synchronized, then delete
        // the file of the currently inactive CPU as well
        String inactiveFile =
            dualSupportImpl.getMountPath() + this.fullFileName;
        boolean finishedInTime = false;
        DualShareData threadRunResult = 
            DualWriteHelper.getInstance().getShareDataInstance(false);
        Thread deleteThread = DualWriteHelper.getInstance().
            getFileThread(DualChildThread.OP_DELETE_FILE, 
                inactiveFile, threadRunResult);
        // timeout of 6000 ms for the remote delete
        finishedInTime = dualSupportImpl.runThread(deleteThread,
            DualSupport.FILEOP_WAIT, "deleteBoth: " + this.fullFileName);
        // On a timeout or failure the mode drops to not synchronized (2); the return value still
        // reflects only the local delete.
        if ((finishedInTime == false) 
            || (threadRunResult.getResult() == false)) {
          this.LOG.logp(Level.ERROR, this.getClass()
              .getName(), methodName, this.fullFileName
              + " finishedInTime/result: " + finishedInTime + "/"
              + threadRunResult.getResult());
          dualSupportImpl.setInactFileManipError();
          // then do not continue to synchronize with other CPU board
          // (2: not synchronized):
          dualSupportImpl.setFlag(DualSupport.NOT_SYNCHRONIZED);
        } else {
          if (LOG.isLoggable(Level.TRACE)) {
            this.LOG.logp(Level.TRACE, this.getClass()
                .getName(), methodName, FILE_DELETED + inactiveFile);
          }
        }
      } else {
        this.LOG.logp(Level.ERROR, this.getClass()
            .getName(), methodName, NOT_IN_SYNCH_LIST + super.getName());
      }
    }
    return true;
  }

  /**
   * Deletes a file. The state must get obtained from the
   * synchronize lock table and locked.
   *
   * @return Delete success.
   */
  private boolean deleteSyncInProgress() {
    String methodName = "deleteSyncInProgress";
    int filestate;
    boolean isDeleted = true;
    if (LOG.isLoggable(Level.TRACE)) {
      this.LOG.logp(Level.TRACE, this.getClass()
          .getName(), methodName, "start");
    }
    // The delete counter is raised on entry and lowered before each return below.
    dualSupportImpl.increaseDeleteCounter();

    // get the file status from the synchronization table
    // (1: the file is locked, wait 2000 ms and retry)
    int waittime = 0;
    while ((filestate =
        dualSupportImpl.getAndLockFileSynchLockTable(this.fullFileName)) == 
        DualSupport.LOCKED_FILE) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass()
            .getName(), methodName, "### LOCKED_FILE, waiting a while... "
            + this.fullFileName);
      }
      dualSupportImpl.waitAwhile(DualSupport.DELAY_2s);
      waittime += DualSupport.DELAY_2s;
    }
    if (waittime != 0) {
      if (LOG.isLoggable(Level.DEBUG)) {
        this.LOG.logp(Level.DEBUG, this.getClass()
            .getName(), methodName, "### LOCKED_FILE: " + this.fullFileName
            + ", waittime: " + waittime + "ms, Thread: "
            + Thread.currentThread().getName());
      }
    }
    // filestate 0: the file is not in the synchronization lock table
    if (filestate == DualSupport.NO_FILE) {
      if (LOG.isLoggable(Level.TRACE)) {
        this.LOG.logp(Level.TRACE, this.getClass()
            .getName(), methodName, "NO_FILE, synchronized, delete both");
      }
      isDeleted = deleteBoth();
      dualSupportImpl.decreaseDeleteCounter();
      return isDeleted;
    }
    // else the filestate is UNLOCKED_FILE
    if (LOG.isLoggable(Level.TRACE)) {
      this.LOG.logp(Level.TRACE, this.getClass()
          .getName(), methodName, "UNLOCKED_FILE, delete both");
    }
    // Unlike renameSyncInProgress, an unlocked file here is deleted on both cards; success removes
    // its lock table entry, and failure unlocks it.
    isDeleted = deleteBoth();
    if (isDeleted == true) {
      dualSupportImpl.deleteFromSynchLockTable(this.fullFileName);
    } else { // deleting failed -> unlock the file
      dualSupportImpl.unlockFileSynchLockTable(this.fullFileName);
    }
    dualSupportImpl.decreaseDeleteCounter();
    return isDeleted;
  }

}
