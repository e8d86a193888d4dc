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
 * generated data structure element.
 * <p/>
 * This class stands for all instances of element "DeviceInteractiveAutomaticDT1151ExElem".
 */
public class DeviceInteractiveAutomaticDT1151ExElem extends com.siemens.fsp.f20.mdgen.DeviceInteractiveAutomaticElem implements com.siemens.fsp.f20.mdgen.PureThermalDeviceInterface /* local interface */ {

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined int properties.
     * ----------------------------------------------------------------------------
     */
	private static final int INT_PROPERTIES_COUNT = 21;

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined long properties.
     * ----------------------------------------------------------------------------
     */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined boolean properties.
     * ----------------------------------------------------------------------------
     */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined byte properties.
     * ----------------------------------------------------------------------------
     */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined object properties.
     * ----------------------------------------------------------------------------
     */
	private static final int OBJECT_PROPERTIES_COUNT = 15;

	/** ----------------------------------------------------------------------------
	 * Constant for the number of predefined child groups.
     * ----------------------------------------------------------------------------
     */
	private static final int CHILD_GROUPS_COUNT = 4;

    /** ----------------------------------------------------------------------------
     * Array with name of element itself and all parent elements.
     * <br/>The order is: element itself at index 0, followed by the parent elements and interfaces in alphabetical order.
     * @see #getSuperElements
     * ----------------------------------------------------------------------------
     */
    private static final String[] superElements =
        {
			  "DeviceInteractiveAutomaticDT1151ExElem",
			  "ApplicationObjectInterface",
			  "BACnetIntrinsicReportingInterface",
			  "BACnetLifeSafetyInterface",
			  "BACnetLifeSafetyZoneInterface",
			  "BACnetStructuredViewInterface",
			  "ConfigurationAppendixableInterface",
			  "CustomerTextDerivableInterface",
			  "DeviceElem",
			  "DeviceInteractiveAutomaticElem",
			  "DeviceInteractiveElem",
			  "DeviceInterface",
			  "EposElement",
			  "ExchangeDateInterface",
			  "ExternalAiOrAcousticBaseInterface",
			  "FC20Element",
			  "PhysicalElemInterface",
			  "PureThermalDeviceInterface",
			  "QbusInterface",
			  "ReferenceableInterface"
        };

    // ------------------------------------------------------------------------------------------------------------
    // Element description (static methods)
    // ------------------------------------------------------------------------------------------------------------

    /**
     * The element description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor with specified array lists.
     *
     * @param dsElementInitializerObject the array lists as object to override default values.
     */
    protected DeviceInteractiveAutomaticDT1151ExElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent's static description exists before
        // this class builds its own from it.
        super(dsElementInitializerObject);
        // create element description on first created object
        if (elementTypeDescription == null) {
            // Built only once per class; later instances reuse the static description, and nothing
            // here guards against two threads building it at the same time.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor with property and reference map.
     *
     * @param propertiesAndReferences property and reference map.
     * @throws QuickletException
     */
    public DeviceInteractiveAutomaticDT1151ExElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining through the protected constructor ensures the static description exists before
        // the arrays are sized.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        // The map values are written over the defaults set by initDerivedPropertiesArrays, so a
        // hardware type given here overrides the default.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor with decode data.
     *
     * @param buffer the data to decode.
     * @throws QuickletException
     */
    public DeviceInteractiveAutomaticDT1151ExElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: type description first, then arrays, then data.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor with empty properties and default reference values.
     *
     * @throws QuickletException
     */
    public DeviceInteractiveAutomaticDT1151ExElem() throws QuickletException {
        // Leaves every slot at its array default except the hardware type set in
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element description of this element type (static).
     *
     * @see #getElementTypeDescription()
     */
    private static void createElementTypeDescription() {

        // overridden property index list
        int[] overwrittenPropertyIndexList = {0};

        // add element properties
        PropertyDescription[] propertyList = new PropertyDescription[1];
        // Empty: implementing PureThermalDeviceInterface adds no references here.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Empty: no new child groups beyond the parent's four.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A failure here aborts building the type description; it is logged and rethrown
        // unchecked.
        try {
            // Replaces the inherited hwType at index 0; the 7 matches the intProperties slot set
            // in initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                7,
                45,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
        } catch (RuntimeException e) {
            // The message names this element type so a failed static setup can be traced to it.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceInteractiveAutomaticDT1151ExElem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveAutomaticDT1151ExElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // add action definitions
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        // do copying and overriding of properties
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count plus one new minus one overridden, so the property count is
        // unchanged.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // create array with all inherited and new properties of the new element
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
        	new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // References are appended after the parent's, so inherited indices stay valid.
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups keep the parent's order, so inherited group indices stay the same here.
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);



        // create the element description
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveAutomaticDT1151ExElem",
            false /* device element */
            ,54
        );
    }

    /**
     * Initializes the arrays for the predefined properties, array lists.
	 * @see #initDerivedPropertiesArrays
     */
    private void initArrays() {
        // The counts must cover every slot the parent and this class index into; slot 7 of
        // intProperties is written below.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// initialize maintenance properties array
		initDerivedPropertiesArrays();
    }

    /**
     * Initializes the arrays for the maintenance properties and over written ones (by touched state).
     * <p/>
     * It must not contain initializations that must be done before the set methods of inherited properties.
     *
	 * @see #initArrays()
     */
    protected void initDerivedPropertiesArrays() {
    	// do initializations of all super elements
    	super.initDerivedPropertiesArrays();
        // Runs after the parent's defaults, so this value replaces the inherited hardware type in
        // slot 7.
        featureArray.intProperties[7] = 9; // hardware type
    }

    /**
     * Returns the element type description.
     * <p/>
     * Do not forget the static access to the element type description.
     * <p/>
     * Example:
     * <pre>
     * UcsDataPointGroup4Elem elem = ...;
     * ElementTypeDescription elemTypeDescr = elem.getElementTypeDescription();
     * </pre>
     *
     * @return the element type description.
     * @see com.siemens.fsp.epos.ds.ElementTypeDescription
     * @see #elementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // never null: on first access to an element instance type it was already initialized in constructor
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first access.
     * <p/>
     * Example:
     * <pre>
     * ElementTypeDescription elemTypeDescr = UcsDataPointGroup4Elem.elementTypeDescription();
     * </pre>
     *
     * @return the element type description.
     * @see com.siemens.fsp.epos.ds.ElementTypeDescription
     * @see #getElementTypeDescription()
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
	}

    /**
     * Returns a copy of the array with the names of this element type and its super element types ('member superElements').
     * <br/>The first array entry contains the name of this element type itself,
     * followed by the parent element types and function sets (their names end with 'Interface') in alphabetical order.
     * <br/>The array contains no duplicated type names.
     *
     * @return the element type and its super element types; >0 length array; never null.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot reorder or change the static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
	 * Contains all action IDs (commands) for aspect elements.
	 * <p/>
	 * The IDs of father's elements must have unique IDs.
	 * The own IDs must have an offset that avoids clash with IDs of siblings.
	 * Example:
	 * <pre>
	 * 		public interface Commands extends Father_Interface.Commands { }
	 * </pre>
     */
    public interface Commands extends DeviceInteractiveAutomaticElem.Commands, PureThermalDeviceInterface.Commands { }

}
