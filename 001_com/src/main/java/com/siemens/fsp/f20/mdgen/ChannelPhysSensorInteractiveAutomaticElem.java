/*
 * Describes a concrete interactive sensor channel element that adds a parameter set id to what it
 * inherits and gives the inherited hwAddress and hwType properties new descriptions and defaults.
 * A single static element type description, shared by all instances, is built lazily: it merges
 * the parent's property, reference and child-group lists with this class's own. Every public
 * constructor first chains to the protected one, which makes sure that description exists, then
 * allocates the per-instance feature arrays and writes defaults, and only then fills values from a
 * map or a decode buffer. The parameter set id setter persists changes and notifies element
 * watches.
 */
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

public class ChannelPhysSensorInteractiveAutomaticElem
        extends ChannelPhysSensorInteractiveElem implements SingleParameterSetInterface

{

    //-------------------------------------------------------/
    // constants
    //-------------------------------------------------------/

    private final static int INT_PROPERTIES_COUNT = 14;
    /**
     * Slot of the parameter set id in intProperties; it is the last index of the 14-element int
     * array, one past the 13 slots (0 to 12) that the parent element sizes for itself.
     */
    protected final static int INT_parameterSetId = 13;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 4;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;
    private final static int CHILD_GROUPS_COUNT = 2;
    private final static int REFERENCES_COUNT = 1;
    /**
     * The first entry is this class's own name, followed by the names of its ancestors and
     * interfaces; callers only ever receive a copy, through getSuperElements.
     */
    private static final String[] superElements =
            {
                    "ChannelPhysSensorInteractiveAutomaticElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "ChannelPhysElem",
                    "ChannelPhysSensorElem",
                    "ChannelPhysSensorInteractiveElem",
                    "ChannelPhysWithProxyElem",
                    "ConfigurationAppendixableInterface",
                    "CustomerTextDerivableInterface",
                    "EposElement",
                    "FC20Element",
                    "PhysicalElemInterface",
                    "QbusInterface",
                    "ReferencablePhysicalChannelInterface",
                    "ReferenceableInterface",
                    "SingleParameterSetInterface",

            };

    //-------------------------------------------------------------------------/
    // static fields
    //-------------------------------------------------------------------------/
    private static ElementTypeDescription elementTypeDescription = null;

    //-------------------------------------------------------------------------/
    // constructors
    //-------------------------------------------------------------------------/

    /**
     * This constructor is the common base of all other constructors.
     *
     * @param dsElementInitializerObject the initializer object passed to the father element
     */
    protected ChannelPhysSensorInteractiveAutomaticElem(
            DsElementInitializerObject dsElementInitializerObject)
    {
        // Runs the parent's protected constructor, which in turn builds the parent's type
        // description if needed, before this class builds its own.
        super(dsElementInitializerObject);
        // create element type description only once
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * This constructor gets a map of PropertyDescription-value pairs
     * @param propertiesAndReferences  filled with  AbstractProperty Objects which contain
     * PropertyDesriptionfor the corresponding element, and a Value for the property.
     * @throws QuickletException if the fields cannot be set
     *
     */
    public ChannelPhysSensorInteractiveAutomaticElem(Map propertiesAndReferences) throws QuickletException
    {
        // Values from the map are applied only after the arrays are allocated and filled with
        // defaults, so any property missing from the map keeps its default.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * This constructor gets the data to be decoded
     * @param buffer the buffer containing the persistent representation of the object
     * @throws QuickletException if the buffer cannot be decoded
     *
     */
    public ChannelPhysSensorInteractiveAutomaticElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: allocate and default first, then let the decoded
        // buffer overwrite the stored properties.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);

    }

    /*
     * It sets the default values to all properties defined in this element.
     */
    public ChannelPhysSensorInteractiveAutomaticElem() throws QuickletException
    {
        // Leaves every property at the defaults written by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    //---------------------------------------------------------------------/
    // static methods
    //---------------------------------------------------------------------/

    /**
     * This methods creates the ElemenTypeDescription for this class.
     */
    private static void createElementTypeDescription()
    {
        // Indices 0 and 1 of propertyList (hwAddress and hwType) are marked as overwritten, so
        // they go to copyFeatureList as redefinitions rather than as new entries.
        int[] overwrittenPropertyIndexList =
           { 0, 1 };

        // Three own descriptions, of which two redefine inherited ones; only parameterSetId adds
        // to the total count.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList =
                 new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList =
                 new ChildGroupDescription[0];


        try
        {
            // hwAddress and hwType describe int slots 10 and 12, the same slots whose defaults
            // initDerivedPropertiesArrays sets below.
            propertyList[0] = elementServices.createPropertyDescription("hwAddress",
                                                                        ElementPropertyType.INT, FeatureCategory.CONFIG,
                                                                        false, true,
                                                                        1, 1, false,
                                                                        10,
                                                                        31, int.class,
                                                                        elementServices.getFeatureCodecInt(),
                                                                        null);

            propertyList[1] = elementServices.createPropertyDescription("hwType",
                                                                        ElementPropertyType.INT, FeatureCategory.CONFIG,
                                                                        false, true,
                                                                        1, 1, false,
                                                                        12,
                                                                        32, int.class,
                                                                        elementServices.getFeatureCodecInt(),
                                                                        null);

            // Typed PARAMETERSET but stored and decoded as an int in slot INT_parameterSetId.
            propertyList[2] = elementServices.createPropertyDescription("parameterSetId",
                                                                        ElementPropertyType.PARAMETERSET,FeatureCategory.CONFIG,
                                                                        false, true,
                                                                        1, 1, false,
                                                                        INT_parameterSetId,
                                                                        33, int.class,
                                                                        elementServices.getFeatureCodecInt(),
                                                                        null);
        }
        catch (RuntimeException exc)
        {
            // Any RuntimeException raised while building a description is logged at ERROR and
            // rethrown as a new RuntimeException with the formatted message, so the constructor or
            // elementTypeDescription() call that triggered creation fails.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[]  {"ChannelPhysSensorInteractiveAutomaticElem"}, exc);
            log.logp(Level.ERROR, "ChannelPhysSensorInteractiveAutomaticElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };


        // Calling the parent's static accessor forces the parent description to exist first,
        // whichever class is loaded first.
        PropertyDescription[] fatherProperties = ChannelPhysSensorInteractiveElem.
                elementTypeDescription().getPropertyList();
        // Expected size is parent count plus 3 minus 2; for example, with 31 inherited properties
        // the merged list holds 32 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length -
                                            overwrittenPropertyIndexList.length);

        // The typed array is sized with the same arithmetic as the list, so toArray fills it
        // rather than allocating a new one.
        PropertyDescription[] allProperties = (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length -
                overwrittenPropertyIndexList.length]);

        // This element adds no references, so the merged array holds exactly the parent's
        // references in the parent's order.
        ReferenceDescription[] fatherReferences = ChannelPhysSensorInteractiveElem.
                elementTypeDescription().getReferenceList();
        ReferenceDescription[] allReferences =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, allReferences, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, allReferences, fatherReferences.length, referenceList.length);

        // Child groups are merged in the same way; with an empty own list the result copies the
        // parent's groups unchanged.
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorInteractiveElem.
                elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] allChildGroups =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, allChildGroups, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, allChildGroups, fatherChildGroups.length, childGroupList.length);

        // The merged lists, the single rqSetCustomerText command and the FIRE / CHANNEL_PHYS
        // classification become the shared description returned to every instance.
        elementTypeDescription = elementServices.createElementTypeDescription(allProperties, allReferences, allChildGroups, commandInfos,
                                                       Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                                                       "ChannelPhysSensorInteractiveAutomaticElem",
                                                       false, 40);
    }

    /**
     * Initializes the arrays by defined max. number of elements.
     */
    private void initArrays()
    {
        // Sizes are this class's own maxima; they replace whatever the parent declares, so the int
        // array here has room for slot 13.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must run after the allocations above, because the defaults are written straight into
        // these arrays.
        initDerivedPropertiesArrays();

    }

    /**
     * This methods initializes the default values for those properties defined by this element
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are written first, so the values set next win for any slot both
        // levels touch.
        super.initDerivedPropertiesArrays();
        // Example defaults for a new element: parameter set id 0, hwAddress 1, hwType 400, plus
        // hwCategory 45 from the parent.
        featureArray.intProperties[INT_parameterSetId] = 0;
        featureArray.intProperties[10] = 1; // default hwAddress
        featureArray.intProperties[12] = 400;  // default hwType
    }

    //---------------------------------------------------------------------/
    // behaviour methods
    //---------------------------------------------------------------------/

    /**
     * This method provide information describing the object type.
     *
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description; after construction it is never null, because the
        // protected constructor creates it.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first use.
     * @return the element type description of this class
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers such as subclasses obtain the description before any instance has been
        // built.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     *  Returns List of Super Elements of Class ElementTypeDescription
     * @return String-List of SuperElement-Names
     */
    public String[] getSuperElements()
    {
        // A fresh copy is returned so callers cannot change the shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //--------------------------------------------------------------------------/
    // getter/setter methods
    //--------------------------------------------------------------------------/
    /**
     * This method returns the Property for the parmeterset
     * @return the property for the parmeterset
     */
    public int getParameterSetId()
    {
        // Read without the lock that the setter holds.
        return featureArray.intProperties[INT_parameterSetId];
    }

    /**
     * This method sets the Property for the parmeterset
     * @return false if the new value could not be stored persistently, otherwise true
     */
    public final boolean setParameterSetId(int value)
    {
        // Compare, store, persist and notify happen as one step per instance, so two concurrent
        // setters cannot interleave.
        synchronized (this)
        {
            // Setting the value that is already stored does nothing and still returns true, with
            // no persistence call and no watcher notification.
            if (value != featureArray.intProperties[INT_parameterSetId])
            {
                featureArray.intProperties[INT_parameterSetId] = value;
                // Persists using the description found at position 31 of the merged property list,
                // and passes 31 as the index argument.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[31],
                        31))
                {
                    // On a persistence failure the new value stays in memory, but watches are not
                    // notified and the caller receives false.
                    return false;
                }
                // Watches are told only after the value has been both changed and successfully
                // persisted.
                notifyElementWatches();
            }
        }
        // Reached both when the value was unchanged and when it was changed and stored
        // successfully.
        return true;
    }

    //--------------------------------------------------------------------------/
    public interface Commands
            extends ChannelPhysSensorInteractiveElem.Commands,
                    SingleParameterSetInterface.Commands
    {
    }
}
