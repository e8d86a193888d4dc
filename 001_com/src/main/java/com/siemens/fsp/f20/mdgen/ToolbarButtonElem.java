/*
 * Describes a toolbar button configuration element that extends FC20Element with a dialogName enum
 * property, an int tlbPosition property and a single effectAction child holding a
 * ToolbarEffectActionElem. A static ElementTypeDescription is built lazily, on the first
 * construction or the first call to elementTypeDescription(). It is formed by appending this
 * type's property and child group descriptions to FC20Element's. Each public constructor allocates
 * the per-instance feature arrays through initArrays and then may fill them from a map or a decode
 * buffer. Getters read fixed slots in those arrays, while setTlbPosition writes its slot, persists
 * it and notifies watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ToolbarButtonElem extends FC20Element
{
	// #region  Constants dependend on the model 

	 private  static final int  INT_PROPERTIES_COUNT          =      4;
	 /**
	  * This is the slot for tlbPosition in featureArray.intProperties. The same 3 is passed to its
	  * property description, with 10 as the property id.
	  */
	 protected static final int  INT_tlbPosition              =     3;  // Property Id: 10
	 private  static final int  LONG_PROPERTIES_COUNT         =      1;
	 /**
	  * Object slots 0 to 6 exist. dialogName uses the last one, 6, which is also the slot number
	  * given in its property description.
	  */
	 private  static final int  OBJECT_PROPERTIES_COUNT       =      7;
	 protected static final int  OBJECT_dialogName            =    6;  // Property Id: 9
	 /**
	  * createList allocates three child group slots. effectAction takes index 2, which matches the
	  * index given in its child group description.
	  */
	 private  static final int  CHILD_GROUPS_COUNT            =      3;
	 protected static final int  childGroup_effectAction       =    2;  // Child group Id: 13
	 /**
	  * Names this type and its base types and interfaces. getSuperElements hands out copies of it.
	  */
	 private  static final String[]  SUPER_ELEMENTS  =       {"ToolbarButtonElem", 
																"ApplicationObjectInterface", 
																"ConfigurationAppendixableInterface", 
																"EposElement", 
																"FC20Element", 
																"ReferenceableInterface" };
	 /**
	  * Built once per class and shared by all instances. Null means it has not been built yet, or
	  * that an earlier build threw.
	  */
	 private static  ElementTypeDescription  elementTypeDescription  =  null; 
	 /**
	  * Cached Class objects, filled on first use inside createElementTypeDescription.
	  */
	 static   Class  dialogNameEnumClass  ;
	 static   Class  dsElementClass  ;

	// #endregion Constants dependend on the model

	// #region Constructors 

	 protected  ToolbarButtonElem ( DsElementInitializerObject  dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// The first instance builds the shared description, unless elementTypeDescription() has
		// already done so.
		if( elementTypeDescription  ==  null )
		{
			createElementTypeDescription();  // defines the constants describing the structure and content of this given model element type
		}
	}

	public  ToolbarButtonElem ( Map  propertiesAndReferences )
    throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		// The feature arrays are allocated before setFields runs, since the getters and
		// setTlbPosition index straight into them.
		initArrays();
		setFields( propertiesAndReferences );
	}

	public  ToolbarButtonElem ( DecodeData buffer )
    throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		initArrays();
		decode( buffer );
	}

	public  ToolbarButtonElem ( )
	throws  QuickletException
	{
		this( dsElementInitializerObject );
		
		// With no input, the slots keep the values set by initArrays, so tlbPosition starts at 0.
		initArrays();
	} 

	private static  void  createElementTypeDescription()
	{
		// Holds only this type's own features: two properties, no references and one child group.
		// The parent's entries are prepended further down.
		PropertyDescription[]        propertyList       =  new  PropertyDescription [2];
		ReferenceDescription[]       referenceList      =  new  ReferenceDescription [0 ];
		ChildGroupDescription[]      childGroupList     =  new  ChildGroupDescription [1];
		try{
			// dialogName uses object slot 6, property id 9 and default DialogNameEnum.UNDEFINED.
			// If the enum class cannot be loaded, classForName throws NoClassDefFoundError, an
			// Error that the RuntimeException handler below does not catch.
			propertyList[0]  = elementServices.createPropertyDescription("dialogName",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG ,
								false ,
								false ,
								1 ,
								1 ,  false,   6,  9 ,
								dialogNameEnumClass  ==  null ? (dialogNameEnumClass = classForName("com.siemens.fsp.f20.mdgen.DialogNameEnum")):dialogNameEnumClass ,
								elementServices.getFeatureCodecEnum(),
								DialogNameEnum.UNDEFINED
							);
			
			// tlbPosition uses int slot 3 and property id 10, is typed as primitive int, and
			// passes null as its default.
			propertyList[1]  = elementServices.createPropertyDescription("tlbPosition",
								ElementPropertyType.INT,
								FeatureCategory.CONFIG ,
								false ,
							true ,
								1 ,
								1 ,  false,   3,  10 ,
								java.lang.Integer.TYPE ,
								elementServices.getFeatureCodecInt(),
							null
							);
			
		}
		catch( RuntimeException e )
		{
			// A failure while creating the property descriptions is logged and rethrown as a
			// RuntimeException carrying the formatted message. The static field then stays null,
			// so the next constructor or accessor call attempts the whole build again.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ToolbarButtonElem" } , e );
			log.logp( Level.ERROR, "ToolbarButtonElem", "static()",
			  msg.toString());
			throw new RuntimeException( msg );
		}
		// effectAction holds between 1 and 1 ToolbarEffectActionElem, stored at child group index
		// 2 with id 13.
		childGroupList[0]  =  elementServices.createChildGroupDescription("effectAction",
                        							FeatureCategory.CONFIG,
								"ToolbarEffectActionElem",
                        							true,
								1,
								1  ,
								false,
								2  ,
								13,
								dsElementClass  ==  null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , 
								elementServices.getFeatureCodecChildGroup()
			);
        
        // rqSetCustomerText is the only command listed for this type.
        CommandInfo[] commandInfos = {
    		CommandPoolImpl.rqSetCustomerText
    		};

        // Parent entries come first and this type's entries follow. For example, with N parent
        // properties, dialogName sits at index N and tlbPosition at N+1.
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
	
		// The field is assigned only after all three combined arrays are assembled.
		elementTypeDescription =
      		elementServices.createElementTypeDescription(
      			newPropertyList, newReferenceList,
      			newChildGroupList, commandInfos,
      			Discipline.FIRE,
      			ElementCategory.UNDEFINED,
      			"ToolbarButtonElem",  
      			false,
      			15 
    		);

	}

	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Three child group slots are created, and effectAction uses index 2.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	} 

	/**
	 * Calls the parent first so that its slots are initialised, then sets tlbPosition's slot to 0.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		
		{
			featureArray.intProperties[INT_tlbPosition] = 0 ;  // Property Id: 10
		}
        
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
		// Returns a fresh copy so that callers cannot alter the shared static array.
		String [] arrayToReturn = new String[SUPER_ELEMENTS.length];
		System.arraycopy(SUPER_ELEMENTS, 0, arrayToReturn, 0, SUPER_ELEMENTS.length);
		return arrayToReturn;
	}

	public DialogNameEnum  getDialogName()
	{ 
		return ((DialogNameEnum) featureArray.objectProperties[OBJECT_dialogName]);
	}
	public int  getTlbPosition()
	{ 
		return featureArray.intProperties[INT_tlbPosition];
	}
	/**
	 * Synchronized on the instance, so the compare, write and store run as one step. An unchanged
	 * value returns true with nothing stored or notified; for example, setting 3 while 3 is held
	 * does nothing.
	 */
	public final  boolean  setTlbPosition ( int value ) 
	{ 
		synchronized( this )
		{
			if (value != featureArray.intProperties[INT_tlbPosition])
			{
				featureArray.intProperties[INT_tlbPosition] = value ;
				// Indexes the combined property list with 10, the same number given as
				// tlbPosition's property id. If storing fails, the method returns false without
				// notifying watches, and the array already holds the new value.
				if( !storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10) ) return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	// /#endregion Property getters

	// /#region Child group access methods 

	public ToolbarEffectActionElem  getEffectAction()
	{
		// Returns the single child in group 2, cast to ToolbarEffectActionElem.
		return (ToolbarEffectActionElem) featureArray.childGroupList.getSingle(childGroup_effectAction);
	}
	public int  addToEffectAction (  ToolbarEffectActionElem  toAdd  ) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static accessor rather than the field, so the description is built if needed
		// before group 2's description is passed to addChild.
		return addChild(toAdd, elementTypeDescription().getChildGroupDescription(childGroup_effectAction));
	}
	public int  removeFromEffectAction (  ToolbarEffectActionElem  toRemove  ) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up group 2's description the same way and passes it to removeChild.
		return removeChild(toRemove, elementTypeDescription().getChildGroupDescription(childGroup_effectAction));
	}
	// endregion Child group access methods

	// /#region Commands and command results 

	public  interface Commands  extends  FC20Element.Commands
    {	
		
	}



	// endregion Commands and command results

	// #region Private 

	static  Class  classForName( String className )
	{
		// Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be thrown
		// from the static build path without a throws clause.
		try{
			return Class.forName(className);}
			catch(ClassNotFoundException e)
			{throw new NoClassDefFoundError(e.getMessage());
			}
	}

	// #endregion Private

} // end ToolbarButtonElem
