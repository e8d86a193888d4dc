/*
 * Carries out a single file-system operation on its own thread. Each constructor stores one
 * operation code and its arguments, and flags the input as wrong when the code does not match that
 * constructor or a required stream is null. run() then rejects flagged input, checks that the
 * inactive check directory exists, and dispatches on the code to one worker method. Most workers
 * report success only by calling setResult(true) on the shared DualShareData after confirming the
 * thread was not interrupted. Failures are logged and leave the result as the caller set it. The
 * close-all worker instead works under a caller-supplied lock over a table of open
 * DualOutputStream objects.
 */
package com.siemens.fsp.quickstep.dualwrite_impl;

import com.siemens.fsp.quickstep.dualwrite.DualChildThread;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.dualwrite.DualShareData;
import com.siemens.fsp.quickstep.dualwrite.DualSupport;
import com.siemens.fsp.quickstep.dualwrite.DualWrite;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

final public class DualChildThreadImpl extends Thread
{
    /**
     * Path the operation acts on; for close-all it is a fixed label that only appears in log
     * messages.
     */
    private String fileName = null;
    /**
     * Target path, set only by the rename constructor.
     */
    private String newFileName = null;
    private FileOutputStream fileOutputStream = null;
    private DualOutputStream dualOstream = null;
    private DualSupport dualSupportImpl = null;
    /**
     * Source bytes for OP_FOS_WRITE, written from offset for count bytes; oneByte serves
     * OP_FOS_WRITE_BYTE instead.
     */
    private byte[] buffer = null;
    private int  oneByte;
    private int  offset;
    private int  count;
    /**
     * Passed straight to the FileOutputStream constructor: true appends to an existing file, false
     * truncates it.
     */
    private boolean appendMode;
    /**
     * Shared object through which success is reported; the close-all constructor leaves it null
     * and closeAllFS never touches it.
     */
    private DualShareData result;

    /**
     * Obtained under the DualWrite class name, so this class logs through that logger rather than
     * one of its own.
     */
    private static final Logger LOG = Logging.getLogger(DualWrite.class.getName());
    /**
     * Every constructor overwrites this default; run() still rejects OP_NONE so an unset code
     * never reaches the dispatch.
     */
    private DualChildThread operation = DualChildThread.OP_NONE;

    /**
     * Set by a constructor when its checks fail; run() then logs wrongInputInfo and performs
     * nothing.
     */
    private boolean wrongInput = false;
    /**
     * The null-stream checks append to this text, so it can read "No additional info, filestream
     * is null" when only the stream was missing.
     */
    private String wrongInputInfo = "No additional info";

    /**
     * Static count shared by all objects of this class: raised in each constructor, lowered in
     * finalize, and read only for a trace message.
     */
    private static int instances = 0;

    /**
     * Monitor held for the whole close-all pass and waited on inside it.
     */
    private Object lock = null;
    /**
     * Its values are cast to DualOutputStream, so every entry must be one.
     */
    private Hashtable openedFiles = null;

    /**
     * checkIDfile treats any entry in the ID file's directory whose name starts with this prefix
     * as an ID file.
     */
    private static final String DWID_PREFIX = "DWID_";

    private static final String DIRECTORY                 = "directory: ";
    private static final String CREATING_FILE_OBJECT      = "creating File object: ";
    private static final String CANNOT_DELETE             = "cannot delete: ";
    private static final String OP                        = " OP: ";
    private static final String IO_EXCEPTION              = "****** IO exception: ";
    private static final String FINISHED_OK               = "****** finished OK: ";
    private static final String MSG_FINISHED_INTERRUPTED  = "****** finished, INTERRUPTED: ";

    private static final String BAD_OPERATION_CODE = "Bad operation code";

