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

/**
 * Element DeviceP2CallPointWithAiFDM223Elem: call point device with Ai of
 * hardware type FDM223, supporting internal and external Ai operation modes.
 */
public class DeviceP2CallPointWithAiFDM223Elem extends DeviceP2CallPointWithAiElem 
        implements InternalAiOperationModeInterface, ExternalAiOperationModeInterface, 
        AutoConfigurationInterface, MaxCurrentCapabilityInterface { 
    

    /**
     * These counts size the feature arrays that initArrays creates. Every index used in a property
     * description or in initDerivedPropertiesArrays must be below its count. Here that means
     * booleans 7..9 within 10 and ints 7 within 20, or the writes throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14 ;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    // positions in the boolean feature array
	protected static final int BOOLEAN_is1500mASupported = 7;
    /**
     * These positions are passed as the array index in createPropertyDescription and are also read
     * directly by the getters and setters. Changing one here moves both together, but it must not
     * clash with a boolean index the parent already uses.
     */
    protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;

    /**
     * creates a list of all known super types of this element
     */
    private static final String[] superElements = new String[] { 
    	"DeviceP2CallPointWithAiFDM223Elem", // this type 
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2CallPointElem",
        "DeviceP2CallPointWithAiElem",
        "DeviceP2Elem",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiBaseInterface",
        "ExternalAiInterface",
        "ExternalAiOperationModeInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "MaxCurrentCapabilityInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
      };
    // created lazily on first use
    private static ElementTypeDescription elementTypeDescription = null;
   
    /**
     * Collects the command constants of every implemented interface and of the parent element, so
     * callers can use a single type.
     */
    public static interface Commands extends AutoConfigurationInterface.Commands, 
                                             DeviceP2CallPointWithAiElem.Commands, 
                                             ExternalAiOperationModeInterface.Commands, 
                                             InternalAiOperationModeInterface.Commands, 
                                             MaxCurrentCapabilityInterface.Commands {
        
    }

    /**
     * Shared by all public constructors. The type description is static and is built only by the
     * first instance that finds it null. Later instances reuse it.
     */
    protected DeviceP2CallPointWithAiFDM223Elem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * creates an initialized instance of this element type using properties or
     * references list containing the initial data, callable from the element
     * factory using reflection
     * 
     * @param propertiesAndReferences
     *            initial values of properties and references
     * @throws QuickletException QuickletException
     */
    public DeviceP2CallPointWithAiFDM223Elem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist before setFields runs, otherwise the initial values would be
        // written into the parent's arrays, which are smaller or missing.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * creates an instance of this element type decoded from the given buffer,
     * callable from the element factory using reflection
     * 
     * @param buffer Buffer
     * @throws QuickletException QuickletException
     */
    public DeviceP2CallPointWithAiFDM223Elem(DecodeData buffer) throws QuickletException {
        // initArrays also writes the defaults, so decode runs afterwards and any value present in
        // the buffer overrides those defaults.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * creates an not initialized instance of this element type callable from the
     * element factory using reflection
     * @throws QuickletException QuickletException
     */
    public DeviceP2CallPointWithAiFDM223Elem() throws QuickletException {
        // Only defaults are set here. Property values stay at what initDerivedPropertiesArrays
        // assigns until they are set explicitly.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * creates properties, references and childGroups description for this
     * element, replacing the overwritten properties of the father element
     */
    private static void createElementTypeDescription() { 
        
        // Entry 0 of the parent's property list is replaced by this type's own description. The
        // merged length is parent + 4 - 1; for example, a parent with 45 properties yields 48.
        int[] overwrittenPropertyIndexList = new int[] { 0 };
        // declares the properties map for this type :
        PropertyDescription[] propertyList = new PropertyDescription[0 + 4 /* including overwritings*/];
                
        // declares the references map for this type without super types :
        ReferenceDescription[] referenceList = new ReferenceDescription[0 /* including overwritings*/];
                

        // declares the childGroups map for this type without super types :
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0 /* including overwritings*/];
                
        // structure of a createPropertyDescription call :
        // 1. name of property String
        // 2. type the type of the property 
   // 3. featureCategory category of the feature 
   // 4. isSimulatable 
   // 5. isPersistent 
   // 6. minOcc minimum occurance count of the value 
   // 7. maxOcc maximum occurance count of the value 
   // 8. isFinal 
   // 9. index of the value in the feature array of its type
   // 10. characteristic id of the property
   // 11. dataType the type to use for the data in Java
   // 12. codec of the value
   // 13. onChangeMethodName
   // =====================
		try {
			// Walks propertyList from 0 to 3. Adding a property means enlarging the array size
			// above, or the assignment throws.
			int index = 0;
			
		// hardware type
			propertyList[index] = elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				7,
				45,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
				
			// hwType keeps int slot 7, which initDerivedPropertiesArrays sets to 82 for this type.
			index++;
			
		// whether the device supports the 1500mA related features
			propertyList[index] = elementServices.createPropertyDescription(
				"is1500mASupported",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				BOOLEAN_is1500mASupported,
				46,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null);
				
			index++;
			
		// whether external Ai operation is disabled
			propertyList[index] = elementServices.createPropertyDescription(
				"isExternalAiOperationDisabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				BOOLEAN_isExternalAiOperationDisabled,
				47,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null);
				
			index++;
			
		// whether internal Ai operation is disabled
			propertyList[index] = elementServices.createPropertyDescription(
				"isInternalAiOperationDisabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				BOOLEAN_isInternalAiOperationDisabled,
				48,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null);
			
		} catch (RuntimeException e) {
			// Any RuntimeException from building the descriptions is logged with the type name and
			// rethrown. The static description then stays null, and the next access tries again.
			String msg = getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
				new String[] { 
					"DeviceP2CallPointWithAiFDM223Elem",
				}, 		
				e);

			log.logp(Level.ERROR, "DeviceP2CallPointWithAiFDM223Elem", "static()", msg.toString());
			// The RuntimeException is rethrown so that an incomplete description is never
			// published.
			throw new RuntimeException(msg);
		}		

        
        // Command definitions :
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };
        
        
//		concat Properties, references, childGroup lists
//		remove overwritten properties from super type list.

//		Merge Properties.. 

		// get properties of 1.father
		PropertyDescription[] fatherProperties = 
			DeviceP2CallPointWithAiElem.elementTypeDescription().getPropertyList() ;

		// clear place for new properties list 
		List newPropertys = copyFeatureList(
			fatherProperties,
			propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
			);
			
		// The target array is sized exactly to the merged count, so toArray fills it without
		// allocating a new one.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
										new PropertyDescription
										[fatherProperties.length + propertyList.length - 
										 overwrittenPropertyIndexList.length]);
										 
			  
