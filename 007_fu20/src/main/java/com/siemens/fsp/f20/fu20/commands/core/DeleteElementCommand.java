/*
 * Builds and runs the deletion of a configuration element in one of two modes, fixed at
 * construction. With a feature and a value, the value is removed from, or set in, that feature of
 * the element, and the explicit-delete constraint is checked only when the feature is a child
 * group. With neither, the element itself is checked and removed, and its parent is kept for
 * getAffectedObjects. getCommand runs the prepared command through a CommandHolder, undoes it if
 * it fails, and wraps the commands it ran in a compound command from the core factory. Elements
 * are kept as ConfigElementStore handles and loaded again when getCommand runs.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Delete an Element from DataModel.
 *
 */
public class DeleteElementCommand extends CommandDelegationDataImpl
{
  private CommandContext             _commandContext;
  private ConfigElementStore _elementID;
  private Feature              _feature;
  /**
   * Set only in the element-removal branch of getCommand, so it stays null in feature mode and
   * before getCommand runs.
   */
  private ConfigElementStore _parentOfDeletedElementID=null;
  /**
   * Defaults to true; when it is false, checkForDelete never asks the constraints.
   */
  private boolean             _useExplicitDeleteConstraintCheck=true;
  /**
   * Null exactly when _feature is null, which initialize makes sure of.
   */
  private ConfigElementStore _valueID;

/* Constructor */

  /**
   * @param element    the element to be deleted
   * @param feature    the feature causing the deletion
   * @param value      the value whose deletion cause the deletion
   * @param commandContext the command context for this command
   */
  public DeleteElementCommand(ConfigElement element, Feature feature, ConfigElement value,CommandContext commandContext)
  {
    super();
    initialize(element,feature,value,commandContext);
  }

  @Override
  public Collection<?> getAffectedObjects(Collection<?> commandAffectedObjects)
  {
    // For example, removing an element whose parent is P reports P's collection; feature mode, a
    // root element, or a call before getCommand gives an empty list.
    return  (this._parentOfDeletedElementID!=null)
                          ? this._parentOfDeletedElementID.getConfigElementCollection()
                          : Collections.emptyList();
  }

  @Override
  public Command getCommand() throws ToolBaseException
  {
    // Both branches below replace this default.
    Command preparedCommand=NULL_COMMAND;
    // Loading is forced, because the element may have to be fetched again through its store.
    ConfigElement element=this._elementID.getElement(true);

    if((this._feature!=null)&&(this._valueID!=null))
    {
      ConfigElement value=this._valueID.getElement(true);
      if(this._feature instanceof ChildGroup)
      {
        // The constraint is checked on the value being removed, not on the element that owns the
        // feature; features that are not child groups skip the check.
        checkForDelete(value);
      }
      preparedCommand=DomainService.getRemoveOrSetCommand(element, this._feature, value,getCommandContext());
    }
    else
    {
      checkForDelete(element);
      ConfigElement parentOfDeletedElement=element.getParent();
      // The parent is taken before the removal runs below; an element without a parent leaves the
      // affected objects empty.
      this._parentOfDeletedElementID=(parentOfDeletedElement==null)
                                 ? null
                                 : ConfigElementStore.getConfigElementStore(parentOfDeletedElement, this._commandContext.getModelManager());
      preparedCommand=DomainService.getRemoveCommand(element,
                                                     this._commandContext);
    }
    CommandHolder commandHolder=new CommandHolder();

    Exception exceptionContext=null;

    try
    {
      // The command runs here and now, so getCommand changes the model itself and does not just
      // build a command.
      commandHolder.appendAndExecute(preparedCommand);
    }
    catch(ToolBaseException toolBaseException)
    {
      exceptionContext = toolBaseException;
      throw toolBaseException;
    }
    catch(RuntimeException runtimeException)
    {
      exceptionContext = runtimeException;
      throw runtimeException;
    }
    finally
    {
      // Commands that already ran are undone only on failure, and the exception is still thrown to
      // the caller.
      if (exceptionContext != null)
      {
        commandHolder.undo();
      }
    }
    // Returns a compound of the commands the holder ran.
    return  AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),getCommandContext());
  }

  @Override
  public Collection<?> getResult(Collection<?> commandResult)
  {
    // Feature mode gives no result; element removal passes on the result of the executed command.
    return  (this._feature!=null) && (this._valueID!=null)
                      ? Collections.emptyList()
                      : commandResult;
  }

  /**
   * @param useExplicitDeleteConstraintCheck defines whether the explicit delete constraint should be considered
   */
  public void setUseExplicitDeleteConstraintCheck(boolean useExplicitDeleteConstraintCheck)
  {
    this._useExplicitDeleteConstraintCheck = useExplicitDeleteConstraintCheck;
  }

  @Override
  public String toString()
  {
    StringBuilder stringResult = new StringBuilder(super.toString());
    String featureString=(this._feature!=null)
                          ? this._feature.toString()
                          : "";
    String valueString=(this._valueID!=null)
                        ? this._valueID.toString()
                        : "";
    stringResult.append(String.format(" (elementID:%s)",this._elementID));
    stringResult.append(String.format(" (feature:%s)",featureString));
    stringResult.append(String.format(" (value:%s)",valueString));
    return stringResult.toString();
  }

/* Getter/Setter  */

  private CommandContext getCommandContext()
  {
    return this._commandContext;
  }

  /**
   * @param deletedElement the element that should be checked for to be deleted
   * @throws CommandException throws a command exception when the element is not allowed to be deleted
   */
  private void checkForDelete(ConfigElement deletedElement) throws CommandException
  {
    // Short-circuit evaluation means that when the flag is off the constraints are never asked.
    if (isUseExplicitDeleteConstraintCheck() && !getCommandContext().getConstraints().getCoreConstraints().isExplicitDeleteElementAllowed(deletedElement))
    {
      Map<String, Object> properties = new HashMap<String, Object>();
      properties.put(
          "ELEMENT",
          LocalizationUtils.getElementIdentification(
              deletedElement, getCommandContext().getBDVResourceManager()));
      // The message gets the localized identification of the element under the key "ELEMENT".
      throw new CommandException(CommandExceptionResourceKeys.CANNOT_DELETE_ELEMENT.getLocalizationKey(),properties);
    }
  }
/* Initialization */

  /**
   *
   * @param element    the element to be deleted
   * @param feature    the feature causing the deletion
   * @param value      the value whose deletion cause the deletion
   * @param commandContext the command context for this command
   */
  private void initialize(ConfigElement element, Feature feature, ConfigElement value, CommandContext commandContext)
  {
    Assert.isNotNull(element);
    // Feature and value must be given together or both left out; one without the other fails here.
    Assert.isLegal((feature!=null && value!=null) || (feature==null && value==null));
    Assert.isNotNull(commandContext);

    this._elementID=ConfigElementStore.getConfigElementStore(element, commandContext.getModelManager());
    this._feature=feature;
    // The value is stored as a handle like the element, so getCommand can load it again.
    this._valueID=(value==null)
           ? null
           : ConfigElementStore.getConfigElementStore(value, commandContext.getModelManager());
    this._commandContext=commandContext;
  }

  /**
   * @return Returns the useExplicitDeleteConstraintCheck.
   */
  private boolean isUseExplicitDeleteConstraintCheck()
  {
    return this._useExplicitDeleteConstraintCheck;
  }
}
