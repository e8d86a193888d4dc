package com.siemens.fsp.f20.fu20.constraints.manager.charset;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.CloseEventMediator;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetUtils;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * CharsetEncoderManager caches one CharsetEncoder per root element. The encoder is created from the charset of the
 * panel templates if they have a global config element, otherwise from the charset of the root element.
 */
public final class CharsetEncoderManager implements CloseEventMediator.CloseEventListener {

    /**
     * Holder idiom: the instance is built only when getInstance first touches this class, and the
     * JVM's class initialization guarantees it is built once even under concurrent first calls.
     */
    private static final class InstanceHolder {
        private static final CharsetEncoderManager INSTANCE = new CharsetEncoderManager();
    }

    /**
     * @return The singleton instance.
     */
    public static CharsetEncoderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Keyed by root element. A key may map to null, which records that no charset was found so the
     * lookup is not repeated. The map is a plain HashMap with no synchronization.
     */
    private Map<Object, CharsetEncoder> _charsetEncoderCache;

    /**
     * Creates an instance of the CharsetEncoderManager.
     */
    private CharsetEncoderManager() {
        // Registering here, in the constructor, ties the listener to the singleton's lifetime; it
        // is never removed.
        _charsetEncoderCache = new HashMap<Object, CharsetEncoder>();
        CloseEventMediator.getInstance().addListener(this);
    }

    /** {@inheritDoc} */
    @Override
    public void close(Collection<?> rootElements) {
        // Skips the loop when nothing is cached. A null collection means all roots close and
        // clears everything; an empty collection removes nothing.
        if (!getCharsetEncoderCache().isEmpty()) {
            if (rootElements != null) {
                for (Object element : rootElements) {
                    dispose(element);
                }
            } else {
                dispose();
            }
        }

    }

    /**
     * Removes all cached encoders.
     */
    public void dispose() {
        getCharsetEncoderCache().clear();
    }

    /**
     * @param rootElement
     *            The root element whose cached encoder is removed.
     */
    public void dispose(final Object rootElement) {
        // Removing an unknown key is a no-op. A removed key, including one cached as null, is
        // looked up again on its next request.
        getCharsetEncoderCache().remove(rootElement);

    }

    /**
     * @param modelInfoProvider
     *            Provides the root element used as cache key.
     * @return The cached or newly created encoder, or null if no charset is available.
     */
    public CharsetEncoder getCharsetEncoder(final ModelInfoProvider modelInfoProvider) {
        Object cacheKey = modelInfoProvider.getRootElement();
        CharsetEncoder charsetEncoder = getCharsetEncoderCache().get(cacheKey);

        // Containment is checked separately so a cached null result counts as a hit and
        // prepareCharsetEncoder is not called again for that root.
        if (charsetEncoder == null && !getCharsetEncoderCache().containsKey(cacheKey)) {
            charsetEncoder = prepareCharsetEncoder(modelInfoProvider);
            // Stores null as well when no charset exists, so later calls return null straight from
            // the cache.
            getCharsetEncoderCache().put(cacheKey, charsetEncoder);
        }

        // The same encoder object is returned to every caller for this root. CharsetEncoder keeps
        // internal state, so callers must not use it from several threads at once.
        return charsetEncoder;
    }

    /**
     * @return the charsetEncoderCache
     */
    private Map<Object, CharsetEncoder> getCharsetEncoderCache() {
        return _charsetEncoderCache;
    }

    /**
     * @param modelInfoProvider
     *            Provides the panel templates and the root element.
     * @return A new encoder for the found charset, or null if there is none.
     */
    private CharsetEncoder prepareCharsetEncoder(final ModelInfoProvider modelInfoProvider) {
        ConfigElement root = null;
        // Panel templates win over the root element when both have a global config element. If
        // neither has one, root stays null and is passed to CharsetUtils as is.
        if (SiteElementUtils.getGlobalConfigElement(modelInfoProvider.getPanelTemplates()) != null) {
            root = modelInfoProvider.getPanelTemplates();
        } else if (SiteElementUtils.getGlobalConfigElement(modelInfoProvider.getRootElement()) != null) {
            root = modelInfoProvider.getRootElement();
        }
        Charset charset = CharsetUtils.getCharset(root);
        // Each call creates a fresh encoder, but getCharsetEncoder only calls this once per root
        // until that root is disposed.
        return charset != null ? charset.newEncoder() : null;
    }

}
