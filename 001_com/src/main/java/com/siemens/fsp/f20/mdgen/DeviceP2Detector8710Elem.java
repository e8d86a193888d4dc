/*
 * Describes one detector element type for a configuration data model, and stores and changes the
 * values of each instance. On first use it builds a single type description by merging the parent
 * detector's property, reference and child-group descriptions with seven local properties, two
 * child groups and a fixed list of eight commands. Each instance allocates typed feature tables
 * sized for inherited plus own entries and seeds their defaults. It then fills them from a map,
 * decodes them from a buffer, or leaves them as they are. Getters and setters reach table slots
 * through fixed index constants, and these constants, the table counts and the description
 * arguments must stay in step.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element class for this detector variant; every interface it declares also appears by name in
 * superElements, and its type description is a static field shared by all instances.
 */
public class DeviceP2Detector8710Elem extends DeviceP2DetectorElem implements InternalAiOperationModeInterface, ExternalAiOrBaseSounderInterface, AutoConfigurationInterface, InternalAiHSeriesInterface, DiagnosticDetectorSensitivityInterface, TSMTestableChamberInterface {

//------------------------ Constants ----------------------------

	 /** Number of int properties in the class (including inherited properties). */
	private static final int INT_PROPERTIES_COUNT = 21;
	/** Index of property sensitivityPercentagePerFoot in table int properties.
	 *
	 */
	protected static final int INT_sensitivityPercentagePerFoot = 20;

	/** Number of long properties in the class (including inherited properties). */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** Number of boolean properties in the class (including inherited properties). */
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	/** Index of property externalAiOnDetectorOrWalkTest in table boolean properties.
	 *
	 */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	/** Index of property isInternalAiOperationDisabled in table boolean properties.
	 *
	 */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;

	/** Number of byte properties in the class (including inherited properties). */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** Number of object properties in the class (including inherited properties). */
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/** Index of property baseSounderDirectActivation in table object properties.
	 *
	 */
	protected static final int OBJECT_baseSounderDirectActivation = 13;
	/** Index of property externalAiDirectActivation in table object properties.
	 *
	 */
	protected static final int OBJECT_externalAiDirectActivation = 14;

	/**
	 * Total child group slots, inherited ones included; the two local groups take the last two
	 * positions, 4 and 5.
	 */
	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * Slot of the generic channel group; it must equal both the index given to its description and
	 * its position in the merged child group list, where it follows the parent's groups.
	 */
	protected static final int childGroup_genericChannel = 4;
	/**
	 * Slot of the sensor group, the last of the six.
	 */
	protected static final int childGroup_sensor = 5;

	/**
	 * Total reference slots; the local reference list is empty, so the one slot comes from the
	 * parent.
	 */
	private static final int REFERENCES_COUNT = 1;

	/** List containing FSPs and IFs to which this FSP element class belongs.
	 *
	 */
	private static final String[] superElements = {
        "DeviceP2Detector8710Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2DetectorElem",
        "DeviceP2Elem",
        "DiagnosticDetectorSensitivityInterface",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiOrBaseSounderInterface",
        "FC20Element",
        "InternalAiHSeriesInterface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "TSMTestableChamberInterface"
	};

	/**
	 * Built lazily and stays null until createElementTypeDescription reaches its last step, where
	 * alone it is assigned.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class for the enum type of the two direct-activation properties, loaded through
     * classForName on first use in the description builder.
     */
    static Class channelDirectActivationEnumClass;

	/**
	 * Cached Class passed with both child group descriptions, filled in the same lazy way.
	 */
	static Class dsElementClass;


//------------------------ Constructors ----------------------------


	  protected DeviceP2Detector8710Elem(DsElementInitializerObject dsElementInitializerObject) {
	    super(dsElementInitializerObject);
	    // Whichever runs first, this constructor or the static accessor, builds the shared
	    // description; later calls find it set and reuse it.
	    if( elementTypeDescription == null) {
	      createElementTypeDescription();
	    }
	  }


