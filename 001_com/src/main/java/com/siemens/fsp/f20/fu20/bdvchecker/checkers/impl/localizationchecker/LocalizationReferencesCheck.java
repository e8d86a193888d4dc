package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.Set;

/**
 * Class for checking correct localization of references.
 * 
 *
 */
public class LocalizationReferencesCheck {

	private final ConfigMetadata _cmd;
	private Severity _maxSeverity;
	private final BDV _bdv;
	private final BDVCheckLogger _logger;
	/**
	 * A reference text starting with this marker is treated as untranslated, the same as a null
	 * result.
	 */
	private static final String INDICATOR_OF_NOT_TRANSLATED_TEXT = "!";
	
	/**
	 * Constructor.
	 * 
	 * @param logger
	 *            the {@link BDVCheckLogger} instance
	 * @param maxSeverity
	 *            the {@Severity} of so far already detected errors (if there were any)
	 * @param bdv
	 *            the {@link BDV} to be checked
	 * @param cmd
	 *            the {@link ConfigMetadata} to be checked
	 */
	public LocalizationReferencesCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv, ConfigMetadata cmd) {
		_cmd = cmd;
		_maxSeverity = maxSeverity;
		_bdv = bdv;
		_logger = logger;
	}
	

	/**
	 * Checks correct localization of references.
	 * 
	 * @return current maximum severity
	 */
	public Severity checkReferencesLocalization() {
		// Collected into a set so a primary reference name shared by several EOI types is checked
		// and reported only once.
		Set<String> primaryReferenceNames = new HashSet<String>();
		for (EOIType eoiType : _cmd.getEOITypes()) {

			for (Reference reference : eoiType.getReferences()) {
				if (reference.isPrimary()) {
					primaryReferenceNames.add(reference.getName());
				}
			}
		}
		
		for (String primaryReferenceName : primaryReferenceNames) {
			String localizedValue =  _bdv.getResourceManager().getReferenceText(primaryReferenceName, false);
			// Null or a leading "!" both count as missing, and each raises the severity to
			// WARNING.
			if ((localizedValue == null) || localizedValue.startsWith(INDICATOR_OF_NOT_TRANSLATED_TEXT)) {
				_logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "references.tmx", //$NON-NLS-1$
						"The primary reference <" + primaryReferenceName  //$NON-NLS-1$
						+ "> in the ConfigMetadata does not have a localized name in the references.tmx file."); //$NON-NLS-1$ 
				// The result keeps an ERROR that came in from earlier checks instead of lowering
				// it to WARNING.
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}
			}
		}     	
	
		return _maxSeverity;
	}
}
