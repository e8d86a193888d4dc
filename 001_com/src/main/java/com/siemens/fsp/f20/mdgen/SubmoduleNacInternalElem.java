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
 * Parent element for local internal NAC-castle submodules for FC20. 
 */
public class SubmoduleNacInternalElem
	extends SubmoduleNacElem
	
{

	// constants to access int properties
	private static final int INT_PROPERTIES_COUNT = 13;
	// constants to access long properties
	private static final int LONG_PROPERTIES_COUNT = 4;
	// constants to access boolean properties
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	// constants to access object properties
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	// constants to access child groups
	private static final int CHILD_GROUPS_COUNT = 9;
	
	private static final String[] superElements = 
	{
		"SubmoduleNacInternalElem",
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
		"SubmoduleElem",
		"SubmoduleNacElem"
	};
	
    private    static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor with DsElementInitializerObject, called by elements that inherit from this element.
     * Creates the element type description if it does not exist yet.
     * @generated
     */
    protected SubmoduleNacInternalElem(DsElementInitializerObject dsElementInitializerObject)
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
    public SubmoduleNacInternalElem(Map propertiesAndReferences)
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
    public SubmoduleNacInternalElem(DecodeData buffer)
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
    public SubmoduleNacInternalElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Creates the element type description from the features of the parent element,
     * replacing the inherited properties listed in the overwritten index list with this element's versions.
     * @generated
     */
    private static void createElementTypeDescription()
    {
    	int[] overwrittenPropertyIndexList = new int[] {0,1,2};
        PropertyDescription[]     propertyList   = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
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
                29,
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
                30,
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
                31,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            
        }
        catch (RuntimeException e)
        {
            //$0 - the name of the element whose type description failed
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"SubmoduleNacInternalElem"}, e);
            log.logp(Level.ERROR,"SubmoduleNacInternalElem","static()",msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };        
        
        PropertyDescription[] fatherProperties   = SubmoduleNacElem.elementTypeDescription().getPropertyList();
        List newPropertys   = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList	 = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

                                
        ReferenceDescription[] fatherReferences  = SubmoduleNacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        
        ChildGroupDescription[] fatherChildGroups = SubmoduleNacElem.elementTypeDescription().getChildGroupList();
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
                                    "SubmoduleNacInternalElem",
                                    false,
                                    43);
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
        
        featureArray.intProperties[INT_hwAddress]  = 6;
        featureArray.intProperties[INT_hwCategory]  = 13;
        featureArray.intProperties[INT_hwType]  = 10;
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
    
    
    // commands
    /**
     * This Interface holds the Commands of the element.
     */
    public interface Commands  extends SubmoduleNacElem.Commands
    {

    }
    
}
