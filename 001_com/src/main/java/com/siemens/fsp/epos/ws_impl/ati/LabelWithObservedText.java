/*
 * Tracks a label's text for a watch. isDirty compares the current text with the last snapshot,
 * saveState replaces the snapshot, and getWatchResult wraps it in a TextWatchResult.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;

final class LabelWithObservedText extends WidgetWithObservedAttribute { 

    private String text;
    
    private final XwLabel label;

    LabelWithObservedText(XwLabel label, ATIWatch watch) {
        super();
        this.label = label;
        notify(watch);
    }

    /**
     * Two nulls count as unchanged. A null against a string, or two unequal strings, count as a
     * change.
     */
    protected boolean isDirty() {
        String text = getText();
        if(text == null) {
            if(this.text != null) return true;
        } else if(!text.equals(this.text)) return true; 
        return false;
    }
    
    protected void saveState() {
        text = getText();
    }
    
    protected ATIEvent getWatchResult() {
        return new TextWatchResult(label, text);
    }

    /**
     * The label's message text, when it has one, takes precedence over its plain text.
     */
    private String getText() {
        String text;
        MessageText messageText = label.getMessageText();
        if(messageText != null) text = messageText.getString();
        else text = label.getText();
        return text;
    }

}
