/*
 * Defines a submodule element type that extends SubmoduleElem with three int config properties
 * (hwAddress, hwCategory, hwType), a proxy object and one child group holding
 * IncidentInfoServiceRequestLicenseBatteryEmptyElem children. A static type description is built
 * once, on first need, by appending this type's own descriptions to the parent's lists, and all
 * instances share it. Each public constructor first allocates the feature arrays and seeds
 * defaults, then fills values from a map or a decode buffer. Int setters change the array, persist
 * through the description at the matching list position and then notify watches.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class SubmoduleLicenseElem extends SubmoduleElem implements QbusInterface{
    /**
     * The int array holds 13 slots, and this type's three ints take the last three, indexes 10, 11
     * and 12; the same counting-back scheme gives the proxy object slot 10 of 11 and the child
     * group slot 5 of 6.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    protected static final int INT_hwAddress = INT_PROPERTIES_COUNT-3;
    protected static final int INT_hwCategory = INT_PROPERTIES_COUNT-2;
    protected static final int INT_hwType = INT_PROPERTIES_COUNT-1;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_proxy = OBJECT_PROPERTIES_COUNT-1;
    private static final int CHILD_GROUPS_COUNT = 6;
    protected static final int childGroup_incidentLicenseBatteryEmpty = CHILD_GROUPS_COUNT-1;
    /**
     * Lists this type's own name with every interface and ancestor name it answers to;
     * getSuperElements hands out copies so the shared array stays unchanged.
     */
    private static final String[] superElements =  { "SubmoduleLicenseElem",
"ApplicationObjectInterface",
"BACnetIntrinsicReportingInterface",
"BACnetLifeSafetyInterface",
"BACnetLifeSafetyZoneInterface",
"BACnetStructuredViewInterface",
"ConfigurationAppendixableInterface",
"EposElement",
"FC20Element",
"ModuleInterface",
"PhysicalElemInterface",
"QbusInterface",
"ReferenceableInterface",
"SubmoduleElem"};
    /**
     * Shared by all instances and filled lazily by createElementTypeDescription, either from the
     * constructor or from the static accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs before every public constructor body, so the shared description exists before any
     * instance reads its property list.
     */
    protected SubmoduleLicenseElem( DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if( elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    /**
     * initArrays must run before setFields, since the arrays are only allocated there; values from
     * the map then land on top of the seeded defaults.
     */
    public SubmoduleLicenseElem(Map propertiesAndReferences) throws QuickletException{
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields( propertiesAndReferences);
    }

    /**
     * The decoded buffer is applied after initArrays, so decoded values replace the defaults 4, 20
     * and 3.
     */
    public SubmoduleLicenseElem( DecodeData buffer) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    public SubmoduleLicenseElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds three property descriptions, no references and one child group, then places them
     * after the parent's entries. The numbers 26, 27 and 28 given to the properties match the
     * indexes the setters use on the merged property list. The child group gets 34 in the same
     * argument position.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Only property creation is guarded: a RuntimeException there is logged under the class
        // name and rethrown with the built message, so the description stays null.
        try{
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                        "hwAddress",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1,
                        1,
                        false,
                        INT_hwAddress,
                        26,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                    );
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                        "hwCategory",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1,
                        1,
                        false,
                        INT_hwCategory,
                        27,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                    );
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                        "hwType",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1,
                        1,
                        false,
                        INT_hwType,
                        28,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                    );
        } catch (RuntimeException e) {
            String msg =AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT , new String [] { "SubmoduleLicenseElem" }, e  );
            AbstractDsElement.log.logp( Level.ERROR, "SubmoduleLicenseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The child group is marked with true and a count of 1 to 1. Its element class is loaded
        // by name only once and cached in dsElementClass for later calls.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentLicenseBatteryEmpty",
                    FeatureCategory.CONFIG,
                    "IncidentInfoServiceRequestLicenseBatteryEmptyElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentLicenseBatteryEmpty,
                    34,
                    dsElementClass != null ? dsElementClass : (dsElementClass = SubmoduleLicenseElem. classForName("com.siemens.fsp.epos.ds.DsElement")),
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                    );
    // The single command this type adds to the description.
    CommandInfo[] commandInfos=
        {
            CommandPoolImpl.rqSetCustomerText
        };

        // Parent entries come first and this type's entries follow. With this order, an index
        // taken from the parent's description also fits the merged list.
        PropertyDescription [] fatherProperties = SubmoduleElem.elementTypeDescription().getPropertyList();
        PropertyDescription [] newPropertyList = new PropertyDescription [fatherProperties.length+propertyList.length];
        System.arraycopy( fatherProperties, 0,  newPropertyList, 0, fatherProperties.length);
        System.arraycopy( propertyList, 0,  newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription [] fatherReferences = SubmoduleElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length+referenceList.length];
        System.arraycopy( fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
        System.arraycopy( referenceList, 0,  newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription [] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length+childGroupList.length];
        System.arraycopy( fatherChildGroups, 0,  newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy( childGroupList, 0,  newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Create element type description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.SUBMODULE,
                    "SubmoduleLicenseElem",
                    false,
                    37);
    }

    /**
     * Sizes each feature array by this type's counts, which include the parent's slots, then seeds
     * derived defaults. The public constructors call it again after the protected constructor has
     * run.
     */
    private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The parent fills its own slots first, then this type writes its three int defaults into
     * indexes 10 to 12.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // derived properties
        featureArray.intProperties[INT_hwAddress] = 4;
        featureArray.intProperties[INT_hwCategory] = 20;
        featureArray.intProperties[INT_hwType] = 3;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the shared description on first call. The add and remove methods use it to look up
     * the child group description.
     */
    static public ElementTypeDescription elementTypeDescription(){
        if (elementTypeDescription == null){
            createElementTypeDescription();
            }
        return  elementTypeDescription;
    }

    public String[] getSuperElements(){
        // Returns a fresh copy, so changes a caller makes to it do not reach the shared static
        // array.
        String [] arrayToReturn = new String[ superElements.length];
        System.arraycopy( superElements, 0,  arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public int getHwAddress() {
        return 	featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return 	featureArray.intProperties[INT_hwCategory];
    }

    public int getHwType() {
        return 	featureArray.intProperties[INT_hwType];
    }

    /**
     * Reads the last object slot, index 10. No persistence step is tied to this slot.
     */
    public Object getProxy() {
        return 	featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * The lock covers the compare, write, persist and notify steps, so other synchronized callers
     * on this element see them as one step. An equal value returns true without persisting or
     * notifying. A failed store returns false before notifying watches.
     */
    public final boolean setHwAddress(int value) {
        synchronized( this) {
            if (  value != featureArray.intProperties[INT_hwAddress]){
                featureArray.intProperties[INT_hwAddress] = value;
                // Uses entry 26 of the merged property list, the position numbered 26 when the
                // hwAddress description was built.
                if ( ! storePersistentValue( getElementTypeDescription().getPropertyList()[26], 26 )){
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Works like setHwAddress but on slot 11 and description 27.
     */
    public final boolean setHwCategory(int value) {
        synchronized( this) {
            if (  value != featureArray.intProperties[INT_hwCategory]){
                featureArray.intProperties[INT_hwCategory] = value;
                if ( ! storePersistentValue( getElementTypeDescription().getPropertyList()[27], 27 )){
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Works like setHwAddress but on slot 12 and description 28.
     */
    public final boolean setHwType(int value) {
        synchronized( this) {
            if (  value != featureArray.intProperties[INT_hwType]){
                featureArray.intProperties[INT_hwType] = value;
                if ( ! storePersistentValue( getElementTypeDescription().getPropertyList()[28], 28 )){
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Compares by reference, so an equal but distinct object still counts as a change. Nothing is
     * persisted, and the method always returns true.
     */
    public final boolean setProxy(Object value) {
        synchronized( this) {
            if (  value != featureArray.objectProperties[OBJECT_proxy]){
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Reads the single child of group slot 5 and casts it to the incident element type.
     */
    public com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestLicenseBatteryEmptyElem getIncidentLicenseBatteryEmpty(){
        return (com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestLicenseBatteryEmptyElem) featureArray.childGroupList.getSingle( childGroup_incidentLicenseBatteryEmpty);
    }

    public int addToIncidentLicenseBatteryEmpty(com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestLicenseBatteryEmptyElem child)
              throws java.lang.ClassCastException,
              java.lang.IllegalArgumentException,
              NotInConfigurationModeException{
        // Hands the child and this group's description to the inherited addChild, which decides
        // the result and which of the declared exceptions to throw.
        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentLicenseBatteryEmpty));
    }
    public int removeFromIncidentLicenseBatteryEmpty(com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestLicenseBatteryEmptyElem  child)
              throws java.lang.ClassCastException,
              java.lang.IllegalArgumentException,
              NotInConfigurationModeException{
        // Mirrors the add method, handing the child to the inherited removeChild with the same
        // group description.
        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentLicenseBatteryEmpty));
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError. That error is unchecked,
     * so it can be thrown inside the argument expression of the child group description without a
     * throws clause.
     */
    static Class classForName( String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError( e.getMessage());
	}
    }
    /**
     * Cached class for the child group description; it stays null until
     * createElementTypeDescription first runs.
     */
    static Class dsElementClass;

    /**
     * Joins the command sets of QbusInterface and SubmoduleElem and declares no commands of its
     * own.
     */
    public interface Commands extends QbusInterface.Commands, SubmoduleElem.Commands{
    }
}
