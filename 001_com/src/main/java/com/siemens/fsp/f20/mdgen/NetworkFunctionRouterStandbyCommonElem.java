/*
 * Abstract standby variant that extends NetworkFunctionRouterBaseElem directly, side by side with
 * NetworkFunctionRouterCommonElem rather than below it. It adds no properties, references or child
 * groups, so its lazily built ElementTypeDescription repeats the base lists under the name
 * NetworkFunctionRouterStandbyCommonElem. The protected constructor runs the base chain and then
 * makes sure this description exists. The public constructors then allocate featureArray with this
 * class's counts and fill it from a map, from a buffer, or not at all.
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
 * Common element for the standby router.
 */
public abstract class NetworkFunctionRouterStandbyCommonElem
    extends NetworkFunctionRouterBaseElem
{

	/**
	 * The same sizes as the base class; object slots 6 and 7 used by the inherited IP address
	 * accessors need a length of 8.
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
	 * Lists NetworkFunctionRouterBaseElem but not NetworkFunctionRouterCommonElem, because this
	 * class extends the base directly.
	 */
	private static final String [] superElements = {
		"NetworkFunctionRouterStandbyCommonElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"NetworkFunctionElem",
		"NetworkFunctionRouterBaseElem",
		"ReferenceableInterface"
	};

	/**
	 * This class's own copy. Instances of this type get it from getElementTypeDescription, and the
	 * base setters index into it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element type description on first construction.
	 */
	protected NetworkFunctionRouterStandbyCommonElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public NetworkFunctionRouterStandbyCommonElem( Map propertiesAndReferences )
		throws QuickletException
	{
		// this() builds the base and standby descriptions as needed; then this class's private
		// initArrays allocates the arrays that setFields writes.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

	public NetworkFunctionRouterStandbyCommonElem( DecodeData buffer )
		throws QuickletException
	{
		// Arrays are allocated before decode, so the decoded values have slots to land in.
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}

	public NetworkFunctionRouterStandbyCommonElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}


	private static void createElementTypeDescription()
	{
		// 0 properties defined in this class
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		// The empty local lists make the merged lists exact copies of the base lists.
		ReferenceDescription [] referenceList = new ReferenceDescription [ 0 ];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [ 0 ];

		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		// Effective property lists
		PropertyDescription[] fatherProperties = NetworkFunctionRouterBaseElem.elementTypeDescription().getPropertyList();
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
			"NetworkFunctionRouterStandbyCommonElem",
			false,
			15);
	}

	private void initArrays() {
		// The counts equal the base counts, so the slot layout matches the base class.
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
		// A fresh copy, so the static array stays intact.
		String [] arrayToReturn = new String [ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

}