//		Merge References.. 

		// get references of 1.father
		ReferenceDescription[] fatherReferences = 
			DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList() ;

		// clear place for new references list 
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription
							[fatherReferences.length + referenceList.length];

		// insert references to full list
		System.arraycopy(fatherReferences, 0, 
				newReferenceList, 
					0, 
					fatherReferences.length );
		// This type adds no references, so the parent's references are copied unchanged. Copying
		// zero elements is a no-op.
		System.arraycopy(referenceList, 0, 
				newReferenceList, 
					fatherReferences.length, 
					referenceList.length );

		// Merge childGroups.. 

		// get childGroups of 1.father
		ChildGroupDescription[] fatherChildGroups = 
			DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList() ;

		// clear place for new childGroups list
		ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription
							[fatherChildGroups.length + childGroupList.length];

		// insert childGroups to full list  
		System.arraycopy(fatherChildGroups, 0, 
				newChildGroupList, 
					0, 
					fatherChildGroups.length );
		// Same for child groups. The merged list contains only the parent's entries.
		System.arraycopy(childGroupList, 0, 
				newChildGroupList, 
					fatherChildGroups.length, 
					childGroupList.length );


        // creates the new elementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,         		// property list
            newReferenceList,			// references list
            newChildGroupList,          // child group list
            commandInfos,           	// command info list
            Discipline.FIRE,            // discipline
            ElementCategory.DEVICE_P2_EN,	// category
            "DeviceP2CallPointWithAiFDM223Elem",	// element type name
            false,						// isLocatable
            62                          // element type id
        );
    }

