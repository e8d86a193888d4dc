/*
 * Builds the BDV check result dialog and hands its widgets to a controller through the
 * CheckerSelectionView getters. The top row holds ERROR, WARNING, INFO and DEBUG check boxes plus
 * a checker combo. Below it, a vertical sash separates two parts: a tree area with a description
 * filter combo, a column filter field and a four-column result tree, and a read-only detail text
 * area. Pressing Close or toggling a check box sends its button id to each registered
 * ActionListener. The combo selectors and the info viewer stay null, and the tree selector has no
 * viewer, until createDialogArea has run.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.dialogs;

import com.siemens.fsp.f20.fu20.bdvchecker.ui.interfaces.CheckerSelectionView;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.StructuredViewerSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.StructuredSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ColumnFilterTextField;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FilterTextField;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * 
 * This class represents the main dialog for BDV Check results.
 *
 */

public class BDVCheckResultDialog extends BaseDialog implements CheckerSelectionView {

	/**
	 * Adapts the description text area to Presentable: String input replaces the shown text, and
	 * refresh does nothing.
	 */
	private static class TextSelector implements Presentable {

		private final Text _textArea;

		/**
		 * Creates a new instance of the class {@link TextSelector}.
		 */
		public TextSelector(Text textArea) {
			_textArea = textArea;
		}

		public void refresh() {

		}

		@Override
		public void setInput(Object input) {
			// Input that is not a String, null included, leaves the current text in place.
			if (input instanceof String) {
				_textArea.setText((String) input);
			}

		}

	}

	private static final int DLF_DEFAULT_MARGINS_VALUE = 0;
	private static final int MAIN_COMPOSITE_MARGIN_HEIGHT = 0;
	private static final int TREE_VIEWER_VERTICAL_SPAN = 1;
	private static final int TREE_VIEWER_HORIZONTAL_SPAN = 2;
	private static final int TREE_VIEWER_AREA_LAYOUT_NUM_COLUMS = 2;
	/**
	 * Of every 100 units of height, the sash gives 80 to the tree and 20 to the description area,
	 * in child order.
	 */
	private static final int SASH_FORM_LOWER_WEIGHT = 20;
	private static final int SASH_FORM_HIGHER_WEIGHT = 80;
	/**
	 * Five grid columns keep the four severity check boxes and the checker combo on a single row.
	 */
	private static final int CHECKBOXES_GRID_LAYOUT_NUM_COLUMNS = 5;
	/**
	 * Minimum size of the main composite, in pixels: 300 high and 500 wide.
	 */
	private static final int GRID_DATA_MIN_HEIGHT = 300;
	private static final int GRID_DATAT_MIN_WIDTH = 500;
	private static final int TREE_VIEWER_COLUMN_COUNT = 3;
	protected final static boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();
	private static final String DIALOG_SETTINGS_SECTION_ID = "BDVCheckerResultDialog"; //$NON-NLS-1$
	protected final static String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * This context is active only while the result tree has focus, so bindings scoped to it apply
	 * only then.
	 */
	private static final String RESULT_DIALOG_ACTIVATED_CONTEXT = "com.siemens.fsp.f20.fu20.bdvchecker.ui.bdvcheckresultdialogcontext"; //$NON-NLS-1$

	/**
	 * Index 3 of the zero-based columns (severity, checker, BDV item, description) is the last
	 * column, and createColumns loops up to and including it.
	 */
	private static final int DESCRIPTION_COLUMN_INDEX = TREE_VIEWER_COLUMN_COUNT;

	/**
	 * Holds the severity check boxes under their button ids 1025 to 1028, and selectAction looks
	 * them up here.
	 */
	private final Map<Integer, Button> _checkboxes = new HashMap<>();

	/**
	 * Copy-on-write means fireActionSelected walks a snapshot, so a listener can add or remove
	 * listeners during notification.
	 */
	private final List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<>();

	/**
	 * Holds at most one context activation. The service is fetched when the dialog object is
	 * built, focusGained replaces any old activation with a new one, and focusLost drops it.
	 */
	private final FocusListener _treeFocusListener = new FocusListener() {

		private IContextService _contextService = PlatformUI.getWorkbench().getService(IContextService.class);
		private IContextActivation _dialogActivation = null;

		@Override
		public void focusLost(FocusEvent e) {
			deactivateContext();
		}

		@Override
		public void focusGained(FocusEvent e) {
			// Deactivating first stops two focusGained events with no focusLost between them from
			// leaving an activation behind.
			deactivateContext();
			_dialogActivation = _contextService.activateContext(RESULT_DIALOG_ACTIVATED_CONTEXT);
		}

		private void deactivateContext() {
			if (_dialogActivation != null) {
				_contextService.deactivateContext(_dialogActivation);
				_dialogActivation = null;
			}
		}
	};

