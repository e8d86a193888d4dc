/*
 * Validates a list of GMD element types against a list of TMD element types by id, logging each
 * problem as a warning and returning whether every GMD entry passed. Each GMD entry is matched
 * through a linear id scan of the TMD list, so the work grows with the product of both list sizes.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.util.ArrayList;
import java.util.List;

public class TMDElemenTypeReplaceListChecker {
	private static final String LOG_MSG_CHECK_AND_REPORT = ".checkAndReport: <"; //$NON-NLS-1$
	private MultiFileLog _logger = null;
	/**
	 * Searched by id once for every GMD entry; held by reference, so changes the caller makes to
	 * the list before check() are seen.
	 */
	private List<TmdElementType> _tmdElementTypeList;
	/**
	 * Iterated in order, and each entry can log several warnings.
	 */
	private List<TmdElementType> _gmdElementTypeList;

	// ---------------------------------------------------------------------------

	public TMDElemenTypeReplaceListChecker(MultiFileLog logger, List<TmdElementType> tmdElementTypeList,
			List<TmdElementType> gmdElementTypeList) {
		_tmdElementTypeList = tmdElementTypeList;
		_gmdElementTypeList = gmdElementTypeList;
		_logger = logger;

	}

	public boolean check() {
		return checkAndReport();
	}

	// ---------------------------------------------------------------------------

	private boolean checkAndReport() {
		boolean ret = true;
		for (TmdElementType gmdElementType : _gmdElementTypeList) {

			// A missing name fails the check, but the entry is still looked up, and its later
			// messages show the name as null through string concatenation.
			if (gmdElementType.getName() == null) {
				_logger.warn(this.getClass().getSimpleName() + ".checkAndReport: no name found"); //$NON-NLS-1$
				ret = false;
			}

			List<TmdElementType> sameIdList = getElementTypesFromId(gmdElementType.getId());

			if (sameIdList.isEmpty()) {
				_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
						+ gmdElementType.getName() + "::" + gmdElementType.getId() //$NON-NLS-1$
						+ "> no template found"); //$NON-NLS-1$
				ret = false;
			}
			if (sameIdList.size() > 1) {
				_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
						+ gmdElementType.getName() + "::" + gmdElementType.getId() //$NON-NLS-1$
						+ "> no equivalent gmdId found"); //$NON-NLS-1$
				ret = false;
			}

			// With exactly one match the ids already agree, so comparing the name::id strings
			// comes down to the names. For example, GMD Pump::7 against TMD Valve::7 logs a
			// mismatch, yet ret keeps its value.
			if (sameIdList.size() == 1) {

				TmdElementType tmdElementType = sameIdList.get(0);
				String tmdRep = tmdElementType.getName() + "::" + tmdElementType.getId(); //$NON-NLS-1$
				String gmdRep = gmdElementType.getName() + "::" + gmdElementType.getId(); //$NON-NLS-1$
				if (!tmdRep.equals(gmdRep)) {
					_logger.warn(this.getClass().getSimpleName() + LOG_MSG_CHECK_AND_REPORT + "GMD:" //$NON-NLS-1$
							+ gmdRep + "> --> <" + "TMD:" + tmdRep //$NON-NLS-1$ //$NON-NLS-2$
							+ "> name/id mismatch"); //$NON-NLS-1$
				}

			}
		}

		return ret;
	}

	/**
	 * Collects every TMD element type whose id equals the given one, so the caller can tell zero,
	 * one or several matches apart.
	 */
	private List<TmdElementType> getElementTypesFromId(Integer id) {
		List<TmdElementType> retList = new ArrayList<TmdElementType>();
		for (TmdElementType elementType : _tmdElementTypeList) {
			if (elementType.getId() == id.intValue()) {
				retList.add(elementType);
			}
		}
		return retList;
	}
}
