/*
 * Defines an element type that reuses ChannelLogOutputSubsystemElem unchanged. It adds no
 * properties, references or child groups and keeps the parent's two commands, fire discipline and
 * OUTPUT_FIRE category; only the type name in its description is its own. The description is built
 * lazily into a separate static field by createElementTypeDescription, from copies of the parent's
 * lists. Each public constructor first runs the protected one so the description exists, then
 * sizes the feature arrays in initArrays, and only then fills them from a map or a decode buffer.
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

/**QuickStep FC20 DataStructure Element <b>ChannelLogOutputSubsystemAcknowledgeElem</b>*/
public class ChannelLogOutputSubsystemAcknowledgeElem extends ChannelLogOutputSubsystemElem {

    /**
     * Sizes for the arrays allocated in initArrays; they equal the parent's counts because this
     * class adds no features.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 13;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Own name at index 0, followed by the parent's name and the other ancestor and interface
     * names in alphabetical order.
     */
    private static final String[] superElements = new String[] {
            "ChannelLogOutputSubsystemAcknowledgeElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInterface",
            "ChannelLogOutputElem",
            "ChannelLogOutputSubsystemElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    /**
     * Separate from the parent's static field, so this type gets its own description object even
     * though its lists match the parent's.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // /////////////////
    // constructors
    // /////////////////

    /**Creates a new, uninitialized instance of ChannelLogOutputSubsystemAcknowledgeElem*/
    protected ChannelLogOutputSubsystemAcknowledgeElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Built on first construction only; later instances find the field set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**Creates a new instance of ChannelLogOutputSubsystemAcknowledgeElem
     * and initializes the fields according to the supplied Map*/
    public ChannelLogOutputSubsystemAcknowledgeElem(final Map propertiesAndReferences) throws QuickletException {
        // Runs the protected constructor so the description is in place before the arrays are
        // sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // setFields comes after initArrays, so it writes into arrays of this class's sizes.
        setFields(propertiesAndReferences);
    }

    /**Creates a new instance of ChannelLogOutputSubsystemAcknowledgeElem and initializes the fields with values decoded from DecodeData*/
    public ChannelLogOutputSubsystemAcknowledgeElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode likewise needs the arrays allocated first.
        decode(buffer);
    }

    /**Creates a new instance of ChannelLogOutputSubsystemAcknowledgeElem with default property values*/
    public ChannelLogOutputSubsystemAcknowledgeElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the defaults from initDerivedPropertiesArrays, which this class does not
        // override.
        initArrays();
    }

    /**
     * All three local lists are empty, so every merged list is a plain copy of the parent's and no
     * list of overridden features is needed.
     */
    private static void createElementTypeDescription() {
        PropertyDescription propertyList[] =
                new PropertyDescription[0];
        ReferenceDescription referenceList[] =
                new ReferenceDescription[0];
        ChildGroupDescription childGroupList[] =
                new ChildGroupDescription[0];
        // Same two commands as the parent's description.
        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText };

        final PropertyDescription[] fatherProperties =
                ChannelLogOutputSubsystemElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length + propertyList.length];
        // Copy fatherProperties to newPropertyList
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Copy propertyList to newPropertyList
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences =
                ChannelLogOutputSubsystemElem.elementTypeDescription().getReferenceList();
        // With nothing overridden, the size is simply the parent count plus zero, so
        // System.arraycopy replaces copyFeatureList here.
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Copy fatherReferences to newReferenceList
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copy referenceList to newReferenceList
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups =
                ChannelLogOutputSubsystemElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Copy fatherChildGroups to newChildGroupList
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Copy childGroupList to newChildGroupList
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned last, so the null checks only see a finished description; an
        // exception raised earlier leaves it null for a retry.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_FIRE,
                "ChannelLogOutputSubsystemAcknowledgeElem",
                false,
                0x32);
    }

    /**
     * Allocates fresh feature arrays with this class's sizes, then calls
     * initDerivedPropertiesArrays, which here is the inherited version.
     */
    private void initArrays() {
        featureArray.intProperties =
                new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =
                new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
                new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties =
                new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties =
                new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList =
                createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList =
                createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    // /////////////
    // EposElement interface
    // /////////////

    /**Returns the ElementTypeDescription of the DsElement<br>
     * This method is defined in DsElement,
     * it is overwritten here to get the static elementTypeDescription instead of the non-static one*/
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly; any instance has already triggered the build in its
        // constructor.
        return elementTypeDescription;
    }

    // ////////////
    // static method
    // ////////////
    public static ElementTypeDescription elementTypeDescription() {
        // Static access point with the same lazy build, for code that needs the description
        // without an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**@returns the names of the super elements in array. Index 0 contains the own name.<br>*/
    public String[] getSuperElements() {
        // Hands out a copy, so the shared static array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ////////////////////////////
    // inner interfaces
    // ////////////////////////////

    public interface Commands extends ChannelLogOutputSubsystemElem.Commands {}

}
