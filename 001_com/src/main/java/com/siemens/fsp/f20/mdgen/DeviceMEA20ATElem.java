/*
 * Defines the DeviceMEA20ATElem element type on top of DeviceMEA20BaseElem. It keeps one
 * class-wide ElementTypeDescription, built lazily, that merges the parent's features with a local
 * hwType property and a single outputs child group. Public constructors go through the protected
 * one, which builds the description on first use, then allocate the instance's feature arrays and
 * presets before setting fields from a map or decoding a buffer. Output members are read, added
 * and removed through the child group at a fixed index and its description.
 */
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

public class DeviceMEA20ATElem extends DeviceMEA20BaseElem {
	 /* constants */
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * Per-instance slot counts; CHILD_GROUPS_COUNT is 13 so the only local group, at index 12, has
     * a slot.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 13;
    
    /**
     * Index of the outputs group in the merged list; it must equal the index given to its
     * description and the position it takes after the parent's groups.
     */
    protected static final int childGroup_outputs = 12;
        
    

    /* local data */
    private static final String[] superElements = {"DeviceMEA20ATElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceMEA20BaseElem",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };
    
    /**
     * One description shared by all instances, null until the first constructor call or
     * elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /* constructors */
    protected DeviceMEA20ATElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first instance builds the description; later ones reuse the static value.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMEA20ATElem(final Map propertiesAndReferences) throws QuickletException{ 
        // Arrays are allocated after delegating and before setFields, so the feature arrays exist
        // when the map values are set.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public DeviceMEA20ATElem(final DecodeData buffer) throws QuickletException{
        // Same order as the map constructor: storage first, then decode reads the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public DeviceMEA20ATElem() throws QuickletException{
        this(dsElementInitializerObject);
        // Leaves all slots at defaults apart from the presets written by
        // initDerivedPropertiesArrays.
        initArrays();
    }
    
    /* 
     * The create method contains only local properties, references and
     * childGroups.
     * At the end of this method the ElementTypeDescription is created.
     */
    
    private static void createElementTypeDescription() {
        /* Data Structures for List of overwritten Base properties:
         */
        int[] overwrittenPropertyIndexList = {0};
        
        // create Lists for local features
        /* local list for Properties */
        PropertyDescription[] propertyList = new PropertyDescription[1];
        /* local list for References */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        /* local list for ChildGroups */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];


        // create property: hwType
        try { propertyList[0] = elementServices.createPropertyDescription( // com.siemens.fsp.epos.ds.PropertyDescription
        		"hwType", // String name, 
        		ElementPropertyType.INT, // com.siemens.fsp.epos.tl.ElementPropertyType
        		FeatureCategory.CONFIG, // com.siemens.fsp.epos.tl.FeatureCategory
        		false, // boolean templatable, 
        		true, // boolean visible, 
        		1, // int lowerLimit, 
        		1, // int upperLimit, 
        		false, // boolean isArray, 
        		7, // int index, 
        		33, // int id,
        		int.class,
        		elementServices.getFeatureCodecInt(), // FeatureCodec
        		null                                  // EnumInfo
        		);
	    }
	    catch (RuntimeException re) {
	    	// Only the hwType creation is caught; its failure is formatted with this element's
	    	// name, logged at ERROR and rethrown as a RuntimeException, which aborts building the
	    	// description.
	    	final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.
	    			ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceMEA20ATElem"}, re);
	        log.logp(Level.ERROR, "DeviceMEA20ATElem", "static()", msg.toString());
	        throw new RuntimeException(msg);
	    }

        
        // create child group: outputs        
        childGroupList[0] = elementServices.createChildGroupDescription(
        		"outputs", // String name, 
        		FeatureCategory.CONFIG, // com.siemens.fsp.epos.tl.FeatureCategory
        		"ChannelPhysControlLineMEAElem", // String elementType, 
        		true, // boolean templatable, 
        		8, // int lowerLimit, 
        		8, // int upperLimit, 
        		true, // boolean isArray, 
        		12, // int index, 
        		46, // int id, 
        		DeviceMEA20ATElem.dsElementClass == null ? // Class objectFeatureType, 
        		DeviceMEA20ATElem.dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement") : DeviceMEA20ATElem.dsElementClass,
       			elementServices.getFeatureCodecChildGroup() // FeatureCodec
        		);
       
        
        // create Commands list
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
        
