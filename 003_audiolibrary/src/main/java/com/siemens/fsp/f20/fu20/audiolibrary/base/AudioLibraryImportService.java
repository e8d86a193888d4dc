package com.siemens.fsp.f20.fu20.audiolibrary.base;

import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryResourceKeys;
import com.siemens.fsp.f20.fu20.audiolibrary.utils.AudioLibraryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Class AudioLibraryImportService
 * <p>
 * This helper class offers a service to import audio libraries either to attach them into an empty item or to exchange
 * an already existing one.
 * </p>
 * <p>
 * This service is meant to perform all of it's actions on an item set by it's constructor.
 * </p>
 *
 */
public class AudioLibraryImportService {
    /** The name of a parameter which can be used within an external log message */
    private static final String LOG_PARAMETER_MESSAGE_NAME = "MESSAGE_NAME";

    /** The old audio library name used within an external log message */
    private static final String LOG_PARAMETER_OLD_NAME = "OLD_AUDIO_LIBRARY";

    /** The new audio library name used within an external log message */
    private static final String LOG_PARAMETER_NEW_NAME = "NEW_AUDIO_LIBRARY";

    private final BaseItem _item;

    private final Collection<ModelProblem> _logMessages;

    /**
     * Constructor AudioLibraryImportService
     *
     * @param item
     *            the item to work on
     * @param logMessages
     *            the collection where all important information is added to
     */
    public AudioLibraryImportService(BaseItem item, Collection<ModelProblem> logMessages) {
        _item = item;
        _logMessages = logMessages;
    }

