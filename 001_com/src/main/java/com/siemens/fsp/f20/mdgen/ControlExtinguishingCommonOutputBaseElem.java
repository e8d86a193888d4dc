package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

/**Preliminary version of the JavaDoc documentation
* Elementtype ControlExtinguishingCommonOutputBaseElem.
* @generated
 */

public abstract class ControlExtinguishingCommonOutputBaseElem extends ControlExtinguishingCommonElem {

    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /**Methodgroup Property
    * @generated
     */

    protected static final int OBJECT_faultBehaviour = 13;

    private static final int CHILD_GROUPS_COUNT = 7;

    /**Methodgroup ChildGroup
    * @generated
     */

    protected static final int childGroup_causes = 4;

    protected static final int childGroup_outputs = 5;

    protected static final int childGroup_redundantOutput = 6;

    private static final String[] superElements = { "ControlExtinguishingCommonOutputBaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlExtinguishingCommonElem", "ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**Preliminary version of the JavaDoc documentation
    * Constructor called by Quicklets to initialize a new instance.
    * @param dsElementInitializerObject Object for internal use between dsEleement
    *            implementations or Quicklets and the FSP. To be passed unchanged to
    *            the constructor of the selected {@link DsElement}.
    * @generated
     */

    protected ControlExtinguishingCommonOutputBaseElem(DsElementInitializerObject dsElementInitializerObject) {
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

    public ControlExtinguishingCommonOutputBaseElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**Preliminary version of the JavaDoc documentation
    * Called from Quicklets to recreate from cache.
    * @throws QuickletException this is not expected to happen
    * @generated
     */

    public ControlExtinguishingCommonOutputBaseElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**Preliminary version of the JavaDoc documentation
    * Called from Quicklets to create in cache.
    * @throws QuickletException this is not expected to happen
    * @generated
     */

    public ControlExtinguishingCommonOutputBaseElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
    * @generated
     */

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("faultBehaviour", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlExtinguishingCommonOutputBaseElem.OBJECT_faultBehaviour, 32, extinguishingFaultBehaviourEnumClass != null ? extinguishingFaultBehaviourEnumClass : (extinguishingFaultBehaviourEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum")), AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingFaultBehaviourEnum.NO_BLOCKING);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ControlExtinguishingCommonOutputBaseElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlExtinguishingCommonOutputBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseControlExtinguishingSectorElem", true, 0, 16, true, ControlExtinguishingCommonOutputBaseElem.childGroup_causes, 37, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("outputs", FeatureCategory.CONFIG, "ChannelLogOutputCommonExtinguishingNotSupervisedElem", true, 0, 1, true, ControlExtinguishingCommonOutputBaseElem.childGroup_outputs, 38, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("redundantOutput", FeatureCategory.CONFIG, "ChannelLogOutputCommonextinguishingredundantElem", true, 0, 1, true, ControlExtinguishingCommonOutputBaseElem.childGroup_redundantOutput, 39, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription fatherProperties[] = ControlExtinguishingCommonElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription fatherReferences[] = ControlExtinguishingCommonElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription fatherChildGroups[] = ControlExtinguishingCommonElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_EXTINGUISHING, "ControlExtinguishingCommonOutputBaseElem", false, 41);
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

    /**Preliminary version of the JavaDoc documentation
    * Gets the value of the property with name "faultBehaviour".
    * @return the value of the property specified by the property description of "faultBehaviour"
    * @generated
     */

    public ExtinguishingFaultBehaviourEnum getFaultBehaviour() {
        return (ExtinguishingFaultBehaviourEnum) super.featureArray.objectProperties[OBJECT_faultBehaviour];
    }

    /**
    * Preliminary version of the JavaDoc documentation
    * Gets all children of the group with name "causes".
    * @return an array with references to children
    * @generated
     */
    public CauseControlExtinguishingSectorElem[] getCauses() {
        return (CauseControlExtinguishingSectorElem[]) super.featureArray.childGroupList.toArray((new CauseControlExtinguishingSectorElem[0]), childGroup_causes);
    }

    /**
    * Preliminary version of the JavaDoc documentation
    * Gets all children of the group with name "outputs".
    * @return an array with references to children
    * @generated
     */
    public ChannelLogOutputCommonExtinguishingNotSupervisedElem[] getOutputs() {
        return (ChannelLogOutputCommonExtinguishingNotSupervisedElem[]) super.featureArray.childGroupList.toArray((new ChannelLogOutputCommonExtinguishingNotSupervisedElem[0]), childGroup_outputs);
    }

    /**
    * Preliminary version of the JavaDoc documentation
    * Gets all children of the group with name "redundantOutput".
    * @return an array with references to children
    * @generated
     */
    public ChannelLogOutputCommonextinguishingredundantElem[] getRedundantOutput() {
        return (ChannelLogOutputCommonextinguishingredundantElem[]) super.featureArray.childGroupList.toArray((new ChannelLogOutputCommonextinguishingredundantElem[0]), childGroup_redundantOutput);
    }

    /**
    * Add an element to the group with name "causes".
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
    public int addToCauses(CauseControlExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
    * Remove an element from the group with name "causes".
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
    public int removeFromCauses(CauseControlExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
    * Add an element to the group with name "outputs".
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
    public int addToOutputs(ChannelLogOutputCommonExtinguishingNotSupervisedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /**
    * Remove an element from the group with name "outputs".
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
    public int removeFromOutputs(ChannelLogOutputCommonExtinguishingNotSupervisedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /**
    * Add an element to the group with name "redundantOutput".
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
    public int addToRedundantOutput(ChannelLogOutputCommonextinguishingredundantElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundantOutput));
    }

    /**
    * Remove an element from the group with name "redundantOutput".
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
    public int removeFromRedundantOutput(ChannelLogOutputCommonextinguishingredundantElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundantOutput));
    }

    static Class extinguishingFaultBehaviourEnumClass;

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

    public interface Commands extends ControlExtinguishingCommonElem.Commands {
    }
}
