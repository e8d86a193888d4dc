/*
 * Defines a FIRE-discipline MODULE element type built on its parent's type description. Index 0 of
 * the parent's properties and child groups is passed as overwritten, and the class contributes its
 * own hwType INT property and a submoduleMD child group of SubmoduleProtectionInterfaceMDElem. The
 * merged description is created once into a static field, either during the first construction or
 * on the first static accessor call, and all instances share it. Public constructors chain to the
 * protected one, allocate fresh property arrays and write defaults, including 95 at int index 13,
 * and only then apply a property map or decode a buffer.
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

public class ModuleProtectionInterfaceFfi2004Elem extends ModuleProtectionInterfaceElem {
	
    // *** counts of possible properties of types INT, LONG, BOOLEAN, Object *** //
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * With the INT count of 15 above, these counts set the length of each featureArray array
     * allocated in initArrays; the default written at int index 13 needs the INT count to stay
     * above 13.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    // *** count of all child groups in flat tree *** //
    private static final int CHILD_GROUPS_COUNT = 10;

    /**
     * Names returned by getSuperElements, beginning with this class's own name; only copies of
     * this private array leave the class.
     */
    private static final String[] superElements = {
        "ModuleProtectionInterfaceFfi2004Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateInterface",
        "FirmwareVersionInterface",
        "ModuleCardCageElem",
        "ModuleElem",
        "ModuleInterface",
        "ModuleProtectionInterfaceElem",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };

    /**
     * One description for all instances, null until createElementTypeDescription completes; the
     * protected constructor and the static accessor both check it, so the object from the first
     * build is reused afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors go through here, so the shared description exists before any
     * instance data. The first construction finds the field null and builds it, and every later
     * construction sees it set and skips the build.
     */
    protected ModuleProtectionInterfaceFfi2004Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        
        // *** creates all specific ElementTypeDescription objects once per class *** //
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    // *** Public constructor for construction by initialization object *** //
    public ModuleProtectionInterfaceFfi2004Elem(Map propertiesAndReferences) throws QuickletException {
        // Superclass state and the shared description come first, then arrays and defaults, and
        // the given map is applied last.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    // *** Public constructor for construction by decode data *** //
    public ModuleProtectionInterfaceFfi2004Elem(DecodeData buffer) throws QuickletException {
        // Follows the map constructor's order, but the values come from decoding the buffer after
        // the arrays and defaults exist.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    // *** Public constructor for construction not by initialization object *** //
    public ModuleProtectionInterfaceFfi2004Elem() throws QuickletException {
        // The resulting instance holds only the defaults written by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Obtains the parent's description through its static accessor, which builds it if needed,
     * merges the parent's lists with this class's own entries, and stores the result statically. A
     * RuntimeException while creating hwType is logged and rethrown with a formatted message, so a
     * broken description fails the first construction or accessor call.
     */
    private static void createElementTypeDescription () {
        
        // *** properties list that are overwritten *** //
        int[] overwrittenPropertyIndexList = new int[] {0};
        
        // *** child groups that are overwritten *** //
        int[] overwrittenChildGroupIndexList = new int[] {0};
        
        // *** Array of this specific properties *** //
        PropertyDescription[] propertyList = new PropertyDescription[1];
        
        // *** Array of this specific references *** //
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // *** Array of this specific child groups *** //
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];


        // *** Public Properties *** //
        try {
            
            // Own hwType INT property in the CONFIG category; slot 0 of the parent's property list
            // is the one passed as overwritten above.
            propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, 
                                                                        true,1, 1, false, 13, 34, int.class, elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e) {
            // Formatting the message with this class's name lets both the log line and the
            // exception show which element type failed.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleProtectionInterfaceFfi2004Elem"}, e);
            log.logp(Level.ERROR, "ModuleProtectionInterfaceFfi2004Elem", "static()", msg.toString());
            
            // The exception leaves before the static field is assigned, so it stays null and the
            // next constructor or accessor call repeats the build.
            throw new RuntimeException(msg);
        }
        
        // *** Public ChildGroup: submoduleMD *** //
        childGroupList[0] = 
            elementServices.createChildGroupDescription("submoduleMD", 
                                                        FeatureCategory.CONFIG, 
                                                        "SubmoduleProtectionInterfaceMDElem",
                                                        true, 
                                                        8,
                                                        8,
                                                        true, 
                                                        8,
                                                        45,
                                                         dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                        elementServices.getFeatureCodecChildGroup());
        
        // *** create array of commands *** //
        CommandInfo[] commandInfos = new CommandInfo[]{
                        CommandPoolImpl.rqReportHwVersion, 
                        CommandPoolImpl.rqReportSwVersion, 
                        CommandPoolImpl.rqResetModule, 
                        CommandPoolImpl.rqSetCustomerText, 
                        CommandPoolImpl.rqUpdateIncompatibleFirmware
        };
        
        // *** Public Properties from superclass *** //
        
        PropertyDescription[] fatherProperties = ModuleProtectionInterfaceElem.elementTypeDescription().getPropertyList();
        // Size requested is parent count plus own count minus overwritten count; one own property
        // against one overwritten index keeps the parent's count, for example 12 + 1 - 1 = 12.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                                                              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array handed to toArray already has that computed length, so toArray fills it in
        // place when the list holds that many entries.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + 
                                                                                                                    propertyList.length - 
                                                                                                                    overwrittenPropertyIndexList.length]);
        
        // *** Public References from superclass *** //
        
        ReferenceDescription[] fatherReferences = ModuleProtectionInterfaceElem.elementTypeDescription().getReferenceList();
        // References are appended rather than overwritten: parent entries first, then this class's
        // own. Since referenceList is empty, the new array just holds the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // *** Public Child groups *** //
        
        ChildGroupDescription[] fatherChildGroups = ModuleProtectionInterfaceElem.elementTypeDescription().getChildGroupList();
        // Child groups merge like properties: one own group, submoduleMD, and index 0 passed as
        // overwritten leave the length at the parent's child group count.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, 
                                                                overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);        
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + 
                                                                                                                              childGroupList.length - 
                                                                                                                              overwrittenChildGroupIndexList.length]);
               
        // The resulting description carries the five commands above, the FIRE discipline, the
        // MODULE category and this class's name.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.MODULE,
            "ModuleProtectionInterfaceFfi2004Elem",
            false,
            52);
    }
    
    /**
     * 
     * Initialization of all specific arrays of properties depending on their types and counts 
     * 
     */
    private void initArrays () {
        
        // *** initialize this specific arrays depending on counts of properties *** //
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // These arrays replace any previously assigned ones, so every instance starts from zeroed
        // slots before initDerivedPropertiesArrays writes defaults. Within that method the
        // superclass defaults are written first and int index 13 is set afterwards, so this
        // class's value overrides a parent's.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        // *** create new child group list *** //
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);    
        
        // *** initialize derived element specific properties *** //
        initDerivedPropertiesArrays();
    }
    
    
    
    /**
     * Initializes all direct (and indirect) derived element specific properties.
     * Note. It calls the superclass initializing method.
     */
    protected void initDerivedPropertiesArrays(){
        
        // *** first of all call the initialization relative to superclass *** //
        super.initDerivedPropertiesArrays();
        
        // *** initializing this specific arrays depending on counts of properties and their default values *** //
        
        // *** intType properties *** //
        featureArray.intProperties[13] = 95;
        
    }
    /**
     * Gives the static shared description, which is non-null for any constructed instance because
     * the protected constructor builds it before returning.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Usable without an instance; its first call builds this description and, through the parent's
     * accessor, the parent's as well.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Declares no commands beyond those inherited from the parent's Commands interface.
     */
    public interface Commands extends ModuleProtectionInterfaceElem.Commands {
    }
    
    /**
     * Each call copies the static list into a new array, so changes a caller makes to the result
     * never reach the shared names.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =  new String[superElements.length]; 
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    // classForName
    // Loads a class by name; a missing class is reported as NoClassDefFoundError.
    static Class dsElementClass;
    /**
     * Called inline inside the child group description call, where the loaded class is stored in
     * dsElementClass the first time and reused afterwards; the unchecked error means that
     * expression needs no throws clause.
     */
    static Class classForName(String className) {
    	try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
