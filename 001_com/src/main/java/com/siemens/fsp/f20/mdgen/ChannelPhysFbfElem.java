/*
 * Defines a fire-discipline physical channel element type whose type metadata is built once per
 * class and whose per-instance values live in the inherited featureArray. The static
 * ElementTypeDescription is assembled lazily by merging the ChannelPhysWithProxyElem description
 * with six properties, two references and one child group declared here. Three of those int
 * properties and one reference replace parent entries rather than adding to them. Each public
 * constructor first ensures that description exists, then sizes featureArray and writes defaults.
 * Only after that does it load values from a map or a decode buffer, so incoming data overwrites
 * the defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysFbfElem extends ChannelPhysWithProxyElem implements PhysicalInterface {

	/**
	 * Array sizes for featureArray must cover the highest FeatureIndex of each type: int indexes
	 * 10 to 12 need 13 slots, and boolean indexes 4 to 6 need 7.
	 */
	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * Slots in featureArray.booleanProperties; each equals the FeatureIndex given to the matching
	 * property description below (hasFuseFault 4, operated 5, sounderOffKeyLatched 6).
	 */
	protected final static int BOOLEAN_hasFuseFault  = 4;
	protected final static int BOOLEAN_operated  = 5;
	protected final static int BOOLEAN_sounderOffKeyLatched  = 6;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * Three child group slots; the incidentFault description below carries FeatureIndex 2, which
	 * matches childGroup_incidentFault.
	 */
	private final static int CHILD_GROUPS_COUNT = 3;
	protected final static int childGroup_incidentFault  = 2;

	/**
	 * reference_logicalConfig matches the FeatureIndex 1 of the logicalConfig description, while
	 * logicalChannel uses FeatureIndex 0.
	 */
	private final static int REFERENCES_COUNT = 2;
	protected final static int reference_logicalConfig = 1;

	/**
	 * Type names this element answers to, itself first; handed out only as copies by
	 * getSuperElements.
	 */
	private final static String[] superElements = new String[] {
		"ChannelPhysFbfElem",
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
		"PhysicalInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface",	};

	/**
	 * Shared by all instances of this class; null until the first constructor call or
	 * elementTypeDescription() builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Reached by the public constructors through this(...); it builds the class description on
	 * first use, after the parent constructor has run.
	 */
	protected ChannelPhysFbfElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * Arrays are allocated and defaulted before setFields, so the supplied properties and
	 * references overwrite the defaults instead of writing into arrays that do not exist yet.
	 */
	public ChannelPhysFbfElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Same order as the map constructor: defaults are written first, then decode replaces the
	 * values carried in the buffer.
	 */
	public ChannelPhysFbfElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelPhysFbfElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * The overwritten index lists name positions in the local lists whose entries replace parent
	 * entries. The merged property list therefore has parent length + 6 − 3 entries and the merged
	 * reference list parent length + 2 − 1; for example, a parent with 10 properties yields 13.
	 * Child groups replace nothing and are simply appended after the parent's.
	 */
	private static void createElementTypeDescription() {
		int[] overwrittenPropertyIndexList = new int[]
	      {1, 2, 3};
		int[] overwrittenReferenceIndexList = new int[]
	      {0};
		PropertyDescription[] propertyList = new PropertyDescription[6];
		ReferenceDescription[] referenceList = new ReferenceDescription[2];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// Only the property descriptions are guarded: a RuntimeException there is logged with the
		// class name and rethrown as a new RuntimeException carrying the formatted message.
		// Exceptions while creating the references or the child group propagate unchanged.
		try {
		propertyList[0] = elementServices.createPropertyDescription(
			"hasFuseFault",		// name
			ElementPropertyType.BOOLEAN,		// Property Type
			FeatureCategory.PROCESS,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			4,	//FeatureIndex
			31,	//NameHashCode
			boolean.class,
			elementServices.getFeatureCodecBoolean(),
			null);

		propertyList[1] = elementServices.createPropertyDescription(
			"hwAddress",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			10,	//FeatureIndex
			32,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
		propertyList[2] = elementServices.createPropertyDescription(
			"hwCategory",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			11,	//FeatureIndex
			33,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
		propertyList[3] = elementServices.createPropertyDescription(
			"hwType",		// name
			ElementPropertyType.INT,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			true,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			12,	//FeatureIndex
			34,	//NameHashCode
			int.class,
			elementServices.getFeatureCodecInt(),
			null);
		// Unlike hasFuseFault, which is a downloadable PROCESS feature, operated and
		// sounderOffKeyLatched are CONFIG features marked not downloadable.
		propertyList[4] = elementServices.createPropertyDescription(
			"operated",		// name
			ElementPropertyType.BOOLEAN,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			false,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			5,	//FeatureIndex
			35,	//NameHashCode
			boolean.class,
			elementServices.getFeatureCodecBoolean(),
			null);
		propertyList[5] = elementServices.createPropertyDescription(
			"sounderOffKeyLatched",		// name
			ElementPropertyType.BOOLEAN,		// Property Type
			FeatureCategory.CONFIG,		// Category
			false,	//replacability
			false,	//downloadability
			1,		//minInOccurrence
			1,	//maxInOccurrence
			false,	//isDynamic
			6,	//FeatureIndex
			36,	//NameHashCode
			boolean.class,
			elementServices.getFeatureCodecBoolean(),
			null);
			}
		catch(RuntimeException e)
		{
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysFbfElem"}, e);
			log.logp(Level.ERROR, "ChannelPhysFbfElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Position 0 is listed in overwrittenReferenceIndexList, so this mandatory reference takes
		// the place of a parent reference rather than adding one.
		referenceList[0] = elementServices.createReferenceDescription(
			"logicalChannel",		// name
			FeatureCategory.CONFIG,		// feature category
			"ReferencableLogicalChannelInterface",// type
			true,				// is mandatory
			true,				// is replacable
			false,				// is part of
			"PanelElem", 	// transparent composite
			"physicalChannel", // back reference
			false,				// is dynamic
			true,				// is checkedlist
			0,					// min in occurrence
			0,					//  max inoccurrence
			true,	//downloadability
			0,		// FeatureIndex
			38,	//NameHashCode
			elementServices.getFeatureCodecReference()
		);
		referenceList[1] = elementServices.createReferenceDescription(
			"logicalConfig",		// name
			FeatureCategory.CONFIG,		// feature category
			"ConfigComElem",// type
			false,				// is mandatory
			false,				// is replacable
			false,				// is part of
			"PanelElem", 	// transparent composite
			"physicalElement", // back reference
			false,				// is dynamic
			true,				// is checkedlist
			0,					// min in occurrence
			1,					//  max inoccurrence
			true,	//downloadability
			1,		// FeatureIndex
			39,	//NameHashCode
			elementServices.getFeatureCodecReference()
		);
		// Exactly one IncidentFaultElem child is allowed (min and max 1). The DsElement class
		// object is loaded once and cached in dsElementClass.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"incidentFault",   			 // name
			FeatureCategory.CONFIG,		// feature category    
			"IncidentFaultElem",			 // type
			true,						// is checked
			1,							// min inoccurance
			1,							 // max in occurance
			false,												 // isDynamic
			2,						// FeatureIndex
			42,						// NameHashCode
			(dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			elementServices.getFeatureCodecChildGroup()
		);
		CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText };

		    // The parent lists come from its static accessor. copyFeatureList receives the
		    // expected merged length, and toArray is given an array of exactly that size.
		    PropertyDescription[] fatherProperties= ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
		    	    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
		    		    	fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		    		    PropertyDescription[] newPropertyList = 
		    		    	(PropertyDescription[]) newPropertys.toArray(
		    		    		new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		    		    ReferenceDescription[] fatherReferences= ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
		    		    	    List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, 
		    		    		    fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		    		    		    ReferenceDescription[] newReferenceList = 
		    		    		    	(ReferenceDescription[]) newReferences.toArray(
		    		    		    		new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		    		    ChildGroupDescription[] fatherChildGroups= ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
		    		    // Parent groups are copied first, so the new incidentFault group lands at
		    		    // index fatherChildGroups.length, the position childGroup_incidentFault
		    		    // (2) refers to.
		    		    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		    		    System.arraycopy(fatherChildGroups,0, newChildGroupList, 0, fatherChildGroups.length);
		    		    System.arraycopy(childGroupList,0, newChildGroupList, fatherChildGroups.length, childGroupList.length);		
		    		    // The static field is assigned only at the very end, so an exception
		    		    // earlier leaves it null and the next constructor or
		    		    // elementTypeDescription() call runs the build again.
		    		    elementTypeDescription = elementServices.createElementTypeDescription(
		    		    	newPropertyList,
		    		    	newReferenceList,
		    		    	newChildGroupList,
		    		    	commandInfos,
		    				Discipline.FIRE,
			    			ElementCategory.CHANNEL_PHYS,
			    			"ChannelPhysFbfElem",
			    			false,
			    			45);	
	}

	/**
	 * Allocates fresh per-instance storage sized by the counts above, then writes defaults; any
	 * values previously held in featureArray are discarded.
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
	 * Sets the default values of the properties declared or overridden by
	 * this element.
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, so the assignments below win for the hwAddress,
		// hwCategory and hwType slots this class overrides.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_hasFuseFault] = false;
		featureArray.booleanProperties[BOOLEAN_operated] = false;
		featureArray.booleanProperties[BOOLEAN_sounderOffKeyLatched] = true;
		featureArray.intProperties[10] = 1;	// hwAddress
		featureArray.intProperties[11] = 9;	// hwCategory
		featureArray.intProperties[12] = 1;	// hwType

	}


	/**
	 * Returns the static field without a null check; every constructor has already built it before
	 * an instance exists.
	 */
	public ElementTypeDescription getElementTypeDescription () {
		return elementTypeDescription;
	}
	
	/**
	 * Static entry point that builds the description on demand; the child add and remove methods
	 * below go through it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}
	
	public boolean getHasFuseFault() {
			return featureArray.booleanProperties[BOOLEAN_hasFuseFault];
	}
	
	public boolean getOperated() {
			return featureArray.booleanProperties[BOOLEAN_operated];
	}
	
	public boolean getSounderOffKeyLatched() {
			return featureArray.booleanProperties[BOOLEAN_sounderOffKeyLatched];
	}
	
	/**
	 * Inside a lock on this, the method writes the value and calls notifyElementWatches only when
	 * the value actually changes. It returns true either way; for example, setting false on a
	 * fresh element (default false) notifies nobody.
	 */
	public final boolean setHasFuseFault(boolean value) {
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_hasFuseFault]) {
				featureArray.booleanProperties[BOOLEAN_hasFuseFault] = value;
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}
	


	/**
	 * Converts the entries held in reference slot 1 into an EposObjectId array; the logicalConfig
	 * description allows zero or one entry, so the result may be empty.
	 */
	public EposObjectId[] getLogicalConfig() {
			return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalConfig);
	}


	/**
	 * getSingle on slot 2 returns the one child of the incidentFault group, cast to
	 * IncidentFaultElem.
	 */
	public IncidentFaultElem getIncidentFault() {
		return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}

    public int addToIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException  {
        // Looks the group description up through elementTypeDescription(), which builds it if
        // absent, and passes it to the inherited addChild.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    public int removeFromIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Caches the class loaded for the child group description; classForName turns a
     * ClassNotFoundException into a NoClassDefFoundError, so callers see an unchecked error.
     */
    static Class dsElementClass;
    static Class classForName(String className) {
    	Class toReturn;
		try {
	    	toReturn = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return toReturn;
    }

    /**
     * Combines the command interfaces of the parent class and PhysicalInterface.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysWithProxyElem.Commands,
    	com.siemens.fsp.f20.mdgen.PhysicalInterface.Commands
	{
	}
}
