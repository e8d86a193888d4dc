/*
 * Lazily creates one shared manager that looks up localized strings and images through the i18n
 * registry's top text context and top media context. Each lookup fetches its context (cached after
 * the first registry call), has that context turn the string key into a Key, and then delegates to
 * the context's resolve, forceResolve or image methods. setLocale pushes a locale into both
 * contexts and into every fallback context found behind their resolvers. dispose unregisters both
 * contexts by the names the name getters return.
 */
package com.siemens.fsp.f20.fu20.resources;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.resources.exceptions.ResourceException;
import com.siemens.fsp.f20.fu20.resources.managers.DirectoryResourceManager;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.NamedContext;
import com.siemens.fsp.turia.i18n.core.media.ImageResolver;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.extensions.imageresolvers.SWTFallBackImageResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.FallbackResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.ResolverWrapper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Global resource manager.
 */
public class GlobalResourceManager implements DirectoryResourceManager {

    // -- Members ------------------------------------------------------------

    /**
     * Instance.
     */
    private static GlobalResourceManager _globalResourceManager = null;

    /**
     * Returns the instance.
     * 
     * @return the instance
     */
    public static DirectoryResourceManager getInstance() {

        // The first call creates the instance and every later call returns that same object, so
        // all callers share its cached contexts and locale.
        if (_globalResourceManager == null) {
            _globalResourceManager = new GlobalResourceManager();
        }

        return _globalResourceManager;

    }

    /**
     * The context.
     */
    private Context _context = null;

    // -- Property $mediaContext$ --------------------------------------------

    /**
     * Media context.
     */
    private MediaContext _mediaContext = null;

    // -- Public methods -----------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {

