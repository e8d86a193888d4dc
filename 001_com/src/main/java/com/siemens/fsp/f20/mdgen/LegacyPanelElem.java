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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Generated element type for a legacy panel. Each feature lives at a fixed slot in the typed
 * arrays of featureArray, and the slot constants below must agree with the slot numbers passed to
 * createPropertyDescription in createElementTypeDescription.
 */
public abstract class LegacyPanelElem extends LegacyElement implements PanelInterface {

    /**
     * Size of the int properties array within {@link DsElement.Features Features}.
     */    
    private static final int INT_PROPERTIES_COUNT = 0 + 4;

    /**
     * nextSequenceNbrPanel property.
     */
    protected static final int INT_nextSequenceNbrPanel = 0 + 2;
    /**
     * nextSequenceNbrTool property.
     */
    protected static final int INT_nextSequenceNbrTool = 0 + 3;


    /**
     * Size of the short properties array within {@link DsElement.Features Features}.
     */
    private static final int SHORT_PROPERTIES_COUNT = 0 + 1;


    /**
     * Size of the long properties array within {@link DsElement.Features Features}.
     */
    private static final int LONG_PROPERTIES_COUNT = 0 + 4;

    /**
     * configChangeOnPanelUtc property.
     */
    protected static final int LONG_configChangeOnPanelUtc = 0 + 1;
    /**
     * configChangeOnToolUtc property.
     */
    protected static final int LONG_configChangeOnToolUtc = 0 + 2;
    /**
     * persistentProcessDataChangeOnPanelUtc property.
     */
    protected static final int LONG_persistentProcessDataChangeOnPanelUtc = 0 + 3;


    /**
     * Size of the object properties array within {@link DsElement.Features Features}.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 0 + 10;

    /**
     * connectionToFS20 property.
     */
    protected static final int OBJECT_connectionToFS20 = 0 + 5;
    /**
     * ipAddress property.
     */
    protected static final int OBJECT_ipAddress = 0 + 6;
    /**
     * netmask property.
     */
    protected static final int OBJECT_netmask = 0 + 7;
    /**
     * performance property.
     */
    protected static final int OBJECT_performance = 0 + 8;
    /**
     * serialBaudRate property.
     */
    protected static final int OBJECT_serialBaudRate = 0 + 9;


    /**
     * Number of child groups for this element.
     */    
    private static final int CHILD_GROUPS_COUNT = 0 + 6;

    /**
     * incidentFault child group.
     */
    protected static final int childGroup_incidentFault = 0 + 0;
    /**
     * legacyAreaOther child group.
     */
    protected static final int childGroup_legacyAreaOther = 0 + 1;
    /**
     * legacyAreas child group.
     */
    protected static final int childGroup_legacyAreas = 0 + 2;
    /**
     * legacyControlGroups child group.
     */
    protected static final int childGroup_legacyControlGroups = 0 + 3;
    /**
     * legacyModules child group.
     */
    protected static final int childGroup_legacyModules = 0 + 4;
    /**
     * legacySystemUnits child group.
     */
    protected static final int childGroup_legacySystemUnits = 0 + 5;


    /**
     * Number of references for this element.
     */    
    private static final int REFERENCES_COUNT = 0 + 1;

    /**
     * legacyNetworkConnection reference member.
     */
    protected static final int reference_legacyNetworkConnection = 0 + 0;

    /**
     * ElementTypeDescription for this element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Array of all super elements of this element.
     */
    private static final String[] superElements = new String[] {
      "LegacyPanelElem",
      "ApplicationObjectInterface",
      "EposElement",
      "HostedElement",
      "LegacyElement",
      "PanelInterface",
      "ReferenceableInterface"
    };
    
