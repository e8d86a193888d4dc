/*
 * Wraps an SWT Text widget as an editor. When writing, values are shown through the label
 * provider; when reading, a LabelTranslator maps the displayed text back to a value. doSetValue
 * raises the _isChangingValue flag while it replaces the text, so the modify and verify listeners
 * skip validation and verification for writes made in code. User edits flow from the modify
 * listener to editOccured, which compares old and new validity. Mixed and ignored states paint the
 * field gray and show fill strings that bypass the label provider. The clean methods restore the
 * font and background captured in createControl.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusAndSelectContentEffect;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Base class for Text based editor.
 * 
 */
public class TextEditor extends AbstractEditor {
    private static final Log LOGGER = LogFactory.getLog(
                                                 CoreUIPlugin.getDefault(),
                                                 TextEditor.class);

    /**
     * Inner text field.
     */
    private Text                 _text;
    private ModifyListener  _modifyListener;
    /**
     * The default background, foreground and font are captured from the new widget;
     * doSetDefaultLook and setReadOnly(false) restore them.
     */
    private Color           _defaultBackground;
    private Color           _defaultForeground;
    private Font            _defaultFont;
    private VerifyListener _verifyListener;
    /**
     * Set only while doSetValue runs. While it is true both listeners ignore their events, so text
     * changed in code is not treated as a user edit.
     */
    private boolean         _isChangingValue = false;

    /**
     * Create a new text field.
     * 
     * @param parentComposite
     *            Parent composite to use for text
     * @param style
     *            Swt style to use for text field
     */
    public TextEditor(final Composite parentComposite, final int style) {
        super(parentComposite, style);
        this._text = (Text) getControl();
        // The isListening check means the verify listener is not added if the widget already has
        // any SWT.Verify listener.
        if (!_text.isListening(SWT.Verify)) {
            _text.addVerifyListener(getVerifyListener());
        }
    }

