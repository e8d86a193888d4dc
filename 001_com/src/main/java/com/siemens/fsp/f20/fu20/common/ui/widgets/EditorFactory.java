package com.siemens.fsp.f20.fu20.common.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.CheckboxEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.CheckboxListEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboboxEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ContainerCellEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DateEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ListboxEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.Navigable;
import com.siemens.fsp.f20.fu20.core.ui.widgets.SpinnerEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.TextEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.TimeEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.AbstractEditorVerifier;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.NumberVerifier;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ListBasedPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates the parameter editors for the feature descriptors: the editor widget of the descriptor (text, check box,
 * combo box, spinner, list box, check box list, time, date...) with its allowed values, validator, verifier and
 * label provider; and the cell editors of the tables.
 */
public final class EditorFactory
{
    /** Editor widget: text. */
    public static final int TEXT_EDITOR = 1;

    /** Editor widget: check box. */
    public static final int CHECK_BOX_EDITOR = 2;

    /** Editor widget: combo box. */
    public static final int COMBO_BOX_EDITOR = 3;

    /** Editor widget: spinner. */
    public static final int SPINNER_EDITOR = 4;

    /** Editor widget: list box. */
    public static final int LIST_BOX_EDITOR = 5;

    /** Editor widget: check box list. */
    public static final int CHECK_BOX_LIST_EDITOR = 7;

    /** Editor widget: time. */
    public static final int TIME_EDITOR = 9;

    /** Editor widget: date. */
    public static final int DATE_EDITOR = 19;

    /** Editor widget: number stored as float. */
    public static final int FLOAT_AS_INTEGER_EDITOR = 21;

    /** Editor widget: number of fixed length. */
    public static final int FIXED_LENGTH_NUMBER_EDITOR = 22;

    /** Editor widget: multi line text. */
    public static final int MULTILINE_TEXT_EDITOR = 26;

    /** Editor widget: date without time. */
    public static final int DATE_WITHOUT_TIME_EDITOR = 27;

    /**
     * Created eagerly when the class loads; the factory has no state.
     */
    private static final EditorFactory INSTANCE = new EditorFactory();

    private EditorFactory()
    {
    }

    /**
     * @return the single factory
     */
    public static EditorFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * Creates the editor of a descriptor without elements (e.g. a search value).
     *
     * @param parent the parent
     * @param descriptor the descriptor
     * @return the editor
     */
    public AbstractEditor createEditor(final Composite parent, final ElementFeatureDescriptor descriptor)
    {
        // Without elements the validator, verifier and label provider all receive an empty list,
        // not null.
        return createEditor(parent, descriptor, null, new ArrayList<Object>());
    }

    /**
     * Creates the editor of a descriptor for the edited elements.
     *
     * @param parent the parent
     * @param descriptor the descriptor
     * @param label the label of the editor; may be null
     * @param editedElements the edited elements (or element types)
     * @return the editor
     */
    public AbstractEditor createEditor(final Composite parent, final ElementFeatureDescriptor descriptor,
        final CLabel label, final List<?> editedElements)
    {
        final AbstractEditor editor = createWidget(parent, descriptor, SWT.BORDER);
        editor.setAttributeName(descriptor.getName());
        if (label != null)
        {
            editor.setLabel(label);
        }
        final AbstractEditorValidator validator = PresentationFactory.getInstance().getValidator(descriptor,
            editedElements);
        // Validator and verifier are set only when non-null, so otherwise the widget keeps its own
        // defaults.
        if (validator != null)
        {
            editor.setValidator(validator);
        }
        final AbstractEditorVerifier verifier = getVerifier(descriptor, editedElements);
        if (verifier != null)
        {
            editor.setVerifier(verifier);
        }
        editor.setLabelProvider(PresentationFactory.getInstance().getLabelProvider(descriptor, editedElements));
        // A width of 0 or below keeps the widget's default width.
        if (descriptor.getWidth() > 0)
        {
            editor.setWidth(descriptor.getWidth(), false);
        }
        editor.setReadOnly(descriptor.isReadOnly());
        return editor;
    }

