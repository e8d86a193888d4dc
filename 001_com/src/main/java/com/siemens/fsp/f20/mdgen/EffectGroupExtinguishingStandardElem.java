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

import java.util.Map;

/**
 *
 * Der StandardEffectGroupExtinguishing ist ein EffectGroup-Element des Medientyps Extinguishing mit einem normalen Funktionsumfang.
 *
 */
public class EffectGroupExtinguishingStandardElem extends EffectGroupExtinguishingElem implements ExtinguishingEffectGroupConfigurationInterface {
	// ///////////////////////////////////////////////////////
	// Static private variables
	// ///////////////////////////////////////////////////////

	private static final int INT_PROPERTIES_COUNT = 10; // derived + 0
	/**
	 * Each property kind lives in one flat array per element. The slots from the superclass come
	 * first, and this class's own slots take the top end. The count is the superclass count plus
	 * the number added here. For example, 7 long slots minus 3 own slots leaves slots 0 to 3 to
	 * the superclass, and this class uses 4, 5 and 6. If a superclass adds a slot, every count
	 * here must grow by one, or the own indices will overlap inherited ones.
	 */
	private static final int LONG_PROPERTIES_COUNT = 7; // derived + 3
	/**
	 * Resolves to 4 with a count of 7. It must stay in step with the order given in
	 * initDerivedPropertiesArrays and with the property description that uses it as its index.
	 */
	protected static final int LONG_activationDelayExtinguishingState = LONG_PROPERTIES_COUNT - 3; // BDZ_0
	protected static final int LONG_activationDurationExtinguishing = LONG_PROPERTIES_COUNT - 2; // BDZ_1
	protected static final int LONG_deactivationDelayExtinguishingState = LONG_PROPERTIES_COUNT - 1; // LR
	/**
	 * With 5 slots and 2 added here, the two own booleans sit at indices 3 and 4, and 0 to 2 stay
	 * with the superclasses.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5; // derived + 2
	protected static final int BOOLEAN_isActivatedOnReset = BOOLEAN_PROPERTIES_COUNT - 2; // BDZ_2
	protected static final int BOOLEAN_isInterruptibleByReset = BOOLEAN_PROPERTIES_COUNT - 1; // LR
	/**
	 * With 30 slots and 19 added here, the own object properties fill indices 11 to 29. They are
	 * counted down from the top, so the first one, at count minus 19, is index 11 and the last, at
	 * count minus 1, is index 29.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 30; // derived + 19
	protected static final int OBJECT_activationExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 19; // BDZ_3 (CO)
	protected static final int OBJECT_activationExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 18; // BDZ_4 (CO)
	protected static final int OBJECT_deactivationExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 17; // BDZ_5 (CO)
	protected static final int OBJECT_deactivationExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 16; // BDZ_6 (CO)
	protected static final int OBJECT_deactivationReason = OBJECT_PROPERTIES_COUNT - 15; // BDZ_7 (CO)
	protected static final int OBJECT_effectGroupFunctionExtinguishing = OBJECT_PROPERTIES_COUNT - 14; // BDZ_8 (CO)
	protected static final int OBJECT_isolatedActuatorExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 13; // BDZ_9 (CO)
	protected static final int OBJECT_isolatedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 12; // BDZ_10 (CO)
	protected static final int OBJECT_isolatedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 11; // BDZ_11 (CO)
	protected static final int OBJECT_isolatedFireControlExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 10; // BDZ_12 (CO)
	protected static final int OBJECT_isolatedGenericControlExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 9; // BDZ_13 (CO)
	protected static final int OBJECT_isolatedIlluminatingPanelExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 8; // BDZ_14 (CO)
	protected static final int OBJECT_isolatedSounderExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 7; // BDZ_15 (CO)
	protected static final int OBJECT_quietExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 6; // BDZ_16 (CO)
	protected static final int OBJECT_quietExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 5; // BDZ_17 (CO)
	protected static final int OBJECT_quietExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 4; // BDZ_18 (CO)
	protected static final int OBJECT_systemOnExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 3; // LR_0 (CO)
	protected static final int OBJECT_systemOnExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 2; // LR_1 (CO)
	protected static final int OBJECT_systemOnExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 1; // LR_2 (CO)

	/**
	 * Four child groups are inherited, so "outputs" takes index 4. The same index is passed to the
	 * child group description and to every outputs accessor.
	 */
	private static final int CHILD_GROUPS_COUNT = 5; // derived + 1
	protected static final int childGroup_outputs = CHILD_GROUPS_COUNT - 1; // LR

