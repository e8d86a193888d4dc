package com.siemens.fsp.f20.fu20.commands.core.base;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Base command to set a single feature of an EMF object
 */
public class BaseSetCommand extends SetCommand
{
    /**
     * Builds the command for setting pFeature on pOwner. A reference with a many-valued or
     * containment opposite is set through that opposite, so both ends stay consistent. Every other
     * case falls through to a plain BaseSetCommand.
     */
    public static Command create(final CommandContext pCommandContext, final ConfigElement pOwner, final EStructuralFeature pFeature, final Object pValue)
                    throws CommandException
    {
        if (pOwner != null && pOwner.eClass().getEAllReferences().contains(pFeature))
        {
            // The cast holds because the feature was just found among the owner's references.
            final EReference eReference = (EReference) pFeature;
            final ModelManager modelManager = pCommandContext.getModelManager();
            if (eReference.getEOpposite() != null)
            {
                EReference eOtherEnd = eReference.getEOpposite();
                if (eOtherEnd.isMany())
                {
                    // The current value is read now, when the command is created, not when it
                    // runs.
                    final Object oldValue = pOwner.eGet(eReference);

                    if (pValue == null)
                    {
                        if (oldValue == null)
                        {
                            // Nothing is set and nothing is to be cleared, so a set with a null
                            // owner is returned.
                            return new BaseSetCommand(pCommandContext, null, eReference, null);
                        }
                        BaseCommandUtils.checkFeature((ConfigElement) oldValue, eOtherEnd, pCommandContext);

                        // Clearing the reference means removing the owner from the old target's
                        // many-valued opposite.
                        return new BaseRemoveCommand(pCommandContext, (ConfigElement) oldValue, eOtherEnd, pOwner);
                    }

                    BaseCommandUtils.checkFeature((ConfigElement) pValue, eOtherEnd, pCommandContext);

                    // The wrapper reports pOwner instead of the add command's own affected
                    // objects, so callers see the element they asked to change.
                    Command addCommand = new CommandWrapper(new BaseAddCommand(pCommandContext, (ConfigElement) pValue, eOtherEnd, pOwner))
                    {
                        @Override
                        public Collection<?> getAffectedObjects()
                        {
                            // report the owner as the affected object instead of the objects of the add command
                            return CollectionUtils.singleton(modelManager, pOwner);
                        }
                    };
                    if (oldValue == null)
                    {
                        return addCommand;
                    }

                    // in case of one to many reference
                    BaseCommandUtils.checkFeature((ConfigElement) oldValue, eOtherEnd, pCommandContext);

                    // Removal from the old target must come before the add to the new one.
                    // Otherwise the owner would sit in two opposite lists while the add runs.
                    CompoundCommand compound = new CompoundCommand(CompoundCommand.MERGE_COMMAND_ALL, LABEL, DESCRIPTION);
                    compound.append(new BaseRemoveCommand(pCommandContext, (ConfigElement) oldValue, eOtherEnd, pOwner));
                    compound.append(addCommand);
                    return compound;

                }
                else if (eOtherEnd.isContainment())
                {
                    if (pValue != null)
                    {
                        // value must be an EObject here as the oppositeRole is a containment
                        return new CommandWrapper(new BaseSetCommand(pCommandContext, (ConfigElement) pValue, eOtherEnd, pOwner))
                        {
                            @Override
                            public Collection<?> getAffectedObjects()
                            {
                                return CollectionUtils.singleton(modelManager, pOwner);
                            }

                            @Override
                            public Collection<?> getResult()
                            {
                                return CollectionUtils.singleton(modelManager, pOwner);
                            }
                        };
                    }
                    // else -> if set to null -> handled by the plain set command below
                }
                else if (pValue instanceof EObject && ((EObject) pValue).eGet(eOtherEnd) != null)
                {
                    // new value does already has a container

                    CompoundCommand compound = new CompoundCommand(CompoundCommand.MERGE_COMMAND_ALL)
                    {
                        // Undo is always reported as possible, whatever the two parts report.
                        @Override
                        public boolean canUndo()
                        {
                            return true;
                        }
                    };
                    // The new value's current opposite is cleared first, then the owner's
                    // reference is set.
                    compound.append(new BaseSetCommand(pCommandContext, (ConfigElement) pValue, eOtherEnd, null));
                    compound.append(new BaseSetCommand(pCommandContext, pOwner, eReference, pValue));
                    return compound;
                }
            }
        }

        return new BaseSetCommand(pCommandContext, pOwner, pFeature, pValue);
    }

    private ModelManager    _modelManager = null;
    private ConfigElementStore _ownerID;

