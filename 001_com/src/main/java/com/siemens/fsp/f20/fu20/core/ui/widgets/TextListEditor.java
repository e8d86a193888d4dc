package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link AbstractMultiEditor} that holds and handles the editing of a List of
 * values.
 * 
 */
public class TextListEditor extends AbstractMultiEditor {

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
    public TextListEditor(final Composite parent, final int numOfValues,
            final int style) {
        super(parent, numOfValues, style);
    }

    @Override
    protected AbstractEditor doCreateSingleInnerEditor(final Composite parent) {
        return new TextEditor(parent, getStyle());
    }

}
