/*
 * Builds a soiling report in two stages: a nested executor writes the site XML, then an optional
 * XSLT transformation writes a custom export file from it. perform reports progress and honours
 * cancellation through JobService. In its finally block it disposes the GlobalContext and deletes
 * the XML file, the custom file or both, depending on which stage failed, whether the XML was
 * wanted and whether the job was cancelled. collectAuthorizationData and getDefaultIdentification
 * feed the authorization framework that AuthorizedExecutor provides.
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
 * {@link Executor} implementation that creates a soiling report from the current site.
 */
public class CreateSoilingReport extends AuthorizedExecutor {

    /**
     * Only deleteFile logs through this logger, for files that cannot be removed.
     */
    private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), CreateSoilingReport.class);

    private static final int JOB_TICKS = 3;

    /**
     * The guard id that getDefaultIdentification returns.
     */
    private static final String CREATE_SOILING_REPORT_GUARD_ID = "CreateSoilingReport";

    /**
     * Holds the output file names, export flags, XSLT source, encryption settings and root
     * element.
     */
    private final SiteExportParameters _parameters;

    private final String _schemaSaveDir;

    private final GlobalContext _globalContext;

    /**
     * Constructor.
     *
     * @param parameters
     *                      the {@link SiteExportParameters}.
     * @param schemaSaveDir
     *                      the directory to save the schemas.
     * @param globalContext
     *                      the {@link GlobalContext}.
     */
    public CreateSoilingReport(final SiteExportParameters parameters, final String schemaSaveDir,
        final GlobalContext globalContext) {
        super();
        // The assertions reject null arguments at construction instead of failing later during
        // perform.
        Assert.isNotNull(globalContext, "GlobalContext must not be null");
        Assert.isNotNull(schemaSaveDir, "Schema Save Directory must not be null");
        Assert.isNotNull(parameters, "Parameters must not be null");
        _parameters = parameters;
        _schemaSaveDir = schemaSaveDir;
        _globalContext = globalContext;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
     */
    @Override
    public void perform() throws ExecutorException {
        // These record the stage that failed so that the finally block can choose which files to
        // remove.
        boolean siteExportErrorOccured = false;
        boolean transformationErrorOccured = false;

        try {
            JobService.setCancelable(true);
            JobService.wantTicks(CreateSoilingReport.JOB_TICKS);

            JobService.startSubWork(1);

            // The XML written here is the input for the transformation below and can also be a
            // kept result.
            Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory().getCreateSiteXMLReport(
                _parameters.getXMLFileName(), _schemaSaveDir, _globalContext);
            siteXMLExecutor.perform();

            JobService.finishSubWork();

            // A cancellation during the site export skips the transformation, and the finally
            // block then deletes both files.
            if (!JobService.isCancelled()) {
                if (_parameters.isCustomXMLExportRequired()) {

                    // The stream is closed even when the transform throws.
                    try (InputStream xsltInputStream = _parameters.openXsltInputStream()) {
                        XSLTransformer xslTransformer = new XSLTransformer(xsltInputStream);
                        xslTransformer.setXsltPreprocessorEnabled(true);
                        xslTransformer.transform(new File(_parameters.getXMLFileName()),
                            new File(_parameters.getCustomSiteExportFileName()), _parameters.getIsEncrypted(),
                            _parameters.getPassword());
                    } catch (IOException ioe) {
                        // IO failures on the stylesheet stream are treated as transformation
                        // errors, so the finally block deletes the custom file.
                        throw new XSLTransformerException(ioe);
                    }
                }
            }
            JobService.worked(1);
        } catch (XSLTransformerException xslte) {
            transformationErrorOccured = true;
            // Thrown from a catch clause, this escapes the next clause, so a transformation error
            // never marks the site export as failed.
            throw new ExecutorException(xslte, ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION);
        } catch (ExecutorException ee) {
            // Only failures from the nested site XML executor land here.
            siteExportErrorOccured = true;
            throw ee;
        } finally {

            // Disposal happens whatever the outcome.
            _globalContext.dispose();

            // For example, a site export failure deletes the XML even if it was wanted, while a
            // successful run keeps it only when isXMLExportRequired is true.
            boolean deleteXmlFile = (siteExportErrorOccured || !_parameters.isXMLExportRequired()
                || JobService.isCancelled());

            // The transformation never ran after a site export failure, so the custom file is
            // deleted only on a transformation error or a cancellation.
            boolean deleteCustomFile = (transformationErrorOccured || JobService.isCancelled());

            if (deleteXmlFile) {
                deleteFile(_parameters.getXMLFileName());
            }
            if (deleteCustomFile) {
                deleteFile(_parameters.getCustomSiteExportFileName());
            }
            // Progress ticks are released only after cleanup has finished.
            JobService.finishWantTicks();
        }

    }

    @Override
    protected void collectAuthorizationData(
        Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
        super.collectAuthorizationData(authorizationData);

        // A root that is not a Site, or a null root, adds no organization unit.
        final BaseItem item = _parameters.getRootElement();

        if (item instanceof Site) {

            authorizationData.put(
                ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
                BaseUtils.getOrganizationUnit(((Site) item).getSiteInfo().getBusinessChannelID()));
        }
    }

    protected String getDefaultIdentification() {
        return CREATE_SOILING_REPORT_GUARD_ID;
    }

    /**
     * deleteIfExists makes an absent file a no-op. Errors are logged and swallowed so the cleanup
     * cannot hide the exception that perform is propagating.
     */
    private void deleteFile(String fileName) {
        try {
            Files.deleteIfExists(Paths.get(fileName));
        } catch (IOException e) {
            LOGGER.error(new StringBuilder(".perform: unable to delete file <").append(fileName).append(
                ">. Exception: ").append(e.getMessage()).toString());
        }
    }
}
