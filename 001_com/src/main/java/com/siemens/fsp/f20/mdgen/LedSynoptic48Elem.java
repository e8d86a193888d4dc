/*
 * Describes and stores one LED of a synoptic LED device. A lazily created static type description
 * appends this class's isUserConfigurable and ledNr properties, its ledProxy reference and its
 * ledCauseIncident child group to those of FC20Element. Constructors build that description once,
 * allocate the per-instance feature arrays (including a one-slot reference list) and write
 * defaults, then fill them from a map or a decode buffer. Besides the getters, setLedNr changes
 * ledNr under the element's lock, persists it and notifies element watches.
 */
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * LED of a synoptic led device.
 *
 *
 * Automatically generated class
 */
public class LedSynoptic48Elem extends FC20Element implements ProxiableLedInterface
{
    
    /**
     * There are four int slots, and ledNr is the last one, at index 3.
     */
    private static final int INT_PROPERTIES_COUNT    = 4;
    /**
     * The index of the intProperty 'ledNr'
     */
    protected static final int INT_ledNr = 3;
    /**
     * There is one long slot and one boolean slot; isUserConfigurable sits in the boolean slot at
     * index 0.
     */
    private static final int LONG_PROPERTIES_COUNT   = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT= 1;
    /**
     * The index of the booleanProperty 'isUserConfigurable'
     */
    protected static final int BOOLEAN_isUserConfigurable = 0;
    /**
     * Six object slots are allocated even though no local property here is an object.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    
    /**
     * There are three child-group slots; the only local group, ledCauseIncident, uses index 2.
     */
    private static final int CHILD_GROUPS_COUNT      = 3;
    /**
     * The index of the childGroup 'ledCauseIncident'
     */
    protected static final int childGroup_ledCauseIncident = 2;
    
    
    /**
     * This one reference slot sizes both the per-instance reference list and the local reference
     * description array.
     */
    private static final int REFERENCES_COUNT        = 1;
    /**
     * The index of the reference 'ledProxy'
     */
    protected static final int reference_ledProxy = 0;
        
    /**
     * names of this element type and all its super types
     */
    private static final String[] superElements = 
        new String[]
           {"LedSynoptic48Elem"
           ,"ApplicationObjectInterface"
           ,"ConfigurationAppendixableInterface"
           ,"EposElement"
           ,"FC20Element"
           ,"ProxiableLedInterface"
           ,"ReferenceableInterface"};

    /**
     * This description is shared by all instances and built once; getElementTypeDescription()
     * returns it unchecked, relying on the constructor having built it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * This caches the DsElement class, which is passed to the child-group description and loaded
     * only on first need.
     */
    static Class dsElementClass;
    
    /**
     * Creates the element and builds the type description on first use.
     * 
     * @param dsElementInitializerObject initializer object
     */
    protected LedSynoptic48Elem(DsElementInitializerObject dsElementInitializerObject)
    {
       super(dsElementInitializerObject);
      // The description is built after super() returns and before any feature array is allocated.
      if (elementTypeDescription==null) {
           createElementTypeDescription();
      }
    }

