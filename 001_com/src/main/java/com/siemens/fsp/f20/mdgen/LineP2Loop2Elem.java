/*
 * Describes one element type for a fire line of category LINE, built on LineP2BaseElem with the
 * parent's feature layout plus its own address and hwAddress entries. createElementTypeDescription
 * builds one static ElementTypeDescription on first need, from the protected constructor or the
 * static accessor, by merging the parent's property, reference and child-group lists with this
 * class's entries and a fixed command list. Every public constructor passes through the protected
 * one, sizes featureArray and seeds defaults, and only then fills it from a map or a decode
 * buffer. Here int slot 0 defaults to 2 and slot 4 to 3.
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

public class LineP2Loop2Elem extends LineP2BaseElem implements LoopInterface {
    /**
     * Sizes of the per-instance arrays allocated in initArrays; fixed indices written later, such
     * as int slots 0 and 4, must stay below these counts.
     */
    private static final int INT_PROPERTIES_COUNT = 25;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 42;
    /**
     * Returned by getSuperElements, led by this class's own name; it is only ever handed out as a
     * copy.
     */
    private static final String [] superElements = { "LineP2Loop2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "DiagnosticLoadLineInterface", "EposElement", "FC20Element", "LineElem", "LineInterface", "LineP2BaseElem", "LoopInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };
    /**
     * Shared by all instances; it stays null until createElementTypeDescription finishes and is
     * not rebuilt after that.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Every public constructor delegates here, so the shared description exists before instance
     * storage is set up; featureArray is not allocated here.
     */
    protected LineP2Loop2Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    /**
     * Defaults are seeded by initArrays before setFields runs, so map entries are applied after
     * them.
     */
    public LineP2Loop2Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Same order as the map constructor, with the values taken from the decoded buffer.
     */
    public LineP2Loop2Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    /**
     * Leaves the element holding only the defaults from initDerivedPropertiesArrays.
     */
    public LineP2Loop2Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    private static void createElementTypeDescription() {
        // One overwritten index per entry in propertyList, both handed to copyFeatureList.
        int [] overwrittenPropertyIndexList = new int[] { 0, 1 };
        PropertyDescription [] propertyList = new PropertyDescription[2];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        try {
            // The numbers 0 and 4 given here for address and hwAddress match the int slots that
            // initDerivedPropertiesArrays writes.
            propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 48, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 49, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The error is logged at ERROR and rethrown as a new RuntimeException; the final
            // assignment is skipped, so the field stays null and a later call retries.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineP2Loop2Elem" }, e);
            log.logp(Level.ERROR, "LineP2Loop2Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo [] commandInfos = new CommandInfo [] {
            CommandPoolImpl.rqCalibrate,
            CommandPoolImpl.rqConfigureLine,
            CommandPoolImpl.rqDisableOneStepCommissioning,
            CommandPoolImpl.rqEnableOneStepCommissioning,
            CommandPoolImpl.rqExternalAiTest,
            CommandPoolImpl.rqGetDeviceWiringMismatch,
            CommandPoolImpl.rqGetDiagnosticTopology,
            CommandPoolImpl.rqGetNewDevices,
            CommandPoolImpl.rqGetUnconfiguredDevices,
            CommandPoolImpl.rqIncrementalConfigureLine,
            CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
            CommandPoolImpl.rqOffLine,
            CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
            CommandPoolImpl.rqOnLine,
            CommandPoolImpl.rqReadP2LineDevices,
            CommandPoolImpl.rqReplaceDevices,
            CommandPoolImpl.rqReportCalibration,
            CommandPoolImpl.rqResetShortCircuit,
            CommandPoolImpl.rqRestartLine,
            CommandPoolImpl.rqScanForExternalAIs,
            CommandPoolImpl.rqSetCustomerText
        };
        PropertyDescription [] fatherProperties = LineP2BaseElem.elementTypeDescription().getPropertyList();
        // Expected size is parent count plus 2 new minus 2 overwritten, equal to the parent count;
        // a parent with 30 properties gives 30 + 2 - 2 = 30.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription [] fatherReferences = LineP2BaseElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so this copies the parent's at the same length, e.g. 4
        // + 0 = 4.
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription [] fatherChildGroups = LineP2BaseElem.elementTypeDescription().getChildGroupList();
        // Likewise the child groups are exactly the parent's, in the parent's order.
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so the field turns non-null only once all lists are complete.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineP2Loop2Elem", false, 0x60);
    }
    /**
     * Replaces any storage in featureArray with fresh arrays of the class sizes, then seeds
     * defaults; the public constructors call it before setFields or decode.
     */
    private void initArrays() {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    /**
     * Parent defaults run first, then slots 0 and 4 are overwritten with 2 and 3, so this class's
     * values win.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[0] = 2;
        featureArray.intProperties[4] = 3;
    }
    /**
     * Has no members of its own; it joins the parent and LoopInterface command interfaces into one
     * type.
     */
    public interface Commands extends LineP2BaseElem.Commands, LoopInterface.Commands {
    }
    /**
     * Returns the shared static, already built by the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Builds on first use, so the type can be read without creating an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * A fresh copy each call, so changes made by callers never reach the static list.
     */
    public String [] getSuperElements() {
        final String [] arrayToReturn = new String [superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
}
