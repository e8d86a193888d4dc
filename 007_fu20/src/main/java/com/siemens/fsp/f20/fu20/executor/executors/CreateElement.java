package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the Executor for the Use Case Create Element.
 * 
 */
public class CreateElement extends CommandExecutor
{
    /** The guard id */
    private static final String CREATE_ELEMENT_GUARD_ID = "CreateElement";

    /**
     * Defaults are one element, the default customer text, the default child group and no station
     * creation. The setters change them only if called before the command is built.
     */
    private int _count = 1;
    private String _customerText = CreateElementUseCaseUtils.DEFAULT_CUSTOMER_TEXT;
    private ChildGroup _childGroup = CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP;
    private boolean _stationCreation = false;
    private LinkedConfigElementList _ownerIDs = null;
    private ConfigElement _template = null;

    /**
     * Creates a new CreateElement Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param owner
     *            , the parent of the to be created elements.
     * @param template
     *            , the type of element which has to be created.
     */
    public CreateElement(final BaseItem item, final ConfigElement owner, final ConfigElement template)
    {
        // A single owner is wrapped into a one-element list.
        this(item, Collections.singletonList(owner), template);
    }

    /**
     * Creates a new CreateElement Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param owners
     *            , the collection of parents of the to be created elements.
     * @param template
     *            , the type of element which has to be created.
     */
    public CreateElement(final BaseItem item, final Collection<ConfigElement> owners, final ConfigElement template)
    {
        super(item);
        _template = template;
        // Owners are stored in a LinkedConfigElementList bound to the model manager of the item's
        // root element.
        _ownerIDs = new LinkedConfigElementList(item.getModelManager(item.getRootElement()));
        _ownerIDs.addAll(owners);
    }

    /**
     * Sets the count of to be created elements.
     * 
     * @param count
     *            , the count of to be created elements.
     */
    public void setCount(final int count)
    {
        _count = count;
    }

    /**
     * Sets the customer text of the to be created elements.
     * 
     * @param customerText
     *            , the customer text of the to be created elements.
     */
    public void setCustomerText(final String customerText)
    {
        _customerText = customerText;
    }

    /**
     * Sets the child group of the to be created elements.
     * 
     * @param childGroup
     *            , the child group of the to be created elements.
     */
    public void setChildGroup(final ChildGroup childGroup)
    {
        _childGroup = childGroup;
    }

    /**
     * Sets the creation of stations.
     * 
     * @param stationCreation
     *            , with which flag the station creation is controlled.
     */
    public void setStationCreation(final boolean stationCreation)
    {
        _stationCreation = stationCreation;
    }

    @Override
    protected Command getBaseCommand() throws CommandException
    {
        // Every setter value is read here, so changes made after the base command is built have no
        // effect on it.
        return AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand(_ownerIDs,
                _template, _childGroup, _stationCreation, _customerText, _count, getLogContainer(), getCommandContext());
    }

    /**
     * Gets the identity of the executor.
     * 
     * @return The identity of the executor.
     */
    @Override
    protected String getDefaultIdentification()
    {
        return CREATE_ELEMENT_GUARD_ID;
    }

    @Override
    protected Command wrapBaseCommand(final Command baseCommand)
    {
        // The base command is wrapped by the filtered create-element command of the core commands
        // factory.
        return AbstractCoreCommandsFactory.getFactory().getFilteredCreateElementCommand(baseCommand, getCommandContext());
    }
}