	/**
	 * Liste der bekannten Oberelementklassen
	 */
	private static final String[] superElements = { // 
			"EffectGroupExtinguishingStandardElem", //
			"ApplicationObjectInterface", //
			"BACnetIntrinsicReportingInterface", //
			"BACnetLifeSafetyInterface", //
			"BACnetLifeSafetyZoneInterface", //
			"BACnetStructuredViewInterface", //
			"ConfigurationAppendixableInterface", //
			"EffectGroupElem", //
			"EffectGroupExtinguishingElem", //
			"EposElement", //
			"ExtinguishingEffectGroupConfigurationInterface", //
			"FC20Element", //
			"ReferenceableInterface", //
	};

	/**
	 * Beschreibung des Elementtyps
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// ///////////////////////////////////////////////////////
	// Static loaded classes
	// ///////////////////////////////////////////////////////

	static Class priorityEnumClass;
	static Class extinguishingSectorStateEnumClass;
	static Class extinguishingDeactivationReasonEnumClass;
	static Class effectGroupFunctionExtinguishingEnumClass;
	static Class outputModeExtinguishingEnumClass;
	static Class dsElementClass;

	// ///////////////////////////////////////////////////////
	// PROTECTED Constructor
	// ///////////////////////////////////////////////////////

	protected EffectGroupExtinguishingStandardElem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs before the static description check. A failure in the
		// parent's setup therefore leaves this class's description unbuilt.
		super(dsElementInitializerObject);

		// Statische Initalisierungen bei der ersten Nutzung:
		if (elementTypeDescription == null) {
			// A failed build throws out of the constructor and leaves the field null, so the next
			// construction attempt tries again.
			createElementTypeDescription();
		}

	}

	// ///////////////////////////////////////////////////////
	// PUBLIC Constructors
	// ///////////////////////////////////////////////////////

	/**
	 * CreateElement-Konstruktor
	 * 
	 * @param propertiesAndReferences
	 *            Liste mit Properties und Referenzen
	 * @throws QuickletException
	 */
	public EffectGroupExtinguishingStandardElem(Map propertiesAndReferences) throws QuickletException {
		// The shared initializer object routes through the protected constructor so the
		// description is ensured first. The arrays are then sized before setFields fills them from
		// the map.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Initialisiere aktuelles Element
		setFields(propertiesAndReferences);
	}

