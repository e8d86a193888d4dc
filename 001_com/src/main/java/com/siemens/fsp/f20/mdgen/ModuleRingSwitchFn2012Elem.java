/*
 * Defines a module element type that shares the ModuleRingSwitchBaseElem base with the plain ring
 * switch but replaces one inherited child group. The class keeps a lazily built, class-wide
 * ElementTypeDescription, while each instance gets feature arrays sized by the count constants.
 * Every public constructor runs the protected constructor first: it calls the superclass
 * constructor and builds the description if it is missing. The public constructor then allocates
 * the arrays, and only then fills them from a map or a buffer. The description overrides the
 * parent's hwType property and its first child group with a four-entry localPorts group, and
 * offers five commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class ModuleRingSwitchFn2012Elem extends ModuleRingSwitchBaseElem {

    // feature counts (number of fields)
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 11;
    private static final int REFERENCES_COUNT = 1;

    // list of all super elements
    private static final String[] superElements = { "ModuleRingSwitchFn2012Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
                    "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface",
                    "ModuleRingSwitchBaseElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

    /**
     * Class-wide and null until the first construction or static access builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected ModuleRingSwitchFn2012Elem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first instance builds the shared description; every later instance reuses it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays are allocated before setFields, because setFields stores the map's property and
     * reference values into them.
     */
    public ModuleRingSwitchFn2012Elem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Allocates the arrays before decode, which reads the buffer into them.
     */
    public ModuleRingSwitchFn2012Elem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an element holding defaults plus the presets from initDerivedPropertiesArrays.
     */
    public ModuleRingSwitchFn2012Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * Builds the description from the parent's lists. Here both a property and a child group are
     * overridden, while the references are only carried over.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenPropertyIndexList = { 0 };
        // Unlike the property case, the child groups also use an override list, so the local
        // localPorts group takes the place of a parent entry instead of adding one.
        final int[] overwrittenChildGroupIndexList = { 0 };
        final PropertyDescription[] propertyList = new PropertyDescription[1];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // initialize properties
        try {

            // Uses slot 13, the same int slot that initDerivedPropertiesArrays presets for this
            // type.
            propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
                            false, 13, 34, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The error is logged and rethrown, so the triggering constructor or accessor fails
            // and nothing is cached.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleRingSwitchFn2012Elem" }, e);
            log.logp(Level.ERROR, "ModuleRingSwitchFn2012Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // This step sits outside the try, so a RuntimeException thrown here propagates without the
        // log entry that the property step writes.
        childGroupList[0] = elementServices.createChildGroupDescription("localPorts", FeatureCategory.CONFIG, "ChannelPhysLocalPortElem", true, 4, 4, true,
                        9, 47, DsElement.class, elementServices.getFeatureCodecChildGroup());
        // initialize commands
        CommandInfo commandInfos[] = { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,
                        CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware };

        PropertyDescription[] fatherProperties = ModuleRingSwitchBaseElem.elementTypeDescription().getPropertyList();
        // With N parent properties, one local property and one overridden index, the list holds N
        // + 1 - 1 = N entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // Appending the empty local reference list leaves the parent's references unchanged.
        ReferenceDescription[] fatherReferences = ModuleRingSwitchBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
                        
        ChildGroupDescription[] fatherChildGroups = ModuleRingSwitchBaseElem.elementTypeDescription().getChildGroupList();
        // The child groups are sized the same way: M parent groups + 1 local - 1 overridden = M.
        // For example, 10 parent groups give 10.
        List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length
                        - overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                        - overwrittenChildGroupIndexList.length]);
        // create elementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.MODULE, "ModuleRingSwitchFn2012Elem", false, 51);
    }

    /**
     * Initialize feature arrays of super classes, too.
     */
    private void initArrays() {
        // Each array is sized for the full set of features across this class and its superclasses.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must run after allocation, since the preset writes int slot 13 of the freshly created
        // array.
        initDerivedPropertiesArrays();

    }

    /** {@inheritDoc} */
    protected void initDerivedPropertiesArrays() {
        // Runs the parent presets first, so this type's hwType value overwrites any earlier value
        // in slot 13.
        super.initDerivedPropertiesArrays();
        // preset the inherited hwType property (int slot 13) for this module type
        featureArray.intProperties[13] = 26;
    }

    /**
     * Returns the shared description that the constructors ensure exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that triggers the lazy build when no instance has created the description yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // The copy keeps callers from altering the static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Declares no commands of its own and inherits those of the base Commands.
     */
    public interface Commands extends ModuleRingSwitchBaseElem.Commands {
    }                    
}
