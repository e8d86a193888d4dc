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
 * Element type with the two integer properties alarmDelayT1 and alarmDelayT2 and three child
 * groups: incidentOff, incidentTest and legacyChannels. Its type description is built once per
 * class and shared by all instances.
 */
public abstract class LegacyZoneElem extends LegacyElement implements ZoneInterface {

    /** The number of integer properties including derived properties associated to this element. */
    private static final int INT_PROPERTIES_COUNT = 4;
    /** Index of the integer property alarmDelayT1. */
        protected static final int INT_alarmDelayT1 = 2;
    /** Index of the integer property alarmDelayT2. */
        protected static final int INT_alarmDelayT2 = 3;

    /** The number of short integer properties including derived properties associated to this element. */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    /** The number of long integer properties including derived properties associated to this element. */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** The number of object properties including derived properties associated to this element. */
    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /** The count of childGroups associated to this element. */
    private static final int CHILD_GROUPS_COUNT = 3;

    /** Index of the incidentOff child element list. */
    protected static final int childGroup_incidentOff = 0;
    /** Index of the incidentTest child element list. */
    protected static final int childGroup_incidentTest = 1;
    /** Index of the legacyChannels child element list. */
    protected static final int childGroup_legacyChannels = 2;

    /**
     * Array of the class names of this element and all its superelements.
     * Names exclude the package name.
     * @see #getSuperElements()
     */
    private static final String[] superElements = {
            "LegacyZoneElem",
            "ApplicationObjectInterface",
            "EposElement",
            "HostedElement",
            "LegacyElement",
            "ReferenceableInterface",
            "ZoneInterface"};

    /**
     * Reference to ElementTypeDescription for this Elementtype.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Initializes an <code>LegacyZoneElem</code> (DS element)
     * and calls the super constructor.
     * <p>
     * <b>Do not instantiate an element with this constructor!</b><br>
     * Instantiation of <code>ds</code> elements shall be performed
     * by the <b>model controller</b> only.
     * </p>
     * @param dsElementInitializerObject
     *            Carrier for LCS data required to instantiate a DS element in the application.
     */
    protected LegacyZoneElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so the parent type description exists before this
        // class appends its own properties and child groups to it.
        super(dsElementInitializerObject);

