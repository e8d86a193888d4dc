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

import java.util.List;
import java.util.Map;

/**
 * This is the abstract voice cause group base. It adds the voiceAnalogAudioInput,
 * voiceBackupMessage and voiceMessage child groups, replacing the father's child group at index 1.
 */
public abstract class CauseGroupVoiceCommonElem extends CauseGroupVoiceElem {

/*
 * *****************************************************************************
 * *********************************** ****** Class private definitions
 * *********************************** ******
 * *****************************************************************************
 * *******
 */

	/* the count of features */
	private static final int INT_PROPERTIES_COUNT = 13;

	/**
	 * These counts size the per-instance arrays. The nine child group slots must cover indexes 0
	 * to 8, including the two constants below.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * The merged description holds the father's child groups plus 3 own minus 1 overwritten. The
	 * last two slots are indexes 7 and 8.
	 */
	private static final int CHILD_GROUPS_COUNT = 9;

	private static final int REFERENCES_COUNT = 1;
    
    /*
    * **********************************************************************
    * ******* Feature indexes
    * **********************************************************************
    * *******
    */
    
    /* index: childGroup_voiceAnalogAudioInput */
    protected final static int childGroup_voiceAnalogAudioInput = 7;
    
    /* index: childGroup_voiceMessage */
    protected final static int childGroup_voiceMessage = 8;

	/* the array containing the super elements */
	private static final String[] superElements = {
			/* 0 */"CauseGroupVoiceCommonElem",
			/* 1 */"ApplicationObjectInterface",
			/* 2 */"BACnetIntrinsicReportingInterface",
			/* 3 */"BACnetLifeSafetyInterface",
			/* 4 */"BACnetLifeSafetyZoneInterface",
			/* 5 */"BACnetStructuredViewInterface",
			/* 6 */"CauseGroupElem",
			/* 7 */"CauseGroupVoiceElem",
			/* 8 */"ConfigurationAppendixableInterface",
			/* 9 */"EposElement",
			/* 10 */"FC20Element",
			/* 11 */"QbusInterface",
			/* 12 */"ReferenceableInterface",
			/* 13 */"VoicePriorityReferenceInterface" };

	/* lazily created type description shared by all instances */
	private static ElementTypeDescription elementTypeDescription = null;

/*
 * *****************************************************************************
 * ****************************** ******** Constructors
 * *************************************** ****************
 * *****************************************************************************
 * *
 */

	/**
	 * Constructor to construct elements of type <code>CauseGroupVoiceCommonElem</code>
	 * in importer/builder mode.
	 */
	protected CauseGroupVoiceCommonElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father description must exist first, because createElementTypeDescription reads
		// CauseGroupVoiceElem.elementTypeDescription().
		super(dsElementInitializerObject);

