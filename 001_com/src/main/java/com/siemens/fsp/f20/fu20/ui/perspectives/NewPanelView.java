/*
 * Builds a scrollable view that creates new panel stations from a template: a settings composite
 * holds the type, template and amount controls plus the Add button, and an options composite below
 * it holds the creation-mode radio buttons and the target network choice. createLayout builds the
 * widgets and leaves them disabled. createPartControl and the two model-change handlers then
 * refresh the type combo, radio buttons and enablement once a model exists. The Add button, which
 * is also the shell's default button while this view is active, calls execute. execute runs the
 * NEW_PANEL action, expands the tree view, recomputes enablement and returns focus to the control
 * that last held it.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ExpandToLevelEffect;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ExButtonInterface;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelOptionComposite;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelSettingComposite;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.ui.actions.UIActionFactory;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The easy panel creation view
 */
public class NewPanelView extends BaseCloseableView implements ExButtonInterface {

	/**
	 * Pixel indent that separates the Add button from the other controls in the settings
	 * composite's adds area.
	 */
	private static final int EXECUTE_BUTTON_HORIZONTAL_INDENT = 10;

	private ScrolledComposite _scrolledComposite = null;
	private Composite _mainViewArea = null;
	/**
	 * Last control in either composite that gained focus, recorded by _focusListener; restoreFocus
	 * returns focus here after execute.
	 */
	private Control   _savedFocus = null;

	/**
	 * Shared with both composites in createLayout, so a focus change inside either one updates
	 * _savedFocus.
	 */
	private FocusListener _focusListener = new FocusAdapter() {
		public void focusGained(FocusEvent e) {
			final Object source = e.getSource();
			if (source instanceof Control) {
				_savedFocus = (Control) source;
			}
		}
	};

	private PanelSettingComposite _panelSettingComposite = null;
	private PanelOptionComposite _panelOptionComposite = null;
	private Button _executeButton;

