/*
 * Defines an incident element type under IncidentElem whose eventCategory is described with
 * EventCategory.INFO_SYSTEM and whose eventText uses the text id
 * "incidents.InfoSystemIncrementalConfigureLine". createElementTypeDescription builds its type
 * description once per class, lazily. It starts from the parent's description, overwrites parent
 * property indices 0 and 1 with its own two descriptions, and carries over the parent's references
 * and child groups unchanged. Each public constructor first passes through the protected
 * constructor, which ensures the description exists. It then allocates fresh feature arrays, and
 * the Map or DecodeData form fills them from its input.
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

/**
 *  Info system incident with the text id "incidents.InfoSystemIncrementalConfigureLine".<br>
 *  Overrides the eventCategory and eventText properties of IncidentElem.<br>
 */
public class IncidentInfoSystemIncrementalConfigureLineElem extends IncidentElem {

  /**
   * Size of each instance's boolean array; OBJECT_PROPERTIES_COUNT sizes the object array in the
   * same way.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Per-class description shared by every instance; it remains null until the first successful
   * build.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class object cached on first lookup; the lookup happens only while this is null.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  /**
   * All public constructors delegate here first, which is why getElementTypeDescription can return
   * the field without checking it.
   */
  protected IncidentInfoSystemIncrementalConfigureLineElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Allocating the arrays before setFields matters, because initArrays replaces them and would
   * otherwise wipe the values just written.
   */
  public IncidentInfoSystemIncrementalConfigureLineElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Fills the new instance by decoding the buffer into the freshly allocated arrays.
   */
  public IncidentInfoSystemIncrementalConfigureLineElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an instance whose arrays are allocated but hold no values from any input.
   */
  public IncidentInfoSystemIncrementalConfigureLineElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // indices of the IncidentElem properties overwritten by this element type
    int[] overwrittenPropertyIndexList = {0, 1};

    // Holds eventCategory at index 0 and eventText at index 1; two entries against two overwritten
    // indices keep the merged count equal to the parent's.
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    

    // Only RuntimeException is handled; an Error such as NoClassDefFoundError from classForName
    // propagates directly.
    try {
      // creating property descriptions for properties of this element type

      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM);

      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.InfoSystemIncrementalConfigureLine");
    } catch (RuntimeException e) {
      // The message is logged at ERROR and rethrown without the original exception as cause. The
      // field stays null, so the build is retried on the next call.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoSystemIncrementalConfigureLineElem"}, e);
      log.logp(Level.ERROR, "IncidentInfoSystemIncrementalConfigureLineElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }


    // creating command info descriptions for commands of this element type
    CommandInfo[] commandInfos = new CommandInfo[0];


    // calculating superclass features and check for overwriting rules -> overwrittenPropertyIndexList
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Expected size is parent + 2 - 2, for example 9 parent properties give 9 merged entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // With an empty own list, the result is the parent's references copied in order.
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups =  IncidentElem.elementTypeDescription().getChildGroupList();
    // Parent count plus zero own groups, so the copy equals the parent's child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,(childGroupList.length));


    // Assigned only at the end, so the field is never left holding a partly built description.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoSystemIncrementalConfigureLineElem", true, 8);
  }

  /**
   * Resets the inherited featureArray to a 2-entry boolean array and a 4-entry object array before
   * the derived arrays are initialised.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }


  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static accessor that builds the description if no instance has done so yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  
  
  public boolean isShareable() {
  
    return true;
  }

  /**
   * No commands are added to IncidentElem.Commands, in line with the empty commandInfos array.
   */
  public interface Commands extends IncidentElem.Commands {


  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so it can be used in the
   * inline ternary lookups.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
