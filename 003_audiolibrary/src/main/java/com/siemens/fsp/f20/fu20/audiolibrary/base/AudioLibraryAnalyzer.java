package com.siemens.fsp.f20.fu20.audiolibrary.base;

import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryResourceKeys;
import com.siemens.fsp.f20.fu20.audiolibrary.utils.AudioLibraryUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class AudioLibraryAnalyzer
 * <p>
 * Analyses a given audio library and creates information about its inner structure for performing further actions.
 * </p>
 *
 */
public class AudioLibraryAnalyzer {
    private final BaseItem _item;

    private final ConfigElement _oldAudioLibraryElement;

    private final ConfigElement _newAudioLibraryElement;

    /**
     * Constructor AudioLibraryAnalyzer
     *
     * @param item
     *            the item which may already contain an audio library
     * @param audioLibraryElement
     *            the audio library element to analyze
     */
    public AudioLibraryAnalyzer(BaseItem item, ConfigElement audioLibraryElement) {
        _item = item;
        // The existing library is looked up once here, so a library attached to the item after
        // construction is not seen by any later comparison.
        _oldAudioLibraryElement = AudioLibraryUtils.getAudioLibraryElement(_item);
        _newAudioLibraryElement = audioLibraryElement;
    }

    /**
     * Analyzes the actually imported audio library and returns an information element containing essential information
     * about it.
     *
     * @return AudioLibraryInformation
     */
    public AudioLibraryInformation analyzeAudioLibrary() {

        String name = (String) _newAudioLibraryElement.get("audioLibraryName");
        DateTimeType creationTime = (DateTimeType) _newAudioLibraryElement
                .get("creationTime");

        AudioLibraryInformation.Comparison comparison = AudioLibraryInformation.Comparison.UNDEFINED;
        // -1 marks the counts as not computed; they stay -1 unless an existing library is present
        // and differs from the new one.
        int addedMessages = -1;
        int missingMessages = -1;

        // check for problems which can be detected alone by the audio library
        ModelProblem problem = checkForDuplicateNames();

        // Without an existing library only the duplicate-name check runs and the comparison stays
        // UNDEFINED.
        if (_oldAudioLibraryElement != null) {
            // additional checks for problems which can only be detected when comparing with an already existing audio
            // library, at least when the problem hasn't been discovered by now
            if (problem == null) {
                // Only the first problem found is reported, so a duplicate-name problem hides any
                // type conflict.
                problem = checkForDifferentTypes();
            }

            String oldName = (String) _oldAudioLibraryElement.get("audioLibraryName");
            Long oldChecksum = (Long) _oldAudioLibraryElement.get("checksum");
            Long newChecksum = (Long) _newAudioLibraryElement.get("checksum");

            // Both name and checksum must match for IDENTICAL; a null old name or old checksum
            // throws here.
            if (oldName.equals(name) && oldChecksum.equals(newChecksum)) {
                comparison = AudioLibraryInformation.Comparison.IDENTICAL;
            } else {
                // Each call rebuilds its list from both libraries, so these counts are computed
                // from scratch on every analysis.
                addedMessages = getAddedMessages().size();
                missingMessages = getMissingMessages().size();
                comparison = AudioLibraryInformation.Comparison.DIFFERENT;
            }
        }

        return new AudioLibraryInformation(name, creationTime,
                AudioLibraryUtils.getFactoryVoiceMessages(_newAudioLibraryElement).size(),
                AudioLibraryUtils.getCustomVoiceMessages(_newAudioLibraryElement).size(), addedMessages,
                missingMessages, comparison, problem);
    }

    /**
     * Checks if there are any duplicate names within an audio library.
     *
     * @return ModelProblem if the check fails, otherwise null
     */
    private ModelProblem checkForDuplicateNames() {
        ModelProblem problem = null;

        List<ConfigElement> messages = AudioLibraryUtils.getVoiceMessages(_newAudioLibraryElement);

        // Quadratic in the number of messages: every name is searched across the whole list, and
        // the loop stops at the first name found twice.
        for (ConfigElement message : messages) {
            String name = AudioLibraryUtils.getVoiceMessageName(message);
            List<ConfigElement> foundMessages = AudioLibraryUtils.getAllVoiceMessagesByName(messages, name);
            if (foundMessages.size() > 1) {
                problem = createNameProblem(AudioLibraryResourceKeys.ERROR_DUPLICATE_NAMES, name);
                break;
            }
        }

        return problem;
    }

