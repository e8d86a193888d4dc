/*
 * Streams received chunks into a file. The first run asks the subclass for the file and opens an
 * output stream on it; each run then writes the pending chunk and acknowledges it, or re-sends
 * when no chunk is pending, and reschedules while no feedback arrived. finish closes the stream
 * and lets the subclass turn the file into a response code, while cancel closes the stream and
 * deletes the file.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base for functions that write the received data to a file
 */

public abstract class FileDownloadFunction extends ComFunction
{
	private File file = null;
	/**
	 * Null until the first run opens it; its null state is what selects the file-creation step.
	 */
	private FileOutputStream fileOutputStream = null;
	
	/**
	 * {@inheritDoc}
	 */ 
	public FileDownloadFunction(Request request, final int functionID)
	{
		super(request, functionID);
	}

	// #########################################################
	// implementation of abstract methods
	// #########################################################

	/**
	 * {@inheritDoc}
	 */ 
	public final void run()
	{
		if (request.isClosing()) {
			return;
		}

		boolean done = true;
		if (fileOutputStream == null) {
			file = createFile();
			// A subclass may return null to refuse the download; this is logged at DEBUG level and
			// cancels the request.
			if(file == null) {
				final String cause = "file == null";
				log.logp(
						Level.DEBUG,
						getClass().getName(),
						"run",
						cause);
				request.cancelRequest(cause);
				return;
			}
			
			try {
				// Opening the stream truncates any existing file at that path.
				fileOutputStream = new FileOutputStream(file);
			}
			catch (final IOException e) {
				final String cause = e.getMessage();
				log.logp(
						Level.ERROR,
						getClass().getName(),
						"run",
						cause, e);
				request.cancelRequest(cause);
				return;
			}
		}
		if (receivedData != null) {
			try {
				for (int i = 0; i < receivedData.length; i++) {
					fileOutputStream.write(receivedData[i]);
				}
				// Cleared so the next run without new data calls reSend instead of writing the
				// chunk again.
				receivedData = null;
			}
			catch (final IOException e) {
			    final String cause = e.getMessage();
				log.logp(
						Level.ERROR,
						getClass().getName(),
						"run",
						cause, e);
				request.cancelRequest(cause);
				return;
			}
			done = send(functionID, "");
		} else {
		    done = reSend();
		}
		if (! done) { // no feedback for this CB
            reschedule();
		}
	}

	/**
	 * {@inheritDoc}
	 */ 
	public final void cancel()
	{
		// Closing before deleting releases the file handle, since some platforms refuse to delete
		// an open file.
		close(fileOutputStream);
		delete(file);
	}

	/**
	 * {@inheritDoc}
	 */ 
	public final int finish()
	{
		close(fileOutputStream);
		// The subclass sees the file only after the stream is flushed and closed.
		return complete(file);
	}

	

	// #########################################################
	// public template methods
	// #########################################################

	/**
	 * Creates and returns the file to write the received data to
	 */ 	
	abstract protected File createFile();

	/**
	 * Called on function request closed with success.  
	 * @return The exception reason code to send as response.
	 */ 
	abstract protected int complete(File file);

	// #########################################################
	// helper methods
	// #########################################################

	/**
	 * Deletes a file
	 */ 
	protected final void delete(File file)
	{
		if (file != null) {
			// A failed delete is only logged; the caller is not told.
			final boolean ok = file.delete();
			if (! ok) {
		        if (log.isLoggable(Level.ERROR)) {
		            log.logp(
	                		Level.ERROR,
	                		getClass().getName(),
	                		"delete",
	                		"deleting file failed");
		        }
			}
		}
	}

	private void close(FileOutputStream fileOutputStream)
	{
		if (fileOutputStream != null) {
			try {
				// A flush failure is logged but does not stop the close attempt below.
				fileOutputStream.flush();
			}
			catch (final IOException e) {
			    if (log.isLoggable(Level.ERROR)) {
			        log.logp(
	                		Level.ERROR,
	                		getClass().getName(),
	                		"close",
                "IOException by flushing",e);
			    }
			}
			try {
				fileOutputStream.close();
			}
			catch (final IOException e) {
			    if (log.isLoggable(Level.ERROR)) {
    				log.logp(
                    		Level.ERROR,
                    		getClass().getName(),
                    		"close",
                    "IOException by closing the file output stream",e);
	            }
			}
		}
	}
}
