/*
 * Describes a fire zone element type that extends ZoneFireElem. It builds one shared, lazily
 * created type description, which starts from the parent's property, reference and child-group
 * lists, replaces some entries with its own and adds an incident-alarm child group. Each public
 * constructor first runs the protected constructor, which makes sure the description exists. It
 * then sizes the per-instance value arrays before filling them from a map or a decode buffer, so
 * that the later step has somewhere to write. The incident-alarm accessors work through
 * child-group slot 14 of that description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ZoneFseElem extends ZoneFireElem implements ExcludeFunctionInterface 
{

    // Fields

    // ======================================
    
    /**
     * Sizes of the value arrays for the different property types.
     */
    private static final int intPropertiesCount = 10;
    private static final int longPropertiesCount = 8;
    private static final int booleanPropertiesCount = 9;
    private static final int bytePropertiesCount = 1;
    private static final int objectPropertiesCount = 21;

    // ======================================
    
    /**
     * Number of child groups and indices of the child groups.
     * <i>childGroup_incidentAlarm</i> Index of child group 'incidentAlarm'.<br>
     */
    private final static int childGroupCount=15;
    /**
     * Slot index of the incidentAlarm child group. It is the last valid slot, because
     * createList(childGroupCount) makes 15 slots (0..14), and it matches the 14 passed when that
     * group's description is created.
     */
    protected final static int childGroup_incidentAlarm = 14; 

    // ======================================
    /**
    * The String array containing the IDs of all (super) elements this element is compatible with.
    * First ID is the element's own id.
    */
   private static final String[] superElements = 
   { 
       "ZoneFseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", 
       "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
       "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", 
       "ExcludeFunctionInterface", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneFireElem", 
       "ZoneInterface" 
    };

   // ======================================

   private static ElementTypeDescription elementTypeDescription = null;

   // cached class object of com.siemens.fsp.epos.ds.DsElement
   static Class dsElementClass;

   // ======================================
   
   // constructors
   
   protected ZoneFseElem(DsElementInitializerObject dsElementInitializerObject)
   {
       // The parent constructor runs first. The shared description is then built once, on the
       // first instance, and later instances skip this check.
       super(dsElementInitializerObject);
       if (elementTypeDescription == null)
       {
           createElementTypeDescription();
       }
   }
   
   /**
    * Creates the element from the given properties and references.
    * 
    * @param propertiesAndReferences
    */
   public ZoneFseElem(Map propertiesAndReferences)
           throws QuickletException  
   {
       // Delegating to the protected constructor means the type description exists before
       // initArrays. The arrays must be allocated before setFields writes into them.
       this(dsElementInitializerObject);
       initArrays();
       setFields(propertiesAndReferences);
   }
   
   /**
    * Creates the element by decoding the given buffer.
    */
   public ZoneFseElem(DecodeData buffer)
           throws QuickletException
   {
       // Same order as the map constructor: description, then arrays, then decode into those
       // arrays.
       this(dsElementInitializerObject);
       initArrays();
       decode(buffer);
   }
   
   /**
    * Creates an element without data.
    */
   public ZoneFseElem()
           throws QuickletException
   {
       this(dsElementInitializerObject);
       initArrays();
   }
   
   
