package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.ApplicationEvent;
import com.siemens.fsp.epos.ws.com.EnApplicationEventType;
import com.siemens.fsp.epos.ws.com.EventHandler;

/**
 * @see ApplicationEvent
 */
public class ApplicationEventImpl extends AttributedEventImpl implements ApplicationEvent {

	/**
	 * Stays NotDefined until setType is called.
	 */
	private EnApplicationEventType type = EnApplicationEventType.NotDefined;
	
	/**
	 * Constructor to be used in Event Handler.
	 * 
	 * @param eventHandler
	 */
	protected ApplicationEventImpl(EventHandler eventHandler) {
		super(eventHandler);
	}

	/** @see ApplicationEvent */
	public String toString() {
		String target = "empty";
		// With no event handler the target shows as "empty" instead of throwing.
		if (getEventHandler() != null)
			target = getEventHandler().getTargetId();
		StringBuffer buf = new StringBuffer(this.getClass().getName());
		// Cuts the package prefix, so "a.b.ApplicationEventImpl" becomes "ApplicationEventImpl".
		buf.delete(0, buf.lastIndexOf(".") + 1);
		buf.append(": Target: <");
		buf.append(target);
		buf.append("> Type: <");
		buf.append(type.toString());
		buf.append("> ");		
		// eventAttributes is not null-checked here, unlike getEventAttributes, so a null value
		// throws in toString.
		buf.append(eventAttributes.toString());
		buf.append(" Sender Path: <");
		buf.append(senderPath);
		buf.append(">");

		return buf.toString();
	}

	/**
	 * Returns the type.
	 * @return Constant
	 * @see EnApplicationEventType
	 */
	public EnApplicationEventType getType() {
		return type;
	}

	/**
	 * Sets <code>ApplicationEvent</code> type.
	 * @param type <code>ApplicationEvent</code> type {@link EnApplicationEventType}
	 */
	public void setType(EnApplicationEventType type) {
		this.type = type;
	}
}
