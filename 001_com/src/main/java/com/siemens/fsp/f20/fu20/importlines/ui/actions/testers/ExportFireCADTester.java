/*
 * Decides whether the panel export command is enabled. The result is true only for the
 * "exportFireCADSupported" property with an IStructuredSelection receiver, and only when the
 * active perspective's tree selection holds exactly one ConfigElement of type "PanelElem". The
 * elements are read through UIUtils, not from the receiver, which is used just for its type check.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ExportFireCADTester extends BaseConsolidatedTester {

    protected static final String PROPERTY_EXPORT_FIRECAD_SUPPORTED  = "exportFireCADSupported";

    @Override
    protected boolean doTest(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        if (PROPERTY_EXPORT_FIRECAD_SUPPORTED.equals(property) && receiver instanceof IStructuredSelection) {
            final List<?> selectedObjects = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());

            if (selectedObjects.size() == 1) {
                final Object firstElement = selectedObjects.iterator().next();
                if (firstElement instanceof ConfigElement) {
                    return ((ConfigElement) firstElement).isInstanceOf("PanelElem");
                }
            }
        }
        // An unknown property, another receiver type, an empty or multiple selection, or a
        // non-panel element all end here with false.
        return false;
    }
}
