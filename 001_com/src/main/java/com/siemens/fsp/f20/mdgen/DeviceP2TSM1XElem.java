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
 * The implementation of the instances-constructors
 * representing objects of element-type <code>DeviceP2TSM1XElem</code>
 */
public class DeviceP2TSM1XElem extends DeviceP2Elem implements com.siemens.fsp.f20.mdgen.DeviceWiringInterface
{

    /**
     * The count of integer-properties of this element
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * The count of long-properties of this element
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * The count of boolean-properties of this element
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * The offset of boolean property <code>isIsolatorWiringSupported</code>
     * in the boolean-property list
     */
    protected static final int BOOLEAN_isIsolatorWiringSupported = 4;

    /**
     * The count of byte-properties of this element
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * The count of properties of this element which has the java-type <i>Object</i>
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;


    /**
     * The offset of property <code>actualDeviceWiring</code>
     * in the property-list of AbstractDsElement.objectProperties
     */
    protected static final int OBJECT_actualDeviceWiring = 13;


    /**
     * The offset of property <code>configuredDeviceWiring</code>
     * in the property-list of AbstractDsElement.objectProperties
     */
    protected static final int OBJECT_configuredDeviceWiring = 14;


    /**
     * The count of child-groups of this element
     */
    private static final int CHILD_GROUPS_COUNT = 6;


    /**
     * The offset of child-group <code>input</code>
     * in the list of AbstractDsElement.childGroupList
     */
    protected static final int childGroup_input = 4;


    /**
     * The offset of child-group <code>output</code>
     * in the list of AbstractDsElement.childGroupList
     */
    protected static final int childGroup_output = 5;


    /**
     * The count of references of this element
     */
    private static final int REFERENCES_COUNT = 1;