        /* create ElementTypeDescription */
        // join base features and local features
        /* construct new ElementTypeDescription */
        // join properties
        PropertyDescription[] fatherProperties = DeviceMEA20BaseElem.elementTypeDescription().getPropertyList();
                  
        // The merged property count is parent length + 1 - 1, so hwType replaces an inherited
        // entry: a parent with 20 properties gives 20 here.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, 
        		overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -
        		overwrittenPropertyIndexList.length);
        
        // A presized PropertyDescription array of that computed length sets the runtime type the
        // cast depends on.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.
        	toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                   - overwrittenPropertyIndexList.length]);
        
        // join references
        ReferenceDescription[] fatherReferences = DeviceMEA20BaseElem.elementTypeDescription().getReferenceList();
        // No local references exist, so this yields a copy of the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                             + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
                
        // join childgroups
        ChildGroupDescription[] fatherChildGroups = DeviceMEA20BaseElem.elementTypeDescription().getChildGroupList();
        // The single outputs group is appended after the parent's groups; its declared index 12
        // and the 13-slot instance list match that position only while the parent supplies exactly
        // 12 groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                               + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // create ElementTypeDescription        
        elementTypeDescription = elementServices.createElementTypeDescription(
        		newPropertyList,  // PropertyDescription[]
        		newReferenceList, // ReferenceDescription[]
        		newChildGroupList, // ChildGroupDescription[]
        		commandInfos,     // CommandInfo[]
        		Discipline.FIRE,  // com.siemens.fsp.epos.tl.Discipline
        		ElementCategory.DEVICE_OTHER, // com.siemens.fsp.epos.tl.ElementCategory
        		"DeviceMEA20ATElem", // String elementType, 
        		false, // boolean templatable, 
        		52 // int elementId
        		);
    }

    /**
     * Swaps in new per-instance arrays and then applies presets; each public constructor runs it
     * once after delegating.
     */
    private void initArrays() {
        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // The parent's presets run first, so writing 3 into int slot 7, the index the hwType
        // description declares, overrides any parent value at that slot.
        featureArray.intProperties[7] = 3;
    }

    /**
     * Returns the static field as is; it is non-null here because constructing an instance builds
     * it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first call if needed; the add and remove methods use it to look up
     * the outputs group description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Returns a fresh copy so the shared static array cannot be modified; this type's own name is
     * first.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* commands */

    public interface Commands extends DeviceMEA20BaseElem.Commands {
    }

    /* child-groups get/set */
 
    public ChannelPhysControlLineMEAElem[] getOutputs() {
    	// Reads the group at index 12; the zero-length ChannelPhysControlLineMEAElem array gives
    	// the element type that the cast relies on.
    	return (ChannelPhysControlLineMEAElem[])featureArray.childGroupList.
			toArray(new ChannelPhysControlLineMEAElem[0], childGroup_outputs);
    }
    
    /**
     * Adds through the outputs description, which declares lower and upper limits of 8; the return
     * value and exceptions come from addChild.
     */
    public int addToOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }
    /**
     * Removal counterpart, using the same outputs group description.
     */
    public int removeFromOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /*
     * This section contains static variables and methods
     */
    
    static Class dsElementClass;
	
    /**
     * Loads the class used as the child group's feature type, and the ternary above caches it in
     * dsElementClass; a missing class turns into a NoClassDefFoundError with the original message.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException err) {
            throw new NoClassDefFoundError(err.getMessage());
        }
    }
    
}
