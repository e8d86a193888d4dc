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
 * Zone of <code>ZoneFireElem</code> specialised for manual operation.
 */
public abstract class ZoneManualBaseElem extends ZoneFireElem implements ExcludeFunctionInterface,
                                                                         DACTReportIncludeAlarmInterface
{
    //-------------------------------------------------------------------------------------------
    // Static fields for property information
    //-------------------------------------------------------------------------------------------
    /**
     * Constant giving the count of the int properties of this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    /**
     * Constant giving the count of the long properties of this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 9;
    
    /**
     * Index of property <code>evaluationDelayNotReadyExit</code> in the array holding the long
     * properties.
     */
    protected static final int LONG_evaluationDelayNotReadyExit = 8;
    
    /**
     * Constant giving the count of the boolean properties of this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;
    
    /**
     * Index of property <code>alwaysResettable</code> in the array holding the boolean
     * properties.
     */
    protected static final int BOOLEAN_alwaysResettable = 9;
    
    /**
     * Constant giving the count of the byte properties of this class.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    /**
     * Constant giving the count of the object properties of this class.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    
    /**
     * Constant giving the count of the child groups of this class.
     */
    private static final int CHILD_GROUPS_COUNT = 14;
    
    
    //-------------------------------------------------------------------------------------------
    // Declaration of the super elements
    //-------------------------------------------------------------------------------------------
    /**
     * Name of this element followed by the names of its super elements in alphabetical order.
     */
    private static final String[] superElements = { 
                                                   "ZoneManualBaseElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "CustomerTextDerivableInterface",
                                                   "DACTReportIncludeAlarmInterface",
                                                   "EposElement",
                                                   "ExcludeFunctionInterface",
                                                   "FC20Element",
                                                   "ReferenceableInterface",
                                                   "ZoneElem",
                                                   "ZoneFireElem",
                                                   "ZoneInterface"
                                                 };
        
    /**
     * The element type description of this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    /**
     * Cached class object of <code>DsElement</code>.
     */
    static Class dsElementClass;
    
    
    //-------------------------------------------------------------------------------------------
    // Construction
    //-------------------------------------------------------------------------------------------
    /**
     * Creates a DsElement with the given DsElementInitializerObject.
     * @param dsElementInitializerObject an <code>DsElementInitializerObject</code>
     */
    protected ZoneManualBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first, so its own type description exists before this one is
        // built from it. The null check builds this type's description once, on the first
        // instance; later instances reuse it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            // Building happens only here or in elementTypeDescription(), both guarded by the same
            // null check. This check-then-create is not synchronized.
            createElementTypeDescription();
        }
    }
    
    
    /**
     * Creates a <code>ZoneManualBaseElem</code> object and sets the fields to the values given in
     * <code>propertiesAndReferences</code>.
     * @param propertiesAndReferences contains properties and references
     * @exception QuickletException if setting the fields fails.
     */
    public ZoneManualBaseElem(Map propertiesAndReferences)
            throws  QuickletException
    {
        // Chaining to the initializer constructor ensures the type description exists before any
        // field is set.
        this(AbstractDsElement.dsElementInitializerObject);
        
        // The arrays must be sized with this class's counts before setFields writes into them.
        // Otherwise the indices of this class's own properties could fall outside arrays sized by
        // a parent.
        initArrays();
        
        // Runs last, so values from the map overwrite the defaults set in
        // initDerivedPropertiesArrays.
        setFields(propertiesAndReferences);
    }
    
    
    /**
     * Creates a <code>ZoneManualBaseElem</code> by decoding from a <code>DecodeData</code> object .
     * @param buffer <code>DecodeData</code> holding the coded fields of this Element.
     * @exception QuickletException if a problem occurs on decoding.
     */
    public ZoneManualBaseElem(DecodeData buffer)
            throws  QuickletException
    {
        // Same order as the map constructor: the type description first, then the arrays, then the
        // data.
        this(AbstractDsElement.dsElementInitializerObject);
        
        // Decoding writes into the feature arrays by index, so they must already have this class's
        // lengths.
        initArrays();
        
        // Decoded values replace the defaults set by initArrays.
        decode(buffer);
    }
    
    
    /**
     * Creates a <code>ZoneManualBaseElem</code> object.
     *
     * @exception QuickletException never thrown.
     */
    public ZoneManualBaseElem()  throws QuickletException
    {
        // With no input, the element keeps exactly the defaults set by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        

        initArrays();
        
    }
    
    
    //-------------------------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------------------------
    /**
     * Creates the element's type description.
     */
    private static void createElementTypeDescription()
    {
        // The properties, references and child groups to overwrite
        final int[] overwrittenPropertyIndexList = {1, 3, 4, 5}; 
        // Both child groups defined here replace parent groups 0 and 1. The child group count
        // therefore stays the same as the parent's.
        final int[] overwrittenChildGroupIndexList = {0, 1}; 
        
        // Six descriptions, of which four replace parent entries (indices 1, 3, 4 and 5). So the
        // merged list has the parent's length plus 2, e.g. a parent with 40 properties gives 42.
        PropertyDescription[] propertyList = new PropertyDescription[6];
        // This class adds no references. The merged reference list is therefore a plain copy of
        // the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        try
        {
            // The slot argument is BOOLEAN_alwaysResettable (9). It must stay below
            // BOOLEAN_PROPERTIES_COUNT (10), or initArrays' boolean array would be too short.
            propertyList[0] = elementServices.createPropertyDescription(
                "alwaysResettable"
                , ElementPropertyType.BOOLEAN
                , FeatureCategory.CONFIG
                , false
                , true
                , 1
                , 1
                , false
                , BOOLEAN_alwaysResettable
                , 48
                , boolean.class
                , elementServices.getFeatureCodecBoolean()
                , null
            );
            
            // The int slot is 13, but INT_PROPERTIES_COUNT is 10. This description sits in the
            // list of overwritten entries, so how slot 13 is used depends on copyFeatureList and
            // the codec.
            propertyList[1] = elementServices.createPropertyDescription(
                "criteriaAlarm"
                , ElementPropertyType.INT
                , FeatureCategory.CONFIG
                , false
                , true
                , 2
                , 2
                , true
                , 13
                , 49
                , int.class
                , elementServices.getFeatureCodecInt()
                , new int[] {0, 1}
            );
            
            // The long slot is LONG_evaluationDelayNotReadyExit (8), the last slot that
            // LONG_PROPERTIES_COUNT (9) allows.
            propertyList[2] = elementServices.createPropertyDescription(
                "evaluationDelayNotReadyExit"
                , ElementPropertyType.DURATION
                , FeatureCategory.CONFIG
                , false
                , true
                , 1
                , 1
                , false
                , LONG_evaluationDelayNotReadyExit
                , 50
                , long.class
                , elementServices.getFeatureCodecDuration()
                , null
            );
            
            // Boolean slot 1 is the slot that initDerivedPropertiesArrays sets to false.
            propertyList[3] = elementServices.createPropertyDescription(
                "isAuxiliaryPowerDownOnReset"
                , ElementPropertyType.BOOLEAN
                , FeatureCategory.CONFIG
                , false
                , false
                , 1
                , 1
                , false
                , 1
                , 51
                , boolean.class
                , elementServices.getFeatureCodecBoolean()
                , null
            );
            
            // Long slot 4. Its default comes from the parent, because initDerivedPropertiesArrays
            // does not touch it here.
            propertyList[4] = elementServices.createPropertyDescription(
                "resetDelay"
                , ElementPropertyType.DURATION
                , FeatureCategory.CONFIG
                , false
                , true
                , 1
                , 1
                , false
                , 4
                , 52
                , long.class
                , elementServices.getFeatureCodecDuration()
                , null
            );
            
            // Boolean slot 5 is the other slot that initDerivedPropertiesArrays sets to false.
            propertyList[5] = elementServices.createPropertyDescription(
                "useResetDelay"
                , ElementPropertyType.BOOLEAN
                , FeatureCategory.CONFIG
                , false
                , false
                , 1
                , 1
                , false
                , 5
                , 53
                , boolean.class
                , elementServices.getFeatureCodecBoolean()
                , null
            );
            
        }
        catch (RuntimeException exception)
        {
            // Any runtime failure while building a description is turned into a logged error.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
                , new String[] {"ZoneManualBaseElem"}, exception);
                
            // The log names the method as static() rather than its real name.
            log.logp(Level.ERROR, "ZoneManualBaseElem"
                , "static()", msg.toString());
            // Rethrowing leaves elementTypeDescription null, so the next constructor call or
            // elementTypeDescription() call retries the build.
            throw new RuntimeException(msg);
        }
        
        // The minimum and maximum are both 0 here. The group slot is 2, within the
        // CHILD_GROUPS_COUNT of 14.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "channelsAutomatic"
            , FeatureCategory.CONFIG
            , "ChannelLogSensorDaAutomaticElem"
            , true
            , 0
            , 0
            , true
            , 2
            , 68
            
            , (dsElementClass != null) 
                ? dsElementClass
                : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            , elementServices.getFeatureCodecChildGroup()
        );
        // Same limits of 0 and 0 as channelsAutomatic, using child group slot 5.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "channelsGas"
            , FeatureCategory.CONFIG
            , "ChannelLogSensorDaGasElem"
            , true
            , 0
            , 0
            , true
            , 5
            , 69
            
            , (dsElementClass != null) 
                ? dsElementClass
                : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            , elementServices.getFeatureCodecChildGroup()
        );
        
        // Create the Commands of this Element
        CommandInfo[] commandInfos = new CommandInfo[] 
        {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDetectorTestBegin,
            CommandPoolImpl.rqDetectorTestEnd,
            CommandPoolImpl.rqGetActiveChannels,
            CommandPoolImpl.rqGetOffTime,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOffLimitedDuration,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqWalkTestBegin,
            CommandPoolImpl.rqWalkTestEnd,
        };
        
        // Appending the feature lists of the superelement
        // Getting and appending the properties of the superelement
        PropertyDescription[] fatherProperties =
            ZoneFireElem.elementTypeDescription().getPropertyList();
            
        // The target size passed here is the parent size plus the new entries minus the replaced
        // ones.
        List newPropertys = 
            copyFeatureList(
                fatherProperties
                , propertyList
                , overwrittenPropertyIndexList
                , fatherProperties.length
                  + propertyList.length 
                  - overwrittenPropertyIndexList.length
            );
            
        // The array is presized to that same count, so toArray fills it exactly when
        // copyFeatureList returns that many entries.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(
                    new PropertyDescription[fatherProperties.length
                                            + propertyList.length 
                                            - overwrittenPropertyIndexList.length]);
        
        // Getting and appending the references of the superelement
        ReferenceDescription[] fatherReferences =
            ZoneFireElem.elementTypeDescription().getReferenceList();
        // The parent's references come first, then this class's, so the parent's reference indices
        // stay unchanged.
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Copies the parent references to the front of the new list.
        System.arraycopy(fatherReferences, 0, newReferenceList
            , 0
            , fatherReferences.length
        );
        // Copies no elements here, because referenceList is empty.
        System.arraycopy(referenceList, 0, newReferenceList
            , fatherReferences.length
            , referenceList.length
        );

        // Getting the childgroups of the superelement
        ChildGroupDescription[] fatherChildGroups =
            ZoneFireElem.elementTypeDescription().getChildGroupList();

        // Two replaced and two supplied, so the merged length equals the parent's child group
        // count.
        List newChildGroups = 
            copyFeatureList(
                fatherChildGroups
                , childGroupList
                , overwrittenChildGroupIndexList
                , fatherChildGroups.length
                  + childGroupList.length 
                  - overwrittenChildGroupIndexList.length
            );
            
        // The array is presized to the same count computed for copyFeatureList.
        ChildGroupDescription[] newChildGroupList =
            (ChildGroupDescription[])newChildGroups.toArray(
                    new ChildGroupDescription[fatherChildGroups.length
                                              + childGroupList.length 
                                              - overwrittenChildGroupIndexList.length]);
        
        // Create the description of this element type
        elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList
                    , newReferenceList
                    , newChildGroupList
                    , commandInfos
                    , Discipline.FIRE
                    , ElementCategory.ZONE
                    , "ZoneManualBaseElem"
                    , false
                    , 71
                    );

        
    }
    
    
    /**
    * Initialises the arrays of the <code>featureArray</code> with the used length.
    */
    private void initArrays()
    {
        // Allocate the arrays holding the basic types with the counts of this class
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Long slot 8 (evaluationDelayNotReadyExit) needs a length of at least 9.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Boolean slots 1, 5 and 9 are written just below, so the length must be at least 10.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // One byte slot, unchanged by this class.
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        // Only allocated here; no object slot is assigned in this method.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        
        // Create array that is able to store the references for all child groups of this class. 
        // (The array is large enough to hold references to all child groups, even inherited ones.)
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Called last, because it writes into the arrays just allocated. Calling it earlier would
        // write into the parent's arrays, which are replaced above.
        initDerivedPropertiesArrays();
    }


    /**
     * Initialises the derived arrays of the <code>featureArray</code>. This initialises only the
     * array values which differ from the super elements
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent defaults are set first, so the assignments below override them for the slots
        // this class redefines.
        super.initDerivedPropertiesArrays();



        // Default true, as the getter's documentation states.
        featureArray.booleanProperties[BOOLEAN_alwaysResettable] = true;
        // Default of 10000 for this duration property.
        featureArray.longProperties[LONG_evaluationDelayNotReadyExit] = 10000L;
        // Slot 1 belongs to isAuxiliaryPowerDownOnReset, which defaults to false here.
        featureArray.booleanProperties[1] =
            false;
        // Slot 5 belongs to useResetDelay, which defaults to false here.
        featureArray.booleanProperties[5] =
            false;
    }

    
    //-----------------------------------------------------------------------------------------------------------------
    // Reflection
    //-----------------------------------------------------------------------------------------------------------------
    /**
     * Returns the element type description.
     * @return ElementTypeDescription describing the type
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Non-null once any constructor has completed, since each constructor builds the
        // description when it is missing.
        return elementTypeDescription;
    }
    

    /**
      * Returns the element type description.
      * In contrast to {@link #getElementTypeDescription()} even before the initialization
      * of the element, it is possible to return the correct ElementTypeDescription.
      * @return ElementTypeDescription describing the Element type.
      */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, including subclass type builders, get the description before any instance
        // exists.
        if (elementTypeDescription == null)
        {
            // Builds the parent's description first, through
            // ZoneFireElem.elementTypeDescription().
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }



    //-----------------------------------------------------------------------------------------------------------------
    // Access to the super elements
    //-----------------------------------------------------------------------------------------------------------------
    /**
     * Returns a copy of the list with the name of this element and of all its base elements. 
     * @return Names of this DsElement and all its base elements.
    */
    public String[] getSuperElements()
    {
        // Returns a copy, so callers cannot reorder or alter the shared static list.
        String[] arrayToReturn = new String[superElements.length]; 
        // The first entry is always this element's own name; the rest follow in alphabetical
        // order.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Access methods for the properties of the DsElement
    //-----------------------------------------------------------------------------------------------------------------
    /**
     * Returns the state of the boolean property alwaysResettable (default = <code>true</code>).
     * @return the value of property alwaysResettable.
     */
    public boolean getAlwaysResettable()
    {
        // Reads slot 9, which initDerivedPropertiesArrays sets to true.
        return featureArray.booleanProperties[BOOLEAN_alwaysResettable];
    }


    /**
     * Returns the state of the long property evaluationDelayNotReadyExit.
     * @return the value of property evaluationDelayNotReadyExit.
     */
    public long getEvaluationDelayNotReadyExit()
    {
        // Reads long slot 8, which defaults to 10000.
        return featureArray.longProperties[LONG_evaluationDelayNotReadyExit];
    }


    /**
     * Sets property alwaysResettable to the given value.
     * @param value Assigned value of property alwaysResettable
     * @return <code>false</code> if the value could not be stored, <code>true</code> otherwise
     */
    public final boolean setAlwaysResettable(boolean value)
    {
        // The lock covers compare, write, persist and notify, so two setters cannot interleave on
        // this element.
        synchronized(this)
        {
            // An unchanged value returns true without persisting or notifying watchers.
            if (value != featureArray.booleanProperties[BOOLEAN_alwaysResettable])
            {
                // The in-memory value is updated before persisting. If storing fails, the new
                // value stays set and watchers are not notified.
                featureArray.booleanProperties[BOOLEAN_alwaysResettable] = value;
                
                // Persists the property description found at index 48 of the merged list.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
                    return false;

                // Watchers are only notified after a successful store.
                notifyElementWatches();
            }
            else
                return true;
        }

        // Reached only after a change that was both stored and notified.
        return true;
    }


    /**
     * Sets property evaluationDelayNotReadyExit to the given value.
     * @param value Assigned value of property evaluationDelayNotReadyExit
     * @return <code>false</code> if the value could not be stored, <code>true</code> otherwise
     */
    public final boolean setEvaluationDelayNotReadyExit(long value)
    {
        // Same locking and order as setAlwaysResettable.
        synchronized(this)
        {
            // An unchanged value returns true without persisting or notifying watchers.
            if (value != featureArray.longProperties[LONG_evaluationDelayNotReadyExit])
            {
                // The value is written first; a failed store returns false with the new value
                // still held.
                featureArray.longProperties[LONG_evaluationDelayNotReadyExit] = value;
                
                // Persists the property description found at index 49 of the merged list.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
                    return false;

                // Watchers hear of the change only after the store succeeds.
                notifyElementWatches();
            }
            else
                return true;
        }

        // Reached only after a change that was both stored and notified.
        return true;
    }


    /**
     * Used when building the type description, where a checked exception cannot be thrown. The
     * result is cached in dsElementClass.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Converts the checked exception into an unchecked error carrying the same message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    /**
     * Interface for the commands available for the class ZoneManualBaseElem.
     */
    public interface Commands
        extends DACTReportIncludeAlarmInterface.Commands,
                ExcludeFunctionInterface.Commands,
                ZoneFireElem.Commands
    {
    }

}
