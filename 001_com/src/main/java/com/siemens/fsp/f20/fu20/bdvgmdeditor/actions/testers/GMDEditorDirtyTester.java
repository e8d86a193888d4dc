package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions.testers;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Property tester that can be used for BDV Generic Metadata Editor in order to check if the contents that are 
 * shown in the tree metadata view is dirty.
 */
public class GMDEditorDirtyTester extends PropertyTester {

    /**
     * Property name for the dirty check.
     */
    public static final String DIRTY = "dirty";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        // The result stays false unless the receiver is a workbench window, the property is
        // "dirty" and the tree metadata view exists as a saveable part.
        boolean shouldPass = false;

        if (receiver instanceof IWorkbenchWindow && DIRTY.equals(property)) {
            IWorkbenchWindow window = (IWorkbenchWindow) receiver;
            IWorkbenchPage page = window.getActivePage();
            // The view is looked up in the active perspective, so a tree view open only in another
            // perspective is not found.
            IViewReference viewReference = page.findViewReference("GMDEditorTreeMetadataViewID",
                    CoreUIUtils.getActivePerspectiveId());
            if (viewReference != null) {
                // Passing false does not restore the part, so a view that was never instantiated
                // counts as not dirty.
                IWorkbenchPart gmdTreeView = viewReference.getPart(false);
                if (gmdTreeView instanceof ISaveablePart2) {
                    shouldPass = ((ISaveablePart2) gmdTreeView).isDirty();
                }
            }
        }

        return shouldPass;
    }
}
