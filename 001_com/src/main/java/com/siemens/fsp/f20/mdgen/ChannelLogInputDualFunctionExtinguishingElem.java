/*
 * Describes and stores one configuration element of an extinguishing input channel that extends
 * ChannelLogInputExtinguishingElem with two child groups and a redefined physicalChannel
 * reference. A single static ElementTypeDescription is built on first construction or on the first
 * call to elementTypeDescription(). It appends this class's child groups to the parent's lists and
 * overrides the parent's reference at index 0. Each public constructor first runs the protected
 * one so that description exists, then allocates the instance feature arrays, then fills them from
 * a map, decodes them from a buffer, or leaves them at defaults. The typed getters and add/remove
 * methods address the two child groups by the fixed indices 17 and 18.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogInputDualFunctionExtinguishingElem extends ChannelLogInputExtinguishingElem  {

    /**
     * Per-type sizes of the instance feature arrays that initArrays allocates.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * A count of 19 gives indices 0 to 18, so the two groups declared below at 17 and 18 occupy
     * the last two slots.
     */
    private static final int CHILD_GROUPS_COUNT = 19;

    /**
     * CodecName: incidentActiveExtinguishingActive1
     */
    protected static final int childGroup_incidentActiveExtinguishingActive1 = 17;

    /**
     * CodecName: incidentActiveExtinguishingActive2
     */
    protected static final int childGroup_incidentActiveExtinguishingActive2 = 18;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements, starting with this class itself; callers only ever
     * receive a copy.
     */
    private static final String[] superElements = {
        "ChannelLogInputDualFunctionExtinguishingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInputElem",
        "ChannelLogInputExtinguishingBaseElem",
        "ChannelLogInputExtinguishingElem",
        "ChannelLogInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
    };

    /**
     * Shared by all instances and stays null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Holds the DsElement class once the first child group description has loaded it through
     * classForName; the second description reuses it.
     */
    static Class dsElementClass;

    /**
     * Builds the type description if no earlier instance or static call has done so.
     */
    protected ChannelLogInputDualFunctionExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an element whose fields are set from the map only after initArrays has allocated
     * fresh storage.
     */
    public ChannelLogInputDualFunctionExtinguishingElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by decoding its fields from the buffer into freshly allocated arrays.
     */
    public ChannelLogInputDualFunctionExtinguishingElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with freshly allocated, default-valued feature arrays.
     */
    public ChannelLogInputDualFunctionExtinguishingElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Marks inherited reference index 0 as replaced, so the merged reference list keeps the
        // parent's length instead of growing by one.
        final int[] overwrittenReferenceIndexList = {
            0,
        };

        // There are no own properties, so the merged property list below is just a copy of the
        // parent's.
        final PropertyDescription[] propertyList = new PropertyDescription[0];

        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Redefines the inherited physicalChannel reference; it takes the slot named in
        // overwrittenReferenceIndexList.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
            "physicalChannel",
            FeatureCategory.CONFIG,
            "ReferencablePhysicalChannelInterface",
            true,
            true,
            false,
            "PanelElem",
            "logicalChannel",
            true,
            false,
            0,
            1,
            true,
            0,
            33,
            AbstractDsElement.elementServices.getFeatureCodecReference());

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // The index argument 17 here and 18 below matches the childGroup_ constants that the
        // accessors use.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentActiveExtinguishingActive1",
            FeatureCategory.CONFIG,
            "IncidentActiveExtinguishingActive1Elem",
            true,
            1,
            1,
            false,
            17,
            51,
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentActiveExtinguishingActive2",
            FeatureCategory.CONFIG,
            "IncidentActiveExtinguishingActive2Elem",
            true,
            1,
            1,
            false,
            18,
            52,
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's properties come first and own properties after; with an empty own list, a
        // parent list of n entries yields n entries.
        PropertyDescription[] temp = ChannelLogInputExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[temp.length + propertyList.length];
        System.arraycopy(temp, 0, newPropertyList, 0, temp.length);
        System.arraycopy(propertyList, 0, newPropertyList, temp.length, propertyList.length);

        // The merged size is parent length plus own length minus the overridden count; for
        // example, a parent with 1 reference gives 1 + 1 - 1 = 1 entry.
        List newReferenceList = AbstractDsElement.copyFeatureList(ChannelLogInputExtinguishingElem.elementTypeDescription().getReferenceList(),
                referenceList,
                overwrittenReferenceIndexList,
                (ChannelLogInputExtinguishingElem.elementTypeDescription().getReferenceList().length + referenceList.length) -
                overwrittenReferenceIndexList.length);
        // The same size expression sizes the target array, so toArray fills it exactly when the
        // list from copyFeatureList has that length.
        ReferenceDescription[] newReferenceListArray = (ReferenceDescription[])newReferenceList.toArray(new ReferenceDescription[ChannelLogInputExtinguishingElem.elementTypeDescription().getReferenceList().length + referenceList.length - overwrittenReferenceIndexList.length]);

        // New groups are appended after the parent's, so the parent's group indices keep their
        // positions in the merged list.
        ChildGroupDescription[] temp2 = ChannelLogInputExtinguishingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[temp2.length + childGroupList.length];
        System.arraycopy(temp2, 0, newChildGroupList, 0, temp2.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, temp2.length, childGroupList.length);

        // Stores the merged description in the static field; later calls to
        // elementTypeDescription() return this same object.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceListArray,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.INPUT_EXTINGUISHING,
            "ChannelLogInputDualFunctionExtinguishingElem",
            false,
            58);
    }

    /**
     * Replaces the instance storage with fresh arrays sized by the count constants; each public
     * constructor calls it after the protected constructor and before any fields are set or
     * decoded.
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
     * The protected constructor has already built the static description, so a constructed
     * instance returns the shared object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor usable without an instance; it builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * returns the child group <b>incidentActiveExtinguishingActive1</b> of this element<br>
     * @return IncidentActiveExtinguishingActive1Elem the element found in this child group.
     */
    public IncidentActiveExtinguishingActive1Elem getIncidentActiveExtinguishingActive1() {
        // Reads the element held at group index 17 and casts it; a stored element of another type
        // would raise ClassCastException.
        return (IncidentActiveExtinguishingActive1Elem)featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingActive1);
    }

    /**
     * returns the child group <b>incidentActiveExtinguishingActive2</b> of this element<br>
     * @return IncidentActiveExtinguishingActive2Elem the element found in this child group.
     */
    public IncidentActiveExtinguishingActive2Elem getIncidentActiveExtinguishingActive2() {
        // Works like the getter above, for group index 18.
        return (IncidentActiveExtinguishingActive2Elem)featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingActive2);
    }

    /**
     * Tries to append the given element to the child group <b>incidentActiveExtinguishingActive1</b> of this element.<br>
     * Any derivation of the  IncidentActiveExtinguishingActive1Elem is allowed.
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int addToIncidentActiveExtinguishingActive1(IncidentActiveExtinguishingActive1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the merged group description at index 17 to addChild, whose result is returned
        // unchanged as the error code.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive1));
    }

    /**
     * Tries to remove the given element from the child group <b>incidentActiveExtinguishingActive1</b> of this element.<br>
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int removeFromIncidentActiveExtinguishingActive1(IncidentActiveExtinguishingActive1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the description at index 17 to removeChild and returns its error code.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive1));
    }

    /**
     * Tries to append the given element to the child group <b>incidentActiveExtinguishingActive2</b> of this element.<br>
     * Any derivation of the  IncidentActiveExtinguishingActive2Elem is allowed.
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int addToIncidentActiveExtinguishingActive2(IncidentActiveExtinguishingActive2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the description at index 18 to addChild and returns its error code.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive2));
    }

    /**
     * Tries to remove the given element from the child group <b>incidentActiveExtinguishingActive2</b> of this element.<br>
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int removeFromIncidentActiveExtinguishingActive2(IncidentActiveExtinguishingActive2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the description at index 18 to removeChild and returns its error code.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive2));
    }

    /**
     * The Interface Commands.
     */
    public interface Commands extends ChannelLogInputExtinguishingElem.Commands {
        }

    // Loads a class by name for the cached class reference.
    static Class classForName(String className) {
        // Converts the checked lookup failure into an unchecked Error, so
        // createElementTypeDescription needs no throws clause.
        try {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e ) {
            // Only the message is carried over; the ClassNotFoundException itself is not attached
            // as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