    /**
     * Attaches an audio library which has been retrieved by {@link AudioLibraryProvider} into an empty item.
     *
     * @param audioLibrary
     *            the selected audio library
     * @throws Exception
     *             if somehow the element cannot be attached
     */
    @SuppressWarnings("unchecked")
    public void attachAudioLibrary(File audioLibrary) throws Exception {

        AudioLibraryProvider audioLibraryProvider = new AudioLibraryProvider(_item, audioLibrary);
        // the audio library element itself is the first element read
        ConfigElement newElement = audioLibraryProvider.getElements().get(0);
        // The first read element is taken as the library itself; an empty element list fails at
        // get(0) before this check runs.
        Assert.isNotNull(newElement);

        ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(_item.getRootElement());

        ConfigElement globalVoiceConfig = AudioLibraryUtils.createElement(_item, globalConfigElement,
                "globalVoiceConfig");

        // remembering the current clipboard content so it can be restored afterwards
        BusinessClipboard businessClipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(
                _item.getRootElement());
        // Context and elements are saved first because the copy below replaces the user's
        // clipboard content.
        BusinessClipboard.ClipboardContext clipboardContext = businessClipboard.getClipboardContext();
        Collection<ConfigElement> clipboardElements = businessClipboard.getElements();

        //paste imported audio library into item via clipboard
        AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory().getCopyToClipboard(_item,
                newElement));
        AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory().getPasteElementsFromClipboard(
                _item, Collections.singletonList(globalVoiceConfig), false));

        // restoring clipboard if necessary
        if (clipboardElements != null && !clipboardElements.isEmpty()) {
            ModelManager modelManager = _item.getModelManager(_item.getRootElement());
            if (BusinessClipboard.ClipboardContext.COPY.equals(clipboardContext)) {
                businessClipboard.copy(clipboardElements, modelManager);
            } else if (BusinessClipboard.ClipboardContext.MOVE.equals(clipboardContext)) {
                businessClipboard.move(clipboardElements, modelManager);
            }
        } else {
            businessClipboard.clear();
        }
    }

    /**
     * Exchanges the already existing audio library with the chosen one.
     *
     * @param audioLibrary
     *            the new audio library
     * @throws Exception
     *             if somehow the element cannot be exchanged
     */
    @SuppressWarnings("unchecked")
    public void exchangeAudioLibrary(File audioLibrary) throws Exception {

        ConfigElement oldElement = AudioLibraryUtils.getAudioLibraryElement(_item);
        // Exchanging requires an existing library; use attachAudioLibrary for an empty item.
        Assert.isNotNull(oldElement);

        AudioLibraryProvider audioLibraryProvider = new AudioLibraryProvider(_item, audioLibrary);
        // the audio library element itself is the first element read
        ConfigElement newElement = audioLibraryProvider.getElements().get(0);
        Assert.isNotNull(newElement);

        // The three message sets are computed before any change, because copying properties and
        // pasting would alter the comparison.
        AudioLibraryAnalyzer analyzer = new AudioLibraryAnalyzer(_item, newElement);

        // only common messages will be overwritten.
        Map<ConfigElement, ConfigElement> commonMessages = analyzer.getCommonMessages();

        // added messages will be pasted into the audio library element.
        Collection<ConfigElement> addedMessages = analyzer.getAddedMessages();

        // missing messages will be deleted.
        Collection<ConfigElement> missingMessages = analyzer.getMissingMessages();

        // overwriting audio library properties.
        copyProperties(newElement, oldElement);

        // overwriting properties of all common messages within the audio library.
        for (Map.Entry<ConfigElement, ConfigElement> entry : commonMessages.entrySet()) {
            ConfigElement oldMessage = entry.getKey();
            ConfigElement newMessage = entry.getValue();
            // Common messages keep their own element id and address; only the other properties are
            // replaced in place.
            copyProperties(newMessage, oldMessage);
        }

        // adding new messages and deleting removed ones
        JobService.pauseProgressReporting();

        // Each added message goes through the clipboard separately and is pasted under the
        // existing library element, so the user's clipboard is overwritten here and not restored.
        for (ConfigElement voiceMessage : addedMessages) {
            AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory().getCopyToClipboard(_item,
                    voiceMessage));

            AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory()
                    .getPasteElementsFromClipboard(_item, Collections.singletonList(oldElement), false));
        }

        for (ConfigElement voiceMessage : missingMessages) {
            AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory().getDeleteElement(_item,
                    Collections.singletonList(voiceMessage)));
        }
        JobService.resumeProgressReporting();
        // Logging runs last, after all changes have succeeded.
        logMessages(oldElement, newElement, missingMessages);
    }

    /**
     * Log the given old {@link ConfigElement} and the new one
     * 
     * @param oldElement
     *            the old configuration element
     * @param newElement
     *            the new configuration element
     * @param missingMessages
     *            a collection with all missing voice messages whose names will be added to the status message.
     */
    protected void logMessages(ConfigElement oldElement, ConfigElement newElement,
            Collection<ConfigElement> missingMessages) {
        String messageKey = AudioLibraryResourceKeys.LOG_EXCHANGE_INFORMATION.getLocalizationKey();
        Map<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put(LOG_PARAMETER_OLD_NAME, oldElement.get("audioLibraryName")
                .toString());
        parameterMap.put(LOG_PARAMETER_NEW_NAME, newElement.get("audioLibraryName")
                .toString());
        // One INFO entry records the exchange, followed by one WARNING for each deleted message.
        _logMessages.add(new ModelProblem(newElement, null, Severity.INFO, null, messageKey, parameterMap, null));

        for (ConfigElement voiceMessage : missingMessages) {
            messageKey = AudioLibraryResourceKeys.LOG_MISSING_MESSAGE.getLocalizationKey();
            parameterMap = new HashMap<String, String>();
            parameterMap.put(LOG_PARAMETER_MESSAGE_NAME, AudioLibraryUtils.getVoiceMessageName(voiceMessage));
            _logMessages.add(new ModelProblem(newElement, null, Severity.WARNING, null, messageKey, parameterMap, null));
        }
    }

    /**
     * Copies all properties except element id and address from a given configuration element to another one.
     *
     * @param sourceElement
     *            the configuration element to copy from
     * @param targetElement
     *            the configuration element to copy to
     */
    protected void copyProperties(ConfigElement sourceElement, ConfigElement targetElement) {
        // Source and target must have the same element type name, so every property name read from
        // the source also exists on the target.
        Assert.isTrue(sourceElement.getElementType().getTypeName()
                .equals(targetElement.getElementType().getTypeName()));

        for (Property property : sourceElement.getElementType().getAllProperties()) {
            // Element id and address stay untouched so that the target keeps its identity and
            // position in the item.
            if (!property.getName().equals("elementId")
                    && !property.getName().equals("address")) {
                targetElement.set(property.getName(), sourceElement.get(property.getName()));
            }
        }
    }
}
