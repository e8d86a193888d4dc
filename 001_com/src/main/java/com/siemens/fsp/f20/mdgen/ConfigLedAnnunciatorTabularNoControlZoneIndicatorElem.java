/*
 * Describes one element type by a class-wide type description built at most once. That description
 * copies the parent's property and reference descriptions as they are, merges own
 * "ledsTlaAdditional" and "tlaMix" child groups into the parent's child-group list, and offers
 * three commands. Construction always goes through the protected constructor, which builds the
 * description if needed. Construction then allocates the feature arrays, and then optionally fills
 * them from a map or decodes them from a buffer. getSuperElements returns a copy of the static
 * type-name list.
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
 * Depending from the ConfigLedAnnunciatorTabularNoControl feature, extended by LED (Light Emitting Diode) Annunciator Feature of the node. */
public class ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem extends ConfigLedAnnunciatorTabularNoControlElem {
    //--------------------
    //- private constants
    //--------------------
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * With the int count above, these give the per-instance array sizes used by initArrays: 10
     * int, 4 long, 3 boolean, 12 object, 14 child groups, 1 reference.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    private static final int CHILD_GROUPS_COUNT = 14;
    private static final int REFERENCES_COUNT = 1;
    //--------------------
    //- private variables
    //--------------------
    private static final String[] superElements = new String[] {"ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularElem", "ConfigLedAnnunciatorTabularNoControlElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
    /**
     * Static and shared by every instance. It stays null until createElementTypeDescription runs,
     * which happens on the first construction or the first call of elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
    //------------------------------
    //- protected/private methodes
    //------------------------------
    protected ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem(DsElementInitializerObject dsElementInitializerObject) {
        // Java runs this super call first, so the parent is set up before the null check below.
        super(dsElementInitializerObject);
        // ======== One time initialization ======== 
        if(elementTypeDescription == null) {
            // Later constructions skip this, since the field is then set.
            createElementTypeDescription();
        }
    }

      //for populating by setting the field members (name & Object pairs)
    public ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject is read in an explicit constructor call, so it must be a
        // static inherited field; all public constructors pass the same one.
        this(dsElementInitializerObject);
        // Arrays are sized here, before the map is applied to the element.
        initArrays();
        // A QuickletException thrown here propagates, and the caller gets no element.
        setFields(propertiesAndReferences);
    }

    //for decoding
    public ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays first, then decoding, in the same order as the map constructor.
        initArrays();
        decode(buffer);
    }

   /**
    * Gives an element with this type's arrays allocated, with nothing filled from a map or buffer.
    */
   public ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem() throws QuickletException {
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
           elementServices.createChildGroupDescription("ledsTlaAdditional", FeatureCategory.CONFIG, "LedTlaAdditionalElem", true, 0, 0, true, 9, 43, DsElement.class, elementServices.getFeatureCodecChildGroup())
           ,elementServices.createChildGroupDescription("tlaMix", FeatureCategory.CONFIG, "TlaMixElem", true, 0, 0, true, 11, 44, DsElement.class, elementServices.getFeatureCodecChildGroup())
       };      
       //------------
       //One CommandDescription object for every Command of this class, if any, 
       //or an empty CommandInfo[] if no commands.
       //------------
       CommandInfo[] commandInfos = new CommandInfo[]{
           CommandPoolImpl.rqLedTest
           , CommandPoolImpl.rqResetDevice
           , CommandPoolImpl.rqSetCustomerText
       };
       // --------------
       // Initialize list only from father class(es) for case of no features overwritten
       // --------------
       PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription().getPropertyList();
       // With an empty own propertyList the new array is the parent's length, e.g. a parent of 20
       // properties gives 20 + 0 = 20, a copy of the parent's list.
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
       // References follow the same pattern: parent entries, then none of this type's own.
       ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       // The parent's child groups are not simply appended to. copyFeatureList receives them with
       // the two own groups and parent indices {0, 1}. The size given is parent length + 2 - 2,
       // unchanged from the parent's.
       ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription().getChildGroupList();
       // --------------
       // Copy list
       // --------------
       List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
       // --------------
       ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
       // Assigned last, so the shared field only ever holds a finished description.
       elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA, "ConfigLedAnnunciatorTabularNoControlZoneIndicatorElem", false, 48);
   }

   /**
    * Swaps every array of the inherited featureArray for a new one sized by this type's constants,
    * discarding earlier contents.
    */
   private void initArrays() {
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
       // createList comes from the parent; these lists are sized 14 and 1.
       featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
       featureArray.referenceList = createList(REFERENCES_COUNT);
       // Runs once all six arrays are in place.
       initDerivedPropertiesArrays();
   }
    //---------------------------
    //+ public super methodes
    //---------------------------
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared field directly; any existing instance has already caused it to be
        // built.
        return elementTypeDescription; 
    }

    
    /**
     * Lets callers read the description without an instance, building it on first use, the same
     * way this class reads its parent's description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription==null){createElementTypeDescription();}
        return elementTypeDescription;
    }

    /**
     * Each call returns a new array, so a caller changing it cannot alter the static list; entry 0
     * is this type's own name.
     */
    public String[] getSuperElements() { //clone!!
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn; 
    }

    /**
     * ConfigLedAnnunciatorTabularNoControlZoneIndicatorElemCommands marker interface. 
     */
    public static interface Commands extends ConfigLedAnnunciatorTabularNoControlElem.Commands {
    }

}
