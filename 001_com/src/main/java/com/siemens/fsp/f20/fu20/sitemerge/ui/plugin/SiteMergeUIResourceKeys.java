/*
 * Holds the resource keys for the site merge wizard as constants. Each key is built by passing a
 * dotted raw key string to getFullKey on the plugin instance that SiteMergeUIPlugin.getDefault()
 * returns. These values come from method calls, not literals, so they are not compile-time
 * constants and callers do not inline them. They are computed at run time, in declaration order,
 * when the interface is first initialized. Reading any one key fills in all of them, so
 * getDefault() must already return a usable plugin at that moment; otherwise the first access
 * fails with an ExceptionInInitializerError.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.plugin;

/**
 * The keys for resources in SiteMergeUI plugin
 *
 */
public interface SiteMergeUIResourceKeys
{

    // -------------- Site Merge Pre Check Page
    // keys-------------------------

    public static final String KEY_SITEMERGE_SMPRECHECKPAGE_OPEN_ERROR_MESSAGE = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smprecheckpage.openError.message");

    /**
     * The precheck task keys share the sitemerge.smprecheckpage prefix with the open-error key
     * above. Editing a raw string here changes what getFullKey is asked for, so lookups under the
     * old string stop matching.
     */
    public static final String KEY_SITEMERGE_SMPRECHECKPAGE_PRECHECK_TASKDESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smprecheckpage.precheck.taskdescription");
    /**
     * Pairs with the task description key above; both use the same precheck segment, so they stay
     * together when the page's keys are renamed.
     */
    public static final String KEY_SITEMERGE_SMPRECHECKPAGE_PRECHECK_TASKNAME = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smprecheckpage.precheck.taskname");

    // -------------- Site Merge Read Adressing Page
    // keys-------------------------

    public static final String KEY_SITEMERGE_SMREADDRESSINGPAGE_READDRESSING_TASKDESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smreaddressingpage.readdressing.taskdescription");
    /**
     * The readdressing keys use the spelling smreaddressingpage in both the constant name and the
     * raw string. A search for the page's keys must use that exact spelling to find them.
     */
    public static final String KEY_SITEMERGE_SMREADDRESSINGPAGE_READDRESSING_TASKNAME = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smreaddressingpage.readdressing.taskname");

    /**
     * The two subtask keys sit under a subtaskname segment rather than the readdressing segment
     * used by the task name and description above.
     */
    public static final String KEY_SITEMERGE_SMREADDRESSINGPAGE_SUBTASKNAME_CREATETABLEINFO = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smreaddressingpage.subtaskname.createtableinfo");
    public static final String KEY_SITEMERGE_SMREADDRESSINGPAGE_SUBTASKNAME_LOADSECSITE = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smreaddressingpage.subtaskname.loadsecsite");

    // -------------- Site Merge Merge Site Page
    // keys-------------------------

    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_OPEN_ERROR_MESSAGE = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smsuccesfulpage.openError.message");

    /**
     * Unlike its neighbours, this raw key has no sitemerge.smsuccesfulpage prefix; it is looked up
     * as dialogs.showlogsitemergedialog.title, so renaming must target that string, not the
     * constant name.
     */
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_DIALOGS_SHOWLOGSITEMERGEDIALOG_TITLE = SiteMergeUIPlugin
        .getDefault().getFullKey("dialogs.showlogsitemergedialog.title");

    /**
     * The createreport keys from here to the end of the group all share the
     * sitemerge.smsuccesfulpage.createreport prefix. Each one names a title or a field used when
     * the report text is put together.
     */
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MAINTITLE = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smsuccesfulpage.createreport.maintitle");
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MASTERSITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smsuccesfulpage.createreport.mastersitefield");
    /**
     * The raw string is wrapped onto its own line only for length; it is still a single literal
     * passed whole to getFullKey.
     */
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MASTERCONFIGURATION = SiteMergeUIPlugin
        .getDefault()
        .getFullKey("sitemerge.smsuccesfulpage.createreport.masterconfiguration");
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MERGEDWITHSITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smsuccesfulpage.createreport.mergedwithsitefield");
    /**
     * The key is split after getFullKey( purely for formatting; the argument remains one unbroken
     * string literal.
     */
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MERGEDWITHCONFIGURATION = SiteMergeUIPlugin
        .getDefault().getFullKey(
        "sitemerge.smsuccesfulpage.createreport.mergedwithconfiguration");
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_RESULTSITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("sitemerge.smsuccesfulpage.createreport.resultsitefield");
    public static final String KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_RESULTCONFIGURATION = SiteMergeUIPlugin
        .getDefault().getFullKey(
        "sitemerge.smsuccesfulpage.createreport.resultconfiguration");

    // -------------- SiteMerge Wizard
    // keys -----------------------------------------

