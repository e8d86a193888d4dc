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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ModuleInputOutputControlElem extends ModuleElem implements
		QbusInterface,  FirmwareUpdateInterface

{

 

/*
 * Property count.
 */
private static final int INT_PROPERTIES_COUNT = 15; 

/**
 * Slots 10 to 14 of the int array belong to this element; lower slots are used by ModuleElem, and
 * INT_PROPERTIES_COUNT of 15 must stay one past the highest index.
 */
protected static final int INT_fwAddress=10;    

protected static final int INT_hwAddress=11;    

protected static final int INT_hwCategory=12;  

protected static final int INT_hwType=13;  

protected static final int INT_hwVersion=14;  

/**
 * Holds only the superclass long properties; this element adds none.
 */
private static final int LONG_PROPERTIES_COUNT = 4;


private static final int BOOLEAN_PROPERTIES_COUNT = 3;


private static final int  OBJECT_PROPERTIES_COUNT = 14; 			

/**
 * Object slots 11 to 13 are this element's; OBJECT_PROPERTIES_COUNT of 14 must cover OBJECT_proxy.
 */
protected static final int OBJECT_fwVersion=11;   

protected static final int OBJECT_hwName=12;  

protected static final int OBJECT_proxy=13;   

//Child group count, Array size of ChildList
private static final int CHILD_GROUPS_COUNT = 10;   

/**
 * Child group slots 6 to 9 follow those of ModuleElem, so CHILD_GROUPS_COUNT of 10 must stay one
 * past childGroup_serialOptions.
 */
protected static final int childGroup_degradeInputOutput=6;

protected static final int childGroup_incidentIncompatibleFirmware=7;

protected static final int childGroup_license=8;

protected static final int childGroup_serialOptions=9;


/*

* The list contains this element, all extended elements

* itself, all super interface and interfaces

* of super classes, all super elements.

*/
private static final String superElements[] = {"ModuleInputOutputControlElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};



/**
 * Built lazily by the first constructor call or static getter and shared by all instances; the
 * null check is not synchronized, so concurrent first use can build it more than once.
 */
private static ElementTypeDescription elementTypeDescription = null;

/**
 * Builds the type description from the superclass description plus this element's seven
 * properties, four child groups and four commands.
 */
private static void createElementTypeDescription(){

PropertyDescription[] elementProperties = new PropertyDescription[7];

ReferenceDescription[] elementReferences = new ReferenceDescription[0];

ChildGroupDescription[] elementChildGroups = new ChildGroupDescription[4];



try{

	elementProperties[0] =

		elementServices.createPropertyDescription("fwAddress",

			ElementPropertyType.INT,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			INT_fwAddress,

			27,

			int.class,

			elementServices.getFeatureCodecInt(),

			null);

	elementProperties[1] =

		elementServices.createPropertyDescription("fwVersion",

			ElementPropertyType.VERSION,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			OBJECT_fwVersion,

			28,

			versionClass!=null? versionClass:(versionClass = loadClass("com.siemens.fsp.epos.tl.Version")),

			elementServices.getFeatureCodecVersion(),

			TypeLibrary.createVersion("0.0.0"));

	elementProperties[2] =

		elementServices.createPropertyDescription("hwAddress",

			ElementPropertyType.INT,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			INT_hwAddress,

			29,

			int.class,

			elementServices.getFeatureCodecInt(),

			null);

	elementProperties[3] =

		elementServices.createPropertyDescription("hwCategory",

			ElementPropertyType.INT,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			INT_hwCategory,

			30,

			int.class,

			elementServices.getFeatureCodecInt(),

			null);

	elementProperties[4] =

		elementServices.createPropertyDescription("hwName",

			ElementPropertyType.STRING,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			OBJECT_hwName,

			31,

			stringClass!=null? stringClass:(stringClass = loadClass("java.lang.String")),

			elementServices.getFeatureCodecString(),

			"");

	elementProperties[5] =

		elementServices.createPropertyDescription("hwType",

			ElementPropertyType.INT,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			INT_hwType,

			32,

			int.class,

			elementServices.getFeatureCodecInt(),

			null);

	elementProperties[6] =

		elementServices.createPropertyDescription("hwVersion",

			ElementPropertyType.INT,

			FeatureCategory.CONFIG,

			false,

			true,

			1,

			1,

			false,

			INT_hwVersion,

			33,

			int.class,

			elementServices.getFeatureCodecInt(),

			null);

 } catch(RuntimeException exception) {

		// A failure while describing a property is logged and rethrown, so the type is never left
		// half described and the next use retries from scratch.
		String message = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleInputOutputControlElem"}, exception);

			log.logp(Level.ERROR, "ModuleInputOutputControlElem", "static()", message.toString());

			throw new RuntimeException(message);





 }



	elementChildGroups[0] =

		elementServices.createChildGroupDescription(

			"degradeInputOutput",

			FeatureCategory.CONFIG,

			"SubmoduleDegradeElem",

			true,

			1,

			1,

			false,

			childGroup_degradeInputOutput,

			40,

			dsElementClass!=null? dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),

			elementServices.getFeatureCodecChildGroup());



	elementChildGroups[1] =

		elementServices.createChildGroupDescription(

			"incidentIncompatibleFirmware",

			FeatureCategory.CONFIG,

			"IncidentFaultFirmwareIncompatibleElem",

			true,

			1,

			1,

			false,

			childGroup_incidentIncompatibleFirmware,

			41,

			dsElementClass!=null? dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),

			elementServices.getFeatureCodecChildGroup());



	elementChildGroups[2] =

		elementServices.createChildGroupDescription(

			"license",

			FeatureCategory.CONFIG,

			"SubmoduleLicenseElem",

			true,

			1,

			1,

			false,

			childGroup_license,

			42,

			dsElementClass!=null? dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),

			elementServices.getFeatureCodecChildGroup());



	// serialOptions is the only multi-valued group, holding 0 to 3 children, while the other three
	// groups hold exactly one child each.
	elementChildGroups[3] =

		elementServices.createChildGroupDescription(

			"serialOptions",

			FeatureCategory.CONFIG,

			"SubmoduleSerialElem",

			true,

			0,

			3,

			true,

			childGroup_serialOptions,

			43,

			dsElementClass!=null? dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),

			elementServices.getFeatureCodecChildGroup());



