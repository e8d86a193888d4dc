package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Class that represents the dataset and methods of the 
 * ChannelLogOutputXC10Elem (SpId = 50). This class consists of the following methods:
 * <ul>
 * <li>all constructors</li>
 * <li>querying methods e.g. getElementTypeDescription() to fetch the static dataset from this element</li>
 * <li>access methods on child groups</li>
 * <li>static Commands interface to define all standardised Commands of this class</li>
 * </ul>
 */ 
public abstract class ChannelLogOutputXC10Elem extends ChannelLogOutputElem {

	/** number of int-properties in this class. */
	private static final int INT_PROPERTIES_COUNT     =  11;
	/** number of long-properties in this class. */
	private static final int LONG_PROPERTIES_COUNT    =  5;
	/** number of boolean-properties in this class. */
	private static final int BOOLEAN_PROPERTIES_COUNT =  3;  
	/** number of byte-properties in this class. */
	private static final int BYTE_PROPERTIES_COUNT    =  1; 
	/** number of object-properties in this class. */
	private static final int OBJECT_PROPERTIES_COUNT  =  14;
	/** number of child-groups in this class. */
	private static final int CHILD_GROUPS_COUNT       =  13; 
	
	/**
	 * index for child group access, used to get concrete child group elements
	 * by calling <code>getSingle</code> on the child group list.
	 */
	protected static final int childGroup_incidentActive       = 12;

	/** number of references in this class. */
	private static final int REFERENCES_COUNT         =  1;
	
	private static final String[] superElements = new String[] { "ChannelLogOutputXC10Elem", 
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", 
			"ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", 
			"FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface" 

			};
	
	/**
	 * The static field holds the information about the static dataset of this element.
	 * @see com.siemens.fsp.epos.ds.ElementTypeDescription
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Cached class object of DsElement, loaded on first use. */
	static Class dsElementClass;
		
	/** Defined command interface for this class. */
	public interface Commands extends ChannelLogOutputElem.Commands {

	}
	
	/**
	 * Constructor of ChannelLogOutputXC10Elem.<br>
	 * This Constructor access the elementServices to set the static dataset.<br>
	 * The dataset of ChannelLogOutputXC10Elem is set in the method <code>createElementTypeDescription()</code> 
	 * @param dsElementInitializerObject holds the object to initialize afterwards the elementServer
	 */
	protected ChannelLogOutputXC10Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent's static dataset is built by its own constructor before this class merges
		// from it.
		super(dsElementInitializerObject);
		