		// The check-then-create step is unsynchronized, so racing first constructions can each
		// rebuild the description.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor to construct elements of type <code>CauseGroupVoiceCommonElem</code>
	 * on-the-fly.
	 * 
	 * @param propertiesAndReferences
	 *            a <code>Map</code> containing the element properties and
	 *            references.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceCommonElem(Map propertiesAndReferences)
			throws QuickletException {
		// Even though the class is abstract, each constructor chains to the initializer
		// constructor before initArrays, so the description is ready for use.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// set field values
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to construct elements of type <code>CauseGroupVoiceCommonElem</code>
	 * in decoding mode.
	 * 
	 * @param buffer
	 *            a <code>DecodeData</code> encapsulating the object state as
	 *            byte array.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceCommonElem(DecodeData buffer)
			throws QuickletException {
		// initArrays must come before decode, which writes into the feature arrays.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// decode
		decode(buffer);
	}

	/**
	 * No-args constructor to construct elements of type <code>CauseGroupVoiceCommonElem</code>.
	 * 
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceCommonElem() throws QuickletException {
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();
	}

/*
 * *****************************************************************************
 * ********** ElementType Definition
 * **********************************************************
 * *****************************************************************************
 * ****
 */

	/**
	 * This method creates <code>ElementTypeDescription</code> for objects of
	 * this class. The <code>ElementTypeDescription</code> is constantly kept
	 * inside the static variable <code>elementTypeDescription</code>.
	 * <p>
	 * The father's properties and references come first, followed by the ones
	 * of this class; the father's childgroups are merged with the ones of this
	 * class, replacing the overwritten ones.
	 * <p>
	 * Note: Any initialization can only be done static.
	 * 
	 * @see #elementTypeDescription()
	 */
	private static void createElementTypeDescription() {
        // father childgroups replaced by the ones of this class
        final int[] overwrittenChildGroupIndexList = new int[] {
            1 };

		// create property and reference arrays to be appended to father's
		// properties
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// create childgroup descriptions array
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		// The index argument 7 here must equal childGroup_voiceAnalogAudioInput, or the add and
		// remove accessors would resolve to the wrong description.
		childGroupList[0] = elementServices.createChildGroupDescription(
				"voiceAnalogAudioInput", FeatureCategory.CONFIG,
				"VoiceAnalogAudioInputElem", true, 0, 1, true, 7, 37,
				((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
				elementServices.getFeatureCodecChildGroup());
		// voiceBackupMessage declares index 6 and has no index constant or accessor in this class.
		// It is the own group that takes the place of overwritten father index 1.
		childGroupList[1] = elementServices.createChildGroupDescription(
				"voiceBackupMessage", FeatureCategory.CONFIG,
				"VoiceBackupMessageElem", true, 0, 1, true, 6, 38,
				((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
				elementServices.getFeatureCodecChildGroup());
		// The index 8 must equal childGroup_voiceMessage, which getVoiceMessage and
		// addToVoiceMessage use.
		childGroupList[2] = elementServices.createChildGroupDescription(
				"voiceMessage",
				FeatureCategory.CONFIG,
				"VoiceMessageBaseElem",
				true,
				0,
				1,
				true,
				8,
				39,
				((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
				elementServices.getFeatureCodecChildGroup());

       // This is the command set registered for CauseGroupVoiceCommonElem. Subclasses declare
       // their own.
       CommandInfo[] commandInfos = new CommandInfo[] {
               CommandPoolImpl.rqOff,
               CommandPoolImpl.rqOn,
               CommandPoolImpl.rqSetCustomerText
               };
        
		// save the result in a static variable
		{
			// append father properties to our properties
			final PropertyDescription[] fatherProperties = CauseGroupVoiceElem
					.elementTypeDescription().getPropertyList();
			// No own properties are added, so the father's properties are copied in their original
			// order.
			final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
					+ propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0,
					fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList,
					fatherProperties.length, propertyList.length);

			// append father references to our references
			final ReferenceDescription[] fatherReferences = CauseGroupVoiceElem
					.elementTypeDescription().getReferenceList();
			final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
					+ referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0,
					fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList,
					fatherReferences.length, referenceList.length);

			// merge father childgroups with our childgroups
			final ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceElem
					.elementTypeDescription().getChildGroupList();
			// The father's child groups are merged with the own ones, dropping the overwritten
			// index 1. The target length is father length + 3 - 1, so a father with 7 groups gives
			// 9, matching CHILD_GROUPS_COUNT.
			final List newChildGroups = CauseGroupVoiceElem
					.copyFeatureList(
							fatherChildGroups,
							childGroupList,
							overwrittenChildGroupIndexList,
							fatherChildGroups.length + childGroupList.length
									- overwrittenChildGroupIndexList.length);
			// The array is presized to the same merged length. If the list size differed, toArray
			// would return an array of a different length than expected.
			final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
					.toArray(new ChildGroupDescription[fatherChildGroups.length
							+ childGroupList.length
							- overwrittenChildGroupIndexList.length]);

			// dsClassVersion 43 and category CAUSE_GROUP_VOICE belong to this base. Subclasses
			// register their own category and version.
			elementTypeDescription = elementServices
					.createElementTypeDescription(
							newPropertyList,
							newReferenceList,
							newChildGroupList,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.CAUSE_GROUP_VOICE,
							"CauseGroupVoiceCommonElem",
							false,// isDebugInfoDisabled
							43);// dsClassVersion
		}
	}

/*
 * *****************************************************************************
 * ******** Manage feature arrays
 * **********************************************************************
 * *****************************************************************************
 * ***
 */

	/**
	 * Assign feature arrays. Must only be called once.
	 */
	private void initArrays() {
		/* create the product internal feature arrays */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The sizes come from the COUNT constants and must match the merged description layout.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// The derived-property arrays are set up once the base arrays exist.
		initDerivedPropertiesArrays();
	}

/*
 * *****************************************************************************
 * ****** Reflection access
 * *****************************************************************************
 * *******
 */

	/**
	 * Get the <code>ElementTypeDescription</code> of the element.
	 * 
	 * @return the <code>ElementTypeDescription</code> of the element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description for this class. Subclasses override this with their own.
		return elementTypeDescription;
	}

	/**
	 * Returnes the <code>ElementTypeDescription</code> for objects of this
	 * class.
	 * 
	 * @see #createElementTypeDescription()
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access builds the description on first use. Subclasses call this to obtain the
		// father lists they extend.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get an array of <code>String</code>s containing the symbolic names of the
	 * element's super elements.
	 * 
	 * @return an array of <code>String</code>s containing the symbolic names of
	 *         the element's super elements.
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot alter the shared super-element list.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

/*
 * *****************************************************************************
 * *** Commands preparation
 * *****************************************************************************
 * *****
 */

	/**
	 * Interface {@code Commands} contains all commands supported by this
	 * object.
	 */
	public static interface Commands extends CauseGroupVoiceElem.Commands {
	}

/*
 * *****************************************************************************
 * ****************** Feature Accessors, Modifiers & Touchpoints
 * ********************* **** Topology members
 * *****************************************************************************
 * *
 */

    /**
    * Get the child elements in a list featureArray.childGroupList with feature
    * 'voiceAnalogAudioInput'.
    *
    * @return the sorted <code>VoiceAnalogAudioInputElem</code> array
    * featureArray.childGroupList.
    */
    public VoiceAnalogAudioInputElem[] getVoiceAnalogAudioInput() {
        // The index constant selects which child group's elements are returned from the shared
        // child group list.
        final VoiceAnalogAudioInputElem[] tmpList = (VoiceAnalogAudioInputElem[]) featureArray.childGroupList.toArray(new VoiceAnalogAudioInputElem[0], childGroup_voiceAnalogAudioInput);
        // The array is typed by the runtime array passed to toArray. A child of another class in
        // this group would fail the cast.
        return tmpList;
    }

    /**
    * Get the child elements in a list featureArray.childGroupList with feature
    * 'voiceMessage'.
    *
    * @return the sorted <code>VoiceMessageBaseElem</code> array
    * featureArray.childGroupList.
    */
    public VoiceMessageBaseElem[] getVoiceMessage() {
        // Index 8 selects the voiceMessage group. Elements are returned typed as
        // VoiceMessageBaseElem.
        final VoiceMessageBaseElem[] tmpList = (VoiceMessageBaseElem[]) featureArray.childGroupList.toArray(new VoiceMessageBaseElem[0], childGroup_voiceMessage);
        // A new array is returned on each call.
        return tmpList;
    }

    /**
    * Add a <code>VoiceAnalogAudioInputElem</code> child, insert to sorted child groups
    * of feature 'voiceAnalogAudioInput'.
    * 
    * @param child
    *      <code>VoiceAnalogAudioInputElem</code> feature to be written.
    *      At the moment of writing the feature value, it must not be 'null'.
    * @return the index of the inserted <code>VoiceAnalogAudioInputElem</code> child
    * @throws ClassCastException
    *      thrown if the class of the child element has an incompatible type.
    * @throws IllegalArgumentException
    *      thrown if the element is 'null'.
    * @throws NotInConfigurationModeException
    *      thrown in case a modification takes place even though
    *      not in configuration mode.
    */
	public int addToVoiceAnalogAudioInput(final VoiceAnalogAudioInputElem child)
			    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// 'our childgroup descriptions index' matches 'elementTypeDescription
		// childgroup descriptions index':
		return addChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_voiceAnalogAudioInput));
	}

    /**
    * Remove a <code>VoiceAnalogAudioInputElem</code> child, remove from sorted 
    * childs of feature 'voiceAnalogAudioInput'.
    *
    * @param child
    *      the <code>VoiceAnalogAudioInputElem</code> child to remove
    * @throws ClassCastException
    *      thrown if the class of the child element has an incompatible type.
    * @throws IllegalArgumentException
    *      thrown if the element is 'null'.
    * @throws NotInConfigurationModeException
    *      thrown in case a modification takes place even though
    *      not in configuration mode.
    */
	public int removeFromVoiceAnalogAudioInput(
			final VoiceAnalogAudioInputElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		// 'our childgroup descriptions index' matches 'elementTypeDescription
		// childgroup descriptions index':
		return removeChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_voiceAnalogAudioInput));
	}

