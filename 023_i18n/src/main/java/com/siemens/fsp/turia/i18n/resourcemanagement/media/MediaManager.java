package com.siemens.fsp.turia.i18n.resourcemanagement.media;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.core.media.eclipse.SWTDisplay;
import com.siemens.fsp.turia.i18n.core.media.eclipse.SWTImageLoader;
import com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies.BaseURLRelativeUnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.ImageDescriptorResult;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.ImageRegistry;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.ImageRegistryList;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.LoadResourceThread;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolver;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * MediaManager. Implementiert die Mediaverwaltung fuer eine GUI.
 */
public class MediaManager implements SWTImageLoader, SWTDisplay {
    // constants
    public static final String URESOLVEDMEDIASTRATEGY = "UnresolvedMedia";
    /**
     * Contexts registered here are reloaded in registration order by reload.
     */
    private List<MediaContext> mediaContextList = new ArrayList<MediaContext>();

    // Logger
    private static Log logger = LogFactory.getLog(MediaManager.class);

    // member variables
    private ImageRegistryList _imageRegistryList = null; // Weiss nicht ob jeder
                                                         // Locale eigene Bilder
                                                         // haben kann, wenn
                                                         // ich ehrlich bin
    private String _name;
    private URL _baseURL;
    private URLResolver _urlResolver;
    private UnresolvedMediaStrategy _unresolvedStrategy;

    /**
     * Constructor
     * 
     * @param name
     * @param urlResolver
     * @param strategies
     */
    public MediaManager(String name, URL baseURL, URLResolver urlResolver, List<StrategyAccessor> strategies) {
        _name = name;
        _baseURL = baseURL;
        setURLResolver(urlResolver);

        // An UnresolvedMedia strategy is required; without one the constructor throws and no
        // registries are created.
        StrategyAccessor accessor = StrategyAccessor.getFirstOfName(strategies, URESOLVEDMEDIASTRATEGY);
        if (accessor != null) {
            setUnresolvedStrategy((UnresolvedMediaStrategy) accessor.getStrategy());
            // A base-URL-relative strategy needs this manager to reach the base URL, so it is
            // linked back before init runs.
            if ((null != getUnresolvedStrategy())
                    && (getUnresolvedStrategy() instanceof BaseURLRelativeUnresolvedMediaStrategy)) {
                ((BaseURLRelativeUnresolvedMediaStrategy) getUnresolvedStrategy()).setMediaManager(this);
            }
            init();
        } else {
            throw new IllegalArgumentException("UnresolvedMediaStrategy==null");
        }
    }

    /**
     * Method that initializes the media manager
     */
    private void init() {
        // Replaces the whole registry list, so every cached image, descriptor and URL of every
        // locale is dropped.
        _imageRegistryList = new ImageRegistryList();
    }

    /**
     * Returns the imageObject (Image) for the given resolved URL and Locale
     * 
     * @param resolvedURL
     * @param locale
     * @return
     */
    public Image getImage(URL resolvedURL, Locale locale) {
        // Creates the locale's registry on first use, so the later getImageRegistry call finds it
        // and cannot return null.
        ImageRegistry imageRegistry = obtainImageRegistry(locale);

        Image image = null;
        // The cache key is only the file part of the URL, so two URLs with the same path but
        // another host or query share one entry.
        image = imageRegistry.get(resolvedURL.getFile());

        if (image == null) {
            image = createImageFrom(resolvedURL);
            if (image != null) {
                // Only successful loads are cached; a failed load is retried on every call.
                getImageRegistry(locale).put(resolvedURL.getFile(), image, resolvedURL);

                if (logger.isTraceEnabled()) {
                    logger.trace(String.format(".getImage: Image was loaded from \"%s\".", resolvedURL.getFile()));
                }
            }

        } else {
            // Bild wurde aus dem Cache gelesen
            if (logger.isTraceEnabled()) {
                logger.trace(String.format(
                        ".getImage: Default image was read from cache. Image id in cache: \"%s\".",
                        resolvedURL.getFile()));
            }
        }

        return image;
    }

