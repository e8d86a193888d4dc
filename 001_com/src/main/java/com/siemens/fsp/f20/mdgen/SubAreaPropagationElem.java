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

import java.util.Map;

/**
  * <p>This class represents the EPOS Application template <b>SubAreaPropagation</b>.</p>
  * @stereotype epos element implementation;
  */

public class SubAreaPropagationElem extends SubAreaElem {

    /**
     * These counts size the feature arrays in initArrays and must cover every slot the supertype
     * and this type use. CHILD_GROUPS_COUNT is 7 because the highest child group index is
     * childGroup_incidentWalkTest = 6, and indexes 0 and 1 are left to the supertype.
     */
    private static final int
        INT_PROPERTIES_COUNT = 10, 
        LONG_PROPERTIES_COUNT = 4, 
        BOOLEAN_PROPERTIES_COUNT = 3, 
        OBJECT_PROPERTIES_COUNT = 10, 
        CHILD_GROUPS_COUNT = 7;
       
    /**
     * <p>Constant for the name of the child group<b> SubAreaPropagationElem.incidentDetectorTest</b>. </p>
     * <p>The child group element type must be <b>IncidentTestModeDetectorSummaryElem</b> or a derived element type. </p>
     */
    protected static final int childGroup_incidentDetectorTest = 2;
            
    /**
     * <p>Constant for the name of the child group<b> SubAreaPropagationElem.incidentOff</b>. </p>
     * <p>The child group element type must be <b>IncidentIsolSummaryElem</b> or a derived element type. </p>
     */
    protected static final int childGroup_incidentOff = 3;
            
    /**
     * <p>Constant for the name of the child group<b> SubAreaPropagationElem.incidentOffAlarmEvaluation</b>. </p>
     * <p>The child group element type must be <b>IncidentIsolAlarmEvaluationElem</b> or a derived element type. </p>
     */
    protected static final int childGroup_incidentOffAlarmEvaluation = 4;
            
    /**
     * <p>Constant for the name of the child group<b> SubAreaPropagationElem.incidentOffMassNotification</b>. </p>
     * <p>The child group element type must be <b>IncidentIsolMassNotificationSummaryElem</b> or a derived element type. </p>
     */
    protected static final int childGroup_incidentOffMassNotification = 5;
            
    /**
     * <p>Constant for the name of the child group<b> SubAreaPropagationElem.incidentWalkTest</b>. </p>
     * <p>The child group element type must be <b>IncidentTestModeWalkSummaryElem</b> or a derived element type. </p>
     */
    protected static final int childGroup_incidentWalkTest = 6;
            
    /**
     * <p>Names of this element type and all of its supertypes; this type first, the supertypes sorted.</p>
     */
    private static final String[] superElements = {
        "SubAreaPropagationElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "SubAreaElem"
   };
   private static ElementTypeDescription elementTypeDescription = null;
    
    /**
    * <p>Initialises the element and creates the element type description on first use.</p>
    * @param dsElementInitializerObject the initializer passed to the superclass
    */
    protected SubAreaPropagationElem(DsElementInitializerObject dsElementInitializerObject){ 
        super(dsElementInitializerObject);
        // The description is built once and shared by all instances through the static field. The
        // null check is not synchronized, so two threads constructing the first instance at the
        // same time may both build it, and the last assignment wins.
        if ( elementTypeDescription == null ) createElementTypeDescription();
    }

