package com.siemens.fsp.f20.fu20.reports.plugin;

/**
 * This interface centralizes the resource keys of the reports plug-in.
 * 
 */
public interface ReportsResourceKeys {

    /** RESOURCE KEY FOR XML EXPORT MECHANISM */
    /** XML EXPORT ERROR OCCURRED MESSAGE */
    String XML_EXPORT_ERROR_OCCURRED = ReportsPlugin.getDefault().getFullKey("xmlexport.erroroccurred");

    /** XML EXPORT SOURCE NOT EXISTING MESSAGE */
    String XML_EXPORT_SOURCE_NOT_EXISTING = ReportsPlugin.getDefault().getFullKey("xmlexport.sourcenotexisting");

    /** XML EXPORT TARGET NOT EXISTING MESSAGE */
    String XML_EXPORT_TARGET_NOT_EXISTING = ReportsPlugin.getDefault().getFullKey("xmlexport.targetnotexisting");

    /** XML EXPORT TARGET MUST BE SPECIFIED MESSAGE */
    String XML_EXPORT_TARGET_MUST_BE_SPECIFIED = ReportsPlugin.getDefault().getFullKey("xmlexport.targetmustbespecified");

    /** XML EXPORT SOURCE MUST BE SPECIFIED MESSAGE */
    String XML_EXPORT_SOURCE_MUST_BE_SPECIFIED = ReportsPlugin.getDefault().getFullKey("xmlexport.sourcemustbespecified");

    /** XML EXPORT TARGET ALREADY EXISTING MESSAGE */
    String XML_EXPORT_TARGET_ALREADY_EXISTING = ReportsPlugin.getDefault().getFullKey("xmlexport.targetalreadyexisting");

    /**
     * END RESOURCE KEY FOR XML EXPORT MECHANISM
     **/

    /** Number of Dialer groups */
    public static final String DIALERGROUPREPORT_DIALER_GROUP_NUMBER = ReportsPlugin.getDefault().getFullKey(
        "collector.dialer.group.number");

    /** Undefined Dialer group */
    public static final String DIALERGROUPREPORT_GROUP_UNDEFINED = ReportsPlugin.getDefault().getFullKey(
        "collector.dialer.group.undefined");

    /** Label */
    String DIALERGROUPREPORT_TABLE_LABEL_KEY_PREFIX = "collector.reportcollector.reports.dialergroup.table.label.";

