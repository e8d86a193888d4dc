/*
 * Toggles keyboard focus between the assign dialog shell and the perspective's tree view. The
 * shell is found among the display's shells by a marker stored under the shell data key
 * "CyclingShellId". If focus is inside that shell, focus moves to the view whose ID is the
 * perspective ID plus "TreeViewID". Otherwise focus moves to the shell, but only when the active
 * part's ID ends with "TreeViewID". A missing window, page, shell or focus control makes the
 * command do nothing.
 */
package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SwitchBetweenTreeAndAssignDialogHandler extends BaseAbstractHandler {

	public static final String EXTENDED_CYCLE_PART_AD_SHELL_KEY = "ExtendedCyclePartAssignDialogShellKey";

	public SwitchBetweenTreeAndAssignDialogHandler() {
		super();
	}

	@Override
	protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {

		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		if (workbenchWindow == null) {
			return;
		}

		IWorkbenchPage activePage = workbenchWindow.getActivePage();

		if (activePage == null) {
			return;
		}

		String perspectiveId = activePage.getPerspective().getId();
		final Shell assignDialogShell = findDialogShell(EXTENDED_CYCLE_PART_AD_SHELL_KEY);

		if (assignDialogShell != null) {
			final Control fctrl = assignDialogShell.getDisplay().getFocusControl();
			if (fctrl != null) {
				// The shells are equal only when the focused widget lives inside the dialog shell
				// itself.
				if (assignDialogShell.equals(fctrl.getShell())) {
					IViewReference treeViewRef = activePage
							.findViewReference(perspectiveId + "TreeViewID");
					if (treeViewRef != null) {
						// Passing false means an unrestored view returns null, so the view is not
						// created just to receive focus.
						IWorkbenchPart part = treeViewRef.getPart(false);
						if (part != null) {
							part.setFocus();
						}
					}
				} else {
					// if the current focus is on the tree view then the dialog should be activated
					IWorkbenchPartReference partRef = activePage.getActivePartReference();
					// tree view id ends with TreeViewID
					if ((partRef != null) && partRef.getId().endsWith("TreeViewID")) {
						assignDialogShell.forceFocus();
					}
				}
			}
		}
	}

	/**
	 * Find dialog shell with specific id.
	 *
	 * @param shellID
	 *          the shell id
	 *
	 * @return the shell
	 */
	public static Shell findDialogShell(final String shellID) {
		Shell assignDialogShell = null;
		// A null or blank ID returns null without scanning; otherwise the first shell whose data
		// equals the ID is returned.
		if ((shellID != null) && (shellID.trim().length() > 0)) {
			for (Shell dialogShell : PlatformUI.getWorkbench().getDisplay().getShells()) {
				final Object data = dialogShell.getData("CyclingShellId");
				if (shellID.equals(data)) {
					assignDialogShell = dialogShell;
					break;
				}
			}
		}

		return assignDialogShell;
	}

}
