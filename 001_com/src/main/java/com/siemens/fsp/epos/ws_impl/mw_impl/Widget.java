/*
 * Base for widgets inside a container, passing drawing, graphics contexts, the screen and the
 * overlay up to the parent. Keys this widget has assigned fire its own event; other keys go up to
 * the container. Attributes are held as a WidgetAttribute, which gives alignment, margins and
 * auto-size.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IListener;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;

public abstract class Widget extends GraphicObject 
    implements IWidget, IListener 
{
    public Widget() {
    }
    
    /**
     * Supplies the attribute type that getAttributes and isAutoSize cast to.
     */
    protected void initializeAttributes() {
        fAttributes = new WidgetAttribute();
    }
    
    public Widget(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
    
    public IWidgetAttributes getAttributes() {
        return (IWidgetAttributes)fAttributes;
    }
    
    protected Sensitive findSensitiveWidget(int x, int y) {
        return null;
    }

    /**
     * 'x' selects the horizontal flag; every other character selects the vertical one.
     */
    protected boolean isAutoSize(char direction) {
        if (direction == 'x') {
            return ((WidgetAttribute)fAttributes).isAutoSize(0);
        } else {
            return ((WidgetAttribute)fAttributes).isAutoSize(1);
        }
    }

    public void handleTimerRequest(boolean triggered) {
    }
    
    protected void handleGraphicRequest(AsyncGraphicRequest request) {
        
    }
    
    /**
     * Wraps the offsets and type in a request with this widget as consumer and posts it, so the
     * drawing happens later in handleGraphicRequest.
     */
    protected void invokeAsyncDraw(int x, int y, int type) {
        AsyncGraphicRequest rq = new AsyncGraphicRequest(type);
        rq.setConsumer(this);
        rq.deltaX = x; rq.deltaY = y;
        triggerEvent(rq);
    }
    
    public BmgImage newGraphicCache(int width, int height) {
        return createGraphicsBuffer(width, height, -1);
    }
    
    public IWidget getWidget(String id) {
        // A plain widget matches only its own ID and has no children to search.
        if (getID().equals(id)) {
            return this;
        }
        return null;
    }
	
	public IScreen getScreen() {
		return ((GraphicObject)getParent()).getScreen();
	}
    
    protected BmgGC createGraphicContext() {
    	// Without a parent there is no context to create, so callers must handle null.
    	if (fParent == null) {
    		return null;
    	}
        return ((GraphicObject)getParent()).createGraphicContext(); 
    }
    
    protected boolean canDraw() {
    	if (fParent == null) {
    		return false;
    	}
        return ((GraphicObject)getParent()).canDraw(); 
    }

    protected boolean findFocusableWidget(FocusQuery query) {
        return false;
    }
    
    public char[] writeOrderedText(char[] text) {
        // For right-to-left writing, a reversed copy is returned: "abc" becomes "cba". Otherwise
        // the same array is returned.
        if (isWritingRightToLeft()) {
            char[] reverse = new char[text.length];
            int j = reverse.length;
            for (int i = 0; i < reverse.length; i++) {
                    j--;
                    reverse[i] = text[j];               
            }
            return reverse;
        }
        return text;
    }

    protected boolean isWritingRightToLeft() {
        // 17: right-to-left write direction
        if (getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL) {
            return true;
        } 
        return false;
    }
    
    protected IWidgetContainer getContainer() {
        return (IWidgetContainer) getParent();
    }
    
    public void handleKeyEvent(IKeyCallback evt) {
        
        // Only key-down events are handled; other press states are dropped, not passed to the
        // container.
        if (evt.getKeyPressState() != IKeyCallback.CB_KEYDOWN) {
             return;
        }
        
        char key = (char) evt.getKey();
        // A key assigned to this widget gets the widget's key filter and fires here. Any other key
        // goes up to the container.
        if (isAssigned(key)) {
            ((KeyEvent)evt).fKeyFilter = getKeyFilter();
            evt.triggerEvent();
        } else {
            getContainer().handleKeyEvent(evt);
        }
    }
    
    public void registerForTimer(boolean b) {
    }

    protected BmgOverlay getOverlay() {
        return ((GraphicObject)getParent()).getOverlay();
    }
}
