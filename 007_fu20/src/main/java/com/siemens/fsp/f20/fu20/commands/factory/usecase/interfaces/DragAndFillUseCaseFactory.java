package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the drag and fill use case, which copies the values of one element to many other elements.
 */
public interface DragAndFillUseCaseFactory {

    /**
     * Creates the Command for Drag And Fill Use case with given source element, target element and command context
     * 
     * @param sourceElement
     *            the source element
     * @param feature
     *            the feature
     * @param targetElements
     *            the target element
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(ConfigElement sourceElement, Feature feature, Collection<ConfigElement> targetElements,
            CommandContext commandContext);
}
