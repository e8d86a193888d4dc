/*
 * Holds the resource keys that the reports UI uses for its labels, tooltips, group texts, dialog
 * titles and messages. Each key is built once by passing a literal to getFullKey on the shared
 * ReportsUIPlugin instance. Every field is implicitly public, static and final, but its value is
 * computed at run time, so none is a compile-time constant. Reading any field therefore starts
 * initialization of the whole interface. The ReportsUIPlugin constructor must have run before
 * that, because getDefault only returns the instance the constructor registers; otherwise it
 * returns null and the first getFullKey call throws.
 */
package com.siemens.fsp.f20.fu20.reports.ui.plugin;

/**
 * Fields are initialized top to bottom in a single pass, the first time any of them is read. If
 * one getFullKey call throws, the interface fails to initialize, and later reads raise
 * NoClassDefFoundError instead of trying again.
 */
public interface ReportsUIResourceKeys {  
  /**
   * Each value is fixed once initialization finishes. A plugin instance registered later through
   * init does not change keys already resolved, because getDefault is called only during that
   * first pass.
   */
  public final String CSV_REPORT_BUTTON_CONVERT_CSV_REPORT_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.csv.create.customcsv.label");
  public final String CSV_REPORT_DESTINATION_FILE_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.csv.browse.customcsv.label");
  public final String CSV_REPORT_EXPORT_CSV_EXPANDABLE_BAR_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.csv.customCSV.expandable.text");
  

  /**
   * Only the load-button label is defined for the diagnose report options; all its other option
   * keys are message and title keys.
   */
  public final String DIAGNOSEREPORT_BUTTON_OPTION_COMPOSITE_LOADDIAGNOSE_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.diagnose.loadbuttonlabel");

  /**
   * Message and title for the error shown when the commissioning plugin is missing. The title uses
   * the general error.dialogtitle literal, not a key tied to this one message.
   */
  public final String DIAGNOSEREPORT_ERROR_OPTION_MANAGER_MISSINGCOMMISSIONINGPLUGIN_MESSAGE = ReportsUIPlugin.getDefault().getFullKey("error.missingcommissioningplugin");
  public final String DIAGNOSEREPORT_ERROR_OPTION_MANAGER_MISSINGCOMMISSIONINGPLUGIN_TITLE = ReportsUIPlugin.getDefault().getFullKey("error.dialogtitle");

  /**
   * Event memory keys cover the CSV browse and upload buttons, the minimum and maximum date
   * labels, and the event category group.
   */
  public final String EVENTMEM_BUTTON_BROWSE_CSV_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.browsecsvfilebuttontooltiptext");
  public final String EVENTMEM_BUTTON_UPLOAD_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.uploadbuttonlabel");
  public final String EVENTMEM_BUTTON_UPLOAD_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.uploadbuttontooltiptext");
  public final String EVENTMEM_CLABEL_BROWSE_CSV_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.browsecsvfilebuttonlabel");
  public final String EVENTMEM_LABEL_MAXDATE_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.maxdatelabel");
  public final String EVENTMEM_LABEL_MINDATE_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.eventmem.mindatelabel");
  /**
   * The NON-NLS marker only tells Eclipse's string externalization checks to ignore this literal.
   * It has no effect at run time, so its absence on the other fields changes nothing.
   */
  public final String EVENTMEMREPORT_GROUP_EVENTCAT_TEXT = ReportsUIPlugin.getDefault().getFullKey("eventmem.eventcategorylabel"); //$NON-NLS-1$

  public final String GROUP_PANEL_SELECTION_TAB_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.panelselection.tablabel");
  public final String GROUP_REPORT_OPTIONS_COMPOSITE_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.reportoptions.grouplabel");

  /**
   * The literal passed to getFullKey decides which entry is used, not the field name, so the names
   * here do not determine the resulting text.
   */
  public final String MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_PANEL_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.migration.panel.buttontooltip");
  public final String MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_PANEL_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.migration.panel.buttonlabel");
  public final String MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_SITE_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.migration.site.buttontooltip");
  public final String MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_SITE_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.migration.site.buttonlabel");

  public final String NODEREPORT_BUTTON_OPTION_COMPOSITE_FULLPROPERTYSET_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.fullpropertysetbuttonlabel");
  public final String NODEREPORT_BUTTON_OPTION_COMPOSITE_FULLPROPERTYSET_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.fullpropertysetbuttontooltiptext");
  public final String NODEREPORT_BUTTON_OPTION_COMPOSITE_INCLUDESUBTREE_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.includesubtreebuttonlabel");
  public final String NODEREPORT_BUTTON_OPTION_COMPOSITE_PARAMETERSUBSET_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.parametersubsetbuttonlabel");
  public final String NODEREPORT_BUTTON_OPTION_COMPOSITE_PARAMETERSUBSET_TOOLTIPTEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.parametersubsetbuttontootltiptext");

  /**
   * Property-set group text and the display and selection labels for the node report options
   * composite.
   */
  public final String NODEREPORT_GROUP_OPTION_COMPOSITE_PROPERTYSET_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.propertysetgrouplabel");

