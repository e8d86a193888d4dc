package com.siemens.fsp.f20.fu20.core.reports.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

/**
 * Abstract Core report collector
 */
public abstract class AbstractCoreReportCollector extends AbstractBaseCoreReportCollector {

	/** String separator used during checking of parameters for report */
	private final static String																STRING_SEPARATOR	= ", ";
	/**
	 * logger instance for this class
	 */
	private final static Log	LOGGER			= LogFactory.getLog(CoreReportsPlugin.getDefault(), AbstractCoreReportCollector.class);
	
	private static final String INDENTATION_BIGGER_THAN_CELL = "abstracts.abstractcorereportcollector.indentionbiggerthancell";
	
	/** the static data interface instance */
	private ReportSDataInterface _reportSDataInterface = null;
	
	/**
	 * Output file name, page orientation and page size are all checked by checkReportParameters
	 * before use.
	 */
	private String _outputFileName = null;
	
	private String _reportPageOrientation = null;
	
	private String _reportPageSize = null;
	
	public AbstractCoreReportCollector(CoreReportParameters parameters) {
		// The indentation step comes from the static data interface, so parameters without one
		// fail here with a NullPointerException.
		super(parameters, parameters.getReportSDataInterface().getIndentationStep());
		// set the report static data interface instance
		this.setReportSDataInterface(parameters.getReportSDataInterface());
		// set the output file name
		this._outputFileName = parameters.getOutputFileName();
		// set the report page orientation
		this._reportPageOrientation = parameters.getReportPageOrientation();
		// set the report page size
		this._reportPageSize = parameters.getReportPageSize();
	}

	/**
	 * Verify the prohibitable parameter mandatory for report generation
	 * 
	 * @return null if all parameters are set, a string containing missing parameters else
	 */
	public String checkReportParameters() {
		// prepare the result and parameter name
		String errorMessage = null;
		
		// check the output file name
		errorMessage = checkParameter(this._outputFileName, CoreReportsResourceKeys.PARAMETER_OUTPUT_FILE_NAME, errorMessage);

		// check the page orientation
		errorMessage = checkParameter(this._reportPageOrientation, CoreReportsResourceKeys.PARAMETER_PAGE_ORIENTATION, errorMessage);
		// check the page size
		errorMessage = checkParameter(this._reportPageSize, CoreReportsResourceKeys.PARAMETER_PAGE_SIZE, errorMessage);

		// Null means all three parameters are set; otherwise the missing names are joined with ",
		// ".
		return errorMessage;
	}

	/**
	 * Common method to controls supplied parameter
	 * 
	 * @param parameter parameter to be checked
	 * @param parameterKey resource key of the parameter's name
	 * @param errorMessage collected checked parameter string 
	 * @return <code>errorMessage</code> unchanged if parameter has correct value, the checked parameter in the <code>errorMessage</code> parameter 
	 * 		   if it has an incorrect value. if errorMessage was not null, the parameter value is appended on the
	 * 		   string. If <code>errorMessage</code> is null, a new string is created with the value of the <code>parameter</code>.
	 * 		   A value of a parameter is consired as incorrect if it is null or contains empty string. 
	 */
	private String checkParameter(final String parameter, final String parameterKey, final String errorMessage) {
		// prepare the result and parameter name
		String message = errorMessage;
		String parameterName = null;
		
		// Blank values made only of whitespace count as missing, the same as null.
		if(parameter == null || parameter.trim().length() == 0) {
			// parameter not set => error
			parameterName = CoreReportsPlugin.getDefault().getResourceString(parameterKey);
			// Example: two missing parameters give "name, name"; the first missing one starts the
			// string without a leading separator.
			message = (errorMessage != null) ? errorMessage.concat(STRING_SEPARATOR).concat(parameterName) : parameterName;
		}
		
		return message;
	}
	
	/**
	 * gets the output file name 
	 * 
	 * @return the output file name 
	 */
	public String getOutputFileName() {
		return _outputFileName;
	}

	/**
	 * creates a cell row within the current page
	 * 
	 * @param nodeObj object of type ConfigElement or UIElementBase
	 * @param indentation indentation level (for proper tree structure framing)
	 */
	protected abstract void createTableRow(final Object nodeObj, final int indentation) throws CoreReportException;

	/**
	 * creates the file writer object and defines the report layout
	 * 
	 * @throws CoreReportException a {@link CoreReportException} can be thrown in case of problems on creating the report file
	 */
	protected void openFileWriter() throws CoreReportException {
		// open the file writer
		this.openFileWriter(this.getFileWriter(), this._outputFileName, true);
	}
	
	
	/**
	 * creates the file writer object and defines the report layout
	 * 
	 * @param aFileWriter the file writer to be opened
	 * @param outputFileName  path and name of the output file
	 * @throws CoreReportException a {@link CoreReportException} can be thrown in case of problems on creating the report file
	 */
	protected void openFileWriter(final FileWriter aFileWriter, final String outputFileName, final boolean doPageNumbering) throws CoreReportException {
		// Page size and orientation are taken from the fields, so checkReportParameters should
		// have passed before opening.
		aFileWriter.open(outputFileName, this._reportPageSize, this._reportPageOrientation, doPageNumbering);
		// Sets the localized message the writer uses when an indentation exceeds the cell width.
		aFileWriter.setCellWidthErrorMessage(CoreReportsPlugin.getDefault().getResourceString(INDENTATION_BIGGER_THAN_CELL));
	}
	
	/**
	 * closes the file writer object
	 * 
	 * @param aFileWriter the file writer to be closed
	 * @param fileName the file name (only for logging)
	 */
	protected void close(final FileWriter aFileWriter, final String fileName) {
		// A null writer is ignored, so close can run after a failed or skipped open.
		if(aFileWriter != null) {
			try {
				aFileWriter.close();
			} catch(CoreReportException toolException) {
				// Close failures are only logged, not rethrown, so cleanup on cancel or error can
				// still go on to delete the file.
				LOGGER.error(new StringBuilder(".close: could not close stream for file: ").append(fileName).toString());
			}
		}
	}
	
	/**
	 * closes the file writer object
	 */
	protected void close() {
		close(this.getFileWriter(), this._outputFileName);
	}

	/**
	 * to be called if the creation of report is canceled
	 */
	public void cleanOnCancelOrError() {
		// Closes before deleting, because the file may not be deletable while the writer still
		// holds it open.
		this.close();
		// don't leave garbage on the disk => delete all open files
		final File file = new File(this.getOutputFileName());
		// delete
		if (file.exists()) {
			// delete the file
			if (!file.delete()) {
				// if for some reason it cannot be immediately deleted then delete it on exit
				file.deleteOnExit();
			}
		}
	}
	
	protected ReportSDataInterface getReportSDataInterface() {
		return _reportSDataInterface;
	}

	protected void setReportSDataInterface(
			ReportSDataInterface reportSDataInterface) {
		this._reportSDataInterface = reportSDataInterface;
	}

}
