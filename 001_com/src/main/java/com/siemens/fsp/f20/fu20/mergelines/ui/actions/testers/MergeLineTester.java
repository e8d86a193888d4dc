package com.siemens.fsp.f20.fu20.mergelines.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.jface.viewers.IStructuredSelection;

/** UI tester to check if the use case is allowed. Checks if the selected element is an MPD migration container. */
public class MergeLineTester extends BaseConsolidatedTester {

    /** The Constant PROPERTY_MERGE_LINE_ALLOWED. */
    private static final String PROPERTY_MERGE_LINE_ALLOWED = "mergeLineAllowed";

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester
     * #doTest(java.lang.Object, java.lang.String, java.lang.Object[],
     * java.lang.Object)
     */
    @Override
    protected boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
        // Defaults to false, so an unknown property, a non-structured receiver or an empty
        // selection all disable the command.
        boolean result = false;
        if (PROPERTY_MERGE_LINE_ALLOWED.equals(property) && receiver instanceof IStructuredSelection) {
            // Only the first selected element is judged; any further elements are ignored.
            final ConfigElement configElement = prepareSelection((IStructuredSelection) receiver);
            if (configElement != null) {
                // Enabled only when that element is an MPD migration container.
                result = configElement.isInstanceOf("MPDMigrationContainerElem");
            }
        }
        return result;
    }

    /**
     * Prepare selection.
     *
     * @param receiver
     *            the receiver
     * @return the config element
     */
    private ConfigElement prepareSelection(IStructuredSelection receiver) {
        ConfigElement configElement = null;
        // Returns null for an empty selection or a first element that is not a ConfigElement.
        if (receiver.getFirstElement() instanceof ConfigElement) {
            configElement = (ConfigElement) receiver.getFirstElement();
        }
        return configElement;
    }
}
