/*
 * Lets the user create configuration elements from templates beneath the elements currently
 * selected in a tree, choosing a type, a template and an amount. A selection arrives through init
 * or handleSelectionChanged and is filtered by setSelectedElements. refreshTypeCombo then builds
 * the type list from the templates available for that selection and the perspective's category,
 * and cascades into refreshTemplateCombo, which fills the template combo and bounds the amount
 * spinner by the helper's count. The add button runs execute, which reads and clamps the amount
 * and starts the create action. _typeList and _templatesMap are shared state: the type combo's
 * selection index is looked up in _typeList, whose names key _templatesMap.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelSettingComposite;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalProposalValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.SpinnerEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.ContainerVerifier;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.IntervalVerifier;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.ui.actions.UIActionFactory;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

@SuppressWarnings("synthetic-access")
public class NewElementView extends BaseCloseableView {
    final static Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), NewElementView.class);

    /**
     * Column count handed to the first-row grid layout built in createFirstRow.
     */
    private static final int N_1ST_ROW_COMPONENTS = 8;
    private final static String EMPTY_STRING = ""; //$NON-NLS-1$
    /**
     * Read-only combos accept only their listed items, so getText always returns an item's text
     * and can be matched again after a refill.
     */
    private static final int DEFAULT_COMBO_STYLE = SWT.BORDER | SWT.READ_ONLY;

    private ScrolledComposite _scrolledComposite = null;
    private Composite _mainViewArea = null;
    private Button _executeButton = null;
    private CLabel _amountLabel = null;
    private AbstractEditor _amountSpiner = null;
    /**
     * Keyed by untranslated element type name; replaced as a whole by refreshTypeCombo and never
     * mutated here.
     */
    private Map<String, TemplateHelperElement> _templatesMap = Collections.emptyMap();
    /**
     * Never null: an empty list means there is nothing to add elements to, and execute and
     * refreshTypeCombo both stop on it.
     */
    private List<?> _selectedElements = Collections.emptyList();
    private Combo _templateCombo = null;
    private Label _templateLabel = null;
    private Combo _typeCombo = null;
    private Label _typeLabel = null;

    /**
     * Last view control that gained focus, recorded by _focusListener; restoreFocus returns focus
     * there after an add.
     */
    private Control _savedFocus = null;
    /**
     * Untranslated type names in the same order as the items of _typeCombo, so a combo index maps
     * to a name; null until the first refreshTypeCombo.
     */
    private List<String> _typeList = null;

    /**
     * Attached to both combos so that after pressing the add button focus can go back to whichever
     * combo was last used.
     */
    private FocusListener _focusListener = new FocusAdapter() {

        @Override
        public void focusGained(final FocusEvent e) {
            final Object source = e.getSource();
            if (source instanceof Control) {
                _savedFocus = (Control) source;
            }
        }
    };

    @Override
    public void createPartControl(final Composite parent) {
        // refreshTypeCombo dereferences _typeCombo and the other widgets, so it has to run after
        // the superclass call has built the part.
        super.createPartControl(parent);

        refreshTypeCombo();
    }

    @Override
    public void init(final IViewSite site) throws PartInitException {
        super.init(site);

        // Only stores the tree selection for this perspective; the combos are filled later, once
        // createPartControl has created them.
        setSelectedElements(UIUtils.getSelectedTreeElements(getPerspectiveID()));
    }

    /**
     * Fires the event to add the new panel with given amount. If amount parsing result is 0 or less, nothing is done.
     */
    protected void execute() {
        // With nothing selected there is no parent for new elements, so the button press is
        // ignored.
        if (_selectedElements.isEmpty()) {
            return;
        }
        // collect data
        final int typeSelectionIndex = _typeCombo.getSelectionIndex();
        final int templateSelectionIndex = _templateCombo.getSelectionIndex();

        // An index of -1 means the combo has no selection, for example a template combo that was
        // filled but left unselected because the count was zero.
        if ((typeSelectionIndex != -1) && (templateSelectionIndex != -1)) {
            // TODO polish, if it's (multiple) sites
            TemplateHelperElement templateHelperElement;
            // The combo shows translated text, so the untranslated type name comes from _typeList
            // at the same index.
            templateHelperElement = _templatesMap.get(_typeList.get(typeSelectionIndex));
            Integer value = 0;
            try {
                // A ConvertException is reported and value keeps its initial 0, so amount ends up
                // 0 and nothing is created.
                value = (Integer)TypeConverterService.getInstance().convertToType(_amountSpiner.getValue(), 0);
            } catch (final ConvertException convertException) {
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
            int amount = 0;
            if (value != null) {
                amount = value;
            } else {
                // Fallback when conversion yields null: the raw text typed into the spinner is
                // parsed instead, e.g. typed "3" gives amount 3; an empty text leaves amount at 0.
                final String textFromSpinnerEditor = ((Text) _amountSpiner.getPasteArea()).getText().trim();
                if (!textFromSpinnerEditor.isEmpty()) {
                    try {
                        amount = (Integer)TypeConverterService.getInstance().convertToType(textFromSpinnerEditor, 0);
                    } catch (final ConvertException convertException) {
                        ExceptionHandlerService.getInstance().handleException(convertException);
                    }
                }
            }

            // Amounts of 0 or less create nothing; a positive amount is clamped, e.g. 10 requested
            // with a count of 4 creates 4.
            if (amount > 0) {
                // set the minimum of given amount and available places
                amount = Math.min(amount, templateHelperElement.getCount());
                // dis-able further execution until it may be enabled again
                getExecuteButton().setEnabled(false);
                // try to find the corresponding template
                final ConfigElement template = PanelSettingComposite.findTemplateByName(_templateCombo.getItem(templateSelectionIndex),
                                                                                        templateHelperElement);
                if (template != null) {
                    UIActionFactory.CONFIG_ELEMENTS_CREATE.create(getSelectedElements(),
                                                                  template,
                                                                  amount,
                                                                  null /* this param for template config elements */).run();
                }
            }
        }
    }

    /**
     * Sets the enable-state of all the widgets the same as the enable-state of the main view control.
     */
    private void setEnabled(final boolean enable) {
        // The spinner is made read-only rather than disabled; the combos and the button follow
        // enable directly.
        _amountSpiner.setReadOnly(!enable);
        _templateCombo.setEnabled(enable);
        _typeCombo.setEnabled(enable);
        // addButton state may be explicitly set
        if (enable || (_typeCombo.getItemCount() <= 0)) {
            _amountLabel.setEnabled(enable);
            _templateLabel.setEnabled(enable);
            _typeLabel.setEnabled(enable);
        }
        // refreshTemplateCombo may override this afterwards from the helper's count.
        getExecuteButton().setEnabled(enable);
    }

    /**
     * Sets the given selection as current one.
     * @param selectedElements new selection.
     */
    protected void setSelectedElements(final List<?> selectedElements) {
        // A null or unmodifiable selection becomes the empty list, which disables the view on the
        // next refresh; otherwise a LinkedList copy is kept, so later changes to the caller's list
        // do not reach this view.
        if ((selectedElements == null) || PresentationFilteringUtils.isNotModifiable(selectedElements)) {
            _selectedElements = Collections.emptyList();
        } else {
            _selectedElements = new LinkedList<>(selectedElements);
        }
    }

    /**
     * Refreshes the template combo by removing current items and adding new ones only if there are template elements
     * with allowed elements as children in given selectedElements.
     */
    protected void refreshTemplateCombo() {
        // Read before removeAll so the same template can be reselected by its text after the
        // refill.
        final String storedSelection = _templateCombo.getText();
        // The spinner can be null, in which case storedAmount stays at its default of 1.
        final Object objValue = (_amountSpiner != null) ? _amountSpiner.getValue() : null;

        /* Store amount before calling setAmount(0) below */
        int storedAmount = 1;
        if (objValue != null) {
            Integer value = 0;
            try {
                value = (Integer)TypeConverterService.getInstance().convertToType(objValue, 0);
            } catch (final ConvertException convertException) {
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
            if ((value != null) && (value != 0)) {
                storedAmount = value;
            }
        }

        int comboSelection = 0;
        _templateCombo.removeAll();
        // With no types, setAmount(0) leaves the spinner empty-valued and read-only.
        if (_typeCombo.getItemCount() <= 0) {
            setAmount(0);
            return;
        }
        TemplateHelperElement templateHelperElement = null;
        final int selectionIndex = _typeCombo.getSelectionIndex();
        // With no type selected the helper stays null and the else branch below disables the
        // template combo.
        if (selectionIndex != -1) {
            final String elementTypeName = _typeList.get(selectionIndex);
            templateHelperElement = _templatesMap.get(elementTypeName);
            // The returned index, which depends on storedSelection, is what gets selected further
            // down.
            comboSelection = PanelSettingComposite.refreshTemplateCombo(_templateCombo,
                                                                        elementTypeName,
                                                                        templateHelperElement.getTemplates(),
                                                                        storedSelection);
        }

        if ((_templateCombo.getItemCount() != 0) && (templateHelperElement != null)) {
            // The helper's count bounds how many elements may be added; zero disables the button,
            // the spinner and the template combo.
            final boolean enable = templateHelperElement.getCount() > 0;
            getExecuteButton().setEnabled(enable);
            if (_amountSpiner != null) {
                if (enable) {

                    // Add Verifiers: TextFrame limits input to valid range, Validator on Popup validates applied value
                    _amountSpiner.setValidator(new IntervalValidator(0, templateHelperElement.getCount()));
                    final ContainerVerifier containerVerifier = new ContainerVerifier();
                    containerVerifier.addVerifier(new IntervalVerifier(templateHelperElement.getCount(), 0));
                    _amountSpiner.setVerifier(containerVerifier);

                    // Example: a stored amount of 5 with a count of 3 sets the spinner to 3.
                    setAmount(Math.min(storedAmount, templateHelperElement.getCount()));
                }
                _amountSpiner.setReadOnly(!enable);
            }
            _templateCombo.setEnabled(enable);

            // after setting the items and enablement
            // set stored selection if present
            if (enable) {
                // Selecting only when enabled means a zero count leaves the combo unselected, so
                // execute finds index -1 and does nothing.
                _templateCombo.select(comboSelection);
            }
            // A single template leaves nothing to choose; it stays selected but the combo is
            // greyed out.
            if (_templateCombo.getItemCount() == 1) {
                _templateCombo.setEnabled(false);
            }

            // The combo is widened to its preferred width while keeping its height hint, then the
            // parent and the scrolled content are laid out again so that the scrollbars match the
            // new size.
            final Point size = _templateCombo.computeSize(-1, -1, true);
            final GridData origLayoutData = (GridData) _templateCombo.getLayoutData();
            GridDataFactory.createFrom(origLayoutData).hint(size.x, origLayoutData.heightHint).applyTo(_templateCombo);
            _templateCombo.getParent().layout(true);
            _mainViewArea.setSize(_mainViewArea.computeSize(-1, -1));
            _scrolledComposite.setMinSize(_mainViewArea.computeSize(-1, -1));
        } else {
            _templateCombo.setEnabled(false);
        }

    }

    /**
     * Refreshes the type combo by removing current items and adding new ones only if there are template elements with
     * allowed elements as children in given selectedElements.
     */
    protected void refreshTypeCombo() {
        // The translated text of the current type, used by addToTypeCombo to find the same type in
        // the refilled list.
        final String storedSelection = _typeCombo.getText();
        // Reset together with removeAll so that _typeList stays index-aligned with the combo
        // items.
        _typeList = new ArrayList<>();
        int comboSelection = 0;
        _typeCombo.removeAll();
        // A site element anywhere in the selection disables the whole view, through the else
        // branch below.
        boolean isSiteElem = false;
        for (final Object element : _selectedElements) {
            if (ConfigDataUtils.isInstanceOf(element, "SiteElem")) {
                isSiteElem = true;
                break;
            }
        }
        if (!_selectedElements.isEmpty() && !isSiteElem) {
            // Templates are restricted to the category derived from this view's perspective.
            final SECategory category = AbstractPerspective.toCategory(getPerspectiveID());
            _templatesMap = PresentationTemplatesUtils.getAllElementTemplates(_selectedElements, Collections.singleton(category));

            // Only the first selected element is passed to the sort; the order of _typeList is the
            // order of the combo items.
            final ConfigElement firstCE = PresentationUtils.getRealElement(_selectedElements.get(0));

            final PresentationModelUtils modelUtils = ModelHolder.getInstance().getPresentationModelUtils();
            _typeList = modelUtils.sortElementTemplatesMapKeySet(_templatesMap, firstCE);
            for (final String typeName : _typeList) {
                comboSelection = addToTypeCombo(storedSelection, comboSelection, typeName);
            }

            if (_typeCombo.getItemCount() != 0) {
                // setEnabled(true) runs first so that the labels are enabled; if there is a single
                // type, setEnabled(false) then greys the controls but leaves the labels, and
                // refreshTemplateCombo may re-enable the button.
                setEnabled(true);
                _typeCombo.select(comboSelection);
                if (_typeCombo.getItemCount() == 1) {
                    setEnabled(false);
                }
                final Point size = _typeCombo.computeSize(-1, -1, true);
                final GridData origLayoutData = (GridData) _typeCombo.getLayoutData();
                GridDataFactory.createFrom(origLayoutData).hint(size.x, origLayoutData.heightHint).applyTo(_typeCombo);
                _typeCombo.getParent().layout(true);
                _mainViewArea.setSize(_mainViewArea.computeSize(-1, -1));
                _scrolledComposite.setMinSize(_mainViewArea.computeSize(-1, -1));
            } else {
                setEnabled(false);
            }
            // Runs even when no types were found, so the template combo is cleared and the amount
            // reset to 0.
            refreshTemplateCombo();
        } else {
            // _templatesMap is not cleared here, but with an empty _typeList and combo no index
            // can reach it.
            setEnabled(false);
        }
    }

    /**
     * Returns the index for the type combo: the current item count taken before add is the new
     * item's index, e.g. a match added as third item gives 2; without a match the previous value
     * is returned, and with several matches the last one wins.
     */
    private int addToTypeCombo(final String storedSelection,
                               final int comboSelection,
                               final String typeName) {
        int newComboSelection = comboSelection;
        final String translatedTypeName = PresentationFilteringUtils.getElementTypeText(typeName);
        if (storedSelection.equals(translatedTypeName)) {
            newComboSelection = _typeCombo.getItemCount();
        }
        _typeCombo.add(translatedTypeName);
        return newComboSelection;
    }

    protected void createLayout(final Composite parent) {
        _scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        _mainViewArea = new Composite(_scrolledComposite, 4);
        _scrolledComposite.setContent(_mainViewArea);
        _scrolledComposite.setExpandHorizontal(true);
        _scrolledComposite.setExpandVertical(true);

        // Each resize reapplies the scrolling configuration to the new client area.
        _scrolledComposite.addControlListener(new ControlAdapter() {

            @Override
            public void controlResized(final ControlEvent e) {
                CoreUIUtils.configureScrolling(_scrolledComposite);
            }
        });

        CoreUIUtils.configureScrolling(_scrolledComposite);

        GridLayoutFactory.swtDefaults().spacing(0, 5).margins(0, 0).applyTo(_mainViewArea);
        createFirstRow(_mainViewArea);

        // some scrolling adjustments
        _mainViewArea.setSize(_mainViewArea.computeSize(-1, -1));
        _scrolledComposite.setMinSize(_mainViewArea.computeSize(-1, -1));

        // The view starts disabled until a selection fills the combos.
        setEnabled(false);
    }

    /**
     * Creates the first row of the view. The first row contains all the elements of the view. Here are the following
     * elements of the first row: Template name label + combobox Amount label + spinner "Add" button
     * @param parent the parent Composite containing all the elements.
     * @see ConfigElement
     */
    private void createFirstRow(final Composite parent) {
        final Composite firstRow = new Composite(parent, 4);
        GridLayoutFactory.swtDefaults()
                         .numColumns(N_1ST_ROW_COMPONENTS)
                         .extendedMargins(0, 0, 5, 0)
                         .applyTo(firstRow);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(firstRow);

        _typeLabel = new Label(firstRow, SWT.NONE);
        _typeLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.TYPE_LABEL_TEXT));
        // Label are not expanded by default
        GridDataFactory.swtDefaults().align(SWT.TRAIL, SWT.CENTER).indent(10, 0).applyTo(_typeLabel);

        _typeCombo = new Combo(firstRow, DEFAULT_COMBO_STYLE);
        _typeCombo.traverse(64);
        _typeCombo.addFocusListener(_focusListener);
        // Both selection events reload the templates and the amount bounds for the newly chosen
        // type.
        _typeCombo.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                refreshTemplateCombo();
            }

            @Override
            public void widgetSelected(final SelectionEvent e) {
                refreshTemplateCombo();
            }

        });
        // initial width; widened to the longest text on refresh
        GridDataFactory.swtDefaults().align(SWT.LEAD, SWT.CENTER).hint(120, -1).applyTo(_typeCombo);

        _templateLabel = new Label(firstRow, SWT.NONE);
        _templateLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.TEMPLATE_LABEL_TEXT));
        // Label are not expanded by default
        GridDataFactory.swtDefaults().align(SWT.TRAIL, SWT.CENTER).indent(20, 0).applyTo(_templateLabel);

        _templateCombo = new Combo(firstRow, DEFAULT_COMBO_STYLE);
        _templateCombo.traverse(64);
        _templateCombo.addFocusListener(_focusListener);
        // initial width; widened to the longest text on refresh
        GridDataFactory.swtDefaults().align(SWT.LEAD, SWT.CENTER).hint(120, -1).applyTo(_templateCombo);

        _amountLabel = new CLabel(firstRow, SWT.NONE);
        _amountLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.AMOUNT_LABEL_TEXT));
        // Label are not expanded by default
        GridDataFactory.swtDefaults().align(SWT.TRAIL, SWT.CENTER).indent(20, 0).applyTo(_amountLabel);

        // setAmount(0) right after construction leaves the spinner read-only until a template with
        // a positive count is available.
        _amountSpiner = new SpinnerEditor(firstRow, 1, 0, Long.MAX_VALUE, (SWT.SINGLE
                                                                            | SWT.BORDER
                                                                            | SWT.RIGHT));
        _amountSpiner.setContinuous(true);
        _amountSpiner.setLabel(_amountLabel);
        setAmount(0);

        _executeButton = new Button(firstRow, SWT.PUSH);
        _executeButton.setText(UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_ADD_RESOURCE_KEY));
        // After the add, focus returns to the combo last used, if any, because pressing the button
        // moved it.
        _executeButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                execute();
                restoreFocus();
            }

            @Override
            public void widgetSelected(final SelectionEvent e) {
                execute();
                restoreFocus();
            }
        });
        GridDataFactory.swtDefaults().align(SWT.LEAD, SWT.CENTER).indent(10, 0).applyTo(_executeButton);

    }

    /**
     * Sets the given amount as current value in spinner.
     * @param amount amount to set.
     */
    private void setAmount(final int amount) {
        // Converts the amount to text with an empty default; if conversion throws, value stays
        // null and null is passed to setValue.
        String value = null;
        TemplateHelperElement templateHelperElement  = null;
        try {
            value = (String)TypeConverterService.getInstance().convertToType(amount, EMPTY_STRING);
            final int selectionIndex = _typeCombo.getSelectionIndex();
            if (selectionIndex != -1) {
                final String elementTypeName = _typeList.get(selectionIndex);
                // TODO polish, if it's (multiple) sites
                templateHelperElement = _templatesMap.get(elementTypeName);
                // Replaces any validator set earlier, using a range of 0..count plus the proposed
                // amount; skipped when no type is selected.
                _amountSpiner.setValidator(new IntervalProposalValidator	(0, templateHelperElement.getCount(), amount));
            }
        } catch (final ConvertException convertException) {
            ExceptionHandlerService.getInstance().handleException(convertException);
        }
        _amountSpiner.setValue(value);
        // An amount of 0 makes the spinner read-only, which is how empty type lists and zero
        // counts lock it.
        _amountSpiner.setReadOnly(amount == 0);
    }

    protected void handleModelDetailChanged(final ConfigurationChangedNotification[] msgs) {
        // The first affected element triggers a single full refresh; the remaining elements are
        // not checked.
        for (final ConfigElement element : getRealSelectedElements()) {
            if (isElementAffected(element, msgs)) {
                refreshTypeCombo();
                break;
            }
        }
    }

    /**
     * Checks if the element is a read/writable one and the element is an ID of notification.
     * @param elem ConfigElement.
     * @param msgs array of notification.
     * @return boolean true if the element has been changed.
     * @see ConfigElement
     */
    protected boolean isElementAffected(final ConfigElement elem, final ConfigurationChangedNotification[] msgs) {
        // Returns false for a null element. Otherwise it is true when any notification names this
        // element's ID as notifier, the element is read-writable and the event type is 1 to 6;
        // later notifications cannot reset it to false.
        boolean isRefreshNecessary = false;
        if (elem != null) {
            for (final ConfigurationChangedNotification notification : msgs) {
                if (ConfigElement.Status.READ_WRITABLE.equals(elem.getStatus()) && elem.getID().equals(notification.getNotifier())) {
                    switch (notification.getEventType()) { // refresh both combos in the cases of change
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            isRefreshNecessary = true;
                            break;
                        default:
                    }
                }
            }
            return isRefreshNecessary;
        }
        return isRefreshNecessary;
    }

    @Override
    protected void handleModelChanged(final ModelEvent event) {
        super.handleModelChanged(event);
        //reset the selected elements
        _selectedElements = Collections.emptyList();
        // re-enable the view
        if (isModelAvailable()) {
            refreshTypeCombo();
        }
    }

    @Override
    public void partActivated(final IWorkbenchPart part) {
        // The workbench reports activity for every part, so only this view's own events are
        // handled.
        if (equals(part)) {
            super.partActivated(part);
            // Making the add button the shell's default lets Enter trigger it while this view is
            // active.
            getSite().getShell().setDefaultButton(getExecuteButton());
        }
    }

    @Override
    public void partClosed(final IWorkbenchPart part) {
        if (equals(part)) {
            super.partClosed(part);

            // When this view closes, focus moves to the view whose ID is the perspective ID plus
            // that suffix, if it is open on the page.
            final IViewPart view = getSite().getPage().findView(getPerspectiveID() + "NewPanelViewID");
            if (view != null) {
                view.setFocus();
            }
        }
    }

    @Override
    public void partDeactivated(final IWorkbenchPart part) {
        if (equals(part)) {
            super.partDeactivated(part);
            // Clearing the default button stops Enter from firing the add button once another part
            // is active.
            getSite().getShell().setDefaultButton(null);
            getSite().getShell().setDefaultButton(null);
        }
    }

    protected void restoreFocus() {
        // Does nothing until one of the combos has gained focus at least once.
        if (_savedFocus != null) {
            _savedFocus.setFocus();
        }
    }

    /**
     * Returns the list with elements from current selection.
     * @return collection of elements.
     */
    @SuppressWarnings("null")
    protected Collection<ConfigElement> getRealSelectedElements() {
        // Maps each selected object through getRealElement in selection order; isElementAffected
        // accepts null entries and returns false for them.
        final Collection<ConfigElement> realSelectedElements = new LinkedList<>();
        for (final Object element : _selectedElements) {
            realSelectedElements.add(PresentationUtils.getRealElement(element));
        }
        return realSelectedElements;
    }

    /**
     * @return the _executeButton
     */
    protected Button getExecuteButton() {
        return _executeButton;
    }

    /**
     * Returns the list with selected elements.
     * @return collection of elements.
     */
    protected Collection<?> getSelectedElements() {
        return _selectedElements;
    }

    protected void handleSelectionChanged(final ISelection selection) {
        // Non-structured selections and selections made while another perspective is active are
        // ignored.
        if ((selection instanceof IStructuredSelection) && getPerspectiveID().equals(CoreUIUtils.getActivePerspectiveId())) {
            if (!selection.isEmpty()) {
                setSelectedElements(((IStructuredSelection) selection).toList());
                refreshTypeCombo();
            } else {
                // An empty selection only disables the controls; the previous _selectedElements
                // list is kept.
                setEnabled(false);
            }
        }
    }

    /**
     * Checks if the given focus control is one of the controls of this view and, hence should not stop the selection.
     * @param focusControl control to check.
     * @return <code>false</code> when given focus control is not null and none of the controls of this view, <br>
     * <code>true</code> otherwise.
     * @see org.eclipse.jface.viewers.Viewer
     */
    @SuppressWarnings("null")
    protected boolean isFocusSet(final Control focusControl) {
        // Returns true for a null control or for one of this view's controls, including any
        // control inside the spinner; any other control returns false.
        if ((focusControl != null)
            && !focusControl.equals(getExecuteButton())
            && !focusControl.equals(_typeCombo)
            && !focusControl.equals(_templateCombo)
            && !CoreUIUtils.isFocusControl(_amountSpiner.getControl(), focusControl)) {
            return false;
        }
        return true;
    }
}
