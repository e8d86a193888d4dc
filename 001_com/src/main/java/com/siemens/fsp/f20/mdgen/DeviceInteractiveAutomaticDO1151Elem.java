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
 * <p>The Managed Element DeviceInteractiveAutomaticDO1151Elem. The element type description of this element could be
 * obtained with the static method {@link DeviceInteractiveAutomaticDO1151Elem#elementTypeDescription() DeviceInteractiveAutomaticDO1151Elem.elementTypeDescription()}.</p>
 */
@SuppressWarnings({"all"})
public class DeviceInteractiveAutomaticDO1151Elem extends DeviceInteractiveAutomaticElem {
    
    // These counts size the per-instance storage; hwType's storage index 7 needs at least 8 int
    // slots.
    private static final int INT_PROPERTIES_COUNT = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    private static final int CHILD_GROUPS_COUNT = 4;
    // The list names this element first and then its ancestors and interfaces; getSuperElements
    // hands out copies.
    private static final String[] superElements = new String[] {
        "DeviceInteractiveAutomaticDO1151Elem",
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
    // Built lazily and shared across instances; it stays null until a build completes.
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * <p>Constructor that sets the service objects in the super class
     * and creates the element type description if it does not exist yet.</p>
     *
     * @param dsElementInitializerObject The service objects.
     */
    protected DeviceInteractiveAutomaticDO1151Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent description exists before this class
        // merges from it.
        super(dsElementInitializerObject);
        //codingbegin<initializing>
        if (elementTypeDescription == null) {
            // The check is not synchronized; builds running at the same time may repeat, and the
            // last assignment wins.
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
    public DeviceInteractiveAutomaticDO1151Elem(Map propertiesAndReferences) 
    throws QuickletException {
        // Depends on the shared initializer object already being set in AbstractDsElement.
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<secondInstanceConstructor>
        initArrays();
        // The arrays must be allocated before the map values are written into them.
        setFields(propertiesAndReferences);
        //codingend<secondInstanceConstructor>
    }
    
    /**
     * <p>The constructor with a <code>DecodeData</code> buffer, creating the instance by decoding it.</p>
     *
     * @param buffer The <code>DecodeData</code>, that will be decoded.
     * @exception QuickletException If the buffer couldn't be decoded.
     */
    public DeviceInteractiveAutomaticDO1151Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<thirdInstanceConstructor>
        initArrays();
        // Decoding overwrites the hwType default that initArrays set.
        decode(buffer);
        //codingend<thirdInstanceConstructor>
    }
    
    /**
     * <p>The constructor with no parameter. It creates a new element instance with initialized property arrays.</p>
     * 
     * @exception QuickletException If an error occurs on creating the instance.
     */
    public DeviceInteractiveAutomaticDO1151Elem() 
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
        // One replacement for parent index 0 keeps the merged size equal to the parent's: parent +
        // 1 - 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // prepare meta information of property hwType
        try {
            // hwType is an int with storage index 7, the slot that initDerivedPropertiesArrays
            // sets.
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
            // A failure is logged and rethrown, and the description stays null so a later call
            // retries.
            String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
                    , new String[]{"DeviceInteractiveAutomaticDO1151Elem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveAutomaticDO1151Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
            CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText,
            };
            
            // The parent's getter builds the parent description on demand, so this is never null
            // here.
            PropertyDescription[] fatherProperties = DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();

            // Create new PropertyDescription array
            List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);                         
            // The array is presized to the exact merged length, for example 20 + 1 - 1 = 20.
            PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
            
            
            ReferenceDescription[] fatherReferences = DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
            // Create new ReferenceDescription array
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            // No references are added, so the result equals the parent's list.
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            
            ChildGroupDescription[] fatherChildGroups = DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
            // Create new ChildGroupDescription array
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            // No child groups are added, so the parent's groups are copied unchanged.
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            
                // The field is assigned only after every part has been built.
                elementTypeDescription =
                    elementServices.createElementTypeDescription(
                            newPropertyList
                            , newReferenceList
                            , newChildGroupList
                            , commandInfos
                            , Discipline.FIRE
                            , ElementCategory.DEVICE_OTHER
                            , "DeviceInteractiveAutomaticDO1151Elem"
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
        // Each call replaces any existing storage with fresh arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Runs last so that the derived defaults land in the arrays just allocated.
        initDerivedPropertiesArrays();
        
    }
    
    //codingend<initArrays>
    
    /**
     * <p>Initializes the property arrays from the parent class
     * and sets the derived hwType value of this element.</p>
     */
    protected void initDerivedPropertiesArrays() {
        // The parent writes its defaults first; this class then sets hwType slot 7 to 1, which
        // differs from its sibling classes.
        super.initDerivedPropertiesArrays();
        //codingbegin<initDerivedPropertiesArrays>
        featureArray.intProperties[7] = 1;
        //codingend<initDerivedPropertiesArrays>
    }
    
    /**
     * <p>Getter for the element type description of this element.</p>
     *
     * @return The <code>ElementTypeDescription</code> of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // The shared static description, which is null only if no build has succeeded.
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
        // A defensive copy keeps the shared list from being changed.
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
//  end of Element DeviceInteractiveAutomaticDO1151Elem
