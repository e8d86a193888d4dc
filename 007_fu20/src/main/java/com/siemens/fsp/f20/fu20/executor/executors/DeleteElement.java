package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.DeleteElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Delete element command executor - base executor inherits base command executor
 * 
 */
public class DeleteElement extends CommandExecutor {

  private static final String DELETE_ELEMENT_GUARD_ID = "DeleteElement";
  
  /**
   * Deleted config items
   */
  private Collection<ConfigElement> _deletedElements;

  /**
   * Collection of all filtered deleted elements that could be deleted
   */
  private Collection<ConfigElement> _filteredDeletedElements = null;

  /**
   * Commands needed for the delete of one elements/children
   */
  private List<Command> _resultAndAffectedObjectsCommands;

  /**
   * Delete executor
   * 
   * @param item
   *            context of command
   * @param deletedElements
   *            list of deleted elements
   */
  public DeleteElement(BaseItem item, Collection<ConfigElement> deletedElements) {
    super(item);

    /* delete elements use case utils call */
    DeleteElementUseCaseUtils.checkParameters(deletedElements);

    _deletedElements = new LinkedConfigElementList(getCommandContext().getModelManager(), deletedElements);

    setResultAndAffectedObjectsCommands(CommonUseCaseFactoryUtils.getDefaultCommandContainer());
  }
  
  /**
   * Delete executor
   * 
   * @param item
   *            context of command
   * @param deletedElement
   *            deleted element
   */
  public DeleteElement(BaseItem item, ConfigElement deletedElement) {
    this(item, CommonUseCaseFactoryUtils.getElementsCollection(deletedElement));
  }

  @Override
  public Collection<?> getAffectedObjects() {
    Collection<?> result = super.getAffectedObjects();

    if (!result.isEmpty()) {
      Command complete = AbstractCoreCommandsFactory.getFactory().getCompoundCommand(getResultAndAffectedObjectsCommands(),
        getCommandContext());
      result = complete.getAffectedObjects();
    }

    return result;
  }

  @Override
  public Collection<?> getResult() {

    Collection<?> result = super.getResult();

    if (!result.isEmpty()) {

      Command complete = AbstractCoreCommandsFactory.getFactory().getCompoundCommand(getResultAndAffectedObjectsCommands(),
        getCommandContext());
      result = complete.getResult();
    }

    return result;
  }

  @Override
  public void transactionPerform() throws ExecutorException {

    final LinkedConfigElementSet deleteElementsToBeIgnored =
      new LinkedConfigElementSet(getCommandContext().getModelManager());
    // The total count is taken before filtering, so every prompt shows the original selection
    // size.
    final int numberOfDeletedElements = getDeletedElements().size();
    final List<ConfigElement> filteredElements = new LinkedConfigElementList(getCommandContext().getModelManager(),
      getDeletedElements());

    // *** step I - collect all deleted elements, that could be deleted

    /* loop over all deleted elements and ask the user */
    JobService.pauseProgressReporting();
    try {
    for (ConfigElement candidateToDelete : filteredElements) {
      final int result = confirmDelete(numberOfDeletedElements, candidateToDelete);
      /* the element should be deleted */
      if (result == 64) {
        continue;
      }
      /* the element should not be deleted */
      else if (result == 128) {
        deleteElementsToBeIgnored.add(candidateToDelete);
        continue;
      }
      /* this and all remaining elements should be deleted */
      else if (result == 4096) {
        // Breaking here keeps the remaining elements, since nothing was added to the ignore set
        // for them.
        break;
      }
      /* this and all remaining elements should not be deleted */
      else if (result == 16384) {
        // The rest of the list from the current element is ignored, including the current one.
        final int index = filteredElements.indexOf(candidateToDelete);
        deleteElementsToBeIgnored.addAll(filteredElements.subList(index, filteredElements.size()));
        break;
      }
      /* no delete action should be performed at all */
      else if (result == 256) {
        return;
      }
    }
    } finally {
      JobService.resumeProgressReporting();
    }

    /* remove all elements, that should be ignored (if nothing is left, do nothing) */
    filteredElements.removeAll(deleteElementsToBeIgnored);
    // If every element was declined, no command runs and the filtered set stays unset.
    if (filteredElements.isEmpty()) {
      return;
    }
    setFilteredDeletedElements(filteredElements);

    // *** step II - execute delete command

    clearBusinessCommand();
    // Old commands are cleared so that result and affected objects describe only this run.
    getResultAndAffectedObjectsCommands().clear();
    try {
      boolean done = performInternal();
      if (done) {
        // The business clipboard is compacted only after a successful delete.
        getCommandContext().getBusinessClipboard().compact();
      }
    }
    /* runtime exceptions are handed to the core executor utils */
    catch (RuntimeException e) {
      CoreExecutorUtils.processRuntimeException(e);
    } finally {
      releaseCommandContext();
    }
  }

