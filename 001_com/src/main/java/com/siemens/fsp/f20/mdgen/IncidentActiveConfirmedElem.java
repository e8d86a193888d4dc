/*
 * Defines an incident element type that reuses the IncidentElem property layout but substitutes
 * its own eventCategory and eventText descriptions, using EventCategory.ACTIVE_CONFIRMED and the
 * text id "incidents.ActiveConfirmed". One type description per class is kept in a static field
 * and created lazily, by the first constructor or by the static elementTypeDescription() call. It
 * concatenates the parent's lists with this class's lists. Construction always runs in the same
 * sequence: the protected constructor ensures the description, initArrays gives the instance its
 * feature arrays, and then setFields or decode supplies the contents.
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

public class IncidentActiveConfirmedElem
  extends IncidentElem
{
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Null until a build completes; a build that throws leaves it null, so a later call repeats the
   * whole build.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Filled on first use through loadClass and kept for any later build.
   */
  static Class eventCategoryClass;
  static Class stringClass;
  
  /**
   * Shared by the three public constructors, which ensures the description exists before they run.
   */
  protected IncidentActiveConfirmedElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * initArrays runs first, so the arrays exist before setFields is given the map.
   */
  public IncidentActiveConfirmedElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Like the map constructor, except the values are read by decode from the buffer.
   */
  public IncidentActiveConfirmedElem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentActiveConfirmedElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds the own property descriptions first, then merges them with the parent's lists, and
   * assigns the static field only once every list is ready.
   */
  private static void createElementTypeDescription()
  {
    int[] overwrittenPropertyIndexList = { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // On the first build, the EventCategory class is looked up by name and stored in
      // eventCategoryClass.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, 
        FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (
        eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_CONFIRMED);
      
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (
        stringClass = loadClass("java.lang.String")) : stringClass, 
        elementServices.getFeatureCodecString(), "incidents.ActiveConfirmed");
    }
    
    catch (RuntimeException e)
    {
      // Failures in either description are logged with this class name and surface as a new
      // RuntimeException with the same message to the constructor or accessor that triggered the
      // build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[] { "IncidentActiveConfirmedElem" }, e);
      log.logp(Level.ERROR, "IncidentActiveConfirmedElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    CommandInfo[] commandInfos = new CommandInfo[0];
    
    // inherited properties, with the ones at the overwritten indices replaced
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The length works out to the parent's count: with 5 parent properties, 5 + 2 - 2 = 5 entries,
    // because each own description takes a replaced slot.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    // inherited references followed by own references
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Parent references come first; with an empty own list, the copy is just the parent's
    // references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // inherited child groups followed by own child groups
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Creates the description with Discipline.FIRE, ElementCategory.UNDEFINED and this class's
    // name.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
      newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
      "IncidentActiveConfirmedElem", true, 8);
  }
  
  private void initArrays()
  {
    // These sizes, 2 and 4, are the same numbers as the two count constants.
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    
    initDerivedPropertiesArrays();
  }
  
  /**
   * Reads the field directly; constructing the instance already forced the build.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Builds on first call, so it works before any instance exists.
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
      // Raised as an Error, which the RuntimeException catch in createElementTypeDescription does
      // not intercept, so no log entry is written for a missing class.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
