package com.siemens.fsp.f20.fu20.migration.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseNodeContentProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ViewerSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.NodeContentProvider;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.NodeLabelProvider;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIPlugin;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Implementation of a dialog to inform the user about the progress of the migration, and to ask for action to be
 * performed.
 * 
 * 
 */
public class MappingDialog extends BaseDialog implements MappingView, MappingInfoKeys
{
	/**
	 * Trees viewer style.
	 */
	private static final int STD_TREE_STYLE = SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
	/**
	 * Number of columns within the data information area.
	 */
	protected static final int NR_OF_COLUMNS_IN_INFO_AREA = 4;
	/**
	 * Number of columns within the text information area.
	 */
	protected static final int NR_OF_COLUMNS_IN_TEXT_INFO_AREA = 1;
	/**
	 * Minimum size of the view.
	 */
	protected static final Point MINIMUM_SIZE = new Point(300, 600);
	/**
	 * Definition of the mapping sub views shown in the dialog.
	 */
	private Collection<MappingDialogViewComponents> _components = null;

	/**
	 * Setting identifier to hold the default sizes of the dialog pane.
	 */
	private static final String MAPPING_DIALOG_SETTING_ID = "MappingDialogSettingId"; //$NON-NLS-1$;
	/**
	 * Suffix between the label and the data information.
	 */
	protected static final String INFO_LABEL_TEXT_SEPARATOR = ":"; //$NON-NLS-1$
	/**
	 * Logger of this class.
	 */
	protected static final Log logger = LogFactory.getLog(MigrationUIPlugin.getDefault(), MappingDialog.class);
	/**
	 * Whether the areas of the dialog are drawn in debug colors.
	 */
	protected static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();

