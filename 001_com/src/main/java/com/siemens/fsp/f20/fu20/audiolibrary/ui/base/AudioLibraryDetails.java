/*
 * Turns the result of an audio library check into a message and a category for display. The static
 * factory looks first at the library's problem, then at its comparison result. It builds a details
 * object whose type says whether the text reports an error, a comparison outcome or nothing.
 * Instances do not change after construction, and toString yields the message, so a viewer that
 * renders values by their string shows the text directly.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.base;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryInformation;
import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Value object defining the details of an audio library.
 * </p>
 */
public class AudioLibraryDetails {

    /**
     * Placeholder names filled into the differences text resource; each value is a message count
     * written as a decimal string.
     */
    private static final String PARAMETER_NUMBER_OF_MISSING_MESSAGES = "NUMBER_OF_MISSING_MESSAGES";
    private static final String PARAMETER_NUMBER_OF_ADDITIONAL_MESSAGES = "NUMBER_OF_ADDITIONAL_MESSAGES";

    /**
     * One shared instance with EMPTY type and empty text, returned for any comparison result other
     * than identical or different, so no new object is made in that case.
     */
    private static final AudioLibraryDetails DUMMY_DETAILS = new AudioLibraryDetails(AudioLibraryDetailsType.EMPTY, "");

    private final String _message;
    private final AudioLibraryDetailsType _type;

    /**
     * @param type
     * @param message
     */
    public AudioLibraryDetails(final AudioLibraryDetailsType type, final String message) {
        _message = message;
        _type = type;
    }

    /**
     * @return message text
     */
    public String getMessage() {
        return _message;
    }

    /**
     * @return message type
     */
    public AudioLibraryDetailsType getType() {
        return _type;
    }

    /**
     * Factory method to build audio library details from an audio library info.
     *
     * @param audioLibraryInfo
     * @return audioLibraryDetails
     */
    public static AudioLibraryDetails getAudioLibraryDetails(final AudioLibraryInformation audioLibraryInfo) {
        AudioLibraryDetails result;
        ModelProblem problem = audioLibraryInfo.getProblem();
        // A problem wins over the comparison: an info carrying both yields an ERROR entry with the
        // problem's text, and the comparison is never read.
        if (problem != null) {
            result = new AudioLibraryDetails(AudioLibraryDetailsType.ERROR, problem.toString());
        } else {
            switch (audioLibraryInfo.getComparison()) {
                case IDENTICAL:
                    result =
                        new AudioLibraryDetails(
                            AudioLibraryDetailsType.COMPARISON,
                            AudioLibraryResourceKeys.INFORMATION_COMPARISON_IDENTICAL.getResourceString());
                    break;

                case DIFFERENT:
                    // For 3 added and 1 missing messages the map holds
                    // NUMBER_OF_ADDITIONAL_MESSAGES "3" and NUMBER_OF_MISSING_MESSAGES "1", which
                    // the resource text receives as its parameters.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(PARAMETER_NUMBER_OF_ADDITIONAL_MESSAGES, Integer.toString(audioLibraryInfo.getNumberOfAddedMessages()));
                    params.put(PARAMETER_NUMBER_OF_MISSING_MESSAGES, Integer.toString(audioLibraryInfo.getNumberOfMissingMessages()));
                    result =
                        new AudioLibraryDetails(
                            AudioLibraryDetailsType.COMPARISON,
                            AudioLibraryResourceKeys.INFORMATION_COMPARISON_DIFFERENCES.getResourceString(params));
                    break;

                default:
                    result = DUMMY_DETAILS;
                    break;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return _message;
    }
}
