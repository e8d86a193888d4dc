/*
 * Defines an incident element type whose eventCategory defaults to EventCategory.ACTIVE_SILENCED
 * and whose eventText defaults to "incidents.ActiveSilenced", built on top of the IncidentElem
 * type. One static ElementTypeDescription is shared by all instances and is built lazily, by the
 * first construction or by the static accessor. It merges the parent's property, reference and
 * child-group lists with this type's own. Each public constructor runs the protected one first,
 * then sizes the per-instance feature arrays, and only then applies a map or a decode buffer.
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

public class IncidentActiveSilencedElem extends IncidentElem{

  /**
   * Class objects looked up on the first description build and reused on any later build.
   */
  static Class eventCategoryClass;
  static Class stringClass;

  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  private static ElementTypeDescription elementTypeDescription = null;

  
  protected IncidentActiveSilencedElem(DsElementInitializerObject specialObj)
   {
    super(specialObj);
    
    // The build runs only while the field is null, so a build that threw is tried again by the
    // next construction.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    }
  
  public IncidentActiveSilencedElem(Map initFeatureData)
        throws QuickletException {
    // The arrays are sized before setFields runs, so the map's values are applied only after this
    // type's boolean and object slots exist.
    this(dsElementInitializerObject);
    initArrays();
    setFields(initFeatureData);
  }

  public IncidentActiveSilencedElem(DecodeData buffer)
        throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentActiveSilencedElem()
        throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // Parent property indices 0 and 1 are marked as overwritten by the two descriptions below
    // instead of being kept beside them.
    final int[] overwrittenPropertyIndexList = {0,1};

    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
// eventCategory carries ACTIVE_SILENCED as its value and eventText carries the text id
// "incidents.ActiveSilenced"; each property class is resolved only while its cached field is still
// null.
propertyList[0]= elementServices.createPropertyDescription(
        "eventCategory", ElementPropertyType.EVENTCATEGORY,  
        FeatureCategory.CONFIG, false, false, 
        1,  1, false,
        2, 6,
        (eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
        elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_SILENCED);propertyList[1]= elementServices.createPropertyDescription(
        "eventText", ElementPropertyType.TEXTID,  
        FeatureCategory.CONFIG, false, true, 
        1,  1, false,
        3, 7,
        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
        elementServices.getFeatureCodecString(), "incidents.ActiveSilenced");
    }
    catch(RuntimeException exc) {
      // A failure here is logged at ERROR and rethrown with the formatted message, and
      // elementTypeDescription stays null.
      String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[]{"IncidentActiveSilencedElem"}, exc);
      log.logp(Level.ERROR, "IncidentActiveSilencedElem", "static()", errMsg.toString());
      throw new RuntimeException(errMsg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    // get and merge feature lists
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

    // Merged size is parent count plus own count minus overwritten count; a parent with N
    // properties gives N + 2 - 2 = N, so the list keeps the parent's length.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[
        fatherProperties.length + propertyList.length- overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences= IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    // Parent references come first and this type's own follow; with no own references the result
    // holds the parent's entries in the same order.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups= IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[]  newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The field is assigned only after every list is merged, so an exception at any earlier step
    // leaves it unset.
    elementTypeDescription = elementServices.createElementTypeDescription
      (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
       "IncidentActiveSilencedElem", true, 8);
  }

  private void initArrays() {
    // Fresh arrays of two booleans and four objects replace whatever featureArray held before the
    // derived-property arrays are set up.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() { 
    return elementTypeDescription;
  }

  /**
   * Returns the element type description shared by all instances of this
   * element type, creating it on first use.
   * 
   * @return description of element type
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();

    return elementTypeDescription;
  }  
  
  public boolean isShareable() {
    return true;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup fits inline
   * inside the property-description expressions.
   */
  static Class classForName(String name) {
    try { 
      return Class.forName(name); 
    }
    catch (ClassNotFoundException e) { 
      throw new NoClassDefFoundError(e.getMessage()); 
    }
  }
  
  /**
   * Declares no commands beyond the parent's, matching the empty CommandInfo array in the
   * description.
   */
  public interface Commands extends IncidentElem.Commands {
  }
}
