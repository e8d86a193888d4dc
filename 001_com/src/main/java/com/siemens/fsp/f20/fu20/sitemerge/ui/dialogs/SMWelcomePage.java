package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Main Welcome page of "Site Merge" wizard
 */
public class SMWelcomePage extends SiteMergeMainPage {

    /** MasterSite Field span */
    private static final int MASTER_SITE_FIELD_HORRIZONTAL_SPAN = 2;

    /** MergeSite Field span */
    private static final int MERGE_SITE_FIELD_HORRIZONTAL_SPAN = 2;

    /** ResultSite Field span */
    private static final int RESULT_SITE_FIELD_HORRIZONTAL_SPAN = 2;

    /** msg StyledText horrizontal span */
    private static final int STYLED_TEXT_HORRIZONTAL_SPAN = 2;

    /** Default span */
    private static final int DEFAULT_SPAN = 1;

    /** Number of columns in the composite */
    private static final int COMPOSITE_COL_NUM = 2;

    /** msg StyledText horrizontal spacing */
    private static final int STYLED_TEXT_HORRIZONTAL_SPACING = 5;

    /** msg StyledText horrizontal margin width */
    private static final int STYLED_TEXT_MARGIN_WIDTH = 20;

    /** msg StyledText vertical margin height */
    private static final int STYLED_TEXT_MARGIN_HEIGHT = 20;

    /** msg StyledText vertical spacing */
    private static final int STYLED_TEXT_VERTICAL_SPACING = 20;

    /** Welcome page Name */
    private static final String WELCOME_PAGE_NAME = "Welcome Page";

    /** empty String */
    private static final String EMPTY_STRING = "";

    /** wildcard */
    private static final String WILDCARD = "*";

    /**
     * This inner class listens to the text controls.<br>
     * If e.g. a path is same to the master's one, the path is marked as wrong.
     */
    private final class TextListener implements ModifyListener, FocusListener {

        /** to set the default indent of text controls */
        private static final int DEFAULT_INDENT = 0;

        /** Error Key for "not correct site name" */
        private static final String ERROR_NOT_CORRECT_SITE_NAME = "wizard.smwelcomepage.error.notcorrectsitename";

        /** Error Key for "identical master/merge/resultsite names" */
        private static final String ERROR_IDENTICAL_SITE_NAMES = "wizard.smwelcomepage.error.identicalsites";

        /** Error Key for "empty site name" */
        private static final String ERROR_EMPTY_SITE_NAME = "wizard.smwelcomepage.error.emptysitename";

        /** Error Key for "site doesn't exist" */
        private static final String ERROR_SITE_NOT_EXIST = "wizard.smwelcomepage.error.sitenotexist";

        /** Error Key for "overwriting site-file already existing" */
        private static final String INFO_OVERWRITE_SITE_NAME = "wizard.smwelcomepage.info.overwritesitename";

        /** if set true, the focus listener will be disabled */
        private boolean _pausedFocusListener = false;

        /** if set true, the modify listener will be disabled */
        private boolean _pausedModifyListener = false;

        /** if true, the resultsite exists, but its potential overwriting hasn't yet been confirmed. */
        private boolean _resultSiteModified = true;

        /**
         * @param resultSiteModified the resultSiteModified to set
         */
        protected void setResultSiteModified(boolean resultSiteModified) {
            _resultSiteModified = resultSiteModified;
        }

        /**
         * @return the resultSiteModified
         */
        protected boolean isResultSiteModified() {
            return _resultSiteModified;
        }

        /** if true, the resultsite exists and its overwriting state must be shown. */
        private boolean _resultSiteOverwriteState = false;

        /**
         * @param resultSiteOverwriteState true, if its overwriting state must be set.
         */
        protected void setResultSiteOverwriteState(final boolean resultSiteOverwriteState) {
            _resultSiteOverwriteState = resultSiteOverwriteState;
        }

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
         */
        public void modifyText(ModifyEvent e) {
            if ((e.getSource() instanceof Text) && (!_pausedModifyListener)) {
                final Text textControl = (Text) e.getSource();
                checkText(textControl);
            }
        }

