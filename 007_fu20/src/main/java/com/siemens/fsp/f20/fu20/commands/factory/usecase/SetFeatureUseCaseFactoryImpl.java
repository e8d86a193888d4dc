/*
 * Builds the commands that set one feature on one or more elements. The collection and
 * single-element overloads first turn their input into an element-to-value map with
 * SetFeatureUseCaseUtils, then delegate to the map overload. The map overload builds the
 * SetFeatureUseCaseCommand and wraps it in a CommandStrategyDelegation. The map overload alone
 * also lets each element receive a different value.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.core.usecase.SetFeatureUseCaseCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFeatureUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFeatureUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation for: {@link SetFeatureUseCaseFactory}.
 * 
 *
 */
public class SetFeatureUseCaseFactoryImpl implements SetFeatureUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFeatureUseCaseFactory#
   * createBaseCommand(java.util.Collection, com.siemens.fsp.f20.fu20.models.configmetadata.Feature,
   * java.lang.Object, com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Collection<ConfigElement> editedElements, Feature feature, Object value,
      CommandContext commandContext) {

    // Every edited element is paired with the same value object in the map. For example, elements
    // A and B with value 5 become a map of A to 5 and B to 5.
    Map<ConfigElement, Object> targetElementsMap = SetFeatureUseCaseUtils.getElementValueMap(editedElements, value);
    return createBaseCommand(targetElementsMap, feature, commandContext);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFeatureUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configmetadata.Feature, java.lang.Object,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement editedElement, Feature feature, Object value,
      CommandContext commandContext) {

    // The single element gets a map of its own with one entry pairing it with the value. It then
    // follows the same path as the collection case.
    Map<ConfigElement, Object> targetElementsMap = SetFeatureUseCaseUtils.getElementValueMap(editedElement, value);
    return createBaseCommand(targetElementsMap, feature, commandContext);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFeatureUseCaseFactory#
   * createBaseCommand(java.util.Map, com.siemens.fsp.f20.fu20.models.configmetadata.Feature,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(Map<ConfigElement, Object> editedElementsToValue, Feature feature,
      CommandContext commandContext) {

    // The map, the feature and the context all go into the constructor. No setters are needed
    // before wrapping.
    SetFeatureUseCaseCommand result = new SetFeatureUseCaseCommand(editedElementsToValue, feature, commandContext);

    // Callers see only the delegation. The map passed in is handed to the command as it is.
    return new CommandStrategyDelegation(result);
  }

}
