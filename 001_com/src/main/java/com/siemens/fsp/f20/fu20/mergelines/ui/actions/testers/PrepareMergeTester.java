/*
 * Decides the "prepareMergeAllowed" property for a structured selection. Every selected
 * ConfigElement must be an A-plus FCL2005 line or an interactive line, must not sit directly under
 * an MPD migration container, must have at least one "devices" child, and must share the PanelElem
 * ancestor of the first element checked. The method returns false at the first element that fails.
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.jface.viewers.IStructuredSelection;

/** The UI tester for Prepare Merge. */
public class PrepareMergeTester extends BaseConsolidatedTester {

    /** The Constant PROPERTY_PREPARE_MERGE_ALLOWED. */
    private static final String PROPERTY_PREPARE_MERGE_ALLOWED = "prepareMergeAllowed";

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
        if (PROPERTY_PREPARE_MERGE_ALLOWED.equals(property) && receiver instanceof IStructuredSelection) {
            final Collection<ConfigElement> configElementList = prepareSelection((IStructuredSelection) receiver);
            if (!configElementList.isEmpty()) {
                // This holds the panel ancestor taken as the reference, against which every later
                // element is compared.
                ConfigElement porentalPanel = null;

                for (final ConfigElement configElement : configElementList) {
                    // An element qualifies as a line if it is either of the two line types.
                    boolean result = configElement.isInstanceOf("LineAPlusFcl2005Elem");
                    result = result || configElement.isInstanceOf("LineInteractiveElem");
                    // A line that is already directly under a migration container is rejected.
                    result = result && !configElement.getParent().isInstanceOf("MPDMigrationContainerElem");
                    // A line with no devices is rejected, since there is nothing to merge.
                    result = result && !configElement.getChildren("devices").isEmpty();
                    final ConfigElement nextParent = configElement.getAncestor("PanelElem");
                    if(porentalPanel == null) {
                        porentalPanel = nextParent;
                    } else {
                        // For example, lines under panels P1, P1 and P2 fail at the third line,
                        // because P2 differs from the reference P1.
                        result = result && porentalPanel.equals(nextParent);
                    }
                    // The check stops at the first element that fails, so later elements are never
                    // checked.
                    if(!result) {
                        return false;
                    }
                }

            }
        }
        // Reached whenever no element failed a check.
        return true;
    }

    /**
     * Prepare selection.
     *
     * @param structuredSelection
     *            the structured selection
     * @return the collection
     */
    private Collection<ConfigElement> prepareSelection(IStructuredSelection structuredSelection) {
        // Non-ConfigElement entries are skipped, and the remaining elements keep their selection
        // order.
        final Collection<ConfigElement> result = new LinkedList<>();
        for (final Object selectedElement : structuredSelection.toList()) {
            if (selectedElement instanceof ConfigElement) {
                result.add((ConfigElement) selectedElement);
            }
        }
        return result;
    }
}
