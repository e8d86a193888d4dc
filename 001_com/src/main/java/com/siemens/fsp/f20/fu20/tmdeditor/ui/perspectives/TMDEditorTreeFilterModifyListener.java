/*
 * Gives the inherited filter controller the tree view it acts on, found by its id in the active
 * workbench page.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.adapters.PostModifyEditorTreeFilterController;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Listener called if TMD Editor tree view filter was modified
 */
public class TMDEditorTreeFilterModifyListener extends PostModifyEditorTreeFilterController
{

  @Override
  protected EditorTreeView getTreeView()
  {

    IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    // findView returns only a view already open in the active page, else null, and the cast
    // expects that id to belong to a TMDEditorTreeView.
    TMDEditorTreeView treeView = (TMDEditorTreeView) win.getActivePage().findView(TMDEditorTreeView.TREEVIEWID);
    return treeView;
  }
}
