package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

/**
 * Holds the information sent by a panel in a feedback telegram.
 * 
 */
public abstract class FeedbackPacket {
	/**
	 * Text for unexpected states.
	 */
	private static final String UNEXPECTED_STATE_STR = "unexpected state ";

	/**
	 * Text for the failed state.
	 */
	private static final String FAILED_STATE_STR = "failed";

	/**
	 * Text for the well terminated state.
	 */
	private static final String WELL_TERMINATED_STATE_STR = "well terminated";

	/**
	 * Text for the started state.
	 */
	private static final String STARTED_STATE_STR = "started";
	
	/**
	 * Feedback ID of SW update messages (can be {@link #SW_UPDATE_STATE} or {@link #SW_UPDATE_PROGRESS}).
	 */
	public static final int SW_UPDATE = 0;

    /**
     * Feedback ID of FW update messages (can be {@link #FW_UPDATE_STATE} or {@link #FW_UPDATE_MODULE_STATE}).
     */
    public static final int FW_UPDATE = 1;

	/**
	 * State ID of SW update messages.
	 */
	public static final int SW_UPDATE_STATE = 0;
	
	/**
	 * Progress ID of SW update messages.
	 */
	public static final int SW_UPDATE_PROGRESS = 1;

    /**
     * State ID of FW update messages.
     */
    public static final int FW_UPDATE_STATE = 0;

    /**
     * State ID of additionals FW update messages.
     */
    public static final int FW_UPDATE_MODULE_STATE = 1;

	/**
	 * State ID of SW update messages to indicate start.
	 */
	public static final int SW_UPDATE_STATE_STARTED = 0;

	/**
	 * State ID of SW update messages to indicate correct termination.
	 */
	public static final int SW_UPDATE_STATE_OK = 1;

	/**
	 * State ID of SW update messages to indicate a failure.
	 */
	public static final int SW_UPDATE_STATE_FAILED = 2;

    /**
     * State ID of FW update messages to indicate start.
     */
    public static final int FW_UPDATE_STATE_STARTED = 0;

    /**
     * State ID of FW update messages to indicate correct termination.
     */
    public static final int FW_UPDATE_STATE_OK = 1;

    /**
     * State ID of FW update messages to indicate a failure.
     */
    public static final int FW_UPDATE_STATE_FAILED = 2;

    /**
     * State ID of additionals FW update messages to indicate start.
     */
    public static final int FW_UPDATE_MODULE_STATE_STARTED = 0;

    /**
     * State ID of additionals FW update messages to indicate correct termination.
     */
    public static final int FW_UPDATE_MODULE_STATE_OK = 1;

    /**
     * State ID of additionals FW update messages to indicate retry.
     */
    public static final int FW_UPDATE_MODULE_STATE_RETRY_STARTED = 2;

    /**
     * State ID of additionals FW update messages to indicate failure.
     */
    public static final int FW_UPDATE_MODULE_STATE_FAILED = 3;

	/**
	 * Tells whether this update feedback is valid for the selected case.
	 * 
	 * @return <code>true</code> if this object reflects a valid update feedback state (i.e. all expected data are available).
	 */
	public abstract boolean isValidFeedback();

	/**
	 * Tells if this message is a SW update state message.
	 * 
	 * @return <code>true</code> if this message is a state message of type {@link #SW_UPDATE}.
	 */
	public abstract boolean isSwUpdateStateMessage();

	/**
	 * Tells if this message is a SW update progress message.
	 * 
	 * @return <code>true</code> if this message is a progress message of type {@link #SW_UPDATE}.
	 */
	public abstract boolean isSwUpdateProgressMessage();

    /**
     * Tells if this message is a FW update state message.
     * 
     * @return <code>true</code> if this message is a FW update state message of type {@link #FW_UPDATE}.
     */
    public abstract boolean isFwUpdateStateMessage();

    /**
     * Tells if this message is a module FW update state message.
     * 
     * @return <code>true</code> if this message is a module FW update state message of type {@link #FW_UPDATE}.
     */
    public abstract boolean isFwUpdateModuleStateMessage();

    /**
	 * @return the SW update state in message of value {@link #SW_UPDATE}.
	 * @see #SW_UPDATE_STATE_FAILED
	 * @see #SW_UPDATE_STATE_OK
	 * @see #SW_UPDATE_STATE_STARTED
	 */
	public abstract int getSwUpdateState();

	/**
	 * @return the SW update progress in message of value {@link #SW_UPDATE}.
	 * @see #SW_UPDATE_PROGRESS
	 */
	public abstract int getSwUpdateProgress();

	/**
	 * @return the FW update state in message of value {@link #FW_UPDATE}.
	 * @see #FW_UPDATE_STATE_FAILED
	 * @see #FW_UPDATE_STATE_OK
	 * @see #FW_UPDATE_STATE_STARTED
	 */
	public abstract int getFwUpdateState();

