package com.siemens.fsp.f20.fu20.core.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class ListboxEditorTest
{
    /** A single-selection list box with nothing selected has no value. */
    @Test
    void aListWithoutSelectionHasNoValue()
    {
        // SWT.SINGLE makes a single-selection list, and setting the allowed values selects none of
        // them.
        final ListboxEditor editor = new ListboxEditor(new Shell(new Display()), SWT.SINGLE);
        editor.setAllowedValues(List.of("a", "b"), false);

        // No selection reads as null, not as an empty string or the first allowed value.
        assertNull(editor.getValue());
    }
}