    /**
     * 
     * @param pCommandContext
     * @param pOwner
     * @param pFeature
     * @param pValue
     *        pValue can be a {@link com.siemens.fsp.f20.fu20.models.configdata.ConfigElement} or {@link com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID}
     */
    public BaseSetCommand(CommandContext pCommandContext, final ConfigElement pOwner, final EStructuralFeature pFeature, final Object pValue)
    {
        // The owner is handed to SetCommand, but it is kept only as a store and cleared below.
        // Each phase looks it up again.
        super(pCommandContext.getEditingDomain(), pOwner, pFeature, pValue);
        _modelManager = pCommandContext.getModelManager();

        if (pValue instanceof ConfigElement)
        {
            // Only the ID of a ConfigElement value is kept between phases; it is resolved again
            // when needed.
            value = ((ConfigElement) pValue).getID();
        }

        _ownerID = ConfigElementStore.getConfigElementStore(pOwner, _modelManager);
        // The owner is not held between phases. getOwner resolves it again each time.
        owner = null;
    }

    /**
     * @see org.eclipse.emf.edit.command.SetCommand#doExecute()
     */
    @Override
    public void doExecute()
    {
        // Every phase follows the same order: resolve the owner, lock it, resolve the value ID,
        // run super, release the lock, then turn objects back into IDs.
        owner = getOwner();

        // the owner is resolved from its ID and is locked while it is modified
        LockItem ownerLock = BaseCommandUtils.acquireLock((ConfigElement) owner);
        try
        {
            if (value instanceof ConfigElementID)
            {
                value = ConfigElementUtils.getElement((ConfigElementID) value, _modelManager, true);
            }

            // If super.doExecute throws, the lock is still released in the finally block.
            super.doExecute();
        }
        finally
        {
            BaseCommandUtils.releaseLock(ownerLock);
        }

        owner = null;
        if (value instanceof ConfigElement)
        {
            // set it to the ID so the garbage collector removes the non needed Object
            value = ((ConfigElement) value).getID();
        }
    }

    /**
     * The store's collection is returned, so reporting affected objects loads no element.
     */
    @Override
    public Collection<?> doGetAffectedObjects()
    {
        // we just request new ConfigElements by their ID anyway and do not access the returned ConfigElement
        return _ownerID.getConfigElementCollection();
    }

    @Override
    public Collection<?> doGetResult()
    {
        // the super implementation would cause loading of the value -> anti pattern
        return _ownerID.getConfigElementCollection();
    }

    @Override
    public void doRedo()
    {
        owner = getOwner();

        // see doExecute for details
        LockItem ownerLock = BaseCommandUtils.acquireLock((ConfigElement) owner);
        try
        {
            if (value instanceof ConfigElementID)
            {
                value = ConfigElementUtils.getElement((ConfigElementID) value, _modelManager, true);
            }

            super.doRedo();
        }
        finally
        {
            BaseCommandUtils.releaseLock(ownerLock);
        }

        owner = null;
        if (value instanceof ConfigElement)
        {
            // set it to the ID so the garbage collector removes the non needed Object
            value = ((ConfigElement) value).getID();
        }
    }

    @Override
    public void doUndo()
    {
        owner = getOwner();

        // see doExecute for details
        LockItem ownerLock = BaseCommandUtils.acquireLock((ConfigElement) owner);

        try
        {
            // Undo restores oldValue, so here it is oldValue, not value, that is resolved from its ID.
            if (oldValue instanceof ConfigElementID)
            {
                oldValue = ConfigElementUtils.getElement((ConfigElementID) oldValue, _modelManager, true);
            }

            super.doUndo();
        }
        finally
        {
            BaseCommandUtils.releaseLock(ownerLock);
        }

        owner = null;
        if (oldValue instanceof ConfigElement)
        {
            // set it to the ID so the garbage collector removes the non needed Object
            oldValue = ((ConfigElement) oldValue).getID();
        }
    }

    public EObject getOwner()
    {
        // The owner is resolved from the stored ID on every call.
        return _ownerID.getElement(true);
    }

    @Override
    protected boolean prepare()
    {
        owner = getOwner();

        // see doExecute for details
        LockItem ownerLock = BaseCommandUtils.acquireLock((ConfigElement) owner);
        boolean returnValue;
        try
        {
            if (value instanceof ConfigElementID)
            {
                value = ConfigElementUtils.getElement((ConfigElementID) value, _modelManager, true);
            }

            // super.prepare captures oldValue from the resolved owner, which is why it is turned back
            // into an ID below.
            returnValue = super.prepare();
        }
        finally
        {
            BaseCommandUtils.releaseLock(ownerLock);
        }

        owner = null;

        if (value instanceof ConfigElement)
        {
            // set it to the ID so the garbage collector removes the non needed Object
            value = ((ConfigElement) value).getID();
        }

        if (oldValue instanceof ConfigElement)
        {
            // set it to the ID so the garbage collector removes the non needed Object
            oldValue = ((ConfigElement) oldValue).getID();
        }

        return returnValue;
    }
}
