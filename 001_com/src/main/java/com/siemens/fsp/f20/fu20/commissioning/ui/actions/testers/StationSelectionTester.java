/*
 * Eclipse property tester that answers only the "panelSelection" property: when the receiver is a
 * structured selection, it passes if ConfigDataUtils reports the first selected element as a
 * "PanelElem" instance. Any other property name or receiver type yields false.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Property tester for station selection.
 *
 */
public class StationSelectionTester extends BaseConsolidatedTester {

    /**
     * Property name this tester recognizes; it is compared against the property argument of
     * doTest.
     */
    private static final String PANEL_SELECTION = "panelSelection"; //$NON-NLS-1$

    /*
     * Passes when the first selected element is a panel element.
     */
    public final boolean doTest(final Object receiver,
                                final String property,
                                final Object[] args,
                                final Object expectedValue) {
        boolean shouldPass = false;
        // Both the property name and the receiver type must match, otherwise shouldPass keeps its
        // false default. Only the first element of the selection is checked, so further selected
        // elements never affect the result.
        if (PANEL_SELECTION.equals(property) && (receiver instanceof IStructuredSelection)) {
            shouldPass = ConfigDataUtils.isInstanceOf(((IStructuredSelection) receiver).getFirstElement(),
                                                      "PanelElem"); //$NON-NLS-1$
        }
        return shouldPass;
    }
}
