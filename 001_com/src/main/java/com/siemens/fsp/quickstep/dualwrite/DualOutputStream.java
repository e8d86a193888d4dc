/*
 * Mirrors each byte written to a local file into a second, inactive copy under a mount path,
 * driven by a sync flag held by dualSupport. The constructors open the local file and, on a CPU
 * card, register the stream and open the inactive copy at once when the flag is synchronized or
 * sync in progress. Each write reads the flag and goes either to the local file only, to both
 * files, or, during a sync, first polls a per-file lock table to choose. Writes to the inactive
 * copy, and its close, run on helper threads with a timeout. A failure there switches the flag to
 * not synchronized instead of throwing. flush and close shut the inactive copy, and a later reopen
 * uses append mode.
 */
package com.siemens.fsp.quickstep.dualwrite;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Extends FileOutputStream so callers can use it in its place; the superclass holds the local,
 * active file and inactiveFOS holds the mirror.
 */
public final class DualOutputStream extends java.io.FileOutputStream {
	
	/**
	 * Stream to the inactive copy. It is assigned only through setDualFileOutputStream and cleared
	 * by closeInactive or removeInactiveReference, so null means no mirror is open and the next
	 * inactive write will try to open one.
	 */
	private FileOutputStream inactiveFOS = null;

	/**
	 * Full name resolved by dualSupport at construction. It is the key into the file lock table
	 * and the suffix added to the mount path to form inactiveFileName. It stays empty for the
	 * FileDescriptor constructor.
	 */
	private String dosFullFileName = "";
	
	/**
	 * Built by getDualFileOutputStream from the mount path and dosFullFileName; it names the
	 * mirror in thread creation and log text.
	 */
	private String inactiveFileName = "";
	
	/**
	 * Append mode passed on when the mirror is opened. It starts as the constructor's append
	 * argument and becomes true after flush or setAppend, so a reopened mirror is opened in append
	 * mode.
	 */
	private boolean appendDual = false;
	
	/**
	 * Supplies the sync flag, lock table, write counter, mount path, block size and thread runner
	 * used throughout.
	 */
	private DualSupport dualSupport = DualSupport.getDualSupportInstance();
	
	/**
	 * Set at the start of close so a second close does nothing, even if the first one threw.
	 */
	private boolean isClosed = false;
	
	/**
	 * The logger is keyed by the DualWrite class name rather than this class, so these messages
	 * share that category.
	 */
	private static final Logger LOG = Logging.getLogger(DualWrite.class.getName());
	
	private static final String COUNT_LOG = " count: ";
	private static final String CANNOT_GET_DUAL_OUTPUT_STREAM = "Cannot get DualOutputStream: ";
	private static final String CANNOT_WRITE_TO_INACTIVE = "Cannot write to inactive: ";
	private static final String SYNC_IN_PROGRESS_FILE = "SYNC_IN_PROGRESS, file: ";
	private static final String FILE_LOG = "file: ";
	private static final String WRITE_TO_INACTIVE_FINISHED = "write to inactive finished: ";
	
	/**
	 * Opens the local file first; if that throws FileNotFoundException, nothing is registered. A
	 * failure of the eager mirror open is logged and turns the flag to not synchronized rather
	 * than failing construction, so the stream still works locally.
	 */
	public DualOutputStream(File file) throws FileNotFoundException {
		super(file);
		dosFullFileName = dualSupport.getFullFileName(file);
		
		if (dualSupport.isCPUCard()) {
			dualSupport.registerFile(this);
			
			// flag 1: synchronized, 3: sync in progress
			if (dualSupport.getFlag() == DualSupport.SYNCHRONIZED ||
				dualSupport.getFlag() == DualSupport.SYNC_IN_PROGRESS) {

				// get the handle for the remote file
				try {
					// The result is not needed here: getDualFileOutputStream leaves the mirror in
					// inactiveFOS for later writes.
					getDualFileOutputStream();			
				} catch (java.io.IOException ex) {
		            LOG.logp(Level.ERROR, getClass().getName(), "DualOutputStreamImpl(File)",
		            		"Cannot get DualOutputStream," + getCurrentThread(), ex);
					// switch to not synchronized
					dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
				}
			} 
		}
		
		if (LOG.isLoggable(Level.DEBUG)) {
	        LOG.logp(Level.DEBUG, getClass().getName(), "DualOutputStreamImpl(File)",
	        		FILE_LOG + dosFullFileName);
		}
	}

