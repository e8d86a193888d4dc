package com.siemens.fsp.f20.fu20.core.reports.ui.plugin;

/**
 * This class contains constants for all resource keys used by the plugin.
 * 
 */
public interface CoreReportsUIResourceKeys
{
    /** Core report dialog title text key */
    String DIALOG_CORE_REPORT_TITLE = CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.dialogtitle"); //$NON-NLS-1$
    
    /** report create button label */
    String BUTTON_CORE_REPORT_DIALOG_CREATE = CoreReportsUIPlugin.getDefault()
            .getFullKey("reportdialog.createreportbuttonlabel"); //$NON-NLS-1$

    /** label of the output settings group */
    String GROUP_OUTPUT_SETTINGS_LABEL = CoreReportsUIPlugin.getDefault().getFullKey("outputsettings.grouplabel"); //$NON-NLS-1$

    /** label of the page size combo */
    String COMBO_OUTPUT_SETTINGS_PAGE_SIZE_LABEL = CoreReportsUIPlugin.getDefault().getFullKey(
            "outputsettings.pagesize.combolabel"); //$NON-NLS-1$

    /** label of the page orientation combo */
    String COMBO_OUTPUT_SETTINGS_PAGE_ORIENTATION_LABEL = CoreReportsUIPlugin.getDefault().getFullKey(
            "outputsettings.pageorientation.combolabel"); //$NON-NLS-1$

    /** text for group of PDF settings */
    String OUTPUT_SETTINGS_PDF_SETTINGS_TEXT = CoreReportsUIPlugin.getDefault().getFullKey(
            "outputsettings.pdfoutputsettings.text"); //$NON-NLS-1$

    /** text for the create PDF option */
    String OUTPUT_SETTINGS_CREATE_PDF_TEXT = CoreReportsUIPlugin.getDefault()
            .getFullKey("outputsettings.createpdf.text"); //$NON-NLS-1$
    
    /** text for report selection combo */
    String LABEL_REPORT_REPORTTYPE_COMPOSITE_TEXT =
            CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.reporttype.combolabel"); //$NON-NLS-1$

    /** text for group of report options selection */
    String GROUP_REPORT_OPTIONS_COMPOSITE_TEXT =
            CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.reportoptions.grouplabel"); //$NON-NLS-1$
    /** text for tab for browsing model elements */
    String GROUP_PANEL_SELECTION_TAB_LABEL =
            CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.panelselection.tablabel"); //$NON-NLS-1$

    /** text for browse-button location */
    String BUTTON_OUTPUT_SETTINGS_BROWSE_TOOLTIPTEXT = CoreReportsUIPlugin.getDefault().getFullKey(
            "outputsettings.browsebuttontooltiptext"); //$NON-NLS-1$

    /** text for output settings filename location label */
    String CLABEL_OUTPUT_SETTINGS_FILENAME_TEXT = CoreReportsUIPlugin.getDefault().getFullKey(
            "outputsettings.reportfilenamelabel"); //$NON-NLS-1$

	/** Text for the encryption settings */
	String GROUP_ENCRYPTION_LABEL = CoreReportsUIPlugin.getDefault().getFullKey(
	        "encryption.grouplabel"); //$NON-NLS-1$
	/** Label text for use encryption checkbox */
	String USE_ENCRYPTION_LABEL = CoreReportsUIPlugin.getDefault().getFullKey(
	        "useencryption.label"); //$NON-NLS-1$
	/** Label text for use encryption generate password button */
	String GENERATE_PASSWORD_BUTTON = CoreReportsUIPlugin.getDefault().getFullKey(
	        "generatepassword.buttonlabel"); //$NON-NLS-1$
	/** Label text for use encryption save password button */
	String SAVE_PASSWORD_BUTTON = CoreReportsUIPlugin.getDefault().getFullKey(
	        "savepassword.buttonlabel"); //$NON-NLS-1$
	
    /** Tooltip text for password requirements */
    String PASSWORD_REQUIREMENTS_TOOLTIPTEXT = CoreReportsUIPlugin.getDefault().getFullKey(
            "passwordrequirements.tooltiptext"); //$NON-NLS-1$

    /** Tooltip text for encryption requirements */
    String ENCRYPTION_REQUIREMENTS_TOOLTIPTEXT = CoreReportsUIPlugin.getDefault().getFullKey(
            "encryptionrequirements.tooltiptext"); //$NON-NLS-1$
	
    /** Text for settings page where no report type can be selected */
    String REPORT_DIALOG_SETTING_NOSETTING_MESSAGE_LABEL =
            CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.setting.nosetting.message.label"); //$NON-NLS-1$
    
    /**
     * Every constant in this interface is computed the first time the interface is initialised.
     * That calls getDefault(), so touching any key before the plugin has been constructed throws a
     * NullPointerException.
     */
    String ID_COLUMN_TEXT = CoreReportsUIPlugin.getDefault().getFullKey("siteExportTransform.id.column.text"); //$NON-NLS-1$
    
    /**
     * Like the other keys, this uses getFullKey on the shared plugin. The value stays fixed once
     * the interface has been initialised.
     */
    String CUST_TEXT_COLUMN_TEXT = CoreReportsUIPlugin.getDefault().getFullKey("siteExportTransform.customText.column.text"); //$NON-NLS-1$
    
    /** Text for choose station group in site export dialog */
    String SITE_EXPORT_CHOOSE_STATION_LABEL = CoreReportsUIPlugin.getDefault().getFullKey("site.export.choose.station.label"); //$NON-NLS-1$
    
    /** Text for station count label in site export dialog */
    String SITE_EXPORT_STATION_COUNT_LABEL = CoreReportsUIPlugin.getDefault().getFullKey("site.export.station.count.label"); //$NON-NLS-1$
    
    /** Text for the BDV template selection button in site export dialog */
    String SITE_EXPORT_XSLT_BDV_BUTTON_LABEL = CoreReportsUIPlugin.getDefault().getFullKey("site.export.xslt.bdv.option.label"); //$NON-NLS-1$
    
    /** Text for the file system template selection button in site export dialog */
    String SITE_EXPORT_XSLT_FILESYS_BUTTON_LABEL = CoreReportsUIPlugin.getDefault().getFullKey("site.export.xslt.filesys.option.label"); //$NON-NLS-1$
    

    /** Text for the filename depending on the report type */
    String KEY_XSLT_REPORTTYPE_DECORATOR =
            CoreReportsUIPlugin.getDefault().getFullKey("reportdialog.xslt.filenameversiondecorator.text"); //$NON-NLS-1$

    /** Text for the report dialog if output location is not valid. */
    String KEY_MESSAGEBOX_PATHNOTOKDIALOG = 
            CoreReportsUIPlugin.getDefault().getFullKey("dialogs.pathnotokdialog.labeltext"); //$NON-NLS-1$
}
