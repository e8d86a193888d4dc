package com.siemens.fsp.f20.fu20.modelmanager.test.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This interface provides services which are necessary for the test cases. The interface provides services like reloading, 
 * obtaining copies of the persistency objects or launching of threads (perhaps interrupting, closing or killing them). 
 * The methods are extracted from the tests themselves in order to be able to test the functionality provided by 
 * the Model Manager independently of the execution environment. This interface allows encapsulating the technology 
 * specific code and focus on the functionality exported by the Model Manager.
 */
public interface ModelManagerUtilities
{
	/**
	 * This method closes an input stream.
	 * @param is The input stream
	 */
	void closeStream( InputStream is );

	/**
	 * This method closes an output stream.
	 * @param os The output stream
	 */
	void closeStream( OutputStream os );

	/**
	 * This method creates an new instance of the Model Manager
	 * @param streamableService The Model Manager service
	 * @return True if successful
	 */
	boolean reloadService( StreamableService streamableService );

	/**
	 * This method returns an input stream that allows reading data from persistent storage (a file in UNIX/MS-Windows case).
	 * @param streamableService The Model Manager service
	 * @return The input stream if successful
	 * @throws IOException if an I/O error occurs
	 */
	InputStream getServiceInputStream( StreamableService streamableService ) throws IOException;

	/**
	 * This method returns an output stream that allows writting data to persistent storage (a file in UNIX/MS-Windows case).
	 * @param streamableService The Model Manager service
	 * @return The output stream if successful
	 * @throws IOException if an I/O error occurs
	 */
	OutputStream getServiceOutputStream( StreamableService streamableService ) throws IOException;

	/**
	 * This method returns the file used by the Model Manager to store information.
	 * @param streamableService The Model Manager service
	 * @return The file if successful
	 * @throws IOException if an I/O error occurs
	 */
	File getServiceDataFile( StreamableService streamableService ) throws IOException;

	/**
	 * This method executes the runnable object launching a thread and waiting the specified timeout for the thread 
	 * to completelly execute <code>runnable</code>. If the timeout is reached, the method interrupts <code>runnable</code>
	 * or kills the thread.
	 * @param runnable Object to run
	 * @param timeout Timeout
	 * @throws ToolBaseException
	 */
	void startAndWait( final Runnable runnable, long timeout ) throws ToolBaseException;
}