	/**
	 * Takes no name, so dosFullFileName stays empty and the stream is neither registered nor given
	 * a mirror at creation; the FATAL log records that. Writes still dispatch on the flag.
	 */
	public DualOutputStream(FileDescriptor fd) {
		super(fd);
		LOG.logp(Level.FATAL, getClass().getName(), "DualOutputStreamImpl(fd)",
				"File descriptor is not supported");		
	}
	
	/**
	 * Same steps as the File constructor, with the name resolved from the string. appendDual stays
	 * false, so the mirror's first open is not in append mode.
	 */
	public DualOutputStream(String filename) throws FileNotFoundException {
		super(filename);
		dosFullFileName = dualSupport.getFullFileName(filename);
		
		if (dualSupport.isCPUCard()) {
			dualSupport.registerFile(this);
			
			// flag 1: synchronized, 3: sync in progress
			if (dualSupport.getFlag() == DualSupport.SYNCHRONIZED ||
				dualSupport.getFlag() == DualSupport.SYNC_IN_PROGRESS) {
				
				// get the handle for the remote file
				try {
					getDualFileOutputStream();
				} catch (java.io.IOException ex) {
		            LOG.logp(Level.ERROR, getClass().getName(), "DualOutputStreamImpl(String)",
		            		"Cannot get DualOutputStream, " + getCurrentThread(), ex);
					// switch to not synchronized
					dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
				}
			} 
		}
		
		if (LOG.isLoggable(Level.DEBUG)) {
	        LOG.logp(Level.DEBUG, getClass().getName(), "DualOutputStreamImpl(String)",
	        		FILE_LOG + dosFullFileName);
		}
	}
	
	/**
	 * Records append before any mirror open, because getDualFileOutputStream passes appendDual to
	 * createInactiveDoStream. The mirror is thus opened with the same mode as the local file.
	 */
	public DualOutputStream(String filename, boolean append) throws FileNotFoundException {
		super(filename, append);
		appendDual = append;
		dosFullFileName = dualSupport.getFullFileName(filename);

		if (dualSupport.isCPUCard()) {
			dualSupport.registerFile(this);
			
			// flag 1: synchronized, 3: sync in progress
			if (dualSupport.getFlag() == DualSupport.SYNCHRONIZED ||
				dualSupport.getFlag() == DualSupport.SYNC_IN_PROGRESS) {
				
				// get the handle for the remote file
				try {
					getDualFileOutputStream();
				} catch (java.io.IOException ex) {
					LOG.logp(Level.ERROR, getClass().getName(), "DualOutputStreamImpl(String, mode)",
							CANNOT_GET_DUAL_OUTPUT_STREAM + getCurrentThread(), ex);
					// switch to not synchronized
					dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
				}
			} 
		}
		
		if (LOG.isLoggable(Level.DEBUG)) {
	        LOG.logp(Level.DEBUG, getClass().getName(), "DualOutputStreamImpl(String, mode)",
	        		FILE_LOG + dosFullFileName + " mode: " + append);
		}

	}

	/**
	 * Suffix naming the calling thread, added to log lines so concurrent writers can be told
	 * apart.
	 */
	private String getCurrentThread() {
		return new StringBuffer(" Thread: ").append(Thread.currentThread().getName()).toString();
	}
	
	/**
	 * Returns the local descriptor, or null when getFD throws. That case is logged only at DEBUG,
	 * so callers must handle null.
	 */
	public FileDescriptor getFileDescriptor() {
       FileDescriptor fd = null;
       
       try {
            fd = super.getFD();
        } catch (java.io.IOException ex) {
    		LOG.logp(Level.DEBUG, getClass().getName(), "getFileDescriptor", "filestream is already closed: " + (dosFullFileName), ex);
        }
		return fd;
	}

	/**
	 * Returns the resolved name that serves as the lock-table key; it is empty for the
	 * FileDescriptor constructor.
	 */
	public String getFullName() {
		return dosFullFileName;
	}

