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
 * DeviceInteractiveUnknownElem ds element
 */
public class DeviceInteractiveUnknownElem extends DeviceInteractiveElem {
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
    private static final int CHILD_GROUPS_COUNT = 2;


    /* the names of the super elements */
    private static final String[] superElements = {
            "DeviceInteractiveUnknownElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInteractiveElem", "DeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"        };

    /* the description of the native type */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * creates a new ds element
	 *
	 * @param dsElementInitializerObject the initializer object
	 */
    protected DeviceInteractiveUnknownElem(DsElementInitializerObject dsElementInitializerObject) {

        // The parent description is built first, during the superclass constructor.
        super(dsElementInitializerObject);

        // Shared static description; unsynchronized null check, so concurrent first use may build
        // it twice.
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
    public DeviceInteractiveUnknownElem(Map propertiesAndReferences)
            throws QuickletException {
        // The protected constructor builds the type description; the arrays are created before
        // setFields uses them.
        this(AbstractDsElement.dsElementInitializerObject);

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
    public DeviceInteractiveUnknownElem(DecodeData buffer)
            throws QuickletException {
        // Arrays are sized before decode writes into them.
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
    public DeviceInteractiveUnknownElem() throws QuickletException {
        // Leaves only array defaults and derived defaults set.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    


 /**
	 * Create element type description.
	 */
    private static void createElementTypeDescription() {

		// Index 0 replaces an inherited property, so the merged list keeps the parent's length.
		int[] overwrittenPropertyIndexList = new int[] {
0 };
        PropertyDescription[] propertyList =
                new PropertyDescription[1];
		ReferenceDescription[] referenceList =
                new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList =
                new ChildGroupDescription[0];

		// A failure is logged and rethrown unchecked, leaving the static description null.
		try {

            // This describes hwType, whose default value is set at index 7 in
            // initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                "hwType",                                     // the name of the property
                ElementPropertyType.INT,                      // the property type
                FeatureCategory.CONFIG,                       // configuration parameter
                false,                                        // not deactivatable
                true,                                         // overwrite derived property
                1,                                            // derived from instance
                1,                                            // derived from connected element
                false,                                        // value may not be modified by type derivation
                7,                                            // MS_TYPE
                43,
                int.class,                                    // the java class of the property data type
                elementServices.getFeatureCodecInt(),         // the codec
                null                                          // gets not overwritten
            );
        }
        catch (RuntimeException e){

			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
                    "DeviceInteractiveUnknownElem"}, e);          	
            log.logp(Level.ERROR, "DeviceInteractiveUnknownElem", "static()", msg.toString());
			throw new RuntimeException(msg);
        }


        // referenceList has size 0

        // childGroupList has size 0


		CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText        };

        // Calling the parent's accessor builds its description first if needed.
        PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription().getPropertyList();

        // Size is parent count plus one minus one override, so it equals the parent count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( 
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Only the parent's child groups are kept; unlike the manual variant, no sensorManual
        // group is added.
        ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registered under this class name with 50, the same final value
        // DeviceInteractiveManualElem uses.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveUnknownElem",
            false,
            50
        );
    }


	/**
	 * Initialize arrays with correct size.
	 */
    private void initArrays() {

        // These sizes must cover index 7 used for hwType and every index the parents use.
        featureArray.intProperties = new int[DeviceInteractiveUnknownElem.INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[DeviceInteractiveUnknownElem.LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[DeviceInteractiveUnknownElem.BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[DeviceInteractiveUnknownElem.BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[DeviceInteractiveUnknownElem.OBJECT_PROPERTIES_COUNT];

        // Two child groups, the parent's only; this class adds no sensorManual group.
        featureArray.childGroupList = createList(DeviceInteractiveUnknownElem.CHILD_GROUPS_COUNT);

        // Runs last, after every array is allocated.
        initDerivedPropertiesArrays();
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem#initDerivedPropertiesArrays()
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults first, so the hwType value below takes precedence.
        super.initDerivedPropertiesArrays();
        // hwType
        featureArray.intProperties[7] = 256;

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

        // Lazy, unsynchronized creation on first use.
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
        // A copy is returned, so callers cannot change the static list.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return(arrayToReturn);
    }


	/**
	 * All commands executable on this element.
	 */
    public static interface Commands extends DeviceInteractiveElem.Commands {
    }
}
