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

/**
 * The F20 DS element class DeviceP2CallPoint8700xElem.
 */
public class DeviceP2CallPoint8700xElem extends DeviceP2CallPointElem implements InternalAiOperationModeInterface, FixPointP2Interface, AutoConfigurationInterface {


	
    // ======================
    // Element specific stuff
    // ======================

    // feature specific constants

	/** the number of properties of type int */
	private static final int INT_PROPERTIES_COUNT = 20;

	/** the number of properties of type long */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** the number of properties of type boolean */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	
	/** index of property 'isInternalAiOperationDisabled' */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 4;

	
	/** the number of properties of type byte array */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** the number of properties of type Object */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
    
	/** the number of child groups */
	private static final int CHILD_GROUPS_COUNT = 5;

	
        /** child group constant 'sensor' */
        protected static final int childGroup_sensor = 4;


	/** the number of references */
	private static final int REFERENCES_COUNT = 1;
    
	
	// static features identical for every DsElement
	
	/** This field stores the names of the superelements of this element */
	private final static String[] superElements = new String[]
	{
		"DeviceP2CallPoint8700xElem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2CallPointElem",
		"DeviceP2Elem",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"InternalAiOperationModeInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

	/** This field stores the elementTypeDescription of the element */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The constructor for this class.
         * @param dsElementInitializerObject an instance of DsElementInitializerObject, 
	 * just produced by the calling constructor resp. the epos system.
	 * Must be passed to the superior DsElement.
	 */
	protected DeviceP2CallPoint8700xElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor only creates the parent's type description. It does not allocate
		// feature arrays, so the public constructors below must call initArrays themselves.
		super(dsElementInitializerObject);

        // The type description is static and built lazily by the first instance or by the first
        // call to elementTypeDescription(). Every later instance reuses the same description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
                }
	}
	
	/**
	* instantiates a new Element with the given properties and references.
	*
	* @param propertiesAndReferences a Map of properties and references
	* @throws QuickletException in case of inconsistencies in the Map
	*/
	public DeviceP2CallPoint8700xElem(Map propertiesAndReferences) throws QuickletException
	{
		// The protected constructor has to run first so that the static description exists before
		// setFields looks up features by index.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields writes into them. This also fills in the
		// hwSalesChannel, hwType and isInternalAiOperationDisabled defaults, which entries in the
		// map may then overwrite.
		initArrays();
		setFields(propertiesAndReferences);
	}

    
    /**
     * This constructor creates an element which will be initialised from the given buffer.
	 *
	 * @param buffer the encoded element data
	 * @throws QuickletException in case of format errors in the buffer
	 */ 
	public DeviceP2CallPoint8700xElem(DecodeData buffer) throws QuickletException
	{
	       // The description is created first, then the arrays are sized with this class's counts,
	       // and only then is the buffer decoded into them.
	       this(AbstractDsElement.dsElementInitializerObject);
	       // Decoding writes into the feature arrays, so they must already exist at this class's
	       // sizes, for example 5 booleans rather than the parent's 4.
	       initArrays();
	       decode(buffer);
	}
	
	/**
	 * Creates an element whose properties initially get default values.
	 *
	 * @throws QuickletException in any case where the element cannot be created
	 */
	public DeviceP2CallPoint8700xElem() throws QuickletException
	{
		// No map or buffer is applied here, so the element keeps only the defaults set in
		// initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	// static initialization of ElementTypeDescription
	
        private static void createElementTypeDescription() {
		//create the new PropertyDescriptions of this element
		final int[] overwrittenPropertyIndexList = {0, 1};

		// The first two entries replace the inherited descriptions listed in
		// overwrittenPropertyIndexList {0, 1}. Only the third entry is a new feature.
		final PropertyDescription[] propertyList = new PropertyDescription[3];
		try
		{
		    // The argument 15 is the slot in intProperties that holds hwSalesChannel. It must
		    // match the default written in initDerivedPropertiesArrays.
		    propertyList[0] = elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT,
				FeatureCategory.CONFIG, false, true, 1, 1, false,
			    15, 41, int.class, elementServices.getFeatureCodecInt(), null);
		    // hwType lives in intProperties slot 7, the same slot that gets the default 64.
		    propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
				FeatureCategory.CONFIG, false, true, 1, 1, false,
			    7, 42, int.class, elementServices.getFeatureCodecInt(), null);
		    // This boolean slot is index 4, the one slot added on top of the parent's 4 booleans.
		    // That is why BOOLEAN_PROPERTIES_COUNT is 5 here.
		    propertyList[2] = elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG, false, true, 1, 1, false,
			    BOOLEAN_isInternalAiOperationDisabled, 43, boolean.class, elementServices.getFeatureCodecBoolean(), null);
		}
		catch (RuntimeException e){
			// A failure while building descriptions is logged and rethrown unchecked. When this
			// runs from a constructor, that element is never created.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2CallPoint8700xElem"  }, e);
			log.logp(Level.ERROR, "DeviceP2CallPoint8700xElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		//create the new ReferenceDescriptions of this element
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		//create the new ChildGroupDescriptions of this element
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		    childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
				"ChannelPhysSensorP2ManualWiredElem", true, 1, 1, false,
				childGroup_sensor, 49, (DsElement.class), elementServices.getFeatureCodecChildGroup());

		//create the CommandInfos for this element
		final CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText,
		};

		// Calling the parent's static accessor forces the parent description to exist, so this
		// class's description cannot be built ahead of its parent's.
		final PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();

		// Size is parent count + 3 - 2, because two of the three new descriptions overwrite
		// inherited ones. For example, 40 inherited properties give 41.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		//create the new PropertyDescription-array
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		//create the new ReferenceDescription-array
		final ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
		// Nothing new is added here, so the reference list equals the parent's, copied into a
		// fresh array.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//create the new ChildGroupDescription-array
		final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
		// The one new child group is appended after the parent's groups. With the parent's 4
		// groups at 0..3, 'sensor' lands at index 4, which matches childGroup_sensor and
		// CHILD_GROUPS_COUNT 5.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		//create the elementTypeDescription
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_UL,
				"DeviceP2CallPoint8700xElem",
				false,
				56);
	}

	/***
	 * Initialize the feature arrays.
	 */
	private void initArrays()
	{
		// The counts are this class's sizes and must cover every index used by the descriptions
		// above, for example boolean index 4 and int index 15.
		featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList      = createList(REFERENCES_COUNT);
		// This must run last, because it writes defaults into the arrays that were just allocated.
		initDerivedPropertiesArrays();
	}

	/**
   * Initialize the arrays for derived element properties.
   * This method must be used after initializing the feature arrays.
   */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are applied first, so the values below take precedence for the same
		// slots.
		super.initDerivedPropertiesArrays();
		// The default is false, so a new element starts with internal AI operation enabled
		// according to the property name.
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;		
		// default values of hwSalesChannel and hwType
		featureArray.intProperties[15] = 1;		
		// Slots 15 and 7 are the indices given to hwSalesChannel and hwType in
		// createElementTypeDescription. If either side changes, the other must change with it.
		featureArray.intProperties[7] = 64;		
		}

    // =========================
    // Standard element features
    // =========================

	/**
	* Returns the ElementTypeDescription of this element.
	*
	* @return the elementTypeDescription of the element
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		// This returns the static field, which the constructors guarantee is already built for any
		// existing instance.
		return elementTypeDescription;
	}

	/**
	* Returns the ElementTypeDescription of this element. This static version of the method 'getElementTypeDescription()'
	* can be called with the static member field-variable 'elementTypeDescription'.
	*
	* @return the elementTypeDescription of the element
	*/
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static callers may arrive before any instance exists, so the description is built on
		// demand here.
		if (elementTypeDescription == null) {
			//was never initialized before
                        createElementTypeDescription();
		    }

		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// copy array to return
		String[] arrayToReturn = new String[superElements.length];
		// A copy is returned so that callers cannot alter the shared static name list.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    
	// properties

	/**
	 * Returns the property isInternalAiOperationDisabled. 
	 * 
	 * Please use the setIsInternalAiOperationDisabled command 
	 * to change it.
	 */

	public boolean getIsInternalAiOperationDisabled()
	{
		// get current value
		return (featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]);
	}
	
	/**
	 * This returns false only when persisting fails. Otherwise it returns true, including when the
	 * value is unchanged.
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		// The instance lock makes the compare, the store and the notify one step against
		// concurrent setters on the same element.
		synchronized(this) {
			// only store and notify when the value changes
			if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				// The in-memory value is updated before the persistence attempt. If storing fails,
				// watchers are not notified and the new value stays in the array.
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				// Persistence uses property-list position 41, taken from the merged description
				// list of this class.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
					return false;
				}
				// Watches are notified only after a successful store, and only when the value
				// actually changed.
				notifyElementWatches();
			}
			return true;
		}
	}

	// relationships

     
    /**
     * Returns the single element of the child group 'sensor'.
     *
     * @return the element in the child group
     */
    public ChannelPhysSensorP2ManualWiredElem getSensor()
    {
        // The group is declared with one member, so getSingle returns that one sensor. The cast
        // assumes only this channel type is ever added.
        return (ChannelPhysSensorP2ManualWiredElem)featureArray.childGroupList.getSingle(childGroup_sensor);
   }
    
	/**
     * Adds a child element to the child group 'sensor'.
     * @param child The element that should be added as child.
     * @return the result of addChild
     */
    public int addToSensor(final ChannelPhysSensorP2ManualWiredElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
		// The static accessor is used so that the group description is found even if the lazy
		// build has not happened yet.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));

    }

    
     /**
     * Removes a child element from the child group 'sensor'.
     * @param child The element that should be removed.
     * @return the result of removeChild
     */
    public int removeFromSensor(final ChannelPhysSensorP2ManualWiredElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
		// This uses the same 'sensor' group description as addToSensor, so add and remove act on
		// the same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

	/**
	 * This combines the command sets of the parent and of every interface this element implements.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands
	{ 
		  
	}

}