    /**
     * Return ImageDescriptor based on the given resolvedURL and Locale
     * 
     * @param resolvedURL
     * @param locale
     * @return
     */
    public ImageDescriptor getImageDescriptor(URL resolvedURL, Locale locale) {
        ImageRegistry imageRegistry = obtainImageRegistry(locale);

        ImageDescriptor imageDescriptor = null;
        imageDescriptor = imageRegistry.getDescriptor(resolvedURL.getFile());

        if (imageDescriptor == null) {
            imageDescriptor = createImageDescriptorFrom(resolvedURL);
            if (imageDescriptor != null) {
                getImageRegistry(locale).put(resolvedURL.getFile(), imageDescriptor, resolvedURL);
                if (logger.isTraceEnabled()) {
                    logger.trace(".getImageDescriptor: Image descriptor was loaded from \"" + resolvedURL.getFile()
                            + "\".");
                }
            }
        } else {
            // Bild wurde aus dem Cache gelesen
            if (logger.isTraceEnabled()) {
                logger.trace(".getImageDescriptor: Default image descriptor was read from cache.");
            }
        }

        return imageDescriptor;

    }

    /**
     * Liefert die ImageRegistry fuer ein Locale.
     * 
     * @param locale
     * @return
     */
    public ImageRegistry obtainImageRegistry(Locale locale) {
        // Lazily creates one registry per locale, bound to the display of the calling thread.
        ImageRegistry imageRegistry = _imageRegistryList.get(locale);
        if (imageRegistry == null) {
            // getDisplay asserts a current display, so this must run on the UI thread.
            imageRegistry = new ImageRegistry(getDisplay());
            _imageRegistryList.add(imageRegistry, locale);
        }
        return imageRegistry;
    }

    /**
     * Returns the URL fro the given resolvedURL and Locale
     * 
     * @param resolvedURL
     * @param locale
     * @return
     */
    public URL getImageURL(URL resolvedURL, Locale locale) {
        ImageRegistry imageRegistry = obtainImageRegistry(locale);

        URL imageURL = null;
        // A cached descriptor is stored with its URL, so a cache hit here skips loading the image
        // again.
        imageURL = imageRegistry.getURL(resolvedURL.getFile());

        if (imageURL == null) {
            // The URL is only returned if a descriptor could be loaded from it; otherwise null is
            // returned and nothing is cached.
            imageURL = resolvedURL;
            ImageDescriptor imageDescriptor = createImageDescriptorFrom(resolvedURL);
            if (imageDescriptor == null) {
                imageURL = null;
            } else {
                getImageRegistry(locale).put(resolvedURL.getFile(), imageDescriptor, resolvedURL);
                if (logger.isTraceEnabled()) {
                    logger.trace(".getImageURL: URL was loaded from \"" + resolvedURL.getFile() + "\".");
                }
            }

        } else {
            // Bild wurde aus dem Cache gelesen
            if (logger.isTraceEnabled()) {
                logger.trace(".getImageURL: Default URL was read from cache.");
            }
        }

        return imageURL;
    }

    /**
     * @see com.siemens.fsp.turia.i18n.core.media.eclipse.SWTImageLoader#createImageDescriptorFrom(java.net.URL)
     */
    @Override
    public ImageDescriptor createImageDescriptorFrom(URL url) {
        ImageDescriptorResult idr = new ImageDescriptorResult();
        // syncExec runs the loader on the display thread and waits, so the result holder is filled
        // before it is read.
        getDisplay().syncExec(new LoadResourceThread(url, idr));
        // Das hat dann geklappt wenn Image!=null
        return idr.getImageDescriptor();
    }

    /**
     * Erzeugt ein Image aus der angegebenen URL.
     */
    public Image createImageFrom(URL url) {
        // wenn ImageDescriptor nicht null dann Imageheraus holen wenn
        // moeglich
        ImageDescriptor imageDescriptor = createImageDescriptorFrom(url);
        // A null descriptor means the load failed; the caller gets null rather than an exception.
        if (imageDescriptor != null) {
            // The created Image is a native resource owned by the caller.
            return imageDescriptor.createImage();
        }
        return null;
    }

    /**
     * Erzeugt ein Image aus dem angegebenen ImageDescriptor.
     */
    public Image createImageFrom(ImageDescriptor imageDescriptor) {
        // Throws on a null descriptor, unlike the URL overload.
        return imageDescriptor.createImage();
    }