	/**
	 * Dekodier-Konstruktor
	 * 
	 * @param buffer
	 *            Runtime-Daten zum Dekodieren
	 * @throws QuickletException
	 */
	public EffectGroupExtinguishingStandardElem(DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode writes the runtime data into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Konstruktor fuer die Konfigurationsaufloesung
	 * 
	 * @throws QuickletException
	 */
	public EffectGroupExtinguishingStandardElem() throws QuickletException {
		// Leaves every property at its default from initDerivedPropertiesArrays and every enum
		// slot null.
		this(AbstractDsElement.dsElementInitializerObject);
		// Initialisiere aktuelles Element
		initArrays();
	}

	/**
	 * Builds the shared type description once per class. It combines this class's 24 new
	 * properties and its one child group with the lists of EffectGroupExtinguishingElem, inherited
	 * entries first. If a property description throws, the exception is logged and rethrown, and
	 * the static field stays null. The next constructor call or elementTypeDescription() call then
	 * tries the whole build again.
	 */
	private static void createElementTypeDescription() {

		// ///////////////////////////////////////////////////////
		// Alle neuen Propertys des Elements, die nicht schon in den Oberelementen vorhanden sind.
		// ///////////////////////////////////////////////////////
		PropertyDescription propertyList[] = new PropertyDescription[24];
		// ///////////////////////////////////////////////////////
		// Hier koennen Referenz-Typen definiert werden.
		// ///////////////////////////////////////////////////////
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		// ///////////////////////////////////////////////////////
		// Hier koennen Child-Gruppen definiert werden.
		// ///////////////////////////////////////////////////////
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];
		// ///////////////////////////////////////////////////////
		// Beschreibung der einzelnen Parameter
		// ///////////////////////////////////////////////////////
		try {

			// The running index only fixes the position in this class's own list. The slot in the
			// feature arrays comes from the index argument of each description.
			int i = 0;

			// The numbers passed after the index run from 27 to 50 in list order, and the child
			// group and type description continue with 55 and 57. A property inserted here needs a
			// number that fits this sequence.
			propertyList[i++] = elementServices.createPropertyDescription("activationDelayExtinguishingState", ElementPropertyType.DURATION, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					LONG_activationDelayExtinguishingState, // index
					27, long.class, // propertyclass
					elementServices.getFeatureCodecDuration(), null);

			propertyList[i++] = elementServices.createPropertyDescription("activationDurationExtinguishing", ElementPropertyType.DURATION, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					LONG_activationDurationExtinguishing, // index
					28, long.class, // propertyclass
					elementServices.getFeatureCodecDuration(), null);

			// The enum class is loaded on first use and cached in a static field. The later
			// descriptions that share this enum reuse the same Class object. The last argument is
			// the default value for the property.
			propertyList[i++] = elementServices.createPropertyDescription("activationExtinguishingPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_activationExtinguishingPriority, // index
					29, priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_3);

			propertyList[i++] = elementServices.createPropertyDescription("activationExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_activationExtinguishingSectorState, // index
					30, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ACTIVATED);

			propertyList[i++] = elementServices.createPropertyDescription("deactivationDelayExtinguishingState", ElementPropertyType.DURATION, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					LONG_deactivationDelayExtinguishingState, // index
					31, long.class, // propertyclass
					elementServices.getFeatureCodecDuration(), null);

			propertyList[i++] = elementServices.createPropertyDescription("deactivationExtinguishingPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_deactivationExtinguishingPriority, // index
					32, priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_2);

			propertyList[i++] = elementServices.createPropertyDescription("deactivationExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_deactivationExtinguishingSectorState, // index
					33, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.QUIET);

			propertyList[i++] = elementServices.createPropertyDescription("deactivationReason", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_deactivationReason, // index
					34, extinguishingDeactivationReasonEnumClass == null ? (extinguishingDeactivationReasonEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingDeactivationReasonEnum")) : extinguishingDeactivationReasonEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingDeactivationReasonEnum.SPECIFIC_DEACTIVATION_STATE);

			propertyList[i++] = elementServices.createPropertyDescription("effectGroupFunctionExtinguishing", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_effectGroupFunctionExtinguishing, // index
					35, effectGroupFunctionExtinguishingEnumClass == null ? (effectGroupFunctionExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum")) : effectGroupFunctionExtinguishingEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), EffectGroupFunctionExtinguishingEnum.UNDEFINED);

			// Adding the count and then subtracting it again leaves the index unchanged, here 3.
			// The other booleans pass the plain constant.
			propertyList[i++] = elementServices.createPropertyDescription("isActivatedOnReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, // in
																																														// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					BOOLEAN_isActivatedOnReset + BOOLEAN_PROPERTIES_COUNT - BOOLEAN_PROPERTIES_COUNT, // index
					36, boolean.class, // propertyclass
					elementServices.getFeatureCodecBoolean(), null);

			propertyList[i++] = elementServices.createPropertyDescription("isInterruptibleByReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, // in
																																															// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					BOOLEAN_isInterruptibleByReset + BOOLEAN_PROPERTIES_COUNT - BOOLEAN_PROPERTIES_COUNT, // index
					37, boolean.class, // propertyclass
					elementServices.getFeatureCodecBoolean(), null);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedActuatorExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedActuatorExtinguishingSectorState, // index
					38, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ACTUATOR);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedExtinguishingOutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																																	// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedExtinguishingOutputMode, // index
					39, outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedExtinguishingPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																																// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedExtinguishingPriority, // index
					40, priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_1_HIGHEST);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedFireControlExtinguishingSectorState", ElementPropertyType.ENUM,
					FeatureCategory.CONFIG, false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedFireControlExtinguishingSectorState, // index
					41, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_FIRECONTROL);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedGenericControlExtinguishingSectorState", ElementPropertyType.ENUM,
					FeatureCategory.CONFIG, false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedGenericControlExtinguishingSectorState, // index
					42, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_GENERICCONTROL);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedIlluminatingPanelExtinguishingSectorState", ElementPropertyType.ENUM,
					FeatureCategory.CONFIG, false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedIlluminatingPanelExtinguishingSectorState, // index
					43, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);

			propertyList[i++] = elementServices.createPropertyDescription("isolatedSounderExtinguishingSectorState", ElementPropertyType.ENUM,
					FeatureCategory.CONFIG, false, // in derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_isolatedSounderExtinguishingSectorState, // index
					44, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);

			propertyList[i++] = elementServices.createPropertyDescription("quietExtinguishingOutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																																// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_quietExtinguishingOutputMode, // index
					45, outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);

			propertyList[i++] = elementServices.createPropertyDescription("quietExtinguishingPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																															// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_quietExtinguishingPriority, // index
					46, priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_4);

			propertyList[i++] = elementServices.createPropertyDescription("quietExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, //
																																																	// in
																																																	// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_quietExtinguishingSectorState, // index
					47, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.QUIET);

			propertyList[i++] = elementServices.createPropertyDescription("systemOnExtinguishingOutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																																// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_systemOnExtinguishingOutputMode, // index
					48, outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), OutputModeExtinguishingEnum.OFF_OFF);

