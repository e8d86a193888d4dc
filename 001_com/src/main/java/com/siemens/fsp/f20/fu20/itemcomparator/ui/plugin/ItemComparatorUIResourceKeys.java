package com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin;

/**
 * This interface provides keys used to i18N the strings contained in the itemcomparator.ui plugin.
 */
public interface ItemComparatorUIResourceKeys
{

    /**
     * double button "close" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_CLOSE_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.closebutton");

    /**
     * double button "deleted" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_DELETED_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.deletedbutton");

    /**
     * double button "new" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_NEW_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.newbutton");

    /**
     * double button "modified" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_MODIFIED_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.modifiedbutton");

    /**
     * double button "moved" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_MOVED_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.movedbutton");

    /**
     * double button "refresh" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_REFRESH_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.refreshbutton");

    /**
     * double button "replaced" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_REPLACED_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.replacedbutton");

    /**
     * double button "report" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_REPORT_LABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.printreportbutton");

    /**
     * double button "unpredictable match" of the ComparisonResultDialog
     */
    public static final String BUTTON_COMPARISONRESULTDIALOG_UNPREDICTABLEMATCH_LABEL = ItemComparatorUIPlugin
            .getDefault().getFullKey("dialogs.comparisonresultdialog.unpredictablematchbutton");

    /**
     * double button "full report" of the output settings
     */
    public static final String BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_FULLREPORT_TEXT = ItemComparatorUIPlugin
            .getDefault().getFullKey("dialogs.outputsettings.fullReportButton");

    /**
     * double button "differences only report" of the output settings
     */
    public static final String BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_DIFFONLY_TEXT = ItemComparatorUIPlugin
            .getDefault().getFullKey("dialogs.outputsettings.differencesOnlyReportButton");

    /**
     * button "filter" of the output settings
     */
    public static final String BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_FILTER_TEXT = ItemComparatorUIPlugin
            .getDefault().getFullKey("dialogs.outputsettings.filterButton");

    /**
     * Column label "Address" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_ADDRESS_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.address");

    /**
     * Column label "Attribute" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_ATTRIBUTE_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.attribute");

    /**
     * Column label "Customer text" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_CUSTOMERTEXT_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.customertext");

    /**
     * Column label "Difference type" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_DIFFERENCETYPE_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.differencetype");

    /**
     * Column label "ElementID" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_ELEMENTID_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.elementid");

    /**
     * Column label "ElementName" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_ELEMENTNAME_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.elementname");

    /**
     * Column label "New Value" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_NEWVALUE_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.newvalue");

    /**
     * Column label "Old value" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_OLDVALUE_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.oldvalue");

    /**
     * Column label "Planno" of the ComparisonResultDialog
     */
    public static final String COLUMN_COMPARISONRESULTDIALOG_PLANNO_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.tableheaders.planno");

    /**
     * Caption of the ComparisonResultDialog
     */
    public static final String DIALOG_COMPARISONRESULTDIALOG_TITLE = ItemComparatorUIPlugin.getDefault().getFullKey(
            "dialogs.comparisonresultdialog.title");

    /**
     * group label "report type" of the output settings
     */
    public static final String GROUP_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_REPORT_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.outputsettings.reporttypegroup");

    /**
     * The following constant defines the resource key for the configuration label of the compare item dialog.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_CONFIGURATIONLABEL = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.compareitemdialog.configurationlabel");

    /**
     * The following constant defines the resource key for the section title of Comparison & Output Settings. This key
     * is used in the CompareItemDialog.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_COMPARISONOUTPUTGROUP = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.compareitemdialog.comparisonoutputgroup");

    /**
     * The following constant defines the resource key for the CompareItem report button.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_REPORTBUTTON = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.compareitemdialog.reportbutton");

    /**
     * The following constant defines the resource key for the show comparison dialog label.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_SHOWCOMPARISONDIALOGBUTTON = ItemComparatorUIPlugin
            .getDefault().getFullKey("dialogs.compareitemdialog.showcomparisondialogbutton");

    /**
     * The following constant defines the resource key which is used as the title for the compare item dialog.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_TITLE = ItemComparatorUIPlugin.getDefault().getFullKey(
            "dialogs.compareitemdialog.title");

    /**
     * The following constant defines the resource key for the compare item dialog tooltip.
     */
    public static final String KEY_DIALOGS_COMPAREITEMDIALOG_TOOLTIP = ItemComparatorUIPlugin.getDefault().getFullKey(
            "dialogs.compareitemdialog.tooltip");

    /**
     * string label "Base configuration" of the ComparisonResultDialog
     */
    public static final String LABEL_COMPARISONRESULTDIALOG_BASECONFIG_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.baselabel");

    /**
     * string label "Selected configuration" of the ComparisonResultDialog
     */
    public static final String LABEL_COMPARISONRESULTDIALOG_SELECTED_CONFIG_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.selectedlabel");

    /**
     * string label "Taskcard" of the ComparisonResultDialog
     */
    public static final String LABEL_COMPARISONRESULTDIALOG_TASCKARD_TEXT = ItemComparatorUIPlugin.getDefault()
            .getFullKey("dialogs.comparisonresultdialog.taskcardlabel");

    /**
     * first caption of the filter dialog
     */
    public static final String FILTER_DIALOG_TITLE1 = ItemComparatorUIPlugin.getDefault().getFullKey(
            "dialogs.filterdialog.title1");

    /**
     * second caption of the filter dialog
     */
    public static final String FILTER_DIALOG_TITLE2 = ItemComparatorUIPlugin.getDefault().getFullKey(
            "dialogs.filterdialog.title2");

}
