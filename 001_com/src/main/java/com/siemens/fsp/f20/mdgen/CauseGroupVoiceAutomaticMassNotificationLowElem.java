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
 * Element type for the mass notification low cause group. It matches the high variant except for
 * its element category and name, and adds no features of its own.
 */
public class CauseGroupVoiceAutomaticMassNotificationLowElem extends
		CauseGroupVoiceAutomaticElem {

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
	 * These counts size the per-instance feature arrays. They must match the slots used by the
	 * codec and the inherited accessors.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * Eleven child group slots, which covers the inherited indexes 7 and 8 used by the father's
	 * child group accessors.
	 */
	private static final int CHILD_GROUPS_COUNT = 11;

	private static final int REFERENCES_COUNT = 1;

	/* the array containing the super elements */
	private static final String[] superElements = {
			/* 0 */"CauseGroupVoiceAutomaticMassNotificationLowElem",
			/* 1 */"ApplicationObjectInterface",
			/* 2 */"BACnetIntrinsicReportingInterface",
			/* 3 */"BACnetLifeSafetyInterface",
			/* 4 */"BACnetLifeSafetyZoneInterface",
			/* 5 */"BACnetStructuredViewInterface",
			/* 6 */"CauseGroupElem",
			/* 7 */"CauseGroupVoiceAutomaticElem",
			/* 8 */"CauseGroupVoiceCommonElem",
			/* 9 */"CauseGroupVoiceElem",
			/* 10 */"ConfigurationAppendixableInterface",
			/* 11 */"EposElement",
			/* 12 */"FC20Element",
			/* 13 */"QbusInterface",
			/* 14 */"ReferenceableInterface",
			/* 15 */"VoicePriorityReferenceInterface" };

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
	 * Constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationLowElem</code> in
	 * importer/builder mode.
	 */
	protected CauseGroupVoiceAutomaticMassNotificationLowElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father constructor runs first, so CauseGroupVoiceAutomaticElem's description exists
		// before this class derives its own.
		super(dsElementInitializerObject);

		// The lazy creation is unsynchronized, so concurrent first construction may build the
		// description more than once.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationLowElem</code> on-the-fly.
	 * 
	 * @param propertiesAndReferences
	 *            a <code>Map</code> containing the element properties and
	 *            references.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationLowElem(
			Map propertiesAndReferences) throws QuickletException {
		// Delegating to the initializer constructor guarantees the type description exists before
		// the fields are set from the map.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// set field values
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationLowElem</code> in decoding
	 * mode.
	 * 
	 * @param buffer
	 *            a <code>DecodeData</code> encapsulating the object state as
	 *            byte array.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationLowElem(DecodeData buffer)
			throws QuickletException {
		// The arrays have to exist before decode fills them from the buffer.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// decode
		decode(buffer);
	}

	/**
	 * No-args constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationLowElem</code>.
	 * 
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationLowElem()
			throws QuickletException {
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
	 * The father's properties, references and childgroups come first, followed
	 * by the ones of this class.
	 * <p>
	 * Note: Any initialization can only be done static.
	 * 
	 * @see #elementTypeDescription()
	 */
	private static void createElementTypeDescription() {
		// create property and reference arrays to be appended to father's
		// properties
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// create childgroup descriptions array
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

	       // The command set is declared per type. The value here matches the high variant and the
	       // common base.
	       CommandInfo[] commandInfos = new CommandInfo[] {
               CommandPoolImpl.rqOff,
               CommandPoolImpl.rqOn,
               CommandPoolImpl.rqSetCustomerText
               };
        
		// save the result in a static variable
		{
			// append father properties to our properties
			final PropertyDescription[] fatherProperties = CauseGroupVoiceAutomaticElem
					.elementTypeDescription().getPropertyList();
			// The own lists are empty, so the combined lists equal the father's lists in the same
			// order and the indexes are preserved.
			final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
					+ propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0,
					fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList,
					fatherProperties.length, propertyList.length);

			// append father references to our references
			final ReferenceDescription[] fatherReferences = CauseGroupVoiceAutomaticElem
					.elementTypeDescription().getReferenceList();
			final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
					+ referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0,
					fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList,
					fatherReferences.length, referenceList.length);

			// append father childgroups to our childgroups
			final ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceAutomaticElem
					.elementTypeDescription().getChildGroupList();
			final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
					+ childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
					fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList,
					fatherChildGroups.length, childGroupList.length);

			// The category MASSNOTIFICATIONLOW is what distinguishes this description from the
			// high variant. Both use dsClassVersion 47.
			elementTypeDescription = elementServices
					.createElementTypeDescription(
							newPropertyList,
							newReferenceList,
							newChildGroupList,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONLOW,
							"CauseGroupVoiceAutomaticMassNotificationLowElem",
							false,// isDebugInfoDisabled
							47);// dsClassVersion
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
		// The sizes come from the COUNT constants, which must stay in step with the codec layout.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// The derived arrays are initialized after the base feature arrays.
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
		// Returns the shared static description, which may be null before the first construction
		// or static lookup.
		return elementTypeDescription;
	}

	/**
	 * Returnes the <code>ElementTypeDescription</code> for objects of this
	 * class.
	 * 
	 * @see #createElementTypeDescription()
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The first call builds the description, and later calls reuse the cached instance.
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
		// A defensive copy is returned so the static array stays unchanged.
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
	public static interface Commands extends CauseGroupVoiceAutomaticElem.Commands {
	}
}
