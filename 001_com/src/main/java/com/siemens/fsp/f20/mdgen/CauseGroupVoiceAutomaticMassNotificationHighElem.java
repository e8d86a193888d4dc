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
 * Element type for the mass notification high cause group. It adds no properties, references or
 * child groups of its own, so its type description is the father's lists plus its own command set,
 * category and class version.
 */
public class CauseGroupVoiceAutomaticMassNotificationHighElem extends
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
	 * These counts size the per-instance feature arrays in initArrays. They must match the slots
	 * the codec and accessors index into, or decoding and field access run past the array ends.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * Eleven child group slots, two more than the nine in CauseGroupVoiceCommonElem, so the child
	 * group indexes inherited from the father stay valid here.
	 */
	private static final int CHILD_GROUPS_COUNT = 11;

	private static final int REFERENCES_COUNT = 1;

	/* the array containing the super elements */
	private static final String[] superElements = {
			/* 0 */"CauseGroupVoiceAutomaticMassNotificationHighElem",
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
	 * <code>CauseGroupVoiceAutomaticMassNotificationHighElem</code> in
	 * importer/builder mode.
	 */
	protected CauseGroupVoiceAutomaticMassNotificationHighElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father constructor runs first, so the father's static type description exists before
		// this class builds its own from it.
		super(dsElementInitializerObject);

		// The lazy check is not synchronized. Two threads constructing the first instances at once
		// can each build a description, and the last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationHighElem</code> on-the-fly.
	 * 
	 * @param propertiesAndReferences
	 *            a <code>Map</code> containing the element properties and
	 *            references.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationHighElem(
			Map propertiesAndReferences) throws QuickletException {
		// Every public constructor goes through the initializer constructor so the type
		// description exists before initArrays and setFields use it.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// set field values
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationHighElem</code> in decoding
	 * mode.
	 * 
	 * @param buffer
	 *            a <code>DecodeData</code> encapsulating the object state as
	 *            byte array.
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationHighElem(DecodeData buffer)
			throws QuickletException {
		// The feature arrays must be assigned before decode, because decoding writes into them.
		this(dsElementInitializerObject);

		// assign feature arrays
		initArrays();

		// decode
		decode(buffer);
	}

	/**
	 * No-args constructor to construct elements of type
	 * <code>CauseGroupVoiceAutomaticMassNotificationHighElem</code>.
	 * 
	 * @throws QuickletException
	 *             generic exception to be thrown in case of problems.
	 */
	public CauseGroupVoiceAutomaticMassNotificationHighElem()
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

	       // Each element type declares its command set explicitly rather than inheriting it from
	       // the father.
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
			// With an empty own list the result is a plain copy of the father's list. For example,
			// 20 father properties plus 0 own gives 20, and the father indexes keep their
			// positions.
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

			// The dsClassVersion of 47 and the category identify this type to the framework, so
			// they must stay unique to this class.
			elementTypeDescription = elementServices
					.createElementTypeDescription(
							newPropertyList,
							newReferenceList,
							newChildGroupList,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONHIGH,
							"CauseGroupVoiceAutomaticMassNotificationHighElem",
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
		// The sizes must match the COUNT constants above, which are kept aligned with the father's
		// layout.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This runs after the base arrays exist, since the derived arrays are set up alongside
		// them.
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
		// Returns the shared static description, which is null only if no constructor or
		// elementTypeDescription() call has run yet.
		return elementTypeDescription;
	}

	/**
	 * Returnes the <code>ElementTypeDescription</code> for objects of this
	 * class.
	 * 
	 * @see #createElementTypeDescription()
	 */
	public static ElementTypeDescription elementTypeDescription() {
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
		// A copy is returned so callers cannot change the shared static array.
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
