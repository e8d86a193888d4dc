/*
 * Abstract base for intrusion zone elements that builds its type description from
 * LegacyZoneElem's. It adds no properties, references or child groups of its own, only eleven
 * commands. The static description is built lazily and shared, and subclasses such as the burglary
 * zone read its lists through elementTypeDescription() to append their own. The constructors
 * follow the same order as the subclasses: make sure the description exists, size the feature
 * arrays, then optionally fill them from a map or a decode buffer.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * SigmasysZoneIntrusionElem representation. Abstract class 
 */
public abstract class SigmasysZoneIntrusionElem extends LegacyZoneElem {
    
    /**
     * Exposes the eleven command constants by name, each bound to the matching Command value.
     */
    public interface Commands extends LegacyZoneElem.Commands{
        Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
    	Command N_AUSK_EO = Command.N_AUSK_EO;
    	Command N_E1_E2 = Command.N_E1_E2;
    	Command N_E2_E1 = Command.N_E2_E1;
        Command N_MAN_AUSLOESEN= Command.N_MAN_AUSLOESEN;
        Command N_REV_AUS= Command.N_REV_AUS;
        Command N_REV_EIN= Command.N_REV_EIN;
        Command N_REV_LOE= Command.N_REV_LOE;
        Command N_RUECKSTELLEN= Command.N_RUECKSTELLEN;
        Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
        Command RQGETACTIVECHANNELS = Command.RQGETACTIVECHANNELS;
    }

    /**
     * Array sizes allocated by initArrays for this level; subclasses with no new properties reuse
     * the same numbers.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Child group slots 0 to 2; subclasses place their own groups from slot 3 on.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /**
     * Own name first, followed by the inherited type names; it omits the subclasses' names.
     */
    private static final String[] superElements = {"SigmasysZoneIntrusionElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacyZoneElem", "ReferenceableInterface", "ZoneInterface"};

    /**
     * Null until first built, then shared by every instance of this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected SigmasysZoneIntrusionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The parent constructor runs before this check, and the description is built here only
        // when still missing.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    public SigmasysZoneIntrusionElem(Map propertiesAndReferences) throws QuickletException {
    	
        // Chaining first ensures the description exists before the arrays are sized.
        this(dsElementInitializerObject); 
        initArrays();
        // Values are set only after the arrays are allocated.
        setFields(propertiesAndReferences);
    }


    public SigmasysZoneIntrusionElem(DecodeData buffer) throws QuickletException {
    	
        this(dsElementInitializerObject);    
        initArrays();
        // Decoding likewise runs after initArrays.
        decode(buffer);
    }
    

    public SigmasysZoneIntrusionElem() throws QuickletException {
    	 
    	this(dsElementInitializerObject);       	
    	initArrays();
    }

    private static void createElementTypeDescription() {

        // All three own lists are empty, so the merged lists below are copies of LegacyZoneElem's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList =  new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList =  new ChildGroupDescription[0];

        // Accepted commands in the same order as the Commands interface, passed without merging
        // with the parent's.
        CommandInfo[] commandInfos = {
                 CommandPoolImpl.N_ABSCHALTEN,
                 CommandPoolImpl.N_AUSK_EO,
                 CommandPoolImpl.N_E1_E2,
                 CommandPoolImpl.N_E2_E1,
                 CommandPoolImpl.N_MAN_AUSLOESEN,
                 CommandPoolImpl.N_REV_AUS,
                 CommandPoolImpl.N_REV_EIN,
                 CommandPoolImpl.N_REV_LOE,
                 CommandPoolImpl.N_RUECKSTELLEN,
                 CommandPoolImpl.N_ZUSCHALTEN,
                 CommandPoolImpl.rqGetActiveChannels
        };

        // append direct inherited properties
        PropertyDescription[] fatherProperties =  LegacyZoneElem.elementTypeDescription().getPropertyList();
        // Parent entries are copied first and own entries after, which keeps inherited indexes
        // stable for subclasses that append.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences =  LegacyZoneElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Child groups are merged the same way; with none of its own, subclasses see exactly the
        // parent's groups.
        ChildGroupDescription[] fatherChildGroups =  LegacyZoneElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the description, with discipline INTRUSION, category ZONE and this type's name,
        // in the static field.
        elementTypeDescription =  elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,  commandInfos, Discipline.INTRUSION, ElementCategory.ZONE,"SigmasysZoneIntrusionElem",false,14);
    }

    /**
     * Gives the instance fresh arrays sized by this class's counts, replacing those already in
     * featureArray.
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

    /**
     * Used by subclasses such as SigmasysZoneIntrusionBurglaryElem to read the lists they extend,
     * and builds the description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements(){

        // Copies the shared array so callers cannot modify it.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
