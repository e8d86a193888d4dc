package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.program.Program;

/**
 * This class is doing following checks: i) Check an overall consistency of
 * lists of the metadata. For example, such case is - if the GMD overrides
 * property in element template, then such property must be previously specified
 * in tmd properties list of the TMD. ii) Check removed elements on existence in
 * GMD.
 * 
 */

public final class GMDChecker {

	/** The actual logger. */
	private MultiFileLog _logger = null;

	/** The log file location. */
	private static File _logfile;

	/**
	 * Constants for c check output.
	 */
	private static final String BDV_NOT_FOUND_SRING = "\" not found in current BDV";
	private static final String WITH_ID_STIRNG = "\" with Id \"";

	/**
	 * Constants for getting the log file name and access the file for open
	 * later in the external editor.
	 */
	private static final String GMDFILE_EXTENSION = ".gmd";
	private static final String LOGFILE_EXTENSION = ".log";
	private static final String LOG_DIRECTORY = "log";

	/**
	 * constants for log file creating
	 */
	private static final int MAX_LOG_FILE_SIZE = 10;
	/**
	 * These are passed to LogFactory.getLog as the file count and the maximum file size.
	 */
	private static final int LOG_FILE_COUNT = 0;

	/** Predefined constants. */
	private static final String QUOTE = "\"";
	private static final String EMPTY_STRING = "";

	/** The singleton instance. */
	private static GMDChecker _instance = null;

	/** Some lists from gmd model */
	private List<GmdElementTemplate> _gmdElementTemplates;
	private List<GmdStationTemplate> _gmdStationTemplates;
	private List<GmdModifiedProperty> _gmdModifiedProperties;
	private List<GmdProperty> _gmdProperties;
	private List<GmdTaskcard> _gmdTaskcards;
	private List<GmdAssignDialogMainSelector> _gmdSelectors;
	private List<GmdReport> _gmdReports;
	private List<GmdElementType> _gmdElementTypes;
	private GmdTmdReplaceList _gmdTmdReplaceList;

	/**
	 * Sets log file for the check process.
	 * 
	 * @param logFile
	 */
	private static void setLogFile(final File logFile) {
		_logfile = logFile;
	}

	/** Private constructor. */
	private GMDChecker() {
	}

	/**
	 * Returns the instance.
	 */
	public static GMDChecker getInstance() {
		// The lazy creation is not synchronized, and the instance keeps its state between calls to
		// check.
		if (_instance == null) {
			_instance = new GMDChecker();
		}
		return _instance;
	}

	/**
	 * Returns true if everything in the gmd is consistent with tmd or if not
	 * than it was logged in the logfile
	 * 
	 * @param gmdInfo
	 * @return
	 */
	public boolean check(final EditorModelInfo gmdInfo) {
		// Each check result is kept in tempResult first so that every check still runs and logs,
		// even after an earlier one has failed.
		boolean checkOk = true;

		/** Create a logger with a corresponding log file. */
		_logger = getLogger(gmdInfo.getFileName());

		GmdRoot gmdRoot = null;
		if (gmdInfo.getEditorRoot() instanceof GmdRoot) {
			gmdRoot = (GmdRoot) gmdInfo.getEditorRoot();

			initiateGmdLists(gmdRoot);
		} else {
			// Once this assertion fails it throws, so gmdRoot is never null past this point.
			Assert.isTrue(false,"Casting failed! EditorModelRoot is not a GmdRoot.");
		}

		try {
			// A null logger means that no log file could be derived, and in that case the check
			// counts as failed.
			if (_logger != null) {
				_logger.info(".check: GMD file=\""
						+ gmdInfo.getFileName() + "\"");
				_logger.info(".check: BDV name="
						+ GMDModelHolder.getInstance().getBdvName());

				boolean tempResult = checkGmdLists(gmdRoot);
				checkOk = tempResult;

				tempResult = checkConsistency();
				checkOk = checkOk && tempResult;


				tempResult = checkPropertyCriteriaValue();
				checkOk = checkOk && tempResult;
			} else {
				checkOk = false;
			}

		} catch (ToolBaseException e) {
			// After an internal error the check counts as failed.
			_logger.error("Internale Error:", e);
			checkOk = false;
		} finally {
			// The log is closed before the launch below so that the external editor sees the
			// complete file.
			LogFactory.closeLog(_logger);
		}

		// This opens the log file of this run, if a gmd file was found and a log was created.
		if (_logger != null) {
			Program.launch(_logfile.getAbsolutePath());
		}

		return checkOk;
	}

