/*
 * Converts an imported zone's alarm and sounder settings into the incidentAlarm child of the
 * target element. invoke reads the mode parameter and a row number from the source element, and
 * uses them to pick one row of three PropertyModifier objects from a table that
 * modifierTupleFactory builds on each call. Each modifier in that row is applied to incidentAlarm
 * in turn, and then overwriteVerificationConfig is set. If a V2 field name is supplied, its value
 * in minutes is converted to a Duration and stored as t2. The constructor must fill the mode map
 * before invoke runs, because invoke uses that map both to check the mode and to index the table.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.TimeToDurationConverter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.ActionScriptsUtil;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Target property = incidentAlarm
 * 
 * 
 * Maps an Algorex zone's alarm/sounder configuration to the incidentAlarm
 * element, overriding the alarming variant.
 * 
*/
@FormalParameters({
		// The three mandatory parameters name the source fields and the mode. v2FieldName falls
		// back to "skipV2Migration", which invoke treats as a sentinel that skips the t2 step.
		@Define(name = "alarmingDevicesField", type = ScriptParameter.Type.STRING, mandatory = true),
		@Define(name = "rowNumberFieldName", type = ScriptParameter.Type.STRING, mandatory = true),
		@Define(name = "mode", type = ScriptParameter.Type.STRING, mandatory = true),
		@Define(name = "v2FieldName", type = ScriptParameter.Type.STRING, mandatory = false, defaultValue = "skipV2Migration")})
