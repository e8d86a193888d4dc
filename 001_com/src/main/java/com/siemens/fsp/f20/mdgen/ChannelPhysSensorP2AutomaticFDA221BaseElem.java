/*
 * Defines an abstract automatic sensor channel that adds a fixed hardware type of 451 and a single
 * active parameter set id to its parent. A static type description is built once by merging the
 * parent's lists with two new property descriptions. One of the two new descriptions counts as
 * overwriting an inherited one. Each public constructor allocates 14 int slots and sets defaults
 * through the super-first initDerivedPropertiesArrays chain. It applies any map or buffer values
 * only after that. The parameter set id lives in int slot 13, and the setter stores each real
 * change persistently before notifying watchers.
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
 * Meets SingleParameterSetInterface through the getter and setter for the id kept in the last int
 * slot.
 */
public abstract class ChannelPhysSensorP2AutomaticFDA221BaseElem extends ChannelPhysSensorP2AutomaticFDAWithPSBaseElem implements SingleParameterSetInterface {
	/**
	 * Gives 14 int slots, indices 0 to 13; slot 12 holds hwType and slot 13 holds parameterSetId.
	 */
	private static final int INT_PROPERTIES_COUNT = 14;    // 13 + 1 for Derived
	/**
	 * Works out to 13 (14 - 1), the index shared by the description, the default value, the getter
	 * and the setter.
	 */
	protected static final int INT_parameterSetId  = INT_PROPERTIES_COUNT-1;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Reports this class, its parents and its interfaces, including SingleParameterSetInterface,
	 * with this class's own name first.
	 */
	private static final String[] superElements = { "ChannelPhysSensorP2AutomaticFDA221BaseElem",
		"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysSensorElem", "ChannelPhysSensorP2AutomaticElem", "ChannelPhysSensorP2AutomaticFDAElem", "ChannelPhysSensorP2AutomaticFDAWithPSBaseElem", 
		"ChannelPhysSensorP2Elem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
		"FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
		"ReferencablePhysicalChannelInterface", "ReferenceableInterface", "SingleParameterSetInterface"
	};
		
	/**
	 * Static and shared by all instances; it is null until the first successful build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected ChannelPhysSensorP2AutomaticFDA221BaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// create the ElementTypeDescription after the initialisaion of the superclass
		if (elementTypeDescription == null) {
			// Safe to build only after super has run, because the merge reads the parent's static
			// description.
			createElementTypeDescription();
		}
	}
	
	/**
	 * Constructor initialising the fields from a map of values.
	 * @param propertiesAndReferences map of values
	 */
	 public ChannelPhysSensorP2AutomaticFDA221BaseElem(Map propertiesAndReferences) throws QuickletException 
	 {
		this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 // Defaults are written before the map, so the map's values win over them.
		 setFields(propertiesAndReferences);
	 }
	 
	 /**
	 * Constructor for using with codec.<br>
	 * @param buffer data for this object
	 */
	 public ChannelPhysSensorP2AutomaticFDA221BaseElem(DecodeData buffer) throws QuickletException 
	 {
		 this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 // Decoding runs after the defaults, so buffer values overwrite them.
		 decode(buffer);
	 }
	
	/**
	 * Public default constructor.
	 * Uses the default values defined internally.
	 */
	public ChannelPhysSensorP2AutomaticFDA221BaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The instance keeps hwType 451, parameterSetId 0 and whatever defaults the parent chain
		// sets.
		initArrays();
	}
	
	/**
	 * Builds the shared type description of this element class.
	 */
	private static void createElementTypeDescription()
	{
	// Index 0 marks one new description as an overwrite, so the merged list grows by just one
	// entry.
	int[] overwrittenPropertyIndexList = { 0 };
		
		// createdPropertyList
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// The 12 matches the int slot that is fixed to 451 below.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 12, 32, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);	
			// The 13 matches INT_parameterSetId, where the active set id is kept.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("parameterSetId", ElementPropertyType.PARAMETERSET, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 13, 33, int.class, 
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);
		} catch (RuntimeException e) {
			// The error is logged under this class's name and rethrown, leaving the static
			// description null.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysSensorP2AutomaticFDA221BaseElem"}, e);
			log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA221BaseElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// Offers only the customer-text command for this element type.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
							
		// Copy properties, references and children from super
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getPropertyList();
		// With 30 inherited properties the merged list holds 30 + 2 - 1 = 31 entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
				fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// The target array passed to toArray has the same computed size as the merged list.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		// Inherited references come first and nothing is appended after them, because the local
		// reference list is empty.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child groups are handled the same way; the empty local list leaves the parent's groups
		// unchanged.
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the merged description under this class's name in the FIRE discipline and
		// CHANNEL_PHYS category.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
				Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticFDA221BaseElem", false, 41);
		
	}
	
	/**
	 * initializes the arrays for the values of this instances.
	 */
	private void initArrays() {
	    // Allocates 14 int slots so that indices 12 and 13, used by the defaults and the
	    // accessors, exist.
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults are written after the arrays exist, through the overridable chain.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * initializes the default values into the special arrays for this instances.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent chain's defaults are set first, so the two writes here override anything it
		// put in slots 12 or 13.
		super.initDerivedPropertiesArrays();
		// The active set starts at 0, and the next write fixes hwType in slot 12 to 451.
		featureArray.intProperties[INT_parameterSetId] = 0;
//		fixed configTool property: hwType
		featureArray.intProperties[12]= 451;
	}	
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description built by the constructor.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the shared type description, creating it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description lazily so subclasses can merge from it before any instance
		// exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Gives back a new array each call, so the static list cannot be changed through the
		// result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	
	//   -- parameterSetId -- inherited from interface SingleParameterSetInterface --
	
	/**
	* Returns the parameterSetId.
	* This property contains the currently active parameter set id.
	* @return property value
	*/
	public int getParameterSetId()	
	{
		// Reads slot 13 without locking.
		return featureArray.intProperties[INT_parameterSetId];
	}
	
	/**
	* Sets the parameterSetId and stores it persistently.
	* @param value property value
	* @return return true, if successfull
	*/
	public final boolean setParameterSetId( int value)
	{
		// Holding the element's monitor keeps the check, write and store together against other
		// synchronized callers.
		synchronized(this) {
			// An equal value does nothing and returns true.
			if (value != featureArray.intProperties[INT_parameterSetId])	{
				featureArray.intProperties[INT_parameterSetId] = value;
				// The new value is written before the store, and a failed store returns false with
				// the new value still in slot 13.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
					return false;
				}
				// Notification happens only after a successful store.
				notifyElementWatches();
			}
		}
		// Reached both when the value was unchanged and when the change was stored.
		return true;
	}	
	
	/**
	* Defines the command interface for this element (commands only).
	*/
	public interface Commands extends ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.Commands, SingleParameterSetInterface.Commands {}
}