    /**
     * The type-description of this element
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * The names of the inherited super-classes
     */
    private static final String[] superElements = { "DeviceP2TSM1XElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };


    /**
     * Constructor without initialization of properties.
     * @param dsElementInitializerObject The container for initialization, not <code>
     * null</code>
     */

    protected DeviceP2TSM1XElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The type description is built on the first construction and then shared by every
        // instance through the static field.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }


    /**
     * Creates a new instance of element-type <code>
     * DeviceP2TSM1XElem</code>
     * using the given properties
     * @param propertiesAndReferences the properties used to initialize the new instance,
     * <br>a map that contains for each feature-name a value-object matching the
     * java-type of the corresponding feature
     * @throws QuickletException
     * if the creation of the new instance fails,
     * e. g. if the creation fails due to missing required properties and/or references,
     * or wrong size for property-arrays or child-groups
     */

    public DeviceP2TSM1XElem(final Map propertiesAndReferences) throws QuickletException
    {
        // initArrays must run before setFields, because setFields writes into the feature arrays.
        this(dsElementInitializerObject);
        // Allocates the arrays at this type's sizes and fills the derived values before any caller
        // data is applied.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Creates a new instance of element-type <code>
     * DeviceP2TSM1XElem</code> using the given
     * <code>DecodeData</code>
     * @param buffer the data used to initialize the new instance, not <code>
     * null</code>
     * @throws QuickletException
     * if the decoding of the <code>DecodeData</code> fails
     */

    public DeviceP2TSM1XElem(final DecodeData buffer) throws QuickletException
    {
        // Decoding fills the arrays, so they have to be allocated first.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Creates a new - empty - instance of element-type <code>
     * DeviceP2TSM1XElem</code>
     * @throws QuickletException
     * if the creation fails due to a unrecoverable error
     */

    public DeviceP2TSM1XElem() throws QuickletException
    {
        // An empty instance still gets the fixed derived values set by initArrays.
        this(dsElementInitializerObject);
        initArrays();
    }


    /*
     * Creates the type-description.
     */
    private static void createElementTypeDescription()
    {
        // Entry 2 of propertyList (hwType) replaces an inherited description instead of being
        // appended. The merged size therefore subtracts one per listed index: parent count + 4 -
        // 1.
        int[] overwrittenPropertyIndexList = new int[]
        {
            2
        };

        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        try
        {
            // The argument 13 must equal OBJECT_actualDeviceWiring, and 41 is its position in the
            // merged property list. The enum class is loaded once and cached in
            // cachedDeviceWiringEnumClass for later descriptions.
            propertyList[0] = elementServices.createPropertyDescription("actualDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 41, (cachedDeviceWiringEnumClass == null ? (cachedDeviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : cachedDeviceWiringEnumClass), elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            // Object slot 14 matches OBJECT_configuredDeviceWiring, at merged position 42. Both
            // wiring properties default to DeviceWiringEnum.UNDEFINED.
            propertyList[1] = elementServices.createPropertyDescription("configuredDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 42, (cachedDeviceWiringEnumClass == null ? (cachedDeviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : cachedDeviceWiringEnumClass), elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            // hwType uses int slot 7, the same slot that initDerivedPropertiesArrays fills with
            // this type's fixed value.
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, elementServices.getFeatureCodecInt(), null);
            // Boolean slot 4 must match BOOLEAN_isIsolatorWiringSupported, and it must stay below
            // BOOLEAN_PROPERTIES_COUNT (5).
            propertyList[3] = elementServices.createPropertyDescription("isIsolatorWiringSupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 44, boolean.class, elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e)
        {
            // A failure while building the static descriptions is logged and rethrown unchecked.
            // elementTypeDescription then stays null, so the next construction tries again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            {
                "DeviceP2TSM1XElem"
            }, e);
            log.logp(Level.ERROR, "DeviceP2TSM1XElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Own child groups are appended after the parent's. Slot 4 here matches childGroup_input,
        // so the parent has 4 groups, and 4 + 2 = 6 = CHILD_GROUPS_COUNT.
        childGroupList[0] = elementServices.createChildGroupDescription("input", FeatureCategory.CONFIG, "ChannelPhysInputP2SwitchElem", true, 1, 1, false, 4, 50, (cachedDsElementClass == null ? (cachedDsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : cachedDsElementClass), elementServices.getFeatureCodecChildGroup());
        // Slot 5 matches childGroup_output. Both groups allow exactly one child (min 1, max 1).
        childGroupList[1] = elementServices.createChildGroupDescription("output", FeatureCategory.CONFIG, "ChannelPhysOutputLedP2Elem", true, 1, 1, false, 5, 51, (cachedDsElementClass == null ? (cachedDsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : cachedDsElementClass), elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };
        {
            // The parent's description must already exist. DeviceP2Elem.elementTypeDescription()
            // is called for each list so that properties, references and child groups come from
            // the same parent type.
            PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
            // With overwrites, the size passed here and to toArray must agree. For example, 41
            // parent properties + 4 - 1 gives 44.
            List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
            PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
            // This type adds no references, so the merged list is a plain copy of the parent's.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
            // Parent groups come first so that their indices stay valid for inherited accessors.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            // The commands, discipline, category, type name and the trailing number are fixed for
            // this element type.
            elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2TSM1XElem", false, 58);
        }
    }


    /*
     * initialization of the internal arrays for properties, child-group-list and references.
     */
    private void initArrays()
    {
        // The array sizes must cover every slot index used by this class and its parents. For
        // example, object slot 14 needs OBJECT_PROPERTIES_COUNT of 15.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last, so the derived values overwrite the zeroed defaults of the freshly created
        // arrays.
        initDerivedPropertiesArrays();
    }


    /**
     * Checks if there are derived features and setting them once
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent-derived values are set first, so this type's values win for any shared slot such
        // as int slot 7.
        super.initDerivedPropertiesArrays();
        // Fixed for this type and set on every construction.
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
        // Int slot 7 is hwType, whose description overwrites the inherited one. The value is fixed
        // for this element type.
        featureArray.intProperties[7] = 169;
    }


    /**
     * Returns the type-description for instances of this element-type <code>
     * DeviceP2TSM1XElem</code>
     * @return The type-description
     * or <code>null</code> if the type-description was not be created
     */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * Returns the type-description for instances of this element-type <code>
     * DeviceP2TSM1XElem</code>
     * @return The type-description
     * or <code>null</code> if the type-description was not be created
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static access can happen before any instance exists, so the description is built on
        // demand here.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * Returns all super-elements of this element
     * @return all super-elements of this element, not <code>null</code>
     */
    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /* property-getter-methods for this element form the inherited super-elements*/



    /**
     * Returns the value of the property <code>actualDeviceWiring</code>
     * @return the value of the property <code>actualDeviceWiring</code>, not <code>null</code>
     */
    public DeviceWiringEnum getActualDeviceWiring()
    {
        // The cast assumes slot 13 holds a DeviceWiringEnum.
        return (DeviceWiringEnum)(featureArray.objectProperties[OBJECT_actualDeviceWiring]);
    }



    /**
     * Returns the value of the property <code>configuredDeviceWiring</code>
     * @return the value of the property <code>configuredDeviceWiring</code>, not <code>null</code>
     */
    public DeviceWiringEnum getConfiguredDeviceWiring()
    {
        return (DeviceWiringEnum)(featureArray.objectProperties[OBJECT_configuredDeviceWiring]);
    }



    /**
     * Returns the value of the property <code>isIsolatorWiringSupported</code>
     * @return the value of the property <code>isIsolatorWiringSupported</code>
     */
    public boolean getIsIsolatorWiringSupported()
    {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }




    /**
     * Updates the property <code>actualDeviceWiring</code>
     * @param value The new value of the property <code>actualDeviceWiring</code>,
     * not <code>null</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setActualDeviceWiring(final DeviceWiringEnum value)
    {
        synchronized (this)
        {
            // A null value throws NullPointerException here. An equal value skips both the store
            // and the notification and returns true.
            if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring]))
            {
                // The array is updated before the store is attempted, and a false return leaves
                // the new value in place.
                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                {
                    return false;
                }
                // Watches are notified only after a successful store.
                notifyElementWatches();
            }
            return true;
        }
    }




    /**
     * Updates the property <code>configuredDeviceWiring</code>
     * @param value The new value of the property <code>configuredDeviceWiring</code>,
     * not <code>null</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum value)
    {
        synchronized (this)
        {
            // A null value throws NullPointerException. An unchanged value returns true without
            // storing.
            if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring]))
            {
                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }




    /**
     * Updates the property <code>isIsolatorWiringSupported</code>
     * @param value The new value of the property <code>isIsolatorWiringSupported</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setIsIsolatorWiringSupported(final boolean value)
    {
        synchronized (this)
        {
            // No store and no notification happen when the value is unchanged.
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported])
            {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }




    /**
     * Returns the element referenced in the child-group <code>input</code>
     * @return the element referenced in the child-group
     */
    public ChannelPhysInputP2SwitchElem getInput()
    {
        // The group holds at most one child, so getSingle is used. The cast relies on the group's
        // declared child type.
        return (ChannelPhysInputP2SwitchElem) featureArray.childGroupList.getSingle(childGroup_input);
    }



    /**
     * Returns the element referenced in the child-group <code>output</code>
     * @return the element referenced in the child-group
     */
    public ChannelPhysOutputLedP2Elem getOutput()
    {
        return (ChannelPhysOutputLedP2Elem) featureArray.childGroupList.getSingle(childGroup_output);
    }



    /**
     * Adds a new element to the child-group <code>input</code>
     * of this element
     * @param child the element added to <code>input</code>, not <code>null</code>
     * @return The count of elements currently added to <code>input</code>
     * @throws ClassCastException
     * if the element does not fit to the child-group <code>input</code>
     * @throws IllegalArgumentException
     * if the given element is already a child in the child-group <code>input</code>
     * or child-group-count becomes more than <code>1</code>
     * or the given element is already referenced from a parent-element with another
     * parent-role
     * @throws NotInConfigurationModeException
     * if the child-group <code>input</code>
     * gets child-elements by application actions
     * which are prohibited at this time
     */
    public int addToInput(final ChannelPhysInputP2SwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The static description is used, so this works even if the instance accessor is
        // overridden.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_input));
    }



    /**
     * Removes a certain element from the child-group <code>input</code>
     * of this element
     * @param child the element removed from <code>input</code>, not <code>null</code>
     * @return The count of elements currently added to <code>input</code>
     * @throws ClassCastException
     * if the element does not fit to the child-group <code>input</code>
     * @throws IllegalArgumentException
     * if the given element could not be found in the child-group <code>input</code>
     * @throws NotInConfigurationModeException
     * if the child-group <code>input</code>
     * gets child-elements by application actions
     * which are prohibited at this time
     */
    public int removeFromInput(final ChannelPhysInputP2SwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_input));
    }



    /**
     * Adds a new element to the child-group <code>output</code>
     * of this element
     * @param child the element added to <code>output</code>, not <code>null</code>
     * @return The count of elements currently added to <code>output</code>
     * @throws ClassCastException
     * if the element does not fit to the child-group <code>output</code>
     * @throws IllegalArgumentException
     * if the given element is already a child in the child-group <code>output</code>
     * or child-group-count becomes more than <code>1</code>
     * or the given element is already referenced from a parent-element with another
     * parent-role
     * @throws NotInConfigurationModeException
     * if the child-group <code>output</code>
     * gets child-elements by application actions
     * which are prohibited at this time
     */
    public int addToOutput(final ChannelPhysOutputLedP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }



    /**
     * Removes a certain element from the child-group <code>output</code>
     * of this element
     * @param child the element removed from <code>output</code>, not <code>null</code>
     * @return The count of elements currently added to <code>output</code>
     * @throws ClassCastException
     * if the element does not fit to the child-group <code>output</code>
     * @throws IllegalArgumentException
     * if the given element could not be found in the child-group <code>output</code>
     * @throws NotInConfigurationModeException
     * if the child-group <code>output</code>
     * gets child-elements by application actions
     * which are prohibited at this time
     */
    public int removeFromOutput(final ChannelPhysOutputLedP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }



    /**
     * Interface with available commands of this element.
     */
    public interface Commands 
    	extends 
    		DeviceP2Elem.Commands, 
    		DeviceWiringInterface.Commands
    {
    }
    

    /**
     * Caches filled lazily by the ternaries in createElementTypeDescription.
     */
    static Class cachedDeviceWiringEnumClass;
    static Class cachedDsElementClass;

    /**
     * Converts a missing class into an unchecked error, so static initialisation fails without a
     * checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
