package com.siemens.fsp.f20.fu20.simsyrah.executor;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.simsyrah.export.SimExportServiceControl;

/**
 * Class handles the sim export.
 * 
 */
public class SimExportExecutor extends AuthorizedExecutor {

	/** The actual config element. */
	private final ConfigElement _lineElement;
	/** The path to the created file. */
	private final String _filePath;
	/** The country code of the base bdv. */
	private final String _countryCode;

	/** Id for permission request. */
	private static final String SIM_EXPORT_ENTRIES_GUARD_ID = "simexport.id";

	/**
	 * Creates an instance of SimExportExecutor.
	 * 
	 * @param actualLine The actual config element.
	 * @param simPath The path to the created file.
	 * @param countryCode The country code of the base bdv.
	 */
	public SimExportExecutor(ConfigElement actualLine, String simPath, String countryCode) {
		// Only the arguments are stored here; nothing is read or checked until perform runs.
		_filePath = simPath;
		_lineElement = actualLine;
		_countryCode = countryCode;

	}

	/**
	 * {@inheritDoc}
	 */
	public void perform() throws ExecutorException {
		// A new controller is built on every run, so no export state carries over between
		// performs.
		SimExportServiceControl controller = new SimExportServiceControl(_lineElement, _filePath, _countryCode);
		// Export failures are logged and recorded in a static success flag rather than thrown, so
		// perform does not throw for them.
		controller.export();
	}

	/**
	 * {@inheritDoc}
	 */
	protected final String getDefaultIdentification() {
		// This id is what the authorization check looks up to allow or deny the export.
		return SIM_EXPORT_ENTRIES_GUARD_ID;
	}

}
