/*
 * Static helpers for the visualizer UI: checking that the default BmgDisplay is alive, turning
 * executor failures into user messages, and finding the visualizer view.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.plugin;

import com.ibm.ive.bmg.BmgDisplay;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.visualizer.exceptions.VisualizerException;
import com.siemens.fsp.f20.fu20.visualizer.ui.perspectives.VisualizerView;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public abstract class VisualizerUIUtils {
	public static void checkBmgDisplay() {
		BmgDisplay bmgDisplay = getDefaultDisplay();
		// Only shows an error dialog, and nothing is returned or thrown, so callers continue
		// either way.
		if ((bmgDisplay == null) || (bmgDisplay.isDisposed())) {
			UserInteractionDialog.openError(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.ERROR_BMG_DISPLAY_NOT_RUNNING));
		}
	}
	
	public static void processExecutorException(final ExecutorException e) {
		// A VisualizerException that has its own cause gets its message shown to the user.
		// Anything else, including a VisualizerException with no cause, goes to the exception
		// handler service.
		if ((e.getCause() instanceof VisualizerException) && (e.getCause().getCause() != null)) {
			UserInteractionDialog.openError(e.getCause().getMessage());
		} else {
			ExceptionHandlerService.getInstance().handleException(e, e.getMessage());
		}
	}
	
	public static VisualizerView getVisualizerView() {
		VisualizerView result = null;
		// Uses the same view ID that the perspective adds. Returns null if the view is not open or
		// is another type, and needs an active window and page.
		final IViewPart viewPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("VisualizerViewID");
		if (viewPart instanceof VisualizerView) {
			result = (VisualizerView) viewPart;
		}
		return result;
	}
	
	public static BmgDisplay getDefaultDisplay() {
		return BmgDisplay.getDefaultDisplay();
	}

}
