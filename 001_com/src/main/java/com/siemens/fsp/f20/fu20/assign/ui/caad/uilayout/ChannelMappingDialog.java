package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.ChannelMapper;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.widgets.EditorFactory;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog used to map channels to zones, zone templates and customer texts.
 */
public class ChannelMappingDialog extends BaseDialog implements ChannelMapper {

    /**
     * Updates the customer text editor and the zone template combo when the selected zone changes.
     */
    class ZoneComboViewerListener implements ISelectionChangedListener {
        private ComboViewer _comboZTemplateViewer;
        private ComboViewer _comboZTypeViewer;
        private AbstractEditor _customerTextEditor;
        private boolean _listenerCustomerTextEnablement;

        public ZoneComboViewerListener(AbstractEditor customerTextEditor,
                ComboViewer comboZTypeViewer, ComboViewer comboZTemplateViewer, boolean customerTextEnablement) {
            _customerTextEditor = customerTextEditor;
            _comboZTypeViewer = comboZTypeViewer;
            _comboZTemplateViewer = comboZTemplateViewer;
            _listenerCustomerTextEnablement = customerTextEnablement;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(final SelectionChangedEvent event) {
            StructuredSelection selection = (StructuredSelection) event.getSelection();
            // Combo selections always hold one element here, because every combo has input and an
            // initial selection.
            if (selection.iterator().next() instanceof NoneElement) {
                _customerTextEditor.setIgnoredValue();
            }
            else {
                // assign an empty string
                _customerTextEditor
                        .setValue(_customerTextEditor.getValue() != null ? _customerTextEditor.getValue() : EMPTY_STRING);
                // With customer text disabled, every zone change resets the editor to the default
                // text and keeps it read-only and grey, so the row cannot hold any other value.
                if (!_listenerCustomerTextEnablement) {
                    _customerTextEditor.setValue(_zoneCustomerText);
                    _customerTextEditor.getControl().setEnabled(false);
                    _customerTextEditor.getControl().setBackground(
                            getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                }
            }
            // The template combo is refilled first, because columns are then resized to the new
            // combo content and the dialog size is recalculated last.
            initZoneTemplateComboViewer(_comboZTypeViewer, _comboZTemplateViewer);
            synchronizeComponentsSize();
            changeSize();
        }
    }

    /** no spacing */
    private static final int NO_SPACING = 0;

    /** no margin */
    private static final int NO_MARGIN = 0;

    /** default minimum height */
    private static final int DEFAULT_MIN_HEIGHT = 0;

    /** default spacing */
    private static final int DEFAULT_SPACING = 5;

    /** default margin */
    private static final int DEFAULT_MARGIN = 5;

    /** the error viewer width multiplicator */
    private static final int WIDTH_MULTIPLICATOR = 2;

    /** error icon height */
    private static final int IMAGE_HEIGHT = 16;

    /** error icon width */
    private static final int IMAGE_WIDTH = 16;

    /** the scrolled composite minimum height */
    private static final int SCROLLED_COMPOSITE_MIN_HEIGHT = 100;

    /** the scrolled composite minimum width */
    private static final int SCROLLED_COMPOSITE_MIN_WIDTH = 680;

    /** header composite body column number */
    private static final int HEADER_BODY_COL_NUM = 5;

    /** the table columns number */
    private static final int TABLE_COL_NUM = 5;

    /** dialog section id */
    private static final String CHANNEL_MAPPING_DIALOG_SETTING_ID = "ChannelMappingDialogSettingId"; //$NON-NLS-1$

    /** the customer text editor width */
    private static final int CUSTOMER_TEXT_EDITOR_WIDTH = 300;

    /** the empty string */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /** transient key used to retrieve first column title from the map */
    public static final String FIRST_COLUMN_TITLE_KEY = "firstcolumntitlekey";

    /** transient key used to retrieve first column title tooltip from the map */
    public static final String FIRST_COLUMN_TITLE_TOOLTIP_KEY = "firstcolumntitletooltipkey";

    /** transient key used to retrieve fourth column title from the map */
    public static final String FOURTH_COLUMN_TITLE_KEY = "fourthcolumntitlekey";

    /** transient key used to retrieve fourth column title tooltip from the map */
    public static final String FOURTH_COLUMN_TITLE_TOOLTIP_KEY = "fourthcolumntitletooltipkey";

    /** the scrolled composite height */
    private static final int SCROLLED_COMPOSITE_HEIGHT = 136;

    /** transient key used to retrieve second column title from the map */
    public static final String SECOND_COLUMN_TITLE_KEY = "secondcolumntitlekey";

    /** transient key used to retrieve second column title tooltip from the map */
    public static final String SECOND_COLUMN_TITLE_TOOLTIP_KEY = "secondcolumntitletooltipkey";

    /** transient key used to retrieve third column title from the map */
    public static final String THIRD_COLUMN_TITLE_KEY = "thirdcolumntitlekey";

    /** transient key used to retrieve third column title tooltip from the map */
    public static final String THIRD_COLUMN_TITLE_TOOLTIP_KEY = "thirdcolumntitletooltipkey";

    /** transient key used to retrieve dialog title from the map */
    public static final String TITLE_KEY = "titlekey";

    /** true if the customer text editors are enabled, else false */
    private boolean _customerTextEnablement = true;

    /** contains the default zone type */
    private String _defaultZoneElementType;

    /** contains the default zone template */
    private ConfigElement _defaultZoneTemplate;

    /** the initialization map */
    private Map<ConfigElement, Collection<Object>> _initializationMap = null;

    /** the map containing translated column title */
    private Map<String, String> _titleKeys;

    /**
     * contains the default text for customer editor
     */
    private String _zoneCustomerText;

    /** the map to find zone templates when we search for a zone */
    private Map<String, List<ConfigElement>> _zoneTemplatesToZoneMap;

    /**
     * the list of {@link ChannelMappingElement}. This list is used to retrieve the data after the dialog close.
     */
    private List<ChannelMappingElement> _channelMappingElementsList = new ArrayList<ChannelMappingElement>();

    /**
     * a list {@link ChannelUIComponentsMappingElement} used to retrieve the UI components data in order to calculate
     * the results. This calculation begin if the OK button was pressed.
     */
    private List<ChannelUIComponentsMappingElement> _channelUIComponentsMappingElements =
            new ArrayList<ChannelUIComponentsMappingElement>();

    /**
     * Contains the customer text editors of all rows.
     */
    private Set<AbstractEditor> _customerTextEditorSet = null;

    /**
     * true if customer text is valid else false. The customer text is valid only if all customer text editors are
     * valids; in the opposite case this attribute is {@code false}
     */
    private boolean _isValidCustomertext = true;

    /** contains one set of components for each column */
    private List<Set<Object>> _listOfSets = null;

    /** scrolled composite used in dialog area */
    private ScrolledComposite _scrolledComposite;

    /** table body */
    private Composite _tableBody;

    /** the {@link TraverseListener} */
    private TraverseListener _traverseListener;

    /** label provider for zone type combos */
    private ZoneLabelProvider _zoneLabelProvider = null;

    /** label provider for zone template combos */
    private ZoneTemplatesLabelProvider _zoneTemplatesLabelProvider = null;

    /**
     * Constructor
     * 
     * @param parentShell
     *            the parent shell
     */
    public ChannelMappingDialog(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Constructor
     * 
     * @param parentShell
     *            the parent shell
     * @param titleKeys
     *            the map containing the keys and the translated texts
     */
    public ChannelMappingDialog(Shell parentShell, Map<String, String> titleKeys) {
        super(parentShell);
        Assert.isNotNull(titleKeys);
        _titleKeys = titleKeys;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean close() {

        // The listener is removed only while the shell still exists. Close can happen after the
        // shell is already disposed.
        if (CoreUIUtils.isWidgetAvailable(getShell())) {
            getShell().removeTraverseListener(getTraverseListener());
        }

        return super.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(getTranslatedText(TITLE_KEY));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(
                parent,
                IDialogConstants.OK_ID,
                AssignUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY),
                true);
        createButton(
                parent,
                IDialogConstants.CANCEL_ID,
                AssignUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY),
                false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // table columns sets
        final Set<Object> firstColumnSet = new HashSet<Object>();
        final Set<Object> secondColumnSet = new HashSet<Object>();
        final Set<Object> thirdColumnSet = new HashSet<Object>();
        final Set<Object> fourthColumnSet = new HashSet<Object>();
        final Set<Object> fifthColumnSet = new HashSet<Object>();

        Composite dialogAreaComposite = new Composite(parent, SWT.NONE);
        // set layout
        GridLayoutFactory.swtDefaults().margins(DEFAULT_MARGIN, NO_MARGIN).spacing(DEFAULT_SPACING, NO_SPACING)
                .applyTo(dialogAreaComposite);
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogAreaComposite);

        Composite headerBody = new Composite(dialogAreaComposite, SWT.NONE);
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(headerBody);
        // set layout
        GridLayoutFactory.swtDefaults().numColumns(HEADER_BODY_COL_NUM).margins(DEFAULT_MARGIN, NO_MARGIN)
                .applyTo(headerBody);

        // column title
        Label firstColumnLabel = new Label(headerBody, SWT.NONE);
        firstColumnLabel.setText(getTranslatedText(FIRST_COLUMN_TITLE_KEY));
        firstColumnLabel.setToolTipText(getTranslatedText(FIRST_COLUMN_TITLE_TOOLTIP_KEY));
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(firstColumnLabel);
        // configure column control
        firstColumnSet.add(firstColumnLabel);

        // column title
        Label secondColumnLabel = new Label(headerBody, SWT.NONE);
        secondColumnLabel.setText(getTranslatedText(SECOND_COLUMN_TITLE_KEY));
        secondColumnLabel.setToolTipText(getTranslatedText(SECOND_COLUMN_TITLE_TOOLTIP_KEY));
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(secondColumnLabel);
        // configure column control
        secondColumnSet.add(secondColumnLabel);

        // column title
        Label thirdColumnLabel = new Label(headerBody, SWT.NONE);
        thirdColumnLabel.setText(getTranslatedText(THIRD_COLUMN_TITLE_KEY));
        thirdColumnLabel.setToolTipText(getTranslatedText(THIRD_COLUMN_TITLE_TOOLTIP_KEY));
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(thirdColumnLabel);
        // configure column control
        thirdColumnSet.add(thirdColumnLabel);

        // error marker column placeholder
        CLabel errorPlaceholderLabel = new CLabel(headerBody, SWT.NONE);
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(errorPlaceholderLabel);
        fourthColumnSet.add(errorPlaceholderLabel);

        // column title
        Label fourthColumnLabel = new Label(headerBody, SWT.NONE);
        fourthColumnLabel.setText(getTranslatedText(FOURTH_COLUMN_TITLE_KEY));
        fourthColumnLabel.setToolTipText(getTranslatedText(FOURTH_COLUMN_TITLE_TOOLTIP_KEY));
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(fourthColumnLabel);
        // configure column control
        fifthColumnSet.add(fourthColumnLabel);

        // set the minimum height of right side
        ((GridData) headerBody.getLayoutData()).minimumHeight = headerBody.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;

        // init the scrolled composite
        _scrolledComposite = new ScrolledComposite(dialogAreaComposite, SWT.V_SCROLL);
        // set layout data
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_scrolledComposite);

        _tableBody = new Composite(_scrolledComposite, SWT.NONE);
        // configure layout
        _tableBody.setLayout(new GridLayout(TABLE_COL_NUM, false));
        _scrolledComposite.setContent(_tableBody);
        // set scrolled composite properties
        _scrolledComposite.setExpandVertical(true);
        _scrolledComposite.setExpandHorizontal(true);
        _scrolledComposite.setAlwaysShowScrollBars(true);

        // This is the initial minimum size, used until the first resize event.
        _scrolledComposite.setMinSize(SCROLLED_COMPOSITE_MIN_WIDTH, SCROLLED_COMPOSITE_MIN_HEIGHT);

        _scrolledComposite.addControlListener(new ControlAdapter() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void controlResized(ControlEvent event) {
                // get the new size
                _scrolledComposite.setMinSize(_tableBody.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                CoreUIUtils.configureScrolling(_scrolledComposite);
            }

        });

        // row components
        Label labelRow1 = null;
        CLabel errorLabelRow1 = null;
        ComboViewer comboZTypeViewer = null;
        ComboViewer comboZTemplateViewer = null;
        AbstractEditor customerTextEditor = null;
        final Object noneElement = new NoneElement();
        ModelHolder modelHolder = ModelHolder.getInstance();
        // A blank 16x16 image, shared by all row error labels and the header's error-column
        // placeholder; it is disposed once the header no longer shows it.
        Image errorImagePlaceHolder = new Image(getShell().getDisplay(), IMAGE_WIDTH, IMAGE_HEIGHT);

        // create UI elements for every element in the map
        for (Map.Entry<ConfigElement, Collection<Object>> entry : _initializationMap.entrySet()) {
            Assert.isNotNull(entry.getValue());

            // The row's element type is taken from the first object of the entry's collection, so
            // each collection must be non-empty and start with a ConfigElement. The NoneElement is
            // added only after this line. That type selects the "customerText" property metadata
            // that drives the editor below.
            ElementType elementType = ((ConfigElement) entry.getValue().toArray()[0]).getElementType();
            SIProperty propertyMD =
                    modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService()
                            .getTmdBlPropertiesService()
                            .getProperty(elementType, "customerText");
            ElementFeatureDescriptor descriptor =
                    modelHolder.getDescriptorFactory().getElementPropertyDescriptor(
                            TmdUIServiceUtils.createPropertyInfo(propertyMD));
            descriptor = modelHolder.getDescriptorFactory().getReadWriteElementFeatureDescriptor(descriptor);
            // the first column
            labelRow1 = new Label(_tableBody, SWT.NONE);
            labelRow1.setText(PresentationFilteringUtils.getElementTypeText(entry.getKey().getElementType()
                    .getTypeName()));
            labelRow1.setData(entry.getKey());
            // set layout data
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER)
                    .minSize(labelRow1.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, DEFAULT_MIN_HEIGHT)
                    .applyTo(labelRow1);
            // configure column control
            firstColumnSet.add(labelRow1);

            // the second column
            CCombo zoneTypeCombo = new CCombo(_tableBody, SWT.BORDER | SWT.READ_ONLY);
            zoneTypeCombo.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
            comboZTypeViewer = new ComboViewer(zoneTypeCombo);
            comboZTypeViewer.setContentProvider(new ArrayContentProvider());
            Collection<Object> zonesList = entry.getValue();
            // The NoneElement is appended to the caller's own collection, not to a copy, so after
            // the dialog is built each input collection ends with it. Because it is last, the
            // default selection on the first element picks a real zone whenever the collection
            // held one.
            zonesList.add(noneElement);
            comboZTypeViewer.setLabelProvider(getZoneLabelProvider());
            comboZTypeViewer.setInput(zonesList);
            // the default value is the first element by default
            comboZTypeViewer.setSelection(new StructuredSelection(zonesList.iterator().next()));

            // change the default zone type if needed
            if (_defaultZoneElementType != null) {
                for (Object element : zonesList) {
                    if (element instanceof ConfigElement) {
                        ConfigElement zone = (ConfigElement) element;
                        if (zone.getElementType().getTypeName().equals(_defaultZoneElementType)) {
                            comboZTypeViewer.setSelection(new StructuredSelection(zone));
                            break;
                        }
                    }
                }
            }

            // set layout data
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(comboZTypeViewer.getControl());
            // configure column control
            secondColumnSet.add(comboZTypeViewer.getControl());

            // the third column
            CCombo zoneTemplateCombo = new CCombo(_tableBody, SWT.BORDER | SWT.READ_ONLY);
            zoneTemplateCombo.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
            comboZTemplateViewer = new ComboViewer(zoneTemplateCombo);
            comboZTemplateViewer.setContentProvider(new ArrayContentProvider());
            comboZTemplateViewer.setLabelProvider(getZoneTemplatesLabelProvider());
            // set data
            initZoneTemplateComboViewer(comboZTypeViewer, comboZTemplateViewer);
            // set layout data
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(comboZTemplateViewer.getControl());
            // configure column control
            thirdColumnSet.add(comboZTemplateViewer.getControl());

            // the fourth column
            errorLabelRow1 = new CLabel(_tableBody, SWT.NONE);
            // The blank 16x16 image is set only so the size computed below reserves room for the
            // error icon. It is removed again below, so the column keeps the icon's width and
            // height even while no error is shown.
            errorLabelRow1.setImage(errorImagePlaceHolder);
            Point addressLabelsize = errorLabelRow1.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            // set layout data
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER)
                    .minSize(addressLabelsize.x, addressLabelsize.y).hint(addressLabelsize.x, addressLabelsize.y)
                    .applyTo(errorLabelRow1);
            // configure column control
            fourthColumnSet.add(errorLabelRow1);
            // The image is cleared after the size hint is fixed. The editor created below uses
            // this label as its error marker.
            errorLabelRow1.setImage(null);

