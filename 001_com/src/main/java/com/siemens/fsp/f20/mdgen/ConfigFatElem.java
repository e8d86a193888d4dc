package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * Abstract element type that adds no properties and no child groups. Its only local change is to
 * replace inherited reference 0 with physicalElement.
 */
public abstract class ConfigFatElem extends ConfigUfpElem {

    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * All 4 child groups are inherited from ConfigUfpElem, because childGroupList below is empty.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    private static final int REFERENCES_COUNT = 1;

    private static final String superElements[] = {"ConfigFatElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigUfpElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * This is built lazily and cached per class. It is separate from the field of the same name in
     * each subclass.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance from the given initializer object.
     * The feature arrays are not initialised here.
     *
     * @param dsElementInitializerObject passed on to the super class.
     */
    protected ConfigFatElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
            // The description is built before the arrays, because subclasses ask for this
            // description while building their own.
            if (elementTypeDescription == null) {
                    // ensure that the ElementTypeDescription is available
                    createElementTypeDescription();
            }
    }

    /** Constructor used to create a new instance programmatically. All parameters needed
     * have to be contained in the map propertiesAndReferences.
     *
     * @param propertiesAndReferences a map containing the local properties and references
     *      for this element.
     * @throws QuickletException if the fields cannot be set.
     */
    public ConfigFatElem(Map propertiesAndReferences) throws QuickletException {
        // Although the class is abstract, these constructors are used by subclass constructor
        // chains, and each of them initialises and fills the arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Creates a new instance by decoding the given buffer.
     * @param buffer contains the encoded element.
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ConfigFatElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays have to be sized before decode writes into them.
        initArrays();
        decode(buffer);
    }

    /** Creates a new instance with initialised but unset feature arrays. */
    public ConfigFatElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the ElementTypeDescription of this class from the description of
     * the super class plus the local references and commands.
     *
     * This method is <em>not</em> thread safe!
     */
    private static void createElementTypeDescription() {

        // The local physicalElement reference replaces inherited reference index 0 instead of
        // being appended after it.
        int[] overwrittenReferenceIndexList = {0};
        PropertyDescription[] propertyList = {};

        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // Because this list is empty, the merged child group list is identical to the parent's
        // list.
        ChildGroupDescription[] childGroupList = {};

        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 31, AbstractDsElement.elementServices.getFeatureCodecReference());
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's accessor builds ConfigUfpElem's description first if it does not
        // exist yet.
        PropertyDescription[] fatherProperties = ConfigUfpElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigUfpElem.elementTypeDescription().getReferenceList();
        // The size works out to father + 1 - 1, so the reference count is unchanged and ends up as
        // REFERENCES_COUNT.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        ReferenceDescription newReferenceList[] = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ConfigUfpElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.FATFBF, "ConfigFatElem", false, 37);
    }

    /**
     * These sizes must cover every inherited feature index. For example, the 4 child groups fill
     * indexes 0 to 3.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * A copy is returned so that the shared static array cannot be modified through it.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public interface Commands extends ConfigUfpElem.Commands {
    }
}
