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
 * Element type for an MD30 output channel. It extends ChannelPhysOutputElem and adds the
 * OutputControlByFunctionInterface int and object properties in the last slot of each array.
 * Raising a count therefore moves those slots, because they are defined as count minus one.
 */
public class ChannelPhysOutputMD30Elem
    extends ChannelPhysOutputElem
    implements OutputControlByFunctionInterface
{
/* ----------------------------------------------------------------
 * static constant SOURCE Fields
 * ---------------------------------------------------------------- */

    /**
     * This interface should be used by clients to access specific 
     * Commands of this Element. 
     * In order to use commands accessible by a Proxy the appropriate
     * commandCode and the corresponding data shall be passed to the 
     * proxy.command(...) method.
     * This convenience interface provides the commandCodes of the Commands of
     * the inherited Elements and of this Element.
     */
    public interface Commands
        extends ChannelPhysOutputElem.Commands,
            OutputControlByFunctionInterface.Commands
    {
        // Empty. Just to collect all Commands.
    }

    /**
     * Number of integer properties of this element.
     */
    private static final int INT_PROPERTIES_COUNT = 14;

    /**
     * INT attribute property index for the feature attribute
     * local outputControlByFunctionId integer specified in interface
     * OutputControlByFunctionInterface.outputControlByFunctionId
     */
    protected static final int INT_outputControlByFunctionId = INT_PROPERTIES_COUNT - 1;

    /**
     * Number of long properties of this element.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Number of boolean properties of this element.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Number of byte properties of this element.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of object properties of this element.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Object position of the object attribute property from interface
     * outputControlByFunctionProxy
     */
    protected static final int OBJECT_outputControlByFunctionProxy = OBJECT_PROPERTIES_COUNT
        - 1;

    /**
     * Number of child groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Number of reference properties (references) of this element.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this element type followed by all element types it is
     * derived from.
     */
    private static final String[] superElements =
    {
        "ChannelPhysOutputMD30Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "OutputControlByFunctionInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface"
    };

    /** ElementTypeDescription obtained from the ElementServices. */
    private static ElementTypeDescription elementTypeDescription = null;

    /* ----------------------------------------------------------------
     * CONSTRUCTION
     * ---------------------------------------------------------------- */

    /**
     * Protected constructor, to be used by derived (proxy) elements. Used by
     * the constructor of the derived element to pass the arguments of the
     * constructor up the hierarchy.
     */
    protected ChannelPhysOutputMD30Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first, so the parent's static description can be built
        // before this class merges its own entries into it.
        super(dsElementInitializerObject);
        
        // The description is static and built once per class. The null check has no
        // synchronization, so two threads that both see null may each build it, and whichever
        // assignment runs last is kept.
        if (elementTypeDescription == null)
        {
            // If building fails, the RuntimeException thrown there propagates out of every
            // constructor, so no instance of this type can be created.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor used by the DeviceStore to create an EPOS Object from its
     * representation in the IdmPool.
     * 
     * @param propertiesAndReferences
     *      Map which consists of feature attribute (property name or reference name)
     *      as key and IdmValue as value.
     */
    @SuppressWarnings("unchecked")
    public ChannelPhysOutputMD30Elem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Chaining through the protected constructor guarantees the static description exists
        // before the arrays are sized.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them, and the defaults are set here
        // so that the map's values can override them.
        initArrays();

        // Values taken from the map replace the defaults, including outputControlByFunctionId.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by Quickstep for wire level communication.
     * 
     * @param buffer
     *      The DecodeData buffer containing the properties of this element
     */
    public ChannelPhysOutputMD30Elem(DecodeData buffer)
        throws QuickletException
    {
        // Same order as the map constructor: allocate the arrays and set the defaults, then let
        // the decoded wire data overwrite them.
        this(dsElementInitializerObject);
        initArrays();

        // Values decoded from the buffer replace the defaults set in initDerivedPropertiesArrays.
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * Initializes all property arrays and all child groups if any.
     */
    public ChannelPhysOutputMD30Elem()
        throws QuickletException
    {
        // Without initArrays the feature arrays would not be allocated for this element's counts,
        // and the getters would fail.
        this(dsElementInitializerObject);
        initArrays();
    }

    /* ----------------------------------------------------------------
     * FEATURE METADATA STATICS
     * ---------------------------------------------------------------- */

    /**
     * Creates an instance of the ElementTypeDescription of this element and
     * stores it in a static variable. Called lazily when the description is
     * not yet available.
     */
    private static void createElementTypeDescription()
    {
        // Indexes of the parent properties which are overwritten by this element

        final int[] overwrittenPropertyIndexList = { 0, 1, 2 };
        
        // Properties declared or overwritten by this element
        PropertyDescription[] propertyList = new PropertyDescription[4];
        
        // This element adds no references or child groups of its own, so the merged lists equal
        // the parent's lists.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // A RuntimeException from any createPropertyDescription call is logged and rethrown with a
        // message naming this element type.
        try
        {
            // INTEGER PROPERTIES

            propertyList[0] = elementServices.createPropertyDescription(
                "hwAddress", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false,
                10, 31,
                int.class, elementServices.getFeatureCodecInt(), null);
            // The arguments 10, 11 and 12 here and in the neighbouring calls match the
            // intProperties slots given defaults in initDerivedPropertiesArrays.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwCategory", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false,
                11, 32,
                int.class, elementServices.getFeatureCodecInt(), null);
            // Only the first three entries overwrite parent properties. The fourth entry is
            // appended as a new property.
            propertyList[2] = elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false,
                12, 33, int.class,
                elementServices.getFeatureCodecInt(), null);
            // The index passed is INT_outputControlByFunctionId, which is 14 - 1 = 13, the same
            // slot used by the getter and setter. This property is the only one in the PROCESS
            // category rather than CONFIG.
            propertyList[3] = elementServices.createPropertyDescription(
                "outputControlByFunctionId",
                ElementPropertyType.INT, FeatureCategory.PROCESS, false, true,
                1, 1, false,
                INT_outputControlByFunctionId,
                34, int.class,
                elementServices.getFeatureCodecInt(), null);
            
        }
        catch (RuntimeException re)
        {
            // If any exception is thrown here, the initialization cannot
            // succeed for any instance of this object. Thus we will just wrap
            // the caught exception with a RuntimeException
            
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ChannelPhysOutputMD30Elem"}, re);
            
            // The log entry is made before the throw, so the failure is recorded even if a caller
            // swallows the exception.
            log.logp(Level.ERROR, "ChannelPhysOutputMD30Elem", "static()", msg.toString());

            // Rethrowing means elementTypeDescription stays null, so the next construction attempt
            // tries to build it again.
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        
        // The parent's full property list is the base. Its entries 0, 1 and 2 are replaced by the
        // first three local descriptions.
        final PropertyDescription featureDescription[]=ChannelPhysOutputElem.elementTypeDescription().getPropertyList();

        //list with later correct properties
        List newPropertys=copyFeatureList(featureDescription,propertyList,overwrittenPropertyIndexList,featureDescription.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array size equals the parent count plus the local count minus the overwritten count.
        // For example, with 20 parent properties: 20 + 4 - 3 = 21, where the extra entry is
        // outputControlByFunctionId.
        PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[featureDescription.length+propertyList.length-overwrittenPropertyIndexList.length]);
        // The reference and child-group lists are concatenated with the parent's entries first, so
        // the parent's indexes stay valid in this element.
        final ReferenceDescription[] newReferenceList;
        final ChildGroupDescription[] newChildGroupList;
    
        // reference list            
        ReferenceDescription[] referenceDescription = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();

        //copy referencearray
        newReferenceList=new ReferenceDescription[referenceDescription.length+referenceList.length];
        // The parent's references occupy the leading slots. The local list is empty, so the second
        // copy adds nothing.
        System.arraycopy(referenceDescription, 0, newReferenceList, 0, referenceDescription.length);
        System.arraycopy(referenceList, 0, newReferenceList, referenceDescription.length, referenceList.length);

        // child group list            
        ChildGroupDescription[] childGroupDescription = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        
        //copy childgroup array
        newChildGroupList=new ChildGroupDescription[childGroupDescription.length+childGroupList.length];
        // The parent's child groups come first. The local list is empty, so the second copy adds
        // nothing.
        System.arraycopy(childGroupDescription,0,newChildGroupList, 0, childGroupDescription.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, childGroupDescription.length, childGroupList.length);
            
        // The description is published only after every list is complete. The last argument, 41,
        // is passed through unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMD30Elem", false, 41);
    }

    /**
     * Creates the feature arrays and lists for this element. This is done
     * without synchronizing on "this" as the element is not supposed to be
     * referenced from the outside at this time.
     */
    private void initArrays()
    {
        // Initialize the fixed length feature arrays:

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // The int array must hold index 13 and the object array index 11, which are the interface
        // slots defined as count minus one.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties= new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // The child-group and reference lists are created with the expected capacity of 2 and 1
        // entries.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs last, so every array it writes into has already been allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Is called in the constructor to give a derived class which has to express 
     * property features like min, max, backReference,...
     * It is called after the initialization to the default values.
     *
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are applied first. outputControlByFunctionId is then explicitly
        // reset to 0, its starting value before any map or buffer data is applied.
        super.initDerivedPropertiesArrays();
        //outputControlByFunctionId 
        featureArray.intProperties[INT_outputControlByFunctionId] = 0;
        // element specific default values
        featureArray.intProperties[10]=1;
        // Slots 10 to 12 hold the hwAddress, hwCategory and hwType defaults, which match the
        // property descriptions' indexes.
        featureArray.intProperties[11]=95;
        featureArray.intProperties[12]=401;
    }
    
    /**
     * @return
     *      The ElementTypeDescription of the element type.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Instance access returns the shared static description. It is non-null once any
        // constructor has completed.
        return elementTypeDescription;
    }

    /**
     * Returns the type description of this element type which consists of
     * commands, properties and functionKeys.
     * 
     * @return
     *      ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The static accessor can be called before any instance exists, so it builds the
        // description lazily and returns the shared static.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns an array which holds the names of all element types the element
     * of this class is derived from. This array holds the element itself at
     * the first.
     * 
     * @return
     *      An array holding the names of all super elements.
     */
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot modify the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }

    /* -----------------------------------------------
     * public GETTER METHODS
     * ----------------------------------------------- */

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.OutputControlByFunctionInterface#getOutputControlByFunctionId()
     */
    public int getOutputControlByFunctionId()
    {
        // This read is not synchronized, unlike the setter.
        return featureArray.intProperties[INT_outputControlByFunctionId];
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.OutputControlByFunctionInterface#getOutputControlByFunctionProxy()
     */
    public Object getOutputControlByFunctionProxy()
    {
        // This returns the stored reference itself, not a copy. The proxy slot gets no explicit
        // default in initDerivedPropertiesArrays.
        return featureArray.objectProperties[OBJECT_outputControlByFunctionProxy];
    }

    /* -----------------------------------------------
     * public SETTER METHODS
     * ----------------------------------------------- */

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.OutputControlByFunctionInterface#setOutputControlByFunctionId(int)
     */
    public final boolean setOutputControlByFunctionId(int value)
    {
        // The write and the watch notification happen under the element's lock, so watchers are
        // notified of each change in order.
        synchronized (this) // watches interplay
        {
            // Watches are notified only when the value actually changes. The method returns true
            // whether or not it changed.
            if (value != featureArray.intProperties[INT_outputControlByFunctionId])
            {
                featureArray.intProperties[INT_outputControlByFunctionId] = value;
                
                notifyElementWatches();
            }
            
            return true;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.OutputControlByFunctionInterface#setOutputControlByFunctionProxy(java.lang.Object)
     */
    public final boolean setOutputControlByFunctionProxy(Object value)
    {
        synchronized (this) // watches interplay
        {
            // The comparison is by reference, so an equal but distinct object still counts as a
            // change and notifies watches.
            if (value != featureArray.objectProperties[OBJECT_outputControlByFunctionProxy])
            {
                featureArray.objectProperties[OBJECT_outputControlByFunctionProxy] = value;
                
                notifyElementWatches();
            }
            
            // The method returns true whether or not the value changed.
            return true;
        }
    }
}
