package com.siemens.fsp.f20.fu20.audiolibrary.ui.base;

import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;

import java.text.DateFormat;
import java.util.Date;

/**
 * Creation time of an audio library as shown in a table cell: the user's local date and time format,
 * empty when the library carries no creation time.
 */
public class AudioLibraryCreationDate implements Comparable<AudioLibraryCreationDate> {

    private final DateTimeType _creationTime;

    public AudioLibraryCreationDate(final DateTimeType creationTime) {
        _creationTime = creationTime;
    }

    public DateTimeType getCreationTime() {
        return _creationTime;
    }

    @Override
    public int compareTo(final AudioLibraryCreationDate other) {
        // A missing creation time sorts before any set time, and two missing ones are equal. For
        // example, null against a set time gives -1.
        if (_creationTime == null || other._creationTime == null) {
            return _creationTime == null ? (other._creationTime == null ? 0 : -1) : 1;
        }
        return _creationTime.compareTo(other._creationTime);
    }

    @Override
    public String toString() {
        final Date date = _creationTime == null ? null : _creationTime.getDate();
        // A new format per call, since a shared DateFormat is not thread-safe; medium date style,
        // short time style, default locale.
        return date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }
}