    /**
     * Registriert einen MediaContext, der beim Reload neu geladen wird.
     * 
     * @param mediaContext
     */
    public void registerMediaContext(MediaContext mediaContext) {
        mediaContextList.add(mediaContext);
    }

    /**
     * Liefert das Current Display
     * 
     * @return current display
     */
    @Override
    public Display getDisplay() {
        // Display.getCurrent returns null off the UI thread; the assert makes that fail at once
        // instead of later.
        Display display = Display.getCurrent();
        Assert.isNotNull(
                display,
                "There is not display available in the current thread! Please report this to Mira (keep logfiles/stacktraces etc)");
        return display;
    }

    /**
     * Returns a image registry for the given Locale
     * 
     * @param locale
     * @return
     */
    public ImageRegistry getImageRegistry(Locale locale) {
        return _imageRegistryList.get(locale);
    }

    /**
     * @return the name of the context
     */
    public String getName() {
        return _name;
    }

    /**
     * Getter fuer BaseURL
     * 
     * @return base URL
     */
    public URL getBaseURL() {
        return _baseURL;
    }

    /**
     * @param loader
     * @throws BaseException
     */
    public void reload(ResourceLoader loader, URL baseURL) throws BaseException {

        // Registries are cleared first so reloaded managers do not pick up images cached under the
        // old base URL.
        init();
        for (MediaContext mediaContext : mediaContextList) {
            // Ressourcenmanager beschaffen
            ReloadableResourceManager rrm = (ReloadableResourceManager) mediaContext.getContext().getResourceManager();
            // The base URL is set inside the loop, so with no registered contexts it is never
            // updated.
            this._baseURL = baseURL;
            // Each context's resource manager is assumed to be reloadable; any other type fails
            // with a ClassCastException.
            rrm.reload(loader);
        }
    }

    /**
     * @return the URLResolver
     */
    public URLResolver getURLResolver() {
        return _urlResolver;
    }

    /**
     * @param urlResolver
     *            the urlResolver to set
     */
    protected void setURLResolver(URLResolver urlResolver) {
        this._urlResolver = urlResolver;
    }

    /**
     * @return Returns the UnresolvedMediaStrategy
     */
    public UnresolvedMediaStrategy getUnresolvedStrategy() {
        return _unresolvedStrategy;
    }

    /**
     * @param unresolvedStrategy
     *            the unresolvedStrategy to set
     */
    protected void setUnresolvedStrategy(UnresolvedMediaStrategy unresolvedStrategy) {
        this._unresolvedStrategy = unresolvedStrategy;
    }

    /**
     * Liefert ein Image. Das erste Vorkommen in einer korrekten ImageRegistry<br>
     * 
     * @param resolvedURL
     *            abzufragende URL
     * @return Image
     */
    public Image getImage(URL resolvedURL) {

        // Tries only locales that already have a registry, in the list's order; with none yet, the
        // result is null.
        for (Locale locale : _imageRegistryList.getLocales()) {
            // Each attempt may load and cache the image under that locale, so a miss in one locale
            // can still fill its cache.
            Image image = getImage(resolvedURL, locale);
            if (image != null) {
                return image;
            }
        }

        return null;
    }

    /**
     * Liefert eine URL. Die erste korrekte innerhalb der ImageRegistries
     * 
     * @param resolvedURL
     *            abzufragende URL
     * @return URL
     */
    public URL getImageURL(URL resolvedURL) {

        for (Locale locale : _imageRegistryList.getLocales()) {
            URL imageURL = getImageURL(resolvedURL, locale);
            if (imageURL != null) {
                return imageURL;
            }
        }

        return null;
    }

    /**
     * Liefert einen ImageDescriptor
     * 
     * @param resolvedURL
     *            abzufragende URL
     * @return imageDescriptor
     */
    public ImageDescriptor getImageDescriptor(URL resolvedURL) {

        for (Locale locale : _imageRegistryList.getLocales()) {
            ImageDescriptor imageDescriptor = getImageDescriptor(resolvedURL, locale);
            if (imageDescriptor != null) {
                return imageDescriptor;
            }
        }

        return null;
    }

}
