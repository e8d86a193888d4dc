/*
 * Builds the criteria modifier panel and converts between its widgets and a FaRCriteriaModifiers
 * value. The constructor lays out two pairs of mutually exclusive radio buttons, an
 * unloaded-stations checkbox, a levels-down spinner and a category combo, then hands the buttons,
 * checkbox and combo to a CriteriaModifiersActionSelector so that changes fire action 1031.
 * setInput fills the combo, shows the model's current state and applies presentation nodes to
 * matching controls. getSelection reads the widgets back into a new FaRCriteriaModifiers. Every
 * read or write first checks isContentAvailable and skips widget work once any widget is disposed.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseNodeToListContentProvider;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.ui.findandreplace.actions.SiblingRadioListener;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModifiers;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModifiersModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.PresentationElemNode;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Find and Replace perspective Criteria modifiers selector implementation.
 * 
 */
public class CriteriaModifiersSelector implements Selector {
	/**
	 * The logger and button texts are static, so they are resolved once at class initialization
	 * and need UIPlugin.getDefault() to be usable at that point.
	 */
	protected final static Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), CriteriaModifiersSelector.class);

	protected static final String ENTIRE_SITE_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_ENTIRE_SITE_RESOURCE_KEY);

	protected static final String SELECTED_SUBTREE_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_SELECTED_SUBTREE_RESOURCE_KEY);

	protected static final String EXACTLY_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_EXACTLY_RESOURCE_KEY);

	protected static final String INCLUDE_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_INCLUDE_RESOURCE_KEY);

	protected static final String INCLUDE_UNLOADED_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_INCLUDE_UNLOADED_RESOURCE_KEY);

	protected static final String LABEL_CATEGORY_COMBO_TEXT = UIPlugin.getDefault().getResourceString(
			"perspectives.findandreplace.categorycombo.label.text");

	protected static final String LEVELS_DOWN_BUTTON_TEXT = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_LEVELS_DOWN_RESOURCE_KEY);

	protected static final String LEVELS_DOWN_BUTTON_TEXT_TOOLTIP = UIPlugin.getDefault().getResourceString(
			GlobalResourceKeys.BUTTON_LEVELS_DOWN_RESOURCE_KEY_TOOLTIP);

	/**
	 * Extra vertical gap in pixels above the unloaded checkbox and the category combo.
	 */
	private final static int TOP_INDENT = 5;

	private Button _entireSiteButton;
	private Button _selectedSubtreeButton;
	private Button _includeButton;
	private Button _exactlyWordButton;
	private Button _includeUnloadedCheckbox;
	private ComboViewer _categoryCombo;
	private Spinner _levelsDown;
	/**
	 * Set by setInput from the model, replaced by each getSelection call, and shown again by
	 * refresh.
	 */
	private FaRCriteriaModifiers _faRCriteriaModifiers;

	private Composite _parent;
	private ActionSelector _actionSelector = null;

	/**
	 * Handed to the action selector; _controls is also the list setInput searches by presentation
	 * node id.
	 */
	private Collection<Viewer> _viewers = new LinkedList<Viewer>();
	private Collection<Control> _controls = new LinkedList<Control>();

	/**
	 * Default constructor.
	 * 
	 * @param parent
	 *            main parent composite object of the selection component
	 */
	public CriteriaModifiersSelector(Composite parent) {
		this._parent = parent;
		// radio grouping is handled by the sibling listeners below
		Composite criteriaModifiersComposite = new Composite(_parent, SWT.NO_RADIO_GROUP);

		// With two columns, consecutive radio buttons share a row: entire site beside selected
		// subtree, include beside exactly.
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).applyTo(criteriaModifiersComposite);

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(criteriaModifiersComposite);

		// Selected subtree and exactly start selected; each button is tagged with a numeric
		// controlId data value and added to _controls.
		_entireSiteButton = createRadioButton(criteriaModifiersComposite, SWT.RADIO, ENTIRE_SITE_BUTTON_TEXT, false);
		_entireSiteButton.setData("controlId", 1124);
		_controls.add(_entireSiteButton);

		_selectedSubtreeButton = createRadioButton(criteriaModifiersComposite, SWT.RADIO, SELECTED_SUBTREE_BUTTON_TEXT,
				true);
		_selectedSubtreeButton.setData("controlId", 1125);
		_controls.add(_selectedSubtreeButton);

		_includeButton = createRadioButton(criteriaModifiersComposite, SWT.RADIO, INCLUDE_BUTTON_TEXT, false);
		_includeButton.setData("controlId", 1127);
		_controls.add(_includeButton);
		_exactlyWordButton = createRadioButton(criteriaModifiersComposite, SWT.RADIO, EXACTLY_BUTTON_TEXT, true);
		_exactlyWordButton.setData("controlId", 1126);
		_controls.add(_exactlyWordButton);

		// Each listener is given the other button of its pair, giving two independent pairs: scope
		// (entire site or subtree) and match mode (include or exactly).
		_entireSiteButton.addSelectionListener(new SiblingRadioListener(_selectedSubtreeButton));
		_selectedSubtreeButton.addSelectionListener(new SiblingRadioListener(_entireSiteButton));
		_includeButton.addSelectionListener(new SiblingRadioListener(_exactlyWordButton));
		_exactlyWordButton.addSelectionListener(new SiblingRadioListener(_includeButton));

		// Built by createRadioButton but with SWT.CHECK, so it is a standalone checkbox outside
		// both radio pairs.
		_includeUnloadedCheckbox = createRadioButton(criteriaModifiersComposite, SWT.CHECK,
				INCLUDE_UNLOADED_BUTTON_TEXT, false);
		_includeUnloadedCheckbox.setData("controlId", 1128);
		// Extends the layout data set by createRadioButton with the top indent and a two-column
		// span, giving the checkbox its own row.
		GridDataFactory.createFrom((GridData) _includeUnloadedCheckbox.getLayoutData()).indent(0, TOP_INDENT)
				.span(2, 0).applyTo(_includeUnloadedCheckbox);
		_controls.add(_includeUnloadedCheckbox);

		Label levelsDownLabel = new Label(criteriaModifiersComposite, SWT.NONE);
		levelsDownLabel.setText(LEVELS_DOWN_BUTTON_TEXT);
		levelsDownLabel.setToolTipText(LEVELS_DOWN_BUTTON_TEXT_TOOLTIP);

		// The spinner is not added to _controls, so it gets neither the action selector's listener
		// nor presentation updates from setInput.
		_levelsDown = new Spinner(criteriaModifiersComposite, SWT.NONE);

		Label comboLabel = new Label(criteriaModifiersComposite, SWT.NONE);
		comboLabel.setText(LABEL_CATEGORY_COMBO_TEXT);

		GridDataFactory.swtDefaults().span(2, 0).applyTo(comboLabel);
		_categoryCombo = new ComboViewer(criteriaModifiersComposite, SWT.READ_ONLY);
		_categoryCombo.setContentProvider(new BaseNodeToListContentProvider());
		// Shows each ExtendedBaseNode by its "text" value; any other element gets an empty label,
		// and no element gets an image.
		_categoryCombo.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				String text = "";
				if (element instanceof ExtendedBaseNode) {
					text = String.valueOf(((ExtendedBaseNode) element).get("text"));
				}
				return text;
			}
		});
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).indent(0, TOP_INDENT).span(2, 0)
				.applyTo(_categoryCombo.getControl());
		_viewers.add(_categoryCombo);

		// Built last, after every control and viewer is in the lists, because the action selector
		// registers its listeners only once, in its constructor.
		_actionSelector = new CriteriaModifiersActionSelector(1031, _controls, _viewers);
	}

	/**
	 * Rewrites all widgets from the stored modifiers, discarding widget changes that getSelection
	 * has not yet read.
	 */
	public void refresh() {
		setViewsSelection(_faRCriteriaModifiers);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setInput(java.lang.Object)
	 */
	@Override
	public void setInput(Object input) {
		// Any other input type, or disposed widgets, only logs an error.
		if (isContentAvailable() && input instanceof FaRCriteriaModifiersModel) {
			FaRCriteriaModifiersModel model = (FaRCriteriaModifiersModel) input;
			// Categories are set before the state so the combo already holds the element that
			// setViewsSelection selects.
			_categoryCombo.setInput(model.getElementTypeCategories());

			// A null current state leaves the previous modifiers and widget values in place.
			if (model.getCurrentState() != null) {
				_faRCriteriaModifiers = model.getCurrentState();
				setViewsSelection(_faRCriteriaModifiers);
			}

			// Nodes without a matching control in _controls are logged and skipped.
			for (PresentationElemNode node : model.getPresentation()) {
				Control control = FaRViewUtils.getControlForId(node.getId(), _controls);
				if (control != null) {
					FaRViewUtils.updateControl(control, node);
				} else {
					LOGGER.error(".setInput: node control cannot be null");
				}
			}

		} else {
			LOGGER.error(".setInput: invalid input value");
		}
	}

	/**
	 * Updates the controls from the given criteria modifiers.
	 * 
	 * @param findAndReplaceCriteriaModifiers
	 *            the criteria modifiers to show
	 */
	private void setViewsSelection(FaRCriteriaModifiers findAndReplaceCriteriaModifiers) {
		if (isContentAvailable()) {
			// One boolean drives both buttons of a pair; for example, isExact false selects
			// include and clears exactly.
			_entireSiteButton.setSelection(findAndReplaceCriteriaModifiers.isEntireSiteUsed());
			_selectedSubtreeButton.setSelection(!findAndReplaceCriteriaModifiers.isEntireSiteUsed());
			_includeButton.setSelection(!findAndReplaceCriteriaModifiers.isExact());
			_exactlyWordButton.setSelection(findAndReplaceCriteriaModifiers.isExact());
			_includeUnloadedCheckbox.setSelection(findAndReplaceCriteriaModifiers.includeUnloadedStations());
			// A null category clears the combo selection instead of selecting null.
			_categoryCombo.setSelection(findAndReplaceCriteriaModifiers.getElementCategory() != null ? new StructuredSelection(
					findAndReplaceCriteriaModifiers.getElementCategory()) : StructuredSelection.EMPTY);
			_levelsDown.setSelection(findAndReplaceCriteriaModifiers.getLevelsDown());
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#addSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	@Override
	public void addSelectionListener(ISelectionChangedListener selectionListener) {
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#removeSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	@Override
	public void removeSelectionListener(ISelectionChangedListener selectionListener) {
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// Returns null, not an empty selection, when the widgets are no longer available.
		ISelection result = null;
		if (isContentAvailable()) {
			// Reads the widgets again on every call, so the result reflects their current state.
			updateModifiers();
			result = new StructuredSelection(_faRCriteriaModifiers);
		}
		return result;
	}

	/**
	 * Update object {@link #_faRCriteriaModifiers}.
	 */
	private void updateModifiers() {
		_faRCriteriaModifiers = new FaRCriteriaModifiers();
		// An empty combo selection yields a null first element and so a null category.
		_faRCriteriaModifiers.setElementCategory((ExtendedBaseNode) ((IStructuredSelection) _categoryCombo.getSelection())
				.getFirstElement());
		_faRCriteriaModifiers.setIncludeUnloadedStations(_includeUnloadedCheckbox.getSelection());
		// Only one button of each pair is read; the sibling pairing keeps the other button as its
		// complement.
		_faRCriteriaModifiers.setIsEntireSiteUsed(_entireSiteButton.getSelection());
		_faRCriteriaModifiers.setIsExact(_exactlyWordButton.getSelection());
		_faRCriteriaModifiers.setLevelsDown(_levelsDown.getSelection());
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setSelection(ISelection selection) {
		if (isContentAvailable()) {
			FaRCriteriaModifiers criteriaModifiers = null;

			// Empty selections and elements of other types leave the widgets unchanged, but the
			// parent is still laid out again.
			if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
				Object element = ((IStructuredSelection) selection).getFirstElement();
				if (element instanceof FaRCriteriaModifiers) {
					criteriaModifiers = (FaRCriteriaModifiers) element;
					setViewsSelection(criteriaModifiers);
				}
			}

			_parent.layout(true, true);
		}
	}

	/**
	 * Does nothing.
	 */
	public void filterValue(String valueId, String value) {
	}

	/**
	 * @return True if all needed controls are available, otherwise false.
	 */
	private boolean isContentAvailable() {
		// Requires all five buttons, the combo control and the spinner to still be available.
		boolean result = false;
		if (areRadioButtonsAvailable() && CoreUIUtils.isWidgetAvailable(_categoryCombo.getControl())
				&& CoreUIUtils.isWidgetAvailable(_levelsDown)) {
			result = true;
		}
		return result;
	}

	/**
	 * @return True if all radio buttons are available, otherwise false.
	 */
	private boolean areRadioButtonsAvailable() {
		boolean result = false;

		if (CoreUIUtils.isWidgetAvailable(_entireSiteButton) && CoreUIUtils.isWidgetAvailable(_selectedSubtreeButton)
				&& CoreUIUtils.isWidgetAvailable(_includeButton) && CoreUIUtils.isWidgetAvailable(_exactlyWordButton)
				&& CoreUIUtils.isWidgetAvailable(_includeUnloadedCheckbox)) {
			result = true;
		}
		return result;
	}

	/**
	 * Creates radio button with given parameters.
	 * 
	 * @param parent
	 *            The parent {@link Composite}.
	 * @param swtStyle
	 *            The style of button used.
	 * @param buttonText
	 *            the displayed text for the button.
	 * @param selection
	 *            The initial selection.
	 * @return the created button control
	 */
	protected Button createRadioButton(Composite parent, int swtStyle, String buttonText, boolean selection) {
		// The caller chooses the style, so this also creates the checkbox; each button starts
		// top-left aligned in its cell.
		Button button = new Button(parent, swtStyle);
		button.setText(buttonText);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).applyTo(button);
		button.setSelection(selection);
		return button;
	}

	/**
	 * @return the action selector of this criteria modifiers selector
	 */
	public ActionSelector getActionSelector() {
		// Returned so that callers can listen for action 1031.
		return _actionSelector;
	}
}