        // the type description is created once, on first use
        if (elementTypeDescription == null) {
            // Not synchronized: two threads constructing the first instance at the same moment can
            // both build the description, and the last one assigned is kept.
            createElementTypeDescription();
        }
    } // LegacyZoneElem (constructor with dsElementInitializerObject)


    /**
     * Initializes an <code>LegacyZoneElem</code> (DS element) and sets its fields.
     * @param propertiesAndReferences The parameter values and reference IDs for the properties and references of this element, to be set at creation of this element.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                thrown if the fields cannot be set
     */
    public LegacyZoneElem(Map propertiesAndReferences)
    throws QuickletException
    {
        // The delegated constructor only sets up the type description. The feature arrays are
        // created afterwards by initArrays, and setFields needs those arrays to exist.
        this(AbstractDsElement.dsElementInitializerObject);
        // This must come before setFields, or the values would be written into arrays that
        // initArrays then replaces.
        initArrays();
        setFields(propertiesAndReferences);
    }  // LegacyZoneElem (constructor with propertiesAndReferences)


    /**
     * Initializes an <code>LegacyZoneElem</code> (DS element)
     * from a buffer with encoded data
     * @param buffer  buffer with encoded data
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                  thrown if the data cannot be decoded
     */
    public LegacyZoneElem (DecodeData buffer)
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    } // ctor with DecodeData


    /**
     * Initializes an <code>LegacyZoneElem</code> (DS element).
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public LegacyZoneElem()
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // Constructor (default)


    /**
     * Creates the description of this element type from its own
     * property and child group descriptions and those of the super element.
     */
    private static void createElementTypeDescription() {
        // Properties: disjunct set
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // References: disjunct set
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // ChildGroups: disjunct set
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        // Any RuntimeException thrown while building a property description is logged and
        // rethrown. Type setup then fails instead of leaving an entry of propertyList null.
        try {
            // Property alarmDelayT1
        	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        		"alarmDelayT1"
        		, ElementPropertyType.INT
        		, FeatureCategory.CONFIG
        		, false
        		, true
        		, 1			    // numberOfEntriesMin
        		, 1			    // numberOfEntriesMax
        		, false
        		, INT_alarmDelayT1
        		, 8
        		, int.class
        		, AbstractDsElement.elementServices.getFeatureCodecInt()
        		, null          // codecParameters
        	);

        	// Property alarmDelayT2
        	propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        		"alarmDelayT2"
        		, ElementPropertyType.INT
        		, FeatureCategory.CONFIG
        		, false
        		, true
        		, 1			    // numberOfEntriesMin
        		, 1			    // numberOfEntriesMax
        		, false
        		, INT_alarmDelayT2
        		, 9
        		, int.class
        		, AbstractDsElement.elementServices.getFeatureCodecInt()
        		, null          // codecParameters
        	);
        } catch (RuntimeException e) {
            // The element name is the single argument inserted into the error message template.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                    , new String[]{"LegacyZoneElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR
                    , "LegacyZoneElem"
                    , "static()"
                    , msg.toString());
            // Rethrown as a plain RuntimeException carrying only the message text, so the original
            // exception is not attached as the cause.
            throw new RuntimeException(msg);
        }

        // ChildGroup incidentOff
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentOff"
                , FeatureCategory.CONFIG
                , "IncidentLegacyIsolOtherElem"
                , true
                , 1			 // minNumberOfChildren
                , 1			 // maxNumberOfChildren
                , false
                , 0
                , 10
                , (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );

        // ChildGroup incidentTest
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentTest"
                , FeatureCategory.CONFIG
                , "IncidentLegacyTestModeDetectorElem"
                , true
                , 1			 // minNumberOfChildren
                , 1			 // maxNumberOfChildren
                , false
                , 1
                , 11
                , (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );

        // ChildGroup legacyChannels
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                "legacyChannels"
                , FeatureCategory.CONFIG
                , "LegacyChannelLogSensorElem"
                , true
                , 0			 // minNumberOfChildren
                , 1024		 // maxNumberOfChildren
                , true
                , 2
                , 12
                , (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );


        // This type declares no commands of its own; any commands come from the inherited lists.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // Create a new PropertyDescription[] from
        // inherited and own PropertyDescriptions
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        // Inherited entries come first and this class's entries follow. The setters rely on this
        // order: with the parent's eight properties at positions 0 to 7, alarmDelayT1 lands at 8
        // and alarmDelayT2 at 9.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Create a new ReferenceDescription[] from
        // inherited and own ReferenceDescriptions
        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        // Create a new ChildGroupDescription[] from
        // inherited and own ChildGroupDescriptions
        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        // Own child groups follow the parent's. The add and remove methods look up positions 0 to
        // 2 in this list, so they resolve to this class's groups only if the parent contributes
        // none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Publishing to the static field happens last, so other code sees the description only
        // once it is complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
                , newReferenceList
                , newChildGroupList
                , commandInfos
                , Discipline.NONE
                , ElementCategory.UNDEFINED
                , "LegacyZoneElem"
                , false
                , 14
        );

    } // createElementTypeDescription


    /**
     * Creates the feature arrays of this element.
     */
    private void initArrays() {
        // create arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Array sizes include room for the properties of the super element. For example, the four
        // ints hold two parent slots at indices 0 and 1, plus alarmDelayT1 at 2 and alarmDelayT2
        // at 3.
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called last, because it writes into the arrays created just above.
        initDerivedPropertiesArrays();
    } // initArrays


    /**
     * Resets the property values of this element.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // The parent resets its own slots first; this class then clears only indices 2 and 3.
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[INT_alarmDelayT1] = 0;
        featureArray.intProperties[INT_alarmDelayT2] = 0;
    } // initDerivedPropertiesArrays


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // getElementTypeDescription


    /**
     * Returns the description of this element type,
     * creating it on first use.
     * @return Reference to ElementTypeDescription for this Elementtype.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    } // elementTypeDescription


    /**
     * Returns a copy of the array of the class names of this element
     * and all its superelements, excluding the package name.
     * @return String array with the element names.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // getSuperElements

    /**
     * These getters read without locking, while the setters write under synchronized(this).
     */
    @SuppressWarnings("javadoc")public int getAlarmDelayT1() {return featureArray.intProperties[INT_alarmDelayT1];}
    @SuppressWarnings("javadoc")public int getAlarmDelayT2() {return featureArray.intProperties[INT_alarmDelayT2];}

    @SuppressWarnings("javadoc")public final boolean setAlarmDelayT1(int value) {synchronized(this) {
        // Writing an equal value is a no-op: nothing is stored, watchers are not notified, and the
        // method returns true.
        if (value != featureArray.intProperties[INT_alarmDelayT1]) {
        	featureArray.intProperties[INT_alarmDelayT1] = value;
         	// store value persistently
            boolean okRc = storePersistentValue(getElementTypeDescription().getPropertyList()[8], 8);
            // On false the new value stays in memory but was not persisted, and watchers are not
            // notified.
            if (okRc == false) {
                // the internal value is already written, but could not be stored
                return false;
            }
        	// Watchers are notified only after the value has been stored successfully.
        	notifyElementWatches();
        }
        return true;
    }} // setAlarmDelayT1

    @SuppressWarnings("javadoc")public final boolean setAlarmDelayT2(int value) {synchronized(this) {
        if (value != featureArray.intProperties[INT_alarmDelayT2]) {
        	featureArray.intProperties[INT_alarmDelayT2] = value;
         	// store value persistently
            boolean okRc = storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9);
            if (okRc == false) {
                // the internal value is already written, but could not be stored
                return false;
            }
        	notifyElementWatches();
        }
        return true;
    }} // setAlarmDelayT2

    /**
     * incidentOff and incidentTest each allow exactly one child (min 1, max 1), so getSingle is
     * used. legacyChannels allows 0 to 1024 children and is returned as an array.
     */
    @SuppressWarnings("javadoc")public IncidentLegacyIsolOtherElem getIncidentOff() {return (IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);}
    @SuppressWarnings("javadoc")public IncidentLegacyTestModeDetectorElem getIncidentTest() {return (IncidentLegacyTestModeDetectorElem)featureArray.childGroupList.getSingle(childGroup_incidentTest);}
    @SuppressWarnings("javadoc")public LegacyChannelLogSensorElem[] getLegacyChannels() {return (LegacyChannelLogSensorElem[])featureArray.childGroupList.toArray(new LegacyChannelLogSensorElem[0], childGroup_legacyChannels);}

    // ----- Implementation of the methods associated to child array properties -----
    @SuppressWarnings("javadoc")public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description comes from the static accessor for this class, not from the overridable
        // instance getter.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    @SuppressWarnings("javadoc")public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    @SuppressWarnings("javadoc")public int addToIncidentTest(IncidentLegacyTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    @SuppressWarnings("javadoc")public int removeFromIncidentTest(IncidentLegacyTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    @SuppressWarnings("javadoc")public int addToLegacyChannels(LegacyChannelLogSensorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyChannels));
    }

    @SuppressWarnings("javadoc")public int removeFromLegacyChannels(LegacyChannelLogSensorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyChannels));
    }


    // Helper methods
    ////////////////
    static Class dsElementClass;

    /**
     * A missing class becomes an Error rather than a checked exception. This lets the call sit
     * inside the description builder, which declares no checked exceptions.
     */
    static Class classForName(String className) {
        try {
            // The looked-up class is cached in dsElementClass by the callers, so the lookup runs
            // only when the field is still null.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // classForName



    /**
     * Defines Commands of this element
     */
    public interface Commands extends LegacyElement.Commands, ZoneInterface.Commands {
    } // Commands





}