    /**
     * Constructor with an initializer object.
     * @param  initObject initializer object
     */
    protected LegacyPanelElem(DsElementInitializerObject initObject) {
        // The type description is built at most once per class and then shared by every instance;
        // later constructors skip this step.
        super(initObject);
        // The check is repeated in elementTypeDescription(), so the description exists whichever
        // is reached first, a constructor or the static getter.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor to be called to create an element with modified field values.
     * @param  fieldValues Map from field name to field value.
     * @throws QuickletException if the element could not be created
     */
    public LegacyPanelElem(Map fieldValues) throws QuickletException {
        // The arrays must be allocated before setFields writes into them. The delegated
        // constructor runs only the superclass setup and the lazy type description.
        this(dsElementInitializerObject);
        initArrays();
        // Field values are applied over the defaults that initArrays has just set, so any field
        // missing from the map keeps its default.
        setFields(fieldValues);
    }

    /**
     * Constructor.
     * @param  decodeData decode buffer
     * @throws QuickletException if the element could not be decoded
     */
    public LegacyPanelElem(DecodeData decodeData) throws QuickletException {
        // Same order as the map constructor: allocate and fill the default arrays first, then let
        // decode overwrite them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(decodeData);
    }

    /**
     * Constructor to be called to create an element with default field values.
     * @throws QuickletException if the element could not be created
     */
    public LegacyPanelElem() throws QuickletException {
        // This element keeps only the defaults set in initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the element type description.
     */
    private static void createElementTypeDescription() {

        // This array is passed to copyFeatureList and makes the merged list one entry shorter than
        // father plus own. For example, 20 inherited and 11 own properties give 30 entries.
        int[] removedFeatures = { 0 };
        // One description for each property this type declares: ten object-slot properties and
        // "address", which is int slot 0.
        PropertyDescription[] properties = new PropertyDescription[10 + 1];
        ReferenceDescription[] references = new ReferenceDescription[1];
        ChildGroupDescription[] childGroups = new ChildGroupDescription[6];

        try {
            // In each call, the first number after the three booleans is the slot inside the typed
            // array, and the next number is a running feature number. Here the properties use 9 to
            // 18, the reference uses 19 and the child groups use 20 to 25. Keep both numbers in
            // step with the constants and with the other descriptions.
            properties[0] = elementServices.createPropertyDescription("address",
              ElementPropertyType.INT, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 0, 8, int.class,
              elementServices.getFeatureCodecInt(), null);
            // Long slot 1 must equal LONG_configChangeOnPanelUtc.
            properties[1] = elementServices.createPropertyDescription("configChangeOnPanelUtc",
              ElementPropertyType.LONG, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 1, 9, long.class,
              elementServices.getFeatureCodecLong(), null);
            properties[2] = elementServices.createPropertyDescription("configChangeOnToolUtc",
              ElementPropertyType.LONG, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 2, 10, long.class,
              elementServices.getFeatureCodecLong(), null);
            // The enum class is loaded once and cached in a static field. Later descriptions reuse
            // the cached Class instead of calling loadClass again.
            properties[3] = elementServices.createPropertyDescription("connectionToFS20",
              ElementPropertyType.ENUM, FeatureCategory.CONFIG,
              false, false, 1, 1, false, 5, 11,
                vbfConnectionEnumClass != null ? vbfConnectionEnumClass : (vbfConnectionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.VbfConnectionEnum")),
                elementServices.getFeatureCodecEnum(), VbfConnectionEnum.NONE);
            // IP address and netmask are kept as String in the object slots, which is why the
            // class given here is java.lang.String and not IpAddress.
            properties[4] = elementServices.createPropertyDescription("ipAddress",
              ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 6, 12,
                stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
                elementServices.getFeatureCodecIpAddress(), IpAddress.checkIfValidOrEmpty(""));
            properties[5] = elementServices.createPropertyDescription("netmask",
              ElementPropertyType.IPADDRESS, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 7, 13,
                stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
                elementServices.getFeatureCodecIpAddress(), IpAddress.checkIfValidOrEmpty(""));
            // Int slots 2 and 3 must equal INT_nextSequenceNbrPanel and INT_nextSequenceNbrTool.
            properties[6] = elementServices.createPropertyDescription("nextSequenceNbrPanel",
              ElementPropertyType.INT, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 2, 14, int.class,
              elementServices.getFeatureCodecInt(), null);
            properties[7] = elementServices.createPropertyDescription("nextSequenceNbrTool",
              ElementPropertyType.INT, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 3, 15, int.class,
              elementServices.getFeatureCodecInt(), null);
            properties[8] = elementServices.createPropertyDescription("performance",
              ElementPropertyType.ENUM, FeatureCategory.CONFIG,
              false, false, 1, 1, false, 8, 16,
                safeDLinkPerformanceEnumClass != null ? safeDLinkPerformanceEnumClass : (safeDLinkPerformanceEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SafeDLinkPerformanceEnum")),
                elementServices.getFeatureCodecEnum(), SafeDLinkPerformanceEnum.SPEED);
            // Long slot 3 must equal LONG_persistentProcessDataChangeOnPanelUtc.
            properties[9] = elementServices.createPropertyDescription("persistentProcessDataChangeOnPanelUtc",
              ElementPropertyType.LONG, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 3, 17, long.class,
              elementServices.getFeatureCodecLong(), null);
            properties[10] = elementServices.createPropertyDescription("serialBaudRate",
              ElementPropertyType.ENUM, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 9, 18,
                serialBaudRateEnumClass != null ? serialBaudRateEnumClass : (serialBaudRateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialBaudRateEnum")),
                elementServices.getFeatureCodecEnum(), SerialBaudRateEnum.SERIAL_BAUD_RATE_9600);
        } catch (RuntimeException e) {
          // A failure while building descriptions is logged and then thrown again as an unchecked
          // exception. It surfaces from the constructor or from the static getter that started the
          // lazy build.
          String exMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
             new String[] {
                "LegacyPanelElem"
             }, e);
          log.logp(Level.ERROR, "LegacyPanelElem", "static()", exMsg.toString());
          throw new RuntimeException(exMsg);
        }

         // references
        references[0] = elementServices.createReferenceDescription("legacyNetworkConnection",
          FeatureCategory.CONFIG,
          "LegacyNetworkConnectionBaseElem", false, false,
          false, "SiteElem", "legacyPanel", false, true, 0, 1, true,
          0, 19, elementServices.getFeatureCodecReference());

         // child groups
        childGroups[0] = elementServices.createChildGroupDescription("incidentFault",
          FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false,
            0, 20,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());
        // The numbers 1 and 2 after the type name are the bounds for this group; incidentFault
        // uses 1 and 1, and the list groups use 0 and 1024. Changing them changes what addChild
        // accepts.
        childGroups[1] = elementServices.createChildGroupDescription("legacyAreaOther",
          FeatureCategory.CONFIG, "LegacyAreaOtherElem", true, 1, 2, true,
            1, 21,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());
        childGroups[2] = elementServices.createChildGroupDescription("legacyAreas",
          FeatureCategory.CONFIG, "LegacyAreaElem", true, 0, 1024, true,
            2, 22,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());
        childGroups[3] = elementServices.createChildGroupDescription("legacyControlGroups",
          FeatureCategory.CONFIG, "LegacyControlGroupElem", true, 0, 1024, true,
            3, 23,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());
        childGroups[4] = elementServices.createChildGroupDescription("legacyModules",
          FeatureCategory.CONFIG, "LegacyModuleBaseElem", true, 0, 1024, true,
            4, 24,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());
        childGroups[5] = elementServices.createChildGroupDescription("legacySystemUnits",
          FeatureCategory.CONFIG, "LegacySystemUnitElem", true, 0, 1024, true,
            5, 25,
            dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
            elementServices.getFeatureCodecChildGroup());

        // commands
        CommandInfo [] commands = new CommandInfo[] {
          CommandPoolImpl.N_REDUZIERBETR,
          CommandPoolImpl.N_VERSION,
          CommandPoolImpl.N_VOLLBETR,
          CommandPoolImpl.N_VPOOL_LOE,
          CommandPoolImpl.N_V_DATEN_PRUEF
        };

        // The parent description is built first, through its own lazy getter, so that the
        // inherited features come before the features declared here.
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        // The size given here must match the toArray size on the next line.
        List newPropertys = copyFeatureList(fatherProperties, properties, removedFeatures, fatherProperties.length+properties.length-removedFeatures.length);
        properties = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+properties.length-removedFeatures.length]);

        // Inherited references come first and this type's reference follows them. Reference
        // indexes in the merged description are therefore shifted by the number of parent
        // references.
        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] fatherAndMyReferences = new ReferenceDescription[fatherReferences.length + references.length];
        System.arraycopy(fatherReferences, 0, fatherAndMyReferences, 0, fatherReferences.length);
        System.arraycopy(references, 0, fatherAndMyReferences, fatherReferences.length, references.length);
        references = fatherAndMyReferences;

        // Child groups are merged in the same way, parent groups first. Group numbers 0 to 5 used
        // by the add and remove methods refer to this type's own description.
        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] fatherAndMyChildGroups = new ChildGroupDescription[fatherChildGroups.length + childGroups.length];
        System.arraycopy(fatherChildGroups, 0, fatherAndMyChildGroups, 0, fatherChildGroups.length);
        System.arraycopy(childGroups, 0, fatherAndMyChildGroups, fatherChildGroups.length, childGroups.length);
        childGroups = fatherAndMyChildGroups;

        // The final number, 27, continues after the last child group number (25).
        elementTypeDescription = elementServices.createElementTypeDescription(
          properties,
          references,
          childGroups,
          commands,
          Discipline.FIRE,
          ElementCategory.PANEL,
          "LegacyPanelElem",
          false,
          27);
    }

