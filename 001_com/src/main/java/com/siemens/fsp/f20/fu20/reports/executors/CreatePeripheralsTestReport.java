/*
 * Creates the peripherals test report in two steps. A factory-built executor writes the site XML;
 * then, when the parameters require a custom export, an XSLT stylesheet from the parameters
 * transforms that XML into the custom file, optionally encrypted with the given password. perform
 * reports progress and honors cancellation through the job service. Its finally block always
 * disposes the global context and removes files by rule: the XML when the export failed, when
 * plain XML was not requested or when the job was cancelled, and the custom file when the
 * transformation failed or the job was cancelled.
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

public class CreatePeripheralsTestReport extends AuthorizedExecutor {
		/**
		 * Used only by deleteFile, to log a failed removal.
		 */
		private final static Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), CreateSoilingReport.class);

		/** Ticks predicted for the Site Export Job */
		private static final int JOB_TICKS = 3;

		private static final String CREATE_PERIPHERALS_TEST_REPORT_GUARD_ID = "CreatePeripheralsTestReport";

		/**
		 * Provides the file names, the export flags, the XSLT stream, the encryption settings and
		 * the root element used for authorization.
		 */
		private final SiteExportParameters _parameters;

		private final String _schemaSaveDir;

		/**
		 * Passed to the site XML executor and disposed when perform ends, on success and on
		 * failure.
		 */
		private final GlobalContext _globalContext;

		/**
		 * Constructs an <code>CreatePeripheralsTestReport</code> executor.
		 */
		public CreatePeripheralsTestReport(SiteExportParameters parameters, String schemaSaveDir, GlobalContext globalContext) {
			// A null argument stops construction with an AssertionFailedException instead of
			// failing later in perform.
			Assert.isNotNull(globalContext, "GlobalContext must not be null");
			Assert.isNotNull(schemaSaveDir, "Schema Save Directory must not be null");
			Assert.isNotNull(parameters, "Parameters must not be null");
			_parameters = parameters;
			_schemaSaveDir = schemaSaveDir;
			_globalContext = globalContext;
		}

		@Override
		public void perform() throws ExecutorException {

			// These flags tell the finally block which step failed and so which files to delete.
			boolean siteExportErrorOccured = false;
			boolean transformationErrorOccured = false;

			try {
				JobService.setCancelable(true);
				JobService.wantTicks(JOB_TICKS);
				JobService.startSubWork(1);
				Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory().getCreateSiteXMLReport(_parameters.getXMLFileName(),
						_schemaSaveDir, _globalContext);
				siteXMLExecutor.perform();
				JobService.finishSubWork();
				// Check if XSL Transformation is Required
				if (!JobService.isCancelled() && _parameters.isCustomXMLExportRequired()) {
					// If the job was cancelled during the XML export, the transformation is
					// skipped and the finally block deletes both files. The stream is closed by
					// try-with-resources even when the transform throws.
					try (InputStream xsltInputStream = _parameters.openXsltInputStream()) {
						XSLTransformer xslTransformer = new XSLTransformer(xsltInputStream);
						xslTransformer.setXsltPreprocessorEnabled(true);
						xslTransformer.transform(new File(_parameters.getXMLFileName()), new File(_parameters.getCustomSiteExportFileName()), _parameters.getIsEncrypted(),
								_parameters.getPassword());
					} catch (IOException ioe) {
						// An IOException from opening or closing the stylesheet is routed through
						// the transformation error path.
						throw new XSLTransformerException(ioe);
					}
				}
				JobService.worked(1);
			} catch (XSLTransformerException xslte) {
				transformationErrorOccured = true;
				// This exception comes from a sibling catch, so the ExecutorException clause below
				// does not run and siteExportErrorOccured stays false; the XML file is kept unless
				// plain XML was not requested or the job was cancelled.
				throw new ExecutorException(xslte, ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION);
			} catch (ExecutorException ee) {
				siteExportErrorOccured = true;
				throw ee;
			} finally {
				_globalContext.dispose();
				// Example: a successful run with plain XML not requested deletes only the
				// intermediate XML, while a cancelled run deletes both the XML and the custom
				// file.
				boolean deleteXmlFile = siteExportErrorOccured || !_parameters.isXMLExportRequired() || JobService.isCancelled();
				boolean deleteCustomFile = transformationErrorOccured || JobService.isCancelled();
				if (deleteXmlFile) {
					deleteFile(_parameters.getXMLFileName());
				}
				if (deleteCustomFile) {
					deleteFile(_parameters.getCustomSiteExportFileName());
				}
				JobService.finishWantTicks();
			}
		}

		@Override
		protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
			super.collectAuthorizationData(authorizationData);
			BaseItem item = _parameters.getRootElement();
			if (item instanceof Site) {
				// Only a Site root adds an organization unit, looked up from the business channel
				// ID of its site info.
				authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(((Site) item).getSiteInfo().getBusinessChannelID()));
			}
		}

		protected String getDefaultIdentification() {
			return CREATE_PERIPHERALS_TEST_REPORT_GUARD_ID;
		}

		private void deleteFile(String fileName) {
			try {
				// A missing file is not an error here. An IOException is logged rather than
				// thrown, so a cleanup failure in the finally block cannot hide the exception
				// perform is rethrowing.
				Files.deleteIfExists(Paths.get(fileName));
			} catch (IOException e) {
				LOGGER.error(new StringBuilder(".perform: unable to delete file <").append(fileName).append(">. Exception: ").append(e.getMessage()).toString());
			}
		}

}
