package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks that the feature names of each EOIType, its own and the inherited ones, are unique.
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
	 * Reports every name that two different features (property, reference or child group) of one
	 * EOIType share, since a lookup by that name could find either of them.
	 *
	 * @return the maximum severity occurred
	 */
	public Severity checkFeatureNameIsUnique() {
		for (EOIType et : _cmd.getEOITypes()) {
			final Map<String, Feature> features = new HashMap<>();
			for (Feature feature : et.getAllFeatures()) {
				// The same feature reached through two supertypes is no conflict.
				final Feature other = features.putIfAbsent(feature.getName(), feature);
				if (other != null && other != feature) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
							"EOIType <" + et.getTypeName() + "> has more than one feature named <"
									+ feature.getName() + ">.");
					_maxSeverity = Severity.ERROR;
				}
			}
		}
		return _maxSeverity;
	}
}