		// The description is built once per class and shared by every instance. The
		// check-then-create pair is not synchronized.
		if (elementTypeDescription == null) {
			// static dataset is only created once for all instances
			createElementTypeDescription(); 
		}
		
	}

	/**
	 * Constructor is used for externalized instantiation.
	 * @param propertiesAndReferences hold all fields to initialize
	 *  
	 * @throws QuickletException 
	 */
	public ChannelLogOutputXC10Elem(Map propertiesAndReferences) throws QuickletException {

		// Since the class is abstract, these public constructors run only through subclass
		// constructors. The argument must be a static field, because no instance member may appear
		// in an explicit constructor call.
		this(dsElementInitializerObject);

		// The arrays must be sized before setFields fills them.
		initArrays();		
		setFields(propertiesAndReferences);
		
	}

	/**
	 * This is an additional constructor to create the complete element with its static dataset, 
	 * properties and references. Used for internalized instantiation.
	 * @param buffer the byte stream with data to decode
	 * 
	 * @throws QuickletException
	 */
	public ChannelLogOutputXC10Elem(DecodeData buffer) throws QuickletException {
		
		this(dsElementInitializerObject);
		
		// The arrays are sized before decoding, so the decoded values have slots to land in.
		initArrays();
		decode(buffer);

	}

	/**
	 * Constructor creating the element with its feature arrays set up, but without field values.
	 * @throws QuickletException 
	 */
	public ChannelLogOutputXC10Elem() throws QuickletException {
		
		this(dsElementInitializerObject);
		
		initArrays();
		
	}
		
	/**
	 * Creates the static dataset of this class with help of the elementServices.
	 */
	private static void createElementTypeDescription() {
		int i;
				
		// This class overrides no parent property, so only a reference override list is needed.
		// Slot 0 names the parent reference being replaced.
		int[]                        overwrittenReferenceIndexList   =  new int[1];

		// A zero-length list means this class adds no properties. The merged property list is a
		// plain copy of the parent's.
		PropertyDescription[]        propertyList    =  new PropertyDescription[0];
		ReferenceDescription[]       referenceList   =  new ReferenceDescription[1];
		// The length 1 must equal the number of child group descriptions created below.
		ChildGroupDescription[]      childGroupList  =  new ChildGroupDescription[1];
		
		for (i = 0; i < overwrittenReferenceIndexList.length; i++) {
			overwrittenReferenceIndexList[i] = 0;
		}

		int referenceIndex = 0;
		int childGroupIndex = 0;
	

		
			// The reference "physicalChannel" replaces parent reference index 0. The merged
			// reference count therefore equals the parent's.
			referenceList  [referenceIndex++] = elementServices.createReferenceDescription("physicalChannel", 
					                                                               FeatureCategory.CONFIG,   
						    						     							   "ReferencablePhysicalChannelInterface", 
						    						     							   /*    const                                           */  true, 
						    						     							   /*    changeUserShall                                 */  true, 
						     								                           /*    deleted                                         */  false,
						    						     							   /* pack ListType.SINGLE, referencTyp, and backReferenceAccess */  "PanelElem",
						                                                               "logicalChannel",
						                                                               /*    isInternal                                      */  true,
						    						     							   /*    backReferenceReadAccessAllowed                  */  false,
						     								                           /*    minimum                                         */  0,
						     								                           /*    maximum                                         */  1,
						    						     							   /*    initSoftwareVersion                             */  true,
						     								                           /*    deletedSoftwareVersion                          */  0,
						     								                           /*    updateId                                        */  34,
						                                                               elementServices.getFeatureCodecReference());
	
			
			
			
			
			// The index 12 must equal childGroup_incidentActive and stay below CHILD_GROUPS_COUNT
			// (13).
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentActive",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentActiveElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  12,
	                                                                                                /* updateId                   */  47,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			

		// Only these two commands are declared here. This is narrower than the Voice HCP element,
		// which adds RqOff and RqOn.
		CommandInfo[] commandInfos = new CommandInfo[]  {
		      											
			CommandPoolImpl. rqRemoveDevice                              ,								      											 
			CommandPoolImpl. rqSetCustomerText                           								      											 
		};
		
		PropertyDescription[]   fatherProperties;
		ReferenceDescription[]  fatherReferences;
		ChildGroupDescription[] fatherChildGroups;
		List                    newReferences;
		PropertyDescription[]   newPropertyList;
		ReferenceDescription[]  newReferenceList;
		ChildGroupDescription[] newChildGroupList;

		fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
		// For example, with 10 parent properties this gives 10 + 0 = 10, and the second arraycopy
		// copies nothing.
		newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
		// The size is parent + 1 - 1, so one parent reference is overwritten rather than added.
		newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
		// With 12 parent groups plus this one, the result holds 13 entries, matching
		// CHILD_GROUPS_COUNT.
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		
		// The static field is set only after all merging has succeeded. If any step throws, it
		// stays null and the build is retried on the next access.
		elementTypeDescription = elementServices.createElementTypeDescription(
	    	                                                                     newPropertyList, 
	    	                                                                     newReferenceList, 
	    	                                                                     newChildGroupList, 
				                                                                 commandInfos,
				                                                                 /* discipline               */  Discipline.FIRE,
				                                                                 /* elementCategory          */  ElementCategory.OUTPUT_EXT,
				                                                                 /* IE_elementName           */  "ChannelLogOutputXC10Elem",
				     		                			                         /* boolean canBeDeleted     */  false,
				     		                			                         /* ie_specificId           */  50);

	}


	
	/**
	 * The counts cover the whole hierarchy and must match the merged lists. The child group list
	 * of 13 makes index 12 the last valid slot.
	 */
	private void initArrays() {
		// set size of property and reference arrays for entire class hierarchy
        // That means all superclasses will be included.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     = createList(REFERENCES_COUNT);

        // This must follow the array allocation, because it writes default values into the new
        // arrays.
        initDerivedPropertiesArrays();
	}
	

	/**
	 * {@inheritDoc}
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This reads the static field without lazy creation and relies on construction having
		// built it.
		return elementTypeDescription;
	}
	
	/**
	 * This is a static accessor to the static element type description of this element.
     *  
	 * @return   <code>ElementTypeDescription</code> for this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	 * {@inheritDoc}
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];   
		System.arraycopy(superElements, 0, arrayToReturn, 0,  superElements.length);
		return (arrayToReturn);
	}
	


	



	
	// ******************************************************************************
	// * child groups
	// ******************************************************************************
	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentActiveElem getIncidentActive() {
		return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}

	// ******************* add and remove methods for child groups ***********************
	
	/**
	 * Add a child to the child group.
	 * 
	 * @param child - child to add
	 * 
	 * @return the size of the child group
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}

	/**
	 * Remove a child from the child group.
	 * 
	 * @param child - child to remove
	 * 
	 * @return the size of the child group
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}


	/**
	 * Loads the class with the given name; a missing class is reported as <code>NoClassDefFoundError</code>.
	 * @param className name of the class to load
	 * @return the loaded class
	 */
	static Class classForName(String className) {
		Class result = null;
		try {
			// Any ClassNotFoundException is turned into an unchecked error, so the inline
			// initialisers need no try block.
			result = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

}
