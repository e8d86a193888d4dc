package com.siemens.fsp.f20.fu20.assign.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * This AssignDialogTester checks the tree and list dialogs context
 * <li>activeAssignDialogContext: the assign dialog context is available</li>
 * <li>activeCreateAndAssignDialogContext: the create and assign dialog context is available</li>
 * <p>
 * The following contexts are in place for the respective modal assign dialog are available:
 * <li>com.siemens.fsp.f20.fu20.assign.ui.assignDialogContext + ActivePerspectiveId</li>
 * <li>com.siemens.fsp.f20.fu20.assign.ui.createAndAssignDialogContext + ActivePerspectiveId</li>
 * </p>
 */
@SuppressWarnings("PMD.LongVariable")
public class AssignDialogTester extends BaseConsolidatedTester {

    /**
     * Property name for the ActiveAssignDialogContext.
     */
    public static final String ACTIVE_ASSIGN_DIALOG_CONTEXT = "activeAssignDialogContext"; //$NON-NLS-1$

    /**
     * Property name for the activeCreateAndAssignDialogContext.
     */
    public static final String ACTIVE_CREATE_AND_ASSIGN_DIALOG_CONTEXT =
            "activeCreateAndAssignDialogContext"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doTest(final Object receiver, final String property, final Object[] args,
            final Object expectedValue) {
        // Stays false for any property other than the two dialog context names, so unknown
        // properties never pass.
        boolean passed = false;
        final IContextService contextService = PlatformUI.getWorkbench().getService(
                IContextService.class);
        // The active context ids are read once per test, so both branches check against the same
        // snapshot.
        final Collection<?> activeContexts = contextService.getActiveContextIds();
        if (ACTIVE_ASSIGN_DIALOG_CONTEXT.equals(property)) {

            // The context id is the fixed prefix with the active perspective id appended directly,
            // with no separator, so the dialog context only matches when it was activated under
            // the current perspective.
            final StringBuilder assignDialogContext = new StringBuilder(
                    "com.siemens.fsp.f20.fu20.assign.ui.assignDialogContext").append(CoreUIUtils.getActivePerspectiveId()); //$NON-NLS-1$
            passed = activeContexts.contains(assignDialogContext.toString());
        } else if (ACTIVE_CREATE_AND_ASSIGN_DIALOG_CONTEXT.equals(property)) {
            // Same rule as the assign dialog: the prefix plus the active perspective id, so a
            // create-and-assign context from another perspective does not count.
            final StringBuilder assignDialogContext = new StringBuilder(
                    "com.siemens.fsp.f20.fu20.assign.ui.createAndAssignDialogContext").append(CoreUIUtils //$NON-NLS-1$
                    .getActivePerspectiveId());
            passed = activeContexts.contains(assignDialogContext.toString());
        }
        return passed;
    }

}
