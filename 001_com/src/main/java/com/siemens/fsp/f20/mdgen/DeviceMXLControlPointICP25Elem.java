/*
 * Defines a concrete control point device on top of DeviceMXLControlPointElem. It declares only an
 * int property hwType with default 36, and adds no references or child groups of its own. Its
 * static type description is built once from the parent's description, with index 0 marked
 * overwritten and the customer-text command registered, then shared by all instances. Public
 * constructors run the protected constructor, which builds the description if needed, then
 * allocate arrays and write defaults, and last apply map values or decoded data. Defaults come
 * from the parent chain first, so hwType is set after address has been set to 1.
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

/**
 * Inherits the icpInputOutput child group and its accessors, since it declares none of its own.
 */
public class DeviceMXLControlPointICP25Elem extends DeviceMXLControlPointElem {

    /**
     * Same sizes as the parent uses; they must still cover slot 0 for address, slot 7 for hwType
     * and the inherited child groups.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 3;


    /**
     * Own name first, then ancestors and interfaces in alphabetical order, including
     * DeviceMXLControlPointElem; 17 entries.
     */
    private static final String[] superElements = {
            "DeviceMXLControlPointICP25Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", 
            "DeviceElem", "DeviceInterface", "DeviceMXLControlPointElem", "DeviceMXLElem", 
            "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", 
            "ReferenceableInterface"
    };

    /**
     * Hides the parent's field of the same name, so this class keeps its own description; it stays
     * null until a build completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * No commands of its own beyond those of the parent's interface.
     */
    public interface Commands 
    extends DeviceMXLControlPointElem.Commands {

    } 

    protected DeviceMXLControlPointICP25Elem(DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        // Runs after the parent's protected constructor has ensured the parent's description, so
        // this build finds it ready.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }	   
    }

    /**
     * @param propertiesAndReferences  map of property and reference values
     * @throws QuickletException
     */
    public DeviceMXLControlPointICP25Elem(Map propertiesAndReferences)
    throws QuickletException {

        // The arrays are allocated and defaulted before setFields, since allocating them
        // afterwards would discard the map's values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException 
     */
    public DeviceMXLControlPointICP25Elem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
        // Decoded data lands on top of the defaults just set.
        decode(buffer);
    }

    /**
     * Constructor is void of paramters
     * @throws QuickletException 
     */
    public DeviceMXLControlPointICP25Elem() throws QuickletException {

        this(dsElementInitializerObject);
        // The element keeps only defaults: address 1 in intProperties[0] and hwType 36 in
        // intProperties[7].
        initArrays();
    }

    /**
     * Follows the same merge as the parent class, with one property and no child groups or
     * references of its own.
     */
    private static void createElementTypeDescription() {

        int[] overwrittenPropertyIndexList = new int[1];
        // With index 0 marked overwritten, a parent with 13 properties yields 13 + 1 - 1 = 13
        // merged entries.
        overwrittenPropertyIndexList[0] = 0;
        // ant ... <property name="hwType" type="int" default-value="36"/>
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        PropertyDescription pD1_0= null;

        try { 
            // The 7 here equals the intProperties slot where initDerivedPropertiesArrays writes
            // the hwType default 36.
            pD1_0=elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true,
                    1, 1,
                    false,
                    7,
                    33, int.class,
                    elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {

            // The failure is logged and rethrown as a new RuntimeException with the formatted
            // message, failing the call that triggered the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String [] {"DeviceMXLControlPointICP25Elem"}, e);

            log.logp(Level.ERROR, "DeviceMXLControlPointICP25Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        propertyList[0]=pD1_0;

        
        CommandInfo[] commandInfos = new CommandInfo[1];

        // The customer-text command is again the single entry.
        commandInfos[0]=CommandPoolImpl.rqSetCustomerText;



        // ant ... <extends name="DeviceMXLControlPointElem">
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceMXLControlPointElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties
                , propertyList, overwrittenPropertyIndexList
                , fatherProperties.length + propertyList.length 
                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // referenceList is empty, so the merged references are a copy of the parent's.
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceMXLControlPointElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList 
        = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // childGroupList is empty too, so the merged groups are the parent's, in the parent's
        // order.
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceMXLControlPointElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList 
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Unlike the parent, which passes 42, this description is created with 43 as the last
        // argument.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE, ElementCategory.DEVICE_OTHER, 
                "DeviceMXLControlPointICP25Elem",
                false, 43);

    }

    /** Initializes member data arrays.
     * 
     * Allocates the necessary member arrays to hold the data of the properties, backward references and forward references.
     * Initializes the derived properties arrays.          
     */
    private void  initArrays(){

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties	= new Object[OBJECT_PROPERTIES_COUNT];
        // New arrays and a new list on every call, so anything held before is lost.
        featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);


        // ant ... runs through the class hierachy and inits all properties
        initDerivedPropertiesArrays();

    }

    /** Initialize all properties that 'derive' their values. 
     * Calls the method of the superclass first.
     */	   
    protected void initDerivedPropertiesArrays() {

        // Runs the parent chain first, which sets address to 1 in slot 0, then writes hwType, so
        // 36 wins over any inherited value in slot 7.
        super.initDerivedPropertiesArrays();
        // ant ... <property name="hwType" type="int" default-value="36"/>
        featureArray.intProperties[7]=36;

    }


    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public ElementTypeDescription getElementTypeDescription() {

        // The stored field is returned as it is; the protected constructor has built it for any
        // existing instance.
        return elementTypeDescription;
    }

    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public static ElementTypeDescription elementTypeDescription() {

        // Static path that builds the description on the first call.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the hierarchical list of the isA Classes. 
     * gets copy of list -> is save against manipulation of contained Strings 
     */   
    public String[] getSuperElements() {

        // Returns a copy, keeping the shared array unchanged by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


}
