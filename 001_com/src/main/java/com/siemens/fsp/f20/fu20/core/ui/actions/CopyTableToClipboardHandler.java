/*
 * Copies the current selection of the active shell's table to the system clipboard as plain text.
 * The handler reads the selection provider that the shell stores under the data key
 * "SelectionProvider". It copies only the first element of a non-empty structured selection. It
 * does nothing when that key is unset or the selection is empty.
 */
package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler to copy the content of topic viewer tables into the clipboard
 * 
 */
public class CopyTableToClipboardHandler extends BaseAbstractHandler {

  @Override
  protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
    Object selProviderObj;

    /* ************************************************
    * Read selection provider from shell data object *
    **************************************************/
    Shell activeShell = HandlerUtil.getActiveShell(executionEvent);
    // The shell must publish its provider under this exact key; any other value, including null,
    // makes the handler do nothing.
    selProviderObj = activeShell.getData("SelectionProvider");
    if (selProviderObj instanceof ISelectionProvider) {
      ISelection selection = ((ISelectionProvider) selProviderObj).getSelection();
      if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
        // Only the first selected element is copied, and it must be a String or the cast fails.
        String stringToCopy = (String) ((IStructuredSelection) selection).toArray()[0];
        Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench().getDisplay());
        clipboard.setContents(new Object[] {stringToCopy}, new Transfer[] {TextTransfer
            .getInstance()});
        // The clipboard holds native resources and is disposed right after use; the copied text
        // stays on the system clipboard.
        clipboard.dispose();
      }
    }
  }
}
