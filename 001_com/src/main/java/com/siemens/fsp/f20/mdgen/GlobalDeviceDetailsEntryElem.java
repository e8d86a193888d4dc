/*
 * Describes and holds a fire-discipline element of undefined category. It overrides one inherited
 * property description with an "address" int property and adds a deviceDetailDataId enum property.
 * As in the other element classes, one static ElementTypeDescription is built lazily from
 * FC20Element's description and shared by all instances. Constructors size the per-instance
 * arrays, set the address default to 1, and then apply map or buffer values. Only
 * deviceDetailDataId has a typed getter here, and there are no setters.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.DeviceDetailDataId;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class GlobalDeviceDetailsEntryElem extends FC20Element { 

    /**
     * Array sizes for initArrays; only int slot 0 and object slot 6 are used by this class.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    protected static final int OBJECT_deviceDetailDataId = 6;
    private static final int CHILD_GROUPS_COUNT = 2;

    private static final String[] superElements = new String[] {
        "GlobalDeviceDetailsEntryElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    /**
     * Shared lazily built descriptor, null until the first constructor call or
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

     /**
      * Every public constructor chains here, so the descriptor is built before any instance data
      * is touched.
      */
     protected GlobalDeviceDetailsEntryElem(DsElementInitializerObject globalArguments){
     	super(globalArguments);
     	if(elementTypeDescription == null)
		 {
		 	createElementTypeDescription();
	    }
	    
     } 
  
    /**
     * Generic constructor for map initialized DS-elements
     * All features contained in the map will be set.
     * @param props map with property and reference values.
     */     
    public GlobalDeviceDetailsEntryElem(Map props) throws QuickletException {
    	this(dsElementInitializerObject);
    	initArrays();
    	// Runs after initArrays, so map entries overwrite the address default of 1.
    	setFields(props);
    }
    
    /**
     * Generic constructor for DS-element 
     * to initialize the element with the params of a given buffer
     * @param buff Buffer to initialize the Ds-element.
     */     
    public GlobalDeviceDetailsEntryElem(DecodeData buff) throws QuickletException {
    	this(dsElementInitializerObject);
    	initArrays();
     	// Decoded buffer values replace the defaults set by initArrays.
     	decode(buff);
    }

    public GlobalDeviceDetailsEntryElem() throws QuickletException {
    	this(dsElementInitializerObject);
    	initArrays();
    }

    /**
     * Unlike a plain append, the inherited property list is merged with overwritePropList, so the
     * combined list is one entry shorter than the sum of both lists. References and child groups
     * are unchanged copies of the parent's.
     */
    private static void createElementTypeDescription() {

        // Passed to copyFeatureList along with the expected merged length; its single entry
        // accounts for one inherited description being replaced.
        int[] overwritePropList = new int[] { 0 };
    	PropertyDescription[] propertiesList = new PropertyDescription[2];
        ReferenceDescription[] referencesList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupsList = new ChildGroupDescription[0];

        // "address" is stored in int slot 0 at position 6+3 = 9, and deviceDetailDataId in object
        // slot 6 at position 6+4 = 10. deviceDetailDataId is the only description here whose fifth
        // argument is false, and its default is DEVICE_ADDRESS.
        try {
            // Create the property descriptions
            propertiesList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 6+3, Integer.TYPE, elementServices.getFeatureCodecInt(), null );
            propertiesList[1] = elementServices.createPropertyDescription("deviceDetailDataId", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_deviceDetailDataId, 6+4,  (deviceDetailDataIdClass==null?deviceDetailDataIdClass=classForName("com.siemens.fsp.epos.tl.DeviceDetailDataId"):deviceDetailDataIdClass), elementServices.getFeatureCodecEnum(), DeviceDetailDataId.DEVICE_ADDRESS );
        } catch(final RuntimeException exc) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "GlobalDeviceDetailsEntryElem" }, exc);
            log.logp(Level.ERROR, "GlobalDeviceDetailsEntryElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        
        }
     
        CommandInfo[] commandList = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };

        PropertyDescription[] superPropertyList = FC20Element.elementTypeDescription().getPropertyList();
        // Expected length is parent + 2 - 1; for example, a parent list of 9 entries yields 10.
        List tmpPropertyList = copyFeatureList( superPropertyList, propertiesList, overwritePropList, superPropertyList.length +propertiesList.length -overwritePropList.length);
        // The typed array passed to toArray makes the cast to PropertyDescription[] succeed; a
        // plain toArray() would return Object[].
        final PropertyDescription[] tmpFeatureList =(PropertyDescription[])
            tmpPropertyList.toArray(new PropertyDescription[superPropertyList.length + propertiesList.length-overwritePropList.length]);

    	ReferenceDescription[] superReferenceList = FC20Element.elementTypeDescription().getReferenceList();
    	final ReferenceDescription[] tmpReferenceList =
    		new ReferenceDescription[superReferenceList.length + referencesList.length];

    	System.arraycopy(superReferenceList, 0, tmpReferenceList, 0, superReferenceList.length);
    	System.arraycopy(referencesList, 0, tmpReferenceList, superReferenceList.length, referencesList.length);

    	ChildGroupDescription[] superChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
    	final ChildGroupDescription[] tmpChildGroupList =
    		new ChildGroupDescription[superChildGroupList.length + childGroupsList.length];

    	System.arraycopy(superChildGroupList, 0, tmpChildGroupList, 0, superChildGroupList.length);
    	System.arraycopy(childGroupsList, 0, tmpChildGroupList, superChildGroupList.length, childGroupsList.length);

        // Category is UNDEFINED here, and the final argument evaluates to 14.
        elementTypeDescription = elementServices.createElementTypeDescription( tmpFeatureList, tmpReferenceList, tmpChildGroupList,
            commandList, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalDeviceDetailsEntryElem", false, 6+2+6 );
    }

	/**
	 * Allocates int, long and object arrays plus the child group list, then applies defaults;
	 * booleanProperties is left as the parent set it.
	 */
	private void initArrays() {

    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	initDerivedPropertiesArrays(); 
    }

    /**
     * After the parent's defaults, int slot 0 (the address property) is set to 1, so a new element
     * reports address 1 until set or decoded.
     */
    protected void initDerivedPropertiesArrays() {
    	super.initDerivedPropertiesArrays();
    	featureArray.intProperties[0] = 1;
    }
    
    public ElementTypeDescription getElementTypeDescription(){
        	return elementTypeDescription;
    }
    public static ElementTypeDescription elementTypeDescription(){
        	if(elementTypeDescription==null) createElementTypeDescription();
        	return elementTypeDescription;    
	}
    /**
     * Returns a copy so the shared static array cannot be changed by callers.
     */
    public String[] getSuperElements(){
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    } 

    /**
     * The following methods give access to the properties of this DS-element. 
     */     

    /** 
     * @return Returns the deviceDetailDataId.
     */
    public DeviceDetailDataId getDeviceDetailDataId() {
    	// Returns null until setFields or decode fills slot 6, because initDerivedPropertiesArrays
    	// sets no object default.
    	return (DeviceDetailDataId)(featureArray.objectProperties[OBJECT_deviceDetailDataId]);
    }

    
    public interface Commands extends FC20Element.Commands {
    } 
        
    /**
     * Cached on first use in createElementTypeDescription and reused afterwards.
     */
    static java.lang.Class deviceDetailDataIdClass;
	
	/**
	 * delegator to Class.forName(String) that transforms occurring ClassNotFoundException into NoClassDefFoundError
	 * @param className fully qualified name of the class to load
	 * @return Class
	 */
	static Class classForName(String className){
		// Turns ClassNotFoundException into NoClassDefFoundError so it can be called inside the
		// inline conditional expression used when building the description.
		try{
		return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
