/*
 * Defines an element type derived from DeviceP2InputOutputElem that adds the hwSalesChannel and
 * hwType int properties, the isInternalAiOperationDisabled boolean, and a single-child inputs
 * group. A static ElementTypeDescription, shared by all instances, is built lazily by appending
 * these additions to the parent type's property, reference and child-group lists. Public
 * constructors first ensure that description exists, then allocate and default the typed feature
 * arrays, then load values from a map or buffer. The setter and the child-group methods work on
 * those arrays and use the shared description to find slots.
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

public class DeviceP2InputOutputHTRISElem extends DeviceP2InputOutputElem implements
		InternalAiOperationModeInterface,AutoConfigurationInterface,InternalAiHSeriesInterface,TSMTestableSingleInputInterface {
	/**
	 * Sizes of this type's typed feature arrays; slot indexes used below, such as int 15 or
	 * boolean 6, must be less than these counts.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
		/**
		 * Boolean slot shared by the property description, the getter and the setter.
		 */
		protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * Five group slots, so index 4, the only one this class adds, is the last.
	 */
	private static final int CHILD_GROUPS_COUNT = 5;
		protected static final int childGroup_inputs = 4;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * The type's own name, then its parent types and interfaces; copied out by getSuperElements.
	 */
	private static final String[] superElements = 
		new String[]{"DeviceP2InputOutputHTRISElem","ApplicationObjectInterface"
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
	 * Null until the first constructor or static accessor call builds it; then reused by every
	 * instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// cached class literal of DsElement
	static Class dsElementClass;

	/**
	 * Runs the parent setup and creates the shared description on first use.
	 */
	protected DeviceP2InputOutputHTRISElem(DsElementInitializerObject dsElementInitializerObject)
	{	super(dsElementInitializerObject);
		if( null == elementTypeDescription )
		{
			createElementTypeDescription();
		}
	}
	
	/**
	 * Allocates arrays before setFields so the map's values have slots to go into.
	 */
	public DeviceP2InputOutputHTRISElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences );
	}

	/**
	 * Allocates arrays before decode reads the buffer into them.
	 */
	public DeviceP2InputOutputHTRISElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode( buffer );
	}

	/**
	 * Leaves all features at their defaults.
	 */
	public DeviceP2InputOutputHTRISElem() throws
			QuickletException 
	{
		this(dsElementInitializerObject);
		initArrays();
	}

    /**
     * Merges the parent type's description with this type's additions. Parent property entries 0
     * and 1 are replaced by the three below, and references and child groups are appended after
     * the parent's. A RuntimeException during property creation is logged and rethrown with a
     * formatted message.
     */
    private static void createElementTypeDescription()
	{
		// Indexes in the list of actual property list which are overwritten and should thus be removed
		final int [] overwrittenPropertyIndexList = new int [] { 0, 1};
		final PropertyDescription[] properties;
		try
		{
		// The slot arguments 15, 7 and the boolean constant match the slots given defaults in
		// initDerivedPropertiesArrays.
		properties = new PropertyDescription[] {
				 			
			//DeviceP2InputOutputHTRISElem
				 			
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
														  ,new String[]{"DeviceP2InputOutputHTRISElem"}, e);

			log.logp(Level.ERROR, "DeviceP2InputOutputHTRISElem", "static()"
							, msg.toString() );
			throw new RuntimeException( msg);
		}
        // no references
        final ReferenceDescription[]  references= new ReferenceDescription[]  {};
			
		// A single one-child group at slot 4; dsElementClass is loaded by name once and cached.
		final ChildGroupDescription[] childGroups = new ChildGroupDescription[] {
			// DeviceP2InputOutputHTRISElem.inputs

			elementServices.createChildGroupDescription("inputs"
					, FeatureCategory.CONFIG, "ChannelPhysInputP2HSeriesElem"
					, 
					true
					, 1, 1, 
					false
					, childGroup_inputs, 51 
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
			
		// The merged length is parent + 3 − 2: a parent list of 10 entries yields 11.
		PropertyDescription [] actualPropertyList;
		actualPropertyList = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		final List newPropertys = copyFeatureList( actualPropertyList,
				properties, overwrittenPropertyIndexList, actualPropertyList.length + properties.length 
				- overwrittenPropertyIndexList.length);
		// The typed array given to toArray makes the cast to PropertyDescription[] hold.
		final PropertyDescription[] newProperties = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[actualPropertyList.length
						+ properties.length - overwrittenPropertyIndexList.length]);
		// No references are added, so the parent's list is copied unchanged.
		final ReferenceDescription[] actualReferenceList = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferences = new ReferenceDescription[actualReferenceList.length
				+ references.length];
		System.arraycopy(actualReferenceList, 0, newReferences, 0,
				actualReferenceList.length);
		System.arraycopy(references, 0, newReferences,
				actualReferenceList.length, references.length);
		// The inputs group is appended after all parent groups.
		final ChildGroupDescription[] actualChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroups = new ChildGroupDescription[actualChildGroups.length
				+ childGroups.length];
		System.arraycopy(actualChildGroups, 0, newChildGroups, 0,
				actualChildGroups.length);
		System.arraycopy(childGroups, 0, newChildGroups,
				actualChildGroups.length, childGroups.length);
		// Stored statically for reuse by every instance and by elementTypeDescription().
		elementTypeDescription = elementServices.createElementTypeDescription(
				newProperties, newReferences, newChildGroups, commandInfos
				, Discipline.FIRE
				, ElementCategory.DEVICE_P2_UL
				, "DeviceP2InputOutputHTRISElem"
				,false,58
		);
	}

	/**
	 * Replaces the instance's feature arrays with new ones sized for this type, then sets the
	 * defaults.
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
	 * Parent defaults are set first, then the flag is set to false, int slot 15 (hwSalesChannel)
	 * to 0 and int slot 7 (hwType) to 32.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
featureArray.intProperties[15] = 0;
featureArray.intProperties[7] = 32;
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
	 * A copy keeps callers from altering the shared static array.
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
	 * Runs under the instance lock; an unchanged value returns true without storing or notifying.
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
				// The in-memory value has already changed when a failed store returns false, and
				// watches are not told.
				return false;
			}
		
		
		// Notification happens only after a successful store.
		notifyElementWatches();
		return true;
	}
	}

/**
 * Reads the one child in group slot 4 and casts it to the declared type.
 */
public ChannelPhysInputP2HSeriesElem getInputs() {
			return (ChannelPhysInputP2HSeriesElem)featureArray.childGroupList
				.getSingle(childGroup_inputs);
		}

/**
 * Gets the inputs group description through the static accessor, which builds it if needed, and
 * returns addChild's result.
 */
public int addToInputs(ChannelPhysInputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return addChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_inputs));
			}	

/**
 * Same lookup as addToInputs, handed to removeChild.
 */
public int removeFromInputs(ChannelPhysInputP2HSeriesElem child)
					throws java.lang.ClassCastException
					, java.lang.IllegalArgumentException
					, NotInConfigurationModeException {
				return removeChild(child, elementTypeDescription()
					.getChildGroupDescription(childGroup_inputs));
			}	



	/**
	 * Gathers the parent's and each implemented interface's command sets into one type.
	 */
	public interface Commands extends
		DeviceP2InputOutputElem.Commands,InternalAiOperationModeInterface.Commands,AutoConfigurationInterface.Commands,InternalAiHSeriesInterface.Commands,TSMTestableSingleInputInterface.Commands{
	}

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the call can sit inside
	 * an expression.
	 */
	static Class classLiteral(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
