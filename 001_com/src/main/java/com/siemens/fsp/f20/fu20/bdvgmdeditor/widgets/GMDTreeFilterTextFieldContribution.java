/*
 * Supplies a workbench window contribution that builds a bordered single-line filter text field,
 * passing its edits to a GMD editor tree filter listener with tree filter behavior attached; the
 * workbench calls createControl to place it under the given parent.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.widgets;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDEditorTreeFilterModifyListener;
import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/** This is the filter Text Field for editor view in main screen. */
public class GMDTreeFilterTextFieldContribution extends WorkbenchWindowControlContribution {
    // ===============================================
    // methods
    // ===============================================

    /** {@inheritDoc} */
    @Override
    protected Control createControl(Composite parent) {
        // Each call creates a new listener and behavior provider, so every control built gets its
        // own instances rather than shared ones.
        return new FilterTextField(parent, SWT.BORDER | SWT.SINGLE, new GMDEditorTreeFilterModifyListener(), -1, new TreeFilterBehaviorProvider());
    }
}
