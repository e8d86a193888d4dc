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

/** DeviceAPlus element DC1192h with a horn output channel.
 *
 */
public class DeviceAPlusDC1192hElem extends DeviceAPlusElem {

    /** Elementtype specific constants */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 3;

    /** The number of the childGroup (inclusive parent) within the featureArray.childGroupList
     *  Same as the number of the childGroup within the elementTypeDescription.
     */
    protected static final int childGroup_output = 2;

    /** The superElements-array contains the class/DS-names of the element plus all inherited
     *  superelement/superinterface class/DS-names
     */
    private static final String[] superElements = 
                    {"DeviceAPlusDC1192hElem",
                     "ApplicationObjectInterface",
                     "BACnetIntrinsicReportingInterface",
                     "BACnetLifeSafetyInterface",
                     "BACnetLifeSafetyZoneInterface",
                     "BACnetStructuredViewInterface",
                     "ConfigurationAppendixableInterface",
                     "CustomerTextDerivableInterface",
                     "DeviceAPlusElem",
                     "DeviceElem",
                     "DeviceInterface",
                     "EposElement",
                     "FC20Element",
                     "PhysicalElemInterface",
                     "QbusInterface",
                     "ReferenceableInterface"};

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The first instance builds the shared static description; later instances skip the build.
     */
    protected DeviceAPlusDC1192hElem(DsElementInitializerObject dsElementInitializerObject ) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Creates a new local element by using the setFields methode
     *
     */
    public DeviceAPlusDC1192hElem( final Map propertiesAndReferences ) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // setFields runs after the arrays are allocated and may override the derived defaults.
        this.setFields( propertiesAndReferences );
    }
    
    /** Creates a new local element by using the decode-methode
     *
     */
    public DeviceAPlusDC1192hElem( final DecodeData buffer ) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // decode needs the sized arrays and overwrites the defaults.
        decode( buffer );
    }

    /** Creates a new local element.
     */
    public DeviceAPlusDC1192hElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /** Builds the typeDescription of this element class from the new features and those of the super element.
     */
    private static void createElementTypeDescription() {
     
        // Index 0 of the own property list replaces the father property at index 0, so the merged
        // list keeps the father's length (1 - 1 = 0 added).
        final int[] overwrittenPropertyIndexList = new int[] {0};
       
        final PropertyDescription[] propertyList = new PropertyDescription[1];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

           try {


 // The trailing 7 and 33 are passed as in the DC1192c type; the 7 matches intProperties[7], which
 // initDerivedPropertiesArrays sets to 28 here.
 propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT , FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33 , int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
             } catch (RuntimeException e) {
                // A failure while building the static description is logged and rethrown, so no
                // half-built description is kept.
                String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusDC1192hElem"},e);
                AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusDC1192hElem" , "static()", msg.toString() );
                throw new RuntimeException(msg);
            }
 // The child type name differs from the DC1192c type, and the 2 matches childGroup_output. The
 // DsElement class is cached after the first lookup.
 childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("output", FeatureCategory.CONFIG , "ChannelPhysHornAPlusElem", true, 1, 1, false, 2, 36, dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        final CommandInfo[] commandInfos = new CommandInfo[] {
             CommandPoolImpl.rqRemoveDevice,
             CommandPoolImpl.rqSetCustomerText         };

        // The parent description is built on demand here, so the parent features always come first
        // in the merged lists.
        final PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
        List newPropertys  = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        final ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
        
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
        
        // The father's two child groups keep indices 0 and 1, and the horn output group lands at
        // index 2.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //Finally create a new description (the father descriptions are involved as well to support subclassing)
            elementTypeDescription = AbstractDsElement.elementServices.
                createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.DEVICE_OTHER, "DeviceAPlusDC1192hElem",
                        false, 41);
    }

    /** Initialises the arrays, which includes the properties and the child-/parentgroups
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        // Three child-group slots: the two inherited groups plus the output group.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** Initialises those properties, which are set on initialisation into the featureArray.
     */
    protected void initDerivedPropertiesArrays() {
        // Invoke method in super class first
        //----------------------------------
        super.initDerivedPropertiesArrays();

        //Set special elementtype specific properties into the featureArray.
        //-------------------------------------
        
        this.featureArray.intProperties[7] = 28;
    }


    /** Returns the type description of this element class.
     *
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** Returns the type description, creating it on first use.
     *
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
             createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Contains the class/DS-names of the element plus the inherited superelement/superinterface names.
     */
    public String[] getSuperElements() {
        // Hands out a copy so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** Returns the element of the output child group.
     *
     */
    public ChannelPhysHornAPlusElem getOutput() {
        // The cast holds because addToOutput only accepts ChannelPhysHornAPlusElem children.
        return (ChannelPhysHornAPlusElem)featureArray.childGroupList.getSingle(childGroup_output);

    }

     //************************************************************
    // The configuration-methodes (add And Remove)
    //************************************************************

    /** Adds the child to the output child group.
     */
    public int addToOutput( ChannelPhysHornAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor builds the description if no instance has done so yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }

    /** Removes the child from the output child group.
     */
    public int removeFromOutput( ChannelPhysHornAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }

    /** The DsElement class, loaded on first use.
     */
    static Class dsElementClass;

    static Class classForName(String className) {
        try { 
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converted to an unchecked error so the caching expression inside
            // createElementTypeDescription needs no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends DeviceAPlusElem.Commands {
   }
}
