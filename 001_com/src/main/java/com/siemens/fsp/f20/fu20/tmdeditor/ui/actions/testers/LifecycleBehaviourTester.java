/*
 * Answers the property test with true only when the shared ModelHolder has a current BDV whose
 * metadata version passes BDVIncompatibilities.isNewLifeCycleBehaviorSupported. The receiver,
 * property, args and expected value are ignored.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

public class LifecycleBehaviourTester extends BaseConsolidatedTester {

	@Override
	protected boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean shouldPass = false;
		// Retrieve model.
		ModelHolder modelHolder = ModelHolder.getInstance();
		
		if (modelHolder.getCurrentBDV() != null) {
			// Test for metadata version
			shouldPass = BDVIncompatibilities.isNewLifeCycleBehaviorSupported(modelHolder.getCurrentBDV().getBDVInfo().getMetadataVersion());
		}
		
		return shouldPass;
	}
}
