package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIItemProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.common.ui.widgets.EditorFactory;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ContainerCellEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.Navigable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ColumnDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.DynamicTableLabelProvider;
import com.siemens.fsp.f20.fu20.ui.adapters.SiteCellModifier;
import com.siemens.fsp.f20.fu20.ui.adapters.TableLayoutManager;
import com.siemens.fsp.f20.fu20.ui.common.AffectedObjectsParentAdapter;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.f20.fu20.ui.widgets.ObjectDropdownCellEditor;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class MainTableView extends ViewPart implements Navigable, ViewerProvider {

    private static final int CURSOR_HOTSPOT_Y = 8;

    private static final int CURSOR_HOTSPOT_X = 8;

    private final class ViewSelector implements Runnable {
        @Override
        public void run() {
            if (CoreUIUtils.isWidgetAvailable(getTable()) && getTable().getDisplay() != null) {
                boolean hasFocusControl = getTable().getDisplay().getFocusControl() != null;
                if (hasFocusControl
                        && getTable().getDisplay().getFocusControl().equals(getTableCursor())) {
                    if (getTable() != null && getTable().getItemCount() > 0) {
                        getTable().setSelection(getTableCursor().getRow());
                        getViewSite().getSelectionProvider().setSelection(
                                getViewSite().getSelectionProvider().getSelection());
                    }
                } else {
                    getTable().setFocus();
                    if (CoreUIUtils.isWidgetAvailable(getTableCursor())) {
                        if (getTable().getSelectionCount() > 0) {
                            getViewSite().getSelectionProvider().setSelection(
                                    getViewSite().getSelectionProvider().getSelection());
                            getTableCursor().setVisible(true);
                            getTableCursor().setFocus();
                        } else if (getTable().getItemCount() > 0) {
                            getTable().setSelection(0);
                            getTable().notifyListeners(SWT.Selection, null);
                            getTableCursor().setSelection(0,
                                    getFirstVisibleTableColumn(getTable()));
                            getTableCursor().setVisible(true);
                            getTableCursor().setFocus();
                        } else {
                            getViewSite().getSelectionProvider().setSelection(
                                    StructuredSelection.EMPTY);
                        }
                    }
                }
            }
        }
    }

    private final class CursorSelectionAdapter extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {
            if (((e.stateMask & SWT.CTRL) == 0) && ((e.stateMask & SWT.SHIFT) == 0)
                    && ((e.stateMask & SWT.BUTTON3) == 0)) {
                getTable().setSelection(getTable().indexOf(getTableCursor().getRow()),
                        getTable().indexOf(getTableCursor().getRow()));
                getTable().select(getTable().indexOf(getTableCursor().getRow()));
                getTable().notifyListeners(SWT.Selection, null);
                if (getTableCursor().getColumn() == 0)
                    getTableCursor().setSelection(getTableCursor().getRow(), 1);
            }
            if (getTableCellEditor() != null)
                getTableCellEditor().dispose();
            internalGetViewer().refreshNow(false);

        };
    }

    private final class CursorKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            if (e.keyCode == SWT.CTRL || (e.keyCode == SWT.SHIFT) || ((e.stateMask & SWT.CTRL) != 0)
                    || ((e.stateMask & SWT.SHIFT) != 0)) {
                _selectedColumnBeforeMulti = getTableCursor().getColumn();
                getTableCursor().setVisible(false);
                if (getTableCursor().getRow() == null)
                    return;
            }

            if (e.keyCode == SWT.F2) {
                // '\u0001' marks an edit started with F2
                startEdit('\u0001');
            } else if (Character.isLetterOrDigit(e.character)) {
                startEdit(e.character);
            } else if (e.keyCode == SWT.CR) {
                if ((e.stateMask & SWT.SHIFT) != 0) {
                    doNavigate(SWT.ARROW_UP);
                } else {
                    doNavigate(SWT.ARROW_DOWN);
                }
            } else if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_LEFT
                    || e.keyCode == SWT.ARROW_RIGHT || e.keyCode == SWT.ARROW_UP) {
                setCursorFont(getTableCursor());
            }
        }

    }

    private final class TableKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            if (Character.isLetterOrDigit(e.character)) {
                getTableCursor().setVisible(true);
                startEdit(e.character);
            }
        }

        public void keyReleased(KeyEvent e) {
            if (e.keyCode == SWT.CR && (e.stateMask & SWT.SHIFT) != 0) {
                doNavigate(SWT.ARROW_UP);
                return;
            }

            if (!isKeyCombination(e, SWT.CTRL, SWT.SHIFT)
                    && !isKeyCombination(e, SWT.SHIFT, SWT.CTRL)
                    && !isPureModificator(e, SWT.CTRL) && !isPureModificator(e, SWT.SHIFT))
                showCursor();

        }

        protected boolean isPureModificator(KeyEvent event, int modificator) {
            if (event.keyCode != modificator && (event.stateMask & modificator) != 0)
                return true;
            return false;
        }

        protected boolean isKeyCombination(KeyEvent event, int mainKey, int modificator) {
            if (event.keyCode == mainKey && (event.stateMask & modificator) != 0)
                return true;
            return false;
        }
    }

    private final class TableMouseAdapter extends MouseAdapter {
        public void mouseDown(MouseEvent mouseEvent) {
            if (!CoreUIUtils.isWidgetAvailable(getTableCursor())
                    || !getTableCursor().isVisible())
                return;
            Point point = new Point(mouseEvent.x, mouseEvent.y);
            TableItem item = getTable().getItem(point);
            if (item == null)
                return;
            int count = getTable().getColumnCount();
            for (int index = 0; index < count; index++) {
                if (getTable().getColumn(index).getWidth() > 0
                        && item.getBounds(index).contains(point)) {
                    getTableCursor().setSelection(item, index);
                    setCursorFont(getTableCursor());
                    getTableCursor().setFocus();
                    break;
                }
            }

        }
    }

    private final class CellEditorListener implements ICellEditorListener {
        private final int _column;
        private final TableItem _row;

        private CellEditorListener(int column, TableItem row) {
            _column = column;
            _row = row;
        }

        @Override
        public void applyEditorValue() {
            if (internalGetViewer().getColumnProperties().length >= _column) {
                String colname = internalGetViewer().getColumnProperties()[_column].toString();
                Object value = getTableCellEditor().getValue();
                if (CoreUIUtils.isWidgetAvailable(_row)
                        && internalGetViewer().getCellModifier().canModify(_row.getData(),
                                colname) && value != null) {

                    internalGetViewer().getCellModifier().modify(_row, colname, value);

                    getTableCellEditor().dispose();
                    if (getGoAfterEdit() != 0) {
                        doNavigate(getGoAfterEdit());
                    }
                    getTableCursor().update();
                }
            }
        }

        @Override
        public void cancelEditor() {
            getTableCellEditor().dispose();
            getTableCursor().setFocus();
        }

        @Override
        public void editorValueChanged(boolean oldValidState, boolean newValidState) {
        }
    }

    private final class CursorMouseMoveListener implements MouseMoveListener {
        private static final int MOUSE_MOVE_BACKGROUND_COLOR_NUMBER = 7;

        public void mouseMove(org.eclipse.swt.events.MouseEvent e) {
            if (((e.stateMask & SWT.BUTTON1) == 0) && (((e.stateMask & SWT.BUTTON2) == 0))) {
                if ((getTableCursor().getSize().x - e.x < HOT_SPOT)
                        && (getTableCursor().getSize().y - e.y < HOT_SPOT)) {
                    getTableCursor().setCursor(CROSS_CURSOR);
                    deActivateDragSource();
                } else {
                    activateDragSource();
                }

            } else if ((e.stateMask & SWT.BUTTON1) != 0) {
                TableItem item = getTable().getItem(
                        getTable().toControl(getTableCursor().toDisplay(e.x, e.y)));
                if ((item == null) || (item.getData() instanceof AppendElement)
                        || (internalGetViewer().getCol() == -1))
                    return;
                int row = getTable().indexOf(item);
                if (internalGetViewer().getEndRow() != row) {
                    internalGetViewer().setEndRow(row);
                    getTableCursor().setBackground(
                            TableColors.getInstance().getBackground(
                                    MOUSE_MOVE_BACKGROUND_COLOR_NUMBER));
                    internalGetViewer().refreshNow(false);
                }
            }
        }
    }

    private final class CursorMouseListener extends MouseAdapter {
        private static final int MOUSE_BUTTON_RIGHT = 3;

        public void mouseDown(MouseEvent mouseEvent) {
            if (!(getTableCursor().getRow().getData() instanceof AppendElement)
                    && mouseEvent.button == MOUSE_BUTTON_RIGHT) {
                getTableCursor().setCursor(null);
                getTable().getMenu().setVisible(true);
            } else if ((!(getTableCursor().getRow().getData() instanceof AppendElement))
                    && (getTableCursor().getSize().x - mouseEvent.x < HOT_SPOT)
                    && (getTableCursor().getSize().y - mouseEvent.y < HOT_SPOT)) {
                internalGetViewer().setStartRow(
                        getTable().indexOf(getTableCursor().getRow()));
                internalGetViewer().setCol(getTableCursor().getColumn());
            } else {
                getTableCursor().setCursor(null);
                startEdit('\0');

            }
        }

        public void mouseUp(MouseEvent e) {
            getTableCursor().setCursor(null);
            int newCurrentRow = internalGetViewer().getEndRow();
            if (newCurrentRow != internalGetViewer().getStartRow()) {
                dragAndFill();
                internalGetViewer().setEndRow(-1);
                internalGetViewer().setStartRow(-1);
                internalGetViewer().setCol(-1);
                getTable().setSelection(newCurrentRow);
                getTableCursor().setSelection(newCurrentRow, getTableCursor().getColumn());
                getTable().notifyListeners(SWT.Selection, null);
            }
            activateDragSource();
            internalGetViewer().refreshNow(false);
            loadCursorColor();
        }
    }

    private final class TablePostSelectionListener implements ISelectionChangedListener {

        public void selectionChanged(SelectionChangedEvent event) {
            selectionChanged(event.getSelection());
        }

        private void selectionChanged(ISelection selection) {
            Object oldSelection = internalGetViewer().getInput();
            if (selection instanceof IStructuredSelection) {
                IStructuredSelection structuredSelection = (IStructuredSelection) selection;
                if (structuredSelection.size() == 1) {
                    Object newSelection = structuredSelection.iterator().next();
                    if ((newSelection != null && oldSelection == null)
                            || (newSelection == null && oldSelection != null)
                            || (newSelection != null && !newSelection.equals(oldSelection))) {
                        createLayout(newSelection);
                        internalGetViewer().setSelection(StructuredSelection.EMPTY);
                        getTableCursor().setVisible(false);
                        if (getTable().getItemCount() > 0) {
                            getTableCursor().setSelection(0, 0);
                        }
                        BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(),
                                new InitializeViewerEffect(newSelection));
                    }
                } else {
                    createLayout(null);
                    BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(),
                            new InitializeViewerEffect(null));
                    getTableCursor().redraw();
                }
            }
        }

    }

    private final class CursorTraverseListener implements TraverseListener {
        public void keyTraversed(TraverseEvent e) {
            e.doit = false;
            if (e.detail == SWT.TRAVERSE_TAB_NEXT)
                doNavigate(SWT.ARROW_RIGHT);
            else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS)
                doNavigate(SWT.ARROW_LEFT);
            e.detail = SWT.TRAVERSE_NONE;
        }
    }

    private final class InitializeViewerEffect implements Runnable {
        private final Object _selection;

        private InitializeViewerEffect(Object selection) {
            _selection = selection;
        }

        public void run() {
            internalGetViewer().setInput(_selection);
            internalGetViewer().refresh();
            loadCursorColor();
        }
    }

    protected void loadCursorColor() {
        if (getTable().getSelectionIndex() < 0)
            return;
        TableItem item = getTable().getItem(getTable().getSelectionIndex());
        if (item != null) {
            if (internalGetViewer().getLabelProvider() instanceof ITableColorProvider) {
                ITableColorProvider tableColorProvider = (ITableColorProvider) internalGetViewer()
                        .getLabelProvider();
                getTableCursor().setBackground(
                        tableColorProvider.getBackground(item.getData(),
                                getTableCursor().getColumn()));
                getTableCursor().setForeground(
                        tableColorProvider.getForeground(item.getData(),
                                getTableCursor().getColumn()));

            } else {
                getTableCursor().setBackground(
                        item.getBackground(getTableCursor().getColumn()));
                getTableCursor().setForeground(
                        item.getForeground(getTableCursor().getColumn()));
            }
            getTableCursor().redraw();
        }
    }

    private static final Cursor CROSS_CURSOR = createCrossCursor();

    private static final int HOT_SPOT = 5;

    private static Cursor createCrossCursor() {
        Cursor cursor;
        PlatformUI.getWorkbench().addWorkbenchListener(new IWorkbenchListener() {
            @Override
            public boolean preShutdown(IWorkbench workbench, boolean forced) {
                return true;
            }

            @Override
            public void postShutdown(IWorkbench workbench) {
                // dispose cross_cursor after shutdown
                if (CROSS_CURSOR != null)
                    CROSS_CURSOR.dispose();
            }
        });
        ImageDescriptor descriptor = UIPlugin.getDefault().getResourceImageDescriptor(
                "global.resources.common.crosscursor");
        cursor = new Cursor(PlatformUI.getWorkbench().getDisplay(),
                descriptor.getImageData(), CURSOR_HOTSPOT_X,
                CURSOR_HOTSPOT_Y);

        return cursor;
    }

    private static final String NOT_ALL_REPLACED_MESSAGE = UIPlugin.getDefault()
            .getResourceString("perspectives.findandreplace.notallreplaceddialog.message");

    /* Widgets */
    private ControlEditor _editor = null;
    private int _goAfterEdit = 0;
    private Table _table;
    private CellEditor _tableCellEditor;
    private TableCursor _tableCursor;
    private int _selectedColumnBeforeMulti = 0;
    private DragSource _cursorDragSource;
    private ExtendedTableViewer _viewer;
    private ViewerDragAdapter _viewerDragAdapter;
    private int _dndOperations = DND.DROP_COPY | DND.DROP_MOVE;
    private Transfer[] _transfers = new Transfer[] { LocalTransfer.getInstance() };

    /* Listeners */
    private KeyListener _tableKeyAdapter = null;
    private MouseListener _tableMouseAdapter = null;
    private KeyListener _cursorKeyAdapter = null;
    private MouseListener _cursorMouseListener = null;
    private MouseMoveListener _cursorMouseMoveListener = null;
    private SelectionListener _cursorSelectionAdapter = null;
    private CursorTraverseListener _cursorTraverseListener = null;
    private TablePostSelectionListener _tablePostSelectionListener = null;

    private String _originalTitle;

    @Override
    public void createPartControl(Composite parent) {
        _originalTitle = getPartName();
        _table = new Table(parent, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.MULTI);
        _tableCursor = new TableCursor(getTable(), SWT.NONE);
        _viewer = new ExtendedTableViewer(getTable(), getTableCursor(),
                new ExtendedTableViewer.TableRefreshHook() {
                    public void refreshTable() {
                        TableLayoutManager.getInstance().updateViewerHeader(
                                internalGetViewer());
                        refreshTitle();
                    }
                });

        internalGetViewer().setContentProvider(new UIItemProvider());
        internalGetViewer().setCellModifier(new SiteCellModifier(internalGetViewer()));
        internalGetViewer().setSortingProperty(null, true);
        internalGetViewer().addPostSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent selectionEvent) {
                if (!selectionEvent.getSelection().isEmpty()
                        && selectionEvent.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection structSelection = (IStructuredSelection) selectionEvent
                            .getSelection();
                    UIUtils.ensureElementsLoaded(structSelection.toList(), null);
                }
                refreshTitle();
            }
        });

        internalGetViewer().setPerspectiveId(getSite().getPage().getPerspective().getId());

        configureTable();
        configureCursor();
        hookViewNavigation();
        _viewerDragAdapter = new SiteViewerDragAdapter(internalGetViewer());
        internalGetViewer().addDragSupport(_dndOperations, _transfers, _viewerDragAdapter);
        internalGetViewer().addDropSupport(_dndOperations, _transfers,
                new DropTargetAdapter() {
                    public void dragEnter(DropTargetEvent event) {
                        event.detail = DND.DROP_NONE;
                    }
                });
        _cursorDragSource = new DragSource(getTableCursor(), _dndOperations);
        _cursorDragSource.setTransfer(_transfers);
        _cursorDragSource.addDragListener(_viewerDragAdapter);
        MenuManager menuManager = new MenuManager("tablePopup"); //$NON-NLS-1$
        Menu menu = menuManager.createContextMenu(_viewer
                .getControl());
        _viewer.getControl().setMenu(menu);
        getSite().registerContextMenu(menuManager, _viewer);

        internalGetViewer().setLabelProvider(prepareLabelProvider());
        this._editor = new ControlEditor(getTableCursor());
        // The editor will be as big as the cell and take available space
        _editor.grabHorizontal = true;
        _editor.grabVertical = true;
        getSite().setSelectionProvider(internalGetViewer());
    }

    private IBaseLabelProvider prepareLabelProvider() {
        return new DynamicTableLabelProvider(internalGetViewer(), getTableCursor());
    }

    private void hookViewNavigation() {
        String perspectiveId = getSite().getPage().getPerspective().getId();

        internalGetViewer().addFilter(
                new UIFilter(ModelHolder.getInstance().getPresentationModelUtils()
                        .getFilter(AbstractPerspective.toCategory(perspectiveId))));

        IPostSelectionProvider iPostReturn = getTreeViewPostSelectionPrivider();

        if (iPostReturn != null) {
            iPostReturn.addPostSelectionChangedListener(getTablePostSelectionListener());
        }
    }

    private IPostSelectionProvider getTreeViewPostSelectionPrivider() {
        IPostSelectionProvider iPostReturn = null;
        String treeViewId = getSite().getPage().getPerspective().getId() + "TreeViewID"; //$NON-NLS-1$
        IViewReference viewReference = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getActivePage().findViewReference(treeViewId);
        if (viewReference != null) {
            if (viewReference.getPart(false) != null) {
                ISelectionProvider selectionProvider = viewReference.getPart(false)
                        .getSite().getSelectionProvider();
                if (selectionProvider instanceof IPostSelectionProvider) {
                    iPostReturn = (IPostSelectionProvider) selectionProvider;
                }
            }
        }
        return iPostReturn;
    }

    private void configureTable() {
        getTable().addTraverseListener(getCursorTraverseListener());
        getTable().addKeyListener(getTableKeyAdapter());
        getTable().addMouseListener(new TableMouseAdapter());
        getTable().setHeaderVisible(true);
        getTable().setLinesVisible(true);
    }

    private void configureCursor() {
        getTableCursor().addTraverseListener(getCursorTraverseListener());
        getTableCursor().addKeyListener(getCursorKeyAdapter());
        getTableCursor().addMouseListener(getCursorMouseListener());
        getTableCursor().addMouseMoveListener(getCursorMouseMoveListener());
        getTableCursor().addSelectionListener(getCursorSelectionAdapter());
    }

    protected void dragAndFill() {
        if (internalGetViewer().getStartRow() != internalGetViewer().getEndRow()) {
            boolean allElementsAdded = true;
            int start = internalGetViewer().getStartRow();
            int end = internalGetViewer().getEndRow();
            List<ConfigElement> targets = new ArrayList<ConfigElement>();

            ConfigElement source = (ConfigElement) internalGetViewer().getElementAt(start);

            String featureName = internalGetViewer().getColumnProperties()[internalGetViewer()
                    .getCol()].toString();

            if (start < end) {
                for (int i = start + 1; i <= end; i++) {
                    allElementsAdded &= addTarget(internalGetViewer().getElementAt(i),
                            featureName, targets);
                }
            } else {
                for (int i = start - 1; i >= end; i--) {
                    allElementsAdded &= addTarget(internalGetViewer().getElementAt(i),
                            featureName, targets);
                }
            }

            if (!targets.isEmpty()) {
                allElementsAdded = exchangeTargetsAndElements(allElementsAdded, targets,
                        source, featureName);
            }
            if (!allElementsAdded) {
                String message = MainTableView.NOT_ALL_REPLACED_MESSAGE;
                UserInteractionDialog.openInformation(message);
            }
        }
    }

    private boolean exchangeTargetsAndElements(boolean wereAllElementsAdded,
            List<ConfigElement> targets, ConfigElement source, String featureName) {
        boolean allElementsAdded = wereAllElementsAdded;
        List<ConfigElement> resolvedTargets = new ArrayList<ConfigElement>(targets.size());
        String resolvedFeatureName = featureName;
        try {
            for (ConfigElement targetElement : targets) {
                String expression = PresentationUtils
                        .resolveFeaturePathIfVirtualProperty(featureName);
                PathExpressionTargetWrapper targetWrapper = PresentationUtils
                        .getPathExpressionTargetWrapper(targetElement, expression);
                // Add target only if not null
                if (targetWrapper.getConfigElement() != null) {
                    resolvedTargets.add(targetWrapper.getConfigElement());
                    String name = targetWrapper.getFeatureName();
                    if (name != null && !name.isEmpty() && !name.equals(resolvedFeatureName)) {
                        resolvedFeatureName = name;
                    }
                }
            }

            PathExpressionTargetWrapper targetWrapper = PresentationUtils
                    .getPathExpressionTargetWrapper(source,
                            PresentationUtils.resolveFeaturePathIfVirtualProperty(featureName));
            ConfigElement realSource = targetWrapper.getConfigElement();
            Executor ex = AbstractCommandsExecutorFactory.getFactory().getDragAndFill(
                    ModelHolder.getInstance().getBaseItem(), realSource,
                    realSource.getElementType().getFeature(resolvedFeatureName),
                    resolvedTargets);
            UIUtils.syncPerformMonitoredExecutor(ex);
            SelectAndExpandEffect saee = new SelectAndExpandEffect(
                    new AffectedObjectsParentAdapter(ex));
            ex.setData("UIEffects",
                    new EffectContainer(Collections.singletonList(saee), false));

        } catch (ExecutorException e) {
            allElementsAdded = false;
        }
        return allElementsAdded;
    }

    private boolean addTarget(Object targetElement, String featureName,
            Collection<ConfigElement> targets) {
        boolean targetElementAdded = true;
        if (internalGetViewer().getCellModifier().canModify(targetElement, featureName)
                && targetElement instanceof ConfigElement) {
            targets.add((ConfigElement) targetElement);
        } else {
            targetElementAdded = false;
        }
        return targetElementAdded;
    }

    protected KeyListener getCursorKeyAdapter() {
        if (_cursorKeyAdapter == null)
            _cursorKeyAdapter = new CursorKeyAdapter();
        return _cursorKeyAdapter;
    }

    protected MouseListener getCursorMouseListener() {
        if (_cursorMouseListener == null)
            _cursorMouseListener = new CursorMouseListener();
        return _cursorMouseListener;
    }

    protected SelectionListener getCursorSelectionAdapter() {
        if (_cursorSelectionAdapter == null)
            _cursorSelectionAdapter = new CursorSelectionAdapter();
        return _cursorSelectionAdapter;
    }

    protected KeyListener getTableKeyAdapter() {
        if (_tableKeyAdapter == null)
            _tableKeyAdapter = new TableKeyAdapter();
        return _tableKeyAdapter;
    }

    protected MouseListener getTableMouseAdapter() {
        if (_tableMouseAdapter == null)
            _tableMouseAdapter = new TableMouseAdapter();
        return _tableMouseAdapter;
    }

    protected CursorTraverseListener getCursorTraverseListener() {
        if (_cursorTraverseListener == null)
            _cursorTraverseListener = new CursorTraverseListener();
        return _cursorTraverseListener;
    }

    private TablePostSelectionListener getTablePostSelectionListener() {
        if (_tablePostSelectionListener == null)
            _tablePostSelectionListener = new TablePostSelectionListener();
        return _tablePostSelectionListener;
    }

    private void startEdit(char startChar) {
        TableItem row = getTableCursor().getRow();
        final int column = getTableCursor().getColumn();

        setGoAfterEdit(0);
        if (canModify(row, column)) {

            Object editedElement = internalGetViewer().getElementAt(
                    internalGetViewer().getTable().indexOf(row));

            if (editedElement instanceof AppendElement) {
                AppendElement appendElement = (AppendElement) editedElement;
                String featureName = internalGetViewer().getColumnProperties()[column]
                        .toString();
                if ("this".equals(featureName)) { //$NON-NLS-1$
                    _tableCellEditor = new ObjectDropdownCellEditor(getTableCursor(),
                            appendElement, 0);
                    if (appendElement.getSelectedTemplate() != null) {
                        getTableCellEditor().setValue(appendElement.getSelectedTemplate());
                    }

                    setGoAfterEdit(SWT.ARROW_DOWN);
                }

                else if ("customerText".equals(featureName)) { //$NON-NLS-1$
                    _tableCellEditor = startEditConfigElement(startChar, column,
                            appendElement.getSelectedTemplate(), true);
                }
            } else if (editedElement instanceof ConfigElement) {
                _tableCellEditor = startEditConfigElement(startChar, column,
                        (ConfigElement) editedElement, false);

            } else {
                _tableCellEditor = new TextCellEditor(getTableCursor());
                getTableCellEditor().setValue(row.getText(column));
                setGoAfterEdit(SWT.ARROW_DOWN);
            }

            if (getTableCellEditor() != null) {
                getTableCellEditor().addListener(new CellEditorListener(column, row));
                Control editorControl = null;
                if (getTableCellEditor() instanceof ContainerCellEditor
                        && ((ContainerCellEditor) getTableCellEditor()).getAbstractEditor() != null) {
                    editorControl = ((ContainerCellEditor) getTableCellEditor())
                            .getAbstractEditor().getControl();
                } else {
                    editorControl = getTableCellEditor().getControl();
                }
                this._editor.setEditor(editorControl);
                getTableCellEditor().setFocus();
            }
        }
    }

    private boolean canModify(TableItem row, final int column) {
        if (row != null
                && internalGetViewer()
                        .getCellModifier()
                        .canModify(
                                internalGetViewer().getElementAt(
                                        internalGetViewer().getTable().indexOf(row)),
                                internalGetViewer().getColumnProperties()[column].toString())) {
            return true;
        }

        return false;
    }

    private CellEditor startEditConfigElement(char startChar, final int column,
            ConfigElement element, boolean firstSetMarksModified) {
        CellEditor tableEditor = null;
        ElementFeatureDescriptor featureDesc = null;
        List<ConfigElement> editedElements = new LinkedList<ConfigElement>();
        Object oldValueObj = null;

        TableColumn tableColumn = _viewer.getTable().getColumns()[column];
        Object columnDataObj = tableColumn.getData();
        if (columnDataObj instanceof ColumnDescriptor) {
            ColumnDescriptor columnDescriptor = (ColumnDescriptor) columnDataObj;

            String featureName = columnDescriptor.getFeatureName();

            if (SiteCellModifier.isVirtualProperty(element, columnDescriptor)) {
                PathExpressionTargetWrapper targetWrapper = PresentationUtils
                        .getPathExpressionTargetWrapper(element,
                                columnDescriptor.getFeatureName());
                featureDesc = SiteCellModifier.getRealFeatureDescriptor(element,
                        columnDescriptor);
                editedElements.addAll(targetWrapper.getAllElements());
                featureName = targetWrapper.getFeatureName();
                oldValueObj = targetWrapper.getValue();
            } else {
                featureDesc = ModelHolder.getInstance().getDescriptorFactory()
                        .getElementPropertyDescriptor(element, featureName);
                editedElements.add(element);
                oldValueObj = element.get(featureName);
            }

            tableEditor = initDefaultEditorsValues(startChar, firstSetMarksModified,
                    featureDesc, editedElements, oldValueObj, featureName);
        }
        return tableEditor;
    }

    private CellEditor initDefaultEditorsValues(char startChar,
            boolean firstSetMarksModified, ElementFeatureDescriptor featureDesc,
            List<ConfigElement> editedElements, Object oldValueObj, String featureName) {
        CellEditor tableEditor = null;
        String value = null;
        String dirtyValue = null;
        Navigable navigable = null;
        boolean useAppendMode = false;

        if (startChar == '\u0001') {
            if (!(oldValueObj instanceof PresentationUtils.MixedValue)) {
                try {
                    value = (String) TypeConverterService.getInstance().convertToType(
                            oldValueObj, ""); //$NON-NLS-1$
                } catch (ConvertException convertException) {
                    ExceptionHandlerService.getInstance().handleException(convertException);
                }
            }
            setGoAfterEdit(SWT.ARROW_DOWN);
            useAppendMode = true;
        } else if (startChar == '\0') {
            if (!(oldValueObj instanceof PresentationUtils.MixedValue)) {
                try {
                    value = (String) TypeConverterService.getInstance().convertToType(
                            oldValueObj, ""); //$NON-NLS-1$
                } catch (ConvertException convertException) {
                    ExceptionHandlerService.getInstance().handleException(convertException);
                }
            }
            setGoAfterEdit(SWT.ARROW_DOWN);
        } else {
            dirtyValue = String.valueOf(startChar);
            setGoAfterEdit(0);
            useAppendMode = true;
            navigable = this;
        }

        if (featureDesc != null) {
            List<String> allowedValues = PresentationFilteringUtils.getAllowedValues(
                    editedElements, featureName);
            // Add null or non existing values to allowed values
            if (value != null && !allowedValues.contains(value)) {
                allowedValues.add(value);
            }
            // Create cell editor
            tableEditor = EditorFactory.getInstance().createTableEditor(getTableCursor(),
                    featureDesc, editedElements, allowedValues, useAppendMode,
                    firstSetMarksModified, navigable, dirtyValue,
                    oldValueObj instanceof PresentationUtils.MixedValue);
            // Init cell editor with valid value
            if (tableEditor != null && value != null) {
                tableEditor.setValue(value);
            }
        }
        return tableEditor;
    }

    public void setFocus() {
        getViewSite().getShell().getDisplay().syncExec(new ViewSelector());
    }

    protected void createLayout(Object newInput) {
        ElementType newClass = null;
        if (newInput instanceof ConfigElement) {
            newClass = ((ConfigElement) newInput).getElementType();
        } else if (newInput instanceof UIElement) {
            createLayout(PresentationUtils.getRealElement(newInput));
        }
        if (!(newInput instanceof UIElement)) {
            TableLayoutManager.getInstance().modifyViewer(internalGetViewer(), newClass);
        }
    }

    public void doNavigate(int keyCode) {
        if (CoreUIUtils.isWidgetAvailable(getTableCursor())
                && CoreUIUtils.isWidgetAvailable(getTable())) {
            int row = getTableCursor().getRow() != null ? getTable().indexOf(
                    getTableCursor().getRow()) : 0;
            int col = getTableCursor().getColumn();

            if (keyCode == SWT.ARROW_UP) { // move cursor up

                navigateUp(row);

            } else if (keyCode == SWT.ARROW_DOWN) { // move cursor down

                navigateDown(row);

            } else if (keyCode == SWT.ARROW_LEFT) { // move cursor left

                navigateLeft(row, col);

            } else if (keyCode == SWT.ARROW_RIGHT) { // move cursor right

                navigateRight(row, col);

            }

            getTableCursor().setVisible(true);
            getTableCursor().setFocus();
            internalGetViewer().refreshNow(false);

        }
    }

    protected void navigateRight(int row, int col) {
        if (col < getLastVisibleTableColumn(getTable())) {
            if (moveCursor(getTableCursor(), getTable(), row, col + 1)) {
                if (getTable().getSelectionCount() == 0)
                    getTable().setSelection(new TableItem[] { getTableCursor().getRow() });
                getTable().notifyListeners(SWT.Selection, null);
            }
        } else {
            if (row < getTable().getItemCount() - 1) {
                int firstVisibleColumnIndex = getFirstVisibleTableColumn(getTable());
                if (moveCursor(getTableCursor(), getTable(), row + 1,
                        firstVisibleColumnIndex)) {
                    getTable().setSelection(new TableItem[] { getTableCursor().getRow() });
                    getTable().notifyListeners(SWT.Selection, null);
                }
            }
        }
    }

    protected void navigateLeft(int row, int col) {
        if (col > getFirstVisibleTableColumn(getTable())) {
            if (moveCursor(getTableCursor(), getTable(), row, col - 1)) {
                getTable().notifyListeners(SWT.Selection, null);
            }
        } else {
            if (row > 0) {

                int lastVisibleTableColumn = getLastVisibleTableColumn(getTable());
                if (moveCursor(getTableCursor(), getTable(), row - 1,
                        lastVisibleTableColumn)) {
                    getTable().setSelection(new TableItem[] { getTableCursor().getRow() });
                    getTable().notifyListeners(SWT.Selection, null);
                }
            }
        }
    }

    protected void navigateDown(int row) {
        if (row < getTable().getItemCount() - 1) {
            if (moveCursor(getTableCursor(), getTable(), row + 1, getTableCursor()
                    .getColumn())) {
                getTable().setSelection(new TableItem[] { getTableCursor().getRow() });
                getTable().notifyListeners(SWT.Selection, null);
            }
        }
    }

    protected void navigateUp(int row) {
        if (row > 0) {
            if (moveCursor(getTableCursor(), getTable(), row - 1, getTableCursor()
                    .getColumn())) {
                getTable().setSelection(new TableItem[] { getTableCursor().getRow() });
                getTable().notifyListeners(SWT.Selection, null);
            }
        }
    }

    protected TableCursor getTableCursor() {
        return _tableCursor;
    }

    @Override
    public StructuredViewer getViewer() {
        return internalGetViewer();
    }

    protected ExtendedTableViewer internalGetViewer() {
        return _viewer;
    }

    public void setViewer(ExtendedTableViewer viewer) {
        _viewer = viewer;
    }

    protected void showCursor() {
        if (getTable().getSelectionIndex() >= 0) {
            TableItem row = getTable().getItem(getTable().getSelectionIndex());
            getTableCursor().setSelection(row, _selectedColumnBeforeMulti);
        }
        getTableCursor().setVisible(true);
        getTableCursor().setFocus();
        internalGetViewer().refreshNow(false);
    }

    @Override
    public void dispose() {

        if (CoreUIUtils.isWidgetAvailable(getTableCursor())) {
            getTableCursor().removeKeyListener(getCursorKeyAdapter());
            getTableCursor().removeMouseListener(getCursorMouseListener());
            getTableCursor().removeMouseMoveListener(getCursorMouseMoveListener());
            getTableCursor().removeSelectionListener(getCursorSelectionAdapter());
            getTableCursor().removeTraverseListener(getCursorTraverseListener());
            getTableCursor().dispose();
        }
        if (CoreUIUtils.isWidgetAvailable(getTable())) {
            getTable().removeKeyListener(getTableKeyAdapter());
            getTable().removeTraverseListener(getCursorTraverseListener());
            getTable().removeMouseListener(getTableMouseAdapter());
        }
        if (internalGetViewer().getContentProvider() != null) {
            if (!(PlatformUI.getWorkbench() == null
                    || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
                    || PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage() == null || PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage()
                    .findViewReference(getSite().getPage().getPerspective().getId()
                            + "TreeViewID") == null)) { //$NON-NLS-1$
                IPostSelectionProvider treeProvider = getTreeViewPostSelectionPrivider();
                if (treeProvider != null) {
                    treeProvider.removePostSelectionChangedListener(
                            this._tablePostSelectionListener);
                }
            }

            internalGetViewer().getContentProvider().dispose();

        }
        getSite().setSelectionProvider(null);
        super.dispose();
    }

    protected MouseMoveListener getCursorMouseMoveListener() {
        if (_cursorMouseMoveListener == null)
            _cursorMouseMoveListener = new CursorMouseMoveListener();
        return _cursorMouseMoveListener;
    }

    protected int getFirstVisibleTableColumn(Table tableToCheck) {
        int firstVisibleColumnIndex = 0;
        for (int index = 0; index < tableToCheck.getColumnCount(); index++) {
            if (tableToCheck.getColumn(index).getWidth() > 0) {
                firstVisibleColumnIndex = index;
                break;
            }
        }
        return firstVisibleColumnIndex;
    }

    protected int getLastVisibleTableColumn(Table tableToCheck) {
        int lastVisibleColumnIndex = 0;
        for (int index = tableToCheck.getColumnCount() - 1; index >= 0; index--) {
            if (tableToCheck.getColumn(index).getWidth() > 0) {
                lastVisibleColumnIndex = index;
                break;
            }
        }
        return lastVisibleColumnIndex;
    }

    protected boolean moveCursor(TableCursor cursor, Table tbl, int row, int column) {
        boolean cursorMoved = false;
        int maxColumnIndex = tbl.getColumnCount() == 0 ? 0 : tbl.getColumnCount() - 1;
        if (row >= 0 && row < tbl.getItemCount() && column >= 0 && column <= maxColumnIndex) {
            cursor.setSelection(row, column);
            setCursorFont(cursor);
            cursorMoved = true;
        }
        return cursorMoved;
    }

    protected void setCursorFont(TableCursor cursor) {
        Font font = null;
        TableItem item = cursor.getRow();
        Object itemData = item != null ? item.getData() : null;
        if (itemData instanceof ConfigElement) {
            ConfigElement element = (ConfigElement) itemData;
            Object[] cols = internalGetViewer().getColumnProperties();
            String featureName = String.valueOf(cols[cursor.getColumn()]);
            if (ModelHolder.getInstance().getPresentationModelUtils()
                    .isMultiExpressionVirtualProperty(element, featureName)) {
                font = JFaceResources.getFont("Arial");
            }
        }
        cursor.setFont(font);
    }

    protected Object[] getColumnProperties() {
        Object[] cols = new Object[0];
        if (internalGetViewer() != null) {
            cols = internalGetViewer().getColumnProperties();
        }
        return cols;
    }

    protected void refreshTitle() {
        String title = _originalTitle;
        if (getTable().getItemCount() > 0) {
            int elementCount = 0;
            for (TableItem tableItem : getTable().getItems()) {
                Object objData = tableItem.getData();
                if (!(objData instanceof AppendElement)) {
                    elementCount++;
                }
            }
            if (elementCount > 0) {
                int cSelectedElements = 0;
                List<?> selectedViewElements = UIUtils.getSelectedViewElements(getViewSite()
                        .getId());
                for (Object selectedElement : selectedViewElements) {
                    if (!(selectedElement instanceof AppendElement)) {
                        cSelectedElements++;
                    }
                }
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("ORIGINAL_TITLE", _originalTitle);
                parameters.put("AMOUNT_ELEMENTS", Integer.toString(elementCount));
                parameters.put("AMOUNT_SELECTED_ELEMENTS",
                        Integer.toString(cSelectedElements));
                title = UIPlugin.getDefault().getResourceString(
                        UIResourceKeys.MAIN_TABLE_VIEW_EXTENDED_TITLE, parameters);
            }
        }
        setPartName(title);
    }

    protected void activateDragSource() {
        if (_cursorDragSource == null) {
            _cursorDragSource = new DragSource(getTableCursor(), _dndOperations);
            _cursorDragSource.setTransfer(_transfers);
            _cursorDragSource.addDragListener(_viewerDragAdapter);
            getTableCursor().setCursor(null);
        }
    }

    protected void deActivateDragSource() {
        if (_cursorDragSource != null) {
            _cursorDragSource.removeDragListener(_viewerDragAdapter);
            _cursorDragSource.dispose();
            _cursorDragSource = null;
        }

    }

    protected int getGoAfterEdit() {
        return _goAfterEdit;
    }

    protected void setGoAfterEdit(int goAfterEdit) {
        _goAfterEdit = goAfterEdit;
    }

    protected Table getTable() {
        return _table;
    }

    protected CellEditor getTableCellEditor() {
        return _tableCellEditor;
    }
}
