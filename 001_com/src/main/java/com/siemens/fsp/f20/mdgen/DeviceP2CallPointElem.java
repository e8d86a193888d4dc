package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The F20 DS element class DeviceP2CallPointElem.
 */
public abstract class DeviceP2CallPointElem extends DeviceP2Elem {


	
    // ======================
    // Element specific stuff
    // ======================

    // feature specific constants

	/** the number of properties of type int */
	private static final int INT_PROPERTIES_COUNT = 20;

	/** the number of properties of type long */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** the number of properties of type boolean */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	
	/** the number of properties of type byte array */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** the number of properties of type Object */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
    
	/** the number of child groups */
	private static final int CHILD_GROUPS_COUNT = 4;

	

	/** the number of references */
	private static final int REFERENCES_COUNT = 1;
    
	
	// static features identical for every DsElement
	
	/** This field stores the names of the superelements of this element */
	private final static String[] superElements = new String[]
	{
		"DeviceP2CallPointElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2Elem",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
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
	protected DeviceP2CallPointElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// Only the description is ensured here. The public constructors allocate the arrays, so
		// subclasses can size them with their own counts.
		super(dsElementInitializerObject);

        // The description is static and lazily built once for this class, separately from any
        // subclass's description.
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
	public DeviceP2CallPointElem(Map propertiesAndReferences) throws QuickletException
	{
		// This constructor must run before initArrays so that the type description exists when
		// fields are set.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

    
    /**
     * This constructor creates an element which will be initialised from the given buffer.
	 *
	 * @param buffer the encoded element data
	 * @throws QuickletException in case of format errors in the buffer
	 */ 
	public DeviceP2CallPointElem(DecodeData buffer) throws QuickletException
	{
	       // Description first, then arrays, then decoding, because decode writes into the arrays.
	       this(AbstractDsElement.dsElementInitializerObject);
	       // This allocates the arrays at this class's sizes before decoding fills them.
	       initArrays();
	       decode(buffer);
	}
	
	/**
	 * Creates an element whose properties initially get default values.
	 *
	 * @throws QuickletException in any case where the element cannot be created
	 */
	public DeviceP2CallPointElem() throws QuickletException
	{
		// No data is applied, so only the inherited defaults from initDerivedPropertiesArrays
		// remain.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	// static initialization of ElementTypeDescription
	
        private static void createElementTypeDescription() {
		//create the new PropertyDescriptions of this element
		final PropertyDescription[] propertyList = new PropertyDescription[0];

		//create the new ReferenceDescriptions of this element
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		//create the new ChildGroupDescriptions of this element
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		//create the CommandInfos for this element
		final CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText,
		};

		// The parent's accessor forces the DeviceP2Elem description to be built first, because
		// this list is derived from it.
		final PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();

		//create the new PropertyDescription-array
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		// No features are added or overwritten here, so the property list is an exact copy of the
		// parent's, in the same order.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// This copies nothing, because propertyList is empty. It keeps the same append pattern as
		// subclasses that add features.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		//create the new ReferenceDescription-array
		final ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		// The new reference list has the same length as the parent's, because referenceList is
		// empty.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//create the new ChildGroupDescription-array
		final ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		// Inherited child groups keep their indices. A subclass appends after them, for example
		// 'sensor' at index 4.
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
				ElementCategory.DEVICE,
				"DeviceP2CallPointElem",
				false,
				52);
	}

	/***
	 * Initialize the feature arrays.
	 */
	private void initArrays()
	{
		// These counts must cover every index that the inherited descriptions use. Subclasses
		// allocate their own larger arrays instead of calling this method.
		featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList      = createList(REFERENCES_COUNT);
		// This is a virtual call, so an overriding subclass's defaults would run here for
		// instances built through these constructors.
		initDerivedPropertiesArrays();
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
		// For any existing instance, the constructor has already built this static field.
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
		// This builds the description on first use, including when a subclass derives its own list
		// from it.
		if (elementTypeDescription == null) {
			//was never initialized before
                        createElementTypeDescription();
		    }

		// After the first call, the same shared description is always returned.
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// copy array to return
		String[] arrayToReturn = new String[superElements.length];
		// A copy is returned so that callers cannot change the static name list.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * This inherits the parent's command set unchanged and adds no commands of its own.
	 */
	public interface Commands extends DeviceP2Elem.Commands
	{ 
		  
	}

}