// Commands of this element only; the nested Commands interface collects those of the superclasses.
CommandInfo[] elementCommands = new CommandInfo[] {CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqSetCustomerText,

		CommandPoolImpl.rqUpdateIncompatibleFirmware}; 



// Properties of ModuleElem come first and this element's seven follow, so the indices 27 to 33
// passed to storePersistentValue assume ModuleElem contributes exactly 27 properties; a change in
// the superclass list shifts every setter onto the wrong description.
PropertyDescription[] propertiesFromSuperClass = ModuleElem.elementTypeDescription().getPropertyList();

PropertyDescription[] allProperties = new PropertyDescription[propertiesFromSuperClass.length + elementProperties.length];

System.arraycopy(propertiesFromSuperClass, 0, allProperties, 0, propertiesFromSuperClass.length);

System.arraycopy(elementProperties, 0, allProperties, propertiesFromSuperClass.length, elementProperties.length);



ReferenceDescription[] referencesFromSuperClass = ModuleElem.elementTypeDescription().getReferenceList();

ReferenceDescription[] allReferences = new ReferenceDescription[referencesFromSuperClass.length + elementReferences.length];

System.arraycopy(referencesFromSuperClass, 0, allReferences, 0, referencesFromSuperClass.length);

System.arraycopy(elementReferences, 0, allReferences, referencesFromSuperClass.length, elementReferences.length);



ChildGroupDescription[] childGroupsFromSuperClass = ModuleElem.elementTypeDescription().getChildGroupList();

ChildGroupDescription[] allChildGroups = new ChildGroupDescription[childGroupsFromSuperClass.length + elementChildGroups.length];

System.arraycopy(childGroupsFromSuperClass, 0, allChildGroups, 0, childGroupsFromSuperClass.length);

System.arraycopy(elementChildGroups, 0, allChildGroups, childGroupsFromSuperClass.length, elementChildGroups.length);







		elementTypeDescription = elementServices.createElementTypeDescription(

			allProperties,

			allReferences,

			allChildGroups,

			elementCommands,

			Discipline.FIRE,

			ElementCategory.MODULE,

			"ModuleInputOutputControlElem",

			false,

			46);



}	



/**
 * Construct the element from an DsElementInitializerObject
 */
protected ModuleInputOutputControlElem(DsElementInitializerObject dsElementInitializerObject)  {

super(dsElementInitializerObject);

// Ensures the shared description exists before any subclass code asks for it.
if (elementTypeDescription == null) {

//create the description on first use

	createElementTypeDescription();

}



}  



/**
 *Constructor from Map:
 *This will construct this element with default value and then
 *apply the property values and reference values provided in the map.
 */
public ModuleInputOutputControlElem(Map map) throws QuickletException {

				// The delegated constructor sets up the superclass and description, then the
				// arrays must exist before setFields can write into them.
				this(AbstractDsElement.dsElementInitializerObject);		

				initArrays();

				setFields(map);



}  



/**
 * Decode an element from a DecodeData buffer
 */
public ModuleInputOutputControlElem(DecodeData dData) 

  throws QuickletException {

				this(AbstractDsElement.dsElementInitializerObject);		

				initArrays();

				// decode runs after initArrays so the decoded values overwrite the defaults rather
				// than being replaced by them.
				decode( dData );

}