	private final ActionSelector _actionSelector = new ActionSelector() {

		@Override
		public void addActionSelectionListener(ActionListener selectionListener) {
			internalAddActionSelectionListener(selectionListener);

		}

		public void removeActionSelectionListener(ActionListener selectionListener) {
			internalRemoveActionSelectionListener(selectionListener);

		}

		public void setActionEnabled(int actionId, boolean enabled) {
			// Looks only in the button bar, where createButtonsForButtonBar adds just Close; check
			// boxes are reached through selectAction instead.
			final Button actionButton = getButton(actionId);
			if (CoreUIUtils.isWidgetAvailable(actionButton)) {
				actionButton.setEnabled(enabled);
			}
		}

		@Override
		public void selectAction(int actionId) {
			final Button actionButton = getCheckBox(actionId);
			if (CoreUIUtils.isWidgetAvailable(actionButton)) {
				// SWT sends no selection event when the selection is set from code, so listeners
				// are not told of this change.
				actionButton.setSelection(true);
			}
		}

		public boolean getActionSelected(int actionId) {
			return false;
		}
	};

	/**
	 * Holds the widths of the four columns, which createColumns reads at indices 0 to 3, so the
	 * array needs at least four entries.
	 */
	private final int[] _colWidths;

	private Button getCheckBox(int actionId) {
		return _checkboxes.get(actionId);
	}

	/**
	 * Both combo selectors stay null until createSelectionComposite and createTreeComposite run
	 * inside createDialogArea.
	 */
	private StructuredSelector _checkerComboSelector = null;
	private StructuredSelector _descriptionFilterComboSelector = null;

	/**
	 * Set by createDescriptionTextArea, and null before the dialog area exists.
	 */
	private Presentable _infoSelector;

	/**
	 * Created at once so getTreeSelector never returns null, but it has no viewer until
	 * createTreeViewer attaches one.
	 */
	private final StructuredViewerSelector _treeSelector = new StructuredViewerSelector();

	/**
	 * Must be set before createTreeViewer runs, because that method adds the resize listener to
	 * it.
	 */
	private Composite _mainComposite;

	/**
	 * Creates a new instance of the class {@link BDVCheckResultDialog}.
	 * 
	 * @param parentShell         the parent shell
	 * @param selectedBDVCheckers the selected bdv checkers
	 * @param colWidths           the column widths
	 */
	public BDVCheckResultDialog(Shell parentShell, Set<?> selectedBDVCheckers, int[] colWidths) {
		super(parentShell);
		// The copy keeps later changes to the caller's array from altering the column widths; a
		// null array fails here.
		this._colWidths = Arrays.copyOf(colWidths, colWidths.length);

		setShellStyle(getShellStyle());

	}

