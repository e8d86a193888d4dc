/*
 * Defines the upload_logs command on top of AbstractUploadSiteInfoProcessor. It supplies the
 * command ID, "zip" as the default output extension, and the factory's prepare and upload
 * executors for site log files. The upload executor is given the path from getOutputAsPath, so the
 * base class decides where the archive is written.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.util.List;

public class UploadSiteLogFilesProcessor extends AbstractUploadSiteInfoProcessor {

	private static final String ID = "upload_logs";

	private static final String ZIP = "zip";

	public UploadSiteLogFilesProcessor() {
		super();
	}

	protected UploadSiteLogFilesProcessor(final CommissioningExecutorFactory factory) {
		super(factory);
	}

	@Override
	protected final String getDefaultOutputFileExtension() {
		return ZIP;
	}

	@Override
	protected String getCommandID() {
		return ID;
	}

	@Override
	protected Executor createPrepareExecutor() {
		return getFactory().getPrepareUploadSiteLogFiles(getSite(), getAccessStationIpAddress(), this,
		        new ISServiceStateListener());
	}

	@Override
	protected Executor createCommandExecutor(final List<StationInfo> infos) {
		return getFactory().getUploadSiteLogFiles(infos, new ISServiceStateListener(), getOutputAsPath());
	}
}
