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

/* DO NOT ADD COMMENTS HERE !*/
/**
 *
 *
 * <H3>This is a topology element.</H3>
 *
 *
 *
 *
 * <H4>Element: <b>DeviceMs9iManualElem</b></H4>
 */
public class DeviceMs9iManualElem extends DeviceMs9iElem {

  // statics
  private static final int INT_PROPERTIES_COUNT = 15;
  /**
   * These sizes match DeviceMs9iElem; the hwType property at indexIntArray 7 must stay below the
   * int count of 15.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 6;

  /**
   * The list adds the parent element name DeviceMs9iElem to the inherited names, after this
   * element's own name.
   */
  private static final String[] superElements =
  {
    "DeviceMs9iManualElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceMs9iElem",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  /**
   * This field hides the parent's field of the same name, so each class keeps its own description
   * and this one does not overwrite the parent's.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // variables
  static Class dsElementClass;

  // constructor
  protected DeviceMs9iManualElem (
    DsElementInitializerObject dsElementInitializerObject) {

    // The parent constructor may build DeviceMs9iElem's description first, and this class's
    // description is built after it.
    super (dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription ();
    }
  }

  /**
   * Creates a new instance with properties and references assigned from
   * the given hashMap.
   *
   * @param propertiesAndReferences HashMap containing (at least)
   * property-value-pairs and (if the element hast references) reference-value-pairs.
   * @throws QuickletException when object can not be created.
   */
  public DeviceMs9iManualElem (
    Map propertiesAndReferences) throws QuickletException {

    // The arrays are allocated here again after the parent's constructor, so this class's
    // initArrays and defaults are the ones in effect.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields (propertiesAndReferences);
  }

  /**
   * Creates a new instance and decodes the given buffer and initializes the
   * element with the decoded values.
   *
   * @param buffer <code>DecodeData</code> buffer holding the encoded data
   *
   * @throws QuickletException when object can not be created
   */
  public DeviceMs9iManualElem (
    DecodeData buffer) throws QuickletException {

    // Defaults are set before decoding, so decoded values take precedence over them.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  /**
   * Creates a new instance using default values as parameters.
   *
   * @throws QuickletException when object can not be created
   */
  public DeviceMs9iManualElem () throws QuickletException {
    // The element keeps hwCategory 40 and hwType 202, plus any parent defaults that were not
    // replaced.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription () {

    // Parent properties 0 and 1, address and hwCategory, are replaced by hwCategory and hwType, so
    // this element drops the parent's address property.
    int[] overwrittenPropertyIndexList =
    {
      0, 1
    };

    // All four parent groups are overwritten at positions 0 to 3 of the parent's group list.
    int[] overwrittenChildGroupIndexList =
    {
      0, 1, 2, 3
    };

    // variables
    PropertyDescription propertyList[] = new PropertyDescription [2];
    ReferenceDescription referenceList[] = new ReferenceDescription [0];
    // These four entries replace the parent's groups one to one, so the merged group count equals
    // the parent's count.
    ChildGroupDescription childGroupList[] = new ChildGroupDescription [4];

    /*
     **********************************************************************
     * properties for the specific element
     **********************************************************************
     */

    int currentIndex = 0;

    try {

      // hwCategory moves to index 33, where the parent used 33 for address; the int slot 6 stays
      // the same.
      currentIndex = 0;
      propertyList[currentIndex++] = AbstractDsElement.elementServices.createPropertyDescription (
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false /* runtime */,
        true /* mandatory */,
        1 /* cardinalityMin */,
        1 /* cardinalityMax */,
        false /* lazy */,
        6 /* indexIntArray */,
        33 /* index */,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      currentIndex = 1;
      // The hwType slot 7 is defaulted to 202 in initDerivedPropertiesArrays.
      propertyList[currentIndex++] = AbstractDsElement.elementServices.createPropertyDescription (
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false /* runtime */,
        true /* mandatory */,
        1 /* cardinalityMin */,
        1 /* cardinalityMax */,
        false /* lazy */,
        7 /* indexIntArray */,
        34 /* index */,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

    } catch (RuntimeException rex) {
      String logText = AbstractDsElement.getErrorMessage (
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "DeviceMs9iManualElem" }, rex);

       AbstractDsElement.log.logp (
         Level.ERROR, "DeviceMs9iManualElem", "static()", logText.toString ());
       throw new RuntimeException (logText);
    }

    /*
     **********************************************************************
     * child groups for the specific element
     **********************************************************************
     */

    currentIndex = 0;
    // A maximum cardinality of 0 closes the input group for this element, so adding a child here
    // goes against the description.
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "input",
      FeatureCategory.CONFIG,
      "ChannelPhysInputMs9iElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      0 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_input /* index */,
      41 /* reverseIndex */,
     (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The output group is closed in the same way, with a maximum of 0.
    currentIndex = 1;
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "output",
      FeatureCategory.CONFIG,
      "ChannelPhysOutputMs9iElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      0 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_output /* index */,
      42 /* reverseIndex */,
      (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Automatic sensors are closed here, with a maximum of 0.
    currentIndex = 2;
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "sensorAutomatic",
      FeatureCategory.CONFIG,
      "ChannelPhysSensorMs9iAutomaticElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      0 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_sensorAutomatic /* index */,
      43 /* reverseIndex */,
      (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    currentIndex = 3;
    // Exactly one manual sensor child is required, with minimum and maximum both 1.
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "sensorManual",
      FeatureCategory.CONFIG,
      "ChannelPhysSensorMs9iManualElem",
      true /* parentOwner */,
      1 /* cardinalityMin */,
      1 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_sensorManual /* index */,
      44 /* reverseIndex */,
      (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    /*
     **********************************************************************
     * commands
     **********************************************************************
     */

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // create properties

    PropertyDescription[] fatherProperties = DeviceMs9iElem.elementTypeDescription().getPropertyList ();

    // The merged property count is parent length + 2 - 2, so it is the same as the parent's.
    List newPropertys = copyFeatureList (
      fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length
      - overwrittenPropertyIndexList.length);

    PropertyDescription newPropertyList[] = (PropertyDescription[])
        newPropertys.toArray (new PropertyDescription [fatherProperties.length
                                                       + propertyList.length
                                                       - overwrittenPropertyIndexList.length]);

    // create references

    ReferenceDescription[] fatherReferences = DeviceMs9iElem.elementTypeDescription().getReferenceList ();
    ReferenceDescription newReferenceList[] =
      new ReferenceDescription [fatherReferences.length + referenceList.length];

   System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
   System.arraycopy (referenceList, 0, newReferenceList,
                     fatherReferences.length, referenceList.length);

   // create child groups

    ChildGroupDescription[] fatherChildGroups = DeviceMs9iElem.elementTypeDescription().getChildGroupList ();

    // Unlike the parent, child groups are merged with overwrites; the length is parent groups + 4
    // - 4.
    List newChildGroups = copyFeatureList (
      fatherChildGroups,
      childGroupList,
      overwrittenChildGroupIndexList,
      fatherChildGroups.length + childGroupList.length
      - overwrittenChildGroupIndexList.length);

    ChildGroupDescription newChildGroupList[] = (ChildGroupDescription[])
        newChildGroups.toArray (new ChildGroupDescription [fatherChildGroups.length
                                                         + childGroupList.length
                                                         - overwrittenChildGroupIndexList.length]);

    // create element type description

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.DEVICE_OTHER,
      "DeviceMs9iManualElem",
      false /* inMd */,
      49 /* elementType */);
  }

  private void initArrays () {

    featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte [BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Method initDerivedPropertiesArrays
   * Initializes all feature arrays with the attributes that have a
   * default value, other than zero, different to, false or null.
   */
  @Override
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Slot 6 is set again even if the parent sets it, so this class's value 40 is the one that
    // remains.
    featureArray.intProperties [6] = 40; // hwCategory
    featureArray.intProperties [7] = 202; // hwType
  }

  /**
   * Gets an <code>ElementTypeDescription</code> describing all properties,
   * references and child groups and commands assigned to this element including
   * the properties, references and child groups assigned to the super elements.
   *
   * @return The ElementTypeDescription as described in the method summary.
   */
  public ElementTypeDescription getElementTypeDescription () {
    return elementTypeDescription;
  }

  /**
   * Gets an <code>ElementTypeDescription</code> describing all properties,
   * references and child groups and commands assigned to this element including
   * the properties, references and child groups assigned to the super elements.
   *
   * @return The ElementTypeDescription as described in the method summary.
   */

  public static ElementTypeDescription elementTypeDescription () {

    if (elementTypeDescription == null) {
      createElementTypeDescription ();
    }

    return elementTypeDescription;
  }

  /**
   * Gets the super elements of this element, i.e. all elements whose properties,
   * references and child groups are inherited from by this element. This includes
   * all elements that this element is assignable to, e.g. for an element of type
   * "door with opener", this would include "opener" and "door".
   *
   * @return Returns a String array with names of the super elements.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public interface Commands extends DeviceMs9iElem.Commands {

    // NO COMMAND FOUND

  }

  /**
   * Loads the class with the given name.
   * @param className fully qualified class name
   * @return the loaded class
   */
    static Class loadClass (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
