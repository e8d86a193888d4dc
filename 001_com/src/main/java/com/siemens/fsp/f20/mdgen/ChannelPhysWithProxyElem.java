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
 * This is the superclass of physical channels with a "proxy" property.
 */
public abstract class ChannelPhysWithProxyElem
    extends ChannelPhysElem
    implements QbusInterface
{
    // Counts of the elementary property types for creating the element
    // type description statically
    private static final int INT_PROPERTIES_COUNT = 13;
    /**
     * Own int slots follow the ten inherited ones at indices 0 to 9, so hwAddress, hwCategory and
     * hwType take 10, 11 and 12, and INT_PROPERTIES_COUNT is 13.
     */
    protected static final int INT_hwAddress = 10;
    protected static final int INT_hwCategory = 11;
    protected static final int INT_hwType = 12;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * The proxy takes object slot 10 after the ten inherited object slots, which makes
     * OBJECT_PROPERTIES_COUNT 11.
     */
    protected static final int OBJECT_proxy = 10;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry must be this class's own name, because getSuperElements documents that order
     * to its callers.
     */
    private static final String[] superElements =
        {
            "ChannelPhysWithProxyElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement",
            "FC20Element", "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
        };

    /**
     * This is shared by all instances and built lazily on first use. The null check and the
     * assignment are not synchronized, so two threads starting at the same time may each build it,
     * and the last assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysWithProxyElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        // Call the constructor of the superclass,
        // saving the given dsElementInitializerObject.
        super(dsElementInitializerObject);

        // If not already done, create the type description.
        if (elementTypeDescription == null)
        {
            // The description is built before the subclass constructors call initArrays, so the
            // static property list exists before any values are stored.
            createElementTypeDescription();
        }
    }

    /**
     * INTERNAL CONSTRUCTOR
     */
    public ChannelPhysWithProxyElem(final Map propertiesAndReferences)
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
    public ChannelPhysWithProxyElem(final DecodeData buffer)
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
    public ChannelPhysWithProxyElem()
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
            new PropertyDescription[3];
        // This class adds no references or child groups, so the merged lists equal the inherited
        // ones.
        ReferenceDescription[] referenceList =
            new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];

        // Add this element's own properties
        // (note: the indices must correlate with the array indices as
        //  defined with the INT_xxx constants):
        try
        {
            // The three INT parameters pair up as follows. The array slot numbers 10, 11 and 12
            // are the INT_ constants. The property indices 28, 29 and 30 are the positions in the
            // merged property list, which places the inherited properties first (0 to 27). The
            // setters look up these same indices, so the two must stay in step.
            propertyList[0 /*INT_hwAddress*/] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    10/*INT_hwAddress*/,
                    28/*PROPERTYINDEX_hwAddress*/,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[1 /*INT_hwCategory*/] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hwCategory",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    11/*INT_hwCategory*/,
                    29/*PROPERTYINDEX_hwCategory*/,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[2 /*INT_hwType*/] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    12/*INT_hwType*/,
                    30/*PROPERTYINDEX_hwType*/,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        }
        catch (RuntimeException re)
        {
            // A failure here happens during static setup, so it is logged and rethrown unchecked.
            // No element of this type can be used without its description.
            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysWithProxyElem" },
                    re);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysWithProxyElem",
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
            ChannelPhysElem.elementTypeDescription().getPropertyList();
        // Inherited descriptions come first, then the own ones. This order is what makes hwAddress
        // land at property index 28 when the father list holds 28 entries.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        // Add inherited references and then the local ones.
        ReferenceDescription[] fatherReferences =
            ChannelPhysElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        // Add inherited child groups and then the local ones.
        ChildGroupDescription[] fatherChildGroups =
            ChannelPhysElem.elementTypeDescription().getChildGroupList();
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
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysWithProxyElem",
                false,
                36/*TYPEINDEX_ChannelPhysWithProxyElem*/);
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
            new int[ChannelPhysWithProxyElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties =
            new long[ChannelPhysWithProxyElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
            new boolean[ChannelPhysWithProxyElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties =
            new byte[ChannelPhysWithProxyElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties =
            new Object[ChannelPhysWithProxyElem.OBJECT_PROPERTIES_COUNT];

        // create instances of the child groups and references
        featureArray.childGroupList =
            createList(ChannelPhysWithProxyElem.CHILD_GROUPS_COUNT);

        featureArray.referenceList =
            createList(ChannelPhysWithProxyElem.REFERENCES_COUNT);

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
        // This runs after the superclass has reset its own slots. The arrays must already have
        // their full length of 13, which initArrays sets up before making this call.
        featureArray.intProperties[10 /*INT_hwAddress*/] = 0;
        featureArray.intProperties[11 /*INT_hwCategory*/] = 0;
        featureArray.intProperties[12 /*INT_hwType*/] = 0;
    }

    /** Get the element type description of this element. */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // The result is null only if no constructor or static accessor has run yet, because the
        // constructors build the description.
        return ChannelPhysWithProxyElem.elementTypeDescription;
    }

    /** Get the element type description of this element. */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation means callers can get the description without ever constructing an
        // instance.
        if (ChannelPhysWithProxyElem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return ChannelPhysWithProxyElem.elementTypeDescription;
    }

    /**
     * Get a copy of the array of this element-class's super element and
     * interface names. The first array element is the name of this element
     * class.
     */
    @Override
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[ChannelPhysWithProxyElem.superElements.length];
        System.arraycopy(ChannelPhysWithProxyElem.superElements, 0, arrayToReturn, 0, ChannelPhysWithProxyElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * Initial value: 0
     * 
     * @return Returns the value of the hwAddress property.
     */
    public int getHwAddress()
    {
        return featureArray.intProperties[10 /*INT_hwAddress*/];
    }

    /**
     * Initial value: 0
     * 
     * @return Returns the value of the hwCategory property.
     */
    public int getHwCategory()
    {
        return featureArray.intProperties[11 /*INT_hwCategory*/];
    }

    /**
     * Initial value: 0
     * 
     * @return Returns the value of the hwType property.
     */
    public int getHwType()
    {
        return featureArray.intProperties[12 /*INT_hwType*/];
    }

    /**
     * The proxy object of this channel.
     * 
     * @return Returns the value of the proxy property.
     */
    @SuppressWarnings(value="EI_EXPOSE_REP")
    public Object getProxy()
    {
        return featureArray.objectProperties[10 /*OBJECT_proxy*/];
    }

    /**
     * Set the value of the hwAddress property.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public final boolean setHwAddress(final int value)
    {
        // The lock on this instance makes the compare, write, persist and notify steps atomic with
        // respect to the other setters.
        synchronized (this)
        {
            // An unchanged value skips persisting and notification, and returns true.
            if (value != featureArray.intProperties[10 /*INT_hwAddress*/])
            {
                // The field is updated before the store attempt. If the store fails, the new value
                // stays in memory while false is returned.
                featureArray.intProperties[10 /*INT_hwAddress*/] =
                    value;

                // Store the value
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[
                        28/*PROPERTYINDEX_hwAddress*/],
                    28/*PROPERTYINDEX_hwAddress*/))
                {
                    // Watches are not notified when persisting fails.
                    return false;
                }

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Set the value of the hwCategory property.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public final boolean setHwCategory(final int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[11 /*INT_hwCategory*/])
            {
                featureArray.intProperties[11 /*INT_hwCategory*/] =
                    value;

                // Store the value
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[
                        29/*PROPERTYINDEX_hwCategory*/],
                    29/*PROPERTYINDEX_hwCategory*/))
                {
                    return false;
                }

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Set the value of the hwType property.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public final boolean setHwType(final int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[12 /*INT_hwType*/])
            {
                featureArray.intProperties[12 /*INT_hwType*/] =
                    value;

                // Store the value
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[
                        30/*PROPERTYINDEX_hwType*/],
                    30/*PROPERTYINDEX_hwType*/))
                {
                    return false;
                }

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Set the value of the proxy property. The value is not stored
     * persistently.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     * 
     */
    public final boolean setProxy(final Object value)
    {
        synchronized (this)
        {
            // The comparison uses reference identity, so an equal but distinct object still counts
            // as a change and triggers a notification.
            if (value != featureArray.objectProperties[10 /*OBJECT_proxy*/])
            {
                // The proxy is never persisted. Only the in-memory slot changes and the watches
                // are notified.
                featureArray.objectProperties[10 /*OBJECT_proxy*/] =
                    value;

                // Notify
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * The interface for commands to the element.
     */
    public interface Commands extends ChannelPhysElem.Commands, QbusInterface.Commands
    {
    } // Commands
}
