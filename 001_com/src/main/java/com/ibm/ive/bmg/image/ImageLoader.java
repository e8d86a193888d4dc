package com.ibm.ive.bmg.image;

import java.io.InputStream;

/**
 * Loads the images of an image file.
 */
public class ImageLoader {

    /**
     * @param stream the image file data
     * @param origin where the data comes from, for messages
     * @return the images in the file; more than one for an animation
     */
    public ImageData[] load(InputStream stream, String origin) {
        // BmgError is thrown for data in no known format.
        return FileFormat.load(stream, origin);
    }
}
