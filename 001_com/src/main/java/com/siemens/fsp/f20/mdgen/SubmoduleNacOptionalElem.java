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
 * Ds element class "SubmoduleNacOptionalElem".
 */
public class SubmoduleNacOptionalElem extends SubmoduleNacElem {

  /*******************************************************************************
   * declare constants
   *******************************************************************************/

  /** number of IntProperties in this ds element */
  private static final int INT_PROPERTIES_COUNT = 13;

  /** number of LongProperties in this ds element */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /** number of BooleanProperties in this ds element */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /** number of ObjectProperties in this ds element */
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /** number of ChildGroups in this ds element */
  private static final int CHILD_GROUPS_COUNT = 9;

  /** ds element names of elements in inheritance hierarchy */
  private static final String[] superElements = new String[] {
    "SubmoduleNacOptionalElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ModuleInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SubmoduleElem",
    "SubmoduleNacElem" };

  /** ElemetTypeDescription of this DsElement class */
  private static ElementTypeDescription elementTypeDescription = null;

  /** command names */
  public static interface Commands extends SubmoduleNacElem.Commands {}

  /*******************************************************************************
   * Constructor
   *******************************************************************************/
  protected SubmoduleNacOptionalElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so the parent's static description exists before this
    // class builds its own from it.
    super(dsElementInitializerObject);

    // The description is built lazily once per class and shared by all instances; the null check
    // is not synchronized, so concurrent first constructions may each build it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates an instance of this class and sets its fields from the passed
   * properties and references.
   */
  public SubmoduleNacOptionalElem(Map propertiesAndReferences) throws QuickletException {
    // Every public constructor goes through the protected one so the type description exists
    // before the field arrays are sized and filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must be allocated before setFields, because setting fields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates an instance of this class and decodes its fields from the passed buffer.
   */
  public SubmoduleNacOptionalElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must exist before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  public SubmoduleNacOptionalElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * This method creates the <code>elementTypeDescription</code> of this
   * <code>DsElement</code> class.
   */
  private static void createElementTypeDescription() {
    // Positions 0, 1 and 2 of the inherited property list are replaced by the three descriptions
    // below instead of being appended.
    int[] overwrittenPropertyIndexList = new int[] {
      0,
      1,
      2 };

    // Holds only the three redefined properties; this class adds no references or child groups of
    // its own.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // try to create the property descriptions
    try {
      int idx = 0;

      // The hwAddress description is redefined here, at int slot 10 and property position 29.
      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwAddress",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        10,
        29,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        11,
        30,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        12,
        31,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
    }
    catch (RuntimeException e) {
      // A failure here is logged and rethrown unchecked, so the first construction or lookup of
      // this class fails instead of using a partial description.
      String msg = AbstractDsElement.getErrorMessage(
      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "SubmoduleNacOptionalElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "SubmoduleNacOptionalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText };

    // assemble the array of PropertyDescriptions
    PropertyDescription[] fatherProperties = SubmoduleNacElem.elementTypeDescription().getPropertyList();
    // The merged list has parent length plus 3 minus 3 entries, so its length equals the parent's;
    // for example, a 40 entry parent list stays at 40.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // assemble the array of ReferenceDescriptions
    ReferenceDescription[] fatherReferences = SubmoduleNacElem.elementTypeDescription().getReferenceList();
    // Since referenceList is empty, the result holds only the parent's references in their
    // original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // assemble the array of ChildGroupDescriptions
    ChildGroupDescription[] fatherChildGroups = SubmoduleNacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned last, so a failure earlier leaves the field null and a later call tries again.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
    Discipline.FIRE,
    ElementCategory.SUBMODULE,
    "SubmoduleNacOptionalElem",
    false,
    43);
  }

  /**
   * This method initializes the internal field arrays.
   */
  private void initArrays() {
    // Array sizes must cover every inherited slot plus this class's own; the int array needs index
    // 12, the last hwType slot, so it holds 13.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after allocation because it writes defaults into the arrays just created.
    initDerivedPropertiesArrays();
  }


  /**
   * This method initializes the derived fields arrays
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are written first; the writes below then override them at slots 10 to 12.
    super.initDerivedPropertiesArrays();

    // offset of first element is 10
    int idx = 10;

    // initialize the internal field arrays
    // integer data and byte arrays
    featureArray.intProperties[idx++] = 7;  // hwAddress
    // Each default goes to the next index, so the order here fixes which slot each value lands in;
    // for example, hwCategory lands in slot 11.
    featureArray.intProperties[idx++] = 13;  // hwCategory
    featureArray.intProperties[idx++] = 10;  // hwType
  }

  /**
   * This method gives access to the <code>ElementTypeDescription</code> of this
   * <code>DsElement</code> class.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * This method gives access to the <code>ElementTypeDescription</code> of this
   * class of <code>DsElement</code>.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Allows a lookup without any instance, for example from subclasses assembling their own
    // descriptions.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * This method gives access to the ds element names of the current element and its
   * super elements.
   *
   * @return the names of the current ds element and its super elements
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot modify the shared static name list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

} // end class definition
