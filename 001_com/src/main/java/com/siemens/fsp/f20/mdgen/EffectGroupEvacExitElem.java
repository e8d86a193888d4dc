package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class EffectGroupEvacExitElem extends EffectGroupSuperordinateElem
{
	private static final int INT_PROPERTIES_COUNT             = 10;
	private static final int LONG_PROPERTIES_COUNT            = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT         = 3;
	private static final int OBJECT_PROPERTIES_COUNT          = 10;
	private static final int CHILD_GROUPS_COUNT               = 6;
	private static final String[] superElements =
	{
		"EffectGroupEvacExitElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EffectGroupProtectionElem",
		"EffectGroupSuperordinateElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	private static ElementTypeDescription elementTypeDescription = null;


	protected EffectGroupEvacExitElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		if( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
	}


	public EffectGroupEvacExitElem( Map propertiesAndReferences ) throws QuickletException
	{
		// The arrays are allocated before setFields; running initArrays afterwards would replace
		// them with empty ones.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		setFields( propertiesAndReferences );
	}


	public EffectGroupEvacExitElem( DecodeData buffer ) throws QuickletException
	{
		// The same ordering applies before decode.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		decode( buffer );
	}


	/**
	 * Leaves values at Java array defaults: 0, 0L, false and null.
	 */
	public EffectGroupEvacExitElem() throws QuickletException
	{
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}


	/**
	 * Combines the parent's property, reference and child-group lists with this type's own.
	 * Reading the parent through its static accessor builds the parent description first if
	 * needed.
	 */
	private static void createElementTypeDescription()
	{
		// Parent child-group slots redefined here, three of them; the count enters the size
		// formula below.
		int[] overwrittenChildGroupIndexList = new int[]
		{
			0,	// effectsNotSupervised
			1,	// effectsSupervised
			2	// supervisedPositions
		};

		// No own properties, so the combined list equals the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[]
		{
		};

		// No own references either; the parent's are copied into a new array.
		ReferenceDescription[] referenceList = new ReferenceDescription[]
		{
		};

		// dsElementClass is resolved on the first entry and reused by the remaining two through
		// the null check.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
		{
			AbstractDsElement.elementServices.createChildGroupDescription("effectsNotSupervised",FeatureCategory.CONFIG, "ChannelLogOutputProtectionNotSupervisedElem",true, 0, 1024, true, 3, 32, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
			AbstractDsElement.elementServices.createChildGroupDescription("effectsSupervised",FeatureCategory.CONFIG, "ChannelLogOutputProtectionSupervisedElem",true, 0, 0, true, 4, 33, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
			AbstractDsElement.elementServices.createChildGroupDescription("supervisedPositions",FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem",true, 0, 0, true, 2, 34, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup())
		};

		// The single command for this type.
		CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqSetCustomerText
		};

		// Parent entries are copied first and own entries after them; with an empty own list the
		// second arraycopy copies zero elements.
		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
		// Expected size = parent count + 3 own groups - 3 overwritten slots, which equals the
		// parent count; for example, 6 + 3 - 3 = 6.
		List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		// With a matching size toArray fills and returns the given array; if the list is longer, a
		// new array is allocated instead.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray( new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );

		// Storing the result ends the lazy build; later null checks find it set.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP, "EffectGroupEvacExitElem",false,36 );
	}


	/**
	 * Gives each instance separate storage; derived property arrays are initialised last, once the
	 * primary arrays exist.
	 */
	private void initArrays()
	{

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

		initDerivedPropertiesArrays();
	}


	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}


	/**
	 * Static entry point for readers that have no instance; builds the description on first call.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	 * Adds no members beyond the parent's Commands.
	 */
	public interface Commands extends EffectGroupSuperordinateElem.Commands
	{
	}


	/**
	 * Returns a fresh copy so that the shared static array cannot be changed through the result.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0,arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

	@SuppressWarnings( "rawtypes" )
   static Class dsElementClass;


	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping the message,
	 * so the call fits inside an expression.
	 */
	static Class classForName( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
