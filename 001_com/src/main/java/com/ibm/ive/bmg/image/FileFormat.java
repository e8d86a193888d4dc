package com.ibm.ive.bmg.image;

import com.ibm.ive.bmg.BmgError;

import java.io.InputStream;

/**
 * Base of the image file formats; load finds the format from the first bytes of the data.
 */
public abstract class FileFormat {

    /**
     * @return the images read, or null if the format cannot load them
     */
    abstract ImageData[] loadFromByteStream();

    static ImageData[] load(InputStream is, String origin) {
        LEDataInputStream stream = new LEDataInputStream(is);
        FileFormat format;
        // Each check looks at the first bytes through the pushback stream, so the chosen format
        // still reads from the start.
        if (EFRMFileFormat.isEFRMFile(stream)) {
            format = new EFRMFileFormat(stream, origin, false);
        } else if (BIFFileFormat.isBIFFile(stream)) {
            format = new BIFFileFormat(stream, origin);
        } else {
            // Data in no known format is an error, not an empty result.
            throw new BmgError("Unsupported image format: " + origin); //$NON-NLS-1$
        }
        // This may be null when the format cannot load the images.
        return format.loadFromByteStream();
    }
}
