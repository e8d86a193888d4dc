/*
 * Defines the PanelPinElem element type, an FC20Element with three persistent process properties:
 * a boolean isUsed, a Pin panelPin and an AccessLevel panelPinAccessLevel. The first constructor
 * call builds one static type description by appending these three property descriptions after
 * FC20Element's lists. Each instance then gets its own feature arrays, seeded with defaults by
 * initDerivedPropertiesArrays and possibly overwritten from a map or a decode buffer. A setter
 * writes a changed value into the arrays, persists it through the description at its merged-list
 * position and then notifies element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class PanelPinElem extends FC20Element {
	
	// Sizes of the feature arrays and indexes of this element's properties
	private static final int INT_PROPERTIES_COUNT 		= 3;
	private static final int LONG_PROPERTIES_COUNT 		= 1;
	private static final int BOOLEAN_PROPERTIES_COUNT 	= 1;
	/**
	 * Slot indexes into the feature arrays: isUsed is boolean slot 0, the only boolean slot, and
	 * the two object values take the last two of the 8 object slots.
	 */
	protected static final int BOOLEAN_isUsed 			= 0;
	private static final int OBJECT_PROPERTIES_COUNT 	= 8;
	protected static final int OBJECT_panelPin 			= 6;
	protected static final int OBJECT_panelPinAccessLevel = 7;
	private static final int CHILD_GROUPS_COUNT 		= 2;
	

	// ElementTypeDescription related values ************************
	private static final String[] superElements = new String[] {
		"PanelPinElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
		};
	/**
	 * Shared by all instances; stays null until built, and also stays null if a build throws, so
	 * the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Filled through loadClass on the first description build and reused by later builds.
	 */
	static Class pinClass;
	static Class accessLevelClass;

	/**
	 * Every public constructor chains here first, so the static description exists before
	 * initArrays runs.
	 */
	protected PanelPinElem(DsElementInitializerObject dsElementInitializerObject)
	 {
		super(dsElementInitializerObject);
		if( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * initArrays seeds the defaults before setFields runs, so values taken from the map overwrite
	 * those defaults rather than the other way round.
	 */
	public PanelPinElem( Map propertiesAndReferences ) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Same order as the map constructor, with decode(buffer) supplying the values.
	 */
	public PanelPinElem(DecodeData buffer) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		decode(buffer);
	}
	
	public PanelPinElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}
	
	private static void  createElementTypeDescription() {
		// Only the property list has entries; references and child groups add nothing to what
		// FC20Element declares.
		PropertyDescription[] propertyList = new PropertyDescription[3];
		
		@SuppressWarnings("unchecked")
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		@SuppressWarnings("unchecked")
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
			
		// Each description gets its feature-array slot and then its position in the merged list
		// (9, 10, 11); the setters fetch getPropertyList()[9..11], so these descriptions must land
		// there once the parent's entries are prepended.
		try {

			// static properties
			propertyList[0] = elementServices.createPropertyDescription(
				"isUsed",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				true,
				true,
				1,
				1,
				false,
				BOOLEAN_isUsed,
				9,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
					null );

			// The class is loaded once and cached in pinClass; the default Pin is built from the
			// same literal that initDerivedPropertiesArrays uses.
			propertyList[1] = elementServices.createPropertyDescription(
				"panelPin",
				ElementPropertyType.PIN,
				FeatureCategory.PROCESS,
				true,
				true,
				1,
				1,
				false,
				OBJECT_panelPin,
				10,
				 pinClass == null ? (pinClass = loadClass("com.siemens.fsp.epos.tl.Pin")) : pinClass,
				elementServices.getFeatureCodecPin(),
				TypeLibrary.createPin("00000000") );

			// Same pattern for the enum-typed property, with NO_ACCESS as its default, matching
			// initDerivedPropertiesArrays.
			propertyList[2] = elementServices.createPropertyDescription(
				"panelPinAccessLevel",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				true,
				true,
				1,
				1,
				false,
				OBJECT_panelPinAccessLevel,
				11,
				 accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass,
				elementServices.getFeatureCodecEnum(),
				AccessLevel.NO_ACCESS );

		} catch( RuntimeException e ) {
			// A runtime failure while building the descriptions is logged at ERROR and rethrown as
			// a new RuntimeException, so the assignment to elementTypeDescription below never runs
			// and construction fails.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "PanelPinElem" }, e );
			log.logp( Level.ERROR, "PanelPinElem", "static()", msg.toString() );
			throw new RuntimeException( msg );
		}
			
		// PanelPinElem offers only the customer-text command; no commands are taken over from
		// FC20Element.
		@SuppressWarnings("unchecked")
		CommandInfo[] commandInfos = new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText,
			};
		
		// take over from super class
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent first, own three after: with F parent properties the array has F + 3 entries and
		// isUsed sits at index F.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
		
		// take over from super class
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		// take over from super class
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		// Registers the merged lists under Discipline.FIRE and ElementCategory.UNDEFINED and
		// stores the result in the shared field.
		elementTypeDescription = elementServices.createElementTypeDescription(
		   newPropertyList,
		   newReferenceList,
		   newChildGroupList,
		   commandInfos,
		   Discipline.FIRE,
		   ElementCategory.UNDEFINED,
		   "PanelPinElem",
		   false,
		   15 );
	}
	
	/**
	 * Allocates fresh arrays for this instance (3 ints, 1 long, 1 boolean, 8 objects, 2
	 * child-group lists), then seeds them through initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		initDerivedPropertiesArrays();
	}
	
	/**
	 * The parent's values are applied first, then this type's three slots are set; the two object
	 * values mirror the defaults given to their property descriptions.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[ 0 ] = false;
		featureArray.objectProperties[ 6 ] = TypeLibrary.createPin("00000000");
		featureArray.objectProperties[ 7 ] = AccessLevel.NO_ACCESS;
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a fresh copy so callers cannot change the shared static array of 6 names.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

	public boolean getIsUsed() {
		return featureArray.booleanProperties[BOOLEAN_isUsed];
	}

	public Pin getPanelPin() {
		return (Pin)featureArray.objectProperties[OBJECT_panelPin];
	}

	public AccessLevel getPanelPinAccessLevel() {
		return (AccessLevel)featureArray.objectProperties[OBJECT_panelPinAccessLevel];
	}

	/**
	 * Runs under the instance lock. An unchanged value returns true without storing or notifying.
	 * A changed value is written and persisted through property description 9. Watches are
	 * notified only when storing succeeds; otherwise false is returned.
	 */
	public final boolean setIsUsed( boolean isUsed ) {
		synchronized(this) {
			if( !(isUsed == featureArray.booleanProperties[ 0 ]) ) {
				featureArray.booleanProperties[ 0 ] = isUsed;
				if( !storePersistentValue( getElementTypeDescription().getPropertyList()[9], 9 ) ) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	
	/**
	 * Same flow as setIsUsed with description 10; equals is called on the argument, so a null
	 * panelPin throws NullPointerException.
	 */
	public final boolean setPanelPin( Pin panelPin ) {
		synchronized(this) {
			if( !(panelPin.equals( featureArray.objectProperties[ 6 ] )) ) {
				featureArray.objectProperties[ 6 ] = panelPin;
				if( !storePersistentValue( getElementTypeDescription().getPropertyList()[10], 10 ) ) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	
	/**
	 * Same flow with description 11; a null argument throws NullPointerException from equals.
	 */
	public final boolean setPanelPinAccessLevel( AccessLevel panelPinAccessLevel ) {
		synchronized(this) {
			if( !(panelPinAccessLevel.equals( featureArray.objectProperties[ 7 ] )) ) {
				featureArray.objectProperties[ 7 ] = panelPinAccessLevel;
				if( !storePersistentValue( getElementTypeDescription().getPropertyList()[11], 11 ) ) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the RuntimeException handler
	 * in createElementTypeDescription does not catch it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Commands ************************	
	public static interface Commands extends FC20Element.Commands {
	}

}