	/**
	 * Name of the property to hold the information if the widget shows informational text.
	 */
	protected static final String INFO_NAME_KEY = "infoName"; //$NON-NLS-1$
	/**
	 * The prefix for undefined keys.
	 */
	protected static final String UNDEFINED_KYE_PREFIX = ""; //$NON-NLS-1$
	/**
	 * The action selector to be used to access buttons on the dialog button bar.
	 */
	private final ActionSelector _actionSelector = new ActionSelector()
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void selectAction(int actionId)
		{
			// selects the corresponding button
			Button actionButton = getButton(actionId);
			// Buttons that are missing or already disposed are skipped, so the selector can be
			// called before the button bar exists or after the dialog closed.
			if (CoreUIUtils.isWidgetAvailable(actionButton))
			{
				actionButton.setSelection(true);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void setActionEnabled(int actionId, boolean enabled)
		{
			// enables/disables the corresponding button
			Button actionButton = getButton(actionId);
			if (CoreUIUtils.isWidgetAvailable(actionButton))
			{
				actionButton.setEnabled(enabled);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public void removeActionSelectionListener(ActionListener selectionListener)
		{
			internalRemoveActionSelectionListener(selectionListener);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void addActionSelectionListener(ActionListener selectionListener)
		{
			internalAddActionSelectionListener(selectionListener);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean getActionSelected(int actionId)
		{
			// This reports false when the button is not available.
			boolean isSelected = false;
			Button actionButton = getButton(actionId);
			if (CoreUIUtils.isWidgetAvailable(actionButton))
			{
				isSelected = actionButton.getSelection();
			}
			return isSelected;
		}
	};
	/**
	 * The view component for the source selection and viewing.
	 */
	protected final ViewerSelector _sourceSelector = new ViewerSelector();
	/**
	 * The view component for the target selection and viewing.
	 */
	protected final ViewerSelector _targetSelector = new ViewerSelector();
	/**
	 * Viewer to present the information / property attached to an element inside the source and/or target structure.
	 */
	protected Presentable _infoSelector = null;
	/**
	 * Viewer to present the textual information.
	 */
	protected Presentable _textInfo = null;
	/**
	 * Viewer to present the problem information / property if a problem occurred.
	 */
	protected Presentable _problemInfoSelector = null;
	/**
	 * Selector to select the model category to be shown in the mapping area.
	 */
	protected ViewerSelector _modelCategorySelector = new ViewerSelector();
	/**
	 * Listen for action selection events (button actions).
	 */
	protected final List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();
	/**
	 * Provider of the label for the main action button.
	 */
	private ILabelProvider _mainActionLabelProvider = null;

	/**
	 * @param parentShell
	 *            the parent shell.
	 * @param mainActionLabelProvider
	 *            provider of the label for the main action button.
	 */
	public MappingDialog(Shell parentShell, ILabelProvider mainActionLabelProvider)
	{
		super(parentShell);
		_mainActionLabelProvider = mainActionLabelProvider;
		// Adding SWT.RESIZE lets the user resize the dialog, down to the size returned by
		// getMinimumSize.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void handleShellCloseEvent()
	{
		// Closing the shell is turned into a CLOSE_ID action and does not close the window here;
		// whether the dialog closes is left to the registered listeners.
		buttonPressed(IDialogConstants.CLOSE_ID);
	}

	/**
	 * Every button press, OK and Cancel included, only notifies the listeners and skips the
	 * default handling, so the dialog never closes itself from a button.
	 */
	@Override
	protected void buttonPressed(int buttonId)
	{
		// forward to registered selection listeners
		fireActionSelected(buttonId);
	}

	/**
	 * Fires an action event indicating that the user has selected an action associated with the specified button id.
	 * 
	 * @param id
	 *            the id of the button that was pressed
	 */
	protected void fireActionSelected(int id)
	{
		// The CopyOnWriteArrayList lets a listener add or remove listeners while this loop runs
		// without a ConcurrentModificationException; a listener added during the loop does not get
		// the current event.
		for (ActionListener selectionListener : _actionSelectionListeners)
		{
			selectionListener.actionSelected(id);
		}
	}

	/**
	 * Opens this window and sets the given name as the title of its shell.
	 * 
	 * @param viewName
	 *            Name of the view to be displayed.
	 * @return the return code of {@link #open()}.
	 */
	@Override
	public int open(String viewName)
	{
		// The title is set after super.open() returns, so it is applied only once open() has come
		// back.
		int result = super.open();
		getShell().setText(viewName);
		return result;
	}

	@Override
	protected Control createButtonBar(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
		}
		// create a layout with spacing and margins appropriate for the font
		// size.
		GridLayoutFactory.swtDefaults().numColumns(2).spacing(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING),
				convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING)).margins(
				convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN),
				convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN)).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(composite);
		composite.setFont(parent.getFont());

		// getComponents() has to be set through useComponents before the button bar is built, or
		// this line throws a NullPointerException.
		if (getComponents().contains(MappingDialogViewComponents.FUNCTION_BAR))
		{
			createFunctionBar(composite);
		}
		createStandardButtonBar(composite);
		// The size is adjusted again once both the function bar and the standard buttons exist,
		// because the bar's width depends on all of them.
		changeSize();
		return composite;
	}

	/**
	 * Creates a function bar for the dialog.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createFunctionBar(Composite parent)
	{
		Composite functionBarComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			functionBarComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		}
		// The three columns hold the navigation bar, the undo/redo bar and the add-on bar, in that
		// order.
		GridLayoutFactory.swtDefaults().numColumns(3).spacing(0, 0).margins(0, 0).applyTo(functionBarComposite);
		// place the function bar to the left horizontally and fill vertically
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.FILL).grab(false, false).applyTo(functionBarComposite);

		// contains the navigation buttons
		Composite navigationBar = new Composite(functionBarComposite, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			navigationBar.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_YELLOW));
		}
		// Zero columns to start with, because each created button adds a column, so the buttons
		// end up in one row.
		GridLayoutFactory.swtDefaults().numColumns(0).equalWidth(true).applyTo(navigationBar);
		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BEGINNING).grab(false, false).applyTo(navigationBar);
		// next navigation button
		Button button = createAdditionalButton(navigationBar, 1026,
				MigrationUIPlugin.getDefault().getResourceImage("global.resources.common.nextnav"), "", 8, false); //$NON-NLS-1$ //$NON-NLS-2$
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}
		// previous navigation button
		button = createAdditionalButton(navigationBar, 1027,
				MigrationUIPlugin.getDefault().getResourceImage("global.resources.common.prevnav"), "", 8, false); //$NON-NLS-1$ //$NON-NLS-2$
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}

		// contains the redo/undo buttons
		Composite undoRedoBar = new Composite(functionBarComposite, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			undoRedoBar.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
		}
		GridLayoutFactory.swtDefaults().numColumns(0).equalWidth(true).applyTo(undoRedoBar);
		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BEGINNING).grab(false, false).applyTo(undoRedoBar);
		// undo button
		button = createAdditionalButton(undoRedoBar, 1029,
				MigrationUIPlugin.getDefault().getResourceImage("global.resources.toolbar.undo"), "", 8, false); //$NON-NLS-1$ //$NON-NLS-2$
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}
		// redo button
		button = createAdditionalButton(undoRedoBar, 1028,
				MigrationUIPlugin.getDefault().getResourceImage("global.resources.toolbar.redo"), "", 8, false); //$NON-NLS-1$ //$NON-NLS-2$
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}

		// contains add-on buttons
		Composite addOnBar = new Composite(functionBarComposite, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			addOnBar.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_YELLOW));
		}
		GridLayoutFactory.swtDefaults().numColumns(0).applyTo(addOnBar);
		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BEGINNING).grab(false, false).applyTo(addOnBar);
		// show import log button
		String label = MigrationUIPlugin.getDefault().getResourceString(MigrationUIResourceKeys.BUTTON_SHOW_IMPORT_LOG_LABEL);
		// A wider size value is passed here than for the icon buttons, presumably to make room for
		// the text label.
		button = createAdditionalButton(addOnBar, 1031, null, label, 32,
				false);
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		}
	}

	/**
	 * Creates the standard button bar for the dialog.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected Control createStandardButtonBar(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		}
		// create a layout with spacing and margins appropriate for the font size.
		GridLayoutFactory.swtDefaults().numColumns(0).equalWidth(true).spacing(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING),
				convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING)).margins(0, 0).applyTo(composite);
		// SWT.END with horizontal grab pushes the standard buttons to the right, beside the
		// function bar on the left.
		GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(composite);
		composite.setFont(parent.getFont());

		createButtonsForButtonBar(composite);
		return composite;
	}

	/**
	 * Creates the buttons for the button bar.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// create main action button
		String label = ""; //$NON-NLS-1$
		// Without a label provider the main action button starts with an empty label, and
		// setUseCaseType leaves it that way.
		if (_mainActionLabelProvider != null)
		{
			// The label for the DEFAULT use case is used until setUseCaseType changes it.
			label = _mainActionLabelProvider.getText(MigrationUseCaseType.DEFAULT);
		}
		Button button = createAdditionalButton(parent, 1025, null, label, 8, true);
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}

		// create close button
		label = MigrationUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY);
		button = createAdditionalButton(parent, IDialogConstants.CLOSE_ID, null, label, 8, false);
		if (DEBUG_GRAPHICS)
		{
			// create color
			button.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_CYAN));
		}
		changeSize();
	}

	/**
	 * Creates the dialog area and forwards the different areas to their corresponding creation methods.
	 * 
	 * @param parent
	 *            parent composite.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite mainComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			mainComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		}
		// create a layout with spacing and margins appropriate for the font
		// size.
		GridLayoutFactory.swtDefaults().margins(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN),
				convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN)).applyTo(mainComposite);
		// Set the layout data to fill the entire area of the parent
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(mainComposite);

		// The order of these calls sets the order of the areas from top to bottom, and the mapping
		// area is always created.
		if (getComponents().contains(MappingDialogViewComponents.DATA_INFO_AREA))
		{
			createDataInfoArea(mainComposite);
		}
		if (getComponents().contains(MappingDialogViewComponents.TEXT_INFO_AREA))
		{
			createTextInfoArea(mainComposite);
		}
		createMappingArea(mainComposite);
		if (getComponents().contains(MappingDialogViewComponents.PROBLEM_INFO_AREA))
		{
			createProblemInfoArea(mainComposite);
		}
		applyDialogFont(mainComposite);
		return mainComposite;
	}

	/**
	 * Creates the data information section of the dialog.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createDataInfoArea(Composite parent)
	{
		// A Group is used so the entries get a frame; the label/value pairs fill the four columns,
		// two entries in each row.
		Composite infoAreaComposite = new Group(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			infoAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
		}
		// create a layout with 4 columns and append fields
		GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS_IN_INFO_AREA).applyTo(infoAreaComposite);
		// Set the layout data to fill the area
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(infoAreaComposite);
		// The property name is both the suffix of the label's resource key and the key the info
		// provider is asked for.
		createInfoPropertyEntry(infoAreaComposite, "siteName", //$NON-NLS-1$
				MigrationUIResourceKeys.MIGRATION_SOURCE_INFO_LABEL_PREFIX);
		createInfoPropertyEntry(infoAreaComposite, "customerText", //$NON-NLS-1$
				MigrationUIResourceKeys.MIGRATION_SOURCE_INFO_LABEL_PREFIX);
		createInfoPropertyEntry(infoAreaComposite, "customerName", //$NON-NLS-1$
				MigrationUIResourceKeys.MIGRATION_SOURCE_INFO_LABEL_PREFIX);
		// The selector takes over this composite and finds its value fields through the
		// INFO_NAME_KEY data set on each one.
		_infoSelector = new CompositeSelector(infoAreaComposite);
	}

	/**
	 * Creates the information text area of the dialog.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createTextInfoArea(Composite parent)
	{
		Composite infoAreaComposite = new Group(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			infoAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
		}
		// create a layout with 1 column
		GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS_IN_TEXT_INFO_AREA).applyTo(infoAreaComposite);
		// Set the layout data to fill the area
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(infoAreaComposite);
		// show the value only
		Control valueField = null;
		// create data field to show the information
		CLabel cLabel = new CLabel(infoAreaComposite, SWT.LEFT);
		// This single unlabelled field shows the TEXT_INFO_KEY value, which the selector fills on
		// refresh.
		valueField = cLabel;
		if (DEBUG_GRAPHICS)
		{
			// create color
			valueField.setBackground(infoAreaComposite.getDisplay().getSystemColor(SWT.COLOR_MAGENTA));
		}
		// vertically centered, horizontally left.
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(false, false).applyTo(valueField);
		// remember the name of the value.
		valueField.setData(INFO_NAME_KEY, MappingInfoKeys.TEXT_INFO_KEY);
		// The selector is created only after the tagged child exists; it reads the children on
		// every refresh, so the order is not strictly needed.
		_textInfo = new CompositeSelector(infoAreaComposite);
	}

	/**
	 * Creates the mapping area of the dialog.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createMappingArea(Composite parent)
	{
		Composite mappingAreaComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			mappingAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_YELLOW));
		}
		// place the mapping in two column panel without spacing and margins
		GridLayoutFactory.swtDefaults().numColumns(2).spacing(0, 0).margins(0, 0).applyTo(mappingAreaComposite);
		// fill the area
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(mappingAreaComposite);
		// The combo spans both columns, so the source and target trees still share the row below
		// it.
		if (getComponents().contains(MappingDialogViewComponents.TREE_SELECTOR))
		{
			createTreeSelector(mappingAreaComposite);
		}
		createSourceTree(mappingAreaComposite);
		createTargetTree(mappingAreaComposite);
	}

	/**
	 * Delegate to create an entry (label/value pair) in the given infoAreaComposite.
	 * 
	 * @param parent
	 *            the parent composite.
	 * @param infoPropertyName
	 *            the name of the information snippet to be added to the given composite
	 * @param labelKeyPrefix
	 *            the prefix for the resource key
	 */
	protected void createInfoPropertyEntry(Composite parent, String infoPropertyName, String labelKeyPrefix)
	{
		// Passing -1 means no link action, so the value is shown as a plain CLabel.
		createInfoPropertyEntry(parent, infoPropertyName, labelKeyPrefix, -1);
	}

	/**
	 * Creates the problem description and information text area.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	protected void createProblemInfoArea(Composite parent)
	{
		Composite infoAreaComposite = new Group(parent, SWT.NONE);
		if (DEBUG_GRAPHICS)
		{
			// create color
			infoAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
		}
		// create a layout with 1 column
		GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS_IN_TEXT_INFO_AREA).applyTo(infoAreaComposite);
		// Set the layout data to fill the area
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(infoAreaComposite);
		// the problem info is shown as a link triggering action 1030
		createInfoPropertyEntry(infoAreaComposite, "problemInfo", UNDEFINED_KYE_PREFIX, 1030); //$NON-NLS-1$
		_problemInfoSelector = new CompositeSelector(infoAreaComposite);
	}

	/**
	 * Creates a selector for a model category to be shown.
	 * 
	 * @param areaComposite
	 *            Area composite to add the model category selector to.
	 */
	protected void createTreeSelector(Composite areaComposite)
	{
		ComboViewer treeSelector = new ComboViewer(areaComposite);
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.FILL).grab(false, false).span(2, 1).applyTo(treeSelector.getControl());
		treeSelector.setContentProvider(new BaseNodeContentProvider());
		treeSelector.setLabelProvider(new NodeLabelProvider());
		_modelCategorySelector.setViewer(treeSelector);
	}

