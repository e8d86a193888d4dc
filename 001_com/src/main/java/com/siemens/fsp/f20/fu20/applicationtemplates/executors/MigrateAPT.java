package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;

import org.eclipse.emf.common.command.Command;

/**
 * Executor that migrates an Application Template to the latest version of the
 * underlying SC template.
 * 
 */
public class MigrateAPT extends CommandExecutor {

	/** The command guard id of MigrateAPT. */
	private static final String MIGRATE_APT_GUARD_ID = "MigrateAPT"; //$NON-NLS-1$
	
	/** The migration information */
	private final MigrationInformation _migrationInformation;

	/**
	 * Ctor.
	 * 
	 * @param migrationInformation the migration information
	 */
	public MigrateAPT(MigrationInformation migrationInformation) {
		// The item comes from the migration information, so a null argument fails here before the
		// field is set.
		super(migrationInformation.getItem());
		_migrationInformation = migrationInformation;
	}

	@Override
	protected Command getBaseCommand() throws CommandException {
		// The command is built lazily from the factory each time, using the stored migration
		// information and the executor's current command context.
		return AbstractAPTUseCaseFactory.getFactory().createMigrateAPTCommand(_migrationInformation, getCommandContext());
	}

	@Override
	protected String getDefaultIdentification() {
		// This id is the guard identification under which the migrate operation can be disabled.
		return MIGRATE_APT_GUARD_ID;
	}


}
