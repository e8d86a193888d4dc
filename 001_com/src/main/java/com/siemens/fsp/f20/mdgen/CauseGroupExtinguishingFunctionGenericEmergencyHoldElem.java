/*
 * Describes an element type that reuses its generic parent's description and changes only the
 * default of the causeGroupFunctionExtinguishing enum property, from UNDEFINED to EMERGENCY_HOLD.
 * It adds no references and no child groups, so the parent's "causes" and "inputs" groups and
 * their accessors carry over unchanged. Its own static description is built lazily, by the first
 * constructor call or the first elementTypeDescription() call. The build merges the parent's
 * finished description with the single overriding property. Constructors first ensure the
 * description exists, then size the feature arrays, then fill them from a map or a decoded buffer.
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

/**
* CauseGroupExtinguishingFunctionGenericEmergencyHoldElem
*/
public class CauseGroupExtinguishingFunctionGenericEmergencyHoldElem extends CauseGroupExtinguishingFunctionGenericElem {

  // Property and Reference Count
  // ============================

  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * These counts equal the parent's. This type adds no features, so each instance gets arrays of
   * the same sizes.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  /**
   * Five child group slots cover ids 3 and 4, which are inherited from the parent.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  // super Element List
  // ==================

  private static final String[] superElements = {
      "CauseGroupExtinguishingFunctionGenericEmergencyHoldElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "CauseGroupElem",
      "CauseGroupExtinguishingElem",
      "CauseGroupExtinguishingFunctionElem",
      "CauseGroupExtinguishingFunctionGenericElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"};


  // Static object fields
  // ====================

  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * This field hides the parent's field of the same name, so each class keeps its own cached enum
   * Class.
   */
  static Class causeGroupFunctionExtinguishingEnumClass;

// Constructor
  // ===========
  protected CauseGroupExtinguishingFunctionGenericEmergencyHoldElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    // The parent's protected constructor builds the parent's description first if it is missing.
    // This type's description, which depends on it, is built next.
    super(dsElementInitializerObject);
    // This type's description is built on the first instance. Static callers get the same check
    // through elementTypeDescription().
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Generic constructor with parameter list of properties and references.
   *
   * @param propertiesAndReferences A Map, mapping the property names and reference names to a value.
   * @throws QuickletException If one of the parameters is wrong.
   */
  public CauseGroupExtinguishingFunctionGenericEmergencyHoldElem(final Map propertiesAndReferences) throws QuickletException {
    // Chaining to the protected constructor makes the parent's public constructors and its private
    // initArrays never run. Only this class's initArrays sizes the arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays are allocated before setFields so it writes into storage sized for this type.
    initArrays();
    setFields(propertiesAndReferences);
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Generic constructor to prepare element from decoded data.
   *
   * @param buffer The (complete) element data.
   * @throws QuickletException If something goes wrong during decoding.
   */
  public CauseGroupExtinguishingFunctionGenericEmergencyHoldElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before decode reads the buffer into them.
    initArrays();
    decode(buffer);
  }

  // -----------------------------------------------------------------------------------------------------------------

  /**
   * Generic constructor.
   */
  public CauseGroupExtinguishingFunctionGenericEmergencyHoldElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays are allocated but stay at Java defaults until they are set later.
    initArrays();
  }

  // Static Methods
  // ==============
  private static void createElementTypeDescription() {
    // instantiate lists
    final PropertyDescription[] propertyList;
    final ReferenceDescription[] referenceList;
    final ChildGroupDescription[] childGroupList;
    // Index 0 marks the single inherited property being replaced. Its count is subtracted when the
    // merged list is sized.
    final int[] overwrittenPropertyIndexList = {
        0
    };

    final int internalOverwrittenPropertyCount = 1;

    // There is one own property (the override), no references and no child groups.
    propertyList = new PropertyDescription[internalOverwrittenPropertyCount];
    referenceList = new ReferenceDescription[0];
    // Because no groups are added, the merged child group list is exactly the parent's, with
    // causes and inputs in the same order.
    childGroupList = new ChildGroupDescription[0];

    // -----------------------------------------------------
    // create property descriptions
    // -----------------------------------------------------

    { // property causeGroupFunctionExtinguishing

      try {
        // Same name, type, id 11 and feature index 28 as the parent's version of this property.
        // Only the default differs: EMERGENCY_HOLD instead of UNDEFINED.
        propertyList[0] =
          elementServices.createPropertyDescription(
            "causeGroupFunctionExtinguishing",  // propertyName
            ElementPropertyType.ENUM,  // propertyType
            FeatureCategory.CONFIG,  // featureCategory
            false, //calculated,
            false, //derived,
            1,  // minOccurs
            1,  // maxOccurs
            false,  // unique
            11,  // propertyId
            28,  // featureIndex
            causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")) : causeGroupFunctionExtinguishingEnumClass,
            elementServices.getFeatureCodecEnum(),  // featureCodec
            CauseGroupFunctionExtinguishingEnum.EMERGENCY_HOLD  // defaultValue
          );
      }
      catch (final RuntimeException e) {
        // On failure the error is logged under this class's simple name and rethrown, so the
        // description stays null and a later call retries.
        final String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{CauseGroupExtinguishingFunctionGenericEmergencyHoldElem.class.getSimpleName()}, e);
        log.logp(
                Level.ERROR, CauseGroupExtinguishingFunctionGenericEmergencyHoldElem.class.getSimpleName(),
                "static()", msg.toString());
        throw new RuntimeException(msg);
      }
    }

    // This is the same single command the parent type declares.
    final CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // --------------------------------------------------------------------------
    // merge propertyLists, referenceLists and childGroupLists with inherited ones
    // --------------------------------------------------------------------------
    final PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getPropertyList();
    // With N parent properties, the size is N + 1 - 1 = N. For example, 20 parent properties merge
    // to 20.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // The parent's references are copied unchanged, since this type adds none.
    final ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

    // The group count stays at the parent's count, because the own list is empty.
    final ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Create elementTypeDescription
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,  // propertyList
      newReferenceList,  // referenceList
      newChildGroupList,  // childGroupList
      commandInfos,
      Discipline.FIRE,  // discipline
      ElementCategory.CAUSE_GROUP_EXTINGUISHING,  // elementCategory
      "CauseGroupExtinguishingFunctionGenericEmergencyHoldElem",  // elementName
      false,  // lightDS
      37  // featureIndex
    );
  }


  // Common Methods
  // ==============

  private void initArrays() {
    // These are fresh per-instance arrays with the same sizes as the parent's.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // The derived-property arrays are initialized after the base feature arrays exist.
    initDerivedPropertiesArrays();
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Returns the elementTypeDescription for this element instance.
   *
   * @return The elementTypeDescription object.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns this class's static field, not the parent's, so instances report the EMERGENCY_HOLD
    // variant.
    return elementTypeDescription;
  }

  /**
   * Returns the static elementTypeDescription for this element type.
   *
   * @return The static elementTypeDescription object.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This is the static path; it builds the description on demand.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // The array is copied so callers cannot change the shared static list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  static Class classForName(String className) {
    try {
      // Converts a missing class into a NoClassDefFoundError carrying the original message.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
/** Constants for Commands on this element. */
  public static interface Commands extends CauseGroupExtinguishingFunctionGenericElem.Commands {
  }
}