    /**
     * Initialize property arrays with zero or null values and arrays of child groups and references.
     */
    private void initArrays() {
        // Array lengths come from the COUNT constants. Every slot constant and every default index
        // must stay below the matching count, or access fails at runtime.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Six child-group lists and one reference list. The getters address them by position 0 to
        // 5 and 0.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are written after allocation because they index into the new arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Init the property arrays with inherited default values.
     */
    protected void initDerivedPropertiesArrays() {
        // Inherited defaults are set first, so the assignments below override any slot that a
        // parent also sets.
        super.initDerivedPropertiesArrays();
        // These indexes are the same slots as the LONG_ and INT_ constants (long 1, 2 and 3; int 2
        // and 3), plus int slot 0 for "address".
        featureArray.longProperties[1] = 0;
        featureArray.longProperties[2] = 0;
        featureArray.intProperties[2] = 4194302;
        featureArray.intProperties[3] = 1;
        featureArray.longProperties[3] = 0;
        featureArray.intProperties[0] = 1;
    }

    /**
     * Get the ElementTypeDescription for this element.
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Instance access returns the shared static description. It is already set once any
        // constructor has finished.
        return elementTypeDescription;
    }

    /**
     * Get the ElementTypeDescription for this element.
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This lazy build may be reached before any instance exists, for example from a subclass
        // that merges this description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get the names of the super elements of this element.
     * @return String array with the element names
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * configChangeOnPanelUtc get method.
     * @return long
     */
    public long getConfigChangeOnPanelUtc() {
        // Returns the current value without locking. Setters write the value under the instance
        // lock.
        return featureArray.longProperties[LONG_configChangeOnPanelUtc];
    }

    /**
     * configChangeOnToolUtc get method.
     * @return long
     */
    public long getConfigChangeOnToolUtc() {
        return featureArray.longProperties[LONG_configChangeOnToolUtc];
    }

    /**
     * connectionToFS20 get method.
     * @return {@link VbfConnectionEnum}
     */
    public VbfConnectionEnum getConnectionToFS20() {
        // The cast relies on the slot holding a VbfConnectionEnum or null. Before the value is set
        // or decoded, the slot still holds the null that initArrays allocated.
        return (VbfConnectionEnum)featureArray.objectProperties[OBJECT_connectionToFS20];
    }

    /**
     * ipAddress get method.
     * @return String
     */
    public String getIpAddress() {
        return (String)featureArray.objectProperties[OBJECT_ipAddress];
    }

    /**
     * netmask get method.
     * @return String
     */
    public String getNetmask() {
        return (String)featureArray.objectProperties[OBJECT_netmask];
    }

    /**
     * nextSequenceNbrPanel get method.
     * @return int
     */
    public int getNextSequenceNbrPanel() {
        return featureArray.intProperties[INT_nextSequenceNbrPanel];
    }

    /**
     * nextSequenceNbrTool get method.
     * @return int
     */
    public int getNextSequenceNbrTool() {
        return featureArray.intProperties[INT_nextSequenceNbrTool];
    }

    /**
     * performance get method.
     * @return {@link SafeDLinkPerformanceEnum}
     */
    public SafeDLinkPerformanceEnum getPerformance() {
        return (SafeDLinkPerformanceEnum)featureArray.objectProperties[OBJECT_performance];
    }

    /**
     * persistentProcessDataChangeOnPanelUtc get method.
     * @return long
     */
    public long getPersistentProcessDataChangeOnPanelUtc() {
        return featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc];
    }

