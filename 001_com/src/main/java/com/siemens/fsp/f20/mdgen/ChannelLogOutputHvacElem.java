/*
 * Defines an abstract element type that builds on its parent's metadata by adding one enum
 * property, "mode", one child group holding a single command sub-element, and a reference list in
 * which parent index 0 is marked as overwritten. As in sibling types, one static description is
 * built lazily, on first construction or on the first static lookup. Constructors allocate the
 * feature arrays; initDerivedPropertiesArrays then sets mode to ON before any map or buffer is
 * applied. setMode updates the stored slot, persists it and notifies watches. The child accessors
 * address the group by a fixed index.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

public abstract class ChannelLogOutputHvacElem extends ChannelLogHvacElem {

// Counter of Features per FeatureType:

	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * Eight object slots; OBJECT_mode is 7, the last of them.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	/**
	 * Eleven child groups; childGroup_subChannelLogOutputHvacCommand is 10, the last slot.
	 */
	private static final int CHILD_GROUPS_COUNT = 11;
	private static final int REFERENCES_COUNT = 1;

// Array of inherited super classes:

	private static final String[] superElements = {
		"ChannelLogOutputHvacElem",  // Element Type
		"ApplicationObjectInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogHvacElem",
		"ChannelLogInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface" } ;

// Element Type Description:

	private static ElementTypeDescription elementTypeDescription = null;

// Constructors:

	protected ChannelLogOutputHvacElem ( DsElementInitializerObject dsElementInitializerObject ) {
	// used by the other constructors and by descendant classes
		super ( dsElementInitializerObject ) ;
		// The description is assigned only at the end of createElementTypeDescription, so if
		// building it throws, the field stays null and the next constructor or lookup tries again.
		if ( elementTypeDescription == null ) {
			createElementTypeDescription() ;
		}
	}

	public ChannelLogOutputHvacElem ( java.util.Map propertiesAndReferences )
			throws com.siemens.fsp.quickstep.loader.QuickletException
	{
		this ( dsElementInitializerObject ) ;
		// The arrays must exist before setFields runs; the mode default is already in place when
		// the map is applied.
		initArrays();
		setFields( propertiesAndReferences ) ;
	}

    public ChannelLogOutputHvacElem( DecodeData buffer ) throws com.siemens.fsp.quickstep.loader.QuickletException {
        this( dsElementInitializerObject );
        // The mode default set during initArrays is in place before decode runs.
        initArrays();
        decode(buffer);
    }

    public ChannelLogOutputHvacElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

