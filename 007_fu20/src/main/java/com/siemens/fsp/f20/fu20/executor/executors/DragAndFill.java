package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * This class transfers the property of one element type instances to a collection of element type instances.
 * 
 */
public class DragAndFill extends CommandExecutor {

  /**
   * The id will be passed as an argument to the pre and post guards.
   */
  private static final String DRAG_AND_FILL_GUARD_ID = "DragAndFill";

  /**
   * The source element.
   */
  private ConfigElementStore _sourceElement;

  /**
   * The feature denotes the property to drag and fill.
   */
  private Feature _feature;

  /**
   * The target elements.
   */
  private Collection<ConfigElement> _targetElements;

  /**
   * Constructor.
   * 
   * @param item
   *          the LeDES item
   * @param sourceElement
   *          the source element
   * @param feature
   *          the identifier of the feature denoting the property to edit
   * @param targetElements
   *          the target element types
   */
  public DragAndFill(final BaseItem item, final ConfigElement sourceElement, final Feature feature,
      final Collection<ConfigElement> targetElements) {
    super(item);

    ModelManager modelManager = item.getModelManager(item.getRootElement());

    // The source is kept as a store bound to the model manager, not as the raw element. It is
    // turned back into an element only when the command is built.
    _sourceElement = ConfigElementStore.getConfigElementStore(sourceElement, modelManager);
    _feature = feature;

    // The target elements are wrapped through the same root model manager as the source.
    _targetElements = CollectionUtils.wrapConfigElementCollection(modelManager, targetElements);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Command getBaseCommand() throws CommandException {
    // The element is read from the store at command build time, so the command gets the instance
    // that is current then.
    ConfigElement sourceElemenTInstance = _sourceElement.getElement();
    return AbstractCoreUseCaseFactory.getFactory().getDragAndFillUseCaseFactory()
        .createBaseCommand(sourceElemenTInstance, _feature, _targetElements, getCommandContext());
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return DRAG_AND_FILL_GUARD_ID;
  }
}
