/*
 * Builds a tool metadata list of three element types with different automatic modes and runs
 * TMDEditorUtils.updateLifecycleBehaviour on the model holder's editing domain. The test checks
 * each type's permissions and the list's version, then undoes once and checks that the earlier
 * state is back. The modelHolder contribution is registered before TMDModelHolder.getInstance is
 * called.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.util.Arrays;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.junit.jupiter.api.Test;

/**
 * The TMD editor's "update lifecycle behaviour" (UpdateLifecycleBehaviourHandler) on the editing domain of the
 * TMD model holder: the old automatic modes of the element types become lists of permissions, the list is marked
 * as version 2, and all of it is one step on the command stack. The model holder is the one of the presentation
 * filter test (no BDV).
 */
class UpdateLifecycleBehaviourTest
{
    /**
     * Factory for every tool metadata object in the test.
     */
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    @Test
    void automaticModesBecomePermissionsInOneUndoableStep()
    {
        // Declares the modelHolder extension point and contributes the presentation filter test's
        // Holder class to it.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation",
            "<extension-point id=\"modelHolder\" name=\"modelHolder\"/>"
                + "<extension point=\"com.siemens.fsp.f20.fu20.services.presentation.modelHolder\"><holder class=\""
                + "com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilterTest$Holder\"/>"
                + "</extension>");
        final TmdRoot root = TMD.createTmdRoot();
        final TmdElementTypeList list = TMD.createTmdElementTypeList();
        root.setElementTypeList(list);
        // LOCKED starts with a DELETE permission, which the update clears.
        final TmdElementType locked = type(list, "PanelElem", ElementTypeAutomaticMode.LOCKED);
        // REPLACE_ALLOWED_ONLY starts without permissions and ends with REPLACE and
        // COPY_AND_PASTE_AS_CHILD, in that order.
        final TmdElementType replace = type(list, "LineElem", ElementTypeAutomaticMode.REPLACE_ALLOWED_ONLY);
        // FALSE already has all six permissions and still has six afterwards.
        final TmdElementType free = type(list, "ZoneElem", ElementTypeAutomaticMode.FALSE);
        free.getLifeCycleBehavior().addAll(Arrays.asList(Permission.REPLACE, Permission.DELETE, Permission.CREATE,
            Permission.COPY_AND_PASTE, Permission.CUT_AND_PASTE, Permission.COPY_AND_PASTE_AS_CHILD));
        locked.getLifeCycleBehavior().add(Permission.DELETE);

        final EditingDomain domain = TMDModelHolder.getInstance().getDomain();
        // The update runs as a command on the domain's command stack, so one undo reverts all of
        // it.
        TMDEditorUtils.updateLifecycleBehaviour(domain, list);

        assertTrue(locked.getLifeCycleBehavior().isEmpty());
        assertEquals(Arrays.asList(Permission.REPLACE, Permission.COPY_AND_PASTE_AS_CHILD), replace.getLifeCycleBehavior());
        assertEquals(6, free.getLifeCycleBehavior().size());
        // The version goes from 1, as the undo below shows, to 2.
        assertEquals(2, list.getLifecycleBehaviorVersion());

        // A single undo restores every type and the version.
        domain.getCommandStack().undo();
        assertEquals(Arrays.asList(Permission.DELETE), locked.getLifeCycleBehavior());
        assertTrue(replace.getLifeCycleBehavior().isEmpty());
        assertEquals(1, list.getLifecycleBehaviorVersion());
    }

    private static TmdElementType type(final TmdElementTypeList list, final String name,
        final ElementTypeAutomaticMode mode)
    {
        // Creates a type with the given name and mode and appends it to the list; its permission
        // list starts empty.
        final TmdElementType type = TMD.createTmdElementType();
        type.setName(name);
        type.setAutomatic(mode);
        list.getElementTypes().add(type);
        return type;
    }
}
