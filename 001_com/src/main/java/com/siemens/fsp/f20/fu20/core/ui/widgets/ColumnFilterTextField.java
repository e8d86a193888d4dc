package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.PostModifyColumnFilterController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Specialized text field for column filter pattern matching.
 */
public class ColumnFilterTextField extends FilterTextField {

    /**
     * Identifier passed to the filter text field.
     */
    private static final int COLUMN_ID = 3;

    /**
     * Constructor.
     *
     * @param parent
     *            the parent
     * @param columnIndex
     *            the column index, currently not used
     */
    public ColumnFilterTextField(Composite parent, @SuppressWarnings("unused") int columnIndex) {
        // The column index is ignored; every instance passes COLUMN_ID and a new controller.
        super(parent, SWT.SINGLE | SWT.BORDER, new PostModifyColumnFilterController(), COLUMN_ID,
            null);
    }

}
