package com.siemens.fsp.turia.i18n.core.media;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.NamedContext;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;

import java.net.URL;
import java.util.Locale;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Class representing a media context, with its locale.
 */
public class MediaContext extends NamedContext implements ImageResolver {
    /** The context defining the locale. */
    private Context _context;
    /** The image resolver used for resolution. */
    private ImageResolver _imageResolver;
    /** The plain image resolver. */
    private ImageResolver _plainImageResolver;
    /** Link to the media manger for resolver image resolution. */
    private MediaManager _mediaManager;

    /**
     * Construct a new media context.
     * 
     * @param name The name
     * @param context The context
     * @param isLocaleChangeable Flag, if the locale is changeable.
     * @param mediaManager The media manger
     */
    public MediaContext(String name, Context context, boolean isLocaleChangeable, MediaManager mediaManager) {
        // The wrapped context is also handed to the parent, which keeps its own copy for naming
        // and locale handling.
        super(name, context, isLocaleChangeable);

        setContext(context);
        setMediaManager(mediaManager);

        // Registration happens last, after every field is set, so the manager never sees a
        // half-built context.
        mediaManager.registerMediaContext(this);
    }

    /**
     * Ensure the image registry for the default locale of the context is available.
     */
    protected void initialize() {
        // Runs before every lookup, so resolving fails until an image registry exists for the
        // context's default locale.
        if (null == getMediaManager().obtainImageRegistry(getContext().getDefaultLocale())) {
            throw new IllegalArgumentException("default language is not adjusted");
        }
    }

    /**
     * Obtain the context of the media context. The context defines the locale of
     * the media context.
     * 
     * @return The context
     */
    public Context getContext() {
        return _context;
    }

    /**
     * Setting _context.
     * 
     * @param context The context to set
     */
    protected void setContext(Context context) {
        _context = context;
    }

    /** {@inheritDoc} */
    @Override
    public Locale getCurrentLocale() {
        // The locale always comes from the wrapped context, so a locale set on it directly shows
        // here as well.
        return getContext().getCurrentLocale();
    }

    /**
     * Obtain the image designated by the given key.
     * 
     * @param key The key
     * @param defaultImage A default image to return if the image cannot be resolved.
     * @return The resolved image designated by the given key, or the invalid image if not found
     */
    @Override
    public Image getImage(Key key, Image defaultImage) {
        initialize();
        // The image resolver has no default, so a lookup before setImageResolver throws
        // NullPointerException.
        return _imageResolver.getImage(key, defaultImage);
    }

    /**
     * Obtain the image designated by the given key.
     * 
     * @param key The key
     * 
     * @return The image designated by the given key, or the invalid image if not found
     */
    @Override
    public Image getImage(Key key) {
        initialize();
        return _imageResolver.getImage(key);
    }

    /**{@inheritDoc}*/
    @Override
    public ImageDescriptor getImageDescriptor(Key key, ImageDescriptor defaultDescriptor) {
        initialize();
        return _imageResolver.getImageDescriptor(key, defaultDescriptor);
    }

    /**{@inheritDoc}*/
    @Override
    public ImageDescriptor getImageDescriptor(Key key) {
        initialize();
        return _imageResolver.getImageDescriptor((key));
    }

    /**{@inheritDoc}*/
    @Override
    public URL getImageURL(Key key, URL defaultImageURL) {
        initialize();
        return _imageResolver.getImageURL(key, defaultImageURL);
    }

    /**{@inheritDoc}*/
    @Override
    public URL getImageURL(Key key) {
        initialize();
        return _imageResolver.getImageURL(key);
    }

    /**
     * Obtain the base URL of the media manager.
     * 
     * @return The base url
     */
    public URL getBaseURL() {
        return getMediaManager().getBaseURL();
    }

    /** {@inheritDoc} */
    @Override
    protected void setCurrentLocale_intern(Locale locale) throws BaseException {
        // delegate to context...
        getContext().setCurrentLocale(locale);
    }

    /**
     * Access _mediaManager.
     * 
     * @return the mediaManager
     */
    public MediaManager getMediaManager() {
        return _mediaManager;
    }

    /**
     * Setting _mediaManager.
     * @param mediaManager The mediaManager to set
     */
    protected void setMediaManager(MediaManager mediaManager) {
        _mediaManager = mediaManager;
    }

    /**
     * Access _imageResolver.
     * 
     * @return the imageResolver
     */
    public ImageResolver getImageResolver() {
        return _imageResolver;
    }

    /**
     * Setting _imageResolver.
     * @param imageResolver The imageResolver to set
     */
    public void setImageResolver(ImageResolver imageResolver) {
        _imageResolver = imageResolver;
    }

    /**
     * Access _plainImageResolver.
     * 
     * @return the plainImageResolver
     */
    public ImageResolver getPlainImageResolver() {
        return _plainImageResolver;
    }

    /**
     * Setting _plainImageResolver.
     * @param plainImageResolver The plainImageResolver to set
     */
    public void setPlainImageResolver(ImageResolver plainImageResolver) {
        _plainImageResolver = plainImageResolver;
    }

    /** {@inheritDoc} */
    @Override
    public void setDefaultLocale(Locale defaultLocale) throws BaseException {
        // call basic
        super.setDefaultLocale(defaultLocale);
        // propagate
        getContext().setDefaultLocale(defaultLocale);
    }

    /** {@inheritDoc} */
    @Override
    public void resetLocale() throws BaseException {
        // call basic
        super.resetLocale();
        // propagate
        getContext().resetLocale();
    }
}
