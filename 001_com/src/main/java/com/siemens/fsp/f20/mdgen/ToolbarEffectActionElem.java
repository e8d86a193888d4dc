/*
 * Describes a toolbar effect action element that extends FC20Element with two enum properties,
 * toolbarActionName and userLevel, and an optional conditionalAccessLevel group of
 * ConditionalAccessLevelElem children. A static ElementTypeDescription is built lazily, on the
 * first construction or the first call to elementTypeDescription(). It is formed by appending this
 * type's descriptions to FC20Element's. Constructors allocate the feature arrays through
 * initArrays and may then fill them from a map or a decode buffer. The class has getters but no
 * setters of its own, plus add and remove methods for its child group.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ToolbarEffectActionElem extends FC20Element  implements AccessLevelInterface
{
	// #region  Constants dependend on the model 

	 private  static final int  INT_PROPERTIES_COUNT          =      3;
	 /**
	  * This type declares no int or long property of its own, yet still sizes these arrays for the
	  * slots it keeps.
	  */
	 private  static final int  LONG_PROPERTIES_COUNT         =      1;
	 private  static final int  OBJECT_PROPERTIES_COUNT       =      8;
	 /**
	  * toolbarActionName and userLevel take the last two of the eight object slots, 6 and 7. These
	  * are the same numbers passed in their property descriptions.
	  */
	 protected static final int  OBJECT_toolbarActionName     =    6;  // Property Id: 9
	 protected static final int  OBJECT_userLevel             =    7;  // Property Id: 10
	 private  static final int  CHILD_GROUPS_COUNT            =      3;
	 /**
	  * This is index 2 of the three child group slots, and id 13 is given alongside it in the
	  * description.
	  */
	 protected static final int  childGroup_conditionalAccessLevel = 2;  // Child group Id: 13
	 /**
	  * Lists AccessLevelInterface, which this class implements, in addition to its base types and
	  * other interfaces.
	  */
	 private  static final String[]  SUPER_ELEMENTS  =       {"ToolbarEffectActionElem", 
																"AccessLevelInterface", 
																"ApplicationObjectInterface", 
																"ConfigurationAppendixableInterface", 
																"EposElement", 
																"FC20Element", 
																"ReferenceableInterface" };
	 /**
	  * Shared by all instances and built on demand. It stays null until a build completes.
	  */
	 private static  ElementTypeDescription  elementTypeDescription  =  null; 
	 /**
	  * Class objects cached on first use by createElementTypeDescription.
	  */
	 static   Class  toolbarActionNameEnumClass  ;
	 static   Class  accessLevelClass  ;
	 static   Class  dsElementClass  ;

	// #endregion Constants dependend on the model

	// #region Constructors 

	 protected  ToolbarEffectActionElem ( DsElementInitializerObject  dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// The first instance triggers building of the shared description, unless the static
		// accessor did it first.
		if( elementTypeDescription  ==  null )
		{
			createElementTypeDescription();  // defines the constants describing the structure and content of this given model element type
		}
	}

	public  ToolbarEffectActionElem ( Map  propertiesAndReferences )
    throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		// The arrays must exist before setFields runs, because the getters read fixed slots in
		// them.
		initArrays();
		setFields( propertiesAndReferences );
	}

	public  ToolbarEffectActionElem ( DecodeData buffer )
    throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		// Decoding follows the same order: allocate first, then decode.
		initArrays();
		decode( buffer );
	}

	public  ToolbarEffectActionElem ( )
	throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		// Without input, the slots keep the values left by initArrays.
		initArrays();
	} 

	private static  void  createElementTypeDescription()
	{
		// Holds only this type's own features: two properties, no references and one child group.
		PropertyDescription[]        propertyList       =  new  PropertyDescription [2];
		ReferenceDescription[]       referenceList      =  new  ReferenceDescription [0 ];
		ChildGroupDescription[]      childGroupList     =  new  ChildGroupDescription [1];
		try{
			// toolbarActionName uses object slot 6, property id 9 and default
			// ToolbarActionNameEnum.UNDEFINED, which has code 0.
			propertyList[0]  = elementServices.createPropertyDescription("toolbarActionName",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG ,
								false ,
								false ,
								1 ,
								1 ,  false,   6,  9 ,
								toolbarActionNameEnumClass  ==  null ? (toolbarActionNameEnumClass = classForName("com.siemens.fsp.f20.mdgen.ToolbarActionNameEnum")):toolbarActionNameEnumClass ,
								elementServices.getFeatureCodecEnum(),
								ToolbarActionNameEnum.UNDEFINED
							);
			
			// userLevel uses object slot 7 and property id 10, is typed by AccessLevel, and
			// defaults to AccessLevel.LEVEL1.
			propertyList[1]  = elementServices.createPropertyDescription("userLevel",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG ,
								false ,
								false ,
								1 ,
								1 ,  false,   7,  10 ,
								accessLevelClass  ==  null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")):accessLevelClass ,
								elementServices.getFeatureCodecEnum(),
								AccessLevel.LEVEL1
							);
			
		}
		catch( RuntimeException e )
		{
			// Logs and rethrows a RuntimeException with the formatted message.
			// elementTypeDescription stays null, so a later constructor or accessor call rebuilds
			// from scratch. A NoClassDefFoundError from classForName is not caught here.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ToolbarEffectActionElem" } , e );
			log.logp( Level.ERROR, "ToolbarEffectActionElem", "static()",
			  msg.toString());
			throw new RuntimeException( msg );
		}
		// Unlike the button's effectAction group, this group allows 0 to 1 children and passes
		// true where that group passes false. It uses index 2 and id 13.
		childGroupList[0]  =  elementServices.createChildGroupDescription("conditionalAccessLevel",
                        							FeatureCategory.CONFIG,
								"ConditionalAccessLevelElem",
                        							true,
								0,
								1  ,
								true,
								2  ,
								13,
								dsElementClass  ==  null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , 
								elementServices.getFeatureCodecChildGroup()
			);
        
        // rqSetCustomerText is the only command listed.
        CommandInfo[] commandInfos = {
    		CommandPoolImpl.rqSetCustomerText
    		};

        // Parent entries come first, then this type's. For example, with N parent properties,
        // toolbarActionName sits at index N and userLevel at N+1.
        PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription [] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];

        /* Concatenate the properties of this type and the father's property descriptions. */
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        /* Concatenate the references of this type and the father's reference descriptions. */
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];

        /* Concatenate the child groups of this type with the father's child group descriptions. */
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
		// The field is assigned only after every combined array is assembled.
		elementTypeDescription =
      		elementServices.createElementTypeDescription(
      			newPropertyList, newReferenceList,
      			newChildGroupList, commandInfos,
      			Discipline.FIRE,
      			ElementCategory.UNDEFINED,
      			"ToolbarEffectActionElem",  
      			false,
      			15 
    		);

	}

	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// This class does not override initDerivedPropertiesArrays, so the inherited version runs
		// once the arrays are allocated.
		initDerivedPropertiesArrays();
	} 

	// endregion Constructors

	// /#region Property getters 

	/**
	 * Returns the element type description containing the well known description of this
	 * configuration element type.
	 */
	public  ElementTypeDescription  getElementTypeDescription( )
	{
		return (elementTypeDescription);
	}

	/**
	 * Returns the element type description containing the well known description of this
	 * configuration element type.
	 */
	public static  ElementTypeDescription  elementTypeDescription( )
	{
		if( elementTypeDescription  ==  null )
		{
			createElementTypeDescription(); // defines the constants describing the structure and content of this given model element type
		}
		return (elementTypeDescription);
	}

	/**
	 * Returns a list containing the names of the element types which
	 * are the base types of this element type or implemented interfaces
	 */
	@Override
	public  String[]  getSuperElements( )
	{
		// Copies the shared array so callers cannot change it.
		String [] arrayToReturn = new String[SUPER_ELEMENTS.length];
		System.arraycopy(SUPER_ELEMENTS, 0, arrayToReturn, 0, SUPER_ELEMENTS.length);
		return arrayToReturn;
	}

	public ToolbarActionNameEnum  getToolbarActionName()
	{ 
		// Casts object slot 6, returning whatever setFields or decode stored there.
		return ((ToolbarActionNameEnum) featureArray.objectProperties[OBJECT_toolbarActionName]);
	}
	public AccessLevel  getUserLevel()
	{ 
		// Casts object slot 7 to AccessLevel.
		return ((AccessLevel) featureArray.objectProperties[OBJECT_userLevel]);
	}

	// /#endregion Property getters

	// /#region Child group access methods 

	public ConditionalAccessLevelElem  []  getConditionalAccessLevel()
	{
		// Collects group 2's children, passing a zero-length ConditionalAccessLevelElem array to
		// set the result type.
		return ((ConditionalAccessLevelElem  [] )(featureArray.childGroupList.toArray(new ConditionalAccessLevelElem  [0] , childGroup_conditionalAccessLevel)));
	}
	public int  addToConditionalAccessLevel (  ConditionalAccessLevelElem  toAdd  ) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The static accessor ensures the description exists before group 2's description is
		// fetched for addChild.
		return addChild(toAdd, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
	}
	public int  removeFromConditionalAccessLevel (  ConditionalAccessLevelElem  toRemove  ) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up group 2's description the same way and passes it to removeChild.
		return removeChild(toRemove, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
	}
	// endregion Child group access methods

	// /#region Commands and command results 

	public  interface Commands  extends  AccessLevelInterface.Commands, FC20Element.Commands
    {	
		
	}



	// endregion Commands and command results

	// #region Private 

	static  Class  classForName( String className )
	{
		// Converts ClassNotFoundException to NoClassDefFoundError, an unchecked Error.
		try{
			return Class.forName(className);}
			catch(ClassNotFoundException e)
			{throw new NoClassDefFoundError(e.getMessage());
			}
	}

	// #endregion Private

} // end ToolbarEffectActionElem
