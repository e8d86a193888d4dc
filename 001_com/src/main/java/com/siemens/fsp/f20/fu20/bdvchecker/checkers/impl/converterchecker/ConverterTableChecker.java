/*
 * Runs the converter table checks for a BDV. The constructor loads each converter table the BDV
 * lists, storing it under the label "converter_table <identifier>". A table that comes back null,
 * or a load that throws DefectBDVException, is logged and sets ERROR. check then runs an element
 * type check and a feature check for each loaded table, passing in the running maximum severity
 * and folding each result back in with BDVCheckerUtils.getMaxSeverity.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.AbstractBDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

public class ConverterTableChecker extends AbstractBDVChecker {
	private static final Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(),
			ConverterTableChecker.class);

	private ConfigMetadata _cmd = null;
	/**
	 * Null until a constructor error or the first check result sets it.
	 */
	private Severity _maxSeverity = null;
	/**
	 * A HashMap, so tables are checked in no fixed order.
	 */
	private Map<ConverterRoot, String> _converterTables = new HashMap<ConverterRoot, String>();

	public ConverterTableChecker(BDVCheckLogger logger, BDV bdv) {
		super(logger, bdv);

		// A DefectBDVException ends the loop, so tables listed after the failing one are not
		// loaded; tables already in the map are still checked.
		try {
			for (String convTableIdentifier : getBdv().getConverterTableIdentifiers()) {
				ConverterRoot converterTable = bdv.getConverterTable(convTableIdentifier);
				StringBuilder identifierBuilder = new StringBuilder();
				identifierBuilder.append("converter_table ").append(convTableIdentifier);

				if (converterTable == null) {
					getLogger().log(Severity.ERROR.toString(), BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
							identifierBuilder.toString(), "Converter Table is null.");
					_maxSeverity = Severity.ERROR;
				} else {
					_converterTables.put(converterTable, identifierBuilder.toString());
				}
			}

		} catch (DefectBDVException e) {
			TECH_LOGGER.error(".BDVChecker: Could not load the converterTable", e);
			getLogger().log(Severity.ERROR.toString(), BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), "",
					"Could not load the converterTable");

			_maxSeverity = Severity.ERROR;
		}

		// Metadata is read whatever the outcome above, so the per-table checks get it.
		_cmd = bdv.getConfigMetadata();
	}

	@Override
	public Severity check() {
		checkConvertTable();

		// Null when no table was loaded and nothing raised the severity.
		return _maxSeverity;
	}

	private void checkConvertTable() {
		// For each table the element type check runs first, and the feature check receives the
		// severity it produced.
		for (Map.Entry<ConverterRoot, String> converterTable : _converterTables.entrySet()) {
			runElementtypesCheck(converterTable);
			runPropertiesCheck(converterTable);
		}
	}

	private void runElementtypesCheck(Map.Entry<ConverterRoot, String> converterTable) {
		ConverterElementTypesCheck elementTypesCheck = new ConverterElementTypesCheck(getLogger(), _maxSeverity, _cmd,
				converterTable, getBdv());
		Severity severity = elementTypesCheck.checkConvertTableElementTypes();
		_maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
	}

	private void runPropertiesCheck(Map.Entry<ConverterRoot, String> converterTable) {
		ConverterFeaturesCheck propertiesCheck = new ConverterFeaturesCheck(getLogger(), _maxSeverity, _cmd,
				converterTable, getBdv());
		Severity severity = propertiesCheck.checkConvertTableProperties();
		_maxSeverity = BDVCheckerUtils.getMaxSeverity(severity, _maxSeverity);
	}

	@Override
	public BDVCheckers getID() {
		return BDVCheckers.CONVERTER_TABLE_CHECKER;
	}
}
