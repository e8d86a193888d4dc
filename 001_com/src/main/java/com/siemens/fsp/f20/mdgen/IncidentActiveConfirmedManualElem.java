/*
 * Provides an incident element type built on the IncidentElem layout, overriding eventCategory
 * with EventCategory.ACTIVE_CONFIRMED and eventText with the text id
 * "incidents.ActiveConfirmedManual". Its type description lives in a static field and is built at
 * most once per successful run, by the first constructor or by the static elementTypeDescription()
 * accessor. The build merges inherited property, reference and child-group lists with this class's
 * own. Each public constructor goes through the protected constructor, then allocates the
 * instance's feature arrays, and only afterwards loads values from a map or from a decode buffer.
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

public class IncidentActiveConfirmedManualElem
  extends IncidentElem
{
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Set only at the end of a successful build; if the build throws, it stays null and is rebuilt
   * on the next request.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached after the first loadClass lookup so later builds skip the name lookup.
   */
  static Class eventCategoryClass;
  static Class stringClass;
  
  /**
   * The protected constructor guarantees the description before any public constructor continues.
   */
  protected IncidentActiveConfirmedManualElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * initArrays precedes setFields, so the instance has arrays when the map is applied.
   */
  public IncidentActiveConfirmedManualElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Same sequence as the map constructor, with the data coming from decode.
   */
  public IncidentActiveConfirmedManualElem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentActiveConfirmedManualElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Order of work: own property descriptions, the merged property list, references and child
   * groups with parent entries first, and finally the shared field.
   */
  private static void createElementTypeDescription()
  {
    int[] overwrittenPropertyIndexList = { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The ternary stores the loaded EventCategory class the first time and reuses it afterwards.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, 
        FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (
        eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
        elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_CONFIRMED);
      
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (
        stringClass = loadClass("java.lang.String")) : stringClass, 
        elementServices.getFeatureCodecString(), "incidents.ActiveConfirmedManual");
    }
    
    catch (RuntimeException e)
    {
      // A RuntimeException from building either description is logged under this class name and
      // replaced by a new RuntimeException with the message, which propagates to the caller that
      // started the build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[] { "IncidentActiveConfirmedManualElem" }, e);
      log.logp(Level.ERROR, "IncidentActiveConfirmedManualElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    CommandInfo[] commandInfos = new CommandInfo[0];
    
    // inherited properties, with the ones at the overwritten indices replaced
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // With 5 parent properties the merged list has 5 + 2 - 2 = 5 entries, because the two own
    // descriptions fill the slots at indices 0 and 1 instead of adding new ones.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    // inherited references followed by own references
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // With no own references, the result equals the parent's references in the same order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // inherited child groups followed by own child groups
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The description is assigned only after all lists are assembled.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
      newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
      "IncidentActiveConfirmedManualElem", true, 8);
  }
  
  private void initArrays()
  {
    // One boolean slot and one object slot per count constant: 2 and 4.
    this.featureArray.booleanProperties = new boolean[2];
    this.featureArray.objectProperties = new Object[4];
    
    initDerivedPropertiesArrays();
  }
  
  /**
   * Does not build the field; any existing instance has already passed through the protected
   * constructor, which did.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static access path that builds the description on first call without needing an instance.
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
      // Because this is an Error and not a RuntimeException, a class that cannot be found passes
      // through the catch in createElementTypeDescription unlogged.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
