/*
 * Defines an element type derived from ChannelLogSounderAaElem that adds one duration property,
 * activationLimitedDuration, and replaces the parent's first reference with its own
 * physicalChannel description. The lazily built shared description appends the new property to the
 * parent's properties. It merges references through copyFeatureList, so the replaced entry does
 * not add to the count. Each instance keeps the duration in long slot 7, gets 30000 there when its
 * arrays are created, and exposes it through a getter and a synchronized setter. The setter
 * persists the value and notifies watchers. The command set adds activate, limited-activate and
 * deactivate requests, and two of them are repeated as constants in the Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ChannelLogSounderExternalElem extends ChannelLogSounderAaElem {

    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Eight long slots; the last one, index 7, holds activationLimitedDuration.
     */
    private static final int LONG_PROPERTIES_COUNT = 8;

    /**
     * Shared by the property description, the default set in initDerivedPropertiesArrays, and the
     * getter and setter.
     */
    protected static final int LONG_activationLimitedDuration = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 16;

    private static final int CHILD_GROUPS_COUNT = 16;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] { "ChannelLogSounderExternalElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem",
            "ChannelLogInterface", "ChannelLogSounderAaElem", "ChannelLogSounderElem",
            "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "ReferencableLogicalChannelInterface", "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the shared description if needed; the public constructors reach it through this(...).
     */
    protected ChannelLogSounderExternalElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Values from the map overwrite the 30000 default that initArrays has already set.
     */
    public ChannelLogSounderExternalElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoded values replace the defaults written during initArrays.
     */
    public ChannelLogSounderExternalElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves activationLimitedDuration at its 30000 default.
     */
    public ChannelLogSounderExternalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Reference count after merging is parent plus own minus overwritten. For example, a parent
     * with R references, one own reference and one overwritten index gives R + 1 - 1 = R entries.
     */
    private static void createElementTypeDescription() {
        // Father reference at index 0 is replaced by this class's own description
        final int[] overwrittenReferenceIndexList = { 0 };

        PropertyDescription[] propertyList = new PropertyDescription[] { null };

        ReferenceDescription[] referenceList = new ReferenceDescription[] { null };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

        // A runtime failure while building the property is logged at error level and rethrown as a
        // RuntimeException. The description is then never assigned, and the next lookup tries to
        // build it again.
        try {
            propertyList[0] = elementServices.createPropertyDescription("activationLimitedDuration",
                    ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    LONG_activationLimitedDuration, 39, long.class, elementServices.getFeatureCodecDuration(),
                    null);
        } catch (RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelLogSounderExternalElem", }, e);
            log.logp(Level.ERROR, "ChannelLogSounderExternalElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Unlike the property above, this reference is built outside the try block, so a failure
        // here propagates without being logged.
        referenceList[0] = elementServices.createReferenceDescription("physicalChannel",
                FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false,
                "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 41,
                elementServices.getFeatureCodecReference());

        // Compared with the evac voice types, this set adds rqActivate, rqActivateLimited and
        // rqDeactivate.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqActivate,
                CommandPoolImpl.rqActivateLimited, CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // The new property is appended after the parent's properties, at position equal to the
        // parent's property count.
        PropertyDescription[] fatherProperties = ChannelLogSounderAaElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogSounderAaElem.elementTypeDescription()
                .getReferenceList();
        // The expected size passed here matches the array length used below, so toArray fills the
        // supplied array exactly.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderAaElem.elementTypeDescription()
                .getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_EXTERNAL,
                "ChannelLogSounderExternalElem", false, 60);
    }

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
     * Runs the parent's defaults first, then sets slot 7 to 30000. This runs inside initArrays
     * after allocation, so the eight-slot long array already exists; setFields or decode may
     * overwrite the value afterwards.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_activationLimitedDuration] = 30000l;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Repeats the two activation commands as constants so callers can reach them through this
     * type's interface.
     */
    public interface Commands extends ChannelLogSounderAaElem.Commands {
        Command RQACTIVATE = Command.RQACTIVATE;

        Command RQACTIVATELIMITED = Command.RQACTIVATELIMITED;
    }

    /**
     * Reads slot 7 without taking the lock that the setter holds.
     */
    public long getActivationLimitedDuration() {
        return featureArray.longProperties[LONG_activationLimitedDuration];
    }

    /**
     * Holds the lock on this for the whole update. An equal value returns true without storing or
     * notifying. On a change, the array is written first and then persisted through entry 39 of
     * the merged property list, which is this property only when the parent contributes 39
     * properties. If persisting fails, it returns false with the new value already in memory and
     * no watchers notified. Watchers are notified only after a successful store.
     */
    public final boolean setActivationLimitedDuration(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_activationLimitedDuration]) {
                featureArray.longProperties[LONG_activationLimitedDuration] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[39],
                    39)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }

    }

}
