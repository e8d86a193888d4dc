/*
 * Defines a fire-discipline physical input channel element. It adds a calibration resistance value
 * and an operated flag to its parent channel type, and it presets the hardware address, category
 * and type values. Every instance reads one class-wide type description, which is built lazily by
 * merging the parent's property, reference and child-group descriptions with this type's own. Each
 * public constructor first runs the protected one, which makes sure the description exists. It
 * then sizes the feature arrays and writes defaults before any map or decoded data is applied.
 * Setters change a slot, store it through its property description and then notify watchers.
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

public class ChannelPhysInputFseElem
  extends ChannelPhysInputElem
  implements ResistanceCalibrationInterface
{
  /**
   * These counts size the typed arrays in featureArray, and each index constant below must stay
   * under its count. calibrationResistance at 13 is the last of 14 int slots, and operated at 4 is
   * the last of 5 boolean slots.
   */
  private static final int INT_PROPERTIES_COUNT = 14;
  protected static final int INT_calibrationResistance = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  protected static final int BOOLEAN_operated = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * The type names this element answers to, with its own name first and then its ancestor types
   * and interfaces; callers only ever get a copy.
   */
  private static final String[] superElements =
    new String[] {
      "ChannelPhysInputFseElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysInputElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface",
      "ResistanceCalibrationInterface"
    };
  /**
   * Shared by all instances; it stays null until the first successful build, triggered either by a
   * constructor or by the static accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   *  Constructor with an initializer object
   *  @param dsElementInitializerObject
   *    DsElementInitializerObject
   */
  protected ChannelPhysInputFseElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Only the first construction builds the description; later instances reuse the cached one.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }
  /**
   *  Constructor from a map of properties and references
   *  @param propertiesAndReferences
   *    Map
   *  @throws QuickletException
   */
  public ChannelPhysInputFseElem(Map propertiesAndReferences) throws QuickletException
  {
    // The arrays must be sized before setFields runs. Calling initArrays afterwards would replace
    // them with fresh arrays holding only defaults, discarding the values taken from the map.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  /**
   *  Constructor for decoding an instance
   *  @param buffer
   *    DecodeData
   *  @throws QuickletException
   */
  public ChannelPhysInputFseElem(DecodeData buffer) throws QuickletException
  {
    // Same order as the map constructor: arrays and defaults first, then decode fills them from
    // the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  /**
   *  Constructor
   *  @throws QuickletException
   */
  public ChannelPhysInputFseElem() throws QuickletException
  {
    // Leaves the element holding only the defaults written by initArrays.
    this(dsElementInitializerObject);
    initArrays();
  }
  /**
   * Builds the type description once. Five own property descriptions are merged into the parent's
   * property list, the parent's references and child groups are carried over, and the result is
   * cached in the static field.
   */
  private static void createElementTypeDescription()
  {
    // These are positions in the parent's property list that the merge counts as taken over. The
    // merged length is the parent length plus 5 minus 3, so a parent list of 40 entries gives 42.
    int[] overwrittenPropertyIndexList = new int[]{
    1,
    2,
    3,
    };
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try
    {
      // The ninth argument is the same constant that indexes featureArray.intProperties. If a slot
      // constant changes, this argument has to match it.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
      "calibrationResistance",
      ElementPropertyType.INT,
      FeatureCategory.PROCESS,
      true,
      true,
      1,
      1,
      false,
      INT_calibrationResistance,
      31,
      int.class,
      AbstractDsElement.elementServices.getFeatureCodecInt(),
      null);
      // The three hardware entries use int slots 10, 11 and 12, the same slots whose defaults
      // initDerivedPropertiesArrays writes.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
      "hwAddress",
      ElementPropertyType.INT,
      FeatureCategory.CONFIG,
      false,
      true,
      1,
      1,
      false,
      10,
      32,
      int.class,
      AbstractDsElement.elementServices.getFeatureCodecInt(),
      null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
      "hwCategory",
      ElementPropertyType.INT,
      FeatureCategory.CONFIG,
      false,
      true,
      1,
      1,
      false,
      11,
      33,
      int.class,
      AbstractDsElement.elementServices.getFeatureCodecInt(),
      null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
      "hwType",
      ElementPropertyType.INT,
      FeatureCategory.CONFIG,
      false,
      true,
      1,
      1,
      false,
      12,
      34,
      int.class,
      AbstractDsElement.elementServices.getFeatureCodecInt(),
      null);
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
      "operated",
      ElementPropertyType.BOOLEAN,
      FeatureCategory.CONFIG,
      false,
      true,
      1,
      1,
      false,
      BOOLEAN_operated,
      35,
      boolean.class,
      AbstractDsElement.elementServices.getFeatureCodecBoolean(),
      null);
    }
    catch(RuntimeException e)
    {
      // A failure while creating any description is logged at error level and rethrown with the
      // built message. The triggering constructor or accessor then fails, and because the static
      // field is assigned only at the end, it stays null and a later call retries the build.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputFseElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputFseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Set-customer-text is the only command declared for this type.
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText,
    };

    // The parent's type description, read through its static accessor, is the base of every merged
    // list below.
    PropertyDescription[] fatherProperties = ChannelPhysInputElem.elementTypeDescription().getPropertyList();
    List newPropertys =
      AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
    // The array is pre-sized to the expected count, so toArray fills and returns that same array
    // when the list holds exactly that many entries.
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );
    ReferenceDescription[] fatherReferences = ChannelPhysInputElem.elementTypeDescription().getReferenceList();
    // This type adds no references or child groups, so the second copies move nothing and the
    // merged arrays match the parent's contents.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0,newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0,newReferenceList,fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ChannelPhysInputElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0,newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
    // The description is assigned only after all lists are assembled, so a failed build never
    // leaves a partial description in the field.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
       newPropertyList,
       newReferenceList,
       newChildGroupList,
       commandInfos,
       Discipline.FIRE,
       ElementCategory.CHANNEL_PHYS,
       "ChannelPhysInputFseElem",
       false,
       41);
  }
  /**
   *  Initialization of the member arrays
   */
  private void initArrays()
  {
    // Replaces any existing arrays with ones sized for this type. This is why it must run before
    // values are set or decoded.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are written only once every array exists, because both the parent's defaults and
    // this type's defaults index into them.
    initDerivedPropertiesArrays();
  }
  /**
   *  Initialization of the property arrays
   */
  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults are written first and this type's afterwards. The last three lines set
    // int slots 10 to 12 (hwAddress, hwCategory, hwType) to 3, 9 and 3.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_calibrationResistance] = 0;
    featureArray.booleanProperties[BOOLEAN_operated] = false;
    featureArray.intProperties[10] = 3;
    featureArray.intProperties[11] = 9;
    featureArray.intProperties[12] = 3;
  }
  /**
   *  Returns the type description of the element instance
   *  @return ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Every constructor builds the description before returning, so an instance always sees it
    // set.
    return elementTypeDescription;
  }
  /**
   *  Returns the type description of this element type
   *  @return ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Repeats the lazy check so callers can get the description without creating an instance.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  /**
   *  Returns the list of the ancestor element type names
   *  @return String[]
   */
  public String[] getSuperElements()
  {
    // Returns a copy so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  /**
   *  Returns the value of the index property or feature "calibrationResistance"
   * @return int
   */
  public int getCalibrationResistance()
  {
    return featureArray.intProperties[INT_calibrationResistance];
  }
  /**
   *  Returns the value of the index property or feature "operated"
   * @return boolean
   */
  public boolean getOperated()
  {
    return featureArray.booleanProperties[BOOLEAN_operated];
  }
  /**
   *  Sets the value of the index property "calibrationResistance" and stores the data base, if necessary
   *  @param value
   *    int
   *  @return boolean
   */
  public final boolean setCalibrationResistance(int value)
  {
    // Locking on the element makes the compare, write and store a single step relative to other
    // code synchronized on this instance.
    synchronized(this)
    {
      // An unchanged value returns true without storing or notifying watchers.
      if (value != featureArray.intProperties[INT_calibrationResistance])
      {
        featureArray.intProperties[INT_calibrationResistance] = value;
        // Fetches the description at position 31 of the merged property list and passes that same
        // position to the store.
        PropertyDescription pd = getElementTypeDescription().getPropertyList()[31];
        // When storing fails, the method returns false without notifying watchers, and the new
        // value stays in the array.
        if (!storePersistentValue(pd, 31))
        {
          return false;
        }
        // Watchers hear about a change only after the store has succeeded.
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }
  /**
   *  Sets the value of the index property "operated" and stores the data base, if necessary
   *  @param value
   *    boolean
   *  @return boolean
   */
  public final boolean setOperated(boolean value)
  {
    synchronized(this)
    {
      // Same pattern as setCalibrationResistance: an equal value returns true at once, with no
      // store and no notification.
      if (value != featureArray.booleanProperties[BOOLEAN_operated])
      {
        featureArray.booleanProperties[BOOLEAN_operated] = value;
        // Here the description is taken from position 32 of the merged list, and the same position
        // is passed to the store.
        PropertyDescription pd = getElementTypeDescription().getPropertyList()[32];
        if (!storePersistentValue(pd, 32))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }
  /**
   *  Interface for all command definitions of this element type
   */
  public interface Commands extends
    ChannelPhysInputElem.Commands,
    ResistanceCalibrationInterface.Commands
  {
  }
}
