/*
 * Defines a network connection element type that adds a gateway, an ethernet address, a netmask,
 * an ipAddress entry and a system test mode flag to its parent's features, and a reference to a
 * panel element. On first construction, or on the first call to the static elementTypeDescription
 * accessor, createElementTypeDescription merges the parent's property, reference and child group
 * descriptions with the new ones into one static description shared by all instances. Each
 * instance sizes its feature arrays in initArrays and then fills them from a map, a decode buffer
 * or defaults. Getters read the arrays by slot index. Setters change a slot under the instance
 * lock, and only when the value differs do they persist it and notify watchers.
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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class NetworkConnectionSafeDLinkElem extends NetworkConnectionElem  {
	
	// properties
	private static final int INT_PROPERTIES_COUNT = 4 ;
	private static final int LONG_PROPERTIES_COUNT = 1 ;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1 ;
	/**
	 * Slot of the system test mode flag in the boolean property array; the same value is passed as
	 * propertyIndex in its description, so the codec and the accessors use the same slot.
	 */
	protected static final int BOOLEAN_systemTestMode = 0 ;
	/**
	 * Sizes the object property array built in initArrays; the slot constants below, and slot 6
	 * used for ipAddress, must all stay under this count of 10.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 10 ;
	/**
	 * Slots in the object property array for the three IP address strings; the property
	 * descriptions pass the same values, which ties each description to its getter and setter.
	 */
	protected static final int OBJECT_defaultGateway = 7 ;
	protected static final int OBJECT_ethernetAddress = 8 ;
	protected static final int OBJECT_ethernetNetmask = 9 ;

	// childGroups
	private static final int CHILD_GROUPS_COUNT = 2 ;

	// references
	private static final int REFERENCES_COUNT = 3 ;

	/**
	 * Type names returned by getSuperElements, starting with this type's own name.
	 */
	private static final String [] superElements = { "NetworkConnectionSafeDLinkElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "NetworkConnectionElem", "ReferenceableInterface" } ;
 	/**
 	 * One description shared by all instances; createElementTypeDescription fills it lazily and
 	 * both description accessors read it.
 	 */
 	private static ElementTypeDescription elementTypeDescription = null ;
	
	// private method createElementTypeDescription
	private static void createElementTypeDescription() 
	{
	  // Parent entries at these positions are passed to copyFeatureList as overwritten; each one
	  // shortens the combined list by one entry.
	  final int [] overwrittenPropertyIndexList = {3} ;
	  // Reference position 0 of the parent is passed as overwritten, so adding one new reference
	  // leaves the reference count unchanged.
	  final int [] overwrittenReferenceIndexList = {0} ; 
	
	  //  own new properties
	  PropertyDescription newProperties [] = new PropertyDescription [5] ;


	  // create the own new property descriptions
	  try
	  {
		// All five properties are created inside one try, so any RuntimeException from these calls
		// is logged and rethrown. The first call resolves String and caches it in stringClass, and
		// the later calls reuse the cached class.
		newProperties[0] =  elementServices.createPropertyDescription( "defaultGateway", ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG, /* volatile */ false, /* persistent */ true, /* minOccur */ 1, /* maxOccur */ 1,/* visible */ false ,/* propertyIndex */ OBJECT_defaultGateway ,/* featureIndex */ 11,  /* javaclass */ stringClass !=null?stringClass: (stringClass = classForName("java.lang.String")), /* codec */  elementServices.getFeatureCodecIpAddress(), /* defaultValue */IpAddress.checkIfValidOrEmpty( "" )) ;
		newProperties[1] =  elementServices.createPropertyDescription( "ethernetAddress", ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG, /* volatile */ false, /* persistent */ true, /* minOccur */ 1, /* maxOccur */ 1,/* visible */ false ,/* propertyIndex */ OBJECT_ethernetAddress ,/* featureIndex */ 12,  /* javaclass */ stringClass !=null?stringClass: (stringClass = classForName("java.lang.String")), /* codec */  elementServices.getFeatureCodecIpAddress(), /* defaultValue */IpAddress.checkIfValidOrEmpty( "" )) ;
		newProperties[2] =  elementServices.createPropertyDescription( "ethernetNetmask", ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG, /* volatile */ false, /* persistent */ true, /* minOccur */ 1, /* maxOccur */ 1,/* visible */ false ,/* propertyIndex */ OBJECT_ethernetNetmask ,/* featureIndex */ 13,  /* javaclass */ stringClass !=null?stringClass: (stringClass = classForName("java.lang.String")), /* codec */  elementServices.getFeatureCodecIpAddress(), /* defaultValue */IpAddress.checkIfValidOrEmpty( "255.255.255.0" )) ;
		// ipAddress has no named slot constant in this class; its description writes object slot 6
		// directly.
		newProperties[3] =  elementServices.createPropertyDescription( "ipAddress", ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG, /* volatile */ false, /* persistent */ true, /* minOccur */ 1, /* maxOccur */ 1,/* visible */ false ,/* propertyIndex */ 6 ,/* featureIndex */ 14,  /* javaclass */ stringClass !=null?stringClass: (stringClass = classForName("java.lang.String")), /* codec */  elementServices.getFeatureCodecIpAddress(), /* defaultValue */IpAddress.checkIfValidOrEmpty( "" )) ;
		// The boolean's description default is null; initDerivedPropertiesArrays is what sets its
		// slot to false.
		newProperties[4] =  elementServices.createPropertyDescription( "systemTestMode", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, /* volatile */ false, /* persistent */ true, /* minOccur */ 1, /* maxOccur */ 1,/* visible */ false ,/* propertyIndex */ BOOLEAN_systemTestMode ,/* featureIndex */ 15,  /* javaclass */boolean.class /* codec */ ,  elementServices.getFeatureCodecBoolean(), /* defaultValue */null) ;
	  }
	  catch ( RuntimeException e )
	  {
		// The failure is wrapped in a RuntimeException with a message naming this type, so class
		// setup stops instead of going on with a partly filled property array.
		final String msg= getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String []{"NetworkConnectionSafeDLinkElem"},e);
		log.logp(Level.ERROR,"NetworkConnectionSafeDLinkElem","static()",msg.toString());
		throw new RuntimeException(msg);
	  }

	  //  own new references
	  ReferenceDescription  newReferences [] = new ReferenceDescription [1] ;


	  // create the own new reference descriptions
	  
	  // reference id 0
	  newReferences[0] =  elementServices.createReferenceDescription( "panel", 
		FeatureCategory.CONFIG, 
		"PanelElem",
		/* toBeDiagnosed*/ true, 
		/* toBeBlocked*/ true,
		/* isTypeReference */ false,
		/* connType2Partner */ "SiteElem",
		 /* connPartnerGroup */ "networkConnection", 
		/* isMandatoryPartner */ true,
		/* isWeakerReference */ false,
		/* minOccur */ 1, 
		/* maxOccur */ 1,
		/* visibility */ false,
		/* featureId */  2, 
		/* dataFeatureIndex */ 19,
		/* featureCodec */ elementServices.getFeatureCodecReference());
	
	    

	  // create the commandinfo array
	  final CommandInfo [] commandInfos =  {
	  CommandPoolImpl.rqSetCustomerText 
	  }; 

	  //    own new child groups descriptions
	  // additional child descriptions
	  final ChildGroupDescription [] childGroups = 
	  {
	  };
  
	  // property descriptions of the father element
	  PropertyDescription fatherPropertyList [] = NetworkConnectionElem.elementTypeDescription().getPropertyList() ;
 
	  // combine the properties of the father element and the new own features 
	  @SuppressWarnings("unchecked")
	  final List combinedPropertys =  copyFeatureList( fatherPropertyList, newProperties,overwrittenPropertyIndexList,( fatherPropertyList.length + newProperties.length  - overwrittenPropertyIndexList.length));
	  // Worked size: with 20 parent properties, the array holds 20 + 5 - 1 = 24 descriptions.
	  final PropertyDescription combinedPropertyList[] =  (PropertyDescription [] ) combinedPropertys.toArray(new PropertyDescription [( fatherPropertyList.length + newProperties.length  - overwrittenPropertyIndexList.length)]);

  
	  // reference descriptions of the father element
	  ReferenceDescription fatherReferenceList [] = NetworkConnectionElem.elementTypeDescription().getReferenceList() ;
 
	  // combine the references of the father element and the new own features 
	  @SuppressWarnings("unchecked")
	  final List combinedReferences =  copyFeatureList( fatherReferenceList, newReferences,overwrittenReferenceIndexList,( fatherReferenceList.length + newReferences.length  - overwrittenReferenceIndexList.length));
	  // References use the same sizing: the parent count plus one new reference minus one
	  // overwritten position.
	  final ReferenceDescription combinedReferenceList[] =  (ReferenceDescription [] ) combinedReferences.toArray(new ReferenceDescription [( fatherReferenceList.length + newReferences.length  - overwrittenReferenceIndexList.length)]);
  
	  // build the new child group array
	  final ChildGroupDescription fatherChildGroupList [] = NetworkConnectionElem.elementTypeDescription().getChildGroupList() ;
	  // This type declares no child groups, so the combined array is just a copy of the parent's.
	  final ChildGroupDescription combinedChildGroupDescriptionList [] = new ChildGroupDescription[fatherChildGroupList.length + childGroups.length] ;

	  //create the childGroups
	  System.arraycopy(fatherChildGroupList, 0, combinedChildGroupDescriptionList, 0, fatherChildGroupList.length) ;
	  System.arraycopy(childGroups, 0, combinedChildGroupDescriptionList, fatherChildGroupList.length, childGroups.length) ;
  
	  // final build the ElementTypeDescription
	  elementTypeDescription = elementServices.createElementTypeDescription( /* properties*/ combinedPropertyList, /* references*/ combinedReferenceList, 
	  	 /* childGroups*/ combinedChildGroupDescriptionList,
         /* commandInfos*/  commandInfos,   
         /* discipline */  Discipline.FIRE,	       
	  
  	     /* Category */  ElementCategory.UNDEFINED,
	     
		  /* elementName*/"NetworkConnectionSafeDLinkElem", 
	     /* classNameOnly*/ false, 	       
	     /* version*/ 23   
	   );
	}

	// private member for arrays and flags used for internal management 
	private void initArrays()
	{    
		// Replaces any arrays the parent set up with arrays sized for this type. The constructors
		// call this before setFields or decode write into the arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT] ;
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT] ;
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT] ;      
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT] ;
 		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);      
		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults run first, and this type's boolean default is then applied on top of
		// them.
		super.initDerivedPropertiesArrays();
		// initialize booleans
		featureArray.booleanProperties[BOOLEAN_systemTestMode]= false ;	

	}

	/**
	 * Every public constructor passes through here, so the shared description exists before any
	 * instance is used.
	 */
	protected NetworkConnectionSafeDLinkElem(DsElementInitializerObject dsElementInitializerObject)
	{
	  super(dsElementInitializerObject);
  	  if (elementTypeDescription == null )
	  {
	    createElementTypeDescription();
	  }
	}

	public NetworkConnectionSafeDLinkElem( final Map propertiesAndReferences) throws QuickletException
	{
	  // Delegates with the inherited initializer object, then sizes the arrays before setFields
	  // writes the map's values into them.
	  this(dsElementInitializerObject);
	  initArrays();
  	  setFields( propertiesAndReferences ) ;
	}

	public NetworkConnectionSafeDLinkElem( final DecodeData  buffer) throws QuickletException
	{
	  // The arrays must exist before decode fills them from the buffer.
	  this(dsElementInitializerObject);
	  initArrays();
	  decode(buffer);
	}



	public NetworkConnectionSafeDLinkElem() throws QuickletException
	{
	  // Leaves every feature at the default set by initArrays.
	  this(dsElementInitializerObject);
	  initArrays();
	}


  	/**
	  * Gets the elementTypeDescription of the class NetworkConnectionSafeDLinkElem
     * and it's super classes
	  * @return A description of the element type
  	  */
 	public ElementTypeDescription getElementTypeDescription()
  	{
 		return elementTypeDescription;
	}

  	public static ElementTypeDescription elementTypeDescription()
  	{
 		// Lets callers get this type's description without creating an instance;
 		// createElementTypeDescription reads its parent's description through the parent's
 		// matching static call.
 		if (elementTypeDescription == null )
		{
 			createElementTypeDescription();
		}
   		return elementTypeDescription;
	}

	public String [] getSuperElements() 
	{
	  // Returns a copy, so callers cannot change the shared static array.
	  final String [] arrayToReturn = new String[superElements.length];
	  System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length ) ;
	  return arrayToReturn;
	}


	// access to properties 

	public java.lang.String getDefaultGateway()
	{
		// The cast holds because the descriptions declare these properties with String as their
		// Java class.
		return (java.lang.String)featureArray.objectProperties[OBJECT_defaultGateway] ;
	}

	public java.lang.String getEthernetAddress()
	{
		return (java.lang.String)featureArray.objectProperties[OBJECT_ethernetAddress] ;
	}

	public java.lang.String getEthernetNetmask()
	{
		return (java.lang.String)featureArray.objectProperties[OBJECT_ethernetNetmask] ;
	}

	public boolean getSystemTestMode()
	{
		return featureArray.booleanProperties[BOOLEAN_systemTestMode] ;
	}


	public final boolean setDefaultGateway( String value )
	{
		synchronized( this )
		{
			// value must not be null, because equals is called on it. An unchanged value returns
			// true without persisting or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_defaultGateway]))
			{
				featureArray.objectProperties[OBJECT_defaultGateway] = value ;
				// The in-memory slot is written first and then persisted using the description at
				// position 11 of the combined property list. On failure the method returns false
				// without notifying watchers, and the new value stays in the slot.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
				{
					return false ;
				}
				notifyElementWatches() ;
			}
			return true ;
		}
	}

	public final boolean setEthernetAddress( String value )
	{
		synchronized( this )
		{
			// Same compare, store, persist and notify steps as setDefaultGateway, using list
			// position 12.
			if (!value.equals(featureArray.objectProperties[OBJECT_ethernetAddress]))
			{
				featureArray.objectProperties[OBJECT_ethernetAddress] = value ;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
				{
					return false ;
				}
				notifyElementWatches() ;
			}
			return true ;
		}
	}

	public final boolean setEthernetNetmask( String value )
	{
		synchronized( this )
		{
			// Same steps again, persisting through list position 13.
			if (!value.equals(featureArray.objectProperties[OBJECT_ethernetNetmask]))
			{
				featureArray.objectProperties[OBJECT_ethernetNetmask] = value ;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
				{
					return false ;
				}
				notifyElementWatches() ;
			}
			return true ;
		}
	}

	public final boolean setSystemTestMode( boolean value )
	{
		synchronized( this )
		{
			// Primitive compare, so any boolean value is accepted. A change persists through list
			// position 14 and then notifies watchers.
			if (value != featureArray.booleanProperties[BOOLEAN_systemTestMode])
			{
				featureArray.booleanProperties[BOOLEAN_systemTestMode] = value ;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
				{
					return false ;
				}
				notifyElementWatches() ;
			}
			return true ;
		}
	}


	/**
	 * Adds no commands beyond the parent's command interface.
	 */
	public interface Commands extends  NetworkConnectionElem.Commands
	{
	}
	
    /**
     * Cached String class, filled on first use in createElementTypeDescription.
     */
    static Class stringClass ;

    static Class classForName(String className) 
    {
       try
       {
           return Class.forName(className);
       } 
       catch (ClassNotFoundException x)
       {
           // Turns the checked ClassNotFoundException into an unchecked error, so static setup
           // code need not declare it.
           throw new java.lang.NoClassDefFoundError(x.getMessage());
       }
   } // classForName
   	
    
} // NetworkConnectionSafeDLinkElem
