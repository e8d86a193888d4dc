/*
 * Builds the first page of a license manager wizard, where the user picks a license provider by
 * radio button and then one of its operations. adaptButtonsToProviders turns each registry item
 * into a ProviderDescriptor stored under an online or offline key. It gives each descriptor an
 * ActionButtonDescriptor per operation, linked to the matching wizard page, then forces a default
 * selection and asserts that the result is consistent. createControl draws one radio per stored
 * provider and the actions of the selected one, and the selection listeners swap those action
 * buttons through the static accessors. Because the descriptors are the shared state,
 * adaptButtonsToProviders must run, with the page already added to a LicenseManagerWizard, before
 * createControl.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FileInstallOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FileLicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FileUninstallOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCLicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCRenewOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCRetrieveOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCUninstallOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.OperationInfo;
import com.siemens.fsp.f20.fu20.security.licensemanagment.RegistryItem;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * The first page of the license manager wizard.
 */
public class WelcomePage extends WizardPage {

    // Keys to identify the provider descriptors
    public static final String KEY_ONLINE_PROVIDER = decode("");
    /**
     * Map keys for the provider descriptors; each key holds one descriptor, so a later registry
     * item of the same provider type replaces an earlier one.
     */
    public static final String KEY_OFFLINE_PROVIDER = decode("");

    // Providers
    private Map<String, ProviderDescriptor> providerDescriptors = new HashMap<>();

    // Operations

    private static final String providerKeyPrefix = decode("");
    /**
     * Prefixes joined with a registry id or an operation key to form the resource lookups in
     * adaptButtonsToProviders.
     */
    private static final String operationKeyPrefix = decode("");

    // UI
    public static final String NAME = decode("");
    /**
     * Registry entries given to the constructor; only adaptButtonsToProviders reads them.
     */
    private Collection<RegistryItem> registryItems;
    /**
     * Holds the action radio buttons of the selected provider; showActionButtons disposes and
     * refills its children.
     */
    private Group actionGroup;

    // Listeners
    private SelectionListener providerListener = null;
    /**
     * Both listeners are created on first use by their getters and then shared by every button of
     * their kind.
     */
    private SelectionListener actionListener = null;

    // Buttons
    private Button selectedActionButton = null;
    /**
     * getNextPage reads the target page from the data of selectedActionButton.
     */
    private Button selectedProviderButton = null;

    // Resource keys, replacement keys and validation messages
    private static final String[] texts = {
                    decode(""), decode(""), decode(""), decode(""), decode(""),
                    decode(""), decode(""), decode(""), decode(""), decode("") };

    /**
     * Decodes a text that is stored XOR-encoded in the class.
     */
    private static String decode(String encoded) {
        // Each character is XORed with a key chosen by its index modulo 5, so the key pattern
        // repeats every five characters; since XOR is its own inverse, applying the same pattern
        // again restores the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern() returns the pooled instance, so equal decoded texts share one String.
        return new String(chars).intern();
    }

    /**
     * Create the page and set its name.
     */
    public WelcomePage(Collection<RegistryItem> registryItems) {
        super(WelcomePage.NAME);

        // The title resource has a placeholder filled with the product id; texts[4] is the
        // replacement key and texts[5] the resource key.
        Map<String, String> replacementMap = new HashMap<>();
        replacementMap.put(texts[4], CommonUtils.getProductId());
        setTitle(LicenseManagmentUIPlugin.getDefault()
                        .getResourceString(texts[5], replacementMap));

        // Only stored here; building descriptors needs getWizard(), which JFace sets only once the
        // page is added to a wizard.
        this.registryItems = registryItems;
    }

