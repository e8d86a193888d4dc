/*
 * Describes one fire-discipline physical-channel element type that extends
 * ChannelPhysInputP2LimitSwitchBaseElem by replacing property descriptions from the parent and
 * fixing three derived int values. The first constructor call builds one static
 * ElementTypeDescription from the parent's description. Every public constructor then allocates
 * the per-instance feature arrays before it fills them from a map or a decode buffer, or leaves
 * them empty. All instances share the static description and the static superElements list, and
 * callers of getSuperElements receive a copy of that list.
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

public class ChannelPhysInputP2LimitSwitchFixedTempElem extends ChannelPhysInputP2LimitSwitchBaseElem {

	//
	// static fields:
	//
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * Together with INT_PROPERTIES_COUNT above, these counts size the arrays in initArrays; the
	 * int count of 15 gives valid indices 0 to 14, which initDerivedPropertiesArrays needs when it
	 * writes slots 12, 13 and 14.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 12;

	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
		
	/**
	 * The type's own name comes first, followed by its ancestor types and interfaces in
	 * alphabetical order, 21 names in all.
	 */
	private static final String[] superElements = 
			new String[]{
			"ChannelPhysInputP2LimitSwitchFixedTempElem", 
			"ApplicationObjectInterface", 
			"BACnetIntrinsicReportingInterface", 
			"BACnetLifeSafetyInterface", 
			"BACnetLifeSafetyZoneInterface", 
			"BACnetStructuredViewInterface", 
			"ChannelPhysElem", 
			"ChannelPhysInputElem", 
			"ChannelPhysInputP2BaseElem", 
			"ChannelPhysInputP2LimitSwitchBaseElem", 
			"ChannelPhysWithProxyElem", 
			"ConfigurationAppendixableInterface", 
			"CustomerTextDerivableInterface", 
			"DACTEventTypeAmbientSupervisionInterface", 
			"EposElement", 
			"FC20Element", 
			"InternalAiActivationInterface", 
			"PhysicalElemInterface", 
			"QbusInterface", 
			"ReferencablePhysicalChannelInterface", 
			"ReferenceableInterface"};
	

	/**
	 * Built once, lazily, by createElementTypeDescription and then shared by every instance; it
	 * stays null until the first constructor call or the first call of the static
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null; 

			
	//
	// constructors:
	//
	
	protected ChannelPhysInputP2LimitSwitchFixedTempElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Every public constructor chains through here, so the description exists before
		// getElementTypeDescription can be called on any instance.
		if (elementTypeDescription == null) createElementTypeDescription(); 
	}
	
	public ChannelPhysInputP2LimitSwitchFixedTempElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must come after the chained constructor and before setFields, so the arrays
		// are allocated and the derived values are written before the map is applied.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);	
	}

	public ChannelPhysInputP2LimitSwitchFixedTempElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
  	  	// Same order as the map constructor, but the field values come from the buffer.
  	  	decode(buffer);
	}

	public ChannelPhysInputP2LimitSwitchFixedTempElem() throws QuickletException {
		// Leaves the element with fresh arrays that hold only the derived values written by
		// initDerivedPropertiesArrays and its parent.
		this(dsElementInitializerObject);
		initArrays();
	}
	
	//
	// create element type description:
	//
	
	private static void createElementTypeDescription() {
		
		// These four indices go to copyFeatureList with the four new descriptions, and the
		// expected size subtracts one for each index.
		int[] overwrittenPropertyIndexList = new int[]{0, 1, 2, 3};
		PropertyDescription[] propertyList = new PropertyDescription[4];
		// Both local lists are empty, so the merged reference and child group arrays below come
		// out as copies of the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		// Initialization of properties and references:
		try {
		// Any RuntimeException from building the four descriptions is caught below, logged and
		// rethrown, so construction fails instead of going on with null entries in propertyList.
		propertyList[0] = elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				12,
				36,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
		propertyList[1] = elementServices.createPropertyDescription(
				"inputLimitSwitch",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1, 1,
				false,
				11,
				37,
				InputLimitSwitchEnum.class,
				elementServices.getFeatureCodecEnum(),
				InputLimitSwitchEnum.LOW_TEMP_LIMIT_F);
		propertyList[2] = elementServices.createPropertyDescription(
				"thresholdTemperatureCelsius",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				13,
				38,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
		propertyList[3] = elementServices.createPropertyDescription(
				"thresholdTemperatureFahrenheit",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				14,
				39,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
		} catch (RuntimeException e) {
			// The caught exception goes to getErrorMessage, and the new RuntimeException carries
			// only the resulting message text.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysInputP2LimitSwitchFixedTempElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysInputP2LimitSwitchFixedTempElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		
		//Begin of command list declaration
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,
		};
		
		//
		// Create property description arrays:
		//
		PropertyDescription[] fatherProperties = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getPropertyList();
		// Worked size: if the parent has N property descriptions, N + 4 - 4 gives N, so the merged
		// list has the same count as the parent's.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				 fatherProperties.length + propertyList.length- overwrittenPropertyIndexList.length);
		// toArray fills an array of that same computed size; the cast is needed because the List
		// is raw.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] fatherReferences = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getReferenceList();
		// Parent references go first and local ones after; with no local references the result
		// holds the parent's entries at the same indices.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way, with the parent's entries first.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Create the ElementTypeDescription:
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,			
			Discipline.FIRE,
			ElementCategory.CHANNEL_PHYS,
			"ChannelPhysInputP2LimitSwitchFixedTempElem",
			false,
			50);
	}

	/**
	 * Replaces the featureArray arrays with new ones sized for this type and then seeds the
	 * derived values, so any earlier contents are lost; the shown code calls it only from the
	 * public constructors, right after the chained one.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
		
	// Fixed values of the derived int properties of this element type
	protected void initDerivedPropertiesArrays() {
		// The parent's derived values are written first, so the writes below win if the parent
		// also sets any of indices 12 to 14.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[12] = 428;
		featureArray.intProperties[13] = 4;
		featureArray.intProperties[14] = 40;
		
	}
	//
	// access methods:
	// 
		
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the static field with no lazy check, relying on the constructor having built it.
		return elementTypeDescription;
	}

	/**
	 * Builds the description on first use even when no instance exists;
	 * createElementTypeDescription uses the parent's counterpart of this method to get the
	 * parent's lists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// A copy is returned so a caller that changes the array cannot alter the shared static
		// list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}	

	//Inner Interface Commands:
	public interface Commands extends ChannelPhysInputP2LimitSwitchBaseElem.Commands {

	}
}
