/*
 * Abstract base for the DeviceAPlus element types: it keeps one shared type description per class,
 * built lazily by merging DeviceElem's description with its own "address" and "hwCategory"
 * property descriptions. Every constructor first goes through the protected constructor, which
 * makes sure that description exists. The public constructors then size the per-instance feature
 * arrays and fill in default values. After that they optionally load values from a map or a decode
 * buffer, so the arrays always exist before any value is written into them.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

/** Defines the basis for every DeviceAPlus element.
 *
 */
public abstract class DeviceAPlusElem extends DeviceElem {

    /** Elementtype specific constants */
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * These counts fix the slot count of each typed array in featureArray that initArrays
     * allocates; an index used in initDerivedPropertiesArrays must stay below the matching count.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * No child groups of its own are added in createElementTypeDescription, so this count covers
     * only the groups taken over from the father description.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** The superElements-array contains the class/DS-names of the element plus all inherited
     *  superelement/superinterface class/DS-names
     */
    private static final String[] superElements = 
                    {"DeviceAPlusElem",
                     "ApplicationObjectInterface",
                     "BACnetIntrinsicReportingInterface",
                     "BACnetLifeSafetyInterface",
                     "BACnetLifeSafetyZoneInterface",
                     "BACnetStructuredViewInterface",
                     "ConfigurationAppendixableInterface",
                     "CustomerTextDerivableInterface",
                     "DeviceElem",
                     "DeviceInterface",
                     "EposElement",
                     "FC20Element",
                     "PhysicalElemInterface",
                     "QbusInterface",
                     "ReferenceableInterface"};

    /**
     * Shared by all instances and filled once by createElementTypeDescription; it stays null if
     * that build throws, so the next access tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Allocates no arrays; its only added work is making sure the static description is built
     * before any instance of this type is in use.
     */
    protected DeviceAPlusElem(DsElementInitializerObject dsElementInitializerObject ) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Creates a new local element by using the setFields methode
     *
     */
    public DeviceAPlusElem( final Map propertiesAndReferences ) throws QuickletException {
        // The arrays must exist before setFields stores the given values, so initArrays runs
        // first.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields( propertiesAndReferences );
    }
    
    /** Creates a new local element by using the decode-methode
     *
     */
    public DeviceAPlusElem( final DecodeData buffer ) throws QuickletException {
        // Defaults are set by initArrays before decode, so decoded values overwrite them.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        decode( buffer );
    }

    /** Creates a new local element.
     */
    public DeviceAPlusElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /** Indices of the father properties overwritten by this element, needed for the call on copyFeatureList
     *
     */
    private static final int[] overwrittenPropertyIndexList = new int[] {0,1};

    /** Builds the typeDescription of this element class from the new features and those of the super element.
     */
    private static void createElementTypeDescription() {
     
        
       
        // Exactly two own properties, matching the two father indices in
        // overwrittenPropertyIndexList.
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

           // A RuntimeException thrown while building the property descriptions is logged under
           // this class name and rethrown with the formatted message, leaving
           // elementTypeDescription null.
           try {


 propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT , FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 33 , int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
 propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT , FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 34 , int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);             } catch (RuntimeException e) {
                String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusElem"},e);
                AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusElem" , "static()", msg.toString() );
                throw new RuntimeException(msg);
            }
        // Command set offered by this element type.
        final CommandInfo[] commandInfos = new CommandInfo[] {
             CommandPoolImpl.rqRemoveDevice,
             CommandPoolImpl.rqSetCustomerText         };

        // Calling DeviceElem.elementTypeDescription() builds the father description first if it
        // does not exist yet.
        final PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList();
        // The target size is father count plus own count minus overwritten count; with N father
        // properties this is N + 2 - 2 = N, so the own entries take existing positions and add
        // none.
        List newPropertys  = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // Passing an array of that exact size lets toArray fill it, giving a typed
        // PropertyDescription array.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        final ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList();
        
        // Father references come first and own ones (none here) after, so father indices stay
        // valid in the merged list.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList();
        
        // Same order for child groups: a subclass that appends its own group finds it at an index
        // equal to this list's length.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //Finally create a new description (the father descriptions are involved as well to support subclassing)
            elementTypeDescription = AbstractDsElement.elementServices.
                createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.DEVICE_OTHER, "DeviceAPlusElem", false,
                        39);
    }

    /** Initialises the arrays, which includes the properties and the child-/parentgroups
     */
    private void initArrays() {
        // Each typed array is sized from the constants above; every slot starts at its Java
        // default before derived defaults are set.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Dispatches to the most derived override, which calls up the chain first so subclass
        // values are written last.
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
        
        this.featureArray.intProperties[0] = 1;
        // Written after the superclass call, so slots 0 and 6 hold 1 and 55 even if DeviceElem set
        // them too.
        this.featureArray.intProperties[6] = 55;
    }


    /** Returns the type description of this element class.
     *
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Never null for a built instance, because the protected constructor ensures the
        // description exists.
        return elementTypeDescription;
    }

    /** Returns the type description, creating it on first use.
     *
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point also used by subclasses to read this description when building their
        // own.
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

    /**
     * Extends the father's command constants and adds RQREMOVEDEVICE, taken directly from Command.
     */
    public interface Commands extends DeviceElem.Commands {
         public static final Command RQREMOVEDEVICE = Command.RQREMOVEDEVICE;
   }
}
