package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * An additional LedTla, based on LedTlaBaseElem.
 *
 * Automatically generated class
 */
public class LedTlaAdditionalElem extends LedTlaBaseElem
{
    //=================this is the template code for each class==========================   
    
    
    private static final int INT_PROPERTIES_COUNT    = 4;
    /**
     * One long slot is allocated, with no local long property.
     */
    private static final int LONG_PROPERTIES_COUNT   = 1;
    /**
     * The object array is sized with no local object properties added.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    
    /**
     * Four child group slots, allocated by this class although it declares no child group of its
     * own.
     */
    private static final int CHILD_GROUPS_COUNT      = 4;
    
    /**
     * names of this element type and all its super types
     */
    private static final String[] superElements = 
        new String[]
           {"LedTlaAdditionalElem"
           ,"ApplicationObjectInterface"
           ,"ConfigurationAppendixableInterface"
           ,"EposElement"
           ,"FC20Element"
           ,"LedTlaBaseElem"
           ,"ReferenceableInterface"};

    /**
     * This class's own cache, separate from the one in LedTlaBaseElem.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates the element and builds the type description on first use.
     * 
     * @param dsElementInitializerObject initializer object
     */
    protected LedTlaAdditionalElem(DsElementInitializerObject dsElementInitializerObject)
    {
       super(dsElementInitializerObject);
       // Without synchronization, two threads constructing at once could both build the
       // description.
       if (elementTypeDescription==null) {

           createElementTypeDescription();
       }
    }

    /**
     * Constructor. Creates a new LedTlaAdditionalElem with the given Map.
     *
     * @param propertiesAndReferences Map
     * @throws QuickletException
     */
    public LedTlaAdditionalElem(Map propertiesAndReferences) throws QuickletException
    {
       // The protected constructor runs first, then the arrays are allocated, then the map values
       // are set.
       this(dsElementInitializerObject);
       initArrays();
       setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor. Creates a new LedTlaAdditionalElem for decoding
     *
     * @param decodeBuffer decoding-buffer
     * @throws QuickletException
     */
    public LedTlaAdditionalElem(DecodeData decodeBuffer) throws QuickletException
    {
       // Defaults are set before decoding, so decoded values overwrite them.
       this(dsElementInitializerObject);
       initArrays();       
       decode(decodeBuffer);
    }
    
    /**
     * Constructor. Creates a new LedTlaAdditionalElem.
     *
     * @throws QuickletException
     */
    public LedTlaAdditionalElem() throws QuickletException
    {
       // Leaves the element with only the inherited defaults.
       this(dsElementInitializerObject);
       initArrays();       
    }

    /**
     * Adds nothing of its own: the description reuses the parent's lists under a new type name.
     */
    private static void createElementTypeDescription()
    {
        // create arrays with temporary content, 
        // which are later copied into the right-sized arrays
        PropertyDescription[]       localPropertyDescriptions       = new PropertyDescription[0+0];
        // No local references are added, so the merged list holds only the parent's.
        ReferenceDescription[]      localReferenceDescriptions      = new ReferenceDescription[0+0];
        // No local child groups are added.
        ChildGroupDescription[]     localChildGroupDescriptions     = new ChildGroupDescription[0+0];

        
        // rqSetCustomerText is the only command listed for this type.
        CommandInfo[] commandInfos = {
               CommandPoolImpl.rqSetCustomerText
        };        
        
        // (re-)initialize combined object arrays
        PropertyDescription[]       fatherPropertyList    = LedTlaBaseElem.elementTypeDescription().getPropertyList();
        // With no local entries, this is just a copy of the parent's list.
        PropertyDescription[]       unifiedPropertyList   = new PropertyDescription[fatherPropertyList.length+localPropertyDescriptions.length];
        System.arraycopy(fatherPropertyList, 0, unifiedPropertyList, 0, fatherPropertyList.length);
        System.arraycopy(localPropertyDescriptions, 0, unifiedPropertyList, fatherPropertyList.length, localPropertyDescriptions.length);
        ReferenceDescription[]      fatherReferenceList   = LedTlaBaseElem.elementTypeDescription().getReferenceList();
        // With no local entries, this is just a copy of the parent's references.
        ReferenceDescription[]      unifiedReferenceList  = new ReferenceDescription[fatherReferenceList.length+localReferenceDescriptions.length];
        System.arraycopy(fatherReferenceList, 0, unifiedReferenceList, 0, fatherReferenceList.length);
        System.arraycopy(localReferenceDescriptions, 0, unifiedReferenceList, fatherReferenceList.length, localReferenceDescriptions.length);
        ChildGroupDescription[]     fatherChildGroupList  = LedTlaBaseElem.elementTypeDescription().getChildGroupList();
        // With no local entries, this is just a copy of the parent's child groups.
        ChildGroupDescription[]     unifiedChildGroupList = new ChildGroupDescription[fatherChildGroupList.length+localChildGroupDescriptions.length];
        System.arraycopy(fatherChildGroupList, 0, unifiedChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(localChildGroupDescriptions, 0, unifiedChildGroupList, fatherChildGroupList.length, localChildGroupDescriptions.length);
        
        // This passes 15 as the last argument, where the other LED types pass 16.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(unifiedPropertyList
                              ,unifiedReferenceList
                              ,unifiedChildGroupList
                              ,commandInfos
                              ,Discipline.FIRE
                              ,ElementCategory.UNDEFINED
                              ,"LedTlaAdditionalElem"
                              ,false // factory in collection        
               , 15
                           );
    }
    
    //=================end of template code for each class==========================   
        
    /**
     * Local arrays are initialized here.
     */
    private void initArrays()
    {
       //property arrays
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       // No boolean array is allocated here; one can only come from elsewhere.
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       // The 0 term adds no local object properties to the count.
       featureArray.objectProperties = new Object[0 + OBJECT_PROPERTIES_COUNT];
       
       //child group arrays
       featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
       
       //initialize the initial values of additional properties 
       //and child groups defined in this local class
       initDerivedPropertiesArrays();
    }
  

    /**
     * Returns this class's description, not the parent's.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Builds this class's description on demand, which also builds the parent's.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription==null) {
              createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot change the shared names array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands of its own; it only re-exposes the parent's command set.
     */
    public static interface Commands extends LedTlaBaseElem.Commands
    {
    }    
        
}
