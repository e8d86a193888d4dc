package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Create one Element in the Configuration Data. The algorithm uses the explicitly set child group
 * of the owner.
 * If no child group is set, the child group of the owner matching the type of the created
 * element is used.
 *
 */
public class CreateElementCommand extends CommandDelegationDataImpl
{
  /**
   * Helper Class to hold all the Objects that are necessary in order to "undo" the
   * CreateElementCommand.
   *
   */
  public static class CreatePair
  {
    private Map<ConfigElement,Map<Reference,Set<ConfigElement>>>
      _element2MissingReferencesToTemplateNodes;
    private ConfigElementStore _elementStore;
    private Map<ConfigElement, ConfigElement>                       _template2ElementMap;

    /**
     * @param element   the element for that this create pair should be created.
     * @param template2ElementMap generated elements relationships.<br>
     *                            The assignment is defined as following:
     *                              <ul><li> Key: instance in Template
     *                                <li> Value: new created Instance in DataModel
     *                                </ul>
     * @param element2MissingReferencesToTemplateNodes generated elements relationships to its corresponding templates.<br>
     *                            This information is necessary to restore a Template that is only
     *                            a proxy. It contains all the references pointing to this Proxy.
     * @param modelManager       the model manager for this operation
     */
    public CreatePair(ConfigElement element,
                      Map<ConfigElement,ConfigElement> template2ElementMap,
                      Map<ConfigElement,Map<Reference,Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
                      ModelManager modelManager)
    {
      super();
      Assert.isNotNull(element);
      Assert.isNotNull(template2ElementMap);
      // An empty map is rejected, so a create pair always records at least one template-to-element
      // mapping.
      Assert.isLegal(!template2ElementMap.isEmpty());
      Assert.isNotNull(element2MissingReferencesToTemplateNodes);
      Assert.isNotNull(modelManager);

      // The element is kept through a store, not as a direct reference, so it can be loaded again
      // later by getElement.
      this._elementStore = ConfigElementStore.getConfigElementStore(element, modelManager);
      this._template2ElementMap = template2ElementMap;
      this._element2MissingReferencesToTemplateNodes=element2MissingReferencesToTemplateNodes;
    }

    /**
     * @return a config element collection.
     */
    public Collection<ConfigElement> getConfigElementCollection()
    {
      return this._elementStore.getConfigElementCollection();
    }

    /**
     * Force loading of the ConfigElement.
     *
     * @return the ConfigElement
     */
    public ConfigElement getElement()
    {
      return getElement(true);
    }

    /**
     * Get the ConfigElement if possible.
     *
     * @param forceLoading specify if <code>true</code> the ConfigElement will be loaded either
     *                     loaded or set to null if not available
     * @return the ConfigElement or <code>null</code> if loading was not possible and
     *         <code>forceLoading</code> was set to <code>false</code>
     */
    public ConfigElement getElement(boolean forceLoading)
    {
      return this._elementStore.getElement(forceLoading);
    }

    /**
     * @return generated elements relationships to its corresponding templates.<br>
     *                            This information is necessary to restore a Template that is only
     *                            a proxy. It contains all the references pointing to this Proxy.
     */
    public Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getElement2MissingReferencesToTemplateNodes()
    {
      return this._element2MissingReferencesToTemplateNodes;
    }

    /**
     * @return generated elements relationships.<br>
     *         The assignment is defined as following:
     *         <ul><li> Key: instance in Template
     *           <li> Value: new created Instance in DataModel
     *         </ul>
     */
    public Map<ConfigElement, ConfigElement> getTemplate2ElementMap()
    {
      return this._template2ElementMap;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
      StringBuilder stringResult = new StringBuilder(super.toString());
      stringResult.append(String.format(" (elementStore:%s)",this._elementStore));
      stringResult.append(String.format(" (template2ElementMap:%s)",getTemplate2ElementMap().toString()));
      stringResult.append(String.format(" (element2MissingReferencesToTemplateNodes:%s)",getElement2MissingReferencesToTemplateNodes().toString()));
      return stringResult.toString();
    }
  }

  private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(),CreateElementCommand.class);

  private Integer _address;
  private CommandContext                                          _commandContext;
  private CreateElementCommand.CreatePair _createPair;
  private String _customerText;
  private ChildGroup _childGroup;
  private boolean _initializeElementIDs;
  private ConfigElementStore _ownerID;
  private boolean _panelCreation;
  private ConfigElement _template;

