/*
 * Defines an element type derived from ChannelPhysMultiUsagePAD5Elem and lazily builds one static
 * ElementTypeDescription that all instances share. That description is the parent's description
 * with its property at index 0 replaced by an hwAddress INT property, plus one added command.
 * Every public constructor first chains to the protected constructor, which builds the description
 * if it is still null. Each one then allocates the per-instance feature arrays, and fills them
 * from a map or a decode buffer when one is given.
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

@SuppressWarnings("unchecked")
public class ChannelPhysMultiUsagePAD5Stub4Elem extends ChannelPhysMultiUsagePAD5Elem
{

    /**
     * These counts size the per-instance feature arrays in initArrays; index 10 of intProperties
     * is written by initDerivedPropertiesArrays, so INT_PROPERTIES_COUNT must stay above 10.
     */
    private final static int    INT_PROPERTIES_COUNT     = 14;
    private final static int    LONG_PROPERTIES_COUNT    = 4;
    private final static int    BOOLEAN_PROPERTIES_COUNT = 5;
    private final static int    BYTE_PROPERTIES_COUNT    = 1;
    private final static int    OBJECT_PROPERTIES_COUNT  = 16;
    private final static int    CHILD_GROUPS_COUNT       = 12;
    private final static int    REFERENCES_COUNT         = 1;

    /**
     * This element's own name comes first, followed by the names of its ancestor types and
     * interfaces; getSuperElements hands out copies of this array, not the array itself.
     */
    private final static String superElements[]          = {
        "ChannelPhysMultiUsagePAD5Stub4Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysMultiUsagePAD5Elem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "LogZoneInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
        };

    /**
     * Null until the first construction or the first static elementTypeDescription() call builds
     * it; after that, every instance reuses it.
     */
    private static ElementTypeDescription elementTypeDescription         = null;

    protected ChannelPhysMultiUsagePAD5Stub4Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ChannelPhysMultiUsagePAD5Stub4Elem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor so the type description exists before the arrays are
        // allocated and filled from the map.
        this(dsElementInitializerObject);
        initArrays();
        // setup properties from the given map
        setFields(propertiesAndReferences);
    }

    public ChannelPhysMultiUsagePAD5Stub4Elem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysMultiUsagePAD5Stub4Elem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the elementTypeDescription from the parent element's lists plus this element's own features.
     */
    private static void createElementTypeDescription()
    {
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        ReferenceDescription referenceList[] = new ReferenceDescription[0];

        PropertyDescription newPropertyList[] = null;

        // Marks parent property 0 as replaced, so the merged list keeps the parent's length; with
        // 30 parent properties, 30 + 1 - 1 = 30 entries result.
        int overwritePropertyIndexes[] =
        { 0 };
        PropertyDescription propertyList[] = new PropertyDescription[1];
        try
        {
            propertyList[0] =
                    elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 37, int.class,
                            elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e)
        {
            // Any RuntimeException from building the property is logged and rethrown as a new
            // RuntimeException that carries only the message text, which aborts the description
            // build.
            String msg =
                    getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[]
                            { "ChannelPhysMultiUsagePAD5Stub4Elem" }, e);
            log.logp(Level.ERROR, "ChannelPhysMultiUsagePAD5Stub4Elem", "static()", msg.toString());
            throw new RuntimeException(msg.toString());
        }

        // rqSetCustomerText is the only command this type supplies.
        CommandInfo[] commandInfos =
        { CommandPoolImpl.rqSetCustomerText };

        // Calling the parent's static accessor makes the parent build its own description first if
        // it has not done so yet.
        PropertyDescription fatherProperties[] = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwritePropertyIndexes, fatherProperties.length + propertyList.length - overwritePropertyIndexes.length);
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwritePropertyIndexes.length]);

        ReferenceDescription fatherReferences[] = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getReferenceList();
        // The parent's references come first and this type's follow; since referenceList is empty,
        // the result equals the parent's list.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription fatherChildGroups[] = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getChildGroupList();
        // Child groups merge the same way; childGroupList is empty, so only the parent's groups
        // remain.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under Discipline.FIRE and ElementCategory.CHANNEL_PHYS with
        // this type's name.
        elementTypeDescription =
                elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                        "ChannelPhysMultiUsagePAD5Stub4Elem", false, 58);
    }

    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references are held in lists of the given sizes, not in primitive
        // arrays.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs after all arrays are allocated, because the override writes into intProperties.
        initDerivedPropertiesArrays(); // inherit properties and commands
    }

    /**
     * @see ChannelPhysMultiUsagePAD5Elem
     */
    @Override
    protected void initDerivedPropertiesArrays()
    {
        // The parent's derived values are set first, so the 49 written next overrides whatever the
        // parent chain stored at index 10.
        super.initDerivedPropertiesArrays();
        // set the derived int property at index 10 for this element
        featureArray.intProperties[10] = 49;
    }

    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Non-null for any constructed instance, because the protected constructor builds the
        // description before returning.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, and subclasses merging their own lists, obtain the description without
        // creating an instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements()
    {
        // Returns a fresh copy, so callers cannot change the shared static array.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Static list for commands.
     */
    public interface Commands extends ChannelPhysMultiUsagePAD5Elem.Commands
    {

    }


} // of class
