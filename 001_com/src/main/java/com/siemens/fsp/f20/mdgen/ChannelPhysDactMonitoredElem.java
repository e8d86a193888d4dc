/*
 * Defines a physical channel element type that carries settings for two dialing lines, and gives
 * each instance its value storage. A static type description is built lazily and shared by every
 * instance. It merges the ChannelPhysWithProxyElem description with eight property descriptions of
 * this type, three of which are counted as replacing parent entries. Constructors ensure the
 * description exists, allocate and seed the feature arrays, and then fill them from a map or a
 * decode buffer. Getters read five object slots, and the two prefix setters change a value,
 * persist it and notify watches while holding the instance's lock.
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

public class ChannelPhysDactMonitoredElem extends ChannelPhysWithProxyElem {
    /**
     * Per-instance array sizes used by initArrays. Object slots 11 to 15 named below are the last
     * five of 16, and the hw int slots 10 to 12 are the last three of 13, so every slot number
     * must stay under its count.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 16;
    // dialingModeLine1: [Class: DactDialingModeEnum|TypeInfo: ENUM]
    protected static final int OBJECT_dialingModeLine1 = 11;
    // dialingModeLine2: [Class: DactDialingModeEnum|TypeInfo: ENUM]
    protected static final int OBJECT_dialingModeLine2 = 12;
    // dialingPrefixLine1: [Class: java.lang.String|TypeInfo: STRING]
    protected static final int OBJECT_dialingPrefixLine1 = 13;
    // dialingPrefixLine2: [Class: java.lang.String|TypeInfo: STRING]
    protected static final int OBJECT_dialingPrefixLine2 = 14;
    // disablePhoneLine: [Class: DactDisablePhoneLineEnum|TypeInfo: ENUM]
    protected static final int OBJECT_disablePhoneLine = 15;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names returned by getSuperElements, with this type's own name first; callers only ever
     * get a copy.
     */
    private static final String[] superElements = {
        "ChannelPhysDactMonitoredElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
    };
    /**
     * Shared by every instance and null until createElementTypeDescription finishes. It stays null
     * if that method throws, so the next construction or static call tries the build again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Shared by both dialing-mode descriptions: the first description loads the class by name and
     * the second finds the field already set.
     */
    static Class dactDialingModeEnumClass;
    /**
     * java.lang.String loaded through classForName, cached for both dialing-prefix descriptions.
     */
    static Class stringClass;
    /**
     * Cached the same way for the disablePhoneLine description.
     */
    static Class dactDisablePhoneLineEnumClass;

    /**
     * Every public constructor passes through here, so the description exists before any arrays
     * are allocated or values decoded. The feature arrays themselves are left to initArrays in the
     * public constructors.
     */
    protected ChannelPhysDactMonitoredElem(DsElementInitializerObject dsElementInitializerObject)  {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }
    
    /**
     * The argument to this(...) is a static field inherited from the parent chain. The arrays must
     * be allocated and seeded before setFields runs on them.
     */
    public ChannelPhysDactMonitoredElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Allocation and seeding come first, then decode reads this instance's values from the buffer.
     */
    public ChannelPhysDactMonitoredElem( final DecodeData buffer) throws QuickletException  {
        this(dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }
    
    /**
     * Leaves fresh arrays with only the seeded slots set; the rest keep Java defaults of 0, false
     * or null until filled.
     */
    public ChannelPhysDactMonitoredElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
    
        // Positions in propertyList of hwAddress, hwCategory and hwType, which are counted as
        // replacing parent properties. With 8 own entries and 3 overwritten, the merged list is
        // sized at the parent's length plus 5; for example, a parent with 30 properties gives 35.
        final int[]   overwrittenPropertyIndexList = {5,6,7};
    
        PropertyDescription[] propertyList = new PropertyDescription[8];
    
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        // The ninth argument of each call is the slot in the per-type value array: 11 to 15 match
        // the OBJECT_ constants, and 10 to 12 are the int slots seeded in
        // initDerivedPropertiesArrays. The tenth argument, 33 for dialingPrefixLine1 and 34 for
        // dialingPrefixLine2, is the number the prefix setters pass when persisting. Each class
        // argument calls classForName only while its cache field is still null.
        try {
            // dialingModeLine1
            propertyList[0] =
                elementServices.createPropertyDescription("dialingModeLine1",
                                                     ElementPropertyType.ENUM,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     11,
                                                     31,
                                                     dactDialingModeEnumClass == null ? (dactDialingModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.DactDialingModeEnum")) : dactDialingModeEnumClass,
                                                     elementServices.getFeatureCodecEnum(),
                                                     DactDialingModeEnum.PULSE
                                                     );
            // dialingModeLine2
            propertyList[1] =
                elementServices.createPropertyDescription("dialingModeLine2",
                                                     ElementPropertyType.ENUM,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     12,
                                                     32,
                                                     dactDialingModeEnumClass == null ? (dactDialingModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.DactDialingModeEnum")) : dactDialingModeEnumClass,
                                                     elementServices.getFeatureCodecEnum(),
                                                     DactDialingModeEnum.PULSE
                                                     );
            // dialingPrefixLine1
            propertyList[2] =
                elementServices.createPropertyDescription("dialingPrefixLine1",
                                                     ElementPropertyType.STRING,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     13,
                                                     33,
                                                     stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                                                     elementServices.getFeatureCodecString(),
                                                     ""
                                                     );
            // dialingPrefixLine2
            propertyList[3] =
                elementServices.createPropertyDescription("dialingPrefixLine2",
                                                     ElementPropertyType.STRING,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     14,
                                                     34,
                                                     stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                                                     elementServices.getFeatureCodecString(),
                                                     ""
                                                     );
            // disablePhoneLine
            propertyList[4] =
                elementServices.createPropertyDescription("disablePhoneLine",
                                                     ElementPropertyType.ENUM,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     15,
                                                     35,
                                                     dactDisablePhoneLineEnumClass == null ? (dactDisablePhoneLineEnumClass = classForName("com.siemens.fsp.f20.mdgen.DactDisablePhoneLineEnum")) : dactDisablePhoneLineEnumClass,
                                                     elementServices.getFeatureCodecEnum(),
                                                     DactDisablePhoneLineEnum.DISABLE_NONE
                                                     );
            // hwAddress
            propertyList[5] =
                elementServices.createPropertyDescription("hwAddress",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     10,
                                                     36,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
            // hwCategory
            propertyList[6] =
                elementServices.createPropertyDescription("hwCategory",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     11,
                                                     37,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
            // hwType
            propertyList[7] =
                elementServices.createPropertyDescription("hwType",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     12,
                                                     38,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
        } catch(RuntimeException e) {
            // Only RuntimeExceptions are caught; a NoClassDefFoundError from classForName is an
            // Error and passes straight through. The handler logs at ERROR and throws a new
            // RuntimeException holding only the message text, and nothing has been assigned to
            // elementTypeDescription.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysDactMonitoredElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysDactMonitoredElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
    
        // The single command this type lists for its description; nothing else is added here.
        CommandInfo[] commandInfos =
        {
            // rqSetCustomerText
            CommandPoolImpl.rqSetCustomerText,
        };
    
        //get father's features
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Fetching the parent's description through its static accessor builds the parent first if
        // needed. The expected size is parent length + 8 − 3.
        List newPropertys  = copyFeatureList(fatherProperties,
                                             propertyList,
                                             overwrittenPropertyIndexList,
                                             fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        // The cast is needed because toArray on the raw List returns Object[] by its signature.
        // The pre-sized array lets toArray fill it in place when the list fits.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
        // The reference list is the parent's references followed by this type's own. referenceList
        // is empty here, so the result matches the parent's contents in a new array.
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,
                         0,
                         newReferenceList,
                         0,
                         fatherReferences.length);
        // Copies zero elements while referenceList is empty; any own references would follow the
        // parent's.
        System.arraycopy(referenceList,
                         0,
                         newReferenceList,
                         fatherReferences.length,
                         referenceList.length);
    
        // Child groups are joined in the same order, and with an empty own list only the parent's
        // groups remain.
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,
                         0,
                         newChildGroupList,
                         0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList,
                         0,
                         newChildGroupList,
                         fatherChildGroups.length,
                         childGroupList.length);
    
        // The shared field is assigned only here, at the end, so a failure earlier never publishes
        // a partial description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS,
                                                                              "ChannelPhysDactMonitoredElem",
                                                                              false,
                                                                              44
                                                                              );
    }
    
    /**
     * Allocates new per-instance arrays from the counts above and then seeds derived values. It
     * has to run before setFields or decode, and every call discards any arrays set before.
     */
    private void initArrays() {
        featureArray.intProperties    = new int    [INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long   [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties   = new byte   [BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList    = createList(REFERENCES_COUNT);
    
        // Called last because it writes into intProperties, which exists only after the allocation
        // above.
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * The parent's seeding runs first, then 1, 18 and 400 go into int slots 10, 11 and 12, the
     * slots named by the hwAddress, hwCategory and hwType descriptions. Whatever the parent wrote
     * to those three slots is replaced.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 18;
        featureArray.intProperties[12] = 400;
    
    }
    
    
    /**
     * Returns the shared static description, which every constructor path has already built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static accessor that builds the description on first call, usable without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Hands out a new copy each call, so the shared array cannot be changed through the result.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    
    public com.siemens.fsp.f20.mdgen.DactDialingModeEnum getDialingModeLine1() {
        return (com.siemens.fsp.f20.mdgen.DactDialingModeEnum)featureArray.objectProperties[OBJECT_dialingModeLine1];
    }
    
    
    
    
    public com.siemens.fsp.f20.mdgen.DactDialingModeEnum getDialingModeLine2() {
        return (com.siemens.fsp.f20.mdgen.DactDialingModeEnum)featureArray.objectProperties[OBJECT_dialingModeLine2];
    }
    
    
    
    
    /**
     * Reads object slot 13. The setter never stores null there, because a null argument fails at
     * equals before any write.
     */
    public String getDialingPrefixLine1() {
        return (String )featureArray.objectProperties[OBJECT_dialingPrefixLine1];
    }
    
    
    
    
    public String getDialingPrefixLine2() {
        return (String )featureArray.objectProperties[OBJECT_dialingPrefixLine2];
    }
    
    
    
    
    /**
     * Reads object slot 15; the cast requires a DactDisablePhoneLineEnum or null in that slot.
     */
    public com.siemens.fsp.f20.mdgen.DactDisablePhoneLineEnum getDisablePhoneLine() {
        return (com.siemens.fsp.f20.mdgen.DactDisablePhoneLineEnum)featureArray.objectProperties[OBJECT_disablePhoneLine];
    }
    
    
    
    
    
    /**
     * Returns true when the value is unchanged or when it was changed and stored. It returns false
     * only when storePersistentValue reports failure.
     */
    public final boolean setDialingPrefixLine1(final String value) {
        // Holding the instance lock makes the compare, write, persist and notify one step with
        // respect to other code that synchronizes on this element.
        synchronized(this) {
            // A null value throws NullPointerException here before anything changes. An equal
            // value skips storing and notification and falls through to return true.
            if(value.equals(featureArray.objectProperties[OBJECT_dialingPrefixLine1]) == false) {
                featureArray.objectProperties[OBJECT_dialingPrefixLine1] = value;
    
                // The slot already holds the new value when persisting runs. On a false result
                // this returns false, watches are not notified, and the slot keeps the new value.
                // The number 33 is the one the dialingPrefixLine1 description was created with.
                if(storePersistentValue(getElementTypeDescription().getPropertyList()[33],33) == false) {
                    return false;
                }
    
                // Watches hear about a change only after it has been stored successfully.
                notifyElementWatches();
            }
            return true;
        }
    }
    
    
    /**
     * Same steps as setDialingPrefixLine1, but for object slot 14 and number 34, which match the
     * dialingPrefixLine2 description.
     */
    public final boolean setDialingPrefixLine2(final String value) {
        synchronized(this) {
            if(value.equals(featureArray.objectProperties[OBJECT_dialingPrefixLine2]) == false) {
                featureArray.objectProperties[OBJECT_dialingPrefixLine2] = value;
    
                if(storePersistentValue(getElementTypeDescription().getPropertyList()[34],34) == false) {
                    return false;
                }
    
                notifyElementWatches();
            }
            return true;
        }
    }
    
    
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so class lookups
     * can sit inside the description arguments without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
    /**
     * Adds no commands of its own beyond the parent's Commands interface.
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands {
    }
    
}
