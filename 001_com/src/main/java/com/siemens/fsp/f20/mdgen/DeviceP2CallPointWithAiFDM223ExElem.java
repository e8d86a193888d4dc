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
 * Element DeviceP2CallPointWithAiFDM223ExElem: call point device with Ai of
 * hardware type FDM223Ex, supporting the external Ai operation mode.
 */
public class DeviceP2CallPointWithAiFDM223ExElem extends DeviceP2CallPointWithAiElem 
        implements ExternalAiOperationModeInterface, 
        AutoConfigurationInterface, MaxCurrentCapabilityInterface { 
    

    /**
     * Sizes for the feature arrays. Booleans total 4 + 5 = 9, which holds indices 7 and 8. A
     * boolean at index 9 would throw here, unlike the FDM223 type, which has 10.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4 + 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14 ;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    // positions in the boolean feature array
	protected static final int BOOLEAN_is1500mASupported = 7;
    /**
     * Used both as the description index and by the getters and setters. There is no internal Ai
     * flag in this type.
     */
    protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;

    /**
     * creates a list of all known super types of this element
     */
    private static final String[] superElements = new String[] { 
    	"DeviceP2CallPointWithAiFDM223ExElem", // this type 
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
     * Aggregates the commands of the parent and of the implemented interfaces.
     * InternalAiOperationModeInterface is not included.
     */
    public static interface Commands extends AutoConfigurationInterface.Commands, 
                                             DeviceP2CallPointWithAiElem.Commands, 
                                             ExternalAiOperationModeInterface.Commands, 
                                             MaxCurrentCapabilityInterface.Commands {
        
    }

    /**
     * Builds the shared static description on the first instance only.
     */
    protected DeviceP2CallPointWithAiFDM223ExElem (DsElementInitializerObject dsElementInitializerObject) {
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
    public DeviceP2CallPointWithAiFDM223ExElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist before setFields writes into them.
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
    public DeviceP2CallPointWithAiFDM223ExElem(DecodeData buffer) throws QuickletException {
        // Defaults are written by initArrays, and decoded values then override them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * creates an not initialized instance of this element type callable from the
     * element factory using reflection
     * @throws QuickletException QuickletException
     */
    public DeviceP2CallPointWithAiFDM223ExElem() throws QuickletException {
        // This instance holds only the defaults from initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * creates properties, references and childGroups description for this
     * element, replacing the overwritten properties of the father element
     */
    private static void createElementTypeDescription() { 
        
        // Parent entries 0 and 1 are replaced. The merged length is parent + 4 - 2; for example, a
        // parent with 45 properties yields 47.
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        // declares the properties map for this type :
        PropertyDescription[] propertyList = new PropertyDescription[1 + 3 /* including overwritings*/];
                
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
			// Fills propertyList slots 0..3. A fifth property needs a larger array.
			int index = 0;
			
		// hardware sub type
			propertyList[index] = elementServices.createPropertyDescription(
				"hwSubType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				16, 
				45,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
				
			// hwSubType uses int slot 16, which must stay below INT_PROPERTIES_COUNT (20).
			index++;
			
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
				46,
				int.class,
				elementServices.getFeatureCodecInt(),
				null);
				
			// hwType uses int slot 7, the same slot that initDerivedPropertiesArrays sets to 82.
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
				47,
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
				48,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null);
			
		} catch (RuntimeException e) {
			// Build failures are logged with the type name and rethrown. The static description
			// stays null, so a later access rebuilds it.
			String msg = getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
				new String[] { 
					"DeviceP2CallPointWithAiFDM223ExElem",
				}, 		
				e);

			log.logp(Level.ERROR, "DeviceP2CallPointWithAiFDM223ExElem", "static()", msg.toString());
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
			
		// The array is sized to the merged count so toArray fills it in place.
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
		// No references are added. The merged list equals the parent's.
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
		// No child groups are added. The merged list equals the parent's.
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
            "DeviceP2CallPointWithAiFDM223ExElem",	// element type name
            false,						// isLocatable
            62                          // element type id
        );
    }

/**
 * The parent's defaults are set first and then overridden below.
 */
protected void initDerivedPropertiesArrays() {

	super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
        
        // Int slot 16 holds hwSubType, with a default of 14.
        featureArray.intProperties[16] = 14;    // hwSubType
        // Written after super so this value replaces the parent's hwType in slot 7.
        featureArray.intProperties[7] = 82;    // overwrites original hwType with 82  FDM223Ex

} // --------------- (end of initDerivedPropertiesArrays)

 
    /**
     * Replaces the parent's arrays with arrays sized for this type, before any value is written.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // ATTENTION: child groups of element must be initialized with created instances, but not with static once ! 
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Per-instance lists. The static ones are never shared.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are set last, once all arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * provides the elementTypeDescription of this element
     * 
     * @return See description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * provides the elementTypeDescription of this element without an instance for
     * static data access to the element type
     * 
     * @return See description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access builds the description on demand if no instance has yet done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
            } 
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so the static array stays unchanged.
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
 
	
	//--	------------------------------------ defining of the set methods	

    /**
     * Sets a value which indicates if this element supports features known from
     * 1.5Amps devices
     * 
     * @param value   the new value
     * @return        false, if the changed value could not be stored persistently, otherwise true
     */
    public final boolean setIs1500mASupported(boolean value) {
        // The lock covers the compare, write, store and notify. An unchanged value returns true
        // with no side effects.
        synchronized(this) {
	        if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
	            featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
	            // The in-memory value is changed before storing. A failed store returns false,
	            // leaves the new value in place and skips notification.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],
	                                      45)) {
	                return false;
	            }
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
	        // An unchanged value skips persistence and notification.
	        if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
	            featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
	            // The in-memory value is set first. If storing fails, false is returned and
	            // watches are not notified.
	            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
	                                      46)) {
	                return false;
	            }
	            notifyElementWatches();
	        }
        }
        return true;
    }


    }
