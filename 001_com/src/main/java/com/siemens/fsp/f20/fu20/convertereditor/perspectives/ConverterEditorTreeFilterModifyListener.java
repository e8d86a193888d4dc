/*
 * Supplies the inherited post-modify filter controller with the converter tree view, found by its
 * id in the active page of the active workbench window.
 */
package com.siemens.fsp.f20.fu20.convertereditor.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.adapters.PostModifyEditorTreeFilterController;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * <pre>
 * ConverterEditorTreeFilterModifyListener
 * 
 * Post modification listener to the converter tree filter.
 * </pre>
 */
public class ConverterEditorTreeFilterModifyListener extends PostModifyEditorTreeFilterController {
	
	//----------------------------------------------------------
	// @see com.siemens.fsp.f20.fu20.core.editors.ui.adapters.PostModifyEditorTreeFilterController#getTreeView()
	/** 
	 * @return ConverterTableTreeView
	 */
	protected EditorTreeView getTreeView() {
		// The active window is read at call time, so this must run on the UI thread while a
		// workbench window is active.
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// findView returns null when the view is not open in that page, and the cast passes that
		// null on to the caller.
		final ConverterTableTreeView treeView = (ConverterTableTreeView)window.getActivePage().findView(ConverterTableTreeView.TREEVIEWID);
	    return treeView;
	}
}
//End of class
