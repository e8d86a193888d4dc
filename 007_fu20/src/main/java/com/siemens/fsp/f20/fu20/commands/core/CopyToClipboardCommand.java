/*
 * Copies a non-empty collection of configuration elements into the business clipboard of the
 * command context, together with the context's model manager. prepare does the checking: it throws
 * a CommandException on the first element that is a proxy or that the core constraints do not
 * allow to be copied, and returns false for a null or empty collection. execute then does the
 * copy.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**<p>Copies the given elements to the business clipboard of the command context.
 * </p>
 *
 */
public class CopyToClipboardCommand extends CommandDirectDataImpl
{
  /**
   * Used only for the debug trace written by prepare when there is nothing to copy.
   */
  private static final Log LOGGER = LogFactory.getLog(
      CommandsPlugin.getDefault(),
      CopyToClipboardCommand.class
      );

  private CommandContext _commandContext;
  private Collection<ConfigElement> _elements;

  /**
   * @param elements   the elements for the copy operation.
   * @param commandContext the command context for this command
   */
  public CopyToClipboardCommand(Collection<ConfigElement> elements, CommandContext commandContext)
  {
    super();
    // Fails right away through Eclipse Assert when elements is null or empty or the context is
    // null.
    initialize(elements,commandContext);
  }

  @Override
  public void execute() throws ToolBaseException
  {
    // Does no checking of its own; the proxy and copy-constraint checks are done in prepare.
    getCommandContext().getBusinessClipboard().copy(getElements(),getCommandContext().getModelManager());
  }

  @Override
  public boolean prepare() throws ToolBaseException
  {
    // The collection is kept as passed, not copied, so this check still catches a caller that
    // empties it after construction.
    boolean attributesValid =  getElements()!=null && !getElements().isEmpty();
    if(attributesValid)
    {
      for(ConfigElement elementToCopy: getElements())
      {
        // Checks stop at the first bad element, so one proxy anywhere in the collection rejects
        // the whole copy, even if the elements before it passed.
        if (BaseUtils.checkProxy(elementToCopy))
        {
          throw new CommandException(
              CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
        }
        if(!getCommandContext().getConstraints().getCoreConstraints().isCopyElementAllowed(elementToCopy))
        {
          // The message parameters carry the localized identification of the element under the key
          // "ELEMENT".
          Map<String, Object> properties = new HashMap<String, Object>();
          properties.put(
              "ELEMENT",
              LocalizationUtils.getElementIdentification(
                  elementToCopy, getCommandContext().getBDVResourceManager()));
          throw new CommandException(CommandExceptionResourceKeys.CANNOT_COPY_ELEMENT.getLocalizationKey(),properties);
        }
      }
    }
    else
    {
      // Null or empty input is logged and reported through the false return value instead of an
      // exception.
      LOGGER.debug(new StringBuilder().append(".prepare: elements: >>").append(getElements()).append("<<").toString());
    }
    // For a non-empty collection this is true once every element has passed both checks.
    return attributesValid;
  }

  @Override
  public String toString()
  {
    StringBuilder stringResult = new StringBuilder(super.toString());
    // Appends the collection's own string form, for example " (elements:[a, b])".
    stringResult.append(new StringBuilder(" (elements:").append(getElements()).append(")").toString());
    return stringResult.toString();
  }


/* Getter/Setter  */

  private CommandContext getCommandContext()
  {
    return this._commandContext;
  }

  /**
   * @return Returns the elements to copy.
   */
  private Collection<ConfigElement> getElements()
  {
    return this._elements;
  }
/* Initialization */

  private void initialize(Collection<ConfigElement> elements, CommandContext commandContext)
  {
    Assert.isNotNull(elements);
    Assert.isLegal(!elements.isEmpty());
    Assert.isNotNull(commandContext);

    // Stored by reference, so later changes by the caller are seen by prepare and execute.
    this._elements = elements;
    this._commandContext = commandContext;
  }
}
