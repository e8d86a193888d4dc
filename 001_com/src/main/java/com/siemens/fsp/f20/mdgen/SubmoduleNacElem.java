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

import java.util.Map;

/**
 * Parent element for NAC-castle submodules for FC20. 
 */
public abstract class SubmoduleNacElem
	extends SubmoduleElem
	implements QbusInterface
{

	// constants to access int properties
	private static final int INT_PROPERTIES_COUNT = 13;
	/** 
	 * property hwAddress 
	 */
	protected static final int INT_hwAddress = 10;
	/** 
	 * property hwCategory 
	 */
	protected static final int INT_hwCategory = 11;
	/** 
	 * property hwType 
	 */
	protected static final int INT_hwType = 12;
	
	// constants to access long properties
	private static final int LONG_PROPERTIES_COUNT = 4;
	
	// constants to access boolean properties
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	
	// constants to access object properties
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/** 
	 * property proxy 
	 */
	protected static final int OBJECT_proxy = 10;
	
	// constants to access child groups
	private static final int CHILD_GROUPS_COUNT = 9;
	/** 
	 * child group incidentFaultConfig 
	 */
	protected static final int childGroup_incidentFaultConfig = 5;
	/** 
	 * child group nacLoop 
	 */
	protected static final int childGroup_nacLoop = 6;
	/** 
	 * child group nacStub1 
	 */
	protected static final int childGroup_nacStub1 = 7;
	/** 
	 * child group nacStub2 
	 */
	protected static final int childGroup_nacStub2 = 8;
	
	private static final String[] superElements = 
	{
		"SubmoduleNacElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ModuleInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SubmoduleElem"
	};
	
    private    static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor with DsElementInitializerObject, called by elements that inherit from this element.
     * Creates the element type description if it does not exist yet.
     * @generated
     */
    protected SubmoduleNacElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    
    /**
     * Public constructor.
     * @generated
     * @param propertiesAndReferences map with fields and their values e.g.  ('Config-Parametername', Config-Value as [String, Integer or Boolean], 
     * Predecessor-Role as [ElementReference or ElementReference[]], Follower-Role as [ElementReference or ElementReference[]])<br>
     * @throws QuickletException if an error occurs with the given set of propertiesAndReferences
     */
    public SubmoduleNacElem(Map propertiesAndReferences)
       throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences); 
    }

    /**
     * Public constructor.
     * @generated
     * @param buffer DecodeData from where to get the element's data from.
     * @throws QuickletException decoding the element failed
     */
    public SubmoduleNacElem(DecodeData buffer)
       throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Public constructor.
     * @generated
     * @throws QuickletException if construction fails
     */
    public SubmoduleNacElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Creates the element type description from the features of the parent element
     * followed by the properties and child groups of this element.
     * @generated
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[]     propertyList   = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        
        try
        {
            // properties of this class
            propertyList[0] = elementServices.createPropertyDescription
            (
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,     //transient
                true,      //volatile
                1,   //min count
                1,         //max count
                false,       //min fixed
                INT_hwAddress,
                26,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            
            propertyList[1] = elementServices.createPropertyDescription
            (
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,     //transient
                true,      //volatile
                1,   //min count
                1,         //max count
                false,       //min fixed
                INT_hwCategory,
                27,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            
            propertyList[2] = elementServices.createPropertyDescription
            (
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,     //transient
                true,      //volatile
                1,   //min count
                1,         //max count
                false,       //min fixed
                INT_hwType,
                28,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            
        }
        catch (RuntimeException e)
        {
            //$0 - the name of the element whose type description failed
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"SubmoduleNacElem"}, e);
            log.logp(Level.ERROR,"SubmoduleNacElem","static()",msg.toString());
            throw new RuntimeException(msg);
        }
        
        childGroupList[0] = elementServices.createChildGroupDescription
        (
            "incidentFaultConfig",
            FeatureCategory.CONFIG,
            "IncidentFaultConfigLineElem",
            true,      //predecessor
            1,   //min count
            1,         //max count
            false,       //min fixed
            childGroup_incidentFaultConfig,
            34,
            (dsElementClass == null ? dsElementClass = SubmoduleNacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup()
        );
        
        childGroupList[1] = elementServices.createChildGroupDescription
        (
            "nacLoop",
            FeatureCategory.CONFIG,
            "ChannelPhysNacLoopElem",
            true,      //predecessor
            0,   //min count
            1,         //max count
            true,       //min fixed
            childGroup_nacLoop,
            35,
            (dsElementClass == null ? dsElementClass = SubmoduleNacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup()
        );
        
        childGroupList[2] = elementServices.createChildGroupDescription
        (
            "nacStub1",
            FeatureCategory.CONFIG,
            "ChannelPhysNacStub1Elem",
            true,      //predecessor
            0,   //min count
            1,         //max count
            true,       //min fixed
            childGroup_nacStub1,
            36,
            (dsElementClass == null ? dsElementClass = SubmoduleNacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup()
        );
        
        childGroupList[3] = elementServices.createChildGroupDescription
        (
            "nacStub2",
            FeatureCategory.CONFIG,
            "ChannelPhysNacStub2Elem",
            true,      //predecessor
            0,   //min count
            1,         //max count
            true,       //min fixed
            childGroup_nacStub2,
            37,
            (dsElementClass == null ? dsElementClass = SubmoduleNacElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass),
            elementServices.getFeatureCodecChildGroup()
        );
        
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };        
        
        PropertyDescription[] fatherProperties   = SubmoduleElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList    = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);   
                                
        ReferenceDescription[] fatherReferences  = SubmoduleElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        
        ChildGroupDescription[] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        elementTypeDescription = elementServices.createElementTypeDescription(
                                    newPropertyList,
                                    newReferenceList,
                                    newChildGroupList,
                                    commandInfos,
                                    Discipline.FIRE,
                                    ElementCategory.SUBMODULE,
                                    "SubmoduleNacElem",
                                    false,
                                    40);
    }
    
    /**
     * Initializes the data structures that store the property values and child groups.
     * @generated 
     */
    private void initArrays()
    {
        // int properties
        featureArray.intProperties  = new int[INT_PROPERTIES_COUNT];
        
        // long properties
        featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
        
        // boolean properties
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        
        // object properties
        featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
        
        // child groups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // initialize the data structures for dynamic attributes
        initDerivedPropertiesArrays();
    }
    
    /**
	 * Sets the initial values of the derived properties. May be overwritten by child classes. 
	 */
	protected void initDerivedPropertiesArrays()
	{
        super.initDerivedPropertiesArrays();
        
        featureArray.intProperties[INT_hwAddress]  = 0;
        featureArray.intProperties[INT_hwCategory]  = 0;
        featureArray.intProperties[INT_hwType]  = 0;
	}
    
    /**
     * Returns the ElementTypeDescription instance that describes this DS-Element.
     * @generated
     * @return the <code>ElementTypeDescription</code> instance describing this element
     * @category Information
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Returns the ElementTypeDescription instance that describes this DS-Element,
     * creating it first if it does not exist yet.
     * @generated
     * @return the <code>ElementTypeDescription</code> instance describing this element
     * @category Information
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            // we have to initialize the class by ourselves
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }
    
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
    /**
     * hwAddress
     * <br>
     * Address of the submodule at the hardware location.
     * <br>
     * 
     * @generated
     * @return the value for the property hwAddress
     * @category Property_reading
     */
    public int getHwAddress() 
    {
        return featureArray.intProperties[INT_hwAddress];
    }
    
    /**
     * hwCategory
     * <br>
     * Fire alarm category of the submodule at the hardware location.
     * <br>
     * 
     * @generated
     * @return the value for the property hwCategory
     * @category Property_reading
     */
    public int getHwCategory() 
    {
        return featureArray.intProperties[INT_hwCategory];
    }
    
    /**
     * hwType
     * <br>
     * Type of the submodule at the physical hardware location.
     * <br>
     * 
     * @generated
     * @return the value for the property hwType
     * @category Property_reading
     */
    public int getHwType() 
    {
        return featureArray.intProperties[INT_hwType];
    }
    
    /**
     * proxy
     * <br>
     * Reference to a proxy-object, if values are "dropped" to read.
     * <br>
     * 
     * @generated
     * @return the value for the property proxy
     * @category Property_reading
     */
    public Object getProxy() 
    {
        return  featureArray.objectProperties[OBJECT_proxy];
    }
    
    /**
     * hwAddress
     * <br>
     * Address of the submodule at the hardware location.
     * <br>
     * 
     * @generated
     * @param newValue the new value to be set for the property hwAddress
     * @category Property_setting
     */
    public final boolean setHwAddress(int newValue) 
    {
        synchronized (this)
        {
            if (newValue == featureArray.intProperties[INT_hwAddress])
            {
                // value has not changed, nothing to be done, return true
                return true; 
            }
            
            featureArray.intProperties[INT_hwAddress] = newValue;
                        
            if (!storePersistentValue(getElementTypeDescription().
                    getPropertyList()[26], 26))
            {
                return false;
            }
            
            notifyElementWatches();
            return true;
        }
    }
    
    /**
     * hwCategory
     * <br>
     * Fire alarm category of the submodule at the hardware location.
     * <br>
     * 
     * @generated
     * @param newValue the new value to be set for the property hwCategory
     * @category Property_setting
     */
    public final boolean setHwCategory(int newValue) 
    {
        synchronized (this)
        {
            if (newValue == featureArray.intProperties[INT_hwCategory])
            {
                // value has not changed, nothing to be done, return true
                return true; 
            }
            
            featureArray.intProperties[INT_hwCategory] = newValue;
                        
            if (!storePersistentValue(getElementTypeDescription().
                    getPropertyList()[27], 27))
            {
                return false;
            }
            
            notifyElementWatches();
            return true;
        }
    }
    
    /**
     * hwType
     * <br>
     * Type of the submodule at the physical hardware location.
     * <br>
     * 
     * @generated
     * @param newValue the new value to be set for the property hwType
     * @category Property_setting
     */
    public final boolean setHwType(int newValue) 
    {
        synchronized (this)
        {
            if (newValue == featureArray.intProperties[INT_hwType])
            {
                // value has not changed, nothing to be done, return true
                return true; 
            }
            
            featureArray.intProperties[INT_hwType] = newValue;
                        
            if (!storePersistentValue(getElementTypeDescription().
                    getPropertyList()[28], 28))
            {
                return false;
            }
            
            notifyElementWatches();
            return true;
        }
    }
    
    /**
     * proxy
     * <br>
     * Reference to a proxy-object, if values are "dropped" to read.
     * <br>
     * 
     * @generated
     * @param newValue the new value to be set for the property proxy
     * @category Property_setting
     */
    public final boolean setProxy(Object newValue) 
    {
        synchronized (this)
        {
            if (newValue == featureArray.objectProperties[OBJECT_proxy])
            {
                // value has not changed, nothing to be done, return true
                return true;
            }
            
            featureArray.objectProperties[OBJECT_proxy] = newValue;
            
            //notify watches
            notifyElementWatches();
            return true;
        }
    }
    
    /**
     * incidentFaultConfig
     * <br>
     * Incident configuration for the module.
     * <br>
     * 
     * @generated
     * @return the reference to <code>IncidentFaultConfigLineElem</code> element of the child group incidentFaultConfig
     * @category Predecessor
     */
    public IncidentFaultConfigLineElem getIncidentFaultConfig()
    {
        return (IncidentFaultConfigLineElem)  featureArray.childGroupList.getSingle(SubmoduleNacElem.childGroup_incidentFaultConfig);
    }
    
    /**
     * nacLoop
     * <br>
     * Loop submodules for SNac card.
     * <br>
     * 
     * @generated
     * @return the references to <code>ChannelPhysNacLoopElem</code> elements of the child group nacLoop
     * @category Predecessor
     */
    public ChannelPhysNacLoopElem[] getNacLoop()
    {
        return (ChannelPhysNacLoopElem[]) featureArray.childGroupList.toArray(new ChannelPhysNacLoopElem[0], SubmoduleNacElem.childGroup_nacLoop);
    }
    
    /**
     * nacStub1
     * <br>
     * Stub submodules for NAC card.
     * <br>
     * 
     * @generated
     * @return the references to <code>ChannelPhysNacStub1Elem</code> elements of the child group nacStub1
     * @category Predecessor
     */
    public ChannelPhysNacStub1Elem[] getNacStub1()
    {
        return (ChannelPhysNacStub1Elem[]) featureArray.childGroupList.toArray(new ChannelPhysNacStub1Elem[0], SubmoduleNacElem.childGroup_nacStub1);
    }
    
    /**
     * nacStub2
     * <br>
     * Stub submodules for NAC card.
     * <br>
     * 
     * @generated
     * @return the references to <code>ChannelPhysNacStub2Elem</code> elements of the child group nacStub2
     * @category Predecessor
     */
    public ChannelPhysNacStub2Elem[] getNacStub2()
    {
        return (ChannelPhysNacStub2Elem[])  featureArray.childGroupList.toArray(new ChannelPhysNacStub2Elem[0], SubmoduleNacElem.childGroup_nacStub2);
    }
    
    
    public int addToIncidentFaultConfig(IncidentFaultConfigLineElem newChild)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_incidentFaultConfig));
    }
    
    public int removeFromIncidentFaultConfig(IncidentFaultConfigLineElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_incidentFaultConfig));
    }
    
    public int addToNacLoop(ChannelPhysNacLoopElem newChild)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacLoop));
    }
    
    public int removeFromNacLoop(ChannelPhysNacLoopElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacLoop));
    }
    
    public int addToNacStub1(ChannelPhysNacStub1Elem newChild)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacStub1));
    }
    
    public int removeFromNacStub1(ChannelPhysNacStub1Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacStub1));
    }
    
    public int addToNacStub2(ChannelPhysNacStub2Elem newChild)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacStub2));
    }
    
    public int removeFromNacStub2(ChannelPhysNacStub2Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(SubmoduleNacElem.childGroup_nacStub2));
    }
    
    // commands
    /**
     * This Interface holds the Commands of the element.
     */
    public interface Commands  extends QbusInterface.Commands, SubmoduleElem.Commands
    {

    }
    
	// cached class object of DsElement, loaded on first use
	static Class dsElementClass;
	
	static Class loadClass(String className)
	{

        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
