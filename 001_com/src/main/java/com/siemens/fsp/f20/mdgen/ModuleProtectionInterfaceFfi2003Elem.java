/*
 * Defines a FIRE-discipline MODULE element type whose type description starts from the parent's
 * description. Index 0 of the parent's properties and of its child groups is passed as
 * overwritten, and this class adds its own hwType INT property and a submoduleMD child group of
 * SubmoduleProtectionInterfaceMDElem. The merged description is built once into a static field, on
 * the first construction or the first static accessor call, and every instance then shares it.
 * Each public constructor chains to the protected one, allocates fresh property arrays and writes
 * defaults, and only then applies a property map or decodes a buffer.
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

public class ModuleProtectionInterfaceFfi2003Elem extends ModuleProtectionInterfaceElem {
	
	// *** counts of possible properties of types INT, LONG, BOOLEAN, Object *** //
	
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * Together with the INT count of 15 above, these counts fix the length of each featureArray
     * array that initArrays allocates, so the default written at int index 13 depends on the INT
     * count staying above 13.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    // *** count of all child groups in flat tree *** //
    private static final int CHILD_GROUPS_COUNT = 10;

    /**
     * Names handed out by getSuperElements, starting with this class's own name; the array stays
     * private and callers only ever get copies of it.
     */
    private static final String[] superElements = {
        "ModuleProtectionInterfaceFfi2003Elem",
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
     * Shared by all instances and null until createElementTypeDescription finishes; both the
     * protected constructor and the static accessor test it, so later calls reuse the object built
     * the first time.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the shared description exists before any
     * instance data is set up. For example, the first no-argument construction finds the field
     * null and builds it, and the second finds it set and skips the work.
     */
    protected ModuleProtectionInterfaceFfi2003Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        
        // *** creates all specific ElementTypeDescription objects once per class *** //
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    // *** Public constructor for construction by initialization object *** //
    public ModuleProtectionInterfaceFfi2003Elem(Map propertiesAndReferences) throws QuickletException {
        // Chaining first puts the superclass state and the shared description in place; arrays and
        // defaults are then created, and only after that is the given map applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    // *** Public constructor for construction by decode data *** //
    public ModuleProtectionInterfaceFfi2003Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor, except that the field values come from decoding the
        // buffer once the arrays and defaults exist.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    // *** Public constructor for construction not by initialization object *** //
    public ModuleProtectionInterfaceFfi2003Elem() throws QuickletException {
        // Leaves the instance holding only the defaults that initArrays writes.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Fetches the parent's description through its static accessor, which builds it first if
     * needed, then merges the parent's lists with this class's own entries and stores the result
     * in the static field. A RuntimeException while creating the hwType property is logged and
     * rethrown with a formatted message, so the failure surfaces in the first constructor or
     * accessor call.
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
            
            // Own hwType INT property in the CONFIG category; the index list above passes slot 0
            // of the parent's property list as the overwritten one.
            propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, 
                                                                        true,1, 1, false, 13, 34, int.class, elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e) {
            // The message is formatted with this class's name, so both the log entry and the
            // thrown exception identify which element type failed.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleProtectionInterfaceFfi2003Elem"}, e);
            log.logp(Level.ERROR, "ModuleProtectionInterfaceFfi2003Elem", "static()", msg.toString());
            
            // Throwing here happens before the static field is assigned, so it stays null and a
            // later constructor or accessor call tries the whole build again.
            throw new RuntimeException(msg);
        }
        
        // *** Public ChildGroup: submoduleMD *** //
        childGroupList[0] = 
            elementServices.createChildGroupDescription("submoduleMD", 
                                                        FeatureCategory.CONFIG, 
                                                        "SubmoduleProtectionInterfaceMDElem",
                                                        true, 
                                                        2, 
                                                        2, 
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
        // The requested size is the parent count plus the own count minus the overwritten count.
        // With one own property and one overwritten index it equals the parent's count, for
        // example 20 + 1 - 1 = 20.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                                                              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array has that same computed length, so toArray fills it directly when the
        // merged list holds that many entries.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + 
                                                                                                                    propertyList.length - 
                                                                                                                    overwrittenPropertyIndexList.length]);
        
        // *** Public References from superclass *** //
        
        ReferenceDescription[] fatherReferences = ModuleProtectionInterfaceElem.elementTypeDescription().getReferenceList();
        // References are only appended, never overwritten: the parent's come first, then this
        // class's own. Because referenceList is empty, the result is just the parent's references
        // in a new array.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // *** Public Child groups *** //
        
        ChildGroupDescription[] fatherChildGroups = ModuleProtectionInterfaceElem.elementTypeDescription().getChildGroupList();
        // Child groups merge the same way as properties. With one own group, submoduleMD, and
        // index 0 passed as overwritten, the length stays equal to the parent's child group count.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, 
                                                                overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);        
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + 
                                                                                                                              childGroupList.length - 
                                                                                                                              overwrittenChildGroupIndexList.length]);
               
        // The finished description carries the five commands listed above and is tagged with the
        // FIRE discipline, the MODULE category and this class's name.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.MODULE,
            "ModuleProtectionInterfaceFfi2003Elem",
            false,
            52);
    }
    
    /**
     * Gives each instance fresh property arrays and a fresh child group list sized by the count
     * constants. It then calls the overridable initDerivedPropertiesArrays, which runs the
     * superclass defaults first and afterwards sets int index 13, so this class's default wins
     * over any value a parent wrote there.
     */
    private void initArrays () {
        
        // *** initialize this specific arrays depending on counts of properties *** //
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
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
        featureArray.intProperties[13] = 96;
        
    }
    /**
     * Returns the static description shared by all instances; it is non-null for any constructed
     * instance, because the protected constructor builds it before returning.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point usable without an instance; the first call builds this description and,
     * through the parent's accessor, the parent's description as well.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Adds no commands beyond those inherited from the parent's Commands interface.
     */
    public interface Commands extends ModuleProtectionInterfaceElem.Commands {
    }
    
    /**
     * Returns a fresh copy on each call, so a caller that edits the result cannot change the
     * shared static list.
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
     * Used inline inside the child group description call, where the loaded class is cached in
     * dsElementClass on first use and then reused; the unchecked error lets it sit in that
     * expression without a throws clause.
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
