package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.controller.CaASuperController;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.ChannelMapper;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Navigable;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Optional;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.interfaces.Controlable;
import com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * Implements Create and Assign Dialog.
 */
public class CreateAndAssignDialog extends BaseDialog implements Controlable{

    ////////////////////
    // Constants
    ////////////////////

    /**
     * NO Margin is default constant value.
     */
    private static final int NO_MARGIN = 0;

    /**
     * This constant multiplied by column size delivers column value.
     */
    private static final int DELTA_FOR_COL_VALUE = 15;

    /**
     * DEFAULT_MARGIN is default constant value.
     */
    private static final int DEFAULT_MARGIN = 5;

    /**
     * Tree区(TypeSelector)域最小宽度
     */
    private static final int DATA_MIN_WIDTH = 200;

    /**
     * Tree区(TypeSelector)域最小高度
     */
    private static final int DATA_MIN_HEIGHT = 300;
    
    /**
     * Form布局最大限制百分比
     */
    private static final int FORM_ATTACHMENT_MAX_PERCENT = 100;
    
    /**
     * 按钮区域列数
     */
    private static final int BUTTON_AREA_COL_NUM = 3;
    
    /**
     * 选择区域最小长度.
     */
    protected static final int MIN_TYPE_SELECTOR_LENGTH = 100;

    /**
     * 滚动条的宽度大小.
     */
    protected static final int SCROLL_SIZE = 38;
    
    /**
     * Create and assign dialog context id.
     */
    public static final String CREATE_AND_ASSIGN_DIALOG_CONTEXT_ID =
            "com.siemens.fsp.f20.fu20.assign.ui.createAndAssignDialogContext";

    /**
     * Dialog Settings Section ID.
     */
    private static final String DIALOG_SETTINGS_SECTION_ID =
            "CreateAndAssigningDialog_";

    /**
     * ExtendedCyclePartCad dialog shell key.
     */
    private static final String EXTENDED_CYCLE_PART_CAD_SHELL_KEY =
            "createAndAssignDialogID";

    /**
     * Sash Key (use for saving the sash location).
     */
    private static final String SASH_KEY = "sashKey";


    ////////////////////
    // Variables
    ////////////////////

    /**
     * Reference to the passive mode dialog area composite.
     */
    private Composite _passiveDialogArea = null;


    /**
     * Reference to the super controller.
     */
    private CaASuperController _superController;

    /**
     * Reference to the active mode dialog area composite.
     */
    private Composite _activeDialogArea = null;

    /**
     * Boolean to store information is dialog in active mode.
     */
    private boolean _activeMode;

    /**
     * Composite which contains user selection type combobox.
     */
    private ChooseLineTypeComposite _chooseLineTypeCombo;

    private DestinationSelectorCA _destinationSelectorCA = null;

    private ExecutionBarCA _executionButtonBar = null;

    private FunctionBarCA _functionBarCA = null;

    private NavigationBarComposite _navigationBar = null;

    /**
     * Reference for a cache of the parent perpective id.
     */
    private String _parentPerspectiveID = CoreUIUtils.getActivePerspectiveId();

    /**
     * Reference to the post selection listener which listens the main tree view
     * changes.
     */
    private ISelectionChangedListener _postSelectionMainTreeListener;

    /**
     * Reference to the post selection provider the listener was added to.
     */
    private IPostSelectionProvider _mainTreeSelectionProvider;

    private TypeSelectorCA _typeSelectorCA = null;

    /**
     * Static, so all instances of this dialog share one sash reference; the most recently built
     * active area owns it.
     */
    private static Sash _sash = null;

    /**
     * Composites used for sash dragging.
     */
    private Composite _typeSelectorArea;

    private Composite _destinationArea;

    /**
     * Form data for use by the sash.
     */
    private FormData _sashData;


    public CreateAndAssignDialog(final Shell parentShell) {
        super(parentShell);

        // Non-blocking: open() returns immediately, and the dialog stays open beside the
        // workbench.
        setBlockOnOpen(false);

    }

