/*
 * Defines a fire-discipline element type that keeps SubPanelRootElem's properties and references
 * and adds four configuration child groups. The groups are bacnetSupervisedClients, network,
 * networkLegacy and networkVoice. One static type description is shared by all instances and built
 * on first need. It appends the four group descriptions after the inherited ones, which places
 * them at indices 2 to 5. Each group has a getter that reads its slot with getSingle, and add and
 * remove methods that pass the matching group description to addChild or removeChild. Constructors
 * chain to the protected one to build the description, size the feature arrays, then optionally
 * fill them from a map or decode buffer.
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

import java.util.Map;

public class SubPanelRootNetworkElem extends SubPanelRootElem
{
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Six slots: the two inherited groups first, then the four declared below.
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * Indices into the combined child-group list, in the same order the groups are appended. Each
     * must equal the index argument given to createChildGroupDescription for its group. Example:
     * bacnetSupervisedClients is own group 0, placed after two inherited groups, so its index is
     * 2.
     */
    protected static final int childGroup_bacnetSupervisedClients = 2;
    protected static final int childGroup_network = 3;
    protected static final int childGroup_networkLegacy = 4;
    protected static final int childGroup_networkVoice = 5;
    /**
     * The type's own name followed by the names of its supertypes. It is handed out only as
     * copies.
     */
    private static final String[] superElements =
    {
        "SubPanelRootNetworkElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "SubPanelRootElem"
    };
    /**
     * Separate from SubPanelRootElem's hidden field of the same name. Null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs SubPanelRootElem's protected constructor first, which does not allocate the
     * parent-sized arrays. It then builds this class's description if no earlier call has done so.
     */
    protected SubPanelRootNetworkElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return;
    }

    public SubPanelRootNetworkElem(Map propertiesAndReferences) throws QuickletException
    {
        // The argument must be a static field, because an explicit constructor call cannot use
        // instance fields.
        this(dsElementInitializerObject);
        // Sizes the arrays for six child groups before setFields fills them.
        initArrays();
        setFields(propertiesAndReferences);
        return;
    }

    public SubPanelRootNetworkElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        // The arrays are allocated first, then decode fills them from the buffer.
        initArrays();
        decode(buffer);
        return;
    }

    public SubPanelRootNetworkElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // Leaves the arrays allocated but unfilled, so numbers stay zero and objects stay null.
        initArrays();
        return;
    }

    private static void createElementTypeDescription()
    {
        // Empty own lists, so the combined property and reference lists equal the inherited ones.
        PropertyDescription[] l_propertyList = new PropertyDescription[0];
        ReferenceDescription[] l_referenceList = new ReferenceDescription[0];
        // The four own groups are created in index order, so each one's position here plus the
        // inherited count gives its slot index.
        ChildGroupDescription[] l_childGroupList = new ChildGroupDescription[4];
        // Index argument 2 equals childGroup_bacnetSupervisedClients. If dsElementClass is still
        // null, this evaluation loads DsElement and caches it, and the next three reuse the cache.
        l_childGroupList[0] =
            elementServices.createChildGroupDescription("bacnetSupervisedClients", FeatureCategory.CONFIG, "BACnetClientSupervisionElem", true, 0, 0, false, 2, 11, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Network group at index 3, matching childGroup_network.
        l_childGroupList[1] =
            elementServices.createChildGroupDescription("network", FeatureCategory.CONFIG, "NetworkElem", true, 0, 0, false, 3, 12, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Legacy network group at index 4, matching childGroup_networkLegacy.
        l_childGroupList[2] =
            elementServices.createChildGroupDescription("networkLegacy", FeatureCategory.CONFIG, "NetworkLegacyElem", true, 0, 0, false, 4, 13, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Voice network group at index 5, matching childGroup_networkVoice.
        l_childGroupList[3] =
            elementServices.createChildGroupDescription("networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, false, 5, 14, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Only this command is passed on. The parent's commands are not merged in, unlike the
        // property, reference and group lists.
        CommandInfo[] l_commandInfos =
            new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText
        };
        // The parent's static accessor builds its description if it is still null, so these reads
        // always see a built parent.
        PropertyDescription[] l_tmpElementTypeDescriptionPropertyDescriptionList = SubPanelRootElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] l_ArrayConcatElementTypeDescriptionPropertyDescriptionList =
            new PropertyDescription
        [l_tmpElementTypeDescriptionPropertyDescriptionList.length + l_propertyList.length];
        System.arraycopy(l_tmpElementTypeDescriptionPropertyDescriptionList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, 0, l_tmpElementTypeDescriptionPropertyDescriptionList.length);
        System.arraycopy(l_propertyList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_tmpElementTypeDescriptionPropertyDescriptionList.length, l_propertyList.length);
        ReferenceDescription[] l_tmpElementTypeDescriptionReferenceDescriptionList = SubPanelRootElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] l_ArrayConcatElementTypeDescriptionReferenceDescriptionList =
            new ReferenceDescription
        [l_tmpElementTypeDescriptionReferenceDescriptionList.length + l_referenceList.length];
        System.arraycopy(l_tmpElementTypeDescriptionReferenceDescriptionList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, 0, l_tmpElementTypeDescriptionReferenceDescriptionList.length);
        System.arraycopy(l_referenceList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_tmpElementTypeDescriptionReferenceDescriptionList.length, l_referenceList.length);
        // If the inherited list has two entries, as the index constants assume, the four own
        // groups land at offsets 2 to 5. That gives six entries, matching CHILD_GROUPS_COUNT.
        ChildGroupDescription[] l_tmpElementTypeDescriptionChildGroupDescriptionList = SubPanelRootElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList =
            new ChildGroupDescription
        [l_tmpElementTypeDescriptionChildGroupDescriptionList.length + l_childGroupList.length];
        System.arraycopy(l_tmpElementTypeDescriptionChildGroupDescriptionList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, 0, l_tmpElementTypeDescriptionChildGroupDescriptionList.length);
        System.arraycopy(l_childGroupList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_tmpElementTypeDescriptionChildGroupDescriptionList.length, l_childGroupList.length);
        // Stores the result, and only after this do later null checks skip the build.
        elementTypeDescription =
            elementServices.createElementTypeDescription(l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "SubPanelRootNetworkElem", false, 16);
        return;
    }

    /**
     * Sized for this type only. The parent's initArrays never runs for this object, because the
     * constructor chain goes through the protected constructors.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared description without a null check, relying on the constructor having built
     * it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so it is usable before any instance exists. The add and
     * remove methods reach the group descriptions through it.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Returns a new array on each call, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public BACnetClientSupervisionElem getBacnetSupervisedClients()
    {
        // Reads slot 2 and casts it without a type check.
        return (BACnetClientSupervisionElem) featureArray.childGroupList.getSingle(childGroup_bacnetSupervisedClients);
    }

    public NetworkElem getNetwork()
    {
        // Reads slot 3 and casts it to NetworkElem.
        return (NetworkElem) featureArray.childGroupList.getSingle(childGroup_network);
    }

    public NetworkLegacyElem getNetworkLegacy()
    {
        // Reads slot 4 and casts it to NetworkLegacyElem.
        return (NetworkLegacyElem) featureArray.childGroupList.getSingle(childGroup_networkLegacy);
    }

    public NetworkVoiceElem getNetworkVoice()
    {
        // Reads slot 5 and casts it to NetworkVoiceElem.
        return (NetworkVoiceElem) featureArray.childGroupList.getSingle(childGroup_networkVoice);
    }

    public int addToBacnetSupervisedClients(BACnetClientSupervisionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Uses the group description at the same index as storage, so the child goes into the slot
        // that getBacnetSupervisedClients reads. The int result and the declared exceptions come
        // from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSupervisedClients));
    }

    public int removeFromBacnetSupervisedClients(BACnetClientSupervisionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Counterpart of addToBacnetSupervisedClients, using the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSupervisedClients));
    }

    public int addToNetwork(NetworkElem child) throws ClassCastException, IllegalArgumentException,
                                                      NotInConfigurationModeException
    {
        // Same pattern as the methods above, applied to slot 3.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_network));
    }

    public int removeFromNetwork(NetworkElem child) throws ClassCastException,
                                                           IllegalArgumentException, NotInConfigurationModeException
    {
        // Removes from slot 3 using the network group's description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_network));
    }

    public int addToNetworkLegacy(NetworkLegacyElem child) throws ClassCastException, IllegalArgumentException,
                                                                  NotInConfigurationModeException
    {
        // Adds to slot 4 using the legacy group's description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkLegacy));
    }

    public int removeFromNetworkLegacy(NetworkLegacyElem child) throws ClassCastException,
                                                                       IllegalArgumentException, NotInConfigurationModeException
    {
        // Removes from slot 4.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkLegacy));
    }

    public int addToNetworkVoice(NetworkVoiceElem child) throws ClassCastException, IllegalArgumentException,
                                                                NotInConfigurationModeException
    {
        // Adds to slot 5 using the voice group's description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkVoice));
    }

    public int removeFromNetworkVoice(NetworkVoiceElem child) throws ClassCastException,
                                                                     IllegalArgumentException, NotInConfigurationModeException
    {
        // Removes from slot 5, mirroring addToNetworkVoice.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkVoice));
    }


    // Lazily resolved DsElement class used as the child type of the child groups
    static Class dsElementClass;    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
        // keeps its message, so the static builder needs no throws clause.
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands of its own and only re-exports SubPanelRootElem.Commands.
     */
    public static interface Commands extends SubPanelRootElem.Commands
    {
    }
}
