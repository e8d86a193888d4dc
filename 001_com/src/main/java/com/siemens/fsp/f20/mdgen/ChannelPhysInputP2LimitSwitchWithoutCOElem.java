/*
 * Describes one fire-discipline physical-channel element type that extends
 * ChannelPhysInputP2LimitSwitchBaseElem. It overrides two of the parent's property descriptions,
 * adds a limitSwitchHysteresisWithoutCO property held in objectProperties, and fixes one derived
 * int value. The first constructor call lazily builds a static ElementTypeDescription from the
 * parent's description. Each public constructor then allocates per-instance arrays and fills them
 * from a map or a decode buffer, or leaves them unfilled. The description and the superElements
 * list are static and shared by all instances.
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

public class ChannelPhysInputP2LimitSwitchWithoutCOElem extends ChannelPhysInputP2LimitSwitchBaseElem {

	//
	// static fields:
	//
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * With INT_PROPERTIES_COUNT above, these counts size the arrays that initArrays allocates; the
	 * object count is 13 so that index 12 of the hysteresis slot exists.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Index of the hysteresis value in objectProperties; it is the last slot of the 13-element
	 * array.
	 */
	protected static final int OBJECT_limitSwitchHysteresisWithoutCO = 12;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
		
	/**
	 * The type's own name is first, then its ancestor types and interfaces in alphabetical order,
	 * 21 entries.
	 */
	private static final String[] superElements = 
			new String[]{
			"ChannelPhysInputP2LimitSwitchWithoutCOElem", 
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
	 * Null until createElementTypeDescription runs from the first constructor call or the first
	 * static elementTypeDescription() call; after that every instance shares it.
	 */
	private static ElementTypeDescription elementTypeDescription = null; 

			
	//
	// constructors:
	//
	
	protected ChannelPhysInputP2LimitSwitchWithoutCOElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Every public constructor reaches this line first, so the instance getter never runs
		// before the description is built.
		if (elementTypeDescription == null) createElementTypeDescription(); 
	}
	
	public ChannelPhysInputP2LimitSwitchWithoutCOElem(Map propertiesAndReferences) throws QuickletException {
		// The arrays must exist and hold their derived values before setFields runs, hence
		// initArrays comes between the chained constructor and setFields.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);	
	}

	public ChannelPhysInputP2LimitSwitchWithoutCOElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
  	  	// Same sequence as the map constructor, except that the values are decoded from the
  	  	// buffer.
  	  	decode(buffer);
	}

	public ChannelPhysInputP2LimitSwitchWithoutCOElem() throws QuickletException {
		// Produces an element whose arrays hold only the derived values written by
		// initDerivedPropertiesArrays and its parent.
		this(dsElementInitializerObject);
		initArrays();
	}
	
	//
	// create element type description:
	//
	
	private static void createElementTypeDescription() {
		
		// There are two override indices for three new descriptions.
		int[] overwrittenPropertyIndexList = new int[]{0, 1};
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Both lists are empty, so the merged reference and child group arrays below only copy the
		// parent's entries.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		// Initialization of properties and references:
		try {
		// A RuntimeException from any of the three descriptions is caught below, logged and
		// rethrown, so construction fails instead of continuing with null entries.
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
				InputLimitSwitchEnum.HIGH_TEMP_LIMIT_C);
		propertyList[2] = elementServices.createPropertyDescription(
				"limitSwitchHysteresisWithoutCO",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1, 1,
				false,
				12,
				38,
				LimitSwitchHysteresisEnum.class,
				elementServices.getFeatureCodecEnum(),
				LimitSwitchHysteresisEnum.NORMAL);
		} catch (RuntimeException e) {
			// The original exception goes to getErrorMessage, and only the message text goes into
			// the new RuntimeException.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysInputP2LimitSwitchWithoutCOElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysInputP2LimitSwitchWithoutCOElem", "static()", msg.toString());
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
		// Worked size: with N parent descriptions, N + 3 - 2 gives N + 1, one more than the
		// parent's list.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				 fatherProperties.length + propertyList.length- overwrittenPropertyIndexList.length);
		// The array passed to toArray has that same size, and the cast is needed because the List
		// is raw.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] fatherReferences = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getReferenceList();
		// The parent's references fill the front; because there are no local ones, each reference
		// keeps its parent index.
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
			"ChannelPhysInputP2LimitSwitchWithoutCOElem",
			false,
			49);
	}

	/**
	 * Allocates new arrays sized for this type, discarding any earlier ones, and then writes the
	 * derived values; the shown code calls it only from the public constructors.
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
		
	// Fixed value of the derived int property of this element type
	protected void initDerivedPropertiesArrays() {
		// The parent's values go in first, so the write to index 12 below replaces any value the
		// parent put there.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[12] = 427;
		
	}
	//
	// access methods:
	// 
		
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field directly and relies on the constructor having created it.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand, so it can be read before any instance exists.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		// A copy keeps callers from changing the shared static array.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}	
	
	
	public LimitSwitchHysteresisEnum getLimitSwitchHysteresisWithoutCO() {
		// The slot is read with no null check, so the result is null when nothing has been stored
		// there; a value of another type makes the cast throw ClassCastException.
		return (LimitSwitchHysteresisEnum) featureArray.objectProperties[OBJECT_limitSwitchHysteresisWithoutCO];
	}

	//Inner Interface Commands:
	public interface Commands extends ChannelPhysInputP2LimitSwitchBaseElem.Commands {

	}
}
