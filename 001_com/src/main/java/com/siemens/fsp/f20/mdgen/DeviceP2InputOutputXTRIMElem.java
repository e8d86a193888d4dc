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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This element represents a DeviceP2InputOutput XTRIM.
 */
public class DeviceP2InputOutputXTRIMElem extends DeviceP2InputOutputElem implements InternalAiOperationModeInterface,
		AutoConfigurationInterface, DeviceWiringInterface,
		TSMTestableSingleInputInterface {

	//anzahl der elementeigenschaften fuer primitive datentypen
	private static final int INT_PROPERTIES_COUNT = 20;
	/**
	 * The array sizes cover this class and all its super classes. Any constant index defined here
	 * or in a super class must stay below the matching count.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	/**
	 * This index is in booleanProperties. It is 6 of BOOLEAN_PROPERTIES_COUNT 8, and it matches
	 * the slot 6 named in the isInternalAiOperationDisabled description.
	 */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
	/**
	 * This index is slot 7, the last slot of booleanProperties.
	 */
	protected static final int BOOLEAN_isIsolatorWiringSupported = 7;
	private static final int BYTE_PROPERTIES_COUNT = 1;

	//anzahl der elementeigenschaften fuer objekte
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/**
	 * Slots 13 and 14 of objectProperties (count 15) hold the two wiring enums, matching the slots
	 * given in their descriptions.
	 */
	protected static final int OBJECT_actualDeviceWiring = 13;
	protected static final int OBJECT_configuredDeviceWiring = 14;

	//anzahl der kindgruppen
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * This child group code is 4 of CHILD_GROUPS_COUNT 5, and it matches the code in the inputs
	 * ChildGroupDescription.
	 */
	protected static final int childGroup_inputs = 4;

	//anzahl der referenzen
	private static final int REFERENCES_COUNT = 1;

	//array fuer alle vater-element beschreibungen
	private static final String[] superElements = {"DeviceP2InputOutputXTRIMElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2InputOutputElem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "InternalAiOperationModeInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", "TSMTestableSingleInputInterface"};

	//die beschreibung dieses elements
	private static ElementTypeDescription elementTypeDescription=null;

	/**
	 * These fields cache Class objects resolved by name, so classForName runs at most once per
	 * field.
	 */
	static java.lang.Class deviceWiringEnumClass;
	static java.lang.Class dsElementClass;

	//------------
	//Konstruktoren
	//------------

	/**
	* Erzeugen neue Instanz des Elementes aus einem generischen Konstruktor
	*/
	protected DeviceP2InputOutputXTRIMElem(DsElementInitializerObject dsElementInitializerObject) {
		// The super constructor runs before the description check, so the father's description is
		// available when this type's description is built.
		super(dsElementInitializerObject);

		// The type description is built lazily and shared by all instances. Every constructor
		// passes through here, so it exists before initArrays or setFields read it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	* Erzeugen neue Instanz des Elementes aus einer HashMap (fuer Objekterzeugung durch
	* Konfigurationsstream)
	* @param propertiesAndReferences Eigenschaften und referenzen, mit denen die Instanz initialisiert werden soll
	*/
	public DeviceP2InputOutputXTRIMElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
		// The arrays must be allocated before setFields writes into them, so initArrays has to run
		// first.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	* Erzeugen neue Instanz des Elementes aus einem Codecstream (fuer Objekterzeugung durch
	* deserialisieren)
	* @param buffer der DecodeBuffer der genutzt werden soll
	*/
	public DeviceP2InputOutputXTRIMElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
		// The arrays must exist before decode fills them from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	* Erzeugen neue Instanz des Elementes
	*/
	public DeviceP2InputOutputXTRIMElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
		// Without further input, the element keeps the defaults set in
		// initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	//------------
	//Initialisieren
	//------------

	private static void createElementTypeDescription() {

		//festlegung des arrays fuer alle geaenderten eigenschaften
		//#[not-translate disable]
		int[] overwrittenPropertyIndexList = {2, 3};

		//array fuer eigenschaften der instanz
		PropertyDescription[] propertyList = new PropertyDescription[6];

		//array fuer referenzen der instanz
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		//array fuer kindgruppen der instanz
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		//erstellen beschreibungen der eigenschaften
		try {
		  	// The enum class is looked up once and cached in deviceWiringEnumClass, so the second
		  	// wiring description reuses it. Both wiring properties default to
		  	// DeviceWiringEnum.UNDEFINED.
		  	propertyList[0] = elementServices.createPropertyDescription("actualDeviceWiring" , ElementPropertyType.ENUM , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 13 , 43 , deviceWiringEnumClass==null ? deviceWiringEnumClass=classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass  , elementServices.getFeatureCodecEnum() , DeviceWiringEnum.UNDEFINED);
		  	propertyList[1] = elementServices.createPropertyDescription("configuredDeviceWiring" , ElementPropertyType.ENUM , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 14 , 44 , deviceWiringEnumClass==null ? deviceWiringEnumClass=classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass  , elementServices.getFeatureCodecEnum() , DeviceWiringEnum.UNDEFINED);
		  	// hwSalesChannel and hwType are the entries at positions 2 and 3 of propertyList,
		  	// matching overwrittenPropertyIndexList. Reordering propertyList without updating that
		  	// list would overwrite the wrong father entries.
		  	propertyList[2] = elementServices.createPropertyDescription("hwSalesChannel" , ElementPropertyType.INT , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 15 , 45 , int.class  , elementServices.getFeatureCodecInt() , null);
		  	propertyList[3] = elementServices.createPropertyDescription("hwType" , ElementPropertyType.INT , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 7 , 46 , int.class  , elementServices.getFeatureCodecInt() , null);
		  	propertyList[4] = elementServices.createPropertyDescription("isInternalAiOperationDisabled" , ElementPropertyType.BOOLEAN , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 6 , 47 , boolean.class  , elementServices.getFeatureCodecBoolean() , null);
		  	propertyList[5] = elementServices.createPropertyDescription("isIsolatorWiringSupported" , ElementPropertyType.BOOLEAN , FeatureCategory.CONFIG , false , true , 1 , 1 , false , 7 , 48 , boolean.class  , elementServices.getFeatureCodecBoolean() , null);

		} catch (RuntimeException ex) {
			//Fehlerbehandlung fuer 1.Fall
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2InputOutputXTRIMElem"}, ex);
			// The message is logged before being rethrown, so a failing static setup is recorded
			// even if the caller swallows the exception.
			log.logp(Level.ERROR, "DeviceP2InputOutputXTRIMElem", "static()", msg.toString());
			//gebe Entwicklerfehlermeldung im RuntimeException zurueck an aufrufende Methode
			throw new RuntimeException(msg);
		}

		//erstellen beschreibungen der kindgruppen
		childGroupList[0] = elementServices.createChildGroupDescription("inputs" , FeatureCategory.CONFIG , "ChannelPhysInputP2Elem" , true , 1 , 1 , false , 4 , 54 , dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass  , elementServices.getFeatureCodecChildGroup());

		//array fuer befehle der instanz
		CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

		//array fuer alle eigenschaften, referenzen und kindgruppen
		//#[not-translate disable]
		PropertyDescription[] fatherProperties  = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		// The merged list has one entry per father property plus one per new property, minus the
		// overwritten ones. The two overwritten descriptions replace the father's entries instead
		// of being appended, so with six new descriptions and the overwrite list {2, 3}, the size
		// is fatherProperties.length + 6 - 2.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The array is sized with the same formula as the list, so toArray fills it exactly when
		// copyFeatureList returns that many entries.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences  = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// The father's references come first and this type's (none here) are appended. Father
		// indices therefore stay valid in the subtype.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups  = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// The father's child groups keep their positions, and the inputs group is appended at the
		// end.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

		//die beschreibung der instanz
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,  newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2InputOutputXTRIMElem", false, 61);
	}

	/**
	* Initialisieren aller Arrays fuer die Eigenschaften, Kindgruppen und Referenzen
	*/
	private void initArrays() {

		//Leere Arrays fuer FeatureArrays anlegen mit feste Groesse
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Child groups and references get list containers sized by their counts, not plain arrays.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		//abgeleitete Eigenschaften initialisieren
		initDerivedPropertiesArrays();
	}

	/**
	* Initialisieren aller internal privaten und protected Arrays
	*/
	protected void initDerivedPropertiesArrays() {

		//Initialisierung der Property-Arrays der Oberklasse
		super.initDerivedPropertiesArrays();

		//Property
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// Isolator wiring defaults to supported for this type, while internal AI operation
		// defaults to enabled (the disabled flag is false).
		featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;

		//hwSalesChannel
		featureArray.intProperties[15] = 0;

		//hwType
		featureArray.intProperties[7] = 43;
	}

	//------------
	//Zugriffsmethoden
	//------------

	/**
	* Gibt die Beschreibung des Elementtyps zurueck
	*/
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	* Gibt Beschreibung zurueck
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// This is the same lazy initialisation as in the constructor. It lets static callers such
		// as addToInputs get the description before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	* Gibt ein Array mit den Namen der Vaterelementen zurueck
	*/
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	//PROPERTIES

	/**
	* Gets the actualDeviceWiring property (com.siemens.fsp.f20.mdgen.DeviceWiringEnum) value.
	*/
	public com.siemens.fsp.f20.mdgen.DeviceWiringEnum getActualDeviceWiring() {
		// The cast fails with ClassCastException if the slot holds anything other than a
		// DeviceWiringEnum. It returns null if the slot was never set.
		return (com.siemens.fsp.f20.mdgen.DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
	}

	/**
	* Gets the configuredDeviceWiring property (com.siemens.fsp.f20.mdgen.DeviceWiringEnum) value.
	*/
	public com.siemens.fsp.f20.mdgen.DeviceWiringEnum getConfiguredDeviceWiring() {
		return (com.siemens.fsp.f20.mdgen.DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
	}

	/**
	* Gets the isInternalAiOperationDisabled property (boolean) value.
	*/
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	* Gets the isIsolatorWiringSupported property (boolean) value.
	*/
	public boolean getIsIsolatorWiringSupported() {
		return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
	}

	/**
	* Sets the actualDeviceWiring property (com.siemens.fsp.f20.mdgen.DeviceWiringEnum) value.
	*/
	public final boolean setActualDeviceWiring(com.siemens.fsp.f20.mdgen.DeviceWiringEnum value) {
		// Compare, assign, persist and notify all run under the instance lock, so concurrent
		// setters cannot interleave.
		synchronized(this){
			// Setting an equal value returns true without persisting or notifying watchers. value
			// must not be null, because equals is called on it.
			if (value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
				return true;
			}
			featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
			// If persisting fails, the new value stays in memory, watchers are not notified, and
			// false is returned.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
				return false;
			}
			// Watchers are notified only after a successful store.
			notifyElementWatches();
			return true;
		}
	}

	/**
	* Sets the configuredDeviceWiring property (com.siemens.fsp.f20.mdgen.DeviceWiringEnum) value.
	*/
	public final boolean setConfiguredDeviceWiring(com.siemens.fsp.f20.mdgen.DeviceWiringEnum value) {
		synchronized(this){
			// Setting an equal value is a no-op that returns true. value must not be null.
			if (value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
				return true;
			}
			featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
			// On a failed store, the new value remains set but watchers are not told, and false is
			// returned.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	* Sets the isInternalAiOperationDisabled property (boolean) value.
	*/
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized(this){
			// An unchanged boolean returns true without storing or notifying.
			if (value == featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
			// On a failed store, the flag stays changed in memory and false is returned without
			// notification.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	/**
	* Sets the isIsolatorWiringSupported property (boolean) value.
	*/
	public final boolean setIsIsolatorWiringSupported(boolean value) {
		synchronized(this){
			// Setting the current value again returns true and does nothing else.
			if (value == featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
			// If the store fails, false is returned and watchers are not notified, although the
			// flag is already changed.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
				return false;
			}
			notifyElementWatches();
			return true;
		}
	}

	//CHILD GROUPS

	/**
	* Gets the child of the inputs child group.
	* @return the Object for the specified child group, null if the child group is empty.
	*/
	public com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem getInputs() {
		// The group holds a single child. The result is null when the group is empty.
		return (com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem) featureArray.childGroupList.getSingle(childGroup_inputs);
	}

	/**
	* Adds a new child in the given child group in a container.
	* @param child the instance of the child class
	* @return 0 if the operation was successful and a corresponding error code otherwise:<br>
	> <ul>
	>	<li><b>IllegalContainerAddChildError</b> is detected by the holder of the child (container), if child cannot be added to this group, e.g. because a restriction prohibits it</li>
	>	<li><b>ArrayFullAddChildError</b> is detected when a new child is added to the group and the maximum size of the group would be exceeded</li>
	> </ul>
	* The ArrayIndexOutOfBoundsException indicates an illegal child group code</li>
	* The NotInConfigurationModeException is thrown when adding a child is only allowed in
	* configuration mode and current mode is non-configuration mode</li>
	* adds a new child in the given child Group
	*/
	public int addToInputs(com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException{
		// The static accessor is used so the description is created even if no instance
		// constructor has built it yet.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	/**
	* Removes a child from the given child group in a container.
	* @param child the instance of the child class
	* @return 0 if the operation was successful and a corresponding error code otherwise:<br>
	> <ul>
	> <li><b>NotExistentRemoveChildError</b> is detected when child could not be removed, because this child is not in the child group</li>
	> <li>the ArrayIndexOutOfBoundsException indicates an illegal child group code.</li>
	>	<li>the method throws NotInConfigurationModeException when removing a child is only allowed in
	* configuration mode and current mode is non-configuration mode.</li>
	> </ul>
	*/
	public int removeFromInputs(com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException{
		// The child group description is resolved through the same static accessor as in
		// addToInputs.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	//------------
	//Hilfsmethoden
	//------------

	/**
	* Liefert ein Objekt vom Typ Class, das die durch den String bestimmte Klasse repraesentiert
	*/
	static java.lang.Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			// A missing class is rethrown as an Error, because the static description cannot be
			// built without it.
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}

	//------------
	//Interface(s)
	//------------

	public interface Commands extends com.siemens.fsp.f20.mdgen.AutoConfigurationInterface.Commands, com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem.Commands, com.siemens.fsp.f20.mdgen.DeviceWiringInterface.Commands, com.siemens.fsp.f20.mdgen.InternalAiOperationModeInterface.Commands, com.siemens.fsp.f20.mdgen.TSMTestableSingleInputInterface.Commands {
	}
}//class
