/*
 * Describes a manual fire zone element type that adds one child group, incidentAlarm, to the fire
 * zone element it extends. A single static type description is shared by every instance and built
 * lazily, either on first construction or on the first call to elementTypeDescription(). It is
 * built by appending this type's own lists after those of SigmasysZoneFireElem. Each public
 * constructor first runs the protected one, which ensures the description exists. It then sizes
 * this instance's feature arrays and optionally fills them from a map or a decode buffer, and the
 * child group methods read and change slot 8 of those arrays.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * SigmasysZoneFireManualElem representation. 
 */
public class SigmasysZoneFireManualElem extends SigmasysZoneFireElem {
    
    /**
     * Declares no commands of its own, so the command names visible through this interface are
     * only those inherited from SigmasysZoneFireElem.Commands.
     */
    public interface Commands extends SigmasysZoneFireElem.Commands{
        // no commands
    }

    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Size of the child group list created by initArrays; the highest slot, 8, is used by
     * incidentAlarm, so this must stay above childGroup_incidentAlarm.
     */
    private static final int CHILD_GROUPS_COUNT = 9;
    
    /**
     * Slot of the incidentAlarm group, used both to read the child from featureArray and to fetch
     * the group's description from the type description.
     */
    protected static final int childGroup_incidentAlarm = 8;
    
    /**
     * Type names this element answers to, its own name first; callers only ever receive copies
     * through getSuperElements.
     */
    private static final String[] superElements = {"SigmasysZoneFireManualElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacyZoneElem", "ReferenceableInterface", "SigmasysZoneFireElem", "ZoneInterface"};

    /**
     * Shared by all instances; stays null until createElementTypeDescription runs once on first
     * need.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The parent constructor runs before the check, and the description is built here only if no
     * earlier instance or static lookup built it.
     */
    protected SigmasysZoneFireManualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    public SigmasysZoneFireManualElem(Map propertiesAndReferences) throws QuickletException {
    	
        // Chains to the protected constructor with the inherited initializer object, so the type
        // description exists before any array is sized.
        this(dsElementInitializerObject); 
        initArrays();
        // Fields are set only after initArrays, so the values go into arrays sized for this type.
        setFields(propertiesAndReferences);
    }


    public SigmasysZoneFireManualElem(DecodeData buffer) throws QuickletException {
    	
        this(dsElementInitializerObject);    
        initArrays();
        // Decoding likewise runs only after the arrays for this type are allocated.
        decode(buffer);
    }
    

    public SigmasysZoneFireManualElem() throws QuickletException {
    	 
    	this(dsElementInitializerObject);       	
    	initArrays();
    }

    private static void createElementTypeDescription() {

        // This type adds no properties or references of its own, only the one child group built
        // below.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList =  new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList =  new ChildGroupDescription[1];
        childGroupList[0] = elementServices.createChildGroupDescription("incidentAlarm",FeatureCategory.CONFIG,"IncidentLegacyAlarmFireManualElem", true, 1, 1, false, 8, 18, DsElement.class , elementServices.getFeatureCodecChildGroup());

        // Nineteen commands accepted by this type; unlike the lists below, this array is not
        // merged with the parent's but passed as is.
        CommandInfo[] commandInfos = {
                        CommandPoolImpl.N_ABSCHALTEN,
                        CommandPoolImpl.N_ALARM_AB,
                        CommandPoolImpl.N_ALGO1,
                        CommandPoolImpl.N_ALGO2,
                        CommandPoolImpl.N_AUSK_EO,
                        CommandPoolImpl.N_EMPF_HIGH,
                        CommandPoolImpl.N_EMPF_LOW,
                        CommandPoolImpl.N_ERKZEIT_ABBR,
                        CommandPoolImpl.N_MAN_AUSLOESEN,
                        CommandPoolImpl.N_PHYSIK_AUS,
                        CommandPoolImpl.N_REV_AUS,
                        CommandPoolImpl.N_REV_EIN,
                        CommandPoolImpl.N_REV_LOE,
                        CommandPoolImpl.N_RUECKSTELLEN,
                        CommandPoolImpl.N_UE_ENTNEHM,
                        CommandPoolImpl.N_UE_PROJ,
                        CommandPoolImpl.N_UE_ZUORD,
                        CommandPoolImpl.N_ZUSCHALTEN,
                        CommandPoolImpl.rqGetActiveChannels
        };

        // append direct inherited properties
        PropertyDescription[] fatherProperties =  SigmasysZoneFireElem.elementTypeDescription().getPropertyList();
        // Parent entries go first and this type's after them, so inherited indexes keep their
        // positions; with no own properties the result is a plain copy of the parent list. The
        // parent's description is itself built on demand by its static accessor.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences =  SigmasysZoneFireElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Child groups are merged the same way, so incidentAlarm is placed after every inherited
        // group.
        ChildGroupDescription[] fatherChildGroups =  SigmasysZoneFireElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the finished description, with discipline FIRE, category ZONE and this type's
        // name, in the shared static field.
        elementTypeDescription =  elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,  commandInfos, Discipline.FIRE, ElementCategory.ZONE,"SigmasysZoneFireManualElem",false,20);
    }

    /**
     * Allocates fresh per-instance storage sized by the count constants, replacing whatever arrays
     * featureArray held before.
     */
    private void initArrays(){
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties =  new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements(){

        // Returns a copy so a caller cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // public child groups methods
    
    public IncidentLegacyAlarmFireManualElem getIncidentAlarm(){
        // Casts the single child held in slot 8; any other element type in that slot raises
        // ClassCastException here.
        return (IncidentLegacyAlarmFireManualElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }
    
    
    public int addToIncidentAlarm(IncidentLegacyAlarmFireManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // elementTypeDescription() is the static method of this class, so this call uses this
        // class's description even through a subclass instance.
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }


    /**
     * Mirror of addToIncidentAlarm, passing the same group description to removeChild.
     */
    public int removeFromIncidentAlarm(IncidentLegacyAlarmFireManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }


}
