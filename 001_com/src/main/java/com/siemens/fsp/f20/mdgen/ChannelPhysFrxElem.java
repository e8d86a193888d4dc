/*
 * Defines an abstract fire-discipline physical channel element type that inherits everything from
 * ChannelPhysWithProxyElem except the descriptions and defaults of three int properties. Its
 * static ElementTypeDescription is built lazily by merging the parent's lists with three
 * replacement property descriptions; references and child groups are copied from the parent
 * unchanged. Constructors ensure the description exists, then allocate featureArray and write
 * defaults. Only afterwards do they fill values from a map or a decode buffer, so supplied data
 * overrides the defaults.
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

public abstract class ChannelPhysFrxElem extends ChannelPhysWithProxyElem {

	/**
	 * Array sizes for featureArray; the 13 int slots cover the overridden FeatureIndex values 10
	 * to 12.
	 */
	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 4;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 11;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 1;

	/**
	 * Type names reported by getSuperElements, itself first; PhysicalInterface is not among them
	 * because this class does not implement it.
	 */
	private final static String[] superElements = new String[] {
		"ChannelPhysFrxElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysElem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface",	};

	/**
	 * Null until first built by a constructor or by elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Runs the parent constructor, then builds this class's description on first use.
	 */
	protected ChannelPhysFrxElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * Allocation and defaults come before setFields so the map's values replace the defaults.
	 */
	public ChannelPhysFrxElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public ChannelPhysFrxElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelPhysFrxElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * All three local properties are listed as overwritten, so the merged property count equals
	 * the parent's (parent + 3 − 3); a parent with 10 properties stays at 10. The empty reference
	 * and child group arrays make those merged lists plain copies of the parent's.
	 */
	private static void createElementTypeDescription() {
		int[] overwrittenPropertyIndexList = new int[]
	      {0, 1, 2};
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException while creating the property descriptions is logged with the class
		// name and rethrown as a new RuntimeException with the formatted message.
		try {
		// FeatureIndex values 10 to 12 match the intProperties slots that
		// initDerivedPropertiesArrays fills with defaults.
		propertyList[0] = elementServices.createPropertyDescription(
			"hwAddress",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			10,	//FeatureIndex
			31,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
		propertyList[1] = elementServices.createPropertyDescription(
			"hwCategory",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			11,	//FeatureIndex
			32,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
		propertyList[2] = elementServices.createPropertyDescription(
			"hwType",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			12,	//FeatureIndex
			33,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
			}
		catch(RuntimeException e)
		{
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysFrxElem"}, e);
			log.logp(Level.ERROR, "ChannelPhysFrxElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText };

		    PropertyDescription[] fatherProperties= ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
		    	    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
		    		    	fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		    		    PropertyDescription[] newPropertyList = 
		    		    	(PropertyDescription[]) newPropertys.toArray(
		    		    		new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		    		    ReferenceDescription[] fatherReferences= ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
		    		    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		    		    System.arraycopy(fatherReferences,0, newReferenceList, 0, fatherReferences.length);
		    		    System.arraycopy(referenceList,0, newReferenceList, fatherReferences.length, referenceList.length);
		    		    ChildGroupDescription[] fatherChildGroups= ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
		    		    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		    		    System.arraycopy(fatherChildGroups,0, newChildGroupList, 0, fatherChildGroups.length);
		    		    System.arraycopy(childGroupList,0, newChildGroupList, fatherChildGroups.length, childGroupList.length);		
		    		    // The static field is set last, so an exception earlier leaves it null and
		    		    // the next call retries the build.
		    		    elementTypeDescription = elementServices.createElementTypeDescription(
		    		    	newPropertyList,
		    		    	newReferenceList,
		    		    	newChildGroupList,
		    		    	commandInfos,
		    				Discipline.FIRE,
			    			ElementCategory.CHANNEL_PHYS,
			    			"ChannelPhysFrxElem",
			    			false,
			    			39);	
	}

	/**
	 * Allocates new per-instance storage and then applies defaults; calling it again would discard
	 * current values.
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
	 * Sets the default values of the properties overridden by this element.
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, then these three overwrite the slots 10 to 12.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 6;	// hwAddress
		featureArray.intProperties[11] = 30;	// hwCategory
		featureArray.intProperties[12] = 408;	// hwType

	}


	/**
	 * No null check is needed, because constructing an instance has already built the description.
	 */
	public ElementTypeDescription getElementTypeDescription () {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot modify the static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}


    /**
     * Adds no commands of its own beyond the parent's.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysWithProxyElem.Commands
	{
	}
}
