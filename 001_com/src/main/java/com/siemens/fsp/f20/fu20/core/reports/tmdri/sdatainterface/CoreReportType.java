/*
 * Lists the core report types, each holding a name string, and converts them to and from
 * SEReportType. Most names come from the matching SEReportType's getName(). getByName finds a type
 * by that string, getReportType maps a core type to one SEReportType, and getByReportType maps
 * back, folding the tree and node variants into one type each. SITE_EXPORT stands apart: it has a
 * literal name, it is left out of the lookup array, and it has no SEReportType counterpart.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Defines all available Core reports.
 * 
 */
public enum CoreReportType
{
    /**
     * Names are read from SEReportType when this enum initializes, so renaming an SEReportType
     * changes the stored name and the string getByName must be given; only SITE_EXPORT uses a
     * fixed literal.
     */
    CUSTOM_REPORT(SEReportType.CUSTOM_REPORT.getName()), DEVICE_REPORT(SEReportType.DEVICE_REPORT.getName()), DIAGNOSE_REPORT(
            SEReportType.DIAGNOSE_REPORT.getName()), EVENTMEM_REPORT(SEReportType.EVENT_MEMORY_REPORT.getName()), ITEMCOMP_REPORT(
            SEReportType.ITEM_COMPARATOR_REPORT.getName()), NODE_REPORT(SEReportType.NODE_REPORT.getName()), SITEMERGE_REPORT(
            SEReportType.SITE_MERGE_REPORT.getName()), TREE_REPORT(SEReportType.TREE_REPORT.getName()), SENSITIVITY_REPORT(
            SEReportType.SENSITIVITY_REPORT.getName()), SOILING_REPORT(SEReportType.SOILING_REPORT.getName()), MIGRATION_REPORT(
            SEReportType.MIGRATION_REPORT.getName()), DIALER_GROUP_REPORT(SEReportType.DIALER_GROUP_REPORT.getName()), PERIPHERALS_TEST_REPORT(
            SEReportType.PERIPHERALS_TEST_REPORT.getName()), SITE_EXPORT("SiteExport"), TRACEABILITY_REPORT(
            SEReportType.TRACEABILITY_REPORT.getName()), CONTROL_ACTIVATION_REPORT(
            SEReportType.CONTROL_ACTIVATION_REPORT.getName()), POWER_SUPPLY_REPORT(
            SEReportType.POWER_SUPPLY_REPORT.getName());

