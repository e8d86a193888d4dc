/*
 * Describes an element type whose single shared ElementTypeDescription is built lazily from the
 * parent ControlProtectionEvacElem description. It keeps the parent's properties and references
 * unchanged and reworks its child groups. Six child group descriptions are created; five are
 * listed as overwriting and one, causeGroupEvacIGH, is net new, so the merged child group list
 * grows by one. Constructors chain to the protected one, which builds the description on first
 * use, and the public ones then size the instance arrays in initArrays before filling them from a
 * map or a decode buffer. The cause group accessors rely on index 22 in both the instance list and
 * the description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ControlEvacIGHElem extends ControlProtectionEvacElem {

	/**
	 * Slot counts for the per-instance arrays; 23 child group slots make 22, the value of
	 * childGroup_causeGroupEvacIGH, the last valid index.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 7;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 23;

	/*
	 * Index for child group access causeGroupEvacIGH
	 */
	protected static final int childGroup_causeGroupEvacIGH = 22;

	/**
	 * Names reported by getSuperElements, starting with this type's own name; callers receive only
	 * copies.
	 */
	private static final String superElements[] = {
		 "ControlEvacIGHElem"	, "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface"	, "BACnetLifeSafetyInterface"	, "BACnetLifeSafetyZoneInterface"	, "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface"	, "ControlInterface"	, "ControlProtectionElem", "ControlProtectionEvacElem"	, "ControlSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface", "TcActivationDelayableControlInterface"
		};

	/**
	 * Shared by all instances; null until the first constructor or static accessor call triggers
	 * the build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached DsElement class: the first child group creation loads it through loadClass and the
	 * other five reuse this field.
	 */
	static Class dsElementClass;

	/**
	 * Base of the constructor chain, ensuring the shared description exists before any public
	 * constructor allocates arrays.
	 */
	protected ControlEvacIGHElem(DsElementInitializerObject dsElementInitializerObject ) {
		super(dsElementInitializerObject);
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public ControlEvacIGHElem( Map propertiesAndReferences ) throws QuickletException {
		// Arrays must be allocated before setFields stores values into them.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		setFields(propertiesAndReferences);
	}

	public ControlEvacIGHElem( DecodeData buffer ) throws QuickletException {
		// Same order as the map constructor: allocate the arrays, then decode into them.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		decode(buffer);
	}

	public ControlEvacIGHElem() throws QuickletException {
		// Leaves every feature at its array default.
		this(AbstractDsElement.dsElementInitializerObject );
		initArrays();

	}

	/**
	 * Merges the parent description with this type's child groups and stores the result in the
	 * static field; it is called only while that field is null.
	 */
	private static void createElementTypeDescription(){

		/*
		 * The array  overwrittenChildGroupIndexList contains the indexes of childgroups to overwrite in the new class.
		 * Otherwise the childgroups would show up twice in the list of elements childgroups
		 * (one from the father, one from the new class).
		 */
		int overwrittenChildGroupIndexList[] = new int[] { 1 , 2 , 3 , 4 , 5  };

		// Empty, so the merged property list below is exactly the parent's list in its order.
		PropertyDescription propertyList[] = new PropertyDescription[0];

		ReferenceDescription referenceList[] = new ReferenceDescription[0];

		// Entries 1 to 5 match the indexes in overwrittenChildGroupIndexList; entry 0 is the only
		// one not listed, so it is the net addition.
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[6];

		// The one child group not listed as overwriting; accessors expect it at index 22 of the
		// merged list.
		childGroupList[0] = elementServices.createChildGroupDescription( "causeGroupEvacIGH",
			  FeatureCategory.CONFIG,
			  "CauseGroupEvacIGHElem",
			  true,
			  1,
			  1,
			  false,
			  22,
			  55,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);

		// Entries 1 to 5 share the FeatureCategory.CONFIG category and the 0, 0, true arguments,
		// and differ only in name, element type and the two numeric arguments.
		childGroupList[1] = elementServices.createChildGroupDescription( "effectGroupEvacAuxiliary",
			  FeatureCategory.CONFIG,
			  "EffectGroupEvacAuxiliaryElem",
			  true,
			  0,
			  0,
			  true,
			  14,
			  56,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[2] = elementServices.createChildGroupDescription( "effectGroupEvacGeneral",
			  FeatureCategory.CONFIG,
			  "EffectGroupEvacGeneralElem",
			  true,
			  0,
			  0,
			  true,
			  16,
			  57,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[3] = elementServices.createChildGroupDescription( "effectGroupEvacLight",
			  FeatureCategory.CONFIG,
			  "EffectGroupEvacLightElem",
			  true,
			  0,
			  0,
			  true,
			  17,
			  58,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[4] = elementServices.createChildGroupDescription( "effectGroupEvacRestricted",
			  FeatureCategory.CONFIG,
			  "EffectGroupEvacRestrictedElem",
			  true,
			  0,
			  0,
			  true,
			  18,
			  59,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[5] = elementServices.createChildGroupDescription( "effectGroupEvacSoundSystem",
			  FeatureCategory.CONFIG,
			  "EffectGroupEvacSoundSystemElem",
			  true,
			  0,
			  0,
			  true,
			  21,
			  60,
			  dsElementClass == null
			  ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
			  : dsElementClass,
			  elementServices.getFeatureCodecChildGroup()
		);


		// Commands offered by this element type, passed unchanged into the description.
		CommandInfo commandInfos[] = {
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqActivateProtection,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqBeginControlTest,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqDeactivate,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqEndControlTest,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOff,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOn,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText
		};

		PropertyDescription fatherProperties[] = ControlProtectionEvacElem.elementTypeDescription().getPropertyList();

		// Plain concatenation; with an empty propertyList the result equals the parent list in
		// length and order.
		PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription fatherReferences[] = ControlProtectionEvacElem.elementTypeDescription().getReferenceList();
		// References are concatenated the same way; referenceList is empty, so the parent's
		// references pass through unchanged.
		ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );


		List newChildGroups;
		ChildGroupDescription fatherChildGroups[] = ControlProtectionEvacElem.elementTypeDescription().getChildGroupList();
		// Size is father + new − overwritten: 6 new groups with 5 overwritten give
		// fatherChildGroups.length + 1 entries, e.g. a parent with 22 groups yields 23, matching
		// CHILD_GROUPS_COUNT.
		newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		ChildGroupDescription newChildGroupList[] = (ChildGroupDescription[])newChildGroups.toArray( new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );

		// Assigned only after all lists are built, so any exception above leaves the field null
		// and a later null check retries.
		elementTypeDescription = elementServices.createElementTypeDescription(
						newPropertyList ,
						newReferenceList ,
						newChildGroupList ,
						commandInfos ,
						Discipline.FIRE,
						ElementCategory.CTRL_EVAC_IGH,
						"ControlEvacIGHElem" ,
						false ,
						62
		);

	}
	/**
	 * Allocates fresh per-instance storage sized by the counts above, replacing any earlier
	 * contents of featureArray.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];

		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];

		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];

		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];

		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
				// Returns the static field directly; the base constructor guarantees it is set for
				// any constructed instance.
				return elementTypeDescription;
	}

	/**
	 * Static entry for callers without an instance; the child group methods here use it, so it
	 * builds the description on demand.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if ( elementTypeDescription == null )
			createElementTypeDescription();

		return elementTypeDescription;
	}


	public String[] getSuperElements(){
		// A copy keeps callers from altering the shared static array.
		String arrayToReturn [] =  new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

	public CauseGroupEvacIGHElem getCauseGroupEvacIGH() {
		// The cast throws ClassCastException if slot 22 holds a different element type.
		return (CauseGroupEvacIGHElem)featureArray.childGroupList.getSingle( childGroup_causeGroupEvacIGH );
	}

	public int addToCauseGroupEvacIGH(CauseGroupEvacIGHElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor; the returned int and any declared
		// exception come from addChild.
		return this.addChild( child,
				elementTypeDescription().getChildGroupDescription( childGroup_causeGroupEvacIGH ) );
	}

	public int removeFromCauseGroupEvacIGH(CauseGroupEvacIGHElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors addToCauseGroupEvacIGH, delegating to removeChild with the same group
		// description.
		return this.removeChild( child,
				elementTypeDescription().getChildGroupDescription( childGroup_causeGroupEvacIGH ) );
	}

	/**
	 * Declares no commands beyond those of the parent's Commands.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ControlProtectionEvacElem.Commands {
	}

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so a missing class
	 * fails the description build as an Error rather than a checked exception.
	 */
	static Class loadClass( String className ) {
		try {
			return Class.forName(className);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
