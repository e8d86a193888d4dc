package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Report Type</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum ReportType implements Enumerator {
    /**
     * The '<em><b>Tree Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT(0, "TreeReport", "TreeReport"),

    /**
     * The '<em><b>Node Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT(1, "NodeReport", "NodeReport"),

    /**
     * The '<em><b>Device Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #DEVICE_REPORT_VALUE
     * @generated
     * @ordered
     */
    DEVICE_REPORT(2, "DeviceReport", "DeviceReport"),

    /**
     * The '<em><b>Diagnose Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #DIAGNOSE_REPORT_VALUE
     * @generated
     * @ordered
     */
    DIAGNOSE_REPORT(3, "DiagnoseReport", "DiagnoseReport"),

    /**
     * The '<em><b>Node Report Detection Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_DETECTION_TREE_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT_DETECTION_TREE(21, "NodeReport_DetectionTree", "NodeReport_DetectionTree"),

    /**
     * The '<em><b>Node Report Control Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_CONTROL_TREE_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT_CONTROL_TREE(22, "NodeReport_ControlTree", "NodeReport_ControlTree"),

    /**
     * The '<em><b>Node Report Hardware Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_HARDWARE_TREE_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT_HARDWARE_TREE(20, "NodeReport_HardwareTree", "NodeReport_HardwareTree"),

    /**
     * The '<em><b>Node Report PMI Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_PMI_TREE_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT_PMI_TREE(23, "NodeReport_PMITree", "NodeReport_PMITree"),

    /**
     * The '<em><b>Tree Report Detection Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_DETECTION_TREE_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT_DETECTION_TREE(11, "TreeReport_DetectionTree", "TreeReport_DetectionTree"),

    /**
     * The '<em><b>Tree Report Control Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_CONTROL_TREE_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT_CONTROL_TREE(12, "TreeReport_ControlTree", "TreeReport_ControlTree"),

    /**
     * The '<em><b>Tree Report Hardware Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_HARDWARE_TREE_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT_HARDWARE_TREE(10, "TreeReport_HardwareTree", "TreeReport_HardwareTree"),

    /**
     * The '<em><b>Tree Report PMI Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_PMI_TREE_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT_PMI_TREE(13, "TreeReport_PMITree", "TreeReport_PMITree"),

    /**
     * The '<em><b>Node Report Network Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_NETWORK_TREE_VALUE
     * @generated
     * @ordered
     */
    NODE_REPORT_NETWORK_TREE(24, "NodeReport_NetworkTree", "NodeReport_NetworkTree"),

    /**
     * The '<em><b>Tree Report Network Tree</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_NETWORK_TREE_VALUE
     * @generated
     * @ordered
     */
    TREE_REPORT_NETWORK_TREE(14, "TreeReport_NetworkTree", "TreeReport_NetworkTree"),

    /**
     * The '<em><b>Custom Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #CUSTOM_REPORT_VALUE
     * @generated
     * @ordered
     */
    CUSTOM_REPORT(40, "CustomReport", "CustomReport"),

    /**
     * The '<em><b>Event Memory Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #EVENT_MEMORY_REPORT_VALUE
     * @generated
     * @ordered
     */
    EVENT_MEMORY_REPORT(46, "EventMemoryReport", "EventMemoryReport"),

    /**
     * The '<em><b>Item Comparator Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #ITEM_COMPARATOR_REPORT_VALUE
     * @generated
     * @ordered
     */
    ITEM_COMPARATOR_REPORT(47, "ItemComparatorReport", "ItemComparatorReport"),

    /**
     * The '<em><b>Site Merge Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SITE_MERGE_REPORT_VALUE
     * @generated
     * @ordered
     */
    SITE_MERGE_REPORT(48, "SiteMergeReport", "SiteMergeReport"),

    /**
     * The '<em><b>Sensitivity Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SENSITIVITY_REPORT_VALUE
     * @generated
     * @ordered
     */
    SENSITIVITY_REPORT(49, "SensitivityReport", "SensitivityReport"),

    /**
     * The '<em><b>Soiling Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SOILING_REPORT_VALUE
     * @generated
     * @ordered
     */
    SOILING_REPORT(50, "SoilingReport", "SoilingReport"),

    /**
     * The '<em><b>Migration Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #MIGRATION_REPORT_VALUE
     * @generated
     * @ordered
     */
    MIGRATION_REPORT(51, "MigrationReport", "MigrationReport"),

    /**
     * The '<em><b>Dialer Group Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #DIALER_GROUP_REPORT_VALUE
     * @generated
     * @ordered
     */
    DIALER_GROUP_REPORT(52, "DialerGroupReport", "DialerGroupReport"),

    /**
     * The '<em><b>Peripherals Test Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #PERIPHERALS_TEST_REPORT_VALUE
     * @generated
     * @ordered
     */
    PERIPHERALS_TEST_REPORT(53, "PeripheralsTestReport", "PeripheralsTestReport"),

    /**
     * The '<em><b>Traceability Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TRACEABILITY_REPORT_VALUE
     * @generated
     * @ordered
     */
    TRACEABILITY_REPORT(54, "TraceabilityReport", "TraceabilityReport"),

    /**
     * The '<em><b>Control Activation Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #CONTROL_ACTIVATION_REPORT_VALUE
     * @generated
     * @ordered
     */
    CONTROL_ACTIVATION_REPORT(55, "ControlActivationReport", "ControlActivationReport"),

    /**
     * The '<em><b>Power Supply Report</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #POWER_SUPPLY_REPORT_VALUE
     * @generated
     * @ordered
     */
    POWER_SUPPLY_REPORT(56, "PowerSupplyReport", "PowerSupplyReport");

    /**
     * The '<em><b>Tree Report</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT
     * @model name="TreeReport"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_VALUE = 0;

    /**
     * The '<em><b>Node Report</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT
     * @model name="NodeReport"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_VALUE = 1;

    /**
     * The '<em><b>Device Report</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #DEVICE_REPORT
     * @model name="DeviceReport"
     * @generated
     * @ordered
     */
    public static final int DEVICE_REPORT_VALUE = 2;

    /**
     * The '<em><b>Diagnose Report</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #DIAGNOSE_REPORT
     * @model name="DiagnoseReport"
     * @generated
     * @ordered
     */
    public static final int DIAGNOSE_REPORT_VALUE = 3;

    /**
     * The '<em><b>Node Report Detection Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_DETECTION_TREE
     * @model name="NodeReport_DetectionTree"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_DETECTION_TREE_VALUE = 21;

    /**
     * The '<em><b>Node Report Control Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_CONTROL_TREE
     * @model name="NodeReport_ControlTree"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_CONTROL_TREE_VALUE = 22;

    /**
     * The '<em><b>Node Report Hardware Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_HARDWARE_TREE
     * @model name="NodeReport_HardwareTree"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_HARDWARE_TREE_VALUE = 20;

    /**
     * The '<em><b>Node Report PMI Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_PMI_TREE
     * @model name="NodeReport_PMITree"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_PMI_TREE_VALUE = 23;

    /**
     * The '<em><b>Tree Report Detection Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_DETECTION_TREE
     * @model name="TreeReport_DetectionTree"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_DETECTION_TREE_VALUE = 11;

    /**
     * The '<em><b>Tree Report Control Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_CONTROL_TREE
     * @model name="TreeReport_ControlTree"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_CONTROL_TREE_VALUE = 12;

    /**
     * The '<em><b>Tree Report Hardware Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_HARDWARE_TREE
     * @model name="TreeReport_HardwareTree"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_HARDWARE_TREE_VALUE = 10;

    /**
     * The '<em><b>Tree Report PMI Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_PMI_TREE
     * @model name="TreeReport_PMITree"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_PMI_TREE_VALUE = 13;

    /**
     * The '<em><b>Node Report Network Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NODE_REPORT_NETWORK_TREE
     * @model name="NodeReport_NetworkTree"
     * @generated
     * @ordered
     */
    public static final int NODE_REPORT_NETWORK_TREE_VALUE = 24;

    /**
     * The '<em><b>Tree Report Network Tree</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TREE_REPORT_NETWORK_TREE
     * @model name="TreeReport_NetworkTree"
     * @generated
     * @ordered
     */
    public static final int TREE_REPORT_NETWORK_TREE_VALUE = 14;

    /**
     * The '<em><b>Custom Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #CUSTOM_REPORT
     * @model name="CustomReport"
     * @generated
     * @ordered
     */
    public static final int CUSTOM_REPORT_VALUE = 40;

    /**
     * The '<em><b>Event Memory Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #EVENT_MEMORY_REPORT
     * @model name="EventMemoryReport"
     * @generated
     * @ordered
     */
    public static final int EVENT_MEMORY_REPORT_VALUE = 46;

    /**
     * The '<em><b>Item Comparator Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #ITEM_COMPARATOR_REPORT
     * @model name="ItemComparatorReport"
     * @generated
     * @ordered
     */
    public static final int ITEM_COMPARATOR_REPORT_VALUE = 47;

    /**
     * The '<em><b>Site Merge Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SITE_MERGE_REPORT
     * @model name="SiteMergeReport"
     * @generated
     * @ordered
     */
    public static final int SITE_MERGE_REPORT_VALUE = 48;

    /**
     * The '<em><b>Sensitivity Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SENSITIVITY_REPORT
     * @model name="SensitivityReport"
     * @generated
     * @ordered
     */
    public static final int SENSITIVITY_REPORT_VALUE = 49;

    /**
     * The '<em><b>Soiling Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SOILING_REPORT
     * @model name="SoilingReport"
     * @generated
     * @ordered
     */
    public static final int SOILING_REPORT_VALUE = 50;

    /**
     * The '<em><b>Migration Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #MIGRATION_REPORT
     * @model name="MigrationReport"
     * @generated
     * @ordered
     */
    public static final int MIGRATION_REPORT_VALUE = 51;

    /**
     * The '<em><b>Dialer Group Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #DIALER_GROUP_REPORT
     * @model name="DialerGroupReport"
     * @generated
     * @ordered
     */
    public static final int DIALER_GROUP_REPORT_VALUE = 52;

    /**
     * The '<em><b>Peripherals Test Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #PERIPHERALS_TEST_REPORT
     * @model name="PeripheralsTestReport"
     * @generated
     * @ordered
     */
    public static final int PERIPHERALS_TEST_REPORT_VALUE = 53;

    /**
     * The '<em><b>Traceability Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TRACEABILITY_REPORT
     * @model name="TraceabilityReport"
     * @generated
     * @ordered
     */
    public static final int TRACEABILITY_REPORT_VALUE = 54;

    /**
     * The '<em><b>Control Activation Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #CONTROL_ACTIVATION_REPORT
     * @model name="ControlActivationReport"
     * @generated
     * @ordered
     */
    public static final int CONTROL_ACTIVATION_REPORT_VALUE = 55;

    /**
     * The '<em><b>Power Supply Report</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #POWER_SUPPLY_REPORT
     * @model name="PowerSupplyReport"
     * @generated
     * @ordered
     */
    public static final int POWER_SUPPLY_REPORT_VALUE = 56;

    /**
     * An array of all the '<em><b>Report Type</b></em>' enumerators. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    private static final ReportType[] VALUES_ARRAY = new ReportType[] { TREE_REPORT, NODE_REPORT, DEVICE_REPORT,
        DIAGNOSE_REPORT, NODE_REPORT_DETECTION_TREE, NODE_REPORT_CONTROL_TREE, NODE_REPORT_HARDWARE_TREE,
        NODE_REPORT_PMI_TREE, TREE_REPORT_DETECTION_TREE, TREE_REPORT_CONTROL_TREE, TREE_REPORT_HARDWARE_TREE,
        TREE_REPORT_PMI_TREE, NODE_REPORT_NETWORK_TREE, TREE_REPORT_NETWORK_TREE, CUSTOM_REPORT, EVENT_MEMORY_REPORT,
        ITEM_COMPARATOR_REPORT, SITE_MERGE_REPORT, SENSITIVITY_REPORT, SOILING_REPORT, MIGRATION_REPORT,
        DIALER_GROUP_REPORT, PERIPHERALS_TEST_REPORT, TRACEABILITY_REPORT, CONTROL_ACTIVATION_REPORT,
        POWER_SUPPLY_REPORT, };

    /**
     * A public read-only list of all the '<em><b>Report Type</b></em>' enumerators. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     */
    public static final List<ReportType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     */
    public static ReportType get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ReportType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     */
    public static ReportType getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ReportType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified integer value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     */
    public static ReportType get(final int value) {
        switch (value) {
        case TREE_REPORT_VALUE:
            return TREE_REPORT;
        case NODE_REPORT_VALUE:
            return NODE_REPORT;
        case DEVICE_REPORT_VALUE:
            return DEVICE_REPORT;
        case DIAGNOSE_REPORT_VALUE:
            return DIAGNOSE_REPORT;
        case NODE_REPORT_DETECTION_TREE_VALUE:
            return NODE_REPORT_DETECTION_TREE;
        case NODE_REPORT_CONTROL_TREE_VALUE:
            return NODE_REPORT_CONTROL_TREE;
        case NODE_REPORT_HARDWARE_TREE_VALUE:
            return NODE_REPORT_HARDWARE_TREE;
        case NODE_REPORT_PMI_TREE_VALUE:
            return NODE_REPORT_PMI_TREE;
        case TREE_REPORT_DETECTION_TREE_VALUE:
            return TREE_REPORT_DETECTION_TREE;
        case TREE_REPORT_CONTROL_TREE_VALUE:
            return TREE_REPORT_CONTROL_TREE;
        case TREE_REPORT_HARDWARE_TREE_VALUE:
            return TREE_REPORT_HARDWARE_TREE;
        case TREE_REPORT_PMI_TREE_VALUE:
            return TREE_REPORT_PMI_TREE;
        case NODE_REPORT_NETWORK_TREE_VALUE:
            return NODE_REPORT_NETWORK_TREE;
        case TREE_REPORT_NETWORK_TREE_VALUE:
            return TREE_REPORT_NETWORK_TREE;
        case CUSTOM_REPORT_VALUE:
            return CUSTOM_REPORT;
        case EVENT_MEMORY_REPORT_VALUE:
            return EVENT_MEMORY_REPORT;
        case ITEM_COMPARATOR_REPORT_VALUE:
            return ITEM_COMPARATOR_REPORT;
        case SITE_MERGE_REPORT_VALUE:
            return SITE_MERGE_REPORT;
        case SENSITIVITY_REPORT_VALUE:
            return SENSITIVITY_REPORT;
        case SOILING_REPORT_VALUE:
            return SOILING_REPORT;
        case MIGRATION_REPORT_VALUE:
            return MIGRATION_REPORT;
        case DIALER_GROUP_REPORT_VALUE:
            return DIALER_GROUP_REPORT;
        case PERIPHERALS_TEST_REPORT_VALUE:
            return PERIPHERALS_TEST_REPORT;
        case TRACEABILITY_REPORT_VALUE:
            return TRACEABILITY_REPORT;
        case CONTROL_ACTIVATION_REPORT_VALUE:
            return CONTROL_ACTIVATION_REPORT;
        case POWER_SUPPLY_REPORT_VALUE:
            return POWER_SUPPLY_REPORT;
        }
        return null;
    }

    /**
     * The integer value of the enumerator.
     */
    private final int value;

    /**
     * The matching name.
     */
    private final String name;

    /**
     * The matching literal.
     */
    private final String literal;

    /**
     * Creates an instance with private access.
     */
    private ReportType(final int pValue, final String pName, final String pLiteral) {
        this.value = pValue;
        this.name = pName;
        this.literal = pLiteral;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return a literal of the enumerator.
     */
    @Override
    public String toString() {
        return this.literal;
    }

    public String getName() {
        return this.name;
    }

    public String getLiteral() {
        return this.literal;
    }

} // ReportType
