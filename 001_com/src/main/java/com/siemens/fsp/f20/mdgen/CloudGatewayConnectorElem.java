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

/**
 * This element is associated to the Cloud Gateway Connector service. It holds
 * the hash values of the current and the synchronized configuration.
 */
public class CloudGatewayConnectorElem
    extends FC20Element
{
    // Counts of the elementary property types for creating the element
    // type description statically
    private static final int INT_PROPERTIES_COUNT = 5;
    /**
     * The two hash slots follow the three inherited int slots (0 to 2), which makes
     * INT_PROPERTIES_COUNT 5.
     */
    protected static final int INT_hashValueCurrentConfiguration = 3;
    protected static final int INT_hashValueSynchronizedConfiguration = 4;
    /**
     * There are no boolean or byte counts, so initArrays leaves those arrays unallocated for this
     * element.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * No references are declared, and initArrays never sets a referenceList.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * The first entry must be this class's name.
     */
    private static final String[] superElements =
        {
            "CloudGatewayConnectorElem", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement",
            "FC20Element", "ReferenceableInterface"
        };

    /**
     * The description is built lazily and shared by all instances, with an unsynchronized null
     * check.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected CloudGatewayConnectorElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        // Call the constructor of the superclass,
        // saving the given dsElementInitializerObject.
        super(dsElementInitializerObject);

        // If not already done, create the type description.
        if (elementTypeDescription == null)
        {
            // The description must be built before initArrays runs in the chaining constructors.
            createElementTypeDescription();
        }
    }

    /**
     * INTERNAL CONSTRUCTOR
     */
    public CloudGatewayConnectorElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // Call the standard constructor with the given input parameters.
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();

        // Apply the given values
        setFields(propertiesAndReferences);
    }

    /**
     * INTERNAL CONSTRUCTOR
     */
    public CloudGatewayConnectorElem(final DecodeData buffer)
        throws QuickletException
    {
        // Call the standard constructor with the given input parameters.
        this(AbstractDsElement.dsElementInitializerObject);

        // Initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();

        // Decode the given buffer
        decode(buffer);
    }

    /**
     * Constructor to be called by derived classes.
     * This constructor allocates and initializes the internal data arrays.
     */
    public CloudGatewayConnectorElem()
        throws QuickletException
    {
        // Call the standard constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();
    }

    /**
     * Create the element type description.
     */
    private static void createElementTypeDescription()
    {
        // Create the element properties and references
        PropertyDescription[] propertyList =
            new PropertyDescription[2];
        ReferenceDescription[] referenceList =
            new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];

        // Add this element's own properties
        // (note: the indices must correlate with the array indices as
        //  defined with the INT_xxx constants):
        try
        {
            // Slot 3 in the int array and property index 9 in the merged list must match the
            // indices used by the getter and setter. The first flag is false for this property and
            // true for the synchronized hash, which is the one persisted by its setter.
            propertyList[0 /*INT_hashValueCurrentConfiguration*/] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hashValueCurrentConfiguration",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3/*INT_hashValueCurrentConfiguration*/,
                    9/*PROPERTYINDEX_hashValueCurrentConfiguration*/,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // Property index 10 follows index 9, so the inherited list must hold exactly 9
            // entries.
            propertyList[1 /*INT_hashValueSynchronizedConfiguration*/] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hashValueSynchronizedConfiguration",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    4/*INT_hashValueSynchronizedConfiguration*/,
                    10/*PROPERTYINDEX_hashValueSynchronizedConfiguration*/,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        }
        catch (RuntimeException re)
        {
            // A static setup failure is logged and rethrown, which leaves the element type
            // unusable.
            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "CloudGatewayConnectorElem" },
                    re);
            AbstractDsElement.log.logp(Level.ERROR, "CloudGatewayConnectorElem",
                "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Describe the command set of this element:
        CommandInfo[] commandInfos =
            new CommandInfo[]
                {
                    CommandPoolImpl.rqSetCustomerText
                };

        // Add inherited properties and then the local ones.
        PropertyDescription[] fatherProperties =
            FC20Element.elementTypeDescription().getPropertyList();
        // Inherited properties come first, and this order fixes property indices 9 and 10.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        // Add inherited references and then the local ones.
        ReferenceDescription[] fatherReferences =
            FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        // Add inherited child groups and then the local ones.
        ChildGroupDescription[] fatherChildGroups =
            FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // Now create the type description as a whole:
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "CloudGatewayConnectorElem",
                false,
                14/*TYPEINDEX_CloudGatewayConnectorElem*/);
    }

    /**
     * This method initializes all arrays according to the number of properties
     * of the properties and child groups
     */
    private void initArrays()
    {
        // create the instances of the internal arrays, which hold all
        // properties:
        featureArray.intProperties =
            new int[CloudGatewayConnectorElem.INT_PROPERTIES_COUNT];
        // Only int, long and object arrays are allocated here.
        featureArray.longProperties =
            new long[CloudGatewayConnectorElem.LONG_PROPERTIES_COUNT];
        featureArray.objectProperties =
            new Object[CloudGatewayConnectorElem.OBJECT_PROPERTIES_COUNT];

        // create instances of the child groups
        featureArray.childGroupList =
            createList(CloudGatewayConnectorElem.CHILD_GROUPS_COUNT);

        // initialize the arrays for the initialization of inherited/derived
        // types
        initDerivedPropertiesArrays();
    }

    /**
     * This method initializes the inherited properties and then sets this
     * element's own int properties to 0.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // Inherited slots are reset first by the superclass, and then the two hash values start at
        // 0.
        featureArray.intProperties[3 /*INT_hashValueCurrentConfiguration*/] = 0;
        featureArray.intProperties[4 /*INT_hashValueSynchronizedConfiguration*/] = 0;
    }

    /** Get the element type description of this element. */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // The result is null until the description has been built by a constructor or the static
        // accessor.
        return CloudGatewayConnectorElem.elementTypeDescription;
    }

    /** Get the element type description of this element. */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation allows the schema to be looked up without an instance.
        if (CloudGatewayConnectorElem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return CloudGatewayConnectorElem.elementTypeDescription;
    }

    /**
     * Get a copy of the array of this element-class's super element and
     * interface names. The first array element is the name of this element
     * class.
     */
    @Override
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared array.
        String[] arrayToReturn = new String[CloudGatewayConnectorElem.superElements.length];
        System.arraycopy(CloudGatewayConnectorElem.superElements, 0, arrayToReturn, 0, CloudGatewayConnectorElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * The hash value of the current configuration. It is not stored
     * persistently.
     * 
     * @return Returns the value of the hashValueCurrentConfiguration
     *         property.
     */
    public int getHashValueCurrentConfiguration()
    {
        return featureArray.intProperties[3 /*INT_hashValueCurrentConfiguration*/];
    }

    /**
     * The hash value of the synchronized configuration. It is stored
     * persistently.
     * 
     * @return Returns the value of the hashValueSynchronizedConfiguration
     *         property.
     */
    public int getHashValueSynchronizedConfiguration()
    {
        return featureArray.intProperties[4 /*INT_hashValueSynchronizedConfiguration*/];
    }

    /**
     * Set the value of the hashValueCurrentConfiguration property. The value
     * is not stored persistently.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public final boolean setHashValueCurrentConfiguration(final int value)
    {
        // The lock on this instance makes the compare, write and notify steps atomic with respect
        // to the other setters.
        synchronized (this)
        {
            // An unchanged value skips notification. This hash is kept in memory only, so the
            // method always returns true.
            if (value != featureArray.intProperties[3 /*INT_hashValueCurrentConfiguration*/])
            {
                featureArray.intProperties[3 /*INT_hashValueCurrentConfiguration*/] =
                    value;

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Set the value of the hashValueSynchronizedConfiguration property.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public final boolean setHashValueSynchronizedConfiguration(
        final int value)
    {
        // The lock on this instance makes the compare, write, persist and notify steps atomic.
        synchronized (this)
        {
            // An unchanged value returns true without persisting or notifying.
            if (value != featureArray.intProperties[4 /*INT_hashValueSynchronizedConfiguration*/])
            {
                // The value is set before persisting, so a failed store leaves the new value in
                // memory.
                featureArray.intProperties[4 /*INT_hashValueSynchronizedConfiguration*/] =
                    value;

                // Store the value
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[
                        10/*PROPERTYINDEX_hashValueSynchronizedConfiguration*/],
                    10/*PROPERTYINDEX_hashValueSynchronizedConfiguration*/))
                {
                    // When the store fails, watches are not notified.
                    return false;
                }

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * The interface for commands to the element.
     */
    public interface Commands extends FC20Element.Commands
    {
    } // Commands
}