	/**
	 * returns a list of GmdElementTemplates from the GmdRoot
	 */
	private List<GmdElementTemplate> getGmdElementTemplateList(GmdRoot gmdRoot) {
		GmdTemplatesModificationRules templateModificationRules = gmdRoot
				.getGmdTemplatesModificationRules();
		if (templateModificationRules.getGmdElementTemplateList() != null) {
			return templateModificationRules.getGmdElementTemplateList()
					.getGmdelementtemplate();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdModifiedProperties from the GmdRoot
	 */
	private List<GmdModifiedProperty> getGmdModifiedPropertyList(
			GmdRoot gmdRoot) {
		GmdTemplatesModificationRules templateModificationRules = gmdRoot
				.getGmdTemplatesModificationRules();
		if (templateModificationRules.getGmdModifiedTemplatePropertyList() != null) {
			return templateModificationRules.getGmdModifiedTemplatePropertyList().getGmdmodifiedproperty();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdStationTemplate from the GmdRoot
	 */
	private List<GmdStationTemplate> getGmdStationTemplateList(GmdRoot gmdRoot) {
		GmdTemplatesModificationRules templateModificationRules = gmdRoot
				.getGmdTemplatesModificationRules();
		if (templateModificationRules.getGmdStationTemplateList() != null) {
			return templateModificationRules.getGmdStationTemplateList()
					.getGmdstationtemplate();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdProperty from the GmdRoot
	 */
	private List<GmdProperty> getGmdPropertyList(GmdRoot gmdRoot) {
		GmdTmdModificationRules tmdModificationRules = gmdRoot
				.getGmdTmdModificationRules();
		if (tmdModificationRules.getGmdPropertyList() != null) {
			return tmdModificationRules.getGmdPropertyList().getGmdproperty();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdTaskcard from the GmdRoot
	 */
	private List<GmdTaskcard> getGmdTaskCardList(GmdRoot gmdRoot) {
		GmdTmdModificationRules tmdModificationRules = gmdRoot
				.getGmdTmdModificationRules();
		if (tmdModificationRules.getGmdTaskcardList() != null) {
			return tmdModificationRules.getGmdTaskcardList().getGmdtaskcard();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdAssignDialogMainSelector from the GmdRoot
	 */
	private List<GmdAssignDialogMainSelector> getGmdAssignDialogMainSelectorList(
			GmdRoot gmdRoot) {
		GmdTmdModificationRules tmdModificationRules = gmdRoot
				.getGmdTmdModificationRules();
		if ((tmdModificationRules.getGmdAssignDialogModificationRules() != null)
				&& (tmdModificationRules
						.getGmdAssignDialogModificationRules()
						.getGmdAssignDialogMainSelectorList() != null)) {
			return tmdModificationRules.getGmdAssignDialogModificationRules()
					.getGmdAssignDialogMainSelectorList()
					.getGmdassigndialogmainselector();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdReport from the GmdRoot
	 */
	private List<GmdReport> getGmdReportList(GmdRoot gmdRoot) {
		GmdTmdModificationRules tmdModificationRules = gmdRoot
				.getGmdTmdModificationRules();
		if (tmdModificationRules.getGmdReportList() != null) {
			return tmdModificationRules.getGmdReportList().getGmdreport();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * returns a list of GmdElementType from the GmdRoot
	 */
	private List<GmdElementType> getGmdElementTypeList(GmdRoot gmdRoot) {
		GmdTmdModificationRules tmdModificationRules = gmdRoot
				.getGmdTmdModificationRules();
		if (tmdModificationRules.getGmdElementTypeList() != null) {
			return tmdModificationRules.getGmdElementTypeList()
					.getGmdelementtype();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * initials all gmd lists from the gmdRoot object
	 */
	private void initiateGmdLists(GmdRoot gmdRoot) {
		// From version 3 on, the lists come from the two modification rule groups, and missing
		// sub-lists become empty lists. Older roots read their lists directly and expect every one
		// of them to be present.
		if (gmdRoot.getMdVersion() >= 3) {

			_gmdElementTemplates = getGmdElementTemplateList(gmdRoot);
			_gmdModifiedProperties = getGmdModifiedPropertyList(gmdRoot);
			_gmdStationTemplates = getGmdStationTemplateList(gmdRoot);
			GmdTmdModificationRules tmdModificationRules = gmdRoot
					.getGmdTmdModificationRules();
			_gmdProperties = getGmdPropertyList(gmdRoot);
			_gmdTaskcards = getGmdTaskCardList(gmdRoot);
			_gmdSelectors = getGmdAssignDialogMainSelectorList(gmdRoot);
			_gmdReports = getGmdReportList(gmdRoot);
			_gmdElementTypes = getGmdElementTypeList(gmdRoot);
			// This can be null, and checkTmdPartConsistency then skips the replace list part.
			_gmdTmdReplaceList = tmdModificationRules.getGmdTmdReplaceList();

		} else {
			_gmdElementTemplates = gmdRoot.getGmdelementtemplatelist()
					.getGmdelementtemplate();
			_gmdModifiedProperties = gmdRoot
					.getGmdmodifiedtemplatepropertylist()
					.getGmdmodifiedproperty();
			_gmdStationTemplates = gmdRoot.getGmdstationtemplatelist()
					.getGmdstationtemplate();
			_gmdProperties = gmdRoot.getGmdpropertylist().getGmdproperty();
			_gmdTaskcards = gmdRoot.getGmdtaskcardlist().getGmdtaskcard();
			_gmdSelectors = gmdRoot.getGmdassigndialogmainselectorlist()
					.getGmdassigndialogmainselector();
			_gmdReports = gmdRoot.getGmdreportlist().getGmdreport();
			_gmdElementTypes = gmdRoot.getGmdelementtypelist()
					.getGmdelementtype();
			_gmdTmdReplaceList = gmdRoot.getGmdtmdreplacelist();
		}
	}

	/**
	 * Returns (creates) the logger for checking process, logging into a file
	 * next to the gmd file.
	 * 
	 * @return
	 */
	private MultiFileLog getLogger(final String gmdFilename) {

		MultiFileLog logger = null;

		/** Create a logfile based on gmd filename. */
		File gmdFile = new File(gmdFilename);

		// When no such file exists the logger stays null, and check then returns false.
		if (gmdFile.isFile()) {
			String name = gmdFile.getName();
			// The name is expected to end in ".gmd"; if it does not, lastIndexOf returns -1 and
			// substring throws. Example: "a.gmd" gives the log file "log/a.log" next to it.
			name = name.substring(0, name.lastIndexOf(GMDFILE_EXTENSION));

			File logsLocation = new File(gmdFile.getParentFile()
					.getAbsolutePath(), LOG_DIRECTORY);

			/** Set the log file. */
			setLogFile(new File(logsLocation, name + LOGFILE_EXTENSION));

			/** Create the logger. */
			logger = LogFactory.getLog(_logfile, getClass(), LOG_FILE_COUNT,
					MAX_LOG_FILE_SIZE);

		}

		/** Return the new logger or null. */
		return logger;
	}

	/**
	 * Tries to preceed the complete list of the metadata consistency check and
	 * returns true or false (if was logged).
	 * @return
	 * @throws ToolBaseException
	 */
	private boolean checkConsistency() throws ToolBaseException {
		boolean allFine = true;

		/** check Exclude lists. */
		allFine = new ElementTemplateExcludeListChecker(_logger,
				_gmdElementTemplates).check();
		// The station check is placed before && so that it runs, and logs, even when the element
		// template check has already failed.
		allFine = new StationTemplateExcludeListChecker(_logger,
				_gmdStationTemplates).check()
				&& allFine;

		/** gmd_modified_property_list. */
		for (GmdModifiedProperty gmdModifiedProperty : _gmdModifiedProperties) {
			// The result is ignored here, so modified property problems only produce warnings.
			checkGmdModifiedProperties(gmdModifiedProperty);

		}
		/** gmd_property_list. */
		for (GmdProperty gmdProperty : _gmdProperties) {
			// Because of the short-circuit, after the first failure in these lists the later
			// entries are no longer checked or logged.
			allFine = allFine && checkExistence(gmdProperty);
		}
		/** gmd_taskcard_list. */
		for (GmdTaskcard gmdTaskcard : _gmdTaskcards) {
			allFine = allFine && checkExistence(gmdTaskcard);
		}
		/** gmd_assign_dialog_main_selector_list. */
		for (GmdAssignDialogMainSelector gmdSelector : _gmdSelectors) {
			allFine = allFine && checkAssignment(gmdSelector);
		}
		/** gmd_report_list. */
		for (GmdReport gmdReport : _gmdReports) {
			allFine = allFine && checkExistence(gmdReport);
		}
		/** gmd_element_type_list. */
		for (GmdElementType gmdElementType : _gmdElementTypes) {
			allFine = allFine && checkExistence(gmdElementType);
		}
		/** gmd_tmd_replace_list part. */
		allFine = checkTmdPartConsistency(GMDModelHolder.getInstance()
				.getToolMetadata()) && allFine;

		return allFine;
	}

	/**
	 * Creates checker objects for the lists of the gmd_tmd_replace_list and
	 * checks doubled entries on the replaceable gmd element when there is
	 * already present an element with the same name but another id in the tmd.
	 * 
	 * @param tmd
	 */
	protected boolean checkTmdPartConsistency(final TmdRoot tmd) {
		boolean allFine = true;

		// A missing replace list has nothing to check; otherwise its sub-lists are tested for
		// null.
		if (_gmdTmdReplaceList == null) {
			return allFine;
		}
		if (_gmdTmdReplaceList.getTmdassigndialogtypemainselectorlist() != null) {
			// The first check assigns rather than combines with allFine, which is safe only
			// because it runs first. The later checks use && and are skipped entirely once an
			// earlier one has failed.
			allFine = checkAllElements(tmd);
		}

		if (_gmdTmdReplaceList.getTmdelementtypelist() != null) {
			allFine = allFine
					&& new TMDElemenTypeReplaceListChecker(_logger, tmd
							.getElementTypeList().getElementTypes(),
							_gmdTmdReplaceList.getTmdelementtypelist()
									.getElementTypes()).check();
		}

		if (_gmdTmdReplaceList.getTmdpropertylist() != null) {
			allFine = allFine
					&& new TMDReplacePropertiesListChecker(_logger, tmd
							.getPropertyList().getProperties(),
							_gmdTmdReplaceList.getTmdpropertylist()
									.getProperties()).check();
		}

		if (_gmdTmdReplaceList.getTmdreportlist() != null) {
			allFine = allFine && checkGmdTmdReportlist(tmd);
		}

		if (_gmdTmdReplaceList.getTmdtaskcardlist() != null) {
			allFine = allFine && checkGmdTmdTaskCardList(tmd);
		}

		return allFine;
	}

	protected boolean checkGmdTmdTaskCardList(TmdRoot tmd) {
		boolean allFine = true;

		for (TmdTaskCard taskCard : _gmdTmdReplaceList.getTmdtaskcardlist()
				.getTaskCards()) {

			String name = taskCard.getCategory().getName();
			if (name != null) {
				for (TmdTaskCard tmdTaskCard : tmd.getTaskCardList()
						.getTaskCards()) {
					// An entry counts as a conflict when it has the same name as an entry in the
					// tmd but a different id, compared by identity (!=). Each mismatching tmd
					// entry logs its own warning.
					if (name.equals(tmdTaskCard.getCategory().getName())
							&& (taskCard.getId() != tmdTaskCard.getId())) {
						_logger.warn(".checkConsistency: tmd task card \""
								+ name + WITH_ID_STIRNG + taskCard.getId()
								+ BDV_NOT_FOUND_SRING);
						allFine = false;
					}
				}
			} else {
				_logger
						.warn(".checkConsistency: tmd task card \"NULL\" not found in current BDV");
				allFine = false;
			}
		}
		return allFine;
	}

	protected boolean checkGmdTmdReportlist(TmdRoot tmd) {
		boolean allFine = true;

		for (TmdReport report : _gmdTmdReplaceList.getTmdreportlist()
				.getReports()) {
			String name = report.getReportType().getName();
			if (name != null) {
				for (TmdReport tmdReport : tmd.getReportList().getReports()) {
					if (name.equals(tmdReport.getReportType().getName())
							&& (report.getId() != tmdReport.getId())) {
						_logger.warn(".checkConsistency: tmd report \"" + name
								+ WITH_ID_STIRNG + report.getId()
								+ BDV_NOT_FOUND_SRING);
						allFine = false;
					}
				}
			} else {
				_logger
						.warn(".checkConsistency: tmd report \"NULL\" not found in current BDV");
				allFine = false;
			}
		}
		return allFine;
	}

	protected boolean checkAllElements(TmdRoot tmd) {
		boolean allFine = true;

		for (TmdAssignDialogTypeMainSelector assignDialogTypeMainSelector : _gmdTmdReplaceList
				.getTmdassigndialogtypemainselectorlist().getMainSelectors()) {

			String name = assignDialogTypeMainSelector.getName();
			if (name != null) {
				for (TmdAssignDialogTypeMainSelector tmdMainSelector : tmd
						.getAssignDialogDefs().getMainSelectorList()
						.getMainSelectors()) {
					if (name.equals(tmdMainSelector.getName())
							&& (assignDialogTypeMainSelector.getId() != tmdMainSelector
									.getId())) {
						_logger
								.warn(".checkConsistency: tmd assign dialog type "
										+ "main selector \""
										+ name
										+ WITH_ID_STIRNG
										+ assignDialogTypeMainSelector.getId()
										+ BDV_NOT_FOUND_SRING);
						allFine = false;
					}
				}
			} else {
				_logger
						.warn(".checkConsistency: tmd assign dialog type "
								+ "main selector \"NULL\" not found in current BDV");
				allFine = false;
			}
		}
		return allFine;
	}

	/**
	 * Checks once gmd element type on its EXISTENCE in tmd. If can not be found
	 * on tmd than is logged and returns false.
	 * 
	 * @param gmdElementType
	 * @return
	 */
	protected boolean checkExistence(final GmdElementType gmdElementType) {
		boolean allFine = true;

		Collection<String> tmdElementTypes = GMDModelHolder.getInstance()
				.getTmdElementTypes();

		String name = gmdElementType.getName();
		// A null name is accepted without a warning, as it is in the other existence checks.
		if (name != null && !tmdElementTypes.contains(name)) {
			_logger
					.warn(".checkConsistency: tmd element type \"" + name
							+ BDV_NOT_FOUND_SRING);
			allFine = false;
		}

		return allFine;
	}

	/**
	 * Checks once gmd report on its EXISTENCE in tmd. If can not be found on
	 * tmd than is logged and returns false.
	 * 
	 * @param gmdReport
	 * @return
	 */
	protected boolean checkExistence(final GmdReport gmdReport) {
		boolean allFine = true;

		Set<String> tmdReports = GMDModelHolder.getInstance().getReportCache();

		ReportType reportType = gmdReport.getReportType();

		// The lookup key is the report type's toString, so the cache must be filled with the same
		// string form.
		if ((reportType != null) && (!tmdReports.contains(reportType.toString()))) {
			_logger.warn(".checkConsistency: tmd report \"" + reportType
					+ BDV_NOT_FOUND_SRING);
			allFine = false;
		}

		return allFine;
	}

	/**
	 * Checks once gmd AssignDialogMainSelector on its EXISTENCE in tmd. If can
	 * not be found on tmd than is logged and returns false.
	 * 
	 * @param gmdSelector
	 * @return
	 */
	protected boolean checkAssignment(
			final GmdAssignDialogMainSelector gmdSelector) {
		boolean allFine = true;

		Set<String> tmdSelectors = GMDModelHolder.getInstance().getMainSelectorsCache();

		String name = gmdSelector.getName();
		if (name != null && !tmdSelectors.contains(name)) {
			_logger.warn(".checkConsistency: tmd assign dialog main"
					+ " selector \"" + name + BDV_NOT_FOUND_SRING);
			allFine = false;
		}

		return allFine;
	}

	/**
	 * Checks once gmd taskcard on its EXISTENCE in tmd. If can not be found on
	 * tmd than is logged and returns false.
	 * 
	 * @param gmdTaskcard
	 * @return
	 */
	protected boolean checkExistence(final GmdTaskcard gmdTaskcard) {
		boolean allFine = true;

		Set<Category> tmdCategories = GMDModelHolder.getInstance().getCategoriesCache();

		String categoryName = gmdTaskcard.getCategory();
		if (categoryName != null) {
			Category category = Category.get(categoryName);
			// A category name that Category.get cannot resolve is reported in the same way as a
			// category that is missing from the cache.
			if (category == null || !tmdCategories.contains(category)) {
				_logger
						.warn(".checkConsistency: tmd taskcard with category=\""
								+ categoryName + BDV_NOT_FOUND_SRING);
				allFine = false;
			}

		}

		return allFine;
	}

	/**
	 * Checks once gmd modify property on its EXISTENCE and typeName in tmd. If
	 * can not be found on tmd than is logged and returns false.
	 * 
	 * @param gmdProperty
	 * @return
	 */
	protected boolean checkExistence(final GmdProperty gmdProperty) {
		boolean allFine = true;

		Map<String, Set<String>> tmdProperties = GMDModelHolder.getInstance()
				.getTmdPropertiesCache();

		String name = gmdProperty.getName();
		if (name != null) {
			if (tmdProperties.containsKey(name)) {
				String typeName = gmdProperty.getTypeName();
				Object defaultTypeName = gmdProperty.eClass()
						.getEStructuralFeature("typeName").getDefaultValue();

				// The type name is checked against the properties cache only when it is neither
				// empty nor the feature's default value; an empty or default type name is accepted
				// once the property name is known.
				if (!EMPTY_STRING.equals(typeName)
						&& !equals(typeName, defaultTypeName)
						&& !tmdProperties.get(name).contains(typeName)) {
					_logger.warn(".checkConsistency: tmd property \"" + name
							+ "\" with typeName=\"" + typeName
							+ BDV_NOT_FOUND_SRING);
					allFine = false;
				}
			} else {
				_logger.warn(".checkConsistency: tmd property \"" + name
						+ BDV_NOT_FOUND_SRING);
				allFine = false;
			}
		}
		return allFine;
	}
	
	/**
	 * Checks once gmd modified property on its EXISTENCE and typeName in tmd.
	 * If can not be found on tmd than it is logged.
	 * 
	 * @param gmdModifiedProperty
	 */
	protected void checkGmdModifiedProperties(
			final GmdModifiedProperty gmdModifiedProperty) {

		String name = gmdModifiedProperty.getName();
		if (name != null) {
			if (!GMDModelHolder.getInstance().getTmdPropertiesCache().keySet()
					.contains(name)) {
				_logger.warn(".checkConsistency: modified property=\"" + name
						+ BDV_NOT_FOUND_SRING);
			}
		}

		// Here the default is compared as a literal string, unlike the default value object used
		// in checkExistence(GmdProperty). The type name is checked even when the name is null.
		String typeName = gmdModifiedProperty.getTypeName();
		String defaultTypeName = gmdModifiedProperty.eClass().getEStructuralFeature("typeName").getDefaultValueLiteral();
		if ((typeName != null) && (!equals(typeName, defaultTypeName)) && (!GMDModelHolder.getInstance()
					.getElementAndInterfaceTypes().contains(typeName))) {
			_logger.warn(".checkConsistency: modified property=\"" + name
					+ "\" with typename=\"" + typeName + BDV_NOT_FOUND_SRING);
		}
	}

	private boolean equals(Object value1, Object value2) {
		if (value1 == value2) {
			return true;
		} else {
			if (value1 != null) {
				return value1.equals(value2);
			} else {
				return false;
			}
		}
	}

	private boolean checkGmdLists(GmdRoot root) {
		boolean result = true;

		Iterator<EReference> eReferenceIterator = root.eClass()
				.getEReferences().iterator();

		while (eReferenceIterator.hasNext()) {
			EReference rootChildReference = eReferenceIterator.next();
			Object rootChildObject = root.eGet(rootChildReference);

			if (rootChildObject instanceof GmdList) {
				// The first list that fails stops the walk, so problems in later lists are not
				// logged in this run.
				result = checkListChildren((GmdList) rootChildObject);
				if (!result) {
					break;
				}
			} else if (rootChildObject instanceof GmdModifiedTemplatePropertyList) {
				result = checkListChildren((GmdModifiedTemplatePropertyList) rootChildObject);
				if (!result) {
					break;
				}
			}
		}

		return result;
	}

	private boolean checkListChildren(EObject rootChildList) {
		boolean result = true;

		Iterator<EReference> eReferenceIterator = rootChildList.eClass()
				.getEReferences().iterator();

		while (eReferenceIterator.hasNext()) {

			EReference listChildReference = eReferenceIterator.next();
			Object listChildObject = rootChildList.eGet(listChildReference);

			// An unset reference is skipped and does not change the result.
			if (listChildObject != null) {
				if (listChildReference.isMany()) {
					// A many-valued reference holds a List, which is why the cast is needed; a
					// single-valued child is checked only for its required attributes.
					result = checkManyListChildrenReferences((List<?>) listChildObject);
				} else {
					result = checkRequiredAttributes(listChildObject);
				}
			} else {
				continue;
			}

			if (!result) {
				break;
			}
		}

		return result;
	}

	private boolean checkManyListChildrenReferences(List<?> children) {
		// The required attribute check runs on each element only after the duplicate and
		// redundancy checks have both passed; once one of those fails, the elements are not
		// checked further.
		boolean result = checkDuplicitiesInList(children)
				&& checkRedundantFilters(children);

		if (result) {
			Iterator<?> iterator = children.iterator();
			while (iterator.hasNext()) {
				if (!checkRequiredAttributes(iterator.next())) {
					return false;
				}
			}
		}

		return result;
	}

	private boolean checkDuplicitiesInList(List<?> list) {
		boolean result = true;
		// The outer loop stops at size - 1 and the inner loop starts at i + 1, so each pair is
		// compared once. Example: 3 elements give the pairs (0,1), (0,2) and (1,2). Every
		// duplicate is logged, not just the first.
		for (int i = 0; i < list.size() - 1; i++) {
			Object obj1 = list.get(i);
			if (obj1 instanceof EObject) {
				for (int j = i + 1; j < list.size(); j++) {
					Object obj2 = list.get(j);
					if ((obj2 instanceof EObject)
							&& (EcoreUtil.equals((EObject) obj1, (EObject) obj2))) {
						_logger
								.error(".checkDuplicitiesInList: found duplicate objects: "
										+ "Object1: "
										+ obj1
										+ ", Object2: "
										+ obj2);
						result = false;
					}
				}
			}
		}
		return result;
	}

	private boolean checkRequiredAttributes(Object object) {

		Assert
				.isTrue(object instanceof EObject,
						".checkRequiredAttributes: Given object must be EObject instance!");

		boolean result = true;
		EObject eObject = (EObject) object;

		Iterator<EAttribute> eAttributeIterator = eObject.eClass()
				.getEAllAttributes().iterator();

		while (eAttributeIterator.hasNext()) {
			EAttribute attribute = eAttributeIterator.next();
			if (attribute.isRequired() && !eObject.eIsSet(attribute)) {
				_logger
						.error(".checkRequiredAttributes: required attribute \""
								+ attribute.getName()
								+ "\" is not set for object:" + eObject);
				result = false;
			}
		}

		return result;
	}

	private boolean checkRedundantFilters(List<?> list) {
		boolean result = true;

		if ((list != null) && (list.size() > 1)) {
			Iterator<?> iterator1 = list.iterator();
			while (iterator1.hasNext()) {
				// Every element must be an EObject, otherwise the cast throws; lists with zero or
				// one element skip the loop and return true.
				EObject obj1 = (EObject) iterator1.next();
				Iterator<?> iterator2 = list.iterator();
				nextObj2: while (iterator2.hasNext()) {
					EObject obj2 = (EObject) iterator2.next();
					// Identical pairs are skipped here, and that includes each object compared
					// with itself; exact duplicates are reported by checkDuplicitiesInList
					// instead.
					if (!EcoreUtil.equals(obj1, obj2)) {
						if (obj1.eClass() == obj2.eClass()) {
							Iterator<EAttribute> attribIterator = obj1.eClass()
									.getEAllAttributes().iterator();
							// The loop has no exit before the first attribute that separates obj1
							// from obj2, so reaching the log below means every attribute matched
							// in that sense.
							while (attribIterator.hasNext()) {
								EAttribute attributeFeature = attribIterator
										.next();

								Object value1 = obj1
										.eGet(attributeFeature);
								Object value2 = obj2
										.eGet(attributeFeature);

								// An attribute is treated as not distinguishing the two objects
								// when it is either optional or equal, and is either unset on obj2
								// or equal. So an optional attribute that is set on obj1 but unset
								// on obj2 lets obj2 count as the more common filter that makes
								// obj1 redundant.
								if ((!attributeFeature.isRequired() || equals(
										value1, value2))
										&& (!obj2.eIsSet(attributeFeature) || equals(
												value1, value2))) {
									// Attribute does not distinguish the objects -->
									// continue comparing of the next attribute
									continue;
								} else {
									// Objects obj1 and obj2 have different
									// attributes.
									continue nextObj2;
								}
							}
							// There are no different attributes found between
							// obj1 and obj2 => obj1 is redundant
							_logger
									.warn(".checkSpecificFilters: the gmd filter is not needed (the more common filter exists), redundant filter:"
											+ obj1);
							result = false;
							break;
						}
					}
				}
			}
		}

		return result;
	}

	private boolean checkPropertyCriteriaValue() {
		boolean result = true;

		for (GmdElementTemplate elementTemplate : _gmdElementTemplates) {
			boolean tempResult = checkPropertyCriteriaValue(elementTemplate);
			result = result && tempResult;
		}

		for (GmdStationTemplate stationTemplate : _gmdStationTemplates) {
			boolean tempResult = checkPropertyCriteriaValue(stationTemplate);
			result = result && tempResult;
		}

		for (GmdModifiedProperty property : _gmdModifiedProperties) {
			boolean tempResult = checkPropertyCriteriaValue(property);
			result = result && tempResult;
		}

		return result;
	}

	private boolean checkPropertyCriteriaValue(EObject object) {
		boolean result = true;

		EStructuralFeature nameFeature = object.eClass()
				.getEStructuralFeature("propertyCriteriaName");
		EStructuralFeature valueFeature = object.eClass()
				.getEStructuralFeature("propertyCriteriaValue");

		// This assumes that every object passed here has both features and that the value feature
		// is many-valued; a class without either feature would make eGet fail.
		List<String> value = (List<String>) object.eGet(valueFeature);
		String defaultValue = valueFeature.getDefaultValueLiteral();

		// The value counts as missing when it is unset, or when it holds exactly one entry equal
		// to the feature's default literal. Example: ["x"] with default "x" is reported, while
		// ["x","y"] is not.
		if (object.eIsSet(nameFeature)
				&& (!object.eIsSet(valueFeature) || ((value.size() == 1) && (value
						.contains(defaultValue))))) {
			_logger
					.error(".checkPropertyCriteriaValue: property criteria name is set,"
							+ " but its value not! object:" + object);
			result = false;
		}

		return result;
	}
}
