package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Phys. Sounder VDS
 * <p>
 * Inherits from {@link ChannelPhysSounderElem} and implements
 * {@link ResistanceCalibrationInterface}.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class ChannelPhysSounderVdsElem extends ChannelPhysSounderElem
		implements ResistanceCalibrationInterface {

	//
	// Description and properties of this element.
	//

	/** Number of properties of type int */
	private static final int INT_PROPERTIES_COUNT = 14;
	/** calibrationResistance */
	protected static final int INT_calibrationResistance = 13;
	/** Number of properties of type long */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** Number of properties of type boolean */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	/** operated */
	protected static final int BOOLEAN_operated = 4;
	/** Number of properties of type byte */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/** Number of properties of type Object (e.g. Object, List, Map) */
	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/** Number of child groups */
	private static final int CHILD_GROUPS_COUNT = 2;

	/** Number of references */
	private static final int REFERENCES_COUNT = 1;

	/** This element and its super elements by name. */
	private static final String[] superElements = { "ChannelPhysSounderVdsElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ChannelPhysElem",
			"ChannelPhysSounderElem", "ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "EposElement", "FC20Element",
			"PhysicalElemInterface", "QbusInterface",
			"ReferencablePhysicalChannelInterface", "ReferenceableInterface",
			"ResistanceCalibrationInterface" };

	/** A ElementTypeDescription instance which describes this element type. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for initializing a new instance.
	 *
	 * @param dsElementInitializerObject
	 *            the initialization object.
	 */
	protected ChannelPhysSounderVdsElem(
            DsElementInitializerObject dsElementInitializerObject) {
		// The shared description is built once, on first construction, before any feature array is
		// sized.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor which initializes the element with the given properties and
	 * references.
	 *
	 * @param propertiesAndReferences
	 *            a map with the properties and the references.
	 * @throws QuickletException
	 *             is thrown if the fields cannot be set.
	 */
	public ChannelPhysSounderVdsElem(Map propertiesAndReferences)
			throws QuickletException {
		// Arrays must exist and hold defaults before setFields stores map values into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor which decodes a stored element.
	 *
	 * @param buffer
	 *            The decode data object.
	 * @throws QuickletException
	 *             is thrown if decoding fails.
	 */
	public ChannelPhysSounderVdsElem(DecodeData buffer) throws QuickletException {
		// Defaults are set first so decode overwrites them rather than writing into missing
		// arrays.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor.
	 *
	 * @throws QuickletException
	 *             is thrown on the unexpected errors.
	 */
	public ChannelPhysSounderVdsElem() throws QuickletException {
		// Leaves the element holding only the defaults from initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Initializes the ElementTypeDescription
	 */
	private static void createElementTypeDescription() {

		/* list of features, which will be overwritten */
		int[] overwrittenPropertyIndexList = { 1, 2, 3 };

		/* list of new features, which will be added */
		PropertyDescription[] propertyList = new PropertyDescription[5];
		/* list of new reference descriptions, which will be added */
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		/* list of new child descriptions, which will be added */
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException here is logged and rethrown. The description stays null, and a later
		// call builds it again.
		try {
			// create features and add them into the list
			propertyList[0] = elementServices.createPropertyDescription(
					"calibrationResistance", ElementPropertyType.INT,
					FeatureCategory.PROCESS, true, true, 1, 1, false,
					INT_calibrationResistance,
					31,
					int.class, elementServices.getFeatureCodecInt(), null);

			// hwAddress, hwCategory and hwType replace the parent's entries 1, 2 and 3, keeping
			// int slots 10 to 12.
			propertyList[1] = elementServices.createPropertyDescription(
					"hwAddress", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					10,
					32,
					int.class, elementServices.getFeatureCodecInt(), null);

			propertyList[2] = elementServices.createPropertyDescription(
					"hwCategory", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					11,
					33,
					int.class, elementServices.getFeatureCodecInt(), null);

			propertyList[3] = elementServices.createPropertyDescription(
					"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
					false, true, 1, 1, false,
					12,
					34,
					int.class, elementServices.getFeatureCodecInt(), null);

			// operated is stored in boolean slot 4, which is why BOOLEAN_PROPERTIES_COUNT is 5.
			propertyList[4] = elementServices.createPropertyDescription(
					"operated", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					BOOLEAN_operated,
					35,
					boolean.class, elementServices.getFeatureCodecBoolean(),
					null);

		} catch (RuntimeException e) {
			final String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelPhysSounderVdsElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysSounderVdsElem", "static()",
					msg.toString()/* NON-NLS */);
			throw new RuntimeException(msg);
		}

		/* command list implemented by own element */
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

		// fetch father element's property list for building the
		// concatenated new property list
		PropertyDescription[] fatherProperties = ChannelPhysSounderElem
				.elementTypeDescription().getPropertyList();

		// concatenate the features
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// The length must equal the copyFeatureList size, father + 5 - 3. For example, a father
		// list of 30 entries gives 32.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);

		// fetch references and childgroups from father element
		final ReferenceDescription[] fatherReferences = ChannelPhysSounderElem
				.elementTypeDescription().getReferenceList();
		// Only the father's references appear here, since referenceList is empty.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		// Father child groups come first and keep their indices; this element adds none.
		final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem
				.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// creating the elementTypeDescription
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
						"ChannelPhysSounderVdsElem", false, 41);

	}

	/**
	 * This internal method initializes the arrays for the specific properties.
	 */
	private void initArrays() {

		// The counts must exceed the highest slot used. For example, int slot 13
		// (calibrationResistance) needs 14, and boolean slot 4 (operated) needs 5.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// lists - empty lists
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This runs after every array is allocated, because the defaults index into them.
		initDerivedPropertiesArrays();
	}

	/**
	 * initialize Arrays of derived Properties
	 */
	@Override
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are set first, then this element's own slots are overwritten.
		super.initDerivedPropertiesArrays();

		// own property values; indices 10 to 12 are hwAddress, hwCategory, hwType
		this.featureArray.intProperties[INT_calibrationResistance] = 0;
		// A new element starts with operated set to true and calibration resistance 0.
		this.featureArray.booleanProperties[BOOLEAN_operated] = true;
		this.featureArray.intProperties[10] = 4;
		this.featureArray.intProperties[11] = 9;
		this.featureArray.intProperties[12] = 4;

	}

	/**
	 * Get the description which specify the element type of <i>this</i>
	 * instance.
	 *
	 * @return the element type description.
	 * @see #elementTypeDescription
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the static description shared by every instance of this class.
		return elementTypeDescription;
	}

	/**
	 * Get the description which specify the element type of this elements class.
	 *
	 * @return the element type description.
	 * @see #elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation allows the description to be read before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * provides a copy of the list of this element and its super elements
	 * @return list of this element and its super elements
	 */
	@Override
	public String[] getSuperElements() {

		// A copy protects the shared static array from changes by callers.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} // END superElements

	//
	// Interface
	//

	/**
	 * Get the value of the CalibrationResistance property
	 * @return Calibration Resistance
	 */
	// Property 13 getCalibrationResistance()
	@Override
	public int getCalibrationResistance() {
		return this.featureArray.intProperties[INT_calibrationResistance];
	}

	/**
	 * Get the value of the operated property
	 * @return operated
	 */
	// Property 4 getOperated()
	public boolean getOperated() {
		return this.featureArray.booleanProperties[BOOLEAN_operated];
	}

	/**
	 * Set the value of the CalibrationResistance property
	 * @param value
	 *           the new int
	 */
	// Property calibrationResistance (13) setCalibrationResistance(...)
	@Override
	public final boolean setCalibrationResistance(final int value) {
		// The lock keeps the compare, write and persist steps together against the other
		// synchronized setters.
		synchronized (this) {
			// An unchanged value returns true without persisting or notifying watchers.
			if (value != this.featureArray.intProperties[INT_calibrationResistance]) {
				this.featureArray.intProperties[INT_calibrationResistance] = value;
				// Feature index 31 is calibrationResistance. On a failed store, false is returned
				// with the new value already in memory and no notification sent.
				if (!this.storePersistentValue(this.getElementTypeDescription()
						.getPropertyList()[31],
						31)) {
					return false;
				}
				this.notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the value of the operated property
	 * @param value
	 *           the new boolean
	 */
	// Property operated (4) setOperated(...)
	public final boolean setOperated(final boolean value) {
		// The lock keeps the compare, write and persist steps together.
		synchronized (this) {
			// Writing the current value returns true without persisting or notifying watchers.
			if (!(value == this.featureArray.booleanProperties[BOOLEAN_operated])) {
				this.featureArray.booleanProperties[BOOLEAN_operated] = value;
				if (!this.storePersistentValue(this.getElementTypeDescription()
						.getPropertyList()[32],
						32)) {
					return false;
				}
				// Watchers are notified only after a successful store.
				this.notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Commands of this element.
	 */
	public interface Commands extends ChannelPhysSounderElem.Commands,
			ResistanceCalibrationInterface.Commands {
	}

}