			propertyList[i++] = elementServices.createPropertyDescription("systemOnExtinguishingPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // in
																																															// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_systemOnExtinguishingPriority, // index
					49, priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_5);

			propertyList[i++] = elementServices.createPropertyDescription("systemOnExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, //
																																																	// in
																																																	// derived
					false, // no NVM
					1, // arrayLength
					1, // firstParameterNumber
					false, // visible
					OBJECT_systemOnExtinguishingSectorState, // index
					50, extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass, // propertyclass
					elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.SYSTEM_ON);

		} catch (RuntimeException exc) {
			// The class name appears as a message parameter and also as the logging source. It
			// must be kept in step with the class if the class is renamed.
			String[] messageParams = { "EffectGroupExtinguishingStandardElem" };
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, messageParams, exc);
			log.logp(Level.ERROR, "EffectGroupExtinguishingStandardElem", "static()", msg.toString());
			// The cause only goes into the message text. The caller receives an unchecked
			// exception, so a failed static build surfaces from the constructor that triggered it.
			throw new RuntimeException(msg);
		}

		// ///////////////////////////////////////////////////////
		// Beschreibung der einzelnen Child-Gruppen
		// ///////////////////////////////////////////////////////
		{
			int childCount = 0;

			// The "outputs" group accepts between 0 and 8 children of the named base element type.
			// The type description is built after the properties, so a failure in the property
			// block skips this as well.
			childGroupList[childCount++] = elementServices.createChildGroupDescription("outputs", FeatureCategory.CONFIG, "ChannelLogOutputExtinguishingBaseElem", //
					true, // in derived
					0, // minElements
					8, // maxElements
					true, // onlySpecified
					childGroup_outputs, 55, //
					dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, //
					elementServices.getFeatureCodecChildGroup());

		}

		// ///////////////////////////////////////////////////////
		// Beschreibung der einzelnen Kommandos
		// ///////////////////////////////////////////////////////
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// ///////////////////////////////////////////////////////
		// Alle Informationen werden nun zur jeweligen Liste des Oberelements 'EffectGroupExtinguishingElem' hinzugefuegt
		// ///////////////////////////////////////////////////////
		PropertyDescription oldPropertyList[] = EffectGroupExtinguishingElem.elementTypeDescription().getPropertyList();
		// Inherited properties are copied first and the new ones after them. A consumer that looks
		// properties up by position in this list sees the parent's entries unchanged at the front.
		PropertyDescription propertyListConc[] = new PropertyDescription[oldPropertyList.length + propertyList.length];
		System.arraycopy(oldPropertyList, 0, propertyListConc, 0, oldPropertyList.length);
		System.arraycopy(propertyList, 0, propertyListConc, oldPropertyList.length, propertyList.length);

		propertyList = propertyListConc;

		ReferenceDescription oldReferenceList[] = EffectGroupExtinguishingElem.elementTypeDescription().getReferenceList();
		// When the local list is empty this yields a copy of the parent's list with the same
		// length.
		ReferenceDescription referenceListConc[] = new ReferenceDescription[oldReferenceList.length + referenceList.length];
		System.arraycopy(oldReferenceList, 0, referenceListConc, 0, oldReferenceList.length);
		System.arraycopy(referenceList, 0, referenceListConc, oldReferenceList.length, referenceList.length);

		referenceList = referenceListConc;

		ChildGroupDescription oldChildGroupList[] = EffectGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
		// The new group is appended after the inherited ones, which matches childGroup_outputs = 4
		// only while the parent has exactly four groups.
		ChildGroupDescription childGroupListConc[] = new ChildGroupDescription[oldChildGroupList.length + childGroupList.length];
		System.arraycopy(oldChildGroupList, 0, childGroupListConc, 0, oldChildGroupList.length);
		System.arraycopy(childGroupList, 0, childGroupListConc, oldChildGroupList.length, childGroupList.length);

		childGroupList = childGroupListConc;

		// This assignment is the last step, so the field becomes non-null only after every list
		// has been built. A failure earlier leaves it null and the next call retries.
		elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.EFFECT_GROUP_EXTINGUISHING, "EffectGroupExtinguishingStandardElem", false, // not abstract flag
				57);
	}

	/**
	 * Replaces the feature arrays with ones sized for this class, which covers the parent slots
	 * plus the ones added here. Then it fills in the defaults. Both setFields and decode write
	 * into these arrays, so each constructor must call this first.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * The superclass defaults are applied first, then this class's own slots. Only the long and
	 * boolean slots get defaults here. The enum slots stay null until they are set or decoded.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.longProperties[LONG_activationDelayExtinguishingState] = 0;
		// The value is 300000 ms, which matches the 5 minutes noted beside it, so durations in
		// this array are held in milliseconds.
		featureArray.longProperties[LONG_activationDurationExtinguishing] = 300000; // 5 min
		featureArray.longProperties[LONG_deactivationDelayExtinguishingState] = 0;
		featureArray.booleanProperties[BOOLEAN_isActivatedOnReset] = false;
		featureArray.booleanProperties[BOOLEAN_isInterruptibleByReset] = false;
	}

	/**
	 * Returns the shared static description. Once any constructor of this class has completed, it
	 * is non-null.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * This is the entry point for code that needs the description without an instance. The add and
	 * remove methods below call it so the child group lookup always has a built description.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			// Elementbeschreibung noch nicht angelegt
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	// ///////////////////////////////////////////////////////
	// PUBLIC Methoden
	// ///////////////////////////////////////////////////////

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared static list of super element names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// ///////////////////////////////////////////////////////
	// Zugriffsmethoden fuer Properties:
	// ///////////////////////////////////////////////////////

	/**
	 * Liefert Wert des Parameters 'activationDelayExtinguishingState'
	 * 
	 * @return Wert des Parameters
	 */
	public long getActivationDelayExtinguishingState() {
		return featureArray.longProperties[LONG_activationDelayExtinguishingState];
	}

	/**
	 * Liefert Wert des Parameters 'activationDurationExtinguishing'
	 * 
	 * @return Wert des Parameters
	 */
	public long getActivationDurationExtinguishing() {
		return featureArray.longProperties[LONG_activationDurationExtinguishing];
	}

	/**
	 * Liefert Wert des Parameters 'activationExtinguishingPriority'
	 * 
	 * @return Wert des Parameters
	 */
	public PriorityEnum getActivationExtinguishingPriority() {
		return (PriorityEnum) featureArray.objectProperties[OBJECT_activationExtinguishingPriority];
	}

	/**
	 * Liefert Wert des Parameters 'activationExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getActivationExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_activationExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'deactivationDelayExtinguishingState'
	 * 
	 * @return Wert des Parameters
	 */
	public long getDeactivationDelayExtinguishingState() {
		return featureArray.longProperties[LONG_deactivationDelayExtinguishingState];
	}

	/**
	 * Liefert Wert des Parameters 'deactivationExtinguishingPriority'
	 * 
	 * @return Wert des Parameters
	 */
	public PriorityEnum getDeactivationExtinguishingPriority() {
		return (PriorityEnum) featureArray.objectProperties[OBJECT_deactivationExtinguishingPriority];
	}

	/**
	 * Liefert Wert des Parameters 'deactivationExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getDeactivationExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_deactivationExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'deactivationReason'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingDeactivationReasonEnum getDeactivationReason() {
		return (ExtinguishingDeactivationReasonEnum) featureArray.objectProperties[OBJECT_deactivationReason];
	}

	/**
	 * Liefert Wert des Parameters 'effectGroupFunctionExtinguishing'
	 * 
	 * @return Wert des Parameters
	 */
	public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing() {
		return (EffectGroupFunctionExtinguishingEnum) featureArray.objectProperties[OBJECT_effectGroupFunctionExtinguishing];
	}

	/**
	 * Liefert Wert des Parameters 'isActivatedOnReset'
	 * 
	 * @return Wert des Parameters
	 */
	public boolean getIsActivatedOnReset() {
		return featureArray.booleanProperties[BOOLEAN_isActivatedOnReset];
	}

	/**
	 * Liefert Wert des Parameters 'isInterruptibleByReset'
	 * 
	 * @return Wert des Parameters
	 */
	public boolean getIsInterruptibleByReset() {
		return featureArray.booleanProperties[BOOLEAN_isInterruptibleByReset];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedActuatorExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_isolatedActuatorExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedExtinguishingOutputMode'
	 * 
	 * @return Wert des Parameters
	 */
	public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode() {
		return (OutputModeExtinguishingEnum) featureArray.objectProperties[OBJECT_isolatedExtinguishingOutputMode];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedExtinguishingPriority'
	 * 
	 * @return Wert des Parameters
	 */
	public PriorityEnum getIsolatedExtinguishingPriority() {
		return (PriorityEnum) featureArray.objectProperties[OBJECT_isolatedExtinguishingPriority];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedFireControlExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_isolatedFireControlExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedGenericControlExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_isolatedGenericControlExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedIlluminatingPanelExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_isolatedIlluminatingPanelExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'isolatedSounderExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_isolatedSounderExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'quietExtinguishingOutputMode'
	 * 
	 * @return Wert des Parameters
	 */
	public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode() {
		return (OutputModeExtinguishingEnum) featureArray.objectProperties[OBJECT_quietExtinguishingOutputMode];
	}

	/**
	 * Liefert Wert des Parameters 'quietExtinguishingPriority'
	 * 
	 * @return Wert des Parameters
	 */
	public PriorityEnum getQuietExtinguishingPriority() {
		return (PriorityEnum) featureArray.objectProperties[OBJECT_quietExtinguishingPriority];
	}

	/**
	 * Liefert Wert des Parameters 'quietExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_quietExtinguishingSectorState];
	}

	/**
	 * Liefert Wert des Parameters 'systemOnExtinguishingOutputMode'
	 * 
	 * @return Wert des Parameters
	 */
	public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode() {
		return (OutputModeExtinguishingEnum) featureArray.objectProperties[OBJECT_systemOnExtinguishingOutputMode];
	}

	/**
	 * Liefert Wert des Parameters 'systemOnExtinguishingPriority'
	 * 
	 * @return Wert des Parameters
	 */
	public PriorityEnum getSystemOnExtinguishingPriority() {
		return (PriorityEnum) featureArray.objectProperties[OBJECT_systemOnExtinguishingPriority];
	}

	/**
	 * Liefert Wert des Parameters 'systemOnExtinguishingSectorState'
	 * 
	 * @return Wert des Parameters
	 */
	public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState() {
		return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_systemOnExtinguishingSectorState];
	}

	// ///////////////////////////////////////////////////////
	// Zugriffsmethoden fuer Child-Gruppen
	// ///////////////////////////////////////////////////////

	/**
	 * Liefert alle Children der Children-Gruppe 'outputs'
	 * 
	 * @return Children der Children-Gruppe 'outputs'
	 */
	public ChannelLogOutputExtinguishingBaseElem[] getOutputs() {
		// The typed empty array gives the result its runtime component type, so the cast to the
		// element array type holds.
		return (ChannelLogOutputExtinguishingBaseElem[]) featureArray.childGroupList.toArray(new ChannelLogOutputExtinguishingBaseElem[0], childGroup_outputs);
	}

	/**
	 * Fuegt ein Childelement in die Childgruppe outputs des Elementes EffectGroupExtinguishingStandardElem ein
	 * 
	 * @param child
	 *            Einzufuegendes Childelement
	 * @return Ergebnis von addChild
	 */
	public int addToOutputs(ChannelLogOutputExtinguishingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor rather than the field. That way the
		// description exists even if this is the first use of the class.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
	}

	/**
	 * Entfernt ein Childelement aus der Childgruppe outputs des Elementes EffectGroupExtinguishingStandardElem
	 * 
	 * @param child
	 *            Zu entfernendes Childelement
	 * @return Ergebnis von removeChild
	 */
	public int removeFromOutputs(ChannelLogOutputExtinguishingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same child group index and description as addToOutputs, so adding and removing
		// act on the same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
	}

	// ///////////////////////////////////////////////////////
	// Hilfsmethoden
	// ///////////////////////////////////////////////////////

	static Class loadClass(String className) {
		try {
			// The class is resolved through Class.forName, which also runs its static initializer
			// on first load.
			return Class.forName(className);

		} catch (ClassNotFoundException exc) {
			// The checked ClassNotFoundException becomes an Error carrying only the original
			// message. It is not caught by the RuntimeException handler in
			// createElementTypeDescription, so it escapes without the extra log entry.
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}

	// ///////////////////////////////////////////////////////
	// Commands
	// ///////////////////////////////////////////////////////

	/**
	 * Beinhaltet alle commands
	 */
	public interface Commands extends EffectGroupExtinguishingElem.Commands, ExtinguishingEffectGroupConfigurationInterface.Commands {

		/*
		 * Keine neuen Kommandos hinzugefuegt
		 */

	}

}
