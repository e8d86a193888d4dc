package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.FeedbackPacketProgressTranslator;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.NotificationResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackAction;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackState;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackPacketVersion3.FeedbackType;
import com.siemens.fsp.turia.common.notifications.NotificationHandler;
import com.siemens.fsp.turia.common.notifications.NotificationHandlerService;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An abstract class that serves as an implementation base for streaming of feedback data to users
 * via {@link NotificationHandlerService} and {@link ProgressService}.
 *
 */
public abstract class FeedbackListener implements AutoCloseable {
	/**
	 * A Log4J log.
	 */
	private static final Log LOGGER = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), FeedbackListener.class);

	/**
	 * A string constant for the separator between items (usually {@code "; "}).
	 */
	private static final String SEMICOLON_SIGN = "; ";

	/**
	 * Names of panels; may be {@code null}.
	 */
	private final Map<Integer, String> customerTextMap;

	/**
	 * Types of panels; may be {@code null}.
	 */
	private final Map<Integer, String> panelTypesMap;

	/**
	 * Names of hosts which reported a hot state and have not finished yet.
	 */
	private final Set<String> hotHosts = new HashSet<>();

	/**
	 * Known activities by activity name.
	 */
	private final Map<String, Activity> activities = new HashMap<>();

	/**
	 * A plugin providing the resource strings for notifications.
	 */
	private ToolBasePlugin _plugin;

	/**
	 * Keys to info messages or alerts.
	 */
	private final NotificationResourceKeys downloadFinishedNotificationKeys;

	/**
	 * Keys to info messages or alerts.
	 */
	private final NotificationResourceKeys finishedNotificationKeys;

	/**
	 * Keys to info messages or alerts.
	 */
	private final NotificationResourceKeys failedNotificationKeys;

	/**
	 * A key to the name of the activity to be reported to the progress service.
	 *
	 * @see #getTaskName(FeedbackPacketVersion3)
	 */
	private final String activityNameKey;

	/**
	 * A property key to a state text.
	 */
	private static final String STATE_PROPERTY_KEY = "STATE"; //$NON-NLS-1$

	/**
	 * A property key to a host id.
	 */
	private static final String HOST_ID_PROPERTY_KEY = "HOST_ID"; //$NON-NLS-1$

	/**
	 * A property key to a host name.
	 */
	protected static final String HOST_NAME_PROPERTY_KEY = "HOST_NAME"; //$NON-NLS-1$

	/**
	 * A property key to a host type.
	 */
	private static final String HOST_TYPE_PROPERTY_KEY = "HOST_TYPE"; //$NON-NLS-1$

	/**
	 * A property key to a host description.
	 */
	private static final String HOST_DESCRIPTION_PROPERTY_KEY = "HOST_DESCRIPTION"; //$NON-NLS-1$

	/**
	 * A property key to a message about failure reasons.
	 */
	private static final String FAILURE_MESSAGE_PROPERTY_KEY = "FAILURE_MESSAGE"; //$NON-NLS-1$

	/**
	 * A percent value for progress communication to {@link ProgressService}.
	 */
	protected static final int PROGRESS_FINISHED = 100;

	/**
	 * Constructor.
	 *
	 * @param plugIn
	 *            A plugin providing the resource strings for notifications
	 * @param customerTexts
	 *            {@link Map} from host ids to customer texts
	 * @param panelTypes
	 *            {@link Map} from host ids to panel types
	 * @param downloadFinishedKeys
	 *            Keys needed to show notifications when original content upload to panels has finished
	 * @param finishedKeys
	 *            Keys needed to show notifications when content upload to panels has finished successfully
	 * @param failedKeys
	 *            Keys needed to show notifications when content upload to panels has failed or finished unsuccessfully for other reasons
	 * @param activityNameResourceKey
	 *            A key for localizing activity name
	 */
	public FeedbackListener(ToolBasePlugin plugIn, final Map<Integer, String> customerTexts, final Map<Integer, String> panelTypes, final NotificationResourceKeys downloadFinishedKeys,
			final NotificationResourceKeys finishedKeys, final NotificationResourceKeys failedKeys, final String activityNameResourceKey) {
		super();
		setPlugin(plugIn);
		customerTextMap = customerTexts;
		panelTypesMap = panelTypes;
		downloadFinishedNotificationKeys = downloadFinishedKeys;
		finishedNotificationKeys = finishedKeys;
		failedNotificationKeys = failedKeys;
		activityNameKey = activityNameResourceKey;
	}

	/**
	 * Forwards the packet to the notifications and to the progress service.
	 *
	 * @param packet
	 *            A received packet which to forward
	 */
	public void notifyFeedback(final FeedbackPacket packet) {
		// Only version 3 packets are handled; any other packet is dropped without a log entry, so
		// neither a notification nor a progress update is produced for it.
		if (packet instanceof FeedbackPacketVersion3) {
			// The notification step runs before the progress step, so the hot host set is already
			// updated when the progress service sees the packet.
			notifyFinished((FeedbackPacketVersion3) packet);
			notifyProgressService((FeedbackPacketVersion3) packet);
		}
	}

	@Override
	public void close() {
		// Only unfinished activities are touched; each one and its open tasks get their state
		// wrapped in the suspended text before being finished, so the user sees that waiting for
		// feedback stopped rather than a normal end.
		for (final Activity activity : activities.values()) {
			if (!activity.isFinished()) {
				activity.setState(getSuspendedString(activity.getState()));
				for (final Task task : activity.getTasks()) {
					if (!task.isFinished()) {
						task.setState(getSuspendedString(task.getState()));
					}
				}
				// The activity is finished but not removed from the map; calling close twice skips
				// it the second time because it is then finished.
				activity.finish();
				activity.updateProgress();
			}
		}
	}

	/**
	 * @param state
	 *            An original text
	 * @return the given state with the information about the termination of waiting for feedback packets (resource {@link PanelContentDownloaderResourceKeys#SUSPENDED_FEEDBACK_STATE})
	 */
	private static String getSuspendedString(final String state) {
		final Map<String, String> properties = new HashMap<>();
		properties.put(STATE_PROPERTY_KEY, state);
		return PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.SUSPENDED_FEEDBACK_STATE, properties);
	}

	/**
	 * Evaluates type and principal subtype of the given task.
	 *
	 * @param feedbackPacket
	 *            A feedback packet containing current activity data
	 * @return an internationalized name of the task related to the given packet
	 */
	protected abstract String getTaskName(final FeedbackPacketVersion3 feedbackPacket);

		/**
		 * Notifies end of content upload (successful or unsuccessful).
		 *
		 * @param feedbackPacket
		 *            A feedback packet containing progress data
		 */
	protected void notifyFinished(final FeedbackPacketVersion3 feedbackPacket) {

		final String hostName = feedbackPacket.getHostName();

		if (!isValid(hostName)) {
			LOGGER.warn(new StringBuilder(".notifyFinished: Ignoring feedback packet because of missing host name: ") //$NON-NLS-1$
					.append(feedbackPacket).toString()); // log as warn
			return;
		}

		// A hot packet only marks the host; the notification comes later with a non hot packet,
		// which then clears the mark.
		if (feedbackPacket.isHotState()) {
			hotHosts.add(hostName);
		} else {
			final Map<String, String> properties = getHostDescription(feedbackPacket);

			if (feedbackPacket.getAction() == FeedbackAction.finished) {
				if (feedbackPacket.getState() == FeedbackState.ok) {
					notifyFinished(getPlugin(), properties, finishedNotificationKeys, true);
				} else {
					// The failure text is added under its own key so the failed message resource
					// can refer to it alongside the host description.
					final String failureMessage = FeedbackPacketProgressTranslator.getFinishedMessage(feedbackPacket);
					properties.put(FAILURE_MESSAGE_PROPERTY_KEY, failureMessage);
					notifyFinished(getPlugin(), properties, failedNotificationKeys, false);
				}
			} else {
				// A download finished notice is shown only for a host previously marked hot, so an
				// unmarked host sending a non finished packet produces no notification at all.
				if (hotHosts.contains(hostName)) {
					notifyFinished(getPlugin(), properties, downloadFinishedNotificationKeys, true);
				}
			}
			// The host is unmarked after every non hot packet, whatever the outcome, so a host can
			// trigger the download finished notice at most once per hot phase.
			hotHosts.remove(hostName);
		}
	}

	/**
	 * Tests whether a feedback pocket is of the given type.
	 *
	 * @param feedbackPacket
	 *            A packet containing possibly valid panel feedback
	 * @param feedbackType
	 *            A feedback type to be tested
	 * @return {@code true}, if the pocket is of the given type; {@code false}, if the pocket isn't of the given type or the pocket is not from a panel
	 */
	protected static boolean equalsType(final FeedbackPacket feedbackPacket, final FeedbackType feedbackType) {
		boolean isType = false;
		if (feedbackPacket instanceof FeedbackPacketVersion3) {
			final FeedbackPacketVersion3 packet = (FeedbackPacketVersion3) feedbackPacket;
			if (packet.getType() == feedbackType) {
				isType = true;
			}
		}
		return isType;
	}

	/**
	 * Shows an info or error notification built from the given resource keys.
	 *
	 * @param plugIn
	 *            A plugin providing the resource strings
	 * @param properties
	 *            Properties for the fields in the message
	 * @param resourceKeys
	 *            Keys to title and message; nothing is shown if {@code null}
	 * @param isSuccess
	 *            {@code true} for an info notification; {@code false} for an error notification
	 */
	private static void notifyFinished(final ToolBasePlugin plugIn, final Map<String, String> properties, final NotificationResourceKeys resourceKeys, final boolean isSuccess) {
		if (resourceKeys == null) {
			return;
		}
		final String messageResourceKey = resourceKeys.getMessage();
		final String titleResourceKey = resourceKeys.getTitle();
		// A null key yields a null text, which then fails the validity check below and is logged
		// instead of shown.
		final String title = (titleResourceKey == null) ? null : plugIn.getResourceString(titleResourceKey);
		final String message = (messageResourceKey == null) ? null : plugIn.getResourceString(messageResourceKey, properties);
		// Both title and message must be non null and non empty; otherwise nothing is shown and an
		// error is logged.
		if (isValid(title) && isValid(message)) {
			if (isSuccess) {
				NotificationHandlerService.getInstance().notifyInfo(title, message, NotificationHandler.CLOSE_TYPE.BY_USER_CLICK);
			} else {
				NotificationHandlerService.getInstance().notifyError(title, message, NotificationHandler.CLOSE_TYPE.BY_USER_CLICK);
			}
			return;
		}
		LOGGER.error(new StringBuilder(".notify: Cannot notify invalid title '").append(title).append("' or message '") //$NON-NLS-1$ //$NON-NLS-2$
				.append(message).append("'!").toString()); //$NON-NLS-1$
	}

	/**
	 * Notifies the progress to the progress service.
	 *
	 * @param feedbackPacket
	 *            A feedback packet containing current activity data
	 */
	private void notifyProgressService(final FeedbackPacketVersion3 feedbackPacket) {

		final FeedbackPacketProgressTranslator feedbackTranslator = new FeedbackPacketProgressTranslator(feedbackPacket);

		final Map<String, String> hostProperties = getHostDescription(feedbackPacket);
		// The activity name is built from the host description, so each host gets its own
		// activity; two hosts with the same description share one.
		final String activityName = PanelContentDownloaderPlugin.getDefault().getResourceString(activityNameKey, hostProperties);
		Activity activity = getActivity(activityName);

		final String stateString = feedbackTranslator.getState();
		// Main, additional module and voice library packets update a per task entry; additionals
		// packets update only the activity; other types are just logged.
		switch (feedbackPacket.getType()) {
		case main:
		case additionalModule:
		case voiceLib:
			// The task is looked up or created before the activity update, because the activity
			// update may finish the activity and drop it from the map.
			final Task task = getTask(activity, getTaskName(feedbackPacket));
			updateActivity(activity, stateString, feedbackPacket);
			updateTask(task, feedbackPacket, stateString);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(new StringBuilder(".notifyProgressService: ").append(feedbackPacket).append(" --> ") //$NON-NLS-1$ //$NON-NLS-2$
						.append(activity.getName()).append(SEMICOLON_SIGN).append(activity.getState()).append(SEMICOLON_SIGN).append(task.getName()).append(SEMICOLON_SIGN)
						.append(task.getState()).append(SEMICOLON_SIGN).append(task.getReportedTicks()).append('%').toString());
			}
			break;
		case additionals:
			updateActivity(activity, stateString, feedbackPacket);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(new StringBuilder(".notifyProgressService: ").append(feedbackPacket).append(" --> ") //$NON-NLS-1$ //$NON-NLS-2$
						.append(activity.getName()).append(SEMICOLON_SIGN).append(activity.getState()).toString());
			}
			break;
		default:
			LOGGER.warn(new StringBuilder(".notifyProgressService: not handled type ").append(feedbackPacket.getType()) //$NON-NLS-1$
					.append(" for packet ").append(feedbackPacket).toString()); // log as warn //$NON-NLS-1$
			break;
	}
	}

	/**
	 * @param activityName
	 *            A lookup key
	 * @return the {@link Activity} for reporting the progress status of the given name
	 */
	private Activity getActivity(final String activityName) {
		final Activity activity;
		if (activities.containsKey(activityName)) {
			activity = activities.get(activityName);
		} else {
			// Each activity is sized at 9 * 100 = 900 ticks, while each task is sized at
			// PROGRESS_FINISHED, 100 ticks.
			activity = ProgressService.getInstance().createActivity(activityName, 9 * 100, false);
			activities.put(activityName, activity);
		}
		return activity;
	}

	/**
	 * @param activity
	 *            A parent context
	 * @param taskName
	 *            The name of the task to return
	 * @return the {@link Task} for reporting the progress status of the given name, created if not yet existing
	 */
	private Task getTask(final Activity activity, final String taskName) {
		Task task = null;

		for (final Task taskFromList : activity.getTasks()) {
			// Tasks are matched by name with content equality; the first task with that name is
			// reused, so repeated packets for the same task name update one entry.
			if (taskName.contentEquals(taskFromList.getName())) {
				task = taskFromList;
				break;
			}
		}
		if (task == null) {
			/*
			 * The task does not yet exist. It must be created.
			 */
			task = activity.createTask(taskName.toString(), PROGRESS_FINISHED, null);
			task.setCancelable(false);
		}
		return task;
	}

	/**
	 * Updates the activity with the given feedback result packet.
	 *
	 * @param activity
	 *            An activity to be updated
	 * @param state
	 *            A state to be shown if relevant
	 * @param feedbackPacket
	 *            The feedback result package data
	 */
	private void updateActivity(final Activity activity, final String state, final FeedbackPacketVersion3 feedbackPacket) {
		// Additional module packets do not change the activity state or progress, but the activity
		// is still refreshed below.
		if (feedbackPacket.getType() != FeedbackType.additionalModule) {
			activity.setState(state);
			// -1 marks that no progress value applies, so an unexpected action leaves the previous
			// progress unchanged.
			int progress = -1;
			switch (feedbackPacket.getAction()) {
			case started:
				progress = 0;
				break;
			case finished:
				progress = PROGRESS_FINISHED; // even on error, it must be 100%.
				break;
			case progress:
				progress = feedbackPacket.getSwUpdateProgress();
				break;
			default:
				LOGGER.warn(new StringBuilder(".updateActivity: Unexpected action for retrieving progress: ").append(feedbackPacket.getAction()).toString()); //$NON-NLS-1$
				break;
			}
			if (progress != -1) {
				activity.setProgress(progress);
			}
			if (feedbackPacket.isFinished()) {
				activity.finish();
				// Only automatically removing activities are dropped from the map; others stay and
				// are reused by name for later packets.
				if (activity.isAutomaticRemoving()) {
					activities.remove(activity.getName());
				}
			}
		}
		LOGGER.trace(".updateActivity: before calling ProgressService Activity.updateProgress()..."); //$NON-NLS-1$
		activity.updateProgress();
	}

	/**
	 * Updates the tasks with the given feedback result packet.
	 *
	 * @param task
	 *            A task to be updated
	 * @param feedbackPacket
	 *            The feedback result package data
	 * @param state
	 *            A state text to be displayed
	 */
	private void updateTask(final Task task, final FeedbackPacketVersion3 feedbackPacket, final String state) {
		task.setState(state);
		switch (feedbackPacket.getAction()) {
		case started:
			task.setProgress(0);
			break;
		case finished:
			task.setProgress(PROGRESS_FINISHED); // even on error, it must be 100%.
			task.finish();
			break;
		case progress:
			task.setProgress(feedbackPacket.getSwUpdateProgress());
			break;
		// Other actions still set the state text and refresh the task, but leave its progress
		// unchanged.
		default:
			break;
		}
		task.updateProgress();
	}

	/**
	 * @return the plugin
	 */
	protected ToolBasePlugin getPlugin() {
		return _plugin;
	}

	/**
	 * @param plugin
	 *            the plugin to set
	 */
	protected void setPlugin(final ToolBasePlugin plugin) {
		_plugin = plugin;
	}

	/**
	 * @param hostId
	 *            A host id (only used if positive)
	 * @param hostName
	 *            The explicitly provided host name of the panel - may be {@code null}
	 * @return a short panel description derived from the {@code hostId} and the {@code hostName}
	 */
	protected String getHostDescription(final int hostId, final String hostName) {
		final Map<String, String> properties = getProperties(hostId, null, hostName);
		final String hostDescription = PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.HOST_DESCRIPTION_ID_NAME, properties);
		return hostDescription;
	}

	/**
	 * Builds a description of the host which sent the given packet.
	 *
	 * @param feedbackPacket
	 *            A feedback packet containing progress data
	 * @return a single entry map containing the host description under the key {@link #HOST_DESCRIPTION_PROPERTY_KEY}
	 */
	private Map<String, String> getHostDescription(final FeedbackPacketVersion3 feedbackPacket) {
		final int hostId = feedbackPacket.getHostId();
		final String hostName = feedbackPacket.getHostName();

		final String customerText = getCustomerText(hostId);
		final String panelType = getPanelTypeName(hostId);

		final String hostDescription;
		// A host id of zero or less ignores both lookup maps; the packet's host name is used, else
		// the fixed unknown marker.
		if (hostId <= 0) {
			hostDescription = isValid(hostName) ? hostName : "!!unknown!!"; //$NON-NLS-1$
		} else if (isValid(customerText)) {
			if (isValid(panelType)) {
				final Map<String, String> properties = getProperties(hostId, panelType, customerText);
				hostDescription = PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.HOST_DESCRIPTION_ID_TYPE_NAME, properties);
			} else {
				final Map<String, String> properties = getProperties(hostId, null, customerText);
				hostDescription = PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.HOST_DESCRIPTION_ID_NAME, properties);
			}
		} else {
			if (isValid(panelType)) {
				if (isValid(hostName)) {
					final Map<String, String> properties = getProperties(hostId, panelType, hostName);
					hostDescription = PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.HOST_DESCRIPTION_ID_TYPE_NAME, properties);
				} else {
					// Without a host name the panel type is placed under the name key, so the id
					// name resource shows the type instead.
					final Map<String, String> properties = getProperties(hostId, null, panelType);
					hostDescription = PanelContentDownloaderPlugin.getDefault().getResourceString(PanelContentDownloaderResourceKeys.HOST_DESCRIPTION_ID_NAME, properties);
				}
			} else {
				if (isValid(hostName)) {
					hostDescription = getHostDescription(hostId, hostName); // host ID and host name
				} else {
					// With no text, type or name, the description is just the id, for example "7".
					hostDescription = String.valueOf(hostId); // host ID only
				}
			}
		}

		final Map<String, String> descriptionProperties = new HashMap<String, String>();
		descriptionProperties.put(HOST_DESCRIPTION_PROPERTY_KEY, hostDescription);
		return descriptionProperties;
	}

	/**
	 * Creates the set of properties describing a host.
	 *
	 * @param hostId
	 *            An unique panel id (ignored if zero or negative)
	 * @param hostType
	 *            A panel type for information (optional)
	 * @param hostName
	 *            A panel name (optional)
	 * @return a property set to be used in notifications
	 */
	private static Map<String, String> getProperties(final int hostId, final String hostType, final String hostName) {
		final Map<String, String> properties = new HashMap<>();
		// The id property is left out for zero or negative ids, so resources must tolerate a
		// missing HOST_ID field.
		if (hostId > 0) {
			properties.put(HOST_ID_PROPERTY_KEY, Integer.toString(hostId));
		}
		if (isValid(hostType)) {
			properties.put(HOST_TYPE_PROPERTY_KEY, hostType);
		}
		if (isValid(hostName)) {
			properties.put(HOST_NAME_PROPERTY_KEY, hostName);
		}

		return properties;
	}

	/**
	 * Tells if a string is of some interest.
	 *
	 * @param string
	 *            A string which to judge
	 * @return {@code true}, if the given string is neither {@code null} nor empty
	 */
	protected static boolean isValid(final String string) {
		if ((string != null) && !string.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param hostId
	 *            A code identifying a panel from which {@linkplain FeedbackPacketVersion3 feedback packet} were received
	 * @return some human-readable text about the panel if defined; {@code null}, otherwise
	 */
	protected String getCustomerText(final int hostId) {
		// The lookup is skipped for non positive ids and for a null map; a missing entry also
		// yields null.
		return ((hostId > 0) && (customerTextMap != null)) ? customerTextMap.get(hostId) : null;
	}

	/**
	 * @param hostId
	 *            A code identifying a panel from which {@linkplain FeedbackPacketVersion3 feedback packet} were received
	 * @return some human-readable name for the panel type if defined; {@code null}, otherwise
	 */
	protected String getPanelTypeName(final int hostId) {
		return ((hostId > 0) && (panelTypesMap != null)) ? panelTypesMap.get(hostId) : null;
	}
}
