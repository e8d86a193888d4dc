package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Class that represents the dataset and methods of the 
 * ChannelLogOutputVoiceHcpElem (SpId = 56). This class consists of the following methods:
 * <ul>
 * <li>all constructors</li>
 * <li>querying methods e.g. getElementTypeDescription() to fetch the static dataset from this element</li>
 * <li>access methods on child groups</li>
 * <li>static Commands interface to define all standardised Commands of this class</li>
 * </ul>
 */ 
public class ChannelLogOutputVoiceHcpElem extends ChannelLogOutputElem {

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
	private static final int CHILD_GROUPS_COUNT       =  18; 
	
	/**
	 * indices for child group access, used to get concrete child group elements
	 * by calling <code>getSingle</code> on the child group list.
	 */
	protected static final int childGroup_incidentActive			    = 12;
	protected static final int childGroup_incidentFaultOpenLine		= 13;
	protected static final int childGroup_incidentFaultPowerLoss	= 14;
	protected static final int childGroup_incidentFaultShortCircuit	= 15;
	protected static final int childGroup_incidentIsol				= 16;
	protected static final int childGroup_incidentTestActivation	= 17;

	/** number of references in this class. */
	private static final int REFERENCES_COUNT         =  1;
	
	private static final String[] superElements = new String[] { "ChannelLogOutputVoiceHcpElem", 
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

		/** Defined command RqOff. */
		final Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;
		/** Defined command RqOn. */
		final Command RQON  = com.siemens.fsp.epos.tl.Command.RQON;

	}
	
	/**
	 * Constructor of ChannelLogOutputVoiceHcpElem.<br>
	 * This Constructor access the elementServices to set the static dataset.<br>
	 * The dataset of ChannelLogOutputVoiceHcpElem is set in the method <code>createElementTypeDescription()</code> 
	 * @param dsElementInitializerObject holds the object to initialize afterwards the elementServer
	 */
	protected ChannelLogOutputVoiceHcpElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, so the parent's static dataset is in place before
		// this class builds its own from it.
		super(dsElementInitializerObject);
		