    /**
     * Builds an OP_FOS_CREATE task; any other code flags wrong input, but all fields are still
     * stored so run() can name them in its error log.
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, DualOutputStream dualOstream,
    							boolean appendMode, DualShareData result)
    {
        if (operation != DualChildThread.OP_FOS_CREATE)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.dualOstream = dualOstream;
        this.appendMode = appendMode;
        this.result = result;
        instances++;
    }

    /**
     * Builds an OP_FOS_CREATE_DUALSUPPORT task; the worker casts dualSupportImpl to
     * DualSupportImpl, so it must be of that class.
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, DualSupport dualSupportImpl, DualShareData result)
    {
        if (operation != DualChildThread.OP_FOS_CREATE_DUALSUPPORT)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.dualSupportImpl = dualSupportImpl;
        this.result = result;
        instances++;
    }

    /**
     * Builds an OP_FOS_WRITE task. The two checks accumulate: a wrong code with a null stream
     * yields "Bad operation code, filestream is null".
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, 
    					FileOutputStream fileOutputStream, byte[] buffer, int offset, int count, DualShareData result)
    {
        if (operation != DualChildThread.OP_FOS_WRITE)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }
        
        if (fileOutputStream == null)
        {
            wrongInput = true;
            wrongInputInfo = wrongInputInfo + ", filestream is null";
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.fileOutputStream = fileOutputStream;
        this.buffer    = buffer;
        this.offset    = offset;
        this.count     = count;
        this.result = result;
        instances++;
    }

    /**
     * Builds an OP_FOS_WRITE_BYTE task; FileOutputStream.write(int) writes only the low eight bits
     * of oneByte.
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, 
    					FileOutputStream fileOutputStream, int oneByte, DualShareData result)
    {
        if (operation != DualChildThread.OP_FOS_WRITE_BYTE)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }
        
        if (fileOutputStream == null)
        {
            wrongInput = true;
            wrongInputInfo = wrongInputInfo + ", filestream is null";
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.fileOutputStream = fileOutputStream;
        this.oneByte = oneByte;
        this.result = result;
        instances++;
    }

   /**
    * Builds an OP_FOS_CLOSE task for the given stream.
    */
   public DualChildThreadImpl(DualChildThread operation, String fileName, 
   					FileOutputStream fileOutputStream, DualShareData result)
    {
        if (operation != DualChildThread.OP_FOS_CLOSE)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.fileOutputStream = fileOutputStream;
        this.result = result;
        instances++;
    }

   /**
    * Builds the close-all task; it takes no path and no result object, since closeAllFS reports
    * nothing through DualShareData.
    */
   public DualChildThreadImpl(DualChildThread operation,
							  Object lock, Hashtable openedFiles)
    {
        if (operation != DualChildThread.OP_FOS_CLOSE_All)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = "CloseAllthreads";
        this.lock = lock;
        this.openedFiles = openedFiles;
        instances++;
    }

    /**
     * Shared by the four operations that need only a path: OP_MKDIR, OP_DELETE_FILE,
     * OP_CLEANUP_DIR and OP_SYNCHFILE_ID_EXIST.
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, DualShareData result)
    {
        if (operation != DualChildThread.OP_MKDIR &&
            operation != DualChildThread.OP_DELETE_FILE &&
            operation != DualChildThread.OP_CLEANUP_DIR &&
            operation != DualChildThread.OP_SYNCHFILE_ID_EXIST )
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.result = result;
        instances++;
    }

    /**
     * Builds an OP_RENAME_FILE task moving fileName to newFileName.
     */
    public DualChildThreadImpl(DualChildThread operation, String fileName, String newFileName,DualShareData result)
    {
        if (operation != DualChildThread.OP_RENAME_FILE)
        {
            wrongInput = true;
            wrongInputInfo = BAD_OPERATION_CODE;
        }

        this.operation = operation;
        this.fileName  = fileName;
        this.newFileName = newFileName;
        this.result = result;
        instances++;
    }

    /**
     * Lowers the shared count when the object is garbage collected, so the count tracks
     * uncollected objects, not running threads.
     */
    protected void finalize() throws Throwable
    {
        instances--;
        super.finalize();
    }

