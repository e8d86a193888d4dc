package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class ChannelPhysSwitchFto2023Elem extends ChannelPhysWithProxyElem implements PhysicalInterface
{  

	/**
	 * The total number of integer properties of this element. This includes
	 * all inherited integer properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;

	/**
	 * The total number of long properties of this element. This includes
	 * all inherited long properties.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	/**
	 * The total number of boolean properties of this element. This includes
	 * all inherited boolean properties.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	/**
	 * The total number of byte properties of this element. This includes
	 * all inherited byte properties.
	 */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * The total number of properties of type Object.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * The total number of child groups. This includes all inherited child
	 * groups.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;
	
	/**
	 * The total number of references. This includes all inherited references.
	 */
	private static final int REFERENCES_COUNT = 2;
	
	/*
	* position of references that are self defined or overwritten.
	*/
	protected static final int reference_logicalConfig = 1;

	/**
	 * The list of parents of this element (all direct and indirect parents).
	 * The first index is the element itself.
	 */
	private static final String[] superElements = new String[] {
		"ChannelPhysSwitchFto2023Elem",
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
		"ReferenceableInterface"
	};    
	
	/** 
	 * Description of the element-type.<br>
	 * class-wide. Will be created at the first use of 
	 * the element.   
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor with a given DsElementInitializerObject.
	 */
	protected ChannelPhysSwitchFto2023Elem(
	DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The type description is built lazily and shared by every instance; the null check is not
		// synchronized, so two threads constructing the first element at once may each build it,
		// and the last assignment wins.
		if (elementTypeDescription == null) {                
			createElementTypeDescription();
		}
	}

	/**
	 * Konstruktor for new created elements.<br>        
	 * New element is created with accordingly propertyValues and 
	 * referenceValues. These propertyValues and referenceValues have to be
	 * set accordingly to the specific signature (alphabetical sorted). This 
	 * constructor is intended for new created objects.
	 * 
	 * @param propertiesAndReferences One map that contains all the properties' 
	 * and references' values with the IDs as key
	 * @throws QuickletException if the properties' values and the references' 
	 * values does'nt fit to the element
	 */
	public ChannelPhysSwitchFto2023Elem(Map propertiesAndReferences)
		throws QuickletException {
		// dsElementInitializerObject is an inherited field passed to the protected constructor;
		// the arrays are created only after super returns, so setFields and decode below always
		// see sized arrays.
		this(dsElementInitializerObject);
		// Defaults from initDerivedPropertiesArrays are set here, so any value in the map for
		// hwAddress, hwCategory or hwType replaces them.
		initArrays();
		setFields(propertiesAndReferences);
	}    

	/**
	 * Konstruktor for serialized objects. New element is created and 
	 * initialized with the serialized property-values.
	 *  
	 * @param buffer Decode data buffer that contains all property values.
	 * @throws QuickletException if there was a problem during initialization
	 */
	public ChannelPhysSwitchFto2023Elem(DecodeData buffer)
		throws QuickletException {
		this(dsElementInitializerObject);
		// initArrays must run before decode, since decoding writes into the feature arrays it
		// allocates.
		initArrays();
		decode(buffer);
	}     

	/**
	 * Constructor. This constructor is used to create an empty element.
	 */
	public ChannelPhysSwitchFto2023Elem()
		throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Method to create the element-type-description.<br>
	 * Asks for the description of parent and concatenates
	 * the children's description.
	 */
	private static void createElementTypeDescription() {
		// Indices 0..2 of the parent's property list are replaced by hwAddress, hwCategory and
		// hwType, so the merged list has parent length plus 3 minus 3 entries.
		int[] overwrittenPropertyIndexList = {
			0,1,2
	   	};

		// Only reference index 0 of the parent is replaced (logicalChannel); logicalConfig is
		// appended, so the merged list grows by one.
		int[] overwrittenReferenceIndexList = {
			0
	   	};

	   	/*
	   	 * self defined properties and references and groups.
	   	 */
		PropertyDescription[] propertyList = new PropertyDescription[3];
		// Both self defined references sit at the positions given by their ids: logicalChannel at
		// 0 and logicalConfig at reference_logicalConfig, which is 1.
		ReferenceDescription[] referenceList = new ReferenceDescription[2];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		/*
		 * initialize self defined properties.
		 */
		try {
			propertyList[0] = 
				elementServices.createPropertyDescription(
					"hwAddress",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,													
					1,
					false,
					10, // id
					31, // objectId
					Integer.TYPE,
					elementServices.getFeatureCodecInt(),
					null);    
			propertyList[1] = 
				elementServices.createPropertyDescription(
					"hwCategory",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,													
					1,
					false,
					11, // id
					32, // objectId
					Integer.TYPE,
					elementServices.getFeatureCodecInt(),
					null);    
			propertyList[2] = 
				elementServices.createPropertyDescription(
					"hwType",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,													
					1,
					false,
					12, // id
					33, // objectId
					Integer.TYPE,
					elementServices.getFeatureCodecInt(),
					null);    
		} catch(RuntimeException e) {
			// Any runtime failure while describing properties is logged and rethrown as a
			// RuntimeException, so a bad description stops the first construction of this type
			// instead of leaving a partial description.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[]{"ChannelPhysSwitchFto2023Elem"}, e);
			log.logp(Level.ERROR, "ChannelPhysSwitchFto2023Elem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		/*
		 * initialize self defined references.
		 */
		referenceList[0] = 
				elementServices.createReferenceDescription(
					"logicalChannel",
					FeatureCategory.CONFIG,
					"ReferencableLogicalChannelInterface",
					true,
					true,
					false,
					"PanelElem",
					"physicalChannel",
					false,
					true,
					0,
					0,
					true,
					0, //id
					35, //objectId
					elementServices.getFeatureCodecReference());

		// The id reference_logicalConfig is also the index used by getLogicalConfig to read this
		// reference from the instance reference list, so the two must stay equal.
		referenceList[1] = 
				elementServices.createReferenceDescription(
					"logicalConfig",
					FeatureCategory.CONFIG,
					"ConfigComElem",
					false,
					false,
					false,
					"PanelElem",
					"physicalElement",
					false,
					true,
					0,
					1,
					true,
					reference_logicalConfig, // id
					36, // objectId
					elementServices.getFeatureCodecReference());               
	   
		/*
		 * initialize self defined commands.
		 */
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,
		};

		/*
		 * get the inherited properties.
		 */
		PropertyDescription[] fatherProperties = 
			ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
			
		/*
		 * concatenate inherited and self defined properties. Self defined 
		 * properties override inherited.    
		 */
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length); 

		// The array size must equal the count passed to copyFeatureList; toArray fills it in place
		// only when it is large enough, otherwise it returns a new array.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length];
		newPropertyList = (PropertyDescription[])newPropertys.toArray(newPropertyList);

		/*
		 * get the inherited references.
		 */
		ReferenceDescription[] fatherReferences = 
			ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
			
		/*
		 * concatenate inherited and self defined references.
		 * Self defined references override inherited.    
		 */
		newPropertys = copyFeatureList(fatherReferences, referenceList, 
			overwrittenReferenceIndexList,		
			fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length); 

		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length];
		newReferenceList = (ReferenceDescription[])newPropertys.toArray(newReferenceList);

		/*
		 * get the Inherited ChildGroupDescriptions.
		 */
		ChildGroupDescription[] fatherChildGroups = 
			ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
			
		/*
		 * concatenate inherited and self defined child-groups.    
		 */
		ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];		
		
		// No child groups are self defined, so the merged list is the parent's groups copied as
		// they are; CHILD_GROUPS_COUNT must stay equal to its length.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);		
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);				
		
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS,
				"ChannelPhysSwitchFto2023Elem",
				false,
				41);    
	}
	
	/**
	 * Creates the arrays for the values of the properties and references in 
	 * the feature array object and instantiates them. The size of each array
	 * has to be set accordingly to the number of feature of the same value 
	 * type (type of the property, or reference direction).
	 */
	private void initArrays() {
		// Each size must equal the number of features of that value type in the merged
		// description, parent features included; a property whose index lies past the size causes
		// an out of bounds access.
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
	 * Initialize derived properties.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are set first so that the overrides below replace them rather than
		// being overwritten afterwards.
		super.initDerivedPropertiesArrays();
		/*
		 * redefined properties: hwAddress, hwCategory, hwType
		 */
		featureArray.intProperties[10] = 1;
		featureArray.intProperties[11] = 6;
		featureArray.intProperties[12] = 1;
	}
    
	/**
	 * @return the element-type description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return ChannelPhysSwitchFto2023Elem's element-type description.
	 * <br>
	 * Used public static to load an element-type for typecheck in references.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Other element types call this to check reference targets before any instance of this
		// class exists, so it builds the description itself when needed.
		if (elementTypeDescription == null) {                
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * @return ChannelPhysSwitchFto2023Elem's list of super-elements.<br>
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static list of super elements.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn; 
	}   

	/**
	 * 
	 * @return children of reference logicalConfig.
	 */
	public EposObjectId[] getLogicalConfig () {
		// Returns the targets stored at reference position reference_logicalConfig; an empty
		// reference gives an empty array.
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_logicalConfig);
	}

/**
	* Interface to offer all element commands
	*/
	public interface Commands extends ChannelPhysWithProxyElem.Commands, PhysicalInterface.Commands{}
	
}
