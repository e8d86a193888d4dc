package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * @description  Effect request element whose command destination is a ControlHvacDamperElem.
 * 
 */
public class EffectRequestHvacControlDamperElem extends FC20Element implements ReportControlEffectActivationInterface {

	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 2;
	protected static final int LONG_activationTimeStampUtc = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	protected static final int BOOLEAN_isMainDamper = 0;
	private static final int OBJECT_PROPERTIES_COUNT = 9;
	protected static final int OBJECT_activationFeedback = 6;
	protected static final int OBJECT_activationReason = 7;
	protected static final int OBJECT_activationType = 8;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	protected static final int reference_destinationHvacDamper = 0;

	private static final String superElements[] = { "EffectRequestHvacControlDamperElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlEffectActivationInterface" };

	// static element type description, contains all information about this element type
	// created lazily on first use
	private static ElementTypeDescription elementTypeDescription = null;

	// ***************************************************************************************
	// COMMANDS
	// ***************************************************************************************
	/**
	 * Special interface defining the locally implemented commands (if any) of the EffectRequestHvacControlDamperElem
	 * <p>
	 * 
	 */
	public interface Commands extends FC20Element.Commands, ReportControlEffectActivationInterface.Commands {

		/**
		 * command identifier for command 'RQACTIVATE'
		 */
		Command RQACTIVATE = Command.RQACTIVATE;

		/**
		 * command identifier for command 'RQDEACTIVATE'
		 */
		Command RQDEACTIVATE = Command.RQDEACTIVATE;
	}

	/**
	 * creates a quicklet proxy without elements attached
	 * @param dsElementInitializerObject initializer object common for all elements within same domain
	 */
	protected EffectRequestHvacControlDamperElem( DsElementInitializerObject dsElementInitializerObject ) {
		super( dsElementInitializerObject );

		// support for lazy class loading
		if ( elementTypeDescription == null ) {
			createElementTypeDescription();
		}

	}

	/**
	 * constructs a detached element instance proxy initialized with user specified properties and references
	 * 
	 * @param propertiesAndReferences map holding name/value pairs of properties and references that will be initialized
	 * @throws QuickletException
	 */
	public EffectRequestHvacControlDamperElem( Map propertiesAndReferences ) throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();