/* Constructor */

  /**
   * @param owner      the owner for the create operation
   * @param template   the template used for the create operation
   * @param commandContext the command context for this command
   */
  public CreateElementCommand(ConfigElement owner, ConfigElement template, CommandContext commandContext)
  {
    this._address = null;
    this._createPair = null;
    this._customerText = null;
    this._childGroup = null;
    this._initializeElementIDs = true;
    this._panelCreation = false;
    initialize(owner,template,commandContext);
  }

  @Override
  public Collection<?> getAffectedObjects(Collection<?> commandAffectedObjects)
  {
    return this._ownerID.getConfigElementCollection();
  }

  @Override
  public Command getCommand() throws ToolBaseException
  {
    CommandHolder commandHolder=new CommandHolder();
    // createElement returns a new element only on its first call; on any later call it returns
    // null, and the lines below would then fail on a null element, so getCommand may only run once
    // per instance.
    ConfigElement createdElement=createElement();
    // createElement sets the create pair as a side effect, and getResult returns that pair
    // afterwards.
    Assert.isNotNull(this._createPair);
    ConfigElement owner=this._ownerID.getElement();

    Exception exceptionContext=null;

    try
    {
      // The capacity check uses the child group chosen here, so an explicit child group overrides
      // the one derived from the created element's type.
      if(isElementCreationAllowed(owner,createdElement))
      {
        // An explicit child group is looked up again by name on the owner's type, so the group
        // that gets used belongs to that owner's metadata.
        ChildGroup createChildGroup= (this._childGroup!=null)
                                  ? owner.getElementType().getChildGroup(this._childGroup.getName())
                                  : owner.getElementType().getChildGroupForChildType(createdElement.getElementType());
        // IDs are assigned before the add command runs, so the element already has its IDs when it
        // is attached to the owner.
        if(this._initializeElementIDs)
        {
          getCommandContext().getToolElementIDAllocator().setElementIDs(owner,
                                                              createChildGroup,
                                                              createdElement,
                                                              this._address,
                                                              getCommandContext().getModelManager());
        }
        Command actualCommand=DomainService.getAddOrSetCommand(owner, createChildGroup,createdElement, getCommandContext());
        // The command runs now and is also recorded, so the finally block can undo it if a later
        // step fails.
        commandHolder.appendAndExecute(actualCommand);
      }
      else
      {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(
            "PARENT_ELEMENT",
            LocalizationUtils.getElementIdentification(
                owner, getCommandContext().getBDVResourceManager()));
        properties.put(
            "TEMPLATE",
            LocalizationUtils.getElementTypeName(this._template, getCommandContext().getBDVResourceManager()));
        throw new CommandException(
            CommandExceptionResourceKeys.ELEMENT_CREATION_NOT_ALLOWED.getLocalizationKey(),
            properties);
      }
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
      if (exceptionContext != null)
      {
        LOGGER.error(
            new StringBuilder().append(".getCommand: Cannot create element. owner: >>").append(
                owner).append("<< childGroup: >>").append(this._childGroup).append("<< template: >>").append(
                this._template).append("<<").toString(),
            exceptionContext);
        // On failure every command already executed is rolled back, so a failed create leaves the
        // owner unchanged.
        commandHolder.undo();
      }
    }
    // On success the executed commands are returned together as one compound command, so they can
    // be undone as a unit.
    return  AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),getCommandContext());
  }

  @Override
  public Collection<?> getResult(Collection<?> commandResult)
  {
    // Holds null until getCommand has run.
    return Collections.singleton(this._createPair);
  }

  /**
   *
   * @param address the desired address when creating the element
   */
  public void setAddress(Integer address)
  {
    this._address = address;
  }

  /**
   *
   * @param customerText the desired text defined by the customer when creating the element
   */
  public void setCustomerText(String customerText)
  {
    this._customerText = customerText;
  }

  /**
   * Explicit set the child group.
   *
   * @param childGroup the ChildGroup
   */
  public void setChildGroup(ChildGroup childGroup)
  {
    this._childGroup = childGroup;
  }

  /**
   * Enable the automatic initialization of ElementIDs.  Default: Enabled
   *
   * @param initializeElementIDs (de)Activates the initialization of ElementIDs
   */
  public void setInitializeElementIDs(boolean initializeElementIDs)
  {
    this._initializeElementIDs = initializeElementIDs;
  }

  /**
   *
   * @param panelCreation defines whether a panel element is created
   */
  public void setPanelCreation(boolean panelCreation)
  {
    this._panelCreation = panelCreation;
  }

  @Override
  public String toString()
  {
    String getChildGroup=(this._childGroup != null)
                          ? this._childGroup.toString()
                          : "NULL";
    StringBuilder stringResult = new StringBuilder(super.toString());
    stringResult.append(String.format(" (ownerID:%s)", this._ownerID));
    stringResult.append(String.format(" (template:%s)", this._template));
    stringResult.append(String.format(" (childGroup:%s)", getChildGroup));
    stringResult.append(String.format(" (customerText:%s)", this._customerText));
    stringResult.append(String.format(" (panelCreation:%b)", this._panelCreation));
    stringResult.append(String.format(" (address:%s)", this._address));
    stringResult.append(String.format(" (initializeElementIDs:%b)", this._initializeElementIDs));
    return stringResult.toString();
  }