// Creates Element Type Description (called in Constructor):

	private static void createElementTypeDescription() {
	// Features:

		final int[]								overwrittenReferenceIndexList = new int[] { 0 };

		final PropertyDescription[]				propertyList	= new PropertyDescription[1];
		// Only RuntimeException is caught here; the NoClassDefFoundError thrown by classForName is
		// an Error and passes through unwrapped.
		try {
			// The enum class is looked up once and cached in modeEnumClass, so a second build of
			// the description does not repeat Class.forName.
			propertyList[0] = elementServices.createPropertyDescription( "mode",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				true,
				true,
				1,
				1,
				false,
				7,
				12,
				modeEnumClass != null ? modeEnumClass : ( modeEnumClass = classForName( "com.siemens.fsp.f20.mdgen.ModeEnum" ) ),
				elementServices.getFeatureCodecEnum (),
				ModeEnum.ON );
		}
		catch ( RuntimeException e ) {
			// The message names this class and includes the cause. It is logged, then thrown to
			// whoever triggered the build.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelLogOutputHvacElem" }, e );
			log.logp( Level.ERROR, "ChannelLogOutputHvacElem", "static()", msg.toString() );
			throw new RuntimeException( msg );
		}
		final ReferenceDescription[]			referenceList	= new ReferenceDescription[]
		{
			elementServices.createReferenceDescription(
				"physicalChannel",
				FeatureCategory.CONFIG,
				"ReferencablePhysicalChannelInterface",
				true,
				true,
				false,
				"PanelElem",
				"logicalChannel",
				true,
				false,
				0,
				1,
				true,
				0,
				14,
				elementServices.getFeatureCodecReference() )
		} ;
		// The child-group element class is resolved once and cached in dsElementClass, in the same
		// way as modeEnumClass.
		final ChildGroupDescription[] 			childGroupList	= new ChildGroupDescription[]
		{
			elementServices.createChildGroupDescription(
				"subChannelLogOutputHvacCommand",
				FeatureCategory.CONFIG,
				"SubChannelLogOutputHvacCommandElem",
				true,
				1,1,
				false,
				10,
				25,
				dsElementClass != null ? dsElementClass : ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ),
				elementServices.getFeatureCodecChildGroup() )
		} ;

	// Commands:

		final CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText };

	// Create "complete" - lists:

		final PropertyDescription[] fatherProperties = ChannelLogHvacElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList,  fatherProperties.length, propertyList.length );

		final ReferenceDescription[] fatherReferences = ChannelLogHvacElem.elementTypeDescription().getReferenceList();
		// Index 0 is listed as overwritten, so the target size is fatherReferences.length + 1 − 1.
		// With one parent reference, the result has one entry, which matches REFERENCES_COUNT.
		final List newReferences = copyFeatureList (
			fatherReferences,
			referenceList,
			overwrittenReferenceIndexList,
			fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		// The preallocated array has the same computed size, so toArray fills and returns it when
		// the list holds exactly that many entries.
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[])
			newReferences.toArray( new ReferenceDescription[ fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length ] );

		final ChildGroupDescription[] fatherChildGroups = ChannelLogHvacElem.elementTypeDescription().getChildGroupList();
		// The new child group is placed after all parent groups, so parent group indices are
		// unchanged.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

	// Create Element Type Description:

		elementTypeDescription = elementServices.createElementTypeDescription (
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.OUTPUT_HVAC,
			"ChannelLogOutputHvacElem",
			false,
			27 );

	}

	private void initArrays() {
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList ( REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}

    /**
     * Called from initArrays after the object array exists; super runs first so parent defaults
     * are set before mode gets its default.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        
        // Each new instance starts with mode ON, the same default passed to the property
        // description.
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
    }


// Implementation of Abstract Element:

	// Element Type:

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets subclasses and callers reach the merged lists without an instance; the description is
	 * built on demand.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null ) {
			createElementTypeDescription() ;
		}
		return elementTypeDescription;
	}

	// inherited super classes:

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

// Element-specific Interface-Commands:

	public static interface Commands extends ChannelLogHvacElem.Commands {
        /**
         * Interface fields are implicitly public static final, so these constants are available to
         * every implementer of Commands.
         */
        final Command RQACTIVATE=Command.RQACTIVATE;
        final Command RQDEACTIVATE=Command.RQDEACTIVATE;
	}

// Element-specific Properties:

	protected static final int OBJECT_mode                             = 7;

	public ModeEnum getMode() {
		return (ModeEnum)featureArray.objectProperties[ OBJECT_mode ];
	}

	/**
	 * Throws NullPointerException for a null value. An equal value returns true without storing or
	 * notifying. If the store fails, false is returned, the new value stays in the array, and
	 * watches are not notified.
	 */
	public final boolean setMode ( final ModeEnum value ) {
		synchronized(this) {
			if ( !value.equals( featureArray.objectProperties[OBJECT_mode] ) ) {
				featureArray.objectProperties[OBJECT_mode]=value;
				// Entry 12 of the merged property list is passed together with its index 12 to
				// storePersistentValue.
				if( !storePersistentValue( getElementTypeDescription().getPropertyList()[12], 12 ) )  return false;
				notifyElementWatches();
			}
		}
		return true;
	}

// Element-specific Childs:

	protected static final int childGroup_subChannelLogOutputHvacCommand = 10;

	public SubChannelLogOutputHvacCommandElem getSubChannelLogOutputHvacCommand() {
		// Reads the single child held in group slot 10 and casts it to the command element type.
		return (SubChannelLogOutputHvacCommandElem)featureArray.childGroupList.getSingle( childGroup_subChannelLogOutputHvacCommand );
	}


	 public int addToSubChannelLogOutputHvacCommand( final SubChannelLogOutputHvacCommandElem child )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The group description comes from the static lookup, which also builds the description if
		// it has not been built yet.
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_subChannelLogOutputHvacCommand ) );
	}

	public int removeFromSubChannelLogOutputHvacCommand( final SubChannelLogOutputHvacCommandElem child )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the same group description as the add method, so both operate on slot 10.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_subChannelLogOutputHvacCommand) );
	}



// Lazily resolved class literals:
	static Class modeEnumClass;

	/**
	 * Both class caches are package-private and static; they are filled the first time
	 * createElementTypeDescription uses them.
	 */
	static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
	 * message, so callers need no throws clause.
	 */
	static Class classForName( String className ){
		try {
			return Class.forName( className );
		}
		catch ( ClassNotFoundException cnfe ) {
			throw new NoClassDefFoundError ( cnfe.getMessage() );
		}
	}

} // ChannelLogOutputHvacElem
