package com.siemens.fsp.f20.fu20.tmdeditor.commands;

import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Sets a proper, non-reserved id to the new element.
 */
@SuppressWarnings("PMD")
public final class SetIdCommand extends SetCommand {
    private boolean _isChild = false;

    /**
     * Get the create()-methode from parent class and adds the boolean parameter to differentiate, if the id to be
     * created is for a child node
     */
    public static Command create(EditingDomain domain, Object owner, Object feature, Object value, boolean isChild) {
        // The isChild flag travels through CommandParameter's collection slot, since createCommand
        // takes only a CommandParameter.
        Collection<Boolean> wrappedIsChild = new ArrayList<Boolean>();
        wrappedIsChild.add(isChild);
        // The command is built through domain.createCommand rather than constructed here.
        return domain.createCommand(SetIdCommand.class, new CommandParameter(owner, feature, value, wrappedIsChild, CommandParameter.NO_INDEX));
    }

    /**
     * Get the SetIdCommand-con. from parent class and adds the boolean parameter to differentiate, if the id to be
     * created is for a child node.
     * 
     * @param editingDomain
     *            - the given editing domain
     * @param commandOwner
     *            - command owner
     * @param structuralFeature
     *            - the given structural feature
     * @param index
     *            - the index
     * @param isChild
     *            - indicates if the element is a child
     */

    public SetIdCommand(EditingDomain editingDomain, EObject commandOwner, EStructuralFeature structuralFeature, int index, boolean isChild) {
        // No value is given here; doExecute obtains the id when the command runs.
        super(editingDomain, commandOwner, structuralFeature, null, index);
        _isChild = isChild;
    }

    /**
     * Get the SetIdCommand-con. from parent class and adds the boolean parameter to differentiate, if the id to be
     * created is for a child node.
     * 
     * @param editingDomain
     *            - the given editing domain
     * @param commandOwner
     *            - command owner
     * @param structuralFeature
     *            - the given structural feature
     * @param isChild
     *            - indicates if the element is a child
     */
    public SetIdCommand(EditingDomain editingDomain, EObject commandOwner, EStructuralFeature structuralFeature, boolean isChild) {
        super(editingDomain, commandOwner, structuralFeature, null);
        _isChild = isChild;
    }

    /**
     * Gets a free id from the model holder and sets the value of the feature to it. The _isChild parameter decides
     * which kind of id is fetched.
     */

    public void doExecute() {
        // Child elements and top-level elements draw ids from different pools in the model holder.
        int freeId = _isChild ? TMDModelHolder.getInstance().getFreeChildId(0) : TMDModelHolder.getInstance().getFreeId(0);
        // A result of -1 means no id was available, and the feature is then left unchanged.
        if (freeId != -1) {
            owner.eSet(feature, freeId);
        }
    }
}
