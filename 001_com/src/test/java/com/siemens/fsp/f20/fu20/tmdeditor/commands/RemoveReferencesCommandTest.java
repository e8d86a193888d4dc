/*
 * A tool metadata root gets two properties and one element type that lists both as table columns
 * and sorts by the first. RemoveReferencesCommand wraps an EMF RemoveCommand for the first
 * property and runs on the editing domain from the editor's adapter factory. Execute, undo and
 * redo run in turn on one command stack. After each step the property's references are expected to
 * be cleared, then restored in their old order, then cleared again.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.adapters.TMDExtendedReflectiveItemProviderAdapterFactory;

import java.util.Arrays;

import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.junit.jupiter.api.Test;

/** Deleting a tool metadata property that an element type refers to, on the TMD editor's editing domain. */
class RemoveReferencesCommandTest
{
    /**
     * A short alias for the tool metadata factory.
     */
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    @Test
    void undoRestoresTheReferencesTheDeleteCleared()
    {
        final TmdRoot root = TMD.createTmdRoot();
        root.setPropertyList(TMD.createTmdPropertyList());
        root.setElementTypeList(TMD.createTmdElementTypeList());
        final TmdProperty deleted = TMD.createTmdProperty();
        final TmdProperty kept = TMD.createTmdProperty();
        root.getPropertyList().getProperties().addAll(Arrays.asList(deleted, kept));
        final TmdElementType type = TMD.createTmdElementType();
        root.getElementTypeList().getElementTypes().add(type);
        // The type refers to the deleted property both in a list and through a single-valued sort
        // reference, so the delete has two kinds of reference to clear.
        type.getTableColumns().addAll(Arrays.asList(deleted, kept));
        type.setSortProperty(deleted);
        final EditingDomain domain = new TMDExtendedReflectiveItemProviderAdapterFactory().getEditingDomain();

        // RemoveCommand.create builds the removal of the property from the list that holds it, and
        // the wrapper is executed through the stack so that undo and redo reach it.
        domain.getCommandStack().execute(new RemoveReferencesCommand(RemoveCommand.create(domain, deleted)));
        // Only the deleted entry leaves the columns, and kept stays in place.
        assertEquals(Arrays.asList(kept), type.getTableColumns());
        assertNull(type.getSortProperty());

        // One undo reverts the whole wrapped command, including the property removal and both
        // cleared references.
        domain.getCommandStack().undo();
        // The deleted property returns to the front of the property list, not to its end.
        assertEquals(Arrays.asList(deleted, kept), root.getPropertyList().getProperties());
        assertEquals(Arrays.asList(deleted, kept), type.getTableColumns());
        assertSame(deleted, type.getSortProperty());

        // Redo repeats the same clearing as the first execute.
        domain.getCommandStack().redo();
        assertEquals(Arrays.asList(kept), type.getTableColumns());
        assertNull(type.getSortProperty());
    }
}
