/*
 * Lists the report types the tool metadata can name. Each constant holds the exact string the
 * metadata uses for it, and getName returns that string. Unlike SEPageOrientation and SEPageSize,
 * it has no VALUES list.
 */
package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums;

/**
 * The types of reports; the values of the tool metadata enumeration {@code ReportType}.
 */
public enum SEReportType
{
    TREE_REPORT("TreeReport"),
    NODE_REPORT("NodeReport"),
    DEVICE_REPORT("DeviceReport"),
    DIAGNOSE_REPORT("DiagnoseReport"),
    /**
     * The names of the tree-specific variants join the base type and the tree with an underscore;
     * for example, NODE_REPORT_DETECTION_TREE holds "NodeReport_DetectionTree".
     */
    NODE_REPORT_DETECTION_TREE("NodeReport_DetectionTree"),
    NODE_REPORT_CONTROL_TREE("NodeReport_ControlTree"),
    NODE_REPORT_HARDWARE_TREE("NodeReport_HardwareTree"),
    NODE_REPORT_PMI_TREE("NodeReport_PMITree"),
    TREE_REPORT_DETECTION_TREE("TreeReport_DetectionTree"),
    TREE_REPORT_CONTROL_TREE("TreeReport_ControlTree"),
    TREE_REPORT_HARDWARE_TREE("TreeReport_HardwareTree"),
    TREE_REPORT_PMI_TREE("TreeReport_PMITree"),
    NODE_REPORT_NETWORK_TREE("NodeReport_NetworkTree"),
    TREE_REPORT_NETWORK_TREE("TreeReport_NetworkTree"),
    CUSTOM_REPORT("CustomReport"),
    EVENT_MEMORY_REPORT("EventMemoryReport"),
    ITEM_COMPARATOR_REPORT("ItemComparatorReport"),
    SITE_MERGE_REPORT("SiteMergeReport"),
    SENSITIVITY_REPORT("SensitivityReport"),
    SOILING_REPORT("SoilingReport"),
    MIGRATION_REPORT("MigrationReport"),
    DIALER_GROUP_REPORT("DialerGroupReport"),
    PERIPHERALS_TEST_REPORT("PeripheralsTestReport"),
    TRACEABILITY_REPORT("TraceabilityReport"),
    CONTROL_ACTIVATION_REPORT("ControlActivationReport"),
    POWER_SUPPLY_REPORT("PowerSupplyReport");

    /**
     * Kept exactly as written, including case and underscores. getName returns "TreeReport" for
     * TREE_REPORT, while name() returns the constant name "TREE_REPORT".
     */
    private final String _name;

    SEReportType(final String name)
    {
        _name = name;
    }

    /**
     * @return the name of the value in the tool metadata
     */
    public String getName()
    {
        return _name;
    }
}
