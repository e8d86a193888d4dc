package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.EnMouseEventType;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class represents mouse events, which are fired by widgets, but buffered in the eventLoop.
 *
 */
public class MouseEventImpl extends WsEventImpl
    implements MouseEvent, Encodable {

	// tags used for encoding/decoding
    static final int TAG_EVENT_TYPE = 0;
    /**
     * Tags must stay distinct and match decode, which reads them in this same order.
     */
    static final int TAG_PRESSED_WIDGET_ID = 1;
    static final int TAG_PRESSED_DIALOG_ID = 2;
    static final int TAG_ORIGINAL_PRESSED_WIDGET_ID = 3;

	
	
	//-------------------------------- data ---------------------------------------------
	
	private EnMouseEventType mouseEventType;
	
	/** contains a reference to the widget which was pushed with the event
	 */
	private XwBase pressedWidget;
	
	/**
	 * Id of the inner element of the widget that caused the mouse event.
	 */
	private String originalPressedWidgetId;  

	//---------------------------------constructors ---------------------------------------------

    public MouseEventImpl() {
        // A null handler is allowed here, so toString reports the target as "empty".
        this(null);
    }

    public MouseEventImpl(EventHandler eh) {
        super(eh);
    }
    
    
    //---------------------------------------methods-----------------------------------------------

	/**
     * @return the enMouseEventType
     */
    public EnMouseEventType getMouseEventType() {
        return mouseEventType;
    }

  /**
     * @param et The mouse event type to set.
     */
    public void setMouseEventType(EnMouseEventType et) {
       mouseEventType = et;
    }

    /**
     * @return the pressedWidget
     */
    public XwBase getPressedWidget() {
        return pressedWidget;
    }

    /**
     * @param widget The pressedWidget to set.
     */
    public void setPressedWidget(XwBase widget) {
        this.pressedWidget = widget;
    }

    /**
     * posts the current MouseEvent. Turns the posted-status to true, so we know that this event was posted.
     * posting the event more than once is not allowed.
     * Before posting, all auto-retriggered timers are retriggered.
     */
    public void postEvent() {
        // Unlike key events, this post has no handler check and no synchronization.
        if (posted) {
            Widgets.LOGGER.logp(Level.WARN,
                                     this.getClass().getName(),
                                     "postEvent()",
                                     "tried to post event twice: " + this);
            return;
        }
        // Timers are retriggered before queuing, so any mouse activity restarts the
        // auto-retriggered timers.
        Widgets.getWidgetFactory().retriggerAllAutoRetriggeredTimers();
        //logging is done in eventloop
        saveSenderPath();
        EventLoop.getEventLoop().insertEventAtTail(this);
        posted = true;
    }

    /**
     * returns a human readable representation of this Event
     */
    public String toString() {
        String sTarget = "empty";
        if (getEventHandler() != null) {
            sTarget = getEventHandler().getTargetId();
        }
        String debugOut = "MouseEvent: Target: <" + sTarget + "> Widget: " +
                   (pressedWidget != null ? pressedWidget.getName() : "") + " MouseState: " + mouseEventType +
                   " " + super.toString();
        return debugOut;
    }

    /**
     * @param widgetId
     */
    public void setOriginalPressedWidgetId(String widgetId) {
        this.originalPressedWidgetId = widgetId;
    }

    public String getOriginalPressedWidgetId() {
        return this.originalPressedWidgetId;
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
    	// Absent fields are left out of the encoding rather than written as null; decode checks
    	// for each tag in turn.
    	if (mouseEventType != null)
    		buffer.encodeUTF8String(TAG_EVENT_TYPE, mouseEventType.toString()); 
    	if ( pressedWidget != null) {
    		// Widget and dialog name are written together because decode needs the dialog to look
    		// the widget up again.
    		buffer.encodeUTF8String(TAG_PRESSED_WIDGET_ID, pressedWidget.getName());
    		buffer.encodeUTF8String(TAG_PRESSED_DIALOG_ID, pressedWidget.getDialogName());    		
    	}
    	if (originalPressedWidgetId != null)
    		buffer.encodeUTF8String(TAG_ORIGINAL_PRESSED_WIDGET_ID, originalPressedWidgetId);
    }

    /**
     * Cached lazily on first decode; filled without locking, so concurrent decodes may each look
     * the class up once.
     */
    static Class enMouseEventTypeClass;

    public void decode(DecodeData buffer) throws DecodeDataException {
    	// Each field is optional and read only when the next tag matches, so the order must follow
    	// encode.
    	if ( buffer.peekTag() == TAG_EVENT_TYPE)
    		mouseEventType = (EnMouseEventType) com.siemens.fsp.quickstep.types.Enum.valueOf(enMouseEventTypeClass == null ? (enMouseEventTypeClass = classForName("com.siemens.fsp.epos.ws.EnMouseEventType")) : enMouseEventTypeClass, buffer.decodeUTF8String());
    	if ( buffer.peekTag() == TAG_PRESSED_WIDGET_ID ) {
    		String widgetName = buffer.decodeUTF8String();
    		// If the dialog tag is missing or the dialog is unknown, the widget name is consumed
    		// and pressedWidget stays as it was.
    		if ( buffer.peekTag() == TAG_PRESSED_DIALOG_ID ) {
    			XwDialog dlg = Widgets.getWidgetFactory().getXwDialog(buffer.decodeUTF8String());
    			if ( dlg != null )
    				pressedWidget = dlg.getGlobalWidget(widgetName);
    		}
    	}    	            
        if ( buffer.peekTag() == TAG_ORIGINAL_PRESSED_WIDGET_ID ) {
            originalPressedWidgetId = buffer.decodeUTF8String();
        }        
    }
    
    /**
     * The class name is a constant, so lookup failure is rethrown as an Error instead of a checked
     * exception.
     */
    static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) { // never happens
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

}