        /**
         * Return correct text, that is for text controls and passed <code>pText</code><br>
         * A relative name is resolved against the site storage location and the site file extension is appended if
         * missing.
         * 
         * @param pText the text which has to be corrected
         * @return correct text
         */
        private String getCorrectedText(String pText) {
            String correctedText = null;

            // Surrounding whitespace is dropped first, so "  a.fsc " and "a.fsc" resolve to the
            // same path before the absolute-path and extension checks run.
            correctedText = pText.trim();

            // A relative name is prefixed with the site storage location. For example, with that
            // location at /data/sites, "north" becomes /data/sites/north.fsc.
            if (!new File(correctedText).isAbsolute()) {
                correctedText = new StringBuffer(SiteManager.getDefault().getStorageLocation().getPath()).append(
                        File.separator).append(correctedText).toString();
            }

            // The check is case-sensitive, so "north.FSC" still gets ".fsc" appended and becomes
            // "north.FSC.fsc".
            if (!correctedText.endsWith(".fsc")) {
                correctedText += ".fsc";
            }

            return correctedText;
        }

        /**
         * Checks, if the set mergeSite name is the same as another one or not existing.
         * 
         * @param siteName the site name to check.
         * @param showErrorDialog true, if an error-dialog should be shown.
         * @return false, if the name refers to a non-conform site, true otherwise.
         */
        private boolean checkMergeSiteName(final String siteName, boolean showErrorDialog) {
            boolean result = true;
            // An empty name stops all further checks, so only the empty-name error key is recorded
            // for it.
            if (siteName.length() <= 0) {
                result = false;
                mergeSiteText.setData(ERROR_KEY, ERROR_EMPTY_SITE_NAME);
            }

            if (result) {
                // The name is compared with the raw texts of the other two fields. Those texts are
                // only normalised to full paths once their own field loses focus.
                result &= (!(equalsFileNames(siteName, masterSiteText.getText())));
                result &= (!(equalsFileNames(siteName, resultSiteText.getText())));
                if (!result) {
                    if (showErrorDialog) {
                        UserInteractionDialog.openError(SiteMergeUIPlugin.getDefault().getResourceString(
                                ERROR_IDENTICAL_SITE_NAMES));
                    }
                    mergeSiteText.setData(ERROR_KEY, ERROR_IDENTICAL_SITE_NAMES);
                }
            }

            if (result) {
                // Existence is only tested after the name has passed the identity checks. A name
                // that equals another field therefore keeps the identical-names error key.
                if (!new File(siteName).canRead()) {
                    result = false;
                    mergeSiteText.setData(ERROR_KEY, ERROR_SITE_NOT_EXIST);
                }
            }

            return result;
        }

        /**
         * Checks, if the set resultSite name is empty or the same as another one.
         * 
         * @param siteName the site name to check.
         * @param showErrorDialog true, if an error-dialog should be shown.
         * @return false, if the name refers to a non-conform site, true otherwise.
         */
        private boolean checkResultSiteText(final String siteName, final boolean showErrorDialog) {
            boolean result = true;
            // Unlike the merge site, the result site is not required to exist. An existing file is
            // handled later by the overwrite confirmation.
            if (siteName.length() <= 0) {
                result = false;
                resultSiteText.setData(ERROR_KEY, ERROR_EMPTY_SITE_NAME);
            }

            if (result) {
                result &= (!(equalsFileNames(siteName, masterSiteText.getText())));
                result &= (!(equalsFileNames(siteName, mergeSiteText.getText())));
                if (!result) {
                    if (showErrorDialog) {
                        UserInteractionDialog.openError(SiteMergeUIPlugin.getDefault().getResourceString(
                                ERROR_IDENTICAL_SITE_NAMES));
                    }
                    resultSiteText.setData(ERROR_KEY, ERROR_IDENTICAL_SITE_NAMES);
                }
            }

            return result;
        }

