package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehaviorManager;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.PostModifyFilterController;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTreeView;
import com.siemens.fsp.f20.fu20.ui.perspectives.TreeViewerTextFilter;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A {@link PostModifyFilterController} for usage with {@link MainTreeView}.
 */
public class PostModifyMainTreeFilterController extends PostModifyFilterController
{ 
   // passed to the tree viewer text filter
   private TreeFilterBehaviorManager _behaviorProvider;
   
   /**
    * The behavior manager is handed only to the generic tree filter, not to the filter used for
    * the ET perspective.
    */
   public PostModifyMainTreeFilterController(TreeFilterBehaviorManager behaviorProvider)
   {
      this._behaviorProvider = behaviorProvider;
   }
  

   /**
    * {@inheritDoc}
    */
   @Override
   protected ViewerFilter createPatternFilter (int colIndex, String filterMessage, String perspectiveID)
   {
      // The perspectiveID argument is ignored in favour of the perspective active right now.
      final String activePerspectiveId = CoreUIUtils.getActivePerspectiveId();
      ViewerFilter pattenFilter;
      // ET bundle not available, so call his static method which search ET filter extension only if ET is present:
      if("FU20ETPerspective".equals(activePerspectiveId))
      {
         // This filter is looked up indirectly, so this class needs no compile-time dependency on
         // the ET bundle.
         pattenFilter = PresentationFilteringUtils.getETTreeViewerTextFilter(activePerspectiveId, filterMessage);
      }
      else
      {
         
         pattenFilter = new TreeViewerTextFilter(activePerspectiveId, filterMessage, _behaviorProvider);
      }
      return pattenFilter;
   }

   @Override
   public void textModified (ModifyEvent event, VisibilityController controller, int colIndex)
   {
      // The viewer is bound once, on the first text change, and is not updated if the active
      // perspective changes afterwards.
      if (getViewer() == null)
      {
         // Fails with NullPointerException if no tree view is open for the active perspective.
         setViewer(getTreeView().getViewer());
      }
      super.textModified(event, controller, colIndex);
   }


   /**
    * Gets the {@link MainTreeView} for the current active perspective.
    * 
    * @return The {@link MainTreeView} or null if not found.
    */
   protected final MainTreeView getTreeView()
   {
      // find the view for the activated perspective
      String treeViewID = CoreUIUtils.getActivePerspectiveId();
      // The view ID is the perspective ID with "TreeViewID" appended; a null perspective ID throws
      // here.
      treeViewID = treeViewID.concat("TreeViewID");
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      MainTreeView treeview = (MainTreeView) window.getActivePage().findView(treeViewID);
      return treeview;
   }
}
