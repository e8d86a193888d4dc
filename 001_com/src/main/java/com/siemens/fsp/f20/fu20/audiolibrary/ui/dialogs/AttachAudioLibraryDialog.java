/*
 * Shows a modal, resizable dialog listing data stores in a single-selection table, with a message
 * above it and an action and a cancel button below. Title, message, action text and an optional
 * settings name come from the caller's properties map; column headers and rows come from the other
 * constructor arguments. Each row is a Datastore whose value for column i is stored under the key
 * "i", plus an IS_SELECTABLE flag; the label provider colours rows and marks errors from these
 * values. Selecting a row records it and enables the action button only for selectable rows;
 * pressing that button closes with return code 2, cancel with -1.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.dialogs;

import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryPlugin;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.base.AudioLibraryDetails;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.base.AudioLibraryDetailsType;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class AttachAudioLibraryDialog extends BaseDialog {
    private static final String ATTACH_AUDIO_LIBRARY_DIALOG = "attachAudioLibraryDialogId";

    protected static final String EMPTY_STRING = "";

    private static final int TEXT_FONT_SIZE = 12;

    private static final String TEXT_FONT_TYPE = "Arial";

    /**
     * Key for dialog properties map, used to get dialog title
     */
    public static final String TITLE_MAP_KEY = "title";

    /**
     * Key for dialog properties map, used to get message to display by this dialog
     */
    public static final String MESSAGE_MAP_KEY = "message";

    /**
     * Key for dialog properties map, used to get action button text on the dialog
     */
    public static final String ACTION_BUTTON_MAP_KEY = "action.button";

    /**
     * Optional properties key; its value is appended to the settings section id, so each named use
     * of the dialog keeps its own stored settings.
     */
    public static final String DIALOG_NAME = "name";

    /**
     * Map providing the dialog properties, required to configure the dialog properly
     */
    private final Map<String, String> _dialogPropertiesMap;

    /**
     * Table column headers
     */
    private final String[] _tableHeaderTexts;

    /**
     * Provides list of data devices for table viewer
     */
    private final List<Datastore> _datastores;

    /**
     * Created in createViewer while the dialog area is built, and filled later in initViewer.
     */
    private TableViewer _viewer = null;

    private ColumnSorter _viewerSorter;

    /**
     * First element of the last post-selection in the table, or null before any selection; callers
     * can read it through getSelection after the dialog closes.
     */
    private Object _selection = null;

    /**
     * Renders Datastore rows: the text for each column comes from the datastore, the details
     * column gets an error icon when needed, and the foreground colour depends on error state and
     * selectability.
     */
    private static class ALTableLabelProvider implements ITableLabelProvider, IColorProvider {
        /**
         * Index of the details column; the value under key "4" is checked for being an
         * AudioLibraryDetails, whose toString gives the text shown.
         */
        private static final int COLUMN_DETAILS = 4;

        @Override
        public void addListener(final ILabelProviderListener listener) {
            // no need to support
        }

        @Override
        public void dispose() {
            // nothing to dispose
        }

        @Override
        public boolean isLabelProperty(final Object element, final String property) {
            return false;
        }

        @Override
        public void removeListener(final ILabelProviderListener listener) {
            // no need to consider listeners
        }

        @Override
        public String getColumnText(final Object element, final int columnIndex) {
            String result = EMPTY_STRING;
            if (element instanceof Datastore) {
                // Column 2 reads the value stored under key "2"; each datastore needs a non-null
                // value for every column index shown, since toString is called on it directly.
                result = ((Datastore) element).getData(String.valueOf(columnIndex)).toString();
            }
            return result;
        }

        @Override
        public Image getColumnImage(final Object element, final int columnIndex) {
            if (COLUMN_DETAILS == columnIndex && hasError(element)) {
                return CoreUIPlugin.getDefault().getResourceImage("global.resources.common.error");
            }
            return null;
        }

        @Override
        public Color getForeground(final Object element) {
            Color result = null;
            if (element instanceof Datastore) {
                final Object value = ((Datastore) element).getData("IS_SELECTABLE");
                // Error state is checked before the selectable flag, so a row with an ERROR detail
                // is red even when marked selectable; rows without a Boolean true flag get the
                // second table colour.
                if (hasError(element)) {
                    result = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED);
                } else if (value instanceof Boolean && ((Boolean) value).booleanValue()) {
                    result = TableColors.getInstance().getForeground(0);
                } else {
                    result = TableColors.getInstance().getForeground(1);
                }
            }
            return result;
        }

        @Override
        public Color getBackground(final Object element) {
            // no special coloring of background provided
            return null;
        }

        /**
         * Returns whether the given element has a problem
         */
        private boolean hasError(final Object element) {
            // An element counts as erroneous only when it is a Datastore whose details entry is an
            // AudioLibraryDetails of type ERROR; any other value, including none, is not an error.
            if (element instanceof Datastore) {
                final Object object = ((Datastore) element).getData(Integer.toString(COLUMN_DETAILS));
                if (object instanceof AudioLibraryDetails
                    && AudioLibraryDetailsType.ERROR.equals(((AudioLibraryDetails) object).getType())) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Creates dialog having the given parent shell
     *
     * @param parentShell
     *            Parent shell for this dialog
     * @param datastores
     *            List of data devices to be shown in table
     * @param dialogTableHeaders
     *            Table header texts used to generate table and columns
     * @param dialogPropertiesMap
     *            Map providing properly configured texts used to display customized dialog
     */
    public AttachAudioLibraryDialog(
        final Shell parentShell,
        final List<Datastore> datastores,
        final List<String> dialogTableHeaders,
        final Map<String, String> dialogPropertiesMap) {
        super(parentShell);
        // The shell style blocks the whole application while the dialog is open, yet still allows
        // maximizing and resizing.
        this.setShellStyle(SWT.APPLICATION_MODAL | SWT.MAX | SWT.RESIZE);
        // shall be ensured in the calling class that a valid properties map is provided
        Assert.isNotNull(dialogPropertiesMap);
        // A null or empty properties map is rejected here because the title, message and button
        // text are read from it later.
        Assert.isLegal(!dialogPropertiesMap.isEmpty());
        this._dialogPropertiesMap = dialogPropertiesMap;
        this._tableHeaderTexts = dialogTableHeaders.toArray(new String[] {});
        this._datastores = datastores;
        // Starts the result at -1, so any close that does not go through the action button reports
        // the same code as cancel.
        this.setReturnCode(-1);
    }

    @Override
    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        shell.setText(this._dialogPropertiesMap.get(TITLE_MAP_KEY));
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        // configure parent composite
        final GridLayout parentLayout = new GridLayout(1, false);
        parent.setLayout(parentLayout);
        // at first create message area
        createMessageArea(parent);
        // now create viewer area
        createViewer(parent);
        // now return the created Composite
        return parent;
    }

    /**
     * Runs from createButtonBar, after the action button exists, because selection changes update
     * that button through getButton(2).
     */
    private void initViewer() {
        for (int i = 0; i < this._tableHeaderTexts.length; i++) {
            TableColumn column = new TableColumn(this._viewer.getTable(), this._viewer.getTable().getStyle());
            column.setText(this._tableHeaderTexts[i]);
            column.setResizable(true);
            column.setMoveable(false);
            // Each header acts as a sort trigger: clicking it lets the shared sorter reorder the
            // rows by that column.
            column.addSelectionListener(this._viewerSorter);
        }
        this._viewer.setInput(this._datastores);
        // preselect first entry from list
        this._viewer.setSelection(new StructuredSelection(this._datastores.get(0)));
        // Columns are packed only after the input is set, so their widths fit the actual row
        // texts.
        for (final TableColumn tableColumn : this._viewer.getTable().getColumns()) {
            tableColumn.pack();
        }
    }

    private void createViewer(final Composite parent) {
        final Table table = new Table(parent, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(table);
        table.setLayout(new GridLayout());
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        table.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
        _viewer = new TableViewer(table);
        _viewer.setLabelProvider(new ALTableLabelProvider());
        // Accepts any Collection as input and hands its elements to the viewer as an array; any
        // other input shows an empty table.
        _viewer.setContentProvider(new IStructuredContentProvider() {
            @Override
            public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
                // do nothing
            }

            @Override
            public void dispose() {
                // nothing to dispose here
            }

            @Override
            public Object[] getElements(final Object inputElement) {
                Object[] result = new Object[0];
                if (inputElement instanceof Collection<?>) {
                    result = ((Collection<?>) inputElement).toArray();
                }
                return result;
            }
        });
        _viewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(final SelectionChangedEvent event) {
                // Records the first selected element, then recomputes whether the action button
                // may be pressed for it.
                setSelection(((IStructuredSelection) event.getSelection()).getFirstElement());
                getButton(2).setEnabled(getEnablementForButton(2));
            }
        });

        // Sorts by the label text shown in the current sort column, so the order matches what the
        // user sees, including the message text of the details column.
        _viewerSorter = new ColumnSorter(this._viewer) {
            @Override
            protected int compare(final Object object1, final Object object2) {
                int result = 0;
                if (_viewer.getLabelProvider() instanceof ITableLabelProvider) {
                    String string1 =
                        ((ITableLabelProvider) _viewer.getLabelProvider()).getColumnText(object1, _column);
                    String string2 =
                        ((ITableLabelProvider) _viewer.getLabelProvider()).getColumnText(object2, _column);
                    result = compare(string1, string2);
                }
                return result;
            }
        };

        _viewer.setSorter(_viewerSorter);
    }

    /**
     * Returns the selected element in the viewer
     */
    public Object getSelection() {
        return this._selection;
    }

    /**
     * Returns whether the specified button is successfully configured to be enabled or not
     * 
     * @param buttonID
     *            ID of button to be checked
     */
    protected boolean getEnablementForButton(final int buttonID) {
        // Buttons other than the action button are always enabled; the action button needs a
        // selected Datastore whose IS_SELECTABLE value is Boolean true, so a missing or
        // non-Boolean flag disables it.
        boolean result = true;
        if (2 == buttonID) {
            result = false;
            if (getSelection() instanceof Datastore) {
                final Object value =
                    ((Datastore) getSelection()).getData("IS_SELECTABLE");
                result = value instanceof Boolean && ((Boolean) value).booleanValue();
            }
        }
        return result;
    }

    /**
     * Creates a message area to display long text
     */
    private void createMessageArea(final Composite parent) {
        final Label messageLabel = new Label(parent, SWT.WRAP);
        messageLabel.setText(this._dialogPropertiesMap.get(MESSAGE_MAP_KEY));
        messageLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
        messageLabel.setFont(new Font(messageLabel.getDisplay(), TEXT_FONT_TYPE, TEXT_FONT_SIZE, SWT.NORMAL));
    }

    @Override
    protected void buttonPressed(final int buttonId) {
        // The action button maps to return code 2 and cancel to -1; any other id leaves the
        // current code, and the dialog closes in every case.
        if (2 == buttonId) {
            setReturnCode(2);
        } else if (SWT.CANCEL == buttonId) {
            setReturnCode(-1);
        }
        close();
    }

    @Override
    protected void handleShellCloseEvent() {
        // call buttonPressed to process the window-close as a "Cancel" button press
        buttonPressed(SWT.CANCEL);
    }

    @Override
    protected String getExtendedCycleViewHandlerId() {
        // set the dialog extended handler id to null
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId() {
        // With the name "voice" the id is "attachAudioLibraryDialogIdvoice"; without a name it is
        // just "attachAudioLibraryDialogId".
        return new StringBuilder().append(ATTACH_AUDIO_LIBRARY_DIALOG)
            .append((this._dialogPropertiesMap.get(DIALOG_NAME) != null) ? this._dialogPropertiesMap
                .get(DIALOG_NAME) : EMPTY_STRING).toString();
    }

    @Override
    protected Control createButtonBar(final Composite parent) {
        final Composite buttonArea = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(2).applyTo(buttonArea);
        GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).grab(false, false).applyTo(buttonArea);
        // create action button on button area
        createButton(buttonArea, 2, this._dialogPropertiesMap.get(ACTION_BUTTON_MAP_KEY), true);
        // create cancel button on button area
        createButton(buttonArea, SWT.CANCEL, AudioLibraryPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
        // Tab order runs from the action button to cancel.
        buttonArea.setTabList(new Control[] { getButton(2), getButton(SWT.CANCEL) });
        // The table is filled and its first row preselected only now, once both buttons exist.
        initViewer();
        changeSize();
        return buttonArea;
    }

    protected void setSelection(final Object selection) {
        this._selection = selection;
    }
}
