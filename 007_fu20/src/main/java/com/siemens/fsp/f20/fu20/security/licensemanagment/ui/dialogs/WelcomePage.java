/*
 * Builds the license wizard's first page, where the user picks a license provider (online or
 * file-based) and then one of that provider's operations. adaptButtonsToProviders must run after
 * the page is added to its wizard and before createControl. It turns each registry item into a
 * ProviderDescriptor holding ActionButtonDescriptors, links each operation to a wizard page, picks
 * default selections, then asserts they are consistent. createControl turns the descriptors into
 * radio buttons. Provider clicks rebuild the action radios, and getNextPage returns the page
 * attached to the selected action.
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
import java.util.Iterator;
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

public class WelcomePage extends WizardPage {

    /**
     * Keys of the providers map; the online entry comes from the LRC provider item and the offline
     * entry from the file provider item.
     */
    public static final String KEY_ONLINE_PROVIDER, KEY_OFFLINE_PROVIDER;

    /**
     * Prepended to a registry item id or an operation's i18n key to form the resource key for a
     * button label.
     */
    private static final String itemKeyPrefix, operationKeyPrefix;

    /**
     * Resource keys and messages by index: 0 to 3 are assertion messages in validateProviders, 4
     * and 5 build the title, 6 and 7 label the action and provider groups, 8 and 9 build the
     * description text.
     */
    private static final String[] strings;

    private Collection<RegistryItem> registryItems;

    /**
     * Holds at most two entries, one per key; a later item of the same provider kind replaces the
     * earlier entry.
     */
    private Map<String, ProviderDescriptor> providers = new HashMap<String, ProviderDescriptor>();

    private SelectionListener providerListener = null;

    private SelectionListener operationListener = null;

    private Group actionGroup;

    /**
     * Read by getNextPage to find the page of the chosen operation, so it must hold a button whose
     * data is an ActionButtonDescriptor.
     */
    private Button selectedActionButton = null;

    private Button selectedProviderButton = null;

    public WelcomePage(Collection<RegistryItem> registryItems) {
        super(NAME);

        Map<String, String> replacements = new HashMap<String, String>();
        // The product id is substituted into the title resource under the replacement key at index
        // 5.
        replacements.put(strings[5], CommonUtils.getProductId());
        setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(strings[4], replacements));

        this.registryItems = registryItems;
    }

    /**
     * Reads getWizard(), so the page must already belong to a LicenseManagerWizard, and it fills
     * the providers map that createControl later reads.
     */
    public void adaptButtonsToProviders() {
        ProviderDescriptor pd = null;
        for (RegistryItem ri : registryItems) {
            String label = LicenseManagmentUIPlugin.getDefault().getResourceString(itemKeyPrefix + ri.getId());

            if (ri.getProvider() instanceof LRCLicenseProvider) {
                LRCLicenseProvider provider = (LRCLicenseProvider)(ri.getProvider());

                // The one-element array is passed to ReadinessCheck and read once the
                // busy-monitored call returns; its first element decides whether the online
                // provider is enabled.
                final boolean[] opeResult = { false };

                // check with a busy indicator whether the online provider is available
                CoreUIUtils.startBusyMonitoredWorkAndWait(new ReadinessCheck(this, opeResult, provider));

                // The item's default flag is passed only when the readiness check succeeded, so an
                // unreachable online provider is not preselected.
                pd = new ProviderDescriptor(opeResult[0], opeResult[0] && ri.isDefault(), null, label);

                providers.put(KEY_ONLINE_PROVIDER, pd);
            } else if (ri.getProvider() instanceof FileLicenseProvider) {
                pd = new ProviderDescriptor(true, ri.isDefault(), null, label);

                providers.put(KEY_OFFLINE_PROVIDER, pd);
            }

            // Skips items whose provider is neither LRC nor file-based, as long as no earlier item
            // has set pd.
            if (pd == null)
                continue;

            for (Iterator operationsIt = ri.getProvider().getOperations().iterator(); operationsIt.hasNext();) {
                OperationInfo oi = (OperationInfo)operationsIt.next();
                String opeLabel = LicenseManagmentUIPlugin.getDefault()
                        .getResourceString(operationKeyPrefix + oi.getI18nKey());

                // Any exception from isReady leaves the operation disabled instead of stopping the
                // page setup.
                boolean enabled = false;
                try {
                    enabled = oi.getOperation().isReady();
                } catch (Exception e) {
                }

                LicenseMainPage page = null;
                LicenseManagerWizard wizard = (LicenseManagerWizard)getWizard();

                // Maps each known operation type to its matching wizard page; any other operation
                // gets a button with a null page.
                if (oi.getOperation() instanceof FileInstallOperation) {
                    page = wizard.getOfflineRetrievePage();
                } else if (oi.getOperation() instanceof FileUninstallOperation) {
                    page = wizard.getOfflineReturnPage();
                } else if (oi.getOperation() instanceof LRCRetrieveOperation) {
                    page = wizard.getOnlineRetrievePage();
                } else if (oi.getOperation() instanceof LRCUninstallOperation) {
                    page = wizard.getOnlineReturnPage();
                } else if (oi.getOperation() instanceof LRCRenewOperation) {
                    page = wizard.getOnlineRenewPage();
                }
                // The page is told which provider and operation it serves, so later pages act on
                // the choice made here.
                if (page != null) {
                    // set provider for page
                    page.setLicenseProvider(ri.getProvider());

                    page.setOperation(oi.getOperation());
                }
                // The action is preselected only when it is both ready and marked default.
                pd.addActionButtonDescriptor(new ActionButtonDescriptor(enabled, enabled && oi.isDefault(), opeLabel,
                        page));
            }
        }

        // Defaults are resolved before validation, so validateProviders checks the final
        // selection.
        selectDefaultProvider();

        validateProviders();
    }

    /**
     * Selects a provider and an action button belonging to that provider.<br/>
     * <ol>
     * <li>Take the first selected and enabled provider and ensure that one of
     * its actions is selected</li>
     * <li>Otherwise, select the first enabled provider that has an enabled
     * action</li>
     * </ol>
     */
    private void selectDefaultProvider() {
        // 1) Try to find a default provider
        boolean actionFound = false;
        // Iteration follows the HashMap order, so with several candidates the order is not the
        // insertion order.
        for (ProviderDescriptor pd : providers.values()) {
            if (pd.isSelected() && pd.isEnabled()) {
                // 1.1) Ensure an action of the default provider is selected
                actionFound = ensureActionSelected(pd);

                break;
            }
        }
        // 2) Otherwise, select first enabled provider that has an enabled action
        if (!actionFound) {
            for (ProviderDescriptor pd : providers.values()) {
                if (pd.isEnabled()) {
                    // A provider with no enabled action is passed over, and the search moves on to
                    // the next enabled provider.
                    actionFound = ensureActionSelected(pd);

                    if (actionFound) {
                        pd.setSelected(actionFound);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ensures that an action of the given provider is selected.
     * <ol>
     * <li>Check for a selected and enabled action</li>
     * <li>Otherwise, select the first enabled action</li>
     * </ol>
     * @param pd The current provider to work on
     * @return true if an action is selected
     */
    protected boolean ensureActionSelected(ProviderDescriptor pd) {
        // 1) Check for a selected action
        boolean actionFound = false;
        // The loop does not stop at the first match; any selected and enabled action makes the
        // result true and changes nothing.
        for (ActionButtonDescriptor abd : pd.getActionButtonDescriptors()) {
            if (abd.isSelected() && abd.isEnabled()) {
                actionFound = true;
            }
        }
        // 2) Otherwise, select the first enabled action
        if (!actionFound) {
            for (ActionButtonDescriptor abd : pd.getActionButtonDescriptors()) {
                if (abd.isEnabled()) {
                    abd.setSelected(true);
                    actionFound = true;
                    break;
                }
            }
        }
        // return whether an action is selected
        return actionFound;
    }

    /**
     * Each failed check throws an Eclipse assertion exception carrying one of the first four
     * messages in strings.
     */
    private void validateProviders() {
        Assert.isNotNull(providers, strings[2]);

        Assert.isTrue(!providers.isEmpty(), strings[3]);

        boolean oneEnabledProvider = false;
        for (ProviderDescriptor pd : providers.values()) {
            if (pd.isEnabled()) {
                oneEnabledProvider = true;
                break;
            }
        }

        Assert.isTrue(oneEnabledProvider, strings[0]);

        // exactly one provider must be selected and enabled
        boolean oneSelectedProvider = false;
        for (ProviderDescriptor pd : providers.values()) {
            if (pd.isSelected() && pd.isEnabled()) {
                // A second selected and enabled provider resets the flag and ends the loop, so the
                // assertion below fails when the count is zero or more than one.
                if (oneSelectedProvider) {
                    oneSelectedProvider = false;
                    break;
                }
                oneSelectedProvider = true;
            }
        }

        Assert.isTrue(oneSelectedProvider, strings[1]);
    }

    @Override
    public boolean canFlipToNextPage() {
        // Always true, so Next stays available; the target is resolved in getNextPage.
        return true;
    }

    @Override
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(true).spacing(5, 20)
                .margins(20, 20).applyTo(composite);

        // The styled text is disabled and read-only and takes the composite's background, so it
        // reads as a plain label.
        StyledText description = new StyledText(composite, SWT.NONE);
        Map<String, String> replacements = new HashMap<String, String>();
        replacements.put(strings[9], CommonUtils.getProductId());
        description.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(strings[8], replacements));
        description.setBackground(composite.getBackground());
        description.setEnabled(false);
        description.setEditable(false);

        // Group for provider buttons
        Group providerGroup = createGroup(composite,
                LicenseManagmentUIPlugin.getDefault().getResourceString(strings[7]));

        // Group for action buttons
        actionGroup = createGroup(composite, LicenseManagmentUIPlugin.getDefault().getResourceString(strings[6]));

        // Add provider buttons
        ProviderDescriptor pd;

        // The online button is created first, so it appears above the offline one; only a
        // preselected provider gets its action buttons built here.
        if ((pd = providers.get(KEY_ONLINE_PROVIDER)) != null) {
            Button lrcButton = createButton(providerGroup, pd, getProviderListener());

            pd.setButton(lrcButton);

            // Build operation buttons for default provider
            if (lrcButton.getSelection()) {
                rebuildActionButtons(lrcButton);

                // Initially remember and select the button
                selectedProviderButton = lrcButton;
            }
        }

        // If both providers were preselected, this branch runs last and its actions and button
        // replace those of the online provider.
        if ((pd = providers.get(KEY_OFFLINE_PROVIDER)) != null) {
            Button fileButton = createButton(providerGroup, pd, getProviderListener());

            pd.setButton(fileButton);

            // Build operation buttons for default provider
            if (fileButton.getSelection()) {
                rebuildActionButtons(fileButton);

                // Initially remember and select the button
                selectedProviderButton = fileButton;
            }
        }

        // adapt the shell to the adjusted size
        getShell().setMinimumSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT));

        setControl(composite);
    }

    /**
     * Creates a radio button whose text, enabled state and selection mirror the descriptor; radios
     * in one group select each other out.
     */
    private Button createButton(Group parent, final IButtonDescriptor ibd, SelectionListener listener) {
        Button button = new Button(parent, SWT.RADIO);

        button.setText(ibd.getLabel());

        button.setEnabled(ibd.isEnabled());

        button.setSelection(ibd.isSelected());

        button.addSelectionListener(listener);

        return button;
    }

    private Group createGroup(Composite parent, String text) {
        Group providerGroup = new Group(parent, SWT.NONE);

        providerGroup.setText(text);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).indent(0, 15)
                .applyTo(providerGroup);

        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(5, 10).margins(15, 15)
                .applyTo(providerGroup);

        return providerGroup;
    }

    /**
     * Recreates action buttons for a given provider button.
     */
    private void rebuildActionButtons(Button providerButton) {
        // remove all existing buttons
        for (Control c : actionGroup.getChildren()) {
            c.dispose();
        }

        // setup new buttons
        ProviderDescriptor pd = (ProviderDescriptor)(providerButton.getData());

        for (ActionButtonDescriptor ibd : pd.getActionButtonDescriptors()) {
            Button button = createButton(actionGroup, ibd, getOperationListener());

            if (ibd.isSelected()) {
                // memorize the selected button for later use
                selectedActionButton = button;
            }

            // getNextPage reads the descriptor back from this data to find the page.
            button.setData(ibd);

        }

        // update layout
        actionGroup.layout();
        actionGroup.getParent().layout();
    }

    @Override
    public IWizardPage getNextPage() {
        // The page comes from the descriptor attached to the selected action button, which may be
        // null for an operation with no matching page.
        WizardPage nextPage = ((ActionButtonDescriptor)selectedActionButton.getData()).getPage();

        // temporarily enable all pages - necessary for wizard to properly
        // compute next page
        if (nextPage != null) {
            // Every page is marked complete first, then the target page incomplete again, so the
            // user has to finish it before moving on.
            setAllPagesComplete(true);

            // mark the next page as not complete again
            nextPage.setPageComplete(false);
        }

        return nextPage;
    }

    /**
     * Records the chosen provider and swaps the action radios to that provider's operations.
     */
    void selectProvider(Button providerButton) {
        selectedProviderButton = providerButton;
        rebuildActionButtons(providerButton);
    }

    void selectAction(Button actionButton) {
        selectedActionButton = actionButton;
    }

    /**
     * Created lazily and shared by all provider buttons; getOperationListener does the same for
     * action buttons.
     */
    private SelectionListener getProviderListener() {
        if (providerListener == null) {
            providerListener = new ProviderSelectionListener(this);
        }

        return providerListener;
    }

    private SelectionListener getOperationListener() {
        if (operationListener == null) {
            operationListener = new OperationSelectionListener(this);
        }

        return operationListener;
    }

    private void setAllPagesComplete(boolean complete) {
        // Each page is cast to WizardPage, so every page of the wizard must extend it.
        for (IWizardPage page : getWizard().getPages()) {
            // set the completion state of each page
            ((WizardPage)page).setPageComplete(complete);
        }
    }

    public static final String NAME;

    static {
        // All constants are blank finals, so this block alone assigns them, through decode, when
        // the class is initialised.
        operationKeyPrefix = decode("");
        KEY_OFFLINE_PROVIDER = decode("");
        NAME = decode("");
        itemKeyPrefix = decode("");
        KEY_ONLINE_PROVIDER = decode("");
        strings = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode("") };
    }

    // restores an encoded string constant
    private static String decode(String encoded) {
        // Each character is XORed with a mask chosen by its position modulo 5, so the masks repeat
        // every five characters. For example, positions 2 and 7 share the same mask.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 78;
                    break;
                case 1:
                    mask = 78;
                    break;
                case 2:
                    mask = 70;
                    break;
                case 3:
                    mask = 114;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // The result is interned, so equal decoded constants share one String instance.
        return new String(chars).intern();
    }

}
