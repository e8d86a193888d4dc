/*
 * Defines an element type whose type metadata is its parent's, extended with no new properties,
 * references or child groups but with its own command list, the FIRE discipline and the
 * OUTPUT_FIRE category. One static description is shared by all instances and built lazily, either
 * by the first constructor call or by the first static lookup, by copying the parent's feature
 * lists and appending this type's empty lists. Each public constructor chains to the protected
 * one, then allocates the per-instance feature arrays before filling them from a map, decoding a
 * buffer, or leaving them at their defaults.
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

public class ChannelLogOutputFsdAdapterHeatingElem extends  ChannelLogOutputFsdAdapterElem  {

// Counter of Features per FeatureType:

	private static final int INT_PROPERTIES_COUNT = 11;
	/**
	 * Together with the other counts, these set the lengths of the per-instance arrays allocated
	 * in initArrays; any index at or beyond a count throws ArrayIndexOutOfBoundsException.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	private static final int CHILD_GROUPS_COUNT = 14;
	private static final int REFERENCES_COUNT = 1;

// Array of inherited super classes:

	private static final String[] superElements = {
		"ChannelLogOutputFsdAdapterHeatingElem",  // Element Type
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyPointInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogInterface",
		"ChannelLogOutputElem",
		"ChannelLogOutputFsdAdapterElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface",
		"ReportControlEffectActivationInterface" } ;

// Element Type Description:

	private static ElementTypeDescription elementTypeDescription = null;

// Constructors:

	protected ChannelLogOutputFsdAdapterHeatingElem ( DsElementInitializerObject dsElementInitializerObject ) {
	// used by the other constructors and by descendant classes
		super ( dsElementInitializerObject ) ;
		// The first instance builds the shared description unless elementTypeDescription() already
		// did; later instances reuse the same object.
		if ( elementTypeDescription == null ) {
			createElementTypeDescription() ;
		}
	}

	public ChannelLogOutputFsdAdapterHeatingElem ( java.util.Map propertiesAndReferences )
			throws com.siemens.fsp.quickstep.loader.QuickletException
	{
		this ( dsElementInitializerObject ) ;
		// The arrays are replaced with ones sized by this class's counts before setFields runs.
		initArrays();
		setFields( propertiesAndReferences ) ;
	}

    public ChannelLogOutputFsdAdapterHeatingElem( DecodeData buffer ) throws com.siemens.fsp.quickstep.loader.QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        // decode runs only after initArrays has allocated the arrays for this type.
        decode(buffer);
    }

    /**
     * Leaves the arrays as initArrays and initDerivedPropertiesArrays set them, with no map or
     * buffer applied.
     */
    public ChannelLogOutputFsdAdapterHeatingElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

// Creates Element Type Description (called in Constructor):

	private static void createElementTypeDescription() {
	// Features:

		final PropertyDescription[]				propertyList	= new PropertyDescription[] {};
		// Both lists are empty, so the merged lists below hold exactly the parent's entries.
		final ReferenceDescription[]			referenceList	= new ReferenceDescription[] {};
		final ChildGroupDescription[] 			childGroupList	= new ChildGroupDescription[] {};

	// Commands:

		final CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText };

	// Create "complete" - lists:

		final PropertyDescription[] fatherProperties = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getPropertyList();
		// Parent entries are copied first and own entries after them, so every parent index keeps
		// its position; with N parent properties and zero own properties the new list has N
		// entries.
		final PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList,  fatherProperties.length, propertyList.length );

		// Same merge for references: parent entries first, then this type's (none).
		final ReferenceDescription[] fatherReferences = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// Same merge for child groups; this type adds none.
		final ChildGroupDescription[] fatherChildGroups = ChannelLogOutputFsdAdapterElem.elementTypeDescription().getChildGroupList();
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
			ElementCategory.OUTPUT_FIRE,
			"ChannelLogOutputFsdAdapterHeatingElem",
			false,
			52 );

	}

	/**
	 * Private, so each class in the chain sizes the arrays with its own counts; the overridable
	 * initDerivedPropertiesArrays runs last, after all arrays exist.
	 */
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

// Implementation of Abstract Element:

	// Element Type:

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that subclasses use to read this type's merged lists; it builds the
	 * description first if no instance has done so yet.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null ) {
			createElementTypeDescription() ;
		}
		return elementTypeDescription;
	}

	// inherited super classes:

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

// Element-specific Interface-Commands:

	public static interface Commands extends ChannelLogOutputFsdAdapterElem.Commands {
	}

} // ChannelLogOutputFsdAdapterHeatingElem
