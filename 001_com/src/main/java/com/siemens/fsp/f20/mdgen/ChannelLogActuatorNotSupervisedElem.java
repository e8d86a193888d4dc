/*
 * Describes an element type that adds no properties, references or child groups of its own to
 * ChannelLogOutputNotSupervisedMEAorIOElem. Its merged description therefore holds the parent's
 * lists unchanged, plus the rqSetCustomerText command, under the FIRE discipline and the
 * OUTPUT_PROTECTION category. The description is static, built on first need by the protected
 * constructor or by elementTypeDescription(), and shared by all instances. Each public constructor
 * runs the protected one, allocates the instance's int, long, boolean, byte, object, child-group
 * and reference storage, and then fills it from a map or an encoded buffer, or leaves it empty.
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

public class ChannelLogActuatorNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem
{

    /**
     * Slot counts for the per-instance arrays; unlike FC20Element-level types, this type also
     * allocates boolean and byte storage, and it has six child-group slots.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names returned by getSuperElements: this type first, then sixteen other names in
     * alphabetical order, among them the direct parent.
     */
    private static final String[] superElements = new String[] {
        "ChannelLogActuatorNotSupervisedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogInterface",
        "ChannelLogOutputNotSupervisedMEAorIOElem",
        "ChannelLogOutputProtectionElem",
        "ChannelLogOutputProtectionNotSupervisedElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "TcActivationDelayableChannelInterface",
    };

    /**
     * Null until first built; a single object then serves every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelLogActuatorNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Builds the shared description when the first object of this type is created.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        } // if
    }

    /**
     * PUBLIC: <BR>
     * Creates an object of <code>ChannelLogActuatorNotSupervisedElem</code>. Invoked by factory. <BR>
     */
    public ChannelLogActuatorNotSupervisedElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Storage is allocated before the map's values are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * PUBLIC: <BR>
     * Creates an object of <code>ChannelLogActuatorNotSupervisedElem</code>. Invoked by caller when
     * un-marshaling data. <BR>
     */
    public ChannelLogActuatorNotSupervisedElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // Storage first, then the values read from the buffer.
        decode(buffer);
    }

    /**
     * PUBLIC: <BR>
     * Creates an empty object of <code>ChannelLogActuatorNotSupervisedElem</code>. <BR>
     */
    public ChannelLogActuatorNotSupervisedElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // All three own lists are empty, so each merged array below is a new copy of the parent's
        // list, with the same length and order; a parent with 20 properties gives a 20-entry list.
        PropertyDescription[] propertyList = new PropertyDescription[]
        {
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[]
        {
        };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
        {
        };

        // The only command declared here; the parent's commands are not copied into this array.
        CommandInfo[] commandInfos = new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText,
        };

        // Asks the parent type for its description once for each list; the parent's arrays are
        // only read, never written.
        PropertyDescription[] fatherProperties = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the result in the static field, so that later constructors and calls reuse it
        // instead of rebuilding it.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION, "ChannelLogActuatorNotSupervisedElem", false, 40);
    }

    /**
     * Replaces the instance's storage fields with new arrays of the sizes above, then has
     * initDerivedPropertiesArrays set up the derived-property storage.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static entry point for a subtype or caller that needs the description without an instance;
     * it builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        } // if

        return elementTypeDescription;
    }

    /**
     * Returns a copy, so the shared static array cannot be changed through the result.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Declares no commands beyond those of the parent's Commands interface.
     */
    public interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands
    {

    }
}