  public final String NODEREPORT_LABEL_OPTION_COMPOSITE_DISPALAYBOTTOM_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.displaybottomlabel");
  public final String NODEREPORT_LABEL_OPTION_COMPOSITE_INCONSITENTSELECTEDELEM_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.node.unconsitantselectedelem");
  
  /**
   * The sensitivity keys and the soiling keys below form parallel sets: an upload confirmation
   * text, an upload dialog title and a value question each. Sensitivity adds one more key for its
   * export-XML check button.
   */
  public final String SENSITIVITY_UPLOAD_CONFIRMATION_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.sensitivity.upload.confirmation.text");
  public final String SENSITIVITY_UPLOAD_DIALOG_TITLE_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.sensitivity.upload.title.text");
  public final String SENSITIVITY_VALUE_QUESTION_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.sensitivity.value.question.text");
  public final String SENSITIVITYREPORT_BUTTON_EXPORT_XML_OPTION_LABEL = ReportsUIPlugin.getDefault().getFullKey("reportdialog.sensitivity.exportxml.checklabel");

  /**
   * Site XML export keys cover the convert check button, the XSLT browse button, the XSLT file
   * editor label, the XSLT group and the dialog title.
   */
  public final String SITE_EXPORT_CONVERT_XML_CHECK_BUTTON_LABEL = ReportsUIPlugin.getDefault().getFullKey("site.export.custom.check.button.label");
  public final String SITE_EXPORT_DESTINATION_XSLT_BROWSE_BUTTON_LABEL = ReportsUIPlugin.getDefault().getFullKey("site.export.destinationxslt.browse.button.label");
  public final String SITE_EXPORT_XSLT_FILE_EDITOR_LABEL = ReportsUIPlugin.getDefault().getFullKey("site.export.xslt.file.editor.clabel");
  public final String SITE_EXPORT_XSLT_GROUP_TEXT = ReportsUIPlugin.getDefault().getFullKey("site.export.xslt.group.text");
  public final String SITE_XML_DIALOG_TITLE_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.site.export.dialog.title.text");
  
  public final String SOILING_UPLOAD_CONFIRMATION_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.soiling.upload.confirmation.text");
  public final String SOILING_UPLOAD_DIALOG_TITLE_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.soiling.upload.title.text");
  public final String SOILING_VALUE_QUESTION_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.soiling.value.question.text");
  
  public final String TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYBOTTOM_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.tree.displaybottomlabel");
  public final String TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYTOP_TEXT = ReportsUIPlugin.getDefault().getFullKey("reportdialog.tree.displaytoplabel");

  /**
   * A warning key for the site XML exporter, resolved the same way as the UI labels around it.
   */
  public final String WARNING_SITEXMLEXPORT_SITEINCONSISTENT = ReportsUIPlugin.getDefault().getFullKey("warnings.sitexmlexporter.siteinconsistent");

  /**
   * XML, XSLT and XLSX output keys each pair an expandable bar or group text with the labels for
   * the check buttons and file choosers inside it.
   */
  public final String XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xmlreport.checkbutton.label");
  public final String XML_REPORT_DESTINATION_FILE_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xmlreport.browsexml.label");
  public final String XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.xmlreport.exportXML.expandable.text");

  public final String XSLT_BROWSE_CUSTOM_XSLT_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xslt.all.customxsltchooser.label");
  public final String XSLT_CUSTOM_EXPANDABLE_BAR_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.customXML.expandable.text");
  public final String XSLT_FILE_CHOOSER_GROUP_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xslt.all.filechoosergroup.label");

  public final String XSLT_WITH_XML_OUTPUT_BROWSE_CUSTOM_DESTINATION_XML_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xslt.xmloutput.browseresultxml.label");
  public final String XSLT_WITH_XML_OUTPUT_REPORT_CHECKBUTTON_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xslt.xmloutput.checkbutton.label");
  
  public final String XLSX_REPORT_XLSXOUTPUT_LABEL = ReportsUIPlugin.getDefault().getFullKey("report.xlsx.xlsxoutput.label");
  public final String XLSX_REPORT_EXPANDITEM_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.xlsx.expanditem.text");
  
  /**
   * Group text for the table headers tab of the dialer group report.
   */
  public final String DIALERGROUP_REPORT_TABLEHEADERS_TAB_GROUP_TEXT = ReportsUIPlugin.getDefault().getFullKey("report.dialergroupreport.tableheaderstab.gruop.text");

  /**
   * Labels for a date range group and its start and end fields. These keys hold label text only;
   * no date values or range checks live here.
   */
  public final String DATE_RANGE_GROUP = ReportsUIPlugin.getDefault().getFullKey("report.daterange.group.label");
  public final String DATE_RANGE_START_DATE = ReportsUIPlugin.getDefault().getFullKey("report.daterange.startdate.label");
  public final String DATE_RANGE_END_DATE = ReportsUIPlugin.getDefault().getFullKey("report.daterange.enddate.label");
}