		// The check runs on every construction, but the description is built only while the static
		// field is still null. The check-then-create pair has no locking, so two threads
		// constructing the first instances together may each build a description.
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
	public ChannelLogOutputVoiceHcpElem(Map propertiesAndReferences) throws QuickletException {

		// The argument must be a static field. Java allows no instance member in an explicit
		// constructor call, because the object does not exist yet.
		this(dsElementInitializerObject);

		// The feature arrays must exist before setFields writes into them. Swapping these two
		// lines would make setFields find arrays that were never sized for this class.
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
	public ChannelLogOutputVoiceHcpElem(DecodeData buffer) throws QuickletException {
		
		// All public constructors funnel through the protected one, so the static dataset is
		// guaranteed before any instance data is set.
		this(dsElementInitializerObject);
		
		// Decoding writes into the feature arrays, so their sizes must be set first. The sizes
		// must also match what the buffer holds for this element type.
		initArrays();
		decode(buffer);

	}

	/**
	 * Constructor creating the element with its feature arrays set up, but without field values.
	 * @throws QuickletException 
	 */
	public ChannelLogOutputVoiceHcpElem() throws QuickletException {
		
		// This yields an element with sized but default-valued arrays: zeros, false and nulls. No
		// field is taken from any source.
		this(dsElementInitializerObject);
		
		initArrays();
		
	}
		
	/**
	 * Creates the static dataset of this class with help of the elementServices.
	 */
	private static void createElementTypeDescription() {
		int i;
				
		// There is one entry per own property that takes over a parent slot. Its value 0 names the
		// parent property at index 0 as the one being overwritten.
		int[]                        overwrittenPropertyIndexList    =  new int[1];
		// Likewise, the one own reference overwrites the parent reference at index 0.
		int[]                        overwrittenReferenceIndexList   =  new int[1];

		PropertyDescription[]        propertyList    =  new PropertyDescription[1];
		ReferenceDescription[]       referenceList   =  new ReferenceDescription[1];
		// The length 6 must equal the number of createChildGroupDescription calls below. A seventh
		// call would throw ArrayIndexOutOfBoundsException, and fewer calls would leave null
		// entries in the merged list.
		ChildGroupDescription[]      childGroupList  =  new ChildGroupDescription[6];
		
		// New int arrays already hold zeros. The loop states explicitly that slot 0 is the target
		// of the override.
		for (i = 0; i < overwrittenPropertyIndexList.length; i++) {
			overwrittenPropertyIndexList[i] = 0;
		}
		for (i = 0; i < overwrittenReferenceIndexList.length; i++) {
			overwrittenReferenceIndexList[i] = 0;
		}

		int propertyIndex = 0;
		int referenceIndex = 0;
		int childGroupIndex = 0;
		
		// Only the property creation is guarded. A failure there is logged and rethrown with the
		// element name. Failures from the reference or child group calls below propagate
		// unwrapped.
		try {
			
			// The property "address" takes the parent slot named in overwrittenPropertyIndexList.
			// The merged list therefore keeps the parent's length instead of growing.
			propertyList   [propertyIndex++]  =  elementServices.createPropertyDescription(
																	   "address",
																	   ElementPropertyType.INT,
																	   FeatureCategory.CONFIG,
																	   /* permanentText                         */  false,
																	   /* changeUserShall                       */  true,
																	   /* miniMaxIndex                          */  1,
																	   /* initSoftwareVersion                   */  1,
																	   /* deleted                               */  false,
																	   /* deletedSoftwareVersion                */  0,
																	   /* updateId                              */  33,
																	   /* propertyType                          */  int.class,
																	   elementServices.getFeatureCodecInt(),
																	   null);
			
			
		} catch (RuntimeException e) {
			
			// Error initializing a property is a show stopper
			String[] parameter = new String[1];
			parameter[0] = "ChannelLogOutputVoiceHcpElem";
			// The element name is passed as the single message parameter, so the log and the
			// exception both identify which element type failed its static setup.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, parameter, e);
			
			log.logp(Level.ERROR,  "ChannelLogOutputVoiceHcpElem", "static()", msg.toString());
			// The RuntimeException leaves createElementTypeDescription with the static field still
			// null. A later constructor or accessor call will therefore try the whole build again.
			throw new RuntimeException(msg);
		}

		

		
			// The reference "physicalChannel" replaces parent reference index 0, per
			// overwrittenReferenceIndexList. Its bounds 0..1 make the reference optional, with at
			// most one target.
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
						     								                           /*    updateId                                        */  35,
						                                                               elementServices.getFeatureCodecReference());
	
			
			
			
			
			// The index value 12 must equal childGroup_incidentActive. The getters and the
			// add/remove methods look the group up by that constant, not by position in this
			// array.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentActive",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentActiveElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  12,
	                                                                                                /* updateId                   */  48,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			
			
			// The index 13 must stay equal to childGroup_incidentFaultOpenLine. With min and max
			// both 1, the group holds exactly one child, which is why the getter uses getSingle.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentFaultOpenLine",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentFaultOpenLineElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  13,
	                                                                                                /* updateId                   */  49,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			
			
			// The index 14 must stay equal to childGroup_incidentFaultPowerLoss.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentFaultPowerLoss",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentFaultPowerLossElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  14,
	                                                                                                /* updateId                   */  50,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			
			
			// The index 15 must stay equal to childGroup_incidentFaultShortCircuit.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentFaultShortCircuit",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentFaultShortCircuitElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  15,
	                                                                                                /* updateId                   */  51,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			
			
			// The index 16 must stay equal to childGroup_incidentIsol.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentIsol",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentIsolElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  16,
	                                                                                                /* updateId                   */  52,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			
			
			// The index 17 is the highest group index. It must stay below CHILD_GROUPS_COUNT (18),
			// which sizes the per-instance child group list.
			childGroupList [childGroupIndex++]                = elementServices.createChildGroupDescription("incidentTestActivation",
	    			                                                                                FeatureCategory.CONFIG,
	    			                                                                                "IncidentTestActivationElem",
	                                                                                                /* changeUser                 */  true,
	                                                                                                /* min                        */  1,
	                                                                                                /* max                        */  1,
	    			                                                                                /* deleted                    */  false,
	                                                                                                /* index                      */  17,
	                                                                                                /* updateId                   */  53,
	                                                                                                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
	                                                                                                elementServices.getFeatureCodecChildGroup());
			

		// These are the commands this element type accepts. RqOff and RqOn also appear as
		// constants in the Commands interface above.
		CommandInfo[] commandInfos = new CommandInfo[]  {
		      											
			CommandPoolImpl. rqOff                                       ,								      											 
			CommandPoolImpl. rqOn                                       ,								      											 
			CommandPoolImpl. rqRemoveDevice                              ,								      											 
			CommandPoolImpl. rqSetCustomerText                           								      											 
		};
		
		PropertyDescription[]   fatherProperties;
		ReferenceDescription[]  fatherReferences;
		ChildGroupDescription[] fatherChildGroups;
		List                    newPropertys, newReferences;
		PropertyDescription[]   newPropertyList;
		ReferenceDescription[]  newReferenceList;
		ChildGroupDescription[] newChildGroupList;

		// The parent's static accessor builds its description on demand, so the parent dataset
		// exists before merging.
		fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
		// The target size is parent + own - overwritten. For example, with a parent of 10
		// properties it is 10 + 1 - 1 = 10, because "address" takes over an existing slot.
		newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The array given to toArray has the same computed size, so the returned array keeps
		// exactly that length.
		newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
		// The same arithmetic applies to references. "physicalChannel" overwrites a parent entry,
		// so the count stays equal to the parent's count.
		newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
		// Child groups are only appended, never overwritten. With 12 parent groups plus these 6,
		// the result holds 18 entries, matching CHILD_GROUPS_COUNT.
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// The own groups go after all parent groups. The parent's groups therefore keep their
		// positions in the merged list.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		
		// This assignment is the last step, so the static field becomes non-null only after every
		// list has been built without an exception.
		elementTypeDescription = elementServices.createElementTypeDescription(
	    	                                                                     newPropertyList, 
	    	                                                                     newReferenceList, 
	    	                                                                     newChildGroupList, 
				                                                                 commandInfos,
				                                                                 /* discipline               */  Discipline.FIRE,
				                                                                 /* elementCategory          */  ElementCategory.OUTPUT_VOICE,
				                                                                 /* IE_elementName           */  "ChannelLogOutputVoiceHcpElem",
				     		                			                         /* boolean canBeDeleted     */  false,
				     		                			                         /* ie_specificId           */  56);

	}


	
	/**
	 * The counts cover the whole class hierarchy, not only this class. They must match the merged
	 * feature lists, or indexed access will go past the ends of the arrays.
	 */
	private void initArrays() {
		// set size of property and reference arrays for entire class hierarchy
        // That means all superclasses will be included.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		// Sized to 18 so that the child group indices 12..17 defined above are valid slots.
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     = createList(REFERENCES_COUNT);

        // This must run after the arrays are allocated, because it writes into intProperties.
        initDerivedPropertiesArrays();
	}
	
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are applied first, so this class's assignment below wins for any
		// shared slot.
		super.initDerivedPropertiesArrays();