    @Override
    public boolean close() {
        // The listener is removed from the provider it was added to before the field is cleared.
        // If no provider was found when the contents were created, removal is skipped, but the
        // field is still reset.
        if (this._postSelectionMainTreeListener != null) {
            final IPostSelectionProvider provider =
                    this._mainTreeSelectionProvider;
            if (provider != null) {
                provider.removePostSelectionChangedListener(
                        this.getPostSelectionChangeListener());
            }
            this._postSelectionMainTreeListener = null;
        }

        // close the controller or deactivate the super controller
        final CaASuperController temp = this.getSuperController();
        // Closes an active inner controller if there is one; otherwise the super controller itself
        // is deactivated. Both happen before the shell is disposed by super.close().
        if (temp != null) {
            if (this.getSuperController().getController() != null) {
            	this.getSuperController().getController().close(true);
            } else {
            	this.getSuperController().deactivate();
            }
        }

        return super.close();
    }

    @Override
    public void closeDialog() {
        close();
    }

    /**
     * Sets the window image.
     * 
     * @param newShell
     *            : the shell
     */
    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        newShell.setImage(PlatformUI.getWorkbench()
                                 .getActiveWorkbenchWindow()
                                 .getShell()
                                 .getImage());
    }

    /**
     * Below the active Dialog area a dialog specific part is created. Override
     * this method to create dialog specific button bar.
     * 
     * @param parent
     *            parent composite
     * @return the created button bar as <code>Control</code>
     */
    @Override
    protected Control createButtonBar(final Composite parent) {

        // navigation and execution bars
        final Composite buttonArea = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults()
                         .numColumns(BUTTON_AREA_COL_NUM)
                         .applyTo(buttonArea);
        buttonArea.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false,
                false));

        // create parameters map
        final Map<String, String> navigationBarMap =
                new HashMap<String, String>();

        navigationBarMap.put("informationtext",
                             AssignUIPlugin.getDefault()
                                           .getResourceString(AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_CHECKBOXLABELTEXT));
        navigationBarMap.put("gotonexttooltip",
                             AssignUIPlugin.getDefault()
                                           .getResourceString(AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTONEXTTOOLTIP));
        navigationBarMap.put("gotoprevioustooltip",
                             AssignUIPlugin.getDefault()
                                           .getResourceString(AssignUIResourceKeys.KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTOPREVIOUSTOOLTIP));

        this._navigationBar =
                new NavigationBarComposite(buttonArea,
                        SWT.RADIO, navigationBarMap);

        final GridData gridDataForButton =
                new GridData(SWT.LEFT, SWT.CENTER, true, false);

        this._navigationBar.setLayoutData(gridDataForButton);

        // create parameters map
        final Map<String, String> parametersMap = new HashMap<String, String>();
        // The "AND" parameter expands to "&&", which SWT shows as a literal ampersand in button
        // text instead of a mnemonic marker.
        parametersMap.put("AND", "&&");

        this._executionButtonBar =
                new ExecutionBarCA(buttonArea, 0,
                        AssignUIPlugin.getDefault()
                                      .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_EXECUTEBUTTONTEXT,
                                parametersMap),
                        AssignUIPlugin.getDefault()
                                      .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_CLOSEBUTTONTEXT),
                        AssignUIPlugin.getDefault()
                                      .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_EXECUTEBUTTONTOOLTIP,
                                parametersMap),
                        AssignUIPlugin.getDefault()
                                      .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_CLOSEBUTTONTOOLTIP));

        // Set control default button
        this.getShell().setDefaultButton(this._executionButtonBar.getDefaultButton());


        this._executionButtonBar.setLayoutData(new GridData(SWT.END,
                SWT.CENTER, false, false));

        buttonArea.setTabList(new Control[] {this._navigationBar,
                this._executionButtonBar});

        return buttonArea;

    }

    @Override
    protected Control createContents(final Composite parent) {
        final Control result = super.createContents(parent);

        // create manager and set it to the super controller
        final Manageable manageable = new Manageable() {

            public Choosable getChoosable() {

                return CreateAndAssignDialog.this._chooseLineTypeCombo;
            }

            public Controlable getControlable() {

                return CreateAndAssignDialog.this;
            }

            public Executable getExecutable() {

                return CreateAndAssignDialog.this._executionButtonBar;
            }

            public ChannelMapper getMapper() {

                final Map<String, String> titleKeys =
                        new HashMap<String, String>();
                titleKeys.put("titlekey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_TITLE));
                titleKeys.put("firstcolumntitlekey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FIRSTCOLUMNTITLE));
                titleKeys.put("secondcolumntitlekey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_SECONDCOLUMNTITLE));
                titleKeys.put("thirdcolumntitlekey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_THIRDCOLUMNTITLE));
                titleKeys.put("fourthcolumntitlekey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FOURTHCOLUMNTITLE));

                titleKeys.put("firstcolumntitletooltipkey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FIRSTCOLUMNTOOLTIP));

                titleKeys.put("secondcolumntitletooltipkey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_SECONDCOLUMNTOOLTIP));

                titleKeys.put("thirdcolumntitletooltipkey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_THIRDCOLUMNTOOLTIP));

                titleKeys.put("fourthcolumntitletooltipkey",
                              AssignUIPlugin.getDefault()
                                            .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FOURTHCOLUMNTOOLTIP));

                return new ChannelMappingDialog(CreateAndAssignDialog.this.getShell(),
                        titleKeys);
            }

            public String getMode() {

                return CreateAndAssignDialog.this.getMode();
            }

            public Navigable getNavigable() {

                return CreateAndAssignDialog.this._navigationBar;
            }

            public Optional getOptional() {

                return CreateAndAssignDialog.this._functionBarCA;
            }

            // Returns null for any selection control type other than the two known keys.
            public SelectionControl getSelectionControl(final String selectionControlType) {
                SelectionControl selector = null;
                if ("selectioncontrol_typeselector".equals(selectionControlType)) {
                    selector = CreateAndAssignDialog.this._typeSelectorCA;
                } else if ("selectioncontrol_destinationselector".equals(selectionControlType)) {
                    selector = CreateAndAssignDialog.this._destinationSelectorCA;
                }
                return selector;
            }

            public void refresh() {

                CreateAndAssignDialog.this.refresh();
            }

            public void setMode(final String modeType) {
                // Any mode string other than "modetype_active" switches to passive mode.
                CreateAndAssignDialog.this.setMode("modetype_active".equals(modeType));
            }
        };

        // Order matters: the super controller must exist before it receives the current tree
        // selection and before the post-selection listener can forward to it. Without a tree
        // view provider the super controller gets no selection and no listener is added.
        this.setSuperController(new CaASuperController(manageable));
        this._mainTreeSelectionProvider = this.getTreeViewPostSelectionProvider();
        if (this._mainTreeSelectionProvider != null) {
            this.getSuperController()
                    .setInput(this._mainTreeSelectionProvider.getSelection());
            this._mainTreeSelectionProvider
                    .addPostSelectionChangedListener(this.getPostSelectionChangeListener());
        } else {
            this.getSuperController().setInput(null);
        }

        this.changeSize();

        return result;
    }

    /**
     * Creates the dialog area which stacks the active and the passive area.
     * The passive area is shown first.
     * 
     * @param parent
     *            parent composite
     * @return the created dialog area as <code>Control</code>
     */
    @Override
    protected Control createDialogArea(final Composite parent) {
        // dialog composite
        final Composite newDialogArea = new Composite(parent, SWT.NONE);

        final StackLayout layout = new StackLayout();
        newDialogArea.setLayout(layout);

        // The active area is built eagerly, even though the passive area is shown first, so that
        // all child controls referenced by the manager exist before the super controller is
        // created.
        @SuppressWarnings("unused")
        final Control activeArea = this.getActiveDialogArea(newDialogArea);
        final Control topControl = this.getPassiveDialogArea(newDialogArea);
        layout.topControl = topControl;
        newDialogArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                true));

        return newDialogArea;
    }

    /**
     * Returns the active dialog area (field _active). If this area is not
     * already created before, the area is going to be created in this method.
     * 
     * @param parent
     *            - Parent container.
     * @return Composite - Active dialog area.
     */
    private Control getActiveDialogArea(final Composite parent) {
        if (this._activeDialogArea == null) {
            // Create base form container.
            this._activeDialogArea = new Composite(parent, SWT.NONE);

            // Create form layout.
            // The form layout allows the sash sizing to work.
            final FormLayout formLayout = new FormLayout();
            this._activeDialogArea.setLayout(formLayout);

            // Create inner sash.
            _sash = new Sash(this._activeDialogArea, SWT.VERTICAL);

            // Create form layout for the sash.
            this._sashData = new FormData();

            // Create inner left side composite.
            // Constrain it to the left side of the screen.
            final FormData typeSelData = new FormData();

            // The left side runs from the left edge to the sash. The right side is attached to the
            // sash in the same way, so moving the sash's own attachment resizes both.
            typeSelData.left = new FormAttachment(0, NO_MARGIN);
            typeSelData.right = new FormAttachment(_sash, NO_MARGIN);
            typeSelData.top = new FormAttachment(0, NO_MARGIN);
            typeSelData.bottom =
                    new FormAttachment(FORM_ATTACHMENT_MAX_PERCENT, NO_MARGIN);

            this._typeSelectorArea = new Composite(this._activeDialogArea, 0);

            GridLayoutFactory.swtDefaults()
                             .margins(DEFAULT_MARGIN, NO_MARGIN)
                             .applyTo(this._typeSelectorArea);
            this._typeSelectorArea.setLayoutData(typeSelData);

            // Create choose line combo type.
            this._chooseLineTypeCombo =
                    new ChooseLineTypeComposite(this._typeSelectorArea);
            this._chooseLineTypeCombo.setLayoutData(new GridData(SWT.FILL,
                    SWT.FILL, true, false));

            // Create type selector.
            this._typeSelectorCA =
                    new TypeSelectorCA(this._typeSelectorArea, 0);

            // Create inner right side composite.
            // Constrain it to the right of the sash,
            // and right of the screen.
            final FormData destData = new FormData();

            destData.left = new FormAttachment(_sash, NO_MARGIN);
            destData.right =
                    new FormAttachment(FORM_ATTACHMENT_MAX_PERCENT, NO_MARGIN);
            destData.top = new FormAttachment(0, NO_MARGIN);
            destData.bottom =
                    new FormAttachment(FORM_ATTACHMENT_MAX_PERCENT, NO_MARGIN);

            this._destinationArea = new Composite(this._activeDialogArea, 0);

            GridLayoutFactory.swtDefaults()
                             .margins(DEFAULT_MARGIN, NO_MARGIN)
                             .applyTo(this._destinationArea);
            this._destinationArea.setLayoutData(destData);

            // Add listener to double-click on sash.
            _sash.addListener(SWT.MouseDoubleClick, new Listener() {
                public void handleEvent(final Event e) {
                    CreateAndAssignDialog.this.handleDoubleClick();
                }
            });

            // Add listener to move the sash.
            _sash.addListener(SWT.Selection, new Listener() {
                public void handleEvent(final Event e) {
                    CreateAndAssignDialog.this.handleSashMove(e);
                }
            });

            // group box 1
            final Group group1 = new Group(this._destinationArea, SWT.NONE);
            group1.setLayout(new GridLayout());
            group1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

            // Create destination selector here.
            this._destinationSelectorCA =
                    new DestinationSelectorCA(group1, SWT.NONE);

            final GridData sadData = new GridData(SWT.FILL, SWT.FILL, true,
                    true);

            this._destinationSelectorCA.setLayoutData(sadData);


            // group box 2
            final Group group2 = new Group(this._destinationArea, SWT.NONE);
            group2.setLayout(new GridLayout());
            group2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));



            // Create function bar here.
            this._functionBarCA =
                    new FunctionBarCA(group2, SWT.NONE,
                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_FUNCTIONBARADDRESSLABELTEXT),
                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_FUNCTIONBARADDRESSTOOLTIP),

                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_CUSTOMERTEXTLABEL),
                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_CUSTOMERTEXTTOOLTIP),

                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_ZONETEMPLATESLABEL),
                            AssignUIPlugin.getDefault()
                                          .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_ZONETEMPLATESTOOLTIP));

            this._functionBarCA.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                    true, false));

            group1.setTabList(new Control[] {this._destinationSelectorCA});

            group2.setTabList(new Control[] {this._functionBarCA});

            this._typeSelectorArea.setTabList(new Control[] {
                    this._chooseLineTypeCombo, this._typeSelectorCA});

            this._activeDialogArea.setTabList(new Control[] {this._typeSelectorArea,
                    this._destinationArea});

            this._destinationArea.setTabList(new Control[] {group1, group2});

            // Set layout data for the type selector
            GridDataFactory.swtDefaults()
                           .align(SWT.FILL, SWT.FILL)
                           .grab(false, true)
                           .minSize(DATA_MIN_WIDTH, DATA_MIN_HEIGHT)
                           .applyTo(this._typeSelectorCA);
            this._typeSelectorCA.setTreePreferredSize();

            // Initialise sash position from the preferences,
            // default is column size * 15.
            final int deltaForColumn = CreateAndAssignDialog.DELTA_FOR_COL_VALUE;

            // Default sash offset is the type selector column size times 15, e.g. a column size of
            // 20 gives 300 pixels. It is used only when no value was saved under SASH_KEY in the
            // plugin's instance-scope preferences.
            final int defaultValue =
                    this._typeSelectorCA.getColumnSize() * deltaForColumn;
            final int preferencesValue =
                    InstanceScope.INSTANCE.getNode(
                            AssignUIPlugin.getDefault()
                                          .getPreferenceQualifier())
                                          .getInt(CreateAndAssignDialog.SASH_KEY,
                                                  defaultValue);
            // The sash is placed at an absolute pixel offset from the left edge (0 percent plus
            // offset), not at a percentage, so a restored position does not scale when the shell
            // is resized.
            this._sashData.left = new FormAttachment(0, preferencesValue);
            this._sashData.top = new FormAttachment(0, NO_MARGIN);
            this._sashData.bottom =
                    new FormAttachment(FORM_ATTACHMENT_MAX_PERCENT, NO_MARGIN);
            _sash.setLayoutData(this._sashData);

            // Minimum shell width is the 100-pixel minimum left side, plus the sash width, plus
            // the preferred width of the destination area. The current shell height is kept as the
            // minimum height.
            this.getShell()
                    .setMinimumSize((MIN_TYPE_SELECTOR_LENGTH + _sash.getSize().x)
                                            + this._destinationArea.computeSize(SWT.DEFAULT,
                                                    SWT.DEFAULT).x,
                            this.getShell().getSize().y);
            this._activeDialogArea.layout();
        }

        return this._activeDialogArea;
    }

    /**
     * @return A <code>String<code>
     */
    protected String getDialogSettingsSectionId() {
        return DIALOG_SETTINGS_SECTION_ID + this._parentPerspectiveID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Shell getDialogShell() {

        return this.getShell();
    }

    /**
     * This method is needed to control the dialog visibility.
     * 
     * @return String A <code>String<code>
     */
    protected String getExtendedCycleViewHandlerId() {

        return EXTENDED_CYCLE_PART_CAD_SHELL_KEY;
    }

    /**
     * Returns the mode.
     * 
     * @return mode of this dialog
     */
    protected String getMode() {
        // The passive mode string is spelled "modetype_pasive"; callers comparing mode strings
        // must use this exact spelling.
        return this._activeMode ? "modetype_active"
                : "modetype_pasive";
    }

    /**
     * Returns the passive dialog area (field _passive). If this area is not
     * already created before, the area is going to be created in this method.
     * 
     * @param parent
     *            parent composite
     * 
     * @return Composite passive dialog area
     */
    private Control getPassiveDialogArea(final Composite parent) {

        if (this._passiveDialogArea == null) {
            this._passiveDialogArea = new Composite(parent, SWT.NONE);
            this._passiveDialogArea.setLayoutData(new GridData(
                    SWT.FILL, SWT.FILL));
            this._passiveDialogArea.setLayout(new GridLayout());
            final Label label = new Label(this._passiveDialogArea, SWT.NONE);
            label.setText(AssignUIPlugin.getDefault()
                                        .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_PASSIVEMODETEXT));
            label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,
                    true));
        }

        return this._passiveDialogArea;
    }

    /**
     * If this listener is not already created before, the listener is going to
     * be created in this method.
     * 
     * @return the listener
     */
    private ISelectionChangedListener getPostSelectionChangeListener() {
        if (this._postSelectionMainTreeListener == null) {
            this._postSelectionMainTreeListener =
                    new ISelectionChangedListener() {
                        public void selectionChanged(final SelectionChangedEvent event) {

                            // The selection is ignored while no super controller has been set.
                            if (CreateAndAssignDialog.this.getSuperController() != null) {
                                CreateAndAssignDialog.this.getSuperController()
                                        .setInput(event.getSelection());
                            }
                        }
                    };
        }
        return this._postSelectionMainTreeListener;
    }

    protected CaASuperController getSuperController() {
        return this._superController;
    }

    /**
     * @return The post selection provider of the main tree view, or
     *         <code>null</code> if there is none.
     */
    private IPostSelectionProvider getTreeViewPostSelectionProvider() {
        IPostSelectionProvider iPostReturn = null;

        // The tree view id is derived from the perspective active at call time plus "TreeViewID".
        // It can therefore differ from the perspective cached in _parentPerspectiveID.
        final String viewReferenceId =
                CoreUIUtils.getActivePerspectiveId() + "TreeViewID";

        final IViewReference viewReference =
                PlatformUI.getWorkbench()
                          .getActiveWorkbenchWindow()
                          .getActivePage()
                          .findViewReference(viewReferenceId);

        // Asks for the part without restoring it, so a view that was never instantiated yields
        // null rather than being created.
        if ((viewReference != null) && (viewReference.getPart(false) != null)) {
            final ISelectionProvider selectionProvider =
                    viewReference.getPart(false)
                                 .getSite()
                                 .getSelectionProvider();

            if (selectionProvider instanceof IPostSelectionProvider) {
                iPostReturn = (IPostSelectionProvider) selectionProvider;
            }
        }

        return iPostReturn;
    }

    /**
     * Refreshs the view.
     */
    public void refresh() {

        // Relayout is deferred to the UI thread and skipped when the shell or either area has been
        // disposed in the meantime.
        PlatformUI.getWorkbench()
                  .getDisplay()
                  .asyncExec(new Runnable() {
                      public void run() {
                          if ((CoreUIUtils.isWidgetAvailable(CreateAndAssignDialog.this.getShell()))
                                  && (CoreUIUtils.isWidgetAvailable(CreateAndAssignDialog.this._activeDialogArea))
                                  && (CoreUIUtils.isWidgetAvailable(CreateAndAssignDialog.this._passiveDialogArea))) {

                              CreateAndAssignDialog.this.getShell()
                                      .layout();
                              CreateAndAssignDialog.this._activeDialogArea.layout();
                              CreateAndAssignDialog.this._passiveDialogArea.layout();
                              CreateAndAssignDialog.this.changeSize();
                          }
                      }
                  });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDialogTitle(final String title) {
        if (this.getShell() != null) {

            if (title != null) {
                this.getShell()
                        .setText(title);
            } else {
                this.getShell()
                        .setText(AssignUIPlugin.getDefault()
                                              .getResourceString(AssignUIResourceKeys.KEY_DIALOGS_CREATEANDASSIGNDIALOG_DEFAULTTITLE));
            }
        }
    }

    /**
     * Set the mode.
     * 
     * @param activeModeFlag
     *            - <code>true</code> for the active mode
     */

    public void setMode(final boolean activeModeFlag) {

        // Does nothing once the dialog area is disposed or before it exists; the mode flag is then
        // left unchanged.
        if (CoreUIUtils.isWidgetAvailable(this.getDialogArea())) {
            this._activeMode = activeModeFlag;

            // Check if the dialog area belonging to the mode is
            // available. If it is not, create it.
            if (activeModeFlag) {
                ((StackLayout) ((Composite) this.getDialogArea())
                                   .getLayout()).topControl =
                        this.getActiveDialogArea((Composite) this.getDialogArea());
            } else {
                ((StackLayout) ((Composite) this.getDialogArea())
                                   .getLayout()).topControl =
                        this.getPassiveDialogArea((Composite) this.getDialogArea());
            }

            // The field checked is the left composite, but the call goes to _typeSelectorCA. Both
            // are created together in getActiveDialogArea, so the field check works as a marker
            // that the active area has been built.
            if (this._typeSelectorArea != null) {
                this._typeSelectorCA.refresh(true);
            }

            ((Composite) this.getDialogArea()).layout();
        }
    }

    /**
     * @param superController
     *            the superController to set
     */
    protected void setSuperController(final CaASuperController superController) {
        this._superController = superController;
    }

    /**
     * {@inheritDoc}
     */
    public boolean useBlinder() {

        return false;
    }

    ////////////////////
    // Private Methods
    ////////////////////

    /**
     * Handles a double-click on the sash. The sash is reset to the preferred
     * width of the type selector.
     */
    private void handleDoubleClick() {
        // Store bounds for use later.
        final Rectangle tsr = this._typeSelectorArea.getBounds();
        final Rectangle dsr = this._destinationArea.getBounds();
        final Rectangle shellRect = this.getShell()
                .getClientArea();
        final Rectangle sashRect = _sash.getBounds();

        // Calculate the preferred size, plus some space for scroll bars.
        final int typeSelSize =
                this._typeSelectorCA.getTreePreferredSize() + SCROLL_SIZE;

        // Set bounds of the type selector composite.
        this._typeSelectorArea.setBounds(tsr.x, tsr.y, typeSelSize, tsr.height);

        // Set bounds of the destination selector composite.
        this._destinationArea.setBounds(typeSelSize + _sash.getSize().x,
                dsr.y, shellRect.width
                        - this._typeSelectorCA.getTreePreferredSize(),
                dsr.height);

        // Move the sash to reset to default size.
        // Move ensures that the TypeSelector keeps it size.
        _sash.setBounds(typeSelSize, sashRect.y, sashRect.width, sashRect.height);

        // Attach the sash at the new position.
        this._sashData.left = new FormAttachment(0, typeSelSize);

        // Layout the type selector first, then the dialog area.
        this._typeSelectorArea.layout();
        this.getShell()
                .layout();

        this._destinationArea.layout();
        this._activeDialogArea.layout();

        // Save the position for future dialog openings.
        InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault()
                                               .getPreferenceQualifier())
                              .put(CreateAndAssignDialog.SASH_KEY,
                                      Integer.toString(typeSelSize));

        this.refresh();
    }

    /**
     * handle sash movement.
     * 
     * @param event
     *            : event
     */
    private void handleSashMove(final Event event) {

        // Set default boundaries
        final Rectangle sashRect = _sash.getBounds();
        final Rectangle shellRect = this.getShell()
                .getClientArea();

        final Rectangle tsr = this._typeSelectorArea.getBounds();

        // Rightmost allowed sash x: the client width less the sash itself and the minimum width
        // reserved for the right-hand side.
        final int right =
                shellRect.width - sashRect.width - MIN_TYPE_SELECTOR_LENGTH;

        // Clamps the requested sash x into [MIN_TYPE_SELECTOR_LENGTH, right], so both sides keep
        // at least 100 pixels. Example: client width 800, sash width 4 gives right = 800 - 4 - 100
        // = 696, so a drag to 750 lands at 696 and a drag to 40 lands at 100. If the client area
        // is narrower than 2 * 100 + sash width, right falls below 100 and the max wins, so the
        // sash sits at 100 even though the right side then gets less than the minimum.
        event.x =
                Math.max(Math.min(event.x, right), MIN_TYPE_SELECTOR_LENGTH);

        // Nothing is relaid out or stored when the clamped position equals the current one, so
        // repeated drag events at a limit cause no extra layout passes or preference writes.
        if (event.x != sashRect.x) {

            // Allow the sash to be moved.
            this._sashData.left = new FormAttachment(0, event.x);
            this.getShell()
                    .layout();

            // Sets the left composite width directly to the sash x because it starts at x 0 with
            // no margin.
            this._typeSelectorArea.setBounds(tsr.x, tsr.y, event.x, tsr.height);

            this._destinationArea.layout();
            this._activeDialogArea.layout();
            // The shell minimum width follows the new sash position so the user cannot shrink the
            // shell until the destination area is cut off; the height minimum is pinned to the
            // current height.
            this.getShell()
                    .setMinimumSize(event.x + _sash.getSize().x
                                            + this._destinationArea.computeSize(SWT.DEFAULT,
                                                    SWT.DEFAULT).x,
                            this.getShell().getSize().y);

            // Save the position for future dialog openings.
            InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault()
                                                   .getPreferenceQualifier())
                                  .put(CreateAndAssignDialog.SASH_KEY,
                                          Integer.toString(event.x));
        }
    }

}
