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

import java.util.Map;

/**
 * Global element holding the BACnet settings and the child group of BACnet clients.
 */
public class GlobalBACnetElem extends FC20Element {

    // int properties
    private final static int INT_PROPERTIES_COUNT = 7; // number of int properties
    /** address range maximum */
    protected final static int INT_addressRangeMax= 3; // “addressRangeMax”
    /** address range minimum */
    protected final static int INT_addressRangeMin= 4; // “addressRangeMin”
    /** maximum number of subscriptions for Centrale */
    protected final static int INT_maxSubscribeCOV=5; // “maxSubscribeCOV”
    /** Polling interval (if no COV received) */
    protected final static int INT_pollClientInterval=6; // “pollClientInterval”

    // long properties
    private final static int LONG_PROPERTIES_COUNT = 1; // number of long properties

    // boolean properties
    private final static int BOOLEAN_PROPERTIES_COUNT = 5; // number of boolean properties
    /** ACK-required mode enable/disable flag */
    protected final static int BOOLEAN_btlAckRequiredMode = 0; // “btlAckRequiredMode”
    /** enable/disable BACnet communication */
    protected final static int BOOLEAN_enableBACnetCommunication = 1; // “enableBACnetCommunication”
    /** enable/disable BACnet multi alarms */
    protected final static int BOOLEAN_enableBACnetMultiAlarms = 2; // “enableBACnetMultiAlarms”
    /** BACnet DCC enabled / disabled */
    protected final static int BOOLEAN_isDccEnabled = 3; // “isDccEnabled”
    /** suppress OFF messages for Detectors/Pushbuttons */
    protected final static int BOOLEAN_suppressChannelOffOnMessages = 4; // “suppressChannelOffOnMessages”

    // object properties
    private final static int OBJECT_PROPERTIES_COUNT = 9; // number of object properties
    /** defines BACnet character set */
    protected final static int OBJECT_bacnetCharacterSet = 6; // “bacnetCharacterSet”
    /** Module Version of the Feature */
    protected final static int OBJECT_bacnetModelVersion = 7; // “bacnetModelVersion”
    /** PIN code for initiating BACnet DCC */
    protected final static int OBJECT_dccBacnetPin = 8; // “dccBacnetPin”

    // child groups
    private final static int CHILD_GROUPS_COUNT = 3; // number of child groups
    /**
     * Child group slot 2 follows the two inherited child groups, so CHILD_GROUPS_COUNT is 3. The
     * same index 2 is passed to toArray, addChild and removeChild below, and all of them must
     * change together.
     */
    protected final static int childGroup_bacnetClients = 2; // “bacnetClients”


    /**
     * Type names reported by getSuperElements. The array is static and shared, so it is only ever
     * handed out as a copy.
     */
    private static final String[] superElements = {"GlobalBACnetElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
    /**
     * Built lazily on first construction or first static lookup, then shared by every instance.
     * The check-then-create in the constructor and in elementTypeDescription() is not
     * synchronized.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached Class objects, loaded on first use
    static Class bacnetCharacterSetEnumClass;
    static Class bacnetModelVersionEnumClass;
    static Class stringClass;

	/**
	 * Java type of the bacnetClients child group, loaded the same way as the enum classes.
	 */
	static Class dsElementClass;

    /**
     * Constructor called by clone and the element ctors.
     * @param dsElementInitializerObject
     */
    protected GlobalBACnetElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so FC20Element's part of the element exists before
        // this class adds its own features.
        super(dsElementInitializerObject);
        // if there is no element type description yet, create it
        if(elementTypeDescription == null) {
            // Ensures getElementTypeDescription() never returns null for a constructed instance,
            // because the setters index into its property list.
            createElementTypeDescription();
        }
    }

