/*
 * Tracks a button's first and second texts so a watch can report changes. isDirty compares fresh
 * text with the snapshot in text12, saveState replaces the snapshot, and getWatchResult wraps it
 * in a Text12WatchResult. The constructor passes the watch straight to the inherited notify.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class ButtonWithObservedText extends WidgetWithObservedAttribute { 

    private static final int TEXT_1 = 0;
    private static final int TEXT_2 = 1;
    
    private String[] text12;
    
    private final XwButton button;

    ButtonWithObservedText(XwButton button, ATIWatch watch) {
        super();
        this.button = button;
        notify(watch);
    }

    protected boolean isDirty() {
        String[] text = getText();
        return isDifferent(text[TEXT_1], text12[TEXT_1]) || isDifferent(text[TEXT_2], text12[TEXT_2]); 
    }
    
    protected void saveState() {
        text12 = getText();
    }
    
    protected ATIEvent getWatchResult() {
        return new Text12WatchResult(button, text12);
    }

    /**
     * Each text comes from the button's message text for that index when one exists, and otherwise
     * from its plain text for that index.
     */
    private String[] getText() {
        String[] text = new String[2];
        MessageText messageText = button.getMessageText(1);
        if(messageText != null) text[TEXT_1] = messageText.getString();
        else text[TEXT_1] = button.getText(1);
        
        messageText = button.getMessageText(2);
        if(messageText != null) text[TEXT_2] = messageText.getString();
        else text[TEXT_2] = button.getText(2);

        return text;
    }
    
    /**
     * Two nulls count as equal, and a null against a non-null string counts as different.
     */
    private boolean isDifferent(String s1, String s2) {
        if(s1 == null) {
            if(s2 != null) return true;
        } else if(!s1.equals(s2)) return true;
        return false;
    }
    
}
