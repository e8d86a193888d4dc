package com.siemens.fsp.f20.fu20.audiolibrary.base;

import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;

/**
 * Class AudioLibraryInformation.
 * <p>
 * Represents information about an audio library.
 * </p>
 *
 */
public class AudioLibraryInformation implements Comparable<AudioLibraryInformation> {

    /**
     * Possible states of comparison to an existing audio library.
     */
    public enum Comparison {
        /** No comparison of existing data with imported one is possible */
        UNDEFINED,
        /** Existing and imported audio libraries have the same name and checksum */
        IDENTICAL,
        /** Existing and imported audio libraries are different in name or checksum */
        DIFFERENT
    }

    /**
     * The file is the only mutable field; it is set after construction and is not part of
     * equality.
     */
    private File _file;

    private final String _name;

    private final DateTimeType _creationTime;

    private final int _numberOfFactoryMessages;

    private final int _numberOfCustomMessages;

    /**
     * -1 when there was no comparison or the libraries were identical.
     */
    private final int _addedMessages;

    private final int _missingMessages;

    private final Comparison _comparison;

    private final ModelProblem _problem;

    /**
     * Constructor AudioLibraryInformation
     *
     * @param name
     *            the name of the audio library
     * @param creationTime
     *            the creation date of the audio library
     * @param numberOfFactoryMessages
     *            the number of factory messages which are contained by the audio library
     * @param numberOfCustomMessages
     *            the number of custom messages which are contained by the audio library
     * @param addedMessages
     *            if an audio library will be imported, the number of messages which will be added to the
     *            selected one
     * @param missingMessages
     *            if an audio library will be imported, the number of messages which will be missing within
     *            the selected one
     * @param comparison
     *            if another audio library already exists in this item, this flag describes the state of
     *            comparison, i.e. if both are identical
     * @param problem
     *            if the import audio library contains problems, this flag will describe them
     */
    public AudioLibraryInformation(String name, DateTimeType creationTime, int numberOfFactoryMessages,
            int numberOfCustomMessages, int addedMessages, int missingMessages, Comparison comparison,
            ModelProblem problem) {
        _name = name;
        _creationTime = creationTime;
        _numberOfFactoryMessages = numberOfFactoryMessages;
        _numberOfCustomMessages = numberOfCustomMessages;
        _addedMessages = addedMessages;
        _missingMessages = missingMessages;
        _comparison = comparison;
        _problem = problem;
    }

    public String getName() {
        return _name;
    }

    public DateTimeType getCreationTime() {
        return _creationTime;
    }

    public int getNumberOfFactoryMessages() {
        return _numberOfFactoryMessages;
    }

    public int getNumberOfCustomMessages() {
        return _numberOfCustomMessages;
    }

    public File getFile() {
        return _file;
    }

    public void setFile(File file) {
        _file = file;
    }

    public int getNumberOfAddedMessages() {
        return _addedMessages;
    }

    public int getNumberOfMissingMessages() {
        return _missingMessages;
    }

    public Comparison getComparison() {
        return _comparison;
    }

    public ModelProblem getProblem() {
        return _problem;
    }

    @Override
    public int compareTo(AudioLibraryInformation o) {
        // Sorts by name only; a null name throws here, while equals tolerates null.
        return _name.compareTo(o._name);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the name is hashed, consistent with equals, so libraries with the same name count
        // as one in hashed collections.
        result = prime * result + ((_name == null) ? 0 : _name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by name alone, so two different files carrying the same library name are
        // treated as equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AudioLibraryInformation other = (AudioLibraryInformation) obj;
        if (_name == null) {
            if (other._name != null) {
                return false;
            }
        } else if (!_name.equals(other._name)) {
            return false;
        }
        return true;
    }
}