    /** Device type label */
    String DIALERGROUPREPORT_DEVICETYPE_TABLE_HEADER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "reportcollector.reports.dialergroup.table.header.devicetype.label");

    /** Event type label */
    String DIALERGROUPREPORT_EVENTTYPE_TABLE_HEADER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "reportcollector.reports.dialergroup.table.header.eventtype.label");

    /** Zone type label */
    String DIALERGROUPREPORT_ZONETYPE_TABLE_HEADER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "reportcollector.reports.dialergroup.table.header.zonetype.label");

    /** Zone customer text label */
    String DIALERGROUPREPORT_ZONECUSTOMERTEXT_TABLE_HEADER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "reportcollector.reports.dialergroup.table.header.zonecustomertext.label");

    /** Dialer group report name */
    String DIALERGROUPREPORT_REPORT_NAME = ReportsPlugin.getDefault().getFullKey("report.dialergroupreport.name");

    /** Label for the Account Number */
    public static final String DIALERGROUPREPORT_COLLECTOR_ACCOUNTNUMBER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.accountNumber");

    /** Label for the Creation Date */
    public static final String DIALERGROUPREPORT_COLLECTOR_CREATIONDATE_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.creationDate");

    /** Label for the Site Name */
    public static final String DIALERGROUPREPORT_COLLECTOR_SITENAME_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.siteName");

    /** Label for the Service Technician */
    public static final String DIALERGROUPREPORT_COLLECTOR_SERVICETECHNICIAN_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.serviceTechnician");

    /** Label for Installer Info data - name */
    public static final String DIALERGROUPREPORT_COLLECTOR_TECHNICIANNAME_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.technicianName");

    /** Label for Installer Info data - date */
    public static final String DIALERGROUPREPORT_COLLECTOR_DATE_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.date");

    /** Label for Installer Info data - Signature */
    public static final String DIALERGROUPREPORT_COLLECTOR_SIGNATURE_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.signature");

    /** Label for Installer Info data - should_be left blank */
    public static final String DIALERGROUPREPORT_COLLECTOR_NOTACCOUNTED_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.notaccounted");

    /** Dialer group EventType - Short Distance */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SD = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.sd");

    /** Dialer group EventType - Global Distance */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_GD = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.gd");

    /** Dialer group EventType - Ambulance */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_AMB = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.amb");

    /** Dialer group EventType - Healthdetection */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_HD = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.hd");

    /** Dialer group EventType - Mediphone */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MP = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.mp");

    /** Dialer group EventType - Fall Detection */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_FD = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.fd");

    /** Dialer group EventType - Warning free */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_WF = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.wf");

    /** Dialer group EventType - Supervision */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SUPV = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.supv");

    /** Dialer group EventType - Troubles */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_TRBL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.trbl");

    /** Dialer group EventType - Status */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_STAT = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.stat");

    /** Dialer group EventType - Message numbers */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MN = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.mn");

    /** Dialer group EventType - Subsystems */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SUBSYS = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.subsys");

    /** Dialer group EventType - Emergency */
    public static final String DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_EMER = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.emer");

    /** Default Dialer group EventType Text */
    public static final String DIALERGROUPREPORT_COLLECTOR_DEFAULT_EVENT_TYPE_TEXT = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.eventtype.default.text");
    
    /** Label for Device data - Customer Text */
    public static final String DIALERGROUPREPORT_COLLECTOR_CUSTOMERTEXT_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.customertext");

    /** Label for Group data - Phone number */
    public static final String DIALERGROUPREPORT_COLLECTOR_PHONENUMBER_LABEL = ReportsPlugin.getDefault().getFullKey(
        "collector.reportcollector.reports.dialergroup.table.label.phonenumber");

    /** Label with Element Type name and Hardware subtype label in a format for device Report as group title. */
    public static final String DEVICEREPORT_ELEMENTTYPENAME_WITH_HWSUBTYPE = ReportsPlugin.getDefault().getFullKey(
        "device.elementtypename.with.hwsubtype");

    /** Label Element Type name in a format for Preva device Report as group title. */
    public static final String DEVICEREPORT_ELEMENTTYPENAME_OP720 = ReportsPlugin.getDefault().getFullKey(
        "device.elementtypename.OP720");

    /** Label Element Type name in a format for MP device Report as group title. */
    public static final String DEVICEREPORT_ELEMENTTYPENAME_OP722 = ReportsPlugin.getDefault().getFullKey(
        "device.elementtypename.OP722");

    /** Device report suffix key for Preva devices */
    public static final String DEVICEREPORT_DEVICE_SUFFIX_PREVA = "collectors.devicereport.suffix.preva";

    /** Device report suffix key for MP devices */
    public static final String DEVICEREPORT_DEVICE_SUFFIX_MP = "collectors.devicereport.suffix.mp";

    /** Device report summary page header */
    public static final String DEVICEREPORT_PAGE_HEADER = ReportsPlugin.getDefault().getFullKey(
        "collectors.reportcollector.pageheaderdevice");

    /** Diagnose report - collector "general info" - file name */
    public static final String DIAGNOSEREPORT_GENERALINFO_FILE_NAME = ReportsPlugin.getDefault().getFullKey(
        "pdf.collectors.generalinfo.filename");

    /** Diagnose report - collector "general info" - title for column 1 */
    public static final String DIAGNOSEREPORT_GENERALINFO_TITLECOLUMN1 = ReportsPlugin.getDefault().getFullKey(
        "pdf.collectors.generalinfo.titlecolumn1");

    /** Diagnose report - collector "general info" - title for column 2 */
    public static final String DIAGNOSEREPORT_GENERALINFO_TITLECOLUMN2 = ReportsPlugin.getDefault().getFullKey(
        "pdf.collectors.generalinfo.titlecolumn2");

    /**
     * Error message - if a path to CSV-file couldn't be found for writing data to
     */
    public static final String ERROR_EVENTMEM_CSVFILENOTFOUND = ReportsPlugin.getDefault().getFullKey(
        "pdf.eventmem.error.csvfilenotfound");

    /** 
     * Error message - if the format of the CSV-file could not be determined
     */
    public static final String ERROR_EVENTMEM_CSVINCORRECTFORMAT = ReportsPlugin.getDefault().getFullKey(
        "pdf.eventmem.error.csvincorrectformat");
    
    /**
     * Error message - if the header defined in the BDV couldn't be found in the CSV
     */
    public static final String ERROR_EVENTMEM_HEADER_NOT_FOUND_IN_CSV = ReportsPlugin.getDefault().getFullKey(
        "pdf.eventmem.error.headerdefinedinbdvnotfoundincsv");
    
    /** GUI label - event memory report - header for the event category filter enums */
    public static final String EVENTMEM_CATEGORY_FILTER_ENUM_HEADER = ReportsPlugin.getDefault().getFullKey(
        "eventmem.eventcategory.filterenumheader");
    
    /** GUI label - event memory report - value of the event category filter enums (total number) */
    public static final String EVENTMEM_CATEGORY_FILTER_ENUM_VALUE = ReportsPlugin.getDefault().getFullKey(
        "eventmem.eventcategory.filterenumvalue");

    /** GUI key - event category label of the SiteInfo Objects of the event memory report */
    public static final String GROUP_EVENTMEMREPORT_EVENTCAT_TEXT = ReportsPlugin.getDefault().getFullKey(
        "eventmem.eventcategorylabel");
    
    /** Event memory report summary page header */
    public static final String REPORT_EVENT_MEM_PAGE_HEADER = ReportsPlugin.getDefault().getFullKey(
        "collectors.eventmemoryreportcollector.pageheader");

    /** full report summary page header */
    public static final String REPORT_HEADER_FULL = ReportsPlugin.getDefault().getFullKey(
        "collectors.reportcollector.pageheaderfull");

    /** min report summary page header */
    public static final String REPORT_HEADER_MIN = ReportsPlugin.getDefault().getFullKey(
        "collectors.reportcollector.pageheadermin");

    /**
     * Warning message - if a validation is performed for exported xml file.
     */
    public static final String ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION = ReportsPlugin.getDefault().getFullKey(
        "warnings.sitexmlexporter.exportfilevalidation");

    /**
     * Error message - no schema path found
     */
    public static final String ERROR_SITEXMLEXPORT_NOSCHEMAPATHFOUND = ReportsPlugin.getDefault().getFullKey(
        "error.noschemapathfound");

}