		// init elements declared features with given list
		setFields( propertiesAndReferences );
	}

	/**
	 * constructs a detached element instance proxy initialized with data from specified buffer
	 * 
	 * @param buffer data to create from
	 * @throws QuickletException
	 */
	public EffectRequestHvacControlDamperElem( DecodeData buffer ) throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();

		// init element's declared features with given feature data
		decode( buffer );
	}

	/**
	 * constructs a detached element instance proxy;
	 * 
	 * @throws QuickletException
	 */
	public EffectRequestHvacControlDamperElem() throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * Creation of the elementTypeDescription
	 * This method runs on first use of the element type description.
	 */
	private static void createElementTypeDescription() {
		// declared features
		PropertyDescription[] propertyList = new PropertyDescription[5];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// properties section
			propertyList[0] = elementServices.createPropertyDescription("activationFeedback",
					ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationFeedback, 9,
					(activationFeedbackEnumClass == null) ? (activationFeedbackEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")) : activationFeedbackEnumClass, 
					elementServices.getFeatureCodecEnum(), ActivationFeedbackEnum.UNDEFINED);
			propertyList[1] = elementServices.createPropertyDescription("activationReason",
					ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationReason, 10,
					(activationReasonEnumClass == null) ? (activationReasonEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationReasonEnum")) : activationReasonEnumClass, 
					elementServices.getFeatureCodecEnum(), ActivationReasonEnum.UNDEFINED);
			propertyList[2] = elementServices.createPropertyDescription("activationTimeStampUtc",
					ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, LONG_activationTimeStampUtc, 11,
					long.class, elementServices.getFeatureCodecDateTime(), null);
			propertyList[3] = elementServices.createPropertyDescription("activationType",
					ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_activationType, 12,
					(activationTypeEnumClass == null) ? (activationTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")) : activationTypeEnumClass, 
					elementServices.getFeatureCodecEnum(), ActivationTypeEnum.UNDEFINED);
			propertyList[4] = elementServices.createPropertyDescription("isMainDamper",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isMainDamper, 13,
					boolean.class, elementServices.getFeatureCodecBoolean(), null);
		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
					"EffectRequestHvacControlDamperElem" }, e);
			log.logp(Level.ERROR, "EffectRequestHvacControlDamperElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// references section
		referenceList[0] = elementServices.createReferenceDescription("destinationHvacDamper", FeatureCategory.CONFIG, 
				"ControlHvacDamperElem", false, false, true, "SiteElem", "effectRequestsHvacDamper", true,
				false, 1, 1, false, reference_destinationHvacDamper, 14, elementServices.getFeatureCodecCommandDestinationReference());

		// commands
		CommandInfo[] commandInfos = { 
				CommandPoolImpl.rqActivate, 
				CommandPoolImpl.rqDeactivate,
				CommandPoolImpl.rqSetCustomerText
		};

		// now build at first from father all declared inherited and then from this class implemented features
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		propertyList = newPropertyList;

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		referenceList = newReferenceList;

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroupList;

		elementTypeDescription = elementServices.createElementTypeDescription(
				propertyList, referenceList, childGroupList, commandInfos,
				Discipline.FIRE, ElementCategory.EFFECT_REQUEST,
				"EffectRequestHvacControlDamperElem", false, 18);
	}

	/**
	 * Init the features arrays with defaults.
	 * <br>
	 */
	private void initArrays() {
		// init properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// derived arrays
		initDerivedPropertiesArrays();
	}


	/**
	 * initialize the derived arrays
	 * 
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		featureArray.objectProperties[OBJECT_activationFeedback] = ActivationFeedbackEnum.UNDEFINED;
		featureArray.objectProperties[OBJECT_activationReason] = ActivationReasonEnum.UNDEFINED;
		featureArray.longProperties[LONG_activationTimeStampUtc] = 0; // no activation yet
		featureArray.objectProperties[OBJECT_activationType] = ActivationTypeEnum.UNDEFINED;
		featureArray.booleanProperties[BOOLEAN_isMainDamper] = false;
	}


	/**
	 * @see com.siemens.fsp.epos.ds.EposElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return ElementTypeDescription for this element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// support for lazy class loading
		if ( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/*
	 * @see com.siemens.fsp.epos.ds.EposElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

	
	
	// *********************************************************
	// PROPERTIES
	// *********************************************************
    
	/* activationFeedback
	* - elementPropertyType: ENUM
	* - propertyCategory: PROCESS
	* - persistent: true
	* - observable: true
	* - minCardinality: 1
	* - maxCardinality: 1
	* - isDerived: false
	* - propertyIndex: 6
	* - assignmentIndex: 9
	* - propertyClass: ActivationFeedbackEnum
	* - defaultValue: UNDEFINED
	*/

	/**
	 * @return ActivationFeedbackEnum - value of activationFeedback
	 */
	public ActivationFeedbackEnum getActivationFeedback() {
		
		return (ActivationFeedbackEnum) featureArray.objectProperties[ OBJECT_activationFeedback ];
	}

	/* activationReason
	* - elementPropertyType: ENUM
	* - propertyCategory: PROCESS
	* - persistent: true
	* - observable: true
	* - minCardinality: 1
	* - maxCardinality: 1
	* - isDerived: false
	* - propertyIndex: 7
	* - assignmentIndex: 10
	* - propertyClass: ActivationReasonEnum
	* - defaultValue: UNDEFINED
	*/

	/**
	 * @return ActivationReasonEnum - value of activationReason
	 */
	public ActivationReasonEnum getActivationReason() {
		
		return (ActivationReasonEnum) featureArray.objectProperties[ OBJECT_activationReason ];
	}

	/* activationTimeStampUtc
	* - elementPropertyType: DATETIME
	* - propertyCategory: PROCESS
	* - persistent: true
	* - observable: true
	* - minCardinality: 1
	* - maxCardinality: 1
	* - isDerived: false
	* - propertyIndex: 1
	* - assignmentIndex: 11
	* - propertyClass: Long.TYPE
	* - defaultValue: not specified (null)
	*/

	/**
	 * 
	 * specifies the UTC time at which the last activation was asserted
	 * <p>
	 * @see ReportControlEffectActivationInterface.getActivationTimeStampUtc
	 * <p> 
	 * @return long - value of activationTimeStampUtc
	 * <p> 
	 */
	public long getActivationTimeStampUtc() {
		
		return featureArray.longProperties[ LONG_activationTimeStampUtc ];
	}

	/* activationType
	* - elementPropertyType: ENUM
	* - propertyCategory: PROCESS
	* - persistent: true
	* - observable: true
	* - minCardinality: 1
	* - maxCardinality: 1
	* - isDerived: false
	* - propertyIndex: 8
	* - assignmentIndex: 12
	* - propertyClass: ActivationTypeEnum
	* - defaultValue: UNDEFINED
	*/

	/**
	 * @return ActivationTypeEnum - value of activationType
	 */
	public ActivationTypeEnum getActivationType() {
		
		return (ActivationTypeEnum) featureArray.objectProperties[ OBJECT_activationType ];
	}

	/* isMainDamper
	* - elementPropertyType: BOOLEAN
	* - propertyCategory: CONFIG
	* - persistent: false
	* - observable: true
	* - minCardinality: 1
	* - maxCardinality: 1
	* - isDerived: false
	* - propertyIndex: 0
	* - assignmentIndex: 13
	* - propertyClass: Boolean.TYPE
	* - defaultValue: not specified (null)
	*/

	/**
	 * 
	 * @return boolean - value of isMainDamper
	 * <p> 
	 */
	public boolean getIsMainDamper() {
		
		return featureArray.booleanProperties[ BOOLEAN_isMainDamper ];
	}

	/* Setter for property activationFeedback.
	 * @param value the new value of the property
	 * @generated
	 */
	public final boolean setActivationFeedback( ActivationFeedbackEnum value ) {
		synchronized (this) {
			if ( !value.equals( featureArray.objectProperties[ OBJECT_activationFeedback ] ) ) {
				featureArray.objectProperties[ OBJECT_activationFeedback ] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 9 ], 9 ) ) {
					return false;
				} else {
					notifyElementWatches();
					return true;
				}
			} else {
				return true;
			}
		} // end sync		
	}

	/* Setter for property activationReason.
	 * @param value the new value of the property
	 * @generated
	 */
	public final boolean setActivationReason( ActivationReasonEnum value ) {
		synchronized (this) {
			if ( !value.equals( featureArray.objectProperties[ OBJECT_activationReason ] ) ) {
				featureArray.objectProperties[ OBJECT_activationReason ] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 10 ], 10 ) ) {
					return false;
				} else {
					notifyElementWatches();
					return true;
				}
			} else {
				return true;
			}
		} // end sync		
	}

	/* Setter for property activationTimeStampUtc.
	 * @param value the new value of the property
	 * @generated
	 */
	public final boolean setActivationTimeStampUtc( long value ) {
		synchronized (this) { 
			if ( value != featureArray.longProperties[ LONG_activationTimeStampUtc ] ) {
				featureArray.longProperties[ LONG_activationTimeStampUtc ] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 11 ], 11 ) ) {
					return false;
				} else {
					notifyElementWatches();
					return true;
				}
			} else {
				return true;
			}
		} // end sync
	}

	/* Setter for property activationType.
	 * @param value the new value of the property
	 * @generated
	 */
	public final boolean setActivationType( ActivationTypeEnum value ) {
		synchronized (this) {
			if ( !value.equals( featureArray.objectProperties[ OBJECT_activationType ] ) ) {
				featureArray.objectProperties[ OBJECT_activationType ] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 12 ], 12 ) ) {
					return false;
				} else {
					notifyElementWatches();
					return true;
				}
			} else {
				return true;
			}
		} // end sync
	}

	/* Setter for property isMainDamper.
	 * @param value the new value of the property
	 * @generated
	 */
	public final boolean setIsMainDamper( boolean value ) {
		synchronized (this) {
			if ( value != featureArray.booleanProperties[ BOOLEAN_isMainDamper ] ) {
				featureArray.booleanProperties[ BOOLEAN_isMainDamper ] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 13 ], 13 ) ) {
					return false;
				} else {
					notifyElementWatches();
					return true;
				}
			} else {
				return true;
			}
		} // end sync
	}

	// *********************************************************
	// REFERENCES
	// *********************************************************

	/* destinationHvacDamper
	* - Multiplicity: 1 - 1
	* - referenceIndex: 0
	* - assignmentIndex: 14
	*/

	/**
	 * @return CommandDestination - value of destinationHvacDamper
	 * <p> 
	 */
	public CommandDestination getDestinationHvacDamper() {
		
		return (CommandDestination) featureArray.referenceList.getSingle( reference_destinationHvacDamper );
	}

	// cached enum classes for the property descriptions
	static Class activationFeedbackEnumClass;
	static Class activationReasonEnumClass;
	static Class activationTypeEnumClass;

	/** loads a class by name, reporting a missing class as NoClassDefFoundError */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
