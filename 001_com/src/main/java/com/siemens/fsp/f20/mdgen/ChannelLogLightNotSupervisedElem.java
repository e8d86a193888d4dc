/*
 * Describes one fire-discipline element type in the output-protection category. It adds no
 * properties, references or child groups of its own to its parent,
 * ChannelLogOutputNotSupervisedMEAorIOElem. Its shared static ElementTypeDescription is built
 * lazily: the parent's property, reference and child-group lists are copied and paired with this
 * type's command list. Each public constructor first chains to the protected one, which makes sure
 * the description exists. It then sizes the per-instance feature arrays and, optionally, fills
 * them from a map or a decode buffer.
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

public class ChannelLogLightNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem
{
    /**
     * Per-instance slot counts that initArrays uses to allocate featureArray's typed value arrays.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names this element reports through getSuperElements: its own name first, then the rest
     * in alphabetical order.
     */
    private static final String superElements[] = {
        "ChannelLogLightNotSupervisedElem",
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
        "TcActivationDelayableChannelInterface",};
    
    /**
     * Shared by every instance and built once on first need; it stays null until the protected
     * constructor or elementTypeDescription() runs createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the description is in place before any instance
     * method reads it; this constructor does not size featureArray and leaves that to the calling
     * public constructor.
     */
    protected ChannelLogLightNotSupervisedElem(
        DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ChannelLogLightNotSupervisedElem(final Map propertiesAndReferences) throws QuickletException
    {
        // dsElementInitializerObject has to be a static member, since Java allows no instance
        // field in an explicit this(...) argument.
        this(dsElementInitializerObject);
        // Arrays are allocated before setFields, so the values it stores are not replaced by fresh
        // arrays afterwards.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public ChannelLogLightNotSupervisedElem(final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding likewise writes into arrays already sized for this type.
        decode(buffer);
    }
    
    public ChannelLogLightNotSupervisedElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // Leaves every feature slot at its Java default of 0, false or null.
        initArrays();
    }
    
    /**
     * Builds the description by appending this type's own lists after the parent's; all three own
     * lists are empty, so a parent with N properties yields a fresh array of N + 0 entries in the
     * same order.
     */
    private static void createElementTypeDescription()
    {
        final PropertyDescription[] propertyList =
            new PropertyDescription[]{};

        final ReferenceDescription[] referenceList =
            new ReferenceDescription[]{};

        final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[]{};
        // This list is passed as it stands and is not merged with the parent's commands.
        final CommandInfo[] commandInfos = 
            new CommandInfo[] {
               CommandPoolImpl.rqSetCustomerText,
            };
        // Calling the parent's static accessor also builds the parent's description first if it
        // does not exist yet.
        PropertyDescription[] newPropertyList =
            ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();           
        PropertyDescription[] tmpPropertyList = new PropertyDescription[newPropertyList.length + propertyList.length];
        System.arraycopy(newPropertyList, 0, tmpPropertyList, 0, newPropertyList.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, newPropertyList.length, propertyList.length);
        newPropertyList = tmpPropertyList;
 
        ReferenceDescription[] newReferenceList =
            ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] tmpReferenceList = new ReferenceDescription[newReferenceList.length + referenceList.length];
        System.arraycopy(newReferenceList, 0, tmpReferenceList, 0, newReferenceList.length);
        System.arraycopy(referenceList, 0, tmpReferenceList, newReferenceList.length, referenceList.length);
        newReferenceList = tmpReferenceList;
        
        ChildGroupDescription[] newChildGroupList =
            ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] tmpChildGroupList = new ChildGroupDescription[newChildGroupList.length + childGroupList.length];
        System.arraycopy(newChildGroupList, 0, tmpChildGroupList, 0, newChildGroupList.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, newChildGroupList.length, childGroupList.length);
        newChildGroupList = tmpChildGroupList;        
   
        // The name string equals this class's simple name and the first entry of superElements;
        // FIRE and OUTPUT_PROTECTION classify the type.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_PROTECTION,
                "ChannelLogLightNotSupervisedElem",
                false,
                40
            );        
    }

    private void initArrays()
    {  
        featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties          = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];
        
        // Six child-group slots and one reference slot, created through the inherited createList.
        featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList           = createList(REFERENCES_COUNT);
        
        // Derived-property arrays are set up only after the base arrays exist.
        initDerivedPropertiesArrays();        
    }

    /**
     * @return the ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check is needed, because every constructor passes through the protected one,
        // which builds the description.
        return elementTypeDescription;
    }

    /**
     * @return the ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy path for callers that have no instance, such as a subclass building its own
        // description from this one.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements()
    {
        // Hands back a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Declares no commands beyond those of the parent interface.
     */
    public static interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands
    {
    }
    
}
