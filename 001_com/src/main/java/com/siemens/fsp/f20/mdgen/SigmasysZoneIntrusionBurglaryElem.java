/*
 * Describes a burglary intrusion zone element type that extends the intrusion zone element with
 * two single-child groups, incidentAlarm and incidentPrealarm. One static type description, shared
 * by all instances, is built lazily from SigmasysZoneIntrusionElem's description with this type's
 * two groups appended. Each public constructor runs the protected one, which makes sure that
 * description exists. It then sizes the instance's feature arrays and optionally fills them from a
 * map or a decode buffer. The getters and add/remove methods work on slots 3 and 4 of the child
 * group list.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * SigmasysZoneIntrusionBurglaryElem representation.
 */
public class SigmasysZoneIntrusionBurglaryElem extends SigmasysZoneIntrusionElem {

    /**
     * Adds no command names beyond those inherited from SigmasysZoneIntrusionElem.Commands.
     */
    public interface Commands extends SigmasysZoneIntrusionElem.Commands{

    }

    /**
     * The property counts match those of SigmasysZoneIntrusionElem, since this type adds no
     * properties.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * The parent reserves 3 child group slots (0 to 2), and this type appends incidentAlarm and
     * incidentPrealarm, giving 3 + 2 = 5.
     */
    private static final int CHILD_GROUPS_COUNT = 5;
    
    /**
     * The first group appended after the parent's three, at slot 3; it must match the position
     * childGroupList[0] takes after merging.
     */
    protected static final int childGroup_incidentAlarm = 3;
    /**
     * The second appended group, at slot 4, the last of the five slots.
     */
    protected static final int childGroup_incidentPrealarm = 4;

    private static final String[] superElements = {"SigmasysZoneIntrusionBurglaryElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacyZoneElem", "ReferenceableInterface", "SigmasysZoneIntrusionElem", "ZoneInterface"};

    /**
     * Null until createElementTypeDescription first runs, then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected SigmasysZoneIntrusionBurglaryElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built here only if neither an earlier instance nor a static lookup
        // has built it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public SigmasysZoneIntrusionBurglaryElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining through the protected constructor guarantees the type description exists before
        // the arrays are sized.
        this(dsElementInitializerObject);
        initArrays();
        // Fields are set after initArrays so the values go into arrays sized for this type.
        setFields(propertiesAndReferences);
    }

    public SigmasysZoneIntrusionBurglaryElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding likewise fills arrays that initArrays has already sized.
        decode(buffer);
    }

    public SigmasysZoneIntrusionBurglaryElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {

        // No own properties or references; only the two child groups below are added.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // Group order in this array decides the merged slots: index 0 here becomes slot 3,
        // matching childGroup_incidentAlarm.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyAlarmIntrusionBurglaryElem", true, 1, 1, false, 3, 13, DsElement.class, elementServices.getFeatureCodecChildGroup());
        // Index 1 here becomes slot 4, matching childGroup_incidentPrealarm.
        childGroupList[1] = elementServices.createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG, "IncidentLegacyPrealarmIntrusionBurglaryElem", true, 1, 1, false, 4, 14, DsElement.class, elementServices.getFeatureCodecChildGroup());


        // The same eleven commands that SigmasysZoneIntrusionElem lists, given in full here
        // because command lists are not merged with the parent's.
        CommandInfo[] commandInfos = {CommandPoolImpl.N_ABSCHALTEN, CommandPoolImpl.N_AUSK_EO, CommandPoolImpl.N_E1_E2, CommandPoolImpl.N_E2_E1, CommandPoolImpl.N_MAN_AUSLOESEN, CommandPoolImpl.N_REV_AUS, CommandPoolImpl.N_REV_EIN, CommandPoolImpl.N_REV_LOE, CommandPoolImpl.N_RUECKSTELLEN, CommandPoolImpl.N_ZUSCHALTEN, CommandPoolImpl.rqGetActiveChannels};

        // append direct inherited properties
        PropertyDescription[] fatherProperties = SigmasysZoneIntrusionElem.elementTypeDescription().getPropertyList();
        // Parent properties come first and own ones after; with none of its own, this is a copy of
        // the parent list. The parent description is built on demand if it does not exist yet.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = SigmasysZoneIntrusionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = SigmasysZoneIntrusionElem.elementTypeDescription().getChildGroupList();
        // Merging puts the parent's three groups at 0 to 2 and this type's two at 3 and 4.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the merged description, with discipline INTRUSION, category ZONE and this type's
        // name, in the shared static field.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.INTRUSION, ElementCategory.ZONE, "SigmasysZoneIntrusionBurglaryElem", false, 16);

    }

    /**
     * Replaces featureArray's arrays with fresh ones sized for this type, including five child
     * group slots.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {

        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // public child groups methods

    public IncidentLegacyAlarmIntrusionBurglaryElem getIncidentAlarm() {
        // Casts the single child in slot 3; a different element type in that slot raises
        // ClassCastException.
        return (IncidentLegacyAlarmIntrusionBurglaryElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }

    public IncidentLegacyPrealarmIntrusionBurglaryElem getIncidentPrealarm() {
        // Reads slot 4 and casts in the same way.
        return (IncidentLegacyPrealarmIntrusionBurglaryElem) featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
    }

    public int addToIncidentAlarm(IncidentLegacyAlarmIntrusionBurglaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static elementTypeDescription() binds to this class, so subclass instances still use
        // this class's group description for slot 3.
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }


    public int removeFromIncidentAlarm(IncidentLegacyAlarmIntrusionBurglaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal uses the same slot 3 group description as the add.
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }


    public int addToIncidentPrealarm(IncidentLegacyPrealarmIntrusionBurglaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the prealarm group through the slot 4 group description.
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }


    public int removeFromIncidentPrealarm(IncidentLegacyPrealarmIntrusionBurglaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirror of addToIncidentPrealarm for removal.
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }


}
