/*
 * Implements drag-and-fill. It reads one feature's value from a source element and hands that
 * value, together with the target elements, to the set-feature use-case factory. No command class
 * of its own is built here.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndFillUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of {@link DragAndFillUseCaseFactory}.
 * 
 *
 */
public class DragAndFillUseCaseFactoryImpl implements DragAndFillUseCaseFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndFillUseCaseFactory#
   * createBaseCommand(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
   * com.siemens.fsp.f20.fu20.models.configmetadata.Feature, java.util.Collection,
   * com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext)
   */
  @Override
  public Command createBaseCommand(ConfigElement sourceElement, Feature feature,
      Collection<ConfigElement> targetElements, CommandContext commandContext) {
    // The value is looked up by the feature's name and read when the command is created, not when
    // it runs. A later change to the source element is not picked up by this command.
    Object sourceValue = sourceElement.get(feature.getName());

    // The same value object is passed for every target element. The result is whatever the
    // set-feature factory from AbstractCoreUseCaseFactory returns.
    return AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory()
        .createBaseCommand(targetElements, feature, sourceValue, commandContext);

  }

}
