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

/** Eine sprachunabhängige Beschreibung einer Klasse von DevicP2DetectorHFPO11Elem-Elementen.
 */
public class DeviceP2DetectorHFPO11Elem extends DeviceP2DetectorElem implements
		InternalAiOperationModeInterface, ExternalAiOrBaseSounderInterface,
		AutoConfigurationInterface, InternalAiHSeriesInterface,
		DiagnosticDetectorSensitivityInterface, TSMTestableChamberInterface {

	/** Die Anzahl der ganzzahligen Eigenschaften von Elementen dieses Types. */
	private static final int INT_PROPERTIES_COUNT = 21;

	/** Der Index für die ganzzahlige Darstellung des Eigenschaftswertes sensitivityPercentagePerFoot. */
	protected static final int INT_sensitivityPercentagePerFoot = 20;

	/** Die Anzahl der Eigenschaften die einen long Wert darstellen. */
	private static final int LONG_PROPERTIES_COUNT = 5;
	/** Die Anzahl der Eigenschaften die einen boolean Wert darstellen. */
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;

	/** Der Index für die boolsche Darstellung des Eigenschaftswertes externalAiOnDetectorOrWalkTest. */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

	/** Der Index für die boolsche Darstellung des Eigenschaftswertes isInternalAiOperationDisabled. */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;

	/** Die Anzahl der Eigenschaften die einen byte Wert darstellen. */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** Die Anzahl der Objekt-Eigenschaften von Elementen dieses Types. */
	private static final int OBJECT_PROPERTIES_COUNT = 15;

	/** Der Index für das Objekt des Eigenschaftswertes baseSounderDirectActivation. */
	protected static final int OBJECT_baseSounderDirectActivation = 13;

	/** Der Index für das Objekt des Eigenschaftswertes externalAiDirectActivation. */
	protected static final int OBJECT_externalAiDirectActivation = 14;

	/** Die Anzahl der Kinder-Gruppen, die definiert werden.
	 */
	private static final int CHILD_GROUPS_COUNT = 6;

	/** Index der Kind-Gruppe "genericChannel" in Kinder-Gruppen von Elementen dieses Types. */
	protected static final int childGroup_genericChannel = 4;

	/** Index der Kind-Gruppe "sensor" in Kinder-Gruppen von Elementen dieses Types. */
	protected static final int childGroup_sensor = 5;

	/** Die Anzahl der Referenzen, die definiert werden.
	 */
	private static final int REFERENCES_COUNT = 1;

	/** Die Liste der Super-Elementtypen des DeviceP2DetectorHFPO11Elem. */
	private static final String[] superElements = {
		"DeviceP2DetectorHFPO11Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2DetectorElem",
		"DeviceP2Elem",
		"DiagnosticDetectorSensitivityInterface",
		"EposElement",
		"ExchangeDateInterface",
		"ExternalAiOrBaseSounderInterface",
		"FC20Element",
		"InternalAiHSeriesInterface",
		"InternalAiOperationModeInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"TSMTestableChamberInterface",
	};

	/** Die Beschreibung aller Eigenschaften von DevicP2DetectorHFPO11Elem-Elementen.
     *  @serial
     */
	private static ElementTypeDescription elementTypeDescription = null;


	/** Konstruktor für ein leeres DeviceP2DetectorHFPO11Elem-Element.
	 *  Wird verwendet beim Klonen der Besonderheiten des Elements und beim Erzeugen aus Codecdaten.
	 *  Für alle anderen Zwecke soll der Konstruktor mit den Attributliste verwendet werden, da die
	 *  mit public long DsElement.getIdent() abfragbare ID des so erzeugten Objekts eindeutig ist.
	 *  @param dsElementInitializerObject
	 *  	Das Objekt mit den Referenzen auf die Services der Datenstruktur.
	 *  	Siehe com.siemens.fsp.epos.ds.AbstractDsElement
	 *  	und com.siemens.fsp.epos.ds.TopLevelDsElement.
	 */
    protected DeviceP2DetectorHFPO11Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static and shared by all instances. It is built on the first
        // construction, or on the first call of elementTypeDescription(), and reused afterwards.
        if ( elementTypeDescription == null ) {
           createElementTypeDescription();
        }
    }


	/** Konstruktor mit der Initialisierungsliste.
	 *  Wird verwendet beim Erstellen eines neuen Objektes und beim Erzeugen aus Codecdaten.
	 *  Ein DeviceP2DetectorHFPO11Elem Objekt hat eine eindeutige ID, die beim erzeugen abgefragt
	 *  mit public long DsElement.getIdent() werden kann!
	 *  @param propertiesAndReferences
	 *  	Das Paket mit den Eigenschaften und Referenzen
	 *  @throws QuickletException
	 *  	Eine Ausnahme von Buffer/Initialisierungsliste.
	 */
	public DeviceP2DetectorHFPO11Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegating first runs the super constructor and ensures the static description exists
        // before any instance arrays are created.
        this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes the supplied properties into them.
		// Otherwise the writes would hit missing or too-small arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** Konstruktor mit den Codecdaten. Erzeugt ein neues Element der Datenstruktur.
	 *  Wird verwendet beim Erstellen eines neuen Objektes und mit Codecdaten.
	 *  Ein DeviceP2Element Objekt hat eine eindeutige ID, die beim erzeugen abgefragt
	 *  mit public long DsElement.getIdent() werden kann!
	 *  @param buffer
	 *  	Die Bytes aus denen die Eigenschaften und Referenzen zu bestimmen sind.
	 *  @throws QuickletException
	 *  	Eine Ausnahme von Buffer/Initialisierungsliste.
	 */
	public DeviceP2DetectorHFPO11Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
		// initArrays runs before decode so that decoded values land in arrays of this type's sizes
		// and overwrite the defaults set there.
		initArrays();
		decode(buffer);
	}

	/** Konstruktor ohne Parameter. Setzt den Default Elementtyp
     *  aus der übergebenen Typbeschreibung.
     *  Ein DeviceP2Element Objekt hat eine eindeutige ID, die beim erzeugen abgefragt
     *  mit public long DsElement.getIdent() werden kann!
     *  @throws QuickletException
	 */
	public DeviceP2DetectorHFPO11Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
		// The element keeps the defaults from initDerivedPropertiesArrays until setters change
		// them.
		initArrays();
	}

    /** Erzeugt die Elementtypbeschreibung. */
    private static void createElementTypeDescription() {
		// Indices 3 and 4 mark entries of propertyList (hwSalesChannel and hwType) that replace
		// inherited descriptions instead of being appended. So the merged list has father length +
		// 7 - 2 entries. With 40 inherited properties that gives 45. Keep this array in step with
		// which propertyList slots redefine a father property.
		int[] overwrittenPropertyIndexList = {
			3,
			4,
		};
		PropertyDescription[] propertyList = new PropertyDescription[7];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // Only the property descriptions are guarded. A RuntimeException from the child group,
        // command or merge steps below propagates unlogged.
        try {
   			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"baseSounderDirectActivation",
				/* Eigenschaftstyp                 */	ElementPropertyType.ENUM,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	false,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	OBJECT_baseSounderDirectActivation,
				/* Position in der Eigenschaftslise*/	41,
				/* Java-Type der Daten (die Klasse)*/	channelDirectActivationEnumClass == null?(channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")):channelDirectActivationEnumClass,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/* der Defaultwert                 */ ChannelDirectActivationEnum.NO_ACTIVATION);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"externalAiDirectActivation",
				/* Eigenschaftstyp                 */	ElementPropertyType.ENUM,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	false,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	OBJECT_externalAiDirectActivation,
				/* Position in der Eigenschaftslise*/	42,
				/* Java-Type der Daten (die Klasse)*/	channelDirectActivationEnumClass == null?(channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")):channelDirectActivationEnumClass,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/* der Defaultwert                 */ ChannelDirectActivationEnum.NO_ACTIVATION);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"externalAiOnDetectorOrWalkTest",
				/* Eigenschaftstyp                 */	ElementPropertyType.BOOLEAN,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	true,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	BOOLEAN_externalAiOnDetectorOrWalkTest,
				/* Position in der Eigenschaftslise*/	43,
				/* Java-Type der Daten (die Klasse)*/	boolean.class,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				/* der Defaultwert                 */ null);

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"hwSalesChannel",
				/* Eigenschaftstyp                 */	ElementPropertyType.INT,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	true,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	15,
				/* Position in der Eigenschaftslise*/	44,
				/* Java-Type der Daten (die Klasse)*/	int.class,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* der Defaultwert                 */ null);

			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"hwType",
				/* Eigenschaftstyp                 */	ElementPropertyType.INT,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	true,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	7,
				/* Position in der Eigenschaftslise*/	45,
				/* Java-Type der Daten (die Klasse)*/	int.class,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* der Defaultwert                 */ null);

			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"isInternalAiOperationDisabled",
				/* Eigenschaftstyp                 */	ElementPropertyType.BOOLEAN,
				/* Merkmal                         */	FeatureCategory.CONFIG,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	true,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	BOOLEAN_isInternalAiOperationDisabled,
				/* Position in der Eigenschaftslise*/	46,
				/* Java-Type der Daten (die Klasse)*/	boolean.class,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				/* der Defaultwert                 */ null);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				/* Eigenschaftsname                */	"sensitivityPercentagePerFoot",
				/* Eigenschaftstyp                 */	ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
				/* Merkmal                         */	FeatureCategory.PROCESS,
				/* veraendert den internen Zustand */	false,
				/* veraendert das externe Verhalten*/	true,
				/* aenderbar im Onlinemode         */	1,
				/* aenderbar im Offlinemode        */	1,
				/* vom TL gesetzt in Offline       */	false,
				/* Index in Objektfeld             */	INT_sensitivityPercentagePerFoot,
				/* Position in der Eigenschaftslise*/	47,
				/* Java-Type der Daten (die Klasse)*/	int.class,
				/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* der Defaultwert                 */ null);

		} catch (RuntimeException re) {
        	String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[] { "DeviceP2DetectorHFPO11Elem" }, re);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorHFPO11Elem",
                                      "static()",
                                      msg.toString());
            // The exception is wrapped and rethrown, so elementTypeDescription stays null. The
            // next construction or static lookup will try to build it again.
            throw new RuntimeException(msg);
        }
		// At most one generic channel child is allowed, and none is required.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			/* Kindgruppenname                 */	"genericChannel",
			/* Merkmal                         */	FeatureCategory.CONFIG,
			/* Elementtyp von Elementen        */	"ChannelPhysElem",
			/* Basisgruppe?                    */	true,
			/* Minimale Anzahl von Kindern     */	0,
			/* Maximale Anzahl von Kindern     */	1,
			/* Namensraum und Gruppe trennen?  */	true,
			/* Setzdaten-Index des Kindes      */	childGroup_genericChannel,
			/* Position in der Kindgruppenliste*/	53,
			/* Java-Referenz default Elementtyp*/	dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Exactly one sensor child is required (minimum and maximum are both 1). This is what lets
		// getSensor read a single element.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			/* Kindgruppenname                 */	"sensor",
			/* Merkmal                         */	FeatureCategory.CONFIG,
			/* Elementtyp von Elementen        */	"ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
			/* Basisgruppe?                    */	true,
			/* Minimale Anzahl von Kindern     */	1,
			/* Maximale Anzahl von Kindern     */	1,
			/* Namensraum und Gruppe trennen?  */	false,
			/* Setzdaten-Index des Kindes      */	childGroup_sensor,
			/* Position in der Kindgruppenliste*/	54,
			/* Java-Referenz default Elementtyp*/	dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			/* der Codec                       */	AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqReportParameterSet,
			CommandPoolImpl.rqReportSensitivity,
			CommandPoolImpl.rqSetCustomerText,
		};

		// Calling the father's static accessor builds its description on demand, so the merge
		// below always sees the complete inherited lists.
		PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		// The expected length is passed in and also used to size the target array for toArray.
		// Both must agree with overwrittenPropertyIndexList.
		List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, 
			propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys.toArray(
				new PropertyDescription[fatherProperties.length + propertyList.length
				                                                - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		// referenceList is empty here, so newReferenceList holds exactly the father's references
		// in their original order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		// Father groups come first and own groups are appended. The constants
		// childGroup_genericChannel = 4 and childGroup_sensor = 5 therefore require the father to
		// contribute exactly four groups. CHILD_GROUPS_COUNT = 6 is that 4 plus these 2.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists, commands, discipline, category, name and revision 62 together form the
		// one shared type description for this class.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			/* Alle Eigenschaften              */	newPropertyList,
			/* Alle Referenzen                 */	newReferenceList,
			/* Alle Kindgruppen                */	newChildGroupList,
			/* Alle Kommandos                  */	commandInfos,
			/* Die Discipline                  */	Discipline.FIRE,
			/* Kategorie zu Ansteuern der gew. Mod  */	ElementCategory.DEVICE_P2_UL,
			/* Unser Name                      */	"DeviceP2DetectorHFPO11Elem",
			/* Ist dies ein Datensatz?         */	false,
			/* unsere Revision                 */	62);
	}

	/** Initialisiert die Felder mit den Eigenschaftswerten.
	 */
	private void initArrays() {
		// Each count must exceed the highest index used for that kind. INT 21 covers index 20,
		// BOOLEAN 6 covers index 5, and OBJECT 15 covers index 14. Raising an index without
		// raising its count causes an ArrayIndexOutOfBoundsException.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The child group and reference containers are sized from the total counts, which include
		// the father's entries.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// The defaults are applied only after every array is allocated, because they write into
		// the int and boolean arrays.
		initDerivedPropertiesArrays();
	}

	/** Initialisiert die Eigenschaften im Kontext der Vaterelemente.
	 */
	protected void initDerivedPropertiesArrays() {
		// The father's defaults are set first, and the assignments below overwrite or extend them.
		// Reversing the order would let the father reset the values specific to this type.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]
		                                      = false;                        // Extern Ai on Detector or Walktest

		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]
		                                      = false;                        // Disable internal Ai Operation

		// This default of 65535 stays in place until a decode, setFields or the setter changes it.
		featureArray.intProperties[INT_sensitivityPercentagePerFoot]
		                                      = 65535;                        // Calculated sensitivity per foot

		// Index 15 is the int slot named in the hwSalesChannel description, which replaces the
		// inherited one.
		featureArray.intProperties[15]
		                                      = 0;                            // HW Sales Channel

		// Index 7 is the int slot named in the hwType description. This assignment replaces the
		// father's default with 6.
		featureArray.intProperties[7]= 6;                                     // HW-Type

	}

	/** Liefert die Beschreibung aller Eigenschaften.
	 *  @return
	 *  	Die Beschreibung der Elementeigenschaften.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

    /** Liefert die Beschreibung aller Eigenschaften ohne auf eine Instanz zugreifen zu müssen.
     *  @return
     *  	Die Beschreibung der Elementeigenschaften.
     */
   	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/** Liefert die Elementtypen der Elternelemente.
	 *  @return
	 *  	Eine Kopie der Elementtypnamen.
	 */
	public String[] getSuperElements() {
		// A copy is returned so that callers cannot alter the static array shared by all
		// instances.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}



	/** Liefert den Wert der Eigenschaft baseSounderDirectActivation.<br/>
	 *  Base Sounder direct activation
	 *  @return
	 *      Base Sounder direct activation
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
		// The cast assumes only ChannelDirectActivationEnum values are stored in this slot. The
		// result is null until a value has been set or decoded.
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation]; // Base Sounder direct activation
	}

	/** Liefert den Wert der Eigenschaft externalAiDirectActivation.<br/>
	 *  External Ai direct activation
	 *  @return
	 *      External Ai direct activation
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation]; // External Ai direct activation
	}

	/** Liefert den Wert der Eigenschaft externalAiOnDetectorOrWalkTest.<br/>
	 *  Extern Ai on Detector or Walktest
	 *  @return
	 *      Extern Ai on Detector or Walktest
	 */
	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]; // Extern Ai on Detector or Walktest
	}

	/** Liefert den Wert der Eigenschaft isInternalAiOperationDisabled.<br/>
	 *  Disable internal Ai Operation
	 *  @return
	 *      Disable internal Ai Operation
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]; // Disable internal Ai Operation
	}

	/** Liefert den Wert der Eigenschaft sensitivityPercentagePerFoot.<br/>
	 *  Calculated sensitivity per foot
	 *  @return
	 *      Calculated sensitivity per foot
	 */
	public int getSensitivityPercentagePerFoot() {
		return featureArray.intProperties[INT_sensitivityPercentagePerFoot]; // Calculated sensitivity per foot
	}


	/** Setzt den Wert der Eigenschaft externalAiOnDetectorOrWalkTest.<br/>
	 *  Extern Ai on Detector or Walktest
	 *  @param value
	 *      Extern Ai on Detector or Walktest
	 *  @return
	 *  	true, so lange die Eigenschaft änderbar war.
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
	    // The lock on this instance makes the compare, write, store and notify sequence atomic
	    // against the other synchronized setters.
	    synchronized (this) {
			// Storing and notifying happen only when the value actually changes. Setting the
			// current value returns true with no side effects.
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
		    	featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value; // Extern Ai on Detector or Walktest
	            // If storing fails, the method returns false without notifying watchers. The new
	            // value is nevertheless already written to the in-memory array.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],
	            		                  43)) {
	               	return false;
	            }
		    	notifyElementWatches();
			}
	    }
		return true;
	}
	/** Setzt den Wert der Eigenschaft isInternalAiOperationDisabled.<br/>
	 *  Disable internal Ai Operation
	 *  @param value
	 *      Disable internal Ai Operation
	 *  @return
	 *  	true, so lange die Eigenschaft änderbar war.
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
	    synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
		    	featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value; // Disable internal Ai Operation
	            // The in-memory value is updated before the store is attempted. On failure it is
	            // not reverted, and no watchers are notified.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],
	            		                  44)) {
	               	return false;
	            }
		    	notifyElementWatches();
			}
	    }
		return true;
	}
	/** Setzt den Wert der Eigenschaft sensitivityPercentagePerFoot.<br/>
	 *  Calculated sensitivity per foot
	 *  @param value
	 *      Calculated sensitivity per foot
	 *  @return
	 *  	true, so lange die Eigenschaft änderbar war.
	 */
	public final boolean setSensitivityPercentagePerFoot(int value) {
	    synchronized (this) {
			// This setter writes and notifies but calls no storePersistentValue. It always returns
			// true.
			if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
		    	featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value; // Calculated sensitivity per foot
		    	notifyElementWatches();
			}
	    }
		return true;
	}

 	/** Liefert die Elemente entsprechend Genrischer Kanal.
	 *  @return
	 *  	Die Elemente in der Gruppe, nie null oder null Attribute.
	 */
	public ChannelPhysElem[] getGenericChannel() {
		// The zero-length typed array fixes the runtime type of the result as ChannelPhysElem[]
		// for the cast.
		return (ChannelPhysElem[]) featureArray.childGroupList.toArray(new ChannelPhysElem[0],
		                                             childGroup_genericChannel);
	}
	/** Liefert das Element entsprechend Sensor.
	 *  @return
	 *  	Das Element in der Gruppe, nie null.
	 */
	public ChannelPhysSensorP2AutomaticOpticalHSeriesElem getSensor() {
		// The group definition requires exactly one sensor, so a single element is read instead of
		// an array.
		return (ChannelPhysSensorP2AutomaticOpticalHSeriesElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/** Fügt ein Element entsprechend Genrischer Kanal dem Element hinzu. Kein Element darf null sein.
	 *  @param child
	 *  	Das Kind.
	 *  @return
	 *  	Die Anzahl der Kinder in der Gruppe.
	 *  @throws ClassCastException
	 *  	Das Element ist vom falschen Typ.
	 *  @throws IllegalArgumentException
	 *  	Das Kind ist null.
	 *  @throws NotInConfigurationModeException
	 *  	Das Element ist im Onlinemode.
	 */
	public int addToGenericChannel(ChannelPhysElem child)
	                      	                                              throws ClassCastException,
						                                                         IllegalArgumentException,
						                                                         NotInConfigurationModeException
	{

		// The static accessor is used so that the group description is available even if it has
		// not yet been built.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/** Entfernt ein Element entsprechend Genrischer Kanal vom Element.
	 *  @param child
	 *  	Das Kind, das entfernt werden soll.
	 *  @return
	 *  	Die Anzahl der Kinder in der Gruppe nach dem Entfernens.
	 *  @throws ClassCastException
	 *  	Das Kind has den falschen Typ.
	 *  @throws IllegalArgumentException
	 *  	Das Kind ist nicht enthalten.
	 *  @throws NotInConfigurationModeException
	 *  	Das Element befindet sich im Onlinemode.
	 */
	public int removeFromGenericChannel(ChannelPhysElem child) throws ClassCastException,
						                                                     IllegalArgumentException,
						                                                     NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/** Fügt ein Element entsprechend Sensor dem Element hinzu. Kein Element darf null sein.
	 *  @param child
	 *  	Das Kind.
	 *  @return
	 *  	Die Anzahl der Kinder in der Gruppe.
	 *  @throws ClassCastException
	 *  	Das Element ist vom falschen Typ.
	 *  @throws IllegalArgumentException
	 *  	Das Kind ist null.
	 *  @throws NotInConfigurationModeException
	 *  	Das Element ist im Onlinemode.
	 */
	public int addToSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child)
	                      	                                              throws ClassCastException,
						                                                         IllegalArgumentException,
						                                                         NotInConfigurationModeException
	{

		// Adding goes through the same group description, so its limit of one sensor applies here.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/** Entfernt ein Element entsprechend Sensor vom Element.
	 *  @param child
	 *  	Das Kind, das entfernt werden soll.
	 *  @return
	 *  	Die Anzahl der Kinder in der Gruppe nach dem Entfernens.
	 *  @throws ClassCastException
	 *  	Das Kind has den falschen Typ.
	 *  @throws IllegalArgumentException
	 *  	Das Kind ist nicht enthalten.
	 *  @throws NotInConfigurationModeException
	 *  	Das Element befindet sich im Onlinemode.
	 */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child) throws ClassCastException,
						                                                     IllegalArgumentException,
						                                                     NotInConfigurationModeException
	{
		// The sensor group has a minimum of one child, which governs whether a removal is
		// accepted.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/* Anfang Elementkommando-Schnittstelle der DeviceP2DetectorHFPO11Elem-Basistypgruppe
	 */
	public interface Commands extends AutoConfigurationInterface.Commands,
			DeviceP2DetectorElem.Commands,
			DiagnosticDetectorSensitivityInterface.Commands,
			ExternalAiOrBaseSounderInterface.Commands,
			InternalAiHSeriesInterface.Commands,
			InternalAiOperationModeInterface.Commands,
			TSMTestableChamberInterface.Commands {
	}
	/* Ende Elementkommando-Schnittstelle der DeviceP2DetectorHFPO11Elem-Basistypgruppe
	 */


	/** Zwischengespeicherte Klasse ChannelDirectActivationEnum */
	static Class channelDirectActivationEnumClass;
	/** Default Elementklasse für Kindgruppenprüfung */
	static Class dsElementClass;

	/** Lädt eine Klasse über ihren Namen; ein Fehlschlag wird als NoClassDefFoundError gemeldet. */
	static Class classForName(String className) {
		// The checked ClassNotFoundException is turned into an Error, so this helper can be used
		// inside field initializer expressions without a throws clause.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