    /**
     * Holds 16 of the 17 constants in declaration order and leaves out SITE_EXPORT, so neither
     * getByName nor VALUES will ever yield it, unlike values().
     */
    private static final CoreReportType[]   VALUES_ARRAY = new CoreReportType[] { CUSTOM_REPORT, DEVICE_REPORT,
            DIAGNOSE_REPORT, EVENTMEM_REPORT, ITEMCOMP_REPORT, NODE_REPORT, SITEMERGE_REPORT, TREE_REPORT,
            SENSITIVITY_REPORT, SOILING_REPORT, MIGRATION_REPORT, DIALER_GROUP_REPORT, PERIPHERALS_TEST_REPORT,
            TRACEABILITY_REPORT, CONTROL_ACTIVATION_REPORT, POWER_SUPPLY_REPORT };
    /**
     * Read-only view over the private array: add, remove or set through it throws
     * UnsupportedOperationException, and iteration follows VALUES_ARRAY order.
     */
    public static final List<CoreReportType> VALUES      = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Searches the enumeration item with a given name.
     * 
     * @param name Name of the enumeration item to search
     * @return If the entry was found it will be returned, otherwise a null reference
     */
    public static CoreReportType getByName(String name)
    {
        // Linear scan with String.equals, so matching is case-sensitive, the first hit in array
        // order wins, and a name matching no entry returns null rather than throwing; for example,
        // getByName("SiteExport") returns null because SITE_EXPORT is not in the array.
        int i = 0;
        for (i = 0; i < VALUES_ARRAY.length; i++)
        {
            CoreReportType result = VALUES_ARRAY[i];

            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Used both for lookup and as toString output; set once by the constructor.
     */
    private final String _name;

    private CoreReportType(String name)
    {
        _name = name;
    }

    /**
     * Returns the name of the report type
     * 
     * @return Report type name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the stored name instead of the constant identifier, so concatenation and logging
     * show "SiteExport" for SITE_EXPORT; Enum.valueOf still expects the identifier, while
     * getByName expects this name.
     */
    @Override
    public String toString()
    {
        return _name;
    }

    /**
     * @param coreReportType
     * @return SEReportType.
     */
    public static SEReportType getReportType(final CoreReportType coreReportType)
    {
        // A null argument throws NullPointerException when the switch runs. SITE_EXPORT falls
        // to the default case and returns null. This means that SITE_EXPORT has no matching
        // SEReportType.
        switch (coreReportType)
        {
            // Each case has a reverse case in getByReportType, so for these 16 types
            // getByReportType(getReportType(t)) gives back t.
            case CUSTOM_REPORT:
                return SEReportType.CUSTOM_REPORT;
            case DEVICE_REPORT:
                return SEReportType.DEVICE_REPORT;
            case DIAGNOSE_REPORT:
                return SEReportType.DIAGNOSE_REPORT;
            case EVENTMEM_REPORT:
                return SEReportType.EVENT_MEMORY_REPORT;
            case ITEMCOMP_REPORT:
                return SEReportType.ITEM_COMPARATOR_REPORT;
            case NODE_REPORT:
                return SEReportType.NODE_REPORT;
            case SITEMERGE_REPORT:
                return SEReportType.SITE_MERGE_REPORT;
            case TREE_REPORT:
                return SEReportType.TREE_REPORT;
            case SENSITIVITY_REPORT:
                return SEReportType.SENSITIVITY_REPORT;
            case SOILING_REPORT:
                return SEReportType.SOILING_REPORT;
            case MIGRATION_REPORT:
                return SEReportType.MIGRATION_REPORT;
            case DIALER_GROUP_REPORT:
                return SEReportType.DIALER_GROUP_REPORT;
            case PERIPHERALS_TEST_REPORT:
                return SEReportType.PERIPHERALS_TEST_REPORT;
            case TRACEABILITY_REPORT:
                return SEReportType.TRACEABILITY_REPORT;
            case CONTROL_ACTIVATION_REPORT:
                return SEReportType.CONTROL_ACTIVATION_REPORT;
            case POWER_SUPPLY_REPORT:
                return SEReportType.POWER_SUPPLY_REPORT;
            default:
                return null;
        }
    }

    /**
     * @param reportType
     * @return CoreReportType.
     */
    public static CoreReportType getByReportType(final SEReportType reportType)
    {
        // A null argument throws NullPointerException. Several values collapse into one core type,
        // so they cannot be recovered: TREE_REPORT_CONTROL_TREE maps to TREE_REPORT, and
        // getReportType then yields SEReportType.TREE_REPORT.
        switch (reportType)
        {
            case TREE_REPORT:
            case TREE_REPORT_DETECTION_TREE:
            case TREE_REPORT_CONTROL_TREE:
            case TREE_REPORT_HARDWARE_TREE:
            case TREE_REPORT_PMI_TREE:
            case TREE_REPORT_NETWORK_TREE:
                return TREE_REPORT;
            case NODE_REPORT:
            case NODE_REPORT_DETECTION_TREE:
            case NODE_REPORT_CONTROL_TREE:
            case NODE_REPORT_HARDWARE_TREE:
            case NODE_REPORT_PMI_TREE:
            case NODE_REPORT_NETWORK_TREE:
                return NODE_REPORT;
            case DEVICE_REPORT:
                return DEVICE_REPORT;
            case DIAGNOSE_REPORT:
                return DIAGNOSE_REPORT;
            case CUSTOM_REPORT:
                return CUSTOM_REPORT;
            case EVENT_MEMORY_REPORT:
                return EVENTMEM_REPORT;
            case ITEM_COMPARATOR_REPORT:
                return ITEMCOMP_REPORT;
            case SITE_MERGE_REPORT:
                return SITEMERGE_REPORT;
            case SENSITIVITY_REPORT:
                return SENSITIVITY_REPORT;
            case SOILING_REPORT:
                return SOILING_REPORT;
            case MIGRATION_REPORT:
                return MIGRATION_REPORT;
            case DIALER_GROUP_REPORT:
                return DIALER_GROUP_REPORT;
            case PERIPHERALS_TEST_REPORT:
                return PERIPHERALS_TEST_REPORT;
            case TRACEABILITY_REPORT:
                return TRACEABILITY_REPORT;
            case CONTROL_ACTIVATION_REPORT:
                return CONTROL_ACTIVATION_REPORT;
            case POWER_SUPPLY_REPORT:
                return POWER_SUPPLY_REPORT;
            default:
                // Any SEReportType not listed above ends here, and the CoreReportException
                // carrying the unsupported-type key is wrapped in a RuntimeException. Callers must
                // therefore inspect the cause to see it.
                throw new RuntimeException(
                        new CoreReportException(CoreReportsResourceKeys.EXCEPTION_UNSUPPORTED_REPORT_TYPE_ERROR));
        }
    }

}
