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

/**
 * A class that groups the configuration data.
 * This class derives from ControlExtinguishingCommonOutputBaseElem.
 *
 */

public class ControlExtinguishingCommonOutputElem
extends ControlExtinguishingCommonOutputBaseElem
implements ExtinguishingEffectGroupConfigurationInterface
{

	//Constants for properties
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * The long slots 0 to 4 belong to the parent classes, and this class uses slots 5 to 7. The
	 * count must stay one larger than the highest index used by this class or any parent, or
	 * initDerivedPropertiesArrays will index past the end.
	 */
	private static final int LONG_PROPERTIES_COUNT = 8;

	/**
	 * These are array slots in featureArray.longProperties, not property sequence numbers. The
	 * sequence numbers passed to createPropertyDescription run from 33 to 56 instead.
	 */
	protected static final int LONG_activationDelayExtinguishingState = 5;
	protected static final int LONG_activationDurationExtinguishing = 6;
	protected static final int LONG_deactivationDelayExtinguishingState = 7;

	/**
	 * The boolean slots 0 to 4 are inherited, and this class adds slots 5 and 6.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	protected static final int BOOLEAN_isActivatedOnReset = 5;
	protected static final int BOOLEAN_isInterruptibleByReset = 6;


	/**
	 * The object slots 0 to 13 are inherited, and this class adds slots 14 to 32, which gives 33
	 * slots in all.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 33;

	protected static final int OBJECT_activationExtinguishingPriority = 14;
	protected static final int OBJECT_activationExtinguishingSectorState = 15;
	protected static final int OBJECT_deactivationExtinguishingPriority = 16;
	protected static final int OBJECT_deactivationExtinguishingSectorState = 17;
	protected static final int OBJECT_deactivationReason = 18;
	protected static final int OBJECT_effectGroupFunctionExtinguishing = 19;
	protected static final int OBJECT_isolatedActuatorExtinguishingSectorState = 20;
	protected static final int OBJECT_isolatedExtinguishingOutputMode = 21;
	protected static final int OBJECT_isolatedExtinguishingPriority = 22;
	protected static final int OBJECT_isolatedFireControlExtinguishingSectorState = 23;
	protected static final int OBJECT_isolatedGenericControlExtinguishingSectorState = 24;
	protected static final int OBJECT_isolatedIlluminatingPanelExtinguishingSectorState = 25;
	protected static final int OBJECT_isolatedSounderExtinguishingSectorState = 26;
	protected static final int OBJECT_quietExtinguishingOutputMode = 27;
	protected static final int OBJECT_quietExtinguishingPriority = 28;
	protected static final int OBJECT_quietExtinguishingSectorState = 29;
	protected static final int OBJECT_systemOnExtinguishingOutputMode = 30;
	protected static final int OBJECT_systemOnExtinguishingPriority = 31;
	protected static final int OBJECT_systemOnExtinguishingSectorState = 32;

	/**
	 * The child group slots are all inherited, since the childGroupList built for this class is
	 * empty.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;

	//References exists only for demand.
	//Child groups exists only for demand.

	private static final String[] superElements =
			{
					"ControlExtinguishingCommonOutputElem",
					"ApplicationObjectInterface",
					"BACnetIntrinsicReportingInterface",
					"BACnetLifeSafetyInterface",
					"BACnetLifeSafetyZoneInterface",
					"BACnetStructuredViewInterface",
					"ConfigurationAppendixableInterface",
					"ControlBaseElem",
					"ControlExtinguishingCommonElem",
					"ControlExtinguishingCommonOutputBaseElem",
					"ControlInterface",
					"ControlNoFormulaElem",
					"ControlOutputModeDependentInterface",
					"EposElement",
					"ExtinguishingEffectGroupConfigurationInterface",
					"FC20Element",
					"ReferenceableInterface",
					"ReportControlActivationInterface",
					"ReportControlEffectActivationInterface"
			};

	//static info

	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * These enum Class objects are shared between properties and loaded on first use inside
	 * createElementTypeDescription. Several properties reuse the same cached class, for example
	 * all eight sector-state properties.
	 */
	static Class priorityEnumClass;
	static Class sectorStateEnumClass;
	static Class deactivationReasonEnumClass;
	static Class effectGroupFunctionEnumClass;
	static Class outputModeEnumClass;


	/**
	 * Template-Constructor for Control Extinguishing Common Output Elem.
	 */
	protected ControlExtinguishingCommonOutputElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super(dsElementInitializerObject);

		// The type description is static and built only once per class. Every later element reuses
		// it, so a change to the property list needs a fresh class load to show up.
		if (elementTypeDescription == null)
		{
			//create ElementTypeDescription the first time an element object will be generated.
			createElementTypeDescription();
		}
	}

	/**
	 * IElement(Container)-Constructor for Control Extinguishing Common Output Elem.
	 */
	public ControlExtinguishingCommonOutputElem( Map propertiesAndReferences ) throws QuickletException
	{

		// The delegate constructor only runs the parent setup and the one-time type description.
		// The arrays are allocated afterwards.
		this(AbstractDsElement.dsElementInitializerObject);

		//reserve space for arrays
		initArrays();

		//set properties and references
		setFields( propertiesAndReferences );
	}

	/**
	 * Decoding-Constructor for Control Extinguishing Common Output Elem.
	 */
	public ControlExtinguishingCommonOutputElem( DecodeData p ) throws QuickletException
	{
		// The arrays must exist before decode reads values into them.
		this(AbstractDsElement.dsElementInitializerObject);

		//reserve space for arrays
		initArrays();

		//read elem from datastream
		decode(p);
	}

	/**
	 * Construktor for Control Extinguishing Common Output Elem.
	 * public constructor for simple creation of elements.
	 */
	public ControlExtinguishingCommonOutputElem() throws QuickletException
	{

		// This constructor leaves the element with defaults only. The enum properties stay null
		// here.
		this(AbstractDsElement.dsElementInitializerObject);

		//reserve space for arrays
		initArrays();

	}



	private static void createElementTypeDescription()
	{
		// Holds only the properties this class adds: 3 long, 2 boolean and 19 enum properties, 24
		// in all. Inherited descriptions are appended in front of them further down. Adding a
		// property means growing this size, adding a slot constant and keeping the sequence
		// numbers running.
		PropertyDescription[] propertyList = new PropertyDescription[24];
		// This class declares no references of its own.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// This class declares no child groups of its own.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		//create PropertyDescription objects
		try{
			//index LONG_activationDelayExtinguishingState
			propertyList[0] =
					AbstractDsElement.elementServices.createPropertyDescription("activationDelayExtinguishingState",
							ElementPropertyType.DURATION,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							LONG_activationDelayExtinguishingState,
							33,
							long.class,
							AbstractDsElement.elementServices.getFeatureCodecDuration(), null);


			//index LONG_activationDurationExtinguishing
			propertyList[1] =
					AbstractDsElement.elementServices.createPropertyDescription("activationDurationExtinguishing",
							ElementPropertyType.DURATION,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							LONG_activationDurationExtinguishing,
							34,
							long.class,
							AbstractDsElement.elementServices.getFeatureCodecDuration(), null);


			//index OBJECT_activationExtinguishingPriority
			propertyList[2] =
					AbstractDsElement.elementServices.createPropertyDescription("activationExtinguishingPriority",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_activationExtinguishingPriority,
							35,
							priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_3);


			//index OBJECT_activationExtinguishingSectorState
			propertyList[3] =
					AbstractDsElement.elementServices.createPropertyDescription("activationExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_activationExtinguishingSectorState,
							36,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ACTIVATED);


			//index LONG_deactivationDelayExtinguishingState
			propertyList[4] =
					AbstractDsElement.elementServices.createPropertyDescription("deactivationDelayExtinguishingState",
							ElementPropertyType.DURATION,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							LONG_deactivationDelayExtinguishingState,
							37,
							long.class,
							AbstractDsElement.elementServices.getFeatureCodecDuration(), null);


			//index OBJECT_deactivationExtinguishingPriority
			propertyList[5] =
					AbstractDsElement.elementServices.createPropertyDescription("deactivationExtinguishingPriority",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_deactivationExtinguishingPriority,
							38,
							priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_2);


			//index OBJECT_deactivationExtinguishingSectorState
			propertyList[6] =
					AbstractDsElement.elementServices.createPropertyDescription("deactivationExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_deactivationExtinguishingSectorState,
							39,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.QUIET);


			//index OBJECT_deactivationReason
			propertyList[7] =
					AbstractDsElement.elementServices.createPropertyDescription("deactivationReason",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_deactivationReason,
							40,
							deactivationReasonEnumClass == null ? deactivationReasonEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingDeactivationReasonEnum") : deactivationReasonEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingDeactivationReasonEnum.SPECIFIC_DEACTIVATION_STATE);


			//index OBJECT_effectGroupFunctionExtinguishing
			propertyList[8] =
					AbstractDsElement.elementServices.createPropertyDescription("effectGroupFunctionExtinguishing",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_effectGroupFunctionExtinguishing,
							41,
							effectGroupFunctionEnumClass == null ? effectGroupFunctionEnumClass = classForName("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum") : effectGroupFunctionEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), EffectGroupFunctionExtinguishingEnum.UNDEFINED);


			//index BOOLEAN_isActivatedOnReset
			propertyList[9] =
					AbstractDsElement.elementServices.createPropertyDescription("isActivatedOnReset",
							ElementPropertyType.BOOLEAN,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							BOOLEAN_isActivatedOnReset,
							42,
							boolean.class,
							AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);


			//index BOOLEAN_isInterruptibleByReset
			propertyList[10] =
					AbstractDsElement.elementServices.createPropertyDescription("isInterruptibleByReset",
							ElementPropertyType.BOOLEAN,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							BOOLEAN_isInterruptibleByReset,
							43,
							boolean.class,
							AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);


			//index OBJECT_isolatedActuatorExtinguishingSectorState
			propertyList[11] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedActuatorExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedActuatorExtinguishingSectorState,
							44,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ACTUATOR);


			//index OBJECT_isolatedExtinguishingOutputMode
			propertyList[12] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedExtinguishingOutputMode",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedExtinguishingOutputMode,
							45,
							outputModeEnumClass == null ? outputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum") : outputModeEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);


			//index OBJECT_isolatedExtinguishingPriority
			propertyList[13] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedExtinguishingPriority",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedExtinguishingPriority,
							46,
							priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_1_HIGHEST);


			//index OBJECT_isolatedFireControlExtinguishingSectorState
			propertyList[14] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedFireControlExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedFireControlExtinguishingSectorState,
							47,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_FIRECONTROL);


			//index OBJECT_isolatedGenericControlExtinguishingSectorState
			propertyList[15] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedGenericControlExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedGenericControlExtinguishingSectorState,
							48,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_GENERICCONTROL);


			//index OBJECT_isolatedIlluminatingPanelExtinguishingSectorState
			propertyList[16] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedIlluminatingPanelExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedIlluminatingPanelExtinguishingSectorState,
							49,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);


			//index OBJECT_isolatedSounderExtinguishingSectorState
			propertyList[17] =
					AbstractDsElement.elementServices.createPropertyDescription("isolatedSounderExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_isolatedSounderExtinguishingSectorState,
							50,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);


			//index OBJECT_quietExtinguishingOutputMode
			propertyList[18] =
					AbstractDsElement.elementServices.createPropertyDescription("quietExtinguishingOutputMode",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_quietExtinguishingOutputMode,
							51,
							outputModeEnumClass == null ? outputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum") : outputModeEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);


			//index OBJECT_quietExtinguishingPriority
			propertyList[19] =
					AbstractDsElement.elementServices.createPropertyDescription("quietExtinguishingPriority",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_quietExtinguishingPriority,
							52,
							priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_4);


			//index OBJECT_quietExtinguishingSectorState
			propertyList[20] =
					AbstractDsElement.elementServices.createPropertyDescription("quietExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_quietExtinguishingSectorState,
							53,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.QUIET);


			//index OBJECT_systemOnExtinguishingOutputMode
			propertyList[21] =
					AbstractDsElement.elementServices.createPropertyDescription("systemOnExtinguishingOutputMode",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_systemOnExtinguishingOutputMode,
							54,
							outputModeEnumClass == null ? outputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum") : outputModeEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);


			//index OBJECT_systemOnExtinguishingPriority
			propertyList[22] =
					AbstractDsElement.elementServices.createPropertyDescription("systemOnExtinguishingPriority",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_systemOnExtinguishingPriority,
							55,
							priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_5);


			//index OBJECT_systemOnExtinguishingSectorState
			propertyList[23] =
					AbstractDsElement.elementServices.createPropertyDescription("systemOnExtinguishingSectorState",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG,
							false, false, 1, 1, false,
							OBJECT_systemOnExtinguishingSectorState,
							56,
							sectorStateEnumClass == null ? sectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : sectorStateEnumClass,
							AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.SYSTEM_ON);

		}
		catch (RuntimeException e)
		{
			// Any RuntimeException raised while building a property description ends up here. It
			// is logged and rethrown with only its message text, so the element type stays
			// undescribed and the constructor that triggered it fails.
			java.lang.StringBuffer msg = new java.lang.StringBuffer(AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlExtinguishingCommonOutputElem"}, e));
			AbstractDsElement.log.logp(Level.ERROR, "ControlExtinguishingCommonOutputElem", "static()",
					msg.toString());
			throw new RuntimeException(msg.toString());
		}

		//create ElementTypeDescription object

		CommandInfo[]  commandInfos =
				{

						CommandPoolImpl.rqSetCustomerText}
				// This element type offers only the customer-text command beyond what the parent
				// description carries.
				;

		// Asking the parent for its description builds it first if needed, so the parent's type is
		// always described before this one. Parent entries are copied first and keep their
		// positions; this class's entries follow them.
		PropertyDescription[] fatherProperties = ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().
				getPropertyList();
		// Example: if the parent describes N properties, the combined list has N + 24 entries, and
		// activationDelayExtinguishingState lands at position N.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// This class adds no references, so the combined reference list equals the parent's list,
		// copied into a new array.
		ReferenceDescription[] fatherReferences = ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().
				getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The same applies to child groups: the combined list holds only the parent's groups.
		ChildGroupDescription[] fatherChildGroups = ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().
				getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// This combined description is what getElementTypeDescription returns. It must be assigned
		// only after all three lists are merged, because other code treats a non-null value as
		// finished.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, ElementCategory.CTRL_EXTINGUISHING, "ControlExtinguishingCommonOutputElem",
				false, 65 );
	}


	/**
	 * The arrays are sized for the whole class chain and then replaced wholesale. Each constructor
	 * therefore calls this before setFields or decode, which write into the arrays.
	 */
	private void initArrays()
	{
		//simulate access to general properties by featureArray
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults are applied right after allocation, so any value set by setFields or decode
		// overrides them.
		initDerivedPropertiesArrays();

	}

	protected void initDerivedPropertiesArrays()
	{
		// The parent defaults are applied first, and then this class's own slots are set. This
		// method writes none of the enum (object) slots of this class. Their getters return null
		// until setFields or decode fills them, even though the descriptions above name default
		// values.
		super.initDerivedPropertiesArrays();
		//init properties
		featureArray.longProperties[ LONG_activationDelayExtinguishingState] = 0;
		// The value is in milliseconds: 300000 ms = 300 s = 5 min, which matches the documented
		// default.
		featureArray.longProperties[ LONG_activationDurationExtinguishing] = 300000;
		featureArray.longProperties[ LONG_deactivationDelayExtinguishingState] = 0;

		featureArray.booleanProperties[ BOOLEAN_isActivatedOnReset] = false;
		featureArray.booleanProperties[ BOOLEAN_isInterruptibleByReset] = false;


	}

	/**
	 * Returns the library description of this element
	 * @return element type description
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// This can return null only if no constructor or static accessor has run yet.
		return elementTypeDescription;
	}

	/**
	 * Returns the library description of this element
	 * @return element type description
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// This is the same lazy creation the constructor performs, so the description is available
		// even before any element has been built.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns an unsorted array of strings with names of all super
	 * elements (father or ancestors).
	 * For all elements e,f it is ensured, that:<BR>
	 * If f is super element of e then f.getSuperElements() is a subset of
	 * e.getSuperElements().<BR>
	 * If f is no super element of e then f.getSuperElements() is not a subset of
	 * e.getSuperElements(). <BR>
	 * @return unsorted array of super element names
	 */
	public String[] getSuperElements()
	{
		// A copy is returned so that callers cannot alter the static list shared by all instances.
		String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Definition of the default delay time of an extinguishing sector.<br>
	 * Default: 0 ms
	 */
	public long getActivationDelayExtinguishingState()
	{
		return featureArray.longProperties[LONG_activationDelayExtinguishingState];
	}


	/**
	 * Definition of the default activation duration time.<br>
	 * Default: 5min.<br>
	 */
	public long getActivationDurationExtinguishing()
	{
		return featureArray.longProperties[LONG_activationDurationExtinguishing];
	}


	/**
	 * Definition of the default priority for the activation sector state of an effect group.
	 * Default: PRIO_3
	 */
	public PriorityEnum getActivationExtinguishingPriority()
	{
		return (PriorityEnum)featureArray.objectProperties[OBJECT_activationExtinguishingPriority];
	}


	/**
	 * Definition of the sector state which is reached after the effect group is activated.
	 * Default: ACTIVATED
	 */
	public ExtinguishingSectorStateEnum getActivationExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_activationExtinguishingSectorState];
	}


	/**
	 * Definition of the default delay time for the transition from the "activation" sector state to one of the other sector states.
	 * Default: 0 ms<br>
	 */
	public long getDeactivationDelayExtinguishingState()
	{
		return featureArray.longProperties[LONG_deactivationDelayExtinguishingState];
	}


	/**
	 * Definition of the default priority for the deactivation sector state of an effect group.
	 * Default: PRIO_2
	 */
	public PriorityEnum getDeactivationExtinguishingPriority()
	{
		return (PriorityEnum)featureArray.objectProperties[OBJECT_deactivationExtinguishingPriority];
	}


	/**
	 * Definition of the sector state which is reached after deactivation of an effect group.
	 * Depending on the value of the property DeactivationReason a default value towards <br>
	 * QUIET (in case of a manual quiet command) <br> or <br> SYSTEM_ON (in case of a manual reset command).
	 * <br>The resulting sector state should be specified.
	 * Default: QUIET
	 */
	public ExtinguishingSectorStateEnum getDeactivationExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_deactivationExtinguishingSectorState];
	}


	/**
	 * Definition of a reason for deactivation of an effect group which is set when being deactivated.<br>
	 * Used for evaluation of the property DeactivationExtinguishingSectorState. <br>
	 * Default: SPECIFIC_DEACTIVATION_STATE
	 */
	public ExtinguishingDeactivationReasonEnum getDeactivationReason()
	{
		return (ExtinguishingDeactivationReasonEnum)featureArray.objectProperties[OBJECT_deactivationReason];
	}


	/**
	 * Configuration of an effect group function.<br>
	 * In according to its function different default properties are necessary.<br>
	 * Default: UNDEFINED
	 */
	public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing()
	{
		return (EffectGroupFunctionExtinguishingEnum)featureArray.objectProperties[OBJECT_effectGroupFunctionExtinguishing];
	}


	/**
	 * Activate-on-Reset.<br> Activates the extinguishing if it is triggered by a »Reset« command.
	 * Default: false
	 */
	public boolean getIsActivatedOnReset()
	{
		return featureArray.booleanProperties[BOOLEAN_isActivatedOnReset];
	}


	/**
	 * Interruptible-by-Reset.<br> If set a »Reset« command interrupts the activation of the effect group.
	 * Default: false
	 */
	public boolean getIsInterruptibleByReset()
	{
		return featureArray.booleanProperties[BOOLEAN_isInterruptibleByReset];
	}


	/**
	 * Sector state the checked effect group will reach because of the corresponding to it isolation state of the extinguishing control or actuator element.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.ISOLATION_ACTUATOR
	 */
	public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedActuatorExtinguishingSectorState];
	}


	/**
	 * Configure the output mode in case of connection interruption to an actuator element.<br>
	 * Default: OFF_OFF
	 */
	public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode()
	{
		return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingOutputMode];
	}


	/**
	 * Configure the priority to be set in case the connection to an actuator element is lost.<br>
	 * Default: PRIO_1_HIGHEST
	 */
	public PriorityEnum getIsolatedExtinguishingPriority()
	{
		return (PriorityEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingPriority];
	}


	/**
	 * Sector state for a (virtual) fire control element.
	 * In case a (virtual) fire control element set to isolation state the effect group should go in this state.
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.ISOLATION_FIRECONTROL
	 */
	public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedFireControlExtinguishingSectorState];
	}


	/**
	 * Sector state for a (virtual) generic control element.
	 * In case a (virtual) generic control element set to isolation state the effect group should go in this state.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.ISOLATION_GENERICCONTROL
	 */
	public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedGenericControlExtinguishingSectorState];
	}


	/**
	 * Sector state for a (virtual) illuminating panel element.
	 * In case a (virtual) illuminating panel element set to isolation state the effect group should go in this state.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.ISOLATION_ALARMING_DEVICES
	 */
	public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedIlluminatingPanelExtinguishingSectorState];
	}


	/**
	 * Sector state for a (virtual) sounder element.
	 * In case a (virtual) sounder element set to isolation state the effect group should go in this state.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.ISOLATION_ALARMING_DEVICES
	 */
	public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedSounderExtinguishingSectorState];
	}


	/**
	 * Default output mode for sector state QUIET.<br>
	 * The mode will be set if the output mode for the sector state is not defined.<br>
	 * Note: The output mode can be adapted in case of an effect group failure.<br>
	 * Default: OFF_OFF
	 */
	public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode()
	{
		return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_quietExtinguishingOutputMode];
	}


	/**
	 * Default priority for the sector state QUIET.<br>
	 * The priority will be set if the priority for the sector state is undefined.<br>
	 * Default: PRIO_4
	 */
	public PriorityEnum getQuietExtinguishingPriority()
	{
		return (PriorityEnum)featureArray.objectProperties[OBJECT_quietExtinguishingPriority];
	}


	/**
	 * Sector state after reset command.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.QUIET
	 */
	public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_quietExtinguishingSectorState];
	}


	/**
	 * Default output mode for sector state SYSTEM_ON.<br>
	 * The mode will be set if the output mode for the sector state is not defined.<br>
	 * Note: The output mode can be adapted in case of an effect group failure.<br>
	 * Default: OFF_OFF
	 */
	public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode()
	{
		return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingOutputMode];
	}


	/**
	 * Default priority for the sector state SYSTEM_ON.<br>
	 * The priority will be set if the priority for the sector state is undefined.<br>
	 * Default: PRIO_5
	 */
	public PriorityEnum getSystemOnExtinguishingPriority()
	{
		return (PriorityEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingPriority];
	}


	/**
	 * Sector state which an effect group should have initially after its activation.<br>
	 * This can happens after valid from system start or the reset command or a configuration change.<br>
	 * Note: The state can be adapted in case of an effect group failure.<br>
	 * Default: ExtinguishingSectorState.SYSTEM_ON
	 */
	public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState()
	{
		return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingSectorState];
	}


	/**
	* Loads a class by name; a missing class is reported as NoClassDefFoundError.
	*/
	static Class classForName(String className)
	{
		try
		{
			// This uses the default class loader of this class. The name strings must match the
			// enum classes' package and name exactly.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing enum class becomes an Error rather than a RuntimeException. This lets the
			// call sit inside the argument expressions above, but it also means the catch block in
			// createElementTypeDescription neither logs nor wraps it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



	/**
	 * Definition of the commands available on an
	 * ControlExtinguishingCommonOutputElem element.
	 */
	public interface Commands
	extends ControlExtinguishingCommonOutputBaseElem.Commands,
	ExtinguishingEffectGroupConfigurationInterface.Commands
	{

	}

}