    /**
     * Checks if an audio library to be exchanged with an already existing one has messages of different types, where a
     * message has the same name in the existing audio library as well as in the to be imported one.
     *
     * @return ModelProblem if the check fails, otherwise null
     */
    private ModelProblem checkForDifferentTypes() {
        // A name that is factory in one library and custom in the other is an error, checked in
        // both directions.
        ModelProblem problem = null;

        List<ConfigElement> oldFactoryMessages = AudioLibraryUtils.getFactoryVoiceMessages(_oldAudioLibraryElement);
        List<ConfigElement> newCustomMessages = AudioLibraryUtils.getCustomVoiceMessages(_newAudioLibraryElement);

        for (ConfigElement oldMessage : oldFactoryMessages) {
            String name = AudioLibraryUtils.getVoiceMessageName(oldMessage);
            ConfigElement foundMessage = AudioLibraryUtils.getVoiceMessageByName(newCustomMessages, name);
            if (foundMessage != null) {
                problem = createNameProblem(AudioLibraryResourceKeys.ERROR_DIFFERENT_TYPE, name);
                break;
            }
        }

        // The second direction runs only if the first found no conflict, so at most one name is
        // reported.
        if (problem == null) {
            List<ConfigElement> oldCustomMessages = AudioLibraryUtils.getCustomVoiceMessages(_oldAudioLibraryElement);
            List<ConfigElement> newFactoryMessages = AudioLibraryUtils.getFactoryVoiceMessages(_newAudioLibraryElement);

            for (ConfigElement oldMessage : oldCustomMessages) {
                String name = AudioLibraryUtils.getVoiceMessageName(oldMessage);
                ConfigElement foundMessage = AudioLibraryUtils.getVoiceMessageByName(newFactoryMessages, name);
                if (foundMessage != null) {
                    problem = createNameProblem(AudioLibraryResourceKeys.ERROR_DIFFERENT_TYPE, name);
                    break;
                }
            }
        }

        return problem;
    }

    /**
     * Creates an error problem from the given parameters.
     *
     * @param key
     *            the kind of problem which has occurred
     * @param name
     *            the name of the voice message the problem has occurred for
     * @return ModelProblem
     */
    private ModelProblem createNameProblem(AudioLibraryResourceKeys key, String name) {
        Map<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("MESSAGE_NAME", name);

        return new ModelProblem(Severity.ERROR, key.getLocalizableText(parameterMap));
    }

    /**
     * Returns all voice messages which are part of the imported audio library but not within the existing one yet.
     * <p>
     * This method assumes, that this class has been initialized using an existing item.
     * </p>
     *
     * @return List<ConfigElement>
     */
    public List<ConfigElement> getAddedMessages() {
        // Matches are removed by name, so the list returned by getVoiceMessages is modified in
        // place here.
        List<ConfigElement> addedMessages = AudioLibraryUtils.getVoiceMessages(_newAudioLibraryElement);
        List<ConfigElement> oldMessages = AudioLibraryUtils.getVoiceMessages(_oldAudioLibraryElement);

        // Example: new {A, B, C} and old {B, D} leave {A, C} as added messages.
        for (ConfigElement oldMessage : oldMessages) {
            ConfigElement newMessage = AudioLibraryUtils.getVoiceMessageByName(addedMessages, AudioLibraryUtils
                    .getVoiceMessageName(oldMessage));
            if (newMessage != null) {
                addedMessages.remove(newMessage);
            }
        }

        return addedMessages;
    }

    /**
     * Returns all voice messages which are part of the existing audio library but not within the imported one.
     * <p>
     * This method assumes, that this class has been initialized using an existing item.
     * </p>
     *
     * @return List<ConfigElement>
     */
    public List<ConfigElement> getMissingMessages() {

        List<ConfigElement> missingMessages = AudioLibraryUtils.getVoiceMessages(_oldAudioLibraryElement);
        List<ConfigElement> newAudioLibraryMessages = AudioLibraryUtils.getVoiceMessages(_newAudioLibraryElement);

        // Example: old {B, D} and new {A, B, C} leave {D} as missing messages.
        for (ConfigElement newAudioLibraryMessage : newAudioLibraryMessages) {

            ConfigElement oldAudioLibraryMessage = AudioLibraryUtils.getVoiceMessageByName(missingMessages,
                    AudioLibraryUtils.getVoiceMessageName(newAudioLibraryMessage));
            if (oldAudioLibraryMessage != null) {
                missingMessages.remove(oldAudioLibraryMessage);
            }
        }

        return missingMessages;
    }

    /**
     * Returns a map containing all voice messages which are part of both, the existing as well as the imported audio
     * library. The key is related to the old message, the value to the new message.
     * <p>
     * This method assumes, that this class has been initialized using an existing item.
     * </p>
     *
     * @return Map<ConfigElement, ConfigElement>
     */
    public Map<ConfigElement, ConfigElement> getCommonMessages() {
        // Keys are old messages and values are new ones, matched by name; old messages with no new
        // counterpart are left out.
        Map<ConfigElement, ConfigElement> map = new HashMap<ConfigElement, ConfigElement>();

        List<ConfigElement> oldMessages = AudioLibraryUtils.getVoiceMessages(_oldAudioLibraryElement);
        List<ConfigElement> newMessages = AudioLibraryUtils.getVoiceMessages(_newAudioLibraryElement);

        for (ConfigElement oldMessage : oldMessages) {
            ConfigElement newMessage = AudioLibraryUtils.getVoiceMessageByName(newMessages, AudioLibraryUtils
                    .getVoiceMessageName(oldMessage));
            if (newMessage != null) {
                map.put(oldMessage, newMessage);
            }
        }

        return map;
    }
}
