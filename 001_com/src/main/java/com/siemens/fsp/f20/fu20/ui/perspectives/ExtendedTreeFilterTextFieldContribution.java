package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;

/**
 * Instances of this class provide a Text field used to filter the trees
 * for all elements except the elements of main tab ("All Data") .
 * 
 *
 */
public class ExtendedTreeFilterTextFieldContribution extends MainTreeFilterTextFieldContribution {

	@Override
	protected TreeFilterBehaviorProvider getBehaviorProvider() {
		// A new provider is made per call, so tree filters other than the main one get a behavior
		// provider.
		return new TreeFilterBehaviorProvider();
	}
	
}
