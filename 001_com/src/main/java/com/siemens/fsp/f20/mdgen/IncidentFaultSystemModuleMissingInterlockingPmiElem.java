/*
 * Describes the incident element for a fault system module missing its interlocking PMI: the
 * IncidentElem schema with its first two properties swapped for an event category fixed to
 * FAULT_SYSTEM_MODULE and an event text defaulting to the
 * "incidents.FaultSystemModuleInterlockingPmiMissing" text id. All instances share one static
 * ElementTypeDescription, built lazily by the first constructor run or by the static
 * elementTypeDescription() accessor. Construction goes protected constructor (schema), then
 * initArrays (fresh property arrays), then decode or setFields when a buffer or map is given. No
 * references, child groups or commands are added beyond the parent's.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFaultSystemModuleMissingInterlockingPmiElem extends IncidentElem {
    /**
     * Per-class cache of the Class objects passed to the property descriptions; each is loaded at
     * most once after it succeeds.
     */
    static Class eventCategoryClass = null;
    static Class stringClass = null;
    /**
     * Lengths of the boolean and object arrays that each new instance receives in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances; still null after a failed build, which lets the next constructor or
     * accessor call retry it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Each public constructor passes through here first, so the shared description is built before
     * any per-instance arrays exist.
     */
    protected IncidentFaultSystemModuleMissingInterlockingPmiElem(DsElementInitializerObject predefinedObject) {
        super(predefinedObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    public IncidentFaultSystemModuleMissingInterlockingPmiElem(DecodeData buffer)
            throws QuickletException {
        // Arrays are allocated after the base and schema setup and before decode, so decoding
        // works on arrays sized by this class.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    public IncidentFaultSystemModuleMissingInterlockingPmiElem(Map map)
            throws QuickletException {
        // Follows the buffer constructor's sequence, filling fields from the map instead.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(map);
    }
    public IncidentFaultSystemModuleMissingInterlockingPmiElem()
            throws QuickletException {
        // Returns an instance with sized but empty property arrays.
        this(dsElementInitializerObject);
        this.initArrays();
    }
    public boolean isShareable() {
        return true;
    }
    /**
     * Adds no commands, in line with the zero-length commandInfoOwn table.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Creates the two overriding property descriptions, merges them into the parent's property
     * list at the slots in indexCorrectionTable, and appends empty own tables to copies of the
     * parent's references and child groups.
     */
    private static void createElementTypeDescription() {
        // parent property indices overwritten by this element
        int[] indexCorrectionTable = { 0, 1 };
        // create new feature table
        PropertyDescription[] featureListOwn = new PropertyDescription[2];
        ReferenceDescription[] referenceListOwn = new ReferenceDescription[0];
        ChildGroupDescription[] chidlGroupListOwn = new ChildGroupDescription[0];
        // The value-type Class is loaded once and cached; if it cannot be found,
        // NoClassDefFoundError propagates past the RuntimeException handler, since it is an Error.
        try {
            // create the object properties
            featureListOwn[indexCorrectionTable[0]] = elementServices
                    .createPropertyDescription("eventCategory",
                            ElementPropertyType.EVENTCATEGORY,
                            FeatureCategory.CONFIG, false, false, 1, 1, false,
                            2, 6,
                            eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
                                    : eventCategoryClass,
                            elementServices
                                    .getFeatureCodecEventCategory(),
                            EventCategory.FAULT_SYSTEM_MODULE);
            // Lands in slot indexCorrectionTable[0] + 1, which is 1, so both own entries line up
            // with the two replaced parent slots.
            featureListOwn[indexCorrectionTable[0] + 1] = elementServices
                    .createPropertyDescription("eventText",
                            ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 3, 7,
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass,
                            elementServices
                                    .getFeatureCodecString(),
                            "incidents.FaultSystemModuleInterlockingPmiMissing");
        } catch (RuntimeException rte) {
            // Builds the error text, logs it at ERROR and throws a fresh RuntimeException with
            // that text; the assignment at the end is skipped.
            String errorMsg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentFaultSystemModuleMissingInterlockingPmiElem" },
                    rte);
            log
                    .logp(Level.ERROR,
                            "IncidentFaultSystemModuleMissingInterlockingPmiElem",
                            "static()", errorMsg.toString());
            throw new RuntimeException(errorMsg.toString());
        }

        // CommandInfo
        CommandInfo commandInfoOwn[] = new CommandInfo[0];

        // create new Property table
        PropertyDescription[] fatherfeatureList = IncidentElem
                .elementTypeDescription().getPropertyList();
        // Size is parent + own - replaced; a parent with 12 properties gives 12 + 2 - 2 = 12, so
        // overriding keeps the list length unchanged.
        List list = copyFeatureList(fatherfeatureList, featureListOwn,
                indexCorrectionTable, fatherfeatureList.length
                        + featureListOwn.length
                        - indexCorrectionTable.length);
        PropertyDescription[] featureList = (PropertyDescription[]) list
                .toArray(new PropertyDescription[fatherfeatureList.length
                        + featureListOwn.length - indexCorrectionTable.length]);

        // create new reference table
        ReferenceDescription[] fatherReferenceList = IncidentElem
                .elementTypeDescription().getReferenceList();
        // Own references are empty, so the table ends up as a same-sized copy of the parent's,
        // with the second copy adding nothing.
        ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
                + referenceListOwn.length];
        System.arraycopy(fatherReferenceList, 0, referenceList, 0,
                fatherReferenceList.length);
        System.arraycopy(referenceListOwn, 0, referenceList,
                fatherReferenceList.length, referenceListOwn.length);

        // create new childgroup table
        ChildGroupDescription[] fatherChildGroupList = IncidentElem
                .elementTypeDescription().getChildGroupList();
        // The child group table is likewise a straight copy of the parent's, since the own list is
        // empty.
        ChildGroupDescription[] chidlGroupList = new ChildGroupDescription[fatherChildGroupList.length
                + chidlGroupListOwn.length];
        System.arraycopy(fatherChildGroupList, 0, chidlGroupList, 0,
                fatherChildGroupList.length);
        System.arraycopy(chidlGroupListOwn, 0, chidlGroupList,
                fatherChildGroupList.length, chidlGroupListOwn.length);
        // Assigned as the final step, so the field is non-null only once all tables have been
        // built.
        elementTypeDescription = elementServices
                .createElementTypeDescription(featureList, referenceList,
                        chidlGroupList, commandInfoOwn, Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultSystemModuleMissingInterlockingPmiElem", true, 8);
    }
    /**
     * Returns the field directly; the constructor chain has already ensured it is set.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Static access for callers without an instance, triggering the lazy build on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Replaces the inherited featureArray's arrays with new ones of this class's sizes, then sets
     * up the derived-property arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
  }
    /**
     * Wraps the checked exception as an error, so the load can be written inline in the
     * conditional expressions without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
