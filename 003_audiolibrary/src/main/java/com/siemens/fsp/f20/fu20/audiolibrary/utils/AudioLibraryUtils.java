/*
 * Reads and extends the audio library branch of a configuration tree. getAudioLibraryElement walks
 * from the root through the global config and globalVoiceConfig to audioLibrary. The list and name
 * helpers work on that element's factory and custom voice message lists. createElement returns or
 * creates a child element through the command executor, and executeExecutor runs an executor under
 * a temporary default callback handler.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class AudioLibraryUtils {

	/**
	 * For a single-valued group, returns the child it already holds if there is one. Otherwise it
	 * creates a child from the first template the item offers, so a many-valued group always gets
	 * a new element.
	 */
	public static ConfigElement createElement(BaseItem coreBaseItem, ConfigElement element, String subElementGroupName)
			throws ExecutorException {

		ConfigElement subElement = null;

		ChildGroup subElementGroup = element.getElementType().getChildGroup(subElementGroupName);

		// a single-valued child group may already hold the element
		if (!subElementGroup.isMany()) {

			subElement = (ConfigElement) element.get(subElementGroupName);
		}

		if (subElement == null) {

			ConfigElement subElementTemplate = coreBaseItem.getConfigTemplates()
					.getElementTemplates(element, subElementGroup).get(0);

			CommandsExecutorFactory factory = AbstractCommandsExecutorFactory.getFactory();
			Executor executor = factory.getCreateElement(coreBaseItem, element, subElementTemplate, 1, true);

			executor.perform();

			// The new element is read from the executor's result, which exists only after perform
			// has run.
			subElement = ExecutorUtils.getElementFromResult(executor);
		}

		return subElement;
	}

	/**
	 * Returns null when the global config element, globalVoiceConfig or audioLibrary is absent.
	 */
	public static ConfigElement getAudioLibraryElement(BaseItem coreBaseItem) {

		ConfigElement globalConfigElement = null;

		ConfigElement rootElement = coreBaseItem.getRootElement();

		globalConfigElement = SiteElementUtils.getGlobalConfigElement(rootElement);

		if (globalConfigElement != null) {

			ConfigElement globalVoiceConfigElement = (ConfigElement) globalConfigElement
					.get("globalVoiceConfig");

			if (globalVoiceConfigElement != null) {

				return (ConfigElement) globalVoiceConfigElement.get("audioLibrary");
			}
		}

		return null;
	}

	/**
	 * Builds a new list with the factory messages first, then the custom ones. Both lists must be
	 * present, since addAll throws a NullPointerException on a null collection.
	 */
	public static List<ConfigElement> getVoiceMessages(ConfigElement audioLibraryElement) {

		List<ConfigElement> voiceMessageList = new LinkedList<ConfigElement>();

		List<ConfigElement> factoryVoiceMessageList = getFactoryVoiceMessages(audioLibraryElement);
		List<ConfigElement> customVoiceMessageList = getCustomVoiceMessages(audioLibraryElement);

		voiceMessageList.addAll(factoryVoiceMessageList);
		voiceMessageList.addAll(customVoiceMessageList);

		return voiceMessageList;
	}

	@SuppressWarnings("unchecked")
	public static List<ConfigElement> getFactoryVoiceMessages(ConfigElement audioLibraryElement) {

		// The cast is unchecked, so a wrong element type only fails later, when an entry is used
		// as a ConfigElement.
		List<ConfigElement> factoryVoiceMessageList = (List<ConfigElement>) audioLibraryElement.get("factoryVoiceMessages");

		return factoryVoiceMessageList;
	}

	@SuppressWarnings("unchecked")
	public static List<ConfigElement> getCustomVoiceMessages(ConfigElement audioLibraryElement) {

		List<ConfigElement> customVoiceMessageList = (List<ConfigElement>) audioLibraryElement.get("customVoiceMessages");

		return customVoiceMessageList;
	}

	/**
	 * A linear scan that returns the first message whose name matches, or null. Later messages
	 * with the same name are ignored, and voiceMessageName must not be null because equals is
	 * called on it.
	 */
	public static ConfigElement getVoiceMessageByName(Collection<ConfigElement> voiceMessages, String voiceMessageName) {

		ConfigElement toReturn = null;

		for (ConfigElement voiceMessage : voiceMessages) {

			if (voiceMessageName.equals(getVoiceMessageName(voiceMessage))) {

				toReturn = voiceMessage;

				break;
			}
		}

		return toReturn;
	}

	/**
	 * Unlike getVoiceMessageByName, keeps every match in iteration order and returns an empty list
	 * when none match.
	 */
	public static List<ConfigElement> getAllVoiceMessagesByName(Collection<ConfigElement> voiceMessages,
			String voiceMessageName) {

		List<ConfigElement> voiceMessageList = new LinkedList<ConfigElement>();

		for (ConfigElement voiceMessage : voiceMessages) {

			String name = getVoiceMessageName(voiceMessage);

			if (voiceMessageName.equals(name)) {

				voiceMessageList.add(voiceMessage);
			}
		}

		return voiceMessageList;
	}

	public static String getVoiceMessageName(ConfigElement voiceMessage) {

		// toString throws a NullPointerException when the message has no voiceMessageName value.
		return voiceMessage.get("voiceMessageName").toString();
	}

	/**
	 * Installs a fresh DefaultCallbackHandler on the shared provider only for the duration of
	 * perform, then restores whatever handler was set before.
	 */
	public static void executeExecutor(Executor executor) throws ExecutorException {

		CallbackHandlerProvider callbackHandlerProvider = CallbackHandlerProvider.getInstance();
		CallbackHandler oldCallbackHandler = callbackHandlerProvider.getCallbackHandler();

		CallbackHandler callbackHandler = new DefaultCallbackHandler();

		callbackHandlerProvider.setCallbackHandler(callbackHandler);

		try {
			executor.perform();
		} finally {
			// In a finally block, so the previous handler is put back even if perform throws.
			callbackHandlerProvider.setCallbackHandler(oldCallbackHandler);
		}
	}
}
