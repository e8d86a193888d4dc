package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.commands.factory.AbstractImportLinesUseCaseFactory;

import org.eclipse.emf.common.command.Command;

/**
 * Executor for the import use case.
 */
public class ImportLines extends CommandExecutor {

    private static final String				MIGRATE_LEGACY_GUARD_ID						= "ImportLines";

    private final ImportLinesInformation	_migrationInformation;

    /**
     * Constructor for the migrate use case.
     * 
     * @param migrationInformation the context information to use.
     *            {@link ImportLinesInformation}
     */
    public ImportLines(ImportLinesInformation migrationInformation) {
        // The item from the migration information becomes the executor's command target.
        super(migrationInformation.getItem());
        _migrationInformation = migrationInformation;
    }

    /**
     * @return the MIGRATE_LEGACY_GUARD_ID
     */
    @Override
    protected String getDefaultIdentification() {
        return MIGRATE_LEGACY_GUARD_ID;
    }

    /**
     * {@inheritDoc}
     * 
     * @throws CommandException
     */
    @Override
    protected Command getBaseCommand() throws CommandException {
        // The command is built by whichever import-lines factory is registered, using this
        // executor's command context.
        return AbstractImportLinesUseCaseFactory.getFactory()
                .createBaseCommand(_migrationInformation, getCommandContext());
    }

    /**
     * Gets the transparent command properties with address allocation disabled.
     * 
     * @return the transparent command properties
     */
    @Override
    protected TransparentCommandProperties getTransparentCommandProperties() {
        TransparentCommandProperties transparentCommandProperties = super.getTransparentCommandProperties();
        // Address allocation is switched off for import commands.
        transparentCommandProperties.setAddressAllocation(false);
        return transparentCommandProperties;
    }
}
