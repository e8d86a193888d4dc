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

/**
 * Concrete fire-discipline element; it adds no properties, references or child groups, only its
 * own discipline, category and type name over LegacyControlFireBaseElem.
 */
public class LegacyControlFireElem extends LegacyControlFireBaseElem {

    // Counter
    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Same values as the base class; since initArrays here runs after the base one, these sizes
     * are the ones in force.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Stays 7 because this type adds no child groups to the base's seven.
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    /** Names of the super elements.
     */
    private static final String[] superElements = new String[]{
        "LegacyControlFireElem",
        "ApplicationObjectInterface",
        "ControlInterface",
        "EposElement",
        "HostedElement",
        "LegacyControlElem",
        "LegacyControlFireBaseElem",
        "LegacyElement",
        "ReferenceableInterface",};
    /** ElementTypeDescription is created lazily and shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for derived classes. This is needed to pass the modified
     * dsElementInitializerObject to the super class.
     */
    protected LegacyControlFireElem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The base constructor builds the base description first, which
        // createElementTypeDescription below depends on.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // This static field hides the base class's field of the same name, so each class keeps
            // and builds its own description.
            createElementTypeDescription();
        }
    }

    /**
     * Creates LegacyControlFireElem with given properties and references.
     */
    public LegacyControlFireElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Runs after the base constructor's own initArrays, replacing its arrays with ones sized
        // here.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates LegacyControlFireElem with values from buffer
     */
    public LegacyControlFireElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates LegacyControlFireElem and initializes its feature arrays.
     */
    public LegacyControlFireElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merging with empty local lists leaves the base type's features at the same indices, so
     * inherited getters and add/remove stay valid; only commands and type data differ.
     */
    private static void createElementTypeDescription() {
        // no normal properties defined...
        final PropertyDescription[] propertyList = new PropertyDescription[0];

        // no references defined...
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // no child groups defined...
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Commands...

        final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.N_ABSCHALTEN,
            CommandPoolImpl.N_PHYSIK_AUS,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_RUHEWERT,
            CommandPoolImpl.N_STEUERN,
            CommandPoolImpl.N_ZUSCHALTEN,
            CommandPoolImpl.rqGetReleasingSources
        };

        // merge base type and super base type definitions
        final PropertyDescription[] fatherProperties = LegacyControlFireBaseElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences = LegacyControlFireBaseElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = LegacyControlFireBaseElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Discipline FIRE and category CTRL_FIRE set here in place of the base type's NONE and
        // UNDEFINED.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.CTRL_FIRE, "LegacyControlFireElem",
                false, 16);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * For internal use only. Returns the element type description of "this".
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-static and overriding, so code holding a base-class reference still gets this
        // class's description.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of the specified element type.
     * Subclasses of LegacyControlFireElem use this to create their own element type
     * description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Built on demand for subclasses that merge from it before any instance exists; not
        // synchronized.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns all super classes of this element.
     */
    public String[] getSuperElements() {
        // A copy, so the static list cannot be changed through the returned array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Command container interface for this element. contains all direct commands
     * of this element type.
     */
    public static interface Commands extends LegacyControlFireBaseElem.Commands {
    }
}
