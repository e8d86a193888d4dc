/*
 * Describes an element type whose metadata lives in a single shared ElementTypeDescription. That
 * description is built lazily from the parent ControlProtectionEvacElem description, plus one enum
 * property that overrides a parent entry and one appended child group. Every constructor runs
 * through the protected one, which builds the description on first use. The public constructors
 * then size the per-instance feature arrays in initArrays before filling them from a map or a
 * decode buffer. The cause group accessors find their group by the fixed index 22, both in the
 * instance list and in the shared description, so the array sizes, the index constant and the
 * description layout must stay in step.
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

import java.util.List;
import java.util.Map;

public class ControlEvacERPElem extends ControlProtectionEvacElem {

	/**
	 * Slot counts for the per-instance arrays allocated in initArrays; they must cover every index
	 * the description uses, e.g. 23 child group slots make 22 the last valid index, the one
	 * childGroup_causeGroupEvacERP names.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 7;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 23;

	/*
	 * Index for child group access causeGroupEvacERP
	 */
	protected static final int childGroup_causeGroupEvacERP = 22;

	/**
	 * Names reported by getSuperElements, starting with this type's own name; callers only ever
	 * receive a copy of this array.
	 */
	private static final String superElements[] = {
		 "ControlEvacERPElem"	, "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface"	, "BACnetLifeSafetyInterface"	, "BACnetLifeSafetyZoneInterface"	, "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface"	, "ControlInterface"	, "ControlProtectionElem", "ControlProtectionEvacElem"	, "ControlSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface", "TcActivationDelayableControlInterface"
		};

	/**
	 * Shared by all instances and filled by createElementTypeDescription; stays null until the
	 * first constructor or static accessor call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects cached after their first loadClass call through the conditional assignments in
	 * createElementTypeDescription.
	 */
	static Class controlTcEnumClass;

	static Class dsElementClass;

	/**
	 * Base of the constructor chain: each public constructor passes through here, so the shared
	 * description exists before any instance allocates its arrays.
	 */
	protected ControlEvacERPElem(DsElementInitializerObject dsElementInitializerObject ) {
		super(dsElementInitializerObject);
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public ControlEvacERPElem( Map propertiesAndReferences ) throws QuickletException {
		// The arrays must be allocated before setFields can store values into them.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		setFields(propertiesAndReferences);
	}

	public ControlEvacERPElem( DecodeData buffer ) throws QuickletException {
		// Same order as the map constructor: allocate the arrays, then decode the buffer into
		// them.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		decode(buffer);
	}

	public ControlEvacERPElem() throws QuickletException {
		// Leaves every feature at its array default after allocation.
		this(AbstractDsElement.dsElementInitializerObject );
		initArrays();

	}

	/**
	 * Merges the parent description with this type's additions and stores the result in the static
	 * field; callers invoke it only while that field is null.
	 */
	private static void createElementTypeDescription(){

		/*
		 * The array  overwrittenPropertyIndexList contains the indexes of properties to overwrite in the new class.
		 * Otherwise the properties would show up twice in the list of elements properties
		 * (one from the father, one from the new class).
		 */
		int overwrittenPropertyIndexList[] = new int[] { 0 };

		PropertyDescription propertyList[] = new PropertyDescription[1];

		ReferenceDescription referenceList[] = new ReferenceDescription[0];

		ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];

		// Only the property creation is guarded: a RuntimeException is logged under this class
		// name and rethrown carrying the formatted message, which aborts the whole build.
		try {
			propertyList[0] = elementServices.createPropertyDescription("activationDelayTcType" ,
				  ElementPropertyType.ENUM ,
				  FeatureCategory.CONFIG ,
					false ,
					false ,
					1 ,
					1 ,
					false ,
					11 ,
					33 ,
				  controlTcEnumClass == null
					? controlTcEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.ControlTcEnum" )
						: controlTcEnumClass ,
				  elementServices.getFeatureCodecEnum() ,
					ControlTcEnum.TC_FOR_AUTOMATIC_ACTIVATION
				);
		}//try
		catch ( RuntimeException e ) {
			final java.lang.String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlEvacERPElem"}, e );
			log.logp( Level.ERROR, "ControlEvacERPElem", "static()", msg.toString() );

			throw new RuntimeException(msg);
		}

		// Appended after the parent's child groups without overriding any, so it lands at position
		// fatherChildGroups.length, which the accessors below take to be 22.
		childGroupList[0] = elementServices.createChildGroupDescription( "causeGroupEvacERP",
			  FeatureCategory.CONFIG,
			  "CauseGroupEvacERPElem",
			  true,
			  1,
			  1,
			  false,
			  22,
			  56,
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
		// Size is father + new − overwritten: one new property replacing one index means a parent
		// list of N properties yields N entries, not N + 1.
		List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		PropertyDescription newPropertyList[] = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );

		ReferenceDescription fatherReferences[] = ControlProtectionEvacElem.elementTypeDescription().getReferenceList();
		// Plain concatenation; referenceList is empty, so this reproduces the parent's references.
		ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );


		ChildGroupDescription fatherChildGroups[] = ControlProtectionEvacElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length ];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after every list is built, so a failure above leaves the field null and
		// the next null check retries the build.
		elementTypeDescription = elementServices.createElementTypeDescription(
						newPropertyList ,
						newReferenceList ,
						newChildGroupList ,
						commandInfos ,
						Discipline.FIRE,
						ElementCategory.CTRL_EVAC_ERP,
						"ControlEvacERPElem" ,
						false ,
						58
		);

	}
	/**
	 * Allocates fresh per-instance storage, replacing whatever featureArray held before.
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
				// Reads the static field directly; it is set for any constructed instance because
				// the base constructor built it.
				return elementTypeDescription;
	}

	/**
	 * Static entry for callers without an instance; the child group methods below also use it, so
	 * it builds the description on demand.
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

	public CauseGroupEvacERPElem getCauseGroupEvacERP() {
		// The cast throws ClassCastException if slot 22 holds a different element type.
		return (CauseGroupEvacERPElem)featureArray.childGroupList.getSingle( childGroup_causeGroupEvacERP );
	}

	public int addToCauseGroupEvacERP(CauseGroupEvacERPElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor; the returned int and any exception
		// come from addChild.
		return this.addChild( child,
				elementTypeDescription().getChildGroupDescription( childGroup_causeGroupEvacERP ) );
	}

	public int removeFromCauseGroupEvacERP(CauseGroupEvacERPElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors addToCauseGroupEvacERP, delegating to removeChild with the same group
		// description.
		return this.removeChild( child,
				elementTypeDescription().getChildGroupDescription( childGroup_causeGroupEvacERP ) );
	}

	/**
	 * Declares no commands beyond those of the parent's Commands.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ControlProtectionEvacElem.Commands {
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
	 * the static description build as an Error.
	 */
	static Class loadClass( String className ) {
		try {
			return Class.forName(className);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
