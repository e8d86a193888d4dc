/*
 * Holds the full resource keys of the licence management texts as interface constants, each built
 * by passing a short key to getFullKey of the plugin's default instance. Because the values come
 * from method calls, they are not compile-time constants. All of them are computed together when
 * the interface is first initialised, and callers read them at run time rather than inlining them,
 * so they cannot serve as case labels or annotation values. An exception in any one initialiser
 * fails the whole interface, and later accesses then throw NoClassDefFoundError.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

/**
 * Keys of the texts of the licence management UI; resolved when first used, so the plugin must be started.
 */
public interface LicenseManagementUIResourceKeys
{
    /**
     * The short keys come in two styles: lowercase dotted names here and capitalised
     * Wizard-prefixed names below. Each is passed to getFullKey unchanged, case included.
     */
    String CREDENTIALS_ADVICE_TEXT = LicenseManagmentUIPlugin.getDefault().getFullKey("credentials.advice.text");
    String DIALOGS_ABOUT_INSTALLATION_CODES_INFO = LicenseManagmentUIPlugin.getDefault().getFullKey("dialogs.about.installation.codes.info");
    /**
     * From here on the Java names carry a KEY_ prefix, which is not part of the short key.
     */
    String KEY_DEFAULT_SHELL_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("default.shell.title");
    /**
     * Captions of the five wizard dialog buttons: cancel, finish, next, OK and previous.
     */
    String KEY_WIZARD_DIALOG_CANCELBUTTON = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.Dialog.cancelbutton");
    String KEY_WIZARD_DIALOG_FINISHBUTTON = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.Dialog.finishbutton");
    String KEY_WIZARD_DIALOG_NEXTBUTTON = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.Dialog.nextbutton");
    String KEY_WIZARD_DIALOG_OKBUTTON = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.Dialog.okbutton");
    String KEY_WIZARD_DIALOG_PREVIOUSBUTTON = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.Dialog.previousbutton");
    /**
     * The error page has one message key for each operation (renew, retrieve and return) but only
     * one title key.
     */
    String KEY_WIZARD_ERRORPAGE_MESSAGE_RENEW = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.ErrorPage.message.renew");
    String KEY_WIZARD_ERRORPAGE_MESSAGE_RETRIEVE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.ErrorPage.message.retrieve");
    String KEY_WIZARD_ERRORPAGE_MESSAGE_RETURN = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.ErrorPage.message.return");
    String KEY_WIZARD_ERRORPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.ErrorPage.title");
    /**
     * The offline return page and the online return page both have a description, group message,
     * table title and title. The online renew page has only a description and a title, and the
     * online retrieve page has no table title.
     */
    String KEY_WIZARD_OFFLINERETURNPAGE_DESCRIPTION = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OfflineReturnPage.description");
    String KEY_WIZARD_OFFLINERETURNPAGE_GROUP_MESSAGE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OfflineReturnPage.group.message");
    String KEY_WIZARD_OFFLINERETURNPAGE_TABLETITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OfflineReturnPage.tabletitle");
    String KEY_WIZARD_OFFLINERETURNPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OfflineReturnPage.title");
    String KEY_WIZARD_ONLINERENEWPAGE_DESCRIPTION = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineRenewPage.description");
    String KEY_WIZARD_ONLINERENEWPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineRenewPage.title");
    String KEY_WIZARD_ONLINERETRIEVEPAGE_DESCRIPTION = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineRetrievePage.description");
    String KEY_WIZARD_ONLINERETRIEVEPAGE_GROUP_MESSAGE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineRetrievePage.group.message");
    String KEY_WIZARD_ONLINERETRIEVEPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineRetrievePage.title");
    String KEY_WIZARD_ONLINERETURNPAGE_DESCRIPTION = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineReturnPage.description");
    String KEY_WIZARD_ONLINERETURNPAGE_GROUP_MESSAGE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineReturnPage.group.message");
    String KEY_WIZARD_ONLINERETURNPAGE_TABLETITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineReturnPage.tabletitle");
    String KEY_WIZARD_ONLINERETURNPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.OnlineReturnPage.title");
    /**
     * The successful page has a description key and a cancelled key for each of renew, retrieve
     * and return, plus one shared table title and one shared title.
     */
    String KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RENEW = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.description.renew");
    String KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RETRIEVE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.description.retrieve");
    String KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RETURN = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.description.return");
    String KEY_WIZARD_SUCCESSFULPAGE_RENEW_CANCELLED = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.renew.cancelled");
    String KEY_WIZARD_SUCCESSFULPAGE_RETRIEVE_CANCELLED = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.retrieve.cancelled");
    String KEY_WIZARD_SUCCESSFULPAGE_RETURN_CANCELLED = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.return.cancelled");
    String KEY_WIZARD_SUCCESSFULPAGE_TABLETITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.tabletitle");
    String KEY_WIZARD_SUCCESSFULPAGE_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.SuccessfulPage.title");
    /**
     * The wizard's own title, separate from the titles of its pages.
     */
    String KEY_WIZARD_TITLE = LicenseManagmentUIPlugin.getDefault().getFullKey("Wizard.title");
}
