package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type for a not-supervised general channel log; it adds no own properties, references or
 * child groups, so its type description is the parent's lists plus its own command list.
 */
public class ChannelLogGeneralNotSupervisedElem 
    extends ChannelLogOutputNotSupervisedIOonlyElem
{
    /**
     * The number of int properties of this element.
     */
    private static final int INT_PROPERTIES_COUNT =
          11;

    /**
     * The number of long properties of this element.
     */
    private static final int LONG_PROPERTIES_COUNT =
          4;

    /**
     * The number of boolean properties of this element.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT =
          4;

    /**
     * The number of byte properties of this element.
     */
    private static final int BYTE_PROPERTIES_COUNT =
          1;

    /**
     * The number of object properties of this element.
     */
    private static final int OBJECT_PROPERTIES_COUNT =
          11;

    /**
     * The number of child groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT =
          6;

    /**
     * The number of references of this element.
     */
    private static final int REFERENCES_COUNT =
          1;

    /**
     * The names of all super elements of this element (including the current element name).
     */
    private static final String[] superElements =
        new String[]
        {
            "ChannelLogGeneralNotSupervisedElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogInterface",
            "ChannelLogOutputNotSupervisedIOonlyElem",
            "ChannelLogOutputProtectionElem",
            "ChannelLogOutputProtectionNotSupervisedElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface",
            "TcActivationDelayableChannelInterface",
        };
        
    /**
     * The element type description instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for Interface DsElement/DS element types.
     * 
     * @param dsElementInitializerObject 
     *   The element meta information.
     */
    protected ChannelLogGeneralNotSupervisedElem(
        final DsElementInitializerObject 
            dsElementInitializerObject)
    {
        // The parent constructor runs first, so the parent's static type description can already
        // exist when this class builds its own from it.
        super(dsElementInitializerObject);
        // The description is static and shared by all instances; it is built only while still
        // null, so later instances reuse it.
        if(elementTypeDescription == null)
        {
            // The build reads the parent's description through
            // ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription(), which creates that
            // one on demand if needed.
            createElementTypeDescription();
        }
    }

    /**
     * Creates and initializes ChannelLogGeneralNotSupervisedElem with the given properties and references.
     * 
     * @param propertiesAndReferences 
     *          A map containing the internal names as keys of the properties and references as the key and
     *          the corresponding InternalValues as values.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogGeneralNotSupervisedElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // dsElementInitializerObject is an inherited field, not a parameter, because this
        // constructor receives only the map.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes values into them.
        initArrays();
        // Fills the fresh arrays from the map; failures surface as QuickletException.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates and initializes a new ChannelLogGeneralNotSupervisedElem from the given decodeBuffer.
     * 
     * @param decodeBuffer 
     *          The DecodeData containing the properties and references to decode.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogGeneralNotSupervisedElem(final DecodeData decodeBuffer)
        throws QuickletException
    {
        // Same chaining as the map constructor; the arrays must exist before decode writes into
        // them.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays just created by initArrays.
        decode(decodeBuffer);
    }

    /**
     * Creates a new ChannelLogGeneralNotSupervisedElem with initialized but empty arrays.
     * 
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogGeneralNotSupervisedElem()
        throws QuickletException
    {
        // Leaves every slot at its Java default: 0, false or null.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescription for this element.
     */
    private static void createElementTypeDescription()
    {
        ////////////////////////////////////////////////////////////////////////////////
        // Generate my property list
        ////////////////////////////////////////////////////////////////////////////////
        PropertyDescription[] propertyList =
            new PropertyDescription[]
                {
                };
    
        ////////////////////////////////////////////////////////////////////////////////
        // Generate my references list
        ////////////////////////////////////////////////////////////////////////////////
        ReferenceDescription[] referenceList =
            new ReferenceDescription[]
                {
                };
    
        ////////////////////////////////////////////////////////////////////////////////
        // Generate my child groups list
        ////////////////////////////////////////////////////////////////////////////////
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

        ////////////////////////////////////////////////////////////////////////////////
        // Generate my commands list
        ////////////////////////////////////////////////////////////////////////////////
        CommandInfo[] commandInfos =
            new CommandInfo[]
                {
                    CommandPoolImpl.rqSetCustomerText,
                };


        //Features and ChildGroups of super elements
        PropertyDescription[] fatherProperties = 
            ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription().getPropertyList();
        // Merged property list: parent entries first, then this element's. With an empty own list
        // its length equals the parent's.
        PropertyDescription[] newPropertyList = 
            new PropertyDescription[fatherProperties.length + propertyList.length];
        // Parent entries keep their indices, so index-based access defined by the parent stays
        // valid here.
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        // Own entries follow at offset fatherProperties.length; with the empty own list this
        // copies nothing.
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        //Features and ChildGroups of super elements
        ReferenceDescription[] fatherReferences = 
            ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription().getReferenceList();
        // References are merged the same way, parent first; no parent entry is replaced.
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references keep their positions in the combined list.
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        // Own references start after the last parent reference.
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        //Features and ChildGroups of super elements
        ChildGroupDescription[] fatherChildGroups = 
            ChannelLogOutputNotSupervisedIOonlyElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same order, parent first.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their positions.
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        // Own child groups are appended after the parent's.
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        ////////////////////////////////////////////////////////////////////////////////
        // Generate my element description
        ////////////////////////////////////////////////////////////////////////////////
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_PROTECTION,
                "ChannelLogGeneralNotSupervisedElem",
                false,
                40);

    } //createElementTypeDescription

    /**
     * Initializes the internal arrays.
     */
    private void initArrays()
    {
        ////////////////////////////////////////////////////////////////////////////////
        // Generate my arrays
        ////////////////////////////////////////////////////////////////////////////////
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Each array length comes from the matching count constant; changing a count without the
        // matching feature lists shifts or loses slots.
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The count of 6 child groups and 1 reference sizes the lists for this element, not only
        // for its own additions.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs after all feature arrays exist, so derived arrays can be set up against them.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static instance; the constructor ensures it was built.
        return elementTypeDescription;
    }

    /**
     * Gets the element type description instance.
     *
     * @return
     *    the element type description instance.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation also covers callers that reach the description before any instance exists,
        // such as subclasses building their own.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot change the shared static name array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //  Commands of this element
    ////////////////////////////////////////////////////////////////////////////////
    /**
     * Interface for the Commands of this element type.
     */
    public interface Commands
        extends ChannelLogOutputNotSupervisedIOonlyElem.Commands
    {
    }

}
