/*
 * Defines one module element type: a class-wide ElementTypeDescription built lazily from
 * ModuleRingSwitchBaseElem's description, plus per-instance feature arrays sized by the count
 * constants below. Each public constructor first runs the protected constructor, which calls the
 * superclass constructor and builds the shared description on first use. It then allocates the
 * arrays, and only after that fills them from a map or a decode buffer. The description keeps the
 * parent's references and child groups, swaps one parent property for a local hwType description,
 * and offers five commands taken from CommandPoolImpl.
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

import java.util.List;
import java.util.Map;

public class ModuleRingSwitchElem extends ModuleRingSwitchBaseElem {

    // feature counts (number of fields)
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 11;
    private static final int REFERENCES_COUNT = 1;

    // list of all super elements
    private static final String[] superElements = { "ModuleRingSwitchElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
                    "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface",
                    "ModuleRingSwitchBaseElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

    /**
     * Shared by every instance and null until the protected constructor or
     * elementTypeDescription() first builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected ModuleRingSwitchElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance pays for building the shared description; later instances find it set
        // and skip the rebuild.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays must exist before setFields writes map values into them, so initArrays runs
     * first.
     */
    public ModuleRingSwitchElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: allocate the arrays, then let decode fill them from the
     * buffer.
     */
    public ModuleRingSwitchElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every feature at its array default, except the slots preset by
     * initDerivedPropertiesArrays.
     */
    public ModuleRingSwitchElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * Merges the parent type's features with this type's own: one property overriding a parent
     * entry, no extra references and no extra child groups.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenPropertyIndexList = { 0 };
        final PropertyDescription[] propertyList = new PropertyDescription[1];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // initialize properties
        try {

            // The slot argument 13 matches the int slot that initDerivedPropertiesArrays presets
            // for this type.
            propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
                            false, 13, 34, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A failure is logged and rethrown unchecked, so the constructor or static accessor
            // that triggered the build fails too and the description stays null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleRingSwitchElem" }, e);
            log.logp(Level.ERROR, "ModuleRingSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // initialize commands
        CommandInfo commandInfos[] = { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,
                        CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware };
        // Calling the parent's static accessor also builds the parent description if it does not
        // exist yet.
        PropertyDescription[] fatherProperties = ModuleRingSwitchBaseElem.elementTypeDescription().getPropertyList();
        // The local property replaces a parent entry instead of adding one, so the size is N + 1 -
        // 1 = N. For example, 20 parent properties give a list of 20.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = ModuleRingSwitchBaseElem.elementTypeDescription().getReferenceList();
        // The parent references come first, followed by the empty local list, so the result equals
        // the parent list in length and order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
                        
        ChildGroupDescription[] fatherChildGroups = ModuleRingSwitchBaseElem.elementTypeDescription().getChildGroupList();
        // This type declares no child groups of its own, so this again copies the parent list
        // unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // create elementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.MODULE, "ModuleRingSwitchElem", false, 50);
    }

    /**
     * Initialize feature arrays of super classes, too.
     */
    private void initArrays() {
        // Each array is sized to hold this class's features and those inherited from its
        // superclasses.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This call must follow the allocations above, because the override writes into
        // intProperties, which is only valid once it holds at least 14 slots.
        initDerivedPropertiesArrays();

    }

    /** {@inheritDoc} */
    protected void initDerivedPropertiesArrays() {
        // The superclass presets go in first, so this class's value for slot 13 is the one that
        // remains.
        super.initDerivedPropertiesArrays();
        // preset the inherited hwType property (int slot 13) for this module type
        featureArray.intProperties[13] = 19;
    }

    /**
     * Returns the class-wide description, which is set once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Can be used without an instance, and builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Adds no commands beyond those of the base element's Commands.
     */
    public interface Commands extends ModuleRingSwitchBaseElem.Commands {
    }    
}
