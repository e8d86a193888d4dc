/*
 * Builds and caches, once per class, a type description for an incident element whose event
 * category defaults to the emergency-power fault value and whose event text defaults to
 * "incidents.FaultEmergencyPowerSupplyUnit1". The parent IncidentElem description is reused, with
 * two of its properties supplied afresh and its references and child groups copied as they are.
 * All constructors route through the protected one, which creates the description the first time
 * it is needed. The public constructors then size the feature arrays and optionally load them from
 * a map or from a buffer. A static accessor returns the description without an instance.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFaultEmergencyPowerSupplyUnit1Elem
  extends IncidentElem
{
  /**
   * Matches the boolean and object array lengths set up by initArrays.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Class-wide description, null until the first constructor or elementTypeDescription() call
   * creates it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Each public constructor calls this first through this(...), so the description exists before
   * any per-instance work.
   */
  protected IncidentFaultEmergencyPowerSupplyUnit1Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Arrays are sized before setFields, so the map's entries are applied to fresh storage.
   */
  public IncidentFaultEmergencyPowerSupplyUnit1Elem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Same sequence as the map constructor, but values are decoded from the buffer.
   */
  public IncidentFaultEmergencyPowerSupplyUnit1Elem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    decode(buffer);
  }
  
  /**
   * Yields an element whose feature arrays are allocated but not filled.
   */
  public IncidentFaultEmergencyPowerSupplyUnit1Elem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
  }
  
  /**
   * Needs the parent description, fetched three times below, to be available when this runs.
   */
  private static void createElementTypeDescription()
  {
    // Marks indices 0 and 1 as overwritten, one for each own property description.
    int[] overwrittenPropertyIndexList = new int[2];
    
    overwrittenPropertyIndexList[0] = 0;overwrittenPropertyIndexList[1] = 1;
    

    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The event category defaults to the emergency-power fault category; its Class object is
      // resolved once and cached.
      propertyList[0] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, 
        
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
        

        EventCategory.FAULT_EMERGENCYPOWER);
      
      // The event text defaults to the supply-unit text key; the String class is looked up a
      // single time into stringClass.
      propertyList[1] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, 
        
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecString(), 
        

        "incidents.FaultEmergencyPowerSupplyUnit1");
    }
    catch (RuntimeException e)
    {
      // A runtime error while building either description is logged with the class name and
      // rethrown as a RuntimeException with that message, leaving the static field unset.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultEmergencyPowerSupplyUnit1Elem" }, e);
      
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultEmergencyPowerSupplyUnit1Elem", "static()", msg.toString());
      
      throw new RuntimeException(msg);
    }
    // This type contributes no commands.
    CommandInfo[] commandInfos = new CommandInfo[0];
    



    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    
    // Size is parent count + 2 − 2, the same as the parent's; 10 parent properties give 10 + 2 − 2
    // = 10 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    

    // toArray receives an array of exactly that size.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    


    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    
    // The own reference list is empty, so the result equals the parent's references in order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    


    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    
    // Child groups are appended the same way, and the own list is empty.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    


    // The static assignment means every later lookup returns this same instance.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultEmergencyPowerSupplyUnit1Elem", true, 8);
  }
  
  /**
   * Reserves two boolean and four object slots for this instance, then prepares derived arrays
   * with initDerivedPropertiesArrays.
   */
  private void initArrays()
  {
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    initDerivedPropertiesArrays();
  }
  
  /**
   * Returns the shared description that construction already ensured.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Builds the description on demand for callers without an instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * This type always reports itself as shareable.
   */
  public boolean isShareable()
  {
    return true;
  }
  
  /**
   * Adds no commands beyond IncidentElem.Commands.
   */
  public static abstract interface Commands
    extends IncidentElem.Commands
  {}
  
  // Lazily resolved class objects for the property descriptions
  static Class eventCategoryClass;
  static Class stringClass;
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
   * class lookups need no checked-exception handling.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
