/*
 * Builds a fresh list of report descriptions from the report list of the tool metadata that
 * TmdBlService supplies, on each call to getReportInfos. Each TmdReport becomes a ReportInfoImpl,
 * and each of its sub reports becomes a SubReportInfoImpl. The parts both kinds share are copied
 * by the private fill method through their common base AbstractReportInfoImpl: category, exclude
 * list, displayed levels, bottom levels, summary table and columns. The report-only settings are
 * set after fill. Enum values go through TmdBlService.convert, and string lists are copied into
 * new ArrayLists. Apart from the service reference, no state is kept between calls.
 */
package com.siemens.fsp.f20.fu20.services.tmd.bl.reports;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.ElementTypesFromCMDListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.AbstractReportInfoImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportBottomDisplayedLevelsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportDisplayedLevelsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportElementDetailsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportElementDetailsListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportInfoImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportSummaryTableImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.SubReportInfoImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the reports the tool metadata defines.
 */
public class TmdBlReportsService
{
    /**
     * The source of the tool metadata, asked anew on each getReportInfos call; nothing read from
     * it is cached.
     */
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdBlReportsService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return the reports of the tool metadata, in their order; a new copy on each call
     */
    public List<ReportInfo> getReportInfos()
    {
        final List<ReportInfo> result = new ArrayList<ReportInfo>();
        final TmdRoot root = _blService.getToolMetadata();
        // A missing root or report list gives an empty list, not null.
        if (root != null && root.getReportList() != null)
        {
            for (final TmdReport report : root.getReportList().getReports())
            {
                final ReportInfoImpl info = new ReportInfoImpl();
                // fill sets the members shared with sub reports first; the settings only a report
                // has are set after it.
                fill(info, report);
                info.setReportType(TmdBlService.convert(SEReportType.class, report.getReportType()));
                info.setDefaultPageOrientation(
                    TmdBlService.convert(SEPageOrientation.class, report.getDefaultPageOrientation()));
                info.setDefaultPageSize(TmdBlService.convert(SEPageSize.class, report.getDefaultPageSize()));
                info.setTextOrientation(TmdBlService.convert(SETextOrientation.class, report.getTextOrientation()));
                info.setIndentionStep(report.getIndentionStep());
                info.setVisibleInUI(report.isVisibleInUI());
                // Sub reports are added to the info's own sub report list in metadata order, and
                // each goes through the same fill as its parent report.
                for (final TmdSubReport subReport : report.getSubReports())
                {
                    final SubReportInfoImpl subInfo = new SubReportInfoImpl();
                    fill(subInfo, subReport);
                    // The counted element types are copied, so the sub report info does not share
                    // this list with the metadata.
                    subInfo.setCountedElementTypes(new ArrayList<String>(subReport.getCountedElementTypes()));
                    info.getSubReports().add(subInfo);
                }
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Copies the members shared by reports and sub reports. Optional parts missing from the
     * metadata are not set on info here at all.
     */
    private static void fill(final AbstractReportInfoImpl info, final TmdAbstractReport report)
    {
        info.setReportCategory(TmdBlService.convert(SECategory.class, report.getReportCategory()));
        // toList turns a missing exclude list into null, not an empty list.
        info.setExcludeElementList(toList(report.getExcludeElementList()));
        if (report.getDisplayedLevels() != null)
        {
            final ReportDisplayedLevelsImpl levels = new ReportDisplayedLevelsImpl();
            levels.setElementTypes(new ArrayList<String>(report.getDisplayedLevels().getElementTypes()));
            info.setDisplayedLevels(levels);
        }
        if (report.getDisplayedBottomLevels() != null)
        {
            final ReportBottomDisplayedLevelsImpl levels = new ReportBottomDisplayedLevelsImpl();
            levels.setElementTypes(new ArrayList<String>(report.getDisplayedBottomLevels().getElementTypes()));
            info.setDisplayedBottomLevels(levels);
        }
        if (report.getSummaryTable() != null)
        {
            final ReportSummaryTableImpl table = new ReportSummaryTableImpl();
            table.setSummaryElementTypes(new ArrayList<String>(report.getSummaryTable().getSummaryElementTypes()));
            info.setSummaryTable(table);
        }
        if (report.getElementDetailsList() != null)
        {
            final List<ReportElementDetails> columns = new ArrayList<ReportElementDetails>();
            // Each metadata details entry becomes one column carrying its id, name, property
            // expression, sort priority and width. Three entries give three columns in the same
            // order, because the sort priority is only copied here and never applied.
            for (final TmdReportElementDetails details : report.getElementDetailsList().getElementDetails())
            {
                final ReportElementDetailsImpl column = new ReportElementDetailsImpl();
                column.setId(details.getId());
                column.setName(details.getName());
                column.setPropertyExpression(details.getPropertyExpression());
                column.setSortPriority(details.getSortPriority());
                column.setWidth(details.getWidth());
                columns.add(column);
            }
            final ReportElementDetailsListImpl list = new ReportElementDetailsListImpl();
            list.setElementDetails(columns);
            info.setElementDetailsList(list);
        }
    }

    /**
     * Gives null for null input. Otherwise it returns a new ElementTypesFromCMDListImpl holding a
     * copy of the names, so a metadata list ["A", "B"] yields a separate list ["A", "B"] whose
     * changes do not reach the metadata.
     */
    private static ElementTypesFromCMDListImpl toList(final TmdElementTypesFromCMDList list)
    {
        if (list == null)
        {
            return null;
        }
        final ElementTypesFromCMDListImpl result = new ElementTypesFromCMDListImpl();
        result.setElementTypes(new ArrayList<String>(list.getElementTypes()));
        return result;
    }
}
