package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.common.utils.ProductUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * AboutDialog.
 * <p>
 * Shows the product version, the license agreement, contributed version texts and runnable contributions, the copyright
 * information and a link to the product web page.
 */
public class AboutDialog extends BaseDialog {
    /**
     * LOGGER.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), AboutDialog.class);

    /**
     * Top-only extra margin for the scrolled version text, offsetting it from the controls above.
     */
    private static final int TOP_MARGIN = 5;
    private static final int DEFAULT_MARGIN = 0;

    private static final int IMAGE_COORD = 10;
    private static final int IMAGE_HEIGHT = 80;
    private static final int IMAGE_WIDTH = 150;
    private static final int DEFAULT_SPACING = 5;
    private static final int HORRIZONTAL_SPACING = 6;

    private static final String EMPTY_STRING = "";

    private static final String DIALOG_SETTINGS_SECTION_ID = "AboutDialog";

    /**
     * The id of the About Dialog Context - activated while the dialog is open.
     */
    private static final String ABOUT_DIALOG_CONTEXT = "com.siemens.fsp.f20.fu20.core.ui.aboutDialogContext";

    /**
     * The extension point for contributing additional information to the about dialog.
     */
    public static final String EXTENSION_POINT_ABOUT_DIALOG = "com.siemens.fsp.f20.fu20.core.ui.aboutDialog";

    /**
     * The name of the class attribute of the configuration element used to create the executable extension.
     */
    public static final String ATTRIBUTE_CLASS = "class";

    /**
     * The string used for separating the lines in the label text contributions.
     */
    public static final String CR = System.getProperty("line.separator");

    /**
     * Separator used between the text sentences.
     */
    private static final String VERSION_TEXT_CONTRIBUTION_SEPARATOR = new StringBuilder(CR).append(CR).toString();

    /**
     * Focus listener that sets the selection to zero so that no text is selected.
     * 
     */
    private static final class StyledTextFocusListener implements FocusListener {
        @Override
        public void focusGained(final FocusEvent e) {
            // nothing to do
        }

        /**
         * Set selection to 0.
         * 
         * @param e
         *            an event containing information about the focus change
         */
        public void focusLost(final FocusEvent e) {
            // On focus loss the caret returns to 0, dropping any highlighted text in the read-only
            // fields.
            final Object styledTextObj = e.getSource();
            if (styledTextObj instanceof StyledText) {
                ((StyledText)styledTextObj).setSelection(0);
            }
        }
    }

    /**
     * Listener which defines the action to be performed when clicking on the home page link.
     * 
     */
    private static final class HomePageLinkListener implements Listener {

