/*
 * Defines one fire effect-group element type whose type description is built once, shared by all
 * instances, and merged from the superordinate parent's description. Every public constructor runs
 * through the protected one, which builds that shared description on first use. Each constructor
 * then allocates fixed-size feature storage and, depending on the constructor, applies a property
 * map, decodes a buffer, or leaves the defaults. The type adds no properties or references of its
 * own. It supplies four child groups in place of the parent's first four slots and registers one
 * command.
 */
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

public class EffectGroupEvacAuxiliaryElem extends EffectGroupSuperordinateElem
{
	/**
	 * Sizes of the per-instance arrays that initArrays allocates; they are the same whichever
	 * constructor fills the instance.
	 */
	private static final int INT_PROPERTIES_COUNT             = 10;
	private static final int LONG_PROPERTIES_COUNT            = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT         = 3;
	private static final int OBJECT_PROPERTIES_COUNT          = 10;
	private static final int CHILD_GROUPS_COUNT               = 6;
	/**
	 * Returned by getSuperElements: this type's own name first, then eleven names in alphabetical
	 * order.
	 */
	private static final String[] superElements =
	{
		"EffectGroupEvacAuxiliaryElem",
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
	/**
	 * Shared by all instances; stays null until the protected constructor or the static accessor
	 * first calls createElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Base of the other constructors: runs the superclass setup, then makes sure the shared
	 * description exists before any instance method can ask for it.
	 */
	protected EffectGroupEvacAuxiliaryElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		if( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
	}


	public EffectGroupEvacAuxiliaryElem( Map propertiesAndReferences ) throws QuickletException
	{
		// initArrays assigns brand-new arrays, so it has to run before setFields; in the reverse
		// order anything setFields stored in the old arrays would be dropped.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		setFields( propertiesAndReferences );
	}


	public EffectGroupEvacAuxiliaryElem( DecodeData buffer ) throws QuickletException
	{
		// Same order for decoding: decode always runs against freshly allocated arrays.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		decode( buffer );
	}


	/**
	 * Primitive and object properties keep Java array defaults: 0, 0L, false and null.
	 */
	public EffectGroupEvacAuxiliaryElem() throws QuickletException
	{
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}


	/**
	 * Appends this type's own features to the parent's. The parent's static accessor builds the
	 * parent description on demand, so its lists exist before they are read.
	 */
	private static void createElementTypeDescription()
	{
		// Parent child-group slots that this type redefines; the trailing names match the entries
		// in childGroupList, and the count feeds the size arithmetic below.
		int[] overwrittenChildGroupIndexList = new int[]
		{
			0,	// effectsNotSupervised
			1,	// effectsSupervised
			2,	// subordinateControls
			3	// supervisedPositions
		};

		// Empty, so the combined property list holds only the parent's entries.
		PropertyDescription[] propertyList = new PropertyDescription[]
		{
		};

		// Also empty, so the reference list is a plain copy of the parent's references.
		ReferenceDescription[] referenceList = new ReferenceDescription[]
		{
		};

		// The ternary loads DsElement only while dsElementClass is still null; later entries reuse
		// the cached Class.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
		{
			AbstractDsElement.elementServices.createChildGroupDescription("effectsNotSupervised",FeatureCategory.CONFIG, "ChannelLogOutputProtectionNotSupervisedElem",true, 0, 1024, true, 3, 32, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
			AbstractDsElement.elementServices.createChildGroupDescription("effectsSupervised",FeatureCategory.CONFIG, "ChannelLogOutputProtectionSupervisedElem",true, 0, 0, true, 4, 33, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
			AbstractDsElement.elementServices.createChildGroupDescription("subordinateControls",FeatureCategory.CONFIG, "EffectSubordinateControlElem",true, 0, 0, true, 5, 34, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
			AbstractDsElement.elementServices.createChildGroupDescription("supervisedPositions",FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem",true, 0, 0, true, 2, 35, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup())
		};

		// The single command for this type.
		CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqSetCustomerText
		};

		// Parent entries come first, so each inherited property keeps its index. With n parent
		// entries and none of its own, the new array has n slots and the second copy moves
		// nothing.
		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
		// Each overwritten slot is counted once: parent count + 4 own groups - 4 overwritten. A
		// parent with 6 groups therefore gives 6 + 4 - 4 = 6.
		List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		// toArray fills the presized array when the sizes match; a longer list makes it allocate a
		// new array, and a shorter one leaves a null after the last entry.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray( new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );

		// Assigning the field here is what lets the later null checks skip the rebuild.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE,ElementCategory.EFFECT_GROUP,"EffectGroupEvacAuxiliaryElem",false, 37);
	}


	/**
	 * Gives each instance its own storage sized by the counts above; initDerivedPropertiesArrays
	 * runs only after the primary arrays are in place.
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
	 * Lets code without an instance read the description, the way this class reads
	 * EffectGroupSuperordinateElem.elementTypeDescription().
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
	 * Holds only what it inherits from the parent's Commands.
	 */
	public interface Commands extends EffectGroupSuperordinateElem.Commands
	{
	}


	/**
	 * Hands out a copy, so a caller that edits the result cannot change the static array.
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
	 * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError with the same message,
	 * so the lookup can sit inside an expression.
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
