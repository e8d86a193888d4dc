package com.siemens.fsp.turia.i18n.core.media;

import com.siemens.fsp.turia.common.i18n.Key;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Defines services to obtain images and image descriptors for a given dictionary key.
 */
public interface ImageResolver {
    /**
     * Obtain the image designated by the given key.
     * <p>
     * Note that you must {@link Image#dispose()} the result!
     * 
     * @param key The key
     * @param defaultImage A default image to return if the image cannot be resolved
     * 
     * @return The image designated by the given key, or the default image if not found
     */
    Image getImage(Key key, Image defaultImage);

    /**
     * Obtain the image designated by the given key.
     * <p>
     * Note that you must {@link Image#dispose()} the result!
     * 
     * @param key The key
     * 
     * @return The image designated by the given key
     */
    Image getImage(Key key);

    /**
     * Obtain the image descriptor designated by the given key.
     * 
     * @param key The key
     * @param defaultImageDescriptor A default image descriptor to return if the image descriptor cannot be resolved
     * 
     * @return The image descriptor designated by the given key, or the default image descriptor if not found
     */
    ImageDescriptor getImageDescriptor(Key key, ImageDescriptor defaultImageDescriptor);

    /**
     * Obtain the image descriptor designated by the given key.
     * 
     * @param key The key
     * 
     * @return The image descriptor designated by the given key
     */
    ImageDescriptor getImageDescriptor(Key key);

    /**
     * Obtain the URL designated by the given key.
     * 
     * @param key The key
     * @param defaultImageURL A default URL to return if the URL cannot be resolved
     * 
     * @return The URL designated by the given key, or the default URL if not found
     */
    URL getImageURL(Key key, URL defaultImageURL);

    /**
     * Obtain the URL designated by the given key.
     * 
     * @param key The key
     * 
     * @return The URL designated by the given key
     */
    URL getImageURL(Key key);

}