	  /** Creates the element and fills it with the given properties and references.
	   *
	   *  @param propertiesAndReferences Map of unique ID (String) to Value (Object)
	   *  @exception QuickletException Creation failed.
	   */
	  public DeviceP2Detector8710Elem(Map propertiesAndReferences) throws QuickletException {
	    // Chains through the protected constructor so the type description exists before the
	    // tables are set up.
	    this(dsElementInitializerObject);

	    // Tables must exist before setFields writes into them; allocation also seeds defaults,
	    // which setFields then overwrites for the values it sets.
	    initArrays();

	    setFields(propertiesAndReferences);
	  }


	  /** Creates the element from encoded data.
	   *
	   *  @param buffer DecodeData buffer
	   *  @exception QuickletException Creation failed.
	   */
	  public DeviceP2Detector8710Elem(DecodeData buffer) throws QuickletException {
	    this(dsElementInitializerObject);

	    initArrays();

	    // Decoding writes into the freshly allocated tables, so it has to follow initArrays.
	    decode(buffer);
	  }


	  /**
	   * Create empty FSP element.
	   *
	   * @exception QuickletException Creation failed.
	   */
	  public DeviceP2Detector8710Elem() throws QuickletException {
	    this(dsElementInitializerObject);

	    // An empty element holds just the allocated tables and their seeded defaults.
	    initArrays();

	  }


//------------------------ Public Methods ----------------------------

    private static void createElementTypeDescription() {

        // Positions in the local propertyList whose descriptions take the place of inherited ones:
        // entries 3 and 4 are hwSalesChannel and hwType, which reuse the parent's int slots 15 and
        // 7.
        int[] overwrittenPropertyIndexList = new int[] {
            3,
            4
        };

      // Seven local descriptions; in each, the tenth argument is its slot in the typed table
      // (matching the INT_, BOOLEAN_ and OBJECT_ constants) and the eleventh is a running number
      // from 41 to 47.
      PropertyDescription[] propertyList = new PropertyDescription[7];

      // No local references, so the merged reference list has the same contents as the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];


      // Two local child groups, appended after the parent's groups.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];


      // Only RuntimeException is caught; classForName reports a missing class as
      // NoClassDefFoundError, an Error, which passes through uncaught.
      try {

        // Enum property in object slot 13 with NO_ACTIVATION as the final argument; the ternary
        // loads the enum Class once and reuses the cached one for the next property.
        propertyList[0] = elementServices.createPropertyDescription(
                                        "baseSounderDirectActivation",
                                        ElementPropertyType.ENUM,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        false,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        13,
                                        41,
                                        channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
                                        elementServices.getFeatureCodecEnum(),
                                        ChannelDirectActivationEnum.NO_ACTIVATION);


        propertyList[1] = elementServices.createPropertyDescription(
                                        "externalAiDirectActivation",
                                        ElementPropertyType.ENUM,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        false,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        14,
                                        42,
                                        channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
                                        elementServices.getFeatureCodecEnum(),
                                        ChannelDirectActivationEnum.NO_ACTIVATION);


        // Boolean and int properties pass null as the final argument, where the enum properties
        // pass NO_ACTIVATION.
        propertyList[2] = elementServices.createPropertyDescription(
                                        "externalAiOnDetectorOrWalkTest",
                                        ElementPropertyType.BOOLEAN,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        true,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        4,
                                        43,
                                        boolean.class, elementServices.getFeatureCodecBoolean(), null);


        // Redefines an inherited int property in slot 15; it counts as a replacement because
        // position 3 is listed in overwrittenPropertyIndexList.
        propertyList[3] = elementServices.createPropertyDescription(
                                        "hwSalesChannel",
                                        ElementPropertyType.INT,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        true,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        15,
                                        44,
                                        int.class, elementServices.getFeatureCodecInt(), null);


        propertyList[4] = elementServices.createPropertyDescription(
                                        "hwType",
                                        ElementPropertyType.INT,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        true,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        7,
                                        45,
                                        int.class, elementServices.getFeatureCodecInt(), null);


        propertyList[5] = elementServices.createPropertyDescription(
                                        "isInternalAiOperationDisabled",
                                        ElementPropertyType.BOOLEAN,
                                        FeatureCategory.CONFIG,
                                        false,   // persistent
                                        true,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        5,
                                        46,
                                        boolean.class, elementServices.getFeatureCodecBoolean(), null);


        // The one PROCESS-category property; its value sits as an int in slot 20 under the
        // FLOATTHREEDECIMALPLACESASINT type.
        propertyList[6] = elementServices.createPropertyDescription(
                                        "sensitivityPercentagePerFoot",
                                        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                        FeatureCategory.PROCESS,
                                        false,   // persistent
                                        true,   // frozenOnManufacturingDate
                                        1,   // min
                                        1,   // max
                                        false,   // upperBoundOpen
                                        20,
                                        47,
                                        int.class, elementServices.getFeatureCodecInt(), null);


      }
      catch (RuntimeException e) {
        // Builds a message naming this class; since elementTypeDescription is not assigned on this
        // path, a later call tries the whole build again.
        String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[] {
                                          "DeviceP2Detector8710Elem"
                                      },
                                      e);
        AbstractDsElement.log.logp(Level.ERROR, "DeviceP2Detector8710Elem", "static()", msg.toString());
        // Rethrown unchecked, so it reaches the constructor or elementTypeDescription() caller
        // without a throws clause.
        throw new RuntimeException(msg);
      }


