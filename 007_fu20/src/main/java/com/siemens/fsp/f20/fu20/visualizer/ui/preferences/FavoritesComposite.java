package com.siemens.fsp.f20.fu20.visualizer.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.dialogs.FavoritePanelDialog;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;

import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Defines the composite to manage favorites list of the Visualizer View.
 * 
 * 
 */
public class FavoritesComposite extends Composite {

    /**
     * The favorite table horizontal span.
     */
    private static final int       FAVORITE_TABLE_H_SPAN          = 1;

    /**
     * The favorite sub title label vertical span.
     */
    private static final int       FAVORITE_SUB_TITLE_LABEL_V_SPAN  = 1;

    /**
     * The favorite sub title label horizontal span.
     */
    private static final int       FAVORITE_SUB_TITLE_LABEL_H_SPAN  = 2;

    /**
     * The favorite margin with.
     */
    private static final int       FAVORITE_MARGIN_WIDTH          = 0;

    /**
     * The favorite margin height.
     */
    private static final int       FAVORITE_MARGIN_HEIGHT         = 0;

    /**
     * The favorite number columns.
     */
    private static final int       FAVORITE_NUM_COLUMNS           = 2;

    /**
     * The default table column width.
     */
    private static final int       DEFAULT_COLUMN_WIDTH           = 150;

    /**
     * The favorite table vertical span.
     */
    private static final int       FAVORITE_TABLE_V_SPAN          = 4;

    /**
     * The empty string.
     */
    private static final String    EMPTY_STRING                   = "";

    /**
     * The name column index.
     */
    private static final int       NAME_COLUMN_INDEX                 = 1;

    /**
     * The IP address column index.
     */
    private static final int       IP_ADDRESS_COLUMN_INDEX         = 2;

    /**
     * The host ID column index.
     */
    private static final int       HOST_ID_COLUMN_INDEX            = 3;

    /**
     * The style for the table.
     */
    private static final int       TABLE_STYLE                   = 67596;

      /**
     * The table viewer.
     */
    private TableViewer            _tableViewer;

    /**
     * The table content provider.
     */
    private IContentProvider       _tableContentProvider   = null;

    /**
     * The table label provider.
     */
    private IBaseLabelProvider     _tableLabelProvider     = null;

    /**
     * The table sorter.
     */
    private FavoritesTableSorter _sorter                 = null;

    /**
     * The edit button.
     */
    private Button                 _editButton;

    /**
     * The delete button.
     */
    private Button                 _deleteButton;

    /**
     * The edit selection listener.
     */
    private SelectionListener      _editButtonListener     = null;

    /**
     * The add selection listener.
     */
    private SelectionListener      _addButtonListener      = null;

    /**
     * The delete selection listener.
     */
    private SelectionListener      _deleteButtonListener   = null;

    /**
     * The favorite panels container.
     */
    private Map<String, VisualizerConnectionParameters> _favoritePanels = null;

    /**
     * The table selection listener.
     */
    private ISelectionChangedListener _tableSelectionListener = null;