	/**
	 * Closes the mirror on a helper thread and waits for it through runThread with the given
	 * timeout. If the thread reports failure or runThread returns false, the flag turns to not
	 * synchronized. inactiveFOS is cleared in every case, so a stuck close is abandoned and the
	 * next inactive write opens a new stream. It does nothing when no mirror is open.
	 */
	public void closeInactive(long timeout) {
		final String methodName = "closeInactive";

		if (inactiveFOS != null) {
    		// closing inactive stream on thread to avoid blocking if it has problems 
			DualShareData threadRunResult = DualWriteHelper.getInstance().getShareDataInstance(false);
			
    		if (LOG.isLoggable(Level.TRACE)) {
    			LOG.logp(Level.TRACE, getClass().getName(), methodName, "Creating and starting thread for close: " + inactiveFileName);
			}
			
    		Thread closeThread = DualWriteHelper.getInstance().getCloseThread(
    				DualChildThread.OP_FOS_CLOSE, 
    				inactiveFileName, inactiveFOS, 
    				threadRunResult);
    		
			// The close counts as done only when both this return value and the result held in
			// threadRunResult are true.
			boolean finishInTime = dualSupport.runThread(closeThread, timeout, 
					new StringBuffer("closeInactive(): ").append(inactiveFileName).toString());
			
    		if (threadRunResult.getResult() == false || finishInTime == false) {
    			LOG.logp(Level.ERROR, getClass().getName(), methodName, "InactiveFOS still open " + inactiveFileName);
    			// switch to not synchronized
    			dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
			} else {
				if (LOG.isLoggable(Level.DEBUG)) {
					LOG.logp(Level.DEBUG, getClass().getName(), methodName, "InactiveFOS closed: " + inactiveFileName);
				}
			}
    		
    		// destroy references
    		inactiveFOS = null;
		}
	}


	/**
	 * Starts the close and returns at once with the running thread so the caller can join it, or
	 * returns null when no mirror is open. Unlike closeInactive, it leaves inactiveFOS set, never
	 * touches the flag and does not report the close outcome. The caller drops the reference with
	 * removeInactiveReference.
	 */
	public Thread closeInactiveNonBlock() {
		if (inactiveFOS != null) {
    		// closing inactive stream on thread later, after thread started (nonblocking) 
			DualShareData threadRunResult = DualWriteHelper.getInstance().getShareDataInstance(false);
			
    		if (LOG.isLoggable(Level.TRACE)) {
    			LOG.logp(Level.TRACE, getClass().getName(), "closeInactiveNonBlock", "Creating and starting nonblock thread for close: " + inactiveFileName);
			}
			
    		Thread closeThread = DualWriteHelper.getInstance().getCloseThread(
    				DualChildThread.OP_FOS_CLOSE, 
    				inactiveFileName, inactiveFOS, 
    				threadRunResult);
			// Adds the file name to the thread name so concurrent close threads can be told apart.
			closeThread.setName(closeThread.getName() + "-" + inactiveFileName);

			closeThread.start();
			return closeThread;
		}
		return null;
	}
	
	/**
	 * Drops the mirror reference without closing it. It pairs with closeInactiveNonBlock, whose
	 * thread still holds the stream.
	 */
	public void removeInactiveReference() {
		// destroy references
		inactiveFOS = null;
	}

	/**
	 * The local flush runs first. Then, on a CPU card, the mirror is closed rather than flushed.
	 * Setting appendDual afterwards makes the next inactive write reopen the copy in append mode,
	 * so bytes already in it are kept.
	 */
	public void flush() throws IOException {
		super.flush();
		
        if (dualSupport.isCPUCard()) {
        	// flush should continue on inactive, but with append mode
        	if (inactiveFOS != null) {
        		if (LOG.isLoggable(Level.DEBUG)) {
	    			LOG.logp(Level.DEBUG, getClass().getName(), "flush", "Closing inactive: " + inactiveFileName);
        		}
        		
        		closeInactive(DualSupport.FILEOP_WAIT);
        		appendDual = true;
        	}
        }
	}
	
	/**
	 * On a CPU card, it unregisters the stream and closes the mirror before closing the local
	 * file. isClosed is set first, so if super.close throws, the exception is logged and rethrown,
	 * but a later close call returns without retrying.
	 */
	public void close() throws IOException {

		if (isClosed == false) {
			isClosed = true;
	        
			if (dualSupport.isCPUCard()) {
		        dualSupport.unregisterFile(this);
		        closeInactive(DualSupport.FILEOP_WAIT);
			}
			
			try {
				super.close();		
			} catch (java.io.IOException ex) {
				LOG.logp(Level.DEBUG, getClass().getName(), "close",
						new StringBuffer("FOS cannot be closed: ").append(dosFullFileName)
						.append(" FD: ").append(getFileDescriptor())
						.toString());
				throw ex;
			}
			
			if (LOG.isLoggable(Level.DEBUG)) {
				LOG.logp(Level.DEBUG, getClass().getName(), "close",
						new StringBuffer("FOS closed: ").append(dosFullFileName)
						.append(" FD: ").append(getFileDescriptor())
						.toString());
			}
		}
	}						

	
	public void write(byte[] buffer) throws IOException {

		// A null buffer fails here on buffer.length before anything is written.
		write(buffer, 0, buffer.length);
	}
	
