package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Definition of a factory for creating more complex commands considered as common use case of the application.
 */
public interface SetFeatureUseCaseFactory {
    /**
     * Create a command for editing a feature of all elements contained in the given collection of elements.
     * <p>Use case name is "SetFeatureUseCase".</p>
     *
     * @param editedElements a collection of element in which the feature will be modified
     * @param feature feature which will be modified
     * @param value new value of the modified feature
     * @param commandContext An {@link CommandContext} object for further informations like operation origin
     * @return A command for editing a feature of all elements contained in the given collection of elements
     */
    Command createBaseCommand(Collection<ConfigElement> editedElements, Feature feature, Object value,
            CommandContext commandContext);

    /**
     * Create a command for editing a feature of a given element.
     * <p>Use case name is "SetFeatureUseCase".</p>
     *
     * @param editedElement element in which the feature will be modified
     * @param feature feature which will be modified
     * @param value new value of the modified feature
     * @param commandContext An {@link CommandContext} object for further informations like operation origin
     * @return A command for editing a feature of the given element
     */
    Command createBaseCommand(ConfigElement editedElement, Feature feature, Object value, CommandContext commandContext);

    /**
     * Create a command for editing a feature of appropriate elements in the given Map.
     * <p>Use case name is "SetFeatureUseCase".</p>
     *
     * @param elementValueMap Map containing elements with their respective new value
     * @param feature feature which will be modified
     * @param commandContext An {@link CommandContext} object for further informations like operation origin
     * @return A command for editing a feature of appropriate elements in the given Map
     */
    Command createBaseCommand(Map<ConfigElement, Object> elementValueMap, Feature feature, CommandContext commandContext);
}
