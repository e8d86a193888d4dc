/*
 * Runs the upload_diagnosis command: the option setters record an output file and an overwrite
 * flag, and isProperlyInitialized checks them and fills in defaults. The inherited flow then loads
 * the site, builds a prepare executor and a command executor from the factory, and calls
 * canPostProcessExecutor with the result. That method saves the site returned by the executor to
 * the output file, replacing an existing file. The order matters because _outputFile must already
 * be resolved by isProperlyInitialized before post-processing uses it, and post-processing clears
 * it afterwards.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.CLIProcessorI18NConstants;
import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.CommonCommandLineConstants;
import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.List;

public class UploadSiteDiagnosisProcessor extends AbstractCommissioningCLIProcessor {
	private static final Log              LOGGER            = LogFactory.getLog(UploadSiteDiagnosisProcessor.class);

	private static final String           ID                = "upload_diagnosis";

	/**
	 * A single space marks the omitted output option, and setOutputFile maps it back to null.
	 */
	private static final String           NOT_SPECIFIED     = " ";

	/**
	 * Null means no output was chosen, in which case isProperlyInitialized replaces it with the
	 * site file; it is cleared again after saving and in cleanupParameters.
	 */
	private File                          _outputFile       = null;
	
	private boolean  	                  _overwriteExisting= false;

	@CLIParameter(name = CommonCommandLineConstants.OUTPUT, ifOmitted = NOT_SPECIFIED)
	protected void setOutputFile(final String outputPath) {
		if (NOT_SPECIFIED.equals(outputPath)) {
			_outputFile = null;
			return;
		}
		_outputFile = new File(outputPath);
	}
	
	@CLIParameter(name = CommonCommandLineConstants.OVERWRITE, ifOmitted = "false")
	protected void setOverwriteMode(final String overwrite) {
		// Only "true" or "yes" in any case enable overwriting, so "YES" gives true while "no", "1"
		// or null give false.
		_overwriteExisting = CommonCommandLineConstants.TRUE.equalsIgnoreCase(overwrite) ||
				CommonCommandLineConstants.YES.equalsIgnoreCase(overwrite);
	}

	public UploadSiteDiagnosisProcessor() {
		super();
	}

	protected UploadSiteDiagnosisProcessor(final CommissioningExecutorFactory factory) {
		super(factory);
	}

	@Override
	protected String getCommandID() {
		return ID;
	}
	
	protected final boolean canOverwriteExisting() {
		return _overwriteExisting;
	}

	@Override
	protected boolean isProperlyInitialized() {
		if (!super.isProperlyInitialized()) {
			return false;
		}

		// With no output option the result goes back to the site file itself, so if that file
		// exists the command fails with FILE_EXISTS unless overwrite is set.
		if (_outputFile == null) {
			_outputFile = getSiteFile();
		} else if (_outputFile.isDirectory()) {
			fail(CommissioningCLIResourceKeys.SPECIFIED_DIRECTORY_INSTEAD_OF_FILE,
			        PropertiesBuilder.create(CLIProcessorI18NConstants.PARAMETER_SITE, _outputFile.getAbsolutePath())
			                .toMap());
			return false;
		}
				
		if (!canOverwriteExisting() && _outputFile.exists()) {
			fail(CommissioningCLIResourceKeys.FILE_EXISTS,
			        PropertiesBuilder.create(CLIProcessorI18NConstants.PARAMETER_SITE, _outputFile.getAbsolutePath())
			                .toMap());
			return false;
		}

		return true;
	}

	@Override
	protected void initializeSite() throws AbstractCommandLineProcessor.ResultCodeException, ExecutorException {
		// The site is always read from the site file, even when a different output file was given.
		setSite(loadSite(getSiteFile()));
	}

	@Override
	protected Executor createPrepareExecutor() {
		return getFactory().getPrepareUploadSiteDiagnosis(getSite(), getAccessStationIpAddress(), this,
		        new ISServiceStateListener());
	}

	@Override
	protected Executor createCommandExecutor(final List<StationInfo> infos) {
		return getFactory().getUploadSiteDiagnosis(infos, new ISServiceStateListener(), null);
	}

	@Override
	protected boolean canPostProcessExecutor(final Executor executor) throws ExecutorException {
		// The site to be written comes from the executor's result, not from the site loaded by
		// initializeSite.
		final Site target = ExecutorUtils.getSiteFromResult(executor);
		if (target == null) {
			LOGGER.error(".canPostProcessExecutor(): Missing target configuration");
			throw new ExecutorException(CommissioningCLIResourceKeys.CLI_NO_DATA);
		}

		try {
			// the loaded site must be released before its own file can be replaced
			if (_outputFile.equals(getSiteFile())) {
				getSite().close();
				setSite(null);
			}
			
			// The old file is deleted before saveAs writes the new one. A failed delete throws
			// CAN_NOT_OVERWRITE, which the ItemException handler below does not catch, so it
			// reaches the caller directly.
			if (_outputFile.exists()) {
				if (!_outputFile.delete()) {
					LOGGER.error(new StringBuilder().append(".canPostProcessExecutor(): failed to delete file: ")
			                .append(_outputFile.getAbsolutePath()).toString());
					throw new ExecutorException(CommissioningCLIResourceKeys.CAN_NOT_OVERWRITE,
					        PropertiesBuilder.create(CLIProcessorI18NConstants.PARAMETER_SITE,
					                _outputFile.getAbsolutePath()).toMap());
				}
			}
			
			target.saveAs(_outputFile);
		} catch (ItemException ex) {
			LOGGER.error(new StringBuilder().append(".canPostProcessExecutor(): error when saving: ")
			        .append(_outputFile.getAbsolutePath()).toString(), ex);
			throw new ExecutorException(ex, CommissioningCLIResourceKeys.CLI_COMMISSIONING_SITE_SAVE_FAILED,
			        PropertiesBuilder.create(CLIProcessorI18NConstants.PARAMETER_SITE, _outputFile.getAbsolutePath())
			                .add(CLIProcessorI18NConstants.PARAMETER_EXCEPION_MESSAGE, ex.getLocalizedMessage())
			                .toMap());
		} finally {
			// This runs on success and on every failure path, so the output choice is reset and
			// the result site is closed whatever happened.
			_outputFile = null;
			target.close();
		}

		return true;
	}

	@Override
	protected void cleanupParameters() {
		super.cleanupParameters();
		_outputFile = null;
	}
}
