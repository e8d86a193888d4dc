/*
 * Defines an element type that adds no properties, references or child groups to its parent's, so
 * its type description is the parent's feature lists copied unchanged, plus its own command set.
 * The shared static description is built lazily on the first constructor call or on the first call
 * to the static accessor, and every instance then reuses it. Each public constructor first runs
 * the protected one, then sizes the storage arrays, and only then fills values from a map or a
 * decoded buffer. That order means the arrays exist before any field is written.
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

public class ChannelLogSounderEvacVoicePhasedElem extends ChannelLogSounderEvacVoiceBaseElem {

    /**
     * These counts fix the lengths of the per-instance storage arrays created in initArrays.
     * Feature values are stored by index, so an index at or beyond its count would fall outside
     * the array.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 15;

    private static final int CHILD_GROUPS_COUNT = 17;

    private static final int REFERENCES_COUNT = 1;

    /**
     * This type's own name comes first, followed by further type names in alphabetical order.
     * getSuperElements hands out copies of this array rather than the array itself.
     */
    private static final String[] superElements = new String[] { "ChannelLogSounderEvacVoicePhasedElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem",
            "ChannelLogInterface", "ChannelLogSounderEaElem", "ChannelLogSounderElem",
            "ChannelLogSounderEvacVoiceBaseElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "ReferencableLogicalChannelInterface", "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    /**
     * Shared by all instances and null until createElementTypeDescription runs, which happens at
     * most once in single-threaded use because both entry points check for null first.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Used only through this(...) by the public constructors. It makes sure the shared description
     * exists but allocates no storage arrays.
     */
    protected ChannelLogSounderEvacVoicePhasedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The map's values are written by setFields, which needs the arrays that initArrays has just
     * allocated.
     */
    public ChannelLogSounderEvacVoicePhasedElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoding also writes into the storage arrays, so it must follow initArrays.
     */
    public ChannelLogSounderEvacVoicePhasedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every slot at its Java default except those set by initDerivedPropertiesArrays.
     */
    public ChannelLogSounderEvacVoicePhasedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Each of the three lists is merged the same way: a new array of parent length plus own
     * length, with the parent entries first and the own entries after. Because all three own lists
     * here are empty, a parent with N properties yields an exact N-entry copy. Calling the
     * parent's static accessor may first build the parent's description.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[] {};

        ReferenceDescription[] referenceList = new ReferenceDescription[] {};

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

        // Commands are not merged with the parent's. This array is the complete command set handed
        // to the new description.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqOff, CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.SOUNDER_EVAC, "ChannelLogSounderEvacVoicePhasedElem", false, 59);
    }

    /**
     * The typed arrays must be allocated before initDerivedPropertiesArrays runs, because
     * overrides of that method write default values into them.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description, which is non-null once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers such as subclasses read this type's feature lists without an instance, building
     * the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy on each call, so callers cannot change the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands beyond those of the parent's interface.
     */
    public interface Commands extends ChannelLogSounderEvacVoiceBaseElem.Commands {
    }

}
