/*
 * Builds and caches, once per class, a type description for an incident element whose event
 * category defaults to the emergency-power fault value and whose event text defaults to
 * "incidents.FaultEmergencypowerMains". It starts from the IncidentElem description, supplies two
 * properties anew, and carries over the parent's references and child groups unchanged. Each
 * constructor goes through the protected one, which creates the description on first use. The
 * public constructors then allocate the feature arrays and may fill them from a map or from a
 * decoded buffer. The static accessor serves the description without an instance.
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

public class IncidentFaultEmergencyPowerMainsElem
  extends IncidentElem
{
  /**
   * Equal to the boolean and object array lengths allocated in initArrays.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * One description for the whole class; null until first built by a constructor or by
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Reached through this(...) from each public constructor, so the description is in place before
   * instance setup.
   */
  protected IncidentFaultEmergencyPowerMainsElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Feature arrays are allocated first, so setFields works on freshly sized arrays.
   */
  public IncidentFaultEmergencyPowerMainsElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Mirrors the map constructor, taking values from the decoded buffer instead.
   */
  public IncidentFaultEmergencyPowerMainsElem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    decode(buffer);
  }
  
  /**
   * Produces an element with empty, freshly sized feature arrays.
   */
  public IncidentFaultEmergencyPowerMainsElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
  }
  
  /**
   * Depends on the parent's description, which is fetched three times below and must be obtainable
   * at that point.
   */
  private static void createElementTypeDescription()
  {
    // Indices 0 and 1 are marked as overwritten, one per own property description.
    int[] overwrittenPropertyIndexList = new int[2];
    
    overwrittenPropertyIndexList[0] = 0;overwrittenPropertyIndexList[1] = 1;
    

    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The event category defaults to the emergency-power fault category; its Class object is
      // resolved on first need and cached.
      propertyList[0] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, 
        
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
        

        EventCategory.FAULT_EMERGENCYPOWER);
      
      // The event text defaults to the mains text key; the String class is looked up once into
      // stringClass.
      propertyList[1] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, 
        
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecString(), 
        

        "incidents.FaultEmergencypowerMains");
    }
    catch (RuntimeException e)
    {
      // If building either description throws, the error is logged with the class name and
      // rethrown as a RuntimeException holding the message, so the static field is never set to a
      // partial result.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultEmergencyPowerMainsElem" }, e);
      
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultEmergencyPowerMainsElem", "static()", msg.toString());
      
      throw new RuntimeException(msg);
    }
    // No own commands are added.
    CommandInfo[] commandInfos = new CommandInfo[0];
    



    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    
    // Target size is parent + 2 − 2, equal to the parent count; a parent with 10 properties gives
    // 10 + 2 − 2 = 10 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    

    // The array passed to toArray has that same computed length.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    


    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    
    // With no own references, the merged array is just the parent's references in order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    


    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    
    // Child groups follow the same append pattern; the own list is empty.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    


    // Assigning the static field makes every later lookup return this one object.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultEmergencyPowerMainsElem", true, 8);
  }
  
  /**
   * Allocates two boolean and four object slots per instance, then sets up derived arrays through
   * initDerivedPropertiesArrays.
   */
  private void initArrays()
  {
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    initDerivedPropertiesArrays();
  }
  
  /**
   * Gives the class-level description, already built by whichever constructor ran.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static on-demand builder and getter for callers without an instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Always reports this type as shareable.
   */
  public boolean isShareable()
  {
    return true;
  }
  
  /**
   * Declares nothing beyond IncidentElem.Commands.
   */
  public static abstract interface Commands
    extends IncidentElem.Commands
  {}
  
  // Lazily resolved class objects for the property descriptions
  static Class eventCategoryClass;
  static Class stringClass;
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the lookups
   * inside the property setup need no checked-exception handling.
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
