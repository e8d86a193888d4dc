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
 * This element reflects a so called physical element AI .
 * <p>
 * To provide data to a parent element, this element has to be assigned to a
 * group of the parent element. For a detailed description of the child element
 * to parent assignment process, refer to the HLD and the FeatureList
 * (components/nav_ds/QuickStep/doc). This element assignment feature
 * is used, for example, by the C- and D-elements.
 * 
 */
public class ChannelPhysSensorP2AutomaticThermalHSeriesElem extends
    ChannelPhysSensorP2AutomaticElem implements DACTEventTypeHeatDetectorInterface {

  /** Count of integer based element properties. */
  private static final int INT_PROPERTIES_COUNT = 13;
  /** Count of long based element properties. */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /** Count of boolean based element properties. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  /** Count of byte based element properties. */
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /** Count of enum based element properties. */
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  /** OBJECT Feature id for sensorOperatingModeTemperature. */
  protected static final int OBJECT_sensorOperatingModeTemperature = 11;
  /** Count of children groups. */
  private static final int CHILD_GROUPS_COUNT = 2;
  /** Count of child elements. */
  private static final int REFERENCES_COUNT = 1;
  /** Classnames of all base elements including me. */
  private static final String[] superElements = new String[] { 
          "ChannelPhysSensorP2AutomaticThermalHSeriesElem", 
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
          "DACTEventTypeHeatDetectorInterface", 
          "EposElement", 
          "FC20Element", 
          "InternalAiActivationInterface", 
          "PhysicalElemInterface", 
          "QbusInterface", 
          "ReferencablePhysicalChannelInterface", 
          "ReferenceableInterface"        
      };
  /** The element type description. */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached Class object for the sensorOperatingModeTemperature enum, filled lazily by
   * createElementTypeDescription through classForName on first use.
   */
  static Class sensorOperatingModeTemperatureEnumClass;
  
  /**
   * Interface for command execution of ChannelPhysSensorP2AutomaticThermalHSeriesElem.
   */
  public interface Commands extends ChannelPhysSensorP2AutomaticElem.Commands, DACTEventTypeHeatDetectorInterface.Commands {
  }
  
  /**
   * Internally used constructor for subclasses.
   * 
   * @param dsElementInitializerObject
   *            contains necessary internal data
   */
  protected ChannelPhysSensorP2AutomaticThermalHSeriesElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built once per class and shared by all instances; the first
    // constructed element triggers it if elementTypeDescription() has not already been called.
    super(dsElementInitializerObject);
    // The check is not synchronized, so concurrent first constructions may each build the
    // description; the last assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor to create a transient element only.
   * 
   * <p>
   * This element is different from QuickBasic Elements which were initialized
   * with default values from the device definition file<br>
   * QuickStep transient elements are initialized with invalid properties <br>
   * The Element must be created before every private database, otherwise it
   * must be initialized by a replication
   * 
   * @param propertiesAndReferences
   *            a {@link java.util.Map} with valid values of properties or
   *            references for initialization of the Element.
   *            A property eq. feature starts with 'p:',
   *            a reference starts with 'r:'.
   *            The section after the ':' begins with the
   *            identification name which can be found in the XML or QuickML file.
   *            The identification could be a featureName
   *            or the physical address defined by the slotNumber and the
   *            channelNumber e.g. '0.2'.
   *            The map may be empty or contain only a part of the properties and
   *            references. Notice the XML file describes the default values.
   * @throws QuickletException
   *             if the given map has a wrong property feature, property
   *             featureId, referenceName, child group name or whose value is
   *             out of range
   */
  public ChannelPhysSensorP2AutomaticThermalHSeriesElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Delegates to the protected constructor so the static type description exists before
    // initArrays and setFields rely on it.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Runs after initArrays because the map values are written into the freshly sized feature
    // arrays.
    setFields(propertiesAndReferences);
  }

  /**
   * Decoding constructor to create element from persistent data recalled from
   * back up. Constructs an initialized element filled with data out of the
   * passed data buffer.
   * 
   * @param buffer
   *            the decoder data
   * @throws QuickletException
   *             when failed
   */
  public ChannelPhysSensorP2AutomaticThermalHSeriesElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding fills the arrays sized by initArrays; a derived hwType may be overwritten by the
    // buffer contents.
    decode(buffer);
  }

  /**
   * Constructor to create transient element with default values. This element
   * is equivalent to the original concept of QuickBasic Elements which we call
   * IntelliElements, which are initialized with the default values from the
   * device definition file.<br>
   * QuickStep transient elements are not initialized with these values. They
   * are invalid. Rather, the Element must be created before every private
   * database, otherwise it must be initialized by a replication.
   * 
   * @throws QuickletException
   *             when failed
   */
  public ChannelPhysSensorP2AutomaticThermalHSeriesElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // All properties keep array defaults except derived values such as hwType 423.
    initArrays();
  }

  /**
   * Creates the Elements static ElementTypeDescriptor, which describes the
   * Element type with all its properties.
   * Use the elementServices property with method createPropertyDescription.
   * The parent properties are merged.
   */
  private static void createElementTypeDescription() {
    // merge the feature lists
    // fill and sort the arrays descending!!
    // Keep the sorting!!

    // creates all properties which should be overwritten in the local array. These features are marked as overwriteFeatureIndexList
    int[] overwrittenPropertyIndexList = new int[] { 
        0 
    }; 

    //  list of all properties of this element, which were not in the base class
    PropertyDescription [] propertyList = new PropertyDescription[2];
    
    //  list of all references of this element
    ReferenceDescription [] referenceList = new ReferenceDescription[0];
    
    //  list of all childgroups of this element
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
    
    // Any RuntimeException is logged and rethrown with the element name so class setup fails
    // loudly.
    try {
      // hwType uses int feature id 12, matching intProperties[12] set to 423 in
      // initDerivedPropertiesArrays, with persistent index 32.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,                
          false,                // isRuntimeOnly
          true,                 // isPersistentType
          1,                    // minOccur
          1,                    // maxOccur
          false,                // isHandledExternal
          12,                   // int feature id
          32,                   // persistent index
          int.class,            // value class
          AbstractDsElement.elementServices.getFeatureCodecInt(),    // int codec
          null); // defaultValue
      // Declared non persistent, unlike the other thermal variant; feature id 11 matches
      // OBJECT_sensorOperatingModeTemperature, so the getter reads this slot.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          "sensorOperatingModeTemperature",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,                
          false,                // isRuntimeOnly
          false,                 // isPersistentType
          1,                    // minOccur
          1,                    // maxOccur
          false,                // isHandledExternal
          11,                   // enum feature id
          33,                   // persistent index
          sensorOperatingModeTemperatureEnumClass == null? sensorOperatingModeTemperatureEnumClass = classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeTemperatureEnum") : sensorOperatingModeTemperatureEnumClass,        
          AbstractDsElement.elementServices.getFeatureCodecEnum(),    // enum codec
          SensorOperatingModeTemperatureEnum.FIXED_TEMP);
    } catch (RuntimeException ex) {
      // The element name is passed so the log entry identifies which generated type failed.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysSensorP2AutomaticThermalHSeriesElem" }, ex);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticThermalHSeriesElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    //  list of all indirect called commands of this element, which are not in the abstract element
    CommandInfo[] commandInfos = new CommandInfo[] { 
       CommandPoolImpl.rqSetCustomerText, 
    }; 

    
    // One local property overrides a parent entry, so the merged size is parent count plus 2 minus
    // 1.
    PropertyDescription [] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,  overwrittenPropertyIndexList,
                                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // Sized with the same formula as the copy call; keep both in step when the lists change.
    PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length  - overwrittenPropertyIndexList.length]);
      
    // merge the references
    ReferenceDescription [] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
    // Parent references come first; no local references are added.
    ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);         
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
        
    // merge the child groups
    ChildGroupDescription [] fatherChildGroups = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getChildGroupList();
    // Parent child groups come first; no local groups are added.
    ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);      
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Assigned last, so the null checks only see a fully merged description.
    elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,             // discipline
        ElementCategory.CHANNEL_PHYS,   // category
        "ChannelPhysSensorP2AutomaticThermalHSeriesElem",    // name
        false,                           // isParentingAllowed
        41);                                               // max entries of snapshot workingset elementCommands       
  }


  /**
   * Creates and initializes all arrays.
   * <p>
   * This method is called by the constructors.
   */
  private void initArrays() {
    //  Create featureArray
    featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
    // Sizes must cover the highest feature id per type; intProperties needs 13 slots for hwType at
    // index 12.
    featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties     = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties        = new byte[BYTE_PROPERTIES_COUNT];
    // enums are stored in objectProperties
    featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
    // create in the constructor
    featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT); 
    // Counts must match the merged child group and reference lists.
    featureArray.referenceList      = createList(REFERENCES_COUNT);
        
    // Called last so derived values land in the arrays just created.
    initDerivedPropertiesArrays();
  }
  
  /**
   * initializes all derived properties arrays of object,int,long,byte,boolean in this element and the superelements
   */
  protected void initDerivedPropertiesArrays() {
    // Parent derived values first, then this element's hwType.
    super.initDerivedPropertiesArrays();
    //initialise the direct derivation properties here (hwType)
    featureArray.intProperties[12] = 423;
  }

  /** {@inheritDoc}. */
  public ElementTypeDescription getElementTypeDescription() {
    // Null until built; any constructor builds it first.
    return elementTypeDescription;
  }
  
  /** {@inheritDoc}. */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers obtain the merged description without creating an element.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /** {@inheritDoc}. */
  public String[] getSuperElements() {
    String [] arrayToReturn =
        new String[ChannelPhysSensorP2AutomaticThermalHSeriesElem.superElements.length];
    // Returns a copy so the shared static list cannot be altered by callers.
    System.arraycopy(
        ChannelPhysSensorP2AutomaticThermalHSeriesElem.superElements,
        0,
        arrayToReturn,
        0,
        ChannelPhysSensorP2AutomaticThermalHSeriesElem.superElements.length);
    return arrayToReturn;
  }

  /**
   * Get sensor operating mode temperature.
   *
   * @return the operating mode temperature
   */
  public SensorOperatingModeTemperatureEnum getSensorOperatingModeTemperature() {
    // Null until set by the map or decoding, since initArrays leaves the slot empty; this class
    // has no setter for it.
    return (SensorOperatingModeTemperatureEnum)featureArray.
      objectProperties[OBJECT_sensorOperatingModeTemperature];
  }
  
  /**
   * Converts the checked exception into an Error usable in the static description setup, aborting
   * initialization if the enum class is missing.
   */
  static Class classForName(String className) { 
    try { 
      return Class.forName(className); 
    } catch (ClassNotFoundException e) { 
      throw new NoClassDefFoundError(e.getMessage()); 
    } 
  }   
}
