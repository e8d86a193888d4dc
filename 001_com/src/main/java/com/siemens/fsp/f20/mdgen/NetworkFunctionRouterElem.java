/*
 * Concrete router element and the only class here without the abstract modifier, so maps, decode
 * buffers and the no-argument constructor can create instances directly. It sits below
 * NetworkFunctionRouterCommonElem and adds no properties, references or child groups. Its own
 * lazily built ElementTypeDescription is the common description's lists under the name
 * NetworkFunctionRouterElem. Each public constructor runs the protected chain through the common
 * and base classes, then allocates featureArray with this class's counts before filling it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Router element.
 */
public class NetworkFunctionRouterElem
    extends NetworkFunctionRouterCommonElem
{

	/**
	 * The same counts as both parents; the inherited router slots at object indices 6 and 7 need a
	 * length of at least 8.
	 */
	private final static int INT_PROPERTIES_COUNT = 3;
	private final static int LONG_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 8;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 1;

	public interface Commands
		extends NetworkFunctionRouterCommonElem.Commands
	{

	}

	/**
	 * Includes both NetworkFunctionRouterBaseElem and NetworkFunctionRouterCommonElem, the two
	 * router classes above this one.
	 */
	private static final String [] superElements = {
		"NetworkFunctionRouterElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"NetworkFunctionElem",
		"NetworkFunctionRouterBaseElem",
		"NetworkFunctionRouterCommonElem",
		"ReferenceableInterface"
	};

	/**
	 * Separate from the parents' fields of the same name. Because getElementTypeDescription
	 * returns this field, the base setters look up their list indices 9 and 10 in this merged
	 * list.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element type description on first construction.
	 */
	protected NetworkFunctionRouterElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public NetworkFunctionRouterElem( Map propertiesAndReferences )
		throws QuickletException
	{
		// The protected chain runs the base, common and then this class's description checks, so
		// all three descriptions exist before initArrays and setFields run.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

	public NetworkFunctionRouterElem( DecodeData buffer )
		throws QuickletException
	{
		// decode fills the arrays that this class's initArrays has just allocated.
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}

	public NetworkFunctionRouterElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}


	private static void createElementTypeDescription()
	{
		// 0 properties defined in this class
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		// Nothing is declared at this level, so the merge below yields copies of the common
		// description's lists.
		ReferenceDescription [] referenceList = new ReferenceDescription [ 0 ];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [ 0 ];

		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		// Effective property lists
		PropertyDescription[] fatherProperties = NetworkFunctionRouterCommonElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0,
			newPropertyList, fatherProperties.length, propertyList.length );

		// Effective reference lists
		ReferenceDescription[] fatherReferences = NetworkFunctionRouterCommonElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0,
			newReferenceList, fatherReferences.length, referenceList.length );

		// Effective childGroup list
		ChildGroupDescription[] fatherChildGroups = NetworkFunctionRouterCommonElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0,
			newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// ElementTypeDescription
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"NetworkFunctionRouterElem",
			false,
			15);
	}

	private void initArrays() {
		// Private to this class; it replaces none of the parents' initArrays, which do not run for
		// this type.
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList( REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		if ( elementTypeDescription == null )
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public String [] getSuperElements()
	{
		// A copy keeps the static array unchanged by callers.
		String [] arrayToReturn = new String [ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

}
