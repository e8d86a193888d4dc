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

import java.util.List;
import java.util.Map;

/**QuickStep FC20 DataStructure Element <b>ChannelLogOutputSubsystemElem</b>*/
public abstract class ChannelLogOutputSubsystemElem extends ChannelLogOutputElem {

    /**
     * Value array sizes for this type; childGroup_incidentActive (12) must stay below
     * CHILD_GROUPS_COUNT (13).
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 13;
    /**
     * Index of the incidentActive group within the merged child group list; it is also passed as
     * the group index in its description.
     */
    protected static final int childGroup_incidentActive = 12;
    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] {
            "ChannelLogOutputSubsystemElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface",
            "ChannelLogElem",
            "ChannelLogInterface",
            "ChannelLogOutputElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "ReferencableLogicalChannelInterface",
            "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    /**
     * Shared per type and built lazily; subclasses keep their own field and read this one through
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // /////////////////
    // constructors
    // /////////////////

    /**Creates a new, uninitialized instance of ChannelLogOutputSubsystemElem*/
    protected ChannelLogOutputSubsystemElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description must exist before initArrays and before decode or setFields use feature
        // indices.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**Creates a new instance of ChannelLogOutputSubsystemElem
     * and initializes the fields according to the supplied Map*/
    public ChannelLogOutputSubsystemElem(final Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor first so the type description exists before the
        // arrays are filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**Creates a new instance of ChannelLogOutputSubsystemElem and initializes the fields with values decoded from DecodeData*/
    public ChannelLogOutputSubsystemElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**Creates a new instance of ChannelLogOutputSubsystemElem with default property values*/
    public ChannelLogOutputSubsystemElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description: the parent's properties unchanged, reference 0 replaced, and
     * one child group appended after the parent's groups.
     */
    private static void createElementTypeDescription() {
        // List of feature lines that actually overwrite a feature of the parent element
        final int overwrittenReferenceIndexList[] =
                {   0,  };
        PropertyDescription propertyList[] =
                new PropertyDescription[0];
        ReferenceDescription referenceList[] =
                new ReferenceDescription[1];
        ChildGroupDescription childGroupList[] =
                new ChildGroupDescription[1];
        // Redefines physicalChannel with feature line 34; the parent's entry at index 0 is dropped
        // for it.
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                34,
                elementServices.getFeatureCodecReference()
        );
        // incidentActive requires exactly one child (min 1, max 1) at group index 12 with feature
        // line 47; the DsElement class is looked up once and cached in dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActive",
                FeatureCategory.CONFIG,
                "IncidentActiveElem",
                true,
                1,
                1,
                false,
                12,
                47,
                dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                elementServices.getFeatureCodecChildGroup()
               );
        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText };

        final PropertyDescription[] fatherProperties =
                ChannelLogOutputElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length + propertyList.length];
        // Copy fatherProperties to newPropertyList
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Copy propertyList to newPropertyList
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences =
                ChannelLogOutputElem.elementTypeDescription().getReferenceList();

        // Expected size is parent count + 1 - 1; for example, 1 parent reference gives 1, which
        // matches REFERENCES_COUNT.
        final List newReferences =
                copyFeatureList(
                        fatherReferences,
                        referenceList,
                        overwrittenReferenceIndexList,
                        fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);

        final ReferenceDescription[] newReferenceList =
                (ReferenceDescription[]) newReferences.toArray(
                    new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]
                    );

        final ChildGroupDescription[] fatherChildGroups =
                ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
        // The new group lands right after the parent's groups, so the parent must have exactly 12
        // groups for incidentActive to sit at index 12.
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Copy fatherChildGroups to newChildGroupList
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Copy childGroupList to newChildGroupList
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // 0x32 is the type code; the subsystem acknowledge subclass passes the same code.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_FIRE,
                "ChannelLogOutputSubsystemElem",
                false,
                0x32);
    }

    /**
     * Allocates arrays with this type's counts and then applies the inherited defaults.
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
        return elementTypeDescription;
    }

    // ////////////
    // static method
    // ////////////
    public static ElementTypeDescription elementTypeDescription() {
        // The null check is not synchronized, so concurrent first callers may each build a
        // description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**@returns the names of the super elements in array. Index 0 contains the own name.<br>*/
    public String[] getSuperElements() {
        // A copy is returned so the shared static array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // /////////////
    // logical children access methods
    // /////////////

    /**Returns the child with the childRole <b>incidentActive</b>
     * in childGroup <b>incidentActive</b>*/
    public IncidentActiveElem getIncidentActive() {
        // Group 12 holds exactly one child; the cast fails if some other element type was stored
        // there.
        return (IncidentActiveElem) (featureArray.childGroupList.getSingle(childGroup_incidentActive));
    }

    // ///////////////
    // add- and remove element methods, generated name for group = addTo|remove<Plural>/<single child>
    // ///////////////

    /**Adds the child as last child to the childGroup <b>incidentActive</b>.
     * Returns the index of the added element in the list in this childGroup, starting with 0.<br>
     * Minimum number of elements: <b>1</b>, maximum number of elements: <b>1</b><br>
     * May only be called during configuration mode*/
    public int addToIncidentActive(final IncidentActiveElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
        // Uses the group description for the min/max and type checks; it is only allowed in
        // configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**Removes the child from the childGroup <b>incidentActive</b>.
     * Minimum number of elements: <b>1</b>, maximum number of elements: <b>1</b><br>
     * May only be called during configuration mode*/
    public int removeFromIncidentActive(final IncidentActiveElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
        // The group minimum is 1, so removing the only child goes below that minimum; it is only
        // allowed in configuration mode.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    // ////////////////////////////
    // inner interfaces
    // ////////////////////////////

    public interface Commands extends ChannelLogOutputElem.Commands {}

    /**
     * Caches the DsElement class that the child group description uses; it is not synchronized, so
     * the lookup can run more than once.
     */
    static Class dsElementClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so the failure shows up while the type
            // description is being built.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
