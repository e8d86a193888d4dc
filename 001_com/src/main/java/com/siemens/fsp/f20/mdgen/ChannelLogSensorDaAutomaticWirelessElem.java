/*
 * Defines the wireless counterpart of the automatic sensor channel element: it extends
 * ChannelLogSensorDaAutomaticElem with two required child groups, incidentBatteryLow and
 * incidentConnectionWeak, at global indices 27 and 28, and its own physicalChannel reference. All
 * instances share one static ElementTypeDescription. It is created lazily from the parent's lists
 * plus the local entries, with element id 69 and a command set that lacks rqActivateByTestSwitch.
 * Constructors ensure the description exists, allocate the feature arrays, and only then fill them
 * from a map or a decode buffer. Typed getters and add/remove methods reach each group through its
 * fixed index.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Unlike the wired variant, this class implements no DiagnosticExternalAiInterface, and its
 * superElements list omits that interface.
 */
public class ChannelLogSensorDaAutomaticWirelessElem extends ChannelLogSensorDaAutomaticElem
	{
	/**
	 * Feature array sizes for each instance; initArrays uses them directly, so every inherited and
	 * local feature index must fit inside them.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/**
	 * 29 child group slots: the local description array holds CHILD_GROUPS_COUNT-27 = 2 entries,
	 * for global indices 27 and 28.
	 */
	private static final int CHILD_GROUPS_COUNT = 29;
	/**
	 * Global indices of the two local groups; each is used both in its description and as the slot
	 * for getSingle, addChild and removeChild.
	 */
	protected static final int childGroup_incidentBatteryLow = 27; 
	protected static final int childGroup_incidentConnectionWeak = 28; 
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Type names returned by getSuperElements, starting with this class itself.
	 */
	private static final String[] superElements = {"ChannelLogSensorDaAutomaticWirelessElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogSensorDaAutomaticElem", "ChannelLogSensorDaElem", "ChannelLogSensorElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DangerLevelDualCpuSyncInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "SupportsDataChannelDangerLevelInterface", "SupportsRenovationModeInterface", "TestReportInterface"};
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null; 
	  
	protected ChannelLogSensorDaAutomaticWirelessElem(DsElementInitializerObject dsElementInitializerObject)
		{
		super(dsElementInitializerObject);
		// Only the first construction builds the description; later instances reuse the static
		// one.
		if (elementTypeDescription == null)
			{
			createElementTypeDescription();
			}
		}
	
	public ChannelLogSensorDaAutomaticWirelessElem(Map propertiesAndReferences)
	throws QuickletException
		{
		// Chaining first guarantees the shared description exists before setFields runs.
		this(AbstractDsElement.dsElementInitializerObject);
		// setFields writes into the feature arrays, so they must be allocated first.
		initArrays();
		setFields(propertiesAndReferences);
		}
	
	public ChannelLogSensorDaAutomaticWirelessElem(DecodeData buffer)
	throws QuickletException
	  {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the arrays just allocated by initArrays, so this order must be kept.
		decode(buffer);
	  }
	
	public ChannelLogSensorDaAutomaticWirelessElem()
	throws QuickletException
	  {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves all features at their array defaults: 0, false or null.
		initArrays();
	  }
	
	/**
	 * Builds the merged description: parent properties and child groups come first, local groups
	 * after them, references merged with one overwrite, then everything is wrapped with the
	 * commands, FIRE discipline, SENSOR_AUTOMATIC category and element id 69.
	 */
	private static void createElementTypeDescription()
		{
		
		// ---------------------------------------------------------------------------------
		// Properties
		// ---------------------------------------------------------------------------------
		PropertyDescription[] propertyList = new PropertyDescription[0];
		
		// ---------------------------------------------------------------------------------
		// Reference Description ( local or global )
		// ---------------------------------------------------------------------------------
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		// Holds one 0 by default, marking one inherited reference as overwritten, so the merged
		// reference count stays parent count + 1 - 1.
		int[] overwrittenReferenceIndexList = new int[1];
		
		// ---------------------------------------------------------------------------------
		// Child Group Description ( local or global )
		// ---------------------------------------------------------------------------------
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-27];
		
		int i = 0;					
		// The physicalChannel reference allows between 0 and 1 references, as the inline min and
		// max values state.
		referenceList[i++] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG,
		    "ReferencablePhysicalChannelInterface", true, true, 
		    false, "PanelElem", "logicalChannel",
		     true, false,
		    (byte)0,	// value for min references
		    (byte)1,	// value for max references
		    true,	// value for empty order info possible
		    0,
		    35,
		    AbstractDsElement.elementServices.getFeatureCodecReference());
		int j = 0;
    		// First local group: exactly one child, global index 27; the DsElement class is
    		// resolved once and cached in dsElementClass for both groups.
    		childGroupList[j++] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryLow", FeatureCategory.CONFIG, "IncidentInfoServiceRequestBatteryLowElem", true,
        					1, // min children count
        					1, // max children count
        					false, // is used for ordering info
        					childGroup_incidentBatteryLow, //global group index
      				        63,
                                    dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, 
        					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    		// Second local group: exactly one child, global index 28; it is placed after
    		// incidentBatteryLow in the local array, matching the order of the indices.
    		childGroupList[j++] = AbstractDsElement.elementServices.createChildGroupDescription("incidentConnectionWeak", FeatureCategory.CONFIG, "IncidentInfoSystemConnectionWeakElem", true,
        					1, // min children count
        					1, // max children count
        					false, // is used for ordering info
        					childGroup_incidentConnectionWeak, //global group index
      				        64,
                                    dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, 
        					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Sixteen commands, the same set as the wired variant except for rqActivateByTestSwitch.
		CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqActivateAi, 
			CommandPoolImpl.rqDeactivateAi, 
			CommandPoolImpl.rqGetOffTime, 
			CommandPoolImpl.rqOff, 
			CommandPoolImpl.rqOffLimitedDuration, 
			CommandPoolImpl.rqOn, 
			CommandPoolImpl.rqRemoveDevice, 
			CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary, 
			CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary, 
			CommandPoolImpl.rqSelectParameterSet, 
			CommandPoolImpl.rqSelectParameterSetManned, 
			CommandPoolImpl.rqSelectParameterSetUnmanned, 
			CommandPoolImpl.rqSetCustomerText, 
			CommandPoolImpl.rqSetParameterSet, 
			CommandPoolImpl.rqSetParameterSetManned, 
			CommandPoolImpl.rqSetParameterSetUnmanned
			};
		
		// include info from ChannelLogSensorDaAutomaticElem
		PropertyDescription[] fatherProperties = ChannelLogSensorDaAutomaticElem.elementTypeDescription().getPropertyList();
		// propertyList is empty, so the merged property list is just a copy of the parent's.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogSensorDaAutomaticElem.elementTypeDescription().getReferenceList();
		// With, for example, 3 parent references, the merged size is 3 + 1 - 1 = 3, so the local
		// reference takes an inherited slot rather than adding one.
		List helpReferenceList = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
		fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// toArray gets an array of the computed size, so the typed result has exactly that length.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) helpReferenceList.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaAutomaticElem.elementTypeDescription().getChildGroupList();
		// Parent groups come first; with 27 parent groups the two local ones land at positions 27
		// and 28, matching their global indices.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,childGroupList.length);

		// The result is stored in the static field, so every instance and every later
		// elementTypeDescription() call sees this one object.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
			(
    			        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			        Discipline.FIRE, ElementCategory.SENSOR_AUTOMATIC,
			        "ChannelLogSensorDaAutomaticWirelessElem", 
			        false,
			        69 		// elementId
			);
		
		}


  /**
   * Gives each instance its own feature storage; initDerivedPropertiesArrays runs only after these
   * arrays exist.
   */
  private void initArrays()
    {
    //---------------------------------------------------------------
    // In the first time initialize all arrays of the feature arrays
    //---------------------------------------------------------------

    featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties =  new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // 29 slots, so indices 27 and 28 are both addressable.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    initDerivedPropertiesArrays();
    }
	
	
	
    /**
     * @return the element type descriptor 
     */
    public ElementTypeDescription getElementTypeDescription()
    	{
    	// Reads the static field directly; any constructor has already created it.
    	return elementTypeDescription;
    	}
    
    /**
     * @return the element type descriptor
     */
    public static ElementTypeDescription elementTypeDescription()
    	{
    	// Static access creates the description on demand, even if no instance exists yet.
    	if (elementTypeDescription == null)
    		{
    		createElementTypeDescription();
    		}
    	return elementTypeDescription;
    	}
    
    /**
     * @return the types of all super elements
     */
    public String[] getSuperElements()
    	{
    	// Returns a copy, so changes made by the caller never reach the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
			System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    	}
    
    /**
     * Get the child <code>incidentBatteryLow</code>.<br>
     * <table border=0><tr><td valign="top" BGCOLOR="#D0D0D0"><b>cardinality: </b></td><td>ONE_CHILD</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>minInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>maxInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>creationClass: </b></td><td>IncidentInfoServiceRequestBatteryLowElem</td></tr></table>
     */
    public IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow() 
        {
        // The cast requires the single child at index 27 to be an
        // IncidentInfoServiceRequestBatteryLowElem.
        return (IncidentInfoServiceRequestBatteryLowElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryLow);
        }
        
    /**
     * Get the child <code>incidentConnectionWeak</code>.<br>
     * <table border=0><tr><td valign="top" BGCOLOR="#D0D0D0"><b>cardinality: </b></td><td>ONE_CHILD</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>minInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>maxInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>creationClass: </b></td><td>IncidentInfoSystemConnectionWeakElem</td></tr></table>
     */
    public IncidentInfoSystemConnectionWeakElem getIncidentConnectionWeak() 
        {
        // The cast requires the single child at index 28 to be an
        // IncidentInfoSystemConnectionWeakElem.
        return (IncidentInfoSystemConnectionWeakElem) featureArray.childGroupList.getSingle(childGroup_incidentConnectionWeak);
        }
        
    /**
     * Add an element to the group
     */
    
    public int addToIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child )
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
        // Uses elementTypeDescription() so the description is created if still missing, and passes
        // addChild's int result back.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
        }
        
    /**
     * Add an element to the group
     */
    
    public int addToIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child )
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
        // Same pattern as addToIncidentBatteryLow, but checked against the group description at
        // index 28.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
        }
        
    /**
     * Remove an existing child of the group
     */

     public int removeFromIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
	// Removal is checked against the same index-27 group description used for adding.
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
        }
    
    /**
     * Remove an existing child of the group
     */

     public int removeFromIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
	// Removal is checked against the index-28 group description.
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
        }
    
	  
        /**
         * Cached DsElement class, filled the first time createElementTypeDescription needs it and
         * reused for the second group.
         */
        static Class dsElementClass;
        static Class classForName(String className)
        {
            try
            {
                return Class.forName (className);
            }
            catch (ClassNotFoundException ex)
            {
                // Rethrows as an unchecked error carrying only the original message, so the static
                // setup needs no throws clause.
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
	
	/**
	 * Constants for <code>quickstep</code> commands; these commands are performed on the element with
 	 * the <code>quickstepCommand</code> method.
	 */
	public static interface Commands
		extends ChannelLogSensorDaAutomaticElem.Commands
		{
																
		} /* end interface Commands */
		
		
		} /* end class ChannelLogSensorDaAutomaticWirelessElem */
