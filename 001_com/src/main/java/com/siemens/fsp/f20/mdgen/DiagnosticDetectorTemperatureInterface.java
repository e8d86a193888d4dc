/*
 * Declares no methods of its own, only a Commands group that exposes the temperature-report
 * command.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.Command;

public interface DiagnosticDetectorTemperatureInterface extends BaseInterface {



	// Commands
	interface Commands extends DsElement.Commands {
		public static final Command RQREPORTTEMPERATURE = Command.RQREPORTTEMPERATURE;
	}

}
