/*
 * Describes an element type that adds no properties, references or child groups of its own to
 * ChannelLogOutputSupervisedMEAonlyElem. Its merged description therefore repeats the parent's
 * lists, with the rqSetCustomerText command, the FIRE discipline and the OUTPUT_PROTECTION
 * category. One static description is built lazily, by the protected constructor or by
 * elementTypeDescription(), and shared by every instance. Each public constructor runs the
 * protected one, allocates the per-instance storage for ints, longs, booleans, bytes, objects,
 * child groups and references, and then fills it from a map or an encoded buffer, or leaves it
 * empty.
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

public class ChannelLogActuatorSupervisedElem extends ChannelLogOutputSupervisedMEAonlyElem
{

    /**
     * Sizes of the per-instance storage arrays; this type has seven child-group slots, where the
     * not-supervised actuator type has six.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 7;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names returned by getSuperElements: this type first, then sixteen more names in alphabetical
     * order, including the direct parent.
     */
    private static final String[] superElements = new String[] {
        "ChannelLogActuatorSupervisedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogInterface",
        "ChannelLogOutputProtectionElem",
        "ChannelLogOutputProtectionSupervisedElem",
        "ChannelLogOutputSupervisedMEAonlyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "TcActivationDelayableChannelInterface",
    };

    /**
     * Stays null until first built, then is shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelLogActuatorSupervisedElem(DsElementInitializerObject dsElementInitializerObject)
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
     * Creates an object of <code>ChannelLogActuatorSupervisedElem</code>. Invoked by factory. <BR>
     */
    public ChannelLogActuatorSupervisedElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Storage is allocated before the map's values are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * PUBLIC: <BR>
     * Creates an object of <code>ChannelLogActuatorSupervisedElem</code>. Invoked by caller when
     * un-marshaling data. <BR>
     */
    public ChannelLogActuatorSupervisedElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // Same order as above: allocate storage, then decode the buffer into it.
        decode(buffer);
    }

    /**
     * PUBLIC: <BR>
     * Creates an empty object of <code>ChannelLogActuatorSupervisedElem</code>. <BR>
     */
    public ChannelLogActuatorSupervisedElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // The own lists are empty, so each merged array below is a new copy of the parent's list,
        // with the same length and order; for example, 5 parent references give a 5-entry
        // reference list.
        PropertyDescription[] propertyList = new PropertyDescription[]
        {
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[]
        {
        };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
        {
        };

        // Only this command is placed in the array passed on; the parent's command list is not
        // merged here.
        CommandInfo[] commandInfos = new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText,
        };

        // Reads the parent type's description once for each list, without changing the parent's
        // arrays.
        PropertyDescription[] fatherProperties = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Saves the result in the static field, so that later constructors and calls reuse it.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION, "ChannelLogActuatorSupervisedElem", false, 41);
    }

    /**
     * Gives the instance new arrays of the sizes above, replacing the previous field values, then
     * has initDerivedPropertiesArrays set up the derived-property storage.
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
     * Static access that needs no instance, for example for a subtype merging its lists; it builds
     * the description on the first call.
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
     * Returns a copy, so the shared static array stays unchanged whatever the caller does with the
     * result.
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
    public interface Commands extends ChannelLogOutputSupervisedMEAonlyElem.Commands
    {

    }
}