	/**
	 * Copies the slice into bos before reading the flag. A negative count or an out-of-range
	 * offset therefore throws an array exception before either file is touched. For example,
	 * offset 3 and count 4 copy buffer[3..6] into bos[0..3]. The local side is written from the
	 * original buffer and the mirror from bos. The flag is read once per call; an unknown value is
	 * logged at FATAL and nothing is written.
	 */
	public void write(byte[] buffer, int offset, int count) throws IOException {

		final String methodName = "write(buf,offset,count)";		
		
		byte[] bos = new byte[count];
		for (int i = 0; i < count; i++) {
			bos[i] = buffer[i+offset];
		}
		
		switch (dualSupport.getFlag()) {
			case DualSupport.SYNCHRONIZED:
				// synchronized: write to active and inactive file
				writeBufferSynch(buffer, offset, count, bos); 
				
				break;
				
			case DualSupport.NOT_SYNCHRONIZED:
				// write is done only to active file
				writeBufferNotSynch(buffer, offset, count); 

				break;
				
			case DualSupport.SYNC_IN_PROGRESS:
				// sync in progress
				writeBufferSynchInProgress(buffer, offset, count, bos);
				break;
			default:
				LOG.logp(Level.FATAL, getClass().getName(), methodName, "Flag not specified");
				break;
		}
		
	}

