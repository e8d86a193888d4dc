package com.siemens.fsp.f20.fu20.mergelines.executors;

import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.mergelines.commands.factory.AbstractMergeLinesUseCaseFactory;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;

import org.eclipse.emf.common.command.Command;

/**
 * An executor to run a Merge Lines use-case.
 * 
 */
public class MergeLines extends CommandExecutor
{
	/**
	 * Guard ID identifying the merge lines operation.
	 */
	private static final String MIGRATE_LEGACY_GUARD_ID = "MergeLines"; //$NON-NLS-1$
	
	private final MigrationInformation _migrationInformation;
	
    /**
     * Creates an instance of the class based on the item of the given
     * migration information.
     * 
     * @param migrationInformation
     *            the migration information needed to perform the migration.
     */
    public MergeLines( final MigrationInformation migrationInformation )
	{
		// The item from the migration information becomes the executor's item, so
		// migrationInformation must not be null here, or a NullPointerException is thrown.
		super(migrationInformation.getItem());
		_migrationInformation = migrationInformation;
	}
	
    /** 
     * {@inheritDoc}
     */
	@Override
	protected String getDefaultIdentification()
	{
		return MIGRATE_LEGACY_GUARD_ID;
	}
	
	/** 
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected Command getBaseCommand() throws CommandException
	{
		// The command is built by the factory each time this is called, from the stored migration
		// information and the current command context.
		return AbstractMergeLinesUseCaseFactory.getFactory().createBaseCommand(_migrationInformation,
                getCommandContext());
	}
	
}
