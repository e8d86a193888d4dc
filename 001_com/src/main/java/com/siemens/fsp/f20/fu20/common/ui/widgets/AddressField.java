package com.siemens.fsp.f20.fu20.common.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.core.ui.widgets.TextEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.NumberVerifier;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Field for a number, by default an address: a label and a text accepting digits only. The value is valid within
 * the range of the "address" property of the element type, or from 1 on without an element type (a count).
 */
public class AddressField extends Composite implements Operational
{
    /** The property giving the range of an address. */
    public static final String ADDRESS_PROPERTY = "address"; //$NON-NLS-1$

    private final TextEditor _editor;

    /**
     * @param parent the parent
     * @param style the style of the composite
     * @param elementTypeName the type whose "address" property limits the value; null for a count
     * @param labelText the label; empty for none
     * @param toolTip the tool tip of the text
     */
    public AddressField(final Composite parent, final int style, final String elementTypeName,
        final String labelText, final String toolTip)
    {
        super(parent, style);
        // The label column exists only for non-empty text. Without it the grid has one column and
        // the text takes the full width.
        final boolean hasLabel = labelText != null && !labelText.isEmpty();
        final GridLayout layout = new GridLayout(hasLabel ? 2 : 1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        setLayout(layout);
        if (hasLabel)
        {
            new CLabel(this, SWT.NONE).setText(labelText);
        }
        _editor = new TextEditor(this, SWT.BORDER);
        _editor.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // With this verifier only digits can be typed: no sign and no decimal part, matching how
        // EditorFactory builds it for integers.
        _editor.setVerifier(new NumberVerifier(false, false));
        _editor.setValidator(createValidator(elementTypeName));
        _editor.setContinuous(true);
        // Editable from the start. setEnabled later toggles the read-only state together with the
        // composite.
        _editor.setReadOnly(false);
        if (toolTip != null && !toolTip.isEmpty())
        {
            _editor.setToolTipText(toolTip);
        }
    }

    private static AbstractEditorValidator createValidator(final String elementTypeName)
    {
        // Metadata is read only when a type name is given. An unknown type, or a type without the
        // address property, falls back to 1..Integer.MAX_VALUE, so 0 is rejected as a count.
        final ConfigMetadata metadata = elementTypeName == null ? null
            : ModelHolder.getInstance().getCurrentConfigMetadata();
        final ElementType type = metadata == null ? null : metadata.getElementType(elementTypeName);
        final Property address = type == null ? null : type.getProperty(ADDRESS_PROPERTY);
        return address == null ? new IntervalValidator(1, Integer.MAX_VALUE)
            : new IntervalValidator(address.getMinValue(), address.getMaxValue());
    }

    /**
     * @return the text control
     */
    public Control getControl()
    {
        return _editor.getControl();
    }

    /**
     * @return the text entered
     */
    public String getText()
    {
        final Object value = _editor.getValue();
        // A missing value reads as empty text, which isAddressOK rejects.
        return value == null ? "" : value.toString(); //$NON-NLS-1$
    }

    /**
     * @return true if a valid address is entered
     */
    public boolean isAddressOK()
    {
        // Empty text is refused even if the validator would accept an empty value.
        return !getText().isEmpty() && isValueValid();
    }

    @Override
    public void addEditorListener(final AbstractEditorListener listener)
    {
        _editor.addListener(listener);
    }

    @Override
    public void removeEditorListener(final AbstractEditorListener listener)
    {
        _editor.removeListener(listener);
    }

    @Override
    public AbstractEditorValidator getValidator()
    {
        return _editor.getValidator();
    }

    @Override
    public void setValidator(final AbstractEditorValidator validator)
    {
        _editor.setValidator(validator);
    }

    @Override
    public Object getValue()
    {
        return _editor.getValue();
    }

    @Override
    public void setValue(final Object value)
    {
        _editor.setValue(value);
    }

    @Override
    public boolean isValueValid()
    {
        return _editor.isValueValid();
    }

    @Override
    public void setEnabled(final boolean enabled)
    {
        super.setEnabled(enabled);
        // Disabling also makes the editor read-only, so the text cannot change while disabled.
        _editor.setReadOnly(!enabled);
    }
}
