/*
 * The report collector's parameter check must name the output file when the parameters lack one.
 * The parameters carry a report data interface, a page orientation and a page size, but no output
 * file name. The data interface wraps an adapter around a tree-report ReportInfoImpl. The
 * collector is an anonymous subclass with empty processing hooks, because only
 * checkReportParameters runs. Its result is compared with the resource string for the output file
 * name parameter.
 */
package com.siemens.fsp.f20.fu20.core.reports.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportInfoImpl;

import org.junit.jupiter.api.Test;

/** The tool's texts are their keys here. */
class AbstractCoreReportCollectorTest
{
    @Test
    void aMissingOutputFileIsReportedByItsOwnName() throws Exception
    {
        // The text context is started before the plugin is built, because the expected value is
        // read through that plugin.
        ToolTextContext.start();
        // The instance is not kept in a variable, and the assertion reaches the plugin through
        // getDefault instead.
        new CoreReportsPlugin();
        final ReportInfoImpl info = new ReportInfoImpl();
        info.setReportType(SEReportType.TREE_REPORT);
        final ReportInfoAdapter adapter = new ReportInfoAdapter();
        adapter.setReportInfoWrapper(info);
        // Orientation and size are filled while no output file name is set, so the output file is
        // the parameter the check is expected to report.
        final CoreReportParameters parameters = new CoreReportParameters();
        parameters.setReportSDataInterface(new ReportSDataInterface(adapter));
        parameters.setReportPageOrientation("PORTRAIT");
        parameters.setReportPageSize("A4");

        // The expected text is read with the parameter's own resource key, so the assertion does
        // not depend on the wording of the text.
        assertEquals(CoreReportsPlugin.getDefault().getResourceString(CoreReportsResourceKeys.PARAMETER_OUTPUT_FILE_NAME),
            new AbstractCoreReportCollector(parameters)
            {
                // All four hooks are left empty because nothing here drives the collection itself.
                @Override
                public void preprocess(ConfigElement rootConfigElement)
                {
                }

                @Override
                public void process(Object element)
                {
                }

                @Override
                public void postprocess(ConfigElement rootConfigElement)
                {
                }

                @Override
                protected void createTableRow(Object nodeObj, int indentation)
                {
                }
            }.checkReportParameters());
    }
}
