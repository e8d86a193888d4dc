/*
 * Turns the tree report into a sensitivity table with one cell per column key for each device
 * element that implements DiagnosticDetectorSensitivityInterface. The address and customer-text
 * columns are derived from the element's child with the lowest "address" value and from that
 * child's first reference. After the inherited postprocess, a site XML export may run as a job
 * sub-step, and the parameters' root element is then closed if one is set.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.executors.factory.AbstractReportsExecutorFactory;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.SensitivityReportParameters;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class SensitivityReportCollector extends TreeReportCollector {

	private static final Log LOGGER = LogFactory.getLog(SensitivityReportCollector.class);

	/**
	 * Kept with its concrete type because the export and root-element getters are read from it in
	 * postprocess.
	 */
	private final SensitivityReportParameters _parameters;
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_LABEL = "collector.reportcollector.reports.sensitivity.table.label.";
	private static final String SENSITIVITY_VALUE_NOT_APPLICABLE = "collector.reportcollector.reports.sensitivity.table.label.sensitivityPercentagePerFoot.notApplicable";
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_ADDRESS_PREFIX = "collector.reportcollector.reports.sensitivity.table.address.prefix";
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_ADDRESS_NOT_CONNECTED_DEVICE = "collector.reportcollector.reports.sensitivity.table.address.notconnecteddevice";

	/**
	 * @param reportParameters
	 *            the parameters for the report.
	 */
	public SensitivityReportCollector(final SensitivityReportParameters reportParameters) {
		super(reportParameters);
		this._parameters = reportParameters;
	}

	@Override
	protected void setTableHeader() throws CoreReportException {
		List<String> localColumnHeaderName = new ArrayList<String>();
		for (String columnHeaderName : getColumnHeaderNameList()) {
			// The customerText and address columns use localized property names; every other key
			// is appended to the label prefix, so "sensitivityPercentagePerFoot" is looked up as
			// that prefix plus the key.
			if (columnHeaderName.equals("customerText") || columnHeaderName.equals("address")) {
				localColumnHeaderName.add(getLabelProvider().getLocalPropertyName(columnHeaderName));
			} else {
				localColumnHeaderName.add(getLabelProvider().getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_LABEL + columnHeaderName));
			}
		}
		// The widths array is sized by the header count, so the widths are matched positionally to
		// the headers.
		getFileWriter().setTableHeader(localColumnHeaderName.toArray(new String[localColumnHeaderName.size()]), getColumnWidthList().toArray(new Integer[localColumnHeaderName.size()]));
	}

	@Override
	protected void createTableRow(final Object nodeElement, final int indentation) throws CoreReportException {
		// Elements that pass the document filter but lack this interface write no cells at all.
		if (nodeElement instanceof ConfigElement && ((ConfigElement) nodeElement).isInstanceOf("DiagnosticDetectorSensitivityInterface")) {
			for (String keyValue : getColumnKeyValueList()) {
				Image image = null;
				String nodeDescription = null;
				if ("sensitivityPercentagePerFoot".equals(keyValue)) {
					if (!((ConfigElement) nodeElement).isInstanceOf("DiagnosticDetectorSensitivityInterface")) {
						nodeDescription = getLabelProvider().getTmdText(SENSITIVITY_VALUE_NOT_APPLICABLE);
					} else {
						nodeDescription = getLabelProvider().getLocalPropertyValue(nodeElement, keyValue);
					}
				} else if ("address".equals(keyValue)) {
					nodeDescription = getComputedAddress((ConfigElement) nodeElement);
				} else if ("customerText".equals(keyValue)) {
					nodeDescription = getCustomerText((ConfigElement) nodeElement);
				} else {
					nodeDescription = getLabelProvider().getLocalPropertyValue(nodeElement, keyValue);
				}
				// Every cell is written at indentation 0 with no image, in column-key order.
				getFileWriter().addCell(0, nodeDescription, image);
			}
		}
	}

	private String getCustomerText(final ConfigElement nodeElement) {
		// Returns the customer text of the first reference of the lowest-addressed child, falling
		// back to that referenced element's parent; otherwise it returns an empty string.
		String result = "";
		if (nodeElement != null) {
			ConfigElement searchedChild = getFirstChildAccordingAddress(nodeElement);
			if (searchedChild != null && searchedChild.getReferences() != null
					&& !searchedChild.getReferences().isEmpty()) {
				Iterator iterator = searchedChild.getReferences().iterator();
				// only the first reference is evaluated
				if (iterator.hasNext()) {
					ConfigElement referencedElement = (ConfigElement) iterator.next();
					String customerText = (String) referencedElement.get("customerText");
					if (customerText != null && !customerText.equals("")) {
						result = customerText;
					} else if (referencedElement.getParent() != null) {
						customerText = (String) referencedElement.getParent().get("customerText");
						if (customerText != null && !customerText.equals("")) {
							result = customerText;
						} else {
							result = "";
						}
					}
				}
			}
		}
		return result;
	}

	private ConfigElement getFirstChildAccordingAddress(final ConfigElement nodeElement) {
		ConfigElement searchedChild = null;
		int addressOfSearchedChild = Integer.MAX_VALUE;
		// Children without an "address" value are ignored, and the strict comparison keeps the
		// first child seen on ties: addresses 5, 2, 2 select the first child with 2. Returns null
		// when no child has an address.
		for (final ConfigElement child : nodeElement.getChildren()) {
			if (child.get("address") != null) {
				int childAddress = (Integer) child.get("address");
				if (childAddress < addressOfSearchedChild) {
					searchedChild = child;
					addressOfSearchedChild = childAddress;
				}
			}
		}
		return searchedChild;
	}

	@Override
	protected boolean canElementBeAddedToDocument(final Object nodeObj) {
		// The inherited rule is checked first; only ConfigElements are narrowed further, to types
		// assignable to DeviceElem, and other accepted objects pass unchanged.
		boolean canBeAdded = super.canElementBeAddedToDocument(nodeObj);
		if (canBeAdded) {
			if (nodeObj instanceof ConfigElement) {
				final ConfigMetadata cmd = ((ConfigDataEPackage) ((ConfigElement) nodeObj).eClass().getEPackage()).getConfigMetadata();
				final EOIType deviceElemType = cmd.getEOIType("DeviceElem");

				canBeAdded = deviceElemType.isAssignableFrom(((ConfigElement) nodeObj).getElementType());

			}
		}
		return canBeAdded;
	}

	private String getComputedAddress(final ConfigElement nodeElement) throws CoreReportException {
		// Gives an empty string for a null element or one with no addressed child, the
		// not-connected text when that child has no references, and otherwise the prefix followed
		// by the first reference's address string.
		StringBuilder computedAddress = new StringBuilder("");
		if (nodeElement != null) {
			ConfigElement searchedChild = getFirstChildAccordingAddress(nodeElement);

			if (searchedChild != null) {
				if (searchedChild.getReferences() != null && !searchedChild.getReferences().isEmpty()) {
					computedAddress.append(getLabelProvider().getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_ADDRESS_PREFIX));
					List<ConfigElement> references = searchedChild.getReferences();
					if (references != null && !references.isEmpty()) {
						ConfigElement referencedElement = references.iterator().next();
						computedAddress.append(ModelAddress.toAddressString(referencedElement, true));
					}
				} else {
					computedAddress.append(getLabelProvider().getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_SENSITIVITY_TABLE_ADDRESS_NOT_CONNECTED_DEVICE));
				}
			}
		}
		return computedAddress.toString();
	}

	@Override
	public void postprocess(final ConfigElement site) throws CoreReportException {
		// The inherited postprocess runs before the export and the root-element close.
		super.postprocess(site);
		if (_parameters.isXMLExportRequired()) {
			generateSiteXMLexport();
		}
		if (this._parameters.getRootElement() != null) {
			this._parameters.getRootElement().close();
		}
	}

	private void generateSiteXMLexport() throws CoreReportException {
		try {
			// One tick is reserved for the export sub-step; the finally block ends the sub-work
			// and the tick request even when the export throws.
			JobService.wantTicks(1);
			JobService.startSubWork(1, "Site XML generation.");
			JobService.setCancelable(true);

			final SiteXMLExporterGlobalContext gc = (SiteXMLExporterGlobalContext) this._parameters.getSiteXMLExporterGlobalContext();
			final XMLExportProperties properties = (XMLExportProperties) gc.getProperties();

			try {
				final Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory().getCreateSiteXMLReport(_parameters.getXMLFileName(), ReportsUtils.getSchemaStorageLocation(properties), gc);
				siteXMLExecutor.perform();
			} catch (XMLExporterException | ExecutorException e) {
				// Exporter and executor failures reach the caller as CoreReportException.
				throw new CoreReportException(e);
			}

			// After cancellation the output file is deleted; a failed delete is only logged, and
			// the OK status is set only when the job was not cancelled.
			if (JobService.isCancelled()) {
				try {
					Files.deleteIfExists(Paths.get(_parameters.getXMLFileName()));
				} catch (IOException e) {
					if (LOGGER.isErrorEnabled()) {
						LOGGER.error(new StringBuilder(".generateSiteXMLexport: Could not delete file <").append(_parameters.getXMLFileName()).append(">").toString(), e);
					}
				}
			} else {
				JobService.setStatus(ReportsUtils.convertToUserStatus(XMLExporter.EXPORT_STATUS.OK));
			}
		} finally {
			JobService.finishSubWork();
			JobService.finishWantTicks();
		}
	}

}
