package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Abstract in Java, yet its type description is built with isAbstract false. Every concrete
 * subclass must set up the same feature array sizes and keep the same child group indices.
 */
public abstract class ChannelLogOutputExtinguishingBaseElem extends ChannelLogOutputElem
{
    /**
     * These counts size the per-instance feature arrays in initArrays. They must match the feature
     * indices used by the inherited and generated accessors, or reads and writes go out of bounds.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * There are 16 child group slots. Indices 0 to 11 are taken by the parent chain and 12 to 15
     * by the four groups declared here.
     */
    private static final int CHILD_GROUPS_COUNT = 16;
    /** Index for getting the child group 'incidentActive' that can be used as parameter when constructing the commands. */
    protected static final int childGroup_incidentActive = 12;
    /** Index for getting the child group 'incidentFaultExtinguishingOpenCircuit' that can be used as parameter when constructing the commands. */
    protected static final int childGroup_incidentFaultExtinguishingOpenCircuit = 13;
    /** Index for getting the child group 'incidentFaultExtinguishingShortCircuit' that can be used as parameter when constructing the commands. */
    protected static final int childGroup_incidentFaultExtinguishingShortCircuit = 14;
    /** Index for getting the child group 'incidentTestActivation' that can be used as parameter when constructing the commands. */
    protected static final int childGroup_incidentTestActivation = 15;
    /**
     * There is one reference slot. The physicalChannel reference replaces the inherited one at
     * index 0 instead of adding a new slot.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds this type's own name first, then the names of all inherited types. getSuperElements
     * hands out a copy, so callers cannot change this shared array.
     */
    private static final String[] superElements = new String[]{
        "ChannelLogOutputExtinguishingBaseElem",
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
        "ReportControlEffectActivationInterface"

    };

