/*
 * Defines the element type for an automatic optical H-series sensor channel: it adds a detector
 * verification flag, an IEC flag, a parameter set id and a temperature operating mode, and
 * redefines the inherited hwType property. A single static type description is built on first need
 * by merging the parent's property, reference and child-group lists with this class's own entries.
 * Each public constructor runs the protected constructor, which makes sure that description
 * exists, then allocates the feature arrays and fills defaults, and only then loads values from a
 * map or a decode buffer. Getters read fixed slots of those arrays. Setters change a slot under
 * the instance lock, persist it, and notify watchers.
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

public
class ChannelPhysSensorP2AutomaticOpticalHSeriesElem extends ChannelPhysSensorP2AutomaticElem implements SingleParameterSetInterface, DACTEventTypeSmokeDetectorInterface {
/*intFeatureCounts*/
  private final static int INT_PROPERTIES_COUNT = 14;

/*featureIndexes for int properties*/
  protected final static int INT_parameterSetId = 13;


/*longFeatureCounts*/
  private final static int LONG_PROPERTIES_COUNT = 4;

/*booleanFeatureCounts*/
  private final static int BOOLEAN_PROPERTIES_COUNT = 7;

/*featureIndexes for boolean properties*/
  protected final static int BOOLEAN_isDetectorVerificationEnabled = 5;
  /**
   * The boolean slots 5 and 6 are the last two of the 7 allocated, so the parent's flags occupy 0
   * to 4.
   */
  protected final static int BOOLEAN_isIecEnabled = 6;

/*byteFeatureCounts*/
  private final static int BYTE_PROPERTIES_COUNT = 1;

/*objectFeatureCounts*/
  private final static int OBJECT_PROPERTIES_COUNT = 12;

/*featureIndexes for object properties*/
  protected final static int OBJECT_sensorOperatingModeTemperature = 11;




/*childGroupFeatureCounts*/
  private final static int CHILD_GROUPS_COUNT = 2;

/*referenceCounts*/
  private final static int REFERENCES_COUNT = 1;

  /**
   * Type names reported by getSuperElements, with this type first and then the inherited types and
   * interfaces alphabetically.
   */
  private final static String[] superElements = new String[] {
    "ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSensorElem",
    "ChannelPhysSensorP2AutomaticElem",
    "ChannelPhysSensorP2Elem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DACTEventTypeSmokeDetectorInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface",
    "SingleParameterSetInterface"
  };

  /**
   * Shared by every instance and built lazily, either by the protected constructor or by
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor passes through here, so the type description exists before any arrays
   * are filled or values decoded.
   */
  protected ChannelPhysSensorP2AutomaticOpticalHSeriesElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription == null){
        createElementTypeDescription();
    }

  }


  public ChannelPhysSensorP2AutomaticOpticalHSeriesElem(final Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields or decode, because both write into
    // featureArray. Because this runs after the super constructor, the arrays are sized for this
    // type.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ChannelPhysSensorP2AutomaticOpticalHSeriesElem(final DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelPhysSensorP2AutomaticOpticalHSeriesElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Builds this type's five property descriptions and appends them to the parent's lists. Entry 0
   * (hwType) is flagged in overwrittenPropertyIndexList so that it takes the place of the
   * inherited hwType rather than being added as a second one.
   */
  private static void createElementTypeDescription() {
    // hwType is redefined here and replaces the inherited property
    int[] overwrittenPropertyIndexList = new int[] {
      0
    };




    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try{


      // Slot 12 is the int slot that initDerivedPropertiesArrays fills with this type's default
      // hardware type, 423.
      propertyList[0] = elementServices.createPropertyDescription(
            "hwType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            12,
            32,
            Integer.TYPE,
							elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription(
            "isDetectorVerificationEnabled",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            BOOLEAN_isDetectorVerificationEnabled,
            33,
            Boolean.TYPE,
							elementServices.getFeatureCodecBoolean(), null);
      propertyList[2] = elementServices.createPropertyDescription(
            "isIecEnabled",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            BOOLEAN_isIecEnabled,
            34,
            Boolean.TYPE,
							elementServices.getFeatureCodecBoolean(), null);
      propertyList[3] = elementServices.createPropertyDescription(
            "parameterSetId",
            ElementPropertyType.PARAMETERSET,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            INT_parameterSetId,
            35,
            Integer.TYPE,
							elementServices.getFeatureCodecInt(), null);
      // The enum class is resolved by name once and cached in
      // sensorOperatingModeTemperatureEnumClass. FIXED_TEMP is given as its default, and this
      // entry uses object slot 11.
      propertyList[4] = elementServices.createPropertyDescription(
            "sensorOperatingModeTemperature",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_sensorOperatingModeTemperature,
            36,
            sensorOperatingModeTemperatureEnumClass != null ? sensorOperatingModeTemperatureEnumClass : (sensorOperatingModeTemperatureEnumClass = classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeTemperatureEnum")),
							elementServices.getFeatureCodecEnum(), SensorOperatingModeTemperatureEnum.FIXED_TEMP);





    } catch (RuntimeException e) {
      // Any RuntimeException raised while building the descriptions is logged at ERROR and
      // rethrown with the formatted message, so type creation, and therefore construction of the
      // element, fails.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                                    "ChannelPhysSensorP2AutomaticOpticalHSeriesElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
                    "static()",
                    msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Calling the parent's static accessor builds the parent description first if it does not
    // exist yet, so parent lists are always complete before merging.
    PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();

    // The merged size is parent count + 5 − 1, because one own entry replaces an inherited one.
    // For example, a parent with N properties gives N + 4 entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);


    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
    // This type adds no references or child groups, so the merged arrays are copies of the
    // parent's arrays in the same order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                       referenceList.length];


    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                       childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
      false,
      44);
  }




  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }


  /**
   * The parent defaults are applied first so that the assignments below override them. In
   * particular, int slot 12 is set to this type's hardware type, 423.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = false;
    featureArray.booleanProperties[BOOLEAN_isIecEnabled] = false;
    featureArray.intProperties[INT_parameterSetId] = 0;
    // default hardware type of this element
    featureArray.intProperties[12] = 423;
  }


  public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  /**
   * Returns a fresh copy, so callers cannot modify the shared static array.
   */
  public String[] getSuperElements(){
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, arrayToReturn.length);
    return arrayToReturn;
  }

// interface DACTEventTypeSmokeDetectorInterface

  public boolean getIsDetectorVerificationEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled];

  }

  public boolean getIsIecEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isIecEnabled];

  }

