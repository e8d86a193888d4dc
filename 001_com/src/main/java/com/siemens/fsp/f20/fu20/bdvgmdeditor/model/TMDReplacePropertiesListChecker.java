/*
 * Validates a list of GMD properties against a list of TMD properties. It first flags ids repeated
 * inside the GMD list, then looks up each GMD property by id in the TMD list and reports missing,
 * ambiguous or differing matches. Duplicates are logged as errors and the rest as warnings, and
 * check() returns false if either pass found a failing case.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TMDReplacePropertiesListChecker {
	private static final String LOG_MSG_CHECK_AND_REPORT = ".checkAndReport: <"; //$NON-NLS-1$
	private MultiFileLog _logger = null;
	private List<TmdProperty> _tmdPropertyList;
	private List<TmdProperty> _gmdPropertyList;

	// ---------------------------------------------------------------------------

	public TMDReplacePropertiesListChecker(MultiFileLog logger, List<TmdProperty> tmdPropertyList,
			List<TmdProperty> gmdPropertyList) {
		_tmdPropertyList = tmdPropertyList;
		_gmdPropertyList = gmdPropertyList;
		_logger = logger;
	}

	// ---------------------------------------------------------------------------

	public boolean check() {
		boolean allFine = true;
		allFine = checkDuplicateId();
		// checkAndReport() stands left of && so it runs even when duplicates were already found,
		// and one call logs every problem.
		allFine = checkAndReport() && allFine;
		return allFine;
	}

	// ---------------------------------------------------------------------------

	private boolean checkDuplicateId() {
		boolean ret = true;

		// Holds the ids seen so far; an id is reported at its second and each later occurrence, so
		// ids 5, 5, 5 give two errors.
		Set<Integer> ids = new HashSet<Integer>();
		for (TmdProperty gmdProperty : _gmdPropertyList) {

			if (ids.contains(gmdProperty.getId())) {
				_logger.error(this.getClass().getSimpleName()
						+ ".checkDuplicateId: the is <" + gmdProperty.getId() //$NON-NLS-1$
						+ "> used multiple times."); //$NON-NLS-1$
				ret = false;
			}
			ids.add(gmdProperty.getId());
		}

		return ret;
	}

	/**
	 * Scans the whole TMD list and returns every property with the given id; the caller decides by
	 * the size of the result.
	 */
	private List<TmdProperty> getPropertiesFromId(Integer id) {
		List<TmdProperty> retList = new ArrayList<TmdProperty>();
		for (TmdProperty property : _tmdPropertyList) {
			if (property.getId() == id.intValue()) {
				retList.add(property);
			}
		}
		return retList;
	}

	private boolean checkAndReport() {
		boolean ret = true;

		for (TmdProperty gmdProperty : _gmdPropertyList) {

			if (gmdProperty.getName() == null) {
				_logger.warn(this.getClass().getSimpleName()
						+ ".checkAndReport: no name found."); //$NON-NLS-1$
				ret = false;
			}

			List<TmdProperty> sameIdList = getPropertiesFromId(gmdProperty.getId());

			if (sameIdList.isEmpty()) {
				_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
						+ gmdProperty.getElementType() + "::" + gmdProperty.getName() + "::" + gmdProperty.getId() //$NON-NLS-1$ //$NON-NLS-2$
						+ "> no template found"); //$NON-NLS-1$
				ret = false;
			}

			if (sameIdList.size() > 1) {
				_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
						+ gmdProperty + "> element has more than one equivalent by gmdId in BDV"); //$NON-NLS-1$
				ret = false;
			}

			// With a single match the id part is equal, so comparing the elementType::name::id
			// strings detects a differing element type or name. This only warns and leaves ret
			// unchanged.
			if (sameIdList.size() == 1) {
				TmdProperty tmdProperty = sameIdList.get(0);
				String tmdRep = tmdProperty.getElementType() + "::" + tmdProperty.getName() + "::" + tmdProperty.getId(); //$NON-NLS-1$ //$NON-NLS-2$
				String gmdRep = gmdProperty.getElementType() + "::" + gmdProperty.getName() + "::" + gmdProperty.getId(); //$NON-NLS-1$ //$NON-NLS-2$
				if (!tmdRep.equals(gmdRep)) {
					_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
							+ gmdRep + "> --> <" + "TMD:" + tmdRep //$NON-NLS-1$ //$NON-NLS-2$
							+ "> name/type/id mismatch"); //$NON-NLS-1$
				}

			}
		}

		return ret;
	}
}