    /**
     * Default constructor.
     * 
     * @param parent
     *            The parent {@link Composite}.
     * @param style
     *            The SWT style.
     * @param aFavoritePanels
     *            The favorite panels container.
     */
    public FavoritesComposite(final Composite parent,
            final int style,
            final Map<String, VisualizerConnectionParameters> aFavoritePanels) {

        super(parent, style);

        // The map is kept by reference, not copied, so every add, edit and delete below changes
        // the caller's map directly; the preference page relies on this when it saves the same map
        // on OK.
        setFavoritePanels(aFavoritePanels);

        // Two columns: the table fills the left column over four rows and the Add, Edit and Delete
        // buttons stack in the right one.
        GridLayoutFactory.swtDefaults().numColumns(FAVORITE_NUM_COLUMNS)
                .equalWidth(false).margins(FAVORITE_MARGIN_WIDTH,
                        FAVORITE_MARGIN_HEIGHT).applyTo(this);

        // FavoritesSubTilte.
        final Label favoritesSubTitleLabel = new Label(this, SWT.LEFT);
        favoritesSubTitleLabel.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_FAVORITE_LIST_LABEL));
        // The sub title spans both columns so the table and the buttons start on the same row
        // beneath it.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING)
                .grab(true, false).span(FAVORITE_SUB_TITLE_LABEL_H_SPAN,
                        FAVORITE_SUB_TITLE_LABEL_V_SPAN).applyTo(favoritesSubTitleLabel);

        // Table itself.
        final Table table = new Table(this, TABLE_STYLE);
        // Headers must be visible because clicking a column header is what changes the sort
        // through the sorter's selection listener.
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING)
                .grab(true, true).span(FAVORITE_TABLE_H_SPAN, FAVORITE_TABLE_V_SPAN)
                .applyTo(table);

        // Table setup.
        setTableViewer(new TableViewer(table));
        // The providers must be set before setInput below, otherwise the viewer cannot turn the
        // map into rows.
        getTableViewer().setContentProvider(getTableContentProvider());
        getTableViewer().setLabelProvider(getTableLabelProvider());

        // Dummy column.
        TableColumn dummnyColumn = new TableColumn(table, SWT.BEGINNING);
        // This zero-width, non-resizable column takes index 0, so the real columns start at 1 and
        // line up with NAME_COLUMN_INDEX (1), IP_ADDRESS_COLUMN_INDEX (2) and HOST_ID_COLUMN_INDEX
        // (3) and with the sorter's cases 1 to 3.
        dummnyColumn.setWidth(0);
        dummnyColumn.setResizable(false);

        // Name column.
        TableColumn column = new TableColumn(table, SWT.BEGINNING);
        column.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_NAME_ROW));
        // The same sorter instance listens on every header and is also the viewer's sorter, so a
        // header click and the viewer's ordering share one sort state.
        column.addSelectionListener(getTableSorter());
        column.setWidth(DEFAULT_COLUMN_WIDTH);

        // IP address column.
        column = new TableColumn(table, SWT.BEGINNING);
        column.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_IP_ADDRESS_ROW));
        // The sorter is created lazily on first use and reused here, so all three columns get the
        // same instance.
        column.addSelectionListener(getTableSorter());
        column.setWidth(DEFAULT_COLUMN_WIDTH);

        // Host ID column.
        column = new TableColumn(table, SWT.BEGINNING);
        column.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_HOST_ID_ROW));
        column.addSelectionListener(getTableSorter());
        column.setWidth(DEFAULT_COLUMN_WIDTH);

        // Set input.
        getTableViewer().setSorter(getTableSorter());
        // The input is this composite itself; the content provider ignores it and reads the
        // favorites map directly, so setting it again later is enough to reload rows.
        getTableViewer().setInput(this);

        // Add selection listener.
        getTableViewer().addSelectionChangedListener(getTableSelectionListener());

        // Buttons.
        final Button addButton = new Button(this, SWT.PUSH);
        addButton.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_ADD_BUTTON));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING)
                .grab(false, false).applyTo(addButton);
        addButton.addSelectionListener(getAddButtonListener());

        setEditButton(new Button(this, SWT.PUSH));
        getEditButton().setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_EDIT_BUTTON));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING)
                .grab(false, false).applyTo(getEditButton());
        getEditButton().addSelectionListener(getEditButtonListener());
        // Edit and Delete start disabled because nothing is selected yet; the table selection
        // listener enables them only for a single selection.
        getEditButton().setEnabled(false);

        setDeleteButton(new Button(this, SWT.PUSH));
        getDeleteButton().setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_DELETE_BUTTON));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING)
                .grab(false, false).applyTo(getDeleteButton());
        getDeleteButton().addSelectionListener(getDeleteButtonListener());
        getDeleteButton().setEnabled(false);
    }

    /**
     * Returns the listener for edit button.
     * 
     * @return The instance of the {@link SelectionListener}.
     */
    private SelectionListener getEditButtonListener() {
        if (_editButtonListener == null) {
            // The listener is created once and cached, so repeated calls hand out the same
            // instance.
            _editButtonListener = new SelectionAdapter() {
                
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // Get selected favorite.
                    VisualizerConnectionParameters selectedPanel = getSelectedFavoritePanel();
                    if (selectedPanel != null) {
                        // Create dialog in edit mode.
                        FavoritePanelDialog dialog = new FavoritePanelDialog(
                                getShell(), 2,
                                selectedPanel);
                        // Mode 2 opens the dialog on the selected entry; mode 0 in the add
                        // listener opens it empty.
                        int returnCode = dialog.open();

                        // Result is ok?
                        if (returnCode == Window.OK) {
                            // Get value.
                            VisualizerConnectionParameters newPanel = dialog
                                    .getFavoritePanel();
                            // On OK the dialog is expected to return a result; a null here fails
                            // the assertion rather than being put into the map.
                            Assert.isNotNull(newPanel);

                            // Remove old value.
                            getFavoritePanels().remove(selectedPanel.getName());

                            // Add new value.
                            getFavoritePanels().put(newPanel.getName(),
                                    newPanel);

                            // Refresh viewer.
                            refresh();
                        }
                    }
                }
            };
        }
        return _editButtonListener;
    }

    /**
     * Returns the listener for add button.
     * 
     * @return The instance of the {@link SelectionListener}.
     */
    private SelectionListener getAddButtonListener() {
        if (_addButtonListener == null) {
            _addButtonListener = new SelectionAdapter() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // Create dialog in add mode.
                    FavoritePanelDialog dialog = new FavoritePanelDialog(
                            getShell(), 0);
                    int returnCode = dialog.open();

                    // Result is ok?
                    if (returnCode == Window.OK) {
                        // Get value.
                        VisualizerConnectionParameters newPanel = dialog
                                .getFavoritePanel();
                        Assert.isNotNull(newPanel);

                        // Add new value.
                        getFavoritePanels().put(newPanel.getName(), newPanel);

                        // Refresh viewer.
                        refresh();
                    }
                }
            };
        }
        return _addButtonListener;
    }

    /**
     * Returns the listener for delete button.
     * 
     * @return The instance of the {@link SelectionListener}.
     */
    private SelectionListener getDeleteButtonListener() {
        if (_deleteButtonListener == null) {
            _deleteButtonListener = new SelectionAdapter() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // Get selected favorite.
                    VisualizerConnectionParameters selectedPanel = getSelectedFavoritePanel();
                    // A null result means no selection or more than one item was selected, so the
                    // button does nothing then.
                    if (selectedPanel != null) {

                        // Remove favorite panel.
                        getFavoritePanels().remove(selectedPanel.getName());
                        // Refresh viewer.
                        refresh();
                    }                    
                }
            };
        }
        return _deleteButtonListener;
    }

    /**
     * Returns the content provider for the table.
     * 
     * @return The instance of {@link org.eclipse.jface.viewers.IContentProvider}.
     */
    private IContentProvider getTableContentProvider() {
        if (_tableContentProvider == null) {
            _tableContentProvider = new IStructuredContentProvider() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
                    // Nothing to do.
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void dispose() {
                    // Nothing to do.
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public Object[] getElements(final Object inputElement) {
                    // The order of this array does not matter because the viewer's sorter reorders
                    // the rows. The map must not be null, or this call fails.
                    return getFavoritePanels().values().toArray(new VisualizerConnectionParameters[0]);
                }
            };
        }
        return _tableContentProvider;
    }

    /**
     * Returns the label provider for the table.
     * 
     * @return The instance of {@link org.eclipse.jface.viewers.IBaseLabelProvider}.
     */
    private IBaseLabelProvider getTableLabelProvider() {
        if (_tableLabelProvider == null) {
            _tableLabelProvider = new ITableLabelProvider() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void removeListener(final ILabelProviderListener listener) {
                    // Nothing to do.
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public boolean isLabelProperty(final Object element, final String property) {
                    return false;
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void dispose() {
                    // Nothing to do.
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void addListener(final ILabelProviderListener listener) {
                    // Nothing to do.
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public Image getColumnImage(final Object element, final int columnIndex) {
                    return null;
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public String getColumnText(final Object element,
                        final int columnIndex) {
                    // Unknown elements and column 0, the dummy column, get an empty string.
                    String text = EMPTY_STRING;
                    if (element instanceof VisualizerConnectionParameters) {
                        final VisualizerConnectionParameters panel = 
                                (VisualizerConnectionParameters) element;
                        if (columnIndex == NAME_COLUMN_INDEX) {
                            text = panel.getName();
                        } else if (columnIndex == IP_ADDRESS_COLUMN_INDEX) {
                            // A favorite without an address shows an empty cell instead of
                            // failing.
                            text = panel.getToolAccessPointAddress() == null ? EMPTY_STRING
                                    : panel.getToolAccessPointAddress().getHostAddress();
                        } else if (columnIndex == HOST_ID_COLUMN_INDEX) {
                            text = Integer.toString(panel.getHostId());
                        }
                    }
                    return text;
                }
            };
        }        
        return _tableLabelProvider;
    }
    
    /**
     * Returns the instance of selection listener for table.
     * 
     * @return The instant of {@link ISelectionChangedListener}.
     */
    public ISelectionChangedListener getTableSelectionListener() {
        if (_tableSelectionListener == null) {
            _tableSelectionListener = new ISelectionChangedListener() {
                
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void selectionChanged(final SelectionChangedEvent event) {
                    // Obtain state.
                    boolean enabled = false;
                    if (event.getSelection() instanceof IStructuredSelection) {
                        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                        // Both buttons act on exactly one favorite, so they are disabled for zero
                        // or for several selected rows.
                        enabled = selection.size() == 1;
                    }
                    
                    // Set enable state.
                    if (CoreUIUtils.isWidgetAvailable(getEditButton())) {
                        getEditButton().setEnabled(enabled);
                    }
                    if (CoreUIUtils.isWidgetAvailable(getDeleteButton())) {
                        getDeleteButton().setEnabled(enabled);
                    }
                }
            };
        }
        return _tableSelectionListener;
    }
    
    /**
     * Returns currently selected favorite panel.
     * 
     * @return The {@link VisualizerConnectionParameters}. Can be null if not found.
     */
    protected VisualizerConnectionParameters getSelectedFavoritePanel() {
        VisualizerConnectionParameters selectedFavorite = null;
        if ((getTableViewer() != null)
                && (getTableViewer().getSelection() instanceof IStructuredSelection)) {
            IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
            // With zero or several selected items, null is returned.
            if (selection.size() == 1) {
                Object selectedObj = selection.getFirstElement();
                if (selectedObj instanceof VisualizerConnectionParameters) {
                    selectedFavorite = (VisualizerConnectionParameters) selectedObj;
                }
            }
        }
        
        return selectedFavorite;
}

    /**
     * Refreshes the viewer.
     */
    public void refresh() {
        if (getTableViewer() != null) {
            // Setting the input again reloads every row from the map and re-applies the sort. The
            // table and then the composite are packed so that they fit the new content.
            getTableViewer().setInput(this);
            getTableViewer().getTable().pack();
        }
        pack();
    }

    /**
     * Return the sorter for the table viewer.
     * 
     * @return The instance of {@link FavoritesTableSorter}.
     */
    protected FavoritesTableSorter getTableSorter() {
        if (_sorter == null) {
            _sorter = new FavoritesTableSorter(getTableViewer());
        } 
        return _sorter;
    }
    
    /**
     * Returns the table viewer.
     * 
     * @return The instance of {@link TableViewer}.
     */
    protected TableViewer getTableViewer() {
        return _tableViewer;
    }

    /**
     * Sets the table viewer.
     * 
     * @param tableViewer The instance of {@link TableViewer}.
     */
    protected void setTableViewer(final TableViewer tableViewer) {
        this._tableViewer = tableViewer;
    }

    /**
     * Returns the edit button.
     * 
     * @return The instance of {@link Button}.
     */
    protected Button getEditButton() {
        return _editButton;
    }

    /**
     * Sets the edit button.
     * 
     * @param editButton The instance of {@link Button}.
     */
    protected void setEditButton(final Button editButton) {
        this._editButton = editButton;
    }

    /**
     * Return the delete button.
     * 
     * @return The instance of {@link Button}.
     */
    protected Button getDeleteButton() {
        return _deleteButton;
    }

    /**
     * Sets the delete button.
     * 
     * @param deleteButton The instance of {@link Button}.
     */
    protected void setDeleteButton(final Button deleteButton) {
        this._deleteButton = deleteButton;
    }
    
    /**
     * Returns favorite panels container.
     * 
     * @return The favorite panels container.
     */
    protected Map<String, VisualizerConnectionParameters> getFavoritePanels() {
        return _favoritePanels;
    }

    /**
     * Sets the favorite panels container.
     * 
     * @param aFavoritePanels The favorite panels container.
     */
    protected void setFavoritePanels(final Map<String, VisualizerConnectionParameters> aFavoritePanels) {
        this._favoritePanels = aFavoritePanels;
    }
}
