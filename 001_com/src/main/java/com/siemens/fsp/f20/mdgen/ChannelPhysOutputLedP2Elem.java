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
 * Element type for an LED output channel that keeps all of ChannelPhysOutputElem's features and
 * overrides the description of the parent's properties at indexes 0, 1 and 2. Its feature arrays
 * are sized by the counts below, so any property added here must also raise the matching count.
 */
public class ChannelPhysOutputLedP2Elem
    extends ChannelPhysOutputElem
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
        extends ChannelPhysOutputElem.Commands
    {
        // Empty. Just to collect all Commands.
    }

    /**
     * Number of integer properties of this element.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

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
    private static final int OBJECT_PROPERTIES_COUNT = 11;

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
        "ChannelPhysOutputLedP2Elem",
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
    protected ChannelPhysOutputLedP2Elem(DsElementInitializerObject dsElementInitializerObject)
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
    public ChannelPhysOutputLedP2Elem(Map propertiesAndReferences)
        throws QuickletException
    {
        // The static dsElementInitializerObject is passed up the chain. All three public
        // constructors go through this path and then size the arrays before filling them.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them, and the element defaults are
        // set here so that the map's values can override them afterwards.
        initArrays();

        // Values taken from the map replace the defaults set in initDerivedPropertiesArrays.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by Quickstep for wire level communication.
     * 
     * @param buffer
     *      The DecodeData buffer containing the properties of this element
     */
    public ChannelPhysOutputLedP2Elem(DecodeData buffer)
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
    public ChannelPhysOutputLedP2Elem()
        throws QuickletException
    {
        // Without initArrays the feature arrays would not be allocated for this element's counts,
        // and any property access would fail.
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
        PropertyDescription[] propertyList = new PropertyDescription[3];
        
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
            // intProperties slots given defaults in initDerivedPropertiesArrays. The two must stay
            // in step.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwCategory", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false,
                11, 32,
                int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false,
                12, 33, int.class,
                elementServices.getFeatureCodecInt(), null);
            
        }
        catch (RuntimeException re)
        {
            // If any exception is thrown here, the initialization cannot
            // succeed for any instance of this object. Thus we will just wrap
            // the caught exception with a RuntimeException
            
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ChannelPhysOutputLedP2Elem"}, re);
            
            // The log entry is made before the throw, so the failure is recorded even if a caller
            // swallows the exception.
            log.logp(Level.ERROR, "ChannelPhysOutputLedP2Elem", "static()", msg.toString());

            // Rethrowing means elementTypeDescription stays null, so the next construction attempt
            // tries to build it again.
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        
        // The parent's full property list is the base. Its entries 0, 1 and 2 are replaced by
        // propertyList.
        final PropertyDescription featureDescription[]=ChannelPhysOutputElem.elementTypeDescription().getPropertyList();

        //list with later correct properties
        List newPropertys=copyFeatureList(featureDescription,propertyList,overwrittenPropertyIndexList,featureDescription.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array size equals the parent count plus the local count minus the overwritten count.
        // For example, with 20 parent properties: 20 + 3 - 3 = 20, because all three local
        // properties replace parent entries.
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
            
        // The description is published only after every list is complete. The last argument, 39,
        // is passed through unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputLedP2Elem", false, 39);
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
        // Each array is sized by its count constant. Indexes written in
        // initDerivedPropertiesArrays must stay below these counts, for example slot 12 below 13
        // ints.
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

        // The parent's defaults are applied first so that the values below overwrite any parent
        // default in the same slots.
        super.initDerivedPropertiesArrays();
        // element specific default values
        featureArray.intProperties[10]=27;
        // Slots 10 to 12 hold the hwAddress, hwCategory and hwType defaults, which match the
        // property descriptions' indexes.
        featureArray.intProperties[11]=30;
        featureArray.intProperties[12]=416;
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
}