            customerTextEditor =
                    EditorFactory.getInstance().createEditor(_tableBody, descriptor, errorLabelRow1,
                            Collections.singletonList(elementType));
            customerTextEditor.setContinuous(false);
            customerTextEditor.setInvalidValueBehavior(null);
            customerTextEditor.setReadOnly(false);

            if (_zoneCustomerText == null) {
                _zoneCustomerText = EMPTY_STRING;
            }
            // set layout data
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(true, false)
                    .minSize(CUSTOMER_TEXT_EDITOR_WIDTH, DEFAULT_MIN_HEIGHT).applyTo(customerTextEditor.getControl());
            // configure column control
            fifthColumnSet.add(customerTextEditor);

            getCustomerTextEditorSet().add(customerTextEditor);

            customerTextEditor.addListener(new AbstractEditorListener2() {

                public void applyEditorValue(AbstractEditor editor) {
                }

                public void cancelEditor(AbstractEditor editor) {
                }

                // OK is enabled only while every row's customer text is valid. All rows are
                // rechecked on each change, not just the edited one.
                public void editorValueChanged(AbstractEditor editor, boolean oldValidState, boolean newValidState) {
                    boolean isAllValid = true;
                    // disable or enable the OK button
                    for (ChannelUIComponentsMappingElement element : _channelUIComponentsMappingElements) {
                        if (!element.isCustomerTextValueValid()) {
                            isAllValid = false;
                            break;
                        }
                    }
                    getButton(IDialogConstants.OK_ID).setEnabled(isAllValid);
                }

            });

