/*
 * Receives the errors raised by the migration workflow, for example failed saves.
 */
package com.siemens.fsp.f20.fu20.migration.workflow;

public interface ErrorHandler {
	public void handleError(Throwable throwable);
	
}
