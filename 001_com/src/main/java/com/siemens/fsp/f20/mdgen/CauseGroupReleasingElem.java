/*
 * Defines the concrete releasing cause group type. It inherits every property, reference and child
 * group of CauseGroupElem and appends one child group named causes, which holds
 * CauseIncidentReleasingElem children. The static type description is built lazily, with parent
 * lists merged before this type's own lists, and all instances share it. Constructors size the
 * feature arrays before filling them from a map or a decoded buffer. The causes group is read
 * through getCauses and changed through addToCauses and removeFromCauses, and all three address it
 * by the childGroup_causes index.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class CauseGroupReleasingElem extends CauseGroupElem {

  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Must cover every child-group index used on the container, including childGroup_causes (2), so
   * at least 3 slots are needed.
   */
  private static final int CHILD_GROUPS_COUNT = 3;

  private static final String[] superElements = {
    "CauseGroupReleasingElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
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

	public interface Commands extends CauseGroupElem.Commands {
	}


	// constructors
	protected CauseGroupReleasingElem(DsElementInitializerObject dsElementInitializerObject) {
		// Because every public constructor chains here, the description, including the causes
		// group, exists before any child can be added.
		super(dsElementInitializerObject);
    if (elementTypeDescription == null)
        createElementTypeDescription();
	}

  public CauseGroupReleasingElem(Map propertiesAndReferences) throws QuickletException {
    // The argument must be static, since this(...) cannot read instance state. The arrays are
    // sized before setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseGroupReleasingElem(DecodeData buffer) throws QuickletException {
    // Arrays come first so that decode has slots to fill.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseGroupReleasingElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  // Creates the elementTypeDescription.
  private static void createElementTypeDescription() {

    // No own properties or references, so those two merged lists equal the parent's lists.
    PropertyDescription[] propertyList = {};
    ReferenceDescription[] referenceList = {};

    // The single own group is appended after the parent's groups, so its final index equals the
    // parent's group count. childGroup_causes must equal that count; for example, it is 2 if the
    // parent defines two groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // The class argument loads DsElement only the first time and caches it in dsElementClass, so
    // later descriptions reuse the same Class object.
    childGroupList[0] =
        elementServices.createChildGroupDescription(
            "causes",
			FeatureCategory.CONFIG,
            "CauseIncidentReleasingElem",
            true,
            0,
            100,
            true,
            2,
            28,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            elementServices.getFeatureCodecChildGroup());

    // Only this command is registered; the parent's commands are not merged in.
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Parent groups are copied first and the causes group last; changing this order would shift
    // the index that childGroup_causes relies on.
    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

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
                    "CauseGroupReleasingElem",
                    false,
                    30);
  }

  /**
   * Allocates this instance's feature storage, including a child-group container with room for the
   * causes slot, and then sets up the derived-property arrays.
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
   * Returns the shared static description, which is built by every constructor path before this
   * can be called.
   */
  public ElementTypeDescription getElementTypeDescription() {

    return elementTypeDescription;
  }

  /**
   * Also used by addToCauses and removeFromCauses to fetch the causes description, which forces
   * the description to exist.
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

  // child group causes
  protected static final int childGroup_causes = 2;
  /**
   * Returns the children stored under the childGroup_causes slot of this instance's container,
   * cast to the child element type.
   */
  public CauseIncidentReleasingElem[] getCauses() {
    return (CauseIncidentReleasingElem[]) featureArray.childGroupList.toArray(new CauseIncidentReleasingElem[0], childGroup_causes);
  }
  /**
   * Looks up the causes description and leaves its rules to addChild; the declared exceptions,
   * including NotInConfigurationModeException, propagate to the caller.
   */
  public int addToCauses(CauseIncidentReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
  }
  /**
   * Mirrors addToCauses, with removeChild applying the same causes description.
   */
  public int removeFromCauses(CauseIncidentReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
  }

  /**
   * Caches the DsElement class, filled on first use inside createElementTypeDescription.
   */
  static Class dsElementClass;
   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked Error, so static description
    * building needs no checked-exception handling; the original message is kept.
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
