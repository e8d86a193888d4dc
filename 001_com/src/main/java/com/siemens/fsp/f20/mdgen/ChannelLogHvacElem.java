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
 * Abstract base for HVAC channel logs; it adds no own properties, references or child groups and
 * inherits its lists from ChannelLogElem.
 */
public abstract class ChannelLogHvacElem 
    extends ChannelLogElem
{
    /**
     * The number of int properties of this element.
     */
    private static final int INT_PROPERTIES_COUNT =
          3;

    /**
     * The number of long properties of this element.
     */
    private static final int LONG_PROPERTIES_COUNT =
          1;

    /**
     * The number of boolean properties of this element.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT =
          1;

    /**
     * The number of byte properties of this element.
     */
    private static final int BYTE_PROPERTIES_COUNT =
          1;

    /**
     * The number of object properties of this element.
     */
    private static final int OBJECT_PROPERTIES_COUNT =
          7;

    /**
     * The number of child groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT =
          10;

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
            "ChannelLogHvacElem",
            "ApplicationObjectInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface",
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
    protected ChannelLogHvacElem(
        final DsElementInitializerObject 
            dsElementInitializerObject)
    {
        // The parent constructor runs first, so the parent description can be ready before this
        // class merges from it.
        super(dsElementInitializerObject);
        // The static description is built once and then shared by every instance and subclass
        // lookup.
        if(elementTypeDescription == null)
        {
            // Builds from ChannelLogElem.elementTypeDescription(), which creates the parent
            // description on demand.
            createElementTypeDescription();
        }
    }

    /**
     * Creates and initializes ChannelLogHvacElem with the given properties and references.
     * 
     * @param propertiesAndReferences 
     *          A map containing the internal names as keys of the properties and references as the key and
     *          the corresponding InternalValues as values.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogHvacElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // Uses the inherited dsElementInitializerObject field, since only the map is passed in.
        this(dsElementInitializerObject);
        // The arrays have to exist before setFields stores values.
        initArrays();
        // Failures while setting fields surface as QuickletException.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates and initializes a new ChannelLogHvacElem from the given decodeBuffer.
     * 
     * @param decodeBuffer 
     *          The DecodeData containing the properties and references to decode.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogHvacElem(final DecodeData decodeBuffer)
        throws QuickletException
    {
        // Chains like the map constructor; the arrays must exist before decode.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays that initArrays just created.
        decode(decodeBuffer);
    }

    /**
     * Creates a new ChannelLogHvacElem with initialized but empty arrays.
     * 
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogHvacElem()
        throws QuickletException
    {
        // All slots keep Java defaults: 0, false or null.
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
                    CommandPoolImpl.rqRemoveDevice,
                    CommandPoolImpl.rqSetCustomerText,
                };


        //Features and ChildGroups of super elements
        PropertyDescription[] fatherProperties = 
            ChannelLogElem.elementTypeDescription().getPropertyList();
        // Merged property list keeps parent entries first; with no own entries its length is the
        // parent's.
        PropertyDescription[] newPropertyList = 
            new PropertyDescription[fatherProperties.length + propertyList.length];
        // Parent entries stay at the same indices as in ChannelLogElem.
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        // Own entries go at offset fatherProperties.length; here nothing is copied.
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        //Features and ChildGroups of super elements
        ReferenceDescription[] fatherReferences = 
            ChannelLogElem.elementTypeDescription().getReferenceList();
        // References are merged parent first, and nothing is overridden.
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references keep their positions.
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        // Own references would follow the parent's.
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        //Features and ChildGroups of super elements
        ChildGroupDescription[] fatherChildGroups = 
            ChannelLogElem.elementTypeDescription().getChildGroupList();
        // Child groups use the same parent-first order.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups stay at their indices.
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
                ElementCategory.UNDEFINED,
                "ChannelLogHvacElem",
                false,
                24);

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
        // Array sizes come from the count constants; they must match the merged feature lists.
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Sized for 10 child groups and 1 reference in total.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs only after every feature array exists.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description set up in the constructor.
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
        // Lazy creation covers static access before any instance, such as subclasses reading this
        // as their parent.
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
        // Returns a copy so the static name array cannot be changed by callers.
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
        extends ChannelLogElem.Commands
    {
    }

}
