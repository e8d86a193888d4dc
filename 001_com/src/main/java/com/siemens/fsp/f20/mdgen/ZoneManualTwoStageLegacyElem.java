/*
 * Defines a concrete fire-zone element type that builds on the two-stage manual zone base and adds
 * two single-child slots, handle and keySwitch. One static type description is built lazily and
 * shared by all instances. It merges the base type's properties, references and child groups with
 * this type's own overriding and extra entries, and lists the commands the type accepts. Every
 * public constructor chains through the protected one, so the description exists before initArrays
 * sizes the per-instance feature arrays. After that the element is filled from a map, decoded from
 * a buffer, or left empty for a later decode. The typed accessors and the add/remove methods reach
 * the two extra slots through the shared description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class ZoneManualTwoStageLegacyElem extends ZoneManualTwoStageBaseElem
{
    /**
     * Sizes of the per-instance feature arrays that initArrays allocates. They must cover every
     * slot index used by the merged type description, or reads and writes would fall outside the
     * arrays.
     */
    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 9;
    private final static int BOOLEAN_PROPERTIES_COUNT = 10;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 23;
    private final static int CHILD_GROUPS_COUNT = 19;
    
    /**
     * The slot indexes are 17 for handle and 18 for keySwitch, the last two of the 19 child
     * groups. The same constants are passed to createChildGroupDescription and used by getHandle,
     * getKeySwitch and the add/remove methods, so the description and the instance's child group
     * list agree on each slot.
     */
    protected final static int childGroup_handle = CHILD_GROUPS_COUNT-2;
    protected final static int childGroup_keySwitch = CHILD_GROUPS_COUNT-1;
    
    /**
     * The element's own type name comes first, followed by the names it derives from.
     * getSuperElements hands out copies, so this array itself is never exposed.
     */
    private final static String[] superElements =
        {"ZoneManualTwoStageLegacyElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DACTReportIncludeAlarmInterface",
        "EposElement","ExcludeFunctionInterface","FC20Element","ReferenceableInterface","ZoneElem","ZoneFireElem",
        "ZoneInterface","ZoneManualBaseElem","ZoneManualTwoStageBaseElem"};
    
    /**
     * Shared by all instances and stays null until the first constructor call or the first
     * elementTypeDescription() call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /** Constructs this object with the given initializer object.
     *
     * @param dsElementInitializerObject Reference to a DsElementInitializerObject object which is used for the initialization of all new DsElement objects.
     */
    protected ZoneManualTwoStageLegacyElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base constructor runs first. The null check then builds this type's description
        // once, before any public constructor goes on to initArrays and either setFields or
        // decode.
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
    public ZoneManualTwoStageLegacyElem(Map propertiesAndReferences) throws QuickletException
    {
        // The chained constructor builds the description and initArrays allocates the storage.
        // Both must happen before setFields can store the map's values.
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
    public ZoneManualTwoStageLegacyElem(DecodeData buffer) throws QuickletException 
    {
        // If decode throws, the partly filled element is not valid and should be dropped.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
   /** Constructor used for the codec, which just creates an element without decoding it.
     *
     * @throws QuickletException
     */
    public ZoneManualTwoStageLegacyElem() throws QuickletException
    {
        // Leaves the feature arrays allocated but unfilled, so that the codec can decode into this
        // element later.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
   
    /**
     * Builds the merged description in four steps: own properties, own references, own child
     * groups and commands, and then a merge with the base type's lists. The base description is
     * built first if it does not exist yet.
     */
    private static void createElementTypeDescription()
    {
        // positions in the lists below whose entries replace inherited features
        int[] overwrittenPropertyIndexList = new int[]
            {0};
        
        // Positions 0 and 2 are channelsManual and incidentPrealarm in childGroupList below, so
        // those two replace inherited groups. Handle and keySwitch, at positions 1 and 3, are
        // added as new groups.
        int[] overwrittenChildGroupIndexList = new int[]
            {0,2};
            
        // This type declares a single property of its own, criteriaPrealarm, which replaces the
        // inherited entry named by overwrittenPropertyIndexList.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        // Any RuntimeException from building the property description is logged with the type name
        // and rethrown with a formatted message. This means the type description is never built
        // half-complete.
        try
        {
            //-DsProperty-int-criteriaPrealarm---------------------------------------------------------------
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
                                       new int[]{1,0});
        }
        catch(RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[]{"ZoneManualTwoStageLegacyElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneManualTwoStageLegacyElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Empty, so the merged reference list is exactly the base type's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[]
            {
            //no references in this element 
            };
        
        // The slot argument for channelsManual is 6 and for incidentPrealarm is 15. For handle and
        // keySwitch it is childGroup_handle and childGroup_keySwitch.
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
                                       70,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),
            //-DsChildGroup---handle--------------------------------------------------------
            AbstractDsElement.elementServices.createChildGroupDescription("handle",
                                       FeatureCategory.CONFIG,
                                       "ChannelLogInputTwoStageHandleElem",
                                       true,
                                       1,
                                       1,
                                       false,
                                       childGroup_handle,
                                       71,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),            
            //-DsChildGroup---incidentPrealarm---------------------------------------------------
            AbstractDsElement.elementServices.createChildGroupDescription("incidentPrealarm",
                                       FeatureCategory.CONFIG,
                                       "IncidentAlarmFireManualElem",
                                       true,
                                       1,
                                       1,
                                       true,
                                       15,
                                       72,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),
            //-DsChildGroup---keySwitch----------------------------------------------------------------
            AbstractDsElement.elementServices.createChildGroupDescription("keySwitch",
                                       FeatureCategory.CONFIG,
                                       "ChannelLogInputTwoStageKeySwitchElem",
                                       true,
                                       1,
                                       1,
                                       false,
                                       childGroup_keySwitch,
                                       73,
                                       DsElement.class,
                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                       ),
            
            };
        
        // The commands this type accepts. The array is passed unchanged into
        // createElementTypeDescription.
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
        
        // Calling the base's static accessor makes the base build its own description first if
        // needed.
        PropertyDescription[] fatherProperties = ZoneManualTwoStageBaseElem.elementTypeDescription().getPropertyList();
        // The expected length is the base count plus own count minus overwritten count. For
        // example, a base with P properties gives P + 1 - 1 = P, because criteriaPrealarm replaces
        // an inherited entry instead of being appended.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                              propertyList,
                                                              overwrittenPropertyIndexList,                                                 
                                                              fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The presized typed array lets toArray return a PropertyDescription[] directly, so the
        // cast holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = ZoneManualTwoStageBaseElem.elementTypeDescription().getReferenceList();
        // References are concatenated, with the base's first and this type's after them. No
        // positions are overwritten, so the length is the plain sum.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        int l = fatherReferences.length;
        System.arraycopy(fatherReferences,0,newReferenceList,0,l);
        System.arraycopy(referenceList,0,newReferenceList,l,referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ZoneManualTwoStageBaseElem.elementTypeDescription().getChildGroupList();
        // Four own groups with two overwritten give base count + 2. With CHILD_GROUPS_COUNT at 19,
        // those two extra slots are handle (17) and keySwitch (18).
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                                                childGroupList,
                                                                overwrittenChildGroupIndexList,                                                
                                                                fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);
        
        // Registers a concrete (non-abstract) fire-discipline zone type under this class's name,
        // and stores it in the shared static field.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                       newReferenceList,
                                                       newChildGroupList,
                                                       commandInfos,
                                                       Discipline.FIRE,
                                                       ElementCategory.ZONE,
                                                       "ZoneManualTwoStageLegacyElem",
                                                       false, //isAbstract
                                                       83);
        
    }
    
    
    /**
     * Allocates fresh, zero-filled arrays whose lengths are the counts above, plus the child group
     * list. initDerivedPropertiesArrays runs last, after the main arrays exist.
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
     * Adds no command constants beyond those of the base type.
     */
    public interface Commands extends ZoneManualTwoStageBaseElem.Commands
    {}
    
    /**
     * Returns the shared static description. It is already built here, because every constructor
     * path builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Static entry point that builds the description on first use. Callers can get the type's
     * metadata without creating an instance, and the add/remove methods rely on it to look up slot
     * descriptions.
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
     * Returns a new copy on each call, so changes by callers cannot affect the shared
     * superElements array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
    /**provides access to the child element of the ChildGroup handle
     *@return the child element of the ChildGroup handle
    */
    public ChannelLogInputTwoStageHandleElem getHandle()
    {
       // Reads the single child stored in the handle slot and casts it. The result depends on what
       // has been added to that slot.
       return (ChannelLogInputTwoStageHandleElem)featureArray.childGroupList.getSingle(childGroup_handle);
    }

    
    /**provides access to the child element of the ChildGroup keySwitch
     *@return the child element of the ChildGroup keySwitch
    */
    public ChannelLogInputTwoStageKeySwitchElem getKeySwitch()
    {
        return (ChannelLogInputTwoStageKeySwitchElem)featureArray.childGroupList.getSingle(childGroup_keySwitch);
    }
    
 //addTo childGroup handle
public int addToHandle(ChannelLogInputTwoStageHandleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Looks up the handle slot's description and lets addChild apply its checks. The declared
        // exceptions cover a wrong child type, a rejected argument, or not being in configuration
        // mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_handle));
    }
 
//removeFrom childgroup handle
public int removeFromHandle(ChannelLogInputTwoStageHandleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirrors addToHandle and removes the child through the same handle slot description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_handle));
    }
    
//addTo childGroup keySwitch
public int addToKeySwitch(ChannelLogInputTwoStageKeySwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same pattern as addToHandle, but using the keySwitch slot description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keySwitch));
    }
   
//removeFrom childgroup keySwitch
public int removeFromKeySwitch(ChannelLogInputTwoStageKeySwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removes the child through the keySwitch slot description, and can throw the same
        // exceptions as addToKeySwitch.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keySwitch));
    }
		
} // class
