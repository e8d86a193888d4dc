/*
 * Delete handler for the tree metadata view that gives the base handler a custom delete action, so
 * every delete command it builds is wrapped in a reference-removing command.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractDeleteHandler;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.RemoveReferencesCommand;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.ui.action.DeleteAction;

/**
 * Handler class for delete action.
 *
 */
public class DeleteHandler extends AbstractDeleteHandler {
    /**
     * Delete action that wraps the delete command into a {@link RemoveReferencesCommand}.
     *
     */
    private static final class TMDDeleteAction extends DeleteAction {
        @Override
        public Command createCommand(Collection<?> selection) {
            // The standard EMF delete command is built first and then wrapped as a whole, so the
            // wrapper receives it as its inner command.
            Command removeCommand = super.createCommand(selection);
            return new RemoveReferencesCommand(removeCommand);
        }
    }

    /**
     * Default constructor.
     */
    public DeleteHandler() {
        super(new TMDDeleteAction());
    }

    @Override
    protected String getViewId() {
        return "FU20TMDEditorTreeMedatadaViewID";
    }
}