    private static AbstractEditor createWidget(final Composite parent, final ElementFeatureDescriptor descriptor,
        final int style)
    {
        final List<String> allowedValues = getAllowedValues(descriptor);
        // Codes without a case (TEXT_EDITOR, FLOAT_AS_INTEGER_EDITOR, FIXED_LENGTH_NUMBER_EDITOR
        // and any unknown code) reach the default: a combo box when allowed values exist,
        // otherwise a text.
        switch (descriptor.getEditorWidget())
        {
            case CHECK_BOX_EDITOR:
                return new CheckboxEditor(parent, SWT.NONE);
            case COMBO_BOX_EDITOR:
                // READ_ONLY restricts the combo box to the allowed values, so no free text can be
                // entered.
                return new ComboboxEditor(parent, allowedValues, style | SWT.READ_ONLY, true);
            case SPINNER_EDITOR:
                return new SpinnerEditor(parent, 1, style);
            case LIST_BOX_EDITOR:
                return new ListboxEditor(parent, allowedValues, style | SWT.V_SCROLL);
            case CHECK_BOX_LIST_EDITOR:
                return new CheckboxListEditor(parent, allowedValues, style);
            case TIME_EDITOR:
                return new TimeEditor(parent, 1, style);
            case DATE_EDITOR:
            // Both date codes share one DateEditor, whatever the time part.
            case DATE_WITHOUT_TIME_EDITOR:
                return new DateEditor(parent, style);
            case MULTILINE_TEXT_EDITOR:
                return new TextEditor(parent, style | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
            default:
                return allowedValues.isEmpty() ? new TextEditor(parent, style)
                    : new ComboboxEditor(parent, allowedValues, style | SWT.READ_ONLY, true);
        }
    }

    private static List<String> getAllowedValues(final ElementFeatureDescriptor descriptor)
    {
        final Collection<String> values = descriptor instanceof ListBasedPropertyDescriptor
            ? ((ListBasedPropertyDescriptor)descriptor).getAllowedValues() : null;
        // A copy, so the editor gets its own list. A descriptor that is not list based, or has no
        // values, gives an empty list.
        return values == null ? new ArrayList<String>() : new ArrayList<String>(values);
    }

    /**
     * Creates the cell editor of a table cell.
     *
     * @param cursor the cursor of the table
     * @param descriptor the descriptor of the column
     * @param editedElements the elements of the edited row
     * @param allowedValues the values to choose from; empty for free text
     * @param useAppendMode true to append the typed text instead of replacing the value
     * @param firstSetMarksModified true if setting the first value marks the cell modified
     * @param navigable moves the cursor after editing; may be null
     * @param dirtyValue the text typed to start the editing, or null
     * @param isMixed true if the rows hold different values
     * @return the cell editor
     */
    public CellEditor createTableEditor(final TableCursor cursor, final ElementFeatureDescriptor descriptor,
        final List<?> editedElements, final List<String> allowedValues, final boolean useAppendMode,
        final boolean firstSetMarksModified, final Navigable navigable, final String dirtyValue,
        final boolean isMixed)
    {
        // In tables every widget is reduced to a text or a combo box. TEXT_EDITOR forces free text
        // even when allowed values are given.
        final AbstractEditor editor = allowedValues.isEmpty() || descriptor.getEditorWidget() == TEXT_EDITOR
            ? new TextEditor(cursor.getParent(), SWT.NONE)
            : new ComboboxEditor(cursor.getParent(), allowedValues, SWT.NONE, true);
        editor.setAttributeName(descriptor.getName());
        final AbstractEditorValidator validator = PresentationFactory.getInstance().getValidator(descriptor,
            editedElements);
        if (validator != null)
        {
            editor.setValidator(validator);
        }
        final AbstractEditorVerifier verifier = getVerifier(descriptor, editedElements);
        if (verifier != null)
        {
            editor.setVerifier(verifier);
        }
        editor.setReadOnly(descriptor.isReadOnly());
        if (isMixed)
        {
            // The mixed state is set before the editor is wrapped, together with its validator and
            // verifier.
            editor.setMixedValue();
        }
        final ContainerCellEditor cellEditor = new ContainerCellEditor(editor, useAppendMode, firstSetMarksModified,
            navigable);
        if (dirtyValue != null)
        {
            // The typed start text is applied last, after validator, verifier, read-only and mixed
            // state are in place.
            editor.setValue(dirtyValue, true);
        }
        return cellEditor;
    }

    /**
     * @param descriptor the descriptor
     * @param editedElements the edited elements
     * @return the verifier of the typed characters: digits only for numbers (with sign if the range allows it),
     *         null for free text
     */
    public AbstractEditorVerifier getVerifier(final ElementFeatureDescriptor descriptor, final List<?> editedElements)
    {
        switch (descriptor.getEditorWidget())
        {
            // Integer verifiers. Only FLOAT_AS_INTEGER_EDITOR also allows a decimal part; every
            // other widget types freely.
            case SPINNER_EDITOR:
            case FIXED_LENGTH_NUMBER_EDITOR:
                return new NumberVerifier(isSignAllowed(descriptor, editedElements), false);
            case FLOAT_AS_INTEGER_EDITOR:
                return new NumberVerifier(isSignAllowed(descriptor, editedElements), true);
            default:
                return null;
        }
    }

    /**
     * A sign is allowed only when the validator is an IntervalValidator with a negative minimum,
     * e.g. -10..10. A range starting at 0, another validator or none means digits only.
     */
    private static boolean isSignAllowed(final ElementFeatureDescriptor descriptor, final List<?> editedElements)
    {
        final AbstractEditorValidator validator = PresentationFactory.getInstance().getValidator(descriptor,
            editedElements);
        return validator instanceof IntervalValidator && ((IntervalValidator)validator).getMinValue() < 0;
    }
}
