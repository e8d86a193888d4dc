/*
 * Defines an abstract element type for automatic S-line sensor channels that adds manned and
 * unmanned parameter set ids and a sensor operating mode. A single static type description is
 * built on first need by appending these three property descriptions after the parent's, while
 * references and child groups are copied unchanged. The public constructors, which can only run as
 * super calls from concrete subclasses, first ensure the description exists through the protected
 * constructor, then allocate and default the feature arrays, and then fill them from a map or a
 * decode buffer. The two id setters persist through fixed positions in the merged property list
 * and notify watchers on change.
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

import java.util.Map;

public
abstract class ChannelPhysSensorP2AutomaticSLineElem extends ChannelPhysSensorP2AutomaticElem implements DualParameterSetInterface {
/*intFeatureCounts*/
  private final static int INT_PROPERTIES_COUNT = 15;

/*featureIndexes for int properties*/
  protected final static int INT_mannedParameterSetId = 13;
  protected final static int INT_unmannedParameterSetId = 14;


/*longFeatureCounts*/
  private final static int LONG_PROPERTIES_COUNT = 4;

/*booleanFeatureCounts*/
  private final static int BOOLEAN_PROPERTIES_COUNT = 5;


/*byteFeatureCounts*/
  private final static int BYTE_PROPERTIES_COUNT = 1;

/*objectFeatureCounts*/
  private final static int OBJECT_PROPERTIES_COUNT = 12;

/*featureIndexes for object properties*/
  protected final static int OBJECT_sensorOperatingMode = 11;




/*childGroupFeatureCounts*/
  private final static int CHILD_GROUPS_COUNT = 2;

/*referenceCounts*/
  private final static int REFERENCES_COUNT = 1;

  /**
   * Type names reported by getSuperElements, with this type first and then the inherited types and
   * interfaces alphabetically.
   */
  private final static String[] superElements = new String[] {
    "ChannelPhysSensorP2AutomaticSLineElem",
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
    "DualParameterSetInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface"
  };

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * All public constructors delegate here, so the static description is created before any
   * instance data is loaded.
   */
  protected ChannelPhysSensorP2AutomaticSLineElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription == null){
        createElementTypeDescription();
    }

  }


  public ChannelPhysSensorP2AutomaticSLineElem(final Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // Allocation must come before setFields or decode, since both write into the arrays that
    // initArrays creates.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ChannelPhysSensorP2AutomaticSLineElem(final DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelPhysSensorP2AutomaticSLineElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Unlike types that redefine an inherited property, this method only appends its entries. The
   * parent's entries keep their positions and the three own entries follow in the order given
   * here.
   */
  private static void createElementTypeDescription() {


    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try{


      propertyList[0] = elementServices.createPropertyDescription(
            "mannedParameterSetId",
            ElementPropertyType.PARAMETERSET,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            INT_mannedParameterSetId,
            32,
            Integer.TYPE,
							elementServices.getFeatureCodecInt(), null);
      // The enum class is looked up once and cached. NORMAL_OOT is given as the default, and the
      // entry uses object slot 11, the last of 12.
      propertyList[1] = elementServices.createPropertyDescription(
            "sensorOperatingMode",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_sensorOperatingMode,
            33,
            sensorOperatingModeEnumClass != null ? sensorOperatingModeEnumClass : (sensorOperatingModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeEnum")),
							elementServices.getFeatureCodecEnum(), SensorOperatingModeEnum.NORMAL_OOT);
      propertyList[2] = elementServices.createPropertyDescription(
            "unmannedParameterSetId",
            ElementPropertyType.PARAMETERSET,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            INT_unmannedParameterSetId,
            34,
            Integer.TYPE,
							elementServices.getFeatureCodecInt(), null);





    } catch (RuntimeException e) {
      // A RuntimeException during property setup is logged at ERROR and rethrown with the
      // formatted message, which aborts type creation.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                                    "ChannelPhysSensorP2AutomaticSLineElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysSensorP2AutomaticSLineElem",
                    "static()",
                    msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Fetching the parent description through its static accessor creates that description first
    // if needed.
    PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();
    // Plain concatenation gives the three own entries positions N, N + 1 and N + 2 for a parent
    // with N entries. The setters' fixed positions 32 and 34 refer to the manned and unmanned
    // entries only when N is 32.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                                       propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
    // No own references or child groups are declared, so both merged arrays are ordered copies of
    // the parent's.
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
      "ChannelPhysSensorP2AutomaticSLineElem",
      false,
      42);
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
   * The parent defaults run first. Both ids then start at 0 until a map or decoded buffer supplies
   * values.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_mannedParameterSetId] = 0;
    featureArray.intProperties[INT_unmannedParameterSetId] = 0;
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
   * Copies the shared static array so callers cannot change it.
   */
  public String[] getSuperElements(){
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, arrayToReturn.length);
    return arrayToReturn;
  }

// interface DualParameterSetInterface

  public int getMannedParameterSetId() {
    return featureArray.intProperties[INT_mannedParameterSetId];

  }

// ChannelPhysSensorP2AutomaticSLineElem

  public com.siemens.fsp.f20.mdgen.SensorOperatingModeEnum getSensorOperatingMode() {
    return (com.siemens.fsp.f20.mdgen.SensorOperatingModeEnum)featureArray.objectProperties[OBJECT_sensorOperatingMode];

  }

  public int getUnmannedParameterSetId() {
    return featureArray.intProperties[INT_unmannedParameterSetId];

  }

// DualParameterSetInterface
  public final boolean setMannedParameterSetId(final int value) {
    // The compare, write and store steps run under the instance lock. An equal value returns true
    // with no store. If the store fails, false is returned, watchers are skipped, and the new id
    // stays in memory.
    synchronized(this){
      if(value != featureArray.intProperties[INT_mannedParameterSetId]){
        featureArray.intProperties[INT_mannedParameterSetId] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Uses the same sequence as setMannedParameterSetId with position 34. Position 33, the operating
   * mode, has no setter in this class.
   */
  public final boolean setUnmannedParameterSetId(final int value) {
    synchronized(this){
      if(value != featureArray.intProperties[INT_unmannedParameterSetId]){
        featureArray.intProperties[INT_unmannedParameterSetId] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Cached Class for SensorOperatingModeEnum, set on its first use in
   * createElementTypeDescription.
   */
  static Class sensorOperatingModeEnumClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup fits
   * inside an inline expression.
   */
  static Class classForName(final String className){
    try{
      return(Class.forName(className));
    }catch(ClassNotFoundException ex){
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Gathers the parent's and DualParameterSetInterface's command constants without adding new
   * ones.
   */
  public interface Commands extends ChannelPhysSensorP2AutomaticElem.Commands, DualParameterSetInterface.Commands {
  }

}
