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

public class DeviceMXLDetectorFPT11Elem extends DeviceMXLDetectorElem {

    /**
     * @hidden
     */
    private static final int INT_PROPERTIES_COUNT = 15;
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
     * Index Constants of childGroup
     */
    protected static final int childGroup_sensor = 3;
    
    /**
     * All super Elements this Element extends
     */
    private static final String[] superElements = {
    	"DeviceMXLDetectorFPT11Elem",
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
    protected DeviceMXLDetectorFPT11Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        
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
    public DeviceMXLDetectorFPT11Elem(Map propertiesAndReferences) throws QuickletException {
        // The arrays are re-created and defaulted before setFields, so the supplied values take
        // precedence.
        this(dsElementInitializerObject);
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates an object with values to decode from the DecodeData Buffer.
     * @param buffer buffer to decode to
     * @hidden
     */
    public DeviceMXLDetectorFPT11Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // Fields not present in the buffer keep the defaults set by initArrays.
        decode(buffer);
    }

    /**
     * Creates an object with default values.
     * @hidden
     */
    public DeviceMXLDetectorFPT11Elem () throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * This caches the DsElement class so that Class.forName runs only once.
     */
    static Class dsElementClass;
    
    ///////////////////////      private methods    //////////////////////////
    /**
     * @hidden
     */
    private static void createElementTypeDescription() 
        {
		
	// One own entry counts as overwritten, so the merged list size is father + own - 1; with one
	// own entry it equals the father's length.
	int[] overwrittenPropertyIndexList = new int[] {
		  0
		}; 
		
		// The only own property is hwType in int slot 7, so this type needs just 15 int slots.
		PropertyDescription[] propertyList = new PropertyDescription[1]; 
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1]; 
		
        try {
		  
		     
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
		     
 	} catch (RuntimeException e) {
	    // The failure is logged and rethrown, and the description stays null, so the next access
	    // retries the build.
	    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorFPT11Elem"}, e );
	    log.logp(Level.ERROR, "DeviceMXLDetectorFPT11Elem", "static()", msg.toString());
	    throw new RuntimeException(msg);
	    }
		 
		 
        // The sensor group is appended after the father's groups. Its index 3 must be the last
        // slot within CHILD_GROUPS_COUNT 4.
        childGroupList[0] = elementServices.createChildGroupDescription(
             				"sensor",
             				FeatureCategory.CONFIG,  
             				"ChannelPhysSensorMXLAutomaticThermalElem",
             				true,
             				1,
             				1,
             				false,
             				childGroup_sensor,
             				40,
             				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
             				elementServices.getFeatureCodecChildGroup()); 

		// Only the customer-text command is offered, unlike the FPO11 variant, which also reports
		// parameters and sensitivity.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,
		};
	
		// find properties of father and recreate PropertyList (father + own - overwritten)
		PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
		
        	
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The target array has exactly the computed size, so toArray fills it without resizing.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// find references of father and recreate Referencelist (father + own)
		ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        	// The own reference list is empty, so this copies the father's references unchanged.
        	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// find ChildGroups of father and recreate ElementGroupList (father + own)
		ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        	// The father's groups come first and the sensor group is placed at the end.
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
										,"DeviceMXLDetectorFPT11Elem"
										,false
										,46
										);
    }

    private void initArrays() {

    	// The arrays are replaced wholesale, and the only defaults afterwards come from
    	// initDerivedPropertiesArrays.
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
    	// The parent defaults must be set first so that the value below overrides slot 7.
    	super.initDerivedPropertiesArrays();

    	// hwType slot 7 defaults to 73 for this type, compared with 72 in the FPO11 variant.
    	featureArray.intProperties[7] = 73;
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
	// Building the description on demand lets the static child-group lookups work before any
	// instance is created.
	if(elementTypeDescription == null) {
		createElementTypeDescription();
		}
	return elementTypeDescription;
	}

    /**
     * Method getSuperElements
     */
    public String[] getSuperElements() {
	// A copy is returned so that the shared static array cannot be modified by callers.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0 , arrayToReturn, 0, superElements.length);
	return arrayToReturn;
    }
    
	        public ChannelPhysSensorMXLAutomaticThermalElem getSensor() {
		    // The cast assumes that the group's single child is a
		    // ChannelPhysSensorMXLAutomaticThermalElem, which is the type the sensor group
		    // description names.
		    return (ChannelPhysSensorMXLAutomaticThermalElem)featureArray.childGroupList.getSingle(childGroup_sensor);
		}
				
        public int addToSensor(ChannelPhysSensorMXLAutomaticThermalElem child) 
		throws ClassCastException,  IllegalArgumentException,NotInConfigurationModeException{
		
	// The static accessor guarantees that the child group description exists before it is used.
	return addChild(child, DeviceMXLDetectorFPT11Elem.elementTypeDescription().getChildGroupDescription( childGroup_sensor ));
	}

        public int removeFromSensor(ChannelPhysSensorMXLAutomaticThermalElem child) 
		throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException{
		
	return removeChild(child, DeviceMXLDetectorFPT11Elem.elementTypeDescription().getChildGroupDescription( childGroup_sensor ));
	}
    	

    ///////////////////////      commands       //////////////////////////
    /**
     * All provided QBE Commands.
     */
    public interface Commands extends DeviceMXLDetectorElem.Commands {
	}


    /**
     * @hidden
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into an unchecked Error so that the static builder
            // needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