/**
 *ModuleInputOutputControlElem Constructor.
 */
public ModuleInputOutputControlElem() throws QuickletException 





{

	this(AbstractDsElement.dsElementInitializerObject);

	initArrays();



}



/**
 * Allocates arrays sized for this element and its superclasses, then fills defaults, replacing any
 * arrays set earlier.
 */
private void initArrays() {

//create arrays and initialize with default value if applicable

	featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 

	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 

	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

 

	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 

	featureArray.childGroupList =createList( CHILD_GROUPS_COUNT);     

	initDerivedPropertiesArrays();



}



/**
 * The superclass defaults are written first so this element's values for its own slots are applied
 * last.
 */
protected void initDerivedPropertiesArrays() {

	super.initDerivedPropertiesArrays();



	featureArray.intProperties[INT_fwAddress]=0;

	// Default hardware address is 70, category 1 and type 20; firmware address and hardware
	// version start at 0.
	featureArray.intProperties[INT_hwAddress]=70;

	featureArray.intProperties[INT_hwCategory]=1;

	featureArray.intProperties[INT_hwType]=20;

	featureArray.intProperties[INT_hwVersion]=0;

}



/**
 * Getter for elementTypeDescription of ModuleInputOutputControlElem
 */
public ElementTypeDescription getElementTypeDescription() {



  return  elementTypeDescription;

}



/**
 * Getter for elementTypeDescription of ModuleInputOutputControlElem
 */
public static ElementTypeDescription elementTypeDescription() {



	if (elementTypeDescription == null) {

	//create the description on first use

		createElementTypeDescription();

	}



  return  elementTypeDescription;

}

 

/**
 * the method returns all super interfaces and classes that this element implements or
 * extends.
 */
public String[]  getSuperElements() {



		// Returns a copy, so callers cannot alter the shared list.
		String []arrayToReturn=new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

	return   arrayToReturn;

}



/**
 * Getter for feature fwAddress.
 */
public int  getFwAddress() {

   return   featureArray.intProperties[INT_fwAddress];

}



/**
 * Getter for feature fwVersion.
 */
public Version  getFwVersion() {

   return   (Version) featureArray.objectProperties[OBJECT_fwVersion];

}  



/**
 * Getter for feature hwAddress.
 */
public int  getHwAddress() {

   return   featureArray.intProperties[INT_hwAddress];

}



/**
 * Getter for feature hwCategory.
 */
public int  getHwCategory() {

   return   featureArray.intProperties[INT_hwCategory];

}



/**
 * Getter for feature hwName.
 */
public String  getHwName() {

   return   (String) featureArray.objectProperties[OBJECT_hwName];

}  



/**
 * Getter for feature hwType.
 */
public int  getHwType() {

   return   featureArray.intProperties[INT_hwType];

}



/**
 * Getter for feature hwVersion.
 */
public int  getHwVersion() {

   return   featureArray.intProperties[INT_hwVersion];

}



/**
 * Getter for feature proxy.
 */
public Object  getProxy() {

   // Returns null until setProxy is called, since the array is created with no proxy value.
   return   featureArray.objectProperties[OBJECT_proxy];

}  

 

/**
 * Set the value of the feature fwAddress.
 */
public final boolean  setFwAddress(int value) {



	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.intProperties[INT_fwAddress]){

			featureArray.intProperties[INT_fwAddress] = value;



			// 27 is the position of fwAddress in the combined property list, the same number given
			// to createPropertyDescription; both must change together.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27],

									 27)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature fwVersion.
 */
public final boolean  setFwVersion(Version value) {



	// value must not be null here, because equals is called on it; a null Version ends in a
	// NullPointerException before anything is stored.
	synchronized(this){

		//Store only after checking the value

		if(!value.equals((Version) featureArray.objectProperties[OBJECT_fwVersion])){

			featureArray.objectProperties[OBJECT_fwVersion] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28],

									 28)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature hwAddress.
 */
public final boolean  setHwAddress(int value) {



	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.intProperties[INT_hwAddress]){

			featureArray.intProperties[INT_hwAddress] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29],

									 29)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature hwCategory.
 */
public final boolean  setHwCategory(int value) {



	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.intProperties[INT_hwCategory]){

			featureArray.intProperties[INT_hwCategory] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30],

									 30)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature hwName.
 */
public final boolean  setHwName(String value) {



	// A null name fails on equals in the same way; the empty string is the declared default and is
	// accepted.
	synchronized(this){

		//Store only after checking the value

		if(!value.equals((String) featureArray.objectProperties[OBJECT_hwName])){

			featureArray.objectProperties[OBJECT_hwName] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],

									 31)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature hwType.
 */
public final boolean  setHwType(int value) {



	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.intProperties[INT_hwType]){

			featureArray.intProperties[INT_hwType] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],

									 32)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature hwVersion.
 */
