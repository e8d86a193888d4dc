/*
 * Abstract input-channel layer between ChannelPhysWithProxyElem and concrete input channels such
 * as the digital one. It adds no properties, references or child groups of its own. Its lazily
 * built type description is therefore the proxy parent's lists copied into new arrays, registered
 * under its own type name. Construction follows the same order as the other element types: the
 * protected constructor makes sure the description exists, then the public ones allocate feature
 * arrays, apply defaults and load values from a map or decode buffer.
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

public abstract class ChannelPhysInputElem extends ChannelPhysWithProxyElem {
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Four boolean slots (0 to 3); the digital subclass adds a fifth one for isMonitored.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] {
            "ChannelPhysInputElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ChannelPhysElem", "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
                        

    };

    /**
     * Shared by all instances. Subclasses read it through elementTypeDescription() as the base for
     * their own descriptions.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysInputElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Feature arrays are allocated and defaulted before setFields, so the map values are applied
     * after the defaults.
     */
    public ChannelPhysInputElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysInputElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {
        // All three lists of its own are empty, so each merged list below holds exactly the
        // parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem
                .elementTypeDescription().getPropertyList();

        // Parent entries keep their positions at the front, so property indices that are valid for
        // the parent stay valid for this type and its subclasses.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);

        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem
                .elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);

        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem
                .elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);

        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.CHANNEL_PHYS,
                        "ChannelPhysInputElem", false, 36);
    }

    /**
     * initDerivedPropertiesArrays is dispatched virtually, so a subclass override runs even though
     * this private method is the caller.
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

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Built on the first call, so the digital subclass can derive its own description from it
     * before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy of superElements, so the static array cannot be changed through the result.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);

        return (arrayToReturn);
    }

    /**
     * Adds no commands beyond those of the parent.
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands

    {
    }
}
