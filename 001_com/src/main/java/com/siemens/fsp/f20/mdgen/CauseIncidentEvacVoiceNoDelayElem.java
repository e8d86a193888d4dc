/*
 * Defines a concrete element type whose property, reference and child-group descriptions are
 * straight copies of CauseIncidentEvacVoiceNoDelayBaseElem's, including that parent's "delay"
 * property entry, plus one command entry. Its static description is created on first need by the
 * protected constructor or elementTypeDescription(), and building it calls the parent's accessor,
 * which creates the parent description if necessary. Public constructors run the protected
 * constructor chain, allocate per-instance feature arrays sized by the constants below, and then
 * fill them from a map or a decode buffer, or leave them at defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/* ------------------------------------------------------------------------------------------- *
 *  FILE: CauseIncidentEvacVoiceNoDelayElem.java
 *
 * DESCRIPTION
 * CauseIncidentEvacVoiceNoDelayElem
 *
 * ------------------------------------------------------------------------------------------- */
public class CauseIncidentEvacVoiceNoDelayElem extends CauseIncidentEvacVoiceNoDelayBaseElem {

    /* ----------------------------------------------------------------------------------------- *
     * Number of properties : 
     * ----------------------------------------------------------------------------------------- */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * These match the counts in CauseIncidentEvacVoiceNoDelayBaseElem and, with the int count
     * above, fix the array and list sizes made in initArrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 2;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds the own name first, then supertypes and interfaces in alphabetical order, including
     * CauseIncidentEvacVoiceNoDelayBaseElem; it must be updated by hand when the hierarchy
     * changes.
     */
    private static final String[] superElements = { "CauseIncidentEvacVoiceNoDelayElem", 
            "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentEvacVoiceBaseElem", "CauseIncidentEvacVoiceNoDelayBaseElem", "CauseIncidentEvacVoiceStandardBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * Is shared across instances and assigned only as the final step of
     * createElementTypeDescription, so it stays null after a failed build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /* --------------------------------------------------------------------------------------- *
     * Constructors
     * --------------------------------------------------------------------------------------- */

    /**
     * Protected constructor for internal use only
     */
    protected CauseIncidentEvacVoiceNoDelayElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's protected constructor runs first and builds the parent's description if
        // still null, so the first instance leaves both descriptions in place.
        super(dsElementInitializerObject);

        /* ----------------------------------------------------------------------------------- *
         * create ElementTypeDescription for this Element if not already created
         * ----------------------------------------------------------------------------------- */
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

        @SuppressWarnings({"unchecked", "rawtypes"})
    public CauseIncidentEvacVoiceNoDelayElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor uses the protected one, so the description check happens before
        // arrays are allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        // Runs after the whole constructor chain, so its arrays override any set by superclass
        // constructors and are ready before setFields is given the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public CauseIncidentEvacVoiceNoDelayElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // If decode throws a QuickletException, it propagates out and no instance is created.
        decode(buffer);
    }

    public CauseIncidentEvacVoiceNoDelayElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Slots keep their Java defaults: zero for numbers, false for booleans, null for objects.
        initArrays();
    }

    private static void createElementTypeDescription() {
 
        // With all own lists empty, each merged list equals the parent's list; for example, a
        // parent with 8 references gives an 8-entry newReferenceList.
        PropertyDescription[] propertyList = {};
        // Here we can put all Self-Relations we want to have 
        ReferenceDescription[] referenceList = {};
        ChildGroupDescription[] childGroupList = {};
        // here we overwrite all commands from superclass with our own       
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
         
        // The parent accessor creates the parent's description if needed, so this works even when
        // no instance exists yet; parent entries keep their indices in this type.
        PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only this class's command array is handed over, with no inherited commands merged in;
        // because the assignment is the last step, an earlier exception leaves the field null for
        // the next call to retry.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_EVAC, "CauseIncidentEvacVoiceNoDelayElem", false, 18);
    }

    /**
     * Allocates new storage each time and is called only from the public constructors, before any
     * values are stored; derived-property arrays are created after the base arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field without building it; it is set once any constructor of this class
     * has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return CauseIncidentEvacVoiceNoDelayElem.elementTypeDescription;
    }

    /**
     * Static lazy accessor that needs no instance and builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (CauseIncidentEvacVoiceNoDelayElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return CauseIncidentEvacVoiceNoDelayElem.elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // Copies the static array so callers cannot change the shared list through the returned
        // one.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no members and only extends the parent's Commands interface.
     */
    public interface Commands extends CauseIncidentEvacVoiceNoDelayBaseElem.Commands {
    }

}
