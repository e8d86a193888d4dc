/*
 * Holds the resource keys of the core reports plugin as interface constants, each built by passing
 * a short key to getFullKey of the registered CoreReportsPlugin instance. The constants are
 * computed once, when the interface is first initialized, so a CoreReportsPlugin must already be
 * constructed or passed to init; until then getDefault returns null and the first access fails
 * with an initialization error.
 */
package com.siemens.fsp.f20.fu20.core.reports.plugin;

/**
 * Keys of the core reports plugin resources.
 * 
 */
public interface CoreReportsResourceKeys
{

	/**
	 * Only the short key string differs between these constants, so changing it changes the full
	 * key that every user of the constant receives.
	 */
	String EXCEPTION_REQUIRED_PARAMETER_NOT_SET = CoreReportsPlugin.getDefault().getFullKey(
			"exception.requiredreportparameternotset");

	String EXCEPTION_PDF_DOCUMENT_ALREADY_IN_USE = CoreReportsPlugin.getDefault().getFullKey(
			"exception.pdfdocumentalreadyinuse");

	String EXCEPTION_PDF_DOCUMENT_ERROR = CoreReportsPlugin.getDefault().getFullKey("exception.pdfdocumenterror");

	String EXCEPTION_UNSUPPORTED_REPORT_TYPE_ERROR = CoreReportsPlugin.getDefault().getFullKey(
			"exception.unsupportedreporttypeerror");

	String EXCEPTION_WRONG_IMAGE_KEY = CoreReportsPlugin.getDefault().getFullKey("exception.wrongimagekey");

	String PDF_REPORT_PAGE_FOOTER = CoreReportsPlugin.getDefault().getFullKey("out.pdffilewriter.pagefooter"); //$NON-NLS-1$
	String MONITORED_JOB_REPORT_TITLE = CoreReportsPlugin.getDefault().getFullKey("reportmonitoredjob.title"); //$NON-NLS-1$
	String MONITORED_JOB_DIALERGROUPREPORT_TITLE = CoreReportsPlugin.getDefault().getFullKey(
			"reportmonitoredjob.dialergroupreport.title"); //$NON-NLS-1$

	String XML_WRITER_OPEN_FILEOUTPUTSTREAM_ERROR_MESSAGE = CoreReportsPlugin.getDefault().getFullKey(
			"report.xmlwriter.error.openfileoutputstream.message");

	String MULTIPLE_PATH_EXPRESSION_VALUE = CoreReportsPlugin.getDefault().getFullKey(
			"corereportsuilabelprovider.multiplepathexpressionvalue");

	// Report parameter names
	String PARAMETER_OUTPUT_FILE_NAME = CoreReportsPlugin.getDefault().getFullKey("parameter.output.file.name");
	/**
	 * Report parameter names are also resolved through getFullKey, so they depend on the same
	 * initialization order as the message keys above.
	 */
	String PARAMETER_PAGE_ORIENTATION = CoreReportsPlugin.getDefault().getFullKey("parameter.page.orientation");
	String PARAMETER_PAGE_SIZE = CoreReportsPlugin.getDefault().getFullKey("parameter.page.size");

}