    /**
     * serialBaudRate get method.
     * @return {@link SerialBaudRateEnum}
     */
    public SerialBaudRateEnum getSerialBaudRate() {
        return (SerialBaudRateEnum)featureArray.objectProperties[OBJECT_serialBaudRate];
    }

    /**
     * configChangeOnPanelUtc set method.
     * @param value long
     * @return boolean indicating success
     */
    public final boolean setConfigChangeOnPanelUtc(long value) {
        // The lock makes the compare, write, store and notify steps one unit for concurrent
        // setters on the same element.
        synchronized (this) {
            // An unchanged value returns success without storing it and without notifying
            // watchers.
            if (value == featureArray.longProperties[LONG_configChangeOnPanelUtc]) {
                return true;
            }

            // The new value is written before it is stored. If the store fails, the array keeps
            // the new value, the method returns false, and watchers are not notified.
            featureArray.longProperties[LONG_configChangeOnPanelUtc]    = value;

            // The merged property list is indexed by the position of this property after the
            // inherited entries. The index must follow any change to the parent list or to
            // removedFeatures.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[8], 8) == false) {      
                return false;
            }
            // Watchers are notified only after a successful store.
            notifyElementWatches();
            return true;
        }
    }

    /**
     * configChangeOnToolUtc set method.
     * @param value long
     * @return boolean indicating success
     */
    public final boolean setConfigChangeOnToolUtc(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_configChangeOnToolUtc]) {
                return true;
            }

            featureArray.longProperties[LONG_configChangeOnToolUtc]    = value;

            // Position 9 in the merged list, one after configChangeOnPanelUtc at 8, following the
            // alphabetical order of the own properties.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * ipAddress set method.
     * @param value String
     * @return boolean indicating success
     */
    public final boolean setIpAddress(String value) {
        synchronized (this) {
            // The value must not be null, because equals is called on it. An equal string skips
            // both the store and the notification.
            if (value.equals(featureArray.objectProperties[OBJECT_ipAddress])) {
                return true;
            }

            featureArray.objectProperties[OBJECT_ipAddress]    = value;

            // Position 11 skips connectionToFS20 at 10, which has no setter.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * netmask set method.
     * @param value String
     * @return boolean indicating success
     */
    public final boolean setNetmask(String value) {
        synchronized (this) {
            if (value.equals(featureArray.objectProperties[OBJECT_netmask])) {
                return true;
            }

            featureArray.objectProperties[OBJECT_netmask]    = value;

            // Position 12 follows ipAddress at 11.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * nextSequenceNbrPanel set method.
     * @param value int
     * @return boolean indicating success
     */
    public final boolean setNextSequenceNbrPanel(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_nextSequenceNbrPanel]) {
                return true;
            }

            featureArray.intProperties[INT_nextSequenceNbrPanel]    = value;

            // Positions 13 and 14 are nextSequenceNbrPanel and nextSequenceNbrTool, taken in
            // declaration order.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * nextSequenceNbrTool set method.
     * @param value int
     * @return boolean indicating success
     */
    public final boolean setNextSequenceNbrTool(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_nextSequenceNbrTool]) {
                return true;
            }

            featureArray.intProperties[INT_nextSequenceNbrTool]    = value;

            if (storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * persistentProcessDataChangeOnPanelUtc set method.
     * @param value long
     * @return boolean indicating success
     */
    public final boolean setPersistentProcessDataChangeOnPanelUtc(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc]) {
                return true;
            }

            featureArray.longProperties[LONG_persistentProcessDataChangeOnPanelUtc]    = value;

            // Position 16 skips performance at 15, which has no setter.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * serialBaudRate set method.
     * @param value {@link SerialBaudRateEnum}
     * @return boolean indicating success
     */
    public final boolean setSerialBaudRate(SerialBaudRateEnum value) {
        synchronized (this) {
            // The value must not be null, because equals is called on it.
            if (value.equals(featureArray.objectProperties[OBJECT_serialBaudRate])) {
                return true;
            }

            featureArray.objectProperties[OBJECT_serialBaudRate]    = value;

            // Position 17 is the last own property.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17) == false) {      
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * legacyNetworkConnection get method.
     * @return array of {@link EposObjectId}
     */
    public EposObjectId[] getLegacyNetworkConnection() {
        // Reference list 0 is this type's only reference member, legacyNetworkConnection.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], 0);
    }

    /**
     * incidentFault get method.
     * @return {@link IncidentLegacyFaultOtherElem}
     */
    public IncidentLegacyFaultOtherElem getIncidentFault() {
        // Group 0 has the bounds 1 and 1 and is read as a single child, not as an array.
        return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle( 0);
    }

    /**
     * legacyAreaOther get method.
     * @return array of {@link LegacyAreaOtherElem}
     */
    public LegacyAreaOtherElem[] getLegacyAreaOther() {
        // The typed empty array sets the element type of the returned array, so the cast to
        // LegacyAreaOtherElem[] holds.
        return (LegacyAreaOtherElem[])featureArray.childGroupList.toArray(new LegacyAreaOtherElem[0], 1);
    }

    /**
     * legacyAreas get method.
     * @return array of {@link LegacyAreaElem}
     */
    public LegacyAreaElem[] getLegacyAreas() {
        return (LegacyAreaElem[])featureArray.childGroupList.toArray(new LegacyAreaElem[0], 2);
    }

    /**
     * legacyControlGroups get method.
     * @return array of {@link LegacyControlGroupElem}
     */
    public LegacyControlGroupElem[] getLegacyControlGroups() {
        return (LegacyControlGroupElem[])featureArray.childGroupList.toArray(new LegacyControlGroupElem[0], 3);
    }

    /**
     * legacyModules get method.
     * @return array of {@link LegacyModuleBaseElem}
     */
    public LegacyModuleBaseElem[] getLegacyModules() {
        return (LegacyModuleBaseElem[])featureArray.childGroupList.toArray(new LegacyModuleBaseElem[0], 4);
    }

    /**
     * legacySystemUnits get method.
     * @return array of {@link LegacySystemUnitElem}
     */
    public LegacySystemUnitElem[] getLegacySystemUnits() {
        return (LegacySystemUnitElem[])featureArray.childGroupList.toArray(new LegacySystemUnitElem[0], 5);
    }

    /**
     * Add to incidentFault child group.
     * @return actual child count
     * @param child {@link IncidentLegacyFaultOtherElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The group number passed here must match the child group position used by the getter, 0 for
      // incidentFault.
      return addChild(child, elementTypeDescription().getChildGroupDescription(0));
    }

    /**
     * Remove from incidentFault child group.
     * @return actual child count
     * @param child {@link IncidentLegacyFaultOtherElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The description from the static getter carries the bounds and the child type that
      // removeChild checks.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(0));
    }

    /**
     * Add to legacyAreaOther child group.
     * @return actual child count
     * @param child {@link LegacyAreaOtherElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToLegacyAreaOther(LegacyAreaOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(1));
    }

    /**
     * Remove from legacyAreaOther child group.
     * @return actual child count
     * @param child {@link LegacyAreaOtherElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromLegacyAreaOther(LegacyAreaOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(1));
    }

    /**
     * Add to legacyAreas child group.
     * @return actual child count
     * @param child {@link LegacyAreaElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToLegacyAreas(LegacyAreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Group 2 allows from 0 to 1024 children, as declared in createElementTypeDescription.
      return addChild(child, elementTypeDescription().getChildGroupDescription(2));
    }

    /**
     * Remove from legacyAreas child group.
     * @return actual child count
     * @param child {@link LegacyAreaElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromLegacyAreas(LegacyAreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(2));
    }

    /**
     * Add to legacyControlGroups child group.
     * @return actual child count
     * @param child {@link LegacyControlGroupElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToLegacyControlGroups(LegacyControlGroupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(3));
    }

    /**
     * Remove from legacyControlGroups child group.
     * @return actual child count
     * @param child {@link LegacyControlGroupElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromLegacyControlGroups(LegacyControlGroupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(3));
    }

    /**
     * Add to legacyModules child group.
     * @return actual child count
     * @param child {@link LegacyModuleBaseElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToLegacyModules(LegacyModuleBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(4));
    }

    /**
     * Remove from legacyModules child group.
     * @return actual child count
     * @param child {@link LegacyModuleBaseElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromLegacyModules(LegacyModuleBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(4));
    }

    /**
     * Add to legacySystemUnits child group.
     * @return actual child count
     * @param child {@link LegacySystemUnitElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToLegacySystemUnits(LegacySystemUnitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(5));
    }

    /**
     * Remove from legacySystemUnits child group.
     * @return actual child count
     * @param child {@link LegacySystemUnitElem}
     * @throws    ClassCastException if the child argument does not return the correct child class.
     * @throws    IllegalArgumentException if the child argument is invalid
     * @throws    NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int removeFromLegacySystemUnits(LegacySystemUnitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(5));
    }

    /**
     * Commands of this element.
     */
    public static interface Commands extends LegacyElement.Commands, PanelInterface.Commands
    {
      /**
       * Each constant is the same Command object as the matching CommandPoolImpl entry registered
       * in the element type description.
       */
      public static final Command N_REDUZIERBETR = Command.N_REDUZIERBETR;
      public static final Command N_VERSION = Command.N_VERSION;
      public static final Command N_VOLLBETR = Command.N_VOLLBETR;
      public static final Command N_VPOOL_LOE = Command.N_VPOOL_LOE;
      public static final Command N_V_DATEN_PRUEF = Command.N_V_DATEN_PRUEF;
    }

// Lazily loaded classes for the feature descriptions
static Class vbfConnectionEnumClass;
/**
 * These Class fields are filled lazily by createElementTypeDescription and then shared by all
 * description entries.
 */
static Class stringClass;
static Class safeDLinkPerformanceEnumClass;
static Class serialBaudRateEnumClass;
static Class dsElementClass;

    /**
     * A class that cannot be found is turned into an error, so it is not caught by the
     * RuntimeException handler around the property descriptions.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName also initializes the class that it loads.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
