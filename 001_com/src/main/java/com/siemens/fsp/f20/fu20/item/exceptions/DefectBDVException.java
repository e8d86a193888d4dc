package com.siemens.fsp.f20.fu20.item.exceptions;

import com.siemens.fsp.f20.fu20.item.plugin.ItemResourceKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Specialization of an ItemException to indicate that BDVs can have a defect.
 *
 */
public class DefectBDVException extends ItemException {

    /**
     * Serialization version of this subclass; it is independent of the serialVersionUID of
     * ItemException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * constructor without an underlying cause, with message properties
     */
    DefectBDVException(final String internationalMessageKey, Map<String, String> internationalMessageProperties) {
        // Package-private, so outside this package instances come from
        // ItemException.createDefectBDVException or createZeroSizedFileException.
        super(internationalMessageKey, internationalMessageProperties);
    }

    /**
     * constructor without an underlying cause
     */
    public DefectBDVException(
            final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * constructor with underlying cause
     */
    public DefectBDVException(Throwable cause, final String internationalMessageKey,
            Map<String, String> internationalMessageProperties) {
        // The cause is kept as the chained cause while the key and properties select the localized
        // message.
        super(cause, internationalMessageKey, internationalMessageProperties);
    }

    /**
     * @param path
     *            absolute path which produced the I/O exception
     * @param cause
     *            the underlying cause
     * @return a DefectBDVException which represents the I/O error
     */
    public static DefectBDVException createWriteFileIOException(String path, Throwable cause) {
        // Builds a new, mutable map on every call, so one exception's properties are never shared
        // with another.
        Map<String, String> properties = new HashMap<String, String>();
        // The "PATH" literal must match the placeholder in the WRITE_FILE_IO_ERROR resource
        // string; it has the same value as ItemException.PATH.
        properties.put("PATH", path);
        return new DefectBDVException(cause, ItemResourceKeys.WRITE_FILE_IO_ERROR, properties);
    }

}
