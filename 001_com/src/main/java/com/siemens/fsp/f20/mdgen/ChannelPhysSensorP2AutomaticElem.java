/*
 * Defines an abstract automatic sensor channel that overrides two inherited property descriptions
 * with its own hwAddress and hwCategory entries. On the first construction it builds a static type
 * description by merging these into the parent's lists, so the total count stays the same. Each
 * public constructor then allocates the value arrays at this class's sizes and sets defaults. It
 * also calls the parent's default setup before writing address 1 and category 30. Map or buffer
 * values are applied last and override those defaults.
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
 * Adds no accessors of its own; it only changes the type description and the int defaults.
 */
public abstract class ChannelPhysSensorP2AutomaticElem extends ChannelPhysSensorP2Elem{
	
	/**
	 * Gives 13 int slots, indices 0 to 12; the defaults below write into slots 10 and 11.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Lists this class name first, followed by every inherited type and interface name the element
	 * reports.
	 */
	private static final String[] superElements = { "ChannelPhysSensorP2AutomaticElem",
		"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysSensorElem", "ChannelPhysSensorP2Elem", "ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
		"FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface",
		"ReferencablePhysicalChannelInterface", "ReferenceableInterface"
	};
	
	/**
	 * Shared by all instances of this exact class, and null until the first build succeeds.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected ChannelPhysSensorP2AutomaticElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// create the ElementTypeDescription after the initialisaion of the superclass
		if (elementTypeDescription == null) {
			// The parent constructor has already completed, so the parent's static description can
			// be fetched during the build.
			createElementTypeDescription();
		}
	}
	
	/**
	 * Constructor initialising the fields from a map of values.
	 * @param propertiesAndReferences map of values
	 */
	 public ChannelPhysSensorP2AutomaticElem(Map propertiesAndReferences) throws QuickletException 
	 {
		// The protected constructor only sets up the base, so the arrays are allocated and filled
		// with defaults here before setFields applies the map.
		this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 setFields(propertiesAndReferences);
	 }
	 
	 /**
	 * Constructor for using with codec.<br>
	 * @param buffer data for this object
	 */
	 public ChannelPhysSensorP2AutomaticElem(DecodeData buffer) throws QuickletException 
	 {
		 this(AbstractDsElement.dsElementInitializerObject);
		 initArrays();
		 // Decoding runs after the defaults, so slots the buffer fills replace the default values.
		 decode(buffer);
	 }
	
	/**
	 * Public default constructor.
	 * Uses the default values defined internally.
	 */
	public ChannelPhysSensorP2AutomaticElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Keeps the defaults, address 1 and category 30, plus whatever the parent sets.
		initArrays();
	}
	
	/**
	 * Builds the shared type description of this element class.
	 */
	private static void createElementTypeDescription()
	{
	// Both new descriptions count as overwrites, so the merged list is exactly as long as the
	// father's list.
	int[] overwrittenPropertyIndexList = { 0, 1 };
		
		// createdPropertyList
		PropertyDescription[] propertyList = new PropertyDescription[INT_PROPERTIES_COUNT-11];
		// REFERENCES_COUNT - 1 gives 0, and the child group size below also gives 0, so only
		// properties are added.
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT-1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-2];
		try {
			// The 10 matches the int slot whose default address is set to 1.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 10, 32, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);	
			// The 11 matches the int slot whose default category is set to 30.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, 
					false, 11, 33, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt() ,null);
		} catch (RuntimeException e) {
			// Logs at ERROR level and rethrows, so the class cannot be constructed while the
			// description is missing.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysSensorP2AutomaticElem"} , e);
			log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticElem" , "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The only command listed for this element type is the customer-text request.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
							
		// Copy properties, references and children from super
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2Elem.elementTypeDescription().getPropertyList();
		// With 20 inherited properties the size is 20 + 2 - 2 = 20, because the two new entries
		// replace two inherited ones.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
				fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		// Inherited references keep their indices because the empty local list is appended after
		// them.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2Elem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child groups are merged by the same append step, so the result equals the parent's
		// groups.
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2Elem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the merged lists under this class's name, in the FIRE discipline and
		// CHANNEL_PHYS category.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
				Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticElem", false, 39);
		
	}
	
	/**
	 * initializes the arrays for the values of this instances.
	 */
	private void initArrays() {
	    // Allocates fresh arrays sized for this class; because the method is private, a subclass's
	    // own initArrays does not call this one.
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults go in after allocation, because the overridable chain writes into the arrays
		// created just above.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * initializes the default values into the special arrays for this instances.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first, so the two assignments below override any value it
		// put in slots 10 or 11.
		super.initDerivedPropertiesArrays();
		// default hwAddress and hwCategory
		featureArray.intProperties[10]= 1;
		// Sets category slot 11 to 30, right after address slot 10 was set to 1.
		featureArray.intProperties[11]= 30;
	}	
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the description that the constructor has built, with no null check.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the shared type description, creating it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The static accessor lets subclasses merge from this description before any instance of
		// this class exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Copies the array so callers cannot change the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	
	
	/**
	* Defines the command interface for this element (commands only).
	*/
	public interface Commands extends ChannelPhysSensorP2Elem.Commands {}
}
