/*
 * Defines a concrete element type that adds no properties, references or child groups to the
 * extinguishing output base type and differs from it mainly in its type name and its list of super
 * element names. Its type description is built lazily, once per class, by
 * createElementTypeDescription, which copies the parent's feature lists and appends its own empty
 * ones. Every public constructor first runs the protected constructor, which makes sure the
 * description exists, then sizes the feature arrays with initArrays. Only after that does it fill
 * them from a map or from a decoded buffer.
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

public class ChannelLogOutputExtinguishingNotSupervisedElem extends ChannelLogOutputExtinguishingBaseElem
{
    /**
     * These counts match the parent's counts because no feature is added here; the 16 child group
     * slots cover the parent's group indices up to childGroup_incidentTestActivation at 15.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 16;
    private static final int REFERENCES_COUNT = 1;

    /**
     * This type's own name comes first, followed by the names of all types above it;
     * getSuperElements hands out a copy of this array.
     */
    private static final String[] superElements = new String[]{
        "ChannelLogOutputExtinguishingNotSupervisedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogOutputElem",
        "ChannelLogOutputExtinguishingBaseElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"

    };

    /**
     * This private field shadows the parent's field of the same name, so each class keeps its own
     * description; it stays null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    private static void createElementTypeDescription () {
        // All three of this type's own feature lists are empty, so the merged lists below hold
        // only the parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[]{
        };
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
                };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
                };
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        /* create new propertyList that is concatenated from this element's and father's propertyLists */
        PropertyDescription[] fatherProperties = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
        // With an empty own list, the result is a plain copy of the parent's list: a parent with
        // 20 properties gives an array of 20 + 0 = 20 entries in the same order, so property
        // indices match the parent's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


        /* create new referenceList that is concatenated from this element's and father's referenceLists */
        ReferenceDescription[] fatherReferences = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
        // Unlike the parent, this type overwrites no reference, so a direct append is enough here
        // and copyFeatureList is not needed.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        /* create new childGroupList that is concatenated from this element's and father's childGroupLists */
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Discipline, category and the final argument 53 are the same as the parent's; only the
        // element type name differs.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_EXTINGUISHING,
                "ChannelLogOutputExtinguishingNotSupervisedElem", // elementTypeName
                false, // isAbstract
                53);
    }

    protected ChannelLogOutputExtinguishingNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
        // super runs the parent's protected constructor, which only makes sure the parent's
        // description exists and allocates no arrays, so this class's initArrays does the only
        // allocation.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an object of this element with the properties/references in <code>propertiesAndReferences</code>.
     * @param propertiesAndReferences A map that contains the names of the properties as keys and the values as value.
     * @throws QuickletException if a property value is not of type PropertyValue or the key names can not be resolved.
     */
    public ChannelLogOutputExtinguishingNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance from the given <code>buffer</code>.
     * @param buffer Buffer that contains the properties values of this object in encoded form.
     * @throws QuickletException Is thrown when properties can not be decoded.
     */
    public ChannelLogOutputExtinguishingNotSupervisedElem(DecodeData buffer) throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode fills the arrays that initArrays has just allocated, so this order must be kept.
        decode(buffer);
    }


    /**
     *	Creates an empty element.
     * @throws QuickletException Is thrown when child elements can not be created.
     */
    public ChannelLogOutputExtinguishingNotSupervisedElem() throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays ();
    }

    /**
     * This returns the static field without the lazy check; every constructor has already filled
     * it, so it is non-null when called on an instance.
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

    public String[] getSuperElements() {
        // Returning a copy stops callers from changing the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * This interface adds nothing of its own; RQACTIVATE and RQDEACTIVATE come from the parent's
     * Commands interface.
     */
    public interface Commands extends ChannelLogOutputExtinguishingBaseElem.Commands {
    }
}
