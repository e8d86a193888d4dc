/*
 * Supplies a workbench window control: a bordered, single-line filter text field wired to a
 * converter editor tree filter modify listener.
 */
package com.siemens.fsp.f20.fu20.convertereditor.widgets;

import com.siemens.fsp.f20.fu20.convertereditor.perspectives.ConverterEditorTreeFilterModifyListener;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

public class ConverterTreeFilterTextFieldContribution extends
		WorkbenchWindowControlContribution {

	@Override
	protected Control createControl(Composite parent) {
		// Each call creates its own field and its own listener instance.
		return new FilterTextField(parent, SWT.BORDER | SWT.SINGLE,
				new ConverterEditorTreeFilterModifyListener(), -1, null);
	}
}
