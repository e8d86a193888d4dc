/*
 * Builds and caches, once per class, a type description for an incident element whose event
 * category defaults to the emergency-power fault value and whose event text defaults to
 * "incidents.FaultEmergencypowerConverter". The description is the IncidentElem description with
 * two properties supplied anew, and with the parent's references and child groups carried over
 * unchanged. Every constructor passes through the protected one, which builds the description on
 * first use. The public constructors then allocate the feature arrays and, where given, fill them
 * from a map or decode them from a buffer. The static accessor lets callers reach the description
 * without creating an instance.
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

public class IncidentFaultEmergencyPowerConverterElem
  extends IncidentElem
{
  /**
   * Equal to the boolean and object array lengths that initArrays allocates.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Shared by all instances; stays null until the first constructor or elementTypeDescription()
   * call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Runs first in every public constructor through this(...), so the type description exists
   * before any instance state is set.
   */
  protected IncidentFaultEmergencyPowerConverterElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Allocates the feature arrays before setFields, so the map's values are applied to freshly
   * sized arrays.
   */
  public IncidentFaultEmergencyPowerConverterElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Same order as the map constructor, but the values come from decoding the buffer.
   */
  public IncidentFaultEmergencyPowerConverterElem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    decode(buffer);
  }
  
  /**
   * Leaves the feature arrays freshly allocated and unfilled.
   */
  public IncidentFaultEmergencyPowerConverterElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
  }
  
  /**
   * Reads the parent description three times, so IncidentElem's description must be buildable
   * whenever this runs.
   */
  private static void createElementTypeDescription()
  {
    // Positions 0 and 1 are passed as the overwritten indices, one for each of the two own
    // property descriptions built below.
    int[] overwrittenPropertyIndexList = new int[2];
    
    overwrittenPropertyIndexList[0] = 0;overwrittenPropertyIndexList[1] = 1;
    

    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The event category property defaults to the emergency-power fault category; its class is
      // looked up once and then reused from eventCategoryClass.
      propertyList[0] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, 
        
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
        

        EventCategory.FAULT_EMERGENCYPOWER);
      
      // The event text property defaults to this type's text key; String is resolved once and
      // cached in stringClass.
      propertyList[1] = 
        AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, 
        
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
        

        AbstractDsElement.elementServices.getFeatureCodecString(), 
        

        "incidents.FaultEmergencypowerConverter");
    }
    catch (RuntimeException e)
    {
      // A runtime failure while creating either description is logged at error level with the
      // class name and rethrown as a new RuntimeException carrying that message, so no partial
      // description is ever stored.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultEmergencyPowerConverterElem" }, e);
      
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultEmergencyPowerConverterElem", "static()", msg.toString());
      
      throw new RuntimeException(msg);
    }
    // This type declares no commands of its own.
    CommandInfo[] commandInfos = new CommandInfo[0];
    



    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    
    // Expected size is parent count plus two own minus two overwritten, which equals the parent
    // count; with 10 parent properties, 10 + 2 − 2 = 10.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    

    // toArray gets a target array of exactly that computed size.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    


    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    
    // The own reference list is empty, so the merged array holds the parent's references in their
    // original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    


    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    
    // Same append pattern for child groups; the own list is empty here too.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    


    // Storing into the static field makes later calls of either accessor return this same object.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultEmergencyPowerConverterElem", true, 8);
  }
  
  /**
   * Sizes per-instance storage to two boolean and four object slots, then lets
   * initDerivedPropertiesArrays set up the derived arrays.
   */
  private void initArrays()
  {
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    initDerivedPropertiesArrays();
  }
  
  /**
   * Returns the class-level description, which any constructor has already built.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Builds the description on demand, so it can be used without an instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Instances of this type always report themselves as shareable.
   */
  public boolean isShareable()
  {
    return true;
  }
  
  /**
   * Adds no commands beyond those of IncidentElem.Commands.
   */
  public static abstract interface Commands
    extends IncidentElem.Commands
  {}
  
  // Lazily resolved class objects for the property descriptions
  static Class eventCategoryClass;
  static Class stringClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
   * lookups in createElementTypeDescription need no checked-exception handling.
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
