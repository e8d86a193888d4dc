/*
 * Moves a non-empty collection of config elements to the business clipboard held by the command
 * context. prepare checks every element before anything changes: it refuses proxy elements and
 * elements that the core constraints do not allow to be cut, throwing a localized CommandException
 * for the first offender. execute then hands the whole collection and the model manager to the
 * clipboard's move call.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Moves the specified elements to the business clipboard.
 */
public class MoveToClipboardCommand extends CommandDirectDataImpl {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), MoveToClipboardCommand.class);
    private CommandContext _commandContext;
    /**
     * Keeps the caller's collection reference as given; the constructor rejects null or empty.
     */
    private Collection<ConfigElement> _elements;

    /**
     * Creates an instance of this class.
     * 
     * @param elements
     *            the elements to move
     * @param commandContext
     *            the command context
     */
    public MoveToClipboardCommand(final Collection<ConfigElement> elements, final CommandContext commandContext) {
        super();
        initialize(elements, commandContext);
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.api.commands.CommandDirectData#execute()
     */
    @Override
    public void execute() throws ToolBaseException {
        // Performs no checks itself; the proxy and cut-permission checks are all in prepare.
        getCommandContext().getBusinessClipboard().move(getElements(), getCommandContext().getModelManager());
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl#prepare()
     */
    @Override
    public boolean prepare() throws ToolBaseException {
        // False for a null or empty collection; that case is only logged at debug level and no
        // exception is thrown.
        final boolean prepared = (getElements() != null) && !getElements().isEmpty();
        if (prepared) {
            for (final ConfigElement element : getElements()) {
                // The first proxy element aborts preparation with PROXY_ELEMENT_FOUND, which has
                // no properties, so elements after it are not checked.
                if (BaseUtils.checkProxy(element)) {
                    throw new CommandException(CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
                }
                // The cut constraint is checked per element, and the refused element's localized
                // identification is put under "ELEMENT".
                if (!getCommandContext().getConstraints().getCoreConstraints().isCutElementAllowed(element)) {
                    final Map<String, Object> properties =
                            new HashMap<String, Object>();
                    properties.put("ELEMENT",
                            LocalizationUtils.getElementIdentification(element, getCommandContext().getBDVResourceManager()));
                    throw new CommandException(CommandExceptionResourceKeys.CANNOT_MOVE_ELEMENT.getLocalizationKey(), properties);
                }
            }
        } else {
            LOGGER.debug(new StringBuilder(".prepare: elements: >>").append(getElements()).append("<<").toString());
        }
        return prepared;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl#toString()
     */
    @Override
    public String toString() {
        final StringBuilder stringResult =
                new StringBuilder(super.toString());
        // Appends the collection after the superclass text, e.g. "<super> (elements:[a, b])".
        stringResult.append(new StringBuilder(" (elements:").append(getElements()).append(")").toString());
        return stringResult.toString();
    }

    /**
     * Gets the value of the commandContext property.
     * 
     * @return the commandContext
     */
    private CommandContext getCommandContext() {
        return _commandContext;
    }

    /**
     * Gets the value of the elements property.
     * 
     * @return the elements
     */
    private Collection<ConfigElement> getElements() {
        return _elements;
    }

    /**
     * Initializes the command with the given parameters.
     * 
     * @param elements
     *            the elements to move
     * @param commandContext
     *            the command context
     */
    private void initialize(final Collection<ConfigElement> elements, final CommandContext commandContext) {
        // Construction fails on a null or empty collection or a null context, so prepare's false
        // branch can only follow a later change to the collection.
        Assert.isNotNull(elements);
        Assert.isLegal(!elements.isEmpty());
        Assert.isNotNull(commandContext);
        _elements = elements;
        _commandContext = commandContext;
    }

}
