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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Releasing input channel: adds three single-instance incident child groups and replaces the
 * inherited physicalChannel reference.
 */
public class ChannelLogInputReleasingElem extends ChannelLogInputElem {
   	
   	/**
   	 * Number of properties which are internal represented as int
   	 */
   	private static final int INT_PROPERTIES_COUNT = 11;

   	/**
   	 * Number of properties which are internal represented as long
   	 */
   	private static final int LONG_PROPERTIES_COUNT = 5;

   	/**
   	 * Number of properties which are internal represented as boolean
   	 */
   	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

   	/**
   	 * Number of properties which are internal represented as byte
   	 */
   	private static final int BYTE_PROPERTIES_COUNT = 1;

   	/**
   	 * Number of properties which are internal represented as Object
   	 */
   	private static final int OBJECT_PROPERTIES_COUNT = 11;
   	
   	
   	/**
   	 * Number of child groups.
   	 */
   	private static final int CHILD_GROUPS_COUNT = 15;

	/**
	 * index of const childGroup incidentActive (offset from ParentEntries).
	 */
	protected static final int childGroup_incidentActive = 12;

	/**
	 * index of const childGroup incidentIsol (offset from ParentEntries).
	 */
	protected static final int childGroup_incidentIsol = 13;

	/**
	 * index of const childGroup incidentReplaceAndTestDeviceStationary (offset from ParentEntries).
	 */
	protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 14;
   	
   	/**
   	 * Number of references.
   	 */
   	private static final int REFERENCES_COUNT = 1;
   	
   	
   	
   	
   	/**
   	 * A (static) list of the superclasses's name.
   	 */
   	private static final String superElements[] = {	"ChannelLogInputReleasingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface" };
   	
   	/**
   	 * The Elementtypedescription of this Element, created lazily.
   	 */
   	private static ElementTypeDescription elementTypeDescription = null;
   	
   	
   	/**
	 * Create a new instance of this Class.
     */
    protected ChannelLogInputReleasingElem( DsElementInitializerObject dsElementInitializerObject) {
    	// The static description is built only while its field is null and is reused by every
    	// later instance.
    	super(dsElementInitializerObject);
    	if(elementTypeDescription == null ) {
    		createElementTypeDescription();
    	}
	 }

	/**
	 * Creates a AbstractDsElement with a given map of properties and references.
     * @param propertiesAndReferences a map of properties and references to be assigned to this
     * object.
	 * @throws QuickletException if there is any illegal argument, or a feature cannot be decode (invalidFeature, missing mandatory)
	 */
	public ChannelLogInputReleasingElem(final Map propertiesAndReferences) throws QuickletException {
		// Constructor order matters: shared description, storage arrays, then setFields writes
		// into those arrays.
		this(AbstractDsElement.dsElementInitializerObject);
      	initArrays();
      	setFields(propertiesAndReferences);
	} // Default Constructor DsElement(Hashmap)
	
