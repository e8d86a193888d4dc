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

/** DeviceAPlus element DC1192c with a collective output channel.
 *
 */
public class DeviceAPlusDC1192cElem extends DeviceAPlusElem {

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
                    {"DeviceAPlusDC1192cElem",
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
     * Building the description here means it exists before any instance is used; the check only
     * prevents a rebuild after the first instance.
     */
    protected DeviceAPlusDC1192cElem(DsElementInitializerObject dsElementInitializerObject ) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Creates a new local element by using the setFields methode
     *
     */
    public DeviceAPlusDC1192cElem( final Map propertiesAndReferences ) throws QuickletException {
        // Every public constructor goes through this one first so the description exists before
        // the arrays are filled.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // setFields runs after initArrays so it writes into arrays of the correct size and may
        // override the derived defaults.
        this.setFields( propertiesAndReferences );
    }
    
    /** Creates a new local element by using the decode-methode
     *
     */
    public DeviceAPlusDC1192cElem( final DecodeData buffer ) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // Decoding needs the arrays allocated first; the decoded values replace the defaults set
        // by initArrays.
        decode( buffer );
    }

    /** Creates a new local element.
     */
    public DeviceAPlusDC1192cElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /** Builds the typeDescription of this element class from the new features and those of the super element.
     */
    private static void createElementTypeDescription() {
     
        // Index 0 of the property list below replaces the father property at index 0 rather than
        // being appended, so the merged list grows by 1 - 1 = 0 entries.
        final int[] overwrittenPropertyIndexList = new int[] {0};
       
        final PropertyDescription[] propertyList = new PropertyDescription[1];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

           try {


 // The trailing numbers 7 and 33 are passed unchanged; the 7 matches intProperties[7], which
 // initDerivedPropertiesArrays fills for this type.
 propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT , FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33 , int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
             } catch (RuntimeException e) {
                // A failure here happens while the class builds its static description, so it is
                // logged and rethrown as a RuntimeException instead of leaving a half-built
                // description behind.
                String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusDC1192cElem"},e);
                AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusDC1192cElem" , "static()", msg.toString() );
                throw new RuntimeException(msg);
            }
 // The DsElement class is looked up once and cached in dsElementClass; later calls reuse the
 // cached value. The 2 matches childGroup_output.
 childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("output", FeatureCategory.CONFIG , "ChannelPhysCollectiveAPlusElem", true, 1, 1, false, 2, 36, dsElementClass == null? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        final CommandInfo[] commandInfos = new CommandInfo[] {
             CommandPoolImpl.rqRemoveDevice,
             CommandPoolImpl.rqSetCustomerText         };

        // The father description must already exist; DeviceAPlusElem.elementTypeDescription()
        // builds it on demand, so parent features always come first in the merged lists.
        final PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
        // Expected size is father count + own count - overwritten count; with one own and one
        // overwritten property it equals the father count.
        List newPropertys  = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        final ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
        
        // References are appended after the father's; with an empty own list this is a plain copy
        // of the father references.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
        
        // Parent child groups keep their positions and the output group goes after them, which is
        // why childGroup_output is 2 when DeviceAPlusElem declares CHILD_GROUPS_COUNT = 2.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //Finally create a new description (the father descriptions are involved as well to support subclassing)
            elementTypeDescription = AbstractDsElement.elementServices.
                createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.DEVICE_OTHER, "DeviceAPlusDC1192cElem",
                        false, 41);
    }

    /** Initialises the arrays, which includes the properties and the child-/parentgroups
     */
    private void initArrays() {
        // These sizes must cover every index the description and initDerivedPropertiesArrays use,
        // for example intProperties[7].
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        // Three slots: the two inherited child groups plus the output group at index 2.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs last, after all arrays exist, because the derived values are written straight into
        // them.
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
        
        this.featureArray.intProperties[7] = 29;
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
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** Returns the element of the output child group.
     *
     */
    public ChannelPhysCollectiveAPlusElem getOutput() {
        // The cast relies on the output group only ever holding ChannelPhysCollectiveAPlusElem
        // children, which addToOutput enforces by its parameter type.
        return (ChannelPhysCollectiveAPlusElem)featureArray.childGroupList.getSingle(childGroup_output);

    }

     //************************************************************
    // The configuration-methodes (add And Remove)
    //************************************************************

    /** Adds the child to the output child group.
     */
    public int addToOutput( ChannelPhysCollectiveAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the lazy static accessor so the group description is available even when this is
        // called before any constructor has built it.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }

    /** Removes the child from the output child group.
     */
    public int removeFromOutput( ChannelPhysCollectiveAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
    }

    /** The DsElement class, loaded on first use.
     */
    static Class dsElementClass;

    /**
     * A missing class is turned into NoClassDefFoundError, an unchecked error, so the static
     * initialiser in the field expression needs no checked exception handling.
     */
    static Class classForName(String className) {
        try { 
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends DeviceAPlusElem.Commands {
   }
}
