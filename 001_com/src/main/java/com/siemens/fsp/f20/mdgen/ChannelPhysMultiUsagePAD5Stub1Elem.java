/*
 * Defines a physical channel element type on top of ChannelPhysMultiUsagePAD5Elem that supplies
 * its own hwAddress property description and fixes int property slot 10 to 46. A shared static
 * ElementTypeDescription is built lazily, by the protected constructor or the static accessor, by
 * merging the parent's property, reference and child-group lists with this type's own. Each public
 * constructor chains to the protected one, then allocates per-instance storage in initArrays, then
 * applies a property map or a decode buffer. Super element names live in a static array that is
 * handed out only as a copy.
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

public class ChannelPhysMultiUsagePAD5Stub1Elem extends ChannelPhysMultiUsagePAD5Elem {

	// Property counts
	private static final int INT_PROPERTIES_COUNT = 14;
	/**
	 * These sizes fix the array lengths in initArrays; intProperties needs at least 11 slots
	 * because initDerivedPropertiesArrays writes index 10.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 16;

	private static final int CHILD_GROUPS_COUNT = 12;
	private static final int REFERENCES_COUNT = 1;

	// Super elements of this element in right sequence
	private static final String[] superElements = {
		"ChannelPhysMultiUsagePAD5Stub1Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysElem",
		"ChannelPhysMultiUsagePAD5Elem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"LogZoneInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface"
	};

	// ElementTypeDescription for ChannelPhysMultiUsagePAD5Stub1Elem
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * default Constructor
	 * @param dsElementInitializerObject DsElementInitializerObject
	 */
	protected ChannelPhysMultiUsagePAD5Stub1Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Only the first construction builds the description and later instances share it; if an
		// earlier build threw, the field is still null and this call tries again.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * Constructor
	 * @param propertiesAndReferences Map
	 * @throws QuickletException .
	 */
	public ChannelPhysMultiUsagePAD5Stub1Elem(Map propertiesAndReferences) throws QuickletException {
		// dsElementInitializerObject must be static, since an explicit this() call cannot read
		// instance state; storage is allocated before setFields applies the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Constructor
	 * @param buffer decodeData
	 * @throws QuickletException .
	 */
	public ChannelPhysMultiUsagePAD5Stub1Elem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: storage first, then decoding.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/**
	 * Constructor
	 * @throws QuickletException .
	 */
	public ChannelPhysMultiUsagePAD5Stub1Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	/**
	 * create the elementTypeDescription
	 */

	private static void createElementTypeDescription() {

		// DI Property setting
		int[] overwrittenPropertyIndexList = { 0 };

		// DI Property creation
		PropertyDescription[] propertyList = new PropertyDescription[1];

		// DI References creation
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// DI CGs creation
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// DI Property initialization
		try {
 			propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 37, int.class, elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException e) {
			// A failure is logged at ERROR under this class name and rethrown as a new
			// RuntimeException carrying only the formatted message; elementTypeDescription is left
			// null, so the triggering constructor or accessor fails.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"ChannelPhysMultiUsagePAD5Stub1Elem"}, e);
			log.logp(Level.ERROR,"ChannelPhysMultiUsagePAD5Stub1Elem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// DI CommandInfos creation
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText};

		// DI ElementTypeDescription instantiation
		// merge PropertyList
		PropertyDescription[] fatherProperties = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getPropertyList();
		// The expected size is parent count plus own count minus overwritten count; a parent list
		// of 20 gives 20 + 1 - 1 = 20, so the merged list is as long as the parent's.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The cast is required because newPropertys is a raw List, and toArray on it returns
		// Object[].
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// merge ReferenceList
		ReferenceDescription[] fatherReferences = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getReferenceList();
		// No references are added, so the result is the parent's references in order, followed by
		// an empty copy.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


		// merge ChildGroupList
		ChildGroupDescription[] fatherChildGroups = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getChildGroupList();
		// Child groups merge the same way, giving the parent's groups unchanged.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The field is assigned only here, after every earlier step has succeeded, with
		// rqSetCustomerText as the only command.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysMultiUsagePAD5Stub1Elem",false,58);

	}
	/**
	 * Properties/Reference/CG initialization
	 */
	private void initArrays() {
		// Fresh arrays replace whatever featureArray held, so each primitive slot starts at zero
		// or false.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {
		// The parent's derived values come first, so the 46 written to slot 10 afterwards
		// overrides anything the parent put there.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 46;
	}


	/**
	 * Get the element type description
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Gets the elementTypeDescription of this element
	 * @return ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Gives the description without an instance, using the same lazy build as the protected
		// constructor.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Get a copy of the super element names
	 * @return superElements
	 */
	public String[] getSuperElements() {
		// Callers get a copy and cannot alter the shared array; the own class name comes first and
		// the rest follow alphabetically.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Declares no commands beyond the parent's Commands.
	 */
	public interface Commands extends ChannelPhysMultiUsagePAD5Elem.Commands {

	}
}
