/*
 * Defines the DeviceMEA20AElem element type on top of DeviceMEA20BaseElem. It keeps one class-wide
 * ElementTypeDescription, built lazily, that merges the parent's features with a local hwType
 * property and two child groups, inputs and outputs. Every public constructor passes through the
 * protected one, which builds that description on first use. The constructor then sizes the
 * instance's feature arrays and presets derived values before filling fields from a map or a
 * decode buffer. Typed accessors read the inputs and outputs groups from the shared child-group
 * list by fixed index, and additions and removals go through the matching group description.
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

public class DeviceMEA20AElem extends DeviceMEA20BaseElem {
	 /* constants */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 14;
    
    /**
     * Positions of the local child groups in the merged child-group list; they must equal the
     * index values given to createChildGroupDescription and match where those groups land after
     * the parent's groups are copied in.
     */
    protected static final int childGroup_inputs  = 12;
    protected static final int childGroup_outputs = 13;
      

    /* local data */
    private static final String[] superElements = {"DeviceMEA20AElem",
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
     * Shared by all instances and null until the first constructor call or the first call to
     * elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /* constructors */
    protected DeviceMEA20AElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance builds the description; later instances find it set and reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMEA20AElem(final Map propertiesAndReferences) throws QuickletException{ 
        // After delegating, the arrays are allocated before setFields so the feature arrays exist
        // before any value from the map is set.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public DeviceMEA20AElem(final DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        // Same order as the map constructor: arrays are allocated first, then decode reads the
        // buffer.
        initArrays();
        decode(buffer);
    }

    public DeviceMEA20AElem() throws QuickletException{
        this(dsElementInitializerObject);
        // Leaves every slot at its default, except the values preset by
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
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];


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
	    	// Only hwType creation is guarded; a failure becomes a formatted message naming this
	    	// element, is logged at ERROR and is rethrown as a RuntimeException, so class setup
	    	// stops instead of leaving a null entry in propertyList.
	    	final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.
	    			ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceMEA20AElem"}, re);
	        log.logp(Level.ERROR, "DeviceMEA20AElem", "static()", msg.toString());
	        throw new RuntimeException(msg);
	    }

        // create child group: inputs        
        childGroupList[0] = elementServices.createChildGroupDescription(
        		"inputs", // String name, 
        		FeatureCategory.CONFIG, // com.siemens.fsp.epos.tl.FeatureCategory
        		"ChannelPhysMonitoringLineMEAElem", // String elementType, 
        		true, // boolean templatable, 
        		8, // int lowerLimit, 
        		8, // int upperLimit, 
        		true, // boolean isArray, 
        		12, // int index, 
        		46, // int id, 
        		DeviceMEA20AElem.dsElementClass == null ? // Class objectFeatureType, 
        		DeviceMEA20AElem.dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement") : DeviceMEA20AElem.dsElementClass,
        		elementServices.getFeatureCodecChildGroup() // FeatureCodec
        		);
        
        // create child group: outputs        
        childGroupList[1] = elementServices.createChildGroupDescription(
        		"outputs", // String name, 
        		FeatureCategory.CONFIG, // com.siemens.fsp.epos.tl.FeatureCategory
        		"ChannelPhysControlLineMEAElem", // String elementType, 
        		true, // boolean templatable, 
        		2, // int lowerLimit, 
        		2, // int upperLimit, 
        		true, // boolean isArray, 
        		13, // int index, 
        		47, // int id, 
        		DeviceMEA20AElem.dsElementClass == null ? // Class objectFeatureType, 
        		DeviceMEA20AElem.dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement") : DeviceMEA20AElem.dsElementClass,
       			elementServices.getFeatureCodecChildGroup() // FeatureCodec
        		);
        
        // create Commands list
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
        
        /* create ElementTypeDescription */
        // join base features and local features
        /* construct new ElementTypeDescription */
        // join properties
        PropertyDescription[] fatherProperties = DeviceMEA20BaseElem.elementTypeDescription().getPropertyList();
                  
        // Merges the parent's properties with the local hwType entry; the target size is parent
        // length + 1 local - 1 overwritten, so a parent with 20 properties still yields 20 because
        // hwType replaces an entry instead of adding one.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, 
        		overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -
        		overwrittenPropertyIndexList.length);
        
        // The presized array has the same computed length and fixes the runtime type as
        // PropertyDescription[], which is what the cast needs.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.
        	toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                   - overwrittenPropertyIndexList.length]);
        
        // join references
        ReferenceDescription[] fatherReferences = DeviceMEA20BaseElem.elementTypeDescription().getReferenceList();
        // There are no local references, so the merged list is the parent's references followed by
        // zero appended entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                             + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
                
        // join childgroups
        ChildGroupDescription[] fatherChildGroups = DeviceMEA20BaseElem.elementTypeDescription().getChildGroupList();
        // Local groups are appended after the parent's. Inputs and outputs, declared at indices 12
        // and 13 with a 14-slot instance list, line up with these positions only while the parent
        // contributes exactly 12 groups.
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
        		"DeviceMEA20AElem", // String elementType, 
        		false, // boolean templatable, 
        		53 // int elementId
        		);
    }

    /**
     * Replaces whatever featureArray held with fresh storage sized by the counts above, then
     * applies presets; each public constructor calls it once, right after delegating.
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

    /**
     * Parent presets run first, so this write at int slot 7, the index the hwType description
     * declares, overrides any parent value there with 5.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[7] = 5;
    }

    /**
     * Returns the static field directly; it is already set here because constructing any instance
     * builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Works without an instance and builds the description on first call; the add and remove
     * methods below look up group descriptions through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Returns a copy, so callers cannot alter the shared static array; the first name is this type
     * itself, followed by the remaining names in declared order.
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
 
    public ChannelPhysMonitoringLineMEAElem[] getInputs() {
    	// Reads the group at childGroup_inputs; the zero-length ChannelPhysMonitoringLineMEAElem
    	// array supplies the element type that the cast expects.
    	return (ChannelPhysMonitoringLineMEAElem[])featureArray.childGroupList.
    		toArray(new ChannelPhysMonitoringLineMEAElem[0], childGroup_inputs);
    }
    
    /**
     * Same as getInputs, for the outputs group at index 13.
     */
    public ChannelPhysControlLineMEAElem[] getOutputs() {
    	return (ChannelPhysControlLineMEAElem[])featureArray.childGroupList.
			toArray(new ChannelPhysControlLineMEAElem[0], childGroup_outputs);
    }
    
    /**
     * Passes the group description at index 12, which declares lower and upper limits of 8 for
     * inputs; the result and the declared exceptions come from addChild.
     */
    public int addToInputs(ChannelPhysMonitoringLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    /**
     * Mirror of addToInputs, removing through the same group description.
     */
    public int removeFromInputs(ChannelPhysMonitoringLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    
    /**
     * Outputs counterpart at index 13, whose description declares exactly 2 members.
     */
    public int addToOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }
    public int removeFromOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /*
     * This section contains static variables and methods
     */
    
    static Class dsElementClass;
	
    /**
     * Resolves a class by name for the child-group descriptions above, where the ternaries store
     * the result in dsElementClass for reuse; a ClassNotFoundException is rethrown as
     * NoClassDefFoundError carrying only the original message.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException err) {
            throw new NoClassDefFoundError(err.getMessage());
        }
    }
    
}
