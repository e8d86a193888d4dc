/*
 * Describes a concrete element type whose one own property is userLevel, an AccessLevel enum, and
 * whose one own reference, condition, points at a single ConditionPmiElem, with the reverse name
 * conditionals. One static type description is built lazily, either by the first constructor or by
 * elementTypeDescription(), and holds the FC20Element entries followed by these two. Every public
 * constructor chains to the protected one, allocates the instance feature arrays through
 * initArrays, and then fills them from a map, from a decoded buffer, or not at all. getUserLevel
 * and getCondition read those arrays by fixed slot.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * ConditionalAccessLevelElem implementation
 * This class represents a condition imposed on the access level
 */
public class ConditionalAccessLevelElem extends FC20Element {

  /**
   * Sizes of the per-instance feature arrays; together (3+1+7+2+1 = 14) they also form the feature
   * count given to the type description.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 7;

  /**
   * objectProperties slot for userLevel; it must be less than OBJECT_PROPERTIES_COUNT (6 < 7) and
   * is the index registered in the property description.
   */
  protected static final int OBJECT_userLevel = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;

  /**
   * referenceList slot for condition, used in the reference description and in getCondition.
   */
  protected static final int reference_condition = 0;

  /**
   * Names returned by getSuperElements, starting with this type.
   */
  private static final String[] superElements = {"ConditionalAccessLevelElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Summary of elements defined in current interface level.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Only the first instance, or an earlier static call, builds the shared description.
   */
  protected ConditionalAccessLevelElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ConditionalAccessLevelElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject) ;
    initArrays();
    // setFields needs the arrays that initArrays has just created.
    setFields(propertiesAndReferences);
  }

  public ConditionalAccessLevelElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject) ;
    initArrays();
    // decode writes into the freshly allocated arrays, so allocation must come first.
    decode(buffer);
  }

  public ConditionalAccessLevelElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject) ;
    initArrays();
  }


  /**
   * Makes the own property and reference and appends them after the FC20Element entries, leaving
   * the parent indexes unchanged.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {     
      // userLevel is an enum property with default AccessLevel.LEVEL22; the enum class is looked
      // up once and kept in accessLevelClass.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("userLevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                                                           false/*obs*/, false/*mandatory*/,
                                                           1/*sens*/,1 /*persistency*/,
                                                           false/*upCa*/,
                                                           OBJECT_userLevel/*featureArrayIndex*/,
                                                           9/*maxLength*/,
                                                           accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, 
																											  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                           AccessLevel.LEVEL22);
    }
    catch (RuntimeException e) {
      // Logs the failure and rethrows it; elementTypeDescription remains null, so a later
      // construction rebuilds from the start.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                                                     , new String[] {"ConditionalAccessLevelElem"}
                                                     , e
                                                     );
      AbstractDsElement.log.logp(Level.ERROR, "ConditionalAccessLevelElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // condition holds at most 1 id of a ConditionPmiElem, whose opposite reference is
    // conditionals; this call is outside the try, so its failures go unlogged.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("condition", FeatureCategory.CONFIG,"ConditionPmiElem",
																									    false, false, false/*1:1?*/, "ConfigPmiElem",
                                                      "conditionals",
                                                      true, false, reference_condition/*referenceArrayIndex*/,
                                                      1/*maxLength*/, true, 0/*obsoleteRelevance*/,
                                                      10,
                                                      AbstractDsElement.elementServices.getFeatureCodecReference()
                                                      );
    // The set-customer-text command is the only one listed for this type.
    CommandInfo[] commandInfos = 
    {
      CommandPoolImpl.rqSetCustomerText,
    };
    
// we need to combine Elementtypedesriptions for properties, references and childgroups
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // For a parent list of n properties the merged list has n+1 entries, with userLevel at index
    // n.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // No own child groups are added, so this is just a copy of the parent groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The final argument is the total slot count, 14.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
           Discipline.FIRE,
          ElementCategory.UNDEFINED,
          "ConditionalAccessLevelElem",
           false,
          INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT + REFERENCES_COUNT);
  }

  /**
   * Allocates new arrays for this instance and sets up the derived arrays after them.
   */
  private void initArrays() {
    featureArray.intProperties  = new int [INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared static description, which construction has already ensured is built.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the <code>ElementTypeDescription</code> of the instance.
   * @return the <code>ElementTypeDescription</code> of the instance
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first use so it is available without an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * gets names of super classes.
   *
   * @return String[]
   **/
  public String[] getSuperElements() {
    // Copies the array so the shared static names cannot be altered by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



  /**
   * Access method for property userLevel-
   * @return property userLevel
   */
  public AccessLevel getUserLevel() {
    // Casts the raw object slot to AccessLevel.
    return (AccessLevel) featureArray.objectProperties[OBJECT_userLevel];
  }


  /**
   * Returns array with EposObjectId for condition references
   * @return EposObjectId[]
   */
  public EposObjectId[] getCondition() {
    // Reads the condition slot of the reference list as an EposObjectId array.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0],reference_condition);
  }

/**
 * Cached AccessLevel class, set on the first description build.
 */
static Class accessLevelClass;

  /**
   * Turns a missing class into NoClassDefFoundError; being an Error, it bypasses the
   * RuntimeException catch in createElementTypeDescription.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declares no commands beyond the FC20Element ones.
   */
  public interface Commands extends FC20Element.Commands {}
}
