/*
 * Defines an element type derived from DeviceP2InputOutputElem that adds the hwSalesChannel and
 * hwType int properties, the isInternalAiOperationDisabled boolean, and single-child inputs and
 * outputs groups. All instances share one static ElementTypeDescription, built lazily by appending
 * these additions to the parent type's property, reference and child-group lists. Each public
 * constructor runs the protected one so that description exists. It then allocates the typed
 * feature arrays with their defaults, and only after that fills them from a map or a decoded
 * buffer. Getters, the setter and the child-group methods work on those arrays and find group
 * descriptions through the shared description.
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

public class DeviceP2InputOutputHTRIRElem extends DeviceP2InputOutputElem implements
		InternalAiOperationModeInterface,AutoConfigurationInterface,InternalAiHSeriesInterface,TSMTestableSingleInputInterface {
	/**
	 * Sizes of the typed feature arrays allocated by initArrays; every slot index used in this
	 * class, such as 15 for ints or 6 for booleans, must stay below the matching count.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
		/**
		 * Slot of isInternalAiOperationDisabled in the boolean array; the same constant is passed
		 * to its PropertyDescription, so the description and the getter and setter address one
		 * slot.
		 */
		protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 6;
		/**
		 * Slots in the child-group list; with CHILD_GROUPS_COUNT at 6, indexes 4 and 5 are the
		 * last two, and the same constants are given to the ChildGroupDescriptions built below.
		 */
		protected static final int childGroup_inputs = 4;
		protected static final int childGroup_outputs = 5;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * The type's own name followed by the parent element types and interfaces; getSuperElements
	 * hands out copies of this array.
	 */
	private static final String[] superElements = 
		new String[]{"DeviceP2InputOutputHTRIRElem","ApplicationObjectInterface"
		,"AutoConfigurationInterface"
		
		,"BACnetIntrinsicReportingInterface"
		,"BACnetLifeSafetyInterface"
		,"BACnetLifeSafetyZoneInterface"
		,"BACnetStructuredViewInterface"
		,"ConfigurationAppendixableInterface"
		,"CustomerTextDerivableInterface"
		,"DeviceElem","DeviceInterface","DeviceP2Elem"
		,"DeviceP2InputOutputElem","EposElement","ExchangeDateInterface"
		,"FC20Element","FixPointP2Interface","InternalAiHSeriesInterface"
		,"InternalAiOperationModeInterface","PairedDeviceInterface","PhysicalElemInterface"
		,"QbusInterface","ReferenceableInterface","SintesoVersionInterface"
		,"TSMTestableSingleInputInterface"
		};
		
	/**
	 * Shared by all instances; stays null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// cached class literal of DsElement
	static Class dsElementClass;

	/**
	 * Runs the parent setup, then builds the shared description if no earlier instance or static
	 * call has done so, so later code can rely on it being non-null.
	 */
	protected DeviceP2InputOutputHTRIRElem(DsElementInitializerObject dsElementInitializerObject)
	{	super(dsElementInitializerObject);
		if( null == elementTypeDescription )
		{
			createElementTypeDescription();
		}
	}
	
	/**
	 * The arrays must be allocated before setFields writes the given values into them.
	 */
	public DeviceP2InputOutputHTRIRElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences );
	}

	/**
	 * Allocates the arrays first so decode has slots to write the buffer contents into.
	 */
	public DeviceP2InputOutputHTRIRElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode( buffer );
	}

	/**
	 * Leaves every feature at the defaults set by initDerivedPropertiesArrays.
	 */
	public DeviceP2InputOutputHTRIRElem() throws
			QuickletException 
	{
		this(dsElementInitializerObject);
		initArrays();
	}

    /**
     * Builds this type's description from the parent type's description. Parent property entries 0
     * and 1 are dropped in favour of the three below; references and child groups are the parent's
     * followed by this type's. A RuntimeException while creating the property descriptions is
     * logged and rethrown with a formatted message.
     */
    private static void createElementTypeDescription()
	{
		// Indexes in the list of actual property list which are overwritten and should thus be removed
		final int [] overwrittenPropertyIndexList = new int [] { 0, 1};
		final PropertyDescription[] properties;
		try
		{
		// Each description names the property and its kind, and gives the slot in the typed
		// feature array (15, 7 and the boolean constant); these slots are the ones
		// initDerivedPropertiesArrays fills with defaults.
		properties = new PropertyDescription[] {
				 			
			//DeviceP2InputOutputHTRIRElem
				 			
					elementServices.createPropertyDescription("hwSalesChannel"
			    		, ElementPropertyType.INT, FeatureCategory.CONFIG, false, true
			    		, 1, 1, false, 15, 43, int.class
			    		, elementServices.getFeatureCodecInt()
			    		, null )
			    ,		
					elementServices.createPropertyDescription("hwType"
			    		, ElementPropertyType.INT, FeatureCategory.CONFIG, false, true
			    		, 1, 1, false, 7, 44, int.class
			    		, elementServices.getFeatureCodecInt()
			    		, null )
			    ,		
					elementServices.createPropertyDescription("isInternalAiOperationDisabled"
			    		, ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true
			    		, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 45, boolean.class
			    		, elementServices.getFeatureCodecBoolean()
			    		, null ),		
			
		};
		}
		catch( RuntimeException e )
		{
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
														  ,new String[]{"DeviceP2InputOutputHTRIRElem"}, e);

			log.logp(Level.ERROR, "DeviceP2InputOutputHTRIRElem", "static()"
							, msg.toString() );
			throw new RuntimeException( msg);
		}
        // no references
        final ReferenceDescription[]  references= new ReferenceDescription[]  {};
			
		// Each group holds a single child; dsElementClass is resolved by name the first time and
		// reused for the second group.
		final ChildGroupDescription[] childGroups = new ChildGroupDescription[] {
			// DeviceP2InputOutputHTRIRElem.inputs

			elementServices.createChildGroupDescription("inputs"
					, FeatureCategory.CONFIG, "ChannelPhysInputP2HSeriesElem"
					, 
					true
					, 1, 1, 
					false
					, childGroup_inputs, 51 
					, dsElementClass == null ? (dsElementClass = classLiteral("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
					, elementServices.getFeatureCodecChildGroup())
			,
			// DeviceP2InputOutputHTRIRElem.outputs

			elementServices.createChildGroupDescription("outputs"
					, FeatureCategory.CONFIG, "ChannelPhysOutputP2HSeriesElem"
					, 
					true
					, 1, 1, 
					false
					, childGroup_outputs, 52 
					, dsElementClass == null ? (dsElementClass = classLiteral("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
					, elementServices.getFeatureCodecChildGroup())
			
			
		};
			
		final CommandInfo[] commandInfos = new CommandInfo[] { 
		    CommandPoolImpl.rqDisableRawDataLogging,
		    CommandPoolImpl.rqEnableRawDataSet1Logging,
		    CommandPoolImpl.rqEnableRawDataSet2Logging,
		    CommandPoolImpl.rqEnableRawDataSet3Logging,
		    CommandPoolImpl.rqRemoveDevice,
		    CommandPoolImpl.rqSetCustomerText
		
		};
			
		// Calling the parent's elementTypeDescription() builds the parent description first if
		// needed. The merged length is parent plus added minus overwritten: a parent list of 10
		// entries gives 10 + 3 − 2 = 11.
		PropertyDescription [] actualPropertyList;
		actualPropertyList = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		final List newPropertys = copyFeatureList( actualPropertyList,
				properties, overwrittenPropertyIndexList, actualPropertyList.length + properties.length 
				- overwrittenPropertyIndexList.length);
		// Passing a PropertyDescription array of the expected size to toArray makes the result
		// that runtime type, so the cast holds.
		final PropertyDescription[] newProperties = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[actualPropertyList.length
						+ properties.length - overwrittenPropertyIndexList.length]);
		// This type adds no references, so newReferences is a plain copy of the parent's list.
		final ReferenceDescription[] actualReferenceList = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferences = new ReferenceDescription[actualReferenceList.length
				+ references.length];
		System.arraycopy(actualReferenceList, 0, newReferences, 0,
				actualReferenceList.length);
		System.arraycopy(references, 0, newReferences,
				actualReferenceList.length, references.length);
		// Parent groups keep their positions and the two new groups are appended after them.
		final ChildGroupDescription[] actualChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroups = new ChildGroupDescription[actualChildGroups.length
				+ childGroups.length];
		System.arraycopy(actualChildGroups, 0, newChildGroups, 0,
				actualChildGroups.length);
		System.arraycopy(childGroups, 0, newChildGroups,
				actualChildGroups.length, childGroups.length);
		// Kept in the static field, so later calls to elementTypeDescription() and new instances
		// reuse it.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newProperties, newReferences, newChildGroups, commandInfos
				, Discipline.FIRE
				, ElementCategory.DEVICE_P2_UL
				, "DeviceP2InputOutputHTRIRElem"
				,false,59
		);
	}

	/**
	 * Gives this instance fresh arrays sized for this type, replacing any arrays already assigned,
	 * then writes the defaults.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList =  createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}	
	
	/**
	 * Lets the parent set its defaults first, then sets this type's: the boolean flag to false,
	 * int slot 15 (hwSalesChannel) to 0 and int slot 7 (hwType) to 34.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
featureArray.intProperties[15] = 0;
featureArray.intProperties[7] = 34;
	}


	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String [] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Locks the instance so the compare, write and store happen as one step. Passing the current
	 * value returns true at once, with no store and no watcher notification.
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized (this) {
		
			
		if (value == featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
			return true;
	 	// set new value
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
	 
		    // modify persistent data if needed
			if (!storePersistentValue(this.getElementTypeDescription()
				.getPropertyList()[43], 43)) {
				// On a failed store the new value stays in the array, but watches are not notified
				// and false is returned.
				return false;
			}
		
		
		// Watches are told only after the store succeeded.
		notifyElementWatches();
		return true;
	}
	}

/**
 * getSingle returns the one child held in group slot 4, cast to the declared child type.
 */
public ChannelPhysInputP2HSeriesElem getInputs() {
			return (ChannelPhysInputP2HSeriesElem)featureArray.childGroupList
				.getSingle(childGroup_inputs);
		}

public ChannelPhysOutputP2HSeriesElem getOutputs() {
			return (ChannelPhysOutputP2HSeriesElem)featureArray.childGroupList
				.getSingle(childGroup_outputs);
		}

/**
 * Uses the static accessor, which builds the description if needed, to get the inputs group
 * description. It passes that and the child to addChild and returns addChild's result.
 */
public int addToInputs(ChannelPhysInputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return addChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_inputs));
			}	

/**
 * Mirrors addToInputs, handing the same group description to removeChild.
 */
public int removeFromInputs(ChannelPhysInputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return removeChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_inputs));
			}	

/**
 * Same as addToInputs but for group slot 5.
 */
public int addToOutputs(ChannelPhysOutputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return addChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_outputs));
			}	

public int removeFromOutputs(ChannelPhysOutputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return removeChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_outputs));
			}	



	/**
	 * Combines the command sets of the parent type and of each implemented interface into one
	 * type.
	 */
	public interface Commands extends
		DeviceP2InputOutputElem.Commands,InternalAiOperationModeInterface.Commands,AutoConfigurationInterface.Commands,InternalAiHSeriesInterface.Commands,TSMTestableSingleInputInterface.Commands{
	}

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so it can
	 * be called inside an expression without catching a checked exception.
	 */
	static Class classLiteral(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
