package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateStationUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the Executor for the Use Case CreatePanel.
 * 
 */
public class CreatePanel extends CommandExecutor
{

    /** The guard id */
    private static final String CREATE_STATION_GUARD_ID = "CreatePanel";

    private int _count = 1;
    private CreateStationUseCaseFactory.CreationMode _creationMode = null;
    private ConfigElement _networkElement = null;
    private ConfigElement _owner = null;
    private Map<ConfigElement, Integer> _stationToRequiredAddress = null;
    private ConfigElement _template = null;
    private Map<ConfigElement, Integer> _templateToRequiredAddress = null;

    /**
     * Creates a new CreatePanel Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param owner
     *            , the parent of the to be created station.
     * @param template
     *            , the type of station which has to be created.
     * @param creationMode
     *            , defines the creation mode.
     * @param networkElement
     *            , the network element in which the to be created station is
     *            located.
     */
    public CreatePanel(final BaseItem item, final ConfigElement owner, final ConfigElement template,
            final CreateStationUseCaseFactory.CreationMode creationMode, final ConfigElement networkElement)
    {
        super(item);
        // Validation runs in the constructor, before any setter. It therefore sees a count of 1
        // and the default address maps.
        CreateStationUseCaseUtils.checkParameters(owner, template, _count, creationMode, networkElement,
                CreateStationUseCaseUtils.DEFAULT_MAP, CreateStationUseCaseUtils.DEFAULT_MAP);

        _owner = owner;
        _template = template;
        _creationMode = creationMode;
        _networkElement = networkElement;
    }

    /**
     * Sets the count of stations that should be created.
     * 
     * @param count
     *            , the count of stations that should be created.
     */
    public void setCount(final int count)
    {
        // This count is not revalidated. It is passed unchanged to the base command.
        _count = count;
    }

    /**
     * Sets the addresses required for the stations created from the templates.
     * 
     * @param templateToRequiredAddress
     *            , the map from template to required address.
     */
    public void setTemplateToRequiredAddress(final Map<ConfigElement, Integer> templateToRequiredAddress)
    {
        _templateToRequiredAddress = templateToRequiredAddress;
    }

    private ConfigElement getNetworkElement()
    {
        return _networkElement;
    }

    /**
     * The map is created lazily once per executor on the command context's model manager. The same
     * instance is given to both the transparent properties and the base command.
     */
    private Map<ConfigElement, Integer> getStationToRequiredAddress()
    {
        if (_stationToRequiredAddress == null)
        {
            _stationToRequiredAddress = new LinkedConfigElemMap(getCommandContext().getModelManager(),
                    Collections.emptyMap(), true, false);
        }

        return _stationToRequiredAddress;
    }

    /**
     * With no map set, an empty map is used, so no template requires a specific address.
     */
    private Map<ConfigElement, Integer> getTemplateToRequiredAddress()
    {
        if (_templateToRequiredAddress == null)
        {
            _templateToRequiredAddress = Collections.emptyMap();
        }

        return _templateToRequiredAddress;
    }

    @Override
    protected TransparentCommandProperties getTransparentCommandProperties()
    {
        TransparentCommandProperties transparentCommandProperties = new TransparentCommandProperties();
        transparentCommandProperties.setElementToRequiredAddress(getStationToRequiredAddress());
        // IP address allocation is always enabled for created panels.
        transparentCommandProperties.setIPAddressAllocation(true);

        return transparentCommandProperties;
    }

    @Override
    protected Command getBaseCommand() throws CommandException
    {
        // The network element and both address maps are read through their getters so the lazy
        // defaults apply.
        return AbstractCoreUseCaseFactory.getFactory().getCreateStationUseCaseFactory().createBaseCommand(_owner, _template, _count,
                _creationMode, getNetworkElement(), getTemplateToRequiredAddress(), getStationToRequiredAddress(), getLogContainer(),
                getCommandContext());
    }

    /**
     * Gets the identity of the executor.
     * 
     * @return The identity of the executor.
     */
    @Override
    protected String getDefaultIdentification()
    {
        return CREATE_STATION_GUARD_ID;
    }

    @Override
    protected Command wrapBaseCommand(final Command baseCommand)
    {
        // The base command is wrapped in the same filtered create-element command used by
        // CreateElement.
        return AbstractCoreCommandsFactory.getFactory().getFilteredCreateElementCommand(baseCommand,
                getCommandContext());
    }
}
