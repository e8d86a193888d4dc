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
 * The implementation of the instances-constructors
 * representing objects of element-type <code>DeviceP2UnknownElem</code>
 */
public class DeviceP2UnknownElem extends DeviceP2Elem implements com.siemens.fsp.f20.mdgen.SintesoVersionInterface, com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface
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
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * The offset of boolean property <code>fd20mp1_sp1</code>
     * in the boolean-property list
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;

    /**
     * The offset of boolean property <code>fd20mp2_0</code>
     * in the boolean-property list
     */
    protected static final int BOOLEAN_fd20mp2_0 = 5;

    /**
     * The offset of boolean property <code>is1500mASupported</code>
     * in the boolean-property list
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    /**
     * The count of byte-properties of this element
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * The count of properties of this element which has the java-type <i>Object</i>
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;




    /**
     * The count of child-groups of this element
     */
    private static final int CHILD_GROUPS_COUNT = 4;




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
    private static final String[] superElements = { "DeviceP2UnknownElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };


    /**
     * Constructor without initialization of properties.
     * @param dsElementInitializerObject The container for initialization, not <code>
     * null</code>
     */

    protected DeviceP2UnknownElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Built once on the first construction and then shared by all instances.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }


    /**
     * Creates a new instance of element-type <code>
     * DeviceP2UnknownElem</code>
     * using the given properties
     * @param propertiesAndReferences the properties used to initialize the new instance,
     * <br>a map that contains for each feature-name a value-object matching the
     * java-type of the corresponding feature
     * @throws QuickletException
     * if the creation of the new instance fails,
     * e. g. if the creation fails due to missing required properties and/or references,
     * or wrong size for property-arrays or child-groups
     */

    public DeviceP2UnknownElem(final Map propertiesAndReferences) throws QuickletException
    {
        // initArrays must come before setFields, because setFields writes into the arrays.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Creates a new instance of element-type <code>
     * DeviceP2UnknownElem</code> using the given
     * <code>DecodeData</code>
     * @param buffer the data used to initialize the new instance, not <code>
     * null</code>
     * @throws QuickletException
     * if the decoding of the <code>DecodeData</code> fails
     */

    public DeviceP2UnknownElem(final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    }


    /**
     * Creates a new - empty - instance of element-type <code>
     * DeviceP2UnknownElem</code>
     * @throws QuickletException
     * if the creation fails due to a unrecoverable error
     */

    public DeviceP2UnknownElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }


    /*
     * Creates the type-description.
     */
    private static void createElementTypeDescription()
    {
        int[] overwrittenPropertyIndexList = new int[]
        {
            2
        };

        // Entry 2 (hwType) overwrites an inherited description, so the merged list has parent
        // count + 3 entries.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // This type adds no child groups, so the merged list has the parent's 4, matching
        // CHILD_GROUPS_COUNT.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // Boolean slots 4, 5 and 6 must match the BOOLEAN_ constants and stay below
            // BOOLEAN_PROPERTIES_COUNT (7). Merged positions run from 41 to 44.
            propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 41, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 42, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // hwType uses int slot 7, which initDerivedPropertiesArrays fills with this type's
            // fixed value.
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 44, boolean.class, elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e)
        {
            // The failure is logged and rethrown unchecked. The description stays null, so the
            // next construction retries.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            {
                "DeviceP2UnknownElem"
            }, e);
            log.logp(Level.ERROR, "DeviceP2UnknownElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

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
            // The parent description is fetched per list so all three merged lists come from the
            // same parent.
            PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
            // The size passed here and to toArray must agree: parent + 4 - 1.
            List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
            PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
            // No own references, so the result equals the parent's list.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            // This type uses category DEVICE_P2_EN with the trailing number 56.
            elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2UnknownElem", false, 56);
        }
    }


    /*
     * initialization of the internal arrays for properties, child-group-list and references.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called last, so the derived values replace the array defaults.
        initDerivedPropertiesArrays();
    }


    /**
     * Checks if there are derived features and setting them once
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent values first, so the values below override any shared slot.
        super.initDerivedPropertiesArrays();
        // Both version flags start false, and is1500mASupported starts true, on every
        // construction.
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Int slot 7 is hwType, a fixed value for this element type.
        featureArray.intProperties[7] = 256;
    }


    /**
     * Returns the type-description for instances of this element-type <code>
     * DeviceP2UnknownElem</code>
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
     * DeviceP2UnknownElem</code>
     * @return The type-description
     * or <code>null</code> if the type-description was not be created
     */
    public static ElementTypeDescription elementTypeDescription()
    {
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
        // A copy is returned so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /* property-getter-methods for this element form the inherited super-elements*/



    /**
     * Returns the value of the property <code>fd20mp1_sp1</code>
     * @return the value of the property <code>fd20mp1_sp1</code>
     */
    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }



    /**
     * Returns the value of the property <code>fd20mp2_0</code>
     * @return the value of the property <code>fd20mp2_0</code>
     */
    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }



    /**
     * Returns the value of the property <code>is1500mASupported</code>
     * @return the value of the property <code>is1500mASupported</code>
     */
    public boolean getIs1500mASupported()
    {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }






    /**
     * Updates the property <code>fd20mp1_sp1</code>
     * @param value The new value of the property <code>fd20mp1_sp1</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setFd20mp1_sp1(final boolean value)
    {
        synchronized (this)
        {
            // An unchanged value returns true without storing or notifying.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
            {
                // The array is written before the store, and a failed store returns false with the
                // new value kept.
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                {
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            return true;
        }
    }




    /**
     * Updates the property <code>fd20mp2_0</code>
     * @param value The new value of the property <code>fd20mp2_0</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setFd20mp2_0(final boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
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
     * Updates the property <code>is1500mASupported</code>
     * @param value The new value of the property <code>is1500mASupported</code>
     * @return <code>true</code> if the transaction succeeded
     */
    public final boolean setIs1500mASupported(final boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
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
     * Interface with available commands of this element.
     */
    public interface Commands 
    	extends 
    		DeviceP2Elem.Commands, 
    		MaxCurrentCapabilityInterface.Commands, 
    		SintesoVersionInterface.Commands 
    {
    }
    



}