	@Override
	public void createPartControl(Composite parent) {
		// The composites read below are created in createLayout and must exist before this block
		// runs; otherwise these calls throw NullPointerException.
		super.createPartControl(parent);
		// Without a model holder the view stays disabled, as createLayout left it.
		if (ModelHolder.getInstance() != null) {
			// The result is kept and applied last, at setEnabled(enable), because setRadioButtons
			// can call setEnabled(false) on its own.
			final boolean enable = _panelSettingComposite.refreshTypeCombo();
			_scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			// Passing true prefers the standalone mode when it is allowed.
			setRadioButtons(true);
			_panelOptionComposite.refreshElementTypeCombo();
			setEnabled(enable);
			// Spinner setup runs after the radio buttons and element type combo are refreshed,
			// because it also runs whenever an option changes.
			_panelSettingComposite.setupAmountSpinner();
		}
	}

	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
	}

	/**
	 * True when nothing has focus, or focus is on the Add button or inside either composite.
	 */
	protected boolean isFocusSet(Control focusControl) {
		return  focusControl == null
				|| focusControl.equals(_executeButton)
				|| _panelOptionComposite.isFocusControl()
				|| _panelSettingComposite.isFocusControl();
	}

	/**
	 * Enables both composites, then recomputes the Add button from their state, so the button can
	 * stay disabled even when enable is true.
	 */
	public void setEnabled (final boolean enable) {
		_panelSettingComposite.setPanelSettingEnabled(enable);
		_panelOptionComposite.setPanelOptionEnabled(enable);
		updateExecutionEnablement();
	}

	@Override
	protected void createLayout(Composite parent) {
		// The expand flags let the content fill the viewport; the minimum size set later makes
		// scroll bars appear once the view is smaller than the content.
		_scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		_mainViewArea = new Composite(_scrolledComposite, 4);
		_scrolledComposite.setContent(_mainViewArea);
		_scrolledComposite.setExpandHorizontal(true);
		_scrolledComposite.setExpandVertical(true);

		// Scrolling is reconfigured on every resize, and once directly below for the initial size.
		_scrolledComposite.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				CoreUIUtils.configureScrolling(_scrolledComposite);
			}

		});

		CoreUIUtils.configureScrolling(_scrolledComposite);

		// One column with no margins or vertical spacing, so the settings composite sits directly
		// above the options composite.
		GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false)
		.spacing(0, SWT.DEFAULT).margins(0, 0).applyTo(_mainViewArea);
		{	// 1st panel
			//Create basic panel (settings)
			_panelSettingComposite = new PanelSettingComposite(_mainViewArea, 4, _focusListener,false);

			//Create add button
			_executeButton = new Button(_panelSettingComposite.getAddsArea(), SWT.PUSH);
			_executeButton.setText(UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_ADD_RESOURCE_KEY));
			GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(false, false).indent(EXECUTE_BUTTON_HORIZONTAL_INDENT, SWT.DEFAULT).applyTo(_executeButton);
			// Both a normal and a default selection trigger execute.
			_executeButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent  e) {
					execute();
				}

				public void widgetSelected(SelectionEvent e) {
					execute();
				}

			});
		}

		// Registers this view with the settings composite through ExButtonInterface; the options
		// composite is registered the same way below.
		_panelSettingComposite.addExButtonInterface(this);

		// 2nd panel (options)
		_panelOptionComposite = new PanelOptionComposite( _mainViewArea, 4, _focusListener, new SelectionListener() {
			// Any selection in the options composite re-runs the amount spinner setup in the
			// settings composite.
			public void widgetSelected(SelectionEvent e) {
				_panelSettingComposite.setupAmountSpinner();
			}
			public void widgetDefaultSelected(SelectionEvent e) {	/* nothing to do */	}

		});

		_panelOptionComposite.addExButtonInterface(this);
		// The settings composite is given the options composite here because the options composite
		// is only created after it.
		_panelSettingComposite.setPanelOptionComposite(_panelOptionComposite);
		// Size and minimum size are computed after both composites exist, so the scroll area
		// covers their full content.
		_mainViewArea.setSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		_scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Starts disabled; createPartControl and the model handlers enable it once a model is
		// available.
		setEnabled(false);
	}

	@Override
	protected void handleModelDetailChanged(ConfigurationChangedNotification[] msgs) {
		if (isModelAvailable()) {
			_scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			// Passes false, whereas createPartControl and handleModelChanged pass true to prefer
			// standalone.
			setRadioButtons(false);
			setEnabled(_panelSettingComposite.refreshTypeCombo());
		}
	}

	@Override
	protected void handleModelChanged(ModelEvent event) {
		super.handleModelChanged(event);
		// The type list is cleared even when no model is available, so types from the previous
		// model never remain.
		_panelSettingComposite.getTypeList().clear();
		if (isModelAvailable()) {
			final boolean enable = _panelSettingComposite.refreshTypeCombo();
			_scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			setRadioButtons(true);
			setEnabled(enable);
		}
	}

	/**
	 * Standalone creation is offered only when the model has no stations yet; for example, a model
	 * with one station gives canCreateStandalone false.
	 */
	protected void setRadioButtons(boolean preferStandalone) {
		ConfigElement currentModel = ModelHolder.getInstance().getModel();
		if ( currentModel != null && _panelSettingComposite.isTypeComboEnabled() ) {
			boolean canCreateStandalone = SiteElementUtils.getStations(currentModel).isEmpty();
			_panelOptionComposite.setRadioButtons(canCreateStandalone, preferStandalone);
			_panelSettingComposite.setupAmountSpinner();
		} else {
			// With no model or a disabled type combo, the whole view is disabled.
			setEnabled(false);
		}
	}

	/**
	 * get the selected {@link CreateStationUseCaseFactory.CreationMode}
	 */
	private CreateStationUseCaseFactory.CreationMode getRadiobuttonSelection() {

		// The three radio buttons are checked in order, so if several report selected the last one
		// wins (ETHERNET over SAFE_DLINK over STANDALONE); the assertion fails if none is
		// selected.
		CreateStationUseCaseFactory.CreationMode value = null;
		if (_panelOptionComposite.isStandalonePanelRadioButtonSelected()) {
			value = CreateStationUseCaseFactory.CreationMode.STANDALONE;
		}

		if (_panelOptionComposite.isSafeDlinkPanelRadioButtonSelected()) {
			value = CreateStationUseCaseFactory.CreationMode.SAFE_DLINK;
		}

		if (_panelOptionComposite.isEthernetPanelRadioButtonSelected()) {
			value = CreateStationUseCaseFactory.CreationMode.ETHERNET;
		}
		Assert.isTrue(value != null);
		return value;
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
		// Part listeners receive events for every part; only events for this view are handled.
		if (equals(part)) {
			super.partActivated(part);
			// Makes the Add button the default button, so Enter runs execute while this view is
			// active; partDeactivated clears it again.
			this.getSite().getShell().setDefaultButton(_executeButton);
		}
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		if (equals(part)) {
			super.partClosed(part);
			// Looks up the view whose ID is the perspective ID followed by "NewPanelViewID" and
			// focuses it if it is open.
			IViewPart spView =  this.getSite().getPage().findView(getPerspectiveID() + "NewPanelViewID");
			if (spView != null) {
				spView.setFocus();
			}
		}
	}
	@Override
	public void partDeactivated(IWorkbenchPart part) {
		if (equals(part)) {
			super.partDeactivated(part);
			// Clears the default button, so Enter in other parts no longer triggers Add.
			this.getSite().getShell().setDefaultButton(null);
			this.getSite().getShell().setDefaultButton(null);
		}
	}

	/**
	 * Set the focus to the control which was active before.
	 */
	protected void restoreFocus() {
		// Does nothing until some control in the composites has gained focus.
		if (_savedFocus != null) {
			_savedFocus.setFocus();
		}
	}

	/**
	 * The Add button is enabled only when there are templates to add, the destination network is
	 * OK and the radio buttons are OK.
	 */
	public void updateExecutionEnablement() {
		final boolean enable = _panelSettingComposite.hasTemplatesToAdd()
			&& _panelOptionComposite.isDestinationNetworkOK()
			&& _panelOptionComposite.isRadioButtonsOK();
		enableExecution( enable );
	}

	/**
	 * Enables or disables the execution button.
	 * @param enable <code>true</code> for enable and <code>false</code> for disable.
	 */
	public void enableExecution(boolean enable) {
		_executeButton.setEnabled(enable);
	}

	public void execute() {
		final int typeSelectionIndex = _panelSettingComposite.getTypeComboSelectionIndex();
		final int templateSelectionIndex = _panelSettingComposite.getTemplateComboSelectionIndex();
		// An index of -1 means nothing is selected; in that case only the enablement is recomputed
		// and focus restored.
		if ( -1 != typeSelectionIndex && -1 != templateSelectionIndex) {
			int amount = _panelSettingComposite.getAmountSpinerSelection();
			// An amount of zero or less creates nothing.
			if (amount > 0) {
				// The templates map is keyed by the type list entry at the combo index, so the
				// type list order must match the combo items.
				final TemplateHelperElement templateHelperElement = _panelSettingComposite.getTemplatesMap().get(_panelSettingComposite.getTypeList().get(typeSelectionIndex));
				// Caps the amount at the template's count; for example, a spinner value of 5 with
				// a count of 3 gives 3.
				amount = Math.min(amount, templateHelperElement.getCount());
				final ConfigElement template = PanelSettingComposite.findTemplateByName(_panelSettingComposite.getTemplateComboSelectedTemplate(), templateHelperElement);
				// The button is disabled while the action runs; updateExecutionEnablement at the
				// end enables it again if the state allows.
				enableExecution(false);
				ConfigElement subNet = _panelOptionComposite.getElementTypeComboSelection();
				final ConfigElement currentModel = ModelHolder.getInstance().getModel();
				UIActionFactory.NEW_PANEL.create(currentModel, template, getRadiobuttonSelection(), amount, subNet).run();

				// The tree view is found by the active perspective's ID followed by "TreeViewID"
				// and is expanded one level below the model.
				final IViewPart treeView = this.getViewSite().getPage().findView(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId() + "TreeViewID");
				ExpandToLevelEffect.expandToLevel(treeView, currentModel, 1);
			}
		}
		// Runs on every path, including when nothing was created.
		updateExecutionEnablement();
		restoreFocus();
	}

	/**
	 * Default style for combo box
	 */
	public final static int DEFAULT_COMBO_STYLE = SWT.READ_ONLY | SWT.DROP_DOWN;

}