    /**
     * Creates button descriptors based on the application's providers.
     */
    public void adaptButtonsToProviders() {
        ProviderDescriptor providerDescriptor = null;
        for (RegistryItem reg : registryItems) {

            // Holds the resource string looked up from the prefix plus the registry id, not the
            // key itself.
            String i18nKey = LicenseManagmentUIPlugin.getDefault()
                            .getResourceString(providerKeyPrefix + reg.getId());

            // create descriptor for a provider
            if (reg.getProvider() instanceof LRCLicenseProvider) {

                LRCLicenseProvider lrcProvider = (LRCLicenseProvider) reg.getProvider();

                // check the provider's availability as busy-monitored work
                boolean[] result = new boolean[1];
                // The runnable writes the availability into the one-element array, which lets it
                // report back; result[0] is read after the call returns.
                CoreUIUtils.startBusyMonitoredWorkAndWait(new ProviderStatusRunnable(this, result, lrcProvider));

                // An unavailable online provider is disabled and is not selected by default, even
                // when the registry marks it as default.
                providerDescriptor = new ProviderDescriptor(
                                result[0],
                                result[0] && reg.isDefault(),
                                null, i18nKey);
                providerDescriptors.put(KEY_ONLINE_PROVIDER, providerDescriptor);

            }
            else if (reg.getProvider() instanceof FileLicenseProvider) {
                // The file provider is always enabled, and its default flag comes straight from
                // the registry.
                providerDescriptor = new ProviderDescriptor(
                                true,
                                reg.isDefault(),
                                null, i18nKey);
                providerDescriptors.put(KEY_OFFLINE_PROVIDER, providerDescriptor);
            }

            // create descriptor(s) for a provider's operation(s)
            if (providerDescriptor != null) {
                for (OperationInfo op : reg.getProvider().getOperations()) {

                    ActionButtonDescriptor actionButtonDescriptor = null;

                    String opI18nKey = LicenseManagmentUIPlugin.getDefault()
                                    .getResourceString(operationKeyPrefix + op.getI18nKey());

                    // An operation that fails to report its state stays disabled
                    boolean enabled = false;
                    try {
                        enabled = op.getOperation().isReady();
                    }
                    catch (Exception ex) {
                    }

                    LicenseMainPage wizardPage = null;
                    // The cast requires this page to belong to a LicenseManagerWizard.
                    LicenseManagerWizard wizard = (LicenseManagerWizard) getWizard();
                    // Each known operation type maps to its own wizard page; any other operation
                    // gets no page, so getNextPage returns null for it.
                    if (op.getOperation() instanceof FileInstallOperation) {
                        wizardPage = wizard.getOfflineRetrievePage();
                    }
                    else if (op.getOperation() instanceof FileUninstallOperation) {
                        wizardPage = wizard.getOfflineReturnPage();
                    }
                    else if (op.getOperation() instanceof LRCRetrieveOperation) {
                        wizardPage = wizard.getOnlineRetrievePage();
                    }
                    else if (op.getOperation() instanceof LRCUninstallOperation) {
                        wizardPage = wizard.getOnlineReturnPage();
                    }
                    else if (op.getOperation() instanceof LRCRenewOperation) {
                        wizardPage = wizard.getOnlineRenewPage();
                    }

                    // Tells the target page which provider and operation it will run.
                    if (wizardPage != null) {
                        wizardPage.setLicenseProvider(reg.getProvider());
                        wizardPage.setOperation(op.getOperation());
                    }

                    // As with providers, an operation is selected by default only if it is also
                    // ready.
                    actionButtonDescriptor = new ActionButtonDescriptor(enabled, (enabled && op.isDefault()),
                                    opI18nKey, wizardPage);
                    providerDescriptor.addActionButtonDescriptor(actionButtonDescriptor);
                }
            }
        }

        // Making sure if any actions exist, one of them will be selected, too
        ensureDefaultSelection();

        // Runs after the default selection so that its asserts check the final state.
        validateProviders();

    }

    /**
     * Makes sure that an enabled provider is selected and has a selected action.
     */
    private void ensureDefaultSelection() {

        // Checking whether a ProviderDescriptor has been selected
        boolean isSelected = false;
        // First pass keeps an enabled provider that is already selected and only makes sure it has
        // a selected action; the loop stops there even if that provider has no enabled action.
        for (ProviderDescriptor pd : providerDescriptors.values()) {
            if (pd.isSelected() && pd.isEnabled()) {
                isSelected = ensureActionSelected(pd);
                break;
            }
        }

        // If not, set the first valid one
        if (!isSelected) {
            // Fallback: the first enabled provider, in HashMap iteration order, that can get an
            // action selected becomes selected, and providers without enabled actions are skipped.
            // Example: online disabled, offline enabled with one ready operation, so offline and
            // that operation end up selected.
            for (ProviderDescriptor pd : providerDescriptors.values()) {
                if (pd.isEnabled() && ensureActionSelected(pd)) {
                    pd.setSelected(true);
                    break;
                }
            }
        }

    }

