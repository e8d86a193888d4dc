package com.siemens.fsp.f20.fu20.common.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.utils.BaseSafeRunnable;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IStatus;

/**
 *	An abstract base class for command line processors. It implements a convenience method for performing synchronized operations.
 */
public abstract class AbstractCommandLineProcessor implements CommandLineProcessor {
	
	/**
	 * Convenience function for performing a {@link BaseSafeRunnable} synchronized.
	 * @param runnable The function to execute
	 * @return The status of the execution
	 * @throws InterruptedException If interrupted while waiting for the execution to finish
	 */
	protected IStatus synchronizedExecute(final BaseSafeRunnable runnable) 
		throws InterruptedException
	{
		// The latch makes the caller block until the job has run the runnable, turning the
		// asynchronous job into a synchronous call.
		final CountDownLatch latch = new CountDownLatch(1);
		
		BaseMonitoredWork monitoredWork = new BaseMonitoredWork("", "") { //$NON-NLS-1$ //$NON-NLS-2$
			@Override
			protected IStatus work() {
				try {
					runnable.run();
				}
				catch (Exception e ) {
					// Exceptions are stored as the user status instead of escaping the job, so the
					// caller reads them from the returned status.
					setUserStatus(e);
				}
				finally {
					// Counting down in finally guarantees the waiting caller is released even when
					// the runnable fails.
					latch.countDown();
				}
				
				return getUserStatus();
			}
		};
		
		JobService.startMonitoredWork(monitoredWork);
		// Waits without a timeout; if the job never runs, this call never returns.
		latch.await();
		
		// The status is read after the latch, so it already reflects the runnable's outcome.
		return monitoredWork.getUserStatus();
	}
	
	/**
	 * Convenience function for finishing the logging
	 * @param cl The command line logger
	 * @param result The result code
	 * @param message A final message
	 * @return The result passed
	 */
	protected static ResultCode finishLog(CLILogger cl, ResultCode result, String message) {
		try {
			cl.finish(result, message);
		} catch (LoggingException e) {
			// Logging is mandatory, so a failure to finish the log is rethrown unchecked instead
			// of returning the result.
			throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * Exception containing a result code.
	 */
	protected class ResultCodeException extends Exception {
		private static final long serialVersionUID = 1L;
		private ResultCode _resultCode;
		
		/**
		 * Create an exception containing the passed result code.
		 * @param resultCode The result code
		 */
		public ResultCodeException(ResultCode resultCode){
			_resultCode = resultCode;
		}
		
		/**
		 * Get the result code.
		 * @return The result code
		 */
		public ResultCode getResultCode(){
			return _resultCode;
		}
	}
}
