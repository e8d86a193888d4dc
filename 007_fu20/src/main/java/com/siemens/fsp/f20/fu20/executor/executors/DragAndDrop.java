package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.DragAndDropUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * This class implements a drag and drop executor. This is the core interface for a sequence of drag and drop operations
 * according to the use cases specification. The interface provides everything that is necessary to perform the
 * operation.
 * 
 */
public class DragAndDrop extends CommandExecutor {

  /**
   * The id This is passed as an argument to the pre and post guards.
   */
  private static final String DRAG_AND_DROP_GUARD_ID = "DragAndDrop";

  /**
   * The flag indicating whether drag and drop operation is copy mode.
   */
  private boolean _copy;

  /**
   * The flag indicating whether children is present in source.
   */
  private boolean _excludeChildren;

  /**
   * The destination elements.
   */
  private Collection<ConfigElement> _destinationElements = null;

  /**
   * The containment role name for that the source elements stand for.
   */
  private ChildGroup _childGroup = CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP;

  /**
   * The source elements.
   */
  private Collection<ConfigElement> _sourceElements = null;

  /**
   * Creates a drag and drop executor for the given source elements to copy and the target element.
   * 
   * @param item
   *          The LeDES item.
   * @param sourceElements
   *          The element to copy as IConfigElements.
   * @param copy
   *          Whether source elements shall be copied or not.
   * @param excludeChildren
   *          Flag indicating whether all children are copied too source element is not present.
   * @param destinationElements
   *          The target element as IConfigElement.
   */
  public DragAndDrop(final BaseItem item, final Collection<ConfigElement> sourceElements, final boolean copy,
      final boolean excludeChildren, final Collection<ConfigElement> destinationElements) {
    super(item);

    // The parameters are checked before anything is wrapped, so a bad call fails before the model
    // manager is looked up. The check sees the default child group, because the constructor runs
    // before any call to setChildGroup.
    DragAndDropUseCaseUtils.checkParameters(sourceElements, copy, _childGroup, excludeChildren,
        destinationElements);

    ModelManager modelManager = item.getModelManager(item.getRootElement());

    // Source and destination are wrapped through the model manager of the root element. The
    // commands then work on these wrapped collections and not on the caller's collections.
    _sourceElements = CollectionUtils.wrapConfigElementCollection(modelManager, sourceElements);

    _copy = copy;
    _excludeChildren = excludeChildren;

    _destinationElements = CollectionUtils.wrapConfigElementCollection(modelManager, destinationElements);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canPerform() throws ExecutorException {
    boolean result = false;
    Collection<LockItem> sourceLocks = null;
    Collection<LockItem> destinationLocks = null;
    try {
      // The source locks are taken before the destination locks. If source locking throws,
      // destinationLocks stays null and only the locks already taken are released.
      sourceLocks = ExecutorUtils.lockElements(_sourceElements);
      destinationLocks = ExecutorUtils.lockElements(_destinationElements);
      // The base check runs while both sets of elements are locked. The locks are released again
      // before this method returns, so the result is not held by any lock.
      result = super.canPerform();
    } catch (ItemException itemException) {
      // An ItemException from locking or checking is rethrown as an ExecutorException, so callers
      // only deal with the executor exception type.
      throw new ExecutorException(itemException);
    } finally {
      if (sourceLocks != null) {
        ExecutorUtils.releaseLocks(sourceLocks);
      }
      if (destinationLocks != null) {
        ExecutorUtils.releaseLocks(destinationLocks);
      }
    }
    return result;
  }

  /**
   * Sets child group of source elements.
   * 
   * @param childGroup
   *          The role.
   */
  public void setChildGroup(final ChildGroup childGroup) {
    // This has an effect only if it is called before the base command is built. The constructor's
    // parameter check has already run with the default group.
    _childGroup = childGroup;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void transactionPerform() throws ExecutorException {
    Collection<LockItem> sourceLocks = null;
    Collection<LockItem> destinationLocks = null;
    try {
      // Both the source and destination elements stay locked for the whole command run, and the
      // locks are taken in the same order as in canPerform.
      sourceLocks = ExecutorUtils.lockElements(_sourceElements);
      destinationLocks = ExecutorUtils.lockElements(_destinationElements);
      // The source elements are passed to canHandleCollection while they are locked, before the
      // command is executed.
      canHandleCollection(_sourceElements);
      super.transactionPerform();
    } catch (ItemException itemException) {
      throw new ExecutorException(itemException);
    } finally {
      // The command context is released before the locks, and this happens even when the run
      // fails.
      releaseCommandContext();
      if (sourceLocks != null) {
        ExecutorUtils.releaseLocks(sourceLocks);
      }
      if (destinationLocks != null) {
        ExecutorUtils.releaseLocks(destinationLocks);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Command getBaseCommand() throws CommandException {

    // The command is built from the wrapped collections and the current child group on each call.
    return AbstractCoreUseCaseFactory.getFactory().getDragAndDropUseCaseFactory()
        .createBaseCommand(_sourceElements, _copy, _childGroup, _excludeChildren, _destinationElements,
            getCommandContext());
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return DRAG_AND_DROP_GUARD_ID;
  }
}