    public static final String KEY_WIZARD_DIALOG_CANCELBUTTON = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.dialog.cancelbutton");
    /**
     * The wizard dialog button keys use a wizard.dialog prefix with no page segment, so a single
     * key serves every page rather than one particular page.
     */
    public static final String KEY_WIZARD_DIALOG_NEXTBUTTON = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.dialog.nextbutton");
    public static final String KEY_WIZARD_DIALOG_PREVIOUSBUTTON = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.dialog.previousbutton");
    public static final String KEY_WIZARD_DIALOG_FINISHBUTTON = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.dialog.finishbutton");

    // ---------- Site Merge Error Page ----------------------------------
    public static final String KEY_WIZARD_SMERRORPAGE_TITLE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smerrorpage.title");
    /**
     * The error page has only a title and a description key; there is no open-error key here like
     * the one in the sitemerge groups.
     */
    public static final String KEY_WIZARD_SMERRORPAGE_DESCRIPTION = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smerrorpage.description");

    // ---------- Site Merge Re- Addressing Page
    // ------------------------------

    public static final String KEY_WIZARD_SMREADDRESSINGPAGE_DESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smreaddressingpage.description");
    public static final String KEY_WIZARD_SMREADDRESSINGPAGE_TITLE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smreaddressingpage.title");
    /**
     * The button text and tooltip keys are separate constants, so a label and its tooltip can be
     * given different values.
     */
    public static final String KEY_WIZARD_SMREADDRESSINGPAGE_RECONFIGURENETWORKBUTTONTEXT = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smreaddressingpage.reconfigurenetworkbuttontext");
    /**
     * The wrapped argument is a single literal ending in tooltiptext, which matches the constant
     * name above.
     */
    public static final String KEY_WIZARD_SMREADDRESSINGPAGE_RECONFIGURENETWORKBUTTONTOOLTIPTEXT = SiteMergeUIPlugin
        .getDefault().getFullKey(
        "wizard.smreaddressingpage.reconfigurenetworkbuttontooltiptext");

    // ---------- Site Merge Pre Check Page ---------------------
    public static final String KEY_WIZARD_SMPRECHECKPAGE_TITLE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smprecheckpage.title");
    public static final String KEY_WIZARD_SMPRECHECKPAGE_DESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smprecheckpage.description");

    // ---------- Site Merge Welcome Page ---------------------
    public static final String KEY_WIZARD_SMWELCOMEPAGE_TITLE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smwelcomepage.title");
    /**
     * The welcome page keys below cover its description, message, the three site fields and the
     * file-exists dialog. They share the wizard.smwelcomepage prefix.
     */
    public static final String KEY_WIZARD_SMWELCOMEPAGE_DESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.description");
    public static final String KEY_WIZARD_SMWELCOMEPAGE_MESSAGE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smwelcomepage.message");
    public static final String KEY_WIZARD_SMWELCOMEPAGE_MASTERSITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.mastersitefield");
    public static final String KEY_WIZARD_SMWELCOMEPAGE_MERGESITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.mergesitefield");
    public static final String KEY_WIZARD_SMWELCOMEPAGE_RESULTSITEFIELD = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.resultsitefield");
    /**
     * The file-exists dialog keys carry a fileexistdialog prefix within the welcome page group,
     * and the title and description are kept as two separate keys.
     */
    public static final String KEY_WIZARD_SMWELCOMEPAGE_FILEEXISTDIALOGTITLE = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.fileexistdialogtitle");
    public static final String KEY_WIZARD_SMWELCOMEPAGE_FILEEXISTDIALOGDESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smwelcomepage.fileexistdialogdescription");

    // ---------- Site Merge Succesful Page ---------------------
    public static final String KEY_WIZARD_SMSUCCESFULPAGE_TITLE = SiteMergeUIPlugin.getDefault()
        .getFullKey("wizard.smsuccesfulpage.title");
    /**
     * These keys use the wizard.smsuccesfulpage prefix. The report keys above use the
     * sitemerge.smsuccesfulpage prefix instead, so each kind of key is found under its own
     * namespace.
     */
    public static final String KEY_WIZARD_SMSUCCESFULPAGE_DESCRIPTION = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smsuccesfulpage.description");
    public static final String KEY_WIZARD_SMSUCCESFULPAGE_SHOWLOGFILEBUTTONTEXT = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smsuccesfulpage.showlogfilebuttontext");
    /**
     * This is the last constant declared, so it is the last value computed when the interface is
     * initialized.
     */
    public static final String KEY_WIZARD_SMSUCCESFULPAGE_SAVEREPORTBUTTONTEXT = SiteMergeUIPlugin
        .getDefault().getFullKey("wizard.smsuccesfulpage.savereportbuttontext");
}
