/*
 * Adds an abstract layer over NetworkFunctionRouterBaseElem that declares no properties,
 * references or child groups of its own. Its lazily built ElementTypeDescription carries the base
 * description's lists under the name NetworkFunctionRouterCommonElem, with the same single
 * command. Constructors follow the base pattern: the protected constructor makes sure the
 * description exists, then the public ones size featureArray with this class's counts and fill it
 * from a map, from a buffer, or not at all. The router getters and setters come from the base
 * class.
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
 * Common element for the router.
 */
public abstract class NetworkFunctionRouterCommonElem
    extends NetworkFunctionRouterBaseElem
{

	/**
	 * These repeat the base counts because no features are added. They must stay large enough for
	 * the inherited indices; for example, object slots 6 and 7 need a length of 8.
	 */
	private final static int INT_PROPERTIES_COUNT = 3;
	private final static int LONG_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 8;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 1;

	public interface Commands
		extends NetworkFunctionRouterBaseElem.Commands
	{

	}

	/**
	 * Adds NetworkFunctionRouterBaseElem to the base class's list of names.
	 */
	private static final String [] superElements = {
		"NetworkFunctionRouterCommonElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"NetworkFunctionElem",
		"NetworkFunctionRouterBaseElem",
		"ReferenceableInterface"
	};

	/**
	 * Hides the base class's field of the same name. getElementTypeDescription on an instance of
	 * this class therefore returns this description rather than the base one.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element type description on first construction.
	 */
	protected NetworkFunctionRouterCommonElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public NetworkFunctionRouterCommonElem( Map propertiesAndReferences )
		throws QuickletException
	{
		// Runs the protected chain: first the base protected constructor, then this class's
		// description check. Only this class's private initArrays runs, not the base one.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

	public NetworkFunctionRouterCommonElem( DecodeData buffer )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}

	public NetworkFunctionRouterCommonElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}


	private static void createElementTypeDescription()
	{
		// 0 properties defined in this class
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		// The empty arrays keep the merge code below uniform; the merged lists end up equal to the
		// base lists.
		ReferenceDescription [] referenceList = new ReferenceDescription [ 0 ];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [ 0 ];

		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		// Effective property lists
		PropertyDescription[] fatherProperties = NetworkFunctionRouterBaseElem.elementTypeDescription().getPropertyList();
		// Calling the base elementTypeDescription() builds the base description first if no
		// base-level object has been constructed yet.
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0,
			newPropertyList, fatherProperties.length, propertyList.length );

		// Effective reference lists
		ReferenceDescription[] fatherReferences = NetworkFunctionRouterBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0,
			newReferenceList, fatherReferences.length, referenceList.length );

		// Effective childGroup list
		ChildGroupDescription[] fatherChildGroups = NetworkFunctionRouterBaseElem.elementTypeDescription().getChildGroupList();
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
			"NetworkFunctionRouterCommonElem",
			false,
			15);
	}

	/**
	 * The counts are identical to the base class's, so the arrays match those the base
	 * constructors would allocate.
	 */
	private void initArrays() {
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
		// A copy, so callers cannot alter the static name list.
		String [] arrayToReturn = new String [ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

}
