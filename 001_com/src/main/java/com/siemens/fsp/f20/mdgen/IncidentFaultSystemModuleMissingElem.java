/*
 * Defines the incident element type for a missing fault system module: it reuses the IncidentElem
 * schema but overrides its first two properties with an event category fixed to
 * FAULT_SYSTEM_MODULE and an event text defaulting to "incidents.FaultSystemModuleMissing". One
 * static ElementTypeDescription serves all instances. It is created on demand, either by the first
 * constructor call or by the static elementTypeDescription() method. Public constructors chain to
 * the protected constructor for schema setup, allocate fresh property arrays, and then populate
 * them from a buffer or a map. Reference, child group and command tables are inherited without
 * additions.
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

public class IncidentFaultSystemModuleMissingElem extends IncidentElem {
    /**
     * Cached Class objects for the property value types, filled the first time
     * createElementTypeDescription needs them.
     */
    static Class eventCategoryClass = null;
    static Class stringClass = null;
    /**
     * Array lengths used by initArrays for each new instance; the property arrays are per instance
     * while the description is shared.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Null until the first successful build; a build that throws leaves it null, so a later call
     * rebuilds from scratch.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Target of every public constructor; it forces the shared description into existence, so no
     * constructed instance sees a null description.
     */
    protected IncidentFaultSystemModuleMissingElem(DsElementInitializerObject predefinedObject) {
        super(predefinedObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    public IncidentFaultSystemModuleMissingElem(DecodeData buffer)
            throws QuickletException {
        // Setup order matters: schema and base state, then freshly sized arrays, then decoding
        // into them.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    public IncidentFaultSystemModuleMissingElem(Map map)
            throws QuickletException {
        // Identical sequence to the buffer constructor, except that values come from the map
        // through setFields.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(map);
    }
    public IncidentFaultSystemModuleMissingElem()
            throws QuickletException {
        // Produces an instance with allocated but unpopulated property arrays.
        this(dsElementInitializerObject);
        this.initArrays();
    }
    public boolean isShareable() {
        return true;
    }
    /**
     * Empty: this type offers only the parent's commands, consistent with the empty commandInfoOwn
     * below.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Builds the two replacement property descriptions, overlays them on the parent's property
     * list at the slots given by indexCorrectionTable, and pairs the result with copied parent
     * reference and child group tables.
     */
    private static void createElementTypeDescription() {
        // parent property indices overwritten by this element
        int[] indexCorrectionTable = { 0, 1 };
        // create new feature table
        PropertyDescription[] featureListOwn = new PropertyDescription[2];
        ReferenceDescription[] referenceListOwn = new ReferenceDescription[0];
        ChildGroupDescription[] chidlGroupListOwn = new ChildGroupDescription[0];
        // Class arguments are loaded once and kept in the static fields; a failed load throws
        // NoClassDefFoundError, which is an Error and so escapes the RuntimeException handler.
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
            // Placed in slot indexCorrectionTable[0] + 1, that is 1, so the own list fills the two
            // replaced parent slots 0 and 1 exactly.
            featureListOwn[indexCorrectionTable[0] + 1] = elementServices
                    .createPropertyDescription("eventText",
                            ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 3, 7,
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass,
                            elementServices
                                    .getFeatureCodecString(),
                            "incidents.FaultSystemModuleMissing");
        } catch (RuntimeException rte) {
            // On any RuntimeException the message is logged at ERROR and a new RuntimeException
            // carrying it is thrown, before the static field is ever assigned.
            String errorMsg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentFaultSystemModuleMissingElem" },
                    rte);
            log
                    .logp(Level.ERROR,
                            "IncidentFaultSystemModuleMissingElem",
                            "static()", errorMsg.toString());
            throw new RuntimeException(errorMsg.toString());
        }

        // CommandInfo
        CommandInfo commandInfoOwn[] = new CommandInfo[0];

        // create new Property table
        PropertyDescription[] fatherfeatureList = IncidentElem
                .elementTypeDescription().getPropertyList();
        // Length works out to parent + own - replaced; for a parent with 7 properties, 7 + 2 - 2 =
        // 7, so the merged list keeps the parent's size.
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
        // With no own references the new table equals the parent's in length and content; the
        // second copy moves zero entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
                + referenceListOwn.length];
        System.arraycopy(fatherReferenceList, 0, referenceList, 0,
                fatherReferenceList.length);
        System.arraycopy(referenceListOwn, 0, referenceList,
                fatherReferenceList.length, referenceListOwn.length);

        // create new childgroup table
        ChildGroupDescription[] fatherChildGroupList = IncidentElem
                .elementTypeDescription().getChildGroupList();
        // Same reasoning for child groups: no own entries, so this is a plain copy of the parent's
        // table.
        ChildGroupDescription[] chidlGroupList = new ChildGroupDescription[fatherChildGroupList.length
                + chidlGroupListOwn.length];
        System.arraycopy(fatherChildGroupList, 0, chidlGroupList, 0,
                fatherChildGroupList.length);
        System.arraycopy(chidlGroupListOwn, 0, chidlGroupList,
                fatherChildGroupList.length, chidlGroupListOwn.length);
        // Stored only after every table is complete, so a non-null field always means a finished
        // description.
        elementTypeDescription = elementServices
                .createElementTypeDescription(featureList, referenceList,
                        chidlGroupList, commandInfoOwn, Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultSystemModuleMissingElem", true, 8);
    }
    /**
     * No lazy check needed here, because any instance's constructor has already triggered the
     * build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Lets callers without an instance obtain the schema, building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
  }
    /**
     * Converts the checked exception into an error so the loads can be used inline in the
     * conditional expressions above.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
