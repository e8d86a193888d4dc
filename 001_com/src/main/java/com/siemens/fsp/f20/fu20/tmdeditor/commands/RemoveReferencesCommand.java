package com.siemens.fsp.f20.fu20.tmdeditor.commands;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * RemoveReferencesCommand is a wrapper for a Command. It executes the wrapped command, then removes all references to objects that were deleted by the wrapped command.
 */
@SuppressWarnings({ "PMD" })
public class RemoveReferencesCommand extends CommandWrapper {

    /** The reference removals of the last execution, reversed on undo and applied again on redo. */
    private ChangeDescription _referenceChanges;

    /**
     * Creates a new command wrapper.
     * 
     * @param command
     *            the base command
     */
    public RemoveReferencesCommand(Command command) {
        super(command);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.common.command.impl.CommandWrapper#execute()
     */
    @Override
    public void execute() {
        Collection<?> removedCollection = null;
        // Only a single RemoveCommand, a compound holding exactly one, or a wrapper around a
        // nulling SetCommand is recognised. For anything else, no references are cleaned up.
        if (command instanceof RemoveCommand) {
            removedCollection = ((RemoveCommand) command).getCollection();
        } else if (command instanceof CompoundCommand) {
            CompoundCommand compound = (CompoundCommand) command;
            if (compound.getCommandList().size() == 1 && compound.getCommandList().iterator().next() instanceof RemoveCommand) {
                RemoveCommand removeCommand = (RemoveCommand) compound.getCommandList().iterator().next();
                removedCollection = removeCommand.getCollection();
            }
        } else if (command instanceof CommandWrapper) {
            removedCollection = getRemovedCollection(((CommandWrapper) command).getCommand());
        }

        EObject removedElement = null;
        EObject root = null;
        // Cleanup runs only when exactly one object is removed.
        if (removedCollection != null && removedCollection.size() == 1) {
            Object removedObject = removedCollection.iterator().next();
            Assert.isTrue(removedObject instanceof EObject);
            removedElement = (EObject) removedObject;
            // The root must be found before execution, because removal detaches the element from
            // its container.
            root = getRoot(removedElement);
        }

        // The wrapped command runs even when the removed element cannot be determined.
        super.execute();

        if (removedElement == null || root == null) {
            return;
        }
        List<EObject> removedElements = new LinkedList<EObject>();
        removedElements.add(removedElement);
        // Collects the element and everything it contains, since references to any of them must
        // also go.
        for (TreeIterator<EObject> iterator = removedElement.eAllContents(); iterator.hasNext();) {
            removedElements.add(iterator.next());
        }

        // For each removed object, references are cleared from the root and from every non-removed
        // object in its tree. This costs roughly removed × tree size calls.
        ChangeRecorder recorder = new ChangeRecorder(root);
        for (EObject removed : removedElements) {
            removeReferences(root, removed);

            for (TreeIterator<EObject> iterator = root.eAllContents(); iterator.hasNext();) {
                EObject child = iterator.next();
                // References among the removed objects themselves are kept, so the detached
                // subtree stays intact.
                if (!removedElements.contains(child)) {
                    removeReferences(child, removed);
                }
            }
        }
        _referenceChanges = recorder.endRecording();
        recorder.dispose();
    }

    @Override
    public void undo() {
        if (_referenceChanges != null) {
            _referenceChanges.applyAndReverse();
        }
        super.undo();
    }

    @Override
    public void redo() {
        super.redo();
        if (_referenceChanges != null) {
            _referenceChanges.applyAndReverse();
        }
    }

    /**
     * Determine the collection of removed elements for the given command. This can handle a very simple set command, or compound composites of such.
     * Can categorically only handle one element being removed, and is not so good with touchy associations.
     * 
     * @param command
     * @return the removed elements, or null if they cannot be determined
     */
    protected Collection<?> getRemovedCollection(Command command) {
        Collection<?> removedCollection = null;

        if (command instanceof SetCommand) {
            SetCommand setCommand = (SetCommand) command;
            if (setCommand.getOldValue() instanceof EObject && setCommand.getValue() == null) {
                removedCollection = Collections.singletonList(setCommand.getOldValue());
            }
        } else if (command instanceof CompoundCommand) {
            CompoundCommand compound = (CompoundCommand) command;
            if (compound.getCommandList().size() == 1 && compound.getCommandList().iterator().next() instanceof SetCommand) {
                SetCommand setCommand = (SetCommand) compound.getCommandList().iterator().next();
                if (setCommand.getOldValue() instanceof EObject && setCommand.getValue() == null) {
                    removedCollection = Collections.singletonList(setCommand.getOldValue());
                }
            }
        }

        return removedCollection;
    }

    /**
     * Removes the non-containment references from the element to the removed element.
     * 
     * @param element
     * @param removedElement
     */
    private void removeReferences(EObject element, EObject removedElement) {
        for (EReference reference : element.eClass().getEAllReferences()) {
            if (!reference.isContainment()) {
                Object value = element.eGet(reference);
                if (value instanceof List<?>) {
                    for (Iterator<?> refIt = ((List<?>) value).iterator(); refIt.hasNext();) {
                        if (removedElement == refIt.next()) {
                            refIt.remove();
                            // Only the first occurrence in a multi-valued reference is removed.
                            break;
                        }
                    }
                } else if (value == removedElement) {
                    element.eSet(reference, null);
                }
            }
        }
    }

    /**
     * Returns the root object in the containment tree
     * 
     * @param element
     * @return the root object
     */
    private EObject getRoot(EObject element) {
        if (element.eContainer() != null) {
            // Follows the containers up to the top; an element with no container is its own root.
            return getRoot(element.eContainer());
        }
        return element;
    }
}
