/*
 * Defines a group element type with hardware-address properties, a proxy slot and four child
 * groups, plus a type description shared by every instance. On first need, one static description
 * is built: the parent group's property, reference and child-group lists are merged with this
 * type's own entries and the supported commands. Each public constructor sets up the base element,
 * sizes the per-instance feature arrays, and then either fills them from a map, decodes them from
 * a buffer, or leaves the defaults. Getters read fixed slots in those arrays. The int setters
 * store the value, then persist it and notify watchers, while child groups are read and changed
 * through the shared description's group entries.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Inherits the general group behaviour and adds only the hardware fields, the proxy slot, the
 * voice-related child groups and their accessors.
 */
public class ControlGroupVoiceElem extends ControlGroupElem
                implements
                QbusInterface,
                VoiceSwitchTargetInterface
{

    //-- global definitions ------------------------------------------

    private static final int       INT_PROPERTIES_COUNT              = 13;

    /**
     * Slots in featureArray.intProperties for the three hardware values; the lower slots are left
     * to the base class and to the overridden property at index 0.
     */
    protected static final int     INT_hwAddress                     = 10;
    protected static final int     INT_hwCategory                    = 11;
    protected static final int     INT_hwType                        = 12;

    /**
     * The long and boolean counts add no accessors here, so those arrays are sized only for what
     * the base class uses.
     */
    private static final int       LONG_PROPERTIES_COUNT             = 4;

    private static final int       BOOLEAN_PROPERTIES_COUNT          = 3;

    /**
     * Sized to 11 so that slot 10, holding the proxy, is the last one.
     */
    private static final int       OBJECT_PROPERTIES_COUNT           = 11;

    protected static final int     OBJECT_proxy                      = 10;

    /**
     * Six group slots in all; slots 2 to 5 are this type's, so the two below are left to the base
     * class.
     */
    private static final int       CHILD_GROUPS_COUNT                = 6;

    protected static final int     childGroup_controls                = 2;
    protected static final int     childGroup_incidentIsol            = 3;
    protected static final int     childGroup_incidentIsolAuto        = 4;
    protected static final int     childGroup_incidentTestModeControl = 5;

    /**
     * Returned by getSuperElements as a copy, naming this type first and then every type and
     * interface it counts as.
     */
    private static final String[]  superElements                     = {
                    "ControlGroupVoiceElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "ConfigurationAppendixableInterface",
                    "ControlGroupElem",
                    "ControlGroupInterface",
                    "EposElement",
                    "FC20Element",
                    "QbusInterface",
                    "ReferenceableInterface",
                    "VoiceSwitchTargetInterface"};

    //-- arrays ------------------------------------------------------

    private static ElementTypeDescription elementTypeDescription     = null;

    //-- instance life cycle -----------------------------------------

    protected ControlGroupVoiceElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base constructor runs first, so inherited setup is done before the shared
        // description is checked.
        super(dsElementInitializerObject);

        // Any construction path builds the shared description if it is still missing, so
        // getElementTypeDescription, which does no lazy build of its own, sees a built value once
        // an instance exists.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ControlGroupVoiceElem(
                    Map propertiesAndReferences) throws QuickletException
    {
        // The shared initializer object is passed because an explicit constructor call cannot
        // refer to instance state.
        this(dsElementInitializerObject);
        // Arrays must be sized before setFields writes into them; setting fields first would fail
        // on null or short arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ControlGroupVoiceElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: the base setup and then the sized arrays must exist
        // before decode fills them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ControlGroupVoiceElem() throws QuickletException
    {
        // Leaves every feature at the defaults set by initArrays and initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    //-- private functions -------------------------------------------

    private static void createElementTypeDescription()
    {
        // Index 0 of the parent list is replaced by this type's own "address" entry instead of
        // being kept next to it, so the merged list has one fewer entry than the plain sum.
        int[] overwrittenPropertyIndexList = new int[]
            {
                0,
            };

        // Four own properties: the overriding "address" at int slot 0 and the three hardware
        // values at int slots 10 to 12.
        PropertyDescription[] propertyList = new PropertyDescription[4];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Evaluates to 6 - 2 = 4, one entry for each of the groups in slots 2 to 5.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - childGroup_controls];

        // Only property creation is wrapped; a runtime failure while creating the child groups
        // below is not logged here and propagates as thrown.
        try {
            propertyList[0] = elementServices.createPropertyDescription(
                                "address",
                                ElementPropertyType.INT,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                0,
                                26,
                                int.class,
                                elementServices.getFeatureCodecInt(),
                                null);
        
            propertyList[1] = elementServices.createPropertyDescription(
                                            "hwAddress",
                                            ElementPropertyType.INT,
                                            FeatureCategory.CONFIG,
                                            false,
                                            true,
                                            1,
                                            1,
                                            false,
                                            INT_hwAddress,
                                            27,
                                            int.class,
                                            elementServices.getFeatureCodecInt(),
                                            null);
        
            propertyList[2] = elementServices.createPropertyDescription(
                                            "hwCategory",
                                            ElementPropertyType.INT,
                                            FeatureCategory.CONFIG,
                                            false,
                                            true,
                                            1,
                                            1,
                                            false,
                                            INT_hwCategory,
                                            28,
                                            int.class,
                                            elementServices.getFeatureCodecInt(),
                                            null);
        
            propertyList[3] = elementServices.createPropertyDescription(
                                            "hwType",
                                            ElementPropertyType.INT,
                                            FeatureCategory.CONFIG,
                                            false,
                                            true,
                                            1,
                                            1,
                                            false,
                                            INT_hwType,
                                            29,
                                            int.class,
                                            elementServices.getFeatureCodecInt(),
                                            null);
        
        } catch (RuntimeException ex) {
            // Builds a message naming this class from the static-init error key and the caught
            // exception.
            String msg = getErrorMessage(
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "ControlGroupVoiceElem" },
                            ex);

            log.logp(Level.ERROR, "ControlGroupVoiceElem", "static()",
                            msg.toString());

            // The failure is logged and rethrown with the built message, so creating the
            // description fails as a whole rather than leaving a partial property list.
            throw new RuntimeException(msg);
        }
        // The controls group holds ControlVoiceElem children and is declared with the numeric
        // bounds 0 and 20. The three summary groups use 1 and 1 and are read with getSingle.
        childGroupList[0] = elementServices.createChildGroupDescription(
                        "controls",
                        FeatureCategory.CONFIG,
                        "ControlVoiceElem",
                        true,
                        0,
                        20,
                        true,
                        childGroup_controls,
                        32,
                        DsElement.class,
                        elementServices.getFeatureCodecChildGroup());

        // Each remaining group holds one summary element type and keeps the same creation pattern,
        // differing only in name, element type, slot and number.
        childGroupList[1] = elementServices.createChildGroupDescription(
                        "incidentIsol",
                        FeatureCategory.CONFIG,
                        "IncidentIsolSummaryElem",
                        true,
                        1,
                        1,
                        false,
                        childGroup_incidentIsol,
                        33,
                        DsElement.class,
                        elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = elementServices.createChildGroupDescription(
                        "incidentIsolAuto",
                        FeatureCategory.CONFIG,
                        "IncidentIsolAutoElem",
                        true,
                        1,
                        1,
                        false,
                        childGroup_incidentIsolAuto,
                        34,
                        DsElement.class,
                        elementServices.getFeatureCodecChildGroup());

        childGroupList[3] = elementServices.createChildGroupDescription(
                        "incidentTestModeControl",
                        FeatureCategory.CONFIG,
                        "IncidentTestModeControlSummaryElem",
                        true,
                        1,
                        1,
                        false,
                        childGroup_incidentTestModeControl,
                        35,
                        DsElement.class,
                        elementServices.getFeatureCodecChildGroup());

        // The command list given to the description includes rqSetCustomerText as well as the five
        // requests with constants in Commands.
        CommandInfo[] commandInfos = new CommandInfo[]
            {
                CommandPoolImpl.rqBeginControlTest,
                CommandPoolImpl.rqEndControlTest,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOffAuto,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText,
                };

        //write list
        List newPropertys;
        //read list
        PropertyDescription[] fatherProperties;
        //write list

        PropertyDescription[] newPropertyList;

        //read list
        ReferenceDescription[] fatherReferences;
        //write list
        ReferenceDescription[] newReferenceList;

        //read list
        ChildGroupDescription[] fatherChildGroups;
        //write list
        ChildGroupDescription[] newChildGroupList;

        // The parent's description is fetched through its static accessor, so the parent list is
        // available even if no parent-type instance was built yet.
        fatherProperties = ControlGroupElem.elementTypeDescription().
             getPropertyList();

        // Merges the parent list with the own list while dropping the overridden indices. For
        // example, a parent with 30 entries gives 30 + 4 - 1 = 33 entries.
        newPropertys = AbstractDsElement.copyFeatureList(
                        fatherProperties,
                        propertyList,
                        overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length -
                        overwrittenPropertyIndexList.length);

        // The target array has the same computed length as passed to copyFeatureList, so toArray
        // fills it exactly.
        newPropertyList =
         (PropertyDescription[]) newPropertys.toArray(
                        new PropertyDescription[fatherProperties.length +
                        propertyList.length -
                        overwrittenPropertyIndexList.length]);

        fatherReferences = ControlGroupElem.elementTypeDescription().
                        getReferenceList();
        // No own references are defined, so the merged reference list is the parent list copied
        // into a new array of the same length.
        newReferenceList = new ReferenceDescription[fatherReferences.length +
                        referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                        fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                        fatherReferences.length, referenceList.length);

        fatherChildGroups = ControlGroupElem.elementTypeDescription().
                        getChildGroupList();
        // Own child groups are appended after all parent groups, so a parent with two groups gives
        // a list of 2 + 4 = 6.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                        childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                        fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                        fatherChildGroups.length, childGroupList.length);

        // Stores the result in the static field that the constructors and elementTypeDescription()
        // check for null, so later calls reuse it.
        elementTypeDescription = elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.GROUP_VOICE,
                        "ControlGroupVoiceElem",
                        false,
                        38);
    }

    //-- instance life cycle #2 --------------------------------------

    private void initArrays()
    {
        // Fresh arrays are made for each instance; only the type description is shared between
        // instances.
        featureArray.intProperties          = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties         = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates six group slots, covering the base class's slots and the four accessed through
        // childGroup_controls to childGroup_incidentTestModeControl.
        featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The base class resets its own slots first, and then this type zeroes the hardware slots and
     * int slot 0, the slot of the overriding "address" property.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[INT_hwAddress] = 0;
        featureArray.intProperties[INT_hwCategory] = 0;
        featureArray.intProperties[INT_hwType] = 0;
        featureArray.intProperties[0] = 0;
    }

    /**
     * Returns the static field without building it; a constructor will already have built it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static entry point used by the add and remove methods. It builds the shared description on
     * first call, so it works before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null) {
          createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    //-- element type description ------------------------------------

    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot change the shared static array seen by every instance.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    //-- properties --------------------------------------------------

    //-- intProperties

    // hwAddress

    public int getHwAddress()
    {
        return featureArray.intProperties[INT_hwAddress];
    }

    // hwCategory

    public int getHwCategory()
    {
        return featureArray.intProperties[INT_hwCategory];
    }

    // hwType

    public int getHwType()
    {
        return featureArray.intProperties[INT_hwType];
    }

    //-- objectProperties

    // proxy

    public Object getProxy()
    {
        // Returns null until setProxy stores a value, since initArrays leaves object slots empty.
        return featureArray.objectProperties[OBJECT_proxy];
    }

    //-- set-methods --------------------------------------------------

    //-- intProperties

    // hwAddress

    public final boolean setHwAddress(int value)
    {
        // Locks on the element so the compare, write, persist and notify steps of one setter don't
        // interleave with other synchronized setters on the same instance.
        synchronized(this) {

            // An equal value returns true at once, so nothing is persisted and no watcher is
            // notified.
            if(value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // The slot is written before persisting, and the entry at position 26 of the
                // merged property list is passed along with that same number.
                if(!storePersistentValue(
                                getElementTypeDescription()
                                .getPropertyList()[26],
                                26)) {
                    // On a failed store the method returns false without notifying watchers, while
                    // the in-memory slot keeps the new value.
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                // An unchanged value counts as success.
                return true;
            }
        }
    }

    // hwCategory

    public final boolean setHwCategory(int value)
    {
        // Follows the setHwAddress steps, using position 27 of the merged property list.
        synchronized(this) {

            if(value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                if(!storePersistentValue(
                                getElementTypeDescription()
                                .getPropertyList()[27],
                                27)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    // hwType

    public final boolean setHwType(int value)
    {
        // Follows the setHwAddress steps, using position 28 of the merged property list.
        synchronized(this) {

            if(value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                if(!storePersistentValue(
                                getElementTypeDescription()
                                .getPropertyList()[28],
                                28)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    //-- objectProperties

    // proxy

    public final boolean setProxy(Object value)
    {
        // Unlike the int setters, the proxy is not persisted; a change only updates the slot and
        // notifies watchers.
        synchronized(this) {

            // Compares by reference, so an equal but distinct object still counts as a change and
            // notifies watchers.
            if(value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    //-- child groups ------------------------------------------------

    public ControlVoiceElem[] getControls()
    {
        // Copies the controls group into a typed array; the empty array argument only supplies the
        // element type.
        return ((ControlVoiceElem[]) featureArray.childGroupList.toArray(new ControlVoiceElem[0],
                 childGroup_controls));
    }

    /**
     * Returns the single element held in this group slot, cast to the summary type.
     */
    public IncidentIsolSummaryElem getIncidentIsol()
    {
        return ((IncidentIsolSummaryElem)
                featureArray.childGroupList.getSingle(childGroup_incidentIsol));
    }

    public IncidentIsolAutoElem getIncidentIsolAuto()
    {
        return ((IncidentIsolAutoElem)
                featureArray.childGroupList.getSingle(childGroup_incidentIsolAuto));
    }

    public IncidentTestModeControlSummaryElem getIncidentTestModeControl()
    {
        return ((IncidentTestModeControlSummaryElem)
                featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl));
    }

    /**
     * Looks up the group's entry in the static description by its slot index, so the add works
     * even if no instance built it yet, and returns the result of addChild.
     */
    public int addToControls(ControlVoiceElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                addChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_controls)));
    }

    /**
     * Mirrors addToControls, removing the child through the same group entry and returning the
     * result of removeChild.
     */
    public int removeFromControls(ControlVoiceElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                removeChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_controls)));
    }

    /**
     * Same pattern for the single-element groups; only the slot index and the child type differ.
     */
    public int addToIncidentIsol(IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                addChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol)));
    }

    public int removeFromIncidentIsol(IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                removeChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol)));
    }

    public int addToIncidentIsolAuto(IncidentIsolAutoElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                addChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolAuto)));
    }

    public int removeFromIncidentIsolAuto(IncidentIsolAutoElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                removeChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolAuto)));
    }

    public int addToIncidentTestModeControl(IncidentTestModeControlSummaryElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                addChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl)));
    }

    public int removeFromIncidentTestModeControl(IncidentTestModeControlSummaryElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return(
                removeChild(
                        child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl)));
    }

    //-- commands ----------------------------------------------------

    public static interface Commands extends com.siemens.fsp.f20.mdgen.ControlGroupElem.Commands, com.siemens.fsp.f20.mdgen.QbusInterface.Commands, com.siemens.fsp.f20.mdgen.VoiceSwitchTargetInterface.Commands
    {
        /**
         * Aliases the command values into this type's Commands interface, next to those inherited
         * from the base and the two implemented interfaces.
         */
        Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
        Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
        Command RQOFF = Command.RQOFF;
        Command RQOFFAUTO = Command.RQOFFAUTO;
        Command RQON = Command.RQON;
    }
}
