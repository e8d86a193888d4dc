/*
 * Describes one configuration-history record as an element with eight properties (six strings, one
 * int, one datetime), read through typed getters and changed through setters that track changes
 * over a shared feature array. On first construction, createElementTypeDescription builds one
 * static type description by appending eight property descriptors to those of FC20Element, and
 * every instance then reads that shared description. Each public constructor first chains to the
 * protected one, which builds the description if it is missing. It then calls initArrays to size
 * the value arrays and set defaults, and only after that fills values from a map or a decoded
 * buffer. Each setter compares, writes, persists and then notifies watches, in that order, while
 * holding the instance lock.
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

import java.util.Map;

public class ConfigHistoryEntryElem extends FC20Element
  {
    // ------------ Protected/private constants ------------
    private static final int INT_PROPERTIES_COUNT = 4;
    /**
     * hostId occupies index 3 of the four-slot int array allocated in initArrays; this class
     * writes no other int slot.
     */
    protected static final int INT_hostId = 3;
    private static final int LONG_PROPERTIES_COUNT = 2;
    /**
     * time uses index 1 of the two-slot long array, so slot 0 is not written by this class.
     */
    protected static final int LONG_time = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Object slots 6 to 11 hold this element's six string properties in a 12-slot array; slots
     * below 6 are not written here.
     */
    protected static final int OBJECT_action = 6;
    protected static final int OBJECT_author = 7;
    protected static final int OBJECT_bdvName = 8;
    protected static final int OBJECT_comment = 9;
    protected static final int OBJECT_sessionId = 10;
    protected static final int OBJECT_toolVersion = 11;
    /**
     * Two child-group slots are allocated even though the own child-group list built in
     * createElementTypeDescription is empty.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * getSuperElements hands out copies of this array, never the array itself.
     */
    private static final String[] superElements =
        {
            "ConfigHistoryEntryElem",
            "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface", };

    // ------------ Other data elements ------------
    private static ElementTypeDescription elementTypeDescription = null;

    // ------------ Protected constructor ------------
    /**
     * Constructor for derived elements
     */
    protected ConfigHistoryEntryElem(DsElementInitializerObject dsElementInitializerObject)
      {
        // Only the first construction builds the static description; later instances see a
        // non-null field and share it. The same check sits in elementTypeDescription() so that
        // static callers get the description before any instance exists.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
          createElementTypeDescription();
      }

    // ------------ Constructors ------------
    /**
     * This constructor creates an PMD instance from the passed in properties and
     * references.
     * @param propertiesAndReferences The properties and references of the element.
     * @throws QuickletException when an illegality is discovered.
     */
    public ConfigHistoryEntryElem(Map propertiesAndReferences) throws QuickletException
      {
        // Chaining to the protected constructor with the static initializer object ensures the
        // type description exists before any array is set up.
        this(dsElementInitializerObject);
        // The protected constructor does not allocate arrays, so this public path does it here,
        // before setFields writes the incoming values into them.
        initArrays();
        setFields(propertiesAndReferences);
      }

    // --------- When encountering a buffer coming in from the field ---------
    /**
     * This constructor creates a PMD instance by "importing" an incoming buffer.
     * The buffer is expected to contain the content of all the properties and the
     * cureent content of all references.
     * @param buffer the buffer.
     * @throws QuickletException when an illegality is discovered.
     */
    public ConfigHistoryEntryElem(DecodeData buffer) throws QuickletException
      {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs after initArrays, so for each property the buffer fills, the decoded value
        // replaces the default set there.
        this.decode(buffer);
      }

    // ------------ Constructors (public) ------------
    /**
     * This constructor creates an PMD instance. Properties are set to their
     * default value and references are yet empty (<code>null</code>).
     * @throws QuickletException
     */
    public ConfigHistoryEntryElem() throws QuickletException
      {
        this(dsElementInitializerObject);
        // No values are loaded, so every property keeps the default set in
        // initDerivedPropertiesArrays, for example hostId 0.
        initArrays();
      }

    // ------------ Static services ------------
    private static void createElementTypeDescription()
      {
        // Eight local descriptors, one per own property, in alphabetical order. The numbers 9 to
        // 16 passed to them are the same numbers the setters use to index getPropertyList() and
        // call storePersistentValue.
        PropertyDescription[] propertyList = new PropertyDescription[8];
        // With no own references or child groups, the merged reference and child-group lists below
        // have the parent's content.
        ReferenceDescription[] referenceList = new ReferenceDescription
                                                    [ 0 ];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription
                                                      [ 0 ];
        // stringClass is loaded on the first string descriptor and reused by the others through
        // the null-check ternary.
        try
          {
            // Arguments are name, type, category, flags, the slot constant that picks the array
            // index, the running number (9 here), the Java value class, the codec and the default.
            // String entries default to the empty string, while the int and datetime entries pass
            // null.
            propertyList[0] =
                elementServices.createPropertyDescription(
                    "action",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_action,
                    9,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
            propertyList[1] =
                elementServices.createPropertyDescription(
                    "author",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_author,
                    10,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
            propertyList[2] =
                elementServices.createPropertyDescription(
                    "bdvName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_bdvName,
                    11,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
            propertyList[3] =
                elementServices.createPropertyDescription(
                    "comment",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_comment,
                    12,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
            // hostId is the only INT entry: it uses int.class and the int codec, and it is the
            // only entry passing false as the fifth argument.
            propertyList[4] =
                elementServices.createPropertyDescription(
                    "hostId",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    INT_hostId,
                    13,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);
            propertyList[5] =
                elementServices.createPropertyDescription(
                    "sessionId",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_sessionId,
                    14,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
            // time is typed DATETIME but is stored in the long array at LONG_time, with long.class
            // and the datetime codec.
            propertyList[6] =
                elementServices.createPropertyDescription(
                    "time",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_time,
                    15,
                    long.class,
                    elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[7] =
                elementServices.createPropertyDescription(
                    "toolVersion",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_toolVersion,
                    16,
                    stringClass == null ?
                        (stringClass = loadClass("java.lang.String")) :
                        stringClass,
                    elementServices.getFeatureCodecString(),
                    "");
          }
        catch (RuntimeException e)
          {
            // Only RuntimeExceptions are caught here; a NoClassDefFoundError from loadClass is an
            // Error and passes through this block.
            String msg =
                getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigHistoryEntryElem" },
                    e);
            log.logp(Level.ERROR, "ConfigHistoryEntryElem", "static()",
                    msg.toString());
            // Throwing here skips the assignment at the end, so elementTypeDescription stays null
            // and the next construction or static call repeats the whole build.
            throw new RuntimeException(msg.toString());
          }
        // This element's own command list holds just rqSetCustomerText.
        CommandInfo[] commandInfos =
            { CommandPoolImpl.rqSetCustomerText };
        // Inherited properties come first and own ones after. With p parent entries the merged
        // list has p + 8 entries, and action lands at index p.
        PropertyDescription[] fatherProperties =
            FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription
                [fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);
        // With an empty own list, this copy produces a new array with the same entries as the
        // parent's.
        ReferenceDescription[] fatherReferences =
            FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription
                [fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);
        ChildGroupDescription[] fatherChildGroups =
            FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription
                [fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // Assigned only after every list is merged, so the static field is non-null only once a
        // complete description exists.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ConfigHistoryEntryElem",
                false,
                20);
      }

    /** Allocates the feature arrays sized for this element and sets the defaults. */
    private void initArrays()
      {
        // Sizes come from the count constants, so adding a property means raising the matching
        // count together with its slot constant.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults are set last, once every array exists, because initDerivedPropertiesArrays
        // writes into them.
        initDerivedPropertiesArrays();
      }

    /**
     * Sets the default values of the properties declared by this element.
     */
    protected void initDerivedPropertiesArrays()
      {
        // The superclass defaults run first and this element's own slots are set afterward, so the
        // values here hold for hostId and time.
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[INT_hostId] = 0;
        // time starts at this fixed constant, not at the current clock.
        featureArray.longProperties[LONG_time] =
            1104580800000L;
      }

    // ------------ Services ------------
    public ElementTypeDescription getElementTypeDescription()
      {
        // Returns the static field directly. It is non-null for every constructed instance because
        // each constructor path runs the protected constructor's check.
        return elementTypeDescription;
      }

    /**
     * Static access for callers without an instance, the same pattern ConfigIoDriverElem uses to
     * read its parent's lists; builds the description on first use.
     */
    public static ElementTypeDescription elementTypeDescription()
      {
        if (elementTypeDescription == null)
          createElementTypeDescription();
        return elementTypeDescription;
      }

    public String[] getSuperElements()
      {
        // A fresh copy lets callers modify the result without touching the shared static array.
        String[] arrayToReturn = new String
                                   [ superElements.length ];
        System.arraycopy(superElements, 0, arrayToReturn,
            0, superElements.length);
        return arrayToReturn;
      }

    // ------------ properties ------------
    // action
    // see property description
    public String getAction()
      {
        // The cast relies on only strings being stored in slot OBJECT_action.
        return (String)featureArray.objectProperties
                           [ OBJECT_action ];
      }

    // author
    // see property description
    public String getAuthor()
      {
        return (String)featureArray.objectProperties
                           [ OBJECT_author ];
      }

    // bdvName
    // see property description
    public String getBdvName()
      {
        return (String)featureArray.objectProperties
                           [ OBJECT_bdvName ];
      }

    // comment
    // see property description
    public String getComment()
      {
        return (String)featureArray.objectProperties
                           [ OBJECT_comment ];
      }

    // hostId
    // see property description
    public int getHostId()
      {
        return featureArray.intProperties[ INT_hostId ];
      }

    // sessionId
    // see property description
    public String getSessionId()
      {
        return (String)featureArray.objectProperties
                           [ OBJECT_sessionId ];
      }

    // time
    // see property description
    public long getTime()
      {
        // Reads slot 1 of the long array, which holds the initDerivedPropertiesArrays constant
        // until something sets it.
        return featureArray.longProperties[ LONG_time ];
      }

    // toolVersion
    // see property description
    public String getToolVersion()
      {
        return (String)featureArray.objectProperties
                           [ OBJECT_toolVersion ];
      }

    // --------- value setters ---------
    // action
    // see property description
    public final boolean setAction(String value)
      {
        // Locking on the instance makes the compare, write and store one step relative to the
        // other setters of this object.
        synchronized(this)
          {
            // A null argument throws NullPointerException from equals. An equal value returns true
            // without storing or notifying.
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_action ]) == false)
              {
                // The array is written before the store and keeps the new value even when
                // storePersistentValue reports false.
                featureArray.objectProperties[ OBJECT_action ] = value;
                // Index 9 into the merged property list and the number 9 are the running number
                // given to the action descriptor.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[9],
                        9) == false)
                  return false;
                // Watches are notified only after a successful store; a failed store returns false
                // with no notification.
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // author
    // see property description
    public final boolean setAuthor(String value)
      {
        synchronized(this)
          {
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_author ]) == false)
              {
                featureArray.objectProperties[ OBJECT_author ] = value;
                // Uses 10, the running number of the author descriptor, for both the list index
                // and the store call.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[10],
                        10) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // bdvName
    // see property description
    public final boolean setBdvName(String value)
      {
        synchronized(this)
          {
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_bdvName ]) == false)
              {
                featureArray.objectProperties[ OBJECT_bdvName ] = value;
                // Uses 11, the bdvName descriptor's running number.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[11],
                        11) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // comment
    // see property description
    public final boolean setComment(String value)
      {
        synchronized(this)
          {
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_comment ]) == false)
              {
                featureArray.objectProperties[ OBJECT_comment ] = value;
                // Uses 12, the comment descriptor's running number.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[12],
                        12) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // sessionId
    // see property description
    public final boolean setSessionId(String value)
      {
        synchronized(this)
          {
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_sessionId ]) == false)
              {
                featureArray.objectProperties[ OBJECT_sessionId ] = value;
                // Uses 14, the sessionId descriptor's running number; 13 belongs to hostId, which
                // has no setter here.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[14],
                        14) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // time
    // see property description
    public final boolean setTime(long value)
      {
        synchronized(this)
          {
            // A primitive comparison, so unlike the string setters any long value is accepted
            // without a NullPointerException.
            if (value != featureArray.longProperties[ LONG_time ])
              {
                featureArray.longProperties[ LONG_time ] = value;
                // Uses 15, the time descriptor's running number.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[15],
                        15) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // toolVersion
    // see property description
    public final boolean setToolVersion(String value)
      {
        synchronized(this)
          {
            if (value.equals(featureArray.objectProperties
                          [ OBJECT_toolVersion ]) == false)
              {
                featureArray.objectProperties[ OBJECT_toolVersion ] = value;
                // Uses 16, the toolVersion descriptor's running number, the last of the eight.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[16],
                        16) == false)
                  return false;
                notifyElementWatches();
                return true;
              }
            return true;
          }
      }

    // ------------ Inner classes ------------
    /** Interface with possible commands. */
    public static interface Commands extends FC20Element.Commands {
}
    // ------------ Helpers ------------
    static Class stringClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so
     * createElementTypeDescription needs no checked-exception handling around it.
     */
    static Class loadClass(String className)
      {
        try
          {
            return Class.forName(className);
          }
        catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
      }
  }
// End of ConfigHistoryEntryElem
