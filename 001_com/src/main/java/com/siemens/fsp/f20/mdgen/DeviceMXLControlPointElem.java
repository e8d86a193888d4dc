/*
 * Defines the abstract base for MXL control point devices on top of DeviceMXLElem. It declares an
 * int property address with default 1 and a single icpInputOutput child group for a
 * ChannelPhysControlPointMXLElem. Its type description is built once by merging DeviceMXLElem's
 * lists with these two features, and is stored in a static field that both the instance and static
 * accessors return. Subclasses enter through the protected constructor, which makes sure this
 * description exists before they build their own from it.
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

import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses can be instantiated, even though its public constructors mirror
 * those of the concrete types.
 */
public abstract class DeviceMXLControlPointElem extends DeviceMXLElem {

    /**
     * Sizes for initArrays; slot 0, written below, and the child group at index 2 both fit inside
     * them.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 3;

    /*
     * child group index of icpInputOutput
     */
    protected static final int childGroup_icpInputOutput = 2;


    /**
     * Own name first, then ancestors and interfaces in alphabetical order, 16 entries; only copies
     * leave this class.
     */
    private static final String[] superElements = {
            "DeviceMXLControlPointElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", 
            "DeviceElem", "DeviceInterface", "DeviceMXLElem", "EposElement", 
            "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"
    };

    /**
     * Each class in this hierarchy keeps its own private static description. This one is set only
     * once createElementTypeDescription finishes, and a failed build leaves it null for a retry.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Adds nothing beyond the parent's command interface.
     */
    public interface Commands 
    extends DeviceMXLElem.Commands {

    } 

    /**
     * The constructor that subclasses chain to; it ensures this level's description exists and
     * does not allocate the feature arrays.
     */
    protected DeviceMXLControlPointElem(DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }	   
    }

    /**
     * @param propertiesAndReferences  map of property and reference values
     * @throws QuickletException
     */
    public DeviceMXLControlPointElem(Map propertiesAndReferences)
    throws QuickletException {

        this(dsElementInitializerObject);
        // Allocation and defaults come before setFields, because a later initArrays would replace
        // the arrays and lose the map's values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException 
     */
    public DeviceMXLControlPointElem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
        // Decoded values are written over the defaults that initArrays just set.
        decode(buffer);
    }

    /**
     * Constructor is void of paramters
     * @throws QuickletException 
     */
    public DeviceMXLControlPointElem() throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges DeviceMXLElem's description with the address property and the icpInputOutput group.
     * Each of the three parent lookups goes through the parent's static accessor, so the parent is
     * built first if it was not built yet.
     */
    private static void createElementTypeDescription() {

        // Index 0 is marked overwritten, so the merged property count equals the parent's: with 12
        // parent properties, 12 + 1 - 1 = 12.
        int[] overwrittenPropertyIndexList = new int[1];
        overwrittenPropertyIndexList[0] = 0;
        // ant ... <property name="address" type="int" default-value="1"/>
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        PropertyDescription pD1_0= null;

        try { 
            // The 0 passed here is the same number initDerivedPropertiesArrays uses as the
            // intProperties slot for the address default of 1.
            pD1_0=elementServices.createPropertyDescription(
                    "address",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true,
                    1, 1,
                    false,
                    0,
                    33, int.class,
                    elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {

            // The failure is logged, then rethrown as a new RuntimeException with the formatted
            // message, so the constructor or accessor that triggered the build fails with it.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String [] {"DeviceMXLControlPointElem"}, e);

            log.logp(Level.ERROR, "DeviceMXLControlPointElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        propertyList[0]=pD1_0;

        // ant ... <forward-reference name="icpInputOutput" child-element="ChannelPhysControlPointMXLElem" min-cardinality="1" max-cardinality="1"/>
        ChildGroupDescription cD2_0= null;

        // Outside the try block, so failures here propagate unchanged. dsElementClass caches the
        // DsElement class after the first name lookup, and the 2 passed equals
        // childGroup_icpInputOutput.
        cD2_0=elementServices.createChildGroupDescription(
                "icpInputOutput",
                FeatureCategory.CONFIG,
                "ChannelPhysControlPointMXLElem", true,
                1, 1,
                false,
                2,
                36,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        elementServices.getFeatureCodecChildGroup());

        childGroupList[0]=cD2_0;


        CommandInfo[] commandInfos = new CommandInfo[1];

        // The only command registered at this level; the parent's commands are not copied in here.
        commandInfos[0]=CommandPoolImpl.rqSetCustomerText;



        // ant ... <extends name="DeviceMXLElem">
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceMXLElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties
                , propertyList, overwrittenPropertyIndexList
                , fatherProperties.length + propertyList.length 
                - overwrittenPropertyIndexList.length);
        // The target array is sized by the same formula as the capacity passed to copyFeatureList
        // above.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceMXLElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList 
        = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first; referenceList is empty, so this copies the parent's list
        // unchanged.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceMXLElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList 
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // icpInputOutput is placed after all inherited groups, at the position equal to the
        // parent's group count.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE, ElementCategory.DEVICE_OTHER, 
                "DeviceMXLControlPointElem",
                false, 42);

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
        // Every call starts from new arrays and a new child-group list, so earlier values do not
        // survive.
        featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);


        // ant ... runs through the class hierachy and inits all properties
        initDerivedPropertiesArrays();

    }

    /** Initialize all properties that 'derive' their values. 
     * Calls the method of the superclass first.
     */	   
    protected void initDerivedPropertiesArrays() {

        // Parent defaults are written first; then address becomes 1 in intProperties[0],
        // overriding any earlier write to that slot.
        super.initDerivedPropertiesArrays();
        // ant ... <property name="address" type="int" default-value="1"/>
        featureArray.intProperties[0]=1;

    }


    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public ElementTypeDescription getElementTypeDescription() {

        // Returns the stored field; construction has already built it through the protected
        // constructor.
        return elementTypeDescription;
    }

    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public static ElementTypeDescription elementTypeDescription() {

        // Also used by addToIcpInputOutput and removeFromIcpInputOutput; builds the description on
        // the first call.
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

        // Returns a copy, so changes made by a caller never reach the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**  get icpInputOutput  ...
     * @return DsElement will be type-casted to {@link ChannelPhysControlPointMXLElem}
     */
    public ChannelPhysControlPointMXLElem getIcpInputOutput() {

        //  icpInputOutput
        return (ChannelPhysControlPointMXLElem)featureArray.childGroupList.getSingle(childGroup_icpInputOutput);

    }


    /**  add to icpInputOutput  ...
     * @return result of the add operation
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIcpInputOutput(ChannelPhysControlPointMXLElem dsElement)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

        // Passes the icpInputOutput group description to the inherited addChild and returns its
        // int result unchanged; the declared exceptions also come from there.
        return addChild( dsElement, elementTypeDescription().getChildGroupDescription(childGroup_icpInputOutput));

    }


    /**  remove from icpInputOutput  ...
     * @return result of the remove operation
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIcpInputOutput(ChannelPhysControlPointMXLElem dsElement)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Counterpart of addToIcpInputOutput, using the inherited removeChild with the same
        // description.
        return removeChild( dsElement, elementTypeDescription().getChildGroupDescription(childGroup_icpInputOutput));

    }


    // cached DsElement class, looked up by name on first use
    static Class dsElementClass;
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error, with the same
     * message, so the static builder needs no try block for it.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());

        }
    }
}
