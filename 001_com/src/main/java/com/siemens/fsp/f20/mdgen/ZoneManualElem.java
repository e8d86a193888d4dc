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

import java.util.List;
import java.util.Map;

/**
 * Zone of <code>ZoneFireElem</code> specialised for manual operation.
 */
public class ZoneManualElem extends ZoneManualBaseElem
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
     * Constant giving the count of the boolean properties of this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;
    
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
    private static final int CHILD_GROUPS_COUNT = 15;
    
    /**
     * Index of child group <code>incidentAlarm</code> in the list holding the child groups.
     */
    protected static final int childGroup_incidentAlarm = 14;
    
    
    //-------------------------------------------------------------------------------------------
    // Declaration of the super elements
    //-------------------------------------------------------------------------------------------
    /**
     * Name of this element followed by the names of its super elements in alphabetical order.
     */
    private static final String[] superElements = { 
                                                   "ZoneManualElem",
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
                                                   "ZoneInterface",
                                                   "ZoneManualBaseElem"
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
    protected ZoneManualElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor builds ZoneManualBaseElem's description first, which this type's
        // description extends.
        super(dsElementInitializerObject);
        // This class has its own static description, separate from the parent's field of the same
        // name.
        if (elementTypeDescription == null)
        {
            // Built at most once per successful build. A failed build leaves the field null, so it
            // is retried.
            createElementTypeDescription();
        }
    }
    
    
    /**
     * Creates a <code>ZoneManualElem</code> object and sets the fields to the values given in
     * <code>propertiesAndReferences</code>.
     * @param propertiesAndReferences contains properties and references
     * @exception QuickletException if setting the fields fails.
     */
    public ZoneManualElem(Map propertiesAndReferences)
            throws  QuickletException
    {
        // Chaining first ensures the type description exists before the arrays are sized or fields
        // are set.
        this(AbstractDsElement.dsElementInitializerObject);
        
        // Replaces the arrays allocated by the parent constructor chain with ones sized for this
        // class, including 15 child groups.
        initArrays();
        
        // Runs after the defaults so that values from the map win.
        setFields(propertiesAndReferences);
    }
    
    
    /**
     * Creates a <code>ZoneManualElem</code> by decoding from a <code>DecodeData</code> object .
     * @param buffer <code>DecodeData</code> holding the coded fields of this Element.
     * @exception QuickletException if a problem occurs on decoding.
     */
    public ZoneManualElem(DecodeData buffer)
            throws  QuickletException
    {
        // Same order as the map constructor: the description, then the arrays, then the decoding.
        this(AbstractDsElement.dsElementInitializerObject);
        
        // Decoding writes child group slot 14, which exists only in the 15-long list created here.
        initArrays();
        
        // Decoded values override the defaults.
        decode(buffer);
    }
    
    
    /**
     * Creates a <code>ZoneManualElem</code> object.
     *
     * @exception QuickletException never thrown.
     */
    public ZoneManualElem()  throws QuickletException
    {
        // With no input, the element keeps the defaults from initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        

        // This also runs the inherited initDerivedPropertiesArrays defaults, since this class does
        // not override that method.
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
        final int[] overwrittenPropertyIndexList = {0}; 
        // Four groups supplied and three replaced, so the merged list is one longer than the
        // parent's. The added group is incidentAlarm.
        final int[] overwrittenChildGroupIndexList = {0, 1, 2}; 
        
        // One property that replaces parent index 0, so the property count is unchanged.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Three replacements plus incidentAlarm; the group slots used are 3, 4, 6 and 14.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        try
        {
            // The default pair is {0, 0}, unlike criteriaAlarm's {0, 1} in the parent.
            propertyList[0] = elementServices.createPropertyDescription(
                "criteriaPrealarm"
                , ElementPropertyType.INT
                , FeatureCategory.CONFIG
                , false
                , true
                , 2
                , 2
                , true
                , 17
                , 50
                , int.class
                , elementServices.getFeatureCodecInt()
                , new int[] {0, 0}
            );
            
        }
        catch (RuntimeException exception)
        {
            // A failure leaves elementTypeDescription null, so a later call retries the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
                , new String[] {"ZoneManualElem"}, exception);
                
            // The log names the method as static() rather than its real name.
            log.logp(Level.ERROR, "ZoneManualElem"
                , "static()", msg.toString());
            // Rethrown as an unchecked exception, which propagates out of the constructor or
            // elementTypeDescription().
            throw new RuntimeException(msg);
        }
        
        // Allows 0 to 1024 children, whereas the parent groups allowed 0 to 0.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "channelsCollective"
            , FeatureCategory.CONFIG
            , "ChannelLogSensorDaCollectiveBaseElem"
            , true
            , 0
            , 1024
            , true
            , 3
            , 65
            
            , (dsElementClass != null) 
                ? dsElementClass
                : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            , elementServices.getFeatureCodecChildGroup()
        );
        // Same limits of 0 to 1024 as channelsCollective, using slot 4.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "channelsDigital"
            , FeatureCategory.CONFIG
            , "ChannelLogInputAlarmElem"
            , true
            , 0
            , 1024
            , true
            , 4
            , 66
            
            , (dsElementClass != null) 
                ? dsElementClass
                : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            , elementServices.getFeatureCodecChildGroup()
        );
        // Same limits of 0 to 1024, using slot 6.
        childGroupList[2] = elementServices.createChildGroupDescription(
            "channelsManual"
            , FeatureCategory.CONFIG
            , "ChannelLogSensorDaManualElem"
            , true
            , 0
            , 1024
            , true
            , 6
            , 67
            
            , (dsElementClass != null) 
                ? dsElementClass
                : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            , elementServices.getFeatureCodecChildGroup()
        );
        // Exactly one child (minimum 1, maximum 1) in slot 14, which getIncidentAlarm reads with
        // getSingle.
        childGroupList[3] = elementServices.createChildGroupDescription(
            "incidentAlarm"
            , FeatureCategory.CONFIG
            , "IncidentAlarmFireManualElem"
            , true
            , 1
            , 1
            , false
            , childGroup_incidentAlarm
            , 68
            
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
            ZoneManualBaseElem.elementTypeDescription().getPropertyList();
            
        // With one supplied and one replaced, the size equals the parent's property count.
        List newPropertys = 
            copyFeatureList(
                fatherProperties
                , propertyList
                , overwrittenPropertyIndexList
                , fatherProperties.length
                  + propertyList.length 
                  - overwrittenPropertyIndexList.length
            );
            
        // The array is presized to the same count passed to copyFeatureList.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(
                    new PropertyDescription[fatherProperties.length
                                            + propertyList.length 
                                            - overwrittenPropertyIndexList.length]);
        
        // Getting and appending the references of the superelement
        ReferenceDescription[] fatherReferences =
            ZoneManualBaseElem.elementTypeDescription().getReferenceList();
        // No references are added, so this is the parent's list copied unchanged.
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
            ZoneManualBaseElem.elementTypeDescription().getChildGroupList();

        // The expected size is the parent's count plus 4 minus 3, e.g. 14 becomes 15, matching
        // CHILD_GROUPS_COUNT.
        List newChildGroups = 
            copyFeatureList(
                fatherChildGroups
                , childGroupList
                , overwrittenChildGroupIndexList
                , fatherChildGroups.length
                  + childGroupList.length 
                  - overwrittenChildGroupIndexList.length
            );
            
        // The array is presized to the same count passed to copyFeatureList.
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
                    , "ZoneManualElem"
                    , false
                    , 76
                    );

        
    }
    
    
    /**
    * Initialises the arrays of the <code>featureArray</code> with the used length.
    */
    private void initArrays()
    {
        // Allocate the arrays holding the basic types with the counts of this class
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Long slot 8 from the parent must fit, so the length must be at least 9.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // The parent's defaults write boolean slots up to 9, so the length must be at least 10.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // One byte slot, the same as the parent.
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        // Same object slot count as the parent.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        
        // Create array that is able to store the references for all child groups of this class. 
        // (The array is large enough to hold references to all child groups, even inherited ones.)
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Runs the parent's default assignments on these newly allocated arrays.
        initDerivedPropertiesArrays();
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
        // Non-null once any constructor has completed.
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
        // Usable before any instance exists. It also forces the parent's description to be built
        // first.
        if (elementTypeDescription == null)
        {
            // Builds the description, which can throw if a property description fails to build.
            createElementTypeDescription();
        }
        // The field is non-null here unless the build above threw.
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
        // Returns a copy, so the shared static list cannot be altered by callers.
        String[] arrayToReturn = new String[superElements.length]; 
        // The first entry is this element's own name, followed by its super elements in
        // alphabetical order.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Reference methods for child group: incidentAlarm
    //-----------------------------------------------------------------------------------------------------------------
    /**
     * Returns the child element of the child group incidentAlarm.
     * @return The child element of the child group incidentAlarm.
     */
    public IncidentAlarmFireManualElem getIncidentAlarm()
    {
        // Casts the single child in slot 14. A child of another type there would throw
        // ClassCastException.
        return ((IncidentAlarmFireManualElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm));
    }

    /**
     * Adds an element to the child group incidentAlarm.
     * @param child The element to add to child group incidentAlarm
     * @return the result of adding the child
     * @throws ClassCastException element cannot be added to this group.
     * @throws IllegalArgumentException the element cannot be added.
     * @throws NotInConfigurationModeException not in configuration mode.
     */
    public int addToIncidentAlarm(IncidentAlarmFireManualElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Uses the static accessor, so the description is available even if it was not yet built.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Removes an element from the child group incidentAlarm.
     * @param child The element to remove from child group incidentAlarm
     * @return the result of removing the child
     * @throws ClassCastException element is not a member of this group.
     * @throws IllegalArgumentException the element cannot be removed.
     * @throws NotInConfigurationModeException not in configuration mode.
     */
    public int removeFromIncidentAlarm(IncidentAlarmFireManualElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Looks up the same group description as addToIncidentAlarm, at slot 14.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }


    /**
     * Used when building the type description, where a checked exception cannot be thrown. The
     * result is cached in dsElementClass.
     */
    static Class classForName(String className) {
        // Loads the class by its full name through Class.forName.
        try {
            // Returns the loaded class; any lookup failure is handled just below.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Converts the checked exception into an unchecked error carrying the same message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    /**
     * Interface for the commands available for the class ZoneManualElem.
     */
    public interface Commands
        extends ZoneManualBaseElem.Commands
    {
    }

}
