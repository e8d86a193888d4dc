/*
 * Describes and builds a fire zone element that adds two incident child groups, one for alarm and
 * one for prealarm, on top of D100ZoneFireElem. The type description is built once and kept in a
 * static field shared by every instance. It joins the parent's property, reference and child-group
 * descriptions with this type's own, and adds the command list. Each public constructor goes
 * through the protected one, then sizes the feature arrays, and then fills them from a map,
 * decodes them from a buffer, or leaves them empty. The getters and the add and remove methods
 * reach the two groups by their indices 8 and 9.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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

public class D100ZoneFireAutomaticElem extends D100ZoneFireElem {
    /**
     * These counts size the featureArray arrays in initArrays; the child group indices 8 and 9
     * must stay below CHILD_GROUPS_COUNT (10), or getSingle would address a slot the list does not
     * have.
     */
    private static final int     INT_PROPERTIES_COUNT = 4;
    private static final int     SHORT_PROPERTIES_COUNT = 1;
    private static final int     LONG_PROPERTIES_COUNT = 1;
    private static final int     OBJECT_PROPERTIES_COUNT = 5;
    private static final int     CHILD_GROUPS_COUNT = 10;
    /**
     * Serves both as the slot in featureArray.childGroupList and as the index given to
     * createChildGroupDescription, so the two must agree.
     */
    protected static final int  childGroup_incidentAlarm = 8;
    protected static final int  childGroup_incidentPrealarm = 9;
    /**
     * Holds this type's own name followed by its supertypes; getSuperElements hands out copies, so
     * this shared static array keeps its contents.
     */
    private static final String[] superElements = {
        "D100ZoneFireAutomaticElem",
        "ApplicationObjectInterface",
        "D100ZoneFireElem",
        "EposElement",
        "HostedElement",
        "LegacyElement",
        "LegacyZoneElem",
        "ReferenceableInterface",
        "ZoneInterface"
    };
    
    /**
     * Stays null until the first constructor call or the first elementTypeDescription() call, and
     * is then reused by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Only makes sure the type description exists; it does not create the feature arrays, so every
     * public constructor must call initArrays itself.
     */
    protected D100ZoneFireAutomaticElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (D100ZoneFireAutomaticElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * initArrays has to run before setFields, because setFields writes into the arrays that
     * initArrays allocates.
     */
    public D100ZoneFireAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * As with the map constructor, the arrays are allocated first so that decode has storage to
     * fill from the buffer.
     */
    public D100ZoneFireAutomaticElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the element with allocated but unfilled arrays and an empty child group list.
     */
    public D100ZoneFireAutomaticElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Called by the constructor or the static accessor only while the cached description is null;
     * it builds a new merged description and assigns it to the static field.
     */
    private static void createElementTypeDescription() {
                            
        PropertyDescription[] propertyList = { };
        ReferenceDescription[] referenceList = { };
        // The ternary resolves dsElementClass on first use and stores it, so the second entry
        // reuses the class the first entry looked up.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyAlarmFireAutomaticOtherElem", true, 1, 1, false, childGroup_incidentAlarm, 18, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG, "IncidentLegacyPrealarmFireElem", true, 1, 1, false, childGroup_incidentPrealarm, 19, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
        CommandInfo commandInfos[] = {
                CommandPoolImpl.N_ABSCHALTEN, 
                CommandPoolImpl.N_ALARM_AB, 
                CommandPoolImpl.N_AL_ENTNEHM, 
                CommandPoolImpl.N_AL_PROJ, 
                CommandPoolImpl.N_AL_ZUORD, 
                CommandPoolImpl.N_AUSK_EO, 
                CommandPoolImpl.N_ERKZEIT_ABBR, 
                CommandPoolImpl.N_MAN_AUSLOESEN, 
                CommandPoolImpl.N_OEAL_ENTNEHM, 
                CommandPoolImpl.N_OEAL_PROJ, 
                CommandPoolImpl.N_OEAL_ZUORD, 
                CommandPoolImpl.N_PHYSIK_AUS, 
                CommandPoolImpl.N_RAL_ENTNEHM, 
                CommandPoolImpl.N_RAL_PROJ, 
                CommandPoolImpl.N_RAL_ZUORD, 
                CommandPoolImpl.N_REV_AUS, 
                CommandPoolImpl.N_REV_EIN, 
                CommandPoolImpl.N_REV_LOE, 
                CommandPoolImpl.N_RUECKSTELLEN, 
                CommandPoolImpl.N_STOERUNG_AB, 
                CommandPoolImpl.N_UE_ENTNEHM, 
                CommandPoolImpl.N_UE_PROJ, 
                CommandPoolImpl.N_UE_ZUORD, 
                CommandPoolImpl.N_ZUSCHALTEN, 
                CommandPoolImpl.N_ZU_INIT, 
                CommandPoolImpl.rqGetActiveChannels
        };  
        // The descriptions of the super type come first, followed by those of this type
        PropertyDescription fatherProperties[] = D100ZoneFireElem.elementTypeDescription().getPropertyList();
        // The parent's entries keep their positions and this type's entries are appended after
        // them; with P parent properties and no own ones the result has length P, and the two
        // child groups land right after the parent's groups.
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);  
        ReferenceDescription fatherReferences[] = D100ZoneFireElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);  
        ChildGroupDescription fatherChildGroups[] = D100ZoneFireElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);  
        // This assignment is the point from which getElementTypeDescription stops returning null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,             
            commandInfos,
            Discipline.FIRE,
            ElementCategory.ZONE,
            "D100ZoneFireAutomaticElem",
            false,
            21);
    }
    
    /**
     * The child group list gets 10 slots, which covers indices 0 to 9 and so includes the
     * incidentAlarm (8) and incidentPrealarm (9) groups.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the base arrays exist, so the derived arrays can be set up alongside them.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field directly; the constructor fills it, so after construction it is not
     * null.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand, so callers can read the type
     * metadata without creating an element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A fresh copy is made on every call, so a caller that changes the result leaves
        // superElements unchanged.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public IncidentLegacyAlarmFireAutomaticOtherElem getIncidentAlarm() {
        // The cast relies on the incidentAlarm group being declared with
        // IncidentLegacyAlarmFireAutomaticOtherElem as its element type.
        return (IncidentLegacyAlarmFireAutomaticOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }

    public IncidentLegacyPrealarmFireElem getIncidentPrealarm() {
        return (IncidentLegacyPrealarmFireElem)featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
    }

    public int addToIncidentAlarm(IncidentLegacyAlarmFireAutomaticOtherElem child) 
    throws 
        ClassCastException, 
        IllegalArgumentException, 
        NotInConfigurationModeException
    {
        // Looks up the group description through the static accessor, so the call also works while
        // the cached description has not yet been built; addChild's int result is passed back
        // unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    public int removeFromIncidentAlarm(IncidentLegacyAlarmFireAutomaticOtherElem child) 
    throws 
        ClassCastException, 
        IllegalArgumentException, 
        NotInConfigurationModeException
    {
        // Mirrors addToIncidentAlarm, using the same group description, and passes back
        // removeChild's result.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    public int addToIncidentPrealarm(IncidentLegacyPrealarmFireElem child) 
    throws 
        ClassCastException, 
        IllegalArgumentException, 
        NotInConfigurationModeException
    {
        // Same pattern as addToIncidentAlarm, but for group index 9.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }

    public int removeFromIncidentPrealarm(IncidentLegacyPrealarmFireElem child) 
    throws 
        ClassCastException, 
        IllegalArgumentException, 
        NotInConfigurationModeException
    {
        // Removes from group 9 and passes back removeChild's result.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }

    /**
     * Declares no commands of its own and inherits every member of the parent's Commands.
     */
    public interface Commands extends D100ZoneFireElem.Commands  {
    }

    // Lazily resolved class object of DsElement
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the message, so the lookup can sit inside an array initializer expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