        // Recursive group of ChannelPhysElem children at slot 4, with minimum 0, maximum 1 and the
        // upper bound left open.
        childGroupList[0] = elementServices.createChildGroupDescription(
                                         "genericChannel",
                                         FeatureCategory.CONFIG,
                                         "ChannelPhysElem",
                                         true,   // recursive
                                         0,   // minCard
                                         1,   // maxCard
                                         true,   // upperBoundOpen
                                         4,
                                         53,
                                         dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                         
             elementServices.getFeatureCodecChildGroup());


        // Sensor child at slot 5 with minimum and maximum both 1 and a closed upper bound,
        // matching getSensor, which reads it with getSingle.
        childGroupList[1] = elementServices.createChildGroupDescription(
                                         "sensor",
                                         FeatureCategory.CONFIG,
                                         "ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
                                         true,   // recursive
                                         1,   // minCard
                                         1,   // maxCard
                                         false,   // upperBoundOpen
                                         5,
                                         54,
                                         dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                         
             elementServices.getFeatureCodecChildGroup());


        // Eight commands attached to the type; the nested Commands interface adds none of its own.
        CommandInfo[] commandInfos= {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportParameterSet,
            CommandPoolImpl.rqReportSensitivity,
            CommandPoolImpl.rqSetCustomerText
        };


      // The parent's description supplies the inherited entries, which come before the local ones.
      PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // Target size is parent count plus 7 local entries minus the 2 overwritten ones; a parent
      // with 40 descriptions gives 45, because hwSalesChannel and hwType replace entries instead
      // of adding them.
      List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
      // The cast relies on the list holding only PropertyDescription objects; the array passed has
      // that same computed size.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);


      ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // Parent references first, then local ones; with no local references the length equals the
      // parent's.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);


      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // Parent groups first, then genericChannel and sensor; their positions equal
      // childGroup_genericChannel and childGroup_sensor only while the parent contributes four
      // groups.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);


