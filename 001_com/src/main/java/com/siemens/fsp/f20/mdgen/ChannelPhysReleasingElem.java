/*
 * Defines an abstract channel element type that extends ChannelPhysWithProxyElem with a long
 * "activationDuration" property and redefines the inherited int properties hwAddress, hwCategory
 * and hwType. A single static type description is built on first need by merging the parent's
 * property, reference and child-group lists with this class's own. Each public constructor chains
 * to the protected one, sizes the typed feature arrays, fills defaults, and then either applies a
 * map of values, decodes a buffer, or keeps the defaults. The activationDuration setter persists
 * the value and notifies element watches while holding the instance lock.
 */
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
 * Generated element
 * 
 * Do not modify this file!
 */
public abstract class ChannelPhysReleasingElem extends ChannelPhysWithProxyElem {

	/* class constants */
	/** Number of integer properties defined in this element */
	private static final int INT_PROPERTIES_COUNT = 13;

	/** Number of long properties defined in this element */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** long-offset to property "activationDuration" */
	protected static final int LONG_activationDuration = 4;

	/** Number of boolean properties defined in this element */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	/** Number of byte properties defined in this element */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** Number of Object properties defined in this element */
	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/** Number of child groups defined in this element */
	private static final int CHILD_GROUPS_COUNT = 2;

	/** Number of references defined in this element */
	private static final int REFERENCES_COUNT = 1;

	/** names of super elements */
	private static final String[] superElements = { "ChannelPhysReleasingElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
			"PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

	/** Element type description for this element */
	private static ElementTypeDescription elementTypeDescription = null;

	/* protected instance constructors */
	protected ChannelPhysReleasingElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		//make sure the element type description is set up
		if (elementTypeDescription == null) {
			// Builds the shared static description on the first construction, unless
			// elementTypeDescription() has already built it.
			createElementTypeDescription();
		}
	}

	@SuppressWarnings("unchecked")
	/* public instance constructors */
	public ChannelPhysReleasingElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must precede setFields, because it allocates new arrays; run afterwards, it
		// would replace the values just set with defaults.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelPhysReleasingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding after initArrays lets the decoded values land in the freshly allocated,
		// default-filled arrays.
		decode(buffer);
	}

	public ChannelPhysReleasingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/* class methods */
	private static void createElementTypeDescription() {
		// Marks three of the four descriptions below as replacing inherited ones, so the merged
		// list grows by only one entry.
		int[] overwrittenPropertyIndexList = { 1, 2, 3 };

		PropertyDescription[] propertyList = new PropertyDescription[4];
		// REFERENCES_COUNT - 1 and CHILD_GROUPS_COUNT - 2 both give 0: the counts include
		// inherited entries, and this element adds no references or child groups of its own.
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT - 1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];

		try {
			// The 4 matches LONG_activationDuration and the 31 matches the index the setter
			// computes as 4 + 27; for the int properties, 10, 11 and 12 are the intProperties
			// slots that initDerivedPropertiesArrays fills.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("activationDuration",
					ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 31, long.class,
					AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 33, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// The exception leaves this method before elementTypeDescription is assigned, so the
			// field stays null and a later constructor or elementTypeDescription() call tries the
			// build again.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelPhysReleasingElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysReleasingElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// update fatherProperties
		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();

		// Size of the merged list: a parent list of 30 descriptions gives 30 + 4 - 3 = 31 entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);

		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		// add/copy new references
		ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
		// Parent references come first, then this element's; with an empty own list, the result is
		// a copy of the parent's references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// add/copy new childgroups
		ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription()
				.getChildGroupList();
		// Child groups are merged the same way, with the parent's first; none are added here.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned last, so the field becomes non-null only after every earlier step has
		// succeeded.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
				"ChannelPhysReleasingElem", false, 40);
	}

	private void initArrays() {
		// Sizes cover inherited slots as well, e.g. 13 ints reach index 12, the highest slot
		// written in initDerivedPropertiesArrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Must come after allocation because it writes into these arrays; since it is virtual, a
		// subclass override runs here.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize all array properties, that are defined in this element with its initial default 
	 * value.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are written first, so the values below win for any slot both set,
		// including the redefined hw properties at int slots 10 to 12.
		super.initDerivedPropertiesArrays();
		featureArray.longProperties[LONG_activationDuration] = (long) 20000;
		featureArray.intProperties[10] = 1;
		featureArray.intProperties[11] = 17;
		featureArray.intProperties[12] = 10;
	}

	/**
	 * Get the element type description for this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field directly; it is non-null once any constructor of this class has
		// completed.
		return elementTypeDescription;
	}

	/**
	 * Get the element type description for this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description lazily for callers that need it before any instance exists, such
		// as subclasses merging their own lists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get the names of super elements of this element, if any
	 */
	public String[] getSuperElements() {
		// Hands out a copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Get the value of property "activationDuration"
	 * 
	 * @return value
	 */
	public long getActivationDuration() {
		return featureArray.longProperties[LONG_activationDuration];
	}

	/**
	 * Change the value of property "activationDuration"
	 * 
	 * @param value new value
	 */
	public final boolean setActivationDuration(long value) {
		// Holding the lock keeps the compare, write, persist and notify steps together with
		// respect to other code that synchronizes on this element.
		synchronized (this) {
			// An unchanged value returns true without persisting or notifying.
			if (value != featureArray.longProperties[LONG_activationDuration]) {
				featureArray.longProperties[LONG_activationDuration] = value;
				// 4 + 27 = 31 is this property's position in the merged description list. If
				// storing fails, false is returned with no notification, while the new value stays
				// in the array.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[LONG_activationDuration+27],
						LONG_activationDuration+27))
					return false;
				// Watches are notified only after the value has been stored successfully.
				notifyElementWatches();
				return true;
			} else
				return true;
		}
	}

	/**
	 * Element-specific commands
	 */
	public interface Commands extends ChannelPhysWithProxyElem.Commands {

	}

}
