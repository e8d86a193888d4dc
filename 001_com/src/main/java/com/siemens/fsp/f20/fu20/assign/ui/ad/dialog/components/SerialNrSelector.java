/*
 * Builds a three-column composite with an enabling checkbox, an automatic-mode toggle button, and
 * a bordered text field with a dropdown arrow that proposes serial numbers through a content
 * proposal adapter. setInput maps each destination node to its serial number and passes that map
 * to the proposal manager. Typing narrows the proposals, and a single remaining proposal is
 * written into the field at once; getSelection maps the text back to its node. Checkbox, toggle
 * and text changes reach listeners as integer action ids through the ActionSelector from
 * getActionSelector, which also lets callers enable, toggle and query the controls. The text's
 * verify and modify listeners share the _isBackKeyCode flag, and several programmatic setText
 * calls detach both listeners first, so the new text is neither charset-checked nor autocompleted.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.validators.CharsetVerifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class SerialNrSelector extends Composite implements Selector {
    private static final int HEIGHT_SHIFT=2;
    /**
     * Column count of the inner composite: the text field and the dropdown arrow sit side by side
     * in one row.
     */
    private static final int GRID_COLUMN_NUM=2;
    /**
     * Column count of this composite: checkbox, automatic-mode toggle and the inner text/arrow
     * composite.
     */
    private static final int COLUMNS_NUMBER=3;
    private static final String EMPTY_STRING="";
    /**
     * Key under which the inner composite is stored in _controls, so setEnablement also reaches it
     * alongside the widgets registered under their action ids.
     */
    private static final int INTERNAL_NUMBER_SERIAL_NR_COMBO=1;
    /**
     * Closes the proposal popup as soon as it opens and removes itself afterwards.
     */
    private static class SerialNrProposalsCloser implements IContentProposalListener2 {
        @Override
        public void proposalPopupClosed(ContentProposalAdapter adapter) {
        }
        @Override
        public void proposalPopupOpened(ContentProposalAdapter adapter) {
            // Only adapters of this subclass are handled; removing itself after the close makes
            // the closer one-shot, so it suppresses just the first popup opening after being added
            // in the modify listener.
            if (adapter instanceof SerialNrProposalAdapter) {
                ((SerialNrProposalAdapter) adapter).close();
                ((SerialNrProposalAdapter) adapter).removeContentProposalListener(this);
            }    
        }
    }

    /**
     * A copy-on-write list lets a listener add or remove listeners while fireActionSelected
     * iterates, without a ConcurrentModificationException.
     */
    private final List<ActionListener> _actionSelectionListeners=new CopyOnWriteArrayList<ActionListener>();
    /**
     * Static, so it is created once when the class is initialised, from the element type of the
     * model current at that moment, and shared by every selector instance.
     */
    private static final CharsetVerifier CHARSET_VERIFIER = 
        new CharsetVerifier(ModelHolder.getInstance().getModel().getElementType());

    private ActionSelector _actionSelector=null;
    private Button _automaticMode=null;
    /**
     * Id-to-control registry: checkbox under 1037, toggle under 1039, inner composite under 1,
     * text under 1048, arrow under 1047; setEnablement switches all of them at once.
     */
    private final Map<Integer, Control> _controls=new HashMap<Integer, Control>();
    private Button _enablingCheckbox=null;
    /**
     * Written by the verify listener just before the modify listener runs for the same edit; it
     * tells modifyText whether the edit came from Delete or Backspace.
     */
    private boolean _isBackKeyCode;
    private KeyAdapter _keyListener=new KeyAdapter() {


        /**
         *{@inheritDoc}.
         */
        @Override
        public void keyPressed(KeyEvent e) {
            // Opens the popup on Down arrow only while it is closed, and records this in
            // _popupOpened, which the dropdown button reads to decide between opening and closing.
            if (!_proposalAdapter.isProposalPopupOpen() && isDownKeyCode(e.keyCode)) {
                _proposalAdapter.dropdown(null);
                _popupOpened=true;
            }
        }
    };
    private boolean isDownKeyCode(int keyCode){
        if (keyCode== SWT.ARROW_DOWN) {
            return true;
        }
        return false;
    }
    /**
     * Whether this class last opened the popup; the dropdown button checks it together with
     * isProposalPopupOpen, so a popup opened by key or typing is closed rather than reopened by
     * the arrow.
     */
    private boolean _popupOpened=false;
    private final SerialNrProposalAdapter _proposalAdapter;
    /**
     * content proposal manager
     */
    private final SerialNrProposalManager _proposalManager;
    private Composite _serialNrCombo=null;

    private Font _serialNrComboFont=null;
    /**
     * The image built for a missing barcode reader port; freed when it is replaced and when the
     * selector is disposed.
     */
    private Image _portUnavailableImage=null;

    private SerialNrEnablingListener _serialNrEnablingListener=null;
    private Text _serialNrText=null;

    /**
     * Moves the caret to the end of the text and forwards the focus gain.
     */
    private FocusAdapter _textFocusListener=new FocusAdapter() {

        /**
         *{@inheritDoc}.
         */
        @Override
        public void focusGained(FocusEvent e) {
            // Placing the caret at the end with an empty selection means keys typed right after
            // focusing append to the existing serial number instead of replacing a selection.
            int textLength;
            if (_serialNrText!=null) {
                textLength=_serialNrText.getText().length();
                _serialNrText.setSelection(new Point(textLength, textLength));
                // The forwarded listener is the one passed to the constructor, which may be null.
                if (_focusListener!=null) {
                    _focusListener.focusGained(e);
                }
            }
        }
    };
    
    /**
     * Drives autocompletion after every user edit; its branch depends on how many proposals match
     * the new text, or on whether the edit was a delete.
     */
    private ModifyListener _textModifyListener=new ModifyListener() {
        @Override
        public void modifyText(ModifyEvent e) {
            String resultString;
            IContentProposal[] proposals;
    
            if (!_isBackKeyCode) {
                // Proposals are requested for the whole current text; their count selects one of
                // the three branches below.
                proposals= _proposalManager.getProposals(_serialNrText.getText(), 0);
    
                if (proposals.length==1) {  
    
                    // With one proposal the field is completed at once: if the manager returns
                    // only "A12" for typed "A1", the text becomes "A12" with the caret at index 3.
                    resultString=proposals[0].getContent();
                    // Both listeners are detached so the completing setText neither re-enters this
                    // method recursively nor gets filtered by the charset verifier; they are
                    // re-added right after.
                    _serialNrText.removeVerifyListener(_verifyListener);
                    _serialNrText.removeModifyListener(_textModifyListener);
                    _serialNrText.setText(resultString);
                    _serialNrText.setSelection(resultString.length(), resultString.length());
                    _serialNrText.addVerifyListener(_verifyListener);
                    _serialNrText.addModifyListener(_textModifyListener);
                    // The field is resized to its preferred size and the parent relaid out so a
                    // longer completed number is fully visible.
                    _serialNrText.setSize(_serialNrText.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                    SerialNrSelector.this.getParent().layout(true);
                    // While the checkbox is checked, the one-shot closer is armed so the next
                    // popup opening is closed at once and does not cover the completed number.
                    if (_enablingCheckbox.getSelection()) {
                        _proposalAdapter.addContentProposalListener(_contentProposalListener);
                    }
                    _proposalAdapter.close();
                    _popupOpened=false;
                    // input changed
                    fireActionSelected(1035);
                } else if (proposals.length==0) {
                    // No match: the popup is closed and the typed text is kept unchanged.
                    _proposalAdapter.close();
                    _popupOpened=false;
                } else {
                    // Several matches: the adapter is left to show them, and only the flag is
                    // updated.
                    _popupOpened=true;
                }
            } else {
    
    
                // On Delete or Backspace the closer is disarmed and the popup dropped down, so
                // shortening the input shows the proposals again.
                _proposalAdapter.removeContentProposalListener(_contentProposalListener);
                _proposalAdapter.dropdown(_serialNrText);
                _popupOpened=true;
            }
        }
    };
    
    /**
     * Char set Verifier.
     */
    private VerifyListener _verifyListener= new VerifyListener() {

        @Override
        public void verifyText(VerifyEvent verifyEvent) {
            // Guards against verify events arriving while the text field reference is not set.
            if (_serialNrText!= null) {
                handleTextChange(verifyEvent);
            }
        }
    };
    /**
     * Delete and Backspace skip the charset check and set the shared flag; any other key,
     * including pasted text, goes through the shared CharsetVerifier and clears the flag.
     * Protected, so subclasses may replace this filtering.
     */
    protected void handleTextChange(VerifyEvent verifyEvent) {

        if (!isBackKeyCode(verifyEvent.keyCode)) {
            _isBackKeyCode=false;
            CHARSET_VERIFIER.verify(verifyEvent);
        } else {
            _isBackKeyCode=true;
        }
    }
    private boolean isBackKeyCode(int code){
        if ( (code==SWT.DEL) || (code==SWT.BS)) {
            return true;
        }
        return false;
    }
    /**
     * A single shared instance, so the removals in the dropdown button and on delete detach
     * exactly the closer that autocompletion added.
     */
    private final SerialNrProposalsCloser _contentProposalListener=new SerialNrProposalsCloser();
    private FocusListener _focusListener= null;
    /**
     * map of the current model
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private HashMap<DestinationEntryNode,String> _nodesMap;

    private Button _dropdownButton;

    /**
     * create the controls necessary to offer control for automatic mode in addition to serial number
     * selection (if available) will not alter CreateControl
     *
     */
    public SerialNrSelector(final Composite parent,final int style, FocusListener focusListener) {
        // Order matters: the controls must exist before initializeProposalAdapter, because the
        // adapter is attached to _serialNrText.
        super(parent,style);
        this._focusListener=focusListener;
        final GridLayout grid=new GridLayout();
        grid.numColumns=COLUMNS_NUMBER;

        setLayout(grid);
        createEnablingCheckBox();
        createAutomaticModeButton();
        // The checkbox starts unchecked, and the combo is created with false, so the text field
        // and the arrow start disabled to match.
        _enablingCheckbox.setSelection(false);
        createSerialNrCombo(false);
        // Tab traversal goes checkbox, toggle, then into the inner composite, whose own tab list
        // contains only the text field.
        setTabList(new Control[] {_enablingCheckbox, _automaticMode,_serialNrCombo});
        if (_serialNrEnablingListener!=null) {
            _serialNrEnablingListener.enablingChanged(false);
        }
        _proposalManager= new SerialNrProposalManager();
        // The manager must exist first, since it supplies the adapter bound to the already created
        // text field.
        _proposalAdapter=initializeProposalAdapter();
        // A listener, not dispose(), because closing the dialog disposes the parent only.
        addDisposeListener(e -> disposePortUnavailableImage());
    }

    /**
     * set up enabling listener to control serial number control
     *
     */
    private void createEnablingCheckBox() {
        // Registered under 1037, the same id fireActionSelected uses to bring the other controls
        // in line with the checkbox.
        _enablingCheckbox= new Button(this, SWT.CHECK);
        _controls.put(1037, _enablingCheckbox);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.BEGINNING;
        _enablingCheckbox.setLayoutData(gridData);
        _enablingCheckbox.addSelectionListener(new SelectionAdapter()
        {
            /**
             *{@inheritDoc}.
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // A user click goes through controlSelected to fireActionSelected(1037), which
                // enables or disables the toggle, inner composite, text and arrow to match the new
                // check state.
                controlSelected(1037);
            }
        });

        if (_focusListener!=null) {
            _enablingCheckbox.addFocusListener(_focusListener);
        }
        _enablingCheckbox.setText(AssignUIPlugin.getDefault().getResourceString("widgets.SerialNrSelector.selectorText"));

    }

    /**
     * create and configure button controlling automatic mode
     *
     */
    private void createAutomaticModeButton() {

        // The toggle is created disabled at the end of this method; it becomes usable only once
        // the checkbox is checked or an ActionSelector call enables it.
        _automaticMode= new Button(this,SWT.TOGGLE );
        _controls.put(1039, _automaticMode);
        _automaticMode.setSelection(false);
        if (_focusListener!=null) {
            _automaticMode.addFocusListener(_focusListener);
        }
        Image image= AssignUIPlugin.getDefault().getResourceImage("assigndialog.automaticmodebuttonimage.start");

        _automaticMode.setImage(image);
        _automaticMode.setToolTipText(AssignUIPlugin.getDefault().
                getResourceString(AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_BUTTON_TOOLTIP));
        _automaticMode.addSelectionListener(new SelectionAdapter() {
            /**
             *{@inheritDoc}.
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // 1039 is not 1037, so clicking the toggle only notifies the action listeners.
                controlSelected(1039);
            }
        });
        _automaticMode.setEnabled(false);
        
    }
    /**
     * running serial number handling
     *
     */
    protected void controlSelected(int buttonId) {
        // Protected hook between widget events and notification; overriding it changes what every
        // button click triggers.
        fireActionSelected(buttonId);

    }

    /**
     * Enable Entry in Combo
     */
    private void fireActionSelected(int buttonId) {
        // Only 1037 changes enablement: checking the box enables the toggle, inner composite, text
        // and arrow, unchecking disables all four; every id, 1035 and 1039 included, is then
        // passed to each listener.
        if (buttonId==1037) {
            _automaticMode.setEnabled(_enablingCheckbox.getSelection());
            _serialNrCombo.setEnabled(_enablingCheckbox.getSelection());
            _serialNrText.setEnabled(_enablingCheckbox.getSelection());
            _dropdownButton.setEnabled(_enablingCheckbox.getSelection());
        }
        for(ActionListener selectionListener : _actionSelectionListeners) {
            
            selectionListener.actionSelected(buttonId);
        }
    }

    /**
     * create the serial number text field together with its dropdown button
     */
    private void createSerialNrCombo(final boolean initSetting) {

        // A bordered two-column composite with zero margins and spacing, so the text and the arrow
        // look like a single combo box.
        _serialNrCombo= new Composite(this, SWT.BORDER);
        GridLayoutFactory.swtDefaults().numColumns(GRID_COLUMN_NUM).margins(0, 0).spacing(0, 0).
        applyTo(_serialNrCombo);
        if (_focusListener!=null) {
            _serialNrCombo.addFocusListener(_focusListener);
        }
        addSerialNrText(initSetting);
        addDropdownButton(initSetting);
        // Only the text is a tab stop; the arrow is reached by mouse.
        _serialNrCombo.setTabList(new Control[] {_serialNrText});
        _serialNrCombo.setEnabled(true);

        this._controls.put(INTERNAL_NUMBER_SERIAL_NR_COMBO, _serialNrCombo);
    }

    private void addSerialNrText(final boolean initSetting) {
        // The limit starts at 1 character; setInput raises it to the longest serial number it
        // receives.
        _serialNrText= new Text(_serialNrCombo, SWT.NONE);
        _controls.put(1048, _serialNrText);
        _serialNrText.setTextLimit(1);
        _serialNrText.setFont(getSerialNrComboFont());
        _serialNrText.setEnabled(initSetting);
        _serialNrText.addVerifyListener(_verifyListener);
        _serialNrText.addModifyListener(_textModifyListener);
        _serialNrText.addKeyListener(_keyListener);
        _serialNrText.addFocusListener(_textFocusListener);
        // Lays out the parent so the new text field is sized and placed.
        SerialNrSelector.this.getParent().layout(true);
    }
    /**
     * point to same Font instance
     * @return the bold, enlarged font of the serial number text field
     */
    public Font getSerialNrComboFont() {
        // Created lazily once and then shared by every caller; it is the system font two points
        // larger and bold, so a 9 pt system font gives 11 pt bold. It is freed in dispose.
        if(_serialNrComboFont==null){
            FontData fontData=Display.getCurrent().getSystemFont().getFontData()[0];
            _serialNrComboFont= new Font(Display.getCurrent(), fontData.getName(),
                    fontData.getHeight()+2, SWT.BOLD);
        }
        return _serialNrComboFont;
    }

    /**
     * @param initSetting initial enabling state of the dropdown button
     */
    private void addDropdownButton(final boolean initSetting) {
        // Registered under 1047 so setEnablement switches it with the other controls.
        _dropdownButton= new Button(_serialNrCombo,SWT.ARROW|SWT.DOWN );
        _controls.put(1047, _dropdownButton);
        _dropdownButton.setSelection(false);
        _dropdownButton.addSelectionListener(new SelectionAdapter() {
            /**
             *{@inheritDoc}.
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                IContentProposal[] proposals;
                // The button toggles: it opens the popup only when neither the flag nor the
                // adapter says it is open; otherwise it closes the popup and returns focus to the
                // text.
                if ((_popupOpened==false) && (!_proposalAdapter.isProposalPopupOpen())) {

                    // Disarms the one-shot closer, so the popup opened here is not closed
                    // immediately.
                    _proposalAdapter.removeContentProposalListener(_contentProposalListener);
                    String serialNr= _serialNrText.getText();
                    proposals= _proposalManager.getProposals(serialNr, serialNr.length());
                    // Text that matches no proposal at its full length is cleared before the popup
                    // opens.
                    if (proposals.length==0) {
                        _serialNrText.setText(EMPTY_STRING);
                    }


                    _proposalAdapter.dropdown(_serialNrText);
                    _popupOpened=true;
                } else {
                    _proposalAdapter.close();
                    _popupOpened=false;
                    _serialNrText.setFocus();
                }
            }
        });
        if (_focusListener!=null) {
            _dropdownButton.addFocusListener(_focusListener);
        }
        _dropdownButton.setEnabled(initSetting);
    }

    /**
     * @return the proposal adapter attached to the serial number text field
     */
    private SerialNrProposalAdapter initializeProposalAdapter() {
        SerialNrProposalAdapter proposalAdapter;


        // The cast requires the manager to return this adapter subclass for the text field.
        proposalAdapter= (SerialNrProposalAdapter) _proposalManager.getProposalAdapter(_serialNrText);
        // With key propagation on, keystrokes typed while the popup is open also reach the text
        // field, so its verify and modify listeners keep running.
        proposalAdapter.setPropagateKeys(true);
        proposalAdapter.addContentProposalListener(new IContentProposalListener() {
            @Override
            public void proposalAccepted(IContentProposal proposal) {
                if (CoreUIUtils.isWidgetAvailable(_serialNrText)) {
                    // Listeners stay attached here, so the accepted text passes through the verify
                    // and modify listeners as well.
                    _serialNrText.setText(proposal.getContent());
                    SerialNrSelector.this.getParent().layout(true);
                }
                
                // input changed
                fireActionSelected(1035);
            }
        });
        return proposalAdapter;
    }

    /**
     * add given focus listener to focus instances hold by ui members
     * @param listener
     */
    @Override
    public void addFocusListener(FocusListener listener) {
        // Attaches the listener to the checkbox and the text field only, not to this composite,
        // the toggle or the arrow.
        _enablingCheckbox.addFocusListener(listener);
        _serialNrText.addFocusListener(listener);
    }

    /**
     * add serialnr enabling listener that will be notified on change of enabling status.
     * @param listener
     */
    public void addSerialNrEnablingListener(SerialNrEnablingListener listener){
        // A single slot: a new listener replaces the previous one.
        _serialNrEnablingListener=listener;
    }


    /**
     * remove any additional text in the combo text field
     */
    public void clearComboText() {
        // Does nothing for an empty field; otherwise both listeners are detached so clearing is
        // neither verified nor autocompleted and fires no 1035.
        if(_serialNrText.getText().length()>0){
            _serialNrText.removeModifyListener(_textModifyListener);
            _serialNrText.removeVerifyListener(_verifyListener);
            _serialNrText.setText(EMPTY_STRING);
            _serialNrText.addVerifyListener(_verifyListener);
            _serialNrText.addModifyListener(_textModifyListener);
        }
    }

    /**
     *{@inheritDoc}.
     */
    @Override
    public void dispose() {
        // The lazily created font belongs to this selector and is freed before the widgets are
        // disposed; the port-unavailable image is freed by the dispose listener.
        if (_serialNrComboFont!=null) {
            _serialNrComboFont.dispose();
            _serialNrComboFont = null;
        }
        super.dispose();
    }

    /**
     * @return TRUE if checkbox is selected, it means serial number input is enabled.
     */
    public boolean isComboEnabled() {
        boolean result=false;


        // Returns false once the checkbox is disposed, whatever its last state was.
        if (CoreUIUtils.isWidgetAvailable(_enablingCheckbox)) {
            result=_enablingCheckbox.getSelection();
        }

        return result;
    }

    /**
     * return true if this composite or any widget of the tab list has the focus.
     */
    @Override
    public boolean isFocusControl() {
        boolean result;

        result=super.isFocusControl();
        if (!result) {
            // Checks the tab-list entries in order, skipping disposed ones, and stops at the first
            // one that holds the focus.
            for(int i=0; i<this.getTabList().length;i++){
                if (CoreUIUtils.isWidgetAvailable(this.getTabList()[i])) {
                    result =this.getTabList()[i].isFocusControl();
                    if (result) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * sets the automatic mode button's image and tooltip depending on barcode reader port status
     *
     * @param portAvailable <code>true</code>: there is a valid barcode reader port;
     *        <code>false</code> otherwise
     */
    public void barcodeReaderPortAvailable(final boolean portAvailable) {
        Image img;
        Color background;
        String tooltip;

        // The toggle's enabled state follows the checkbox whether or not a port is available.
        _automaticMode.setEnabled(_enablingCheckbox.getSelection());
        if (portAvailable) {
            img = 
                AssignUIPlugin.getDefault().getResourceImage("assigndialog.automaticmodebuttonimage.start");
            background = _automaticMode.getParent().getBackground();
            tooltip = AssignUIPlugin.getDefault().getResourceString(
                    AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_BUTTON_TOOLTIP);
        } 
        else {
            // The warning overlay is placed over the bottom-right corner of the normal start
            // image.
            DecorationOverlayIcon portUnavailableIconDecorator = 
                new DecorationOverlayIcon(AssignUIPlugin.getDefault()
                        .getResourceImage("assigndialog.automaticmodebuttonimage.start"),
                        AssignUIPlugin.getDefault().getResourceImageDescriptor(
                                "assigndialog.warning.overlayicon"), IDecoration.BOTTOM_RIGHT);
            // Each call without a port builds a new image from the overlay icon; the one it
            // replaces is freed below.
            img = portUnavailableIconDecorator.createImage();
            // A dark red background marks the missing port, in addition to the icon and the
            // tooltip.
            background = _automaticMode.getDisplay().getSystemColor(SWT.COLOR_DARK_RED);
            tooltip = AssignUIPlugin.getDefault().getResourceString(
                    AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_BUTTON_NOPORT_TOOLTIP);
        }

        _automaticMode.setBackground(background);
        _automaticMode.setImage(img);
        _automaticMode.setToolTipText(tooltip);
        // The previous image is freed only after the new one is set, so the button never shows a
        // disposed image. Two calls with false create A and then B, set B and free A; a later call
        // with true frees B and stores null.
        disposePortUnavailableImage();
        // Only an image created here is kept for disposal; the plugin's resource image is never
        // stored.
        _portUnavailableImage = portAvailable ? null : img;
    }

    private void disposePortUnavailableImage() {
        if (_portUnavailableImage!=null) {
            _portUnavailableImage.dispose();
            _portUnavailableImage=null;
        }
    }

    /**
     * sets the focus for input into serial number combo, if that is enabled
     * and available
     */
    public void setFocusInCombo() {
        if (isComboEnabled()) {
            if (CoreUIUtils.isWidgetAvailable(_serialNrText)) {
                _serialNrText.setFocus();
            }
        }
    }



    /**
     * @param enabled enable or disable  automatic mode button
     */
    public void setAutomaticModeButtonEnabled(final boolean enabled) {
        _automaticMode.setEnabled(enabled);
    }

    /**
     * set input to combo.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void setInput(Object input) {
        // Does nothing once any of the three widgets is disposed.
        if (!   (CoreUIUtils.isWidgetAvailable(_serialNrText) &&
                    CoreUIUtils.isWidgetAvailable(_serialNrCombo) &&
                    CoreUIUtils.isWidgetAvailable(_enablingCheckbox)) 
           ) {
            return;
        }
        // Input that is not a list, or an empty list, leaves the previous map and proposals in
        // place.
        if (!(input instanceof List) || ((List)input).isEmpty()) {
            return;
        }
        
        _nodesMap=new HashMap<DestinationEntryNode, String>();
        _nodesMap.clear();
        DestinationEntryNode node;
        String serialNr;
            // The limit never falls below 1; serial numbers "7" and "1234" give a limit of 4.
            int maxTextLimit = 1;
        for (Object entryNode : (List)input) {
            
            // Non-node elements are skipped; a node listed twice keeps its last serial number.
            if (entryNode instanceof DestinationEntryNode) {
                    node=(DestinationEntryNode) entryNode;
                    serialNr = (String) node.get("label.decoration.serialnr");
                    _nodesMap.put(node, serialNr);
                    maxTextLimit = Math.max(maxTextLimit, serialNr.length());
                }
            }
        // extend GUI widget if necessary 
        _serialNrText.setTextLimit(maxTextLimit);
        // The proposal manager receives the new node map together with the adapter bound to the
        // text field.
        _proposalManager.setTexts(_nodesMap, _proposalAdapter);        
    }
    
    /**
     *{@inheritDoc}.
     */
    @Override
    public void addSelectionListener(ISelectionChangedListener selectionListener) {
    }


    /**
     *{@inheritDoc}.
     */
    @Override
    public void removeSelectionListener(ISelectionChangedListener selectionListener) {
    }

    /**
     *{@inheritDoc}.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ISelection getSelection() {
        // Returns the first node whose serial number exactly equals the text, or null when none
        // matches. If two nodes share a serial number, the HashMap order decides which one is
        // returned.
        ISelection result=null;
        String text;
        if (CoreUIUtils.isWidgetAvailable(_serialNrText)) {
            text=_serialNrText.getText();
            for (Iterator iterator = _nodesMap.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry<DestinationEntryNode, String> entry = (Map.Entry<DestinationEntryNode, String>) iterator.next();
                if (entry.getValue().equals(text)) {
                    result=new StructuredSelection(entry.getKey());
                    break;
                }
            }
        }
        return result;
    }


    /**
     *{@inheritDoc}.
     */
    @Override
    public void setSelection(ISelection selection) {
        // Only the first selected element counts; a non-node or a missing serial number empties
        // the field. Listeners are detached, so no 1035 is fired.
        String serialNumber;
        DestinationEntryNode deNode;

        if (CoreUIUtils.isWidgetAvailable(_serialNrText)) {

            serialNumber=null;
            if (selection instanceof IStructuredSelection) {
                Object object=((IStructuredSelection)selection).getFirstElement();
                if (object instanceof DestinationEntryNode) {
                    deNode = (DestinationEntryNode) object;
                    serialNumber = (String) deNode.get("label.decoration.serialnr");
                }
            }
            if(serialNumber==null){
                serialNumber=EMPTY_STRING;
            }
            _serialNrText.removeModifyListener(_textModifyListener);
            _serialNrText.removeVerifyListener(_verifyListener);
            _serialNrText.setText(serialNumber);
            _serialNrText.addVerifyListener(_verifyListener);
            _serialNrText.addModifyListener(_textModifyListener);
            SerialNrSelector.this.getParent().layout(true);
        }
    }
    /**
     *{@inheritDoc}.
     */
    @Override
    public void refresh() {

    }
    /**
     *{@inheritDoc}.
     */
    @Override
    public void filterValue(String valueId, String valueString) {

    }

    /**
     *{@inheritDoc}.
     */
    public ActionSelector getActionSelector() {
        // Created lazily and cached, so every call returns the same instance bound to this
        // selector.
        if(_actionSelector==null){
            _actionSelector=new ActionSelector() {

                @Override
                public void addActionSelectionListener(ActionListener selectionListener) {
                    _actionSelectionListeners.add(selectionListener);

                }

                @Override
                public boolean getActionSelected(int actionId) {
                    // Only 1037 can be queried; every other id returns false.
                    if (actionId==1037) {
                        if(CoreUIUtils.isWidgetAvailable(_enablingCheckbox)){
                            return _enablingCheckbox.getSelection();
                        }
                        return false;

                    }else{
                        return false;
                    }
                }

                @Override
                public void removeActionSelectionListener(ActionListener selectionListener) {
                    _actionSelectionListeners.remove(selectionListener);
                }

                @Override
                public void selectAction(int actionId) {
                    // Flips the checkbox rather than setting it. The toggle and inner composite
                    // are enabled only when the box ends up checked and enabled; the text and
                    // arrow are not touched and no listener is notified.
                    if (actionId==1037) {
                        if (CoreUIUtils.isWidgetAvailable(_enablingCheckbox)) {
                            _enablingCheckbox.setSelection(!_enablingCheckbox.getSelection());
                            _automaticMode.setEnabled(_enablingCheckbox.getSelection() && _enablingCheckbox.isEnabled());
                            _serialNrCombo.setEnabled(_enablingCheckbox.getSelection() && _enablingCheckbox.isEnabled());
                        }
                    }
                }

                @Override
                public void setActionEnabled(int actionId, boolean enabled) {
                    // serial number input checkbox
                    if(actionId==1037){
                        // Enabling while checked enables every registered control; while unchecked
                        // only the checkbox, so the rest wait for a check.
                        if(enabled){
                            if(_enablingCheckbox.getSelection()){
                                setEnablement(enabled);
                            }else{
                                _enablingCheckbox.setEnabled(enabled);
                            }
                        }else{
                            // Disabling first unchecks a checked box through selectAction, then
                            // disables every control; a later enable therefore enables only the
                            // checkbox.
                            if (getActionSelected(actionId)){
                                selectAction(actionId);
                            }
                            setEnablement(enabled);
                        }
                    }
                    // Automatic mode button is additionally influenced by "serial number input checkbox"
                    if(actionId==1039){
                        // A disable request always applies; an enable request applies only while
                        // the checkbox is enabled and checked.
                        if(     CoreUIUtils.isWidgetAvailable(_automaticMode) && 
                                CoreUIUtils.isWidgetAvailable(_enablingCheckbox) ){
                            if(     !enabled    ||
                                    (_enablingCheckbox.isEnabled() && _enablingCheckbox.getSelection())){
                                _automaticMode.setEnabled(enabled);
                            }
                        }
                    }
                    // barcode reader port status
                    if(actionId==1046){
                        // The id's enabled flag is reused as the port-availability flag.
                        barcodeReaderPortAvailable(enabled);
                    }
                    // For every id, the focus moves to the text field while the checkbox is
                    // enabled and checked.
                    if (CoreUIUtils.isWidgetAvailable(_enablingCheckbox)) {
                        if (_enablingCheckbox.isEnabled() && _enablingCheckbox.getSelection()) {
                            _serialNrText.setFocus();
                        }
                    }

                }
            };
        }
        return _actionSelector;

    }
    /**
     * store given value in each control.
     * @param enabled enabling state to apply
     */
    protected void setEnablement(boolean enabled) {
       Control control;

       // Applies the state to every registered control that is not disposed, in HashMap order.
       for(Iterator<Control> iterator=_controls.values().iterator(); iterator.hasNext();){
           control=iterator.next();
           if(CoreUIUtils.isWidgetAvailable(control)){
               control.setEnabled(enabled);
           }
       }

    }





}
