package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * <H4>Element: <b>DeviceMs9iElem</b></H4>
 */
public abstract class DeviceMs9iElem extends DeviceElem {

  // statics
  private static final int INT_PROPERTIES_COUNT = 15;
  /**
   * The remaining counts fix the sizes of the typed property arrays built in initArrays, so an
   * indexIntArray such as 6 must stay below INT_PROPERTIES_COUNT of 15.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 6;

  /**
   * These child group indexes give both the slot in featureArray.childGroupList and the index
   * passed to each child group description, so they must stay below CHILD_GROUPS_COUNT of 6; slots
   * 0 and 1 are left to the parent's groups.
   */
  protected static final int childGroup_input = 2;
  protected static final int childGroup_output = 3;
  protected static final int childGroup_sensorAutomatic = 4;
  protected static final int childGroup_sensorManual = 5;

  /**
   * The first entry is this element itself, followed by the inherited element and interface names;
   * getSuperElements hands out a copy so callers cannot change this array.
   */
  private static final String[] superElements =
  {
    "DeviceMs9iElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  /**
   * This is built lazily and shared by all instances; createElementTypeDescription can run more
   * than once if two threads see null together, because nothing here synchronizes it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // variables
  static Class dsElementClass;

  // constructor
  protected DeviceMs9iElem (
    DsElementInitializerObject dsElementInitializerObject) {

    // The parent constructor runs before this class's description exists, so the parent must not
    // rely on this description while it is being built.
    super (dsElementInitializerObject);

    // Instances build the shared description on first construction, which also builds DeviceElem's
    // description through DeviceElem.elementTypeDescription().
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
  public DeviceMs9iElem (
    Map propertiesAndReferences) throws QuickletException {

    // The arrays are allocated after the chained constructor, so setFields always writes into
    // arrays sized by this class's counts and not the parent's.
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
  public DeviceMs9iElem (
    DecodeData buffer) throws QuickletException {

    // Arrays and default values must be in place before decoding, so decoded values overwrite the
    // defaults and not the other way round.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  /**
   * Creates a new instance using default values as parameters.
   *
   * @throws QuickletException when object can not be created
   */
  public DeviceMs9iElem () throws QuickletException {
    // With no input, the element keeps the defaults set in initDerivedPropertiesArrays, address 1
    // and hwCategory 40.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * This merges the parent's property, reference and child group lists with this class's own
   * entries and stores the result as the shared description.
   */
  private static void createElementTypeDescription () {

    // These positions in the parent's property list are replaced by the two properties declared
    // below, so the merged list keeps the parent's length: parent length plus 2 minus 2.
    int[] overwrittenPropertyIndexList =
    {
      0, 1
    };

    // variables
    PropertyDescription propertyList[] = new PropertyDescription [2];
    // There are no references of its own, so the merged reference list is the parent's list copied
    // unchanged.
    ReferenceDescription referenceList[] = new ReferenceDescription [0];
    // The four groups declared here are appended after the parent's groups and none are
    // overwritten, unlike in subclasses that pass an overwrite index list.
    ChildGroupDescription childGroupList[] = new ChildGroupDescription [4];

    /*
     **********************************************************************
     * properties for the specific element
     **********************************************************************
     */

    int currentIndex = 0;

    // Only failures while building properties are caught; they are logged and rethrown as a
    // RuntimeException carrying the formatted message.
    try {

      // Each currentIndex reset pins the array slot explicitly, so reordering the blocks does not
      // move a property to another position.
      currentIndex = 0;
      // indexIntArray 0 is the slot that initDerivedPropertiesArrays defaults to 1.
      propertyList[currentIndex++] = AbstractDsElement.elementServices.createPropertyDescription (
        "address",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false /* runtime */,
        true /* mandatory */,
        1 /* cardinalityMin */,
        1 /* cardinalityMax */,
        false /* lazy */,
        0 /* indexIntArray */,
        33 /* index */,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      // indexIntArray 6 is the slot that initDerivedPropertiesArrays defaults to 40.
      currentIndex = 1;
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
        34 /* index */,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

    } catch (RuntimeException rex) {
      // The class name fills the message template, so the log shows which element's static setup
      // failed.
      String logText = AbstractDsElement.getErrorMessage (
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "DeviceMs9iElem" }, rex);

       AbstractDsElement.log.logp (
         Level.ERROR, "DeviceMs9iElem", "static()", logText.toString ());
       throw new RuntimeException (logText);
    }

    /*
     **********************************************************************
     * child groups for the specific element
     **********************************************************************
     */

    currentIndex = 0;
    // Each group is optional with at most one child; dsElementClass is loaded once on first use
    // and reused by the later groups.
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "input",
      FeatureCategory.CONFIG,
      "ChannelPhysInputMs9iElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      1 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_input /* index */,
      37 /* reverseIndex */,
     (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This has the same optional, single-child shape as input, with its own reverse index.
    currentIndex = 1;
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "output",
      FeatureCategory.CONFIG,
      "ChannelPhysOutputMs9iElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      1 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_output /* index */,
      38 /* reverseIndex */,
      (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This uses the same shape, and its reverse index must not collide with those of the other
    // groups.
    currentIndex = 2;
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "sensorAutomatic",
      FeatureCategory.CONFIG,
      "ChannelPhysSensorMs9iAutomaticElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      1 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_sensorAutomatic /* index */,
      39 /* reverseIndex */,
      (null != dsElementClass) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This is the last of the four groups; currentIndex reaches 4, which fills childGroupList
    // exactly.
    currentIndex = 3;
    childGroupList[currentIndex++] = AbstractDsElement.elementServices.createChildGroupDescription (
      "sensorManual",
      FeatureCategory.CONFIG,
      "ChannelPhysSensorMs9iManualElem",
      true /* parentOwner */,
      0 /* cardinalityMin */,
      1 /* cardinalityMax */,
      true /* strongLink */,
      childGroup_sensorManual /* index */,
      40 /* reverseIndex */,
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

    PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList ();

    // The expected length is passed so the merge result can be checked; with the parent's length P
    // this is P + 2 - 2 = P.
    List newPropertys = copyFeatureList (
      fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length
      - overwrittenPropertyIndexList.length);

    // The target array is created with the exact merged length, so toArray fills it and does not
    // allocate a new one.
    PropertyDescription newPropertyList[] = (PropertyDescription[])
        newPropertys.toArray (new PropertyDescription [fatherProperties.length
                                                       + propertyList.length
                                                       - overwrittenPropertyIndexList.length]);

    // create references

    ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList ();
    // Parent references come first, so inherited reference positions stay the same in this
    // element.
    ReferenceDescription newReferenceList[] =
      new ReferenceDescription [fatherReferences.length + referenceList.length];

   System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
   System.arraycopy (referenceList, 0, newReferenceList,
                     fatherReferences.length, referenceList.length);

   // create child groups

    ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList ();
    // Parent groups keep their positions and this class's four groups follow them.
    ChildGroupDescription newChildGroupList[] =
      new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList,
                      fatherChildGroups.length, childGroupList.length);

    // create element type description

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.DEVICE_OTHER,
      "DeviceMs9iElem",
      false /* inMd */,
      43 /* elementType */);
  }

  /**
   * Each array is replaced with a new one sized by this class's counts, and then the non-zero
   * defaults are written in.
   */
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
    // The parent's defaults are applied first, so the values written here win wherever both set
    // the same slot.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties [0] = 1; // address
    featureArray.intProperties [6] = 40; // hwCategory
  }

  /**
   * Gets an <code>ElementTypeDescription</code> describing all properties,
   * references and child groups and commands assigned to this element including
   * the properties, references and child groups assigned to the super elements.
   *
   * @return The ElementTypeDescription as described in the method summary.
   */
  public ElementTypeDescription getElementTypeDescription () {
    // This returns the shared description, which a constructor of this class has already built.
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

    // Static access can happen before any instance exists, so the description is built on demand
    // here as well.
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
    // A copy is returned so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

   /**
    * Gets as array with the childgroup of type ChannelPhysInputMs9i.
    *
    * @return Returns an array with all elements in this childgroup.
    */
   public ChannelPhysInputMs9iElem[] getInput() {
    // The typed empty array sets the runtime element type of the result, so the cast holds only if
    // every child in the group has that type.
    return (ChannelPhysInputMs9iElem[])featureArray.childGroupList.
      toArray(new ChannelPhysInputMs9iElem[0], childGroup_input);
  }

   /**
    * Gets as array with the childgroup of type ChannelPhysOutputMs9i.
    *
    * @return Returns an array with all elements in this childgroup.
    */
   public ChannelPhysOutputMs9iElem[] getOutput() {
    return (ChannelPhysOutputMs9iElem[])featureArray.childGroupList.
      toArray(new ChannelPhysOutputMs9iElem[0], childGroup_output);
  }

   /**
    * Gets as array with the childgroup of type ChannelPhysSensorMs9iAutomatic.
    *
    * @return Returns an array with all elements in this childgroup.
    */
   public ChannelPhysSensorMs9iAutomaticElem[] getSensorAutomatic() {
    return (ChannelPhysSensorMs9iAutomaticElem[])featureArray.childGroupList.
      toArray(new ChannelPhysSensorMs9iAutomaticElem[0], childGroup_sensorAutomatic);
  }

   /**
    * Gets as array with the childgroup of type ChannelPhysSensorMs9iManual.
    *
    * @return Returns an array with all elements in this childgroup.
    */
   public ChannelPhysSensorMs9iManualElem[] getSensorManual() {
    return (ChannelPhysSensorMs9iManualElem[])featureArray.childGroupList.
      toArray(new ChannelPhysSensorMs9iManualElem[0], childGroup_sensorManual);
  }

   /**
    * Adds one element to the childgroup of type ChannelPhysInputMs9i.
    * @param newUp The element to be added as a child.
    * @return Returns the new index.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be added.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int addToInput(ChannelPhysInputMs9iElem newUp) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    // Adding goes through the group description, which carries the cardinality limits; input
    // allows at most one child here.
    return addChild(newUp,
                    elementTypeDescription ().getChildGroupDescription(childGroup_input));
  }

   /**
    * Removes one element from the childgroup of type ChannelPhysInputMs9i.
    * @param up The element to be removed.
    * @return Returns the result of the removal.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be removed.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int removeFromInput(ChannelPhysInputMs9iElem up) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    // Removal uses the same description as adding, so both work on the same group index.
    return removeChild(up,
                       elementTypeDescription ().getChildGroupDescription(childGroup_input));
  }

   /**
    * Adds one element to the childgroup of type ChannelPhysOutputMs9i.
    * @param newUp The element to be added as a child.
    * @return Returns the new index.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be added.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int addToOutput(ChannelPhysOutputMs9iElem newUp) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return addChild(newUp,
                    elementTypeDescription ().getChildGroupDescription(childGroup_output));
  }

   /**
    * Removes one element from the childgroup of type ChannelPhysOutputMs9i.
    * @param up The element to be removed.
    * @return Returns the result of the removal.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be removed.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int removeFromOutput(ChannelPhysOutputMs9iElem up) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(up,
                       elementTypeDescription ().getChildGroupDescription(childGroup_output));
  }

   /**
    * Adds one element to the childgroup of type ChannelPhysSensorMs9iAutomatic.
    * @param newUp The element to be added as a child.
    * @return Returns the new index.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be added.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int addToSensorAutomatic(ChannelPhysSensorMs9iAutomaticElem newUp) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return addChild(newUp,
                    elementTypeDescription ().getChildGroupDescription(childGroup_sensorAutomatic));
  }

   /**
    * Removes one element from the childgroup of type ChannelPhysSensorMs9iAutomatic.
    * @param up The element to be removed.
    * @return Returns the result of the removal.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be removed.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int removeFromSensorAutomatic(ChannelPhysSensorMs9iAutomaticElem up) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(up,
                       elementTypeDescription ().getChildGroupDescription(childGroup_sensorAutomatic));
  }

   /**
    * Adds one element to the childgroup of type ChannelPhysSensorMs9iManual.
    * @param newUp The element to be added as a child.
    * @return Returns the new index.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be added.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int addToSensorManual(ChannelPhysSensorMs9iManualElem newUp) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return addChild(newUp,
                    elementTypeDescription ().getChildGroupDescription(childGroup_sensorManual));
  }

   /**
    * Removes one element from the childgroup of type ChannelPhysSensorMs9iManual.
    * @param up The element to be removed.
    * @return Returns the result of the removal.
    * @throws java.lang.ClassCastException if the element is not of the correct type.
    * @throws java.lang.IllegalArgumentException if the element can not be removed.
    * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not active.
    */
  public int removeFromSensorManual(ChannelPhysSensorMs9iManualElem up) throws java.lang.ClassCastException,
      java.lang.IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(up,
                       elementTypeDescription ().getChildGroupDescription(childGroup_sensorManual));
  }

  /**
   * This is empty, so the element inherits its command set from the DeviceElem commands.
   */
  public interface Commands extends DeviceElem.Commands {

    // NO COMMAND FOUND

  }

  /**
   * Loads the class with the given name.
   * @param className fully qualified class name
   * @return the loaded class
   */
    static Class loadClass (String className) {
        // A missing class is raised as an Error rather than a checked exception, because this runs
        // during static description setup where no checked exception can be declared.
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
