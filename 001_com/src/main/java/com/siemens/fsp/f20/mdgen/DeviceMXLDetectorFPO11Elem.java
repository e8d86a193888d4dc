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

public class DeviceMXLDetectorFPO11Elem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {

    /**
     * @hidden
     */
    private static final int INT_PROPERTIES_COUNT = 16;
    /**
     * @hidden
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * @hidden
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * @hidden
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * @hidden
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * @hidden
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    ///////////////////////      feature constants    //////////////////////////
    /**
     * Index Constants of int attributes
     */ 
    protected static final int INT_sensitivityPercentagePerFoot = 15;

    /**
     * Index Constants of childGroup
     */
    protected static final int childGroup_sensor = 3;
    
    /**
     * All super Elements this Element extends
     */
    private static final String[] superElements = {
    	"DeviceMXLDetectorFPO11Elem",
	"ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceMXLDetectorElem",
        "DeviceMXLElem",
        "DiagnosticDetectorSensitivityInterface",
        "EposElement",
        "ExternalAiOrBaseSounderMXLInterface",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };

    /**
     * The related ElementTypeDescription
     * @hidden
     */
    private static ElementTypeDescription elementTypeDescription = null;

    ///////////////////////      class constructor    //////////////////////////
    /**
     * Creates an object with the given values for the properties, references and
     * children.
     * @param dsElementInitializerObject Contains all arrays to initialize this generated DsElement
     */
    protected DeviceMXLDetectorFPO11Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the shared type description is built only after
        // the parent's own setup.
        super(dsElementInitializerObject);
        
        // The type description is static and built once. Later instances reuse it instead of
        // rebuilding the property, reference and child-group lists.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Creates an object with the given values for the properties, references and
     * children.
     * @param propertiesAndReferences a Map containing a mapping of the properties
     * name-value-pair and references to be set
     * @hidden
     */
    public DeviceMXLDetectorFPO11Elem(Map propertiesAndReferences) throws QuickletException {
        // The feature arrays are sized and defaulted before setFields runs, so the given values
        // override the defaults.
        this(dsElementInitializerObject);
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates an object with values to decode from the DecodeData Buffer.
     * @param buffer buffer to decode to
     * @hidden
     */
    public DeviceMXLDetectorFPO11Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // The arrays must exist with their defaults before decoding. Any feature the buffer does
        // not carry keeps its default value.
        decode(buffer);
    }

    /**
     * Creates an object with default values.
     * @hidden
     */
    public DeviceMXLDetectorFPO11Elem () throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * This caches the loaded DsElement class so that Class.forName runs at most once for the
     * child-group descriptions.
     */
    static Class dsElementClass;
    
    ///////////////////////      private methods    //////////////////////////
    /**
     * @hidden
     */
    private static void createElementTypeDescription() 
        {
		
	// This lists one own property as overwritten. The merged list is therefore father + own - 1
	// entries; for example, 20 father entries + 2 own - 1 = 21.
	int[] overwrittenPropertyIndexList = new int[] {
		  0
		}; 
		
		// There are two own entries. hwType redefines int slot 7, and sensitivityPercentagePerFoot
		// adds int slot 15, which is why INT_PROPERTIES_COUNT is 16 rather than 15.
		PropertyDescription[] propertyList = new PropertyDescription[2]; 
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1]; 
		
        try {
		  
		     
            		// Int slot 7 is the same slot that initDerivedPropertiesArrays presets to 72
            		// for this type.
            		propertyList[0] = elementServices.createPropertyDescription(
            	  		    "hwType",
            	  		    ElementPropertyType.INT,
            	  		    FeatureCategory.CONFIG,
            	  		    false,
            	  		    true,
            	  		    1,
            	  		    1,
            	  		    false,
            	  		    7,
            	  		    36,
            	  		    int.class,
            	  		    elementServices.getFeatureCodecInt(),
            	  		    null);
		     
            		// The value is stored as an int in the FLOATTHREEDECIMALPLACESASINT
            		// representation, so the getter and setter exchange the raw int.
            		propertyList[1] = elementServices.createPropertyDescription(
            	  		    "sensitivityPercentagePerFoot",
            	  		    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
            	  		    FeatureCategory.PROCESS,
            	  		    false,
            	  		    true,
            	  		    1,
            	  		    1,
            	  		    false,
            	  		    INT_sensitivityPercentagePerFoot,
            	  		    37,
            	  		    int.class,
            	  		    elementServices.getFeatureCodecInt(),
            	  		    null);
 	} catch (RuntimeException e) {
	    // Any failure while building property descriptions is logged and rethrown. The static
	    // description stays null, so the next constructor or elementTypeDescription() call tries
	    // again.
	    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorFPO11Elem"}, e );
	    log.logp(Level.ERROR, "DeviceMXLDetectorFPO11Elem", "static()", msg.toString());
	    throw new RuntimeException(msg);
	    }
		 
		 
        // Own child groups are appended after the father's groups, so the sensor group's index 3
        // must match its slot in childGroupList (CHILD_GROUPS_COUNT 4, slots 0 to 3).
        childGroupList[0] = elementServices.createChildGroupDescription(
             				"sensor",
             				FeatureCategory.CONFIG,  
             				"ChannelPhysSensorMXLAutomaticOpticalElem",
             				true,
             				1,
             				1,
             				false,
             				childGroup_sensor,
             				41,
             				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
             				elementServices.getFeatureCodecChildGroup()); 

