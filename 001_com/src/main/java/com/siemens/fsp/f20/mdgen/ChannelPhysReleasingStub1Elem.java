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
public class ChannelPhysReleasingStub1Elem extends ChannelPhysReleasingElem {

	/* class constants */
	/** Number of integer properties defined in this element */
	private static final int INT_PROPERTIES_COUNT = 13;

	/** Number of long properties defined in this element */
	private static final int LONG_PROPERTIES_COUNT = 5;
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
	private static final String[] superElements = { "ChannelPhysReleasingStub1Elem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysReleasingElem",
			"ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
			"EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
			"ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

	/** Element type description for this element */
	private static ElementTypeDescription elementTypeDescription = null;

	/* protected instance constructors */
	protected ChannelPhysReleasingStub1Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor builds ChannelPhysReleasingElem's description first, which this
		// class derives from.
		super(dsElementInitializerObject);

		//make sure the element type description is set up
		if (elementTypeDescription == null) {
			// Lazy, unsynchronized creation cached in this class's own static field, separate from
			// the parent's.
			createElementTypeDescription();
		}
	}

	@SuppressWarnings("unchecked")
	/* public instance constructors */
	public ChannelPhysReleasingStub1Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Map values are applied after the defaults, so they override them.
		setFields(propertiesAndReferences);
	}

	public ChannelPhysReleasingStub1Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding needs the arrays that initArrays allocates, so it must come after it.
		decode(buffer);
	}

	public ChannelPhysReleasingStub1Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/* class methods */
	private static void createElementTypeDescription() {
		// Only parent slot 0 is overwritten, so the property count matches the parent's.
		int[] overwrittenPropertyIndexList = { 0 };

		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// This hwAddress description replaces the parent's entry at index 0 with identical
			// arguments.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// Failure is logged and rethrown; the static field stays null so creation is retried
			// on next access.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelPhysReleasingStub1Elem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysReleasingStub1Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// update fatherProperties
		PropertyDescription[] fatherProperties = ChannelPhysReleasingElem.elementTypeDescription().getPropertyList();

		// Size is parent length plus 1 minus 1, so the list is the same length as the parent's.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);

		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		// add/copy new references
		ReferenceDescription[] fatherReferences = ChannelPhysReleasingElem.elementTypeDescription()
				.getReferenceList();
		// No references or child groups are added, so both lists are plain copies of the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// add/copy new childgroups
		ChildGroupDescription[] fatherChildGroups = ChannelPhysReleasingElem.elementTypeDescription()
				.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Also uses type number 41, the same number as ChannelPhysReleasingLoopElem.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
				"ChannelPhysReleasingStub1Elem", false, 41);
	}

	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Defaults are applied once every array exists.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize all array properties, that are defined in this element with its initial default 
	 * value.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Parent defaults run first; this then sets slot 10 to 1, the value the parent already
		// gives.
		featureArray.intProperties[10] = 1;
	}

	/**
	 * Get the element type description for this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Get the element type description for this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get the names of super elements of this element, if any
	 */
	public String[] getSuperElements() {
		// Returns a copy so the static list cannot be modified by callers.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Element-specific commands
	 */
	public interface Commands extends ChannelPhysReleasingElem.Commands {

	}

}
