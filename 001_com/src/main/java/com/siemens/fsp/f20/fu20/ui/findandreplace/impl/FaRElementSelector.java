package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.common.ui.adapters.ElementSelector;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FaRService;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FindAndReplaceServiceManager;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Find and Replace perspective element selector implementation.
 * 
 */
public class FaRElementSelector extends ElementSelector implements FaRService {

	/**Whether this selector is registered as a find and replace service.*/
	private boolean _isFaRService = false;
	
	/**
	 * Default constructor.
	 * 
	 * @param perspectiveId
	 *            The perspective id.
	 * @param isFaRService
	 * 			   Whether this selector is registered as a find and replace service.
	 */
	public  FaRElementSelector(String perspectiveId, boolean isFaRService) {
		super(perspectiveId);
		init(isFaRService);
	}

	/**
	 * Initializes create FaR element selector instance with provided parameters. 
	 * 
	 * @param isFaRService
	 * 			 Whether this selector is registered as a find and replace service.
	 */
	protected void init(boolean isFaRService){
		_isFaRService = isFaRService;
        // Only selectors created as services register with the manager; others never filter or
        // report results.
        if (_isFaRService) {
            FindAndReplaceServiceManager.getInstance().registerService(getPerspectiveId(), this);
        }
	}	
    
    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setInput(java.lang.Object)
     */
    @Override
    public void setInput(Object input) {

        // The in-refresh flag stops a reentrant setInput, for example one triggered by
        // refreshPresentation, from running again.
        if (!isInRefresh()) {

            setIsInRefresh(true);
            if (_isFaRService && input instanceof List<?>) {
                List<?> visibleElements = PresentationFilteringUtils.findVisibleElements((List<?>) input,
                        ModelHolder.getInstance().getPresentationModelUtils());
                // The presentation is refreshed only when the visible found elements actually
                // change.
                if (!CoreUIUtils.equalsLists(getFoundElements(), visibleElements)) {
                    setFoundElements(visibleElements);
                    refreshPresentation();
                }
            }
            // If the filtering or refresh throws, the flag stays set and later inputs are ignored.
            setIsInRefresh(false);
        }
    }

    /**
     * @return the element selected in the perspective's tree, or an empty
     *         selection if there is none.
     * 
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#getSelection()
     */
    @Override
    public ISelection getSelection() {
		
		Object selectedElement = UIUtils.getSelectedTreeElement(this.getPerspectiveId());
		return selectedElement != null ? new StructuredSelection(selectedElement) : StructuredSelection.EMPTY;
	}

    /**
     * @see com.siemens.fsp.f20.fu20.ui.findandreplace.service.FaRService#isInResult(java.lang.Object)
     */
    @Override
    public boolean isInResult(Object element) {
        boolean isInResult = false;

        if (_isFaRService) {
            // Always false for non-service selectors, whatever the found elements hold.
            if (getFoundElements().contains(element)) {
                isInResult = true;
            }
        }

        return isInResult;
    }
    
    
	/**
	 * Enables the search decorator when the perspective's tree view is available.
	 */
	protected void refreshPresentation() {

		// The tree view id is derived by appending "TreeViewID" to the perspective id; for
		// example, perspective "x" maps to "xTreeViewID".
		String viewReferenceId = new StringBuilder(String.valueOf(getPerspectiveId())).append("TreeViewID").toString();
		IViewReference viewReference = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findViewReference(viewReferenceId);

		if (viewReference != null) {

			// getPart(false) does not restore the view, so an unrestored tree view is skipped.
			IWorkbenchPart part = viewReference.getPart(false);

			if (part instanceof ViewerProvider) {

				StructuredViewer viewer = ((ViewerProvider) part).getViewer();

				if (viewer != null && CoreUIUtils.isWidgetAvailable(viewer.getControl())) {

					IDecoratorManager decoratorManager = PlatformUI.getWorkbench()
							.getDecoratorManager();

					try {
						// Failure to enable the decorator is swallowed; results then simply aren't
						// highlighted.
						decoratorManager.setEnabled("com.siemens.fsp.f20.fu20.ui.searchDecoratorID", true);

					} catch (CoreException e) {
						// do nothing
					}
				}
			}
		}
	}
}