/* Getter/Setter  */

  /**
   * Uses the template to create the DataModel that will be used for anything like append or undo.
   * Only the first call creates the DataModel; later calls return <code>null</code>.
   *
   * @return a DataModel as a copy of the template, or <code>null</code> if it was already created.
   */
  private ConfigElement createElement()
  {
    if (this._createPair == null)
    {
      Map<ConfigElement,ConfigElement> template2ElementMap=new HashMap<ConfigElement,ConfigElement>();
      ConfigElement createdElement=null;
      Map<ConfigElement,Map<Reference,Set<ConfigElement>>> element2MissingReferencesToTemplateNodes=
                              new HashMap<ConfigElement,Map<Reference,Set<ConfigElement>>>();
      createdElement=getCommandContext().getConfigurationTemplates().instantiateTemplate(this._template,
                                                                               template2ElementMap,
                                                                               element2MissingReferencesToTemplateNodes,
                                                                               null);

      // Only panels get a last-changed timestamp, taken in milliseconds from the current calendar
      // instance.
      if(this._panelCreation)
      {
        // Give panel a time stamp.
        long lastTimeChanged = CommonUtils.getCalendarInstance().getTimeInMillis();
        ModelOnlineConverter.setLastTimeChangedUTC(createdElement, lastTimeChanged);
      }

      Property customerTextProperty = createdElement.getElementType().getProperty(
          "customerText");
      // Customer text and address are set only if a value was given and the element type defines
      // that property; otherwise they are skipped without any error.
      if(this._customerText != null && customerTextProperty != null)
      {
        createdElement.set(customerTextProperty.getName(),_customerText);
      }

      Property addressProperty = createdElement.getElementType().getProperty("address");
      if(this._address != null && addressProperty != null)
      {
        createdElement.set(addressProperty.getName(),_address);
      }
      // The plain maps are wrapped in LinkedConfigElemMap instances built on the model manager
      // before they are stored in the create pair.
      Map<ConfigElement,ConfigElement> persistentTemplate2ElementMap=new LinkedConfigElemMap(this._commandContext.getModelManager(),template2ElementMap,false, true);
      Map<ConfigElement,Map<Reference,Set<ConfigElement>>> persistentElement2MissingReferencesToTemplateNodes=
              new LinkedConfigElemMap(this._commandContext.getModelManager(),element2MissingReferencesToTemplateNodes,true, false);
      this._createPair=new CreateElementCommand.CreatePair(createdElement,
                                                              persistentTemplate2ElementMap,
                                                              persistentElement2MissingReferencesToTemplateNodes,
                                                              this._commandContext.getModelManager());
      return  createdElement;
    }
    // A second call gets null here, not the element created by the first call.
    return null;

  }

  private CommandContext getCommandContext()
  {
    return this._commandContext;
  }

/* Initialization */

  /**
   *
   * @param owner      the owner for the create operation
   * @param template   the template used for the create operation
   * @param commandContext the command context for this command
   */
  private void initialize(ConfigElement owner, ConfigElement template, CommandContext commandContext)
  {
    Assert.isNotNull(commandContext);
    // The owner is kept through a store, and getCommand loads it from there again.
    this._ownerID=ConfigElementStore.getConfigElementStore(owner, commandContext.getModelManager());
    this._template=template;
    this._commandContext=commandContext;
    this._createPair=null;
  }

  /**
   *
   * @param owner the object to be checked
   * @param createdElement the created element it needs a minimum interface
   */
  private boolean isElementCreationAllowed(ConfigElement owner, ConfigElement createdElement)
  {
    boolean createAllowed=false;

    ChildGroup childGroupToCheck=(this._childGroup!=null)
                                 ? this._childGroup
                                 :   owner.getElementType().getChildGroupForChildType(createdElement.getElementType());
    // If no child group fits the created type, creation is refused.
    if(childGroupToCheck!=null)
    {
      int actualElementSize=0;
      // A single-valued child group counts as one child when set and zero when null; a
      // multi-valued one counts its collection size.
      Object childGroupElement=owner.get(childGroupToCheck.getName());
      if(childGroupElement!=null)
      {
        actualElementSize=1;
        if(childGroupElement instanceof Collection)
        {
          actualElementSize=((Collection<?>)childGroupElement).size();
        }
      }
      // An upper bound of -1 means unlimited. Example: with upper bound 3 and 3 existing children,
      // creation is refused; with 2 it is allowed.
      if((actualElementSize<childGroupToCheck.getUpperBound())
        || (childGroupToCheck.getUpperBound()==-1))
      {
        createAllowed=true;
      }
    }
    return createAllowed;
  }
}
