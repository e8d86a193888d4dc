package com.siemens.fsp.f20.fu20.core.ui.perspectives.effects;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Effect showing a list of given perspectives depending on the checkPerspExistence boolean value.
 * Under some circumstances one has show perspectives which aren't in the IPerspectiveRegistry. The flag
 * checkPerspExistence controls a check inside the perspective registry if such a perspective exists. The
 * effect could be used in a position where one need only a weak connection between the declaration
 * of the perspectives and the collection. E.g. on may need dependend on the tool configuration
 * show some or all perspectives without directly call here for each perspective a showPerspective
 * of the active workbench.
 */
public class ShowPerspectivesEffect implements Runnable {

	private List<String> _perspectives = Collections.emptyList();
	private List<String> _views = Collections.emptyList();
	private boolean _checkExistence = false;

	/**
	 * @param perspectives the collection of the perspective ids which should be shown. The empty
	 * list is allowed, then nothing is shown
	 * @param checkPerspExistence if true (by lookup at the IPerspectiveRegistry) it is checked if
	 *        the perspectives are existing, if not they are skipped
	 */
	public ShowPerspectivesEffect(final List<String> perspectives, final boolean checkPerspExistence) {
		// The list is stored as given; a null list fails when the effect runs.
		_perspectives = perspectives;
		_checkExistence = checkPerspExistence;
	}
	
	/**
	 * @param perspectives the collection of the perspective ids which should be shown. The empty
	 * list is allowed, then nothing is shown
	 * @param views the list of views to be set visible during the perspective switching. Might be empty.
	 * @param checkPerspExistence
	 * if true (by lookup at the IPerspectiveRegistry) it is checked if
	 * the perspectives are existing, if not they are skipped
	 */
	public ShowPerspectivesEffect(final List<String> perspectives, final List<String> views,
									final boolean checkPerspExistence) {
		_perspectives = perspectives;
		_checkExistence = checkPerspExistence;
		// An empty views list means perspectives are switched without opening any views.
		_views = views;
	}

	@Override
	public void run() {
		showPerspectives(_perspectives, _views, _checkExistence);
	}

	/**
	 * Points to the active workbench and demands it to show the provided
	 * perspectives and views.
	 * 
	 * @param perspIDs
	 *        the ids to show, if an empty list is provided nothing happens
	 * @param viewIDs
	 *        the ids of the views to be set visible on show perspectives. If an empty list
	 *        is provided nothing happens
	 * @param checkPerspExistence
	 *        if true, perspectives not found in the registry are skipped
	 */
	public static void showPerspectives(final List<String> perspIDs, final List<String> viewIDs,
											final boolean checkPerspExistence) {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		// Nothing happens while the workbench is not running or is closing.
		if (PlatformUI.isWorkbenchRunning() && workbench != null && !workbench.isClosing()) {
			final IPerspectiveRegistry reg = PlatformUI.getWorkbench().getPerspectiveRegistry();
			final IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
			for (final String perspectiveId : perspIDs) {
				boolean showPerspective = true;
				// With checking turned off, an id that is not registered gives a null descriptor,
				// and that null is passed on to setPerspective.
				IPerspectiveDescriptor per = reg.findPerspectiveWithId(perspectiveId);
				if (checkPerspExistence) {
					showPerspective = workbench.getPerspectiveRegistry().findPerspectiveWithId(perspectiveId) != null;
				}
				if (showPerspective) {
					// Perspectives are set one after another, so the last one in the list ends up
					// active.
					window.getActivePage().setPerspective(per);
					
					if(!viewIDs.isEmpty()){
						// Views are shown right after each switch so they belong to the
						// perspective that has just been set.
						showViews(viewIDs, window, perspectiveId);
					}
					
				}
			}

		}
	}

	/**
	 * Shows the views whose ids start with the given perspective id in the active page.
	 * 
	 * @param viewIDs
	 *        the ids of the views to show
	 * @param window
	 *        the window whose active page shows the views
	 * @param perspectiveId
	 *        the id prefix of the views to show
	 */
	private static void showViews(final List<String> viewIDs, final IWorkbenchWindow window, final String perspectiveId) {
		try {
			for(final String viewID : viewIDs){
				// A view is matched to a perspective by id prefix; for example the view
				// "a.b.view1" is shown for the perspective "a.b". Null ids are skipped.
				if (viewID != null && viewID.startsWith(perspectiveId)){
					final IWorkbenchPage page = window.getActivePage();
					if (page != null){
						// show part as visible
						page.showView(viewID, null, IWorkbenchPage.VIEW_VISIBLE);
					}
				}
			}
		} catch (final PartInitException workbenchException) {
		  ExceptionHandlerService.getInstance().handleException(workbenchException);
		}
	}
}
