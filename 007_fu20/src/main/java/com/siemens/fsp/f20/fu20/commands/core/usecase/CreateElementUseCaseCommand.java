package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.filters.CreateCommandResultFilter;
import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Command which creates a specified number of elements of a given element template as child of a given
 * parent element.
 */
public class CreateElementUseCaseCommand
    extends CommandDelegationDataImpl
{
    /**
     * Used by resolveProxy to report proxies that are dropped instead of being resolved.
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), CreateElementUseCaseCommand.class);

    // optional address provider
    private AddressProvider _addressProvider = null;

    // context for this command
    private CommandContext _commandContext = null;

    // number of elements to be created
    private int _count;

    // optional customer text container
    private String _customerText = null;

    // optional child group
    private ChildGroup _childGroup = null;
    // should the element ids of the created elements be initialized
    private boolean _initializeElementIDs = true;

    // external container for log entries
    private List<LogEntry> _logContainer = null;
    // owner for the new object
    private List<ConfigElement> _owners = null;

    // flag denoting if a station is to be created
    private boolean _stationCreation = false;

    // the template for the element to be created
    private ConfigElement _template = null;

    /**
     * Construct a new command to create as many new elements with given template as children to a given owner
     * 
     * @param owner
     *            The {@link ConfigElement} the new element is created below.
     * @param template
     *            The {@link ConfigElement} this new element is instantiated from.
     * @param count
     *            The {@link int} representing the number of elements to be created.
     * @param logContainer
     *            The {@link List} of created <link>{@link LogEntry}s <b> item must never be null</b>.
     */
    public CreateElementUseCaseCommand(ConfigElement owner, ConfigElement template, int count,
        List<LogEntry> logContainer)
    {
        // Wraps the single owner so both constructors share the same validation in initialize.
        initialize(Collections.singletonList(owner), template, count, logContainer);
    }

    /**
     * Construct a new command to create a list of children of specific element type for the given list of owners.
     * 
     * @param owners
     *            The {@link java.util.List} of {@link ConfigElement}s representing the candidates for the owner of
     *            newly created {@link ConfigElement}s. Upon execution each of them will hold the children specified.
     *            The list must not be empty.
     * @param template
     *            The {@link ConfigElement} to be used to create the {@link ConfigElement}s to be used as children.
     * @param count
     *            The {@link Integer} specifying the number of elements to be created for each owner.
     * @param logContainer
     *            The {@link List} of created <link>{@link LogEntry}s <b> item must never be null</b>.
     */
    public CreateElementUseCaseCommand(List<ConfigElement> owners, ConfigElement template, int count,
        List<LogEntry> logContainer)
    {
        initialize(owners, template, count, logContainer);
    }

    public Command getCommand()
        throws ToolBaseException
    {

        CommandHolder commandHolder = new CommandHolder();

        // Progress is reported only when there are several owners and several elements per owner;
        // one owner with many elements reports no ticks.
        boolean useJobServices = _count > 1 && _owners.size() > 1;
        if (useJobServices)
        {
            // One tick per created element, e.g. 3 owners with count 2 request 6 ticks.
            JobService.wantTicks(_count * _owners.size());
        }

        try
        {
            for (ConfigElement owner : _owners)
            {
                for (int i = 0; i < _count; i++)
                {
                    // log the progress if there is more than one element created

                    if (useJobServices)
                    {
                        JobService.worked(1);
                    }
                    // and add all created elements to the command.
                    Command actualCommand =
                        AbstractCoreCommandsFactory.getFactory().getCreateElementCommand(owner, _template, _childGroup,
                            _addressProvider != null ? _addressProvider.getAddress(_template) : null, _customerText,
                            _stationCreation, _initializeElementIDs, _commandContext);

                    // Executed immediately so the created elements and their missing references
                    // are readable from getResult below.
                    commandHolder.appendAndExecute(actualCommand);

                    // check if we are executing a station creation
                    if (_stationCreation)
                    {
                        // creating the commands to be logged
                        LogEntry logEntry =
                            new LogEntry(
                                LogEntry.CommandType.CREATE_ELEMENT,
                                LogEntry.LoggingType.BOTH_LINK_STATION,
                                CommandsPlugin.getDefault().getResourceString(
                                    CommandsResourceKeys.CREATE_STATION_LOG_MESSAGE.getLocalizationKeyPostfix()));

                        // since the command can't be created from the object itself it is kept in the filter
                        logEntry.setStation(new CreateCommandResultFilter(actualCommand, _commandContext));
                        // The log container is owned by the caller; entries are appended and never
                        // cleared here.
                        _logContainer.add(logEntry);
                    } // if

                    // check for missing proxies
                    boolean resolveProxies = _commandContext.getCommandInformationProvider().isResolveProxies();
                    for (Object createdPairObject : actualCommand.getResult())
                    {
                        CreateElementCommand.CreatePair createdPair = (CreateElementCommand.CreatePair) createdPairObject;

                        for (Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> entry : createdPair
                            .getElement2MissingReferencesToTemplateNodes().entrySet())
                        {
                            ConfigElement sourceElement = entry.getKey();

                            // get out the references to resolve
                            Map<Reference, Set<ConfigElement>> referencesToResolve = entry.getValue();

                            // create the replace commands
                            for (Map.Entry<Reference, Set<ConfigElement>> innerEntry : referencesToResolve.entrySet())
                            {
                                final Reference reference = innerEntry.getKey();
                                // Only primary references have their proxies replaced; others are
                                // left pointing at the template node.
                                if (!reference.isPrimary())
                                {
                                    continue;
                                }

                                for (ConfigElement templateElement : innerEntry.getValue())
                                {
                                    ConfigElement element =
                                        resolveProxy(templateElement, sourceElement, resolveProxies, reference);
                                    // Null means the proxy reference is dropped rather than
                                    // replaced.
                                    if (element != null)
                                    {
                                        commandHolder.appendAndExecute(new ReplaceProxyCommand(sourceElement,
                                            templateElement, element, reference));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (RuntimeException | ToolBaseException e)
        {
            // undo all commands that were executed
            commandHolder.undo();
            // Rethrown after rollback so the caller sees the original exception with nothing left
            // executed.
            throw e;
        }

        // everything is fine return the command.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
            Integer.MAX_VALUE, _commandContext);
    }

    @Override
    public void release()
    {
        // The address provider, counters and flags are kept; only object references held by the
        // command are cleared.
        _owners = null;
        _template = null;
        _childGroup = null;
        _customerText = null;
        _logContainer = null;
        _commandContext = null;
        super.release();
    }

    /**
     * Set the callback for the address. If required this callback will allow overriding a generated address.
     * 
     * @param addressProvider
     *            The {@link AddressProvider} to be set.
     */
    public void setAddressProvider(AddressProvider addressProvider)
    {
        _addressProvider = addressProvider;
    }

    /**
     * Set the command context that will be used to generate the create element command.
     * 
     * @param commandContext
     *            The {@link CommandContext} to be set
     */
    public void setCommandContext(CommandContext commandContext)
    {
        _commandContext = commandContext;
    }

    /**
     * Set a customer text that is added to the element.
     * 
     * @param customerText
     *            The {@link String} to be set.
     */
    public void setCustomerText(String customerText)
    {
        _customerText = customerText;
    }

    /**
     * Set the child group of the new elements to be created.
     * 
     * @param childGroup
     *            The specific {@link ChildGroup} to be set.
     */
    public void setChildGroup(ChildGroup childGroup)
    {
        _childGroup = childGroup;
    }

    /**
     * should the element ids of the created elements be initialized. the default value is true.
     * 
     * @param initializeElementIDs
     */
    public void setInitializeElementIDs(boolean initializeElementIDs)
    {
        _initializeElementIDs = initializeElementIDs;
    }

    /**
     * Set if the command should create a station/panel.
     * 
     * @param stationCreation
     *            The {@link boolean} to be set.
     */
    public void setStationCreation(boolean stationCreation)
    {
        _stationCreation = stationCreation;
    }

    private void initialize(List<ConfigElement> owners, ConfigElement template, int count,
        List<LogEntry> logContainer)
    {
        // Enforces at least one element per owner and a non-empty owner list, which the tick count
        // and loops depend on.
        Assert.isLegal(count >= 1);
        Assert.isNotNull(owners);
        Assert.isTrue(!owners.isEmpty());
        Assert.isNotNull(template);
        Assert.isNotNull(logContainer);

        _owners = owners;
        _template = template;
        _count = count;
        _logContainer = logContainer;
    }

    /**
     * Resolve a proxy if required.
     * 
     * @return The element to be referenced, or null if the proxy reference is to be removed.
     */
    private ConfigElement resolveProxy(ConfigElement templateElement, ConfigElement sourceElement,
        boolean resolveProxies, Reference referenceToResolve)
    {

        if (templateElement.isProxy())
        {
            ConfigElement referencedElement;
            ProxyType proxyType = ProxyUtils.getType(templateElement);
            if (ProxyType.ELEMENT_ID.equals(proxyType))
            {
                Property elementIDProperty = templateElement.getElementType().getProperty("elementId");
                // An ELEMENT_ID proxy cannot be resolved while its type has no elementId property,
                // so it is dropped.
                if (elementIDProperty == null)
                {
                    // ElementIds have not been created, can not resolve yet
                    LOGGER
                        .error(String
                            .format(
                                ".getCommand: ElementId proxy %s is referencing an element without element ID. "
                                    + "Proxy will be removed from element %s!",
                                templateElement.getElementType().getTypeName(), sourceElement.getElementType()
                                    .getTypeName()));
                    return null;
                }
            }
            referencedElement = templateElement;

            // Without resolving, the proxy itself is returned and the reference is replaced with
            // the same proxy element.
            if (resolveProxies)
            {
                ProxyResolver proxyResolver = new ProxyResolver(_commandContext.getRootElement());
                referencedElement = proxyResolver.resolveProxy(templateElement);

                // The resolver may return an unresolved proxy; such a reference is dropped instead
                // of failing the command.
                if (referencedElement.isProxy())
                {
                    // When proxy cannot be resolved, the element can't be assigned and then it is removed from
                    // element
                    // list, although a the command execution is not done, but new elements are already created (and
                    // not
                    // deleted), so we have only warning here.
                    if (LOGGER.isWarnEnabled())
                    {
                        LOGGER.warn(String.format(".getCommand: Proxy %s can't be resolved, removed from element %s!",
                            templateElement.getElementType().getTypeName(), sourceElement.getElementType().getTypeName()));
                    }
                    return null;
                }

                // A resolved element still has to pass the model constraint for this reference, or
                // the reference is dropped.
                if (!_commandContext
                    .getConstraints()
                    .getCoreConstraints()
                    .isAssignAllowedOnModelConstraint(sourceElement, sourceElement, referenceToResolve, null,
                        referencedElement))
                {
                    // Not allowed, the proxy reference is removed
                    if (LOGGER.isErrorEnabled())
                    {
                        LOGGER
                            .error(String
                                .format(
                                    ".getCommand: Proxy %s can't be established, constraints violation, "
                                        + "removed from element %s!",
                                    templateElement.getElementType().getTypeName(), sourceElement.getElementType()
                                        .getTypeName()));
                    }
                    return null;
                }
            }
            // installed referenced or unresolved template in Reference
            return referencedElement;
        }
        // Non-proxy elements are returned as they are, so the reference is replaced with the
        // template node itself.
        return templateElement;
    }

    private final class ReplaceProxyCommand
        extends AbstractCommand
    {
        // source element which referencing to proxy
        private ConfigElement _sourceElement;
        // proxy element to replace
        private ConfigElement _proxyElement;
        // resolved element to set
        private ConfigElement _resolvedElement;

        private EStructuralFeature _feature;

        private ReplaceProxyCommand(ConfigElement sourceElement, ConfigElement proxyElement,
            ConfigElement resolvedElement, Reference reference)
        {
            _sourceElement = sourceElement;
            _proxyElement = proxyElement;
            _resolvedElement = resolvedElement;
            // The feature is looked up by the reference name on the source element's class and
            // used for both execute and undo.
            _feature = sourceElement.eClass().getEStructuralFeature(reference.getName());
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.emf.common.command.AbstractCommand#canExecute()
         */
        @Override
        public boolean canExecute()
        {
            // Always executable; the proxy check already happened before the command was created.
            return true;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.emf.common.command.AbstractCommand#execute()
         */
        @Override
        public void execute()
        {
            EcoreUtil.replace(_sourceElement, _feature, _proxyElement, _resolvedElement);
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.emf.common.command.AbstractCommand#undo()
         */
        @Override
        public void undo()
        {
            // Swaps the two values back, restoring the proxy in the same feature.
            EcoreUtil.replace(_sourceElement, _feature, _resolvedElement, _proxyElement);
        }

        public void redo()
        {
            execute();
        }

    }
}
