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

/**Preliminary version of the JavaDoc documentation
* Elementtype ControlExtinguishingSectorMonitoringElem.
* @generated
 */

public class ControlExtinguishingSectorMonitoringElem extends ControlProtectionElem {

    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**Methodgroup ChildGroup
    * @generated
     */

    protected static final int childGroup_causeGroupExtinguishingSectorMonitoring = 2;

    private static final String[] superElements = { "ControlExtinguishingSectorMonitoringElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlInterface", "ControlProtectionElem", "EposElement", "FC20Element", "ReferenceableInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**Preliminary version of the JavaDoc documentation
    * Constructor called by Quicklets to initialize a new instance.
    * @param dsElementInitializerObject Object for internal use between dsEleement
    *            implementations or Quicklets and the FSP. To be passed unchanged to
    *            the constructor of the selected {@link DsElement}.
    * @generated
     */

    protected ControlExtinguishingSectorMonitoringElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**Preliminary version of the JavaDoc documentation
    * Constructor called by Quicklets to initialize a new instance.
    * @param propertiesAndReferences the initial setup
    * @throws QuickletException if there is an ambiguity between the address definition and the really defined values
    * @generated
     */

    public ControlExtinguishingSectorMonitoringElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**Preliminary version of the JavaDoc documentation
    * Called from Quicklets to recreate from cache.
    * @throws QuickletException this is not expected to happen
    * @generated
     */

    public ControlExtinguishingSectorMonitoringElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**Preliminary version of the JavaDoc documentation
    * Called from Quicklets to create in cache.
    * @throws QuickletException this is not expected to happen
    * @generated
     */

    public ControlExtinguishingSectorMonitoringElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
    * @generated
     */

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroupExtinguishingSectorMonitoring", FeatureCategory.CONFIG, "CauseGroupExtinguishingSectorMonitoringElem", true, 1, 1, false, ControlExtinguishingSectorMonitoringElem.childGroup_causeGroupExtinguishingSectorMonitoring, 28, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription fatherProperties[] = ControlProtectionElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription fatherReferences[] = ControlProtectionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription fatherChildGroups[] = ControlProtectionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_MONITORING_EXTINGUISHING, "ControlExtinguishingSectorMonitoringElem", false, 30);
    }

    /**
    * @generated
     */

    private void initArrays() {
        super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        super.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        super.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**Preliminary version of the JavaDoc documentation
    * @return the elementTypeDescription
    * @generated
     */

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**Preliminary version of the JavaDoc documentation
    * @return static copy of the elementTypeDescription
    * @generated
     */

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**Preliminary version of the JavaDoc documentation
    * Get the element names of all fathers.
    * Element typenames are returned by descending the class hierarchy.
    * This means for ElementType A derived from ElementType B,
    * the returned superElements BA contain first B and then A.
    * @return this elements hierarchy to offer typechecking
    * @generated
     */

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
    * Preliminary version of the JavaDoc documentation
    * Gets the child of the group with name "causeGroupExtinguishingSectorMonitoring".
    * @return a reference to the child or null, if no child is there
    * @generated
     */
    public CauseGroupExtinguishingSectorMonitoringElem getCauseGroupExtinguishingSectorMonitoring() {
        return (CauseGroupExtinguishingSectorMonitoringElem) super.featureArray.childGroupList.getSingle(childGroup_causeGroupExtinguishingSectorMonitoring);
    }

    /**
    * Add an element to the group with name "causeGroupExtinguishingSectorMonitoring".
    * @param child the element to be added
    * @return the index of the new child
    * @throws ClassCastException the type of the element to be
    *             inserted does not match the elements allowed in this group.
    *             Notice that for derived classes a supertype is a usable replacement
    *             for the specified one.
    * @throws IllegalArgumentException the new child has already
    *             a father, specifies an unknown ID or the maximum number of elements
    *             is reached
    * @throws NotInConfigurationModeException the father is not
    *             in configuration mode
    * @generated 
     */
    public int addToCauseGroupExtinguishingSectorMonitoring(CauseGroupExtinguishingSectorMonitoringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupExtinguishingSectorMonitoring));
    }

    /**
    * Remove an element from the group with name "causeGroupExtinguishingSectorMonitoring".
    * @param child the element to be removed
    * @return the index of the removed child
    * @throws ClassCastException the type of the element to be
    *             removed does not match the elements allowed in this group.
    *             Notice that for derived classes a supertype is a usable replacement
    *             for the specified one.
    * @throws IllegalArgumentException the new child has another
    *             father, specifies an unknown ID or the minimum number of elements
    *             is reached
    * @throws NotInConfigurationModeException the father is not
    *             in configuration mode
    * @generated 
     */
    public int removeFromCauseGroupExtinguishingSectorMonitoring(CauseGroupExtinguishingSectorMonitoringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupExtinguishingSectorMonitoring));
    }

    static Class dsElementClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**Preliminary version of the JavaDoc documentation
    * Interface to be implemented by the Quicklet writer for receiving commands
    * issued by the FSP.
    * Each command received is an invocation of the Command object
    * received with execute or executeEx.
    * @generated
     */

    public interface Commands extends ControlProtectionElem.Commands {
    }
}
