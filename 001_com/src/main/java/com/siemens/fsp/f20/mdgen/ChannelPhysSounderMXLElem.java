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
 * Sounder channel of MX-L devices.
 */
public class ChannelPhysSounderMXLElem extends ChannelPhysSounderElem {

	/**
	 * One object slot fewer than the H-series sounder, because this type adds no enum property.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Own name first, then every type this element counts as.
	 */
	private static final String[] superElements = new String[] {
			"ChannelPhysSounderMXLElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ChannelPhysElem",
			"ChannelPhysSounderElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "EposElement", "FC20Element",
			"PhysicalElemInterface", "QbusInterface",
			"ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
	/**
	 * Built lazily and shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
	 */
	protected ChannelPhysSounderMXLElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, so the parent description exists before this one is
		// derived from it.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructs a ChannelPhysSounderMXLElem and sets the given properties and references.
	 * 
	 * @param propertiesAndReferences the properties and references of the element
	 * @exception QuickletException if the fields cannot be set
	 */
	public ChannelPhysSounderMXLElem(Map propertiesAndReferences) throws QuickletException {
		// Arrays must be allocated before setFields.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * See AbstractDsElement#AbstractDsElement(DecodeData);
	 */
	public ChannelPhysSounderMXLElem(DecodeData buffer) throws QuickletException {
		// Arrays are sized before decode fills them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs a ChannelPhysSounderMXLElem with default values.
	 */
	public ChannelPhysSounderMXLElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Replaces parent properties 0 to 2 with hwAddress, hwCategory and hwType at cffadOffset 31 to
	 * 33. Adding nothing new, it keeps the parent length: P + 3 - 3 = P.
	 */
	private static void createElementTypeDescription() {
		// ===declaring.the.new.arrays.of.propertys,.references,.etc...===========================
		int[] overwrittenPropertyIndexList = { 0, 1, 2 };
		// Entry i takes the place of the parent property at overwrittenPropertyIndexList[i].
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// ===initialisation.of.the.arrays===============================================
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription(
							"hwAddress", // Java
							// identifier
							// of the
							// Property,
							ElementPropertyType.INT, // property category (ENUM,
							// INT, BOOL, LONG, BYTE,
							// FLOAT, STRING, TIME,
							// HEXLIST)
							FeatureCategory.CONFIG, // category of this
							// property (STATE,
							// CONFIG)
							false, // can change runtime
							true, // volatile bit
							1, // minimum number of array elements,
							1, // maximum number of array elements
							false, // is global default
							10, // cffadIndex,
							31, // cffadOffset
							int.class, 
							AbstractDsElement.elementServices.getFeatureCodecInt(),
							/* no default Data needed */null);
			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription(
							"hwCategory", // Java
							// identifier
							// of the
							// Property,
							ElementPropertyType.INT, // property category (ENUM,
							// INT, BOOL, LONG, BYTE,
							// FLOAT, STRING, TIME,
							// HEXLIST)
							FeatureCategory.CONFIG, // category of this
							// property (STATE,
							// CONFIG)
							false, // can change runtime
							true, // volatile bit
							1, // minimum number of array elements,
							1, // maximum number of array elements
							false, // is global default
							11, // cffadIndex,
							32, // cffadOffset
							int.class, 
							AbstractDsElement.elementServices.getFeatureCodecInt(),
							/* no default Data needed */null);
			propertyList[2] = AbstractDsElement.elementServices
					.createPropertyDescription(
							"hwType", // Java
							// identifier
							// of the
							// Property,
							ElementPropertyType.INT, // property category (ENUM,
							// INT, BOOL, LONG, BYTE,
							// FLOAT, STRING, TIME,
							// HEXLIST)
							FeatureCategory.CONFIG, // category of this
							// property (STATE,
							// CONFIG)
							false, // can change runtime
							true, // volatile bit
							1, // minimum number of array elements,
							1, // maximum number of array elements
							false, // is global default
							12, // cffadIndex,
							33, // cffadOffset
							int.class, 
							AbstractDsElement.elementServices.getFeatureCodecInt(),
							/* no default Data needed */null);
		} catch (RuntimeException e) {
			// The failure is logged and raised again, so elementTypeDescription stays null and the
			// next call will try to build it again.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelPhysSounderMXLElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR,
					"ChannelPhysSounderMXLElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// ===creating.the.new.commandList.=========================(.command.info.=========
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };

		// ===combining.the.father.and.the.new.arrays.of.properties,.references,.child.groups.and.commands=====
		PropertyDescription[] fatherProperties = ChannelPhysSounderElem
				.elementTypeDescription().getPropertyList();
		// The last argument is the expected size, the same as the parent length.
		List newPropertys = AbstractDsElement
				.copyFeatureList(
						fatherProperties,
						propertyList,
						overwrittenPropertyIndexList,
						(fatherProperties.length + propertyList.length)
								- overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length)
						- overwrittenPropertyIndexList.length]);

		// References and child groups are inherited unchanged.
		ReferenceDescription[] fatherReferences = ChannelPhysSounderElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// ===create.real.ElementTypeDescription========================================
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(
						newPropertyList, // property description array
						newReferenceList, // reference description array
						newChildGroupList, // child group list
						commandInfos, // command info
						Discipline.FIRE,
						ElementCategory.CHANNEL_PHYS,
						"ChannelPhysSounderMXLElem", // eID string to
														// identify element
						false,
						39);// EPOS id of the element in decimal format
	}

	/**
	 * Allocates this type's arrays and then fills the derived int values, which depend on them.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Runs after the parent's derived values, so these values win for int slots 10 to 12.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 21;
		featureArray.intProperties[11] = 90;
		featureArray.intProperties[12] = 404;
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lazy static access to the shared description.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy of the shared array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	public interface Commands extends ChannelPhysSounderElem.Commands {
	}
}
