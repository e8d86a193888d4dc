package com.siemens.fsp.f20.fu20.core.ui.perspectives.effects;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Effect showing a list of given perspectives, if they are found in the
 * {@link IPerspectiveRegistry}. If an perspective couldn't be found it will
 * just be left out. It uses the already opened window ro show the perspectives.
 * 
 * @deprecated since the introduction of the {@link ShowPerspectivesEffect} this
 *             isn't needed anymore
 * 
 */
@Deprecated
public class FindAndShowPerspectivesEffect implements Runnable {

	private List<String> _perspectives = Collections.emptyList();

	public FindAndShowPerspectivesEffect(final List<String> perspectives) {
		// The list is kept as given, not copied, so later changes by the caller show up in the
		// next run.
		_perspectives = perspectives;
	}

	// Show a list of perspectives (if available)
	@Override
	public void run() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		try {

			for (final String perspectiveId : _perspectives) {

				// Ids not found in the registry are skipped silently.
				if (workbench.getPerspectiveRegistry().findPerspectiveWithId(perspectiveId) != null) {
					workbench.showPerspective(perspectiveId, window);
				}
			}

		} catch (final WorkbenchException workbenchException) {
			ExceptionHandlerService.getInstance().handleException(workbenchException);
		}

	}
}
