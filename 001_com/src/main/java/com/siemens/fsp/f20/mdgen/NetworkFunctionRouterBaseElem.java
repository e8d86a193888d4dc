/*
 * Describes and holds a router-type network function element. A lazily built static
 * ElementTypeDescription adds two IP address properties and one connectionRouter reference to the
 * description inherited from NetworkFunctionElem. Each public constructor first runs the protected
 * constructor, which makes sure that description exists, then sizes the per-instance featureArray
 * and fills it from a map, fills it from a decode buffer, or leaves it empty. Getters and setters
 * read and write fixed slots of featureArray; the setters persist through the property description
 * at the matching list position and then notify watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Base element for the router.
 */
public abstract class NetworkFunctionRouterBaseElem
    extends NetworkFunctionElem
{

	/**
	 * Slot counts for featureArray cover the whole element, not only the features declared here;
	 * an object count of 8 leaves room for the object indices 6 and 7 below.
	 */
	private final static int INT_PROPERTIES_COUNT = 3;
	private final static int LONG_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 8;

	// Java position number (Java index)
	protected final static int OBJECT_ipAddressNetworkSwitch = 6;

	// Java position number (Java index)
	protected final static int OBJECT_ipAddressRouter = 7;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 1;

	// Java position number (Java index)
	protected final static int reference_connectionRouter = 0;


	/**
	 * Adds no commands of its own and only extends the parent command set, which the subclasses
	 * extend in turn.
	 */
	public interface Commands
		extends NetworkFunctionElem.Commands
	{

	}

	/**
	 * Type names returned by getSuperElements: this class first, then the other names in
	 * alphabetical order.
	 */
	private static final String [] superElements = {
		"NetworkFunctionRouterBaseElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"NetworkFunctionElem",
		"ReferenceableInterface"
	};

	/**
	 * Built on first need, either by the protected constructor or by elementTypeDescription().
	 * Each subclass declares its own static field of the same name, so this one holds only this
	 * class's description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Cached java.lang.String class used for the property descriptions
	static Class stringClass;

	/**
	 * Creates the element type description on first construction.
	 */
	protected NetworkFunctionRouterBaseElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// The description is built by the first construction; later constructions find it set and
		// reuse it.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public NetworkFunctionRouterBaseElem( Map propertiesAndReferences )
		throws QuickletException
	{
		// this() must come first. Its argument is the static dsElementInitializerObject, because a
		// this() argument cannot read instance state. The description therefore exists before
		// initArrays allocates the arrays that setFields fills.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

	public NetworkFunctionRouterBaseElem( DecodeData buffer )
		throws QuickletException
	{
		// Same order as the map constructor, except that decode reads the feature values from the
		// buffer into the freshly allocated arrays.
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}

	public NetworkFunctionRouterBaseElem()
		throws QuickletException
	{
		// The arrays keep Java defaults: zeros for the numeric slots and nulls for the object
		// slots.
		this( dsElementInitializerObject );
		initArrays();
	}


	private static void createElementTypeDescription()
	{
		// 2 properties defined in this class
		PropertyDescription[] propertyList = new PropertyDescription[ 2 ];
		// One reference, connectionRouter, and no child groups are declared at this level.
		ReferenceDescription [] referenceList = new ReferenceDescription [ 1 ];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [ 0 ];

		// Only the two property descriptions are inside the try. A RuntimeException there is
		// logged and rethrown with a message naming this class, so type setup stops.
		try {
			// ipAddressNetworkSwitch
			propertyList[ 0 ] = elementServices.createPropertyDescription (
				"ipAddressNetworkSwitch", // name
				ElementPropertyType.IPADDRESS, // type
				FeatureCategory.CONFIG, // category
				false,
				true,
				1, // min
				1, // max
				false,
				OBJECT_ipAddressNetworkSwitch, // javaPositionNumber
				9, // tlPositionNumber
				(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
				elementServices.getFeatureCodecIpAddress(), // ipCodec
				IpAddress.checkIfValidOrEmpty( "" ) ); // defaultValue

			// ipAddressRouter
			propertyList[ 1 ] = elementServices.createPropertyDescription (
				"ipAddressRouter", // name
				ElementPropertyType.IPADDRESS, // type
				FeatureCategory.CONFIG, // category
				false,
				true,
				1, // min
				1, // max
				false,
				OBJECT_ipAddressRouter, // javaPositionNumber
				10, // tlPositionNumber
				(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
				elementServices.getFeatureCodecIpAddress(), // ipCodec
				IpAddress.checkIfValidOrEmpty( "" ) ); // defaultValue

		} catch ( RuntimeException e ) {
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "NetworkFunctionRouterBaseElem" }, e );
			log.logp( Level.ERROR,  "NetworkFunctionRouterBaseElem", "static()", msg.toString() );
			throw new RuntimeException( msg );
		}

		// connectionRouter
		referenceList[ 0 ] = elementServices.createReferenceDescription (
			"connectionRouter", // name
			FeatureCategory.CONFIG, // category
			"NetworkConnectionElem", // type
			false,
			false,
			false,
			"SiteElem",
			"functionBackRouter", // reverse reference
			true,
			false,
			1, // min
			1, // max
			false,
			reference_connectionRouter, // javaPositionNumber
			11, // tlPositionNumber
			elementServices.getFeatureCodecReference() ); // eposObjectIdCodec


		// The single command of this type; each subclass shown declares the same one.
		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		// Effective property lists
		PropertyDescription[] fatherProperties = NetworkFunctionElem.elementTypeDescription().getPropertyList();
		// Parent properties are copied first and this class's two are appended, so inherited
		// entries keep their positions. With n parent properties, ipAddressNetworkSwitch lands at
		// n and ipAddressRouter at n+1.
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0,
			newPropertyList, fatherProperties.length, propertyList.length );

		// Effective reference lists
		ReferenceDescription[] fatherReferences = NetworkFunctionElem.elementTypeDescription().getReferenceList();
		// References merge the same way, with connectionRouter placed after the parent's
		// references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0,
			newReferenceList, fatherReferences.length, referenceList.length );

		// Effective childGroup list
		ChildGroupDescription[] fatherChildGroups = NetworkFunctionElem.elementTypeDescription().getChildGroupList();
		// childGroupList is empty here, so the merged list is a plain copy of the parent's list.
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
			"NetworkFunctionRouterBaseElem",
			false,
			15);
	}

	/**
	 * Private, so each class's public constructors size featureArray with their own counts; the
	 * derived-property arrays are set up after the base slots.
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
		// Returns a copy, so callers cannot change the shared static array.
		String [] arrayToReturn = new String [ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}


	public String getIpAddressNetworkSwitch() {
		// The cast throws ClassCastException if the slot holds something other than a String, and
		// the getter returns null when the slot was never filled.
		return (String)featureArray.objectProperties[ OBJECT_ipAddressNetworkSwitch ];
	}

	public String getIpAddressRouter() {
		return (String)featureArray.objectProperties[ OBJECT_ipAddressRouter ];
	}


	public final boolean setIpAddressNetworkSwitch( String value )
	{
		// The compare, write, persist and notify steps run under the instance lock, so two setters
		// on one element do not interleave. A null value throws NullPointerException at equals.
		synchronized (this) {
			if ( ! value.equals( featureArray.objectProperties[ OBJECT_ipAddressNetworkSwitch ] ) ){
				featureArray.objectProperties[ OBJECT_ipAddressNetworkSwitch ] = value;

				// Index 9 matches this property's tlPositionNumber. Because
				// getElementTypeDescription is overridden, a subclass instance looks the index up
				// in its own merged list. On false, watches are not notified.
				if (!storePersistentValue( getElementTypeDescription().getPropertyList()[ 9 ], 9))
					return false;
				notifyElementWatches();
				return true;
			}
		}
		
		// Reached when the value is unchanged: nothing is stored or notified, but the call still
		// reports success.
		return true;
	}
	public final boolean setIpAddressRouter( String value )
	{
		synchronized (this) {
			if ( ! value.equals( featureArray.objectProperties[ OBJECT_ipAddressRouter ] ) ){
				featureArray.objectProperties[ OBJECT_ipAddressRouter ] = value;

				// Same steps as the switch setter, using list index 10, which matches
				// ipAddressRouter's tlPositionNumber.
				if (!storePersistentValue( getElementTypeDescription().getPropertyList()[ 10 ], 10))
					return false;
				notifyElementWatches();
				return true;
			}
		}
		
		return true;
	}


	public EposObjectId getConnectionRouter() {
		// Mandatory reference
		return (EposObjectId) featureArray.referenceList.getSingle( reference_connectionRouter);
	}


    static Class loadClass(String className){
        try {
            // A failed lookup becomes NoClassDefFoundError, so the description builder needs no
            // checked exception handling.
            return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
