/*
 * Supplies the node IDs for security checks. The default startup mode reports none; any other mode
 * reports every hardware ID that QuickStepHandler finds.
 */
package com.siemens.fsp.f20.fu20.chimera.extensions;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.common.security.BaseSecurityInfoProvider;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.turia.security.core.NodeID;

import java.util.Collections;
import java.util.List;

public class ChimeraSecurityInfoProvider extends BaseSecurityInfoProvider {

	@SuppressWarnings("unchecked")
	@Override
	public List<? extends NodeID> getNodeIDs() {
		List<? extends NodeID> nodeIds;
		if (ChimeraSettings.DEFAULT_STARTUP_MODE.equals(ChimeraSettings.getToolStartupMode())) {
			// An empty list here means the default mode binds to no hardware.
			nodeIds = Collections.emptyList();
		} else {
			// The unchecked suppression on the method covers this assignment.
			nodeIds = QuickStepHandler.getAllHardwareIDs();
		}
		return nodeIds;
	}

}
