package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonReportCollector;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportModelRoot;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;

import java.io.File;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.program.Program;

/**
 * Gathers accounts and zones while the model tree is walked, then merges them and writes and opens
 * the spreadsheet in postprocess.
 */
public class DialerGroupReportCollector extends CommonReportCollector {
	// DialerGroup report names font Size
	private static final String REPORT_NAME_SIZE = Integer.toString(18);
	// Report model filter.
	private ModelFilter _modelFilter = null;
	// Font provider
	private CoreReportFontProvider _fontProvider = null;

	// Append model Helper
	private DialerGroupReportCreateHelper _appendModelHelper = null;

	/**
	 * Constructor
	 * 
	 * @param reportParameters
	 *            Common report parameter
	 *            holder class for DialerGroup report
	 */
	public DialerGroupReportCollector(
			DialerGroupReportParameters reportParameters) {
		super(reportParameters);
		Assert.isNotNull(reportParameters);
		_modelFilter = reportParameters.getModelFilter();
		_fontProvider = reportParameters.getFontProvider();
		_appendModelHelper = new DialerGroupReportCreateHelper();
		_appendModelHelper.setColumnHeaderIdsList(reportParameters.getHeaders());
		_appendModelHelper.setSiteName(reportParameters.getSiteName());
	}

	// Helper methods
	@Override
	protected boolean canProcessElementsChildren(Object nodeObj) {
		return true;
	}

	@Override
	public void process(Object element) throws CoreReportException {
		// The global config element is left out; every other config element is offered both to the
		// account collection and to the zone collection.
		if (element instanceof ConfigElement
				&& !((ConfigElement) element).isInstanceOf("GlobalConfigElem")) {
			_appendModelHelper
					.collectReferencedElementIDsForAccounts((ConfigElement) element);
			_appendModelHelper.collectZoneInfo((ConfigElement) element);
		}

	}

	private void generateDialerGroupReport() throws CoreReportException {
		openAndSetUpFileWriter(); // Report writer
		DialerGroupReportModelRoot toProcess = _appendModelHelper
				.getDialerGroupModel();
		DialerGroupReportWriteHelper _writeHelper = new DialerGroupReportWriteHelper();

		// If the model is empty the no table should be write
		if (toProcess != null && toProcess.getAccountTableMap() != null
				&& !toProcess.getAccountTableMap().keySet().isEmpty()) {
			_writeHelper.writeDialerGroupModelToFileWriter(getFileWriter(),
					toProcess);
		}

		// add the signature table
		_writeHelper.addSignatureTable(getFileWriter());
		// Clean up
		close();
	}

	@Override
	protected boolean canElementBeAddedToDocument(Object nodeObj) {
		return true;
	}

	@Override
	protected boolean isElementSkipped(Object parentObj, Object nodeObj) {
		boolean result = false;
		// With no model filter nothing is skipped.
		if (_modelFilter != null) {
			result = !_modelFilter.accept(parentObj, nodeObj);
		}
		return result;

	}

	/**
	 * Creates the Dialer Group Report's Excel file, it inserts the table data
	 * into the file and opens it
	 * 
	 * @param site
	 *            : a site configelement
	 * @throws CoreReportException
	 *             : the core Report exception
	 */
	@Override
	public void postprocess(ConfigElement site) throws CoreReportException {
		try {
			// run the merge

			_appendModelHelper.mergeAccountsAndZones(site.getID());

			generateDialerGroupReport();
			// Open the report file if it exists
			if (new File(getOutputFileName()).exists()) {
				Program.launch(getOutputFileName());
			} else {
				throw new CoreReportException(
						CoreReportsResourceKeys.EXCEPTION_PDF_DOCUMENT_ALREADY_IN_USE);
			}
		} finally {
			// Always runs, so the helper and font provider are null afterwards and this collector
			// cannot run postprocess a second time.
			cleanUp();
		}
	}

	public void preprocess(ConfigElement site) throws CoreReportException {

	}

	@Override
	protected String createReportDescription(String localReportType) {
		return localReportType;
	}

	@Override
	protected void createTableRow(Object object, int indentation)
			throws CoreReportException {
	}

	/**
	 * clean up the less resources
	 */
	private void cleanUp() {
		// Clear report writer
		setFileWriter(null);
		_appendModelHelper = null;
		_fontProvider = null;
	}

	/**
	 * Opens the file writer and set up the page header. Throws
	 * CoreReportException -in case of problem to open report writer
	 */
	private void openAndSetUpFileWriter() throws CoreReportException {
		openFileWriter();
		getFileWriter().setPageHeader(
				"",
				null,
				String.format("&\"%s, Bold\"&%s %s",
						_fontProvider.getFont()[0], REPORT_NAME_SIZE,
						_appendModelHelper.getReportName()), "", "", "");
	}
}
