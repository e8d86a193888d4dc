/*
 * Defines a fire-discipline physical channel element type that reuses its parent's layout,
 * replacing the parent's first two property descriptions with its own hwAddress and hwType and
 * fixing two int feature values. One static type description is built lazily, on first
 * construction or first elementTypeDescription() call, by merging the parent's property, reference
 * and child-group lists with this type's entries. Each public constructor runs the protected one
 * to make sure that description exists, then allocates and presets the feature arrays, then fills
 * them from a map or a decode buffer, or keeps the defaults.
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

public class ChannelPhysSensorMXLManualStandardElem
    extends ChannelPhysSensorMXLElem
    implements DACTEventTypeManualPullStationInterface {
    //+ [-6-] LoopUp Constants
    // -- [-6.2-] Type Constants
    private static final int INT_PROPERTIES_COUNT = 13;
    /**
     * Slot counts for the per-instance arrays allocated in initArrays; with 13 int slots, indices
     * 10 and 12 written in initDerivedPropertiesArrays are valid, 12 being the last.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    // -- [-6.3-] Name Constants

    private static final String[] superElements = {
        "ChannelPhysSensorMXLManualStandardElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ChannelPhysElem", "ChannelPhysSensorElem", "ChannelPhysSensorMXLElem",
        "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "DACTEventTypeManualPullStationInterface",
        "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
    };

    //+ [-11-] Static Members
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Shared first step of every public constructor: after the parent constructor runs, the static
     * description is built if no earlier instance or static call has built it.
     */
    protected ChannelPhysSensorMXLManualStandardElem(
        DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ChannelPhysSensorMXLManualStandardElem(Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated and preset before setFields writes the given property and
        // reference values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysSensorMXLManualStandardElem(DecodeData buffer)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor: allocate and preset, then decode the buffer into the
        // arrays.
        initArrays();
        decode(buffer);
    }

    public ChannelPhysSensorMXLManualStandardElem()
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Reads the parent's description through its static accessor, so the parent type is described
     * first whenever this one is built.
     */
    private static void createElementTypeDescription() {
        // Parent property positions that the new descriptions replace: hwAddress takes index 0 and
        // hwType takes index 1.
        int overwrittenPropertyIndexList[] = new int[] {
            0, 1
        };

        PropertyDescription[] propertyList;

        propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
        };

        try {
            //property #0
            propertyList[0] = elementServices.createPropertyDescription("hwAddress",
                ElementPropertyType.INT, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 10,
                31, int.class,
                elementServices.getFeatureCodecInt(), null);

            //property #1
            propertyList[1] = elementServices.createPropertyDescription("hwType",
                ElementPropertyType.INT, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 12,
                32, int.class,
                elementServices.getFeatureCodecInt(), null);

        } catch (RuntimeException e) {
            // A RuntimeException while creating either description is logged at ERROR under this
            // class name and rethrown with the message, leaving the static description null so a
            // later call tries again.
            String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {
                    "ChannelPhysSensorMXLManualStandardElem"
                }, e);
            log.logp(Level.ERROR, "ChannelPhysSensorMXLManualStandardElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        PropertyDescription[] fatherProperties = ChannelPhysSensorMXLElem.elementTypeDescription()
            .getPropertyList();
        // The merged size is the parent count plus the new count minus the replaced count; with,
        // say, 30 parent properties that is 30 + 2 - 2 = 30.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
            propertyList, overwrittenPropertyIndexList,
            (fatherProperties.length + propertyList.length) -
            overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(
                    fatherProperties.length + propertyList.length) -
            overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysSensorMXLElem.elementTypeDescription()
            .getReferenceList();
        // Parent references followed by this type's own, which are none, so the result holds
        // exactly the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
            referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMXLElem.elementTypeDescription()
            .getChildGroupList();
        // Child groups merge the same way and also keep the parent's count.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
            childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists and the single set-customer-text command under FIRE and
        // CHANNEL_PHYS with this class's name; the last two arguments are passed as given.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
            "ChannelPhysSensorMXLManualStandardElem",
            false, 39);
    }

    /**
     * Replaces any earlier arrays with fresh ones, so values held before are discarded.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs after allocation because it writes straight into intProperties.
        initDerivedPropertiesArrays();
    }

    // Callback methods

    /**
     * Initializes all properties of this element with values of the EPOS
     * element type hierarchy. The standard implementation assumes that only
     * properties and references of this element type can be directly modified.
     * Modification of properties and references of base element types must be
     * done in the <code>initDerivedPropertiesArrays</code> of the derived class.
     *
     * @see #getPropertyDescription
     * @see #getReferenceDescription
     */
    protected void initDerivedPropertiesArrays() {
        // Parent values are applied first, so the writes to slots 10 and 12 below come last and
        // are the ones kept.
        super.initDerivedPropertiesArrays();
        // PropertyType as Integer
        featureArray.intProperties[10] = 2;
        // ElementTypeID
        featureArray.intProperties[12] = 401;
    }

    /**
     * Returns the same shared static object for every instance of this type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Copies the array so callers cannot change the shared static list of this type's and its
     * supertypes' names.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);

        return arrayToReturn;
    }

    /**
     * Merges the parent's and the implemented interface's command sets without adding any of its
     * own.
     */
    public static interface Commands
        extends ChannelPhysSensorMXLElem.Commands, DACTEventTypeManualPullStationInterface.Commands {
    }
}