    /**
     * @return get the family of the module for which the message is sent.
     */
    public abstract int getFwUpdateModuleFamily();

    /**
     * @return get the type of the module for which the message is sent.
     */
    public abstract int getFwUpdateModuleType();

    /**
     * @return get the address of the module for which the message is sent.
     */
    public abstract int getFwUpdateModuleAddress();

    /**
     * @return get the address of the parent module where from the current one can be accessed.
     */
    public int getFwUpdateParentModuleAddress() {

        // The base class reports -1 to mean no parent module; subclasses may override it.
        return -1; 
    }
    
    /**
     * @return the module FW update state.
     * @see #FW_UPDATE_MODULE_STATE_FAILED
     * @see #FW_UPDATE_MODULE_STATE_OK
     * @see #FW_UPDATE_MODULE_STATE_RETRY_STARTED
     * @see #FW_UPDATE_MODULE_STATE_STARTED
     */
    public abstract int getFwUpdateModuleState();
    
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		// Invalid feedback is still described in full; the prefix only flags it, so the rest of
		// the text may rest on incomplete data.
		if (!isValidFeedback()) {
			b.append("not valid! ");
		}
		// The checks are tried in this order and only the first match is described, so a packet
		// reporting several kinds shows only the earliest.
		if (isSwUpdateStateMessage()) {
			handleSwUpdateStateMessage(b);
		} else if (isSwUpdateProgressMessage()) {
			// Software update progress is worded like the main CPU state text, followed by the raw
			// progress value and a percent sign, for example "Firmware update main CPU 42%".
			b.append("Firmware update main CPU ");
			b.append(getSwUpdateProgress());
			b.append("%");
        } else if (isFwUpdateStateMessage()) {
            handleFwUpdateStateMessage(b);
        } else if (isFwUpdateModuleStateMessage()) {
            b.append("Firmware update module ");
            // The module is written as family/type/address, for example "3/12/40 ", with the
            // trailing space separating the state word.
            b.append(getFwUpdateModuleFamily() + "/" + getFwUpdateModuleType() + "/" + getFwUpdateModuleAddress()+" ");
            // Module states have a fourth value, retry, that the plain state messages lack; any
            // other value is shown with its number after the unexpected state text.
            switch (getFwUpdateModuleState()) {
                case FW_UPDATE_MODULE_STATE_FAILED:
                    b.append(FAILED_STATE_STR);
                    break;
                case FW_UPDATE_MODULE_STATE_OK:
                    b.append(WELL_TERMINATED_STATE_STR);
                    break;
                case FW_UPDATE_MODULE_STATE_RETRY_STARTED:
                    b.append("retry");
                    break;
                case FW_UPDATE_MODULE_STATE_STARTED:
                    b.append(STARTED_STATE_STR);
                    break;
                default:
                    b.append(UNEXPECTED_STATE_STR+getFwUpdateModuleState());
                    break;
            }
        } else {
			// Reached when the packet matches none of the four message kinds.
			b.append("unknown message state");
		}
		return b.toString();
	}

    /**
     * Appends the text of a FW update state message.
     * 
     * @param b
     *            A builder to append the text to
     */
    protected void handleFwUpdateStateMessage(final StringBuilder b) {
        // Plain firmware update state messages are labelled as additionals, unlike module
        // messages, which carry the module triple.
        b.append("Firmware update additionals ");
        switch (getFwUpdateState()) {
            case FW_UPDATE_STATE_FAILED:
                b.append(FAILED_STATE_STR);
                break;
            case FW_UPDATE_STATE_OK:
                b.append(WELL_TERMINATED_STATE_STR);
                break;
            case FW_UPDATE_STATE_STARTED:
                b.append(STARTED_STATE_STR);
                break;
            // An unknown state value is written with its number so the log still shows what
            // arrived.
            default:
                b.append(UNEXPECTED_STATE_STR+getFwUpdateState());
                break;
        }
    }
    
    /**
     * Appends the text of a SW update state message.
     * 
     * @param b
     *            A builder to append the text to
     */
    protected void handleSwUpdateStateMessage(final StringBuilder b) {
        // Protected so subclasses can change the wording of state messages while keeping the
        // dispatch order in toString.
        b.append("Firmware update main CPU ");
        switch (getSwUpdateState()) {
            case SW_UPDATE_STATE_FAILED:
                b.append(FAILED_STATE_STR);
                break;
            case SW_UPDATE_STATE_OK:
                b.append(WELL_TERMINATED_STATE_STR);
                break;
            case SW_UPDATE_STATE_STARTED:
                b.append(STARTED_STATE_STR);
                break;
            // As for firmware states, an unknown value is appended as a number after the
            // unexpected state text.
            default:
                b.append(UNEXPECTED_STATE_STR+getSwUpdateState());
                break;
        }
    }

}