            // A null default text has already been replaced by the empty string, so each editor
            // starts with a non-null value.
            customerTextEditor.setValue(_zoneCustomerText);
            if (!_customerTextEnablement) {
                customerTextEditor.getControl().setEnabled(_customerTextEnablement);
                customerTextEditor.getControl().setBackground(
                        getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            }
            // force the end of editing
            customerTextEditor.forceEndOfEditing(true);

            // This flag only ever goes from true to false. It records whether any row started out
            // with an invalid customer text.
            if (_isValidCustomertext) {
                if (!customerTextEditor.isValueValid()) {
                    _isValidCustomertext = false;
                }
            }

            // Each row gets its own listener bound to its own editor and combos. The enablement
            // flag is copied at creation time.
            comboZTypeViewer.addSelectionChangedListener(new ZoneComboViewerListener(customerTextEditor,
                    comboZTypeViewer, comboZTemplateViewer, _customerTextEnablement));
            // put the ui elements together
            _channelUIComponentsMappingElements.add(new ChannelUIComponentsMappingElement(labelRow1, comboZTypeViewer,
                    comboZTemplateViewer, customerTextEditor));

        }

        // This gives the header's error-column placeholder the same 16x16 footprint as the row
        // labels. It must be in place while synchronizeComponentsSize() and parent.layout() run,
        // and is cleared again below.
        errorPlaceholderLabel.setImage(errorImagePlaceHolder);

