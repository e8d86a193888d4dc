/*
 * Describes a detector device element that extends DeviceMXLDetectorElem, adding a
 * sensitivityPercentagePerFoot process value, a replacement hwType property and one sensor child
 * group. The type metadata is built once, lazily, into a static ElementTypeDescription by merging
 * the parent's property, reference and child group lists with this class's own entries. Each
 * public constructor first runs the protected one, which makes sure that metadata exists. It then
 * sizes the feature arrays and sets defaults through initArrays, and only after that fills values
 * from a map or decodes them from a buffer.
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

public class DeviceMXLDetectorID60PDElem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
	// Properties
	private static final int INT_PROPERTIES_COUNT = 16;
	/**
	 * Slot of sensitivityPercentagePerFoot in featureArray.intProperties; the same constant goes
	 * into its PropertyDescription, so the description and the storage index stay in step.
	 */
	protected static final int INT_sensitivityPercentagePerFoot = 15;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Four child group slots; the sensor group takes slot 3, the last one.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;

	protected static final int childGroup_sensor = 3;
	/**
	 * Name of this type followed by every type and interface it counts as; getSuperElements hands
	 * out copies of this array.
	 */
	private static final String[] superElements = new String[] {"DeviceMXLDetectorID60PDElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLDetectorElem", "DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

	/**
	 * Shared by all instances and filled lazily by createElementTypeDescription; it stays null
	 * until the first build succeeds, so a build that throws is retried on the next call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class for the sensor child group, loaded through loadClass the first time the group
	 * description is built.
	 */
	static Class dsElementClass;

	// Constructor

	protected DeviceMXLDetectorID60PDElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Every public constructor chains here, so the type description is ready before
        // initArrays, setFields or decode run.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

	/**
	 * The arrays must be allocated before setFields writes property and reference values into
	 * them.
	 */
	public DeviceMXLDetectorID60PDElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
		initArrays();
        setFields(propertiesAndReferences);
    }

	/**
	 * Decoding runs after defaults are set, so decoded values overwrite the defaults and not the
	 * reverse.
	 */
	public DeviceMXLDetectorID60PDElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
    }

	/**
	 * Leaves the element holding only the defaults applied by initArrays.
	 */
	public DeviceMXLDetectorID60PDElem() throws QuickletException {
        this(dsElementInitializerObject);
		initArrays();
    }

	/**
	 * overwrittenPropertyIndexList {0} marks propertyList[0] (hwType) as taking a parent slot
	 * instead of adding one, so the merged list holds parent length + 2 - 1 entries; for example,
	 * a parent with 20 properties gives 21. References and child groups are plain concatenations
	 * with parent entries first, which puts the sensor group after all inherited groups.
	 */
	private static void createElementTypeDescription() {
		int[] overwrittenPropertyIndexList = {0};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			// hwType is stored at int index 7, the slot that initDerivedPropertiesArrays sets to
			// 8.
			propertyList[0] =
				elementServices.createPropertyDescription("hwType",
															ElementPropertyType.INT,
															FeatureCategory.CONFIG,
															false,
															true,
															1,
															1,
															false,
															7,
															36,
															int.class,
															elementServices.getFeatureCodecInt(),
															null);
			// Uses the int codec and INT_sensitivityPercentagePerFoot as its index, so decoded
			// values land in the slot the getter reads.
			propertyList[1] =
				elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
															ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
															FeatureCategory.PROCESS,
															false,
															true,
															1,
															1,
															false,
															INT_sensitivityPercentagePerFoot,
															37,
															int.class,
															elementServices.getFeatureCodecInt(),
															null);
		}

		catch (RuntimeException e) {
			// A failed property build is logged and rethrown with the formatted message, which
			// skips the assignment of elementTypeDescription below.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceMXLDetectorID60PDElem"}, e);
			log.logp(Level.ERROR, "DeviceMXLDetectorID60PDElem", "static()", msg.toString());
            throw new RuntimeException(msg);
		}

        //Constructor for sensor
		childGroupList[0] =
			elementServices.createChildGroupDescription("sensor",
															FeatureCategory.CONFIG,
															"ChannelPhysSensorMXLAutomaticOpticalElem",
															true,
															1,
															1,
															false,
															childGroup_sensor,
															41,
													dsElementClass==null ?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
															elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = new CommandInfo[] {
                                                    CommandPoolImpl.rqReportParameterSet,
                                                    CommandPoolImpl.rqReportSensitivity,
                                                    CommandPoolImpl.rqSetCustomerText
                                                    };

		// Calling the parent's static accessor makes the parent description get built first,
		// because this merge reads its lists.
		PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();

		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so the result is just a copy of the parent references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription =
			elementServices.createElementTypeDescription(newPropertyList,
														newReferenceList,
														newChildGroupList,
														commandInfos,
														Discipline.FIRE,
														ElementCategory.DEVICE_OTHER,
														"DeviceMXLDetectorID60PDElem",
														false,
														47);
	}

	/**
	 * Replaces the feature arrays with ones sized by this class's counts and then applies
	 * defaults; it must run before any value is set or decoded.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
    }

	protected void initDerivedPropertiesArrays() {
        // Parent defaults go in first, so the two assignments below win over anything the parent
        // put in the same slots.
        super.initDerivedPropertiesArrays();
		//init sensitivityPercentagePerFoot
		featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
		//init hwType
		featureArray.intProperties[7] = 8;

    }
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

    /**
     * Static accessor that builds the description on first use; addToSensor and removeFromSensor
     * look up the sensor group through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}
	/**
	 * Returns a new copy on each call, so callers cannot change the shared array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
    }


	// Getter/Setter
	public int getSensitivityPercentagePerFoot() {
		return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
	}

    public final boolean setSensitivityPercentagePerFoot(int value){
        // Locking the element keeps the compare and the write together; watches are notified only
        // when the stored value changes, so setting the current value again triggers nothing.
        synchronized(this) {
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
 	}



	// Child Groups
	public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
		// Casts the entry that getSingle returns from child group slot 3.
		return (ChannelPhysSensorMXLAutomaticOpticalElem )featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * Adds the child using the sensor group's description, which carries the group index; the
	 * declared exceptions come from addChild.
	 */
	public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

    /**
     * Wraps a missing class in NoClassDefFoundError, an Error, so the static setup that calls this
     * needs no checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

	/**
	 * Combines the command sets of the parent detector element and the sensitivity diagnostic
	 * interface.
	 */
	public static interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {}
}
