/*
 * Lets the user edit a list of text proposals in a table with one column per given title and a
 * last column of delete buttons. The texts from the IProposalManager become ProposalNode children
 * of a single root node. A placeholder row follows them: a ProposalAddNode where new text can be
 * typed, or a ProposalCannotAddNode once the maximum count is reached. Mouse clicks and letter or
 * digit keys open a text field through one shared TableEditor. Committing the field adds or
 * replaces a value, or drops it if it is a duplicate, and then the viewer and delete buttons are
 * rebuilt; getTexts reads the edited proposals back from the root node.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.widgets.adapters.IProposalManager;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.ui.adapters.quicktext.ProposalsContentProvider;
import com.siemens.fsp.f20.fu20.ui.adapters.quicktext.ProposalsLabelProvider;
import com.siemens.fsp.f20.fu20.ui.adapters.quicktext.ProposalsViewerComparator;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalAddNode;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalCannotAddNode;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalNode;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class EditProposalsDialog extends BaseDialog {

    private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), EditProposalsDialog.class);
    private static final int COLUMN_WIDTH_PROPOSAL = 200;
    private static final int COLUMN_WIDTH_DELETE_BUTTON = 70;
    private static final String EDIT_PROPOSALS_DIALOG_ID = "editProposalsDialog_id";
    public static final String PROPOSAL_KEY = "proposal";
    private static final String EMPTY_STRING = "";
    private static final int DEFAULT_TABLE_STYLE = 100364;

    /**
     * Column the next text field edits. The mouse listener sets it from the clicked cell and
     * createTextEditor reads it, so edits started from the keyboard use the last clicked proposal
     * column.
     */
    private int _activeProposalsColumnIndex = 0;
    private IContentProvider _tableContentProvider = new ProposalsContentProvider();
    private final IBaseLabelProvider _tableLabelProvider;
    private TableViewer _tableViewer;
    /**
     * Maximum number of proposals; when the proposal count reaches it, the placeholder row
     * switches from the add node to the cannot-add node.
     */
    private long _maxCount;
    /**
     * One editor shared by every in-place text field; each new field is attached to it in turn.
     */
    private TableEditor _tableTextEditor;
    private Listener _tableMouseListener = null;
    private KeyListener _tableKeyListener = null;
    /**
     * Button editors made for the current rows, kept so they can be disposed before the buttons
     * are rebuilt.
     */
    private List<TableEditor> _deleteEditors = new LinkedList<TableEditor>();
    private IProposalManager _proposalManager;
    private List<String> _proposalsColumnTitles;
    /**
     * Root of the model given to the viewer; its children are the proposals plus one placeholder
     * node, and every edit changes this list directly.
     */
    private ProposalNode _rootNode;
    /**
     * Both placeholder nodes are created once and moved in and out of the root's children, so
     * later removeChild calls get the same instances.
     */
    private ProposalAddNode _proposalAddNode;
    private ProposalCannotAddNode _proposalCannotAddNode;
    private static final Point MIN_SIZE = new Point(300, 250);

    /**
     * Both placeholder nodes and the label provider are sized by the number of column titles,
     * which must match the proposal columns built in createDialogArea.
     */
    public EditProposalsDialog(Shell parentShell, IProposalManager proposalManager, List<String> proposalsColumnTitle, long maxCount) {
        super(parentShell);
        _maxCount = maxCount;
        _proposalManager = proposalManager;
        _proposalsColumnTitles = proposalsColumnTitle;
        _proposalAddNode = new ProposalAddNode(_proposalsColumnTitles.size());
        _proposalCannotAddNode = new ProposalCannotAddNode(_proposalsColumnTitles.size());
        _tableLabelProvider = new ProposalsLabelProvider(_proposalsColumnTitles.size());
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
        createButton(parent, IDialogConstants.CANCEL_ID, UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_EDIT_BUTTON));
    }

    protected Point getMinimumSize() {
        return MIN_SIZE;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

        Table table = new Table(composite, DEFAULT_TABLE_STYLE);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(table);
        TableColumn column;
        // One column per title, then an untitled last column for the delete buttons; the mouse
        // listener treats that last index as the button column.
        for (int i = 0; i < _proposalsColumnTitles.size(); i++) {
            column = new TableColumn(table, 1);
            column.setText(_proposalsColumnTitles.get(i));
            column.setWidth(COLUMN_WIDTH_PROPOSAL);
        }

        column = new TableColumn(table, SWT.CENTER);
        column.setWidth(COLUMN_WIDTH_DELETE_BUTTON);

        _tableViewer = new TableViewer(table);
        _tableViewer.setContentProvider(_tableContentProvider);
        _tableViewer.setLabelProvider(_tableLabelProvider);
        // Input is set before the delete buttons are built, so the table items they attach to
        // already exist.
        _tableViewer.setInput(createProposalsModel());
        _tableViewer.setComparator(new ProposalsViewerComparator());

        updateTableDeleteButtons(table);

        _tableTextEditor = new TableEditor(table);
        _tableTextEditor.horizontalAlignment = SWT.LEFT;
        _tableTextEditor.grabHorizontal = true;

        table.addListener(SWT.MouseDown, getTableMouseListener());
        table.addKeyListener(getTableKeyListener());

        composite.layout();
        return composite;
    }

    /**
     * Builds a fresh root from the manager's current texts. Example: with maxCount 3 and texts a,
     * b, c, 3 <= 3, so the cannot-add node is appended; with only a and b the add node is
     * appended.
     */
    protected ProposalNode createProposalsModel() {
        List<String> proposals = _proposalManager.getTexts();

        _rootNode = new ProposalNode();
        ProposalNode child;
        for (String proposal : proposals) {
            child = new ProposalNode();
            child.store(PROPOSAL_KEY, proposal);
            _rootNode.addChild(child);
            child.setParent(_rootNode);
        }
        ProposalNode addChild;
        if (_maxCount <= proposals.size()) {
            addChild = _proposalCannotAddNode;
        } else {
            addChild = _proposalAddNode;
        }
        _rootNode.addChild(addChild);
        addChild.setParent(_rootNode);

        return _rootNode;
    }

    protected void updateTableDeleteButtons(final Table table) {
        // Buttons from the previous pass are disposed first, since the rows are rebuilt on each
        // refresh; otherwise old buttons would stay on the table.
        for (final TableEditor editor : _deleteEditors) {
            editor.getEditor().dispose();
            editor.dispose();
        }
        _deleteEditors.clear();
        for (final TableItem item : table.getItems()) {
            // Placeholder rows get no delete button.
            if (item.getData() instanceof ProposalAddNode || item.getData() instanceof ProposalCannotAddNode) {
                continue;
            }

            final Button deleteButton = new Button(table, SWT.PUSH);
            deleteButton.setText(UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_DELETE_RESOURCE_KEY));
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).grab(true, true).applyTo(deleteButton);
            deleteButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    if (item.getData() instanceof ProposalNode) {
                        ProposalNode proposal = (ProposalNode) item.getData();
                        _rootNode.removeChild(proposal);

                        // After the removal the placeholder is chosen again: the add node is put
                        // back whenever the remaining child count, which still includes a
                        // cannot-add node if present, is at most maxCount. Example: maxCount 3
                        // with three proposals and the cannot-add node; deleting one leaves 3
                        // children, 3 <= 3, so the add node returns.
                        _rootNode.removeChild(_proposalAddNode);
                        if (_rootNode.getChildren().size() <= _maxCount) {
                            _rootNode.removeChild(_proposalCannotAddNode);
                            _rootNode.addChild(_proposalAddNode);
                        }

                        _tableViewer.refresh();
                        updateTableDeleteButtons(table);
                    } else {
                        LOGGER.error(".updateTableDeleteButtons: Incorrect data in the table item. Should be instance of ProposalNode");
                    }
                }
            });

            TableEditor editor = new TableEditor(table);
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            // Each button is placed in the last column of its row.
            editor.setEditor(deleteButton, item, table.getColumnCount() - 1);
            editor.layout();
            _deleteEditors.add(editor);
        }
        table.layout(true);
    }

    private Listener getTableMouseListener() {
        if (_tableMouseListener == null) {
            _tableMouseListener = new Listener() {

                public void handleEvent(Event event) {
                    Rectangle clientArea = _tableViewer.getTable().getClientArea();
                    Point pt = new Point(event.x, event.y);

                    boolean visible;
                    // Scans rows from the first visible one. The scan stops at the cannot-add row,
                    // which is never editable, and returns at the first row that no longer
                    // intersects the client area, so rows below the visible region are not
                    // checked.
                    int index = _tableViewer.getTable().getTopIndex();
                    final ViewerCell cell = _tableViewer.getCell(pt);
                    if (cell == null) {
                        return;
                    }
                    final int selectedColumn = cell.getColumnIndex();
                    // Clicks outside any cell or in the delete-button column open no editor.
                    if (selectedColumn >= _tableViewer.getTable().getColumnCount() - 1) {
                        return;
                    }

                    _activeProposalsColumnIndex = selectedColumn;

                    while (index < _tableViewer.getTable().getItemCount()) {
                        visible = false;
                        final TableItem item = _tableViewer.getTable().getItem(index);
                        if (item.getData() instanceof ProposalCannotAddNode) {
                            break;
                        }
                        Rectangle rect = item.getBounds(_activeProposalsColumnIndex);
                        // A row whose bounds in the active column contain the click gets a text
                        // field; the scan then goes on to the next row.
                        if (rect.contains(pt)) {
                            createTextEditor(item);
                        }
                        if (rect.intersects(clientArea)) {
                            visible = true;
                        }
                        if (!visible) {
                            return;
                        }
                        index++;
                    }
                }
            };
        }
        return _tableMouseListener;
    }

    private KeyListener getTableKeyListener() {
        if (_tableKeyListener == null) {
            _tableKeyListener = new KeyAdapter() {

                @Override
                public void keyPressed(KeyEvent e) {
                    // Typing a letter or digit while the add row is selected starts a new entry. A
                    // field opens in the active column with that character already entered and the
                    // caret after it; pressing "k" gives a field holding "k", ready for more
                    // input.
                    if (Character.isLetterOrDigit(e.character)) {

                        int selectedIndex = _tableViewer.getTable().getSelectionIndex();
                        if (selectedIndex != -1) {
                            TableItem item = _tableViewer.getTable().getItem(selectedIndex);
                            if (item.getData() instanceof ProposalAddNode) {
                                Text editor = createTextEditor(item);
                                editor.setText(new StringBuilder().append(e.character).toString());
                                editor.setSelection(editor.getText().length());
                            }
                        }
                    }
                }
            };
        }
        return _tableKeyListener;
    }

    /**
     * Opens a text field over the item's cell in the active column. Losing focus or pressing
     * Return commits through handleNewValue, which disposes the field, and Escape disposes it
     * without saving. Setting e.doit to false keeps those keys from also being handled by the
     * dialog.
     */
    protected Text createTextEditor(final TableItem item) {
        final Text text = new Text(_tableViewer.getTable(), SWT.NONE);
        Listener textListener = new Listener() {

            public void handleEvent(final Event e) {
                switch (e.type) {
                case SWT.FocusOut:
                    handleNewValue(item, text);
                    break;
                case SWT.Traverse:
                    if (e.detail == SWT.TRAVERSE_RETURN) {
                        handleNewValue(item, text);
                        e.doit = false;
                    } else if (e.detail == SWT.TRAVERSE_ESCAPE) {
                        text.dispose();
                        e.doit = false;
                    }
                    break;
                default:
                    break;
                }
            }
        };
        text.addListener(SWT.FocusOut, textListener);
        text.addListener(SWT.Traverse, textListener);
        _tableTextEditor.setEditor(text, item, _activeProposalsColumnIndex);
        String selectedText = item.getText(_activeProposalsColumnIndex);
        // The add row starts empty instead of copying its displayed text into the field.
        if (!(item.getData() instanceof ProposalAddNode)) {
            text.setText(selectedText);
        }
        text.selectAll();
        text.setFocus();
        return text;
    }

    protected void handleNewValue(TableItem item, Text text) {
        // The trimmed text is compared with each child's element under PROPOSAL_KEY; any match
        // cancels the change, and the field is then only disposed.
        String newText = text.getText().trim();
        boolean saveNewValue = true;
        // check if the such quick text already exists
        for (ProposalNode proposalNode : _rootNode.getChildren()) {
            if (proposalNode.getElement(PROPOSAL_KEY).equals(newText)) {
                saveNewValue = false;
                break;
            }
        }

        if (saveNewValue) {
            // decide if new text will be stored or it replaces the existing one
            if (item.getData() instanceof ProposalAddNode) {
                saveValue(newText);
            } else if (item.getData() instanceof ProposalNode) {
                replaceValue((ProposalNode) item.getData(), newText);
            } else {
                LOGGER.error(".handleNewValue: Incorrect data in the table item. Should be instance of ProposalNode");
            }
            refresh();
        }
        text.dispose();
    }

    protected void replaceValue(ProposalNode node, String text) {
        node.store(PROPOSAL_KEY, text);
    }

    private void refresh() {
        final Table table = _tableViewer.getTable();
        _tableViewer.refresh();
        updateTableDeleteButtons(table);
        // After the buttons are rebuilt, the last item is selected.
        table.setSelection(table.getItemCount() - 1);
    }

    protected void saveValue(String newText) {
        // Empty text adds no node, but the count check below still runs. Example: maxCount 3 with
        // two proposals and the add node makes 3 children; saving a third makes 4 > 3, so the add
        // node is swapped for the cannot-add node.
        if (!EMPTY_STRING.equals(newText)) {
            ProposalNode child = new ProposalNode();
            child.store(PROPOSAL_KEY, newText);
            _rootNode.addChild(child);
            child.setParent(_rootNode);
        }
        if (_rootNode.getChildren().size() > _maxCount) {
            _rootNode.removeChild(_proposalAddNode);
            _rootNode.addChild(_proposalCannotAddNode);
        }
    }

    /**
     * Returns proposal values in the root's child order, skipping both placeholder nodes; the
     * result holds the edits made so far in the dialog.
     */
    public List<String> getTexts(boolean removeTemporary) {
        List<String> texts = new LinkedList<String>();
        for (ProposalNode node : _rootNode.getChildren()) {
            if (!(node instanceof ProposalAddNode || node instanceof ProposalCannotAddNode)) {
                String text = node.get(PROPOSAL_KEY);
                texts.add(text);
            }
        }
        return texts;
    }

    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    protected String getDialogSettingsSectionId() {
        return EDIT_PROPOSALS_DIALOG_ID;
    }
}