    /**
    * <p>Creates an element and sets its fields from the given properties and references.</p>
    * @param propertiesAndReferences the names and values to set
    * @throws QuickletException
    */
    public SubAreaPropagationElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the shared type
        // description exists before the arrays are set up or any field is filled.
        this(dsElementInitializerObject);
        // The arrays have to be allocated before setFields or decode writes into featureArray; the
        // other order would write into arrays that were never allocated.
        initArrays();
        setFields(propertiesAndReferences);
    }
            
    /**
    * <p>Creation method for a Quicklet decoder. Its purpose is to instantiate an element completely from encoded data.</p>
    * @param buffer the encoded element data
    */

    public SubAreaPropagationElem(DecodeData buffer) throws QuickletException { 
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills all fields from the buffer, so no Map of values is applied afterwards.
        decode(buffer);
    }
    
    /**
    * <p>Creates a DsElement.</p>
    */
    public SubAreaPropagationElem() throws QuickletException { 
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
    * <p>This method creates the element type description for this element type.</p>
    */
    private static void createElementTypeDescription(){
        // This type adds no properties or references of its own. The empty arrays still take part
        // in the merge below, so new entries can be added here without changing the merge code.
        PropertyDescription[] propertyList = {
        };
        ReferenceDescription[] referenceList = {
        };
        // Each group passes the same arguments apart from its name, type, index and the number
        // after the index (28 to 32). The index argument ties the description to the childGroup_
        // constant that the getters and the add and remove methods use.
        ChildGroupDescription[] childGroupList = {
        
            elementServices.createChildGroupDescription(
                "incidentDetectorTest",
                FeatureCategory.CONFIG,
                "IncidentTestModeDetectorSummaryElem", // The basic type name of this child Group
                true,
                0,
                0,
                false,
                childGroup_incidentDetectorTest,
                28,
                (dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass),
                elementServices.getFeatureCodecChildGroup()
            ),
        
            elementServices.createChildGroupDescription(
                "incidentOff",
                FeatureCategory.CONFIG,
                "IncidentIsolSummaryElem", // The basic type name of this child Group
                true,
                0,
                0,
                false,
                childGroup_incidentOff,
                29,
                (dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass),
                elementServices.getFeatureCodecChildGroup()
            ),
        
            elementServices.createChildGroupDescription(
                "incidentOffAlarmEvaluation",
                FeatureCategory.CONFIG,
                "IncidentIsolAlarmEvaluationElem", // The basic type name of this child Group
                true,
                0,
                0,
                false,
                childGroup_incidentOffAlarmEvaluation,
                30,
                (dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass),
                elementServices.getFeatureCodecChildGroup()
            ),
        
            elementServices.createChildGroupDescription(
                "incidentOffMassNotification",
                FeatureCategory.CONFIG,
                "IncidentIsolMassNotificationSummaryElem", // The basic type name of this child Group
                true,
                0,
                0,
                false,
                childGroup_incidentOffMassNotification,
                31,
                (dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass),
                elementServices.getFeatureCodecChildGroup()
            ),
        
            elementServices.createChildGroupDescription(
                "incidentWalkTest",
                FeatureCategory.CONFIG,
                "IncidentTestModeWalkSummaryElem", // The basic type name of this child Group
                true,
                0,
                0,
                false,
                childGroup_incidentWalkTest,
                32,
                (dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass),
                elementServices.getFeatureCodecChildGroup()
            ),
        
        };
        // These are the commands this element type accepts. They match the constants in the
        // Commands interface below, so when a command is added or removed, both lists need the
        // same change.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqDetectorTestBeginZonesAll,
            CommandPoolImpl.rqDetectorTestBeginZonesManual,
            CommandPoolImpl.rqDetectorTestBeginZonesNonManual,
            CommandPoolImpl.rqDetectorTestEndZonesAll,
            CommandPoolImpl.rqDetectorTestEndZonesManual,
            CommandPoolImpl.rqDetectorTestEndZonesNonManual,
            CommandPoolImpl.rqInstallationTestBegin,
            CommandPoolImpl.rqInstallationTestEnd,
            CommandPoolImpl.rqOffAlarmEvaluation,
            CommandPoolImpl.rqOffZonesAll,
            CommandPoolImpl.rqOffZonesAllLimitedDuration,
            CommandPoolImpl.rqOffZonesManual,
            CommandPoolImpl.rqOffZonesManualLimitedDuration,
            CommandPoolImpl.rqOffZonesNonManual,
            CommandPoolImpl.rqOffZonesNonManualLimitedDuration,
            CommandPoolImpl.rqOnZonesAll,
            CommandPoolImpl.rqOnZonesManual,
            CommandPoolImpl.rqOnZonesNonManual,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqWalkTestBeginZonesAll,
            CommandPoolImpl.rqWalkTestBeginZonesManual,
            CommandPoolImpl.rqWalkTestBeginZonesNonManual,
            CommandPoolImpl.rqWalkTestEndZonesAll,
            CommandPoolImpl.rqWalkTestEndZonesManual,
            CommandPoolImpl.rqWalkTestEndZonesNonManual
        };
    
        // The combined property list keeps the supertype's properties first, in their order, and
        // appends this type's after them; indexes assigned by the supertype stay valid here only
        // because of this order. propertyList is empty, so the result has exactly the supertype's
        // properties.
        PropertyDescription[] fatherProperties = SubAreaElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
        ReferenceDescription[] fatherReferences = SubAreaElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
        // Child groups are merged the same way: the supertype's groups first, then the five
        // declared here. The indexes 2 to 6 used by the childGroup_ constants have to match
        // positions in the merged list that getChildGroupDescription resolves, so reordering
        // either list breaks the add and remove methods.
        ChildGroupDescription[] fatherChildGroups = SubAreaElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // The type is registered for the FIRE discipline in the BACNET_SUB_AREA category under its
        // own name; the name has to equal the first entry of superElements.
        elementTypeDescription = 
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.BACNET_SUB_AREA,
                "SubAreaPropagationElem",
                false,
                34
          );
    }
 
    /**
    * <p>Creates the field structure for the element. </p>
    */
    private void initArrays (){
        // Each instance gets its own arrays, so instances never share property storage.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Derived property arrays are set up last, after the arrays they are based on exist.
        initDerivedPropertiesArrays();
    }
    
    /**
    * <p>The Method returns the ElementTypeDescription of this element type.</p>
    * @returns the element type description.
    */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field without building it first. Every constructor runs the
        // build, so it is set on any instance that exists.
        return elementTypeDescription;
    }
    
    /**
    * returns the element type description of this element type, creating it on first use.
    */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor builds the description on demand, so the add and remove methods work
        // even if this class has not been constructed yet.
        if ( elementTypeDescription == null ) createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
    * <p>The Method returns the names of all the supertypes of this element type.</p>
    * @returns a copy of the names, this element type first.
    */
    public String[] getSuperElements() {
        // The caller gets a copy, so changing the returned array cannot change the shared
        // superElements list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * <p>Returns the element from the incidentDetectorTest child group. </p>
     */
    public IncidentTestModeDetectorSummaryElem getIncidentDetectorTest() {
       // The result is cast to the group's declared basic type. An element of an unrelated type in
       // that group throws ClassCastException here.
       return (IncidentTestModeDetectorSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
    }

    /**
     * <p>Returns the element from the incidentOff child group. </p>
     */
    public IncidentIsolSummaryElem getIncidentOff() {
       return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    /**
     * <p>Returns the element from the incidentOffAlarmEvaluation child group. </p>
     */
    public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
       return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
    }

    /**
     * <p>Returns the element from the incidentOffMassNotification child group. </p>
     */
    public IncidentIsolMassNotificationSummaryElem getIncidentOffMassNotification() {
       return (IncidentIsolMassNotificationSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOffMassNotification);
    }

    /**
     * <p>Returns the element from the incidentWalkTest child group. </p>
     */
    public IncidentTestModeWalkSummaryElem getIncidentWalkTest() {
       return (IncidentTestModeWalkSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
    }

    /**
     * <p>Adds a child to incidentDetectorTest child group. </p>
     * @param child the new child to add.
     */
    public int addToIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The description is fetched by index from the merged child group list, so the index has
        // to stay in step with createElementTypeDescription.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * <p>Removes element child from incidentDetectorTest child group.</p>
     * @param child the child to remove.
     */
    public int removeFromIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal uses the same group description as addition; the int result is passed on from
        // removeChild unchanged.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }
            
    /**
     * <p>Adds a child to incidentOff child group. </p>
     * @param child the new child to add.
     */
    public int addToIncidentOff(IncidentIsolSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * <p>Removes element child from incidentOff child group.</p>
     * @param child the child to remove.
     */
    public int removeFromIncidentOff(IncidentIsolSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }
            
    /**
     * <p>Adds a child to incidentOffAlarmEvaluation child group. </p>
     * @param child the new child to add.
     */
    public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * <p>Removes element child from incidentOffAlarmEvaluation child group.</p>
     * @param child the child to remove.
     */
    public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }
            
    /**
     * <p>Adds a child to incidentOffMassNotification child group. </p>
     * @param child the new child to add.
     */
    public int addToIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
    }

    /**
     * <p>Removes element child from incidentOffMassNotification child group.</p>
     * @param child the child to remove.
     */
    public int removeFromIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
    }
            
    /**
     * <p>Adds a child to incidentWalkTest child group. </p>
     * @param child the new child to add.
     */
    public int addToIncidentWalkTest(IncidentTestModeWalkSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * <p>Removes element child from incidentWalkTest child group.</p>
     * @param child the child to remove.
     */
    public int removeFromIncidentWalkTest(IncidentTestModeWalkSummaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }
            

    // Lazily resolved DsElement class used by the child group descriptions.
    static Class dsElementClass;
    
    /**
     * A missing class is turned into NoClassDefFoundError, an unchecked error, so the lookup can
     * sit inside the static array initializer without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * This extends the supertype's command set, so the supertype's constants can also be reached
     * through this interface. Each constant here points to the shared Command value with the same
     * name.
     */
    public interface Commands extends SubAreaElem.Commands {
        Command RQDETECTORTESTBEGINZONESALL = Command.RQDETECTORTESTBEGINZONESALL;
        Command RQDETECTORTESTBEGINZONESMANUAL = Command.RQDETECTORTESTBEGINZONESMANUAL;
        Command RQDETECTORTESTBEGINZONESNONMANUAL = Command.RQDETECTORTESTBEGINZONESNONMANUAL;
        Command RQDETECTORTESTENDZONESALL = Command.RQDETECTORTESTENDZONESALL;
        Command RQDETECTORTESTENDZONESMANUAL = Command.RQDETECTORTESTENDZONESMANUAL;
        Command RQDETECTORTESTENDZONESNONMANUAL = Command.RQDETECTORTESTENDZONESNONMANUAL;
        Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
        Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
        Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
        Command RQOFFZONESALL = Command.RQOFFZONESALL;
        Command RQOFFZONESALLLIMITEDDURATION = Command.RQOFFZONESALLLIMITEDDURATION;
        Command RQOFFZONESMANUAL = Command.RQOFFZONESMANUAL;
        Command RQOFFZONESMANUALLIMITEDDURATION = Command.RQOFFZONESMANUALLIMITEDDURATION;
        Command RQOFFZONESNONMANUAL = Command.RQOFFZONESNONMANUAL;
        Command RQOFFZONESNONMANUALLIMITEDDURATION = Command.RQOFFZONESNONMANUALLIMITEDDURATION;
        Command RQONZONESALL = Command.RQONZONESALL;
        Command RQONZONESMANUAL = Command.RQONZONESMANUAL;
        Command RQONZONESNONMANUAL = Command.RQONZONESNONMANUAL;
        Command RQWALKTESTBEGINZONESALL = Command.RQWALKTESTBEGINZONESALL;
        Command RQWALKTESTBEGINZONESMANUAL = Command.RQWALKTESTBEGINZONESMANUAL;
        Command RQWALKTESTBEGINZONESNONMANUAL = Command.RQWALKTESTBEGINZONESNONMANUAL;
        Command RQWALKTESTENDZONESALL = Command.RQWALKTESTENDZONESALL;
        Command RQWALKTESTENDZONESMANUAL = Command.RQWALKTESTENDZONESMANUAL;
        Command RQWALKTESTENDZONESNONMANUAL = Command.RQWALKTESTENDZONESNONMANUAL;
    
    }

}