		// These commands make up this type's command set, which is passed unchanged to
		// createElementTypeDescription.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqReportParameterSet,
			CommandPoolImpl.rqReportSensitivity,
			CommandPoolImpl.rqSetCustomerText,
		};
	
		// find properties of father and recreate PropertyList (father + own - overwritten)
		PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
		
        	
		// The array is sized with the same father + own - overwritten count, so toArray fills it
		// exactly.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// find references of father and recreate Referencelist (father + own)
		ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        	// This type adds no references, so the merged list holds only the father's references.
        	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// find ChildGroups of father and recreate ElementGroupList (father + own)
		ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        	// The father's child groups come first and the sensor group comes last.
        	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
        	elementTypeDescription = elementServices.createElementTypeDescription(
										newPropertyList
										,newReferenceList
										,newChildGroupList
										,commandInfos
										,Discipline.FIRE
										,ElementCategory.DEVICE_OTHER
										,"DeviceMXLDetectorFPO11Elem"
										,false
										,47
										);
    }

    /**
     * All arrays are replaced here, which discards anything the initializer object supplied. Only
     * defaults from initDerivedPropertiesArrays survive.
     */
    private void initArrays() {

    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    	
    	initDerivedPropertiesArrays();	
    }

    /**
     * Method initDerivedPropertiesArrays
     * 
     * This method initializes the elements property arrays for the properties
     * defined in this element. This method can be overwritten by sub-elements
     * in order to give the properties defined in the sub-element resonable 
     * default values. If this method is overwritten, the super-method must be
     * called in the first line of the code.
     * 
     */
    protected void initDerivedPropertiesArrays() {
    	super.initDerivedPropertiesArrays();

    	// The sensitivity starts at 0xFFFF (65535) until a real value is set or decoded.
    	featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 0xFFFF;
    	// This overrides whatever the parent placed in hwType slot 7; the parent call above must
    	// run first for that.
    	featureArray.intProperties[7] = 72;
    }    	
    
    /**
     * Method getElementTypeDescription
     *
     * This method return ElementTypeDescription Object related to this element.
     *
     * @return The ElementTypeDescription of this element
     * @hidden
     */
    public ElementTypeDescription getElementTypeDescription()
	{
	return(elementTypeDescription);
	}
	
    /**
     * Returns the ElementTypeDescription Object or an new initiated
     * ElementTypeDescription Object, related to this element.
     *
     * @return The ElementTypeDescription, which calling this element
     */
    public static ElementTypeDescription elementTypeDescription()
	{
	// The static accessor builds the description on demand, so addToSensor and removeFromSensor
	// work even before any instance exists.
	if(elementTypeDescription == null) {
		createElementTypeDescription();
		}
	return elementTypeDescription;
	}

    /**
     * Method getSuperElements
     */
    public String[] getSuperElements() {
	// A copy is returned so that callers cannot alter the shared static list.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0 , arrayToReturn, 0, superElements.length);
	return arrayToReturn;
    }

    ///////////////////////      getter & setter methods    //////////////////////////

    public int getSensitivityPercentagePerFoot() {
	return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    public final boolean setSensitivityPercentagePerFoot(int value)  {

	// Holding the instance lock makes the compare and the write one step. Watches are notified
	// only on a real change, and the method returns true in either case.
	synchronized(this) {
		if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
		featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
		notifyElementWatches();
		}
	}
		return true;
    }
    
    
	        public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
		    // The cast holds only if the group contains a
		    // ChannelPhysSensorMXLAutomaticOpticalElem, which is the type the sensor group
		    // description names.
		    return (ChannelPhysSensorMXLAutomaticOpticalElem)featureArray.childGroupList.getSingle(childGroup_sensor);
		}
				
        public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) 
		throws ClassCastException,  IllegalArgumentException,NotInConfigurationModeException{
		
	// The child group description is taken from the static accessor so that it is built if it is
	// still missing.
	return addChild(child, DeviceMXLDetectorFPO11Elem.elementTypeDescription().getChildGroupDescription( childGroup_sensor ));
	}

        public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) 
		throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException{
		
	return removeChild(child, DeviceMXLDetectorFPO11Elem.elementTypeDescription().getChildGroupDescription( childGroup_sensor ));
	}
    	
    
    ///////////////////////      commands       //////////////////////////
    /**
     * All provided QBE Commands.
     */
    public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands{
	}


    /**
     * @hidden
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so a missing class fails description
            // building without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
