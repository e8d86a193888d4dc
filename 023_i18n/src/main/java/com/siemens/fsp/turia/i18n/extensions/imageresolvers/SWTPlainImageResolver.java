package com.siemens.fsp.turia.i18n.extensions.imageresolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.media.ImageResolverAbstractImpl;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * <em>Plain</em> means the Image Resolver uses only its own Media Context.
 * The Key is resolved by the Media Context's Context and the result
 * is taken as the name of an URL and/or Image.
 * No Strategy can be used with this class.
 *
 */
public class SWTPlainImageResolver
        extends ImageResolverAbstractImpl {
    private final static Log logger = LogFactory.getLog(SWTPlainImageResolver.class);

    /**
     * Creates only one Image Resolver with the provided parameters and strategies.
     * No strategy or parameter will be used at the created ImageResolver.
     * @param parameterAccessor
     * @param strategies
     */
    public SWTPlainImageResolver(ParameterAccessor parameterAccessor,
    		List<StrategyAccessor> strategies) {
    }
    
    /**
     * Creates only one Image resolver for the provided media context.
     * @param mediaContext
     * @param mediaManager
     */
    public SWTPlainImageResolver(MediaContext mediaContext,
            MediaManager mediaManager) {
        initialize(mediaManager, mediaContext);
    }

    /**
     * @see
     * ImageResolverAbstractImpl#getImageDescriptor_impl(Key, boolean, ImageDescriptor)
     */
    @Override
    protected ImageDescriptor getImageDescriptor_impl(Key nonResolvedKey,
            boolean returnDefault,
            ImageDescriptor defaultValue) {
        ImageDescriptor descriptor = null;
        // A null URL means the key was not resolved by the context; returnDefault false then
        // yields null.
        URL url = createURL(nonResolvedKey);
        if (url != null) {
            // The URL is passed on with the context's current locale.
            descriptor = getMediaManager().getImageDescriptor(url, getMediaContext().getCurrentLocale());
        } else {
        	if (returnDefault) {
            	descriptor = defaultValue;
            }
        }
        return descriptor;
    }

    /**
     * @see
     * ImageResolverAbstractImpl#getImageURL_impl(Key, boolean, URL)
     */
    @Override
    protected URL getImageURL_impl(Key nonResolvedKey,
            boolean returnDefault,
            URL defaultValue) {
        URL url = null;
        URL urlRaw = createURL(nonResolvedKey);
        if (urlRaw != null) {
            url = getMediaManager().getImageURL(urlRaw, getMediaContext().getCurrentLocale());
        } else {
        	if (returnDefault) {
            	url = defaultValue;
            }
        }
        return url;
    }

    /**
     * @see
     * ImageResolverAbstractImpl#getImage_impl(Key, boolean, Image)
     */
    @Override
    protected Image getImage_impl(Key nonResolvedKey,
            boolean returnDefault,
            Image defaultValue) {
        Image image = null;
        URL url = createURL(nonResolvedKey);
        if (url != null) {
            image = getMediaManager().getImage(url, getMediaContext().getCurrentLocale());
        } else {
        	if (returnDefault) {
            	image = defaultValue;
            }
        }
        return image;
    }

    /**
     * Returns null when the context has no text for the key; otherwise the text is resolved as a
     * URL against the current locale and the context's base URL.
     */
    protected URL createURL(Key nonResolvedKey) {
        String resolvedKey = getMediaContext().getContext().resolve(nonResolvedKey);
        if (resolvedKey != null) {
            return getMediaManager().getURLResolver().resolve(
                    resolvedKey, getMediaContext().getCurrentLocale(), getMediaContext().getBaseURL());
        }
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".createURL: MediaContext.getName() = \"")
                    .append(getMediaContext().getName())
                    .append("\", The key=\"")
                    .append(nonResolvedKey)
                    .append("\" wasn't resolved.")
                    .toString());
        }
        return null;
    }
}
