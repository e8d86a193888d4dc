/*
 * Builds and manages the widgets of the data matrix assign dialog: a button bar with a status text
 * and two buttons, a hidden warning row, and a four-column message table. The caller creates the
 * button bar and the dialog area separately. The table's rows come from whatever the caller sets
 * as input on the viewer returned by getAutomaticModeResultViewer; each row is a String array
 * indexed by column. A resize listener and handleResize keep the message column filling whatever
 * width the other three columns leave. A focus listener activates a dialog-specific command
 * context only while the table has focus, and the table's context menu offers the workbench copy
 * command.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog;

import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.handlers.IHandlerService;

/*
 * Holds the UI-elements of the data matrix assign dialog: the button bar, the warning label and the table for the
 * barcode reader messages.
 */
public class DataMatrixUI
{
   /*
    * A sub-class for the button bar of {@link DataMatrixUI}
    *
    * Used by {@link DataMatrixUI}.
    *
    */
   public final class DataMatrixAssignDialogButtonBar extends Composite
   {
      /**
       * Columns of the grid inside the button composite: the automatic mode button and the close
       * button sit side by side.
       */
      private static final int BUTTON_COLUMN_NUM = 2;
      /**
       * Columns of the bar itself: the status text composite on the left and the button composite
       * on the right.
       */
      private static final int BUTTON_BAR_COLUMN_NUM = 2;

      private Button _automaticModeButton = null;

      private Button _closeButton = null;

      /**
       * A Constructor.
       *
       * Sets up the button bar.
       *
       * Used by {@link DataMatrixUI#createDataMatrixAssignDialogButtonBar(Composite, DataMatrixAssignDialog.CloseListener)}.
       *
       * @see Composite#Composite(Composite, int)
       */
      public DataMatrixAssignDialogButtonBar(Composite parent,
                                             int style,
                                             String closeButtonText,
                                             SelectionListener closeButtonSelectionListener,
                                             String automaticModeButtonTooltipText,
                                             SelectionListener automaticModeButtonSelectionListener)
      {
         // The Composite must exist before initButtonBar runs, because the layout and the child
         // widgets are attached to this.
         super(parent, style);
         initButtonBar(closeButtonText, closeButtonSelectionListener,
                       automaticModeButtonTooltipText, automaticModeButtonSelectionListener);
      }


      /**
       * Initializes the button bar.
       *
       * Used by {@link #DataMatrixAssignDialogButtonBar(Composite, int, String, SelectionListener, String,
       * SelectionListener)}.
       */
      private void initButtonBar(String closeButtonText,
                                 SelectionListener closeButtonSelectionListener,
                                 String automaticModeButtonTooltipText,
                                 SelectionListener automaticModeButtonSelectionListener)
      {
         // The text composite and the button composite are created in this order, so they fill the
         // bar's two grid cells from left to right.
         GridLayoutFactory.swtDefaults().numColumns(BUTTON_BAR_COLUMN_NUM).applyTo(this);

         Composite textComposite = new Composite(this, SWT.NONE);
         GridLayoutFactory.swtDefaults().numColumns(1).applyTo(textComposite);
         // The text is stored in the outer class's _textLabel field, so setButtonBarText only
         // works once this bar has been built.
         _textLabel = new Text(textComposite, SWT.NONE);
         // Matching the bar's background makes the Text look like a plain label.
         _textLabel.setBackground(getBackground());
         GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).grab(true, false).applyTo(textComposite);
         textComposite.setVisible(true);
         // Disabling the parent composite also blocks input to the Text, so the text can only be
         // changed through setButtonBarText.
         textComposite.setEnabled(false);

         Composite buttonComposite = new Composite(this, SWT.NONE);
         GridLayoutFactory.swtDefaults().numColumns(BUTTON_COLUMN_NUM).applyTo(buttonComposite);

