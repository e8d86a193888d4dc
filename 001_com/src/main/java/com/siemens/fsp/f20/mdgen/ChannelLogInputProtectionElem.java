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

import java.util.Map;

public abstract class ChannelLogInputProtectionElem extends FC20Element implements ReferencableLogicalChannelInterface,ChannelLogInterface,BACnetStructuredViewInterface,CustomerTextDerivableInterface {
   	
   	/**
   	 * Number of properties which are internal represented as int
   	 */
   	private static final int INT_PROPERTIES_COUNT = 3;

   	/**
   	 * Number of properties which are internal represented as long
   	 */
   	private static final int LONG_PROPERTIES_COUNT = 1;

   	/**
   	 * Number of properties which are internal represented as boolean
   	 */
   	private static final int BOOLEAN_PROPERTIES_COUNT = 1;

	/**
	 * index of boolean property deriveCustomertext (offset from ParentEntries).
	 */
	protected static final int BOOLEAN_deriveCustomertext = 0;
   	
   	/**
   	 * Number of properties which are internal represented as byte
   	 */
   	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * index of byte property derivationLevel (offset from ParentEntries).
	 */
	protected static final int BYTE_derivationLevel = 0;
   	
   	/**
   	 * Number of properties which are internal represented as Object
   	 */
   	private static final int OBJECT_PROPERTIES_COUNT = 6;
   	
   	
   	/**
   	 * Number of child groups.
   	 */
   	private static final int CHILD_GROUPS_COUNT = 2;
   	
   	/**
   	 * Number of references.
   	 */
   	private static final int REFERENCES_COUNT = 1;

	/**
	 * index of const reference physicalChannel (offset from ParentEntries).
	 */
	protected static final int reference_physicalChannel = 0;
   	
   	
   	
   	/**
   	 * A (static) list of the superclasses's name.
   	 */
   	private static final String superElements[] = {	"ChannelLogInputProtectionElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface" };
   	
