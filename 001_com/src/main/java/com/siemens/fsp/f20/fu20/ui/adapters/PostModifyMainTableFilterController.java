/*
 * Filter controller for the main table view of the active perspective. It builds a text filter
 * keyed on that perspective and attaches the table view's viewer the first time text is modified,
 * then hands the event to the base controller. The view is found by appending "TableViewID" to the
 * active perspective id.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.PostModifyFilterController;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTableView;
import com.siemens.fsp.f20.fu20.ui.perspectives.TableViewerTextFilter;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A {@link PostModifyFilterController} for usage with {@link MainTableView}.
 */
public class PostModifyMainTableFilterController extends PostModifyFilterController
{

   /**
    * {@inheritDoc}
    */
   @Override
   protected ViewerFilter createPatternFilter (int colIndex, String filterMessage, String perspectiveID)
   {
      // The column index and the perspectiveID argument are ignored; the filter is keyed on the
      // perspective that is active at call time.
      final String activePerspectiveId = CoreUIUtils.getActivePerspectiveId();
      return new TableViewerTextFilter(activePerspectiveId, filterMessage);
   }

   @Override
   public void textModified (ModifyEvent event, VisibilityController controller, int columnIndex)
   {
      // The viewer is resolved only once; after it is set, later edits keep using it even if the
      // active perspective changes.
      if (getViewer() == null)
      {
         setViewer(getTableView().getViewer());
      }
      super.textModified(event, controller, columnIndex);
   }


   /**
    * Gets the {@link MainTableView} for the current active perspective.
    * 
    * @return The {@link MainTableView}, or null if not found.
    */
   protected MainTableView getTableView ()
   {
      // find the view for the activated perspective
      String tableViewID = CoreUIUtils.getActivePerspectiveId();
      // For example, perspective id "p.X" gives view id "p.XTableViewID".
      tableViewID = tableViewID.concat("TableViewID");
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      // findView returns null when no view with that id is open in the active page.
      MainTableView tableView = (MainTableView) window.getActivePage().findView(tableViewID);
      return tableView;
   }

}