	/**
	 * Local only; the copy in bos is not used on this path.
	 */
	private void writeBufferNotSynch(byte[] buffer, int offset, int count) throws IOException {
		final String methodName = "writeBufferNotSynch";		

		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName,
					new StringBuffer("NOT_SYNCHRONIZED, ").append(FILE_LOG).append(dosFullFileName)
					.append(COUNT_LOG).append(count)
					.append(getCurrentThread())
					.toString());
			}
		super.write(buffer, offset, count);
	}

	/**
	 * The local write goes first and may throw, in which case the mirror is not attempted. A
	 * failed mirror write does not throw: it logs and switches the flag, so this call succeeds and
	 * later writes go to the local file only.
	 */
	private void writeBufferSynch(byte[] buffer, int offset, int count, byte[] bos) throws IOException {
		final String methodName = "writeBufferSynch";		
 
		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName,
					new StringBuffer("SYNCHRONIZED, ").append(FILE_LOG).append(dosFullFileName)
					.append(COUNT_LOG).append(count)
					.append(getCurrentThread())
					.toString());
			}
		
		super.write(buffer, offset, count);
		
		if (write2Inactive(bos) == false) {
			LOG.logp(Level.ERROR, getClass().getName(), methodName, 
					new StringBuffer(CANNOT_WRITE_TO_INACTIVE).append(dualSupport.getMountPath()).append(dosFullFileName)
					.append(getCurrentThread())
					.toString());
			// switch to not synchronized
			dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
		} else {
			if (LOG.isLoggable(Level.TRACE)) {
				LOG.logp(Level.TRACE, getClass().getName(), methodName, 
						new StringBuffer(WRITE_TO_INACTIVE_FINISHED).append(dualSupport.getMountPath()).append(dosFullFileName)
						.append(getCurrentThread())
						.toString());
			}
		}
	}

	/**
	 * Every branch lowers the write counter exactly once, on success and on a local write
	 * exception alike. In the locked branch, the file lock is released before the counter is
	 * lowered.
	 */
	private void writeBufferSynchInProgress(byte[] buffer, int offset, int count, byte[] bos) throws IOException {

    	// The counter is raised before waiting for the lock and every exit path below must lower
    	// it once, including an exception from the local write.
    	dualSupport.increaseWriteCounter();
    	final String methodName = "writeBufferSynchInProgress";
    	
    	// Sum of the sleeps, used only for the debug log below; for example, three polls in the
    	// locked state give 3 × UNLOCK_WAIT.
    	long waittime = 0;

		// file state 1: locked, wait until released
        int filestate;
        // State 1 means another party holds this file's lock, so poll every 500 ms with no upper
        // limit. State 2 returns with the lock taken for this writer; state 0 (file not pending)
        // takes no lock.
        while ((filestate = dualSupport.getAndLockFileSynchLockTable(dosFullFileName)) == DualSupport.LOCKED_FILE) {
        	try {
                if (LOG.isLoggable(Level.TRACE)) {
        			LOG.logp(Level.TRACE, getClass().getName(), methodName,  
        					new StringBuffer("### LOCKED_FILE, waiting.... ").append(dosFullFileName)
        	   					.append(getCurrentThread())
        	   					.toString());
                }
        		Thread.sleep(DualSupport.UNLOCK_WAIT);
        		waittime += DualSupport.UNLOCK_WAIT;
        	} catch (InterruptedException ex) {
    			LOG.logp(Level.DEBUG, getClass().getName(), methodName, 
    					new StringBuffer("Sleep interrupted ex message: ").append(ex.getMessage())
    					 .append(getCurrentThread())
    					 .toString());
            	// Restores the interrupt status and keeps polling. With the status set, each later
            	// sleep throws at once, so the loop repeats without pausing or adding to waittime
            	// until the file leaves the locked state.
            	Thread.currentThread().interrupt();
        	}
        }
        if (waittime != 0) {
            if (LOG.isLoggable(Level.DEBUG)) {
    			LOG.logp(Level.DEBUG, getClass().getName(), methodName,
    					new StringBuffer("### LOCKED_FILE: ").append(dosFullFileName)
    					.append(" waittime: ").append(waittime).append("ms, ")
    					 .append(getCurrentThread())
    					 .toString());
            }
        }
        
        if (filestate == DualSupport.UNLOCKED_FILE) {
        	// if sync in progress for this file then write only to this one
    		try {
                if (LOG.isLoggable(Level.TRACE)) {
                	LOG.logp(Level.TRACE, getClass().getName(), methodName, 
                			new StringBuffer(SYNC_IN_PROGRESS_FILE).append(dosFullFileName)
    	   					.append(COUNT_LOG).append(count)
    	   					.append(getCurrentThread())
    	   					.toString());
                }
    			// The lock taken by the lock-table call is held across this write only and is
    			// released on both the success path and the exception path.
    			super.write(buffer, offset, count);

        	} catch (IOException ex) {
	        	dualSupport.unlockFileSynchLockTable(dosFullFileName);
	        	dualSupport.decreaseWriteCounter();
	        	throw ex;
	        }
        	// Unlocks before lowering the counter, in the same order as the exception path above.
        	dualSupport.unlockFileSynchLockTable(dosFullFileName);
        	dualSupport.decreaseWriteCounter();
        } else {
			
            if (LOG.isLoggable(Level.TRACE)) {
            	LOG.logp(Level.TRACE, getClass().getName(), methodName, 
            			new StringBuffer(SYNC_IN_PROGRESS_FILE).append(dosFullFileName)
      					.append(COUNT_LOG).append(count)
      					.append(getCurrentThread())
      					.toString());
            }
            
            // Only the local write can throw here. On that exception the counter is lowered and
            // nothing goes to the mirror; there is no lock to release in this branch.
            try {
                super.write(buffer, offset, count);
            } catch (IOException ex) {
                dualSupport.decreaseWriteCounter();
                throw ex;
            }
            
    		// A mirror failure logs and switches the flag without throwing, and the counter is
    		// still lowered below.
    		if (write2Inactive(bos) == false) {
    			LOG.logp(Level.ERROR, getClass().getName(), methodName, 
    					new StringBuffer(CANNOT_WRITE_TO_INACTIVE).append(dualSupport.getMountPath()).append(dosFullFileName)
    					.append(getCurrentThread())
    					.toString());
    			// switch to not synchronized
    			dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
    		} else {
    			if (LOG.isLoggable(Level.TRACE)) {
    				LOG.logp(Level.TRACE, getClass().getName(), methodName, 
    						new StringBuffer(WRITE_TO_INACTIVE_FINISHED).append(dualSupport.getMountPath()).append(dosFullFileName)
    						.append(getCurrentThread())
    						.toString());
    			}
    		}
    		
    		dualSupport.decreaseWriteCounter();
		}
	}


	/**
	 * Same dispatch as the array write, for a single byte; FileOutputStream.write(int) writes only
	 * the low eight bits to the local file.
	 */
	public void write(int oneByte) throws IOException {
		
		final String methodName = "write(oneByte)";		
		
		switch (dualSupport.getFlag()) {
		
			case DualSupport.SYNCHRONIZED:
				// synchronized: write to active and inactive file
				writeByteSynch(oneByte);
				break;
				
			case DualSupport.NOT_SYNCHRONIZED:
				// write is done only to active file
				writeByteNotSynch(oneByte);
				break;
				
			case DualSupport.SYNC_IN_PROGRESS:
				// sync in progress
				writeByteSynchInProgress(oneByte);
				break;
			default:
				LOG.logp(Level.FATAL, getClass().getName(), methodName, "Flag not specified");
				break;
		}
		
	}

	private void writeByteNotSynch(int oneByte) throws IOException {
		// write is done only to active file
		final String methodName = "writeByteNotSynch";		
		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName, 
					new StringBuffer("NOT_SYNCHRONIZED, ").append(FILE_LOG).append(dosFullFileName)
					.append(getCurrentThread())
					.toString());
		}
		
		super.write(oneByte);
	}

	/**
	 * Same order and failure handling as writeBufferSynch, with the byte handed to the mirror
	 * through one write thread instead of in blocks.
	 */
	private void writeByteSynch(int oneByte) throws IOException {
		// write is done to active file
		// write is done to inactive file
		final String methodName = "writeByteSynch";		

		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName, 
					new StringBuffer("SYNCHRONIZED, ").append(FILE_LOG).append(dosFullFileName)
					.append(getCurrentThread())
					.toString());
		}

		super.write(oneByte);
		
		if (write2Inactive(oneByte) == false) {
			LOG.logp(Level.ERROR, getClass().getName(), methodName, 
					new StringBuffer(CANNOT_WRITE_TO_INACTIVE).append(dualSupport.getMountPath()).append(dosFullFileName)
					.append(getCurrentThread())
					.toString());
			// switch to not synchronized
			dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
		} else {
			if (LOG.isLoggable(Level.TRACE)) {
				LOG.logp(Level.TRACE, getClass().getName(), methodName, 
						new StringBuffer(WRITE_TO_INACTIVE_FINISHED).append(dualSupport.getMountPath()).append(dosFullFileName)
						.append(getCurrentThread())
						.toString());
			}
		}

	}
	
	/**
	 * Single-byte form of writeBufferSynchInProgress. It raises the counter, polls the lock table,
	 * then writes only locally while the file is pending, or to both sides otherwise; each path
	 * lowers the counter once.
	 */
	private void writeByteSynchInProgress(int oneByte) throws IOException {

		// write is done to active file
		// write is done to inactive file if not "synch in progress" for the file
		
    	dualSupport.increaseWriteCounter();

    	final String methodName = "writeByteSynchInProgress";
		
    	long waittime = 0;

		// file state 1: locked, wait until released
        int filestate;
        // Same polling loop as in writeBufferSynchInProgress; an interrupt is logged without the
        // exception message, the status is restored, and polling continues.
        while ((filestate = dualSupport.getAndLockFileSynchLockTable(dosFullFileName)) == DualSupport.LOCKED_FILE) {
        	try {
    			if (LOG.isLoggable(Level.TRACE)) {
    				LOG.logp(Level.TRACE, getClass().getName(), methodName, 
    						new StringBuffer("### LOCKED_FILE, waiting.... ").append(dosFullFileName)
    						.append(getCurrentThread())
    						.toString());
    			}
        		Thread.sleep(DualSupport.UNLOCK_WAIT);
        		waittime += DualSupport.UNLOCK_WAIT;
        	} catch (InterruptedException ex) {
    			LOG.logp(Level.DEBUG, getClass().getName(), methodName, 
    					new StringBuffer("Sleep interrupted").append(getCurrentThread()).toString());
            	Thread.currentThread().interrupt();
        	}
        }
        if (waittime != 0) {
    		if (LOG.isLoggable(Level.DEBUG)) {
    			LOG.logp(Level.DEBUG, getClass().getName(), methodName,
    					new StringBuffer("### LOCKED_FILE: ").append(dosFullFileName)
    					.append(" waittime: ").append(waittime).append("ms, ")
    					.append(getCurrentThread())
    					.toString());
    		}
        }
        
        if (filestate == DualSupport.UNLOCKED_FILE) {
        	// if sync in progress for this file then write only to this one
	    	try {
				if (LOG.isLoggable(Level.TRACE)) {
					LOG.logp(Level.TRACE, getClass().getName(), methodName, 
							new StringBuffer(SYNC_IN_PROGRESS_FILE).append(dosFullFileName)
									.append(getCurrentThread())
									.toString());
				}
				super.write(oneByte);
			} catch (IOException ex) {
	        	dualSupport.unlockFileSynchLockTable(dosFullFileName);
	        	dualSupport.decreaseWriteCounter();
	        	throw ex;
			}

	        dualSupport.unlockFileSynchLockTable(dosFullFileName);
	        dualSupport.decreaseWriteCounter();
        } else {
			if (LOG.isLoggable(Level.TRACE)) {
				LOG.logp(Level.TRACE, getClass().getName(), methodName,  
						new StringBuffer(SYNC_IN_PROGRESS_FILE).append(dosFullFileName)
								.append(getCurrentThread())
								.toString());
			}
			try {
				super.write(oneByte);
			} catch (IOException ex) {
				// The counter is lowered before rethrowing, so a failing local write does not
				// leave it raised.
				dualSupport.decreaseWriteCounter();
				throw ex;
			}
			if (write2Inactive(oneByte) == false) {
				LOG.logp(Level.ERROR, getClass().getName(), methodName, 
						new StringBuffer(CANNOT_WRITE_TO_INACTIVE).append(dualSupport.getMountPath()).append(dosFullFileName)
						.append(getCurrentThread())
						.toString());
				// switch to not synchronized
				dualSupport.setFlag(DualSupport.NOT_SYNCHRONIZED);
			} else if (LOG.isLoggable(Level.TRACE)) {
				LOG.logp(Level.TRACE, getClass().getName(), methodName, 
						new StringBuffer(WRITE_TO_INACTIVE_FINISHED).append(dualSupport.getMountPath()).append(dosFullFileName)
						.append(getCurrentThread())
						.toString());
			}
			dualSupport.decreaseWriteCounter();
		}

	}
	
	/**
	 * Returns true only if every block reached the mirror. The mirror is opened on demand here, so
	 * the first synchronized write after flush or closeInactive reopens it. One shared result
	 * object collects the outcome of all block threads.
	 */
	private boolean write2Inactive(byte[] bos) {

		final String methodName = "write2Inactive(byte[])";		

		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName, 
					new StringBuffer("Starting: ").append(inactiveFileName)
					.append(getCurrentThread())
					.toString());
		}

		// get the handle for the remote file
		FileOutputStream remoteStream;
		try {
			remoteStream = getDualFileOutputStream();
		} catch (IOException ex) {
			LOG.logp(Level.ERROR, getClass().getName(), methodName, 
					new StringBuffer(CANNOT_GET_DUAL_OUTPUT_STREAM).append(getCurrentThread()).toString(), ex);
			return false;
		}

		DualShareData threadRunResult = DualWriteHelper.getInstance().getShareDataInstance(false);
		
		if (remoteStream != null) {
			// write data to the inactive file block by block
			int length = 0;
			// blocksize must be positive for the offset to advance. For example, 10 bytes with
			// blocksize 4 give blocks at offsets 0, 4 and 8 with lengths 4, 4 and 2.
			int blocksize = dualSupport.getBlockSize();
			for (int offset = 0; offset < bos.length; offset += blocksize) {
				length = (offset + blocksize <= bos.length) ? blocksize : (bos.length - offset);
				// write to dual side
				if (LOG.isLoggable(Level.TRACE)) {
					LOG.logp(Level.TRACE, getClass().getName(), methodName, 
							new StringBuffer("Creating and starting thread for write(byte[]): ").append(inactiveFileName)
									.append(", blocksize: ").append(length)
									.append(getCurrentThread())
									.toString());
				}
				Thread writeThread = DualWriteHelper.getInstance().getWriteBufferThread(
						DualChildThread.OP_FOS_WRITE, 
						inactiveFileName, remoteStream, bos, offset, length, 
						threadRunResult);
				// Each block runs on its own thread and is awaited through runThread with
				// FILEOP_WAIT. If runThread returns false or the result is false, the loop stops
				// at once, and earlier blocks stay in the mirror.
				if (dualSupport.runThread(writeThread, DualSupport.FILEOP_WAIT, 
						new StringBuffer("write2Inactive(byte[]): ").append(inactiveFileName).toString()) == true) {
					if (threadRunResult.getResult() == false) {
						return false;
					}
				} else {
					return false;
				}
			}
		}
		// Reached after every block succeeds, or with no blocks when bos is empty. In that case it
		// returns whatever result the object held when handed out by getShareDataInstance(false).
		return threadRunResult.getResult();
	}
	

	/**
	 * Single-byte counterpart. It opens the mirror on demand and runs one write thread. It returns
	 * false on an open failure or when runThread returns false; otherwise it returns the result
	 * the thread reported.
	 */
	private boolean write2Inactive(int oneByte) {
		final String methodName = "write2Inactive(int)";

		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), methodName, 
					new StringBuffer("Starting: ").append(inactiveFileName)
					.append(getCurrentThread())
					.toString());
		}

		// get the handle for the remote file
		FileOutputStream remoteStream;
		try {
			remoteStream = getDualFileOutputStream();
		} catch (IOException ex) {
			LOG.logp(Level.ERROR, getClass().getName(), methodName, 
					new StringBuffer(CANNOT_GET_DUAL_OUTPUT_STREAM).append(getCurrentThread()).toString(), ex);
			return false;
		}

		DualShareData threadRunResult = DualWriteHelper.getInstance().getShareDataInstance(false);
		
		if (remoteStream != null) {
			if (LOG.isLoggable(Level.TRACE)) {
				LOG.logp(Level.TRACE, getClass().getName(), methodName, "Creating and starting thread for write(byte)");
			}
			Thread writeThread = DualWriteHelper.getInstance().getWriteByteThread(DualChildThread.OP_FOS_WRITE_BYTE, 
					inactiveFileName, remoteStream, oneByte, threadRunResult);
			if (dualSupport.runThread(writeThread, DualSupport.FILEOP_WAIT, 
					new StringBuffer("write2Inactive(int): ").append(inactiveFileName).toString()) == false) {
				return false;
			}
		}
		return threadRunResult.getResult();
	}


	/**
	 * Returns the open mirror, or opens one. Even a cached stream is returned only after
	 * createParentDir succeeds again for its path. Otherwise the path is the mount path followed
	 * by the full name; for example, "/mnt/b" and "/data/x.log" give "/mnt/b/data/x.log". Every
	 * failure surfaces as FileNotFoundException, which the constructors turn into a flag change
	 * and the write2Inactive methods into a false result.
	 */
	private FileOutputStream getDualFileOutputStream() throws IOException {
	
		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), "getDualFileOutputStream", "Start...");
		}
		
		if (inactiveFOS != null) {
			if (false == dualSupport.createParentDir(inactiveFileName)) {
				throw new FileNotFoundException("Cannot create directory for " + inactiveFileName);
			} else {
				return inactiveFOS;
			}
		}
		
		if (dosFullFileName == null) {
			throw new FileNotFoundException("cannot create FOS, wrong filename input");
		}
			
		// get the mount point of the inactive side
		String inactiveFileNamePath = dualSupport.getMountPath();
		
		// get the real filesystem path to the remote file
		inactiveFileName = new StringBuffer().append(inactiveFileNamePath).append(dosFullFileName).toString();

		if ((inactiveFileNamePath != null) && (inactiveFileNamePath.length() > 0)) {
			if (dualSupport.createParentDir(inactiveFileName) == true) {
				// try to create remote output stream
				if (dualSupport.createInactiveDoStream(inactiveFileName, appendDual, this) == false || inactiveFOS == null) {
					throw new FileNotFoundException("cannot create FOS for: " + inactiveFileName);
				}
				return inactiveFOS;
			} else {
				LOG.logp(Level.ERROR, getClass().getName(), "getDualFileOutputStream", " cannot create directory for: " + inactiveFileName);
				throw new FileNotFoundException("cannot create directory for " + inactiveFileName);
			}
		} else {
			throw new FileNotFoundException("cannot create FOS, wrong filename input");
		}
	}
	
	/**
	 * Callback target for createInactiveDoStream. It replaces any current mirror reference without
	 * closing it.
	 */
	public void setDualFileOutputStream(FileOutputStream fs) {
		if (LOG.isLoggable(Level.TRACE)) {
			LOG.logp(Level.TRACE, getClass().getName(), "setDualFileOutputStream", "stream: " + fs);
		}
		inactiveFOS = fs;
	}
	
	public boolean isInactiveOpen() {
		if (inactiveFOS != null) {
			return true;
		}
		return false;
	}

	public boolean isAppend() {
		return appendDual;
	}

	/**
	 * Forces append mode for the next mirror open, as flush does.
	 */
	public void setAppend() {
		appendDual = true;
	}
}
