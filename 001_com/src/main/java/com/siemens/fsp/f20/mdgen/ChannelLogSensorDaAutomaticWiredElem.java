/*
 * Defines an element type that extends ChannelLogSensorDaAutomaticElem with one extra child group,
 * incidentFaultExternalAi, and its own physicalChannel reference. All instances share one static
 * ElementTypeDescription. It is built lazily, on first construction or on the first call to
 * elementTypeDescription(), by copying the parent's property, reference and child group lists and
 * adding the local entries. Each public constructor chains to the protected one so the description
 * exists, then sizes the per-instance feature arrays with initArrays, and only then fills them
 * from a map or a decode buffer. The child accessors reach the group through its global index 27.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogSensorDaAutomaticWiredElem extends ChannelLogSensorDaAutomaticElem implements DiagnosticExternalAiInterface
	{
	/**
	 * Feature array sizes: initArrays allocates each featureArray slot with exactly these counts,
	 * so they must cover every inherited and local feature index.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/**
	 * Total child group slots per instance; the local description array holds only
	 * CHILD_GROUPS_COUNT-27 = 1 entry, the group at global index 27.
	 */
	private static final int CHILD_GROUPS_COUNT = 28;
	/**
	 * Global index of the incidentFaultExternalAi group, used both in its description and as the
	 * slot passed to getSingle, addChild and removeChild.
	 */
	protected static final int childGroup_incidentFaultExternalAi = 27; 
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Type names returned by getSuperElements; the list starts with this class itself and includes
	 * DiagnosticExternalAiInterface.
	 */
	private static final String[] superElements = {"ChannelLogSensorDaAutomaticWiredElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogSensorDaAutomaticElem", "ChannelLogSensorDaElem", "ChannelLogSensorElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DangerLevelDualCpuSyncInterface", "DiagnosticExternalAiInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "SupportsDataChannelDangerLevelInterface", "SupportsRenovationModeInterface", "TestReportInterface"};
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null; 
	  
	protected ChannelLogSensorDaAutomaticWiredElem(DsElementInitializerObject dsElementInitializerObject)
		{
		super(dsElementInitializerObject);
		// Builds the shared description only on the first construction; later instances reuse it.
		if (elementTypeDescription == null)
			{
			createElementTypeDescription();
			}
		}
	
	public ChannelLogSensorDaAutomaticWiredElem(Map propertiesAndReferences)
	throws QuickletException
		{
		// Chaining first makes sure the type description exists before any fields are set.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
		}
	
	public ChannelLogSensorDaAutomaticWiredElem(DecodeData buffer)
	throws QuickletException
	  {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the arrays that initArrays has just allocated, so these two calls must stay
		// in this order.
		decode(buffer);
	  }
	
	public ChannelLogSensorDaAutomaticWiredElem()
	throws QuickletException
	  {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves every feature at its array default: 0, false or null.
		initArrays();
	  }
	
	/**
	 * Builds the merged description, parent lists first and local entries after, then wraps them
	 * with the command set, FIRE discipline, SENSOR_AUTOMATIC category and element id 68.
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
		// Its single entry is 0 by default and marks one inherited reference as overwritten, so
		// the merged size is parent count + 1 - 1, the same as the parent's.
		int[] overwrittenReferenceIndexList = new int[1];
		
		// ---------------------------------------------------------------------------------
		// Child Group Description ( local or global )
		// ---------------------------------------------------------------------------------
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-27];
		
		int i = 0;					
		// Describes physicalChannel with between 0 and 1 references, as the inline min and max
		// values state.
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
    		// Requires exactly one child (min 1, max 1) at global index 27; the DsElement class is
    		// resolved through classForName only once and then cached in dsElementClass.
    		childGroupList[j++] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultExternalAi", FeatureCategory.CONFIG, "IncidentFaultExternalAiElem", true,
        					1, // min children count
        					1, // max children count
        					false, // is used for ordering info
        					childGroup_incidentFaultExternalAi, //global group index
      				        63,
                                    dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, 
        					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Commands exposed by the merged description; they include rqActivateByTestSwitch, which
		// the Commands interface below also names.
		CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqActivateAi, 
			CommandPoolImpl.rqActivateByTestSwitch, 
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
		// propertyList is empty, so the new list is a plain copy of the parent's properties.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogSensorDaAutomaticElem.elementTypeDescription().getReferenceList();
		// Merges inherited and local references; with, say, 3 parent references the target size is
		// 3 + 1 - 1 = 3.
		List helpReferenceList = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
		fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// toArray gets an array of the same computed size, so the typed result has that length.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) helpReferenceList.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaAutomaticElem.elementTypeDescription().getChildGroupList();
		// Local groups are appended after the parent's; with 27 parent groups the local one lands
		// at position 27, matching its global index.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
			(
    			        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			        Discipline.FIRE, ElementCategory.SENSOR_AUTOMATIC,
			        "ChannelLogSensorDaAutomaticWiredElem", 
			        false,
			        68 		// elementId
			);
		
		}


  /**
   * Allocates fresh feature storage for each instance; initDerivedPropertiesArrays runs last,
   * after these arrays are in place.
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
    // createList gets 28 slots, so the group at index 27 is addressable.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    initDerivedPropertiesArrays();
    }
	
	
	
    /**
     * @return the element type descriptor 
     */
    public ElementTypeDescription getElementTypeDescription()
    	{
    	// Returns the static field without lazy creation; any constructor has already created it.
    	return elementTypeDescription;
    	}
    
    /**
     * @return the element type descriptor
     */
    public static ElementTypeDescription elementTypeDescription()
    	{
    	// Lets code get the description without an instance, as createElementTypeDescription does
    	// for the parent's lists.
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
    	// Returns a copy, so a caller that changes the array cannot alter the shared static list.
    	String[] arrayToReturn = new String[superElements.length];
			System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    	}
    
    /**
     * Get the child <code>incidentFaultExternalAi</code>.<br>
     * <table border=0><tr><td valign="top" BGCOLOR="#D0D0D0"><b>cardinality: </b></td><td>ONE_CHILD</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>minInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>maxInstances: </b></td><td>1</td></tr>
     * <tr><td valign="top" BGCOLOR="#D0D0D0"><b>creationClass: </b></td><td>IncidentFaultExternalAiElem</td></tr></table>
     */
    public IncidentFaultExternalAiElem getIncidentFaultExternalAi() 
        {
        // The cast succeeds only if the child stored at index 27 is an
        // IncidentFaultExternalAiElem; the group holds at most one child, so getSingle is used.
        return (IncidentFaultExternalAiElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExternalAi);
        }
        
    /**
     * Add an element to the group
     */
    
    public int addToIncidentFaultExternalAi(IncidentFaultExternalAiElem child )
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
        // Goes through elementTypeDescription() rather than the field, so the description is
        // created if it is still missing; addChild's int result is passed back unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
        }
        
    /**
     * Remove an existing child of the group
     */

     public int removeFromIncidentFaultExternalAi(IncidentFaultExternalAiElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
        {
	// Uses the same group description lookup as addToIncidentFaultExternalAi, so removal is
	// checked against the same group.
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
        }
    
	  
        /**
         * Cached DsElement class for the child group descriptions, filled on first use in
         * createElementTypeDescription.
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
                // Turns the checked ClassNotFoundException into an unchecked error, keeping only
                // its message, so the static setup code needs no throws clause.
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
	
	/**
	 * Constants for <code>quickstep</code> commands; these commands are performed on the element with
 	 * the <code>quickstepCommand</code> method.
	 */
	public static interface Commands
		extends ChannelLogSensorDaAutomaticElem.Commands, DiagnosticExternalAiInterface.Commands
		{
		/**
		 * Activate by test switch.
	 	 */
		public final static Command RQACTIVATEBYTESTSWITCH = Command.RQACTIVATEBYTESTSWITCH;
	
		} /* end interface Commands */
		
		
		} /* end class ChannelLogSensorDaAutomaticWiredElem */
