package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract base declaring four configuration features, three booleans and the int threshold,
 * appended after CauseIncidentElem's inherited features.
 */
public abstract class CauseIncidentEvacUniBaseElem extends CauseIncidentElem
{
  private static final int INT_PROPERTIES_COUNT = 4;
  /**
   * Slot 3 in the int array, so ancestors may use int slots 0 to 2; INT_PROPERTIES_COUNT of 4 just
   * covers it.
   */
  protected static final int INT_threshold = 3;
  
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  
  /**
   * Boolean slots 0 to 2 must stay below BOOLEAN_PROPERTIES_COUNT of 3.
   */
  protected static final int BOOLEAN_activeWhileSourceOffline = 0;
  
  protected static final int BOOLEAN_stopOnAckn = 1;
  
  protected static final int BOOLEAN_withSubtree = 2;
    
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * list of all super elements of this element
   */
  private static final String[] superElements =
  {
    "CauseIncidentEvacUniBaseElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };

  /**
   * Lazily built and shared by all instances; the unsynchronized null check lets concurrent first
   * callers build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  public interface Commands extends CauseIncidentElem.Commands
  {
    // No own commands.
  }

  /**
   * protected constructor
   * 
   * @param dsElementInitializerObject
   */
  protected CauseIncidentEvacUniBaseElem(
      DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor runs first and creates CauseIncidentElem's description, read while
    // building this one.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * @param propertiesAndReferences java.util.Map containing the properties and
   *          possible references to set in this constructor. The values to set
   *          must be parameter objects according to the codec used.
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacUniBaseElem(Map propertiesAndReferences)
      throws QuickletException 
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Sizes and defaults the arrays before setFields, so supplied values are not reset afterwards.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * @param buffer the buffer to decode the element from
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacUniBaseElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding writes into the slots sized by initArrays; the buffer must match these counts.
    decode(buffer);
  }

  /**
   * These constructor creates an instance with default
   * values, if nothing is set via property objects.
   * 
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacUniBaseElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * static element description
   */
  private static void createElementTypeDescription()
  {
    // Length 4 because this class declares four features, the same value as INT_PROPERTIES_COUNT
    // though not the same meaning; adding a feature needs its own length.
    PropertyDescription[] propertyList = new PropertyDescription[INT_PROPERTIES_COUNT];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    try
    {
      // The tenth argument (10 to 13) is the feature's index in the combined list; the setters
      // below pass it to storePersistentValue, so it must equal the parent's property count plus
      // this array position.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription (
          "activeWhileSourceOffline",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          BOOLEAN_activeWhileSourceOffline,
          10,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),        
          null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription (
          "stopOnAckn",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          BOOLEAN_stopOnAckn,
          11,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),        
          null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription (
          "threshold",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_threshold,
          12,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),        
          null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription (
          "withSubtree",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          BOOLEAN_withSubtree,
          13,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),        
          null);
    }
    catch(RuntimeException re)
    {
      String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseIncidentEvacUniBaseElem" }, re);
      AbstractDsElement.log.logp( Level.ERROR, "CauseIncidentEvacUniBaseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    
    CommandInfo[] commandInfos = new CommandInfo[]
    { 
        CommandPoolImpl.rqSetCustomerText
    };
    {
      // Parent features fill indices 0 upward and these four follow them, giving positions 10 to
      // 13 when the parent has ten entries.
      PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }
    {
      ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
    }
    {
      ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
    }

    // This call to the shared element services builds the type description with the FIRE
    // discipline, the CAUSE_EVAC category and this class's name.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
    (
        propertyList,
        referenceList,
        childGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EVAC,
        "CauseIncidentEvacUniBaseElem",
        false,
        18
    );
  }
  
  /**
   * init all arrays incl. arrays for derived property values
   */
  private void initArrays ()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    
    initDerivedPropertiesArrays();
  }
    
  /**
   * init the derived property values with their defaults
   */
  protected void initDerivedPropertiesArrays ()
  {
    // The parent's defaults run first; these lines then set this class's slots.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline] =
      false;
    featureArray.booleanProperties[BOOLEAN_stopOnAckn] =
      false;
    // The threshold default is 1, and setThreshold stores it only when a new value differs.
    featureArray.intProperties[INT_threshold] =
      1;
    featureArray.booleanProperties[BOOLEAN_withSubtree] =
      true;
  }
  
  /**
   * @return the static element type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * @return the static element type description
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * get the static super element description
   * 
   * @return array with the names of all super elements
   */
  public String[] getSuperElements ()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * This method returns the value of the property specified.
   * @return the property value
   */
  public boolean getActiveWhileSourceOffline()
  {
    return featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline];
  }
  
  /**
   * This method returns the value of the property specified.
   * @return the property value
   */
  public boolean getStopOnAckn()
  {
    return featureArray.booleanProperties[BOOLEAN_stopOnAckn];
  }
  
  /**
   * This method returns the value of the property specified.
   * @return the property value
   */
  public int getThreshold()
  {
    return featureArray.intProperties[INT_threshold];
  }
  
  /**
   * This method returns the value of the property specified.
   * @return the property value
   */
  public boolean getWithSubtree()
  {
    return featureArray.booleanProperties[BOOLEAN_withSubtree];
  }
  
  /**
   * This method sets the value of the property specified.
   * @param value the property value object
   * @return false if a changed value could not be stored persistently, true otherwise
   */
  public final boolean setActiveWhileSourceOffline(boolean value)
  {
    synchronized(this)
    {
      // The compare and write happen under the instance lock, so concurrent setters cannot lose a
      // change; an unchanged value returns true without storing or notifying.
      if(value != featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline])
      {
        featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline] = value;
          // The new value is already in memory when storing fails; watchers are not notified and
          // false is returned, so memory and the persisted value may differ.
          if(!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
            return false;
          // Watchers are told only after a successful store, so they never see a value that was
          // not persisted.
          notifyElementWatches();
            return true;
      }
      else
      {
        return true;
      }
    }
  }
  
  
  /**
   * This method sets the value of the property specified.
   * @param value the property value object
   * @return false if a changed value could not be stored persistently, true otherwise
   */
  public final boolean setThreshold(int value)
  {
    synchronized(this)
    {
      // An unchanged value skips the store and the notification and reports true.
      if(value != featureArray.intProperties[INT_threshold])
      {        
        featureArray.intProperties[INT_threshold] = value;
        // Index 12 is the combined-list position of "threshold" and must match its description.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
          return false;
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }
  
  
  /**
   * This method sets the value of the property specified.
   * @param value the property value object
   * @return false if a changed value could not be stored persistently, true otherwise
   */
  public final boolean setWithSubtree(boolean value)
  {
    synchronized(this)
    {
      if(value != featureArray.booleanProperties[BOOLEAN_withSubtree])
      {
        featureArray.booleanProperties[BOOLEAN_withSubtree] = value;
        // Index 13 is the combined-list position of "withSubtree"; on a failed store the new value
        // stays in memory and no watcher is notified.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
          return false;
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }
  
  
  
}