public final boolean  setHwVersion(int value) {



	// Each setter writes the new value into the feature array before persisting it, so when
	// storePersistentValue fails the method returns false with the new value already held in
	// memory and no watches notified.
	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.intProperties[INT_hwVersion]){

			featureArray.intProperties[INT_hwVersion] = value;



			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33],

									 33)) {

								return false;

							}

						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Set the value of the feature proxy.
 */
public final boolean  setProxy(Object value) {



	// Unlike the other setters, proxy is compared by reference and never persisted, because it has
	// no property description; only watches are notified.
	synchronized(this){

		//Store only after checking the value

		if(value != featureArray.objectProperties[OBJECT_proxy]){

			featureArray.objectProperties[OBJECT_proxy] = value;



						notifyElementWatches();

			return true;

	

		} else {

			return true; //No need to change the values

		} 

	}

}



/**
 * Get the child in childgroup degradeInputOutput
 */
public SubmoduleDegradeElem  getDegradeInputOutput() {

			// getSingle reads the one child of a single-valued group; callers receive whatever the
			// child list holds for that slot.
			return (SubmoduleDegradeElem)featureArray.childGroupList.getSingle(
			childGroup_degradeInputOutput)	;



}



/**
 * Get the child in childgroup incidentIncompatibleFirmware
 */
public IncidentFaultFirmwareIncompatibleElem  getIncidentIncompatibleFirmware() {

			return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(
			childGroup_incidentIncompatibleFirmware)	;



}



/**
 * Get the child in childgroup license
 */
public SubmoduleLicenseElem  getLicense() {

			return (SubmoduleLicenseElem)featureArray.childGroupList.getSingle(
			childGroup_license)	;



}



/**
 * Get the children in childgroup serialOptions
 */
public SubmoduleSerialElem [] getSerialOptions() {

		   // Returns an array of the serialOptions children, empty when the group holds none.
		   return (SubmoduleSerialElem [])featureArray.childGroupList.toArray(new SubmoduleSerialElem [0], childGroup_serialOptions);

}



/**
 * Add the child element to the childgroup.
 * @return the new ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  addToDegradeInputOutput(SubmoduleDegradeElem child) 
			throws ClassCastException,
				IllegalArgumentException,NotInConfigurationModeException  {

	 // The static getter is used so the description is created if it does not yet exist.
	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_degradeInputOutput));

}



/**
 * Remove the child element from the childgroup.
 * @return the ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  removeFromDegradeInputOutput(SubmoduleDegradeElem child) 

			throws ClassCastException,

				IllegalArgumentException,NotInConfigurationModeException  {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_degradeInputOutput));

}



/**
 * Add the child element to the childgroup.
 * @return the new ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) 
			throws ClassCastException,
				IllegalArgumentException,NotInConfigurationModeException  {

	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));

}



/**
 * Remove the child element from the childgroup.
 * @return the ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) 

			throws ClassCastException,

				IllegalArgumentException,NotInConfigurationModeException  {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));

}



/**
 * Add the child element to the childgroup.
 * @return the new ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  addToLicense(SubmoduleLicenseElem child) 
			throws ClassCastException,
				IllegalArgumentException,NotInConfigurationModeException  {

	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_license));

}



/**
 * Remove the child element from the childgroup.
 * @return the ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  removeFromLicense(SubmoduleLicenseElem child) 

			throws ClassCastException,

				IllegalArgumentException,NotInConfigurationModeException  {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_license));

}



/**
 * Add the child element to the childgroup.
 * @return the new ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  addToSerialOptions(SubmoduleSerialElem child) 
			throws ClassCastException,
				IllegalArgumentException,NotInConfigurationModeException  {

	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_serialOptions));

}



/**
 * Remove the child element from the childgroup.
 * @return the ChildList <code>integer</code> handle.
 * @exception  ClassCastException.
 * @exception  IllegalArgumentException.
 */
public int  removeFromSerialOptions(SubmoduleSerialElem child) 

			throws ClassCastException,

				IllegalArgumentException,NotInConfigurationModeException  {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_serialOptions));

}



/**
 * Turns a missing class into an error rather than a checked exception, so it can be used inside
 * the property descriptions.
 */
static Class loadClass(String className)

{

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());

		}

}



/**
 * Cached on first lookup by the conditional expressions in createElementTypeDescription, so each
 * class is loaded once.
 */
static Class versionClass;

static Class stringClass;

static Class dsElementClass;

/**
 *All commands for this Element and its super classes
 */
public interface Commands extends FirmwareUpdateInterface.Commands,ModuleElem.Commands,QbusInterface.Commands{}



}
