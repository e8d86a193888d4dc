/*
 * Describes one element type by a type description shared by the class and built once. It takes
 * the property and reference descriptions of its parent type as they are, merges own
 * "ledsTlaAdditional" and "tlaMix" child groups into the parent's child groups, and offers two
 * commands. Every public constructor runs the protected constructor first, which builds the
 * description if it is still missing. It then allocates this type's feature arrays, and may fill
 * them from a name-to-value map or a decode buffer. getSuperElements returns a copy of the static
 * list of type names.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

//================================= 
//Feature Class
//=================================  
/**
 * Depending from the ConfigLedAnnunciatorTabularControl feature, extended by LED (Light Emitting Diode) Annunciator Feature of the node. */
public class ConfigLedAnnunciatorTabularZoneIndicatorElem extends ConfigLedAnnunciatorTabularControlElem {
    //--------------------
    //- private constants
    //--------------------
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * With the int count above, these set each instance's array sizes in initArrays: 10 int, 9
     * long, 8 boolean, 17 object, 18 child groups, 1 reference.
     */
    private static final int LONG_PROPERTIES_COUNT = 9;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    private static final int OBJECT_PROPERTIES_COUNT = 17;
    private static final int CHILD_GROUPS_COUNT = 18;
    private static final int REFERENCES_COUNT = 1;
    //--------------------
    //- private variables
    //--------------------
    private static final String[] superElements = new String[] {"ConfigLedAnnunciatorTabularZoneIndicatorElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularControlElem", "ConfigLedAnnunciatorTabularElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedAnnunciatorInterface", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
    /**
     * One description for all instances. It is null until createElementTypeDescription first runs,
     * from a constructor or from the static elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
    //------------------------------
    //- protected/private methodes
    //------------------------------
    protected ConfigLedAnnunciatorTabularZoneIndicatorElem(DsElementInitializerObject dsElementInitializerObject) {
        // This super call always runs before the null check, as the language requires.
        super(dsElementInitializerObject);
        // ======== One time initialization ======== 
        if(elementTypeDescription == null) {
            // Builds the description only for the first instance; others reuse the set field.
            createElementTypeDescription();
        }
    }

      //for populating by setting the field members (name & Object pairs)
    public ConfigLedAnnunciatorTabularZoneIndicatorElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject is used in an explicit constructor call, so it must be a
        // static inherited field, shared by all public constructors.
        this(dsElementInitializerObject);
        // This type's arrays exist before the map is applied.
        initArrays();
        // A QuickletException here aborts construction, so the caller never receives the element.
        setFields(propertiesAndReferences);
    }

    //for decoding
    public ConfigLedAnnunciatorTabularZoneIndicatorElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // As with the map constructor, arrays are allocated before decoding.
        initArrays();
        decode(buffer);
    }

   /**
    * Produces an element whose arrays are allocated but not filled from a map or buffer.
    */
   public ConfigLedAnnunciatorTabularZoneIndicatorElem() throws QuickletException {
     this(dsElementInitializerObject);
     initArrays();
   }
   
   //---------------------------
   //- private helper methodes
   //---------------------------
   private static void createElementTypeDescription() {
       // --------------
       // Attributtypes
       // --------------
       final int[] overwrittenChildGroupIndexList = new int[]{0, 1};
       
       //------------
       //One PropertyDescription object for every property of this class, if any.
       //------------
       PropertyDescription[] propertyList = new PropertyDescription[]{
       };      
       //------------
       //One ReferenceDescription object for every synchron reference of this class, if any.
       //------------
       ReferenceDescription[] referenceList = new ReferenceDescription[]{
       };      
       //------------
       //One ChildGroupDescription object for every ChildGroup of this class, if any.
       //------------
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
           elementServices.createChildGroupDescription("ledsTlaAdditional", FeatureCategory.CONFIG, "LedTlaAdditionalElem", true, 0, 0, true, 9, 62, DsElement.class, elementServices.getFeatureCodecChildGroup())
           ,elementServices.createChildGroupDescription("tlaMix", FeatureCategory.CONFIG, "TlaMixElem", true, 0, 0, true, 11, 63, DsElement.class, elementServices.getFeatureCodecChildGroup())
       };      
       //------------
       //One CommandDescription object for every Command of this class, if any, 
       //or an empty CommandInfo[] if no commands.
       //------------
       CommandInfo[] commandInfos = new CommandInfo[]{
           CommandPoolImpl.rqResetDevice
           , CommandPoolImpl.rqSetCustomerText
       };
       // --------------
       // Initialize list only from father class(es) for case of no features overwritten
       // --------------
       PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getPropertyList();
       // No own properties, so this array matches the parent's length and receives the parent's
       // descriptions in order, e.g. 30 + 0 = 30.
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
       // References get the same treatment: parent entries followed by this type's own, of which
       // there are none.
       ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       // Child groups go through copyFeatureList with the parent list, the two own groups and
       // parent indices {0, 1}. The size passed is parent length + 2 - 2, so a parent of 18 groups
       // gives 18.
       ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getChildGroupList();
       // --------------
       // Copy list
       // --------------
       List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
       // --------------
       ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
       // The shared field is set only once every argument is ready. This type passes two commands
       // where its sibling types pass three.
       elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA, "ConfigLedAnnunciatorTabularZoneIndicatorElem", false, 66);
   }

   /**
    * Replaces each array of the inherited featureArray with one sized by this type's larger
    * constants, dropping whatever it held before.
    */
   private void initArrays() {
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
       // createList is inherited; the sizes here are 18 and 1.
       featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
       featureArray.referenceList = createList(REFERENCES_COUNT);
       // Called last, after all six arrays have been assigned.
       initDerivedPropertiesArrays();
   }
    //---------------------------
    //+ public super methodes
    //---------------------------
    public ElementTypeDescription getElementTypeDescription() {
        // No null check: building an instance already built the description.
        return elementTypeDescription; 
    }

    
    /**
     * Static access, building on first call. It is the same route this class takes through its
     * parent's elementTypeDescription().
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription==null){createElementTypeDescription();}
        return elementTypeDescription;
    }

    /**
     * A new array each call keeps the static list unchangeable from outside; its first entry is
     * this type's own name.
     */
    public String[] getSuperElements() { //clone!!
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn; 
    }

    /**
     * ConfigLedAnnunciatorTabularZoneIndicatorElemCommands marker interface. 
     */
    public static interface Commands extends ConfigLedAnnunciatorTabularControlElem.Commands {
    }

}
