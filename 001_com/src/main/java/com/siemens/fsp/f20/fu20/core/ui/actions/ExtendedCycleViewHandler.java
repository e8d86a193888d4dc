package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.CycleViewHandler;
import org.eclipse.ui.internal.WorkbenchPage;

/**
 * The extended cycle handler allows navigating over both, workbench views as well as over
 * dialogs. To that the class is inherited from Eclipse workbench class CycleViewHandler.
 * 
 */
@SuppressWarnings("restriction")
public class ExtendedCycleViewHandler extends CycleViewHandler {
  /********************************************************************************
  * This constant is needed in order to give a property the higest value possible *
  *********************************************************************************/
  private static final int VALUE_FOR_PROPERTY = 9;

  /***********************************************************************************
  * Shell data key marking the shells which take part in the cycling                *
  ***********************************************************************************/
  public static final String CYCLING_SHELL_ID = "CyclingShellId";

  /*****************************
  * Dialog TableViewer Indexes *
  ******************************/
  private Integer _dialogItemIndex = null;
  /**
   * Shell that was active when cycling began; it is forced to the top of the list and used to
   * schedule activation.
   */
  private Shell _activeShell = null;

  /***************
  * Properties   *
  ****************/

  /********************************************************************************
  * This constant stores the name of the property used to store the focus order *
  *********************************************************************************/
  private static final String FOCUS_CONTROL_STACK = "FocusControlStack";


  /**
   * Opens the cycling dialog and activates the selected item.
   * 
   */
  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException {
    /******************************
    * Get selected window object  *
    *******************************/
    window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    // In case we work with an active work bench dont set the main window as
    // active
    if ((HandlerUtil.getActiveWorkbenchWindow(event)) == null) {
      // Evaluates to 0, so with no active workbench window the first dialog entry is placed first.
      _dialogItemIndex = VALUE_FOR_PROPERTY - VALUE_FOR_PROPERTY;
    }


    if (window != null) {
      /*****************************
      * Remember the active shell  *
      ******************************/
      if (HandlerUtil.getActiveShell(event) != null) {
        _activeShell = HandlerUtil.getActiveShell(event);

      }

      // Handlers are removed while the dialog is open and reinstalled afterwards with the current
      // dialog index, so next and previous keep the position.
      this.enableComands(false);
      IWorkbenchPage page = window.getActivePage();
      // Triggers are read before opening the dialog so the cycling keys work inside it, and
      // cleared after it closes.
      super.getTriggers();
      this.openDialog((WorkbenchPage) page, page.getActivePart());
      super.clearTriggers();

      this.activate(page, this.getSelection());
      this.enableComands(true);
    }
    return null;
  }

  /**
   * An internal method for enabling of disableing the commands for the navigation between dialogs
   */
  private void enableComands(final boolean enable) {

    Command command = null;
    if (enable) {

      command =
          PlatformUI.getWorkbench().getAdapter(ICommandService.class)
              .getCommand(IWorkbenchCommandConstants.WINDOW_NEXT_VIEW);
      // A new handler instance is created for each direction, carrying over the index computed
      // during this run.
      command.setHandler(new ExtendedCycleViewHandler(true, this._dialogItemIndex));

      command =
          PlatformUI.getWorkbench().getAdapter(ICommandService.class)
              .getCommand(IWorkbenchCommandConstants.WINDOW_PREVIOUS_VIEW);
      command.setHandler(new ExtendedCycleViewHandler(false, this._dialogItemIndex));


    } else {
      command =
          PlatformUI.getWorkbench().getAdapter(ICommandService.class)
              .getCommand(IWorkbenchCommandConstants.WINDOW_NEXT_VIEW);
      command.setHandler(null);

      command =
          PlatformUI.getWorkbench().getAdapter(ICommandService.class)
              .getCommand(IWorkbenchCommandConstants.WINDOW_PREVIOUS_VIEW);
      command.setHandler(null);


    }
  }


