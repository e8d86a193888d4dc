/*
 * Defines the P2 line element type LineP2Loop4Elem, which also implements LoopInterface. It pairs
 * one type description shared by the whole class with feature arrays held by each instance. The
 * description is built lazily, once, from LineP2BaseElem's description: the parent's first two
 * properties are replaced by address and hwAddress definitions, its references and child groups
 * are copied unchanged, and the result is tagged FIRE/LINE with this class's command list. Every
 * public constructor first runs the protected one, which makes sure the description exists. It
 * then sizes the feature arrays and applies presets, and only after that hands over a map, a
 * decode buffer, or nothing.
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

public class LineP2Loop4Elem extends LineP2BaseElem implements LoopInterface {
    /**
     * Sizes of the arrays that initArrays allocates for each instance. The int array must stay
     * longer than 4 because initDerivedPropertiesArrays writes slot 4.
     */
    private static final int INT_PROPERTIES_COUNT = 25;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 42;
    /**
     * Type names this element answers to: its own name first, then the rest in alphabetical order,
     * 17 entries including LoopInterface. getSuperElements hands out copies of this array.
     */
    private static final String[] superElements = { "LineP2Loop4Elem", "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
                    "DiagnosticLoadLineInterface", "EposElement", "FC20Element", "LineElem", "LineInterface",
                    "LineP2BaseElem", "LoopInterface", "PhysicalElemInterface", "QbusInterface",
                    "ReferenceableInterface" };
    /**
     * Shared by all instances and built on first need, by either the protected constructor or the
     * static accessor. getElementTypeDescription returns it as is, so it is null until one of
     * those has run.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here first, so the class-wide description exists before any
     * instance data is set up.
     */
    protected LineP2Loop4Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays runs first, so the feature arrays and their presets are in place before setFields
     * is given the map.
     */
    public LineP2Loop4Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: arrays and presets are set up before decode is given the
     * buffer.
     */
    public LineP2Loop4Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the element with freshly sized arrays plus the preset values from
     * initDerivedPropertiesArrays.
     */
    public LineP2Loop4Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges this type's two property definitions into copies of the parent's lists and stores the
     * result in the static field.
     */
    private static void createElementTypeDescription() {
        // Parent indexes 0 and 1 are replaced rather than added to, so the merged list keeps the
        // parent's length. For a parent with N properties the size is N + 2 - 2 = N.
        int[] overwrittenPropertyIndexList = { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // Both are INT config features using the int codec. Their 0 and 4 arguments are the
            // same numbers as the intProperties slots preset in initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 48, int.class,
                            elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 49, int.class,
                            elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A runtime failure here is logged at ERROR and rethrown with a message built from it.
            // The static field stays null, so the next constructor or accessor call tries the
            // whole build again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineP2Loop4Elem" }, e);
            log.logp(Level.ERROR, "LineP2Loop4Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The 21 commands this element type accepts; LineP2Stub11Elem and LineP2Stub12Elem
        // register the same list.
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
        // copyFeatureList gets the parent list, the replacements, the indexes to replace and the
        // expected size. toArray below uses the same size, so the typed array is exactly filled.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = LineP2BaseElem.elementTypeDescription().getReferenceList();
        // referenceList and childGroupList are empty, so this copy and the child group copy below
        // just duplicate the parent's arrays into new ones.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                        + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LineP2BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under FIRE and LINE with this class's name. Only this
        // assignment makes the field non-null and ends the lazy build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineP2Loop4Elem",
                        false, 96);
    }

    /**
     * Allocates new default-filled arrays for this instance and then applies presets. The presets
     * cannot come earlier, because they write into intProperties.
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
     * Runs the parent's presets first and then writes int slots 0 and 4, so these values win if
     * the parent also set those slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // type-specific preset property values
        featureArray.intProperties[0] = 4;
        featureArray.intProperties[4] = 7;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first call and returns the same object afterwards. It mirrors
     * LineP2BaseElem.elementTypeDescription(), which createElementTypeDescription calls three
     * times.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller that edits the result cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Empty; it only joins the parent's command interface and LoopInterface's into one type for
     * this element.
     */
    public interface Commands extends LineP2BaseElem.Commands, LoopInterface.Commands {
    }
}
