package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.swt.widgets.Composite;

/**
 * Editor handling a compact list of checkboxes.
 * 
 */
public class MultiCheckboxEditor extends AbstractMultiEditor {

    /**
     * Constructor.
     * 
     * @param parent
     *            parent composite
     * @param numOfValues
     *            expected number of values
     * @param style
     *            SWT style bits
     */
    public MultiCheckboxEditor(final Composite parent, final int numOfValues,
            final int style) {
        super(parent, numOfValues, style);
    }

    @Override
    protected AbstractEditor doCreateSingleInnerEditor(final Composite parent) {
        // Each inner checkbox gets the same style bits as this editor.
        return new CheckboxEditor(parent, getStyle());
    }

}
