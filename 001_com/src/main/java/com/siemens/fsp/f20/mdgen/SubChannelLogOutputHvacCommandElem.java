/*
 * Describes and stores one element type of a fire-discipline HVAC sub-channel with a binary
 * output. Its static type description joins the parent type's properties, references and child
 * groups with its own two properties and one child group. Instances keep their values in the
 * inherited featureArray slots. Each public constructor first runs the protected one, which builds
 * the shared description if it is still missing, then sizes the slot arrays, then fills them from
 * a map, from a decode buffer or from defaults. The getters and setters read and write fixed slot
 * indices that match the indices given to the descriptions.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

public class SubChannelLogOutputHvacCommandElem extends FC20Element implements BACnetBinaryValueCommandInterface {
    
    /**
     * Sizes of the per-instance slot arrays; each index constant below must stay under its count,
     * so adding a property means raising the matching count as well.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    
    
    
    /**
     * Slot indices into featureArray.objectProperties; with eight object slots, 6 and 7 are the
     * two highest, and the same constants are passed to the property descriptions so that
     * descriptions and accessors address the same slot.
     */
    protected static final int OBJECT_bacnetObjectName = 6;            //O-String
    protected static final int OBJECT_presentValueBinary = 7;
    
    
    
    
    
    /**
     * Three child-group slots are created per instance; this type's own group takes index 2, the
     * last of them.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    protected static final int childGroup_bacnetCommandPriorityArrayBV = 2; 
    
    
    
    /**
     * Type names this element answers to, its own name first; callers only ever get copies through
     * getSuperElements.
     */
    private static final String[] superElements = {
        "SubChannelLogOutputHvacCommandElem",
        "ApplicationObjectInterface",
        "BACnetBinaryValueCommandInterface",
        "BACnetBinaryValueInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
        
        
    };
    /**
     * Shared by all instances and built lazily; stays null until the protected constructor or
     * elementTypeDescription() runs createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor passes through here, so the static description exists before any
     * instance uses it.
     */
    protected SubChannelLogOutputHvacCommandElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
     
    /**
     * Arrays are sized before setFields, because setFields writes into featureArray slots that
     * would not exist yet otherwise.
     */
    public SubChannelLogOutputHvacCommandElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
         
    /**
     * Same order as the map variant: slots first, then decode fills them from the buffer.
     */
    public SubChannelLogOutputHvacCommandElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves every slot at its default, with presentValueBinary set to INACTIVE by
     * initDerivedPropertiesArrays.
     */
    public SubChannelLogOutputHvacCommandElem() throws QuickletException {
       this(dsElementInitializerObject);
       initArrays();
    }
    
    
        
    /**
     * Builds the description in two phases: this type's own entries first, then each parent list
     * is copied in front of them. Example: if the parent reports n properties, the merged list has
     * n + 2 entries, with bacnetObjectName at n and presentValueBinary at n + 1.
     */
    private static void createElementTypeDescription() { 

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
           
        // Only the two property descriptions are guarded; a RuntimeException there is logged with
        // the type name and rethrown as a new RuntimeException carrying the formatted message.
        try {  
           
            // Config string property bound to slot OBJECT_bacnetObjectName; its Class object is
            // looked up once and then reused from stringClass.
            propertyList[0] = elementServices.createPropertyDescription(
                    "bacnetObjectName", 
                    ElementPropertyType.STRING, 
                    FeatureCategory.CONFIG, 
                    false, 
                    false, 
                    1, 
                    1, 
                    false, 
                    OBJECT_bacnetObjectName, 
                    9, 
                    stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass, 
                    elementServices.getFeatureCodecString(), 
                    "");
            // Process enum property bound to slot OBJECT_presentValueBinary; its default INACTIVE
            // is the same value initDerivedPropertiesArrays writes, so the description and a fresh
            // instance agree.
            propertyList[1] = elementServices.createPropertyDescription(
                    "presentValueBinary", 
                    ElementPropertyType.ENUM, 
                    FeatureCategory.PROCESS, 
                    false, 
                    true, 
                    1, 
                    1, 
                    false, 
                    OBJECT_presentValueBinary, 
                    10, 
                    binaryValueEnumClass == null ? (binaryValueEnumClass=classForName("com.siemens.fsp.f20.mdgen.BinaryValueEnum")) : binaryValueEnumClass, 
                    elementServices.getFeatureCodecEnum(), 
                    BinaryValueEnum.INACTIVE);
                    

        } catch (RuntimeException e) {
            String msg =  getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"SubChannelLogOutputHvacCommandElem" }, e);
            log.logp(Level.ERROR, "SubChannelLogOutputHvacCommandElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Sits outside the try, so a failure here propagates without the log entry. The group at
        // child-group index 2 holds BACnetCommandPriorityArrayBVEntryElem children, with 16 passed
        // for both count arguments.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "bacnetCommandPriorityArrayBV", 
                FeatureCategory.CONFIG, 
                "BACnetCommandPriorityArrayBVEntryElem", 
                true, 
                16, 
                16, 
                true, 
                childGroup_bacnetCommandPriorityArrayBV, 
                13, 
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup());
                
        
        
        // Commands this type accepts: activate, deactivate and set customer text.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivate,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqSetCustomerText
            };
        
        // Parent entries go first so inherited features keep their positions in the merged lists;
        // the parent description is fetched once for each of the three lists.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); 
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length); 
           
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CHANNEL_HVAC, "SubChannelLogOutputHvacCommandElem", false, 15);
    }
    
    /**
     * Must run before any property access; after allocating fresh arrays it applies defaults
     * through initDerivedPropertiesArrays, which subclasses may override.
     */
    private void initArrays() {
        
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        
        initDerivedPropertiesArrays();
    }

    /**
     * Init default values of properties of this element or of properties of superelements.
     */
    protected void initDerivedPropertiesArrays() {
    	// Superclass defaults are applied first, so they cannot overwrite the value this override
    	// sets.
    	super.initDerivedPropertiesArrays();

        featureArray.objectProperties[OBJECT_presentValueBinary] = BinaryValueEnum.INACTIVE;
    }
    
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription() {
       if (elementTypeDescription == null)
           createElementTypeDescription();
       return elementTypeDescription;
    }
    
    /**
     * Hands out a copy, so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length); 
        return arrayToReturn;
    }
    
    /**
     * Casts whatever the slot holds; this class sets no default for this slot.
     */
    public String getBacnetObjectName() {
        Object returnProperty = featureArray.objectProperties[OBJECT_bacnetObjectName];
        return (String) returnProperty;
    }
    
    
    public BinaryValueEnum getPresentValueBinary() {
        Object returnProperty = featureArray.objectProperties[OBJECT_presentValueBinary];
        return (BinaryValueEnum) returnProperty;
    }


        /**
         * Writes and notifies watchers only when the value differs, all under the instance lock;
         * returns true whether or not anything changed. A null value throws NullPointerException
         * at the equals call.
         */
        public final boolean setPresentValueBinary(BinaryValueEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_presentValueBinary])) {
                featureArray.objectProperties[OBJECT_presentValueBinary] = value;
                notifyElementWatches();
                return true;
            }
            
            
            
            
            
        }
        return true;
    }
    
    
    
    
    
    
    /**
     * Copies the members of child group 2 into a new typed array.
     */
    public BACnetCommandPriorityArrayBVEntryElem [] getBacnetCommandPriorityArrayBV() {
        return (BACnetCommandPriorityArrayBVEntryElem[]) featureArray.childGroupList.toArray(new BACnetCommandPriorityArrayBVEntryElem[0], childGroup_bacnetCommandPriorityArrayBV);
    }
    
    /**
     * Takes the group description through the static accessor, so it is built if still missing,
     * and returns whatever addChild returns.
     */
    public int addToBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
    }
    
    /**
     * Same lookup as the add method, then delegates to removeChild.
     */
    public int removeFromBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
    }
    
    
    
     
   	/**
	 * Commands of SubChannelLogOutputHvacCommandElem.
	 */
    public interface Commands extends BACnetBinaryValueCommandInterface.Commands, FC20Element.Commands {


    			
		
		
		/**
		 * Command 'rqActivate'.
		 */
		public static final Command RQACTIVATE = Command.RQACTIVATE; 
		
		
		
		/**
		 * Command 'rqDeactivate'.
		 */
		public static final Command RQDEACTIVATE = Command.RQDEACTIVATE; 
		
		
		
    }

	/**
	 * Class objects filled in on first lookup by the conditional expressions in
	 * createElementTypeDescription and reused afterwards.
	 */
	static Class stringClass;
	static Class binaryValueEnumClass;
	static Class dsElementClass;
    
    
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * can use it inline without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
