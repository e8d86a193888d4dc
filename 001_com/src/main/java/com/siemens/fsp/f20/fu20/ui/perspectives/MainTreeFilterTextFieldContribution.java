package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;
import com.siemens.fsp.f20.fu20.ui.adapters.PostModifyMainTreeFilterController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/**
 * Instances of this class provide a Text field used to filter the main trees
 *
 */
public class MainTreeFilterTextFieldContribution extends WorkbenchWindowControlContribution {

//CHECKSTYLE:OFF	
	protected Control createControl(Composite parent) {
		// Obtained once so the controller and the field share one provider instance.
		TreeFilterBehaviorProvider behaviorProvider = getBehaviorProvider();
		return new FilterTextField(parent, SWT.BORDER | SWT.SINGLE,  
				new PostModifyMainTreeFilterController(behaviorProvider), -1, behaviorProvider);
		
	}

	/**
	 * @return the behavior provider used by the filter, <code>null</code> for the main trees
	 */
	protected TreeFilterBehaviorProvider getBehaviorProvider() {
		// Subclasses override this to give the filter a provider.
		return null;
	}
//CHECKSTYLE:ON

}
