package com.siemens.fsp.f20.fu20.tmdeditor.commands;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * 
 * Command wrapper which sets a free id value for an element.
 */
public class IdCorrectorCommand extends CommandWrapper {
    private final EObject _elem;
    private final EditingDomain _editingDomain;
    private final boolean _isChild;

    /**
     * Creates a new command wrapper
     * 
     * @param elem
     *            element
     * @param editingDomain
     *            editing domain
     * @param isChild
     *            indicates if the element is a child
     */
    public IdCorrectorCommand(final EObject elem, final EditingDomain editingDomain, final boolean isChild) {
        _elem = elem;
        _editingDomain = editingDomain;
        _isChild = isChild;
    }

    protected Command createCommand() {
        // A null value is passed because SetIdCommand ignores it and picks a free id itself when
        // executed.
        return SetIdCommand.create(_editingDomain, _elem, _elem.eClass().getEStructuralFeature("id"), null, _isChild);
    }

}