// interface SingleParameterSetInterface

  public int getParameterSetId() {
    return featureArray.intProperties[INT_parameterSetId];

  }

// ChannelPhysSensorP2AutomaticOpticalHSeriesElem

  public com.siemens.fsp.f20.mdgen.SensorOperatingModeTemperatureEnum getSensorOperatingModeTemperature() {
    return (com.siemens.fsp.f20.mdgen.SensorOperatingModeTemperatureEnum)featureArray.objectProperties[OBJECT_sensorOperatingModeTemperature];

  }

// DACTEventTypeSmokeDetectorInterface
  public final boolean setIsDetectorVerificationEnabled(final boolean value) {
    // The lock makes compare, write and persist one step per instance. An unchanged value returns
    // true without storing or notifying. If the store fails, false is returned, watchers are not
    // notified, and the new value remains in the array.
    synchronized(this){
      if(value != featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled]){
        featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Follows the same sequence as setIsDetectorVerificationEnabled, but for the IEC flag,
   * persisting with merged-list position 33.
   */
  public final boolean setIsIecEnabled(final boolean value) {
    synchronized(this){
      if(value != featureArray.booleanProperties[BOOLEAN_isIecEnabled]){
        featureArray.booleanProperties[BOOLEAN_isIecEnabled] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

// SingleParameterSetInterface
  public final boolean setParameterSetId(final int value) {
    // Follows the same sequence for the int parameter set id, persisting with merged-list position
    // 34.
    synchronized(this){
      if(value != featureArray.intProperties[INT_parameterSetId]){
        featureArray.intProperties[INT_parameterSetId] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Cache for the temperature enum Class, filled the first time createElementTypeDescription needs
   * it.
   */
  static Class sensorOperatingModeTemperatureEnumClass;

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so the lookup can be used inline inside
   * an expression without checked-exception handling.
   */
  static Class classForName(final String className){
    try{
      return(Class.forName(className));
    }catch(ClassNotFoundException ex){
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Combines the command constants of the parent and both implemented interfaces and adds none of
   * its own.
   */
  public interface Commands extends ChannelPhysSensorP2AutomaticElem.Commands, DACTEventTypeSmokeDetectorInterface.Commands, SingleParameterSetInterface.Commands {
  }

}
