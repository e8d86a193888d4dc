package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Definition of a factory for creating more complex commands considered as common use case of the application.
 */
public interface ReplaceElementUseCaseFactory {
    /**
     * Create a CompoundCommand which for a given collection of elements already stored in the model replaces all
     * these elements by a given 'template' element and return this CompoundCommand.
     * <p>Use case name is "ReplaceElementUseCase".</p>
     *
     * @param elementsToReplace
     *            a given collection of {@link ConfigElement} objects which should be replaced by the given 'template'
     * @param template
     *            a 'template' {@link ConfigElement} object which should replace the given collection of elements
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return a CompoundCommand which for a given collection of elements removes all these elements and replaces them
     *         by a given 'template' element
     */
    Command createBaseCommand(Collection<ConfigElement> elementsToReplace, ConfigElement template,
            CommandContext commandContext);

    /**
     * Create a CompoundCommand which for a given element already stored in the model replaces this element by a given
     * 'template' element and return this CompoundCommand.
     * <p>Use case name is "ReplaceElementUseCase".</p>
     *
     * @param elementToReplace
     *            a given {@link ConfigElement} object which should be replaced by the given 'template'
     * @param template
     *            a 'template' {@link ConfigElement} object which should replace the given element
     * @param commandContext
     *            An {@link CommandContext} object for further informations like operation origin
     * @return a CompoundCommand which for a given element removes this element and replaces it by a given 'template'
     *         element
     */
    Command createBaseCommand(ConfigElement elementToReplace, ConfigElement template, CommandContext commandContext);
}
