/*
 * Supplies the tree view that the post-modify tree filter controller works on. It looks the view
 * up in the active page under the tree view id, with the active perspective id as the secondary
 * id, the same pairing GMDPerspective uses when adding it.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.adapters.PostModifyEditorTreeFilterController;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GMDEditorTreeFilterModifyListener extends PostModifyEditorTreeFilterController {
	@Override
	protected EditorTreeView getTreeView() {
		GMDTreeView view = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		String perspectiveID = CoreUIUtils.getActivePerspectiveId();
		IViewReference reference = window.getActivePage().findViewReference(GMDTreeView.TREEVIEWID,
				perspectiveID);
		if (reference != null) {
			// getView(true) restores the view if needed; without a reference the method returns
			// null.
			view = (GMDTreeView) reference.getView(true);
		}
		return view;
	}
}
