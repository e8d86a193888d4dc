package com.siemens.fsp.epos.ws.com;

/**
 * The event factory creates all the different events that can be sent over the
 * event bus
 */
public abstract class EventFactory {
	/**
	 * The factory stays null until a subclass calls setFactory, and until then every createNew
	 * call throws a NullPointerException.
	 */
	private static EventFactory factory = null;

	/**
	 * Each call replaces the previous factory, so the last registration wins for all later calls.
	 */
	protected static void setFactory(EventFactory factory) {
		EventFactory.factory = factory;
	}

	/**
	 * creates a key event to push a key.
	 * 
	 * @param target
	 *            who shall consume the key event without a displacement
	 * @return the key event object to push a key
	 */
	public static KeyEvent createNewKeyEvent(EventHandler target) {
		// The static createNew methods only pass the target on to the registered implementation,
		// and that implementation decides which concrete event class is returned.
		return factory.doCreateNewKeyEvent(target);
	}

	/**
	 * creates an event to trigger a HW call.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send hw events
	 */
	public static HwEvent createNewHwEvent(EventHandler target) {
		return factory.doCreateNewHwEvent(target);
	}

	/**
	 * creates a selection event, used to open the selection.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send selection events
	 */
	public static SelectionEvent createNewSelectionEvent(EventHandler target) {
		return factory.doCreateNewSelectionEvent(target);
	}



	/**
	 * creates a mouse event.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send mouse events
	 */
	public static MouseEvent createNewMouseEvent(EventHandler target) {
		return factory.doCreateNewMouseEvent(target);
	}

	/**
	 * creates a timer event, used to cause an action based on a timer limit.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send timer events
	 */
	public static TimerEvent createNewTimerEvent(EventHandler target) {
		return factory.doCreateNewTimerEvent(target);
	}

	/**
	 * creates a focus event.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send focus events
	 */
	public static FocusEvent createNewFocusEvent(EventHandler target) {
		return factory.doCreateNewFocusEvent(target);
	}

	/**
	 * creates a coverage event, used to announce screen updates to other
	 * applications
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send coverage events
	 */
	public static CoverageEvent createNewCoverageEvent(EventHandler target) {
		return factory.doCreateNewCoverageEvent(target);
	}


	/**
	 * creates a pop up event.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send the pop up event
	 */
	public static PopUpEvent createNewPopUpEvent(EventHandler target) {

		return factory.doCreateNewPopUpEvent(target);
	}

	/**
	 * creates a pop up info event, used to indicate the visibility of pop up
	 * elements
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send the pop up info event
	 */
	public static PopUpInfoEvent createNewPopUpInfoEvent(EventHandler target) {

		return factory.doCreateNewPopUpInfoEvent(target);
	}

	/**
	 * creates a pop down event.
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send the pop down event
	 */
	public static PopDownEvent createNewPopDownEvent(EventHandler target) {

		return factory.doCreateNewPopDownEvent(target);
	}

	/**
	 * creates a pop down info event, used to indicate the visibility of pop
	 * down elements
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the event object to send the pop down info event
	 */
	public static PopDownInfoEvent createNewPopDownInfoEvent(EventHandler target) {

		return factory.doCreateNewPopDownInfoEvent(target);
	}

	/**
	 * creates a timer supervisor, used to supervise a timer expiration
	 * 
	 * @param target
	 *            who shall consume the event without a displacement
	 * @return the timer supervisor object
	 */
	public static TimerSupervisor createNewTimerSupervisor(EventHandler target) {

		// A timer supervisor is created through the same factory as the events, so it comes from
		// the same registered implementation.
		return factory.doCreateNewTimerSupervisor(target);
	}

	/**
	 * @param target
	 *            target to be called
	 * @return an application event object
	 */
	public static ApplicationEvent createNewApplicationEvent(
			EventHandler target) {
		return factory.doCreateNewApplicationEvent(target);
	}

	// protected interface
	protected abstract KeyEvent doCreateNewKeyEvent(EventHandler target);

	/**
	 * A subclass must implement every doCreate method, one for each public createNew method, and
	 * add a matching pair when a new event type is introduced.
	 */
	protected abstract HwEvent doCreateNewHwEvent(EventHandler target);

	protected abstract SelectionEvent doCreateNewSelectionEvent(
			EventHandler target);



	protected abstract MouseEvent doCreateNewMouseEvent(EventHandler target);

	protected abstract TimerEvent doCreateNewTimerEvent(EventHandler target);

	protected abstract FocusEvent doCreateNewFocusEvent(EventHandler target);

	protected abstract CoverageEvent doCreateNewCoverageEvent(EventHandler target);


	protected abstract PopUpEvent doCreateNewPopUpEvent(EventHandler target);

	protected abstract PopUpInfoEvent doCreateNewPopUpInfoEvent(
			EventHandler target);

	protected abstract PopDownEvent doCreateNewPopDownEvent(EventHandler target);

	protected abstract PopDownInfoEvent doCreateNewPopDownInfoEvent(
			EventHandler target);

	protected abstract TimerSupervisor doCreateNewTimerSupervisor(
			EventHandler target);

	protected abstract ApplicationEvent doCreateNewApplicationEvent(
			EventHandler target);
}
