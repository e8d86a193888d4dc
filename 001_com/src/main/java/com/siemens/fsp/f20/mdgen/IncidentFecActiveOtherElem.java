/*
 * Defines an element type, registered under Discipline.FIRE, that takes all features from
 * IncidentFecElem but gives its eventCategory property the value EventCategory.ACTIVE_OTHER.
 * createElementTypeDescription runs once, when first needed. It merges the parent's property,
 * reference and child-group lists with one eventCategory property that overwrites parent index 0,
 * and stores the description returned by elementServices in a static field shared by all
 * instances. Every public constructor chains through the protected one, so that description exists
 * before initArrays allocates the feature arrays and setFields or decode fills them.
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
 * Contributes no commands, references or child groups; the eventCategory property description is
 * its only own feature.
 */
public class IncidentFecActiveOtherElem extends IncidentFecElem {

  /**
   * Read only in initArrays, to size each instance's boolean and object feature arrays.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /** DS description of this element type. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   *  This constructor cannot be called by user applications. It must be called by the generated
   *  constructor.
   */
  protected IncidentFecActiveOtherElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The first construction of any instance builds the shared description. After that the
    // non-null static field makes this check skip the work.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
    
  /**
   *  Constructs an IncidentFecActiveOtherElem with persistent properties.
   *
   *  @param propertiesAndReferences map with the initial values for the persistent properties and references
   */
  public IncidentFecActiveOtherElem(Map propertiesAndReferences) throws QuickletException {
    // The argument is necessarily a static member, because instance fields are off limits inside
    // an explicit this(...) call. The chain guarantees the type description before arrays are
    // allocated.
    this(dsElementInitializerObject);
    // Allocation precedes setFields; reversing the two would replace the freshly set values with
    // empty arrays.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   *  Constructs an IncidentFecActiveOtherElem from the persistent properties encoded in a byte buffer.
   */
  public IncidentFecActiveOtherElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Arrays first, then decode reads the encoded persistent properties from the buffer, in the
    // same order as the map constructor.
    decode(buffer);
  }
  
  /**
   *  Constructs an IncidentFecActiveOtherElem.
   */
  public IncidentFecActiveOtherElem() throws QuickletException {
    // Boolean and object slots hold their array defaults, false and null, until set.
    this(dsElementInitializerObject);
    initArrays();
  }
    
  /**
   * Class object for the eventCategory property, fetched by classLiteral on first use and kept for
   * any later rebuild.
   */
  static Class eventCategoryClass;
  
  private static void createElementTypeDescription() {
    
    // Parent index 0 is listed as overwritten, so the merged property count is parent length + 1 -
    // 1. A parent with 5 properties gives 5 here too.
    int[] overwrittenPropertyIndexList = new int[] {0};
   
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // create property description list
    try {
      // The final argument, EventCategory.ACTIVE_OTHER, is this class's own value; the other
      // arguments go to elementServices unchanged.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                             (
                             eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classLiteral("com.siemens.fsp.epos.tl.EventCategory"))
                             ), elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_OTHER);
    }
    catch (RuntimeException e) {
      // A RuntimeException raised while building the property is logged and rethrown with the
      // formatted message. The static field is only assigned at the end, so it remains null and
      // the next call tries again. An Error thrown by classLiteral passes through uncaught.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[] {"IncidentFecActiveOtherElem"},
                                   e);
      log.logp(Level.ERROR, "IncidentFecActiveOtherElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    // Init command info list
    CommandInfo[] commandInfos = new CommandInfo[0];

    //copy features from father type
    PropertyDescription[] fatherProperties = IncidentFecElem.elementTypeDescription().getPropertyList();
    // One computed size feeds both copyFeatureList and toArray, so a list of exactly that size
    // comes back in the presized array.
    List newPropertys =  copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = IncidentFecElem.elementTypeDescription().getReferenceList();
    // Parent references are placed first and own references after them; with zero own references
    // this is a fresh copy of the parent's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    
    // Child groups are merged in the same order; since none are added, only the parent's entries
    // fill the new array.
    ChildGroupDescription[] fatherChildGroups = IncidentFecElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    //create element type description
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                          newReferenceList,
                                                                          newChildGroupList,
                                                                          commandInfos, 
                                                                          Discipline.FIRE,
                                                                          ElementCategory.UNDEFINED,
                                                                          "IncidentFecActiveOtherElem",
                                                                          true,
                                                                          10);
  }
  
  /**
   * Assigns new arrays of 2 booleans and 4 objects to featureArray, then lets the parent prepare
   * its derived-property arrays.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * {@inheritDoc }
   */
  public ElementTypeDescription getElementTypeDescription() {
    // No null check is needed: any instance has passed through the protected constructor, which
    // builds the static description.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // Gives callers the description without an instance, the way this class itself reads
    // IncidentFecElem.elementTypeDescription(). The description is built on first call.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  /**
   * {@inheritDoc }
   */
  public boolean isShareable() {
    // Fixed result: all instances of this type report themselves shareable.
    return true;
  }

  static Class classLiteral(String fullEntityName) {
    try {
      return Class.forName(fullEntityName);
    } catch (ClassNotFoundException e) {
      // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
      // the same message, so the inline class lookup can sit in an expression without its own try
      // block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds nothing to the parent's commands, consistent with the empty commandInfos array.
   */
  public interface Commands extends IncidentFecElem.Commands {
  }

}
