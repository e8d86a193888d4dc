package com.siemens.fsp.f20.fu20.applicationtemplates.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A property tester checking whether an application templates container is selected.
 * 
 */
public class ApplicationTemplatesContainerTester extends BaseConsolidatedTester {

    // string representation which will be used as property
    protected static final String PROPERTY_APPLICATION_TEMPLATES_CONTAINER_SELECTED = "applicationTemplatesContainerSelected"; //$NON-NLS-1$


    /**
     * 
     * validates if an element on the navigationView is ApplicationTemplateContainerElem or not
     * 
     * @param <code>receiver</code> seems to be an element of type <code>IStructuredSelection</code>
     * @param <code>property</code> just the only available property "applicationTemplatesContainerSelected" is relevant
     *        for testing.
     * @param <code>args</code> no parameters have been passed. So keep always <code>null</code> at this place!
     * @param <code>expectedValue</code> not Used. Only for technical reasons...
     * @return <code>boolean</code> which indicates if the test was successful<code>true</code> elsecase
     *         <code>false</code>
     */
    protected boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
        // Stays false for any other property, any non-selection receiver, or an empty selection.
        boolean result = false;

        if (PROPERTY_APPLICATION_TEMPLATES_CONTAINER_SELECTED.equals(property)) {
            // The property is checked before the receiver type, the reverse order of the
            // add-to-template tester; the result is the same.
            if (receiver instanceof IStructuredSelection) {
                // Only the first selected item decides; a multi-selection whose first item is a
                // container tests true.
                ConfigElement selectedElement = prepareSelection((IStructuredSelection) receiver);
                if (selectedElement != null) {
                    // simply test if selected element is "ApplicationTemplateContainer" or not
                    result = selectedElement.isInstanceOf("ApplicationTemplateContainerElem");
                }
            }
        }
        return result;

    }


    /**
     * Prepare the selection for validation
     * 
     * @param structuredSelection representing the selection
     * @return ConfigElement out of the selection or null if non found
     */
    private ConfigElement prepareSelection(IStructuredSelection structuredSelection) {
        ConfigElement selection = null;
        // An empty selection gives a null first element, which fails instanceof and leads to null.
        if (structuredSelection.getFirstElement() instanceof ConfigElement) {
            selection = (ConfigElement) structuredSelection.getFirstElement();
        }
        return selection;
    }
}
