package com.siemens.fsp.f20.fu20.commands.core.base;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Extends CompoundCommand and merges the results and affected objects of the
 * sub-commands, wrapped via the model manager of the command context.
 * 
 */
public class BaseCompoundCommand extends CompoundCommand {

    /**
     * The interface to the current environment
     */
    private CommandContext _commandContext = null;

    public BaseCompoundCommand() {
        super();
    }

    public BaseCompoundCommand(int pResultIndex) {
        super(pResultIndex);
    }

    public BaseCompoundCommand(int pResultIndex, List<Command> pCommandList) {
        super(pResultIndex, pCommandList);
    }

    public BaseCompoundCommand(int pResultIndex, String pLabel) {
        super(pResultIndex, pLabel);
    }

    public BaseCompoundCommand(int pResultIndex,
                               String pLabel,
                               List<Command> pCommandList) {
        super(pResultIndex, pLabel, pCommandList);
    }

    public BaseCompoundCommand(int pResultIndex, String pLabel, String pDescription) {
        super(pResultIndex, pLabel, pDescription);
    }

    public BaseCompoundCommand(int pResultIndex,
                               String pLabel,
                               String pDescription,
                               List<Command> pCommandList) {
        super(pResultIndex, pLabel, pDescription, pCommandList);
    }

    public BaseCompoundCommand(List<Command> pCommandList) {
        super(pCommandList);
    }

    public BaseCompoundCommand(String pLabel) {
        super(pLabel);
    }

    public BaseCompoundCommand(String pLabel, List<Command> pCommandList) {
        super(pLabel, pCommandList);
    }

    public BaseCompoundCommand(String pLabel, String pDescription) {
        super(pLabel, pDescription);
    }

    public BaseCompoundCommand(String pLabel,
                               String pDescription,
                               List<Command> pCommandList) {
        super(pLabel, pDescription, pCommandList);
    }

    public void setCommandContext(CommandContext pCommandContext) {
        this._commandContext = pCommandContext;
    }

    /**
     * The first non-empty wrapped collection is reused as the result and later collections are
     * added into it, so wrapCollection must return a mutable collection. The command context must
     * be set, or this throws NullPointerException.
     */
    private Collection<?> getMergedCollection(boolean affectedObjects_) {
        Collection<?> wrappedCollection;
        Collection result = null;
        final boolean lIsOneCommand = commandList.size() == 1;
        for (Command command : commandList) {
            // If there "lIsOneCommand" the single element
            // from commands result should be wrapped.
            // If there more than one command, a merged result will be gathered and each element
            // will be wrapped as a single one.
            final boolean lSingletonWrapEnabled = result != null || lIsOneCommand;
            // Get wrapped and filtered collection.
            wrappedCollection = CollectionUtils.wrapCollection(this._commandContext.getModelManager(),
                                                          affectedObjects_ ? command.getAffectedObjects() : command
                                                                  .getResult(),
                                                          lSingletonWrapEnabled);
            // Merge the result.
            if (result == null) {
                // The first non-empty collection becomes the result.
                if (!wrappedCollection.isEmpty()) {
                    result = wrappedCollection;
                }
            } else {
                // Add to the existing collection.
                result.addAll(wrappedCollection);
            }
        }
        // Empty list if no command delivered anything.
        return result != null ? result : Collections.emptyList();
    }

    /**
     * {@link CompoundCommand#getMergedAffectedObjectsCollection() }
     */
    @SuppressWarnings("unchecked")
    protected Collection<?> getMergedAffectedObjectsCollection() {
        // Overrides the superclass merge so affected objects are wrapped through the model
        // manager.
        return this.getMergedCollection(true);
    }

    /**
     * {@link CompoundCommand#getMergedResultCollection() }
     */
    @SuppressWarnings("unchecked")
    protected Collection<?> getMergedResultCollection() {
        // This does the same for the merged results.
        return this.getMergedCollection(false);
    }

}