	/**
	 * create a AbstractDsElement from a decoded Buffer, get Values from
	 * @param buffer already loaded with Binary Feature-Data
	 * @throws QuickletException if there is any illegal argument, or a feature cannot be decode (invalidFeature, missing mandatory)
	 */
	public ChannelLogInputReleasingElem(final DecodeData buffer) throws QuickletException {
		// Arrays are created before decode, which fills them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	} // Default Constructor DsElement( buffer).
	
	public ChannelLogInputReleasingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	
   	/**
   	 * Creates the Elementtypedescription for this Element.
   	 */
	private static void createElementTypeDescription() {
		// Index 0 of the parent reference list is replaced by this class's physicalChannel
		// description instead of being appended.
		final int[] overwrittenReferenceIndexList = {0};
		// This class adds no properties, so the property list equals the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[ 0];
   		ReferenceDescription[] referenceList = new ReferenceDescription[1];
   		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
   		
   		

		// create all References
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
				    "physicalChannel",
				    FeatureCategory.CONFIG,
					"ReferencablePhysicalChannelInterface",
					true, 
					true,
					false,
					"PanelElem",
					"logicalChannel",
					true,
	   				false,
	   				0,
	   				1,
	   				true,
					0,
					31, 
					AbstractDsElement.elementServices.getFeatureCodecReference()
				    );

		// Exactly one child is required (min 1, max 1). The stored index is the constant 12, the
		// slot after the parent's child groups.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				    "incidentActive",
				    FeatureCategory.CONFIG,
					"IncidentActiveElem",
					true,
					1, // const min
					1, // const max 
					false, //isGroup
					ChannelLogInputReleasingElem.childGroup_incidentActive,
					44, 
					dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):
									  dsElementClass,
									  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
				    );

		// Single required child at index 13, following incidentActive.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				    "incidentIsol",
				    FeatureCategory.CONFIG,
					"IncidentIsolElem",
					true,
					1, // const min
					1, // const max 
					false, //isGroup
					ChannelLogInputReleasingElem.childGroup_incidentIsol,
					45, 
					dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):
									  dsElementClass,
									  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
				    );

		// Single required child at index 14, the last of the fifteen child group slots.
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				    "incidentReplaceAndTestDeviceStationary",
				    FeatureCategory.CONFIG,
					"IncidentReplaceAndTestDeviceStationaryElem",
					true,
					1, // const min
					1, // const max 
					false, //isGroup
					ChannelLogInputReleasingElem.childGroup_incidentReplaceAndTestDeviceStationary,
					46, 
					dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):
									  dsElementClass,
									  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
				    );

		CommandInfo[] commandInfos = new CommandInfo[] {
   				// own Commands
   				CommandPoolImpl.rqRemoveDevice
   				,CommandPoolImpl.rqReplaceAndTestDeviceOffStationary
   				,CommandPoolImpl.rqReplaceAndTestDeviceOnStationary
   				,CommandPoolImpl.rqSetCustomerText};
	
		// get the properties from my fatherclass and copy them to my new list
		PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList() ;
		PropertyDescription[] newPropertyList= new PropertyDescription[ fatherProperties.length + propertyList.length] ;
			System.arraycopy( fatherProperties,0,newPropertyList,0, fatherProperties.length);
			System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);

		// get the references from my fatherclass, replacing the overwritten ones
	    ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
	    // Size is parent plus own minus overwritten: with one parent reference, one own reference
	    // and one overwrite, the result has 1 + 1 - 1 = 1 entry.
	    final List newReferences = AbstractDsElement.copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length   + referenceList.length - overwrittenReferenceIndexList.length ));
		// The target array uses the same size formula so toArray fills it in place.
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length   + referenceList.length  - overwrittenReferenceIndexList.length]);

	    // get the childgroups from my fatherclass and copy them to my new list
	    ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
	    // The three groups are appended after the parent's groups; indices 12 to 14 assume the
	    // parent holds twelve.
	    ChildGroupDescription[] newChildGroupList=
	    			new ChildGroupDescription[ fatherChildGroups.length   + childGroupList.length];
		System.arraycopy( fatherChildGroups,0,newChildGroupList,0, fatherChildGroups.length );
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
		
		// The static field is set only after the full description is built, so it is never seen
		// half-finished.
		elementTypeDescription =  	AbstractDsElement.elementServices.createElementTypeDescription(
					newPropertyList,
					newReferenceList,
					newChildGroupList,
					commandInfos,
					Discipline.FIRE,
					ElementCategory.INPUT_RELEASING,
					"ChannelLogInputReleasingElem",
					false,
	    			49);
										
	}

   	/**
   	 * Create the ArrayLists for the properties.
   	 */
	private void initArrays() {
   		
   	   	// Sizes cover both the inherited slots and this class's own.
   	   	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
   		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
   		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
   		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
   		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT ];
   		
   		// Fifteen child group slots, the last three being those described above.
   		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT ) ;
   		featureArray.referenceList = createList( REFERENCES_COUNT) ;
	   	
	   	initDerivedPropertiesArrays();
		
	} // initArrays()
	
   	public ElementTypeDescription getElementTypeDescription() {
   		return elementTypeDescription; 
   	}
   
   	/**
   	 * @return the Elementtypedescription, created on first use
   	 */
   	public static ElementTypeDescription elementTypeDescription() {
   		// Builds the description on first use so that subclasses can read it before any instance
   		// exists.
   		if(elementTypeDescription == null ) {
   			createElementTypeDescription();
   		}
   		return elementTypeDescription; 
   	}
   
   	/**
   	 * returns a copy of the list of the superClasses Elements
   	 */
	public String[] getSuperElements()  {
   		// A copy keeps the static list from being changed by callers.
   		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
   	}

	/**
	 * return value of const child childGroup IncidentActiveElem (offset from ParentEntries = 0)
	 */
	public IncidentActiveElem getIncidentActive() {
		// The group holds exactly one child, so getSingle returns it directly; the cast assumes
		// that child's type.
		final Object object = featureArray.childGroupList.getSingle(ChannelLogInputReleasingElem.childGroup_incidentActive);
		return (IncidentActiveElem)object;
	}
    
	
	/**
	 * add a Child to the childGroup incidentActive
	 * @param child to be added
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentActiveElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int addToIncidentActive( IncidentActiveElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		// The description looked up by the group index tells addChild which type and limits this
		// group has.
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentActive));
	}
    
	
	/**
	 * remove a Child from the childGroup incidentActive
	 * @param child to be removed
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentActiveElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int removeFromIncidentActive( IncidentActiveElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		// The group has a minimum of one child, which the group description passes on to
		// removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentActive));
	}
    

	/**
	 * return value of const child childGroup IncidentIsolElem (offset from ParentEntries = 0)
	 */
	public IncidentIsolElem getIncidentIsol() {
		final Object object = featureArray.childGroupList.getSingle(ChannelLogInputReleasingElem.childGroup_incidentIsol);
		return (IncidentIsolElem)object;
	}
    
	
	/**
	 * add a Child to the childGroup incidentIsol
	 * @param child to be added
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentIsolElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int addToIncidentIsol( IncidentIsolElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentIsol));
	}
    
	
	/**
	 * remove a Child from the childGroup incidentIsol
	 * @param child to be removed
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentIsolElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int removeFromIncidentIsol( IncidentIsolElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentIsol));
	}
    

	/**
	 * return value of const child childGroup IncidentReplaceAndTestDeviceStationaryElem (offset from ParentEntries = 0)
	 */
	public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
		final Object object = featureArray.childGroupList.getSingle(ChannelLogInputReleasingElem.childGroup_incidentReplaceAndTestDeviceStationary);
		return (IncidentReplaceAndTestDeviceStationaryElem)object;
	}
    
	
	/**
	 * add a Child to the childGroup incidentReplaceAndTestDeviceStationary
	 * @param child to be added
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentReplaceAndTestDeviceStationaryElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int addToIncidentReplaceAndTestDeviceStationary( IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentReplaceAndTestDeviceStationary));
	}
    
	
	/**
	 * remove a Child from the childGroup incidentReplaceAndTestDeviceStationary
	 * @param child to be removed
	 * @return int for further usage
	 * @throws ClassCastException if the child is not of type IncidentReplaceAndTestDeviceStationaryElem
	 * @throws IllegalArgumentException if child is missing or equal null
	 * @throws NotInConfigurationModeException if AbstractDsElement is not in configuration mode
	 */
	public int removeFromIncidentReplaceAndTestDeviceStationary( IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogInputReleasingElem.childGroup_incidentReplaceAndTestDeviceStationary));
	}
    

	/**
	 * Cache for the DsElement class, filled lazily by the child group descriptions; it is not
	 * synchronized.
	 */
	static Class dsElementClass;

	static Class loadClass( final String className) {
        try {
            // A missing class is turned into an Error, so it does not surface as a checked
            // exception from static description building.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
	}
   	
	/**
	 * Adds the two stationary replace-and-test commands to the commands inherited from
	 * ChannelLogInputElem.
	 */
	public interface Commands extends ChannelLogInputElem.Commands  { 
		
		public static final Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
		
		public static final Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
	}
}