        // The names come from the overridable getters, so a subclass that changes a context name
        // also changes what is unregistered here.
        I18NComponent.getRegistry().unregisterContext(getContextName());
        I18NComponent.getRegistry().unregisterMediaContext(getMediaContextName());

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Locale getCurrentLocale() {
        // Only the text context's locale is reported, even though setLocale also sets the media
        // context's locale.
        return getContext().getCurrentLocale();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultResourceString(final String key) {

        // The forceResolve variants always resolve against I18NContextNames' default locale, so
        // the locale passed to setLocale has no effect on them.
        Context resolvingContext = getContext();
        return resolvingContext.forceResolve(createKey(resolvingContext,
                key), I18NContextNames.getDefaultLocale());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultResourceString(final String key,
            final Map<String, ?> localProperties) {

        Context resolvingContext = getContext();
        return resolvingContext.forceResolve(createKey(resolvingContext,
                key), localProperties, I18NContextNames.getDefaultLocale());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultResourceString(final String key,
            final Map<String, ?> localProperties, final String defaultValue) {

        // The caller's defaultValue and localProperties are passed on unchanged, and the context
        // decides when defaultValue is used.
        Context resolvingContext = getContext();
        return resolvingContext.forceResolve(createKey(resolvingContext,
                key), localProperties, defaultValue, I18NContextNames
                .getDefaultLocale());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultResourceString(final String key, String defaultValue) {

        Context resolvingContext = getContext();
        return resolvingContext.forceResolve(createKey(resolvingContext,
                key), defaultValue, I18NContextNames.getDefaultLocale());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getImage(final String key) {

        // Image keys are created by the media context that resolves them, just as text keys are
        // created by the text context.
        MediaContext resolvingContext = getMediaContext();
        return resolvingContext
                .getImage(createKey(resolvingContext, key));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getImage(final String key, final Image defaultImage) {

        MediaContext resolvingContext = getMediaContext();
        return resolvingContext.getImage(createKey(resolvingContext, key),
                defaultImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageDescriptor getImageDescriptor(final String key) {

        MediaContext resolvingContext = getMediaContext();
        return resolvingContext.getImageDescriptor(createKey(
                resolvingContext, key));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageDescriptor getImageDescriptor(final String key,
            final ImageDescriptor defaultImageDescriptor) {

        MediaContext resolvingContext = getMediaContext();
        return resolvingContext.getImageDescriptor(createKey(resolvingContext,
                key), defaultImageDescriptor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public URL getImageURL(final String key) {

        MediaContext resolvingContext = getMediaContext();
        return resolvingContext.getImageURL(createKey(resolvingContext, key));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public URL getImageURL(final String key, final URL defaultImageURL) {

        MediaContext resolvingContext = getMediaContext();
        return resolvingContext.getImageURL(createKey(resolvingContext, key),
                defaultImageURL);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Locale> getLocales() {
        // Every call throws, so callers cannot list the available locales through this manager.
        throw new UnsupportedOperationException("Bad usage of method.");
    }
    
    /**
     * {@inheritDoc}
     */
    public String getLocalizerId() {
        // The localizer id is the text context's id; the media context has no part in it.
        return getContext().getId();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getResourceString(final String key) {

        // Unlike the forceResolve variants, resolve uses the context's current locale, which
        // setLocale changes.
        Context resolvingContext = getContext();
        return resolvingContext.resolve(createKey(resolvingContext, key));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getResourceString(final String key,
            final Map<String, ?> localProperties) {

        Context resolvingContext = getContext();
        return resolvingContext.resolve(createKey(resolvingContext, key),
                localProperties);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getResourceString(final String key,
            final Map<String, ?> localProperties, final String defaultValue) {

        Context resolvingContext = getContext();
        return resolvingContext.resolve(createKey(resolvingContext, key),
                localProperties, defaultValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getResourceString(final String key, String defaultValue) {

        Context resolvingContext = getContext();
        return resolvingContext.resolve(createKey(resolvingContext, key),
                defaultValue);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setLocale(final Locale locale) throws ResourceException {
        
        try {
            // Fallback contexts are gathered from both the text and the media side first, and the
            // locale is set on them after both top contexts are updated.
            List<NamedContext> fallbackContexts = new ArrayList<NamedContext>();
        
            Context baseContext = getContext();
            // If the registry yields no text context, that side is skipped and contributes no
            // fallbacks, and the same holds for the media side below.
            if (baseContext != null) {
                baseContext.setCurrentLocale(locale);
                fallbackContexts.addAll(getFallbackContexts(baseContext));
            }
            MediaContext mediaBaseContext = getMediaContext();
            if (mediaBaseContext != null) {
                mediaBaseContext.setCurrentLocale(locale);
                fallbackContexts.addAll(getFallbackContexts(mediaBaseContext));
            }
            
            // Each fallback context gets the same locale as the top contexts. A context listed by
            // both sides is simply set twice.
            for (NamedContext fallback : fallbackContexts) {
                fallback.setCurrentLocale(locale);
            }
            
        } catch (BaseException turiaException) {
            // Any BaseException raised while setting a locale is wrapped with its cause kept, so
            // callers deal only with ResourceException.
            throw new ResourceException(turiaException);
        }
    }

    // -- Protected methods --------------------------------------------------

    
    /**
     * Returns the fallback contexts defined by the passed top context. 
     * @param topContext The top context.
     * @return List of fallback contexts.
     */
    private List<NamedContext> getFallbackContexts(final Context topContext) {
        // Collects fallback contexts from the whole resolver chain, not only from the top
        // resolver.
        List<NamedContext> fallbackContexts = new ArrayList<NamedContext>();
        Resolver resolver = topContext.getResolver();
        // At each step, a FallbackResolver adds its contexts. A ResolverWrapper is then unwrapped
        // and the loop continues, and any other resolver, or null, ends the loop. For example, a
        // wrapper around a FallbackResolver that is not itself a wrapper adds that resolver's
        // contexts and then stops. Fallbacks of those fallback contexts are not visited.
        do {
            if (resolver instanceof FallbackResolver) {
                fallbackContexts.addAll(((FallbackResolver)resolver)
                        .getContexts());
            }
            
            // A FallbackResolver that is also a ResolverWrapper both adds its contexts and passes
            // control to the resolver it wraps.
            if (!(resolver instanceof ResolverWrapper)) {
                break;
            }
            
            resolver = ((ResolverWrapper)resolver).getResolver();
            
        } while (true);

        return fallbackContexts;
    }
    
    
    /**
     * Returns the fallback contexts defined by the passed top context. 
     * @param topContext The top context.
     * @return List of fallback contexts.
     */
    private List<NamedContext> getFallbackContexts(final MediaContext topContext) {
        List<NamedContext> fallbackContexts = new ArrayList<NamedContext>();
        // Unlike the text chain, only the top image resolver is checked. A fallback image resolver
        // hidden behind another resolver contributes nothing, and the list stays empty.
        ImageResolver resolver = topContext.getImageResolver();
        if (resolver instanceof SWTFallBackImageResolver) {
            fallbackContexts.addAll(((SWTFallBackImageResolver)resolver)
                    .getMediaContexts());
        }
        return fallbackContexts;
    }


    /**
     * Creates a key.
     * 
     * @param actualContext
     *            the actual context for key creation
     * @param key
     *            the key
     * @return the key
     */
    protected final Key createKey(final NamedContext actualContext,
            final String key) {

        // Keys are always made by the context that will resolve them, which is why each lookup
        // passes in its own resolving context.
        return actualContext.createKey(key);
    }
    
    /**
     * Creates a key for properties in resources files.
     * 
     * @param actualContext
     *            the actual context for key creation
     * @param bundle
     *            the bundle
     * @param bundleElement
     *            the bundle element
     * @return the key
     */
    protected final Key createKey(final NamedContext actualContext,
            final String bundle, final String bundleElement) {

        // The bundle and the element are joined with a colon, so bundle "menu" and element "open"
        // give the key "menu:open".
        return actualContext.createKey(bundle + ":" + bundleElement);
    }
    
    /**
     * Gets the context.
     * 
     * @return the context
     */
    protected final Context getContext() {

        // The registry is asked only once; after that the cached context is returned. This means
        // getContextName is read only on the first access, and an overriding name must already be
        // in effect by then.
        if (_context == null) {

            _context = I18NComponent.getRegistry().obtainContext(
                    getContextName());
        }

        return _context;
    }

    /**
     * Gets the context name.
     * 
     * @return the contextName
     */
    protected String getContextName() {
        // This getter is not final, so a subclass may point the manager at a different text
        // context; dispose uses the same name.
        return I18NContextNames.getTopContextName();
    }

    /**
     * Returns the media context.
     * 
     * @return the media context
     */
    protected final MediaContext getMediaContext() {

        // The media context is cached lazily in the same way, so getMediaContextName is read only
        // once for lookups.
        if (_mediaContext == null) {

            _mediaContext = I18NComponent.getRegistry().obtainMediaContext(
                    getMediaContextName());
        }

        return _mediaContext;
    }

    /**
     * Returns the media context name.
     * 
     * @return the media context name
     */
    protected String getMediaContextName() {
        // This getter can be overridden in the same way as getContextName, and dispose unregisters
        // whatever name it returns.
        return I18NContextNames.getTopMediaContextName();
    }

}
