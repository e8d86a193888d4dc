package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command to perform the copy from container use case.
 */
public class CopyFromContainer extends CommandExecutor {
    /**
     * Returned by getDefaultIdentification as this executor's guard identifier.
     */
    private static final String COPY_FROM_CONTAINER_GUARD_ID = "CopyFromContainer";
    private ConfigElement _container;
    private ConfigElement _element;

    /**
     * Creates a new {@link CopyFromContainer} instance.
     * 
     * @param container The container that holds the element to copy.
     * @param element The element to copy.
     * @param item The {@link BaseItem} which provides the {@link CommandStack} and the {@link CommandContext}.
     */
    public CopyFromContainer(ConfigElement container, ConfigElement element, BaseItem item) {
        super(item);
        Assert.isNotNull(element);
        Assert.isNotNull(container);
        // The source container must be an ApplicationTemplateElem instance; any other container
        // fails the assertion at construction time.
        Assert.isTrue(container.isInstanceOf("ApplicationTemplateElem"));
        // The item must support application templates, which is checked here before any command is
        // built.
        Assert.isTrue(APTUtils.isAPTSupported(item));
        this._container = container;
        this._element = element;
    }

    /** {@inheritDoc} */
    @Override
    protected Command getBaseCommand() throws CommandException {
        // The command is built on each call through the proxied factory, using the command context
        // of the item given to the constructor.
        return AbstractAPTUseCaseFactory.getFactory().createCopyFromContainerCommand(_container, _element, getCommandContext());
    }

    /** {@inheritDoc} */
    @Override
    protected String getDefaultIdentification() {
        return COPY_FROM_CONTAINER_GUARD_ID;
    }

}
