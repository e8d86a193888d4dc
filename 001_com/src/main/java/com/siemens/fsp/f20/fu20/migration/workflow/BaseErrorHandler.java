package com.siemens.fsp.f20.fu20.migration.workflow;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

/**
 * The default implementation forwards the error to the exception handler
 */
public class BaseErrorHandler implements ErrorHandler {
	
	public BaseErrorHandler() {
	}

	@Override
	public void handleError(Throwable throwable) {
		// All errors go to the shared exception handler service; no filtering happens here.
		ExceptionHandlerService.getInstance().handleException(throwable);
	}

}