        // The table area is capped at SCROLLED_COMPOSITE_HEIGHT (136) only when its preferred
        // height is larger. Smaller tables keep their natural height, and taller ones scroll
        // vertically.
        if (_scrolledComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y > SCROLLED_COMPOSITE_HEIGHT) {
            GridData layoutData = (GridData) _scrolledComposite.getLayoutData();
            GridDataFactory.createFrom(layoutData).hint(layoutData.widthHint, SCROLLED_COMPOSITE_HEIGHT)
                    .applyTo(_scrolledComposite);
        }
        // There is one set per visual column, in header order. The fourth set holds the error
        // labels, and the fifth holds the customer text editors as AbstractEditor objects rather
        // than Controls. synchronizeComponentsSize() does nothing until this list exists, so calls
        // made earlier from the zone listener are no-ops.
        _listOfSets = new ArrayList<Set<Object>>();
        // configure the list of sets
        _listOfSets.add(firstColumnSet);
        _listOfSets.add(secondColumnSet);
        _listOfSets.add(thirdColumnSet);
        _listOfSets.add(fourthColumnSet);
        _listOfSets.add(fifthColumnSet);
        synchronizeComponentsSize();
        parent.layout();
        errorPlaceholderLabel.setImage(null);
        errorImagePlaceHolder.dispose();