public class AlarmingVariantMapper extends ActionMethodDefinition {
	/** The log. */
	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), AlarmingVariantMapper.class);

	// Maps the mode parameter to the first index of the modifier table ("manned" to 0, "unmanned"
	// to 1); any other key makes invoke log an error and stop.
	private Map<String, Integer> _modes = new HashMap<String, Integer>();

	/**
	 * Duplicate and modify the property to the target element.
	 */
	abstract static class PropertyModifier {
		/**
		 * Subclasses use this to find out which property of the target element they write.
		 */
		protected String getPropertyName() {
			return _propertyName;
		}

		/**
		 * Holds the target property name; the empty default is always replaced by the only
		 * constructor.
		 */
		private String _propertyName = "";

		PropertyModifier(String propertyName) {
			_propertyName = propertyName;
		}

		/**
		 * invoke passes the incidentAlarm element as target and the alarmingDevicesField name as
		 * sourcePropertyName, and always passes null for the fourth argument.
		 */
		abstract void modifyProperty(ConfigElement source, ConfigElement target, String sourcePropertyName, Property notused, ActionContext context);
	}

	// fieldToCopyFrom may be null, as in several local-device entries, and values may be empty, as
	// in table rows 3 and 4. Both are handed unchanged to AlarmDevicesFromBitsetMapper.
	private PropertyModifier alarmDevicesSetterFactory(String propertyName, String fieldToCopyFrom, String... values) {
		return new AlarmDevicesFromBitsetMapper(propertyName, fieldToCopyFrom, values);
	}

	// The trailing braces declare an anonymous subclass of AlarmingTypeSetter with no overridden
	// members, so each call returns a new instance for the given property and type.
	private PropertyModifier alarmingTypeFactory(String propertyName, String alarmType) {
		return new AlarmingTypeSetter(propertyName, alarmType) {
		};
	}

	/**
	 * Creates a table of <code>PropertyModifier</code> objects, taking into
	 * account the field of the source element holding the alarming devices.
	 *
	 * Index 0 is the mode (0: manned, 1: unmanned), index 1 the row number
	 * and each row holds the local devices, global devices and alarming type
	 * modifiers.
	 * 
	 * @param alarmDevicesValueField
	 *            name of source element's field holding the alarmingDevices
	 *            value.
	 * @return a <code>PropertyModifier[2][9][3]</code>
	 */
	PropertyModifier[][][] modifierTupleFactory(String alarmDevicesValueField) {
		// Builds a new 2 x 9 x 3 array on every call, and every entry in it is non-null. Within
		// each row, slot 0 writes the local devices, slot 1 the global devices and slot 2 the
		// alarming type. For example, manned row 2 sets the local devices to SOUNDER_INTERNAL with
		// no source field, sets the global devices from the alarming-devices field plus internal
		// and external sounders, and sets the type to DELAY.
		PropertyModifier[][][] localTuple = {
				// manned
				{
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalManned"), new AlarmingDevicesReSetter("alarmingDevicesGlobalManned"),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.LOCAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalManned"),
								alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_EXTERNAL.toString(), EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalManned", null, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString(), EnumName.IRIndication.SOUNDER_EXTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalManned"), alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalManned"), alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalManned", null, EnumName.IRIndication.SOUNDER_INTERNAL.toString()), new AlarmingDevicesReSetter("alarmingDevicesGlobalManned"),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.LOCAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalManned"),
								alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString(), EnumName.IRIndication.SOUNDER_EXTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalManned", null, EnumName.IRIndication.SOUNDER_EXTERNAL.toString(), EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalManned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_EXTERNAL.toString(), EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeManned", EnumName.AlarmingTypeEnum.DELAY.toString()) } },
				// unmanned
				{
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalUnmanned"), new AlarmingDevicesReSetter("alarmingDevicesGlobalUnmanned"),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.LOCAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalUnmanned"),
								alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_EXTERNAL.toString(), EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalUnmanned", null, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString(), EnumName.IRIndication.SOUNDER_EXTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalUnmanned"), alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalUnmanned"), alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalUnmanned", null, EnumName.IRIndication.SOUNDER_INTERNAL.toString()), new AlarmingDevicesReSetter("alarmingDevicesGlobalUnmanned"),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.LOCAL.toString()) },
						{ new AlarmingDevicesReSetter("alarmingDevicesLocalUnmanned"),
								alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.GLOBAL.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString(), EnumName.IRIndication.SOUNDER_EXTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.DELAY.toString()) },
						{ alarmDevicesSetterFactory("alarmingDevicesLocalUnmanned", null, EnumName.IRIndication.SOUNDER_EXTERNAL.toString(), EnumName.IRIndication.SOUNDER_INTERNAL.toString()),
								alarmDevicesSetterFactory("alarmingDevicesGlobalUnmanned", alarmDevicesValueField, EnumName.IRIndication.SOUNDER_INTERNAL.toString(), EnumName.IRIndication.SOUNDER_EXTERNAL.toString()),
								alarmingTypeFactory("alarmingTypeUnmanned", EnumName.AlarmingTypeEnum.DELAY.toString()) } } };
		// The caller indexes the result as [mode][row][slot].
		return localTuple;
	}

	/**
	 * Calls super class and initializes modes
	 */
	public AlarmingVariantMapper() {
		// Runs the superclass initialisation before the mode keys are registered.
		init();
		_modes.put("manned", 0);
		_modes.put("unmanned", 1);
	}

	/**
	 * Two zone variants exist: manned and unmanned.
	 * 
	 * The row selected by the source element's row number field determines
	 * the local and global alarming devices and the alarming type set on the
	 * incidentAlarm element. Optionally, V2 (in minutes) is migrated to t2.
	 * 
	 * @param params
	 *            a <code>Map<String, String></code>
	 * 
	 * @see ActionMethodDefinition#invoke(ActionContext, Map)
	 */
	@Override
	public void invoke(ActionContext context, Map<String, String> params) {
		ConfigElement sourceElement = context.getSourceElement();
		ConfigElement zoneElement = context.getTargetElement();
		// Without a target element there is nothing to write, so the method returns without
		// logging.
		if (zoneElement == null) {
			return;
		}
		// Collects conversion problems; only the out-of-range branch below passes this list to
		// createLogMessage.
		List<ModelProblem> listOfProblems = new ArrayList<>();
		/*
		 * name of source element's field holding the alarmingDevices value.
		 */
		String alarmingDevicesFieldName = getString("alarmingDevicesField", params);
		/*
		 * name of source element's field holding the numeric state value.
		 */
		String rowNumberFieldName = getString("rowNumberFieldName", params);
		/*
		 * "manned" or "unmanned"
		 */
		String mode = getString("mode", params);
		// This check must come before the table lookup, because unboxing a null index from _modes
		// would throw.
		if (_modes.get(mode) == null) {
			LOGGER.error(".invoke: unknown mode specified: " + mode);
			return;
		}
		// The incidentAlarm child must already exist on the target; the cast below assumes it is a
		// ConfigElement.
		Object value = zoneElement.get("incidentAlarm");
		if (value == null) {
			LOGGER.error(".invoke: no element in Childgroup incidentAlarm found.");
			return;
		}
		ConfigElement incidentAlarm = (ConfigElement) value;
		value = sourceElement.get(rowNumberFieldName);
		if (value == null) {
			LOGGER.error(".invoke: no value for " + rowNumberFieldName + " found.");
			return;
		}

		// The row field must hold an Integer; any other type makes this cast throw
		// ClassCastException.
		Integer rowSelector = (Integer) value;
		// <mode><rowNumber><alarmDevicesLocal|alarmDevicesGlobal|alarmingType>
		PropertyModifier[][][] zoneTypeSpecificTuple = modifierTupleFactory(alarmingDevicesFieldName);
		// all rows for the selected mode
		PropertyModifier[][] modeSpecificModifierTable = zoneTypeSpecificTuple[_modes.get(mode)];
		// Each mode has 9 rows, so row values 0 to 8 pass this check. A value of 9 or more records
		// the field name and value under FIELD_921_OUT_OF_BOUND, logs the problem and leaves
		// incidentAlarm unchanged.
		if (modeSpecificModifierTable.length <= rowSelector) {
			Map<String, Object> propertiesCopy = new HashMap<String, Object>();
			propertiesCopy.put("rowNumberFieldName", rowNumberFieldName);
			propertiesCopy.put("rowNumberFieldValue", (rowSelector));
			ActionScriptsUtil.createLogMessage(listOfProblems, zoneElement, propertiesCopy, null, ImportLinesResourceKeys.FIELD_921_OUT_OF_BOUND.getLocalizationKey());
			context.getConvertionLog().logProblems(listOfProblems);
			return;
		}
		// Example: mode "unmanned" with row 5 selects [1][5]. This puts SOUNDER_INTERNAL into the
		// local devices, resets the global devices and sets the type to LOCAL.
		PropertyModifier[] zoneSpecificRowOfModifiers = modeSpecificModifierTable[rowSelector];

		// Modifiers run in slot order (local, global, type), and each one receives the
		// alarming-devices field name so it can read that field from the source.
		for (PropertyModifier modifier : zoneSpecificRowOfModifiers) {
			if (modifier != null) {
				modifier.modifyProperty(sourceElement, incidentAlarm, alarmingDevicesFieldName, null, context);
			}
		}
		// Set whenever a row has been applied, whether or not the V2 migration follows.
		incidentAlarm.set("overwriteVerificationConfig", Boolean.TRUE);

		String v2FieldName = getString("v2FieldName", params);
		// The default sentinel means no V2 field was configured, so the method ends here after the
		// alarming settings have been written.
		if (v2FieldName.equals("skipV2Migration")) {
			return;
		}

		// A missing V2 value is reported with the source element's type name, and t2 is left
		// untouched.
		Object v2Field = sourceElement.get(v2FieldName);
		if (v2Field == null) {
			LOGGER.error(".invoke: no value for " + v2FieldName + " found. Source: " + sourceElement.getElementType().getTypeName());
			return;
		}
		/** V2 value in source element. */
		Integer v2InMinutes = (Integer) v2Field;
		/** V2 converted to duration */
		Duration t2 = convertMintuesToDuration(v2InMinutes);
		// A null result means the converter did not return a Duration.
		if (t2 == null) {
			LOGGER.error(".invoke: failed to convert V2 to duration. Value:" + v2InMinutes);
			return;
		}
		incidentAlarm.set("t2", t2);

		// On the successful V2 path the list has not been added to, so nothing is reported from it
		// here.
		context.getConvertionLog().logProblems(listOfProblems);
	}

	/**
	 * Converts minutes as in Algorex script to Duration
	 * 
	 * @param minutes
	 *            a <code>Integer</code>
	 * @return a <code>Duration</code>
	 */
	private Duration convertMintuesToDuration(Integer minutes) {
		// A new converter is created for each call and is told through InputTimeType to read the
		// integer as minutes.
		ValueConverter timeConverter = new TimeToDurationConverter();
		Map<String, String> converterParameters = new HashMap<String, String>();
		converterParameters.put("InputTimeType", TimeToDurationConverter.TimeUnit.MINUTES.toString());
		// No further context is passed as the third argument.
		Object converted = timeConverter.convert(minutes, converterParameters, null);
		Duration duration = null;
		// The instanceof test also turns a null result into null, which invoke checks for before
		// setting t2.
		if (converted instanceof Duration) {
			duration = (Duration) converted;
		}
		return duration;
	}
}