        /**
         * Checks the given control and changes its color, if it is wrong or correct.
         * 
         * @param textControl the control which has to be checked.
         * @return the checked content of the control.
         */
        private String checkText(Text textControl) {
            // Null or empty content counts as invalid from the start. Every later check is
            // combined into this flag with &=, so it cannot become true again.
            boolean result = ((textControl != null) && (textControl.getText() != null) && (textControl.getText()
                    .length() > 0));
            final String textToCheck = (textControl != null) ? textControl.getText() : EMPTY_STRING;
            String correctedText = textToCheck;
            if (textControl != null) {
                if (result) {
                    // Only non-empty text is corrected. An empty field keeps the empty string, so
                    // the validators receive "" and record the empty-name key.
                    correctedText = getCorrectedText(correctedText);
                } else {
                    textControl.setData(ERROR_KEY, ERROR_EMPTY_SITE_NAME);
                }

                if (textControl.equals(mergeSiteText)) {
                    result &= checkMergeSiteName(correctedText, false);
                    if (result) {
                        setMergeSiteFullPath(correctedText);
                        // The other field is re-validated only if it is currently invalid. A valid
                        // mark is never cleared here, even if it now equals this field's new
                        // value.
                        if (!validResultSite) {
                            validResultSite = checkResultSiteText(resultSiteText.getText(), false);
                        }
                    }
                    validMergeSite = result;
                } else if (textControl.equals(resultSiteText)) {
                    // Any edit of the result site means an earlier overwrite confirmation no
                    // longer applies. The question is asked again and the info decoration is
                    // cleared.
                    _resultSiteModified = true;
                    _resultSiteOverwriteState = false;
                    result &= checkResultSiteText(correctedText, false);
                    if (result) {
                        setResultSiteFullPath(correctedText);
                        if (!validMergeSite) {
                            validMergeSite = checkMergeSiteName(mergeSiteText.getText(), false);
                        }
                    }
                    validResultSite = result;
                }

                // Both fields are repainted on every change, because validating one field can
                // change the validity of the other.
                changeTextState(mergeSiteText, validMergeSite, false);
                changeTextState(resultSiteText, validResultSite, _resultSiteOverwriteState);

                // update Next/Finish button in the parent wizard
                if (getWizard() instanceof SiteMergeWizard) {
                    final SMShareControl shareControl = ((SiteMergeWizard) getWizard()).getSMShareControl();
                    if (shareControl != null) {
                        shareControl.updateButtons();
                    }
                }
            }
            return correctedText;
        }

        /**
         * Changes the text control's state depending on its correctness.
         * 
         * @param textControl the text control to access.
         * @param validState true, if textControl has valid value.
         * @param overwrittenState true, if textControl has an existing value to be overwritten.
         */
        private void changeTextState(final Text textControl, final boolean validState, final boolean overwrittenState) {
            // The three branches each leave the control in one consistent state. Valid shows black
            // text with no decoration, overwrite shows the info icon, and invalid shows red text
            // with the error icon. Each branch also sets the indent to match.
            if (validState) {
                textControl.setForeground(textControl.getDisplay().getSystemColor(SWT.COLOR_BLACK));

                if (overwrittenState) {
                    final Image infoImage = CoreUIPlugin.getDefault().getResourceImage(
                            "global.resources.common.info");

                    final Object layoutDataObj = textControl.getLayoutData();

                    if (layoutDataObj instanceof GridData) {
                        // The text is indented by the icon width so that the top-left decoration
                        // does not cover the start of the text.
                        GridDataFactory.createFrom((GridData) layoutDataObj).indent(infoImage.getBounds().width,
                                DEFAULT_INDENT).applyTo(textControl);
                        textControl.getParent().layout();
                    }

                    ControlDecoration decoration = null;

                    // A single decoration is kept per control in its DECORATION data slot and
                    // reused, so repeated checks do not stack icons.
                    final Object decorationObj = (textControl.getData(DECORATION));
                    if (decorationObj instanceof ControlDecoration) {
                        decoration = (ControlDecoration) decorationObj;
                    } else {
                        decoration = new ControlDecoration(textControl, SWT.TOP | SWT.LEFT);
                        textControl.setData(DECORATION, decoration);
                    }

                    final String key = INFO_OVERWRITE_SITE_NAME;

                    decoration.setImage(infoImage);
                    decoration.setDescriptionText(SiteMergeUIPlugin.getDefault().getResourceString(key));

                    textControl.setToolTipText(SiteMergeUIPlugin.getDefault().getResourceString(key));
                    textControl.getParent().layout();

                } else {
                    final Object decorationObj = (textControl.getData(DECORATION));
                    if (decorationObj instanceof ControlDecoration) {
                        // dispose of potential errorDecoration
                        final ControlDecoration decoration = (ControlDecoration) decorationObj;
                        // The decoration is disposed, the slot is cleared and the indent is reset
                        // to zero, so the next error or overwrite state starts from scratch.
                        decoration.dispose();

                        final Object layoutDataObj = textControl.getLayoutData();
                        if (layoutDataObj instanceof GridData) {
                            GridDataFactory.createFrom((GridData) layoutDataObj).indent(DEFAULT_INDENT, DEFAULT_INDENT)
                                    .applyTo(textControl);
                        }
                        textControl.getParent().layout();
                        textControl.setData(DECORATION, null);
                    }
                    // The error key is cleared so that a stale reason is not shown after the field
                    // later becomes invalid for a different reason.
                    textControl.setData(ERROR_KEY, null);
                    textControl.setToolTipText(EMPTY_STRING);
                }
            } else {
                textControl.setForeground(textControl.getDisplay().getSystemColor(SWT.COLOR_RED));

                final Image errorImage = CoreUIPlugin.getDefault().getResourceImage(
                        "global.resources.common.error");

                final Object layoutDataObj = textControl.getLayoutData();

                if (layoutDataObj instanceof GridData) {
                    GridDataFactory.createFrom((GridData) layoutDataObj).indent(errorImage.getBounds().width,
                            DEFAULT_INDENT).applyTo(textControl);
                    textControl.getParent().layout();
                }

                ControlDecoration decoration = null;

                final Object decorationObj = (textControl.getData(DECORATION));
                if (decorationObj instanceof ControlDecoration) {
                    decoration = (ControlDecoration) decorationObj;
                } else {
                    decoration = new ControlDecoration(textControl, SWT.TOP | SWT.LEFT);
                    textControl.setData(DECORATION, decoration);
                }

                final Object keyObj = (textControl.getData(ERROR_KEY));
                // When no specific reason was recorded, the generic not-correct-site-name message
                // is shown.
                final String key = (keyObj instanceof String) ? ((String) keyObj) : ERROR_NOT_CORRECT_SITE_NAME;

                decoration.setImage(errorImage);
                decoration.setDescriptionText(SiteMergeUIPlugin.getDefault().getResourceString(key));

                textControl.setToolTipText(SiteMergeUIPlugin.getDefault().getResourceString(key));
                textControl.getParent().layout();
            }
        }

