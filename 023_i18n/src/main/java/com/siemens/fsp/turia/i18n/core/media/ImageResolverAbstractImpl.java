package com.siemens.fsp.turia.i18n.core.media;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Base implementation of {@link ImageResolver}, used by a {@link MediaContext}.
 */
public abstract class ImageResolverAbstractImpl implements ImageResolver {
    /** Link to the media manager for accessing the image registries. */
    private MediaManager _mediaManager;
    /** The media context. */
    private MediaContext _mediaContext;

    /**
     * Access the _mediaManager.
     * 
     * @return the mediaManager
     */
    protected MediaManager getMediaManager() {
        return _mediaManager;
    }

    /**
     * Setting the _mediaManager.
     * 
     * @param mediaManager the mediaManager to set
     */
    protected void setMediaManager(MediaManager mediaManager) {
        _mediaManager = mediaManager;
    }

    /**
     * Access the _mediaContext.
     * 
     * @return the mediaContext
     */
    protected MediaContext getMediaContext() {
        return _mediaContext;
    }

    /**
     * Setting the _mediaContext.
     * 
     * @param mediaContext the mediaContext to set
     */
    protected void setMediaContext(MediaContext mediaContext) {
        _mediaContext = mediaContext;
    }

    /**
     * Initialize the resolver.
     * @param mediaManager The media manager
     * @param mediaContext The media context
     */
    public void initialize(MediaManager mediaManager,
            MediaContext mediaContext) {
        setMediaManager(mediaManager);
        setMediaContext(mediaContext);
    }

    /**
     * Obtain the image designated by the given key.
     * 
     * @param key The key
     * @param usedefaultImage Flag, to differentiate between the caller versions
     * @param defaultImage A default image to return if the image cannot be resolved
     * @return The image designated by the given key, or the invalid image if not found or the key is invalid
     */
    protected abstract Image getImage_impl(Key key, boolean usedefaultImage, Image defaultImage);

    /**
     * Obtain the image descriptor designated by the given key.
     * 
     * @param key The key
     * @param usedefaultImageDescriptor Flag, to differentiate between the caller versions
     * @param defaultImageDescriptor A default image descriptor to return if the image descriptor cannot be resolved
     * @return The image descriptor designated by the given key, or the invalid image descriptor if not found or the key is invalid
     */
    protected abstract ImageDescriptor getImageDescriptor_impl(Key key, boolean usedefaultImageDescriptor,
            ImageDescriptor defaultImageDescriptor);

    /**
     * Obtain the URL designated by the given key.
     * 
     * @param key The key
     * @param usedefaultImageURL Flag, to differentiate between the caller versions
     * @param defaultImageURL A default image URL to return if the image cannot be resolved
     * @return The URL designated by the given key, or the invalid image URL if not found or the key is invalid
     */
    protected abstract URL getImageURL_impl(Key key, boolean usedefaultImageURL, URL defaultImageURL);

    /**
     * Obtain the image designated by the given key.
     * 
     * @param key The key
     * 
     * @return The image designated by the given key, or the invalid image if not found or the key is invalid
     */
    @Override
    public Image getImage(Key key) {
        // The flag is false, so the null default is ignored and the subclass returns its own
        // fallback.
        return getImage_impl(key, false, null);
    }

    /**
     * Obtain the image designated by the given key.
     * 
     * @param key The key
     * @param defaultImage A default image to return if the image cannot be resolved
     * 
     * @return The image designated by the given key, or the default image if not found
     */
    @Override
    public Image getImage(Key key, Image defaultImage) {
        // The flag is true, so the caller's default is returned even when it is null.
        return getImage_impl(key, true, defaultImage);
    }

    /**{@inheritDoc}*/
    @Override
    public ImageDescriptor getImageDescriptor(Key key, ImageDescriptor defaultImageDescriptor) {
        // Same split as for images: true means the given descriptor is the fallback, even when it
        // is null.
        return getImageDescriptor_impl(key, true, defaultImageDescriptor);
    }

    /**{@inheritDoc}*/
    @Override
    public ImageDescriptor getImageDescriptor(Key key) {
        return getImageDescriptor_impl(key, false, null);
    }

    /**{@inheritDoc}*/
    @Override
    public URL getImageURL(Key key, URL defaultURL) {
        // Same split for URLs: true means the given URL is the fallback, even when it is null.
        return getImageURL_impl(key, true, defaultURL);
    }

    /**{@inheritDoc}*/
    @Override
    public URL getImageURL(Key key) {
        return getImageURL_impl(key, false, null);
    }
}
