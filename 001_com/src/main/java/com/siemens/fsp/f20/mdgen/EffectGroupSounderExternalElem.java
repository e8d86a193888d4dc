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
 * The element EffectGroupSounderExternalElem.
 */
public class EffectGroupSounderExternalElem extends EffectGroupElem {

    // the counts of properties and childgroups for this Element
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * The value arrays take their sizes from these counts; they match EffectGroupReleasingElem
     * because both only add one child group to EffectGroupElem.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Two inherited groups come first and channelLogSounder follows at index 2, matching
     * childGroup_channelLogSounder.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /** The index of the child group channelLogSounder in this element. */
    final protected static int childGroup_channelLogSounder = 2;
    
    /**
     * The first entry must be this element's own name; the rest matches the sibling with the same
     * parent.
     */
    static private final String[] superElements = { "EffectGroupSounderExternalElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupElem", "EposElement", "FC20Element", "ReferenceableInterface" };
    
    // ElementTypeDescription
    static private ElementTypeDescription elementTypeDescription = null;

       /**
       * The constructor for the superordinated class EffectGroupSounderExternalElem.
       * Creates the ElementTypeDescription if it does not exist yet.
       *
       * @param dsElementInitializerObject All objects needed by the extended
       * DsElement implementation, packed together in the
       * DsElementInitializerObject.
       */
    protected EffectGroupSounderExternalElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor builds EffectGroupElem's description, which is merged below.
        super(dsElementInitializerObject);
        // The description is built once and shared by all instances; the check is unsynchronized.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

      /**
       * Creates the element and sets the values and references in setFields().
       *
       * @param propertiesAndReferences Map containing the values and references
       * of the properties of this DsElement. Keys are the names of Properties
       * and ChildGroups, values are freshly created Objects containing these
       * values or Lists with the references.
     * @throws QuickletException
     */
    public EffectGroupSounderExternalElem(Map propertiesAndReferences) throws QuickletException {
        // This delegates with the inherited dsElementInitializerObject field.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields() writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element and decodes its values from the given buffer.
     *
     * @param buffer containing the encoded values for this Element.
     * @throws QuickletException
     */
    public EffectGroupSounderExternalElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode() fills them.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates the element with empty value storage.
     *
     * @throws QuickletException
     */
    public EffectGroupSounderExternalElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This caches the DsElement class so the lookup by name happens once.
     */
    static private Class dsElementClass;

    /**
     * create the ElementTypeDescription
     */
    static private void createElementTypeDescription() {
        // new PropertyDescription objects for all new properties of the element
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // new ReferenceDescription objects for all new references of the element
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // new ChildGroupDescription list for all new childgroups of the element's superordinated children
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The index 2 given here must match childGroup_channelLogSounder and the literal 2 in the
        // accessors. This group allows up to 1024 children, compared with 100 in the releasing
        // group.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channelLogSounder", FeatureCategory.CONFIG, "ChannelLogSounderExternalElem", true, 0, 1024, true, 2, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // new CommandInfo list for all new commands in the element's superordinated interfaces (if needed)
        CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqSetCustomerText };

        // Do the property lists of the superordinated ElementTypeDescription and the new properties
        // of this element build one single list of all properties of this element?
        PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
        // No properties are added, so the merged list equals the parent's, in the parent's order.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Do the reference lists of the superordinated ElementTypeDescription and the new references
        // of this element build one single list of all references of this element?
        ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
        // No references are added, so the merged list equals the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Do the childgroup lists of the superordinated ElementTypeDescription and the new childgroups
        // of this element build one single list of all childgroups of this element?
        ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
        // The parent's 2 groups plus 1 new one give 3 groups, with channelLogSounder last at index
        // 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create the ElementTypeDescription for this Element
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                "EffectGroupSounderExternalElem",
                false,
                30);
    }

    /* initialize the Arrays for the value storage */
    private void initArrays() {
        // Each call allocates fresh arrays and discards any earlier values.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // initialize the child arrays if needed
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); // special list for the child DsElements (subordinated elements)
        // This runs after the base arrays exist.
        initDerivedPropertiesArrays();
    }

    /** Get the ElementTypeDescription. */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared description built by the constructor.
        return elementTypeDescription;
    }

    /** Get the ElementTypeDescription. */
    static public ElementTypeDescription elementTypeDescription() {
        // Lazy creation allows static access before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
   	/**
	 * Get a copy of the names of this element and of all elements and
	 * interfaces it is derived from. The first entry is the name of this element.
	 */
	public java.lang.String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        java.lang.String[] arrayToReturn = new java.lang.String[ superElements.length ];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	
	// Methods of the childGroup 'channelLogSounder'
	/**
	 * Get the childGroup channelLogSounder.
	 *
	 * @return an array containing the ChannelLogSounderExternalElem of the childGroup 'channelLogSounder'.
	 */
	public ChannelLogSounderExternalElem[] getChannelLogSounder() {
		// The index 2 selects channelLogSounder and must stay in step with the description.
		return (ChannelLogSounderExternalElem[])featureArray.childGroupList.toArray(new ChannelLogSounderExternalElem[0], 2);
	}
	/**
	 * Add a ChannelLogSounderExternalElem to the childGroup 'channelLogSounder'.
	 *
	 * @return the index of the new child in the childGroup.
	 * @exception java.lang.ClassCastException if the child is not according to the childGroup specification.
	 * @exception java.lang.IllegalArgumentException if the child is already in any childGroup of this superordinate element.
	 * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not set.
	 */
	public int addToChannelLogSounder (ChannelLogSounderExternalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// This uses the group at index 2; addChild checks the child type and configuration mode.
		return addChild(child, EffectGroupSounderExternalElem.elementTypeDescription().getChildGroupDescription(2));
	}
	/**
	 * Remove a ChannelLogSounderExternalElem from the childGroup 'channelLogSounder'.
	 *
	 * @return the index where the ChannelLogSounderExternalElem was stored.
	 * @exception java.lang.ClassCastException if the child is not according to the childGroup specification.
	 * @exception java.lang.IllegalArgumentException if the child is not in this childGroup.
	 * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not set.
	 */
	public int removeFromChannelLogSounder(ChannelLogSounderExternalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// This uses the same index as addTo, so both operate on the same group.
		return removeChild(child, EffectGroupSounderExternalElem.elementTypeDescription().getChildGroupDescription(2));
	}

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing DsElement class is rethrown as an Error at first description build.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The commands of this element.
     */
    public static interface Commands extends EffectGroupElem.Commands  {
    }
}
