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
 * Class for model development tools
 */
@SuppressWarnings("all")
public class EffectGroupFanShutdownElem extends EffectGroupSuperordinateElem
{

    /**
     * Slot counts for the per-instance feature arrays allocated in initArrays; they must cover the
     * inherited features plus any added here, since features are addressed by index into these
     * arrays.
     */
    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Six child group slots are reserved, matching the inherited groups after four of them are
     * replaced by this class's own four groups.
     */
    private final static int CHILD_GROUPS_COUNT = 6;

        public interface Commands extends EffectGroupSuperordinateElem.Commands
        {
        }

    /**
     * Type names this element answers to, its own name first; getSuperElements hands out copies so
     * callers cannot alter this array.
     */
    private final static String[] superElements =
    {
    	"EffectGroupFanShutdownElem", 
    	"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyZoneInterface", 
		"BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", 
		"EffectGroupProtectionElem",
		"EffectGroupSuperordinateElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
    };

    /**
     * Built lazily on first use and then shared by every instance; the null check that guards it
     * is not synchronized, so two threads arriving first may each build one and the last
     * assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;

    //
    //  Constructors
    //

    protected EffectGroupFanShutdownElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass must be initialized first, because building this description reads the
        // parent's description.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
    * Creates an element from a map with all settings necessary
    * to create an element in an essentially finished state.<p>
    * This means: The names in the argument must be the property and feature names.
    * Only names are allowed, ids are NOT allowed.<p>
    * The keys are strings, not ids, and the values are the corresponding
    * feature values. <p>
    * All mandatory properties and references with no default value must
    * be set. <p>
    * <br>Important for References: The key is the name of the reference, not the name of the reference partner.
    * Each reference is represented by only one map entry, even if the 
    * reference could exist multiple times for cardinality 0..n!
    * The single map entries are again maps with the same structure as before.
    * @param propertiesAndReferences a map with the element's mandatory attributes. 
     * @exception QuickletException is thrown if a mandatory Property or Reference is missing.
    */
    public EffectGroupFanShutdownElem(Map propertiesAndReferences)
                                throws QuickletException
    {
        // Delegating to the protected constructor makes sure the type description exists before
        // the arrays are allocated and the fields are set.
        this(dsElementInitializerObject);

        // The feature arrays must exist before setFields writes into them.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by decoding using the given DecodeData
     * @param buffer DecodeData used for decoding
     */
	public EffectGroupFanShutdownElem(DecodeData buffer)
            throws QuickletException
    {
        // The type description has to be built before decoding, since decoding fills the arrays
        // laid out by it.
        this(dsElementInitializerObject);

        initArrays();

        // Decoding relies on initArrays having allocated slots of the declared sizes.
        decode(buffer);
    }

    /**
     * Create an uninitialized object of the specific type
     * @exception QuickletException may be thrown, if instantiation fails
     */
    public EffectGroupFanShutdownElem()
            throws QuickletException
    {
        // Leaves every feature at its array default (0, false or null) and every child group
        // empty.
        this(dsElementInitializerObject);

        initArrays();

    }

    /**
     * Builds the shared description by taking the parent's lists and adding this class's
     * additions; no properties or references are added here. Four inherited child groups are
     * replaced, so the group count is parent + 4 - 4.
     */
    private static void createElementTypeDescription()
    {

        // Declaration: father child groups replaced by the ones below
		int[] overwrittenChildGroupIndexList = new int[] {0, 1, 2, 3};
        // Properties
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // References
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // ChildGroups

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        	// Only this group gets a nonzero maxCardinality, 1024; the other three pass 0.
        	childGroupList[0] = elementServices.createChildGroupDescription(
            // Name of child group
            "effectsNotSupervised",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "ChannelLogOutputProtectionNotSupervisedElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            1024,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            3,
            // number of this ChildGroup within current element in AddChildRQ 
            32,
            (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup());
        // The fixed AddChildRQ numbers 32 to 35 identify each group inside this element in the
        // protocol, so they must stay stable and distinct.
        childGroupList[1] = elementServices.createChildGroupDescription(
            // Name of child group
            "effectsSupervised",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "ChannelLogOutputProtectionSupervisedElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            0,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            4,
            // number of this ChildGroup within current element in AddChildRQ 
            33,
            (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
            // Name of child group
            "subordinateControls",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "EffectSubordinateControlElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            0,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            5,
            // number of this ChildGroup within current element in AddChildRQ 
            34,
            (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
            // Name of child group
            "supervisedPositions",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "ChannelLogSupervisedPositionElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            0,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            2,
            // number of this ChildGroup within current element in AddChildRQ 
            35,
            (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup());

        // Commands

        CommandInfo[] commandInfos = new CommandInfo[]
                                  {
                                       CommandPoolImpl.rqSetCustomerText
                                  };

        // Now Lists must be extended, because features of this class are added
        // to the result. It is based on the feature list of the father class
        // and extended by the features found above

        PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
        // Parent properties keep their indexes and added ones follow them; here zero are added, so
        // this is a copy of the parent list of the same length.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0,
                newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        // Same as for properties: parent references keep their positions and nothing new is
        // appended.
        ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0,
                newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
        // Fills the overwritten parent slots 0 to 3 with the new groups in the same order, so
        // their indexes stay the same. The size is the parent length, as 4 added minus 4
        // overwritten gives 0 extra.
        List newChildGroups = AbstractDsElement.copyFeatureList(
            fatherChildGroups,
            childGroupList,
            overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The array passed in already has the final length, so toArray fills it instead of
        // allocating a new one.
        ChildGroupDescription[] newChildGroupList =
            (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // The trailing false and 37 are taken over as given.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.EFFECT_GROUP,
            "EffectGroupFanShutdownElem",
            false,
            37);
    }

    /**
     * Gives every instance its own arrays sized by the constants above, and must run before any
     * field is set or decoded.
     */
    private void initArrays()
    {
        // init Arrays for properties & references
        
        if (INT_PROPERTIES_COUNT > 0) featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // The > 0 guards leave an array unassigned when its count is zero, rather than allocating
        // an empty one.
        if (LONG_PROPERTIES_COUNT > 0) featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        if (BOOLEAN_PROPERTIES_COUNT > 0) featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        if (OBJECT_PROPERTIES_COUNT > 0) featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // The list holds one slot per child group index, so parent group indexes and this class's
        // indexes both address it.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();

    }

    /**
     * Instances always return the shared static description, which any constructor has already
     * built.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Lazily builds on first call, so subclasses and other callers can use it without any instance
     * existing.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return EffectGroupFanShutdownElem.elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // create a copy to return, that the original cannot be changed
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * A missing class is turned into an Error, since no child group description can be built
     * without it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfEx)
        {
            throw new NoClassDefFoundError(cnfEx.getMessage());
        }
    }

}
