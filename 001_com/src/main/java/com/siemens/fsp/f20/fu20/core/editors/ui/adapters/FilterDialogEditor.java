/*
 * Modal dialog that lets the user pick one value from a possibly long list of choices narrowed by
 * a typed pattern. The constructor stores the inputs and seeds an item provider with the current
 * value. createDialogArea lays out the pattern field, the choice table, set and unset buttons and
 * a table showing the picked value, and wires the buttons to _selectedValue and that provider.
 * okPressed copies _selectedValue into _result, using a sentinel for an unset value, and callers
 * read getResult after open returns. _selectedValue and the values provider are the state shared
 * by the button listeners and okPressed.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.adapters;

import com.siemens.fsp.f20.fu20.core.editors.interfaces.NullValueInterface;
import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsResourceKeys;
import com.siemens.fsp.f20.fu20.core.editors.ui.plugin.CoreEditorsUIPlugin;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Dialog to pick a single value from a filterable list of choices.
 */
public class FilterDialogEditor extends Dialog

{

    /**
     * default height ratio of the tables used in the dialog constructor.
     */
    private static final int DEAFULT_HEIGHT_RATIO = 3;

    /**
     * default width ratio of the tables used in the dialog constructor.
     */
    private static final int DEAFULT_WIDTH_RATIO = 5;

    /**
     * number of columns for the dialog area.
     */
    private static final int NR_OF_COLUMNS_DIALOG_AREA = 3;

    /**
     * number of columns of the filter group.
     */
    private static final int NR_OF_COLUMNS_FILTER_GROUP = 3;

    /*
     * this value is assigned to <code>_result</code>, in case 'unset' is requested.
     * 
     */
    private final static NullValueInterface NULL_VALUE = new NullValueInterface()
        {

        };

    /**
     * Supplies text and images for both tables and for the shell title and icon.
     */
    private final ILabelProvider _labelProvider;

    /**
     * The object whose feature is edited; read only by configureShell for the title and image.
     */
    private final Object _object;

    /**
     * Feature name shown in the shell title.
     */
    private final String _displayName;

    /**
     * Choices listed in the choice table; the constructor may remove a leading null from this
     * list, so it must be modifiable.
     */
    private final List<?> _choiceOfValues;

    /**
     * Stays null until OK is pressed, so a cancelled dialog reports null.
     */
    private Object _result;

    /**
     * Input of the feature table, holding the picked value as its only child, or no child when
     * unset.
     */
    private ItemProvider _valuesProvider;

    /**
     * Current pick, seeded with the value passed in, changed by the set and unset buttons and read
     * by okPressed.
     */
    private Object _selectedValue;

    /**
     * Content provider for the feature table, built on an adapter factory with no delegates.
     */
    private final IContentProvider _contentProvider;

    /**
     * {@inheritDoc}
     *
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(final Shell shell)

    {
        super.configureShell(shell);
        // The title reuses the EMF feature editor dialog title, filled with the feature name and
        // the edited object's label.
        shell.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_FeatureEditorDialog_title", new Object[]
            {
                this._displayName, this._labelProvider.getText(this._object)
            }));
        shell.setImage(this._labelProvider.getImage(this._object));
    }

    /**
     * Constructor for a dialog.
     *
     * @param parent
     * @param labelProvider
     * @param object
     * @param currentValue
     * @param displayName
     * @param choiceOfValues
     */
    public FilterDialogEditor(final Shell parent, final ILabelProvider labelProvider, final Object object,
        final Object currentValue, final String displayName, final List<?> choiceOfValues)

