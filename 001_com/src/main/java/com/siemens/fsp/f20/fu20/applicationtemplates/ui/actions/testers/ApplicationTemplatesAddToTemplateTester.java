package com.siemens.fsp.f20.fu20.applicationtemplates.ui.actions.testers;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.APTConstants;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.model.APTChecker;
import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * A property tester for the Add to template action and check for available context
 * 
 */
public class ApplicationTemplatesAddToTemplateTester extends BaseConsolidatedTester {

    // string representation which will be used as property
    protected static final String PROPERTY_SUPPORTS_ADD_TO_APT = "supportsAddToAPT"; //$NON-NLS-1$
    protected static final String PROPERTY_ALLOW_ADD_TO_APT = "allowAddToAPT"; //$NON-NLS-1$


    /**
     * 
     * validates if an selected element on the navigationView is allowed to be added to an Application Template
     * 
     * @param <code>receiver</code> seems to be an element of type <code>IStructuredSelection</code>
     * @param <code>property</code> One of two properties is supported by this tester: <ul> <li>property
     *        "supportsAddToAPT" - checks if the create context is active and the given element, whose parent is a
     *        panel element, is not yet part of an application template container </li> <li>property "allowAddToAPT" -
     *        checks if the specified item can be added to a template </li> </ul>
     * @param <code>args</code> no parameters have been passed. So keep always <code>null</code> at this place!
     * @param <code>expectedValue</code> not Used. Only for technical reasons...
     * @return <code>boolean</code> which indicates if the test was successful <code>true</code> elsecase
     *         <code>false</code>
     */
    protected boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
        // Stays false for an unknown property, a receiver that is not an IStructuredSelection, or
        // an empty or non-ConfigElement selection.
        boolean result = false;

        // Both properties require a structured selection; any other receiver type yields false
        // without looking at the property.
        if ((receiver instanceof IStructuredSelection)) {
            if (PROPERTY_SUPPORTS_ADD_TO_APT.equals(property)) {

                // now test if context is available in order to decide if action shall shown up in the navigation
                // tree
                if (isCreateAPTContextActive() == false) {
                    // The context check runs before the selection is read, so outside the create
                    // context the action is hidden whatever is selected.
                    return result;
                }
                
                // Only the first selected item is tested; further items in a multi-selection are
                // ignored.
                ConfigElement selectedElement = prepareSelection((IStructuredSelection) receiver);
                if (selectedElement != null) {
                    ConfigElement parent = selectedElement.getParent();
                    // element must be below a panel and not yet inside an application template container
                    if ((parent == null) || (parent.isInstanceOf("SiteElem"))) {
                        // do nothing if root node or SiteElem is selected
                    } else if (parent.isInstanceOf("PanelElem")) {
                        // A direct panel child is accepted only when no ancestor is an application
                        // template container; an element nested deeper than directly under a panel
                        // is never accepted.
                        if (selectedElement.getAncestor("ApplicationTemplateContainerElem") == null) {
                            result = true;
                        }
                    }
                }
            } else if (PROPERTY_ALLOW_ADD_TO_APT.equals(property)) {

                // Unlike the first property, this one does not depend on the create context being
                // active.
                ConfigElement selectedElement = prepareSelection((IStructuredSelection) receiver);
                if (selectedElement != null) {
                    // now check status of current element an if valid for tool
                    result = APTChecker.checkElement(selectedElement);
                }
            }
        }
        return result;

    }

    /**
     * 
     * checks if actual base is on create context
     * 
     * @return true if base is on create context view
     */
    @SuppressWarnings("unchecked")
    protected boolean isCreateAPTContextActive() {
        // The workbench service is looked up on every call, so the check always reflects the
        // currently active contexts.
        IContextService contextService =
                PlatformUI.getWorkbench().getService(IContextService.class);
        // The unchecked suppression covers this raw collection returned by getActiveContextIds.
        return contextService.getActiveContextIds().contains(APTConstants.CREATE_APT_ELEMENT_VIEW_CONTEXT_ID);
    }


    /**
     * 
     * Prepare the selection for validation
     * 
     * @param structuredSelection representing the selection
     * @return ConfigElement out of the selection or null if non found
     */
    private ConfigElement prepareSelection(IStructuredSelection structuredSelection) {
        ConfigElement selection = null;
        // getFirstElement is null for an empty selection, and instanceof is then false, so null is
        // returned.
        if (structuredSelection.getFirstElement() instanceof ConfigElement) {
            selection = (ConfigElement) structuredSelection.getFirstElement();
        }
        return selection;
    }
}