  /**
   * The default constructor which takes a boolean to indicate the direction of movement.
   * 
   * @param next
   *          <code>true</code> to go to the next view, or <code>false</code> to go to the previous
   *          view.
   */
  public ExtendedCycleViewHandler(final boolean next) {
    this(next, null);
  }

  /**
   * The default constructor which takes a boolean to indicate the direction of movement. During
   * dialogs cycling, the selected dialog is the dialog from the selected dialogs tab.
   * 
   * @param next
   *          <code>true</code> to go to the next view, or <code>false</code> to go to the previous
   *          view.
   * @param index
   */
  public ExtendedCycleViewHandler(final boolean next, final Integer index) {
    this.gotoDirection = next;
    this._dialogItemIndex = index;

  }

  public ExtendedCycleViewHandler() {
    super();

  }

  /**
   * Returns the items of the table that were active since this class has been instantiated. The
   * implementation is extended in order to support Eclipse dialogs cycling functionality, besides
   * the inherited views cycling functionality...
   * 
   * @param page
   *          The page in question; never <code>null</code>.
   * @return the items of the table
   */
  @Override
  protected Object getInput(final WorkbenchPage page) {
    final List<Object> items = new ArrayList<Object>((List<?>) super.getInput(page));
    // Dialog shells are inserted after the inherited views and editors, some at index 0 or 1 to
    // appear first.
    for (Shell shell : this.findDialogShells()) {
      this.addItemsAddDialogShell(items, shell);
    }
    return items;
  }

  /**
   * Labels the dialog shells of the table, the other items as inherited.
   * 
   * @return the label provider
   */
  @Override
  protected ColumnLabelProvider getColumnLabelProvider() {
    final ColumnLabelProvider partLabels = super.getColumnLabelProvider();
    return new ColumnLabelProvider() {

      @Override
      public String getText(final Object element) {
        return element instanceof Shell ? ((Shell) element).getText() : partLabels.getText(element);
      }

      @Override
      public Image getImage(final Object element) {
        if (!(element instanceof Shell)) {
          return partLabels.getImage(element);
        }
        /*****************************************************************************
        * The shell image is empty so show the image of main shell in the listbook.
         * This is a usual behive for the eclipse tool
         *****************************************************************************/
        return ((Shell) element).getImage() != null ? ((Shell) element).getImage() : PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getShell().getImage();
      }

      @Override
      public void dispose() {
        partLabels.dispose();
        super.dispose();
      }
    };
  }

  /**
   * Find the shells of the dialogs them should be integrated into the pane.
   * 
   * @return the list of shells, possibly empty
   */
  private java.util.List<Shell> findDialogShells() {
    Shell[] allShells = PlatformUI.getWorkbench().getDisplay().getShells();
    java.util.List<Shell> shells = new ArrayList<Shell>(allShells.length);

    for (Shell singleShell : allShells) {
      if (singleShell.getData(CYCLING_SHELL_ID) != null) {
        shells.add(singleShell);
      }
    }
    return shells;
  }