    {
        super(parent);

        this._selectedValue = currentValue;
        this._labelProvider = labelProvider;
        this._object = object;
        this._displayName = displayName;

        this._choiceOfValues = choiceOfValues;
        // A leading null entry is dropped so it does not appear as a choice; clearing the value is
        // done with the unset button. The list must be non-empty here.
        if (this._choiceOfValues.get(0) == null)
        {
            this._choiceOfValues.remove(0);
        }
        // Composed factory with no delegates, shared by the values provider and the feature
        // table's content provider.
        final AdapterFactory adapterFactory = new ComposedAdapterFactory(Collections.emptyList());
        if (currentValue != null)
        {
            // The current value, when present, becomes the provider's only child so the feature
            // table shows it on opening.
            setValuesProvider(new ItemProvider(adapterFactory, Arrays.asList(currentValue)));
        }
        else
        {
            setValuesProvider(new ItemProvider(adapterFactory));
        }
        this._contentProvider = new org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider(adapterFactory);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(final Composite parent)

    {
        // The area has three columns filled in creation order: choice table, button column and
        // feature table; the filter group, created first, spans all three as its own row.
        final Composite contents = (Composite) super.createDialogArea(parent);
        GridLayoutFactory.createFrom((GridLayout) contents.getLayout()).numColumns(NR_OF_COLUMNS_DIALOG_AREA)
            .applyTo(contents);
        GridDataFactory.createFrom((GridData) contents.getLayoutData()).align(SWT.FILL, SWT.FILL).applyTo(contents);

        Text patternText = null;
        // The pattern field is made only when there is a choice list; createChoiceTable skips the
        // filter wiring when it is null.
        if (this._choiceOfValues != null)
        {
            patternText = createFilterGroupComposite(contents);
        }

        // Choices
        //
        final Composite choiceComposite = createChoiceComposite(contents);

        final TableViewer choiceTableViewer = createChoiceTable(patternText, choiceComposite);

        // Control Buttons
        //
        final Composite controlButtons = createControlButtonsComposite(contents);

        final Button setButton = createSetButton(controlButtons);

        final Button unsetButton = createUnsetButton(controlButtons);

        // Feature
        //
        final Composite featureComposite = createFeatureComposite(contents);

        final TableViewer featureTableViewer = createFeatureTable(featureComposite);

        /*
         * set button: select <code>_selectedValue</code> by choiceTableViewer selection
         */
        setButton.addSelectionListener(new SelectionAdapter()
            {

                @Override
                public void widgetSelected(final SelectionEvent event)

                {
                    if (choiceTableViewer != null)

                    {

                        final IStructuredSelection selection =
                            (IStructuredSelection) choiceTableViewer.getSelection();

                        // With several rows selected each value overwrites the previous one, so
                        // the last in the selection wins.
                        for (final Iterator<?> i = selection.iterator(); i.hasNext();)

                        {
                            final Object value = i.next();

                            FilterDialogEditor.this._selectedValue = value;

                            // Clearing before adding keeps at most one child in the provider.
                            getValuesProvider().getChildren().clear();

                            getValuesProvider().getChildren().add(FilterDialogEditor.this._selectedValue);

                        }

                        featureTableViewer.setSelection(new StructuredSelection(getValuesProvider()));

                    }
                }
            });

        // unset the value of <code>_selectedValue</code>
        //
        unsetButton.addSelectionListener(new SelectionAdapter()
            {
                @Override
                public void widgetSelected(final SelectionEvent event)

                {

                    // Clears both the pick and the provider's children; okPressed then turns the
                    // null pick into NULL_VALUE.
                    FilterDialogEditor.this._selectedValue = null;

                    getValuesProvider().getChildren().clear();
                }
            });

        return contents;
    }

    /**
     * Create a button to set a feature.
     *
     * @param controlButtons
     * @return
     */
    private Button createSetButton(final Composite controlButtons)

    {
        final Button setButton = new Button(controlButtons, SWT.PUSH);
        // The label comes from this plugin's resource keys, unlike the EMF strings used for the
        // other labels.
        setButton.setText(CoreEditorsUIPlugin.getDefault().getResourceString(
            CoreEditorsResourceKeys.DIALOGS_SET_BUTTON_TEXT));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).applyTo(setButton);
        return setButton;
    }

    /**
     * Create a button to unset a feature.
     *
     * @param controlButtons
     * @return
     */
    private Button createUnsetButton(final Composite controlButtons)

