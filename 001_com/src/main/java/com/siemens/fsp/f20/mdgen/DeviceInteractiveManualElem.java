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

/**
 * DeviceInteractiveManualElem ds element
 */
public abstract class DeviceInteractiveManualElem extends DeviceInteractiveElem {
    /* number of the different int properties */
    private static final int INT_PROPERTIES_COUNT = 21;
    /* number of the different long properties */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /* number of the different boolean properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /* number of the different byte properties */
    private static final int BYTE_PROPERTIES_COUNT = 1;
	/* number of the different object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /* number of the child groups */
    private static final int CHILD_GROUPS_COUNT = 3;

    /** 
     * Index of the child group sensorManual.
     */
    protected static final int childGroup_sensorManual = 2;

    /* the names of the super elements */
    private static final String[] superElements = {
            "DeviceInteractiveManualElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInteractiveElem", "DeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"        };

    /* the description of the native type */
    private static ElementTypeDescription elementTypeDescription = null;

    /* cached class object of DsElement */
    static Class dsElementClass;

	/**
	 * creates a new ds element
	 *
	 * @param dsElementInitializerObject the initializer object
	 */
    protected DeviceInteractiveManualElem(DsElementInitializerObject dsElementInitializerObject) {

        // The parent's constructor runs first, so DeviceInteractiveElem's description exists
        // before this one is merged from it.
        super(dsElementInitializerObject);

        // The static description is shared by all instances; the unsynchronized null check can let
        // concurrent constructors each build one, with the last assignment kept.
        if(elementTypeDescription == null) {
            // lazily create the shared type description
            createElementTypeDescription();
        }
    }


    /**
	 * creates a new ds element
	 *
	 * @param propertiesAndReferences the properties to use in the initialisation
 	 *
	 * @throws QuickletException if any check fails
	 */
    public DeviceInteractiveManualElem(Map propertiesAndReferences)
            throws QuickletException {
        // Routing through the protected constructor guarantees the type description exists before
        // the arrays are sized.
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays must exist before setFields fills them from the map.
        initArrays();

        // property initialization
		setFields(propertiesAndReferences);
    }

    /**
	 * creates a new ds element
	 *
	 * @param buffer the bytes to use in the initialisation
 	 *
	 * @throws QuickletException if any check fails
	 */
    public DeviceInteractiveManualElem(DecodeData buffer)
            throws QuickletException {
        // Arrays are sized before decode writes the buffer's values into them.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // property initialization
		decode(buffer);
    }


	 /**
	 * creates a new ds element
	 *
	 * @throws QuickletException if any check fails
	 */
    public DeviceInteractiveManualElem() throws QuickletException {
        // Without further input, values stay at array defaults plus the derived defaults.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();


    }

    


 /**
	 * Create element type description.
	 */
    private static void createElementTypeDescription() {

		// No own properties; the merged property list is an unchanged copy of the parent's.
		PropertyDescription[] propertyList =
                new PropertyDescription[0];
		ReferenceDescription[] referenceList =
                new ReferenceDescription[0];
		// One own child group, appended after the parent's groups, so with the parent contributing
		// two it ends up at index 2, matching childGroup_sensorManual.
		ChildGroupDescription[] childGroupList =
                new ChildGroupDescription[1];

        // The expression for the class argument loads DsElement once and caches it in
        // dsElementClass for later calls.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "sensorManual",                               // identifier of the child group
            FeatureCategory.CONFIG,
            "ChannelPhysSensorInteractiveManualElem",     // the class name of all childs
            true,                                         // all childs are derived
            1,                                            // derived from instance
            1,                                            // derived from
            false,                                        // not overwritten derived feature
            2,                                            // the index of the group in the configuration App XML
            45,                                           // BN of the childgroup
            dsElementClass == null ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup()
        );


        // referenceList has size 0




		CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText        };

        // Calling the parent's static accessor builds its description first if needed.
        PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Order matters: the parent's groups come first so the new group's position in the merged
        // list is the parent count.
        ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The type name passed here must match the class name used in the super element list.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveManualElem",
            false,
            50
        );
    }


	/**
	 * Initialize arrays with correct size.
	 */
    private void initArrays() {

        // The sizes must cover all indices used by this class and its parents.
        featureArray.intProperties = new int[DeviceInteractiveManualElem.INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[DeviceInteractiveManualElem.LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[DeviceInteractiveManualElem.BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[DeviceInteractiveManualElem.BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[DeviceInteractiveManualElem.OBJECT_PROPERTIES_COUNT];

        // Three groups: the parent's plus sensorManual at index 2.
        featureArray.childGroupList = createList(DeviceInteractiveManualElem.CHILD_GROUPS_COUNT);

        // Called last, once all arrays exist, since derived defaults write into them.
        initDerivedPropertiesArrays();
    }


    /**
     * Return the element type description of this element.
     *
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {

        return elementTypeDescription;
    }


    /**
     * Return the element type description of this element.
     *
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Lazy, unsynchronized creation on first access.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


	/**
	 * Get names of super elements.
	 *
	 * @return the names of all super elements
	 */
    public String[] getSuperElements() {

		/* returns a copy, so the static array cannot be modified by callers */
        String[] arrayToReturn = new String[superElements.length];
        // A copy is returned, so the static list stays unchanged.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return(arrayToReturn);
    }




	/**
     * Gets the child in child group sensorManual of
     * this element.
	 *
     * @return the child of the group
	 */
    public ChannelPhysSensorInteractiveManualElem getSensorManual() {

        // Fetches the single child at index 2; the cast fails with a ClassCastException if the
        // stored child has another type.
        return (ChannelPhysSensorInteractiveManualElem)featureArray.childGroupList.getSingle(childGroup_sensorManual);
    }

	/**
     * Adds an child to the child group sensorManual of
     * this element.
	 *
     * @param child the child to add
     * @return the index reported by the child group
	 * @throws IllegalArgumentException if the element does not fit to the childgroup
	 */
    public int addToSensorManual(ChannelPhysSensorInteractiveManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // The static accessor ensures the description exists before the group description is
        // looked up by index.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorManual));

    }

	/**
     * Removes an child from the childgroup sensorManual of
     * this element.
	 *
     * @param child the child to remove
     * @return the index reported by the child group
	 * @throws IllegalArgumentException if the element does not fit to the childgroup
	 */
    public int removeFromSensorManual(ChannelPhysSensorInteractiveManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Uses the same group index as addToSensorManual, so adding and removing act on the same
        // group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorManual));

    }


    /**
     * Turns a missing class into an Error, so a failed lookup stops type creation instead of
     * returning null.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


	/**
	 * All commands executable on this element.
	 */
    public static interface Commands extends DeviceInteractiveElem.Commands {
    }
}
