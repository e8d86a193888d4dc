/*
 * Supplies a bordered, single-line filter text field as a workbench window toolbar control,
 * attaching a tree filter modify listener to it.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives.TMDEditorTreeFilterModifyListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/**
 * Eclipse workbench control contribution creating the tree filter text field.
 *
 */
public class TMDTreeFilterTextFieldContribution extends WorkbenchWindowControlContribution {

	@Override
	protected Control createControl(Composite parent) {
		// Each call creates its own listener instance; the -1 and null arguments go to
		// FilterTextField unchanged.
		return new FilterTextField(parent, SWT.BORDER | SWT.SINGLE, new TMDEditorTreeFilterModifyListener(), -1, null);
	}
}
