package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks that the features declared by each EOIType have unique names.
 */
public class UniqueFeatureNameCheck {

	private final BDVCheckLogger _logger;

	/** The maximum severity occurred. */
	private Severity _maxSeverity;

	private final ConfigMetadata _cmd;

	public UniqueFeatureNameCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd) {
		_logger = logger;
		_maxSeverity = maxSeverity;
		_cmd = cmd;
	}

	/**
	 * Reports every name that two features (property, reference or child group) declared by one
	 * EOIType share, since a lookup by that name finds only the first of them. A subtype may
	 * redefine an inherited feature, so inherited names are not compared.
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkFeatureNameIsUnique() {
		for (EOIType et : _cmd.getEOITypes()) {
			// A fresh set per type, so the same name in two different types is not reported.
			final Set<String> names = new HashSet<>();
			for (Feature feature : et.getFeatures()) {
				// A name used three times in one type is logged twice. A second null name is
				// reported too.
				if (!names.add(feature.getName())) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
							"EOIType <" + et.getTypeName() + "> has more than one feature named <"
									+ feature.getName() + ">.");
					// The severity is only ever raised, never lowered; without duplicates the
					// severity passed in is returned unchanged.
					_maxSeverity = Severity.ERROR;
				}
			}
		}
		return _maxSeverity;
	}
}