         _automaticModeButton = new Button(buttonComposite, SWT.NONE);
         GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).grab(true, false).applyTo(_automaticModeButton);
         _automaticModeButton.addSelectionListener(automaticModeButtonSelectionListener);
         // The automatic mode button shows only an image and a tooltip, with no text.
         final Image image = AssignUIPlugin.getDefault().
                                                     getResourceImage("assigndialog.automaticmodebuttonimage.end");
         _automaticModeButton.setImage(image);
         _automaticModeButton.setToolTipText(automaticModeButtonTooltipText);

         _closeButton = new Button(buttonComposite, SWT.NONE);
         GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).grab(true, false).applyTo(_closeButton);
         _closeButton.setText(closeButtonText);
         _closeButton.addSelectionListener(closeButtonSelectionListener);

         // Tab order within the button composite: the automatic mode button first, then the close
         // button.
         buttonComposite.setTabList(new Control[] {_automaticModeButton, _closeButton});
         GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).grab(true, false).applyTo(buttonComposite);
      }
   }

   /*
    * Used to define the number of columns for the overall layout of the data matrix dialog area.
    */
   private static final int DATA_MATRIX_DIALOG_AREA_COL_NUM = 1;

   /**
    * Created lazily by createDataMatrixAssignDialogButtonBar and reused on later calls.
    */
   private DataMatrixAssignDialogButtonBar _buttonBar = null;

   private Composite _dataMatrixDialogArea = null;
   private Composite _labelComposite;
   /**
    * One-based position of the message column; handleResize subtracts one to get the table column
    * index 1.
    */
   private static final int MESSAGE_COLUMN_ID = 2;
   /**
    * Columns of the warning row: the warning icon and its text.
    */
   private static final int LAYOUT_COLUMN_NUM = 2;
   /**
    * Used as the inclusive upper bound of the column loop, so the loop creates columns 0 to 3,
    * four in total.
    */
   private static final int COLUMN_COUNT = 3;
   /**
    * Activates the dialog context while the results table has focus, so commands or key bindings
    * scoped to that context apply only then.
    */
   private final FocusListener _tableFocusListener = new FocusListener()
   {
      private static final String DATA_MATRIX_DIALOG_ACTIVATED_CONTEXT = "com.siemens.fsp.f20.fu20.assign.ui.dataMatrixDialogContext";
      private IContextService _contextService = PlatformUI.getWorkbench().
                                                                                          getService(IContextService.class);

      // Holds the current activation, so it can be passed back to deactivateContext; null means no
      // activation is active.
      private IContextActivation _dialogActivation = null;

      @Override
      public void focusLost(FocusEvent e)
      {
         deactivateContext();
      }

      @Override
      public void focusGained(FocusEvent e)
      {
         // Any earlier activation is released before a new one is made, so repeated focus gains
         // never leave more than one activation held by this listener.
         deactivateContext();
         _dialogActivation = _contextService.
            activateContext(DATA_MATRIX_DIALOG_ACTIVATED_CONTEXT);
      }

      private void deactivateContext()
      {
         if (_dialogActivation != null)
         {
            _contextService.deactivateContext(_dialogActivation);
            _dialogActivation = null;
         }
      }
   };
   /**
    * Attached to the dialog area in createDataMatrixDialogArea; on each resize it relays out the
    * area and then recomputes the message column width.
    */
   private final ControlAdapter _resizeListener = new ControlAdapter()
   {
      @Override
      public void controlResized(ControlEvent e)
      {
         // The layout runs first, so the table's client area already reflects the new size when
         // handleResize reads it.
         _dataMatrixDialogArea.layout(true, true);
         CoreUIUtils.ensureExecOnUIThread(new Runnable()
         {

            @Override
            public void run()
            {
               handleResize();
            }
         });

      }
   };

   /*
    * The viewer that is used to show the data of the automatic assign mode. It is instantiated by this class.
    */
   private TableViewer _resultViewer = null;

   /**
    * The copy command id.
    *
    */
   private static final String COPY_COMMAND_ID = "org.eclipse.ui.edit.copy";


   /**
    * The logger instance.
    *
    * @see Log
    * @see LogFactory
    */
   private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), DataMatrixUI.class);


   /**
    * Creates the result viewer columns.
    *
    * Used by {@link #createTableViewerForBarcodeReaderMessages(Composite)}.
    */
   private void createColumns()
   {
      // The serial number column title is built from a resource string that is given a replacement
      // map keyed SERIAL_NR, whose value is the current BDV's property text for "serialNumber".
      Map<String, String> replaceMap = new HashMap<String, String>();
      replaceMap.put("SERIAL_NR", ModelHolder.getInstance().getCurrentBDV().getResourceManager().
                                                                                                getPropertyText("serialNumber",
                                                                                                                false));

      // Titles and bounds are matched by index: date/time, message, serial number, result.
      final String[] titles =
         {
            AssignUIPlugin.getDefault().
                                        getResourceString(AssignUIResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_DATETIME),
            AssignUIPlugin.getDefault().
                                        getResourceString(AssignUIResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_MESSAGE),
            AssignUIPlugin.getDefault().
                                        getResourceString(AssignUIResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_SERIAL_NR,
                                                          replaceMap),
            AssignUIPlugin.getDefault().
                                        getResourceString(AssignUIResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_RESULT)};
      final int[] bounds =
         {
            DEFAULT_DATETIME_COLUMN_WIDTH,
            DEFAULT_MESSAGE_COLUMN_SIZE,
            DEFAULT_SERIAL_NUMBER_COLUMN_SIZE,
            DEFAULT_RESULT_COLUMN_SIZE};

      // Each column gets its own label provider that captures its position, so column n shows
      // element n of the row array.
      for (int columnPos = 0; columnPos <= (COLUMN_COUNT); columnPos++)
      {
         final TableViewerColumn col = createTableViewerColumn(titles[columnPos], bounds[columnPos]);
         final int columnIndex = columnPos;
         col.setLabelProvider(new ColumnLabelProvider()
         {

            @Override
            public String getText(Object element)
            {
               // Elements that are not String arrays show an empty cell. Each String array row
               // must have at least four entries, or the later columns would index past its end.
               String result = EMPTY_STRING;
               if (element instanceof String[])
               {
                  result = ((String[])element)[columnIndex];
               }
               return result;
            }
         });
      }
   }

   private static final int DEFAULT_DATETIME_COLUMN_WIDTH = 120;
   private static final int DEFAULT_MESSAGE_COLUMN_SIZE = 200;
   private static final int DEFAULT_RESULT_COLUMN_SIZE = 60;
   private static final int DEFAULT_SERIAL_NUMBER_COLUMN_SIZE = 180;

   private static final String EMPTY_STRING = "";



   /**
    * Creates the button bar for the automatic assign mode dialog type.
    */
   public DataMatrixAssignDialogButtonBar createDataMatrixAssignDialogButtonBar(Composite buttonArea,
                                                                        final DataMatrixAssignDialog.CloseListener closeListener)
   {
      // Only the first call builds the bar; later calls return the same bar and ignore the
      // buttonArea and closeListener they pass.
      if (_buttonBar == null)
      {
         _buttonBar = new DataMatrixAssignDialogButtonBar(buttonArea,
                                               SWT.NONE,
                                               AssignUIPlugin.getDefault().
                                                                           getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY),
                                               new SelectionAdapter()
         {
            @Override
            public void widgetSelected(SelectionEvent event)
            {
               // The close button and the automatic mode button both end the dialog through the
               // same listener, and they differ only in the code passed to closeDialog.
               closeListener.closeDialog(12);
            }
         },
                                               AssignUIPlugin.getDefault().
                                                                           getResourceString(AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_STOP_AUTOMATIC_MODE_BUTTON_TOOLTIP),
                                               new SelectionAdapter()
         {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
               closeListener.closeDialog(1051);
            }
         });
         // Replaces the layout data on the bar with right-aligned data that does not grab space.
         GridData data = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
         _buttonBar.setLayoutData(data);
      }

      return _buttonBar;
   }

   /**
    * Creates the data matrix dialog area with the (initially hidden) warning label and the table for the barcode
    * reader messages.
    */
   public void createDataMatrixDialogArea(Composite parent)
   {
      // Returns without doing anything if the parent is unavailable, which leaves any existing
      // area in place.
      if (!CoreUIUtils.isWidgetAvailable(parent))
      {
         // can happen that the parent control does not exist anymore
         return;
      }

      // Disposes of any area from an earlier call, so calling this method again rebuilds the area
      // rather than adding a second one.
      destroyExistingAssignDialogArea();

      _dataMatrixDialogArea = new Composite(parent, SWT.NONE);
      GridLayoutFactory.swtDefaults().numColumns(DATA_MATRIX_DIALOG_AREA_COL_NUM).applyTo(_dataMatrixDialogArea);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_dataMatrixDialogArea);

      //label for NoMoreAssignables
      _labelComposite = new Composite(_dataMatrixDialogArea, SWT.NONE);
      // The warning row is the first child of the single-column area, so it sits above the table.
      GridLayoutFactory.swtDefaults().numColumns(LAYOUT_COLUMN_NUM).applyTo(_labelComposite);

      Label iconLabel = new Label(_labelComposite, SWT.NONE);
      iconLabel.setImage(AssignUIPlugin.
                                       getDefault().
                                                    getWorkbench().
                                                                   getDisplay().
                                                                                getSystemImage(SWT.ICON_WARNING));

      Label textLabel = new Label(_labelComposite, SWT.NONE);
      textLabel.
         setText(AssignUIPlugin.getDefault().
                                            getResourceString("dialogs.assigndialog.automaticmode.nomoreassignables.message"));

      _labelComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.TOP, false, false));
      // Starts hidden; setWarningMessageVisibility shows it.
      _labelComposite.setVisible(false);

      Composite tableComposite = new Composite(_dataMatrixDialogArea, SWT.NONE);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(tableComposite);
      tableComposite.setLayout(new GridLayout());

      // create table for barcode messages
      createTableViewerForBarcodeReaderMessages(tableComposite);

      // The layouts run before handleResize so the table has a real client width when the message
      // column is sized.
      parent.layout(true, true);
      _dataMatrixDialogArea.layout(true, true);

      // The listener only fires on later size changes, so handleResize is also called directly to
      // size the message column for the first time.
      _dataMatrixDialogArea.addControlListener(_resizeListener);
      handleResize();
   }

   /**
    * Create a {@link TableViewerColumn} on the viewer.
    *
    * Used by {@link #createColumns}.
    *
    * @param title The title for the column.
    * @param bound The width for the column.
    * @return The {@link TableViewerColumn} created.
    */
   private TableViewerColumn createTableViewerColumn(String title, int bound)
   {
      // The column reuses the table's style bits as its own style.
      TableViewerColumn viewerColumn = new TableViewerColumn(_resultViewer,
                                                             _resultViewer.getTable().getStyle());
      TableColumn column = viewerColumn.getColumn();
      column.setText(title);
      column.setWidth(bound);
      column.setResizable(true);
      // The columns can be moved and resized by the user. handleResize still reads columns 0, 2
      // and 3 by creation index.
      column.setMoveable(true);

      return viewerColumn;
   }

   private void createTableViewerForBarcodeReaderMessages(Composite parent)
   {
      // Full row selection with multiple selection lets the user select several whole rows, for
      // example to copy them.
      Table table = new Table(parent, SWT.MULTI + SWT.FULL_SELECTION + SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(table);
      table.setLayout(new GridLayout());

      // The viewer must exist before createColumns, which attaches its columns to _resultViewer.
      _resultViewer = new TableViewer(table);

      //create the popup menu for edit field
      MenuManager menuManager = new MenuManager("dialogPopup");
      // The menu is created from the manager here, and the copy action is added to the manager
      // further down, before the menu is set on the table.
      Menu menu = menuManager.createContextMenu(table);
      ICommandService commandService = PlatformUI.getWorkbench().
                                                                                   getService(ICommandService.class);
      Command command = commandService.getCommand(COPY_COMMAND_ID);
      // If the copy command is not defined, the error is logged and the action is created with a
      // null name.
      String cmdName = null;
      try
      {
         cmdName = command.getName();
      }
      catch (NotDefinedException e)
      {
         LOGGER.error(".createTableViewerForBarcodeReaderMessages: could not get name of command", e);
      }

      // Runs copy through the handler service, so the handler active for the copy command in the
      // current context does the work. Returning the command id as the id and the definition id
      // links the action to that command.
      Action action = new Action(
         cmdName)
      {
         private final IHandlerService _handlerService = PlatformUI.getWorkbench()
                                                                                                    .getService(IHandlerService.class);

         @Override
         public void runWithEvent(Event event)
         {
            try
            {
               _handlerService.executeCommand(COPY_COMMAND_ID, event);
            }
            catch (Exception e)
            {
               LOGGER.error(".createTableViewerForBarcodeReaderMessages; "
                  + "anonymous Action class: could not execute command", e);
            }
         }

         @Override
         public String getActionDefinitionId()
         {
            return COPY_COMMAND_ID;
         }

         @Override
         public String getId()
         {
            return COPY_COMMAND_ID;
         }
      };

      // Menu entry for the copy command in the table's context menu.
      menuManager.add(action);
      table.setMenu(menu);

      createColumns();

      // Viewer input is expected as an array or collection of rows, each row a String array as
      // read by the column label providers.
      _resultViewer.setContentProvider(new ArrayContentProvider());

      table.setHeaderVisible(true);
      table.setLinesVisible(true);

      // The context from _tableFocusListener is active only while the table holds focus.
      table.addFocusListener(_tableFocusListener);
   }

   /**
    * Destroy old assign dialog area.
    *
    * Used by {@link #createDataMatrixDialogArea(Composite)}
    */
   private void destroyExistingAssignDialogArea()
   {
      // Disposing of the area also disposes of the table inside it, since the table is a
      // descendant of the area.
      if (_dataMatrixDialogArea != null)
      {
         _dataMatrixDialogArea.dispose();
         _dataMatrixDialogArea = null;
      }
      // _resultViewer keeps pointing to the old viewer until
      // createTableViewerForBarcodeReaderMessages assigns a new one.
      if (_resultViewer != null)
      {
         _resultViewer.getControl().dispose();
      }
   }

   /*
    * Returns {@link #_resultViewer}.
    */
   public TableViewer getAutomaticModeResultViewer()
   {
      return _resultViewer;
   }

   /**
    * Assigned by the button bar's initButtonBar; it stays null until the bar is created.
    */
   private Text _textLabel;

   public void setButtonBarText(String text)
   {
      // Requires the button bar to exist, because _textLabel is only assigned while the bar is
      // built.
      _textLabel.setText(text);
   }

   public void setWarningMessageVisibility(boolean visible)
   {
      // Requires createDataMatrixDialogArea to have run, because _labelComposite is created there.
      _labelComposite.setVisible(visible);
   }

   // the message column takes the width that the other columns leave over
   private void handleResize()
   {
      // Example: a client area 700 wide minus date/time 120, serial number 180 and result 60 gives
      // the message column 340.
      int widthForMessage = _resultViewer.getTable().getClientArea().width
         - _resultViewer.getTable().getColumn(0).getWidth()
         - _resultViewer.getTable().getColumn(2).getWidth()
         - _resultViewer.getTable().getColumn(3).getWidth();
      // MESSAGE_COLUMN_ID minus one gives index 1, the message column.
      _resultViewer.getTable().getColumn(MESSAGE_COLUMN_ID - 1).setWidth(widthForMessage);
   }

}
