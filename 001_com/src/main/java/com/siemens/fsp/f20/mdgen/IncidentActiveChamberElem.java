/*
 * Describes an incident element type that keeps the IncidentElem layout but replaces its
 * eventCategory and eventText properties, passing EventCategory.ACTIVE_OTHER and the text id
 * "incidents.ActiveChamber". The type description is built once into a static field, either by the
 * first constructor call or by the static elementTypeDescription() accessor. It merges the
 * parent's property, reference and child-group lists with this class's own. Each public
 * constructor first runs the protected one, which makes sure the description exists, then
 * allocates the per-instance feature arrays, and only then fills the element from a map or a
 * decode buffer.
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

public class IncidentActiveChamberElem
  extends IncidentElem
{
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Shared by all instances and assigned only at the last step of createElementTypeDescription, so
   * a failed build leaves it null and the next call tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Resolved through loadClass the first time a property description needs them, then reused.
   */
  static Class eventCategoryClass;
  static Class stringClass;
  
  /**
   * Each public constructor delegates here, so the type description exists before any instance is
   * complete.
   */
  protected IncidentActiveChamberElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * The arrays are allocated before setFields is handed the map.
   */
  public IncidentActiveChamberElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Same order as the map constructor, but the contents come from decode on the buffer.
   */
  public IncidentActiveChamberElem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentActiveChamberElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Order: own property descriptions, then the merged property list, then references and child
   * groups with the parent's entries first, and the field last.
   */
  private static void createElementTypeDescription()
  {
    int[] overwrittenPropertyIndexList = { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The ternary loads the EventCategory class on the first build and caches it.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, 
        FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (
        eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_OTHER);
      
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (
        stringClass = loadClass("java.lang.String")) : stringClass, 
        elementServices.getFeatureCodecString(), "incidents.ActiveChamber");
    }
    
    catch (RuntimeException e)
    {
      // A RuntimeException from either description is logged under this class name and rethrown as
      // a new RuntimeException carrying the message, reaching whichever constructor or accessor
      // started the build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[] { "IncidentActiveChamberElem" }, e);
      log.logp(Level.ERROR, "IncidentActiveChamberElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    // No element-specific commands, which matches the empty Commands interface.
    CommandInfo[] commandInfos = new CommandInfo[0];
    
    // inherited properties, with the ones at the overwritten indices replaced
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The merged length is the parent count plus the own count minus the replaced count, so with 5
    // parent properties it is 5 + 2 - 2 = 5.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    // inherited references followed by own references
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // The own list is empty, so the result holds only the parent's references, in their order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // inherited child groups followed by own child groups
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
      newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
      "IncidentActiveChamberElem", true, 8);
  }
  
  private void initArrays()
  {
    // The sizes 2 and 4 match BOOLEAN_PROPERTIES_COUNT and OBJECT_PROPERTIES_COUNT.
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    
    initDerivedPropertiesArrays();
  }
  
  /**
   * Returns the field without building it; any instance has already passed the protected
   * constructor that built it.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Lazy entry point that needs no instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public boolean isShareable()
  {
    return true;
  }
  
  public static abstract interface Commands
    extends IncidentElem.Commands
  {}
  
  // resolves a class by name for the cached class fields
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // NoClassDefFoundError is an Error, not a RuntimeException, so a missing class escapes the
      // catch in createElementTypeDescription without being logged.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