  /**
   * Add a encapsulated, special shell with special functionality to the cycling widget.
   * 
   * @param items
   * @param shell
   */
  private void addItemsAddDialogShell(final List<Object> items, final Shell shell) {
    if ((shell != null) && shell.isVisible()) {
      // In case the we are here for the first time then set the a value
      if (shell.getData(FOCUS_CONTROL_STACK) == null) {
        // First time a shell is seen it gets 9, the lowest rank, so it is appended at the end.
        shell.setData(FOCUS_CONTROL_STACK, Integer.valueOf(VALUE_FOR_PROPERTY));
      }
      if (shell.equals(this._activeShell)) {
        // in case tab is clicked toward creating of new shell create
        // a table item with index = 0(that it will be presented
        // as selected)
        shell.setData(FOCUS_CONTROL_STACK, Integer.valueOf(0));
        this._dialogItemIndex = Integer.valueOf(0);
      } else {
        /*********************************************************************************
        * Get the value of the selection for the current shell table item               *
        *********************************************************************************/
        this._dialogItemIndex = (Integer) shell.getData(FOCUS_CONTROL_STACK);

      }

      // Ranks 0 and 1 are inserted at that row index; any higher rank is appended.
      if ((this._dialogItemIndex != null) && (this._dialogItemIndex.intValue() < 2)) {
        if ((this._dialogItemIndex.intValue() == 1) && (this._activeShell != null)
            && (this._activeShell.getData(FOCUS_CONTROL_STACK) != null)) {
          // A rank-1 shell goes to row 0 when row 0 is not a shell, so a non-shell entry never
          // precedes it.
          if (!items.isEmpty() && !(items.get(0) instanceof Shell)) {
            this._dialogItemIndex = Integer.valueOf(0);
          }
        }
        /**************************************************************
        * Create and add item on correspondence to current item index *
        **************************************************************/
        items.add(Math.min(this._dialogItemIndex.intValue(), items.size()), shell);

      } else {
        /**********************************
        * Create and add item to the list *
        **********************************/
        items.add(shell);
      }
      // The shell itself is the item, so activate can tell dialog entries from workbench parts;
      // its text and image come from getColumnLabelProvider.
    }
  }

  /**
   * Activate the page, perspective or view in the active window.
   * 
   * @param page
   *          The page to display; this value may not be <code>null</code>.
   * @param selectedItem
   *          The item to activate; this value may be <code>null</code>.
   */
  @Override
  protected void activate(final IWorkbenchPage page, final Object selectedItem) {
    // Activation is scheduled on a live shell's display; if neither the remembered shell nor the
    // selected one is available, nothing is activated.
    Shell shell = CoreUIUtils.isWidgetAvailable(_activeShell) ? _activeShell : null;
    if ((shell == null) && (selectedItem instanceof Shell)
        && CoreUIUtils.isWidgetAvailable((Shell) selectedItem)) {
      shell = (Shell) selectedItem;
    }

    if (shell != null) {
      // Runs after the cycling dialog has closed so focus is not taken back by it.
      shell.getDisplay().asyncExec(new Runnable() {

        @Override
        public void run() {
          Shell activeShell = null;
          if (selectedItem instanceof Shell) {
            activeShell = (Shell) selectedItem;
            activeShell.forceFocus();
            // Selected dialog gets rank 0, placing it first on the next cycle.
            activeShell.setData(FOCUS_CONTROL_STACK, Integer.valueOf(0));
          } else if (selectedItem != null) {
            if (selectedItem instanceof IEditorReference) {
              page.setEditorAreaVisible(true);
            }
            if (selectedItem instanceof IWorkbenchPartReference) {
              IWorkbenchPart part = ((IWorkbenchPartReference) selectedItem).getPart(true);
              if (part != null) {
                page.activate(part);
              }
            }
            if (selectedItem instanceof IPerspectiveDescriptor) {
              IPerspectiveDescriptor persp = (IPerspectiveDescriptor) selectedItem;
              page.setPerspective(persp);
            }

          }
          /****************************************************************************
          * Move the focus order of all other shells down                             *
          *****************************************************************************/
          for (int i = 0; i < PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
              .getShells().length; i++) {
            // Rank update: former rank 0 becomes 1 and any other rank becomes 9, so only the last
            // two selections keep an ordering; this loop covers only children of the active
            // window's shell.
            activeShell =
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getShells()[i];
            if (!activeShell.equals(selectedItem)) {
              if (activeShell.getData(FOCUS_CONTROL_STACK) != null) {
                activeShell.setData(FOCUS_CONTROL_STACK,
                    ((Integer) activeShell.getData(FOCUS_CONTROL_STACK)).intValue() == 0
                        ? Integer.valueOf(1) : Integer.valueOf(VALUE_FOR_PROPERTY));
              }
            }
          }
        }
      });
    }
  }
}