    {
        final Button unsetButton = new Button(controlButtons, SWT.PUSH);
        unsetButton.setText(CoreEditorsUIPlugin.getDefault().getResourceString(
            CoreEditorsResourceKeys.DIALOGS_UNSET_BUTTON_TEXT));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).applyTo(unsetButton);
        return unsetButton;
    }


    /**
     * Create a composite to host the buttons.
     *
     * @param contents
     * @return
     */
    private Composite createControlButtonsComposite(final Composite contents)

    {
        final Composite controlButtons = new Composite(contents, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).applyTo(controlButtons);
        // The default layout has one column, so the set and unset buttons stack vertically.
        GridLayoutFactory.swtDefaults().applyTo(controlButtons);
        return controlButtons;
    }


    /**
     * Create a table for the features.
     *
     * @param featureComposite
     * @return <code>TableViewer<code> for the features.
     */
    private TableViewer createFeatureTable(final Composite featureComposite)

    {
        final Table featureTable = new Table(featureComposite, SWT.MULTI | SWT.BORDER);
        final Rectangle displayBounds = Display.getCurrent().getBounds();
        // Size hints are fractions of the whole display; for example a 1920x1080 display gives
        // 1920/5 = 384 pixels wide and 1080/3 = 360 high.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
            .hint(displayBounds.width / DEAFULT_WIDTH_RATIO, displayBounds.height / DEAFULT_HEIGHT_RATIO)
            .applyTo(featureTable);
        final TableViewer featureTableViewer = new TableViewer(featureTable);
        featureTableViewer.setContentProvider(this._contentProvider);
        featureTableViewer.setLabelProvider(this._labelProvider);
        featureTableViewer.setInput(getValuesProvider());
        // A value is selected on opening only when one was passed in, matching how the constructor
        // seeded the provider.
        if (this._selectedValue != null)
        {
            featureTableViewer.setSelection(new StructuredSelection(getValuesProvider()));
        }
        return featureTableViewer;
    }


    /**
     * Create a composite to hold features.
     *
     * @param contents
     * @return
     */
    private Composite createFeatureComposite(final Composite contents)

    {
        final Composite featureComposite = new Composite(contents, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.END, SWT.FILL).grab(true, true).applyTo(featureComposite);
        GridLayoutFactory.swtDefaults().margins(0, 0).applyTo(featureComposite);
        final Label featureLabel = new Label(featureComposite, SWT.NONE);
        featureLabel.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Feature_label"));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).span(NR_OF_COLUMNS_FILTER_GROUP - 1, 1)
            .applyTo(featureLabel);
        return featureComposite;
    }


    /**
     * Create a composite to hold the choices.
     *
     * @param contents
     * @return
     */
    private Composite createChoiceComposite(final Composite contents)

    {
        final Composite choiceComposite = new Composite(contents, SWT.NONE);
        // Both table composites grab extra space, so the two outer columns share the width left
        // beside the buttons.
        GridDataFactory.swtDefaults().align(SWT.END, SWT.FILL).grab(true, true).applyTo(choiceComposite);
        GridLayoutFactory.swtDefaults().margins(0, 0).applyTo(choiceComposite);
        final Label choiceLabel = new Label(choiceComposite, SWT.NONE);
        choiceLabel
            .setText(this._choiceOfValues == null ? EMFEditUIPlugin.INSTANCE.getString("_UI_Value_label")
                : EMFEditUIPlugin.INSTANCE.getString("_UI_Choices_label"));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).applyTo(choiceLabel);
        return choiceComposite;
    }

    /**
     * Create a table for the choice composite.
     *
     * @param patternText
     * @param choiceComposite
     * @return
     */
    private TableViewer createChoiceTable(final Text patternText, final Composite choiceComposite)

    {
        final Table choiceTable = new Table(choiceComposite, SWT.MULTI | SWT.BORDER);
        final Rectangle displayBounds = Display.getCurrent().getBounds();
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
            .hint(displayBounds.width / DEAFULT_WIDTH_RATIO, displayBounds.height / DEAFULT_HEIGHT_RATIO)
            .applyTo(choiceTable);
        final TableViewer choiceTableViewer = new TableViewer(choiceTable);
        // The adapter factory here has no adapters, so the rows are the ItemProvider children
        // themselves, labelled by _labelProvider.
        choiceTableViewer.setContentProvider(new AdapterFactoryContentProvider(new AdapterFactoryImpl()));
        choiceTableViewer.setLabelProvider(this._labelProvider);
        final PatternFilter filter = new PatternFilter()
            {

                @Override
                protected boolean isParentMatch(final Viewer viewer, final Object element)

                {
                    // For this table viewer the condition is always false, because a TableViewer
                    // is not an AbstractTreeViewer; whether a row is shown depends only on its own
                    // match against the pattern.
                    if (viewer instanceof AbstractTreeViewer && super.isParentMatch(viewer, element))
                    {
                        return true;
                    }
                    return false;
                }
            };
        choiceTableViewer.addFilter(filter);
        if (patternText != null)
        {
            patternText.addModifyListener(new ModifyListener()

                {
                    public void modifyText(final ModifyEvent e)

                    {
                        // Every edit to the pattern text reapplies the filter immediately by
                        // refreshing the table.
                        filter.setPattern(((Text) e.widget).getText());
                        choiceTableViewer.refresh();

                    }
                });
        }
        // The choice list is wrapped as the children of an ItemProvider, which the content
        // provider reads.
        choiceTableViewer.setInput(new ItemProvider(this._choiceOfValues));
        return choiceTableViewer;
    }


    /**
     * Create a composite including a text field.
     *
     * @param contents
     * @return
     */
    private Text createFilterGroupComposite(final Composite contents)

    {
        final Group filterGroupComposite = new Group(contents, SWT.NONE);
        filterGroupComposite.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Choices_pattern_group"));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
            .span(NR_OF_COLUMNS_DIALOG_AREA, 1).applyTo(filterGroupComposite);
        // Two columns: the pattern label and a text field that takes the remaining width.
        GridLayoutFactory.swtDefaults().numColumns(2).applyTo(filterGroupComposite);
        final Label label = new Label(filterGroupComposite, SWT.NONE);
        label.setText(EMFEditUIPlugin.INSTANCE.getString("_UI_Choices_pattern_label"));
        final Text patternText = new Text(filterGroupComposite, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(patternText);
        return patternText;
    }

    /**
     * {@inheritDoc}
     *
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed()

    {
        // The sentinel marks an explicit unset, so the caller can tell it apart from a cancel,
        // which leaves _result null.
        this._result = this._selectedValue != null ? this._selectedValue : NULL_VALUE;
        super.okPressed();
    }

    /**
     * @return the _result
     */
    public Object getResult()

    {
        // Meaningful only after the dialog has closed; null means it was cancelled or OK was never
        // pressed.
        return this._result;
    }

    /**
     * @return the _valuesProvider
     */
    protected ItemProvider getValuesProvider()

    {
        return this._valuesProvider;
    }

    /**
     * @param values the _valuesProvider to set
     */
    protected void setValuesProvider(final ItemProvider values)

    {
        this._valuesProvider = values;
    }

}