/**
 * super runs first so that the lines below override the parent's defaults, not the other way
 * round.
 */
protected void initDerivedPropertiesArrays() {

	super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // Int slot 7 holds hwType. This default is written after the parent's value so the FDM223
        // type code wins.
        featureArray.intProperties[7] = 82;    // overwrites hwType with 82  FDM223

} // --------------- (end of initDerivedPropertiesArrays)

 
    /**
     * The parent's arrays are replaced with arrays sized for this type. This must happen before
     * any value is written, because the defaults are set at the end.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // ATTENTION: child groups of element must be initialized with created instances, but not with static once ! 
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // The defaults are applied last, once every array has its final size.
        initDerivedPropertiesArrays();
    }

    /**
     * provides the elementTypeDescription of this element
     * 
     * @return See description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // The description is built in the constructor, so it is non-null for every constructed
        // instance unless building it threw.
        return elementTypeDescription;
    }

    /**
     * provides the elementTypeDescription of this element without an instance for
     * static data access to the element type
     * 
     * @return See description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows static access before any instance exists. The first call builds the description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
            } 
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	//=====================
	// get / set properties

    /**
     * Returns a value which indicates if this element supports features known
     * from 1.5Amps devices
     * 
     * @return See description
     */
    public boolean getIs1500mASupported() {
        // Returns true by default, as set in initDerivedPropertiesArrays.
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }
	
    /**
     * Returns a value which indicates if external AI operation is disabled
     * 
     * @return See description
     */
    public boolean getIsExternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
    }
 
    /**
     * Returns a value which indicates if internal AI operation is disabled
     * 
     * @return See description
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }
 
	//--	------------------------------------ defining of the set methods	

    /**
     * Sets a value which indicates if this element supports features known from
     * 1.5Amps devices
     * 
     * @param value   the new value
     * @return        false, if the changed value could not be stored persistently, otherwise true
     */
    public final boolean setIs1500mASupported(boolean value) {
        // The lock covers the compare, the write, the persistence and the notification, so
        // concurrent setters on the same element do not interleave. Setting an unchanged value
        // returns true without storing anything.
        synchronized(this) {
	        if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
	            featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
	            // The value is already changed in memory before it is stored. If storing fails,
	            // the method returns false, the new value remains in the array, and watches are
	            // not notified.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],
	                                      45)) {
	                return false;
	            }
	            // Watches are notified only after the value has been stored persistently.
	            notifyElementWatches();
	        }
        }
        return true;
    }

	/**
     * Sets a value which indicates if external AI operation is disabled
     * 
     * @param value   the new value
     * @return        false, if the changed value could not be stored persistently, otherwise true
     */
    public final boolean setIsExternalAiOperationDisabled(boolean value) {
        synchronized(this) {
	        // As in setIs1500mASupported, an unchanged value skips persistence and notification.
	        if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
	            featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
	            // The in-memory value is set before storing. On a failed store it stays set and
	            // false is returned.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
	                                      46)) {
	                return false;
	            }
	            notifyElementWatches();
	        }
        }
        return true;
    }

    /**
     * Sets a value which indicates if internal AI operation is disabled
     * 
     * @param value   the new value
     * @return        false, if the changed value could not be stored persistently, otherwise true
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized(this) {
	        // As above, an unchanged value skips persistence and notification.
	        if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
	            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
	            // The in-memory value is set before storing. On a failed store it stays set and
	            // false is returned without notifying.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47],
	                                      47)) {
	                return false;
	            }
	            notifyElementWatches();
	        }
        }
        return true;
    }
    
    }
