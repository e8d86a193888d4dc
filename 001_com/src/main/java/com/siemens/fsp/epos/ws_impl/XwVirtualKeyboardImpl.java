/*
 * Builds an on-screen keyboard tied to an edit box. The constructor stores the parent, the id and
 * the edit box. createKeyboard then asks the edit box's edit-field model for a keyboard widget at
 * the rectangle's x and y and adopts it as this widget. createKeyboard has to run before
 * setFontName or setKeyboardDefinitions, because both work on the keyboard widget it stores. The
 * setEditbox methods only pass their values on to the edit box.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

public class XwVirtualKeyboardImpl extends XwVirtualKeyDeviceImpl {

    public XwVirtualKeyboardImpl( String id, XwContainer parent, XwEditboxImpl editbox) {
        this.parent = parent;
        name = id;
        xwEditbox    = editbox;
        // edit-border is visible
        xwEditbox.setBorder(1);
    }
    
    public void createKeyboard(Rectangle rect) {
        mdVirtualKeyboard = xwEditbox.getIEditFieldMD().setVirtualKeyboard( rect.getX(), rect.getY());
        setWidget(mdVirtualKeyboard);
        // no gray frame
        mdVirtualKeyboard.setDrawEdged(false);
    }
    
    public void setEditboxRect(Rectangle rect) {
        xwEditbox.setRect(rect);
    }
    
    public void setEditboxFontSize(int fontSize) {
        xwEditbox.setFontSize(fontSize);
    }
    
    public void setEditboxFontName(String fontName) {
        xwEditbox.setFont(fontName);
    }
    
    public void setEditboxPattern(char[] pattern) {
        xwEditbox.setEditPattern(pattern);
    }
    
    public void setFontName(String fontName) {
        String idFont = fontName;
        if (idFont == null) {
            Widgets.LOGGER.logp(Level.ERROR,
                    this.getClass().getName(),"initialize()", " No Font-Resource defined in Layout.");
            return;
        }
        if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setFont() ",
                    name + ": " + idFont );
        }
        // With a font size of zero the font is registered under its file name alone. Otherwise the
        // size is put in front of the name as the id, so size 24 and "DejaVuSans-Bold.ttf" give
        // "24DejaVuSans-Bold.ttf", and the keyboard uses that id.
        if (fontSize == 0) {
            widgetServer.registerFont(idFont);
        }
        else {
            widgetServer.registerFont(idFont, fontSize, fontSize + idFont);
            idFont = fontSize + idFont;
        }
        mdVirtualKeyboard.getAttributes().setFontName( idFont );
    }
    
    public void setKeyboardDefinitions(KeyboardDefinition[] arKeyboardDefinition) {
        mdVirtualKeyboard.defineKeyboards( arKeyboardDefinition );
    }
    
    public void accept(WidgetVisitor widgetVisitor) {
        widgetVisitor.visit(this);
    }
}
