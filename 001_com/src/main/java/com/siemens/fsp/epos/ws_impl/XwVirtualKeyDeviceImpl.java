/*
 * A key device that forwards focus, insert mode and the input size limit to the edit box in
 * xwEditbox. The public constructor leaves that field null, so a subclass or same-package code
 * must assign it before these calls. Visualizer sync sends the basics, plus focus when the edit
 * box has it. The font size is only stored here.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.XwEditbox;
import com.siemens.fsp.epos.ws.XwVirtualKeyDevice;
import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.mw.IVirtualKeyboard;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;

public class XwVirtualKeyDeviceImpl extends XwBasic implements XwVirtualKeyDevice {
    protected XwEditboxImpl xwEditbox;
    protected IVirtualKeyboard mdVirtualKeyboard;
    protected int fontSize;

    public XwVirtualKeyDeviceImpl() {
    }

    public void focus() {
        xwEditbox.focus();
    }

    public boolean isFocused() {
        return xwEditbox.isFocused();
    }

    public void unfocus() {
        xwEditbox.unfocus();
    }

    protected void updateKeycodeMaps(final IKeycodes keycodes) {
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ws_impl.XwBasic#syncWithVisualizer()
     */
    public void syncWithVisualizer() {

        syncBasicsWithVisualizer();

        // Focus is sent only when the edit box has it, so an unfocused device sends the basics
        // alone.
        if (isFocused()) {
            syncFocus();
        }

    }

    public void setInsertMode(final boolean insert) {
        xwEditbox.setInsertMode(insert);
    }

    public void setInputSizeLimit(final int inputSizeLimit) {
        xwEditbox.setInputSizeLimit(inputSizeLimit);
    }

    public void accept(final WidgetVisitor widgetVisitor) {
    }

    /**
     * Returns the edit box of this key device.
     */
    public XwEditbox getXwEditBox() {
        return xwEditbox;
    }

    /**
     * Set Font Size.
     */
    public void setFontSize(final int fontSize) {
        this.fontSize = fontSize;
    }
}
