/*
 * Chooses the cell editor that the property sheet uses for one feature of an EMF object, extending
 * the standard EMF descriptor. createPropertyEditor returns null for read-only properties and
 * otherwise picks by feature kind and available choices: a list dialog for multi-valued features,
 * a combo box for short choice lists or boolean types, a filterable single-value dialog for long
 * choice lists, and the inherited data-type editor for other values. checkChoices decides whether
 * the multi-valued list dialog may be used. createFilterDialogEditor wraps FilterDialogEditor in a
 * dialog cell editor. All state comes from the inherited object and item property descriptor
 * fields.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.adapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.celleditor.FeatureEditorDialog;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ExtendedPropertyDescriptor extends PropertyDescriptor

{

    /**
     * Stores the edited object and its item descriptor in the inherited fields that
     * createPropertyEditor reads.
     */
    public ExtendedPropertyDescriptor(final Object object, final IItemPropertyDescriptor itemPropertyDescriptor)
    {
        super(object, itemPropertyDescriptor);

    }


    /* (non-Javadoc)
     * @see org.eclipse.emf.edit.ui.provider.PropertyDescriptor#createPropertyEditor(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public CellEditor createPropertyEditor(final Composite composite)
    {
        // Read-only properties get no cell editor, so the value is shown but cannot be edited.
        if (!this.itemPropertyDescriptor.canSetProperty(this.object))
        {
            return null;
        }

        CellEditor result = null;
        final Object feature = this.itemPropertyDescriptor.getFeature(this.object);

        // When the feature is an array of references, the editor is a combo box over a copy of all
        // choices, sorted if the descriptor asks for it.
        if (feature instanceof EReference[])
        {
            result =
                new ExtendedComboBoxCellEditor(composite,
                    new ArrayList<Object>(this.itemPropertyDescriptor.getChoiceOfValues(this.object)),
                    getEditLabelProvider(), this.itemPropertyDescriptor.isSortChoices(this.object));
        }

        else if (feature instanceof EStructuralFeature)
        {
            final EStructuralFeature eStructuralFeature = (EStructuralFeature) feature;
            final EClassifier eType = eStructuralFeature.getEType();
            // A null choice collection means there is no fixed list, and the data-type branch
            // below is used instead.
            final Collection<?> choiceOfValues = this.itemPropertyDescriptor.getChoiceOfValues(this.object);

            if (choiceOfValues != null)
            {
                // For multi-valued features the list dialog is used only when checkChoices accepts
                // every choice; otherwise result stays null and the single-value path below is
                // taken.
                if (this.itemPropertyDescriptor.isMany(this.object))
                {
                    // Only use a dialog if the choices are appropriate for the type.
                    //
                    final boolean check = checkChoices(eType, choiceOfValues);
                    if (check)
                    {
                        final ILabelProvider editLabelProvider = getEditLabelProvider();

                        // The dialog edits the cell's current list value against a copy of the
                        // choices, and its result becomes the new cell value.
                        result = new ExtendedDialogCellEditor(composite, editLabelProvider)
                            {
                                @Override
                                protected Object openDialogBox(final Control cellEditorWindow)
                                {
                                    final FeatureEditorDialog dialog =
                                        new FeatureEditorDialog(cellEditorWindow.getShell(), editLabelProvider,
                                            ExtendedPropertyDescriptor.this.object, eStructuralFeature.getEType(),
                                            ((List<?>) doGetValue()), getDisplayName(), new ArrayList<Object>(
                                                choiceOfValues), false,
                                            ExtendedPropertyDescriptor.this.itemPropertyDescriptor
                                                .isSortChoices(ExtendedPropertyDescriptor.this.object));
                                    dialog.open();

                                    return dialog.getResult();
                                }
                            };
                    }

                }
                if (result == null)
                {
                    // Fewer than 40 choices fit in a combo box, and 40 or more go to the
                    // filterable dialog; for example 39 choices give a combo and 40 give
                    // FilterDialogEditor.
                    if (choiceOfValues.size() < 40)
                    {
                        result =
                            new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(choiceOfValues),
                                getEditLabelProvider(), this.itemPropertyDescriptor.isSortChoices(this.object));
                    }
                    else
                    {
                        final ILabelProvider editLabelProvider = getEditLabelProvider();
                        result = createFilterDialogEditor(composite, choiceOfValues, editLabelProvider);
                    }
                }
            }
            else if (eType instanceof EDataType)
            {
                final EDataType eDataType = (EDataType) eType;
                // A non-serializable data type cannot be converted from text, so result stays null
                // and no editor is offered.
                if (eDataType.isSerializable())
                {
                    if (this.itemPropertyDescriptor.isMany(this.object))
                    {
                        final ILabelProvider editLabelProvider = getEditLabelProvider();

                        // Multi-valued data types are edited in the feature dialog with a null
                        // choice list, so entries are typed in; the descriptor's multi-line flag
                        // is passed along.
                        result = new ExtendedDialogCellEditor(composite, editLabelProvider)
                            {
                                @Override
                                protected Object openDialogBox(final Control cellEditorWindow)
                                {
                                    final FeatureEditorDialog dialog =
                                        new FeatureEditorDialog(cellEditorWindow.getShell(), editLabelProvider,
                                            ExtendedPropertyDescriptor.this.object, eStructuralFeature.getEType(),
                                            ((List<?>) doGetValue()), getDisplayName(), null,
                                            ExtendedPropertyDescriptor.this.itemPropertyDescriptor
                                                .isMultiLine(ExtendedPropertyDescriptor.this.object), false);
                                    dialog.open();

                                    return dialog.getResult();
                                }
                            };
                    }
                    else
                    {
                        // The wrapper Boolean type offers null as a third choice so the value can
                        // be cleared, while primitive boolean below offers only false and true.
                        if (eDataType.getInstanceClass() == Boolean.class)
                        {
                            result =
                                new ExtendedComboBoxCellEditor(composite, Arrays.asList(new Object[]
                                    {
                                        null, Boolean.FALSE, Boolean.TRUE
                                    }), getEditLabelProvider(), this.itemPropertyDescriptor.isSortChoices(this.object));
                        }
                        else if (eDataType.getInstanceClass() == boolean.class)
                        {
                            result =
                                new ExtendedComboBoxCellEditor(composite, Arrays.asList(new Object[]
                                    {
                                        Boolean.FALSE, Boolean.TRUE
                                    }), getEditLabelProvider(), this.itemPropertyDescriptor.isSortChoices(this.object));
                        }
                        else
                        {
                            // Any other single-valued serializable data type gets the inherited
                            // data-type editor.
                            result = createEDataTypeCellEditor(eDataType, composite);
                        }
                    }
                }
            }
        }

        // Null here means no editor: a read-only property, a non-serializable data type, or a
        // feature of neither handled kind.
        return result;
    }

    /**
     * Checks that every choice is an instance of the given type.
     */
    protected boolean checkChoices(final EClassifier eType, final Collection<?> choices)

    {
        boolean result = true;
        // The loop stops at the first choice that is not an instance of eType; an empty collection
        // passes and yields true.
        for (final Iterator<?> i = choices.iterator(); i.hasNext() && result;)
        {
            final Object object = i.next();
            if (!eType.isInstance(object))
            {
                result = false;
            }

        }

        return result;
    }


    /**
     * The dialog is built anew on each opening with the cell's current value and a fresh copy of
     * the choices, because FilterDialogEditor may remove a leading null from the list it receives.
     */
    private ExtendedDialogCellEditor createFilterDialogEditor(final Composite composite,
        final Collection<?> choiceOfValues, final ILabelProvider editLabelProvider)
    {
        ExtendedDialogCellEditor result;
        result = new ExtendedDialogCellEditor(composite, editLabelProvider)
            {
                @Override
                protected Object openDialogBox(final Control cellEditorWindow)
                {
                    final FilterDialogEditor dialog =
                        new FilterDialogEditor(cellEditorWindow.getShell(), editLabelProvider,
                            ExtendedPropertyDescriptor.this.object, doGetValue(),
                            ExtendedPropertyDescriptor.this.getDisplayName(), new ArrayList<Object>(choiceOfValues));

                    dialog.open();

                    // A cancelled dialog gives null; an unset gives FilterDialogEditor's sentinel
                    // object instead of null.
                    return dialog.getResult();
                }
            };
        return result;
    }
}