// ======================================

   /**
    * Creation of elementTypeDescription of class ZoneFseElem.
    * <p>The own properties and child groups are merged into those of ZoneFireElem,
    * overwriting the entries at the given indices.</p>
    */
   private static void createElementTypeDescription()
   {
       /**************************************************
        * definition of indices to be overwritten 
        **************************************************/
    	int[] overwrittenPropertyIndexList = {
    			0, 
    			1, 
		};
		
		// There are five indices here but six entries in childGroupList. So the merged child-group
		// list ends up one longer than the parent's, and the sixth entry (incidentAlarm) is the
		// extra group.
		int[] overwrittenChildGroupIndexList = {
				0, 
				1, 
				2, 
				3, 
				4, 
		};
		
		
       // Two new properties against two overwritten indices, so the merged property list keeps the
       // parent's length.
       PropertyDescription[] propertyList = {
               null, 
               null, 
		};
              
       // No own references: the merged reference list is just a copy of the parent's.
       ReferenceDescription[] referenceList = {
		};
              
       ChildGroupDescription[] childGroupList = {
                null, 
                null, 
                null, 
                null, 
                null, 
                null, 
		};

       
       
       /**************************************************
        * create new properties
        **************************************************/
		
		try
		{
			// The running index fills propertyList in declaration order. The order of these
			// entries is part of the merge input, so reordering them changes which parent entries
			// they line up with.
			int arrayIndex = 0;
			propertyList[arrayIndex] = AbstractDsElement.elementServices.createPropertyDescription(
				"criteriaAlarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				13,
				48,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				new int[] { 0, 1 }
			);
			arrayIndex = arrayIndex + 1;
			
			propertyList[arrayIndex] = AbstractDsElement.elementServices.createPropertyDescription(
				"criteriaPrealarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				17,
				49,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				new int[] { 0, 0 }
			);
		}
		catch (RuntimeException e)
		{
			// Only property creation is guarded. A RuntimeException is turned into a message
			// naming this class, logged and rethrown. elementTypeDescription is then never
			// assigned and stays null, so the next constructor or elementTypeDescription() call
			// tries the whole build again.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			                                   new String[] { "ZoneFseElem" },
			                                    e);
			log.logp(Level.ERROR, "ZoneFseElem", "static()", msg.toString()); 
			throw new RuntimeException(msg);
		}
        
		// ======================================
    
		
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"channelsAutomatic",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaAutomaticElem",
			true,
			0,
			0,
			true,
			2,
			64,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"channelsCollective",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaCollectiveBaseElem",
			true,
			0,
			0,
			true,
			3,
			65,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
			"channelsDigital",
			FeatureCategory.CONFIG,
			"ChannelLogInputAlarmElem",
			true,
			0,
			1024,
			true,
			4,
			66,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
			"channelsGas",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaGasElem",
			true,
			0,
			0,
			true,
			5,
			67,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
			"channelsManual",
			FeatureCategory.CONFIG,
			"ChannelLogSensorDaManualElem",
			true,
			0,
			0,
			true,
			6,
			68,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
		// Unlike the five groups before it, this group passes 14, the same value as
		// childGroup_incidentAlarm and outside the overwrite list.
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentAlarm",
			FeatureCategory.CONFIG,
			"IncidentAlarmFireManualElem",
			true,
			1,
			1,
			false,
			14,
			69,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		
       
       /**************************************************
        * commands supported by this element
        **************************************************/
        final CommandInfo[] commandInfos = {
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

       
       /**************************************************
        * create new property array
        **************************************************/
       PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
       // Merged length is parent length + own entries − overwritten indices. For properties that
       // is parent + 2 − 2, the parent's length. For child groups it is parent + 6 − 5, one more
       // than the parent.
       List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
    		                                                 propertyList,
    		                                                 overwrittenPropertyIndexList, 
    		                                                 fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
       // toArray is given an array of exactly that length and of type PropertyDescription[], so
       // the returned array has that runtime type and the cast succeeds.
       PropertyDescription[] newPropertyList = 
           (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
   
       /**************************************************
        * create new reference array
        **************************************************/
		ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
		// The parent's references come first, at the same indices as in the parent, and the own
		// references follow after them.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

       /**************************************************
        * create new child group array
        **************************************************/
		ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
		// Same merge as for properties: entries at indices 0 to 4 of the parent's child groups are
		// replaced by this class's groups.
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                                               childGroupList,
                                                               overwrittenChildGroupIndexList, 
                                                               fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// Sized with the same arithmetic as the merge above, so the typed array returned by
		// toArray matches the list length.
		ChildGroupDescription[] newChildGroupList = 
            (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
       
       /**************************************************
        * create new element type description
        **************************************************/
       elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                             newReferenceList,
                                                                             newChildGroupList,
                                                                             commandInfos,
                                                                             Discipline.FIRE,
                                                                             ElementCategory.ZONE,
                                                                             "ZoneFseElem",
                                                                             false,
                                                                             71);
   }
   
// ======================================
   
  
    private void initArrays()
    {
        // initialisation int value arrays
        featureArray.intProperties = new int[intPropertiesCount];
        //initialisation long value arrays
        featureArray.longProperties = new long[longPropertiesCount];
        // initialisation boolean value arrays
        featureArray.booleanProperties = new boolean[booleanPropertiesCount];
        // initialisation byte value arrays
        featureArray.byteProperties = new byte[bytePropertiesCount];
        // initialisation object value arrays
        featureArray.objectProperties = new Object[objectPropertiesCount];

        // initialisation childGroupList
        featureArray.childGroupList = createList(childGroupCount);
        
        // initialisation of arrays used for derived properties
        initDerivedPropertiesArrays();
    }

    
    // ======================================

    
    /**
     * Returns the <code>ElementTypeDescription</code> of the element
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Not null for any constructed instance, because every constructor passes through the
        // protected one, which builds the description. If the build fails, that constructor throws
        // as well.
        return elementTypeDescription;
    }
    

    /**
     * Returns the <code>ElementTypeDescription</code> of the element,
     * creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static entry point used by subclasses and by the add/remove methods here. It builds the
        // description on the first call even if no instance exists yet.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns the superelements of this element
     * 
     * The String array containing the IDs of all (super) elements this element is compatible with.
     * First ID is the element's own id.
     * @return String[] of superelements ids
     */
    public String[] getSuperElements()
    {
        // Returns a fresh copy each time, so callers cannot change the shared static array of IDs.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    // ======================================

    
    public IncidentAlarmFireManualElem getIncidentAlarm()
    {
        // Reads the single child stored in slot 14 and casts it. If that slot holds an object of
        // another type, the cast throws ClassCastException.
        return (IncidentAlarmFireManualElem)
            featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }


    /**
     * Looks up the group description through the static accessor, which builds it if needed, and
     * lets addChild decide acceptance and the returned int.
     */
    public int addToIncidentAlarm(IncidentAlarmFireManualElem child)
        throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().
                getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Mirror of addToIncidentAlarm: the same slot-14 group description, passed to removeChild.
     */
    public int removeFromIncidentAlarm(IncidentAlarmFireManualElem child)
        throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().
                getChildGroupDescription(childGroup_incidentAlarm));
    }


    // ======================================

    
   static Class classForName(String className)
   {
       // Loads the class by name through the default class loading of Class.forName.
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException e) {
           // Turns the checked ClassNotFoundException into an unchecked Error. That lets the
           // loading expression sit inline in the static build without a throws clause.
           throw new NoClassDefFoundError(e.getMessage());
       }
   }
    
    /**
     * Joins the command sets of both parents into one type and adds no commands of its own.
     */
    public static interface Commands extends ExcludeFunctionInterface.Commands, ZoneFireElem.Commands
    {
    }
    
// ======================================
    
}