    /**
     * Opens fileName honouring appendMode and hands the stream to dualOstream. A
     * FileNotFoundException, for example a missing parent directory, is logged and the result
     * stays unset.
     */
    void createFileOutputStream()
    {
        final String methodName = "createFileOutputStream";

        if (LOG.isLoggable(Level.TRACE))
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                     "FOS Creating,  fileName: " + fileName + " appendMode: " + appendMode);
        }

        FileOutputStream fos = null;

        try 
        {
            fos = new FileOutputStream(fileName, appendMode);
        } 
        catch (FileNotFoundException ex) 
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
            		"****** FileNotFoundException exception: " + fileName + OP + operation.toString(), ex);
            return;
        }

        // Interruption is only checked after the open returns. An interrupted task does not hand
        // the stream over and never sets the result, so a caller reading the result sees failure.
        if (this.isInterrupted())
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
            		MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else
        {
        	dualOstream.setDualFileOutputStream(fos);
        	result.setResult(true);
            if (LOG.isLoggable(Level.TRACE))
            {
            	LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            			FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Works like createFileOutputStream, but the single-argument constructor always truncates, and
     * the stream goes to DualSupportImpl through a cast.
     */
    void createDualSupportFileOutputStream() 
    {
        final String methodName = "createDualSupportFileOutputStream";

        if (LOG.isLoggable(Level.TRACE))
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                     "FOS DS Creating, fileName: " + fileName);
        }

        FileOutputStream fos = null;

        try 
        {
            fos = new FileOutputStream(fileName);
        } 
        catch (FileNotFoundException ex) 
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     "****** FileNotFoundException exception: " + fileName + OP + operation.toString(), ex);
            return;
        }

        if (this.isInterrupted())
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                             MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else
        {
            ((DualSupportImpl)dualSupportImpl).setDualSupportFileOutputStream(fos);
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE))
            {
                LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                         FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Writes count bytes of buffer starting at offset. An IOException is logged and returns before
     * the interrupt check, leaving the result unset.
     */
    void writeBuffer() 
    {
        final String methodName = "writeBuffer";

        try 
        {
            fileOutputStream.write(buffer, offset, count);
        } 
        catch (IOException ex)
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     IO_EXCEPTION + fileName + OP + operation.toString(), ex);
            return;
        }

        // A write that completed but raced with an interrupt is still reported as not successful.
        if (this.isInterrupted()) 
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
            		MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else 
        {
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE))
            {
            	LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            			FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Closes the given stream. As with the writers, success needs both a clean close and no
     * pending interrupt.
     */
    void closeStream() 
    {
        final String methodName = "closeStream";

        try 
        {
            fileOutputStream.close();
        } 
        catch (IOException ex)
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     IO_EXCEPTION + fileName + OP + operation.toString(), ex);
            return;
        }

        if (this.isInterrupted())
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
            		MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else
        {
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE))
            {
            	LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            			FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Holding lock, asks every open DualOutputStream for closeInactiveNonBlock() and collects the
     * threads it returns. It then waits up to 1500 ms on lock, interrupts every collected thread,
     * and finally drops each stream's inactive reference. Because the monitor is held throughout
     * except during the wait, no other code synchronized on lock can run between the collecting
     * and the clean-up, apart from that wait.
     */
    void closeAllFS()
    {
        final ArrayList closeThreadList = new ArrayList();

        Thread closeThread = null;

        boolean gotInterrupt = false;

        DualOutputStream dualStream = null;

        synchronized (lock) 
        {
            Enumeration keys = openedFiles.keys();
            while (keys.hasMoreElements()) 
            {
                dualStream = (DualOutputStream)openedFiles.get(keys.nextElement());
                // A null return means that stream started no close thread, so there is nothing to
                // wait for or interrupt.
                closeThread = dualStream.closeInactiveNonBlock();
                if (closeThread != null) 
                {
                    closeThreadList.add(closeThread);
                }
            }
            
            try 
            {
                // wait releases the monitor and returns on a notify on lock, on timeout, or on
                // interrupt. The 1500 ms cap bounds how long the close threads get before being
                // interrupted.
                lock.wait(1500L);
            } 
            catch (InterruptedException ex) 
            {
                // Catching InterruptedException clears the thread's interrupt flag; it is
                // remembered here and restored at the end.
                gotInterrupt = true;
            }

            for (int i = 0; i < closeThreadList.size(); i++) 
            {
                closeThread = (Thread)closeThreadList.get(i);

                // A thread still alive after the wait gets a warning. Interrupt is called on every
                // collected thread regardless, which has no effect on one that already finished.
                if (closeThread.isAlive()) 
                {
                    LOG.logp(Level.WARN, this.getClass().getName(), "closeAllFS",
                             " close thread still alive, interrupting thread: " + closeThread
                             .
                             getName());
                }
                closeThread.interrupt();
            }
            // The first enumeration is exhausted, so a fresh one is taken. This also covers
            // entries that other code changed while the wait had released the monitor.
            keys = openedFiles.keys();
            while (keys.hasMoreElements())
            {
                ((DualOutputStream)openedFiles.get(keys.nextElement()))
                        .removeInactiveReference();
            }

        }

        // Restores the interrupt flag cleared by the caught exception. This happens only after
        // leaving the synchronized block, so the lock is not held when it is raised.
        if (gotInterrupt) 
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Writes the single byte. Success and failure follow the same pattern as writeBuffer.
     */
    void writeByte() 
    {
        final String methodName = "writeByte";

        try 
        {
            fileOutputStream.write(oneByte);
        } 
        catch (IOException ex)
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     IO_EXCEPTION + fileName + OP + operation.toString(), ex);
            return;
        }

        if (this.isInterrupted())
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
            		MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else
        {
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE))
            {
            	LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
            			FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Makes sure the parent directory of fileName exists, creating missing ancestors with mkdirs;
     * an already existing directory counts as success. For "/a/b/c.dat" it checks "/a/b". A bare
     * name such as "c.dat" has no parent, so it is logged as an error and the result stays unset.
     */
    void createDirectory() 
    {
        final String methodName = "createDirectory";

        if (LOG.isLoggable(Level.TRACE))
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                     "checking dir for: " + fileName);
        }

        File dir = new File(fileName).getParentFile();
        if (dir != null)
        {
            if (!dir.exists()) 
            {
                if (!dir.mkdirs()) 
                {
                    LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                             "cannot create dir for: " + fileName);
                    return;
                }
            }
            if (LOG.isLoggable(Level.TRACE))
            {
                LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                         "dir exists or created for: " + fileName);
            }
            
            if (this.isInterrupted())
            {
                LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                         MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
            }
            else 
            {
                result.setResult(true);
                if (LOG.isLoggable(Level.TRACE)) 
                {
                    LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                             FINISHED_OK + fileName + OP + operation.toString());
                }
            }
        }
        else
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     "dir has no parent: " + fileName);
        }
    }

    /**
     * A file that does not exist counts as deleted. Only a failed delete of an existing file logs
     * an error and leaves the result unset.
     */
    void deleteFile() 
    {
        final String methodName = "deleteFile";

        if (LOG.isLoggable(Level.TRACE)) 
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                     CREATING_FILE_OBJECT + fileName);
        }

        File inactiveFile = new File(fileName);
        if (inactiveFile.exists()) 
        {
            if (!inactiveFile.delete())
            {
                LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                         CANNOT_DELETE + fileName);
                return;
            }
        }
        if (this.isInterrupted()) 
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                             MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        }
        else
        {
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE)) 
            {
                LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                         FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * Fails in order when the source is missing, then when File.renameTo returns false. If the
     * rename succeeds but the thread was interrupted, the file has moved yet the result stays
     * unset.
     */
    void renameFile() 
    {
        final String methodName = "renameFile";

        File inactiveOrig = new File(fileName);
        File inactiveNew = new File(newFileName);

        if (!inactiveOrig.exists()) 
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     "file for rename: " + fileName + " does not exist!");
        } 
        else if (!inactiveOrig.renameTo(inactiveNew)) 
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                     "cannot rename: " + fileName + " -> " + newFileName);
        } 
        else if (this.isInterrupted()) 
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                             MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
        } 
        else 
        {
            result.setResult(true);
            if (LOG.isLoggable(Level.TRACE)) 
            {
                LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                         FINISHED_OK + fileName + OP + operation.toString());
            }
        }
    }

    /**
     * If the directory is missing it is created and success is reported at once, with no interrupt
     * check. If it exists, its direct entries are deleted.
     */
    void cleanupDirectory() 
    {
        final String methodName = "cleanupDirectory";

        if (LOG.isLoggable(Level.TRACE)) 
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                     CREATING_FILE_OBJECT + fileName);
        }

        File inactiveDir = new File(fileName);

        if (!inactiveDir.exists()) 
        {
            if (LOG.isLoggable(Level.TRACE)) 
			{
				LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
				        DIRECTORY + fileName + " does not exist, creating...");
			}

            if (!inactiveDir.mkdirs()) 
            {
                LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                        "cannot create directory: " + fileName);
                return;

            } 
            else 
            {
                result.setResult(true);
            }
        } 
        else 
        {

            // listFiles returns null when the path is not a directory or cannot be read; that case
            // is logged and the result stays unset.
            File[] filesToDelete = inactiveDir.listFiles();

            if (filesToDelete == null) 
            {
                LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                        DIRECTORY + fileName + " is not a directory");
            } 
            else 
            {
                deleteAllFilesInDirectory(filesToDelete);
            }
        }

    }

	/**
	 * Deletes the listed entries in order and stops at the first failed delete without setting the
	 * result. File.delete cannot remove a non-empty subdirectory, so one such entry makes the
	 * whole cleanup fail. Success requires that every entry was deleted and that no interrupt
	 * came.
	 */
	private void deleteAllFilesInDirectory(File[] filesToDelete) 
	{
        final String methodName = "deleteAllFilesInDirectory";

		// The interrupt is tested before each entry. If it arrives after 2 of 5 entries, the loop
		// exits, the interrupted branch below logs it, and the remaining 3 entries stay. An empty
		// directory skips the loop and succeeds.
		for (int i = 0; i < filesToDelete.length && !this.isInterrupted(); i++) 
		{
		    if (LOG.isLoggable(Level.TRACE)) 
		    {
		        LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
		                 "deleting: " + filesToDelete[i]);
		    }

		    if (!filesToDelete[i].delete()) 
		    {
		        LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
		                 "cannot delete: " + filesToDelete[i]);
		        return;
		    }
		    if (LOG.isLoggable(Level.TRACE))
		    {
		        LOG.logp(Level.TRACE, this.getClass().getName(), methodName, "deleted: " +filesToDelete[i]);
		    }
		}
		if (this.isInterrupted())
		{
		    LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
		            MSG_FINISHED_INTERRUPTED + fileName + OP + operation.toString());
		}
		else 
		{
		    result.setResult(true);
		    if (LOG.isLoggable(Level.TRACE)) 
		    {
		        LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
		                FINISHED_OK + fileName + OP + operation.toString());
		    }
		}
	}

    /**
     * Scans the parent directory of fileName for names starting with DWID_. The one whose name
     * equals fileName's own name sets the result true; every other such file is deleted. For
     * "/d/DWID_7" with DWID_3, DWID_7 and data.bin present, DWID_3 is deleted, DWID_7 sets the
     * result, and data.bin is untouched. The result therefore means "this ID file exists". A
     * missing or unreadable directory leaves it unset.
     */
    void checkIDfile() 
    {
        final String methodName = "checkIDfile";

        if (LOG.isLoggable(Level.TRACE)) 
		{
			LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
			        CREATING_FILE_OBJECT + fileName);
		}

        File synchIDfile = new File(fileName);

        File[] filesList;
        File parentDir = synchIDfile.getParentFile();
        if (parentDir == null) 
        {
            LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                    "parent dir does not exist for: " + fileName);
        } 
        else 
        {
            filesList = parentDir.listFiles();

            if (filesList == null) 
            {
                if (LOG.isLoggable(Level.DEBUG)) 
				{
					LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
					        DIRECTORY + fileName + " is not a directory");
				}
            } 
            else 
            {

                // The interrupt is checked between entries. If the matching file was already seen,
                // the result stays true even when the loop then stops early.
                for (int i = 0; i < filesList.length && !this.isInterrupted(); i++) 
                {
                    cleanupDWIDinDirectory(synchIDfile, filesList, i);
                }
            }
        }

        // Unlike the other workers, this final check only logs; the result was already decided
        // inside the scan.
        if (this.isInterrupted())
        {
            LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                    "****** run finished, INTERRUPTED: " + fileName + OP + operation.toString());
        }
        else if (LOG.isLoggable(Level.TRACE)) 
        {
            LOG.logp(Level.TRACE, this.getClass().getName(),
                    methodName, "****** run finished OK: " + fileName + OP + operation.toString());
        }
    }

    private void cleanupDWIDinDirectory(File synchIDfile, File[] filesList, int i) 
    {
        final String methodName = "cleanupDWIDinDirectory";

        if (filesList[i].getName().startsWith(DWID_PREFIX)) 
        {
            // compareTo returning zero means an exact, case-sensitive name match.
            if (filesList[i].getName().compareTo(synchIDfile.getName()) == 0) 
            {
                result.setResult(true);
                if (LOG.isLoggable(Level.TRACE)) 
                {
                    LOG.logp(Level.TRACE, this.getClass().getName(), methodName,
                            "ID file found: " + filesList[i]);
                }
            } 
            else if (!filesList[i].delete()) 
            {
                LOG.logp(Level.ERROR, this.getClass().getName(), methodName,
                        CANNOT_DELETE + filesList[i]);
            }
            else if (LOG.isLoggable(Level.DEBUG))
            {
                LOG.logp(Level.DEBUG, this.getClass().getName(), methodName,
                        "deleted: " + filesList[i]);
            }	
        }
    }
    
    /**
     * For every operation except the two close operations, requires that the inactive check
     * directory reported by the DualSupportImpl singleton exists. If it is missing, this logs and
     * returns false, and run() stops before any file work, so the result stays unset.
     */
    boolean isMounted()
    {
        boolean ret = true;
        if ( (operation != DualChildThread.OP_FOS_CLOSE ) && ( operation != DualChildThread.OP_FOS_CLOSE_All) )
        {
        	File checkDir = new File( ((DualSupportImpl)DualSupportImpl.getInstance()).getInactiveCheckDir() );
        	if (!checkDir.exists())
        	{
                LOG.logp(Level.ERROR, this.getClass().getName(), "isMounted", "Inactive is not mounted: " + fileName + OP + operation.toString());
                ret = false;
        	}
        }
        return ret;
    }

    /**
     * The order matters: input validation first, so flagged tasks never touch the file system;
     * then the mount check; then a single dispatch on operation.toInt(). Each task object performs
     * exactly one operation per run.
     */
    public void run()
    {
        if (wrongInput || operation == DualChildThread.OP_NONE) 
        {
            LOG.logp(Level.ERROR,  this.getClass().getName(), "run", "Wrong input!!!" + fileName + OP + operation + "Info: " + wrongInputInfo);
            return;
        }

        if (LOG.isLoggable(Level.TRACE))
        {
            LOG.logp(Level.TRACE, this.getClass().getName(), "run", "Starting: " + fileName + OP + operation.toString() + " instances: " + instances + " T: " + Thread.currentThread().getName() );
        }

        if (!isMounted())
		{
        	return;
		}

        switch (operation.toInt())
        {
           case DualChildThread._OP_FOS_CREATE:
               createFileOutputStream();
           break;

           case DualChildThread._OP_FOS_WRITE:
               writeBuffer();
           break;

           case DualChildThread._OP_FOS_CLOSE:
               closeStream();
           break;

           case DualChildThread._OP_FOS_WRITE_BYTE:
               writeByte();
           break;

           case DualChildThread._OP_FOS_CREATE_DUALSUPPORT:
               createDualSupportFileOutputStream();
           break;

           case DualChildThread._OP_FOS_CLOSE_All:
              closeAllFS();
           break;

           case DualChildThread._OP_MKDIR:
               createDirectory();
           break;

           case DualChildThread._OP_DELETE_FILE:
               deleteFile();
           break;

           case DualChildThread._OP_RENAME_FILE:
               renameFile();
           break;

           case DualChildThread._OP_CLEANUP_DIR:
               cleanupDirectory();
           break;

           case DualChildThread._OP_SYNCHFILE_ID_EXIST:
               checkIDfile();
           break;

           // Reached only by a code that passed its constructor check but has no case here;
           // OP_NONE is already rejected above.
           default:
              LOG.logp(Level.ERROR, this.getClass().getName(), "run", "****** bad operation command: "+ operation + " " +fileName);
           break;
        }
    }
}
