/*
 * Builds a new site file from the configuration uploaded by the stations, writing it to the path
 * from getSiteFile(). initializeSite guards that path: it rejects a directory, rejects an existing
 * file unless overwriting was allowed, and otherwise backs the existing file up. The prepare
 * executor is built from the access station address, and the command executor writes the result
 * for the given stations using the model's base item. On error the backup is put back, and after
 * successful site post-processing it is dropped with resetBackup(true).
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.List;

/**
 * Processor for creating a site file by upload from the stations. 
 */
public class CreateSiteByUploadProcessor extends AbstractCommissioningCLIProcessor {

    private final static Log LOGGER = LogFactory.getLog(CreateSiteByUploadProcessor.class);

    private static final String ID = "upload_create";
    /**
     * Starts as false and changes only through setOverwriteExisting, which the "overwrite" option
     * drives.
     */
    private boolean _overwriteExisting = false;

    /**
     * Default constructor. 
     */
    public CreateSiteByUploadProcessor() {
        // do nothing
    }

    /**
     * Constructor with a given executors factory. 
     * @param factory The executors factory. 
     */
    CreateSiteByUploadProcessor(final CommissioningExecutorFactory factory) {
        super(factory);
    }

    /**
     * 
     * @param arg true/TRUE/yes/YES/ -> can overwrite. Skipped or any other is false
     */
    @CLIParameter(name = "overwrite", ifOmitted = "false")
    protected final void setOverwriteExisting(final String arg) {
        // Set to true, then cleared unless the argument is "true" or "yes" in any case; for
        // example "Yes" gives true, while "1", "no" or null give false.
        _overwriteExisting = true;
        if ("true".equalsIgnoreCase(arg) || "yes".equalsIgnoreCase(arg)) {
        } else {
            _overwriteExisting = false;
        }
    }

    protected final boolean canOverwriteExisting() {
        return _overwriteExisting;
    }
    @Override
    protected String getCommandID() {
        return ID;
    }

    @Override
    protected void initializeSite() throws AbstractCommandLineProcessor.ResultCodeException, ExecutorException {
        File file = getSiteFile();

        // A path that does not exist needs no checks and has nothing to back up.
        if (file.exists()) {
            // A directory is refused even when overwriting is allowed.
            if (file.isDirectory()) {
                
                LOGGER.error(String.format(".initializeSite(): Path '%s' is a directory. Can not overwrite.", file.getAbsolutePath()));
                
                fail(CommissioningCLIResourceKeys.SPECIFIED_DIRECTORY_INSTEAD_OF_FILE, PropertiesBuilder.create("SITE", file.getAbsolutePath()).toMap());
                throw new ResultCodeException(ResultCode.FAILED);
            }
            if (!canOverwriteExisting()) {

                LOGGER.error(String.format(".initializeSite(): File exists '%s' Can not overwrite.", file.getAbsolutePath()));
                
                fail(CommissioningCLIResourceKeys.FILE_EXISTS, PropertiesBuilder.create("SITE", file.getAbsolutePath()).toMap());
                throw new ResultCodeException(ResultCode.FAILED);
            }

            // The backup lets postProcessError restore the old file if the command fails; if it
            // cannot be made, the command stops before anything is overwritten.
            if (!canBackupFile(file)) {
                fail(CommissioningCLIResourceKeys.CAN_NOT_OVERWRITE, PropertiesBuilder.create("SITE", file.getAbsolutePath()).toMap());
                throw new ResultCodeException(ResultCode.FAILED);
            }
        }
    }

    @Override
    protected Executor createPrepareExecutor() {
        return getFactory().getPrepareCreateSiteByUpload(getAccessStationIpAddress(), this, new ISServiceStateListener(), null);
    }

    @Override
    protected Executor createCommandExecutor(final List<StationInfo> infos) {
        // The result is written to the same site file that initializeSite checked and backed up.
        return getFactory().getCreateSiteByUpload(infos, new ISServiceStateListener(), ModelHolder.getInstance().getBaseItem(), getSiteFile(), null);
    }
    
    @Override
    protected void postProcessError(Throwable error) {
        // Restores the file backed up in initializeSite, so an existing site is not left
        // half-written.
        restoreBackup(getSiteFile());
    }
    
    @Override
    protected boolean postProcessSite() throws ItemException {
        // The superclass result is taken first and returned unchanged; the backup is reset only
        // after that call returns without throwing.
        boolean res = super.postProcessSite();
        resetBackup(true);
        return res;
    }
}
