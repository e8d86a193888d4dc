/*
 * Defines a concrete fire-zone element type on the two-stage manual zone base whose inherited
 * features are all overridden in place rather than extended. Its lazily built static description
 * replaces two inherited properties with criteriaPrealarm and an enum twoStageKeySwitchUsage, and
 * replaces two inherited child groups. The child group count therefore stays at 17, and no extra
 * slots or slot accessors are added. The type also accepts an extra activate-alarm command, which
 * it exposes through its Commands interface. Constructors chain through the protected one, so the
 * description is built before initArrays sizes the per-instance arrays and the element is filled
 * from a map, decoded, or left empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ZoneManualTwoStagePmiKeyElem extends ZoneManualTwoStageBaseElem
{
    /**
     * Array sizes that initArrays allocates for each instance. The child group count is 17 because
     * this type only replaces inherited groups and adds none.
     */
    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 9;
    private final static int BOOLEAN_PROPERTIES_COUNT = 10;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 23;
    private final static int CHILD_GROUPS_COUNT = 17;
  
    /**
     * Own type name first, then the names it derives from. Only copies of this array are returned.
     */
    private final static String[] superElements =
        {"ZoneManualTwoStagePmiKeyElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DACTReportIncludeAlarmInterface",
        "EposElement","ExcludeFunctionInterface","FC20Element","ReferenceableInterface","ZoneElem","ZoneFireElem",
        "ZoneInterface","ZoneManualBaseElem","ZoneManualTwoStageBaseElem"};
    
    /**
     * Null until the first constructor call or elementTypeDescription() call builds it. After
     * that, one instance is shared by every element of this type.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /** Constructs this object with the given initializer object.
     *
     * @param dsElementInitializerObject Reference to a DsElementInitializerObject object which is used for the initialization of all new DsElement objects.
     */
    protected ZoneManualTwoStagePmiKeyElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base constructor runs first, and the description is then built once so that the
        // later array setup and filling can rely on it.
        super(dsElementInitializerObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /** Creates a new instance of this element and sets its fields from the given map.
     *
     * @param propertiesAndReferences Map with the properties and references of the element.
     * @throws QuickletException Unrecoverable error.
     */
    public ZoneManualTwoStagePmiKeyElem(Map propertiesAndReferences) throws QuickletException
    {
        // Description first, storage second and values last. setFields needs the arrays that
        // initArrays creates.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
        
    }
        
   /** Constructor used for the codec, which needs the possibility to create an element and decode it separately.
     *
     *  If the decode fails, the element is NOT valid
     *
     * @param buffer The {@link  com.siemens.fsp.quickstep.codec.DecodeData} buffer that contains encoded data.
     * @throws QuickletException if the given {@code buffer} does not contain the encoded instances data.
     */
    public ZoneManualTwoStagePmiKeyElem(DecodeData buffer) throws QuickletException 
    {
        // A failed decode leaves an element that must not be used.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
   /** Constructor used for the codec, which just creates an element without decoding it.
     *
     * @throws QuickletException
     */
    public ZoneManualTwoStagePmiKeyElem() throws QuickletException
    {
        // Leaves allocated but unfilled arrays, ready for a later decode by the codec.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
   
    /**
     * Same merge scheme as the sibling type: own features are built, then overlaid on the base
     * type's lists at the listed positions.
     */
    private static void createElementTypeDescription()
    {
        // positions in the lists below whose entries replace inherited features
        int[] overwrittenPropertyIndexList = new int[]
            {0,1};
        
        // Both own child groups, channelsManual and incidentPrealarm, replace inherited entries,
        // so no child group is added.
        int[] overwrittenChildGroupIndexList = new int[]
            {0,1};
            
        // Two own properties, both of which replace inherited entries according to
        // overwrittenPropertyIndexList {0,1}.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // A RuntimeException from either property description is logged with the type name and
        // rethrown, so the description is never built without these properties.
        try
        {
            //-DsProperty-int-criteriaPrealarm------------------------------------------------------------------
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("criteriaPrealarm",
                                       ElementPropertyType.INT,
                                       FeatureCategory.CONFIG,
                                       false,
                                       true,
                                       2,
                                       2,
                                       true,
                                       17,
                                       52,
                                       int.class,
                                       AbstractDsElement.elementServices.getFeatureCodecInt(),
                                       new int[]{0,0});
            //-DsProperty-enum-twoStageKeySwitchUsage-----------------------------------------------------
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("twoStageKeySwitchUsage",
                                       ElementPropertyType.ENUM,
                                       FeatureCategory.CONFIG,
                                       false,
                                       false,
                                       1,
                                       1,
                                       false,
                                       22,
                                       53,
                                       TwoStageKeySwitchUsageEnum.class,
                                       AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                       TwoStageKeySwitchUsageEnum.ALARM_ALARM);
        }
        catch(RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[]{"ZoneManualTwoStagePmiKeyElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneManualTwoStagePmiKeyElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Empty, so the merged reference list equals the base type's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[]
            {
            //no references in this element 
            };
        
        // The slot arguments 6 and 15 fall within CHILD_GROUPS_COUNT, since both groups reuse
        // inherited positions.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
            {
            //-DsChildGroup---channelsManual--------------------------------------------------------
            AbstractDsElement.elementServices.createChildGroupDescription("channelsManual",
                                       FeatureCategory.CONFIG,
                                       "ChannelLogSensorDaManualElem",
                                       true,
                                       0,
                                       0,
                                       true,
                                       6,
                                       71,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),
            //-DsChildGroup---incidentPrealarm---------------------------------------------------
            AbstractDsElement.elementServices.createChildGroupDescription("incidentPrealarm",
                                       FeatureCategory.CONFIG,
                                       "IncidentAlarmFireManualElem",
                                       true,
                                       0,
                                       0,
                                       true,
                                       15,
                                       72,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),
            };
        
        // Includes rqActivateAlarm, whose constant is also exposed through the Commands interface
        // of this type.
        CommandInfo[] commandInfos = new CommandInfo[]
            {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqActivateAlarm,            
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
        
        // Base P properties plus 2 own minus 2 overwritten gives a merged list of P entries.
        PropertyDescription[] fatherProperties = ZoneManualTwoStageBaseElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                              propertyList,
                                                              overwrittenPropertyIndexList,                                                 
                                                              fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The presized typed array makes toArray return a PropertyDescription[] and lets the cast
        // succeed.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        
        // Base references are copied first and own references after them. The own list is empty
        // here.
        ReferenceDescription[] fatherReferences = ZoneManualTwoStageBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        int l = fatherReferences.length;
        System.arraycopy(fatherReferences,0,newReferenceList,0,l);
        System.arraycopy(referenceList,0,newReferenceList,l,referenceList.length);
        
        // Base N child groups plus 2 own minus 2 overwritten leaves N, which matches
        // CHILD_GROUPS_COUNT of 17 used by initArrays.
        ChildGroupDescription[] fatherChildGroups = ZoneManualTwoStageBaseElem.elementTypeDescription().getChildGroupList();
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                                                childGroupList,
                                                                overwrittenChildGroupIndexList,                                                
                                                                fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);
        
        // Registers a concrete fire-discipline zone type under this class's name.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                       newReferenceList,
                                                       newChildGroupList,
                                                       commandInfos,
                                                       Discipline.FIRE,
                                                       ElementCategory.ZONE,
                                                       "ZoneManualTwoStagePmiKeyElem",
                                                       false, //isAbstract
                                                       82);
        
    }
    
    
    /**
     * Allocates zero-filled per-instance arrays of the sizes above. initDerivedPropertiesArrays
     * runs only after they exist.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * Extends the base command constants with RQACTIVATEALARM, which maps to the same platform
     * command that rqActivateAlarm lists.
     */
    public interface Commands extends ZoneManualTwoStageBaseElem.Commands
    {Command RQACTIVATEALARM=com.siemens.fsp.epos.tl.Command.RQACTIVATEALARM;}
    
    /**
     * Always non-null for a constructed instance, because every constructor path builds the
     * description.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Static lazy getter that lets callers read the type's metadata without creating an instance.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    
    /**
     * Returns a fresh copy on each call, so callers cannot change the shared superElements array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
		
} // class