    @Override
    protected Control createControl(final Composite parentComposite) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".createControl");
        }

        final Text txt = new Text(parentComposite, getStyle());
        txt.setFont(parentComposite.getFont());
        // The modify listener is attached at creation, so every text change reaches it, including
        // those made by doSetValue; the _isChangingValue flag filters those out.
        txt.addModifyListener(getModifyListener());

        _defaultBackground = txt.getBackground();
        _defaultForeground = txt.getForeground();
        _defaultFont = txt.getFont();

        return txt;
    }

    @Override
    protected Object doGetValue() {
        String value = null;
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            value = _text.getText();

            // A LabelTranslator maps the displayed label back to a value; any other label provider
            // leaves the raw text as the value.
            if (getLabelProvider() instanceof LabelTranslator) {
                value = ((LabelTranslator) getLabelProvider()).getValue(value);
            }
        }
        return value;
    }

    @Override
    protected void doMouseUpOccured() {
        // Nothing to do
    }

    @Override
    protected void doReleaseFocus() {
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            // When focus leaves, any selection is dropped and the caret moves to the start.
            _text.clearSelection();
            _text.setSelection(0);
        }
    }

    @Override
    protected void doSetDefaultLook() {
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            // Only font and background are reset; the foreground stays as setReadOnly last set it.
            _text.setFont(_defaultFont);
            _text.setBackground(_defaultBackground);
        }
    }

    @Override
    protected void doSetIgnoredValue() {
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            Font oldFont = _text.getFont();
            try {
                FontData[] oldFonts = oldFont.getFontData();
                // Only the height of the first FontData entry is used, so the ignored font keeps
                // the current size. If reading it fails, the error is reported and the gray
                // background and fill are still applied.
                int height = oldFonts[0].getHeight();
                setIgnoredFont(_text, height);
            } catch (IllegalArgumentException | SWTException exception) {
                ExceptionHandlerService.getInstance().handleException(exception);
            }
            _text.setBackground(
                    this._text.getDisplay().getSystemColor(SWT.COLOR_GRAY));
            // The ignored fill is displayed as it is, because doSetValue skips the label provider
            // for fill strings.
            doSetValue(getIgnoredValueFill());
        }
    }

    @Override
    protected void doSetFocus() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".doSetFocus att: <")
                    .append(getAttName()).append(">").toString());
        }
        if (CoreUIUtils.isWidgetAvailable(getControl())) {
            // Focus and content selection are queued with asyncExec, so they run on the UI thread
            // after the current call returns. The focus-triggered flag is cleared only after that
            // effect has run.
            getControl().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {
                    new SetFocusAndSelectContentEffect(getControl()).run();
                    setSetFocusTriggered(false);
                }
            });
        }

    }

    @Override
    protected void doSetValue(final Object value) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".doSetValue: <")
                    .append(value).append(">").toString());
        }
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            // Raised before setText so the listeners ignore the modify and verify events this
            // write produces.
            setIsChangingValue(true);

            String valueToSet;
            if (value == null) {
                valueToSet = getNullValueFill();
            } else {
                // The value is cast to String, so any other type throws ClassCastException here.
                valueToSet = (String) value;
            }

            // A null value depends on getNullValueFill returning non-null text, because that text
            // is compared and displayed below.
            Assert.isNotNull(valueToSet);

            // The mixed, ignored and null fill strings are shown literally; any other text is
            // replaced by the label provider's text for it.
            if ((getLabelProvider() != null)
                    && !valueToSet.equals(getMixedValueFill())
                    && !valueToSet.equals(getIgnoredValueFill())
                    && !valueToSet.equals(getNullValueFill())) {
                valueToSet = getLabelProvider().getText(valueToSet);
            }

            // The caret position is saved before setText and put back afterwards, but only for
            // left-to-right orientation.
            int position = _text.getCaretPosition();
            this._text.setText(valueToSet);
            if (_text.getOrientation() == SWT.LEFT_TO_RIGHT) {
                _text.setSelection(position);
            }
            setWidth(SWT.DEFAULT);
            setIsChangingValue(false);
        }
    }

    /**
     * Handles the event when a modify event is triggered and performs some
     * checks for the validation of editor.
     * 
     * @param event
     *            event to process
     */
    protected void editOccured(final ModifyEvent event) {
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            String value = _text.getText();

            // A null text is treated as an empty string before the validity check.
            if (value == null) {
                value = ""; //$NON-NLS-1$
            }

            final boolean oldValidState = isValueValid();
            // Validity is checked on the raw widget text, not on the translated value that
            // doGetValue returns.
            final boolean newValidState = isCorrect(value);
            editorValueChanged(oldValidState, newValidState);
        }
    }

    private ModifyListener getModifyListener() {
        // Created once and reused, so the same instance is kept for the widget.
        if (_modifyListener == null) {
            _modifyListener = new ModifyListener() {

                @Override
                public void modifyText(final ModifyEvent event) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".modifyText: Widget: <")
                                .append(event.widget)
                                .append(">, att: <")
                                .append(getAttName()).append(">").toString());
                    }
                    // Handle the editOccured just when the value is not
                    // changing.
                    if (!isChangingValue()) {
                        editOccured(event);
                    }
                }
            };
        }
        return _modifyListener;
    }
    
    private VerifyListener getVerifyListener() {
        if (_verifyListener == null) {
            _verifyListener = new VerifyListener() {

                @Override
                public void verifyText (VerifyEvent verifyEvent) {
                    // Handle the text just when the value is not changing.
                    if (!isChangingValue()) {
                        handleVerifyText(verifyEvent);
                    }
                }
            };
        }
        
        
        return _verifyListener;
    }
    
    /**
     * Handles the {@link VerifyEvent}. The event is handled only if a
     * verifier is set.
     * 
     * @param verifyEvent
     *            The {@link VerifyEvent} to be handled.
     * 
     */
    protected void handleVerifyText(final VerifyEvent verifyEvent) {
        // Without a verifier the event is left unchanged. The event returned by the verifier is
        // only used in the trace message.
        if (getVerifier() != null) {
            final VerifyEvent proccessedVerifyEvent = getVerifier().verify(verifyEvent);    
            
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".handleVerifyText: text to be inserted:<")
                        .append(proccessedVerifyEvent.text).append(">")
                        .toString());
            }
        }

    }
  
    @Override
    protected void doCleanIgnoredValue() {
        // Restores the default look and empties the text without recomputing validity, unlike
        // doCleanMixedValue.
        doSetDefaultLook();
        doSetValue(""); //$NON-NLS-1$
    }
    
    @Override
    protected void doCleanMixedValue() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".doCleanMultiValue");
        }
        doSetDefaultLook();
        doSetValue(""); //$NON-NLS-1$

        // After a mixed value is cleaned, validity is recalculated for the empty text, so an
        // editor that rejects "" is marked invalid.
        final boolean newValidState = isCorrect(""); //$NON-NLS-1$
        setValueValid(newValidState);
    }

    @Override
    protected void doSetMixedValue() {
        if (CoreUIUtils.isWidgetAvailable(_text)) {
            // The font is looked up in the JFace font registry under the key "Arial".
            _text.setFont(JFaceResources.getFontRegistry().get("Arial")); //$NON-NLS-1$
            _text.setBackground(
                    this._text.getDisplay().getSystemColor(SWT.COLOR_GRAY));
            doSetValue(getMixedValueFill());
        }
    }

    @Override
    protected void initializeEditor() {
        if (CoreUIUtils.isWidgetAvailable(getControl())) {
            // unInitializeEditor removes these three listeners, which only detaches them if the
            // getters return the same instances each time.
            getControl().addKeyListener(getKeyListener());
            getControl().addTraverseListener(getTraverseListener());
            getControl().addFocusListener(getFocusListener());

        }
    }

    @Override
    protected void unInitializeEditor() {
        if (CoreUIUtils.isWidgetAvailable(getControl())) {
            getControl().removeKeyListener(getKeyListener());
            getControl().removeTraverseListener(getTraverseListener());
            getControl().removeFocusListener(getFocusListener());
        }
    }

    @Override
    public void setDefaultValue() {
        setValue(""); //$NON-NLS-1$
    }

    @Override
    protected void doSetProposalAdapter(final ContentProposalAdapter adapter) {
        super.doSetProposalAdapter(adapter);
        // Only adapters that also implement Closeable get this extra listener, which calls close
        // whenever the field becomes empty. Unlike the main modify listener it is not filtered by
        // _isChangingValue, so doSetValue("") from the clean methods also triggers close.
        if (adapter instanceof Closeable) {

            final Closeable closeable = (Closeable) adapter;
            _text.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(final ModifyEvent e) {
                    if ("".equals(_text.getText())) { //$NON-NLS-1$
                        closeable.close();
                    }
                }
            });
        }
    }
    
    @Override
    public void setReadOnly(final boolean isReadOnly) {
        final Text text = (Text) getControl();       
        if (CoreUIUtils.isWidgetAvailable(text)) {
            if (isReadOnly) {
                // The read-only path calls internalSetReadOnly, while the editable path calls
                // super.setReadOnly. Read-only text is made non-editable and drawn in dark gray.
                internalSetReadOnly(isReadOnly);
                text.setEditable(false);
                text.setForeground(_text.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
            } else {
                super.setReadOnly(isReadOnly);
                text.setEditable(true);
                // Going back to editable restores the foreground captured in createControl.
                text.setForeground(_defaultForeground);
            }
        }
    }
    
    /**
     * Returns the {@link #_isChangingValue}. 
     * 
     * @return {@code true} if the value is updated, {@code false} otherwise.
     */
    protected boolean isChangingValue() {
        return _isChangingValue;
    }

    /**
     * Sets the {@link #_isChangingValue}.
     * 
     * @param isChangingValue
     *            {@code true} if the value is updated, {@code false} otherwise.
     */
    protected void setIsChangingValue(final boolean isChangingValue) {
        this._isChangingValue = isChangingValue;
    }
  
}