      // Assigned after every part is built, so a failure anywhere above leaves the field null;
      // discipline, category, class name and the trailing values are passed through as given.
      elementTypeDescription =
        elementServices.createElementTypeDescription(newPropertyList,
                                           newReferenceList,
                                           newChildGroupList,
                                           commandInfos,
                                           Discipline.FIRE,
                                           ElementCategory.DEVICE_P2_UL,
                                           "DeviceP2Detector8710Elem",
                                           false,
                                           62);

    }


	  /** Initialization of table for properties and references.
	   */
	  private void initArrays() {
	    // Each table is sized for inherited plus own entries, so parent slot indices stay valid in
	    // this class's tables.
	    featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
	    featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
	    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	    featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];

	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	    // Child group and reference lists come from createList with slot counts 6 and 1.
	    featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
	    featureArray.referenceList    = createList(REFERENCES_COUNT);

	    // Must run after allocation, since it writes defaults into the new tables.
	    initDerivedPropertiesArrays();
	  }


	  /** Overwritten method to initialize derived tables for properties and references.
	   *  Has to be called after allocating the memory for the tables.
	   */
	  protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first; the lines below then set this class's own slots and
		// overwrite the inherited hwSalesChannel and hwType slots.
		super.initDerivedPropertiesArrays();

		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// Seeds the sensitivity slot with 0xFFFF (65535); setSensitivityPercentagePerFoot compares
		// against it, so setting 65535 on a fresh element returns true without notifying watches.
		featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 0xFFFF;
		// Replaces the inherited slot 15 default with 1, since the redefined hwSalesChannel
		// description keeps that slot.
		featureArray.intProperties[15] = 1; // hwSalesChannel
		// Replaces the inherited slot 7 default with 6 for hwType.
		featureArray.intProperties[7] = 6; // hwType
	  }

	  /** Ask class for "ElementTypeDescription".
	   *  @return ElementTypeDescription object
	   */
	  public ElementTypeDescription getElementTypeDescription() {
	    // Returns the static field without building it; any constructor builds it first, so it is
	    // set once an instance exists.
	    return elementTypeDescription;
	  }


	  /**
	   *  Static version of getElementTypeDescription.
	   *  @return ElementTypeDescription object
	   */
	  public static ElementTypeDescription elementTypeDescription() {
	    // Lets callers get the description before any instance exists; the add and remove child
	    // methods use this form.
	    if( elementTypeDescription == null) {
	      createElementTypeDescription();
	    }
	    return elementTypeDescription;
	  }


	  /** Returns a list containing the FSP and IFs to which this FSP element class belongs.
	   *
	   * @return array with the names of FSPs and IFs
	   */
	  public String[] getSuperElements() {
	    // Returns a copy, so callers cannot change the shared static array.
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
	  }


	public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
		// Casts object slot 13; this class shows no setter for either direct-activation value.
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	public int getSensitivityPercentagePerFoot() {
		return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
	}

	/**
	 * Returns true when the value is unchanged (no notification) or when it changed and was
	 * stored; if storePersistentValue returns false, the method returns false and the new value
	 * stays in the table with no watches notified.
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				// The store call gets the property list entry at 43 and the index 43.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)){
					return false;
				}
			} else {
				return true;
			}
			// Reached only after a real change that was stored.
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * Same pattern as setExternalAiOnDetectorOrWalkTest, storing with entry and index 44.
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)){
					return false;
				}
			} else {
				return true;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	 * No persistent store is tried and every path returns true; from the 0xFFFF default, setting
	 * 120 writes 120 and notifies watches, and setting 120 again returns true without notifying.
	 */
	public final boolean setSensitivityPercentagePerFoot(int value) {
		synchronized(this) {
			if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
				featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
			} else {
				return true;
			}
			notifyElementWatches();
			return true;
		}
	}

	public ChannelPhysElem[] getGenericChannel() {
		// The zero-length ChannelPhysElem array is passed as the type template for reading slot 4.
		return (ChannelPhysElem[])featureArray.childGroupList.toArray(new ChannelPhysElem[0], childGroup_genericChannel);
	}

	public ChannelPhysSensorP2AutomaticOpticalHSeriesElem getSensor() {
		// The sensor group allows exactly one child, so it is read with getSingle instead of as an
		// array.
		return (ChannelPhysSensorP2AutomaticOpticalHSeriesElem)featureArray.childGroupList.getSingle(childGroup_sensor);
	}


	public int addToGenericChannel( ChannelPhysElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up the group description through the static accessor and delegates to addChild,
		// whose int result this returns.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	public int removeFromGenericChannel( ChannelPhysElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors addToGenericChannel with removeChild and the same group description.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}


	public int addToSensor( ChannelPhysSensorP2AutomaticOpticalHSeriesElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Same as addToGenericChannel but for the sensor slot, whose description allows one child
		// at most.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	public int removeFromSensor( ChannelPhysSensorP2AutomaticOpticalHSeriesElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}
    

//------------------------ Interfaces ----------------------------


  /** The Interface for all Commands.
   *  Contains the complete list of Commands of this element.
   */
  public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands, ExternalAiOrBaseSounderInterface.Commands, InternalAiHSeriesInterface.Commands, InternalAiOperationModeInterface.Commands, TSMTestableChamberInterface.Commands {

/* no own commands */

  }

//------------------------ Internal Methods ----------------------------
	static Class classForName(String className) {
		try {
			// Loads the class by name at run time; here it fills the two cached Class fields in
			// the description builder.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error so the builder's ternary expressions need
			// no try; the builder's RuntimeException handler does not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



}

//------------------------ EOF DeviceP2Detector8710Elem --------------------------------
