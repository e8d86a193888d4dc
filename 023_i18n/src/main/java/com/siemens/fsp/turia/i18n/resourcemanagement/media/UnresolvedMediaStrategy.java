package com.siemens.fsp.turia.i18n.resourcemanagement.media;

import java.net.URL;

/**
 * Interface for a media (image) retrieving strategy. It is used to give a
 * MediaManager an URL to an image, even though rezizing that image is not
 * supportet, or the image is not existent at the given URL (e.g. another
 * resolution was chosen, so that the file.gigantic version is not on the local
 * filesystem).
 * 
 */
public interface UnresolvedMediaStrategy {

    /**
     * Getter for the image URL of the strategy.
     * 
     * @return imageURL
     */
    public URL getImageURL();
}
