/*
 * Decides whether a zone goes into an account's report, based on the account's three
 * reporting-option strings. The constructor reads the alarm, supervisory and fault options once
 * from the account element. pass then checks a zone against them, together with the zone type's
 * config metadata. A fault option of MUST or CAN admits every zone; otherwise the zone must be
 * assignable to the alarm or supervisory interface type whose option is MUST or CAN. Metadata
 * lacking those interface types makes the filter admit the zone rather than reject it.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

public class DGRZoneFilter {

	private static final Log LOGGER = LogFactory.getLog(
			ReportsPlugin.getDefault(), DGRZoneFilter.class);

	private static final String EMPTY_STRING = "";

	// stores the accounts alarm setting
	private String _alarmSetUp = EMPTY_STRING;

	// stores the accounts sypervisory setting
	private String _supervisorySetUp = EMPTY_STRING;

	// stores the accounts trouble setting
	private String _troubleSetUp = EMPTY_STRING;

	/**
	 * Constuctor
	 * 
	 * @param account
	 *            : accounts configlement
	 */
	public DGRZoneFilter(ConfigElement account) {
		// A null account or one not of DactAccountElem type fails here and no filter is built.
		Assert.isNotNull(account);
		Assert.isTrue(account.isInstanceOf("DactAccountElem"));
		// If one conversion throws, that option and any later ones keep their initial value, which
		// is neither MUST nor CAN, so those categories admit nothing.
		try {
			_alarmSetUp = (String) TypeConverterService.getInstance()
					.convertToType(account.get("reportingOptionAlarm"),
							EMPTY_STRING);
			_supervisorySetUp = (String) TypeConverterService.getInstance()
					.convertToType(account.get("reportingOptionSupervisory"),
							EMPTY_STRING);
			_troubleSetUp = (String) TypeConverterService.getInstance()
					.convertToType(account.get("reportingOptionFault"),
							EMPTY_STRING);
		} catch (ConvertException e1) {
			LOGGER.warn("DGRZoneFilter: Constructor - problem to convert", e1);
		}
	}

	/**
	 * Check if the given zoneID pass the filtering
	 * 
	 * @param zoneID
	 *            : zones config element ID
	 * @return : true if the zone pass the filtering
	 */
	public boolean pass(ConfigElementID zoneID) {
		// The zone's element type must carry config metadata, because both interface lookups below
		// depend on it.
		Assert.isNotNull(zoneID);
		ConfigMetadata configMetadata = zoneID.getElementType()
				.getConfigMetadata();
		Assert.isNotNull(configMetadata);

		boolean result = false;
		// The fault option is checked first and overrides the rest; no interface lookup happens
		// when it is MUST or CAN.
		if (_troubleSetUp.equals(EnumName.DactReportingOptionEnum.MUST.name())
				|| _troubleSetUp.equals(EnumName.DactReportingOptionEnum.CAN
						.name())) {
			result = true;
		} else {
			// Without both reporting interfaces the zone cannot be classified, so it is admitted.
			if (isOldCMDForFiltering(configMetadata)) {
				result = true;
			} else {
				// check for alarm
				EOIType dactReportIncludeAlarmInterface = configMetadata
						.getEOIType("DACTReportIncludeAlarmInterface");
				// A missing EOI type is logged and treated as a pass, so the supervisory check
				// below is skipped.
				if (dactReportIncludeAlarmInterface != null) {
					if (dactReportIncludeAlarmInterface
							.isAssignableFrom(zoneID.getElementType())
							&& (_alarmSetUp
									.equals(EnumName.DactReportingOptionEnum.MUST
											.name()) || _alarmSetUp
									.equals(EnumName.DactReportingOptionEnum.CAN
											.name()))) {
						result = true;
					}
				} else {
					LOGGER.warn("DGRZoneFilter: pass - ElementType: DACTReportIncludeAlarmInterface not exist in configmetadata!");
					result = true;
				}
				// check for supervisory if the alarm check is not passed
				if (!result) {
					EOIType dactReportIncludeSupervisoryInterface = configMetadata
							.getEOIType("DACTReportIncludeSupervisoryInterface");
					if (dactReportIncludeSupervisoryInterface != null) {
						if (dactReportIncludeSupervisoryInterface
								.isAssignableFrom(zoneID.getElementType())
								&& (_supervisorySetUp
										.equals(EnumName.DactReportingOptionEnum.MUST
												.name()) || _supervisorySetUp
										.equals(EnumName.DactReportingOptionEnum.CAN
												.name()))) {
							result = true;
						}
					} else {
						LOGGER.warn("DGRZoneFilter: pass - ElementType: DACTReportIncludeSupervisoryInterface not exist in configmetadata!");
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Decide if the config metadata on old version (without reporting
	 * interfaces) -> no filter can be done
	 * 
	 * @param configMetadata
	 *            : the config metadata
	 * @return : true if old version
	 */
	private boolean isOldCMDForFiltering(ConfigMetadata configMetadata) {
		Assert.isNotNull(configMetadata);
		// Returns true unless both interface types exist. For example, if the alarm interface is
		// present but the supervisory one is missing, this returns true and pass admits the zone.
		return !(configMetadata
				.getInterfaceType("DACTReportIncludeAlarmInterface") != null && configMetadata
				.getInterfaceType("DACTReportIncludeSupervisoryInterface") != null);
	}

}
