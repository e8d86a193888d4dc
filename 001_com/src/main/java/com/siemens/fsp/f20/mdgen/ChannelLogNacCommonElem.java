/*
 * Abstract NAC sounder base type of the fire discipline, built on ChannelLogSounderAaElem. It adds
 * no properties, references or child groups, but lists its own nine commands and exposes four
 * priority-activation constants. Its static description is built lazily by copying the parent's
 * three lists and pairing them with those commands. Public constructors chain to the protected
 * one, which ensures the description, then size featureArray and optionally fill it. Because the
 * class is abstract, these constructors run only as super calls from a subclass.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class ChannelLogNacCommonElem extends ChannelLogSounderAaElem
{
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * Same counts as ChannelLogNacBaseSounderElem except for child groups, where this type has 16
     * and the subclass 17.
     */
    private static final int CHILD_GROUPS_COUNT = 16;
    private static final int REFERENCES_COUNT = 1;

    /**
     * This type's name first, then its supertype names in alphabetical order.
     */
    private static final String superElements[] = {
        "ChannelLogNacCommonElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogSounderAaElem",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface",};

    /**
     * Private to this class, so the subclass keeps a separate description built from this one.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Interface fields are implicitly public static final, so callers can name these as
     * ChannelLogNacCommonElem.Commands.RQACTIVATEPRIO1 and so on, and subinterfaces such as the
     * subclass's Commands inherit them.
     */
    public static interface Commands extends ChannelLogSounderAaElem.Commands
    {
        Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;
        Command RQACTIVATEPRIO2 = Command.RQACTIVATEPRIO2;
        Command RQACTIVATEPRIO3 = Command.RQACTIVATEPRIO3;
        Command RQACTIVATEPRIO321 = Command.RQACTIVATEPRIO321;
    }

    /**
     * Runs after the superclass constructor, which ensures the parent's description first; this
     * constructor does not size featureArray.
     */
    protected ChannelLogNacCommonElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ChannelLogNacCommonElem(final Map propertiesAndReferences)  throws QuickletException
    {
        // The this(...) argument must be a static member under Java's rules for explicit
        // constructor calls.
        this(dsElementInitializerObject);
        // Sizing comes first, so the values setFields stores are not replaced by fresh arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogNacCommonElem(
        final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays just sized.
        decode(buffer);
    }

    public ChannelLogNacCommonElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        final PropertyDescription[] propertyList =
            new PropertyDescription[]{};

        final ReferenceDescription[] referenceList =
            new ReferenceDescription[]{};

        final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[]{};
        // The four priority activations join deactivate, off, on, remove-device and customer-text;
        // the subclass lists the same nine.
        final CommandInfo[] commandInfos =
            new CommandInfo[] {
               CommandPoolImpl.rqActivatePrio1,
               CommandPoolImpl.rqActivatePrio2,
               CommandPoolImpl.rqActivatePrio3,
               CommandPoolImpl.rqActivatePrio321,
               CommandPoolImpl.rqDeactivate,
               CommandPoolImpl.rqOff,
               CommandPoolImpl.rqOn,
               CommandPoolImpl.rqRemoveDevice,
               CommandPoolImpl.rqSetCustomerText,
            };
        // The parent's accessor builds its description first if needed; with the empty own list, a
        // parent with N properties gives a fresh array of N.
        PropertyDescription[] newPropertyList =
            ChannelLogSounderAaElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] tmpPropertyList = new PropertyDescription[newPropertyList.length + propertyList.length];
        System.arraycopy(newPropertyList, 0, tmpPropertyList, 0, newPropertyList.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, newPropertyList.length, propertyList.length);
        newPropertyList = tmpPropertyList;

        ReferenceDescription[] newReferenceList =
            ChannelLogSounderAaElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] tmpReferenceList = new ReferenceDescription[newReferenceList.length + referenceList.length];
        System.arraycopy(newReferenceList, 0, tmpReferenceList, 0, newReferenceList.length);
        System.arraycopy(referenceList, 0, tmpReferenceList, newReferenceList.length, referenceList.length);
        newReferenceList = tmpReferenceList;

        ChildGroupDescription[] newChildGroupList =
            ChannelLogSounderAaElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] tmpChildGroupList = new ChildGroupDescription[newChildGroupList.length + childGroupList.length];
        System.arraycopy(newChildGroupList, 0, tmpChildGroupList, 0, newChildGroupList.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, newChildGroupList.length, childGroupList.length);
        newChildGroupList = tmpChildGroupList;

        // SOUNDER_NAC is shared with ChannelLogNacBaseSounderElem; the name string equals this
        // class's simple name.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.SOUNDER_NAC,
            "ChannelLogNacCommonElem",
            false,
            58
        );
    }

    private void initArrays()
    {
        featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties          = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];

        // Sixteen child-group slots and one reference slot, created through the inherited
        // createList.
        featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList           = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * @return the ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check is needed: every constructor passes through the protected one, which
        // builds the description.
        return elementTypeDescription;
    }

    /**
     * @return the ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Also reached from ChannelLogNacBaseSounderElem's createElementTypeDescription, which
        // copies this description's lists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // The copy keeps callers from changing the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
}
