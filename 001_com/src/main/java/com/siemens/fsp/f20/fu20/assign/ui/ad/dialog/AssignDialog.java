/*
 * Implements the assign view as an SWT/JFace dialog. The dialog area's content depends on the
 * component set passed to useComponents, and the button bar holds navigation buttons, two check
 * boxes and the assign/close buttons. Every widget event becomes an integer action id that
 * fireAction delivers to the listeners registered through the ActionSelector from
 * getActionSelector; that selector also lets callers trigger, enable and query actions by id.
 * useComponents must run before the dialog area is built, because createSubcomponents reads
 * _components. While the dialog is open, each further call disposes the widgets that no longer
 * apply and rebuilds or reuses the type-selector layout. The next/previous buttons carry in their
 * data the action id they forward to, and that id changes when focus moves between the destination
 * and sub-destination selectors.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog;

import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components.DestinationSelector;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components.InfoArea;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components.TemplateSelector;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components.TypeSelector;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AssignDialog extends BaseDialog implements AssignView {

	/**
	 * Used only for trace and debug messages about disabled buttons and unsupported action ids.
	 */
	private final static Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), AssignDialog.class);

	/**
	 * Columns of the outer button bar: one for each of the two inner composites built in
	 * createButtonBar.
	 */
	private static final int BUTTON_AREA_COLUMN_NUM = 2;

	/**
	 * Sash weights are used in pairs with LOWER_WEIGHT and add up to 100, so {LOWER_WEIGHT,
	 * HIGHER_WEIGHT} gives the first sash child 30 percent of the width.
	 */
	protected static final int HIGHER_WEIGHT = 70;

	protected static final int LOWER_WEIGHT = 30;

	/**
	 * Returned as-is by getExtendedCycleViewHandlerId.
	 */
	public static final String EXTENDED_CYCLE_PART_AD_SHELL_KEY = "ExtendedCyclePartAssignDialogShellKey";

	/**
	 * Prefix joined with the perspective id in getDialogSettingsSectionId, so each perspective
	 * keeps its own dialog settings section.
	 */
	private static final String DIALOG_SETTINGS_SECTION_ID = "AssigningDialog_";

	/**
	 * Column count of each of the two inner button composites.
	 */
	private static final int BUTTON_AREA_COLUMN_COUNT = 3;

	private static final String ASSERT_MSG_ILLEGAL_STATE = "Illegal state!!! ";

	/**
	 * Label for the navigation buttons, which show only an image.
	 */
	private static final String EMPTY_STRING = "";

	// internal members
	private boolean _isOpen = false;

	private TypeSelector _typeSelector = null;

	private DestinationSelector _destinationSelector = null;

	private DestinationSelector _subDestinationSelector = null;

	private TemplateSelector _templateSelector = null;

	private InfoArea _infoArea = null;

	private Composite _assignArea = null;

	/**
	 * Set only by useComponents and null until then; every build method branches on its contents.
	 */
	private Collection<AssignViewComponents> _components = null;

	/**
	 * Parent of the type selector and _destinationArea in the type-selector layout; it stays unset
	 * in the info-area-only layout.
	 */
	private SashForm _sashForm = null;

	/**
	 * Created lazily on the first getActionSelector call and reused after that.
	 */
	private ActionSelector _actionSelector = null;

	/**
	 * A copy-on-write list lets a listener add or remove listeners while fireAction is iterating,
	 * without a ConcurrentModificationException.
	 */
	private List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();

	/**
	 * Captured once at construction, so the settings section id does not follow later perspective
	 * switches.
	 */
	private final String _dialogPerspectiveId = CoreUIUtils.getActivePerspectiveId();

	/**
	 * The listener which adjust the sash weights according to width of the type
	 * selector and assign view area.
	 * 
	 */
	private final class DestinationAreaMoveSashListener implements ControlListener {

		/**
		 * Upper bound of the width ratio type selector / assign area; above it the type selector
		 * gets the larger weight.
		 */
		private static final double MAXIMAL_WEIGHT_FOR_PART = 0.7;

		/**
		 * Lower bound of the same ratio; below it the type selector gets the smaller weight.
		 */
		private static final double MINIMAL_WEIGHT_FOR_PART = 0.3;

		@Override
		public void controlMoved(ControlEvent e) {
      /* not necessary method implementation */
    }

		/**
		 * Rebalances the sash from the ratio of type-selector width to assign-area width. For
		 * example, 200 px against 1000 px gives 0.2, below 0.3, so the weights become 30/70; 800
		 * against 1000 gives 0.8, above 0.7, so they become 70/30. Any ratio in between leaves the
		 * weights unchanged. Because the widths are doubles, a zero-width assign area yields
		 * Infinity (chosen as 70/30) or NaN (no change) rather than an exception.
		 */
		@Override
		public void controlResized(ControlEvent e) {
			if (_sashForm != null) {

				if (CoreUIUtils.isWidgetAvailable(_typeSelector) && CoreUIUtils.isWidgetAvailable(_assignArea)) {
					double tsX = _typeSelector.getSize().x;
					double aaX = _assignArea.getSize().x;
					double ratio = tsX / aaX;

					if (ratio < MINIMAL_WEIGHT_FOR_PART) {
						_sashForm.setWeights(new int[] {LOWER_WEIGHT, HIGHER_WEIGHT});
					}

					if (ratio > MAXIMAL_WEIGHT_FOR_PART) {
						_sashForm.setWeights(new int[] {HIGHER_WEIGHT, LOWER_WEIGHT});
					}
				}
				// A deep layout with changed=true makes nested children recompute their sizes
				// after a weight change.
				_assignArea.layout(true, true);
				changeSize();
			}
		}
	}

	/**
	 * Second child of the sash; it hosts the destination selectors, the template selector or the
	 * info area.
	 */
	private Composite _destinationArea = null;

	private Button _checkButton = null;

	/**
	 * True only while the regular type-selection action 1025 is being fired; the soft-selection
	 * listener reads it to stay silent meanwhile.
	 */
	private boolean _selectionAction = false;

	/**
	 * Second check box in the button bar, tied to action 1054.
	 */
	private Button _lctCheckButton = null;

	/**
	 * Only stores the parent shell; useComponents must be called before the dialog contents are
	 * created.
	 */
	public AssignDialog(Shell parentShell) {
		super(parentShell);
	}


	/**
	 * Lazily builds a single ActionSelector that maps action ids onto this dialog's widgets; later
	 * calls return the same instance.
	 */
	@Override
	public ActionSelector getActionSelector() {
		if (_actionSelector == null) {
			_actionSelector = new ActionSelector() {

				@Override
				public void selectAction(int actionId) {
					// The check boxes are toggled programmatically here. SWT's setSelection sends
					// no selection event, so their selection listeners do not fire action 1032 or
					// 1054.
					if ((actionId == 1032) && CoreUIUtils.isWidgetAvailable(_checkButton)) {
						_checkButton.setSelection(!_checkButton.getSelection());
					} else if ((actionId == 1054)
							&& CoreUIUtils.isWidgetAvailable(_lctCheckButton)) {
						_lctCheckButton.setSelection(!_lctCheckButton.getSelection());
					} else if (((actionId == 1042) || (actionId == 1043))
							&& CoreUIUtils.isWidgetAvailable(getButton(actionId))) {
						// Navigation ids are not fired directly; doFireRedirectedAction fires the
						// id stored in the button's data.
						doFireRedirectedAction(actionId);
					} else if (((actionId == 1026) || (actionId == 12))
							&& CoreUIUtils.isWidgetAvailable(getButton(actionId))) {
						doFireButtonAction(actionId);
					} else if ((actionId == 1037)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector.getSerialNumberSelector())) {
						// The destination serial-number selector handles 1037 itself; when that
						// leaves it selected, the tree is collapsed and focus moves to its combo.
						invertSelectorOfSerialNubmerInDestination(actionId);
					} else if ((actionId == 1038)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector.getSerialNumberSelector())) {
						invertSelectorOfSerialNubmerInSubdestination();
					} else if ((actionId == 1049)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector)) {
						// Collapses the destination tree and puts keyboard focus in its
						// serial-number combo.
						_destinationSelector.collapseAll();
						_destinationSelector.getSerialNumberSelector().setFocusInCombo();
					} else if ((actionId == 1050)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector)) {
						_subDestinationSelector.collapseAll();
						_subDestinationSelector.getSerialNumberSelector().setFocusInCombo();
					} else {
						// Any other id, or a listed id whose widget is gone, fails this assertion.
						Assert.isTrue(false, "AssignDialog:getActionSelector:selectAction - Not supported actionId or UI disposed!!!");
					}
				}

				// Toggles 1037 on the sub destination's serial-number selector, then collapses and
				// focuses its combo if 1037 is selected afterwards.
				protected void invertSelectorOfSerialNubmerInSubdestination() {
					// the sub destination's serial number selector uses the destination action ids
					_subDestinationSelector.getSerialNumberSelector().getActionSelector().selectAction(
							1037);
					if (_subDestinationSelector.getSerialNumberSelector().getActionSelector().getActionSelected(
							1037)) {
						_subDestinationSelector.collapseAll();
						_subDestinationSelector.getSerialNumberSelector().setFocusInCombo();
					}
				}

				protected void invertSelectorOfSerialNubmerInDestination(int actionId) {
					_destinationSelector.getSerialNumberSelector().getActionSelector().selectAction(actionId);
					if (_destinationSelector.getSerialNumberSelector().getActionSelector().getActionSelected(
							1037)) {
						_destinationSelector.collapseAll();
						_destinationSelector.getSerialNumberSelector().setFocusInCombo();
					}
				}

				// Fires the button's own id only while the button is enabled; a disabled button
				// only produces a trace entry.
				protected void doFireButtonAction(int actionId) {
					if (getButton(actionId).isEnabled()) {
						fireAction(actionId);
					} else if (LOGGER.isTraceEnabled()) {
						LOGGER.trace(new StringBuilder("AssignDialog/selectAction: Button with the actionId:").append(actionId).append(
								"  is disabled! Action can't be fired.").toString());
					}
				}

				// Fires the action id held in the button's data, not the button's id. For example,
				// after the sub-destination selector gains focus, button 1042 holds 1044, so
				// selecting 1042 fires 1044.
				protected void doFireRedirectedAction(int actionId) {
					if (getButton(actionId).isEnabled()) {

						Assert.isTrue(getButton(actionId).getData() instanceof Integer,
								"AssignDialog:getActionSelector:selectAction - Not valid actionId in getButton().getData()!!!");
						// Button data is stored as a boxed Integer by setData in createButtonBar
						// and redirectNextPrevoiusButtons.
						int redirectedActionId = ((Integer) getButton(actionId).getData()).intValue();
						Assert
								.isTrue(isRedirectedIdValid(redirectedActionId),
										"AssignDialog:getActionSelector:selectAction - Not valid actionId in getButton().getData()!!!");

						fireAction(redirectedActionId);
					} else if (LOGGER.isTraceEnabled()) {
						LOGGER.trace(new StringBuilder("AssignDialog/selectAction: Button with the actionId:").append(actionId).append(
								"  is disabled! Action can't be fired.").toString());
					}
				}

				// Accepts only the four navigation targets 1042, 1043, 1044 and 1045.
				private boolean isRedirectedIdValid(int redirectedActionId) {
					boolean result = redirectedActionId == 1042;
					result |= redirectedActionId == 1043;
					result |= redirectedActionId == 1044;
					result |= redirectedActionId == 1045;
					return result;
				}

				@Override
				public void setActionEnabled(int actionId, boolean enabled) {
					Button actionButton = getButton(actionId);

					if (CoreUIUtils.isWidgetAvailable(actionButton)) {
						actionButton.setEnabled(enabled);
					} else if ((actionId == 1032) && CoreUIUtils.isWidgetAvailable(_checkButton)) {
						_checkButton.setEnabled(enabled);
					} else if ((actionId == 1054)
							&& CoreUIUtils.isWidgetAvailable(_lctCheckButton)) {
						_lctCheckButton.setVisible(enabled);
					} else if (((actionId == 1037)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector.getSerialNumberSelector()))) {
						_destinationSelector.getSerialNumberSelector().getActionSelector().setActionEnabled(actionId, enabled);
					} else if (((actionId == 1038)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector.getSerialNumberSelector()))) {
						_subDestinationSelector.getSerialNumberSelector().getActionSelector().setActionEnabled(
								1037, enabled);
					} else if (((actionId == 1039)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector.getSerialNumberSelector()))) {
						_destinationSelector.getSerialNumberSelector().getActionSelector().setActionEnabled(actionId, enabled);
					} else if (((actionId == 1040)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector.getSerialNumberSelector()))) {
						_subDestinationSelector.getSerialNumberSelector().getActionSelector().setActionEnabled(
								1039, enabled);
					} else if (((actionId == 1046)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector) && CoreUIUtils.isWidgetAvailable(_destinationSelector
							.getSerialNumberSelector()))) {
						_destinationSelector.getSerialNumberSelector().getActionSelector().setActionEnabled(actionId, enabled);
					} else {
						// Unsupported ids are only logged here, whereas selectAction asserts on
						// them.
						LOGGER.debug(new StringBuilder().append(".setActionEnabled: Not supported ActionID: ").append(actionId).toString());
					}
				}

				@Override
				public void removeActionSelectionListener(ActionListener selectionListener) {
					_actionSelectionListeners.remove(selectionListener);
				}

				@Override
				public void addActionSelectionListener(ActionListener selectionListener) {
					_actionSelectionListeners.add(selectionListener);
				}

				@Override
				public boolean getActionSelected(int actionId) {
					// Returns false for ids it does not handle or whose widget is unavailable.
					boolean result = false;
					if ((actionId == 1032) && CoreUIUtils.isWidgetAvailable(_checkButton)) {
						result = _checkButton.getSelection();
					} else if ((actionId == 1054)
							&& CoreUIUtils.isWidgetAvailable(_lctCheckButton)) {
						result = _lctCheckButton.getSelection();
					} else if ((actionId == 1037)
							&& CoreUIUtils.isWidgetAvailable(_destinationSelector.getSerialNumberSelector())) {
						result = _destinationSelector.getSerialNumberSelector().getActionSelector().getActionSelected(actionId);
					} else if ((actionId == 1038)
							&& CoreUIUtils.isWidgetAvailable(_subDestinationSelector.getSerialNumberSelector())) {
						// The sub-destination state is read under 1037, the id its own
						// serial-number selector uses.
						result = _subDestinationSelector.getSerialNumberSelector().getActionSelector().getActionSelected(
								1037);
					}
					return result;
				}
			};

		}
		return _actionSelector;
	}

	@Override
	public ExtendedSelector getTypeSelector() {
		// Null until the type-selector layout has been built.
		return _typeSelector;
	}

	@Override
	public DestinationView getDestinationView() {
		// Null unless the destination layout has been built.
		return _destinationSelector;
	}

	@Override
	public DestinationView getSubDestinationView() {
		return _subDestinationSelector;
	}

	@Override
	public Selector getTemplateSelector() {
		return _templateSelector;
	}

	@Override
	public Presentable getInfoArea() {
		return _infoArea;
	}

	@Override
	public Presentable getDataMatrixDialog() {
		// This view supplies no data matrix dialog; callers always receive null.
		return null;
	}

	@Override
	public void refresh() {
		// Relayouts only while the assign area widget is available; changeSize is called in either
		// case.
		if (CoreUIUtils.isWidgetAvailable(_assignArea)) {
			_assignArea.layout();
		}
		changeSize();
	}

	@Override
	public void setTitle(String text) {
		// Null text, a missing shell or a disposed shell leaves the title unchanged.
		if ((getShell() != null) && !getShell().isDisposed() && (text != null)) {
			getShell().setText(text);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// Top-level container that every layout built by createSubcomponents is placed in.
		_assignArea = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(_assignArea);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_assignArea);

		// Requires _components to have been set by useComponents; the contains calls in
		// createSubcomponents need it.
		createSubcomponents();

		return _assignArea;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		// The outer bar has two columns: the first composite holds the navigation controls, the
		// second the confirm controls.
		Composite buttonArea = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(BUTTON_AREA_COLUMN_NUM).applyTo(buttonArea);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(buttonArea);

		Composite rightArea = new Composite(buttonArea, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(BUTTON_AREA_COLUMN_COUNT).applyTo(rightArea);
		// Despite its name, rightArea is created first and aligned to the beginning, so it appears
		// on the left.
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(true, false).applyTo(rightArea);
		// JFace createButton registers the button under the id and routes its clicks to
		// buttonPressed, which this class turns into fireAction.
		createButton(rightArea, 1042, EMPTY_STRING, false);

		getButton(1042)
				.setImage(
						AssignUIPlugin.getDefault().getResourceImage("global.resources.common.nextnav"));
		getButton(1042).setToolTipText(
				AssignUIPlugin.getDefault().getResourceString(
						AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTONEXTTOOLTIP));
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false)
				.applyTo(getButton(1042));

		// the button data holds the action id the button is redirected to
		getButton(1042).setData(1042);

		createButton(rightArea, 1043, EMPTY_STRING, false);
		getButton(1043).setImage(
				AssignUIPlugin.getDefault().getResourceImage("global.resources.common.prevnav"));
		getButton(1043).setToolTipText(
				AssignUIPlugin.getDefault().getResourceString(
						AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTOPREVIOUSTOOLTIP));
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(
				getButton(1043));
		getButton(1043).setData(1043);

		_checkButton = new Button(rightArea, SWT.CHECK);
		_checkButton.setText(AssignUIPlugin.getDefault().getResourceString(
				AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_CHECKBOXLABELTEXT));
		// The check box's data holds its action id; user clicks fire 1032 through buttonPressed.
		_checkButton.setData(1032);
		_checkButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				buttonPressed(1032);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// not implemented

			}
		});

		Composite leftArea = new Composite(buttonArea, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(BUTTON_AREA_COLUMN_COUNT).applyTo(leftArea);
		GridDataFactory.swtDefaults().align(SWT.TRAIL, SWT.CENTER).grab(false, false).applyTo(leftArea);

		_lctCheckButton = new Button(leftArea, SWT.CHECK);
		_lctCheckButton.setText(AssignUIPlugin.getDefault().getResourceString(
				AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGBUTTONBAR_LCT_CHECKBOXLABELTEXT));
		_lctCheckButton
				.setToolTipText(AssignUIPlugin
						.getDefault()
						.getResourceString(
								AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGBUTTONBAR_LCT_CHECKBOXTOOLTIP));
		// User clicks on this check box fire 1054 through buttonPressed.
		_lctCheckButton.setData(1054);
		_lctCheckButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				buttonPressed(1054);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// not implemented
			}
		});

		// Create Assign Button
		createButton(leftArea, 1026, AssignUIPlugin.getDefault().getResourceString(
				GlobalResourceKeys.BUTTON_ASSIGN_RESOURCE_KEY), true);

		// Create Close Button
		createButton(leftArea, 12, AssignUIPlugin.getDefault().getResourceString(
				GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY), false);

		// set tab list for first and second area
		buttonArea.setTabList(new Control[] {rightArea, leftArea});
		// The tab order of this area covers only the assign and close buttons; the LCT check box
		// is left out.
		leftArea.setTabList(new Control[] {getButton(1026),
				getButton(12)});

		// Called once the buttons exist, so the dialog can be sized with the full button bar.
		changeSize();

		return buttonArea;
	}

	/**
	 * Builds either the type-selector layout or the info-area-only layout, first disposing the
	 * widgets of the other one. On the first build the type-selector fields are null, so a new
	 * sash and type selector are created; a later call made while the dialog is open reuses a live
	 * type selector and only rebuilds its right part.
	 */
	private void createSubcomponents() {
		if (_components.contains(AssignViewComponents.TYPE_SELECTOR)) {

			// clean others areas at first
			cleanOtherSubcomponents(new Composite[] {_infoArea});

			if ((_typeSelector == null) || _typeSelector.isDisposed()) {
				createNewTypeSelector();
			} else {
				recreateOldTypeSelector();
			}

		} else if (_components.contains(AssignViewComponents.INFO_AREA)) {
			// clean others areas at first
			cleanOtherSubcomponents(new Composite[] {_typeSelector, _destinationArea, _sashForm,
					_destinationSelector, _subDestinationSelector, _templateSelector});

			// In this layout the info area sits directly in _assignArea, not inside the sash.
			if ((_infoArea == null) || _infoArea.isDisposed()) {
				_infoArea = new InfoArea(_assignArea, SWT.NONE);
				GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_infoArea);
				_assignArea.setTabList(new Control[] {_infoArea});
			}
		}

		// The relayout runs after any disposal and creation so the remaining widgets fill the
		// freed space.
		_assignArea.layout(true);
	}

	/**
	 * Adjusts the right part of an existing type-selector layout, choosing in priority order
	 * destination, then template, then info area. Widgets that do not belong to the chosen part
	 * are disposed, and missing ones are created.
	 */
	protected void recreateOldTypeSelector() {
		if (_components.contains(AssignViewComponents.DESTINATION_SELECTOR)) {

			cleanOtherSubcomponents(new Composite[] {_templateSelector, _infoArea});

			if ((_destinationSelector == null) || _destinationSelector.isDisposed()) {
				createTDestinationSelector();
			}
			// The listener is registered on every call with the destination component, including
			// when the selector already existed.
			_destinationArea.addControlListener(new DestinationAreaMoveSashListener());

			if (_components.contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
				if ((_subDestinationSelector == null) || _subDestinationSelector.isDisposed()) {
					createTSubDestinationSelector();

					_destinationArea.setTabList(new Control[] {_destinationSelector,
							_subDestinationSelector});
				}
			} else {
				cleanOtherSubcomponents(new Composite[] {_subDestinationSelector});
				// With no sub destination, the navigation buttons go back to the destination ids
				// 1042/1043.
				redirectNextPrevoiusButtons(1042,
						1043);

				_destinationArea.setTabList(new Control[] {_destinationSelector});
			}
		} else if (_components.contains(AssignViewComponents.TEMPLATE_SELECTOR)) {

			cleanOtherSubcomponents(new Composite[] {_destinationSelector, _subDestinationSelector,
					_infoArea});

			if ((_templateSelector == null) || _templateSelector.isDisposed()) {
				createTemplateSelector();

				_destinationArea.addControlListener(new DestinationAreaMoveSashListener());

				_destinationArea.setTabList(new Control[] {_templateSelector});
			}
		} else if (_components.contains(AssignViewComponents.INFO_AREA)) {

			cleanOtherSubcomponents(new Composite[] {_destinationSelector, _subDestinationSelector,
					_templateSelector});

			// Unlike the info-only path in createSubcomponents, this places the info area inside
			// _destinationArea, next to the type selector.
			createInfoArea();

			_destinationArea.setTabList(new Control[] {_infoArea});
		} else {
			// Reached when the set has the type selector but none of destination, template or info
			// area.
			Assert.isLegal(false, ASSERT_MSG_ILLEGAL_STATE + _components.toString());
		}
	}

	protected void createNewTypeSelector() {

		// The sash's first child is the type selector and its second is _destinationArea, so every
		// weight array is ordered {type, destination}.
		_sashForm = new SashForm(_assignArea, 272);
		_sashForm.setLayout(new FillLayout());

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_sashForm);

		// define Type Selector Area with minimal size
		_typeSelector = new TypeSelector(_sashForm, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.LEAD, SWT.FILL).grab(false, true).applyTo(
				_typeSelector);

		_typeSelector.addSelectionListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The flag is reset in finally so that an exception thrown by a listener cannot
				// leave soft selection suppressed for good.
				_selectionAction = true;
				try {
					fireAction(1025);
				} finally {
					_selectionAction = false;
				}
			}
		});

		// soft selection is only reported when not caused by a regular selection
		_typeSelector.addSoftSelectionListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// A soft selection raised while 1025 is being fired is dropped, so a single user
				// selection never reports both 1025 and 1041.
				if (!_selectionAction) {
					fireAction(1041);
				}
			}
		});

		_destinationArea = new Composite(_sashForm, SWT.NONE);
		// Zero margins and spacing let the right-hand selectors fill the whole sash pane.
		GridLayoutFactory.swtDefaults().extendedMargins(0, 0, 0, 0).margins(0, 0).spacing(0, 0)
				.applyTo(_destinationArea);

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
				_destinationArea);

		_assignArea.setTabList(new Control[] {_sashForm});
		_sashForm.setTabList(new Control[] {_typeSelector, _destinationArea});

		if (CoreUIUtils.isWidgetAvailable(_sashForm)) {
			createAndSetupRightPart();
		}
	}

	/**
	 * Fills _destinationArea according to _components, preferring destination, then template, then
	 * info area, and asserts if none is present. It ends by giving the type selector 30 percent
	 * and the right part 70 percent.
	 */
	private void createAndSetupRightPart() {
		if (_components.contains(AssignViewComponents.DESTINATION_SELECTOR)) {

			createTDestinationSelector();

			_destinationArea.addControlListener(new DestinationAreaMoveSashListener());

			if (_components.contains(AssignViewComponents.SUB_DESTINATION_SELECTOR)) {
				createTSubDestinationSelector();

				_destinationArea.setTabList(new Control[] {_destinationSelector,
						_subDestinationSelector});
			} else {
				_destinationArea.setTabList(new Control[] {_destinationSelector});
			}

			// Navigation starts targeting the destination ids even when a sub destination exists;
			// focus on the sub destination later switches it to 1044/1045.
			redirectNextPrevoiusButtons(1042,
					1043);

		} else if (_components.contains(AssignViewComponents.TEMPLATE_SELECTOR)) {

			_templateSelector = new TemplateSelector(_destinationArea, SWT.NONE);
			GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
					_templateSelector);

			_templateSelector.addSelectionListener(new ISelectionChangedListener() {

				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					fireAction(1027);
				}
			});

			_destinationArea.addControlListener(new DestinationAreaMoveSashListener());

			_destinationArea.setTabList(new Control[] {_templateSelector});
		} else if (_components.contains(AssignViewComponents.INFO_AREA)) {
			createInfoArea();

			_destinationArea.setTabList(new Control[] {_infoArea});
		} else {
			Assert.isLegal(false, ASSERT_MSG_ILLEGAL_STATE + _components.toString());
		}
		// These are the initial weights; DestinationAreaMoveSashListener may change them on later
		// resizes.
		_sashForm.setWeights(new int[] {LOWER_WEIGHT, HIGHER_WEIGHT});
	}

	/**
	 * Also registers the resize listener, so the sash keeps rebalancing while the info area is
	 * shown.
	 */
	private void createInfoArea() {
		_infoArea = new InfoArea(_destinationArea, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_infoArea);

		_destinationArea.addControlListener(new DestinationAreaMoveSashListener());
	}

	/**
	 * Unlike the template branch of createAndSetupRightPart, this adds neither the resize listener
	 * nor the tab list; recreateOldTypeSelector adds both itself.
	 */
	private void createTemplateSelector() {
		_templateSelector = new TemplateSelector(_destinationArea, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
				_templateSelector);

		_templateSelector.addSelectionListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				fireAction(1027);
			}
		});
	}

	/**
	 * Builds the sub-destination selector. Focus on it redirects navigation to 1044/1045, and its
	 * selection, category and serial-number events fire 1029, 1034 and 1036.
	 */
	private void createTSubDestinationSelector() {
		_subDestinationSelector =
				new DestinationSelector(_destinationArea, SWT.NONE, new FocusListener() {

					@Override
					public void focusGained(FocusEvent e) {
						redirectNextPrevoiusButtons(1044,
								1045);
					}

					@Override
					public void focusLost(FocusEvent e) {
            /* not necessary method implementation */
          }
				});
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
				_subDestinationSelector);

		_subDestinationSelector.addSelectionListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				fireAction(1029);
			}
		});

		_subDestinationSelector.getCategorySelector().addSelectionListener(
				new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						fireAction(1034);
					}
				});

		_subDestinationSelector.getSerialNumberSelector().addSelectionListener(
				new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						fireAction(1036);
					}
				});

		// maps the destination action ids to their sub destination counterparts
		_subDestinationSelector.getSerialNumberSelector().getActionSelector()
				.addActionSelectionListener(new ActionListener() {

					@Override
					public void actionSelected(int actionId) {
						// The serial-number selector reports destination ids, so they are shifted
						// here. For example, 1037 is fired as 1038, and any unlisted id passes
						// through unchanged.
						int convertedActionIdForSubDestination = actionId;
						switch (actionId) {
							case 1035:
								convertedActionIdForSubDestination = 1036;
								break;
							case 1037:
								convertedActionIdForSubDestination =
										1038;
								break;
							case 1039:
								convertedActionIdForSubDestination =
										1040;
								break;
							default:
								break;
						}
						fireAction(convertedActionIdForSubDestination);
					}
				});
	}

	/**
	 * The data is changed only while both navigation buttons exist. In the first build the dialog
	 * area is created before the button bar, so the buttons are not there yet, and createButtonBar
	 * sets their data to their own ids.
	 */
	private void redirectNextPrevoiusButtons(int redirectionForNext, int redirectionForPrevious) {
		if (CoreUIUtils.isWidgetAvailable(getButton(1042))
				&& CoreUIUtils.isWidgetAvailable(getButton(1043))) {
			getButton(1042).setData(redirectionForNext);
			getButton(1043).setData(redirectionForPrevious);
		}
	}

	/**
	 * Builds the destination selector. Focus on it points navigation back to 1042/1043, its
	 * selection, category and serial-number events fire 1028, 1033 and 1035, and its serial-number
	 * actions are forwarded unchanged.
	 */
	private void createTDestinationSelector() {
		_destinationSelector =
				new DestinationSelector(_destinationArea, SWT.NONE, new FocusListener() {

					@Override
					public void focusLost(FocusEvent e) {
            /* not necessary method implementation */
          }

					@Override
					public void focusGained(FocusEvent e) {
						redirectNextPrevoiusButtons(1042,
								1043);
					}
				});
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
				_destinationSelector);

		_destinationSelector.addSelectionListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				fireAction(1028);
			}
		});

		_destinationSelector.getCategorySelector().addSelectionListener(
				new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						fireAction(1033);
					}
				});

		_destinationSelector.getSerialNumberSelector().addSelectionListener(
				new ISelectionChangedListener() {

					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						fireAction(1035);
					}
				});

		_destinationSelector.getSerialNumberSelector().getActionSelector().addActionSelectionListener(
				new ActionListener() {

					@Override
					public void actionSelected(int actionId) {
						fireAction(actionId);
					}
				});
	}

	/**
	 * Disposes each non-null widget without clearing the fields, so callers check isDisposed
	 * before reuse. Disposing the sash also disposes everything inside it.
	 */
	private void cleanOtherSubcomponents(Composite[] composites) {
		for (Composite composite : composites) {
			if (composite != null) {
				composite.dispose();
			}
		}
	}

	/**
	 * Overrides the JFace handling, so no button, not even close, ends the dialog on its own;
	 * every id is handed to the action listeners.
	 */
	protected void buttonPressed(int buttonId) {
		fireAction(buttonId);
	}

	/**
	 * Notifies listeners synchronously in registration order; with no listeners the action is
	 * dropped.
	 */
	protected void fireAction(int actionId) {
		for (ActionListener selectionListener : _actionSelectionListeners) {
			selectionListener.actionSelected(actionId);
		}
	}

	/**
	 * Asserts that the set is non-null, non-empty and contains the type selector or the info area.
	 * The caller's collection itself is kept, not a copy. Before opening, it only stores the set;
	 * while the dialog is open, it rebuilds the content at once.
	 */
	@Override
	public void useComponents(Collection<AssignViewComponents> components) {
		Assert.isLegal(((components != null) && !components.isEmpty()), ASSERT_MSG_ILLEGAL_STATE
				+ components);
		Assert.isLegal((components.contains(AssignViewComponents.TYPE_SELECTOR) || components
				.contains(AssignViewComponents.INFO_AREA)),
				ASSERT_MSG_ILLEGAL_STATE + components.toString());

		_components = components;
		if (_isOpen) {
			createSubcomponents();
		}
	}

	/**
	 * Shell key used for the extended cycle part of this dialog.
	 */
	protected String getExtendedCycleViewHandlerId() {
		return EXTENDED_CYCLE_PART_AD_SHELL_KEY;
	}

	/**
	 * For example, a perspective id "p1" yields the section "AssigningDialog_p1".
	 */
	protected String getDialogSettingsSectionId() {
		return DIALOG_SETTINGS_SECTION_ID + _dialogPerspectiveId;
	}

	/**
	 * The shell may close when the close button is missing or unavailable; otherwise only while
	 * that button is enabled.
	 */
	protected boolean canHandleShellCloseEvent() {
		boolean result = true;
		if (CoreUIUtils.isWidgetAvailable(getButton(12))) {
			result = getButton(12).isEnabled();
		}
		return result;
	}

	/**
	 * Closing the shell fires the close action 12 instead of closing directly, leaving the
	 * decision to the listeners.
	 */
	protected void handleShellCloseEvent() {
		fireAction(12);
	}

	@Override
	public int open() {
		// Set before super.open so that useComponents calls made while the dialog is showing
		// rebuild the content immediately.
		_isOpen = true;
		return super.open();
	}

	@Override
	public boolean close() {
		// Cleared before super.close so that later useComponents calls only store the set.
		_isOpen = false;
		return super.close();
	}

}
