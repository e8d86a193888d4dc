/*
 * Describes a printer configuration element and holds its values. The type description is built
 * once per class: nine printer settings and an overriding physicalElement reference are merged
 * onto the ConfigPrinterBaseElem description. Each instance keeps its values in featureArray slots
 * sized by the count constants. Constructors first obtain the shared description, then allocate
 * the arrays and seed defaults through initArrays, and only then apply values from a map or a
 * decode buffer. Getters read slots directly; setters change a slot, persist it through the
 * description entry at the matching merged position and then notify watchers.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Two kinds of index appear here. Slot indices into featureArray are the BOOLEAN_ and OBJECT_
 * constants, which are also passed to createPropertyDescription. Positions 35 to 43 in the merged
 * property list are the other kind, and the setters reuse them to look up the description to
 * persist.
 */
public class ConfigPrinterRPMElem
extends ConfigPrinterBaseElem {
    /** Number of integer properties this class calculates  */
    private static final int       INT_PROPERTIES_COUNT     = 10;

    /** Number of long properties this class calculates  */
    private static final int       LONG_PROPERTIES_COUNT    = 6;

    /** Number of boolean properties this class calculates  */
    private static final int       BOOLEAN_PROPERTIES_COUNT = 9;
    /**
     * Own boolean slots are 7 and 8, the top two of the nine allocated; this class does not write
     * the lower slots.
     */
    protected static final int     BOOLEAN_enableColorPrinting         = 7;
    protected static final int     BOOLEAN_printerSupervision          = 8;
  
    /** Number of object properties this class calculates (properties which are not of the preceding three types)  */
    private static final int       OBJECT_PROPERTIES_COUNT = 20;
    /**
     * Own object slots are 13 to 19, the top seven of the twenty allocated by initArrays; each
     * getter casts its slot to the matching enum type.
     */
    protected static final int     OBJECT_columnWidth                  = 13;
    protected static final int     OBJECT_dataBits                     = 14;
    protected static final int     OBJECT_flowControl                  = 15;
    protected static final int     OBJECT_parity                       = 16;
    protected static final int     OBJECT_printerPort                  = 17;
    protected static final int     OBJECT_serialBaudRate               = 18;
    protected static final int     OBJECT_stopBit                      = 19;
    
    /** Number of ChildGroups this class calculates  */
    private static final int       CHILD_GROUPS_COUNT      = 12;

    /** Number of References this class calculates  */
    private static final int       REFERENCES_COUNT        = 1;

    /** Array containing all Supertypes  */
    private static final String[]  superElements           =
        { "ConfigPrinterRPMElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface",
          "BACnetStructuredViewInterface",
          "ConfigComElem",
          "ConfigElem",
          "ConfigPrinterBaseElem",
          "ConfigurationAppendixableInterface",
          "EposElement",
          "FC20Element",
          "ReferenceableInterface" };
    
    /** ElementTypeDescription of the element class  */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Enum classes for the property descriptions, each loaded by name through loadClass on first
     * use in createElementTypeDescription and reused afterwards.
     */
    static Class columnWidthEnumClass; 
    static Class serialDataBitEnumClass; 
    static Class serialFlowControlEnumClass; 
    static Class serialParityEnumClass;
    static Class printerPortEnumClass; 
    static Class serialBaudRateEnumClass; 
    static Class serialStopBitEnumClass; 
    
    /**
     * Every public constructor passes through here: the parent is built first, then the class-wide
     * description is created unless an earlier instance or a call to elementTypeDescription()
     * already did it.
     */
    protected ConfigPrinterRPMElem(
        DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ConfigPrinterRPMElem(
        Map propertiesAndReferences)
            throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        // initArrays runs after the parent is constructed, so this class's array sizes and
        // defaults are in place before setFields applies the given map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ConfigPrinterRPMElem(
        DecodeData buffer)
            throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor, with the values read by decode from the buffer
        // instead.
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves the element with only the defaults seeded by initArrays, such as enableColorPrinting
     * false and printerSupervision true.
     */
    public ConfigPrinterRPMElem() throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    

    /**
     * Builds the class-wide description in three parts. The nine own property descriptions are
     * appended after the parent's property list, the own reference replaces the parent's reference
     * at index 0, and the parent's child groups are copied with none added. Each property call
     * gets its featureArray slot followed by its merged position; dataBits, for example, uses slot
     * 14 and position 36. The copy at fatherProperties.length + 1 puts it there only while the
     * parent supplies exactly 35 properties.
     */
    private static void createElementTypeDescription() {
        // Indices of parent references that the own referenceList replaces; its length is
        // subtracted when sizing the merged reference list.
        final int[] overwrittenReferenceIndexList = { 0 };
        PropertyDescription[ ] propertyList;
        ReferenceDescription[ ] referenceList;
        ChildGroupDescription[ ] childGroupList;
        propertyList = new PropertyDescription[ 9 ];
        referenceList = new ReferenceDescription[ 1 ];
        childGroupList = new ChildGroupDescription[ 0 ];
        
        try {
            // The default for columnWidth is COLUMN_WIDTH_132; the conditional expression loads
            // the enum class once and caches it in the static field.
            propertyList[ 0 ] = elementServices.createPropertyDescription( "columnWidth", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 13, 35,
                                                                           (columnWidthEnumClass == null ? (columnWidthEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ColumnWidthEnum")) : columnWidthEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           ColumnWidthEnum.COLUMN_WIDTH_132
            );
            propertyList[ 1 ] = elementServices.createPropertyDescription( "dataBits", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 36,
                                                                           (serialDataBitEnumClass == null ? (serialDataBitEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialDataBitEnum")) : serialDataBitEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           SerialDataBitEnum.SERIAL_DATA_BIT_8
            );
            // Boolean properties pass null as the description default; their instance values are
            // seeded in initDerivedPropertiesArrays instead.
            propertyList[ 2 ] = elementServices.createPropertyDescription( "enableColorPrinting", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 37,
                                                                           boolean.class, elementServices.getFeatureCodecBoolean(),
                                                                           null
            );
            propertyList[ 3 ] = elementServices.createPropertyDescription( "flowControl", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 38,
                                                                           (serialFlowControlEnumClass == null ? (serialFlowControlEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialFlowControlEnum")) : serialFlowControlEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           SerialFlowControlEnum.SERIAL_FLOW_CONTROL_NONE
            );
            propertyList[ 4 ] = elementServices.createPropertyDescription( "parity", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 39,
                                                                           (serialParityEnumClass == null ? (serialParityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialParityEnum")) : serialParityEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           SerialParityEnum.SERIAL_PARITY_NONE
            );
            propertyList[ 5 ] = elementServices.createPropertyDescription( "printerPort", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 17, 40,
                                                                           (printerPortEnumClass == null ? (printerPortEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PrinterPortEnum")) : printerPortEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           PrinterPortEnum.SERIAL_1
            );
            propertyList[ 6 ] = elementServices.createPropertyDescription( "printerSupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 41,
                                                                           boolean.class, elementServices.getFeatureCodecBoolean(),
                                                                           null
            );
            propertyList[ 7 ] = elementServices.createPropertyDescription( "serialBaudRate", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 18, 42,
                                                                           (serialBaudRateEnumClass == null ? (serialBaudRateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialBaudRateEnum")) : serialBaudRateEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           SerialBaudRateEnum.SERIAL_BAUD_RATE_9600
            );
            propertyList[ 8 ] = elementServices.createPropertyDescription( "stopBit", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 19, 43,
                                                                           (serialStopBitEnumClass == null ? (serialStopBitEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialStopBitEnum")) : serialStopBitEnumClass), elementServices.getFeatureCodecEnum(),
                                                                           SerialStopBitEnum.SERIAL_STOP_BITS_1
            );
            
        }
        catch (final RuntimeException e) {
            // A RuntimeException from any property description is logged at ERROR and rethrown
            // with the formatted message. The static field then stays null and the next access
            // tries again. A NoClassDefFoundError from loadClass is an Error, not a
            // RuntimeException, so it passes this catch without being logged.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "ConfigPrinterRPMElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ConfigPrinterRPMElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Replaces the parent's reference at index 0 and takes merged position 45; it sits outside
        // the try block, so its failures are not logged here.
        referenceList[ 0 ] = elementServices.createReferenceDescription( "physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
                                                                         false, false, false, "PanelElem", "logicalConfig", true,
                                                                         false, 0, 1, true, 0, 45, elementServices.getFeatureCodecReference() );
         
        // Commands offered by this element type, handed to the description as listed.
        final CommandInfo[ ] commandInfos = new CommandInfo[ ] { CommandPoolImpl.rqConnect,
                CommandPoolImpl.rqDisconnect, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqPrintHistory,
                CommandPoolImpl.rqSetCustomerText };
        
        // Parent properties keep positions 0 to n-1 in the merged list, and the own nine follow at
        // n to n+8.
        PropertyDescription[ ] fatherProperties = ConfigPrinterBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[ ] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        ReferenceDescription[ ] fatherReferences = ConfigPrinterBaseElem.elementTypeDescription().getReferenceList();
        // The expected size is parent references plus own references minus overwritten ones. With
        // one own reference overwriting index 0, the merged list has exactly as many entries as
        // the parent's.
        List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, ( fatherReferences.length + referenceList.length ) - overwrittenReferenceIndexList.length );
        // The target array has that same size, so toArray fills it in place when the list matches
        // the expected count.
        ReferenceDescription[ ] newReferenceList = (ReferenceDescription[ ])newReferences.toArray(new ReferenceDescription[ fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        ChildGroupDescription[ ] fatherChildGroups = ConfigPrinterBaseElem.elementTypeDescription().getChildGroupList();
        // childGroupList is empty, so the merged child groups are a plain copy of the parent's.
        ChildGroupDescription[ ] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
        
        // Assigned only after every step above succeeds, so any earlier failure leaves the field
        // null.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.PRINTER,
                "ConfigPrinterRPMElem", false, 59 );
    }

    /**
     * Replaces every featureArray container with one sized by the count constants and then seeds
     * defaults. The constructors call it before setFields or decode.
     */
    private void initArrays() {
        featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );
        initDerivedPropertiesArrays();
    }

    /**
     * Runs the parent's seeding first and then sets this class's own slots, so these two values
     * win over anything earlier at slots 7 and 8.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        //initializing values
        featureArray.booleanProperties[BOOLEAN_enableColorPrinting] = false;
        featureArray.booleanProperties[BOOLEAN_printerSupervision] = true;
    }
    /**
     * Instance access to the shared description; it is non-null after any constructor, because the
     * protected constructor creates it when missing.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Builds the description on the first call and returns the same object on later calls.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy so callers cannot change the static array; the first entry is this
     * class itself.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * columnWidth has a getter but no setter in this class.
     */
    public ColumnWidthEnum getColumnWidth() {
        return (ColumnWidthEnum)featureArray.objectProperties[ OBJECT_columnWidth ];
    }

    public SerialDataBitEnum getDataBits() {
        return (SerialDataBitEnum)featureArray.objectProperties[ OBJECT_dataBits ];
    }

    /**
     * Starts false, as seeded by initDerivedPropertiesArrays.
     */
    public boolean getEnableColorPrinting() {
        return featureArray.booleanProperties[ BOOLEAN_enableColorPrinting ];
    }

    public SerialFlowControlEnum getFlowControl() {
        return (SerialFlowControlEnum)featureArray.objectProperties[ OBJECT_flowControl ];
    }

    public SerialParityEnum getParity() {
        return (SerialParityEnum)featureArray.objectProperties[ OBJECT_parity ];
    }

    /**
     * printerPort, like columnWidth, has no setter in this class.
     */
    public PrinterPortEnum getPrinterPort() {
        return (PrinterPortEnum)featureArray.objectProperties[ OBJECT_printerPort ];
    }

    /**
     * Starts true, as seeded by initDerivedPropertiesArrays.
     */
    public boolean getPrinterSupervision() {
        return featureArray.booleanProperties[ BOOLEAN_printerSupervision ];
    }

    public SerialBaudRateEnum getSerialBaudRate() {
        return (SerialBaudRateEnum)featureArray.objectProperties[ OBJECT_serialBaudRate ];
    }

    public SerialStopBitEnum getStopBit() {
        return (SerialStopBitEnum)featureArray.objectProperties[ OBJECT_stopBit ];
    }

    /**
     * All setters below follow one pattern under the instance lock. An equal value returns true
     * with no persistence and no notification. A different value is written to the slot, the
     * description at merged position 36 is persisted, and watchers are notified only when that
     * succeeds. On false the slot already holds the new value. A null argument throws
     * NullPointerException at equals.
     */
    public final boolean setDataBits(SerialDataBitEnum value) {
        synchronized (this) {
            if (! value.equals(featureArray.objectProperties[ OBJECT_dataBits ])) {
                featureArray.objectProperties[ OBJECT_dataBits ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 36 ], 36)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * The boolean variant compares with != instead of equals, so there is no null case; merged
     * position 37 is enableColorPrinting.
     */
    public final boolean setEnableColorPrinting(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[ BOOLEAN_enableColorPrinting ]) {
                featureArray.booleanProperties[ BOOLEAN_enableColorPrinting ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 37 ], 37)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Position 38 must match flowControl's last argument in createElementTypeDescription; changing
     * only one of them would persist a different property.
     */
    public final boolean setFlowControl(SerialFlowControlEnum value) {
        synchronized (this) {
            if (! value.equals(featureArray.objectProperties[ OBJECT_flowControl ])) {
                featureArray.objectProperties[ OBJECT_flowControl ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 38 ], 38)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Position 39 is parity in the merged list.
     */
    public final boolean setParity(SerialParityEnum value) {
        synchronized (this) {
            if (! value.equals(featureArray.objectProperties[ OBJECT_parity ])) {
                featureArray.objectProperties[ OBJECT_parity ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 39 ], 39)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Position 41 skips 40, which belongs to printerPort.
     */
    public final boolean setPrinterSupervision(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[ BOOLEAN_printerSupervision ]) {
                featureArray.booleanProperties[ BOOLEAN_printerSupervision ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 41 ], 41)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Position 42 is serialBaudRate in the merged list.
     */
    public final boolean setSerialBaudRate(SerialBaudRateEnum value) {
        synchronized (this) {
            if (! value.equals(featureArray.objectProperties[ OBJECT_serialBaudRate ])) {
                featureArray.objectProperties[ OBJECT_serialBaudRate ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 42 ], 42)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Position 43 is stopBit, the last of the nine appended properties.
     */
    public final boolean setStopBit(SerialStopBitEnum value) {
        synchronized (this) {
            if (! value.equals(featureArray.objectProperties[ OBJECT_stopBit ])) {
                featureArray.objectProperties[ OBJECT_stopBit ] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 43 ], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so callers
     * can use it inside expressions without handling it; the error carries only the exception
     * message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands to those declared by the parent's Commands.
     */
    public interface Commands extends ConfigPrinterBaseElem.Commands {
    }

}
