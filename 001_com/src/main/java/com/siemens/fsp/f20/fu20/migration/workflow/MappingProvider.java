/*
 * Starts an interactive mapping and is bound to the controller running it.
 */
package com.siemens.fsp.f20.fu20.migration.workflow;

public interface MappingProvider {

	public void startMapping(String windowTitle);
	
	public void setMigrationController(MigrationController migrationController);
	
}
