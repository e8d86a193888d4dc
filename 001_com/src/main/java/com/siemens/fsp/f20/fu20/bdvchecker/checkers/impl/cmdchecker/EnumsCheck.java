package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for checking whether enumerations in CMD contain collisions.
 * 
 *
 */
public class EnumsCheck {

	/**
	 * The logger.
	 */
	private final BDVCheckLogger _logger;

	/**
	 * The maximum severity occurred.
	 */
	private Severity _maxSeverity;

	/**
	 * The CMD.
	 */
	private final ConfigMetadata _cmd;

	/**
	 * Constructor.
	 * 
	 * @param logger
	 *            the logger
	 */
	public EnumsCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd) {
		_logger = logger;
		_maxSeverity = maxSeverity;
		_cmd = cmd;
	}

	/**
	 * Checks for enumerations in cmd that
	 * <ul>
	 * <li>they do not contain values with same indices, and</li>
	 * <li>they do not contain values with same names.</li>
	 * </ul>
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkEnums() {
		// collect information about CMD property DataTypes containing data of enumeration constants

		for (DataType dt : _cmd.getDataTypes()) {
			// Only data types implementing Enumeratable are checked; all other data types are
			// skipped without a message.
			if (dt instanceof Enumeratable) {
				List<EnumValue> values = ((Enumeratable)dt).getEnumValues();
				// Both maps are rebuilt for each data type, so equal indices or names in two
				// different enumerations are not reported as collisions.
				Map<Integer, EnumValue> valuesById = new HashMap<>();
				Map<String, EnumValue> valuesByName = new HashMap<>();
				for (EnumValue val : values) {
					// check for enum value index
					EnumValue otherValWithSameIdx = valuesById.get(val.getIndex());
					// check for enum value name
					EnumValue otherValWithSameName = valuesByName.get(val.getName());
					// A value that clashes on both index and name is reported twice, once for each
					// collision.
					if (otherValWithSameIdx != null) {
						_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
								"meta_systemdata.xml", "EnumValue <" + val.getName()
										+ "> has the same index as EnumValue <" + otherValWithSameIdx.getName() + ">.");
						_maxSeverity = Severity.ERROR;
					}
					if (otherValWithSameName != null) {
						_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(),
								"meta_systemdata.xml", "EnumValue <" + val.getName()
										+ "> has the same name as EnumValue <" + otherValWithSameName.getName() + ">.");
						_maxSeverity = Severity.ERROR;
					}

					// Each value is stored only after it has been compared, so it is never
					// reported against itself. A later duplicate replaces the earlier entry, so
					// three values sharing index 2 give two messages, each naming the value just
					// before it.
					valuesById.put(val.getIndex(), val);
					valuesByName.put(val.getName(), val);
				}
			}
		}

		// The severity only rises to ERROR here, never falls, so a higher severity passed into the
		// constructor is kept.
		return _maxSeverity;
	}
}
