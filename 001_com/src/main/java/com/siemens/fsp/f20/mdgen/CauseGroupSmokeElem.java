/*
 * Defines the concrete smoke cause group type, built on CauseGroupWithCommonInputsElem. Its static
 * type description keeps the parent's properties and references. It also supplies three child
 * groups, causes, inputsCommon and inputsIndividual, that are merged by copyFeatureList into a
 * list exactly as long as the parent's, instead of being appended. The description is built
 * lazily, on the first construction or the first elementTypeDescription() call, and all instances
 * share it. Constructors size the feature arrays before filling them from a map or a decoded
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class CauseGroupSmokeElem extends CauseGroupWithCommonInputsElem {

  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Sizes the per-instance child-group container; every child-group index used on it must be below
   * 5.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Names reported by getSuperElements, including CauseGroupProtectionElem and
   * CauseGroupWithCommonInputsElem alongside CauseGroupElem; callers only receive copies.
   */
  private static final String[] superElements = {
    "CauseGroupSmokeElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "CauseGroupProtectionElem",
    "CauseGroupWithCommonInputsElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };

  /**
   * Null until the protected constructor or elementTypeDescription() first builds it, then shared
   * by all instances.
   */
  private static ElementTypeDescription elementTypeDescription = null;


	// inner interfaces

	public interface Commands extends CauseGroupWithCommonInputsElem.Commands {
	}


	// constructors
	protected CauseGroupSmokeElem(DsElementInitializerObject dsElementInitializerObject) {
		// Every public constructor chains here, so the description exists before any instance is
		// filled.
		super(dsElementInitializerObject);
    if (elementTypeDescription == null)
        createElementTypeDescription();
	}

  public CauseGroupSmokeElem(Map propertiesAndReferences) throws QuickletException {
    // The argument must be static, since this(...) cannot read instance state; the arrays are
    // sized before setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseGroupSmokeElem(DecodeData buffer) throws QuickletException {
    // Arrays come first so that decode has slots to fill.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseGroupSmokeElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  // Creates the elementTypeDescription.
  private static void createElementTypeDescription() {

    // Passed to copyFeatureList. Its length (3) is subtracted from the combined size below, so
    // three own groups over three listed indices add no new entries overall.
    int[] overwrittenChildGroupIndexList = {0,1,2};
    // No own properties or references, so those merged lists equal the parent's lists.
    PropertyDescription[] propertyList = {};
    ReferenceDescription[] referenceList = {};

    // Three own descriptions, one for each group; each resolves the DsElement class through the
    // cached dsElementClass, loading it only on first use.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    childGroupList[0] =
        elementServices.createChildGroupDescription(
            "causes",
			FeatureCategory.CONFIG,
            "CauseIncidentProtectionElem",
            true,
            0,
            100,
            true,
            2,
            31,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            elementServices.getFeatureCodecChildGroup());
    childGroupList[1] =
        elementServices.createChildGroupDescription(
            "inputsCommon",
			FeatureCategory.CONFIG,
            "CauseReferencedCommonInputElem",
            true,
            0,
            100,
            true,
            3,
            32,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            elementServices.getFeatureCodecChildGroup());
    childGroupList[2] =
        elementServices.createChildGroupDescription(
            "inputsIndividual",
			FeatureCategory.CONFIG,
            "ChannelLogInputProtectionElem",
            true,
            0,
            100,
            true,
            4,
            33,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            elementServices.getFeatureCodecChildGroup());

    // Only this command is registered; the parent's commands are not merged in.
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // The lists are merged from CauseGroupWithCommonInputsElem rather than CauseGroupElem, so
    // whatever that parent adds is carried over here too.
    PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Unlike the plain append used for properties and references, child groups go through
    // copyFeatureList. With the sizes used here, a parent with 5 groups gives 5 + 3 − 3 = 5
    // entries.
    ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
    List newChildGroups = copyFeatureList(
            fatherChildGroups,
            childGroupList,
            overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);

    // Presized to the same computed count. List.toArray fills and returns this array when the list
    // fits, and the cast is needed because the raw List type yields Object[].
    ChildGroupDescription[] newChildGroupList =
            (ChildGroupDescription[]) newChildGroups.toArray(
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    // Registers the merged lists; the literal name, category, flag and number are passed through
    // unchanged.
    elementTypeDescription =
            elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.CAUSE_GROUP_OTHER,
                    "CauseGroupSmokeElem",
                    false,
                    35);
  }

  /**
   * Allocates fresh feature storage for each instance, including a five-slot child-group
   * container, and then sets up the derived-property arrays.
   */
  private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
    }


    
  /**
   * Returns the shared static description, which every constructor path builds first.
   */
  public ElementTypeDescription getElementTypeDescription() {

    return elementTypeDescription;
  }

  /**
   * Static entry point that builds the description on the first call, for callers that need it
   * without an instance.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {

      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so the shared list cannot be changed through the result.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Caches the DsElement class, filled on first use while the child-group descriptions are built.
   */
  static Class dsElementClass;
   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static builder
    * needs no checked-exception handling; the original message is kept.
    */
   static Class classForName(String className) {
        Class classToReturn;
        try {
            classToReturn = Class.forName(className);
        }
        catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
        return classToReturn;
  }

}
