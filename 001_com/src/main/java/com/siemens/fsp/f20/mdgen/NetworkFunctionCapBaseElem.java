/*
 * Abstract network function element type that adds two things to its parent's features: a
 * mandatory reference to a network connection element, and an auto-created child group holding
 * exactly one route group element. The static createElementTypeDescription appends these to the
 * parent's description lists by plain array copying. It stores the result in a shared static
 * field, built on first construction or on the first static access. Instances size their feature
 * arrays in initArrays before filling them from a map, a buffer or defaults. Accessors then read
 * the route group child and the connection reference by feature index.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class NetworkFunctionCapBaseElem extends NetworkFunctionElem   {
	
	// properties
	private static final int INT_PROPERTIES_COUNT = 3 ;
	private static final int LONG_PROPERTIES_COUNT = 1 ;
	/**
	 * These counts size the per-instance arrays that initArrays builds.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 6 ;

	// childGroups
	private static final int CHILD_GROUPS_COUNT = 3 ;
	/**
	 * Feature index of the route group child group. It is used both to look up the group's
	 * description and to find its entry in the child group list, so it must stay below
	 * CHILD_GROUPS_COUNT.
	 */
	protected static final int  childGroup_capRouteGroup = 2 ;

	// references
	private static final int REFERENCES_COUNT = 1 ;
	/**
	 * Index of the connection reference in the reference list, also passed as its featureId.
	 */
	protected static final int  reference_connectionCap = 0 ;
	
	/**
	 * Type names returned by getSuperElements, starting with this type's own name.
	 */
	private static final String [] superElements = { "NetworkFunctionCapBaseElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "NetworkFunctionElem", "ReferenceableInterface" } ;
 	private static ElementTypeDescription elementTypeDescription = null ;
	
	// private method createElementTypeDescription
	private static void createElementTypeDescription() 
	{


	  //  own new properties
	  PropertyDescription newProperties [] = new PropertyDescription [0] ;


	  //  own new references
	  ReferenceDescription  newReferences [] = new ReferenceDescription [1] ;


	  // create the own new reference descriptions
	  
	  // reference id 0
	  newReferences[0] =  elementServices.createReferenceDescription( "connectionCap", 
		FeatureCategory.CONFIG, 
		"NetworkConnectionElem",
		/* toBeDiagnosed*/ false, 
		/* toBeBlocked*/ false,
		/* isTypeReference */ false,
		/* connType2Partner */ "SiteElem",
		 /* connPartnerGroup */ "functionBackCap", 
		/* isMandatoryPartner */ true,
		/* isWeakerReference */ false,
		/* minOccur */ 1, 
		/* maxOccur */ 1,
		/* visibility */ false,
		/* featureId */  reference_connectionCap, 
		/* dataFeatureIndex */ 9,
		/* featureCodec */ elementServices.getFeatureCodecReference());
	
	    

	  // create the commandinfo array
	  final CommandInfo [] commandInfos =  {
	  CommandPoolImpl.rqSetCustomerText 
	  }; 

	  //    own new child groups descriptions
	  // additional child descriptions
	  final ChildGroupDescription [] childGroups = 
	  {
		// next child description
		elementServices.createChildGroupDescription
		(
		/* Groupname */ "capRouteGroup",
		/* category */ FeatureCategory.CONFIG ,
		/* type */ "RouteGroupElem",
		/* autocreate */ true,
		/* minOccur*/ 1,
		/* maxOCcur*/ 1,
		/* visible */  false,
		/* featureID */ childGroup_capRouteGroup ,
		/* featureIndex */ 12,
		/* childElementClass */ dsElementClass != null?dsElementClass:(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
		/* featureCodec */ elementServices.getFeatureCodecChildGroup() 
		)
	  } ;

  
	  // property descriptions of the father element
	  PropertyDescription fatherPropertyList [] = NetworkFunctionElem.elementTypeDescription().getPropertyList() ;
 
	  // There are no new properties and no overwritten positions, so the combined list is the
	  // parent's list followed by an empty append.
	  PropertyDescription combinedPropertyList[] = new PropertyDescription[fatherPropertyList.length + newProperties.length];
	  System.arraycopy(fatherPropertyList, 0, combinedPropertyList, 0, fatherPropertyList.length) ;
	  System.arraycopy(newProperties, 0, combinedPropertyList, fatherPropertyList.length, newProperties.length) ;
  

  
	  // reference descriptions of the father element
	  ReferenceDescription fatherReferenceList [] = NetworkFunctionElem.elementTypeDescription().getReferenceList() ;
 
	  // combine the references of the father element and the new own features 
	  ReferenceDescription combinedReferenceList[] = new ReferenceDescription[fatherReferenceList.length + newReferences.length];
	  // Parent references come first and the new one last; for example, with 2 parent references,
	  // connectionCap sits at position 2 of the combined list.
	  System.arraycopy(fatherReferenceList, 0, combinedReferenceList, 0, fatherReferenceList.length) ;
	  System.arraycopy(newReferences, 0, combinedReferenceList, fatherReferenceList.length, newReferences.length) ;
  
	  // build the new child group array
	  final ChildGroupDescription fatherChildGroupList [] = NetworkFunctionElem.elementTypeDescription().getChildGroupList() ;
	  final ChildGroupDescription combinedChildGroupDescriptionList [] = new ChildGroupDescription[fatherChildGroupList.length + childGroups.length] ;

	  //create the childGroups
	  System.arraycopy(fatherChildGroupList, 0, combinedChildGroupDescriptionList, 0, fatherChildGroupList.length) ;
	  // capRouteGroup is placed after all of the parent's child groups.
	  System.arraycopy(childGroups, 0, combinedChildGroupDescriptionList, fatherChildGroupList.length, childGroups.length) ;
  
	  // final build the ElementTypeDescription
	  elementTypeDescription = elementServices.createElementTypeDescription( /* properties*/ combinedPropertyList, /* references*/ combinedReferenceList, 
	  	 /* childGroups*/ combinedChildGroupDescriptionList,
         /* commandInfos*/  commandInfos,   
         /* discipline */  Discipline.FIRE,	       
	  
  	     /* Category */  ElementCategory.UNDEFINED,
	     
		  /* elementName*/"NetworkFunctionCapBaseElem", 
	     /* classNameOnly*/ false, 	       
	     /* version*/ 14   
	   );
	}

	// private member for arrays and flags used for internal management 
	private void initArrays()
	{    
		// The constructors call this before setFields or decode; it then applies defaults through
		// initDerivedPropertiesArrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT] ;
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT] ;
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT] ;
 		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);      
		initDerivedPropertiesArrays();
	}

	protected NetworkFunctionCapBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
	  super(dsElementInitializerObject);
  	  // The class is abstract, so this runs only during subclass construction; it builds the
  	  // shared description once.
  	  if (elementTypeDescription == null )
	  {
	    createElementTypeDescription();
	  }
	}

	public NetworkFunctionCapBaseElem( final Map propertiesAndReferences) throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
  	  setFields( propertiesAndReferences ) ;
	}

	public NetworkFunctionCapBaseElem( final DecodeData  buffer) throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
	  decode(buffer);
	}



	public NetworkFunctionCapBaseElem() throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
	}


  	/**
	  * Gets the elementTypeDescription of the class NetworkFunctionCapBaseElem
     * and it's super classes
	  * @return A description of the element type
  	  */
 	public ElementTypeDescription getElementTypeDescription()
  	{
 		return elementTypeDescription;
	}

  	public static ElementTypeDescription elementTypeDescription()
  	{
 		if (elementTypeDescription == null )
		{
 			createElementTypeDescription();
		}
   		return elementTypeDescription;
	}

	public String [] getSuperElements() 
	{
	  final String [] arrayToReturn = new String[superElements.length];
	  System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length ) ;
	  return arrayToReturn;
	}


	// access to childGroups

	public RouteGroupElem getCapRouteGroup()
	{
	  // Returns the single child in the route group slot, cast to RouteGroupElem; the group is
	  // declared with autocreate and with minimum and maximum occurrence of 1.
	  return (RouteGroupElem) featureArray.childGroupList.getSingle(childGroup_capRouteGroup) ;
	}
	
	public int addToCapRouteGroup(RouteGroupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{			
  		  
		// Looks up the group description through the static accessor, which builds the description
		// if it is still missing; the returned int and the thrown exceptions come from addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_capRouteGroup));		
	}
	
	public int removeFromCapRouteGroup(RouteGroupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{			
  		  
		// Removes the child through the same description lookup; the result and the exceptions
		// come from removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_capRouteGroup));		
	}
	
    // access to references  

	public EposObjectId getConnectionCap()
	{
	  // Returns the stored object id of the referenced connection, not the element itself.
	  return (EposObjectId) featureArray.referenceList.getSingle( reference_connectionCap) ;
	}

	public interface Commands extends  NetworkFunctionElem.Commands
	{
	}
	
    /**
     * Cached DsElement class, resolved once when the child group description is built.
     */
    static Class dsElementClass ;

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
   	
    
} // NetworkFunctionCapBaseElem
