/*
 * Builds and drives the find-and-replace values panel: a search row with a value editor plus two
 * radio buttons ("not defined" and "any value") separated by "or" labels, and a replace area with
 * its own editor. setInput rebuilds the panel for each criterion of a FaRValuesModel. It defers
 * layout, disposes the old widgets, picks an editor from the criterion's descriptor or type,
 * recreates the buttons, re-enables layout and then pushes the model's current state into the
 * widgets through refresh. getSelection reads the widgets back into a fresh FaRValues, and
 * setSelection writes one into them. The editor and button collections are shared with a
 * ValuesActionSelector and are refilled in place after each rebuild.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.widgets.EditorFactory;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.NSmallBoxesValue;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.CheckboxListEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboboxEditor;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.DecoratingParameterSetLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ListBasedPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.ui.findandreplace.actions.NotLinkedLabelProvider;
import com.siemens.fsp.f20.fu20.ui.findandreplace.actions.SeverityLabelProvider;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRModelUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValuesModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.PresentationElemNode;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Class is used to create the 'Edit' view. The view is used to select the values for searching and displays the values
 * to be used when replacing.
 */
public class FaRValuesSelector implements Selector {

    /**
     * Holds the logger instance
     */
    protected static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), FaRValuesSelector.class);

    /**
     * Item count passed both to the not-linked types ComboboxEditor constructor and to its
     * NSmallBoxesValue fill behaviour.
     */
    private static final int SMALL_BOXES_VALUE = 8;

    private static final String SEARCH_LABEL_TEXT = UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_SEARCH_LABEL_TEXT);

    private static final String REPLACE_LABEL_TEXT = UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_REPLACE_LABEL_TEXT);

    /**
     * Three columns lay out each search row as editor, "or" label, radio button. Because the
     * editor spans two rows (SEARCH_EDITOR_SPAN), the second "or" label and the any-value button
     * fill the second row beside it.
     */
    private static final int SEARCH_AREA_COLUMNS_NUMBER = 3;

    /**
     * Candidate types for the not-linked editor. The first entry is always offered; each later one
     * is offered only when the current perspective's category is among its categories (see
     * createNotLinkedTypesEditor).
     */
    protected static final List<String> TYPES_FOR_NOT_LINKED_TYPES_COMBO = Collections.unmodifiableList(Arrays.asList(
            new String[] { "IdentifiedElement", //$NON-NLS-1$
                    "ChannelPhysSensorElem", //$NON-NLS-1$
                    "ChannelPhysSounderElem", //$NON-NLS-1$
                    "DeviceElem" //$NON-NLS-1$
            }));

    protected static final String NOT_DEFINED_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_NOT_DEFINED_RESOURCE_KEY);

    protected static final String BUTTON_NOT_DEFINED_RESOURCE_KEY_TOOLTIP = UIPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_NOT_DEFINED_RESOURCE_KEY_TOOLTIP);

    protected static final String ANY_VALUE_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_ANY_VALUE_RESOURCE_KEY);

    protected static final String ANY_VALUE_BUTTON_TOOLTIP = UIPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_ANY_VALUE_RESOURCE_KEY_TOOLTIP);

    /**
     * Criteria types for which the not defined / any value buttons are disabled
     */
    protected static final Collection<Integer> NOT_DEFINED_DISABLED_CRITERIA = Arrays.asList(new Integer[] { 1, 2, 4 });

    /**
     * Severity allowed values
     */
    protected static final Collection<String> SEVERITY_ALLOWED_VALUES = Arrays.asList(new String[] { Severity.ERROR.toString(), Severity.WARNING.toString(),
            Severity.INFO.toString() });

    protected static final String OR_LABEL = UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_OR_LABEL_TEXT);

    /**
     * Number of rows an editor built by createValueEditor spans vertically, so the two radio
     * buttons stack beside it.
     */
    private static final int SEARCH_EDITOR_SPAN = 2;

    /**
     * Used as the vertical indent of the search label and value editors, and set afterwards on the
     * problems editor's GridData.
     */
    protected static final int TOP_INDENT = 5;

    /**
     * Key under which each editor control stores its numeric id via setData; the same key is
     * handed to ValuesActionSelector. Search-area editors store 1134 and the replace editor stores
     * 1135.
     */
    protected static final String EDITOR_ID_KEY = "editorIdKey";//$NON-NLS-1$


    /**
     * Keeps information about the Replace view
     */
    private Composite _replaceArea = null;

    /**
     * Keeps information about the Search view
     */
    private Composite _searchArea = null;

    /**
     * Outer composite whose layout is deferred during a rebuild and then packed; its preferred
     * size becomes the scrolled composite's minimum size.
     */
    private Composite _mainViewArea = null;

    /**
     * Holds the scrolled composite
     */
    private ScrolledComposite _scrolledComposite;

    /**
     * Represents replace part of the view
     */
    private AbstractEditor _replaceValueEditor = null;

    /**
     * Displays the label for replace area
     */
    private Label _replaceLabel = null;

    /**
     * holds the current editor used in the view
     */
    private AbstractEditor _searchedValueEditor = null;

    /**
     * holds the current perspective Id
     */
    private String _perspectiveId = null;

    /**
     * holds the current values of the editors
     */
    private FaRValues _faRValues = null;

    /**
     * represents the radio button which defines if the search value should be a not defined value
     */
    private Button _notDefinedButton = null;

    /**
     * represents the radio button which defines that the value from the search editor should be ignored and all value
     * inserted
     */
    private Button _anyValueButton = null;

    /**
     * holds the action selector for the view
     */
    private ValuesActionSelector _actionSelector = null;

    /**
     * collection of the active editors
     */
    private Collection<AbstractEditor> _editors = new LinkedList<AbstractEditor>();

    /**
     * collection of the active control buttons
     */
    private Collection<Control> _controls = new LinkedList<Control>();

    /**
     * holds the current model holder
     */
    private ModelHolder _modelHolder = ModelHolder.getInstance();

    /**
     * Allowed values of the last editor built from a list-based descriptor, after filtering and
     * sorting. setItemsID matches the searched value against this list, which stays empty until
     * such an editor exists.
     */
    private List<String> _searchAllowedValues = new ArrayList<String>();

    /**
     * clears the searched value when the not defined/any value buttons are selected
     */
    private SelectionListener _searchAreaButtonSelector = new SelectionListener() {

        /**
        * button was selected
        */
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // The search editor is null when the criterion matched none of the editor branches in
            // setInput, yet the buttons are still created.
            if (_searchedValueEditor != null) {
                // Clears the typed search value so only the radio choice remains. SWT radio
                // buttons also fire this event when they lose selection, so the value is cleared
                // in that case too.
                _searchedValueEditor.setValue("");
            }

        }

        @Override
        public void widgetDefaultSelected(final SelectionEvent e) {

        }
    };

    /**
     * Constructor of the class
     * 
     * @param mainViewArea
     * @param parent
     */
    public FaRValuesSelector(final Composite mainViewArea, final Composite parent, final ScrolledComposite scrolledComposite, final IWorkbenchPartSite site,
            final String perspectiveId) {
        // **********************
        // Create Label for Search
        _mainViewArea = mainViewArea;
        // Widgets are added to parent in creation order, so the search label, search area, replace
        // label and replace area follow each other in that order in the parent's layout.
        Label searchLabel = new Label(parent, SWT.NONE);
        searchLabel.setText(SEARCH_LABEL_TEXT);
        GridDataFactory.swtDefaults()
                .indent(0, TOP_INDENT)
                .applyTo(searchLabel);

        // **********************
        // Create Search Area
        _searchArea = new Composite(parent, SWT.NONE);
        // One column each for the editor, the "or" label and the radio button.
        GridLayoutFactory.swtDefaults()
                .numColumns(SEARCH_AREA_COLUMNS_NUMBER)
                .applyTo(_searchArea);
        GridDataFactory.swtDefaults()
                .align(GridData.BEGINNING, GridData.BEGINNING)
                .applyTo(_searchArea);

        // **********************
        // Create Label for Replace
        _replaceLabel = new Label(parent, SWT.NONE);
        _replaceLabel.setText(REPLACE_LABEL_TEXT);
        GridDataFactory.swtDefaults()
                .applyTo(_replaceLabel);

        // **********************
        // Create Replace Area
        _replaceArea = new Composite(parent, SWT.NONE);
        // Zero spacing and margins keep the replace editor flush inside its area.
        GridLayoutFactory.swtDefaults()
                .spacing(0, 0)
                .margins(0, 0)
                .applyTo(_replaceArea);

        _scrolledComposite = scrolledComposite;

        _perspectiveId = perspectiveId;

        // ValuesActionSelector receives the same _controls and _editors collections and
        // EDITOR_ID_KEY. They are empty at this point and are filled by setInput.
        _actionSelector = new ValuesActionSelector(1032, _controls, _editors, EDITOR_ID_KEY);
    }

    /**
     * Sets new values criterion
     * 
     * @param input
     * 
     */
    @Override
    public void setInput(final Object input) {

        // Any other input is only logged in the else branch and leaves the view unchanged.
        if (input instanceof FaRValuesModel) {
            FaRValuesModel faRValuesModel = (FaRValuesModel) input;
            // Without a criterion the current widgets are kept; only the state adoption, the
            // collection refill and refresh below run.
            if (faRValuesModel.getCriterion() != null) {
                ElementCollectorCriteria criteriaDescriptor = faRValuesModel.getCriterion();

                // Layout stays deferred until updateTheLayoutOfTheView re-enables it, so the
                // widget creations below lead to one layout pass instead of one per widget.
                _mainViewArea.setLayoutDeferred(true);
                // Disposes the previous editors and every child of the search area, including the
                // old "or" labels and radio buttons, which is why those are recreated further
                // down.
                disposeOld();

                // A descriptor takes precedence; criterion types 1 and 2 are only consulted when
                // it is null.
                ElementFeatureDescriptor editorDescriptor = criteriaDescriptor.getEditorDesriptor();
                if (editorDescriptor != null) {
                    // Set read-write descriptor.
                    editorDescriptor = _modelHolder.getDescriptorFactory().getReadWriteElementFeatureDescriptor(editorDescriptor);

                    // Both editors come from the same descriptor. Because the second call also
                    // runs initializeEditor, _searchAllowedValues ends up holding the replace
                    // editor's list, which is built the same way.
                    _searchedValueEditor = createValueEditor(_searchArea, editorDescriptor, 1134);
                    _replaceValueEditor = createValueEditor(_replaceArea, editorDescriptor, 1135);
                    // setItemsID must run after the editors exist, since it reads the allowed
                    // values that initializeEditor stored.
                    if (criteriaDescriptor.getType() == 4) {
                        setItemsID(faRValuesModel);
                    }
                } else if (criteriaDescriptor.getType() == 1) {
                    // Type 1 gets a checkbox list of severities; only this editor has its GridData
                    // vertical indent adjusted in place afterwards.
                    _searchedValueEditor = createProblemsEditor();
                    if (_searchedValueEditor.getControl().getLayoutData() instanceof GridData) {
                        GridData data = (GridData) _searchedValueEditor.getControl().getLayoutData();
                        data.verticalIndent = TOP_INDENT;
                    }

                } else if (criteriaDescriptor.getType() == 2) {
                    // Type 2 gets a combobox of element types filtered by perspective category.
                    // Neither the type 1 nor the type 2 branch creates a replace editor, so
                    // _replaceValueEditor stays null after disposeOld.
                    _searchedValueEditor = createNotLinkedTypesEditor();
                } else {
                    // No editor is created here, but the "or" labels and radio buttons below are
                    // still built.
                    LOGGER.error(".changeEditor: no valid comparator defined"); //$NON-NLS-1$
                }


                // Shows or hides only the replace label, based on the presentation node 1135; the
                // replace editor itself is not touched here.
                replaceLabelValue(faRValuesModel);

                // Created after the editor so the three-column grid places the labels and buttons
                // to its right.
                Label orNotDefined = createOrLabel(_searchArea);
                _notDefinedButton = createSearchAreaButton(_searchArea, NOT_DEFINED_BUTTON_TEXT, BUTTON_NOT_DEFINED_RESOURCE_KEY_TOOLTIP);
                Label orAnyValue = createOrLabel(_searchArea);
                _anyValueButton = createSearchAreaButton(_searchArea, ANY_VALUE_BUTTON_TEXT, ANY_VALUE_BUTTON_TOOLTIP);

                // Must run after both buttons exist, because it reads the _notDefinedButton and
                // _anyValueButton fields.
                disableNotDefinedArea(criteriaDescriptor, orNotDefined, orAnyValue);

                // Ends the layout deferral started above and resizes the scrolled area to the new
                // content.
                updateTheLayoutOfTheView();
            }

            // The model state is adopted only when both buttons are usable; otherwise _faRValues
            // keeps its previous value.
            if (faRValuesModel.getCurrentState() != null) {
                if (isContentAvailable()) {
                    _faRValues = faRValuesModel.getCurrentState();
                }

            }

            // The collections are cleared and refilled in place because ValuesActionSelector holds
            // the same objects; setControls and setEditors then hand them over again.
            _editors.clear();
            if (_searchedValueEditor != null) {
                _editors.add(_searchedValueEditor);
            }

            if (_replaceValueEditor != null) {
                _editors.add(_replaceValueEditor);
            }

            _controls.clear();
            // Both buttons are added even when disableNotDefinedArea has disabled them.
            _controls.add(_anyValueButton);
            _controls.add(_notDefinedButton);
            _actionSelector.setControls(_controls);
            _actionSelector.setEditors(_editors);
            // Pushes _faRValues into the new editors and buttons, overwriting the default value
            // that createValueEditor set.
            refresh();

        } else {
            LOGGER.error(".setInput: invalid value"); //$NON-NLS-1$
        }
    }

    /**
     * Re-enables the layout of the view and updates the minimum size of the scrolled composite
     */
    protected void updateTheLayoutOfTheView() {
        // Balances the setLayoutDeferred(true) in setInput; SWT expects these calls to be paired.
        _mainViewArea.setLayoutDeferred(false);
        _mainViewArea.pack(true);
        _mainViewArea.layout(true, true);
        // The minimum size equals the preferred size of the whole area, so the scrolled composite
        // shows scroll bars once the rebuilt content is larger than its viewport.
        _scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    /**
     * @param criteriaDescriptor
     * @param orNotDefined
     * @param orAnyValue
     */
    protected void disableNotDefinedArea(final ElementCollectorCriteria criteriaDescriptor, final Label orNotDefined, final Label orAnyValue) {
        // Applies to criterion types 1, 2 and 4, which are the problems editor, the not-linked
        // types editor and the type handled by setItemsID. Other types keep both buttons and "or"
        // labels enabled.
        Integer descriptorType = criteriaDescriptor.getType();
        if (NOT_DEFINED_DISABLED_CRITERIA.contains(descriptorType)) {
            _notDefinedButton.setEnabled(false);
            _notDefinedButton.setSelection(false);
            orNotDefined.setEnabled(false);

            _anyValueButton.setEnabled(false);
            _anyValueButton.setSelection(false);
            orAnyValue.setEnabled(false);
        }
    }

    /**
     * @param faRValuesModel
     */
    protected void replaceLabelValue(final FaRValuesModel faRValuesModel) {
        // Looks up node 1135, the same id that setInput gives the replace editor; the label's
        // visibility follows that node's presented flag.
        PresentationElemNode node = FaRModelUtils.getNodeForId(faRValuesModel.getPresentation(), 1135);
        _replaceLabel.setVisible(node.isPresented());
    }

    /**
     * @param faRValuesModel
     */
    protected void setItemsID(final FaRValuesModel faRValuesModel) {
        // Only the searched value is checked. On a match, both the search and the replace value
        // are set to the full allowed entry.
        if (faRValuesModel.getCurrentState().getSearchedValue() != null) {
            for (int i = 0; i < _searchAllowedValues.size(); i++) {
                // Prefix match against the filtered and sorted list. For example, with allowed
                // values ["12.CARD", "12.PANEL"] and a searched value of 12, "12.CARD" is taken
                // for both fields.
                if (_searchAllowedValues.get(i).startsWith(faRValuesModel.getCurrentState().getSearchedValue().toString())) {
                    faRValuesModel.getCurrentState().setSearchedValue(_searchAllowedValues.get(i));
                    faRValuesModel.getCurrentState().setReplaceValue(_searchAllowedValues.get(i));
                    // Stops at the first prefix match, so the ordering from initializeEditor
                    // decides which entry wins.
                    break;
                }
            }
        }
    }

    /**
     * Creates an 'or' label in the given parent
     * 
     * @param parent
     */
    private Label createOrLabel(final Composite parent) {
        Label orLabel = new Label(parent, SWT.NONE);
        orLabel.setText(OR_LABEL);
        GridDataFactory.swtDefaults()
                .align(GridData.BEGINNING, GridData.CENTER)
                .applyTo(orLabel);
        return orLabel;
    }

    /**
     * Creates a radio button in the search area
     * 
     * @param parent
     * @param text
     * @param tooltip
     */
    private Button createSearchAreaButton(final Composite parent, final String text, final String tooltip) {
        // Both radio buttons share _searchArea as parent, so SWT groups them and selecting one
        // deselects the other; they also share _searchAreaButtonSelector, so picking either one
        // clears the search editor.
        Button button = new Button(parent, SWT.RADIO);
        button.setText(text);
        button.setToolTipText(tooltip);
        GridDataFactory.swtDefaults()
                .align(GridData.BEGINNING, GridData.CENTER)
                .applyTo(button);
        button.setSelection(false);
        button.addSelectionListener(_searchAreaButtonSelector);
        return button;

    }

    /**
     * Updates the editors and buttons from the current values
     */
    public void refresh() {
        // Relies on _faRValues having been set; nothing happens while either button is unusable.
        if (isContentAvailable()) {
            if (_searchedValueEditor != null) {
                _searchedValueEditor.setValue(_faRValues.getSearchedValue());
            }
            if (_replaceValueEditor != null) {
                _replaceValueEditor.setValue(_faRValues.getReplaceValue());
            }
            // Button selection mirrors the state even when disableNotDefinedArea has disabled the
            // buttons.
            _notDefinedButton.setSelection(_faRValues.isNotDefined());
            _anyValueButton.setSelection(_faRValues.isAnyValueEnabled());
        }
    }

    /**
     * @param selectionListener
     *            (from
     *            {@link com.siemens.fsp.f20.fu20.core.ui.interfaces.ISelectable#addSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)}
     *            )
     */
    @Override
    public void addSelectionListener(final ISelectionChangedListener selectionListener) {

    }

    /**
     * @param selectionListener
     *            (from
     *            {@link com.siemens.fsp.f20.fu20.core.ui.interfaces.ISelectable#removeSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)}
     *            )
     */
    @Override
    public void removeSelectionListener(final ISelectionChangedListener selectionListener) {

    }

    /**
     * @return (from {@link com.siemens.fsp.f20.fu20.core.ui.interfaces.ISelectable#getSelection()} )
     */
    @Override
    public ISelection getSelection() {
        // Null is returned when the buttons are not usable.
        ISelection result = null;
        if (isContentAvailable()) {
            // Each call rebuilds _faRValues from the widgets, so the returned selection reflects
            // what is on screen rather than the model state.
            updateValues();
            result = new StructuredSelection(_faRValues);
        }
        return result;
    }

    /**
     * Component values are updated only when required
     */
    private void updateValues() {
        // A new instance is assigned rather than the old one updated, so a FaRValues returned
        // earlier or taken from the model is not modified by this call.
        _faRValues = new FaRValues();
        _faRValues.setIsNotDefined(_notDefinedButton.getSelection());
        _faRValues.setAnyValue(_anyValueButton.getSelection());

        // When an editor is null, the corresponding value stays at whatever a new FaRValues holds.
        if (_searchedValueEditor != null) {
            _faRValues.setSearchedValue(_searchedValueEditor.getValue());
        }
        if (_replaceValueEditor != null) {
            _faRValues.setReplaceValue(_replaceValueEditor.getValue());
        }

    }

    /**
     * @param selection
     *            (from {@link com.siemens.fsp.f20.fu20.core.ui.interfaces.ISelectable#setSelection(ISelection)} )
     */
    @Override
    public void setSelection(final ISelection selection) {
        if (isContentAvailable()) {
            FaRValues faRValues = null;
            // **********************
            // Update Search Value
            if (selection instanceof IStructuredSelection
                    && !selection.isEmpty()) {
                // Only the first element is used; anything other than a FaRValues is ignored.
                Object element = ((IStructuredSelection) selection).getFirstElement();
                if (element instanceof FaRValues) {
                    faRValues = (FaRValues) element;
                    if (_searchedValueEditor != null) {
                        _searchedValueEditor.setValue(faRValues.getSearchedValue());
                    }
                    _notDefinedButton.setSelection(faRValues.isNotDefined());
                    _anyValueButton.setSelection(faRValues.isAnyValueEnabled());

                    if (_replaceValueEditor != null) {
                        _replaceValueEditor.setValue(faRValues.getReplaceValue());
                    }

                }
            }
            // The search area is relaid out even when the selection was ignored.
            _searchArea.layout(true);
        }
    }

    /**
     * Does not filter anything for this selector
     * 
     * @param valueId
     * 
     * @param value
     *            the type for which the values selector is used
     */
    public void filterValue(final String valueId, final String value) {
    }

    /**
     * Verifies if the details are available
     * 
     * @return true- if the details can be displayed, false- otherwise
     */
    private boolean isContentAvailable() {
        // The two radio buttons serve as the marker that setInput has built the view; setInput,
        // refresh, getSelection and setSelection all check this before touching values.
        if (CoreUIUtils.isWidgetAvailable(_notDefinedButton) && CoreUIUtils.isWidgetAvailable(_anyValueButton)) {
            return true;
        }

        return false;
    }


    /**
     * Builds an editor from a feature descriptor. The factory creates it, initializeEditor fills
     * in allowed values and labels, and then the editor gets its layout, its id under
     * EDITOR_ID_KEY, is made writable, is reset to its default value and is sized from the
     * descriptor.
     */
    protected AbstractEditor createValueEditor(final Composite composite, final ElementFeatureDescriptor descriptor, final int acitionSelectorId) {

        // Create the editor for the descriptor
        AbstractEditor newEditor = EditorFactory.getInstance().createEditor(composite, descriptor);

        // Initialized the editor using the features descriptor
        initializeEditor(descriptor, newEditor);

        Control editorWidget = newEditor.getControl();
        GridDataFactory.swtDefaults()
                .align(GridData.BEGINNING, GridData.CENTER)
                .indent(0, TOP_INDENT)
                .span(1, SEARCH_EDITOR_SPAN)
                .applyTo(editorWidget);
        editorWidget.setData(EDITOR_ID_KEY, acitionSelectorId);
        newEditor.setReadOnly(false);
        // This default is overwritten by refresh in setInput when state is available.
        newEditor.setDefaultValue();
        newEditor.setWidth(descriptor.getWidth());

        return newEditor;
    }

    private AbstractEditor createNotLinkedTypesEditor() {
        AbstractEditor newEditor = null;

        // ************************
        // Create the editor
        // **********************
        List<String> allowedValues = new LinkedList<String>();
        // A perspective without a category yields "", so beyond the first entry only types whose
        // category list contains "" are offered.
        SECategory seCategory = AbstractPerspective.toCategory(_perspectiveId);
        String category = seCategory != null ? seCategory.getName() : "";
        // Example: in a perspective whose category is listed only for DeviceElem, the combobox
        // offers IdentifiedElement and DeviceElem.
        for (int typeIndex = 0; typeIndex < TYPES_FOR_NOT_LINKED_TYPES_COMBO.size(); typeIndex++) {
            if (typeIndex == 0) {
                allowedValues.add(TYPES_FOR_NOT_LINKED_TYPES_COMBO.get(typeIndex));
            } else {
                List<String> categoriesForType = _modelHolder.getPresentationModelUtils().getCategoriesForType(TYPES_FOR_NOT_LINKED_TYPES_COMBO.get(typeIndex));
                if (categoriesForType.contains(category)) {
                    allowedValues.add(TYPES_FOR_NOT_LINKED_TYPES_COMBO.get(typeIndex));
                }
            }
        }

        newEditor = new ComboboxEditor(_searchArea, allowedValues, SMALL_BOXES_VALUE, true);
        newEditor.setLabelProvider(new NotLinkedLabelProvider());
        newEditor.setMixedFillBehavior(new NSmallBoxesValue(SMALL_BOXES_VALUE));
        // The cast relies on the ComboboxEditor's control being a Combo.
        Combo comboBox = (Combo) newEditor.getControl();
        GridDataFactory.swtDefaults().indent(0, TOP_INDENT)
                .span(0, SEARCH_EDITOR_SPAN)
                .applyTo(comboBox);
        // Sized to its preferred size, computed after the label provider and fill behaviour are
        // set.
        Point point = comboBox.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        comboBox.setSize(point);
        // Uses the same search id as editors from createValueEditor, since this editor also sits
        // in the search area.
        comboBox.setData(EDITOR_ID_KEY, 1134);
        return newEditor;
    }

    private AbstractEditor createProblemsEditor() {
        AbstractEditor newEditor = null;
        // The three severities are fixed. This editor skips initializeEditor, so
        // _searchAllowedValues keeps whatever the last list-based editor stored.
        newEditor = new CheckboxListEditor(_searchArea, SWT.MULTI | SWT.CHECK);
        newEditor.setAllowedValues(SEVERITY_ALLOWED_VALUES, false);
        newEditor.setLabelProvider(new SeverityLabelProvider());

        Control editorWidget = newEditor.getControl();
        GridDataFactory.swtDefaults().align(GridData.BEGINNING, GridData.CENTER)
                .span(0, SEARCH_EDITOR_SPAN)
                .applyTo(editorWidget);
        editorWidget.setData(EDITOR_ID_KEY, 1134);
        return newEditor;
    }

    /**
     * @param descriptor
     * 
     * @param newEditor
     */
    private void initializeEditor(final ElementFeatureDescriptor descriptor, final AbstractEditor newEditor) {
        // Other descriptors get no allowed values or label provider from this method.
        if (descriptor instanceof ListBasedPropertyDescriptor) {
            // Copied into a new list because it is reassigned and sorted below.
            List<String> allowedValues = new ArrayList<String>(((ListBasedPropertyDescriptor) descriptor).getAllowedValues());

            // filter the used allowed values
            allowedValues = filterAllowedValues(allowedValues, descriptor);

            ILabelProvider labelProvider = PresentationFactory.getInstance()
                    .getLabelProvider(descriptor, null);
            // Add label provider decorator if needed.
            labelProvider = addLabelDecorator(labelProvider, descriptor);

            // Sorting happens after filtering because getMixedDevicesWithPsId returns values taken
            // from a HashSet, in no fixed order; the comparator is given the final label provider.
            if (isEditorWithSortedValues(descriptor)) {
                Collections.sort(allowedValues, new TranslatedValueComparator(labelProvider));
            }
            newEditor.setLabelProvider(labelProvider);
            newEditor.setAllowedValues(allowedValues, false);

            // Stores the final list for setItemsID. When both editors are built, the replace
            // editor's call stores its equal list last.
            setSearchAllowedValues(allowedValues);
        }
    }

    /**
     * @param allowedValues
     */
    private void setSearchAllowedValues(final List<String> allowedValues) {
        _searchAllowedValues = allowedValues;
    }

    /**
     * @param allowedValues
     * @param descriptor
     * @return
     */
    private List<String> filterAllowedValues(final List<String> allowedValues, final ElementFeatureDescriptor descriptor) {
        List<String> filteredValues;
        // Only parameter-set editors are filtered; all other editors get the same list object
        // back.
        if (isEditorWithSortedValues(descriptor)) {
            filteredValues = new LinkedList<String>();

            // Filter the allowed values based on the used device types.
            Set<ElementType> usedDeviceTypes = FaRModelUtils.getUsedDeviceTypes(_modelHolder.getCurrentBDV(),
                    _modelHolder.getCurrentConfigMetadata());
            // filtering applied only if used deviceTypes set is not empty
            if (!usedDeviceTypes.isEmpty()) {
                // Show PsId.device
                filteredValues = getMixedDevicesWithPsId(allowedValues, usedDeviceTypes);
            }
        } else {
            filteredValues = allowedValues;
        }
        return filteredValues;
    }

    /**
     * @param allowedValues
     * @param usedDeviceTypes
     * @return
     */
    protected ArrayList<String> getMixedDevicesWithPsId(final List<String> allowedValues, final Set<ElementType> usedDeviceTypes) {
        // The set removes duplicate "psId.type" entries; its iteration order is undefined, which
        // is why the caller sorts afterwards.
        Set<String> mixedDeviceWithPsId = new HashSet<String>();
        for (String psId : allowedValues) {
            // Each allowed value must parse as an int; a non-numeric entry makes parseInt throw
            // NumberFormatException, which propagates out of setInput.
            List<ElementType> owningDevices = FaRModelUtils.getOwningDevices(Integer.parseInt(psId), ModelHolder.getInstance().getCurrentConfigMetadata());

            // Get only owning elements that can be used in current
            // project(project related filtering). For example only "CARD"
            // from PSId "1601.CARD.DPM.....
            owningDevices.retainAll(usedDeviceTypes);

            // A value with no owning device type in use is dropped entirely.
            if (!owningDevices.isEmpty()) {
                String basePsId = new StringBuilder(String.valueOf(psId)).append(".").toString();

                for (ElementType elementType : owningDevices) {
                    // Example: a value "7" owned by types named CARD and PANEL, both in use,
                    // yields "7.CARD" and "7.PANEL".
                    mixedDeviceWithPsId.add(new StringBuilder(String.valueOf(basePsId)).append(elementType.getTypeName()).toString());
                }
            }
        }
        return new ArrayList<>(mixedDeviceWithPsId);
    }

    /**
     * @param origLabelProvider
     * 
     * @param descriptor
     */
    private ILabelProvider addLabelDecorator(final ILabelProvider origLabelProvider, final ElementFeatureDescriptor descriptor) {
        // Parameter-set editors get their labels wrapped in DecoratingParameterSetLabelProvider;
        // all others keep the presentation label provider unchanged.
        return (isEditorWithSortedValues(descriptor) ? new DecoratingParameterSetLabelProvider(origLabelProvider) : origLabelProvider);
    }

    /**
     * @param descriptor
     * @return
     */
    private boolean isEditorWithSortedValues(final ElementFeatureDescriptor descriptor) {
        // This single check drives filtering, label decoration and sorting in initializeEditor.
        if (EditorType.PARAMETER_SET_EDITOR_VALUE == descriptor.getEditorWidget()) {
            return true;
        }
        return false;
    }

    /**
     * Cleans the previous editors and the controls of the search area
     */
    private void disposeOld() {
        // Each editor is disposed and then nulled, so the later null checks in setInput, refresh
        // and updateValues see that it is gone.
        if (_searchedValueEditor != null) {
            _searchedValueEditor.dispose();
            _searchedValueEditor = null;
        }
        if (_replaceValueEditor != null) {
            _replaceValueEditor.dispose();
            _replaceValueEditor = null;
        }
        // _controls is not cleared here; setInput refills it after recreating the buttons.
        _editors.clear();
        if (_searchArea != null) {
            // Disposing every child also removes the "or" labels and radio buttons. The replace
            // area's children are not walked; only its editor is disposed above.
            Control[] controls = _searchArea.getChildren();
            if (controls != null) {
                for (int i = 0; i < controls.length; i++) {
                    Control singleControl = controls[i];
                    singleControl.dispose();
                }
            }
        }
    }

    /**
     * Returns the selector created in the constructor; its collections reflect the latest
     * setInput.
     */
    public ActionSelector getActionSelector() {

        return _actionSelector;
    }

}
