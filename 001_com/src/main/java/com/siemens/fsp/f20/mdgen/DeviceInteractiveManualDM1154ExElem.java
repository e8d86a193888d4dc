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
 * DeviceInteractiveManualDM1154ExElem ds element
 */
public class DeviceInteractiveManualDM1154ExElem extends DeviceInteractiveManualElem {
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


    /* the names of the super elements */
    private static final String[] superElements = {
            "DeviceInteractiveManualDM1154ExElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInteractiveElem", "DeviceInteractiveManualElem", "DeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"        };

    /* the description of the native type */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * creates a new ds element
	 *
	 * @param dsElementInitializerObject the initializer object
	 */
    protected DeviceInteractiveManualDM1154ExElem(DsElementInitializerObject dsElementInitializerObject) {

        // The superclass constructor runs first, so the parent type description is built before
        // this class builds its own from it.
        super(dsElementInitializerObject);

        // The description is static and shared by all instances; the null check is not
        // synchronized, so two threads constructing at once may each build one and the last
        // assignment wins.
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
    public DeviceInteractiveManualDM1154ExElem(Map propertiesAndReferences)
            throws QuickletException {
        // Every public constructor goes through the protected one so the shared type description
        // exists before the feature arrays are set up.
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays must be sized before setFields writes into them; the counts here match the
        // parent's, since this class adds no new slots and only overrides hwType.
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
    public DeviceInteractiveManualDM1154ExElem(DecodeData buffer)
            throws QuickletException {
        // Same order as the map constructor: type description, then arrays, then decoding into
        // those arrays.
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
    public DeviceInteractiveManualDM1154ExElem() throws QuickletException {
        // Leaves every property at its array default except the derived values set by
        // initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    


 /**
	 * Create element type description.
	 */
    private static void createElementTypeDescription() {

		// Index 0 of propertyList replaces an inherited property rather than being appended, so
		// the merged list keeps the parent's length.
		int[] overwrittenPropertyIndexList = new int[] {
0 };
        // One entry, hwType, which overrides the parent's hwType description.
        PropertyDescription[] propertyList =
                new PropertyDescription[1];
		ReferenceDescription[] referenceList =
                new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList =
                new ChildGroupDescription[0];

		// A failure while describing hwType is logged and rethrown unchecked, so creation of the
		// type description aborts and the static field stays null.
		try {

            // The index passed here must be the same slot that initDerivedPropertiesArrays writes
            // the hwType default into.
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

			// The element name is the only message argument, so the log shows which class failed
			// in its static setup.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
                    "DeviceInteractiveManualDM1154ExElem"}, e);          	
            log.logp(Level.ERROR, "DeviceInteractiveManualDM1154ExElem", "static()", msg.toString());
			throw new RuntimeException(msg);
        }


        // referenceList has size 0

        // childGroupList has size 0


		CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText        };

        // Calling the parent's static accessor builds the parent description first if it does not
        // exist yet.
        PropertyDescription[] fatherProperties = DeviceInteractiveManualElem.elementTypeDescription().getPropertyList();

        // Expected size is parent count plus own count minus overrides; with one override of one
        // property it equals the parent count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( 
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // No references of its own are added, so the merged list is a plain copy of the parent's.
        ReferenceDescription[] fatherReferences = DeviceInteractiveManualElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Likewise no child groups of its own, so the parent's three groups, including
        // sensorManual, are kept in order.
        ChildGroupDescription[] fatherChildGroups = DeviceInteractiveManualElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The last argument, 51, differs from the parent's 50.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveManualDM1154ExElem",
            false,
            51
        );
    }


	/**
	 * Initialize arrays with correct size.
	 */
    private void initArrays() {

        // The sizes must cover every index used by this class and all parents, including index 7
        // used for hwType.
        featureArray.intProperties = new int[DeviceInteractiveManualDM1154ExElem.INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[DeviceInteractiveManualDM1154ExElem.LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[DeviceInteractiveManualDM1154ExElem.BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[DeviceInteractiveManualDM1154ExElem.BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[DeviceInteractiveManualDM1154ExElem.OBJECT_PROPERTIES_COUNT];

        // Three child groups, matching the merged description; the parent's sensorManual lives at
        // index 2.
        featureArray.childGroupList = createList(DeviceInteractiveManualDM1154ExElem.CHILD_GROUPS_COUNT);

        // Called last, after all arrays exist, because the derived defaults write into them.
        initDerivedPropertiesArrays();
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveManualElem#initDerivedPropertiesArrays()
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are set first so the value assigned below overrides any hwType default
        // inherited from the parent.
        super.initDerivedPropertiesArrays();
        // hwType
        featureArray.intProperties[7] = 55;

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

        // Lazy creation on first use; not synchronized.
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
        // A fresh array is returned each call, so callers cannot alter the static list.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return(arrayToReturn);
    }


	/**
	 * All commands executable on this element.
	 */
    public static interface Commands extends DeviceInteractiveManualElem.Commands {
    }
}
