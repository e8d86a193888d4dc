package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.TmdBlReportsService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Helper for communication with the TMD BL.
 *
 */
public class TMDReportHelper {

  /**
   * Only a starting size for the list; any number of matches is accepted.
   */
  private static final int REPORT_INFO_COUNT = 6;

  /**
   * Category lookup is direct only for versions strictly greater than this, so version 32.0.0
   * itself uses the report type fallback.
   */
  private static final Version REPORT_CATEGORY_MIN_VERSION = new Version(32, 0, 0);

  private TmdBlReportsService _blReportsService;
  private Version _currenBdvVersion;
  private CoreReportType _coreReportType;
  private Taskcard _taskcard;

  public TMDReportHelper(final CoreReportType coreReportType, final Taskcard taskcard) {
    Assert.isNotNull(coreReportType);
    Assert.isNotNull(taskcard);

    // The BDV is read once, so the service and version stay cached even if the current BDV changes
    // later.
    BDV bdv = ModelHolder.getInstance().getCurrentBDV();
    // Cache the tmd bl report service
    _blReportsService = bdv.getToolMetadataServices().getTmdBlService().getTmdBlReportsService();
    _currenBdvVersion = bdv.getBDVInfo().getMetadataVersion();
    _taskcard = taskcard;
    _coreReportType = coreReportType;
  }

  /**
   * Get the SECategory for the report.
   *
   * @return The category for the taskcard, null if the taskcard has none
   */
  private SECategory getReportSECategory() {
    // NETWORK also maps to HARDWARE. For old BDVs the fallback gives network reports
    // SECategory.NETWORK, so on those a network taskcard never matches them.
    switch (_taskcard) {
      case HARDWARE:
      case NETWORK:
        return SECategory.HARDWARE;

      case DETECTION:
        return SECategory.DETECTION;
      case CONTROL:
        return SECategory.CONTROL;
      case PMI:
        return SECategory.PMI;
      case ET:
        return SECategory.ET;
      default:
        return null;
    }
  }

  /**
   * Returns the potential report infos for this report <br>
   * These are all report infos whose report type belongs to the core report type of this helper.
   *
   * @return The matching report infos
   */
  private List<ReportInfo> getTmdReports() {
    List<ReportInfo> reportInfos = new ArrayList<>(REPORT_INFO_COUNT);
    for (ReportInfo reportInfo : _blReportsService.getReportInfos()) {

      // Every report type must map to a core report type, because a null result would throw on
      // equals.
      CoreReportType calculatedCoreReportType = CoreReportType.getByReportType(reportInfo.getReportType());

      if (calculatedCoreReportType.equals(_coreReportType)) {
        reportInfos.add(reportInfo);
      }
    }

    return reportInfos;
  }

  /**
   * Get the report infos for the report to be created.<br>
   * Depending on the taskcard the category of the returned report info will differ.
   *
   * @return Null in case of no report info was found
   */
  public ReportInfo getReportInfos() {
    // Cache the report infos
    List<ReportInfo> reportInfos = getTmdReports();
    // A single match skips the category check entirely, even if its category differs from the
    // taskcard.
    if (reportInfos.size() == 1) {
      // If there is only one reportinfo in the list it can be returned directly to avoid using the additional getCategory(), that
      // could
      // cause UnsupportedOperationException for old BDVs
      return reportInfos.get(0);
    }
    // Get the category for the taskcard of the report
    SECategory neededCategory = getReportSECategory();

    // Return on null
    if (neededCategory == null) {
      // A taskcard with no category gets no report whenever zero or several infos exist.
      return null;
    }

    // Check all areas for matches in categories
    for (ReportInfo reportInfo : reportInfos) {

      // Check if category matches the needed category
      if (neededCategory.equals(getCategoryForReportInfo(reportInfo))) {
        // If several infos share the category, the first in service order wins.
        return reportInfo;
      }
    }
    // Nothing was found
    return null;

  }

  /**
   * Determines the category of the report info, with a fallback based on the report type for old BDV versions.
   *
   * @param reportInfo
   *              ReportInfo to get the valid category from
   * @return Valid category
   * @throws UnsupportedOperationException
   *               When a reportType for the report info is used which is not supported
   */
  private SECategory getCategoryForReportInfo(final ReportInfo reportInfo) {
    // Newer BDV versions provide the category directly
    if (_currenBdvVersion.isGreaterThan(REPORT_CATEGORY_MIN_VERSION)) {
      // On newer BDVs this may return null, which then simply fails to match.
      return reportInfo.getReportCategory();
    }

    // Older BDV versions: derive the category from the report type
    switch (reportInfo.getReportType()) {
      case NODE_REPORT_DETECTION_TREE:
      case TREE_REPORT_DETECTION_TREE:
        return SECategory.DETECTION;
      case NODE_REPORT_CONTROL_TREE:
      case TREE_REPORT_CONTROL_TREE:
        return SECategory.CONTROL;
      case NODE_REPORT_HARDWARE_TREE:
      case TREE_REPORT_HARDWARE_TREE:
        return SECategory.HARDWARE;
      case NODE_REPORT_PMI_TREE:
      case TREE_REPORT_PMI_TREE:
        return SECategory.PMI;
      case NODE_REPORT_NETWORK_TREE:
      case TREE_REPORT_NETWORK_TREE:
        return SECategory.NETWORK;

      default:
        // Any report type outside the tree types aborts the whole search for old BDVs, not just
        // this entry.
        throw new UnsupportedOperationException("Fallback for old BDVs < 3.0.0 encountered unsupported report category");
    }
  }
}
