package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Directory field of a preference page checked on every key stroke, so an invalid path is reported (and the page
 * cannot be applied) while it is typed.
 */
public class DirectoryFieldOnKeyStrokeEditor extends DirectoryFieldEditor
{
    /**
     * @param name the preference key
     * @param labelText the label
     * @param parent the parent of the field's controls
     */
    public DirectoryFieldOnKeyStrokeEditor(final String name, final String labelText, final Composite parent)
    {
        super(name, labelText, parent);
        // This is set after the super constructor, replacing the editor's default strategy of
        // validating when focus is lost.
        setValidateStrategy(VALIDATE_ON_KEY_STROKE);
    }
}
