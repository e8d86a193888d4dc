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
 * The element EffectGroupReleasingElem.
 */
public class EffectGroupReleasingElem extends EffectGroupElem {

    // the counts of properties and childgroups for this Element
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * The value arrays built in initArrays() take their sizes from these counts, so each count
     * bounds the slots that decode() and setFields() can fill for this element.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child groups: the two inherited from EffectGroupElem come first and
     * channelLogOutputReleasing follows them at index 2, matching
     * childGroup_channelLogOutputReleasing.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /** The index of the child group channelLogOutputReleasing in this element. */
    final protected static int childGroup_channelLogOutputReleasing = 2;
    
    /**
     * The first entry must be this element's own name; getSuperElements() hands out copies so
     * callers cannot change this shared array.
     */
    static private final String[] superElements = { "EffectGroupReleasingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupElem", "EposElement", "FC20Element", "ReferenceableInterface" };
    
    // ElementTypeDescription
    static private ElementTypeDescription elementTypeDescription = null;

       /**
       * The constructor for the superordinated class EffectGroupReleasingElem.
       * Creates the ElementTypeDescription if it does not exist yet.
       *
       * @param dsElementInitializerObject All objects needed by the extended
       * DsElement implementation, packed together in the
       * DsElementInitializerObject.
       */
    protected EffectGroupReleasingElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so EffectGroupElem sets up its own description
        // before this class builds on it.
        super(dsElementInitializerObject);
        // The description is built once per class and shared by all instances; the check is
        // unsynchronized, so two threads constructing at once may each build one.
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
    public EffectGroupReleasingElem(Map propertiesAndReferences) throws QuickletException {
        // This delegates with the inherited dsElementInitializerObject field, the same object the
        // no-argument constructor passes explicitly.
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
    public EffectGroupReleasingElem(DecodeData buffer) throws QuickletException {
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
    public EffectGroupReleasingElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This caches the DsElement class so the reflective lookup in createElementTypeDescription()
     * runs only once.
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
        // The index 2 given here must match childGroup_channelLogOutputReleasing and the literal 2
        // used by the accessor methods below. The ternary resolves DsElement by name on first use
        // only.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channelLogOutputReleasing", FeatureCategory.CONFIG, "ChannelLogOutputReleasingBaseElem", true, 0, 100, true, 2, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // new CommandInfo list for all new commands in the element's superordinated interfaces (if needed)
        CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqSetCustomerText };

        // Do the property lists of the superordinated ElementTypeDescription and the new properties
        // of this element build one single list of all properties of this element?
        PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
        // The element adds no properties, so the merged list equals the parent's list; parent
        // entries come first so that inherited indexes stay unchanged.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Do the reference lists of the superordinated ElementTypeDescription and the new references
        // of this element build one single list of all references of this element?
        ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
        // There are no new references here either, so the merged list again equals the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Do the childgroup lists of the superordinated ElementTypeDescription and the new childgroups
        // of this element build one single list of all childgroups of this element?
        ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
        // Plain concatenation puts the new group after the parent's two groups. For example, 2
        // parent groups plus 1 new one give 3 groups, with the new one at index 2.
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
                "EffectGroupReleasingElem",
                false,
                30);
    }

    /* initialize the Arrays for the value storage */
    private void initArrays() {
        // Each call allocates fresh arrays, so any values stored earlier in featureArray are
        // discarded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // initialize the child arrays if needed
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); // special list for the child DsElements (subordinated elements)
        // This runs last, after the base arrays exist.
        initDerivedPropertiesArrays();
    }

    /** Get the ElementTypeDescription. */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared static description. It is non-null once any constructor has run,
        // because the protected constructor builds it.
        return elementTypeDescription;
    }

    /** Get the ElementTypeDescription. */
    static public ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets the description be read, for example by subclasses merging their
        // lists, before any instance exists.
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
	
	// Methods of the childGroup 'channelLogOutputReleasing'
	/**
	 * Get the childGroup channelLogOutputReleasing.
	 *
	 * @return an array containing the ChannelLogOutputReleasingBaseElem of the childGroup 'channelLogOutputReleasing'.
	 */
	public ChannelLogOutputReleasingBaseElem[] getChannelLogOutputReleasing() {
		// The 2 is the child group index of channelLogOutputReleasing and must stay in step with
		// the description built above.
		return (ChannelLogOutputReleasingBaseElem[])featureArray.childGroupList.toArray(new ChannelLogOutputReleasingBaseElem[0], 2);
	}
	/**
	 * Add a ChannelLogOutputReleasingBaseElem to the childGroup 'channelLogOutputReleasing'.
	 *
	 * @return the index of the new child in the childGroup.
	 * @exception java.lang.ClassCastException if the child is not according to the childGroup specification.
	 * @exception java.lang.IllegalArgumentException if the child is already in any childGroup of this superordinate element.
	 * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not set.
	 */
	public int addToChannelLogOutputReleasing (ChannelLogOutputReleasingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// The description is looked up by index 2; addChild enforces the child type and
		// configuration mode listed in the javadoc.
		return addChild(child, EffectGroupReleasingElem.elementTypeDescription().getChildGroupDescription(2));
	}
	/**
	 * Remove a ChannelLogOutputReleasingBaseElem from the childGroup 'channelLogOutputReleasing'.
	 *
	 * @return the index where the ChannelLogOutputReleasingBaseElem was stored.
	 * @exception java.lang.ClassCastException if the child is not according to the childGroup specification.
	 * @exception java.lang.IllegalArgumentException if the child is not in this childGroup.
	 * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the configuration mode is not set.
	 */
	public int removeFromChannelLogOutputReleasing(ChannelLogOutputReleasingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// This uses the same index 2 as addTo, so both operate on the same group.
		return removeChild(child, EffectGroupReleasingElem.elementTypeDescription().getChildGroupDescription(2));
	}

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing DsElement class is rethrown as an Error; the class is loaded at first
            // description build and cannot be recovered from there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The commands of this element.
     */
    public static interface Commands extends EffectGroupElem.Commands  {
    }
}
