package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;

public abstract class UpdateServiceStateListener {

	/**
	 * Each constant's display text is resolved once, when the enum class is initialised, so the
	 * plugin must already be available at that moment.
	 */
	public enum UpdateState {

		UNDEFINED,
		CONNECTING(UpdateResourceKeys.CONNECTING),
		GETTING_VERSION_DATA(UpdateResourceKeys.GETTING_VERSION_DATA),
		UPLOADING_BDV(UpdateResourceKeys.UPLOADING_BDV),
		ABORTED(PanelContentDownloaderResourceKeys.ABORTED),
		DONE,
		READY_FOR_STARTING,
		FW_UPDATE_STARTING(UpdateResourceKeys.FW_UPDATE_STARTING),
		/**
		 * FW_UPDATE_SCHEDULED deliberately shares the FW_UPDATE_STARTING text, so both states read
		 * the same to the user.
		 */
		FW_UPDATE_SCHEDULED(UpdateResourceKeys.FW_UPDATE_STARTING),
		FW_UPDATE_IN_PROGRESS(UpdateResourceKeys.FW_UPDATE_IN_PROGRESS),
		FW_UPDATE_DONE_WITH_ERRORS(UpdateResourceKeys.FW_UPDATE_DONE_WITH_ERRORS),
		FW_UPDATE_WELL_DONE(UpdateResourceKeys.FW_UPDATE_WELL_DONE),
		CONNECTION_LOST(UpdateResourceKeys.CONNECTION_LOST),
		STARTED(UpdateResourceKeys.FW_UPDATE_MODULE_STARTED),
		OK(UpdateResourceKeys.FW_UPDATE_MODULE_OK),
		RETRY_STARTED(UpdateResourceKeys.FW_UPDATE_MODULE_RETRY_STARTED),
		FAILED(UpdateResourceKeys.FW_UPDATE_MODULE_FAILED),
		READY,
		NO_COMPATIBLE_FIRMWARE_AVAILABLE(UpdateResourceKeys.NO_COMPATIBLE_FIRMWARE_AVAILABLE),
		UNDEFINED_MODULE_VERSION_DATA(UpdateResourceKeys.UNDEFINED_MODULE_VERSION_DATA),
		ERROR_GETTING_VERSION_INFO(UpdateResourceKeys.ERROR_GETTING_VERSION_INFO),
		ERROR_UPLOADING_BDV(UpdateResourceKeys.ERROR_UPLOADING_BDV);

		/**
		 * States built without a resource key (UNDEFINED, DONE, READY_FOR_STARTING, READY) keep
		 * this empty text.
		 */
		private String state = "";

		private UpdateState() {
			// do nothing.
		}

		/**
		 * Mapping to the resource string
		 *
		 * @param key
		 */
		private UpdateState(final String key) {
			state = UpdatePlugin.getDefault().getResourceString(key);
		}

		/**
		 * toString yields the localized text, not the constant name; use name() for anything that
		 * must stay stable, such as logging keys or comparisons.
		 */
		@Override
		public String toString() {
			return state;
		}
	}

	/**
	 * The state has changed.
	 *
	 * @param state
	 */
	abstract public void stateChanged(UpdateState state);

	/**
	 * The progress has changed.
	 *
	 * @param percentage
	 */
	abstract public void progressChanged(int percentage);

	/**
	 * The update state of a module has changed
	 *
	 * @param moduleType
	 * @param moduleNumber
	 * @param startAddressOrBytes
	 * @param dataCount
	 * @param state
	 */
	abstract public void moduleStateChanged(int moduleType, int moduleNumber, int startAddressOrBytes,
											int dataCount, UpdateState state);

	/**
	 * Is update state a terminated state, i.e. one out of states success or
	 * failure.
	 *
	 * @param state the state to check
	 * @return <tt>true</tt> if update is in terminated state, otherwise <tt>false</tt>.
	 */
	public static boolean isTerminatedState(final UpdateState state) {
		// The success and failure sets do not overlap, so a state is terminated when exactly one
		// of them matches.
		return isSuccessState(state) || isFailureState(state);
	}

	/**
	 * Is update state a successful state, e.g. update is done.
	 *
	 * @param state the state to check
	 * @return <tt>true</tt> if update is in "Done" state, otherwise <tt>false</tt>.
	 */
	public static boolean isSuccessState(final UpdateState state) {
		// Only FW_UPDATE_WELL_DONE and OK count as success; DONE is neither success nor failure
		// here. A null state throws NullPointerException in this and the other switches.
		switch (state) {
		case FW_UPDATE_WELL_DONE:
		case OK:
			return true;
		//$CASES-OMITTED$
		default:
			return false;
		}
	}

	/**
	 * Is update state a failure state.
	 *
	 * @param state the update state
	 * @return true if update is in failure state, otherwise false.
	 */
	public static boolean isFailureState(final UpdateState state) {
		// Adding a new error state requires listing it here, otherwise isTerminatedState treats it
		// as non-terminal.
		switch (state) {
		case ABORTED:
		case FW_UPDATE_DONE_WITH_ERRORS:
		case CONNECTION_LOST:
		case FAILED:
		case NO_COMPATIBLE_FIRMWARE_AVAILABLE:
		case UNDEFINED_MODULE_VERSION_DATA:
		case ERROR_GETTING_VERSION_INFO:
		case ERROR_UPLOADING_BDV:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Is a firmware update in progress, i.e. status of update actions
	 * are "in progress" or "ready for starting".
	 *
	 * @param state the state to check
	 * @return <tt>true</tt>, if an update state is in progress, otherwise <tt>false</tt>
	 */
	public static boolean isUpdateStateInProgress(final UpdateState state) {
		// FW_UPDATE_SCHEDULED is not counted as in progress; it is reported only through
		// isReadyForRunInBackground.
		switch (state) {
		case CONNECTING:
		case GETTING_VERSION_DATA:
		case UPLOADING_BDV:
		case READY_FOR_STARTING:
		case FW_UPDATE_STARTING:
		case FW_UPDATE_IN_PROGRESS:
		case STARTED:
		case RETRY_STARTED:
		case READY:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Check, if state identifies a "ready for run in background".
	 *
	 * @param state The state to check
	 * @return <tt>true</tt>, if state is ready for "run in background", otherwise <tt>false</tt>.
	 */
	public static boolean isReadyForRunInBackground(final UpdateState state) {
		switch (state) {
		case FW_UPDATE_SCHEDULED:
			return true;
		default:
			return false;
		}
	}
}
