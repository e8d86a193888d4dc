package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * The executor for copying content to a container.
 */
public class CopyToContainer extends CommandExecutor {

    /**
     * Returned by getDefaultIdentification as this executor's guard identifier.
     */
    private static final String COPY_TO_CONTAINER_GUARD_ID = "CopyToContainer";

    private ConfigElement _container;
    private Set<ConfigElement> _elements;

    /**
     * Creates a new {@link CopyToContainer} instance.
     * 
     * @param container The target container for the content.
     * @param elements The elements to be copied to the container.
     * @param item The {@link BaseItem} which provides the {@link CommandStack} and the {@link CommandContext}.
     */
    public CopyToContainer(ConfigElement container, Set<ConfigElement> elements, BaseItem item) {
        super(item);
        // Only null is rejected. An empty set passes and reaches the copy command unchanged.
        Assert.isNotNull(elements);
        Assert.isNotNull(container);
        // The target must be an ApplicationTemplateElem container.
        Assert.isTrue(container.isInstanceOf("ApplicationTemplateElem"));
        Assert.isTrue(APTUtils.isAPTSupported(item));
        this._container = container;
        this._elements = elements;
    }

    /** {@inheritDoc} */
    @Override
    protected Command getBaseCommand() throws CommandException {
        return AbstractAPTUseCaseFactory.getFactory().createCopyToContainerCommand(_container, _elements, getCommandContext());
    }

    /** {@inheritDoc} */
    @Override
    protected String getDefaultIdentification() {
        return COPY_TO_CONTAINER_GUARD_ID;
    }

    /** {@inheritDoc} */
    @Override
    protected TransparentCommandProperties getTransparentCommandProperties() {
        // Starts from the inherited properties and changes only address allocation, so all other
        // defaults stay in effect.
        TransparentCommandProperties result = super.getTransparentCommandProperties();
        /*
         * We don't want to allocate addresses in this case.
         * */
        result.setAddressAllocation(false);
        return result;
    }
}