	/**
	 * Creates the source tree viewer.
	 * 
	 * @param areaComposite
	 *            Area composite to add the source tree viewer to.
	 */
	protected void createSourceTree(Composite areaComposite)
	{
		// The source tree allows multiple selection, while the target tree allows only a single
		// selection.
		TreeViewer sourceViewer = new TreeViewer(areaComposite, STD_TREE_STYLE | SWT.MULTI);
		Tree sourceTree = sourceViewer.getTree();
		if (DEBUG_GRAPHICS)
		{
			// create color
			sourceTree.setBackground(areaComposite.getParent().getDisplay().getSystemColor(SWT.COLOR_DARK_RED));
		}
		// fill the area
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(sourceTree);
		sourceViewer.setContentProvider(new NodeContentProvider());
		sourceViewer.setLabelProvider(new NodeLabelProvider());
		_sourceSelector.setViewer(sourceViewer);
	}

	/**
	 * Creates the target tree viewer.
	 * 
	 * @param areaComposite
	 *            Area composite to add the target tree viewer to.
	 */
	protected void createTargetTree(Composite areaComposite)
	{
		TreeViewer targetViewer = new TreeViewer(areaComposite, STD_TREE_STYLE | SWT.SINGLE);
		Tree targetTree = targetViewer.getTree();
		if (DEBUG_GRAPHICS)
		{
			// create color
			targetTree.setBackground(areaComposite.getParent().getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		}
		// fill the area.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(targetTree);
		// The target tree opens two levels deep when input is set.
		targetViewer.setAutoExpandLevel(2);
		targetViewer.setContentProvider(new NodeContentProvider());
		targetViewer.setLabelProvider(new NodeLabelProvider());
		_targetSelector.setViewer(targetViewer);
	}

	/**
	 * Delegate to create an entry (label/value pair) in the given infoAreaComposite.
	 * 
	 * @param parent
	 *            the parent composite.
	 * @param infoPropertyName
	 *            the name of the information snippet to be added to the given composite
	 * @param labelKeyPrefix
	 *            the prefix for the resource key
	 * @param linkActionId
	 *            the identifier for this field to be clicked
	 */
	protected void createInfoPropertyEntry(Composite parent, String infoPropertyName, String labelKeyPrefix, final int linkActionId)
	{
		// A null or blank prefix means no title label, so the entry takes only one column of the
		// grid.
		if ((null != labelKeyPrefix) && (false == labelKeyPrefix.trim().isEmpty()))
		{
			// create a label to show the title of the entry
			final CLabel label = new CLabel(parent, SWT.RIGHT);
			if (DEBUG_GRAPHICS)
			{
				// create color
				label.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_MAGENTA));
			}
			// add the resource key prefix.
			StringBuilder labelKey = new StringBuilder(labelKeyPrefix);
			labelKey.append(infoPropertyName);
			// The resource key is the prefix followed by the property name, and the separator is
			// added after the text found for it.
			StringBuilder labelText = new StringBuilder(MigrationUIPlugin.getDefault().getResourceString(labelKey.toString()));
			// The label shows the information of the result directly.
			labelText.append(INFO_LABEL_TEXT_SEPARATOR);
			label.setText(labelText.toString());
			// vertically centered, horizontally right justified.
			GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).grab(false, false).applyTo(label);
		}
		Object valueObj = null;
		// create data field to show the information
		Control valueField = null;
		// Any id other than -1 makes a clickable link; a click sends that id to the action
		// listeners just like a button press.
		if (-1 == linkActionId)
		{
			// Value is created as label.
			CLabel cLabel = new CLabel(parent, SWT.LEFT);
			valueObj = cLabel;
		}
		else
		{
			// Create a select-able element to trigger something.
			Link link = new Link(parent, SWT.NONE);
			link.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					// linkActionId is final so the anonymous listener can capture it.
					fireActionSelected(linkActionId);
				}
			});
			valueObj = link;
		}
		valueField = (Control) valueObj;
		if (DEBUG_GRAPHICS)
		{
			// create color
			valueField.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_MAGENTA));
		}
		// Always align left vertically centered.
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(false, false).applyTo(valueField);
		// remember the name of the value.
		valueField.setData(INFO_NAME_KEY, infoPropertyName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionSelector getActionSelector()
	{
		return _actionSelector;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Presentable getInfoViewer()
	{
		return _infoSelector;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Presentable getTextInfoViewer()
	{
		return _textInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Selector getModelCategorySelector()
	{
		return _modelCategorySelector;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Presentable getProblemInfoViewer()
	{
		return _problemInfoSelector;
	}

	@Override
	protected Point getMinimumSize()
	{
		return MINIMUM_SIZE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ExtendedSelector getSourceSelector()
	{
		return _sourceSelector;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Selector getTargetSelector()
	{
		return _targetSelector;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getExtendedCycleViewHandlerId()
	{
		return null;
	}

	/**
	 * Removes the listener.
	 * 
	 * @param selectionListener
	 *            listener to be removed.
	 */
	protected void internalRemoveActionSelectionListener(ActionListener selectionListener)
	{
		_actionSelectionListeners.remove(selectionListener);
	}

	/**
	 * Adds the listener.
	 * 
	 * @param selectionListener
	 *            listener to be added.
	 */
	protected void internalAddActionSelectionListener(ActionListener selectionListener)
	{
		_actionSelectionListeners.add(selectionListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void useComponents(Collection<MappingDialogViewComponents> components)
	{
		// A null or empty collection is rejected at once, because the creation methods call
		// contains() on it without a check.
		Assert.isLegal(null != components && false == components.isEmpty(), "Illegal state!!! " + components); //$NON-NLS-1$
		_components = components;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getDialogSettingsSectionId()
	{
		return MAPPING_DIALOG_SETTING_ID;
	}

	/**
	 * Returns the components to be shown.
	 * 
	 * @return Components to be shown.
	 */
	protected Collection<MappingDialogViewComponents> getComponents()
	{
		return _components;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUseCaseType(MigrationUseCaseType useCaseType)
	{
		// Without a provider the use case is ignored, and the button is not changed while the
		// button bar does not yet exist.
		if (_mainActionLabelProvider != null)
		{
			// main action button
			Button button = getButton(1025);
			if (button != null)
			{
				button.setText(_mainActionLabelProvider.getText(useCaseType));
			}
		}
	}

}