	/**
	 * Push the button in the button bar.
	 * 
	 * @param buttonId the button identifier
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// The base handling is not called, so Close and the check boxes only notify the listeners,
		// which decide what happens next.
		fireActionSelected(buttonId);
	}

	/**
	 * Creates the dialog buttons.
	 * 
	 * @param parent the button bar composite
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		/*
		 * Create only close button.
		 */
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	/**
	 * Registers the box under its id before adding the listener. Each toggle, whether checking or
	 * unchecking, goes through buttonPressed just as Close does.
	 */
	private void createCheckBox(Composite selectionComposite, Severity severity, int buttonId) {
		final Button checkBox = new Button(selectionComposite, SWT.CHECK);
		checkBox.setText(CoreUIUtils.getI18NSeverity(severity));
		_checkboxes.put(Integer.valueOf(buttonId), checkBox);

		checkBox.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				buttonPressed(buttonId);
			}
		});

	}

	private void createColumns(final TreeViewer treeViewer) {

		// The title order must match BDVCheckResultTreeColumnLabelProvider, which treats index 1
		// as the checker column.
		final String[] titles = { BDVCheckerUIPlugin.getDefault()
				.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_RESULTSDIALOG_TITLES_SEVERITY),
				BDVCheckerUIPlugin.getDefault()
						.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_RESULTSDIALOG_TITLES_CHECKER),
				BDVCheckerUIPlugin.getDefault()
						.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_RESULTSDIALOG_TITLES_BDVITEM),
				BDVCheckerUIPlugin.getDefault()
						.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_RESULTSDIALOG_TITLES_DESCRIPTION) };

		for (int columnPos = 0; columnPos <= DESCRIPTION_COLUMN_INDEX; ++columnPos) {
			createTreeViewerColumn(treeViewer, titles[columnPos], _colWidths[columnPos]);
		}

	}

	/**
	 * Used for both the checker combo and the description filter combo. The returned selector
	 * disables the combo when the input node has one child or none, such as a single checker, and
	 * leaves it unchanged with two or more.
	 */
	private StructuredViewerSelector createComboBox(Composite parent) {

		final CCombo checkerCombo = new CCombo(parent, SWT.DROP_DOWN | SWT.BORDER);

		final ComboViewer comboViewer = new ComboViewer(checkerCombo);

		return new StructuredViewerSelector(comboViewer) {

			@Override
			public void setInput(Object input) {
				super.setInput(input);
				if (input instanceof BaseNode) {
					if (((BaseNode) input).getChildren().size() <= 1) {
						comboViewer.getCCombo().setEnabled(false);
					}
				}

			}
		};
	}

	/**
	 * Besides returning the read-only wrapping text area, this stores its TextSelector as the info
	 * viewer.
	 */
	private Text createDescriptionTextArea(Composite parent) {
		final Text textArea = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		textArea.setEditable(false);
		textArea.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WHITE));

		_infoSelector = new TextSelector(textArea);

		return textArea;
	}

	/**
	 * Creates the dialog area
	 * 
	 * @param parent the parent composite
	 * @return the control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		if (DEBUG_GRAPHICS) {
			parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_YELLOW));
		}

		final Shell shell = getShell();
		final BDVCheckerUIPlugin uiPlugin = BDVCheckerUIPlugin.getDefault();
		shell.setText(uiPlugin.getResourceString(BDVCheckerUIResourceKeys.DIALOGS_BDVCHECK_RESULT_DIALOG_TITLE));

		_mainComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS) {
			_mainComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_YELLOW));
		}

		// Dialog units are converted to pixels so the margins follow the font. The main composite
		// gets side margins and a top margin but no bottom margin.
		final int marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		final int marginTop = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);

		GridLayoutFactory.swtDefaults().margins(marginWidth, 0)
				.extendedMargins(0, 0, marginTop, MAIN_COMPOSITE_MARGIN_HEIGHT).applyTo(_mainComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
				.minSize(GRID_DATAT_MIN_WIDTH, GRID_DATA_MIN_HEIGHT).applyTo(_mainComposite);

		// The main grid has a single column, so the selection row is created first to place it
		// above the sash.
		createSelectionComposite(_mainComposite);

		SashForm sashForm = new SashForm(_mainComposite, SWT.SMOOTH);
		sashForm.setOrientation(SWT.VERTICAL);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(sashForm);

		// SashForm weights apply in child order, so the tree must be created before the text area
		// to get the 80 share.
		Composite treeViewerComposite = createTreeComposite(sashForm);
		Text txtArea = createDescriptionTextArea(sashForm);

		sashForm.setWeights(new int[] { SASH_FORM_HIGHER_WEIGHT, SASH_FORM_LOWER_WEIGHT });
		sashForm.setTabList(new Control[] { treeViewerComposite, txtArea });

		changeSize();

		return _mainComposite;
	}

	private void createSelectionComposite(Composite mainComposite) {

		final Composite selectionComposite = new Composite(mainComposite, SWT.NONE);
		if (DEBUG_GRAPHICS) {
			selectionComposite.setBackground(mainComposite.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		}
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).applyTo(selectionComposite);
		GridLayoutFactory.swtDefaults().numColumns(CHECKBOXES_GRID_LAYOUT_NUM_COLUMNS).applyTo(selectionComposite);

		// button ids of the severity check boxes
		createCheckBox(selectionComposite, Severity.ERROR, 1025);
		createCheckBox(selectionComposite, Severity.WARNING, 1026);
		createCheckBox(selectionComposite, Severity.INFO, 1027);
		createCheckBox(selectionComposite, Severity.DEBUG, 1028);

		_checkerComboSelector = createComboBox(selectionComposite);

	}

	/**
	 * Two grid columns place the description filter combo and the column filter field side by
	 * side, with the tree spanning both below them.
	 */
	private Composite createTreeComposite(SashForm parent) {

		final Composite treeViewerArea = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(TREE_VIEWER_AREA_LAYOUT_NUM_COLUMS).applyTo(treeViewerArea);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(treeViewerArea);

		_descriptionFilterComboSelector = createComboBox(treeViewerArea);

		// The filter field gets the description column index, and its viewer is attached only
		// after the tree's columns exist.
		final FilterTextField filterField = new ColumnFilterTextField(treeViewerArea, DESCRIPTION_COLUMN_INDEX);

		createTreeViewer(treeViewerArea, filterField);

		parent.layout();

		return treeViewerArea;
	}

	protected void createTreeViewer(Composite treeViewerArea, final FilterTextField filterField) {

		final TreeViewer treeViewer = new TreeViewer(treeViewerArea, SWT.FULL_SELECTION | SWT.BORDER);

		final Tree tree = treeViewer.getTree();

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
				.span(TREE_VIEWER_HORIZONTAL_SPAN, TREE_VIEWER_VERTICAL_SPAN).applyTo(tree);
		tree.setHeaderVisible(true);
		tree.addFocusListener(_treeFocusListener);

		createColumns(treeViewer);

		_treeSelector.setViewer(treeViewer);

		// The composite is laid out again first so the tree's client area has its new width before
		// handleResize stretches the last column.
		_mainComposite.addControlListener(new ControlAdapter() {

			@Override
			public void controlResized(ControlEvent e) {
				_mainComposite.layout(true, true);
				CoreUIUtils.ensureExecOnUIThread(new Runnable() {

					@Override
					public void run() {
						handleResize(tree);
					}
				});
			}

		});

		filterField.setViewer(treeViewer);

	}

	/**
	 * Columns can be resized and moved by the user, and the tree's own style bits are passed as
	 * the column style.
	 */
	private TreeViewerColumn createTreeViewerColumn(final TreeViewer treeViewer, String title, int bound) {
		final TreeViewerColumn viewerColumn = new TreeViewerColumn(treeViewer, treeViewer.getTree().getStyle());
		final TreeColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	private void fireActionSelected(int buttonId) {
		for (ActionListener selectionListener : _actionSelectionListeners) {
			selectionListener.actionSelected(buttonId);
		}

	}

	@Override
	public ActionSelector getActionSelector() {
		return _actionSelector;
	}

	/**
	 * Gets the checker combo selector.
	 * 
	 * @return the checker combo selector
	 */
	@Override
	public StructuredSelector getCheckerComboSelector() {
		return _checkerComboSelector;
	}

	/**
	 * Gets the description filter combo selector.
	 * 
	 * @return the description filter combo selector
	 */
	@Override
	public StructuredSelector getDescriptionFilterComboSelector() {
		return _descriptionFilterComboSelector;
	}

	/**
	 * Gets the dialog settings section id.
	 * 
	 * @return the dialog settings section id
	 */
	protected String getDialogSettingsSectionId() {
		return DIALOG_SETTINGS_SECTION_ID;
	}

	protected String getExtendedCycleViewHandlerId() {
		return null;
	}

	@Override
	public Presentable getInfoViewer() {
		return _infoSelector;
	}

	@Override
	public StructuredSelector getTreeSelector() {
		return _treeSelector;
	}

	/**
	 * Stretches the last column over the unused width; the sum leaves out the last column's own
	 * current width.
	 */
	private void handleResize(Tree tree) {

		int columnsWidth = 0;

		// getColumns returns columns in creation order, so the description column is stretched
		// even after the user moves it.
		TreeColumn[] columns = tree.getColumns();

		for (int columnPos = 0; columnPos < columns.length - 1; ++columnPos) {
			columnsWidth += columns[columnPos].getWidth();
		}

		// For example, with a client width of 900 and columns of 100, 150, 200 and 300, the result
		// is 450.
		int detailsMessageColumnWidth = tree.getClientArea().width - columnsWidth;

		if (tree.getVerticalBar().isVisible() == false) {
			detailsMessageColumnWidth -= tree.getVerticalBar().getSize().x;
		}

		// last column variable width
		columns[columns.length - 1].setWidth(detailsMessageColumnWidth);
	}

	/**
	 * Duplicates are allowed, so a listener added twice hears each action twice, and one removal
	 * drops only one occurrence.
	 */
	protected void internalAddActionSelectionListener(ActionListener selectionListener) {
		_actionSelectionListeners.add(selectionListener);

	}

	protected void internalRemoveActionSelectionListener(ActionListener selectionListener) {
		_actionSelectionListeners.remove(selectionListener);

	}

}
