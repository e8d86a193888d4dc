package com.siemens.fsp.f20.fu20.modelmanager.storage;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * Checked exception for every failure while reading or writing tagged storage; I/O errors from the
 * underlying stream are wrapped in it.
 */
public class TagException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    public TagException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public TagException(final String internationalMessageKey, final Map<String, ?> internationalMessageProperties) {
        // The raw Map cast only adapts the wildcard type to the base class signature; the
        // properties are passed through unchanged.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    public TagException(final Throwable cause) {
        super(cause);
    }

    public TagException(final Throwable cause, final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public TagException(final Throwable cause,
                        final String internationalMessageKey,
                        final Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * Create the exception if the version of the tag does not match the version supplied by the de-serialized code
     *
     * @param tag
     * @param versionRead - has been read from the file
     * @param versionActual - supplied by the de-serialized code
     * @return
     */
    public static TagException createIncompatibleVersionException(final String tag, final int versionRead, final int versionActual) {
        // Both versions are shown in major.functional.patch form, e.g. 102003 reads as 1.02.003.
        return new TagException(String.format("The version of the '%1$s' storage tag (%2$s) does not match the version of the de-serialized code object (%3$s).",
                tag, TaggableVersion.versionToString(versionRead), TaggableVersion.versionToString(versionActual)));
    }
}
