package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IEvent;
import com.siemens.fsp.epos.ws.mw.IEventListener;
import com.siemens.fsp.epos.ws.mw.IListener;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;

/**
 * Generic implementation of any event which occurs within the toolkit. Sets an
 * appropriate consumer which is notified when the event is triggered.
 * A base class for any other kind of event
 */
class Event implements IEvent {
	/**
	 * Identifies the type of the event
	 */
	protected int fType;
	protected IListener fConsumer;
	/**
	 * The background container that the event was triggered in. This provides
	 * the owning screen and the shell where the screen is retrieved from
	 */
	protected IWidgetContainer fContext;

	/**
	 * Creates an event of the given type.
	 */
	public Event(int type) {
		super();
		fType = type;
	}

	/**
	 * Sets the consumer of the event
	 */
	protected void setConsumer(IListener l) {
		fConsumer = l;
	}

	/**
	 * Returns the type of event that occurred, for instance a pressed button.
	 */
	public int getType() {
		return fType;
	}

	/**
	 * Passes this event to the consumer's callback handler.
	 */
	public void triggerEvent() {
		((IEventListener) fConsumer).handleCallback(this);
	}

	/**
	 * Informs the event about the major environment where the event occurs.
	 * 
	 * @param frame
	 *            the widget container representing a certain major frame
	 */
	public void setContext(IWidgetContainer frame) {
		fContext = frame;
	}

	/**
	 * Returns the host shell
	 * 
	 * @return the shell containing the screen that started the event, provided
	 *         the context has been set
	 */
	public IShell getShell() {
		// Fails if no context has been set.
		return fContext.getShell();
	}

	/**
	 * Returns the origin screen
	 * 
	 * @return the screen where the event was triggered, provided the context was
	 *         set
	 */
	public IScreen getScreen() {
		// The context must be a screen; any other container makes the cast fail.
		return (IScreen) fContext;
	}

	/**
	 * By default the event will be emitted directly
	 */
	public void run() {
		triggerEvent();
	}
}