    /**
    * Add a <code>VoiceMessageBaseElem</code> child, insert to sorted child groups
    * of feature 'voiceMessage'.
    * 
    * @param child
    *      <code>VoiceMessageBaseElem</code> feature to be written.
    *      At the moment of writing the feature value, it must not be 'null'.
    * @return the index of the inserted <code>VoiceMessageBaseElem</code> child
    * @throws ClassCastException
    *      thrown if the class of the child element has an incompatible type.
    * @throws IllegalArgumentException
    *      thrown if the element is 'null'.
    * @throws NotInConfigurationModeException
    *      thrown in case a modification takes place even though
    *      not in configuration mode.
    */
	public int addToVoiceMessage(final VoiceMessageBaseElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// 'our childgroup descriptions index' matches 'elementTypeDescription
		// childgroup descriptions index':
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceMessage));
	}

    /**
    * Remove a <code>VoiceMessageBaseElem</code> child, remove from sorted 
    * childs of feature 'voiceMessage'.
    *
    * @param child
    *      the <code>VoiceMessageBaseElem</code> child to remove
    * @throws ClassCastException
    *      thrown if the class of the child element has an incompatible type.
    * @throws IllegalArgumentException
    *      thrown if the element is 'null'.
    * @throws NotInConfigurationModeException
    *      thrown in case a modification takes place even though
    *      not in configuration mode.
    */
	public int removeFromVoiceMessage(final VoiceMessageBaseElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// 'our childgroup descriptions index' matches 'elementTypeDescription
		// childgroup descriptions index':
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceMessage));
	}

    /**
     * Resolves the class for the child group descriptions. A missing class is rethrown as
     * NoClassDefFoundError, so callers need no checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Only the message of the ClassNotFoundException is kept, and the original exception
            // is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * This holds the resolved DsElement class once the first child group description is built. It
     * is filled without synchronization, which is harmless because Class.forName returns the same
     * class each time.
     */
    static Class dsElementClass;
}
