/*
 * Defines an element type that extends the base legacy network connection type with one
 * configurable IP-address property, kept as a String in slot 6 of the per-instance object-property
 * array. A single static type description is built lazily on first construction or first call to
 * elementTypeDescription(): the parent's property, reference and child-group descriptions are
 * copied first and this type's own entries are appended after them. Each public constructor first
 * runs the protected constructor, which makes sure the description exists, then allocates the
 * feature arrays, and only then fills them from a map or a decoded buffer.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

@SuppressWarnings({"ForLoopReplaceableByForEach","ManualArrayToCollectionCopy","UnnecessaryLocalVariable","UnnecessaryBoxing","UnnecessaryUnboxing","ManualMinMaxCalculation","RedundantStringConstructorCall","UnusedAssignment","ConstantConditions","StringEquality","UnnecessaryCallToStringValueOf","ManualArrayCopy","DanglingJavadoc","UnnecessaryParentheses","RedundantCast"})
public class LegacyNetworkConnectionSafeDLinkElem extends LegacyNetworkConnectionBaseElem {

	// Sizes of the per-instance int, long and object arrays that initArrays allocates; the object
	// count of 7 leaves room for slot 6, which holds ipAddress.
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	// Slot of ipAddress in objectProperties; it must stay below OBJECT_PROPERTIES_COUNT (6 < 7)
	// and matches positionInList in the property description.
	protected static final int OBJECT_ipAddress = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 2;
	private static final String superElements[] = 
		{
			 "LegacyNetworkConnectionSafeDLinkElem"
			,"ApplicationObjectInterface"
			,"ConfigurationAppendixableInterface"
			,"EposElement"
			,"FC20Element"
			,"LegacyNetworkConnectionBaseElem"
			,"ReferenceableInterface"
		};


	// ********* Stub or Base Element  **********

	private static ElementTypeDescription elementTypeDescription = null;

	// Lazily resolved value class of the ipAddress property
	static Class stringClass;

	// Every public constructor reaches this through this(...), so the shared description is built
	// on the first construction and reused afterwards.
	protected LegacyNetworkConnectionSafeDLinkElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
	}


	// ***************** Quicklet relevant constructors *****************
	 
	public LegacyNetworkConnectionSafeDLinkElem(Map propertiesAndReferences) throws QuickletException {
		// Delegating first means the type description exists, and initArrays means the storage
		// exists, before setFields copies values from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	// Same order as the map constructor, except the values come from decode(buffer) once the
	// arrays have been allocated.
	public LegacyNetworkConnectionSafeDLinkElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	// ***************** Additional constructors *****************
	 
	public LegacyNetworkConnectionSafeDLinkElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	// Builds this type's own property list and then appends it after the parent's lists, so every
	// inherited entry keeps its index and ipAddress comes after all of them; the result is stored
	// in the static field.
	private static void createElementTypeDescription() {

		final PropertyDescription[] propertyList = 
				new PropertyDescription[1]; 
		// Any RuntimeException while building the property description is logged at ERROR and
		// rethrown wrapped with the element name, so setting up the type fails instead of leaving
		// a null entry in the list.
		try {
			// positionInList 6 matches OBJECT_ipAddress and propertyId 9 is the ID that
			// setIpAddress persists under; the String value class is resolved once and cached in
			// stringClass.
			propertyList[0] = elementServices.createPropertyDescription(
				"ipAddress"               // name 
				,ElementPropertyType.IPADDRESS// type
				,FeatureCategory.CONFIG// category
				,false                         // readOnly
				,true                          // isStandard
				,1                             // size
				,1                             // activeSize
				,false                         // isSecure
				,6                        // positionInList
				,9                        // propertyId
				,stringClass==null?(stringClass=classForName("java.lang.String")):stringClass
				,elementServices.getFeatureCodecIpAddress()
				,IpAddress.checkIfValidOrEmpty("")  // default value
			);

		} catch (RuntimeException e) {
			final String msg = 
				getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT
					, new String[] {"LegacyNetworkConnectionSafeDLinkElem"}
					, e
				);	
			log.logp( Level.ERROR, "LegacyNetworkConnectionSafeDLinkElem", "static()", msg.toString());
			throw new RuntimeException(msg);								
		}


		// This type declares no references or child groups of its own, so the combined reference
		// and child-group arrays hold only the parent's entries.
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		final CommandInfo[] commandInfos = {
				 CommandPoolImpl.rqSetCustomerText
		};
				 

		// Handling the inheritance

		// step 1: determine number of properties

		final PropertyDescription[] fatherPropertiesStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getPropertyList();

		// For example, if the parent lists N properties, this array has N+1 entries, with
		// ipAddress at index N.
		final PropertyDescription[] propertiesArray = new PropertyDescription[fatherPropertiesStatic.length + propertyList.length];

		System.arraycopy(fatherPropertiesStatic, 0, propertiesArray, 0, fatherPropertiesStatic.length);
		System.arraycopy(propertyList, 0, propertiesArray, fatherPropertiesStatic.length, propertyList.length);

		// step 2: determine number of references

		final ReferenceDescription[] fatherReferencesStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getReferenceList();

		final ReferenceDescription[] referencesArray = new ReferenceDescription[fatherReferencesStatic.length + referenceList.length];

		System.arraycopy(fatherReferencesStatic, 0, referencesArray, 0, fatherReferencesStatic.length);
		System.arraycopy(referenceList, 0, referencesArray, fatherReferencesStatic.length, referenceList.length);

		// step 3: determine number of Child groups

		final ChildGroupDescription[] fatherChildGroupStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getChildGroupList();

		final ChildGroupDescription[] childGroupArray = new ChildGroupDescription[fatherChildGroupStatic.length + childGroupList.length];

		System.arraycopy(fatherChildGroupStatic, 0, childGroupArray, 0, fatherChildGroupStatic.length);
		System.arraycopy(childGroupList, 0, childGroupArray, fatherChildGroupStatic.length, childGroupList.length);


		// The built description is kept in the static field, and later calls to
		// elementTypeDescription() return it without rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertiesArray,
				referencesArray,
				childGroupArray,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED, 
				/*elementName=*/ "LegacyNetworkConnectionSafeDLinkElem",
				/*isCommon=*/ false,
				/*elementType =*/ 15
				);
	}

	// Gives each instance fresh storage and must run before setFields or decode;
	// initDerivedPropertiesArrays is called last so that it works on the newly allocated arrays.
	private void initArrays() {

		/* Number of staticly (i.e. in MD!) defined properties, indexed by type */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		/* create the child group and reference lists */
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
		// Both list slots come from the parent type, because this type adds no references of its
		// own.
		featureArray.referenceList = createList(REFERENCES_COUNT); 


		/******** Initialize *PropertiesList members (derived from Array members) ***********/

initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	// Static entry point that builds the description on first use; it returns the same object that
	// getElementTypeDescription() returns on instances.
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
		return elementTypeDescription;	
	}

	// Returns a copy, so callers cannot change the shared static array.
	public String[] getSuperElements() {
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// ############################# Element properties #############################

	/*************** ipAddress ***************/

	/** ID: 9 **/
	public String getIpAddress() {
		// Returns null until the value has been set, loaded from a map or decoded.
		return (String)featureArray.objectProperties[OBJECT_ipAddress];
	}

	/** ID: 9 **/
	public final boolean setIpAddress(String value) {
		// Locking the instance keeps the compare, the write and the persist together when setters
		// run concurrently on the same element.
		synchronized (this) {
			// value must be non-null because equals is called on it; an equal value skips storing
			// and notification, and the method returns true.
			if(
					!value.equals( featureArray.objectProperties[OBJECT_ipAddress])
			) {
				featureArray.objectProperties[OBJECT_ipAddress] = value;
				// If storing fails, the method returns false without notifying watches, and the
				// new value stays in the array.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[9],
						9)) {
					return false;
				}
				// Watches fire only after the value has been changed and stored successfully.
				notifyElementWatches();
			}
		}
		
		return true;
	}


	/**
	 * Interface commands
	 */

	public interface Commands extends LegacyNetworkConnectionBaseElem.Commands { }


	// Turns the checked ClassNotFoundException into NoClassDefFoundError, so a class that cannot
	// be found makes the static description setup fail with an Error.
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	}

}