    /**
     * Constructor. Creates a new LedSynoptic48Elem with the given Map.
     *
     * @param propertiesAndReferences Map
     * @throws QuickletException
     */
    public LedSynoptic48Elem(Map propertiesAndReferences) throws QuickletException
    {
       // initArrays runs before setFields, so the map's values are written after the defaults.
       this(dsElementInitializerObject);
       initArrays();
       setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor. Creates a new LedSynoptic48Elem for decoding
     *
     * @param decodeBuffer decoding-buffer
     * @throws QuickletException
     */
    public LedSynoptic48Elem(DecodeData decodeBuffer) throws QuickletException
    {
       // Decoding fills arrays that already hold the defaults.
       this(dsElementInitializerObject);
       initArrays();
       decode(decodeBuffer);
    }
    
    /**
     * Constructor. Creates a new LedSynoptic48Elem.
     *
     * @throws QuickletException
     */
    public LedSynoptic48Elem() throws QuickletException
    {
       // The new element keeps the defaults: isUserConfigurable true and ledNr 1.
       this(dsElementInitializerObject);
       initArrays();
    }


    /**
     * This builds the merged description: two local properties, one reference and one child group
     * are appended after FC20Element's entries, and the result goes into the static field.
     */
    private static void createElementTypeDescription()
    {
        // create arrays with temporary content, 
        // which are later copied into the right-sized arrays
        PropertyDescription[]       localPropertyDescriptions       = new PropertyDescription[2];
        // Sizing this array by REFERENCES_COUNT keeps the number of reference descriptions equal
        // to the one-slot reference list made in initArrays.
        ReferenceDescription[]      localReferenceDescriptions      = new ReferenceDescription[0+REFERENCES_COUNT];
        ChildGroupDescription[]     localChildGroupDescriptions     = new ChildGroupDescription[1];

        // Only the property descriptions are guarded. A RuntimeException there is logged at ERROR
        // under this class's name and rethrown with the formatted message, while failures in the
        // reference or child-group descriptions propagate unchanged.
        try {
            localPropertyDescriptions[0] =
               AbstractDsElement.elementServices.createPropertyDescription("isUserConfigurable"
                 , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false
                 , false
                 , 1
                 , 1, false
                 ,  0
                 , 9
                 , boolean.class
                 , elementServices.getFeatureCodecBoolean()
                 , null);
            // ledNr gets true as its fifth argument here, unlike in LedSwitchElem; its 3 equals
            // INT_ledNr, and its 10 is the same number setLedNr uses to look up and persist the
            // property.
            localPropertyDescriptions[1] =
               AbstractDsElement.elementServices.createPropertyDescription("ledNr"
                 , ElementPropertyType.INT, FeatureCategory.CONFIG, false
                 , true
                 , 1
                 , 1, false
                 ,  3
                 , 10
                 , int.class
                 , elementServices.getFeatureCodecInt()
                 , null);
        }
        catch (RuntimeException ex)
        {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"LedSynoptic48Elem"}, ex);
    
            log.logp(Level.ERROR, "LedSynoptic48Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // ledProxy points to LedPmiProxyElem elements, with PanelElem and ledExecutor given as the
        // opposite side; its index 0 equals reference_ledProxy, the slot getLedProxy reads.
        localReferenceDescriptions[0] = 
                    AbstractDsElement.elementServices.createReferenceDescription("ledProxy"
                 , FeatureCategory.CONFIG
                 , "LedPmiProxyElem", false/*optional*/, false/*allow cross-application*/, false/*allow cross-project*/
                 , "PanelElem", "ledExecutor" /*opposite reference name*/
                 , true, false
                 , 0, 1, true
                 , 0 /*index*/, 11, elementServices.getFeatureCodecReference());
        // ledCauseIncident holds CauseIncidentLedSynoptic48Elem children, 0 to 12 by the min/max
        // arguments, and its 2 equals childGroup_ledCauseIncident; DsElement is loaded into
        // dsElementClass on first use.
        localChildGroupDescriptions[0] =
            AbstractDsElement.elementServices.createChildGroupDescription("ledCauseIncident"
                                                           , FeatureCategory.CONFIG
                                                           , "CauseIncidentLedSynoptic48Elem"
                                                           , true /* array */
                                                           , 0, 12 //min, max
                                                           , true
                                                           , 2
                                                           , 14
                                                           , dsElementClass == null ? (dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                                                           , elementServices.getFeatureCodecChildGroup());
        
        // Only rqSetCustomerText is offered as a command.
        CommandInfo[] commandInfos = {
            
            CommandPoolImpl.rqSetCustomerText
        };        
        
        // (re-)initialize combined object arrays
        PropertyDescription[]       fatherPropertyList    = FC20Element.elementTypeDescription().getPropertyList();
        // Parent entries come first and local ones are appended: with N parent properties,
        // isUserConfigurable ends at N and ledNr at N+1, and the reference list below grows by one
        // with ledProxy last.
        PropertyDescription[]       unifiedPropertyList   = new PropertyDescription[fatherPropertyList.length+localPropertyDescriptions.length];
        System.arraycopy(fatherPropertyList, 0, unifiedPropertyList, 0, fatherPropertyList.length);
        System.arraycopy(localPropertyDescriptions, 0, unifiedPropertyList, fatherPropertyList.length, localPropertyDescriptions.length);
        ReferenceDescription[]      fatherReferenceList   = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[]      unifiedReferenceList  = new ReferenceDescription[fatherReferenceList.length+localReferenceDescriptions.length];
        System.arraycopy(fatherReferenceList, 0, unifiedReferenceList, 0, fatherReferenceList.length);
        System.arraycopy(localReferenceDescriptions, 0, unifiedReferenceList, fatherReferenceList.length, localReferenceDescriptions.length);
        ChildGroupDescription[]     fatherChildGroupList  = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[]     unifiedChildGroupList = new ChildGroupDescription[fatherChildGroupList.length+localChildGroupDescriptions.length];
        System.arraycopy(fatherChildGroupList, 0, unifiedChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(localChildGroupDescriptions, 0, unifiedChildGroupList, fatherChildGroupList.length, localChildGroupDescriptions.length);
        
        // This registers the combined description as FIRE and UNDEFINED under the name
        // LedSynoptic48Elem; storing it in the static field stops later constructors from
        // rebuilding it.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(unifiedPropertyList
                              ,unifiedReferenceList
                              ,unifiedChildGroupList
                              ,commandInfos
                              ,Discipline.FIRE
                              ,ElementCategory.UNDEFINED
                              ,"LedSynoptic48Elem"
                              ,false // factory in collection        
               , 16
                           );
    }
    

    
    /**
     * Local arrays are initialized here.
     */
    private void initArrays()
    {
       //property arrays
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       // Every call creates new arrays sized by the class constants, including the one-slot
       // reference list below.
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[0 + OBJECT_PROPERTIES_COUNT];
       
       //child group arrays
       featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
       
       //reference arrays
       featureArray.referenceList = createList(REFERENCES_COUNT);
       
       //initialize the initial values of additional properties 
       //and child groups defined in this local class
       initDerivedPropertiesArrays();
    }
  
    /** 
     * In classes with additional properties and/or reference arrays,
     * this method will be overwritten to set the initial property values
     * for the additional properties.
     * The overwritten method MUST always call the superclass method super.initDerivedPropertiesArrays()
     * at the START
     */
    protected void initDerivedPropertiesArrays()
    {
        // Superclass defaults are written first, then isUserConfigurable true and ledNr 1.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = true;
        featureArray.intProperties[INT_ledNr] = 1;

    }
  
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription==null) {
              createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // The method returns a copy, so callers cannot change the shared static name array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * PROPERTIES:
     * 
     */
    public boolean getIsUserConfigurable(){ return featureArray.booleanProperties[BOOLEAN_isUserConfigurable] ;          }   
    /**
     * Led number used for automatic led mapping.
     */
    public int getLedNr(){ return featureArray.intProperties[INT_ledNr] ;          }   
    /**
     * ledNr changes only when the value differs: with ledNr 1, setLedNr(1) returns true without
     * storing or notifying, while setLedNr(5) writes 5, persists property-list entry 10 and then
     * notifies watches.
     */
    public final boolean setLedNr(int value)
    {
        // Locking on the element keeps the compare, write, store and notify sequence from
        // interleaving with another synchronized call on the same element.
        synchronized(this){
          if (value != featureArray.intProperties[INT_ledNr] ) {
            featureArray.intProperties[INT_ledNr] = value;
            // If persisting fails the method returns false, while the new value already sits in
            // the array and no watch is notified.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
                            return false; 
                    // Watches are told only after a successful store.
                    notifyElementWatches();
          }
        }
        return true;
    }   
    /**
     * References to the LedPmiProxyElem of this led.
     */
    public EposObjectId[] getLedProxy(){ return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_ledProxy) ;          }   
    /**
     * This reads child-group slot 2 as a CauseIncidentLedSynoptic48Elem array; the add and remove
     * methods below fetch the group's description through the lazy static accessor before
     * delegating to addChild and removeChild.
     */
    public CauseIncidentLedSynoptic48Elem[] getLedCauseIncident() { return (CauseIncidentLedSynoptic48Elem[])featureArray.childGroupList.toArray(new CauseIncidentLedSynoptic48Elem[0], childGroup_ledCauseIncident); }
    public int addToLedCauseIncident(CauseIncidentLedSynoptic48Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident)); }
    public int removeFromLedCauseIncident(CauseIncidentLedSynoptic48Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident)); }

    /**
     * This merges the command interfaces of FC20Element and ProxiableLedInterface and adds none of
     * its own.
     */
    public static interface Commands extends FC20Element.Commands, ProxiableLedInterface.Commands
    {
    }    
    
    
    // Resolves a class by name; a missing class is rethrown as NoClassDefFoundError.
    static Class loadClass(String cls)
    { 
        try 
        {
            return Class.forName(cls); 
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