    /**
     * Checks, whether an action has already been set from current provider, if not, selects the first one with
     * isEnabled=true
     * 
     * @param pd
     *            the provider whose actions are checked
     * @return true if an action has been selected, false otherwise
     */
    protected boolean ensureActionSelected(ProviderDescriptor pd) {
        boolean isSelected = false;

        // Only an action that is both selected and enabled counts; a selected but disabled action
        // is ignored.
        for (ActionButtonDescriptor abd : pd.getActionButtonDescriptors()) {
            if (abd.isSelected() && abd.isEnabled()) {
                isSelected = true;
            }
        }
        if (!isSelected) {
            // Otherwise picks the first enabled action in descriptor order; the result is false
            // for a provider with no actions or with none enabled.
            for (ActionButtonDescriptor abd : pd.getActionButtonDescriptors()) {
                if (abd.isEnabled()) {
                    abd.setSelected(true);
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    /**
     * Validate the providers for common issues.
     */
    private void validateProviders() {
        // Eclipse Assert throws an AssertionFailedException carrying the given message when a
        // check fails, so these checks abort building the page.
        Assert.isNotNull(providerDescriptors, texts[3]);
        Assert.isTrue(!providerDescriptors.isEmpty(), texts[2]);

        // There needs to be at least one enabled provider
        boolean atLeastOneEnabledProvider = false;
        for (ProviderDescriptor pd : providerDescriptors.values()) {
            if (pd.isEnabled()) {
                atLeastOneEnabledProvider = true;
                break;
            }
        }
        Assert.isTrue(atLeastOneEnabledProvider, texts[0]);

        // There needs to be one and only one default provider
        boolean exactlyOneDefaultProvider = false;
        // Counts the providers that are enabled and selected: the flag turns true on the first and
        // back to false on a second, so zero or two both give false. Example: both providers
        // selected and enabled gives false, and the assert fails.
        for (ProviderDescriptor pd : providerDescriptors.values()) {
            if (pd.isSelected() && pd.isEnabled()) {
                if (exactlyOneDefaultProvider) {
                    exactlyOneDefaultProvider = false;
                    break;
                }
                else {
                    exactlyOneDefaultProvider = true;
                }
            }
        }
        Assert.isTrue(exactlyOneDefaultProvider, texts[1]);
    }

    @Override
    public boolean canFlipToNextPage() {
        // Next stays available whatever is selected; getNextPage decides where it leads.
        return true;
    }

    @Override
    public void createControl(Composite parent) {
        // Create the main container
        final Composite container = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults()
                        .numColumns(1)
                        .equalWidth(true)
                        .spacing(5, 20)
                        .margins(20, 20)
                        .applyTo(container);

        // INFO TEXT
        // read-only and disabled
        final StyledText infoText = new StyledText(container, SWT.NONE);
        // The info text also has a product id placeholder: texts[9] is the replacement key and
        // texts[6] the resource key.
        Map<String, String> replacementMap = new HashMap<>();
        replacementMap.put(texts[9], CommonUtils.getProductId());
        infoText.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(texts[6], replacementMap));
        infoText.setBackground(container.getBackground());
        // Disabled and not editable so it reads as a label, with the container's background.
        infoText.setEnabled(false);
        infoText.setEditable(false);

        // GROUP FOR PROVIDERS
        final Group providersGroup = createGroup(container, LicenseManagmentUIPlugin.getDefault()
                        .getResourceString(texts[7]));

        // GROUP FOR ACTIONS
        actionGroup = createGroup(container, LicenseManagmentUIPlugin.getDefault()
                        .getResourceString(texts[8]));

        Button button = null;

        // ROW: Add rows for all known providers from registry
        ProviderDescriptor providerDescriptor = providerDescriptors.get(KEY_ONLINE_PROVIDER);
        // The online row comes first, then the offline row, whatever the map order; a key with no
        // descriptor adds no row.
        if (providerDescriptor != null) {
            button = createButton(providersGroup, providerDescriptor, getProviderListener());

            providerDescriptor.setButton(button);

            // The selected provider's actions are shown at once, so the action group is filled
            // before the user clicks anything.
            if (button.getSelection()) {
                showActionButtons(button);
                selectedProviderButton = button;
            }
        }
        providerDescriptor = providerDescriptors.get(KEY_OFFLINE_PROVIDER);
        if (providerDescriptor != null) {
            button = createButton(providersGroup, providerDescriptor, getProviderListener());

            providerDescriptor.setButton(button);

            if (button.getSelection()) {
                showActionButtons(button);
                selectedProviderButton = button;
            }
        }

        // The shell's preferred size is computed after all rows exist and used as its minimum, so
        // the page cannot shrink below its content.
        getShell().setMinimumSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT));

        setControl(container);
    }

    private Button createButton(Group providersGroup, IButtonDescriptor buttonDescriptor,
                    SelectionListener selectionListener) {
        // Radio buttons that share a parent group exclude each other in SWT, so one selection per
        // group holds without extra code.
        Button button = new Button(providersGroup, SWT.RADIO);
        button.setText(buttonDescriptor.getLabel());
        button.setEnabled(buttonDescriptor.isEnabled());
        button.setSelection(buttonDescriptor.isSelected());
        button.addSelectionListener(selectionListener);
        return button;
    }

    private Group createGroup(Composite container, String headline) {
        final Group group = new Group(container, SWT.NONE);

        group.setText(headline);
        // Each group fills the width but not the height of the container.
        GridDataFactory.swtDefaults()
                        .align(SWT.FILL, SWT.BEGINNING)
                        .grab(true, false)
                        .indent(0, 15)
                        .applyTo(group);
        GridLayoutFactory.swtDefaults()
                        .numColumns(1)
                        .equalWidth(false)
                        .spacing(5, 10)
                        .margins(15, 15)
                        .applyTo(group);
        return group;
    }

    /**
     * Creates those buttons that the user can select to trigger the execution of an operation.
     * 
     * @param button
     *            the currently selected button from the providers group
     */
    private void showActionButtons(Button button) {

        // first remove all old buttons
        for (Control c : actionGroup.getChildren()) {
            // Disposing the old children first keeps the previous provider's actions from staying
            // visible.
            c.dispose();
        }

        // then create the required ones
        for (ActionButtonDescriptor buttonDescriptor : ((ProviderDescriptor) button.getData())
                        .getActionButtonDescriptors()) {
            Button actionButton = createButton(actionGroup, buttonDescriptor, getActionListener());
            // Records the button of the selected descriptor, so getNextPage has a target even if
            // the user never clicks an action.
            if (buttonDescriptor.isSelected()) {
                selectedActionButton = actionButton;
            }
            // The data links each action button back to its descriptor for getNextPage and the
            // action listener.
            actionButton.setData(buttonDescriptor);
        }

        // Lays out the group for its new children, then the parent so the group's changed size
        // takes effect.
        actionGroup.layout();
        actionGroup.getParent().layout();

    }

    @Override
    public IWizardPage getNextPage() {
        // The cast depends on the data set in showActionButtons.
        WizardPage page = ((ActionButtonDescriptor) selectedActionButton.getData()).getPage();
        if (page != null) {
            // Every page is marked complete and then the target page incomplete, so the target is
            // the one page that must mark itself complete.
            setPagesComplete(true);
            page.setPageComplete(false);
        }
        return page;
    }

    private SelectionListener getProviderListener() {
        // Built once and reused, so every provider button shares the same listener instance.
        if (providerListener == null) {
            providerListener = new ProviderSelectionListener(this);
        }
        return providerListener;
    }

    private SelectionListener getActionListener() {
        if (actionListener == null) {
            actionListener = new ActionSelectionListener(this);
        }
        return actionListener;
    }

    /**
     * Marks all pages of the wizard as complete or incomplete.
     * 
     * @param complete
     *            the completeness to set on every page
     */
    private void setPagesComplete(boolean complete) {
        // Each page is cast to WizardPage, so every page in the wizard must extend it.
        for (IWizardPage p : getWizard().getPages()) {
            ((WizardPage) p).setPageComplete(complete);
        }
    }

    // Accessors for the selection listeners

    static void showActionButtons(WelcomePage page, Button button) {
        // These static accessors give the listener classes in this package access to the page's
        // private state and methods.
        page.showActionButtons(button);
    }

    static void setSelectedProviderButton(WelcomePage page, Button selectedProviderButton) {
        page.selectedProviderButton = selectedProviderButton;
    }

    static void setSelectedActionButton(WelcomePage page, Button selectedActionButton) {
        page.selectedActionButton = selectedActionButton;
    }

    static Button getSelectedActionButton(WelcomePage page) {
        return page.selectedActionButton;
    }

    static Button getSelectedProviderButton(WelcomePage page) {
        return page.selectedProviderButton;
    }
}
