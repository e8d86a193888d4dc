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
 * <p>The Managed Element DeviceInteractiveAutomaticDO1152Elem. The element type description of this element could be
 * obtained with the static method {@link DeviceInteractiveAutomaticDO1152Elem#elementTypeDescription() DeviceInteractiveAutomaticDO1152Elem.elementTypeDescription()}.</p>
 */
@SuppressWarnings({"all"})
public class DeviceInteractiveAutomaticDO1152Elem extends DeviceInteractiveAutomaticElem {
    
    // These counts size the per-instance storage; index 7 needs at least 8 int slots.
    private static final int INT_PROPERTIES_COUNT = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    private static final int CHILD_GROUPS_COUNT = 4;
    // The list names this element first and then its ancestors and interfaces; callers receive
    // copies.
    private static final String[] superElements = new String[] {
        "DeviceInteractiveAutomaticDO1152Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInteractiveAutomaticElem",
        "DeviceInteractiveElem",
        "DeviceInterface",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiOrAcousticBaseInterface",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
    };
    // Lazily built and shared by every instance of this class.
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * <p>Constructor that sets the service objects in the super class
     * and creates the element type description if it does not exist yet.</p>
     *
     * @param dsElementInitializerObject The service objects.
     */
    protected DeviceInteractiveAutomaticDO1152Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first so that the parent description exists for the merge.
        super(dsElementInitializerObject);
        //codingbegin<initializing>
        if (elementTypeDescription == null) {
            // This check is not synchronized; builds running at the same time may repeat, and the
            // last one wins.
            createElementTypeDescription();
        }

        //codingend<initializing>
        
    }
    
    /**
     * <p>Constructor, that uses a <code>Map</code> to set Fields.</p>
     * 
     * @param propertiesAndReferences Map with the properties and references to be set.
     * @throws QuickletException If a field couldn't be set up.
     */
    public DeviceInteractiveAutomaticDO1152Elem(Map propertiesAndReferences) 
    throws QuickletException {
        // Requires AbstractDsElement's shared initializer object to be set.
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<secondInstanceConstructor>
        initArrays();
        // Must follow initArrays so that the target arrays exist.
        setFields(propertiesAndReferences);
        //codingend<secondInstanceConstructor>
    }
    
    /**
     * <p>The constructor with a <code>DecodeData</code> buffer, creating the instance by decoding it.</p>
     *
     * @param buffer The <code>DecodeData</code>, that will be decoded.
     * @exception QuickletException If the buffer couldn't be decoded.
     */
    public DeviceInteractiveAutomaticDO1152Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<thirdInstanceConstructor>
        initArrays();
        // Decoded values replace the hwType default that initArrays set.
        decode(buffer);
        //codingend<thirdInstanceConstructor>
    }
    
    /**
     * <p>The constructor with no parameter. It creates a new element instance with initialized property arrays.</p>
     * 
     * @exception QuickletException If an error occurs on creating the instance.
     */
    public DeviceInteractiveAutomaticDO1152Elem() 
    throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<fourthInstanceConstructor>
        initArrays();
        //codingend<fourthInstanceConstructor>
    }
    
    /**
     * <p>This method sets the <code>ElementTypeDescription</code> of this element class.</p>
     */
    //codingbegin<elementTypeDescription>
    private static void createElementTypeDescription() 
    //codingend<elementTypeDescription>
    {	//codingbegin<elementTypeDescription body>
        
        // Property: hwType
        
            // Overwritten property with index 0
                // Create PropertyDescription for overwritten property
        int[] overwrittenPropertyIndexList = { 0 };
        // Replacing parent index 0 keeps the merged length at parent + 1 - 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // prepare meta information of property hwType
        try {
            // hwType's storage index 7 matches the slot written in initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                    "hwType"
                    , ElementPropertyType.INT
                    , FeatureCategory.CONFIG
                    , false
                    , true
                    , 1
                    , 1
                    , false
                    , 7
                    , 45
                    , int.class
                    , elementServices.getFeatureCodecInt()
                    , null //no subtype
            );
        } catch (RuntimeException e) {
            // The failure is logged and rethrown, and the description stays null for a retry.
            String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
                    , new String[]{"DeviceInteractiveAutomaticDO1152Elem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveAutomaticDO1152Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
            CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText,
            };
            
            // The parent's getter ensures the parent description exists before it is read.
            PropertyDescription[] fatherProperties = DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();

            // Create new PropertyDescription array
            List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);                         
            // The array is presized exactly, for example 20 + 1 - 1 = 20 entries.
            PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
            
            
            ReferenceDescription[] fatherReferences = DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
            // Create new ReferenceDescription array
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            // No references are added; this is a copy of the parent's list.
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            
            ChildGroupDescription[] fatherChildGroups = DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
            // Create new ChildGroupDescription array
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            // No child groups are added; the parent's groups are copied as they are.
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            
                // Published only after a complete build.
                elementTypeDescription =
                    elementServices.createElementTypeDescription(
                            newPropertyList
                            , newReferenceList
                            , newChildGroupList
                            , commandInfos
                            , Discipline.FIRE
                            , ElementCategory.DEVICE_OTHER
                            , "DeviceInteractiveAutomaticDO1152Elem"
                            , false
                            , 54
                            );
            //codingend<elementTypeDescription body>
    }
    //codingbegin<initArrays>
   
    /**
     * <p>Internal method, to initialize the arrays, that are used to store the element properties.
     * Is intended to be used within constructors for a new instance.</p>
     */
    private void initArrays() {
        // Fresh arrays replace any existing instance storage.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Derived defaults are written after allocation so that they aren't lost.
        initDerivedPropertiesArrays();
        
    }
    
    //codingend<initArrays>
    
    /**
     * <p>Initializes the property arrays from the parent class
     * and sets the derived hwType value of this element.</p>
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults come first; this class then sets hwType slot 7 to 2.
        super.initDerivedPropertiesArrays();
        //codingbegin<initDerivedPropertiesArrays>
        featureArray.intProperties[7] = 2;
        //codingend<initDerivedPropertiesArrays>
    }
    
    /**
     * <p>Getter for the element type description of this element.</p>
     *
     * @return The <code>ElementTypeDescription</code> of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description, which is null only if no build has succeeded.
        return elementTypeDescription;
    }
    
    /**
     * <p>Static getter for the element type description of this element.</p>
     *
     * @return The <code>ElementTypeDescription</code> of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        //codingbegin<elementTypeDescription getter>
        if (elementTypeDescription == null) {
            // Lets callers get the description without creating an instance.
            createElementTypeDescription();
        }
        //codingend<elementTypeDescription getter>
        return elementTypeDescription;
    }
    
    /**
     * <p>Returns a copy of the list of super element names.</p>
     *
     * @return All names of super elements.
     */
    public String[] getSuperElements() {
        //codingbegin<getSuperElements body>
        String[] arrayToReturn = new String[superElements.length];
        // A copy is returned so that the shared list can't be changed by callers.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
        //codingend<getSuperElements body>
    }
    
    /**
     * <p>Command interface of this element.</p>
     */  
    public interface Commands
    extends DeviceInteractiveAutomaticElem.Commands
    {
    }
}
//  end of Element DeviceInteractiveAutomaticDO1152Elem