		// Int slot 0 is set to 0 after the parent's defaults, so any other value the parent wrote
		// there is replaced.
		featureArray.intProperties[0] = 0;



	}



	/**
	 * {@inheritDoc}
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Instance access reads the static field directly, without lazy creation. This relies on a
		// constructor having built the description already.
		return elementTypeDescription;
	}
	
	/**
	 * This is a static accessor to the static element type description of this element.
     *  
	 * @return   <code>ElementTypeDescription</code> for this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation lets callers get the description without constructing an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	 * {@inheritDoc}
	 */
	public String[] getSuperElements() {
		// The caller receives a copy, so changes to the returned array cannot alter the shared
		// static list.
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
		// The cast relies on the group at index 12 being declared with element type
		// IncidentActiveElem.
		return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}

	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
		return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
	}

	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentFaultPowerLossElem getIncidentFaultPowerLoss() {
		return (IncidentFaultPowerLossElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultPowerLoss);
	}

	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
		return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
	}

	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentIsolElem getIncidentIsol() {
		return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}

	/**
	 * Returns the single child element of the child group, fetched by calling
	 * <code>getSingle()</code> on the child group list with the child group index.
	 * 
	 * @return the child element
	 * 
	 */	
	public IncidentTestActivationElem getIncidentTestActivation() {
		return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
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
		// The static accessor is used here, so the group description is available even if the
		// static field was reset.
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
	public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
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
	public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
	}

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
	public int addToIncidentFaultPowerLoss(IncidentFaultPowerLossElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerLoss));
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
	public int removeFromIncidentFaultPowerLoss(IncidentFaultPowerLossElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerLoss));
	}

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
	public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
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
	public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
	}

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
	public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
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
	public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}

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
	public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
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
	public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
	}


	/**
	 * Loads the class with the given name; a missing class is reported as <code>NoClassDefFoundError</code>.
	 * @param className name of the class to load
	 * @return the loaded class
	 */
	static Class classForName(String className) {
		// Unchecked ClassNotFoundException cannot be thrown from the inline ternary initialisers.
		// Rethrowing as NoClassDefFoundError lets them call this method without a try block.
		Class result = null;
		try {
			result = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message of the original exception is kept; its cause is not attached to the
			// error.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

}
