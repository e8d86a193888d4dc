/*
 * Defines a concrete fire-detection physical channel element that adds a fixed hardware type and
 * one active parameter set id to its automatic-sensor parent. The first construction builds a
 * static type description by merging the parent's property, reference and child-group lists with
 * this class's own entries. Each public constructor then allocates the per-instance value arrays
 * at this class's sizes and fills defaults through the chained initDerivedPropertiesArrays. Only
 * after that does it apply values from a map or a decoded buffer. The parameter set id is read and
 * written through one int slot, and each real change is stored persistently before watchers are
 * notified.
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

public class ChannelPhysSensorP2AutomaticCLineElem extends ChannelPhysSensorP2AutomaticElem implements SingleParameterSetInterface{
	
	/**
	 * Holds int slots 0 to 13; the extra slot at index 13 holds parameterSetId, one past the 13
	 * slots sized by the parent.
	 */
	private static final int INT_PROPERTIES_COUNT = 14;   // 13 + 1 for Derived
	/**
	 * Works out to 13 (14 - 1), the last int slot; both the getter and the setter use this index.
	 */
	protected static final int INT_parameterSetId  = INT_PROPERTIES_COUNT-1;
	
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * The first entry is this class's own name; getSuperElements hands out only copies of this
	 * list.
	 */
	private static final String[] superElements = { "ChannelPhysSensorP2AutomaticCLineElem",
		"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysSensorElem", "ChannelPhysSensorP2AutomaticElem", "ChannelPhysSensorP2Elem",
		"ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
		"FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
		"ReferencablePhysicalChannelInterface", "ReferenceableInterface", "SingleParameterSetInterface"
	};
	
	/**
	 * Shared by all instances and left null until the first build; if the build throws, it stays
	 * null.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected ChannelPhysSensorP2AutomaticCLineElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// create the ElementTypeDescription after the initialisaion of the superclass
		if (elementTypeDescription == null) {
			// The parent constructor has already run, so the parent's static description can be
			// read here without ordering problems.
			createElementTypeDescription();
		}
	}
	
	/**
	 * Constructor initialising the fields from a map of values.
	 * @param propertiesAndReferences map of values
	 */
	 public ChannelPhysSensorP2AutomaticCLineElem(Map propertiesAndReferences) throws QuickletException 
	 {
		// The protected constructor does not allocate arrays, so initArrays must run before
		// setFields; map values then overwrite the defaults.
		this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 setFields(propertiesAndReferences);
	 }
	 
	 /**
	 * Constructor for using with codec.<br>
	 * @param buffer data for this object
	 */
	 public ChannelPhysSensorP2AutomaticCLineElem(DecodeData buffer) throws QuickletException 
	 {
		 this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 // The decoded buffer is applied after the defaults, so any value it carries replaces the
		 // default in its slot.
		 decode(buffer);
	 }
	
	/**
	 * Public default constructor.
	 * Uses the default values defined internally.
	 */
	public ChannelPhysSensorP2AutomaticCLineElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves every value at the defaults set by initDerivedPropertiesArrays.
		initArrays();
	}
	
	/**
	 * Builds the shared type description of this element class.
	 */
	private static void createElementTypeDescription()
	{
	// Marks which of the two new descriptions counts as overwriting an inherited one; it reduces
	// the merged size by one.
	int[] overwrittenPropertyIndexList = { 0 };
		
		// createdPropertyList
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// The 12 matches the int slot that initDerivedPropertiesArrays fills with the fixed
			// hwType value.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 12, 32, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);	
			// The 13 matches INT_parameterSetId, the slot used by getParameterSetId and
			// setParameterSetId.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("parameterSetId", ElementPropertyType.PARAMETERSET, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 13, 33, int.class, 
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);
		} catch (RuntimeException e) {
			// A failure is logged at ERROR level and rethrown as a new RuntimeException, so
			// construction fails and the static description stays null.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysSensorP2AutomaticCLineElem"} , e);
			log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticCLineElem" , "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
							
		// Copy properties, references and children from super
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();
		// Sizes the merged list as father + new - overwritten; with 10 inherited properties it
		// holds 10 + 2 - 1 = 11.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
				fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		// Inherited references come first and this class's references (none here) go after them,
		// so the inherited indices do not move.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		// Child groups are merged the same way; with an empty local list the result equals the
		// father's list.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Publishes the merged description under this class's name in the FIRE discipline and
		// CHANNEL_PHYS category.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
				Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticCLineElem", false, 41);
		
	}
	
	/**
	 * initializes the arrays for the values of this instances.
	 */
	private void initArrays() {
	    // Replaces any arrays in featureArray with arrays sized for this class, so index 13 exists
	    // for parameterSetId.
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Fills defaults only after allocation, because the chained overrides write into these new
		// arrays.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * initializes the default values into the special arrays for this instances.
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, so the assignments below win wherever they use the
		// same slot.
		super.initDerivedPropertiesArrays();
		// The active set starts at 0, and slot 12 (hwType) is then fixed to 421.
		featureArray.intProperties[INT_parameterSetId] = 0;
//		fixed configTool property: hwType
		featureArray.intProperties[12]= 421;
	}	
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description that the constructor has already built, without building
		// it again.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the shared type description, creating it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lets other classes read the description before any instance exists, building it on the
		// first call.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Returns a fresh copy each time, so callers who change the result leave the shared static
		// list untouched.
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
		// Reads the int slot directly, with no lock and no persistence lookup.
		return featureArray.intProperties[INT_parameterSetId];
	}
	
	/**
	* Sets the parameterSetId and stores it persistently.
	* @param value property value
	* @return return true, if successfull
	*/
	public final boolean setParameterSetId( int value)
	{
		// Locks on the element so the compare, write and store steps run as one unit against other
		// synchronized callers.
		synchronized(this) {
			// An unchanged value skips storing and notifying and still returns true.
			if (value != featureArray.intProperties[INT_parameterSetId])	{
				featureArray.intProperties[INT_parameterSetId] = value;
				// The new value is already in the array when storing is attempted, and a failed
				// store returns false without putting the old value back.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
					return false;
				}
				// Watchers hear of the change only after the store has succeeded.
				notifyElementWatches();
			}
		}
		return true;
	}	
	
	/**
	* Defines the command interface for this element (commands only).
	*/
	public interface Commands extends ChannelPhysSensorP2AutomaticElem.Commands, SingleParameterSetInterface.Commands {}
}
