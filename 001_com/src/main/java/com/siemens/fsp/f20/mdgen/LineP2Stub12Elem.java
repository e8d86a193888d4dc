/*
 * Defines the P2 line element type LineP2Stub12Elem. It pairs one type description shared by the
 * whole class with feature arrays held by each instance. On first need, the description is built
 * from LineP2BaseElem's: address and hwAddress replace the parent's first two properties,
 * references and child groups are copied, and the result is tagged FIRE/LINE with a fixed command
 * list. Each public constructor first makes sure the description exists, then allocates and
 * presets the arrays, and then loads a map, a buffer, or nothing. Apart from its name and its
 * presets (12 and 2), it matches LineP2Stub11Elem.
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

public class LineP2Stub12Elem extends LineP2BaseElem {
    /**
     * Lengths of the per-instance feature arrays. Presets write int slots 0 and 4, so the int
     * length must exceed 4.
     */
    private static final int INT_PROPERTIES_COUNT = 25;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 42;
    /**
     * 16 type names: this class first, then the rest alphabetically, without LoopInterface.
     */
    private static final String[] superElements = { "LineP2Stub12Elem", "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
                    "DiagnosticLoadLineInterface", "EposElement", "FC20Element", "LineElem", "LineInterface",
                    "LineP2BaseElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };
    /**
     * Shared by all instances; stays null until a constructor or elementTypeDescription() builds
     * it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Chained from each public constructor, so the static description is built before any instance
     * state.
     */
    protected LineP2Stub12Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays comes before setFields, so arrays and presets exist when the map is handed over.
     */
    public LineP2Stub12Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays and presets are ready before decode gets the buffer.
     */
    public LineP2Stub12Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves only the sized arrays and the presets from initDerivedPropertiesArrays.
     */
    public LineP2Stub12Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the class-wide description by adapting a copy of LineP2BaseElem's lists.
     */
    private static void createElementTypeDescription() {
        // Overwriting indexes 0 and 1 means the result has as many properties as the parent, for
        // example 18 + 2 - 2 = 18.
        int[] overwrittenPropertyIndexList = { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // Two INT config properties using the int codec. Their 0 and 4 arguments equal the
            // intProperties slots preset for this type.
            propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 48, int.class,
                            elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 49, int.class,
                            elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Failures building the property descriptions are logged at ERROR and rethrown. The
            // field stays null, so a later call retries.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineP2Stub12Elem" }, e);
            log.logp(Level.ERROR, "LineP2Stub12Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The 21 commands registered for this element, the same list as the other P2 line types
        // here.
        CommandInfo commandInfos[] = { CommandPoolImpl.rqCalibrate, CommandPoolImpl.rqConfigureLine,
                        CommandPoolImpl.rqDisableOneStepCommissioning, CommandPoolImpl.rqEnableOneStepCommissioning,
                        CommandPoolImpl.rqExternalAiTest, CommandPoolImpl.rqGetDeviceWiringMismatch,
                        CommandPoolImpl.rqGetDiagnosticTopology, CommandPoolImpl.rqGetNewDevices,
                        CommandPoolImpl.rqGetUnconfiguredDevices, CommandPoolImpl.rqIncrementalConfigureLine,
                        CommandPoolImpl.rqOffFreezeSelectedP2Outputs, CommandPoolImpl.rqOffLine,
                        CommandPoolImpl.rqOnFreezeSelectedP2Outputs, CommandPoolImpl.rqOnLine,
                        CommandPoolImpl.rqReadP2LineDevices, CommandPoolImpl.rqReplaceDevices,
                        CommandPoolImpl.rqReportCalibration, CommandPoolImpl.rqResetShortCircuit,
                        CommandPoolImpl.rqRestartLine, CommandPoolImpl.rqScanForExternalAIs,
                        CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = LineP2BaseElem.elementTypeDescription().getPropertyList();
        // The expected size is given to copyFeatureList and to toArray alike, so the typed array
        // matches the list length.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = LineP2BaseElem.elementTypeDescription().getReferenceList();
        // This type adds no references or child groups, so both merged arrays are plain copies of
        // the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                        + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LineP2BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the finished FIRE/LINE description. Until this line runs, the lazy checks keep
        // seeing null.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineP2Stub12Elem",
                        false, 96);
    }

    /**
     * Allocates new default-valued arrays for this instance, then sets presets that need the int
     * array to exist.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's presets run first, then int slots 0 and 4 take this type's values, overriding
     * the parent's if both set them.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // type-specific preset property values
        featureArray.intProperties[0] = 12;
        featureArray.intProperties[4] = 2;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on first use and returns the cached description afterwards, like the parent's
     * accessor.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Empty; it only extends the parent's command interface so this element has its own command
     * type.
     */
    public interface Commands extends LineP2BaseElem.Commands {
    }
}