   	/**
   	 * The Elementtypedescription of this Element, created lazily.
   	 */
   	private static ElementTypeDescription elementTypeDescription = null;
   	
   	
   	/**
	 * Create a new instance of this Class.
     */
    protected ChannelLogInputProtectionElem( DsElementInitializerObject dsElementInitializerObject) {
    	// The static description is built once per class and shared by every instance; later
    	// constructions skip the build while the field is non-null.
    	super(dsElementInitializerObject);
    	// The null check is not synchronized, so two first constructions racing on different
    	// threads may each build a description and the last assignment wins.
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
	public ChannelLogInputProtectionElem(final Map propertiesAndReferences) throws QuickletException {
		// Delegating first builds the static description, so initArrays and setFields below can
		// rely on it being present.
		this(AbstractDsElement.dsElementInitializerObject);
      	// The feature arrays must exist before setFields writes into them; reversing these two
      	// calls would leave setFields without storage.
      	initArrays();
      	setFields(propertiesAndReferences);
	} // Default Constructor DsElement(Hashmap)
	
	/**
	 * create a AbstractDsElement from a decoded Buffer, get Values from
	 * @param buffer already loaded with Binary Feature-Data
	 * @throws QuickletException if there is any illegal argument, or a feature cannot be decode (invalidFeature, missing mandatory)
	 */
	public ChannelLogInputProtectionElem(final DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: shared description, then storage arrays, then decode
		// fills the arrays from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	} // Default Constructor DsElement( buffer).
	
	/**
	 * Yields an element whose features hold only the defaults set in initDerivedPropertiesArrays.
	 */
	public ChannelLogInputProtectionElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	
   	/**
   	 * Creates the Elementtypedescription for this Element.
   	 */
	private static void createElementTypeDescription() {
		// Only the two properties this class adds are listed here; inherited ones are prepended
		// from FC20Element below.
		PropertyDescription[] propertyList = new PropertyDescription[2];
   		ReferenceDescription[] referenceList = new ReferenceDescription[1];
   		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
   		
   		// A RuntimeException while building property descriptions is logged and rethrown, so a
   		// class with a broken description never gets a usable type.
   		try {
   			    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
		            "derivationLevel",
		            ElementPropertyType.BYTE,
		            FeatureCategory.CONFIG,
		            false, 
		            false, 
		            1, 
		            1, 
		            false, 
		            0,
		            9, 
		            byte.class,
		            AbstractDsElement.elementServices.getFeatureCodecByte(),
		            null
				    );
	   			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
	   					"deriveCustomertext",
	   					ElementPropertyType.BOOLEAN,
	   					FeatureCategory.CONFIG,
	   					false, 
	   					false, 
	   					1,
	   					1,
	   					false, 
	   					0,
	   					10, 
	   					boolean.class,
	   					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	   					null
	   					);
   			
		} catch(RuntimeException e) {
   			// The message carries the class name and the cause so the log line identifies which
   			// element type failed its static initialisation.
   			String msg =
		        AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		                new String[] { "ChannelLogInputProtectionElem" },
		                e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputProtectionElem", 
					"static()", msg.toString());
	    	throw new RuntimeException(msg);
   		}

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
					11, 
					AbstractDsElement.elementServices.getFeatureCodecReference()
				    );
		// Only this class's own command is listed; the inherited command interfaces are joined in
		// the Commands interface at the end of the file.
		CommandInfo[] commandInfos = new CommandInfo[] {
   				// own Commands
   				CommandPoolImpl.rqSetCustomerText};
	
		// get the properties from my fatherclass and copy them to my new list
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList() ;
		// Parent entries come first and this class's entries after them, so parent indices stay
		// valid and the "offset from ParentEntries" constants count from the end of the parent
		// list.
		PropertyDescription[] newPropertyList= new PropertyDescription[ fatherProperties.length + propertyList.length] ;
			System.arraycopy( fatherProperties,0,newPropertyList,0, fatherProperties.length);
			System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);

		// get the references from my fatherclass and copy them to my new list
	    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
	    // References are appended rather than replaced here; with one parent reference and one own
	    // reference, the combined list holds two.
	    ReferenceDescription[] newReferenceList =	  new ReferenceDescription[ fatherReferences.length   + referenceList.length ];
		System.arraycopy( fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);

	    // get the childgroups from my fatherclass and copy them to my new list
	    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
	    // This class adds no child groups, so the combined list equals the parent's list in length
	    // and order.
	    ChildGroupDescription[] newChildGroupList=
	    			new ChildGroupDescription[ fatherChildGroups.length   + childGroupList.length];
		System.arraycopy( fatherChildGroups,0,newChildGroupList,0, fatherChildGroups.length );
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
		
		// Assigned last, so the static field stays null until every part is complete; a failure
		// above leaves it null and the next call retries the build.
		elementTypeDescription =  	AbstractDsElement.elementServices.createElementTypeDescription(
					newPropertyList,
					newReferenceList,
					newChildGroupList,
					commandInfos,
					Discipline.FIRE,
					ElementCategory.INPUT_PROTECTION,
					"ChannelLogInputProtectionElem",
					false,
	    			15);
										
	}

   	/**
   	 * Create the ArrayLists for the properties.
   	 */
	private void initArrays() {
   		
   	   	// Array sizes here must cover the parent's slots plus this class's own, because the same
   	   	// featureArray holds both.
   	   	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
   		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
   		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
   		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
   		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT ];
   		
   		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT ) ;
   		featureArray.referenceList = createList( REFERENCES_COUNT) ;
	   	
	   	// Runs after allocation since it writes defaults into the arrays just created.
	   	initDerivedPropertiesArrays();
		
	} // initArrays()
	
   	/**
   	 * The parent's defaults are set first, then this class's own slots are reset to 0 and false.
   	 */
   	protected void initDerivedPropertiesArrays() {
   		super.initDerivedPropertiesArrays();
		
		featureArray.byteProperties[BYTE_derivationLevel] = 0;
		featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
	}

   	/**
   	 * Returns the shared static description; it is non-null once any constructor has run.
   	 */
   	public ElementTypeDescription getElementTypeDescription() {
   		return elementTypeDescription; 
   	}
   
   	/**
   	 * @return the Elementtypedescription, created on first use
   	 */
   	public static ElementTypeDescription elementTypeDescription() {
   		// Lets other classes fetch this description, for example to extend it, before any instance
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
   		// A copy is returned so callers cannot change the shared static array.
   		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
   	}

	/**
	 * return value of private feature derivationLevel (offset from ParentEntries = 0)
	 */
	public byte getDerivationLevel() {
		return featureArray.byteProperties[BYTE_derivationLevel];
	}

	/**
	 * return value of private feature deriveCustomertext (offset from ParentEntries = 0)
	 */
	public boolean getDeriveCustomertext() {
		return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
	}

	/**
	 * return value of private feature physicalChannel (offset from ParentEntries = 0)
	 */
    public EposObjectId[] getPhysicalChannel() {
    	// Returns the references at this slot as an array; an empty slot gives an empty array.
    	return (EposObjectId[])featureArray.referenceList.toArray( new EposObjectId[ 0 ], reference_physicalChannel);
    }

	/**
	 * set value of private feature physicalChannel (offset from ParentEntries = 0)
	 * @param referenceName new references, or null to clear them
	 * @return false if storing the value failed, otherwise true
	 */
    public final boolean setPhysicalChannel(final EposObjectId[] referenceName) {
		// Locking on the element makes the compare, clear, add and persist steps appear as one
		// change to other threads that also lock it.
		synchronized( this) {
			// prevent checkin the same Value again
			if ((null == referenceName && 0 != featureArray.referenceList.size(reference_physicalChannel))
			|| (null != referenceName && ! featureArray.referenceList.equals(referenceName, reference_physicalChannel))){
		        // Changed input replaces the whole reference set; null clears it without adding
		        // anything.
		        featureArray.referenceList.clear( reference_physicalChannel);
				if(null != referenceName ) featureArray.referenceList.addAll(referenceName, reference_physicalChannel);
				// If persisting fails the method returns false with no watch notification,
				// although the in-memory list already holds the new references.
				if ( false == storePersistentValue( getElementTypeDescription().getReferenceList()[reference_physicalChannel],reference_physicalChannel)) {
					return false;
				}
				// Watchers are told only after a successful store, never for an unchanged value.
				notifyElementWatches();
				return true;
			} else {
				// An unchanged value counts as success, and nothing is stored or notified.
				return true;
			}
		}
    }
    
    
	/**
	 * Joins the command sets of every parent type so a single type lists all commands this element
	 * accepts.
	 */
	public interface Commands extends BACnetStructuredViewInterface.Commands ,ChannelLogInterface.Commands ,CustomerTextDerivableInterface.Commands ,FC20Element.Commands ,ReferencableLogicalChannelInterface.Commands  { 

    }
}
