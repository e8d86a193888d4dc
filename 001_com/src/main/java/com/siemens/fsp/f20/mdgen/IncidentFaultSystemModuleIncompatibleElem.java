/*
 * Defines an incident element type whose schema is the IncidentElem schema with its first two
 * properties replaced: an event category fixed to FAULT_SYSTEM_MODULE and an event text whose
 * default is the "incidents.FaultSystemModuleIncompatible" text id. The schema is built once into
 * a static ElementTypeDescription and shared by all instances. It is built lazily by whichever
 * comes first, a constructor or the static elementTypeDescription() accessor. Each public
 * constructor runs the protected one, which ensures the schema exists, then sizes the property
 * arrays, and only then fills them from a decode buffer or a map. References, child groups and
 * commands come from IncidentElem unchanged, because this type adds none of its own.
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

public class IncidentFaultSystemModuleIncompatibleElem extends IncidentElem {
    /**
     * Class objects for the two property value types, loaded on first use inside
     * createElementTypeDescription and reused after that.
     */
    static Class eventCategoryClass = null;
    static Class stringClass = null;
    /**
     * Sizes of the boolean and object property arrays that initArrays allocates anew for each
     * instance, unlike the description, which is shared.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared schema for every instance; it stays null until a build finishes, and also stays null
     * if the build throws, so the next call tries the build again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * state is set up, and getElementTypeDescription on a constructed instance never returns null.
     */
    protected IncidentFaultSystemModuleIncompatibleElem(DsElementInitializerObject predefinedObject) {
        super(predefinedObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    public IncidentFaultSystemModuleIncompatibleElem(DecodeData buffer)
            throws QuickletException {
        // Order: base setup and schema first, then fresh arrays, then decoding, so decode runs on
        // arrays sized by this class rather than on whatever the base left.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    public IncidentFaultSystemModuleIncompatibleElem(Map map)
            throws QuickletException {
        // Same order as the buffer constructor, with setFields supplying the values from the map.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(map);
    }
    public IncidentFaultSystemModuleIncompatibleElem()
            throws QuickletException {
        // Leaves the freshly allocated arrays unfilled.
        this(dsElementInitializerObject);
        this.initArrays();
    }
    public boolean isShareable() {
        return true;
    }
    /**
     * Declares no commands beyond the parent's, matching the empty commandInfoOwn table given to
     * the description.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Two own property descriptions are built, merged over the parent's property list at the slots
     * named in indexCorrectionTable, and then combined with copies of the parent reference and
     * child group tables to form the description.
     */
    private static void createElementTypeDescription() {
        // parent property indices overwritten by this element
        int[] indexCorrectionTable = { 0, 1 };
        // create new feature table
        PropertyDescription[] featureListOwn = new PropertyDescription[2];
        ReferenceDescription[] referenceListOwn = new ReferenceDescription[0];
        ChildGroupDescription[] chidlGroupListOwn = new ChildGroupDescription[0];
        // Each Class argument is loaded once and cached in its static field; a missing class
        // surfaces as NoClassDefFoundError, an Error, which the RuntimeException handler below
        // does not catch.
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
            // This second own property goes into slot indexCorrectionTable[0] + 1, which is 1, so
            // the own list holds exactly the two replaced slots 0 and 1.
            featureListOwn[indexCorrectionTable[0] + 1] = elementServices
                    .createPropertyDescription("eventText",
                            ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 3, 7,
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass,
                            elementServices
                                    .getFeatureCodecString(),
                            "incidents.FaultSystemModuleIncompatible");
        } catch (RuntimeException rte) {
            // Any RuntimeException raised while building the descriptions is logged at ERROR and
            // thrown again as a new RuntimeException holding that message; the static field is not
            // assigned on this path.
            String errorMsg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentFaultSystemModuleIncompatibleElem" },
                    rte);
            log
                    .logp(Level.ERROR,
                            "IncidentFaultSystemModuleIncompatibleElem",
                            "static()", errorMsg.toString());
            throw new RuntimeException(errorMsg.toString());
        }

        // CommandInfo
        CommandInfo commandInfoOwn[] = new CommandInfo[0];

        // create new Property table
        PropertyDescription[] fatherfeatureList = IncidentElem
                .elementTypeDescription().getPropertyList();
        // Result length is parent length plus own length minus replaced slots; two own entries
        // replacing two slots means a parent of 10 properties still yields exactly 10.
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
        // The own reference list is empty, so this is a same-length copy of the parent table and
        // the second arraycopy copies nothing.
        ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
                + referenceListOwn.length];
        System.arraycopy(fatherReferenceList, 0, referenceList, 0,
                fatherReferenceList.length);
        System.arraycopy(referenceListOwn, 0, referenceList,
                fatherReferenceList.length, referenceListOwn.length);

        // create new childgroup table
        ChildGroupDescription[] fatherChildGroupList = IncidentElem
                .elementTypeDescription().getChildGroupList();
        // Child groups follow the same rule: the own list is empty, so the result matches the
        // parent's table entry for entry.
        ChildGroupDescription[] chidlGroupList = new ChildGroupDescription[fatherChildGroupList.length
                + chidlGroupListOwn.length];
        System.arraycopy(fatherChildGroupList, 0, chidlGroupList, 0,
                fatherChildGroupList.length);
        System.arraycopy(chidlGroupListOwn, 0, chidlGroupList,
                fatherChildGroupList.length, chidlGroupListOwn.length);
        // Assigned last, so the field only becomes non-null after every table above has been built
        // without error.
        elementTypeDescription = elementServices
                .createElementTypeDescription(featureList, referenceList,
                        chidlGroupList, commandInfoOwn, Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultSystemModuleIncompatibleElem", true, 8);
    }
    /**
     * Reads the field without the lazy check, since constructing this instance has already forced
     * the build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Static entry point for code that needs the schema without an instance; it triggers the same
     * lazy build.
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
     * Turns the checked ClassNotFoundException into an unchecked error, so the call can sit inside
     * the conditional expressions above with no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
