/*
 * Builds unassign commands for a source element and its destinations. Each element-based overload
 * sorts destinations into ordinary and proxy elements inside an ElementHolder. When that holder
 * has content, a utility turns it into a map from element to holder; otherwise an empty map is
 * passed on. All three then delegate to the map overload. That overload creates the use case
 * command with its context and wraps it in a strategy delegation, which it switches to
 * DO_WITH_TEST when any holder carries proxy elements.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.UnassignUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.UnassignUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.UnassignUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.UnassignUseCaseFactoryUtils.ElementHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandExecutionStrategy;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Default implementation for {@link UnassignUseCaseFactory}.
 * 
 */
public class UnassignUseCaseFactoryImpl implements UnassignUseCaseFactory {

    @Override
    public Command createBaseCommand(ConfigElement sourceElement, Collection<ConfigElement> destinationElements, CommandContext commandContext) {
        // Starts as the empty map, so a call with no usable destinations still returns a command,
        // but one with nothing to unassign.
        Map<ConfigElement, ElementHolder> elementsToUnassign = Collections.emptyMap();
        // Non-proxy destinations go into a list built with the context's model manager, while
        // proxies go into a plain linked list.
        Collection<ConfigElement> elements = new LinkedConfigElementList(commandContext.getModelManager());
        Collection<ConfigElement> proxyElements = new LinkedList<ConfigElement>();

        // For example, destinations A (proxy) and B (not proxy) put A into proxyElements and B
        // into elements.
        for (ConfigElement destElement : destinationElements) {
            if (destElement.isProxy()) {
                proxyElements.add(destElement);
            } else {
                elements.add(destElement);
            }
        }

        ElementHolder elementHolder = new ElementHolder();
        // Only non-empty lists are set on the holder, so an empty destination collection leaves
        // the holder empty and skips the map lookup.
        if (!elements.isEmpty()) {
            elementHolder.setElements(elements);
        }
        if (!proxyElements.isEmpty()) {
            elementHolder.setProxyElements(proxyElements);
        }
        if (!elementHolder.isEmpty()) {
            elementsToUnassign = UnassignUseCaseFactoryUtils.getUnassignMap(sourceElement, elementHolder);
        }

        return createBaseCommand(elementsToUnassign, commandContext);
    }

    @Override
    public Command createBaseCommand(ConfigElement sourceElement, CommandContext commandContext) {
        Map<ConfigElement, ElementHolder> elementsToUnassign = Collections.emptyMap();
        ElementHolder elementHolder = new ElementHolder();
        // Both lists are derived from the source element itself, FALSE for ordinary and TRUE for
        // proxy destinations, and both are set without an emptiness check.
        elementHolder.setElements(UnassignUseCaseFactoryUtils.prepareDestinationElements(sourceElement, Boolean.FALSE));
        elementHolder.setProxyElements(UnassignUseCaseFactoryUtils.prepareDestinationElements(sourceElement, Boolean.TRUE));

        if (!elementHolder.isEmpty()) {
            elementsToUnassign = UnassignUseCaseFactoryUtils.getUnassignMap(sourceElement, elementHolder);
        }

        return createBaseCommand(elementsToUnassign, commandContext);
    }

    @Override
    public Command createBaseCommand(ConfigElement sourceElement, ConfigElement destinationElement, CommandContext commandContext) {
        Map<ConfigElement, ElementHolder> elementsToUnassign = Collections.emptyMap();

        ElementHolder elementHolder = new ElementHolder();
        List<ConfigElement> elementList = CommonUseCaseFactoryUtils.getElementsList(destinationElement);
        // Whether the single destination is a proxy decides which slot receives the list, so the
        // holder here fills only one of its two slots.
        if (destinationElement.isProxy()) {
            elementHolder.setProxyElements(elementList);
        } else {
            elementHolder.setElements(elementList);
        }

        if (!elementHolder.isEmpty()) {
            elementsToUnassign = UnassignUseCaseFactoryUtils.getUnassignMap(sourceElement, elementHolder);
        }

        return createBaseCommand(elementsToUnassign, commandContext);
    }

    @Override
    public Command createBaseCommand(Map<ConfigElement, ElementHolder> elementsToUnassign, CommandContext commandContext) {
        final UnassignUseCaseCommand command = new UnassignUseCaseCommand(elementsToUnassign);
        command.setCommandContext(commandContext);

        CommandStrategyDelegation strategy = new CommandStrategyDelegation(command);
        // The first holder with proxy elements switches the strategy and ends the scan. With an
        // empty map the loop body never runs and the wrapper is returned as constructed.
        for (ElementHolder elementHolder : elementsToUnassign.values()) {
            if (!elementHolder.getProxyElements().isEmpty()) {
                strategy.setCommandExecutionStrategy(CommandExecutionStrategy.DO_WITH_TEST);
                break;
            }
        }
        return strategy;
    }
}