  /**
   * Return collection of deleted elements
   * 
   * @return the deleted elements
   */
  private Collection<ConfigElement> getDeletedElements() {
    return _deletedElements;
  }

  /**
   * Set the list of real elements that could be deleted
   * 
   * @param filteredDeletedElements
   */
  private void setFilteredDeletedElements(Collection<ConfigElement> filteredDeletedElements) {
    _filteredDeletedElements = filteredDeletedElements;
  }

  @Override
  protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData)
    throws ToolBaseException {

    // Check if we are deleting any legacy elements because they are 
    // read-only restricted.
    for (ConfigElement element: getDeletedElements()) {
      // An element with any configGatewayLegacy child blocks the whole delete during
      // authorization, before any prompt is shown.
      if (!element.getChildren("configGatewayLegacy").isEmpty()) {
        throw new ExecutorException(ExecutorExceptionResourceKeys.LEGACY_DELETE_RESTRICTION.getLocalizationKey());
      }
    }

    super.collectAuthorizationData(authorizationData);
  }

  /**
   * Confirmation that delete should be performed
   * 
   * @param numberOfDeletedElements
   *            number of all selected elements for delete
   * @param candidateToDelete
   *            candidate to be deleted
   * @return performed action (yes, no, yes to etc.)
   */
  protected int confirmDelete(int numberOfDeletedElements, ConfigElement candidateToDelete) {
    return CallbackHandlerProvider.getInstance().getCallbackHandler()
      .deleteConfirmation(numberOfDeletedElements, candidateToDelete);
  }

  /**
   * protected method that returns the base command the executor is holding
   * 
   * @return the wrapped base command
   */
  @Override
  protected Command getBaseCommand() throws CommandException {
    return AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
      .createBaseCommand(getFilteredDeletedElements(), getResultAndAffectedObjectsCommands(), getLogContainer(),
        getCommandContext());
  }

  protected String getDefaultIdentification() {
    return DELETE_ELEMENT_GUARD_ID;
  }

  /**
   * Return collection of all filtered deleted elements that could be deleted. When filtering phase was not
   * finished we return all filtered elements (all selected). When we call from combi delete (already selected real
   * elements to be deleted) we return the deleted elements (reals).
   * 
   * @return Collection<ConfigElement> All real deleted elements.
   */
  protected final Collection<ConfigElement> getFilteredDeletedElements() {
    // Before filtering, or when filtering is skipped, this is the full selection.
    Collection<ConfigElement> result = getDeletedElements();
    if (_filteredDeletedElements != null) {
      result = _filteredDeletedElements;
    }
    return result;
  }

  /**
   * Return commands needed for the delete of one elements/children
   * 
   * @return the resultAndAffectedObjectsCommands
   */
  protected List<Command> getResultAndAffectedObjectsCommands() {
    return _resultAndAffectedObjectsCommands;
  }

  /**
   * Set commands needed for the delete of one elements/children
   * 
   * @param resultAndAffectedObjectsCommands
   *            the resultAndAffectedObjectsCommands to set
   */
  protected void setResultAndAffectedObjectsCommands(final List<Command> resultAndAffectedObjectsCommands) {
    this._resultAndAffectedObjectsCommands = resultAndAffectedObjectsCommands;
  }
}