        /**
         * Returns false, if given site names denote to different FileSystem objects, else true.
         * 
         * @param fileName1 to compare
         * @param fileName2 to compare
         * @return false, if given site names denote to different FileSystem objects, else true
         */
        private boolean equalsFileNames(final String fileName1, final String fileName2) {
            boolean result = false;

            // An exact string match is tried first. Otherwise the names are compared as File
            // objects, which is a path comparison that never touches the file system.
            result = ((fileName1 != null) && (fileName1.equals(fileName2)));
            if (!result) {
                if ((fileName1 != null) && (fileName2 != null)) {
                    final File file1 = new File(fileName1);
                    final File file2 = new File(fileName2);
                    result = file1.equals(file2);
                }
            }
            return result;
        }

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
         */
        public void focusGained(FocusEvent e) {
            // nothing to do - checking presumes modification
        }

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
         */
        public void focusLost(FocusEvent e) {
            // This flag is never set to true in the code shown, so the focus handler always runs.
            if (!_pausedFocusListener) {
                if (e.getSource() instanceof Text) {
                    final Text textControl = (Text) e.getSource();

                    final String text = textControl.getText();

                    final String correctedText = ((text.length() > 0) ? getCorrectedText(text) : text);

                    // The modify listener is paused while the field's own text is rewritten.
                    // Otherwise the rewrite would revalidate the field and reset the result site's
                    // overwrite confirmation.
                    _pausedModifyListener = true;
                    textControl.setText(correctedText);
                    _pausedModifyListener = false;
                }

                // The full paths are stored only when both fields are valid, so the page never
                // records a half-valid selection.
                if (validMergeSite && validResultSite) {
                    setMasterSiteFullPath(masterSiteText.getText().trim());
                    setMergeSiteFullPath(mergeSiteText.getText().trim());
                    setResultSiteFullPath(resultSiteText.getText().trim());
                }

            }
        }
    }

    /**
     * SITE_EXTENSIONS string array
     */
    private static final String[] SITE_EXTENSIONS = { WILDCARD + ".fsc" };

    /** Key to retrieve the linked decoration from the given textcontrol. */
    private static final String DECORATION = "decoration";

    /** Key to retrieve the error string from the given textcontrol. */
    private static final String ERROR_KEY = "errorKey";

    /** Button which is linked to <code>mergeSiteText</code> */
    private Button findMergeSite = null;

    /** shows the mergeSite name */
    private Text mergeSiteText = null;

