/*
 * Describes an extinguishing output channel element that adds two configuration flags, fast fault
 * detection and pyro-actuator, to its parent and exposes only getters for them. The static
 * ElementTypeDescription is built lazily by appending the two new property descriptions after the
 * parent's list and copying the parent's references and child groups unchanged. Constructors
 * ensure that description exists, allocate this type's feature arrays, apply defaults, and then
 * load values from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.Map;

public class ChannelPhysOutputMonitoredExtinguishingElem extends ChannelPhysOutputExtinguishingBaseElem {

	/**
	 * Sizes for the per-instance arrays allocated by initArrays; no int or object slot is touched
	 * by this class itself.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;

	private static final int LONG_PROPERTIES_COUNT = 4;

	/**
	 * Boolean slots 4 and 5 hold the two flags declared here, hence six entries.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;


	/**
	 * <code>true</code> = fast fault detection enabled.
	 */
	protected static final int BOOLEAN_isFastFaultDetectionEnabled = 4;


	/**
	 * <code>true</code> = application is a pyro-actuator.
	 */
	protected static final int BOOLEAN_isPyroActuator = 5;


	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 11;

	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 1;



	private static final String[] superElements = {
			"ChannelPhysOutputMonitoredExtinguishingElem"
			,"ApplicationObjectInterface"
			,"BACnetIntrinsicReportingInterface"
			,"BACnetLifeSafetyInterface"
			,"BACnetLifeSafetyZoneInterface"
			,"BACnetStructuredViewInterface"
			,"ChannelPhysElem"
			,"ChannelPhysOutputExtinguishingBaseElem"
			,"ChannelPhysWithoutProxyElem"
			,"ConfigurationAppendixableInterface"
			,"CustomerTextDerivableInterface"
			,"EposElement"
			,"FC20Element"
			,"PhysicalElemInterface"
			,"ReferencablePhysicalChannelInterface"
			,"ReferenceableInterface"
	};

	/**
	 * Null until the first constructor or static accessor call builds it, then shared by all
	 * instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;





	/**
	 * It is the initialisation of the ElementTypeDescription
	 */
	private static void createElementTypeDescription() {

		// Two new properties and no overrides, so the merge below is a plain append rather than
		// copyFeatureList.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Reads boolean slot 4 with no default object; its false default comes from
			// initDerivedPropertiesArrays.
			propertyList[0] = elementServices.createPropertyDescription(
				"isFastFaultDetectionEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG
			     , false, false, 1, 1, false, BOOLEAN_isFastFaultDetectionEnabled, 30
			     , boolean.class
			     , elementServices.getFeatureCodecBoolean()
				, null
				);

			propertyList[1] = elementServices.createPropertyDescription(
				"isPyroActuator", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG
			     , false, false, 1, 1, false, BOOLEAN_isPyroActuator, 31
			     , boolean.class
			     , elementServices.getFeatureCodecBoolean()
				, null
				);

		} catch (RuntimeException e) {
			// Failures are logged and rethrown with the formatted message; the description stays
			// null, so a later call builds again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
			 ,new String[] {"ChannelPhysOutputMonitoredExtinguishingElem"}
			 ,e);
            log.logp(Level.ERROR,"ChannelPhysOutputMonitoredExtinguishingElem","static()",msg.toString());
            throw new RuntimeException(msg);
        }

		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};


		//add the superclass ElementPropertyDescription to the new Elements property array
		PropertyDescription[] fatherProperties = ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
		// Parent entries keep their positions, and the two new properties follow at index
		// fatherProperties.length and the next one.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		//add the superclass ElementReferenceDescription to the new Elements reference array
		ReferenceDescription[] fatherReferences = ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		//add the superclass ElementChildGroupDescription to the new Elements child groups array
		ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		// Assigning the finished description here makes later null checks skip rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList
		 , newReferenceList
		 , newChildGroupList
		 , commandInfos
		 , Discipline.FIRE
		 , ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMonitoredExtinguishingElem", false
		 , 36
		 );


	}


	public interface Commands extends ChannelPhysOutputExtinguishingBaseElem.Commands {

	}


	/**
	 * Every public constructor chains here, so the description exists before arrays are sized.
	 */
	protected ChannelPhysOutputMonitoredExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Make sure the elementTypeDescription is not null
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must come first, because setFields writes into the arrays it creates.
	 */
	public ChannelPhysOutputMonitoredExtinguishingElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Decodes into the freshly allocated and defaulted arrays.
	 */
	public ChannelPhysOutputMonitoredExtinguishingElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelPhysOutputMonitoredExtinguishingElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Allocates arrays at this type's sizes, including two child-group lists and one reference
	 * list, then sets defaults.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * Parent defaults are applied first, then both flags default to false.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[4] = false;
		featureArray.booleanProperties[5] = false;

	}



	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Check if elementTypeDescription is null
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	 * Returns a String[] with all the Elements this Element is extending
	 */
	public String[] getSuperElements() {
		// A copy, so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);

		return arrayToReturn;
	}

	/**
	 * Reads boolean slot 4, defaulted to false.
	 */
	public  boolean getIsFastFaultDetectionEnabled() {

		return featureArray.booleanProperties[BOOLEAN_isFastFaultDetectionEnabled];
	}


	/**
	 * @return true if the Extinguishing is declared as a Pyro-actuator
	 */
	public  boolean getIsPyroActuator() {

		// Boolean slot 5, defaulted to false by initDerivedPropertiesArrays.
		return featureArray.booleanProperties[BOOLEAN_isPyroActuator];
	}

}
