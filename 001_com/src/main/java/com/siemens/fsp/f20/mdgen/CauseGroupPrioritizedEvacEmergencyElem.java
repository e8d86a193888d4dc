/*
 * Describes an evacuation emergency cause group. It takes the
 * CauseGroupPrioritizedConfigurablePriorityElem description, redefines its first property as the
 * int priorityEvacVoice, and keeps the parent's references and child groups unchanged. The merged
 * description is built once into a static field, on the first constructor call or the first static
 * elementTypeDescription() call, and building it first forces the parent description to exist.
 * Public constructors chain to the protected one, then allocate feature arrays, then fill them
 * from a map or a decode buffer. Apart from its category and names, it matches
 * CauseGroupPrioritizedEvacFireElem.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class CauseGroupPrioritizedEvacEmergencyElem
  extends CauseGroupPrioritizedConfigurablePriorityElem
{
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 9;
  /**
   * Name of this type followed by its ancestor type and interface names; only copies leave through
   * getSuperElements.
   */
  private static final String[] superElements = { "CauseGroupPrioritizedEvacEmergencyElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupEvacVoiceElem", "CauseGroupPrioritizedConfigurablePriorityElem", "CauseGroupPrioritizedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
  /**
   * Hides the parent's field of the same name, so this type's merged description is kept apart
   * from the parent's.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Builds the description on the first construction; it allocates no arrays, which the public
   * constructors do afterwards.
   */
  protected CauseGroupPrioritizedEvacEmergencyElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  public CauseGroupPrioritizedEvacEmergencyElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // Allocating first matters, because setFields and decode write into these arrays.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public CauseGroupPrioritizedEvacEmergencyElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Instance with default-valued feature arrays only.
   */
  public CauseGroupPrioritizedEvacEmergencyElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Overwrites one parent property and appends nothing else: both the reference list and the child
   * group list are the parent lists followed by empty arrays.
   */
  private static void createElementTypeDescription()
  {
    // Parent property 0 is replaced by priorityEvacVoice.
    int[] overwrittenPropertyIndexList = { 0 };
    
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      propertyList[0] = elementServices.createPropertyDescription("priorityEvacVoice", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 33, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e)
    {
      // Logged at ERROR under this class name and rethrown unchecked, so the first construction
      // fails with the formatted message.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseGroupPrioritizedEvacEmergencyElem" }, e);
      log.logp(Level.ERROR, "CauseGroupPrioritizedEvacEmergencyElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
    
    PropertyDescription[] fatherProperties = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getPropertyList();
    // Size is the parent count plus 1 minus 1; for example, 20 parent properties stay at 20.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getReferenceList();
    
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getChildGroupList();
    // Concatenating with an empty array yields a copy of the parent child groups in the same
    // order.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The category argument is the only value here that differs from the fire variant's call,
    // apart from the class name.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE_EVAC_EMERGENCY, "CauseGroupPrioritizedEvacEmergencyElem", false, 50);
  }
  
  /**
   * Sizes match the count constants above; the derived-defaults hook runs only after every array
   * exists.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[11];
    featureArray.longProperties = new long[6];
    featureArray.booleanProperties = new boolean[6];
    featureArray.objectProperties = new Object[11];
    featureArray.childGroupList = createList(9);
    initDerivedPropertiesArrays();
  }
  
  /**
   * The parent's defaults are applied first, so this reset of int slot 10 to 0 takes effect last.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[10] = 0;
  }
  
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Builds the description on first call; the constructors use the same null check.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Defensive copy of the shared name array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * No extra commands beyond the inherited ones.
   */
  public static abstract interface Commands
    extends CauseGroupPrioritizedConfigurablePriorityElem.Commands
  {}
}