    /** Button which is linked to <code>resultSiteText</code> */
    private Button findResultSite = null;

    /** shows the resultSite name */
    private Text resultSiteText = null;

    /** shows the masterSite name */
    private Text masterSiteText = null;

    /** true, if the given merge-site-file exists */
    private boolean validMergeSite = false;

    /** true, if the given result site name is valid */
    private boolean validResultSite = false;

    /** Reference to the text listener, which listens to the above text controls. */
    private TextListener textListener = null;

    /**
     * Constructor for <code>SMWelcomePage</code>
     */
    public SMWelcomePage() {
        super(SMWelcomePage.WELCOME_PAGE_NAME);
    }

    /**
     * As pageName is a parameter, nested wizards can use this constructor.
     * 
     * @param pageName the name of the page
     * @param title the title of the page
     * @param titleImage the image of the page
     */
    public SMWelcomePage(final String pageName, final String title, final ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        // This casts unconditionally. The page must be hosted by a SiteMergeWizard, or a
        // ClassCastException is thrown here.
        if (((SiteMergeWizard) this.getWizard()).getSMShareControl() != null) {
            ((SiteMergeWizard) this.getWizard()).getSMShareControl().setButtonsDisabled();
        }

        // The master site is not validated. It is read-only and filled from the current site's
        // storage location.
        final boolean result = (((validMergeSite) && (validResultSite)));

        if (result) {
            setMasterSiteFullPath(masterSiteText.getText().trim());
            setMergeSiteFullPath(getTextListener().getCorrectedText(mergeSiteText.getText()));
            setResultSiteFullPath(getTextListener().getCorrectedText(resultSiteText.getText()));
        }

        if (((SiteMergeWizard) this.getWizard()).getSMShareControl() != null) {
            ((SiteMergeWizard) this.getWizard()).getSMShareControl().setCancelButtonEnabled();
        }

        return result;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(final Composite parent) {

        final Composite composite = new Composite(parent, SWT.NONE);

        // horriz spacing between StyledText and cols
        GridLayoutFactory.swtDefaults().numColumns(COMPOSITE_COL_NUM).equalWidth(false).spacing(
                STYLED_TEXT_HORRIZONTAL_SPACING, STYLED_TEXT_VERTICAL_SPACING).margins(STYLED_TEXT_MARGIN_WIDTH,
                STYLED_TEXT_MARGIN_HEIGHT).applyTo(composite);
        
        // introduce variable in the text {APPLICATION_NAME}
        final Map<String, String> properties = new HashMap<String, String>();
        properties.put("APPLICATION_NAME", CommonUtils.getProductId());
        
        this.setTitle(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_TITLE, properties));

        this.setDescription(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_DESCRIPTION));

        GridDataFactory.swtDefaults().applyTo(composite);

        final StyledText styledText = new StyledText(composite, SWT.NONE);
        GridDataFactory.swtDefaults().span(STYLED_TEXT_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(styledText);
        styledText.setText(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_MESSAGE));
        styledText.setBackground(composite.getBackground());
        styledText.setEnabled(false);
        styledText.setEditable(false);

