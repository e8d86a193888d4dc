package com.siemens.fsp.f20.fu20.converter.plugin;

public enum ConverterResourceKeys {
	/**
	 * BaseConverter task - subtask : Allocation
	 */
	CONVERT_SITE_SUBTASK_ALLOCATION("base.baseconverter.convertsite.subtask.allocation"), //$NON-NLS-1$

	/**
	 * BaseConverter task - subtask : Counted references processing
	 */
	CONVERT_SITE_SUBTASK_COUNTED_REFERENCES_PROCESSING("base.baseconverter.convertsite.subtask.countedreferencesprocessing"), //$NON-NLS-1$

	/**
	 * BaseConverter task - subtask : PostProcessing
	 */
	CONVERT_SITE_SUBTASK_FINAL_POSTPROCESSING("base.baseconverter.convertsite.subtask.finalpostprocessing"), //$NON-NLS-1$

	/**
	 * BaseConverter task - subtask : PostProcessing Generic Sites
	 */
	CONVERT_SITE_SUBTASK_GENERIC_SITE_POSTPROCESSING("base.baseconverter.convertsite.subtask.genericsitepostprocessing"), //$NON-NLS-1$

	/**
	 * BaseConverter task - subtask : PostProcessing Hard-coded Sites
	 */
	CONVERT_SITE_SUBTASK_HARDCODED_SITE_POSTPROCESSING("base.baseconverter.convertsite.subtask.hardcodedsitepostprocessing"), //$NON-NLS-1$

	/**
	 * BaseConverter task - subtask : Resolving references
	 */
	CONVERT_SITE_SUBTASK_RESOLVING_REFERENCES("base.baseconverter.convertsite.subtask.resolvingreferences"), //$NON-NLS-1$

	/**
	 * BaseConverter task: Convert of a F2.0 site
	 */
	CONVERT_SITE_TASK_DESCRIPTION("base.convertsite.taskdescription"), //$NON-NLS-1$

	/**
	 * BaseConverter task
	 */
	CONVERT_SITE_TASK_NAME("base.baseconverter.convertsite.taskname"), //$NON-NLS-1$

	/**
	 * Child nodes of this normal template were removed
	 */
	CONVERT_SITE_NORMAL_TEMPLATES_CHILD_NODES_DELETED("base.warning.normaltemplatechildrendeleted"), //$NON-NLS-1$

	/**
	 * Script execution has wrong parameter.
	 */
	CONVERT_SITE_SCRIPT_PROBLEM_WRONG_PARAMETER("script.problem.wrongparameter"), //$NON-NLS-1$

	//
	// CLI Port Related errors
	//

	/**
	 * Missing parameters in F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_MISSING_PARAMETER("cli.problem.missing.parameter"), //$NON-NLS-1$

	/**
	 * Missing source file in F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_NO_SOURCE("cli.problem.no.source.file.found"), //$NON-NLS-1$

	/**
	 * Missing bdv for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_NO_BDV("cli.problem.no.target.bdv.found"), //$NON-NLS-1$

	/**
	 * Can not create target file for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_TARGET("cli.problem.can.not.create.target"), //$NON-NLS-1$

	/**
	 * Base Job was interrupted for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_INTERRUPTED("cli.problem.interrupted"), //$NON-NLS-1$

	/**
	 * Copy site problem for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_COPYING("cli.problem.copy.site"), //$NON-NLS-1$

	/**
	 * Bdv open problem for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_BDV("cli.problem.opening.bdv"), //$NON-NLS-1$

	/**
	 * Site open problem for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_PROBLEM_SITE("cli.problem.opening.site"), //$NON-NLS-1$

	/**
	 * Site converted with errors for F2.0 baseconverter call.
	 */
	CLI_CONVERT_SITE_CONVERSION_HAS_ERRORS("cli.warning.conversion.errors"); //$NON-NLS-1$

	private String _key;

	/**
	 * Each constant stores only the key postfix; the plugin prefix is added in getLocalizationKey.
	 */
	private ConverterResourceKeys(String key) {
		_key = key;
	}

	/**
	 * Depends on ConverterPlugin.getDefault() being set, so calling this before the plugin is
	 * constructed throws a NullPointerException.
	 */
	public String getLocalizationKey() {
		return ConverterPlugin.getDefault().getFullKey(getKey());
	}

	/**
	 * Returns the bare key without the plugin prefix, for callers that add their own prefix.
	 */
	public String getLocalizationKeyPostfix() {
		return getKey();
	}

	private String getKey() {
		return _key;
	}
}