    /**
     * Constructs an EposElement using the given key-value pairs.
     * @param propertiesAndReferences The key-value pairs to initialize the feature arrays. The key is composed as follows:
     * the feature category number (1..4) followed by a character (P=Property, C=Child Group, R=Reference)
     * followed by the element type property index, child group index or reference index.
     * @throws QuickletException
     */
    public GlobalBACnetElem(Map propertiesAndReferences) throws QuickletException {
        // The shared initializer object is passed up. Arrays are allocated here because setFields
        // writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must come before setFields, which fills slots by index and needs the arrays allocated
        // and defaulted. Keys the map does not contain keep the defaults from
        // initDerivedPropertiesArrays.
        initArrays();
        // Map keys follow the scheme in the Javadoc: category digit, then P, C or R, then the
        // index.
        setFields(propertiesAndReferences);
    }

    /**
     * Construct an EposElement using an existing buffer.
     * @param buffer The buffer containing an encoded EposElement
     * @throws QuickletException
     */
    public GlobalBACnetElem(DecodeData buffer) throws QuickletException {
        // Same start as the map constructor; decode then overwrites the defaulted arrays from the
        // buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation must happen before decode, because decode fills the existing arrays in place.
        initArrays();
        // A malformed buffer surfaces as a QuickletException from decode.
        decode(buffer);
    }

    /**
     * create empty element
     * @throws QuickletException
     */
    public GlobalBACnetElem() throws QuickletException {
        // Produces an element that holds only the defaults set by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // Without this call, every accessor would fail on null feature arrays.
        initArrays();
    }