        final Label masterSiteField = new Label(composite, SWT.NONE);
        masterSiteField.setText(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_MASTERSITEFIELD));
        GridDataFactory.swtDefaults().span(MASTER_SITE_FIELD_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(masterSiteField);

        masterSiteText = new Text(composite, SWT.BORDER);
        // The master field shows the open site's storage location and is not editable. It takes
        // part in the identity checks but gets no listeners.
        masterSiteText.setText(ModelHolder.getInstance().getSite().getInfo().getStorageLocation().getAbsolutePath());
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(masterSiteText);

        masterSiteText.setEditable(false);

        final Label mergeSiteField = new Label(composite, SWT.NONE);
        mergeSiteField.setText(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_MERGESITEFIELD));
        GridDataFactory.swtDefaults().span(MERGE_SITE_FIELD_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(mergeSiteField);

        mergeSiteText = new Text(composite, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(mergeSiteText);
        mergeSiteText.addModifyListener(getTextListener());
        mergeSiteText.addFocusListener(getTextListener());

        findMergeSite = new Button(composite, SWT.PUSH);
        GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER).applyTo(findMergeSite);
        findMergeSite.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                final String fileResult = openFileDialog(SITE_EXTENSIONS, new File(
                        getActualStorageLocation()).getAbsolutePath(), parent.getShell());

                if (fileResult != null) {
                    mergeSiteText.setText(fileResult);
                }

                // Focus is briefly given to the text and then to the button. This makes the text
                // lose focus, so focusLost normalises a path chosen in the dialog.
                mergeSiteText.forceFocus();
                findMergeSite.forceFocus();
            }
        });

        GridDataFactory.swtDefaults().applyTo(findMergeSite);
        findMergeSite.setText(SiteMergeUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY)
                + "...");

        final Label resultSiteField = new Label(composite, SWT.NONE);
        resultSiteField.setText(SiteMergeUIPlugin.getDefault().getResourceString(
                SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_RESULTSITEFIELD));
        GridDataFactory.swtDefaults().span(RESULT_SITE_FIELD_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(resultSiteField);

        resultSiteText = new Text(composite, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(resultSiteText);
        resultSiteText.addModifyListener(getTextListener());
        resultSiteText.addFocusListener(getTextListener());

        SelectionAdapter selectionListener = new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                String fileResult;
                // open a file dialog
                fileResult = openFileDialog(SITE_EXTENSIONS, new File(getActualStorageLocation())
                        .getAbsolutePath(), parent.getShell());

                if (fileResult != null) {

                    resultSiteText.setText(fileResult);
                }
                resultSiteText.forceFocus();
            }
        };

        // Setting empty text after the listeners are attached validates both fields at once, so
        // they open marked invalid with the empty-name reason.
        this.mergeSiteText.setText(EMPTY_STRING);
        this.resultSiteText.setText(EMPTY_STRING);

        findResultSite = new Button(composite, SWT.PUSH);
        GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER).applyTo(findResultSite);
        findResultSite.addSelectionListener(selectionListener);
        GridDataFactory.swtDefaults().applyTo(findResultSite);
        findResultSite.setText(SiteMergeUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY)
                + "...");

        setControl(composite);
        parent.layout();

        final Point size = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        composite.setSize(size);
        // This assumes composite layout data is a GridData, which is set just above. The minimum
        // size fixes the page at its natural size.
        GridDataFactory.createFrom((GridData) composite.getLayoutData()).minSize(size.x, size.y).applyTo(composite);

        mergeSiteText.setFocus();

        // The read-only master field is left out of the tab order.
        composite.setTabList(new Control[] { mergeSiteText, findMergeSite, resultSiteText, findResultSite });

        // The shell's minimum size is computed after this page is laid out, so the page cannot be
        // squeezed smaller than its content.
        getShell().setMinimumSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete() {
        // this leads to the pressed "Next" button to have an impact on the wizard's and the buttons' state.
        return false;
    }
    
    /**
     * This method returns a reference to an instance of the inner class <code>TextListener</code> in order to access
     * the listeners of the above text controls.
     * 
     * @return a reference to the text listener.
     */
    protected TextListener getTextListener() {
        // One listener instance is shared by both text fields. Its overwrite and pause flags
        // therefore apply to both.
        if (textListener == null) {
            textListener = new TextListener();
        }
        return textListener;
    }

    /**
     * @return true, if the result site must be corrected, i.e. it already exists and overwriting it hasn't been
     *         confirmed.
     */
    protected boolean isResultSiteCorrectionNecessary() {
        boolean result = false;
        // The dialog appears only for a valid result site that exists and has not been confirmed
        // since its last edit. After a confirmation the question is not repeated until the field
        // is edited again.
        if ((validResultSite) && (new File(getTextListener().getCorrectedText(resultSiteText.getText())).canRead()) && ((getTextListener().isResultSiteModified()))) {
            // Cancel means correction is needed and focus returns to the field. Yes records the
            // confirmation and shows the overwrite info decoration.
            result = !UserInteractionDialog.questionYesCancel(
                    SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_FILEEXISTDIALOGTITLE),
                    SiteMergeUIPlugin.getDefault().getResourceString(
                            SiteMergeUIResourceKeys.KEY_WIZARD_SMWELCOMEPAGE_FILEEXISTDIALOGDESCRIPTION));
            if (result) {

                resultSiteText.setFocus();

            } else {
                getTextListener().setResultSiteModified(false);
                getTextListener().setResultSiteOverwriteState(true);
                getTextListener().changeTextState(resultSiteText, validResultSite, true);
            }
        }
        return result;
    }
}
