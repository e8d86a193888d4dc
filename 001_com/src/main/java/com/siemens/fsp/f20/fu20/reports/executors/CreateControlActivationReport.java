/*
 * Builds a report by running a site XML export executor and, when the parameters ask for it,
 * transforming that XML with an XSLT stylesheet into a custom export file, optionally encrypted
 * with a password. perform drives both steps under the job service's cancelable tick accounting.
 * Its finally block then disposes the shared global context and deletes files according to which
 * step failed, whether the job was cancelled and whether the plain XML export was requested.
 * collectAuthorizationData adds the organization unit of a Site root to the data used for the
 * authorization check.
 */
package com.siemens.fsp.f20.fu20.reports.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.executors.factory.AbstractReportsExecutorFactory;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.common.utils.xml.XSLTransformer;
import com.siemens.fsp.turia.common.utils.xml.XSLTransformerException;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The CreateControlActivationReport is an executor responsible for creating the Control Activation Report.
 */
public class CreateControlActivationReport extends AuthorizedExecutor {
	
	/**
	 * Used only by deleteFile, to log a file that could not be removed.
	 */
	private final static Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), CreateControlActivationReport.class);

	/** Ticks predicted for the Site Export Job  */
	private static final int JOB_TICKS = 3;
	
	private static final String CREATE_CONTROL_ACTIVATION_REPORT_GUARD_ID = "CreateControlActivationReport";

	/**
	 * Supplies the XML and custom file names, the export flags, the XSLT stream, the encryption
	 * settings and the root element read for authorization.
	 */
	private final SiteExportParameters _parameters;

	private final String _schemaSaveDir;

	/**
	 * Handed to the site XML executor and disposed at the end of every perform call, whether it
	 * succeeds or fails.
	 */
	private final GlobalContext _globalContext;

	/**
	 * Constructs an <code>CreateControlActivationReport</code> executor.
	 */
	public CreateControlActivationReport(SiteExportParameters parameters, String schemaSaveDir, GlobalContext globalContext) {
		// Each Assert.isNotNull throws an AssertionFailedException on null, so a missing argument
		// fails at construction rather than later in perform.
		Assert.isNotNull(globalContext, "GlobalContext must not be null");
		Assert.isNotNull(schemaSaveDir, "Schema Save Directory must not be null");
		Assert.isNotNull(parameters, "Parameters must not be null");
		_parameters = parameters;
		_schemaSaveDir = schemaSaveDir;
		_globalContext = globalContext;
	}

	@Override
	public void perform() throws ExecutorException {

		// These flags are read by the finally block to decide which files to delete.
		boolean siteExportErrorOccured = false;
		boolean transformationErrorOccured = false;

		try {
			JobService.setCancelable(true);
			JobService.wantTicks(JOB_TICKS);
			JobService.startSubWork(1);
			// The factory executor writes the site XML to the file named by getXMLFileName, which
			// then becomes the input of the transformation.
			Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory().getCreateSiteXMLReport(_parameters.getXMLFileName(),
					_schemaSaveDir, _globalContext);
			siteXMLExecutor.perform();
			JobService.finishSubWork();
			// Check if XSL Transformation is Required
			if (!JobService.isCancelled() && _parameters.isCustomXMLExportRequired()) {
				// try-with-resources closes the XSLT stream even when the transform throws. An
				// IOException from opening or closing it is rewrapped, so it takes the same error
				// path as a failed transformation.
				try (InputStream xsltInputStream = _parameters.openXsltInputStream()) {
					XSLTransformer xslTransformer = new XSLTransformer(xsltInputStream);
					xslTransformer.setXsltPreprocessorEnabled(true);
					xslTransformer.transform(new File(_parameters.getXMLFileName()), new File(_parameters.getCustomSiteExportFileName()), _parameters.getIsEncrypted(),
							_parameters.getPassword());
				} catch (IOException ioe) {
					throw new XSLTransformerException(ioe);
				}
			}
			JobService.worked(1);
		} catch (XSLTransformerException xslte) {
			transformationErrorOccured = true;
			// This ExecutorException is thrown from a sibling catch, so the ExecutorException
			// clause below never sees it. siteExportErrorOccured therefore stays false, and the
			// XML file survives a transformation error unless another delete condition holds.
			throw new ExecutorException(xslte, ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION);
		} catch (ExecutorException ee) {
			siteExportErrorOccured = true;
			throw ee;
		} finally {
			// Runs before the deletions and on every exit path, including when the export throws.
			_globalContext.dispose();
			// Example: with the XML export not required and a successful custom export,
			// deleteXmlFile is true and deleteCustomFile is false, so only the transformed file
			// remains; on cancellation both files are removed.
			boolean deleteXmlFile = siteExportErrorOccured || !_parameters.isXMLExportRequired() || JobService.isCancelled();
			boolean deleteCustomFile = transformationErrorOccured || JobService.isCancelled();
			if (deleteXmlFile) {
				deleteFile(_parameters.getXMLFileName());
			}
			if (deleteCustomFile) {
				deleteFile(_parameters.getCustomSiteExportFileName());
			}
			// Closes the tick request opened with wantTicks, also on failure.
			JobService.finishWantTicks();
		}
	}

	@Override
	protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
		super.collectAuthorizationData(authorizationData);
		BaseItem item = _parameters.getRootElement();
		if (item instanceof Site) {
			// Only Site roots contribute an organization unit, derived from the business channel
			// ID in the site info; any other root leaves the map as the superclass filled it.
			authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(((Site) item).getSiteInfo().getBusinessChannelID()));
		}
	}

	protected String getDefaultIdentification() {
		return CREATE_CONTROL_ACTIVATION_REPORT_GUARD_ID;
	}

	private void deleteFile(String fileName) {
		try {
			// deleteIfExists turns a file that was never written into a no-op. An IOException is
			// only logged, so a cleanup failure inside the finally block does not replace the
			// exception perform is propagating.
			Files.deleteIfExists(Paths.get(fileName));
		} catch (IOException e) {
			LOGGER.error(new StringBuilder(".perform: unable to delete file <").append(fileName).append(">. Exception: ").append(e.getMessage()).toString());
		}
	}
}
