package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Factory interface for the drag and drop use case.
 */
public interface DragAndDropUseCaseFactory {

    /**
     * Creates the Command for Drag & Drop Use case with given source element, target element and command context
     * 
     * @param sourceElementList
     *            the source element.
     * @param isCopy
     *            the flag which sign if elements should be copied.
     * @param insertBefore
     *            the flag which sign whether the copied elements should be inserted before target element (if there is such possibility).
     * @param targetElementList
     *            the target element.
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(Collection<ConfigElement> sourceElementList, boolean isCopy, boolean insertBefore,
            Collection<ConfigElement> targetElementList, CommandContext commandContext);

    /**
     * Creates the Command for Drag & Drop Use case with given source element, target element and command context
     * 
     * @param sourceElementList
     *            the source element.
     * @param isCopy
     *            the flag which sign if elements should be copied.
     * @param childGroup
     *            the target parent child group (whether target child).
     * @param insertBefore
     *            the flag which sign whether the copied elements should be inserted before target element (if there is such possibility).
     * @param targetElementList
     *            the target element.
     * @param commandContext
     *            the command context
     * @return the command
     */
    Command createBaseCommand(Collection<ConfigElement> sourceElementList, boolean isCopy, ChildGroup childGroup, boolean insertBefore,
            Collection<ConfigElement> targetElementList, CommandContext commandContext);
}
