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
 * BcuElement ChannelPhysSensorP2AutomaticSLineWireless
 */
public class ChannelPhysSensorP2AutomaticSLineWirelessElem extends ChannelPhysSensorP2AutomaticSLineElem {

	/**
	 * These counts size the per-instance feature arrays in initArrays; indices 10 and 12 written
	 * in initDerivedPropertiesArrays must stay below the int count.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 12;

	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 1;

	/*
	 * this has only the superelements names from the current bcu to the top element
	 */
	private static final String[] superElements = new String[] { "ChannelPhysSensorP2AutomaticSLineWirelessElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysSensorElem", "ChannelPhysSensorP2AutomaticElem",
			"ChannelPhysSensorP2AutomaticSLineElem", "ChannelPhysSensorP2Elem", "ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DualParameterSetInterface",
			"EposElement", "FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
			"ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

	/**
	 * Shared by every instance and built on first need, either by a constructor or by
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * internal constructor
	 */
	protected ChannelPhysSensorP2AutomaticSLineWirelessElem(final DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, so the parent's type description exists before this
		// class builds its own from it.
		super(dsElementInitializerObject);

		/* This instance will be created once. */
		if (elementTypeDescription == null) {
			// Builds the shared description only when it is still missing, so later instances
			// reuse it.
			createElementTypeDescription();
		}
	}

	/**
	 * default constructor
	 * @param propertiesAndReferences Properties and references DsReferenceInterface objects to be used to create a new instance of ChannelPhysSensorP2AutomaticSLineWirelessElem
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticSLineWirelessElem(final Map propertiesAndReferences) throws QuickletException {
		// Arrays must be allocated before setFields, because setFields writes into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * default constructor
	 * @param buffer a buffer containing the telegrams with the elementdata
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticSLineWirelessElem(final DecodeData buffer) throws QuickletException {
		// initArrays runs before decode, so the fixed derived values are in place before decoding
		// starts and decoding has arrays to fill.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor see ElementTypeDescription
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticSLineWirelessElem() throws QuickletException {
		// Leaves every property at its Java default, apart from the derived values set in
		// initArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create ElementTypeDescription for this type.
	 */
	private static void createElementTypeDescription() {

		// Both local properties replace properties the parent already defines, so the merged list
		// keeps the parent's length.
		final int[] overwrittenPropertyIndexList = new int[] { 0, 1 };

		/* List of property descriptions. */

		final PropertyDescription[] propertyList = new PropertyDescription[2];

		/* List of reference descriptions. */

		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		/* List of child group descriptions. */

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A failure while building either description is logged and rethrown as a RuntimeException
		// with the formatted message, so no partial type description is stored.
		try {
			// hwAddress takes the first local slot and hwType the second, matching the order of
			// the overwrite indices 0 and 1.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", /* name */
					ElementPropertyType.INT, /* type */
					FeatureCategory.CONFIG, /* category */
					false,
					true,
					1,
					1,
					false,
					10,
					35,
					int.class, /* property class */
					AbstractDsElement.elementServices.getFeatureCodecInt(), /* codec */
					null /* defaults values */
			);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", /* name */
					ElementPropertyType.INT, /* type */
					FeatureCategory.CONFIG, /* category */
					false,
					true,
					1,
					1,
					false,
					12,
					36,
					int.class, /* property class */
					AbstractDsElement.elementServices.getFeatureCodecInt(), /* codec */
					null /* defaults values */
			);
		} catch (final RuntimeException e) {
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"ChannelPhysSensorP2AutomaticSLineWirelessElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticSLineWirelessElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		/* List of TLCommandInfos. */
		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		/* Now build list of property descriptions where also fathers property
		 * descriptions are included. */
		final PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticSLineElem.elementTypeDescription().getPropertyList();
		// The expected size is the parent count plus two local properties minus two overwrites, so
		// a parent list of N gives N.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// The array is sized with the same formula so that toArray fills it rather than allocating
		// a new one.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		/* Now build list of reference descriptions where also fathers reference
		 * descriptions are included. */
		final ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticSLineElem.elementTypeDescription().getReferenceList();
		// The parent's references come first and local ones are appended. The local list is empty,
		// so the result matches the parent's list.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		/* Now build list of child group descriptions where also fathers child group
		 * descriptions are included. */
		final ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticSLineElem.elementTypeDescription().getChildGroupList();
		// The parent's child groups come first, so their positions match the parent's. No local
		// groups are appended.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		/* Now build description for this type. */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS,
				"ChannelPhysSensorP2AutomaticSLineWirelessElem", false,
				44);

	}

	/**
	 * Allocate memory for internal data like properties and child groups.
	 */
	private void initArrays() {

		/*
		 * initialize property arrays of type primitiv.
		 */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		/*
		 * initialize child arrays
		 */
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		/*
		 * initialize reference arrays
		 */
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Must run last, after the int array exists, because it writes fixed slots into it.
		initDerivedPropertiesArrays();
	}

	/**
	 * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#initDerivedPropertiesArrays
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's values are set first, so slots 10 and 12 assigned here override any value
		// the parent gave them.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 31;

		featureArray.intProperties[12] = 411;

	}

	/**
	 * Return ElementTypeDescription of this class.
	 * @return the ElementTypeDescription of this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description, which the constructor has already built.
		return elementTypeDescription;
	}

	/**
	 * Return ElementTypeDescription of this class.
	 * Can be called by subclasses to find out ElementTypeDescription of their super class.
	 * @return the ElementTypeDescription of this class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lets a subclass obtain this description without creating an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * @return a copy of the array of the super element names of this class, starting with the name of this class itself.
	 */
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared static array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds no commands of its own beyond the parent's.
	 */
	public static interface Commands extends ChannelPhysSensorP2AutomaticSLineElem.Commands {
	}

}
