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
 * <p>The Managed Element DeviceInteractiveAutomaticDLO1191Elem. The element type description of this element could be
 * obtained with the static method {@link DeviceInteractiveAutomaticDLO1191Elem#elementTypeDescription() DeviceInteractiveAutomaticDLO1191Elem.elementTypeDescription()}.</p>
 */
@SuppressWarnings({"all"})
public class DeviceInteractiveAutomaticDLO1191Elem extends DeviceInteractiveAutomaticElem {
    
    // The five primitive and object counts size the per-instance storage in initArrays; a property
    // index stored by the type description must stay below its array's count, so index 7 needs at
    // least 8 int slots.
    private static final int INT_PROPERTIES_COUNT = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    private static final int CHILD_GROUPS_COUNT = 4;
    // The names begin with this element itself and are followed by its ancestors and interfaces;
    // getSuperElements returns a fresh copy on each call, so callers can't alter this array.
    private static final String[] superElements = new String[] {
        "DeviceInteractiveAutomaticDLO1191Elem",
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
    // The description is built lazily and shared by all instances; it is set only once
    // createElementTypeDescription completes without throwing.
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * <p>Constructor that sets the service objects in the super class
     * and creates the element type description if it does not exist yet.</p>
     *
     * @param dsElementInitializerObject The service objects.
     */
    protected DeviceInteractiveAutomaticDLO1191Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's type description exists before this
        // class builds its own from it.
        super(dsElementInitializerObject);
        //codingbegin<initializing>
        if (elementTypeDescription == null) {
            // The null check is not synchronized, so two threads constructing at once may both
            // build the description and the last assignment wins.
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
    public DeviceInteractiveAutomaticDLO1191Elem(Map propertiesAndReferences) 
    throws QuickletException {
        // The shared initializer object from AbstractDsElement is used here, so it must already be
        // set before any public constructor runs.
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<secondInstanceConstructor>
        initArrays();
        // Fields are set only after initArrays, since setting a field writes into the freshly
        // allocated arrays.
        setFields(propertiesAndReferences);
        //codingend<secondInstanceConstructor>
    }
    
    /**
     * <p>The constructor with a <code>DecodeData</code> buffer, creating the instance by decoding it.</p>
     *
     * @param buffer The <code>DecodeData</code>, that will be decoded.
     * @exception QuickletException If the buffer couldn't be decoded.
     */
    public DeviceInteractiveAutomaticDLO1191Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        //codingbegin<thirdInstanceConstructor>
        initArrays();
        // Decoding fills arrays that initArrays has just allocated, so it overwrites the hwType
        // default set there.
        decode(buffer);
        //codingend<thirdInstanceConstructor>
    }
    
    /**
     * <p>The constructor with no parameter. It creates a new element instance with initialized property arrays.</p>
     * 
     * @exception QuickletException If an error occurs on creating the instance.
     */
    public DeviceInteractiveAutomaticDLO1191Elem() 
    throws QuickletException {
        // This constructor leaves every property at its default apart from the values set in
        // initDerivedPropertiesArrays.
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
        // There is one new description and it replaces the parent entry at index 0, so the merged
        // list has as many entries as the parent list: parent + 1 - 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // prepare meta information of property hwType
        try {
            // hwType is described as a CONFIG int with storage index 7, which matches the slot
            // written in initDerivedPropertiesArrays.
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
            // Any failure here is logged and rethrown unchecked, so construction stops and
            // elementTypeDescription stays null for the next attempt.
            String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
                    , new String[]{"DeviceInteractiveAutomaticDLO1191Elem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveAutomaticDLO1191Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
            CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText,
            };
            
            // Calling the parent's static getter builds the parent description first if needed, so
            // the merge never sees a null parent.
            PropertyDescription[] fatherProperties = DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();

            // Create new PropertyDescription array
            List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);                         
            // The target array is sized exactly, for example 20 parent entries + 1 - 1 = 20, so
            // toArray fills it without making a new array.
            PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
            
            
            ReferenceDescription[] fatherReferences = DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
            // Create new ReferenceDescription array
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            // Parent references come first and keep their positions; this element adds none, so
            // the list is a copy of the parent's.
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            
            ChildGroupDescription[] fatherChildGroups = DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
            // Create new ChildGroupDescription array
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            // Child groups are also copied unchanged from the parent, since this element declares
            // no group of its own.
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            
                // Assigning only after every part is built means a partly built description is
                // never published.
                elementTypeDescription =
                    elementServices.createElementTypeDescription(
                            newPropertyList
                            , newReferenceList
                            , newChildGroupList
                            , commandInfos
                            , Discipline.FIRE
                            , ElementCategory.DEVICE_OTHER
                            , "DeviceInteractiveAutomaticDLO1191Elem"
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
        // Each constructor replaces the storage arrays, so values held before it runs are lost.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        // The four child groups are held as lists created here, apart from the primitive and
        // object arrays.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Derived values are set last, once all arrays exist; the override writes into
        // intProperties.
        initDerivedPropertiesArrays();
        
    }
    
    //codingend<initArrays>
    
    /**
     * <p>Initializes the property arrays from the parent class
     * and sets the derived hwType value of this element.</p>
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults go in first, so this class's write to slot 7 overrides any value
        // the parent put there.
        super.initDerivedPropertiesArrays();
        //codingbegin<initDerivedPropertiesArrays>
        featureArray.intProperties[7] = 10;
        //codingend<initDerivedPropertiesArrays>
    }
    
    /**
     * <p>Getter for the element type description of this element.</p>
     *
     * @return The <code>ElementTypeDescription</code> of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared static description, which is null only if building it has never
        // succeeded.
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
            // Static callers can get the description without making an instance; the build is the
            // same lazy one that the constructor triggers.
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
        // A copy is returned so that callers can't change the shared list.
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
//  end of Element DeviceInteractiveAutomaticDLO1191Elem
