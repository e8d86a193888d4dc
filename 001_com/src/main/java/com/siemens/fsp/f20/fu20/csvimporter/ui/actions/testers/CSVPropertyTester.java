/*
 * Decides whether the CSV export may be enabled. The exportAllowed property passes only when a
 * workbench window with an active page exists, a model base item is loaded, and exactly one
 * element is selected in the tree of the active perspective.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Property tester for the CSV export; export is allowed for exactly one selected tree element.
 */
public class CSVPropertyTester extends BaseConsolidatedTester {

    /**
     * Property name compared with the property argument; any other name always yields false.
     */
    public static final String EXPORT_ALLOWED = "exportAllowed";

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean doTest(final Object receiver, final String property, final Object[] args,
            final Object expectedValue) {
        boolean shouldPass = false;
        if ((PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
                && (null != PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage())
                && (ModelHolder.getInstance().getBaseItem() != null)) {
            final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
            if (EXPORT_ALLOWED.equals(property)) {
                // A null list, no selection or two or more selected elements all give false.
                shouldPass = (selectedElements != null) && (selectedElements.size() == 1);
            }
        }
        return shouldPass;
    }

}