        // The listener is added only once the customer text editors exist, because it queries them
        // on each Return key.
        getShell().addTraverseListener(getTraverseListener());

        changeSize();
        return dialogAreaComposite;
    }

    /**
     * @return the customer text editor set
     */
    private Set<AbstractEditor> getCustomerTextEditorSet() {
        // The set is created lazily, so isAnyProposalOpened() works, and returns false, even
        // before any row is built.
        if (_customerTextEditorSet == null) {
            _customerTextEditorSet = new HashSet<AbstractEditor>();
        }
        return _customerTextEditorSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDialogSettingsSectionId() {
        // Settings are stored per active perspective. String.valueOf turns a null perspective id
        // into the text "null" as the prefix.
        return new StringBuilder(String.valueOf(CoreUIUtils.getActivePerspectiveId()))
                .append(CHANNEL_MAPPING_DIALOG_SETTING_ID).toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ChannelMappingElement> getResult() {
        return _channelMappingElementsList;
    }

    /**
     * 
     * @param key
     *            the key used to retrieve the translated text from the map
     * @return the translated string if exists in map else the key
     */
    private String getTranslatedText(String key) {
        // check if the map contains the key, if yes use the associate value in map else use key
        return _titleKeys.containsKey(key) ? _titleKeys.get(key) : key;
    }

    /**
     * @return the listener blocking the return key while a customer text proposal is opened
     */
    private TraverseListener getTraverseListener() {
        if (_traverseListener == null) {
            _traverseListener = new TraverseListener() {

                public void keyTraversed(TraverseEvent traverseEvent) {
                    if (traverseEvent.detail == SWT.TRAVERSE_RETURN) {
                        // The Return key is swallowed while any customer text proposal popup is
                        // open. This lets Return pick the proposal instead of triggering the
                        // default OK button.
                        traverseEvent.doit = !isAnyProposalOpened();
                    }
                }
            };
        }
        return _traverseListener;
    }

    /**
     * 
     * @return the label provider for zone type combos
     */
    private ZoneLabelProvider getZoneLabelProvider() {
        if (_zoneLabelProvider == null) {
            _zoneLabelProvider = new ZoneLabelProvider();
        }
        return _zoneLabelProvider;
    }

    /**
     * 
     * @return the label provider for zone templates combos
     */
    private ZoneTemplatesLabelProvider getZoneTemplatesLabelProvider() {
        if (_zoneTemplatesLabelProvider == null) {
            _zoneTemplatesLabelProvider = new ZoneTemplatesLabelProvider();
        }
        return _zoneTemplatesLabelProvider;
    }

    /**
     * if combo zone is a zone we must fill the template combo viewer according to the selected zone; else the
     * template combo viewer is disabled and emptied.
     * 
     * @param comboZTypeViewer
     *            the combo with zone types
     * @param comboZTemplateViewer
     *            the combo with zone templates
     */
    protected void initZoneTemplateComboViewer(ComboViewer comboZTypeViewer, ComboViewer comboZTemplateViewer) {
        // construct the zone template for zoneCombo
        Object zone = ((StructuredSelection) comboZTypeViewer.getSelection()).iterator().next();
        if (zone instanceof ConfigElement) {
            Collection<ConfigElement> zoneTemplatesList = new ArrayList<ConfigElement>();
            // get the extracted zone template
            List<ConfigElement> list = _zoneTemplatesToZoneMap.get(((ConfigElement) zone).getElementType().getTypeName());
            for (ConfigElement configElement : list) {
                // get from the list only the zone templates with the same type of the selected zone
                if (configElement.getElementType().equals(((ConfigElement) zone).getElementType())) {
                    zoneTemplatesList.add(configElement);
                }

            }
            comboZTemplateViewer.setInput(zoneTemplatesList);
            // default value
            comboZTemplateViewer.setSelection(new StructuredSelection(zoneTemplatesList.iterator().next()));

            // change the default zone template if needed
            if (_defaultZoneTemplate != null) {
                // search in the list to find if the default zone is contained inside the list
                for (Object element : zoneTemplatesList) {
                    if (((ConfigElement) element).equals(_defaultZoneTemplate)) {
                        comboZTemplateViewer.setSelection(new StructuredSelection(element));
                        break; // note the break is inside the if
                    }
                }
                // if the default zone is not contained inside the list, the default value is the first element
                // see before retrieved the first element by default
            }

            // A single possible template leaves nothing to choose, so the combo is disabled and
            // shown with the widget background colour.
            if (zoneTemplatesList.size() == 1) {
                comboZTemplateViewer.getControl().setEnabled(false);
                comboZTemplateViewer.getControl().setBackground(
                        getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            }
            else {
                comboZTemplateViewer.getControl().setEnabled(true);
                comboZTemplateViewer.getControl().setBackground(
                        getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
            }

        }
        else {
            // A NoneElement or any other non-ConfigElement selection empties the template combo
            // and disables it.
            comboZTemplateViewer.getControl().setEnabled(false);
            comboZTemplateViewer.getControl().setBackground(
                    getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            comboZTemplateViewer.setInput(null);
        }
        // pack the component and refresh it to view the initial data loading correct
        comboZTemplateViewer.getControl().pack();
        comboZTemplateViewer.refresh();
    }

    /**
     * @return true if any proposal is opened inside a customer text editor, else return false
     */
    private boolean isAnyProposalOpened() {
        boolean result = false;
        for (AbstractEditor ctEditor : getCustomerTextEditorSet()) {
            // This stops at the first open proposal. With no editors the result is false.
            result = ctEditor.isProposalOpened();
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void okPressed() {

        // do not listen the OK button while input a value inside the Customer Text's editor has not been terminated
        if (!isAnyProposalOpened()) {
            // get the result value
            for (ChannelUIComponentsMappingElement uiElement : _channelUIComponentsMappingElements) {
                // There is one result per row, in the iteration order of the initialization map.
                _channelMappingElementsList.add(new ChannelMappingElement(uiElement.getChannelTemplate(), uiElement
                        .getZoneTemplate(), uiElement.getCustomerText()));
            }
            super.okPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInput(Map<ConfigElement, Collection<Object>> initializationMap,
            Map<String, List<ConfigElement>> zoneTemplatesToZoneMap, String zoneCustomerText,
            String defaultZoneElementType, ConfigElement defaultZoneTemplateType, boolean customerTextEnablement) {
        // Only the initialization map is checked for null. A null template map fails later, when a
        // zone is selected.
        Assert.isNotNull(initializationMap);
        _initializationMap = initializationMap;
        _zoneTemplatesToZoneMap = zoneTemplatesToZoneMap;
        _zoneCustomerText = zoneCustomerText;
        _defaultZoneElementType = defaultZoneElementType;
        _defaultZoneTemplate = defaultZoneTemplateType;
        _customerTextEnablement = customerTextEnablement;
    }

    /**
     * Assures for each set "column" from the list of sets that all its controls get the width of the widest one
     */
    private void synchronizeComponentsSize() {
        if (_listOfSets == null || _listOfSets.isEmpty()) {
            return;
        }

        for (Set<Object> set : _listOfSets) {
            // reset the max size
            int xSize = 0;
            // read all configured components in set in order to retrieve the maximum size
            for (Object object : set) {
                // the column control is a Control
                if (object instanceof Control) {
                    int indexSize = ((Control) object).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
                    if (indexSize > xSize) {
                        xSize = indexSize;
                    }
                }
                else {
                    // Anything that is not a Control is taken to be an AbstractEditor, which is
                    // the only other kind of object put into the sets. Its width is measured from
                    // its control.
                    int indexSize = ((AbstractEditor) object).getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
                    if (indexSize > xSize) {
                        xSize = indexSize;
                    }
                }
            }
            // read all configured components in set in order to apply the maximum size
            for (Object object : set) {
                // the column control is a Control
                if (object instanceof Control) {
                    GridData gridData = (GridData) ((Control) object).getLayoutData();
                    // The minimum width only grows, to the widest control in the column. It never
                    // shrinks below the value already set.
                    gridData.minimumWidth = (xSize > gridData.minimumWidth ? xSize : gridData.minimumWidth);
                    // A CCombo's width hint leaves out its two borders. For example, a
                    // minimumWidth of 120 with a border width of 1 gives a hint of 120 - 2*1 =
                    // 118, so the combo's outer width matches the column.
                    gridData.widthHint = (object instanceof CCombo ? gridData.minimumWidth
                            - WIDTH_MULTIPLICATOR * ((Control) object).getBorderWidth() : gridData.minimumWidth);
                }
                else {
                    ((AbstractEditor) object).setWidth(xSize);
                }
            }
        }
    }

}
