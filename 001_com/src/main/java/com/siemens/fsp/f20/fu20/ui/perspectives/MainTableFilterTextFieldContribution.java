package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;
import com.siemens.fsp.f20.fu20.ui.adapters.PostModifyMainTableFilterController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/**
 * Instances of this class provide a Text field used to filter the main table
 *
 */
public class MainTableFilterTextFieldContribution extends WorkbenchWindowControlContribution {

//CHECKSTYLE:OFF	
	protected Control createControl(Composite parent) {
		
		// The main table filter has no behavior provider; the -1 argument is passed on to
		// FilterTextField unchanged.
		return new FilterTextField(parent, SWT.BORDER | SWT.SINGLE,  
				new PostModifyMainTableFilterController(), -1, null);
		
	}
//CHECKSTYLE:ON

}