    //***********************************************************************
    // Static Constructor to define elementTypeDescription
    //***********************************************************************
    private static void createElementTypeDescription() {
        // create property descriptions for 'this' element only
        PropertyDescription[] propertyList = new PropertyDescription[12];

        // create reference descriptions for 'this' element only
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // create child group descriptions for 'this' element only
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Only the property descriptions are inside the try. A RuntimeException there is logged
        // and rethrown with the element name, and elementTypeDescription then stays null, so the
        // next construction retries.
        try{

            // create all property descriptions
            propertyList[0] = elementServices.createPropertyDescription(
                    "addressRangeMax",						// name
                    ElementPropertyType.INT,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    INT_addressRangeMax, 					// array index
                    9, 										// EposProperty ident number
                    int.class,  							// Java type
                    elementServices.getFeatureCodecInt(),	// feature codec
                    null									// default value
            );
            // The order of propertyList is the order of the combined list after the inherited
            // properties. Local entry k lands at combined position 9+k, for example
            // addressRangeMin, entry 1, lands at 10. The setters hard-code those combined
            // positions.
            propertyList[1] = elementServices.createPropertyDescription(
                    "addressRangeMin",						// name
                    ElementPropertyType.INT,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    INT_addressRangeMin, 					// array index
                    10, 										// EposProperty ident number
                    int.class,  							// Java type
                    elementServices.getFeatureCodecInt(),	// feature codec
                    null									// default value
            );
            // Not persistent, unlike the other local properties. The lazy ternary loads the enum
            // class only once, on the first build.
            propertyList[2] = elementServices.createPropertyDescription(
                    "bacnetCharacterSet",						// name
                    ElementPropertyType.ENUM,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    false, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    OBJECT_bacnetCharacterSet, 				// array index
                    11, 										// EposProperty ident number
                    (bacnetCharacterSetEnumClass == null) ? (bacnetCharacterSetEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetCharacterSetEnum")) : bacnetCharacterSetEnumClass,  		// Java type
                    elementServices.getFeatureCodecEnum(),	// feature codec
                    BACnetCharacterSetEnum.ANSI                                  // default value
            );
            // Also not persistent. Its default is BM3 in the description, and the value lives in
            // object slot 7.
            propertyList[3] = elementServices.createPropertyDescription(
                    "bacnetModelVersion",						// name
                    ElementPropertyType.ENUM,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    false, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    OBJECT_bacnetModelVersion, 				// array index
                    12, 										// EposProperty ident number
                    (bacnetModelVersionEnumClass == null) ? (bacnetModelVersionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetModelVersionEnum")) : bacnetModelVersionEnumClass,  		// Java type
                    elementServices.getFeatureCodecEnum(),	// feature codec
                    BACnetModelVersionEnum.BM3                                  // default value
            );
            // The local list position (4) differs from the array slot (BOOLEAN index 0). The
            // setter uses combined position 13 = 9 + 4, not the slot number.
            propertyList[4] = elementServices.createPropertyDescription(
                    "btlAckRequiredMode",						// name
                    ElementPropertyType.BOOLEAN,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    BOOLEAN_btlAckRequiredMode, 				// array index
                    13, 										// EposProperty ident number
                    boolean.class,  							// Java type
                    elementServices.getFeatureCodecBoolean(),	// feature codec
                    null									// default value
            );
            // Stored as an object slot. The description default is the empty string, and
            // setDccBacnetPin compares with equals.
            propertyList[5] = elementServices.createPropertyDescription(
                    "dccBacnetPin",						// name
                    ElementPropertyType.STRING,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    OBJECT_dccBacnetPin, 				// array index
                    14, 										// EposProperty ident number
                    (stringClass == null) ? (stringClass=loadClass("java.lang.String")) : stringClass,  		// Java type
                    elementServices.getFeatureCodecString(),	// feature codec
                    ""                                  // default value
            );
            // Combined position 15 = 9 + 6; the boolean slot is index 1.
            propertyList[6] = elementServices.createPropertyDescription(
                    "enableBACnetCommunication",						// name
                    ElementPropertyType.BOOLEAN,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    BOOLEAN_enableBACnetCommunication, 				// array index
                    15, 										// EposProperty ident number
                    boolean.class,  							// Java type
                    elementServices.getFeatureCodecBoolean(),	// feature codec
                    null									// default value
            );
            // Combined position 16 = 9 + 7; the boolean slot is index 2.
            propertyList[7] = elementServices.createPropertyDescription(
                    "enableBACnetMultiAlarms",						// name
                    ElementPropertyType.BOOLEAN,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    BOOLEAN_enableBACnetMultiAlarms, 				// array index
                    16, 										// EposProperty ident number
                    boolean.class,  							// Java type
                    elementServices.getFeatureCodecBoolean(),	// feature codec
                    null									// default value
            );
            // Combined position 17 = 9 + 8; the boolean slot is index 3.
            propertyList[8] = elementServices.createPropertyDescription(
                    "isDccEnabled",						// name
                    ElementPropertyType.BOOLEAN,				// element property type
                    FeatureCategory.CONFIG,					// feature category
                    false, 									// transfer to PCF
                    true, 									// isPersistent
                    1, 										// identNumberMin
                    1, 										// identNumberMax
                    false,									// isKombiObjectProperty,
                    BOOLEAN_isDccEnabled, 				// array index
                    17, 										// EposProperty ident number
                    boolean.class,  							// Java type
                    elementServices.getFeatureCodecBoolean(),	// feature codec
                    null									// default value
            );

            // Entries stay alphabetical by name, so this INT entry sits between booleans. Its
            // combined position is 18 = 9 + 9, and its slot is INT index 5.
            propertyList[9] = elementServices.createPropertyDescription(
            "maxSubscribeCOV",						// name
            ElementPropertyType.INT,				// element property type
            FeatureCategory.CONFIG,					// feature category
            false, 									// transfer to PCF
            true, 									// isPersistent
            1, 										// identNumberMin
            1, 										// identNumberMax
            false,									// isKombiObjectProperty,
                    INT_maxSubscribeCOV, 					// array index
            18, 										// EposProperty ident number
            int.class,  							// Java type
            elementServices.getFeatureCodecInt(),	// feature codec
            null								// default value
            );

            // Combined position 19 = 9 + 10; the int slot is index 6, the last of
            // INT_PROPERTIES_COUNT 7.
            propertyList[10] = elementServices.createPropertyDescription(
            "pollClientInterval",						// name
            ElementPropertyType.INT,				// element property type
            FeatureCategory.CONFIG,					// feature category
            false, 									// transfer to PCF
            true, 									// isPersistent
            1, 										// identNumberMin
            1, 										// identNumberMax
            false,									// isKombiObjectProperty,
                    INT_pollClientInterval, 					// array index
            19, 										// EposProperty ident number
            int.class,  							// Java type
            elementServices.getFeatureCodecInt(),	// feature codec
            null								// default value
            );

            // Last local entry: combined position 20 = 9 + 11, filling all 12 local slots. Adding
            // a property means growing propertyList and renumbering every setter index after the
            // insertion point.
            propertyList[11] = elementServices.createPropertyDescription(
            "suppressChannelOffOnMessages",						// name
            ElementPropertyType.BOOLEAN,				// element property type
            FeatureCategory.CONFIG,					// feature category
            false, 									// transfer to PCF
            true, 									// isPersistent
            1, 										// identNumberMin
            1, 										// identNumberMax
            false,									// isKombiObjectProperty,
                    BOOLEAN_suppressChannelOffOnMessages, 				// array index
            20, 										// EposProperty ident number
            boolean.class,  							// Java type
            elementServices.getFeatureCodecBoolean(),	// feature codec
            null									// default value
            );

        } catch (RuntimeException e){
            // Adds the element name to the error message so the failing type can be identified in
            // the log.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"GlobalBACnetElem"}, e);
            // Logged before throwing, because callers may only see the wrapped RuntimeException.
            log.logp(Level.ERROR,"GlobalBACnetElem", "static()", msg.toString());
            // The original exception goes into the message only, through getErrorMessage; it is
            // not chained as the cause.
            throw new RuntimeException(msg);
        }

        // create all child group descriptions
        childGroupList[0] = elementServices.createChildGroupDescription(
                "bacnetClients",						// name
                FeatureCategory.CONFIG,					// feature category
                "BACnetClientElem", 									// (element) type of child
                true, 									// transfer to PCF
                0, 										// min size
                1024, 										// max size
                true, 									// is sorted
                2, 										// index
                23, 										// EposProperty ident number
                (dsElementClass == null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  		// Java type
                elementServices.getFeatureCodecChildGroup()	// feature codec
        );

        /** supported command infos */
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText,
        };

        // ---------------------------------
        // create the static element type description including all inherited features
        // go recursively up the inheritance (now only one next level to FC20Element.elementTypeDescription())
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited properties come first and local ones after them. This layout is what makes
        // local entry k appear at combined position 9+k in the setters.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Copies the parent's descriptions into the start of the combined array, so the parent's
        // own array is not modified.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Appends the 12 local descriptions after the inherited block.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // This element adds no references (referenceList is length 0), so the combined list equals
        // the parent's.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // Sized as parent plus local, where the local part is 0 here.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Copies the inherited references into the new array.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copies zero local references.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The local bacnetClients group is appended after the inherited groups, which puts it at
        // index 2, matching childGroup_bacnetClients.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Sized as parent plus one local group.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Inherited child groups come first.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The local group goes last.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The last argument, 25, and the ident numbers 9–20 and 23 above are passed through as
        // given, with no meaning derived here.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "GlobalBACnetElem",
                false,
                25);


    }   // static()


    // **********************************************************
    // allocate arrays for properties
    // **********************************************************
    private void initArrays() {
        // Sized for inherited slots plus local ones. Local INT indices 3–6 need a count of 7.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // No local long property; the one slot belongs to the inherited layout.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Local BOOLEAN indices 0–4 need a count of 5.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // Local OBJECT indices 6–8 need a count of 9, so slots 0–5 belong to the parent.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three groups: two inherited and bacnetClients at index 2.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must follow allocation, because it writes defaults into the arrays just created.
        initDerivedPropertiesArrays();
    } // initArrays()

    // **********************************************************
    // init arrays of derived element
    // **********************************************************
    protected void initDerivedPropertiesArrays() {
        // The parent fills its own slots first; this method then sets only the local slots.
        super.initDerivedPropertiesArrays();
        // INT properties:
        featureArray.intProperties[INT_addressRangeMax] = 0x3ffffe; // default value
        // Together with the maximum, this gives a default range of 0..4194302.
        featureArray.intProperties[INT_addressRangeMin] = 0; // default value
        // BOOLEAN properties:
        featureArray.booleanProperties[BOOLEAN_btlAckRequiredMode] = false; // default value
        // Communication is off by default.
        featureArray.booleanProperties[BOOLEAN_enableBACnetCommunication] = false; // default value
        // Multiple alarms are off by default.
        featureArray.booleanProperties[BOOLEAN_enableBACnetMultiAlarms] = false; // default value
        // DCC is off by default. The PIN slot is not given a default in this method.
        featureArray.booleanProperties[BOOLEAN_isDccEnabled] = false; // default value
        // INT properties:
        featureArray.intProperties[INT_maxSubscribeCOV] = 0; // default value
        // Default polling interval is 10, matching the setPollClientInterval Javadoc.
        featureArray.intProperties[INT_pollClientInterval] = 10; // default value
        // Last local boolean slot, index 4.
        featureArray.booleanProperties[BOOLEAN_suppressChannelOffOnMessages] = false; // default value

    } // initDerivedPropertiesArrays()



    /**
     * Returns the shared static description, which is non-null once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Get static ElementTypeDescription of this class.
     * @return
     */
    public static ElementTypeDescription elementTypeDescription() {
        // if there is no element type description yet, create it
        if(elementTypeDescription == null) {
            // Lazy build, so static callers such as addToBacnetClients work even before any
            // instance exists.
            createElementTypeDescription();
        }
        // Null only if the build threw.
        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //***********************************************************************
    // property accessor methods
    //***********************************************************************

    /**
     * return address range maximum
     * @return
     */
    public int getAddressRangeMax() {
        // Returns 0x3ffffe unless it was set, decoded or given in the map.
        return this.featureArray.intProperties[INT_addressRangeMax];
    }

    /**
     * return address range minimum
     * @return
     */
    public int getAddressRangeMin() {
        // Returns 0 by default.
        return this.featureArray.intProperties[INT_addressRangeMin];
    }

    /**
     * return BACnet character set, default ANSI
     * @return
     */
    public BACnetCharacterSetEnum getBacnetCharacterSet() {
        // May return null: this slot is not filled by initDerivedPropertiesArrays, so it has a
        // value only after setFields or decode.
        return (BACnetCharacterSetEnum)this.featureArray.objectProperties[OBJECT_bacnetCharacterSet];
    }

    /**
     * Module Version of the Feature
     * @return
     */
    public BACnetModelVersionEnum getBacnetModelVersion() {
        // Same as the character set: null unless set by setFields or decode.
        return (BACnetModelVersionEnum)this.featureArray.objectProperties[OBJECT_bacnetModelVersion];
    }

    /**
     * ACK-required mode enable/disable flag
     * @return
     */
    public boolean getBtlAckRequiredMode() {
        // Returns false by default.
        return this.featureArray.booleanProperties[BOOLEAN_btlAckRequiredMode];
    }

    /**
     * return Optional BACnet PIN
     * @return
     */
    public String getDccBacnetPin() {
        // May return null unless the PIN was set, decoded or given in the map.
        return (String)this.featureArray.objectProperties[OBJECT_dccBacnetPin];
    }

    /**
     * return enable BACnet communication
     * @return
     */
    public boolean getEnableBACnetCommunication() {
        // Returns false by default.
        return this.featureArray.booleanProperties[BOOLEAN_enableBACnetCommunication];
    }

    /**
     * return enable BACnet multi alarms
     * @return
     */
    public boolean getEnableBACnetMultiAlarms() {
        // Returns false by default.
        return this.featureArray.booleanProperties[BOOLEAN_enableBACnetMultiAlarms];
    }

    /**
     * BACnet DCC enabled/disabled
     * @return
     */
    public boolean getIsDccEnabled() {
        // Returns false by default.
        return this.featureArray.booleanProperties[BOOLEAN_isDccEnabled];
    }
    /**
    *  maximum number of subscriptions for Centrale
    * @return
    */
   public int getMaxSubscribeCOV() {
       // Returns 0 by default.
       return this.featureArray.intProperties[INT_maxSubscribeCOV];
   }

   /**
   * polling interval (if no COV received )
   * @return
   */
  public int getPollClientInterval() {
      // Returns 10 by default.
      return this.featureArray.intProperties[INT_pollClientInterval];
  }

    /**
     * return suppress OFF messages for Detectors/Pushbuttons
     * @return
     */
    public boolean getSuppressChannelOffOnMessages() {
        // Returns false by default.
        return this.featureArray.booleanProperties[BOOLEAN_suppressChannelOffOnMessages];
    }

    //***********************************************************************
    // property mutator methods
    //***********************************************************************

    /**
     * set address range maximum
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setAddressRangeMax(int value) {
        // The object lock makes the compare, write, store and notify steps one unit relative to
        // the other synchronized setters on this instance.
        synchronized (this) {
            // Setting an unchanged value stores nothing, notifies no one and returns true.
            if (!(value == this.featureArray.intProperties[INT_addressRangeMax]) ) {
                // value has changed
                this.featureArray.intProperties[INT_addressRangeMax] = value;

                // Index 9 is the combined list position (9 inherited + local 0), not
                // INT_addressRangeMax (3). If the store fails, the new value stays in memory
                // unpersisted and watchers are not notified.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[9], 9)) {
                    // The in-memory value has already changed at this point.
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
            }
            // Also returns true when nothing changed.
            return true;
        }
    }

    /**
     * set address range miinimum
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setAddressRangeMin(int value) {
        // Same pattern as setAddressRangeMax.
        synchronized (this) {
            // An unchanged value is a no-op that returns true.
            if (!(value == this.featureArray.intProperties[INT_addressRangeMin]) ) {
                // value has changed
                this.featureArray.intProperties[INT_addressRangeMin] = value;

                // Combined position 10 = 9 + local 1.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[10], 10)) {
                    // On failure the memory value is already updated and no notification is sent.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set ACK-required mode enable/disable flag
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setBtlAckRequiredMode(boolean value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // Boolean values are compared by ==.
            if (!(value == this.featureArray.booleanProperties[BOOLEAN_btlAckRequiredMode]) ) {
                // value has changed
                this.featureArray.booleanProperties[BOOLEAN_btlAckRequiredMode] = value;

                // Combined position 13 = 9 + local 4; the array slot is BOOLEAN 0.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[13], 13)) {
                    // The flag stays changed in memory even though storing failed.
                    return false;
                }
                // Watchers see the change only once it is stored.
                notifyElementWatches();
            }
            // An unchanged value also returns true.
            return true;
        }
    }

    /**
     * set Optional BACnet PIN
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setDccBacnetPin(String value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // Compared with equals on value, so value must not be null, or a NullPointerException
            // is thrown. When the stored slot is still null, any non-null value counts as changed.
            if (!(value.equals(this.featureArray.objectProperties[OBJECT_dccBacnetPin])) ) {
                // value has changed
                this.featureArray.objectProperties[OBJECT_dccBacnetPin] = value;

                // Combined position 14 = 9 + local 5.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[14], 14)) {
                    // The PIN is already replaced in memory when this returns false.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set enable BACnet communication
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setEnableBACnetCommunication(boolean value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.booleanProperties[BOOLEAN_enableBACnetCommunication]) ) {
                // value has changed
                this.featureArray.booleanProperties[BOOLEAN_enableBACnetCommunication] = value;

                // Combined position 15 = 9 + local 6.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[15], 15)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set enable BACnet multi alarms
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setEnableBACnetMultiAlarms(boolean value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.booleanProperties[BOOLEAN_enableBACnetMultiAlarms]) ) {
                // value has changed
                this.featureArray.booleanProperties[BOOLEAN_enableBACnetMultiAlarms] = value;

                // Combined position 16 = 9 + local 7.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[16], 16)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * the does the mutation on the dccEnable
     * @param value
     * @return success of transaction
     */
    public final boolean setIsDccEnabled(boolean value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.booleanProperties[BOOLEAN_isDccEnabled]) ) {
                // value has changed
                this.featureArray.booleanProperties[BOOLEAN_isDccEnabled] = value;

                // Combined position 17 = 9 + local 8.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[17], 17)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set maximum Subscribe
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setMaxSubscribeCOV(int value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.intProperties[INT_maxSubscribeCOV]) ) {
                // value has changed
                this.featureArray.intProperties[INT_maxSubscribeCOV] = value;

                // Combined position 18 = 9 + local 9; the array slot is INT 5.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[18], 18)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set Interval for Polling of BACnet clients. Default is 10.
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setPollClientInterval(int value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.intProperties[INT_pollClientInterval]) ) {
                // value has changed
                this.featureArray.intProperties[INT_pollClientInterval] = value;

                // Combined position 19 = 9 + local 10; the array slot is INT 6.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[19], 19)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }

    /**
     * set suppress OFF messages for Detector/Pushbuttons
     * @param value
     * @return whether storing in the element repository was successful
     */
    public final boolean setSuppressChannelOffOnMessages  (boolean value) {
        // Same locking pattern as the other setters.
        synchronized (this) {
            // An unchanged value is a no-op.
            if (!(value == this.featureArray.booleanProperties[BOOLEAN_suppressChannelOffOnMessages]) ) {
                // value has changed
                this.featureArray.booleanProperties[BOOLEAN_suppressChannelOffOnMessages] = value;

                // Combined position 20 = 9 + local 11, the last local property.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[20], 20)) {
                    // The memory value is changed even on failure.
                    return false;
                }
                // Notification happens only after a successful store.
                notifyElementWatches();
            }
            // Returns true whether or not the value changed.
            return true;
        }
    }



    //***********************************************************************
    // from here on the child methods are defined
    //***********************************************************************

    /**
     * Get all existing children of childgroup bacnetClients.
     * @return contains the alreay initialized and existing children of the child group
     */
     public BACnetClientElem[] getBacnetClients() {
        // Group index 2 must equal childGroup_bacnetClients. With no clients, the result is an
        // empty array.
        return (BACnetClientElem[])featureArray.childGroupList.toArray(new BACnetClientElem[0], 2);
     } // getBacnetClients()

     /**
     * Add a newly created child simultaneously to childgroup bacnetClients and set it child
     * of this parent Element.
     * @param child newly created child element
     * @return index of child in child goup
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws	NotInConfigurationModeException
     */
    public int addToBacnetClients(BACnetClientElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static description, so it works without going through the instance. Index 2 is
        // the combined child group position.
        return addChild(child, elementTypeDescription().getChildGroupDescription(2));
    }   // addToBacnetClients()

    /**
     * Remove a child of childgroup bacnetClients from this parent element.
     * @param child
     * @return index of child in child goup
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws	NotInConfigurationModeException
     */
    public int removeFromBacnetClients(BACnetClientElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same combined index 2 as in addToBacnetClients.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(2));
    }   // removeFromBacnetClients()


    /**
     * Loads the class with the given name; a missing class is rethrown as NoClassDefFoundError.
     * @param className
     * @return Class object representing the class with the specified name.
     */
    static Class loadClass(String className) {
        // Used only for the Java types in the descriptions, each looked up once and then cached.
        Class theClass;
        try {
            // Initializes the named class as a side effect of loading it.
            theClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so description building has no checked
            // throws. The original exception is kept only as message text.
            throw new NoClassDefFoundError(e.getMessage());
        }
        // Never null: a missing class always ends in the Error above.
        return theClass;
    } // loadClass()

    /************************************************************
     * Command Interface
     ************************************************************/
    public interface Commands extends FC20Element.Commands { }

}