    /**
     * Shared by all instances and built lazily on first use. The null check and the assignment are
     * not synchronized, so two threads starting at once may each build a description, and the last
     * one assigned wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the metadata for this type by merging the parent's properties, references and child
     * groups with the ones declared here. The parent's description must be available first,
     * because its lists are read and then extended.
     */
    private static void createElementTypeDescription () {
        // Index 0 of the parent's reference list is replaced by the first entry of referenceList
        // below, so the merged list stays at one entry (1 + 1 - 1).
        int[] overwrittenReferenceIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[]{
        };
        // This reference overrides the inherited reference at index 0, as listed in
        // overwrittenReferenceIndexList. The lists must stay aligned in order.
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
            AbstractDsElement.elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true/*isNavigableFromA*/,
                true/*isNavigableFromB*/,
                false/*isAggregationOfA*/,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0/*lowerBoundOfA*/,
                1/*upperBoundOfA*/,
                true/*isUpperUnboundedOfA*/,
                0/*lowerBoundOfB*/,
                34/*upperBoundOfB*/,
                AbstractDsElement.elementServices.getFeatureCodecReference())
                };
        // Each group is exactly one child (lower and upper bound 1). The featureIndex values 12 to
        // 15 must equal the slots that follow the parent's groups in the concatenated list, and
        // the linkIndex values 47 to 50 come in the same order.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActive",
                FeatureCategory.CONFIG,
                "IncidentActiveElem",
                true/*isNavigableFromParent*/,
                1/*lowerBound*/,
                1/*upperBound*/,
                false/*isUpperUnbounded*/,
                childGroup_incidentActive /*featureIndex*/,
                47 /*linkIndex*/,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),

            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFaultExtinguishingOpenCircuit",
                FeatureCategory.CONFIG,
                "IncidentFaultExtinguishingOpenCircuitElem",
                true/*isNavigableFromParent*/,
                1/*lowerBound*/,
                1/*upperBound*/,
                false/*isUpperUnbounded*/,
                childGroup_incidentFaultExtinguishingOpenCircuit /*featureIndex*/,
                48 /*linkIndex*/,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),

            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFaultExtinguishingShortCircuit",
                FeatureCategory.CONFIG,
                "IncidentFaultExtinguishingShortCircuitElem",
                true/*isNavigableFromParent*/,
                1/*lowerBound*/,
                1/*upperBound*/,
                false/*isUpperUnbounded*/,
                childGroup_incidentFaultExtinguishingShortCircuit /*featureIndex*/,
                49 /*linkIndex*/,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),

            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentTestActivation",
                FeatureCategory.CONFIG,
                "IncidentTestActivationElem",
                true/*isNavigableFromParent*/,
                1/*lowerBound*/,
                1/*upperBound*/,
                false/*isUpperUnbounded*/,
                childGroup_incidentTestActivation /*featureIndex*/,
                50 /*linkIndex*/,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup())
                };
        // The command set is listed in full here and is not taken from the parent.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        /* create new propertyList that is concatenated from this element's and father's propertyLists */
        PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
        // The element adds no properties of its own, so this is a plain copy of the parent's list
        // with the same order and the same indices.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


        /* create new referenceList that is concatenated from this element's and father's referenceLists */
        ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
        // Merges the parent's references with the local ones and drops the overwritten slots. The
        // expected size is father + local - overwritten, for example 1 + 1 - 1 = 1.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
            fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])
            newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length]);


        /* create new childGroupList that is concatenated from this element's and father's childGroupLists */
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
        // The parent's groups come first, so the parent's indices stay valid and the local groups
        // land at father length + i, which must equal 12 + i.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The final 53 and the linkIndex values are taken as given here. Subclasses reuse the same
        // value.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_EXTINGUISHING,
                "ChannelLogOutputExtinguishingBaseElem", // elementTypeName
                false, // isAbstract
                53);
    }

    /**
     * Every public constructor goes through here, so the shared description exists before
     * initArrays and any feature access.
     */
    protected ChannelLogOutputExtinguishingBaseElem (DsElementInitializerObject dsElementInitializerObject) {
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
    public ChannelLogOutputExtinguishingBaseElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be allocated before setFields writes into them.
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance from the given <code>buffer</code>.
     * @param buffer Buffer that contains the properties values of this object in encoded form.
     * @throws QuickletException Is thrown when properties can not be decoded.
     */
    public ChannelLogOutputExtinguishingBaseElem(DecodeData buffer) throws QuickletException {
        // The arrays must be allocated before decode fills them from the buffer.
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     *	Creates an empty element.
     * @throws QuickletException Is thrown when child elements can not be created.
     */
    public ChannelLogOutputExtinguishingBaseElem() throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Replaces any arrays set up by superclass constructors with arrays sized for this type.
     * initDerivedPropertiesArrays runs last so that it sees the final arrays.
     */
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
     * Returns null only if no constructor has run yet. Use the static elementTypeDescription() to
     * get lazy creation.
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

    /**
     * Returns a fresh copy, so callers may modify the result without affecting other instances.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public interface Commands extends ChannelLogOutputElem.Commands {
        public static final Command RQACTIVATE = Command.RQACTIVATE;
        public static final Command RQDEACTIVATE = Command.RQDEACTIVATE;
    }


    // methods operating with the child elements of incidentActive >>



    public IncidentActiveElem getIncidentActive() {
        // The group holds exactly one child, so a single lookup is used. The cast relies on the
        // group's element type being IncidentActiveElem.
        return (IncidentActiveElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActive /*featureIndex*/);
    }


    // methods operating with the child elements of incidentFaultExtinguishingOpenCircuit >>



    public IncidentFaultExtinguishingOpenCircuitElem getIncidentFaultExtinguishingOpenCircuit() {
        return (IncidentFaultExtinguishingOpenCircuitElem) this.featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingOpenCircuit /*featureIndex*/);
    }


    // methods operating with the child elements of incidentFaultExtinguishingShortCircuit >>



    public IncidentFaultExtinguishingShortCircuitElem getIncidentFaultExtinguishingShortCircuit() {
        return (IncidentFaultExtinguishingShortCircuitElem) this.featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingShortCircuit /*featureIndex*/);
    }


    // methods operating with the child elements of incidentTestActivation >>



    public IncidentTestActivationElem getIncidentTestActivation() {
        return (IncidentTestActivationElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivation /*featureIndex*/);
    }



    /** Add a given element to the child group <code>incidentActive</code>.
     *
     * @param child the child to add
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the added child element number
     */
    public int addToIncidentActive (IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            // Goes through the static accessor, so the description is built even if it was not
            // already present.
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /** Remove a given element from the child group <code>incidentActive</code>.
     *
     * @param child the child to remove
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the removed child element number
     */
    public int removeFromIncidentActive (IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }


    /** Add a given element to the child group <code>incidentFaultExtinguishingOpenCircuit</code>.
     *
     * @param child the child to add
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the added child element number
     */
    public int addToIncidentFaultExtinguishingOpenCircuit (IncidentFaultExtinguishingOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingOpenCircuit));
    }

    /** Remove a given element from the child group <code>incidentFaultExtinguishingOpenCircuit</code>.
     *
     * @param child the child to remove
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the removed child element number
     */
    public int removeFromIncidentFaultExtinguishingOpenCircuit (IncidentFaultExtinguishingOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingOpenCircuit));
    }


    /** Add a given element to the child group <code>incidentFaultExtinguishingShortCircuit</code>.
     *
     * @param child the child to add
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the added child element number
     */
    public int addToIncidentFaultExtinguishingShortCircuit (IncidentFaultExtinguishingShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingShortCircuit));
    }

    /** Remove a given element from the child group <code>incidentFaultExtinguishingShortCircuit</code>.
     *
     * @param child the child to remove
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the removed child element number
     */
    public int removeFromIncidentFaultExtinguishingShortCircuit (IncidentFaultExtinguishingShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingShortCircuit));
    }


    /** Add a given element to the child group <code>incidentTestActivation</code>.
     *
     * @param child the child to add
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the added child element number
     */
    public int addToIncidentTestActivation (IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }

    /** Remove a given element from the child group <code>incidentTestActivation</code>.
     *
     * @param child the child to remove
     * @throws ClassCastException if given objects have wrong type
     * @throws IllegalArgumentException  if given parent argument and this object are not the same
     * @throws NotInConfigurationModeException if the configuration mode was not entered before using it
     * @return the removed child element number
     */
    public int removeFromIncidentTestActivation (IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }



    /**
     * Cached by the conditional expressions in createElementTypeDescription, so the class is
     * loaded only once.
     */
    static Class dsElementClass;
    /** Helper method to load the required classes */
    static Class classForName (String className) {
        try {
            // A missing class is turned into an Error, so it is not a checked exception at call
            // sites.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
