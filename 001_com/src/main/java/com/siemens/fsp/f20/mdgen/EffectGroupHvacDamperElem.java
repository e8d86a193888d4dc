package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Class for model development tools
 */
@SuppressWarnings("all")
public class EffectGroupHvacDamperElem extends EffectGroupHvacElem
{

    /**
     * Slot counts for this type's feature arrays, covering the inherited features plus any added
     * here; features are addressed by index.
     */
    private final static int INT_PROPERTIES_COUNT = 5;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 2;
    private final static int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * Four slots: the two inherited groups at 0 and 1, then the two groups added here at 2 and 3.
     */
    private final static int CHILD_GROUPS_COUNT = 4;

        public interface Commands extends EffectGroupHvacElem.Commands
        {
        }

    /**
     * The added groups come after the parent's two, so these indexes depend on the parent having
     * exactly two child groups.
     */
    protected final static int childGroup_outputsHvacDamper = 2;
    protected final static int childGroup_requests = 3;

    private final static String[] superElements =
    {
    	"EffectGroupHvacDamperElem", 
    	"ApplicationObjectInterface",
		"BACnetBinaryValueEventInterface", 
		"BACnetBinaryValueInterface", 
		"BACnetIntrinsicReportingInterface", 
		"BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", 
		"EffectGroupHvacElem", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface"
    };

    /**
     * One description is shared by every instance and built lazily; the null check is not
     * synchronized.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;

    //
    //  Constructors
    //

    protected EffectGroupHvacDamperElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass has to come first because this description is built from the parent's.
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
    public EffectGroupHvacDamperElem(Map propertiesAndReferences)
                                throws QuickletException
    {
        // Runs the protected constructor so the description exists before the arrays are created
        // and filled.
        this(dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by decoding using the given DecodeData
     * @param buffer DecodeData used for decoding
     */
	public EffectGroupHvacDamperElem(DecodeData buffer)
            throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

        // Decoding writes into the arrays that initArrays has just allocated.
        decode(buffer);
    }

    /**
     * Create an uninitialized object of the specific type
     * @exception QuickletException may be thrown, if instantiation fails
     */
    public EffectGroupHvacDamperElem()
            throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

    }

    /**
     * Here the new child groups are appended without replacing any inherited ones, so the group
     * count becomes parent + 2.
     */
    private static void createElementTypeDescription()
    {

        // Properties
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // References
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // ChildGroups

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        	// Holds up to 200 output children; it ends up at index 2
        	// (childGroup_outputsHvacDamper) in the combined list.
        	childGroupList[0] = elementServices.createChildGroupDescription(
            // Name of child group
            "outputsHvacDamper",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "ChannelLogOutputHvacElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            200,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            2,
            // number of this ChildGroup within current element in AddChildRQ 
            23,
            (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup());
        // Holds up to 100 request children; it ends up at index 3 (childGroup_requests). The
        // AddChildRQ numbers 23 and 24 identify these groups on the wire.
        childGroupList[1] = elementServices.createChildGroupDescription(
            // Name of child group
            "requests",
            // Category
            FeatureCategory.CONFIG,
            // Datasupplier Code, Codec, Element class for the ChildGroup's childtype(s)
            "EffectRequestHvacControlDamperElem",
            // optional
            true,
            // minCardinality
            0,
            // maxCardinality
            100,
            // mandatory
            true,
            // EnGbProtocolIndexNumber 
            3,
            // number of this ChildGroup within current element in AddChildRQ 
            24,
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

        PropertyDescription[] fatherProperties = EffectGroupHvacElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0,
                newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = EffectGroupHvacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0,
                newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = EffectGroupHvacElem.elementTypeDescription().getChildGroupList();
        // Appending after the parent groups is what makes the index constants 2 and 3 point at
        // this class's groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,
                newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The trailing false and 26 are taken over as given.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.EFFECT_GROUP_HVAC,
            "EffectGroupHvacDamperElem",
            false,
            26);
    }

    private void initArrays()
    {
        // init Arrays for properties & references
        
        if (INT_PROPERTIES_COUNT > 0) featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        if (LONG_PROPERTIES_COUNT > 0) featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        if (BOOLEAN_PROPERTIES_COUNT > 0) featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        if (OBJECT_PROPERTIES_COUNT > 0) featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();

    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return EffectGroupHvacDamperElem.elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // create a copy to return, that the original cannot be changed
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    // BEGIN AllAdditonCode
    
    public ChannelLogOutputHvacElem[] getOutputsHvacDamper()
    {
        // Returns the children in slot 2 as a typed array; the empty array passed in only sets the
        // element type of the result.
        return (ChannelLogOutputHvacElem[])featureArray.childGroupList.toArray(
        new ChannelLogOutputHvacElem[0],
        childGroup_outputsHvacDamper);
    }
    public EffectRequestHvacControlDamperElem[] getRequests()
    {
        return (EffectRequestHvacControlDamperElem[])featureArray.childGroupList.toArray(
        new EffectRequestHvacControlDamperElem[0],
        childGroup_requests);
    }

    /**
     * The description for index 2 supplies the cardinality and child type used by addChild; a
     * child that does not fit can raise the declared exceptions, including when not in
     * configuration mode.
     */
    public int addToOutputsHvacDamper(ChannelLogOutputHvacElem child)
                   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, EffectGroupHvacDamperElem.elementTypeDescription().getChildGroupDescription(childGroup_outputsHvacDamper));
    }

    /**
     * Removal is checked against the same group description as adding.
     */
    public int removeFromOutputsHvacDamper(ChannelLogOutputHvacElem child)
                        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, EffectGroupHvacDamperElem.elementTypeDescription().getChildGroupDescription(childGroup_outputsHvacDamper));
    }

    public int addToRequests(EffectRequestHvacControlDamperElem child)
                   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Adding to requests goes through index 3 and is bound by that group's limit of 100.
        return addChild(child, EffectGroupHvacDamperElem.elementTypeDescription().getChildGroupDescription(childGroup_requests));
    }

    public int removeFromRequests(EffectRequestHvacControlDamperElem child)
                        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, EffectGroupHvacDamperElem.elementTypeDescription().getChildGroupDescription(childGroup_requests));
    }

    // END AllAdditonCode

    static Class classForName(String className)
    {
        // A missing class is reported as NoClassDefFoundError, an unchecked Error, so the static
        // description code needs no checked exception handling.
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
