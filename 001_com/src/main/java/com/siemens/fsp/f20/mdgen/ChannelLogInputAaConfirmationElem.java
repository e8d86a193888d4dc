package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Input channel log with confirmation; it replaces the inherited reference at index 0 with its own
 * physicalChannel reference.
 */
public class ChannelLogInputAaConfirmationElem 
    extends ChannelLogInputAaElem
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
          5;

    /**
     * The number of boolean properties of this element.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT =
          3;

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
          14;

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
            "ChannelLogInputAaConfirmationElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInputAaElem",
            "ChannelLogInputElem",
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
    protected ChannelLogInputAaConfirmationElem(
        final DsElementInitializerObject 
            dsElementInitializerObject)
    {
        // The parent constructor runs first, so ChannelLogInputAaElem's description exists before
        // this merge.
        super(dsElementInitializerObject);
        // The description is built once and shared by all instances.
        if(elementTypeDescription == null)
        {
            // The build both reads and overrides the parent reference list.
            createElementTypeDescription();
        }
    }

    /**
     * Creates and initializes ChannelLogInputAaConfirmationElem with the given properties and references.
     * 
     * @param propertiesAndReferences 
     *          A map containing the internal names as keys of the properties and references as the key and
     *          the corresponding InternalValues as values.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogInputAaConfirmationElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // Uses the inherited dsElementInitializerObject field, since only the map is passed in.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        // Failures while setting fields surface as QuickletException.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates and initializes a new ChannelLogInputAaConfirmationElem from the given decodeBuffer.
     * 
     * @param decodeBuffer 
     *          The DecodeData containing the properties and references to decode.
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogInputAaConfirmationElem(final DecodeData decodeBuffer)
        throws QuickletException
    {
        // Same chaining as the map constructor; the arrays precede decode.
        this(dsElementInitializerObject);
        initArrays();
        // Decode fills the arrays just created.
        decode(decodeBuffer);
    }

    /**
     * Creates a new ChannelLogInputAaConfirmationElem with initialized but empty arrays.
     * 
     * @throws QuickletException 
     *          Thrown if the element could not be created.
     */
    public ChannelLogInputAaConfirmationElem()
        throws QuickletException
    {
        // All slots start at 0, false or null.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescription for this element.
     */
    private static void createElementTypeDescription()
    {
        //Indices of references for which the super class feature should be replaced by this element's feature
        final int[] overwrittenReferenceIndexList =
            new int[]
                {
                    0,
                };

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
                    elementServices.createReferenceDescription(
                        "physicalChannel", 
                        FeatureCategory.CONFIG, 
                        "ReferencablePhysicalChannelInterface", 
                        true, 
                        true, 
                        false, 
                        "PanelElem", 
                        "logicalChannel", 
                        true, 
                        false, 
                        0, 
                        1, 
                        true, 
                        0, 
                        31, 
                        elementServices.getFeatureCodecReference()),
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
            ChannelLogInputAaElem.elementTypeDescription().getPropertyList();
        // Properties are not overridden here: parent entries first, then the empty own list.
        PropertyDescription[] newPropertyList = 
            new PropertyDescription[fatherProperties.length + propertyList.length];
        // Parent properties keep their indices.
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        // Copies nothing, since propertyList is empty.
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        //Features and ChildGroups of super elements
        ReferenceDescription[] fatherReferences = 
            ChannelLogInputAaElem.elementTypeDescription().getReferenceList();

        // Merges references with replacement: each parent index in overwrittenReferenceIndexList
        // is taken from referenceList. Size is parent + own - overwritten; with 1 own and 1
        // overwritten it equals the parent count.
        List newReferences = copyFeatureList(fatherReferences,referenceList,overwrittenReferenceIndexList,fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The toArray target has exactly that size, so an override list that does not match the
        // own references would change the resulting length.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        //Features and ChildGroups of super elements
        ChildGroupDescription[] fatherChildGroups = 
            ChannelLogInputAaElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged without overrides, parent first.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their indices.
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        // Own child groups would follow the parent's; here nothing is copied.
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
                ElementCategory.INPUT_RTDEV,
                "ChannelLogInputAaConfirmationElem",
                false,
                48);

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
        // Array sizes come from the count constants and must match the merged feature lists.
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Sized for 14 child groups and 1 reference; the override keeps the reference count
        // unchanged.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs once all feature arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description built in the constructor.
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
        // Lazy creation covers static access before any instance exists.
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
        // Returns a copy so the shared static name array stays unchanged.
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
        extends ChannelLogInputAaElem.Commands
    {
    }

}