        /**
         * Opens a browser on the project home page.
         * 
         * @param event
         *            the event that occured.
         */
        public void handleEvent(final Event event) {
            try {
                final URL url = new URL(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_WEBPAGE));
                // Browser support creates or reuses a browser under the ID "null"; the literal
                // string, not a null reference.
                final IWebBrowser webBrowser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser("null");
                webBrowser.openURL(url);
            } catch (final PartInitException e) {
                ExceptionHandlerService.getInstance().handleException(e, CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_PAGELINK_INTERNALBROWSERERROR));
            } catch (final MalformedURLException e) {
                ExceptionHandlerService.getInstance().handleException(e, CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_PAGELINK_INCORRECTURL));
            }
        }
    }

    /**
     * Listener which defines the action to be performed when one clicks on the license agreement file link.
     */
    private static final class LicenseFileLinkListener implements Listener {

        /**
         * Opens the according file in the operating system native manner. Takes the file path from the resource bundle and its location from
         * the installation location of the product.
         * 
         * @param event
         *            the event that occured.
         */
        public void handleEvent(final Event event) {
            // License file is looked up in the parent directory of the install location; a URL
            // path with escaped characters goes into File unchanged.
            final StringBuilder fileName = new StringBuilder(new File(Platform.getInstallLocation().getURL().getPath()).getParentFile().getAbsolutePath());
            fileName.append(File.separator).append(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_LICENSEAGREEMENTFILENAME));
            Program.launch(fileName.toString());
        }
    }

    /**
     * Creates a new AboutDialog.
     * 
     * @param parentShell
     *            the parent shell.
     */
    public AboutDialog(final Shell parentShell) {
        super(parentShell);
        // Modal with close and title only; no resize or min/max trims.
        setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
    }

    /**
     * Adds a label to the parent composite that contains the given header in bold and the following text in regular font.
     * 
     * @param parent
     *            the parent composite to add the label to.
     * @param header
     *            the header text.
     * @param body
     *            the text.
     */
    public void addHeadAndBodyLabel(final Composite parent, final String header, final String body) {
        if (header != null) {
            // The body goes on a new line under the header only when non-empty, so an empty body
            // leaves just the header.
            final String copyrightInfo = ((body == null || body.length() <= 0) ? "" : new StringBuilder(CR).append(body).toString());
            final StyledText styledText = new StyledText(parent, SWT.MULTI);
            styledText.setBackground(parent.getBackground());
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(styledText);
            styledText.setText(new StringBuilder(header).append(copyrightInfo).toString());
            // make first line bold
            final StyleRange styleRange = new StyleRange();
            styleRange.start = 0;
            // Bold covers exactly the header, which starts at offset 0 because the text begins
            // with it.
            styleRange.length = header.length();
            styleRange.fontStyle = SWT.BOLD;

            styledText.setStyleRange(styleRange);
            // Enabled but not editable keeps the text selectable and focusable while blocking
            // edits.
            styledText.setEnabled(true);
            styledText.setEditable(false);
            styledText.addFocusListener(new StyledTextFocusListener());
        }
    }

    /**
     * @see Dialog#createDialogArea(Composite)
     */
    @Override
    protected Control createDialogArea(final Composite parent) {
        // One configuration element per contribution; each may supply version text or a runnable
        // button.
        final IConfigurationElement[] aboutDialogExtensions = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_ABOUT_DIALOG);

        final List<RunnableContribution> runnableContributionList = new ArrayList<RunnableContribution>();
        final List<VersionTextContributor> versionTextContributionList = new ArrayList<VersionTextContributor>(aboutDialogExtensions.length);

        // collect the runnable contributions (Runnable wrapped by images, text,
        // tool tip
        // and button text) and the version text contributions:
        for (final IConfigurationElement element : aboutDialogExtensions) {
            try {
                // A failing contribution is logged and skipped so the dialog still opens.
                final Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
                if (object instanceof VersionTextContributor) {
                    versionTextContributionList.add((VersionTextContributor)object);
                } else if (object instanceof RunnableContribution && ((RunnableContribution)object).getRunnable() != null) {
                    runnableContributionList.add((RunnableContribution)object);
                }
            } catch (final CoreException coreException) {
                LOGGER.error(coreException);
            }
        }

        final Map<String, String> dialogTextMap = new HashMap<String, String>();

        final String applicationName = ProductUtils.getProductName();

        // set the application name as title
        dialogTextMap.put("APPLICATION_NAME", applicationName);
        // The same map is reused and later gets VERSION as well; the title only needs
        // APPLICATION_NAME.
        getShell().setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_TITLETEXT, dialogTextMap));

        final Composite dialogComposite = new Composite(parent, SWT.NONE);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogComposite);

        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(HORRIZONTAL_SPACING, DEFAULT_SPACING).applyTo(dialogComposite);

        StyledText versionText = new StyledText(dialogComposite, SWT.MULTI);
        versionText.setBackground(dialogComposite.getBackground());
        versionText.setEnabled(true);
        versionText.setEditable(false);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(versionText);
        versionText.addFocusListener(new StyledTextFocusListener());

        // Product.
        final IProduct product = Platform.getProduct();

        String version = EMPTY_STRING;
        // Without a running product the version stays empty instead of calling into product
        // utilities.
        if (product != null) {
            version = CommonUtils.getProductVersion();
        }
        dialogTextMap.put("VERSION", version);
        final String versionString = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_VERSION, dialogTextMap);
        versionText.setText(versionString);
        versionText.setForeground(dialogComposite.getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
        final StyleRange styleRange = new StyleRange();
        styleRange.start = 0;
        // Header font covers the whole resolved string, so the length must be taken after
        // parameter substitution.
        styleRange.length = versionString.length();
        styleRange.font = JFaceResources.getHeaderFont();

        versionText.setStyleRange(styleRange);

        final Label image = new Label(dialogComposite, SWT.BORDER);
        // Size and location are overridden by the grid layout; the grid data decides placement.
        image.setSize(IMAGE_WIDTH, IMAGE_HEIGHT);
        image.setLocation(IMAGE_COORD, IMAGE_COORD);
        image.setImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.common.about"));
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(image);

        // runnable contributions
        addRunnableContributions(dialogComposite, runnableContributionList);

        // license agreement
        final StringBuilder licenseText = new StringBuilder();

        licenseText.append(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_LICENSEAGREEMENTFILETEXT));

        addHeadAndBodyLabel(dialogComposite, CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_LICENSEAGREEMENTHEADER),
            licenseText.toString());

        final StringBuilder licenseFileLinkText = new StringBuilder("<a>");
        licenseFileLinkText.append(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_LICENSEAGREEMENTFILENAME)).append("</a>");
        addLink(dialogComposite, licenseFileLinkText.toString(), new LicenseFileLinkListener());

        // Only the version texts scroll; the fixed sections remain outside the scrolled area.
        final ScrolledComposite scrollComposite = new ScrolledComposite(dialogComposite, SWT.H_SCROLL | SWT.V_SCROLL);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(scrollComposite);

        final Composite innerComposite = new Composite(scrollComposite, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).margins(DEFAULT_MARGIN, DEFAULT_MARGIN).extendedMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, TOP_MARGIN, DEFAULT_MARGIN).
            applyTo(innerComposite);

        addVersionTexts(innerComposite, versionTextContributionList);

        // copyright text
        addHeadAndBodyLabel(dialogComposite, CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.COPYRIGHT_RESOURCE_KEY), new StringBuilder(String.valueOf('\r'))
            .append(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_INFO)).toString());

        // link to product web page
        final StringBuilder linkText = new StringBuilder("<a>");
        linkText.append(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_ABOUTDIALOG_NAMEOFWEBPAGE)).append("</a>");
        addLink(dialogComposite, linkText.toString(), new HomePageLinkListener());

        // Content must be set before the resize listener computes a minimum size from it.
        scrollComposite.setContent(innerComposite);
        scrollComposite.setExpandVertical(true);
        scrollComposite.setExpandHorizontal(true);
        scrollComposite.addControlListener(new ControlAdapter() {
            @Override
            public void controlResized(final ControlEvent e) {
                // Recomputed on each resize so the scroll bars follow the inner content's
                // preferred size.
                scrollComposite.setMinSize(innerComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                CoreUIUtils.configureScrolling(scrollComposite);
            }
        });

        return dialogComposite;
    }

    /**
     * Adds the version text items to the scrollable composite on the about dialog. The given contributors provide
     * {@link TextWithHeaderProvider}s. Header and body are put together separated by a single line break and the header is set to bold font.
     * 
     * In order to get all necessary information of the possibly numerous combinations of products, modules and customizations, the text can
     * be contributed with the according extension point
     * 
     * @param parent
     *            the scrollable composite path.
     * @param contributors
     *            the contributions to the text part of the about dialog
     */
    protected void addVersionTexts(final Composite parent, final Collection<VersionTextContributor> contributors) {
        final ArrayList<StyleRange> styleRanges = new ArrayList<StyleRange>();
        final StringBuilder text = new StringBuilder(EMPTY_STRING);
        // Offset where the next header starts; 0 means nothing added yet, so no separator precedes
        // the first entry.
        int previousSentenceEnd = 0;
        for (final VersionTextContributor versionTextContributor : contributors) {
            for (final TextWithHeaderProvider versionText : versionTextContributor.getVersionTexts()) {
                final String head = versionText.getHeader();
                final String bodyText = versionText.getBody();
                // Entries with an empty body or null header are skipped; a null body passes and
                // shows just the header.
                if (!EMPTY_STRING.equals(bodyText) && head != null) {
                    if (previousSentenceEnd != 0) {
                        text.append(VERSION_TEXT_CONTRIBUTION_SEPARATOR);
                        previousSentenceEnd += VERSION_TEXT_CONTRIBUTION_SEPARATOR.length();
                    }

                    final String body = ((bodyText == null || bodyText.length() <= 0) ? EMPTY_STRING : new StringBuilder(CR).append(bodyText).toString());
                    text.append(head).append(body);

                    final StyleRange styleRange = new StyleRange();
                    // Example: first entry "A" + CR + "x", so the second header starts after that
                    // plus two separators' width.
                    styleRange.start = previousSentenceEnd;
                    styleRange.length = head.length();
                    styleRange.fontStyle = SWT.BOLD;
                    styleRanges.add(styleRange);

                    // Taken from the builder length so the body and CR sizes are counted without
                    // arithmetic.
                    previousSentenceEnd = text.length();
                }
            }
        }
        // No widget is created when no contribution supplied text.
        if (text.length() > 0) {
            final StyledText styledText = new StyledText(parent, SWT.MULTI);
            styledText.setText(text.toString());
            styledText.setStyleRanges(styleRanges.toArray(new StyleRange[styleRanges.size()]));
            styledText.setEnabled(true);
            styledText.setEditable(false);
            styledText.setBackground(parent.getBackground());
            styledText.addFocusListener(new StyledTextFocusListener());
            GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(styledText);
        }
    }

    /**
     * @see BaseDialog#createButtonsForButtonBar(Composite)
     */
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        createButton(parent, OK, CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
    }

    /**
     * Adds Buttons to the about dialog with the given runnable contributed via the according extension point. For each runnable contribution
     * there will be one button.
     * 
     * @param parent
     *            the parent composite that will contain the new button.
     * @param runnableContributionList
     *            the list of contribution to add.
     */
    private void addRunnableContributions(final Composite parent, final List<RunnableContribution> runnableContributionList) {
        if (!runnableContributionList.isEmpty()) {
            final Composite contributionComposite = new Composite(parent, SWT.NONE);
            // One column per contribution puts all buttons in a single row.
            GridLayoutFactory.swtDefaults().numColumns(runnableContributionList.size()).equalWidth(false).applyTo(contributionComposite);
            for (final RunnableContribution contribution : runnableContributionList) {
                final Button contributionButton = new Button(contributionComposite, SWT.PUSH);
                GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(contributionButton);
                contributionButton.setImage(contribution.getImage());
                contributionButton.setToolTipText(contribution.getToolTipText());
                final String text = contribution.getText();
                if (text != null) {
                    contributionButton.setText(text);
                }
                // Captured now so the listener runs the runnable fetched at build time, not a
                // later one.
                final Runnable runnable = contribution.getRunnable();
                contributionButton.addSelectionListener(new SelectionAdapter() {
                    /**
                     * @param e
                     *            the occurred selection event
                     */
                    public void widgetSelected(final SelectionEvent e) {
                        // Shows a busy cursor while the contribution runs synchronously on the UI
                        // thread.
                        BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable() {
                            /**
                             * @see java.lang.Runnable#run()
                             */
                            public void run() {
                                runnable.run();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Add a clickable link to the parent composite which fires a SWT.Selection event if it is clicked on.
     * 
     * @param parent
     *            the parent composite, which the link is to be added to.
     * @param text
     *            the link text.
     * @param listener
     *            the listener to be notified in case of a SWT.Selection event.
     */
    private void addLink(final Composite parent, final String text, final Listener listener) {
        final Link link = new Link(parent, SWT.WRAP);
        link.setBackground(parent.getBackground());
        link.setText(text);
        link.addListener(SWT.Selection, listener);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(link);
    }

    /**
     * @see Dialog#open()
     */
    @Override
    public int open() {
        // The about context is active only while the modal dialog blocks in open.
        final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        final IContextActivation context = contextService.activateContext(ABOUT_DIALOG_CONTEXT);
        final int returnCode = super.open();
        // Not in a finally block, so an exception from super.open leaves the context active.
        contextService.deactivateContext(context);
        return returnCode;
    }

    /**
     * Returns <code>null</code> because there is no extended cycle view.
     * 
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getExtendedCycleViewHandlerId()
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getDialogSettingsSectionId()
     */
    @Override
    protected String getDialogSettingsSectionId() {
        return DIALOG_SETTINGS_SECTION_ID;
    }
}
