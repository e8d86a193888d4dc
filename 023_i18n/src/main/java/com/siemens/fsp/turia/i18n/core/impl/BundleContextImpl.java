/*
 * Builds a Context that also acts as a ResourceBundleProvider and feeds resource bundles to a
 * BundleResolver. The constructor requires a plain resolver, makes the explicit resolver (or else
 * the plain one) the active resolver, then unwraps the plain resolver's ResolverWrapper chain and
 * registers itself with the BundleResolver found at its end. On each locale change it obtains the
 * bundle for that locale from the resource manager and hands it to that BundleResolver. A Reload
 * event reapplies the current locale, so the bundle is fetched again.
 */
package com.siemens.fsp.turia.i18n.core.impl;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.ResolverWrapper;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundle;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundleProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesEvent;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.utils.LoggingUtils;

import java.util.Locale;

/**
 * Bundle context definition. Derive from Context, to become a ResourceBundleProvider.
 */
public class BundleContextImpl extends Context implements ResourceBundleProvider {
    /** Define the logger. */
    private static final Log logger = LogFactory.getLog(BundleContextImpl.class);

    /**
     * Construct a new bundle context.
     * 
     * @param name The constructed name
     * @param keyFactory The key factory
     * @param isLocaleChangeable Flag if the locale is changeable
     * @param resourceManager The resourceManager
     * @param plainResolver The resolver
     * @param resolver The wrapped INT resolver
     */
    public BundleContextImpl(String name,
            KeyFactory keyFactory,
            boolean isLocaleChangeable,
            ResourceManager resourceManager,
            Resolver plainResolver,
            Resolver resolver) {

        super(name, keyFactory, isLocaleChangeable, resourceManager);

        // A plain resolver is required because the bundle resolver is searched from it; a null one
        // is logged as a warning and rejected.
        if (plainResolver == null) {
            // logging
            if (logger.isWarnEnabled()) {
                logger.warn(".BundleContextImpl: Could not initialize (planeResolver == null)");
            }

            throw new IllegalArgumentException("PlainResolver==null");
        }

        // An explicit resolver takes precedence as the active resolver; without one, the plain
        // resolver serves both roles.
        if (resolver == null) {
            // set plain resolver
            setResolver(plainResolver);
        } else {
            // set explicit int resolver
            setResolver(resolver);
        }

        // This must be stored before the search below, because findPlainBundleResolver reads it
        // through getPlainResolver.
        setPlainResolver(plainResolver);
        BundleResolver bresolver = findPlainBundleResolver();
        // If the chain does not end in a BundleResolver, nothing is registered and locale changes
        // load no bundle.
        if (null != bresolver) {
            bresolver.setBundleProvider(this);
        }
        // logging
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder(".BundleContextImpl: Created bundle context with name \"")
                .append(name)
                .append("\", keyFactory \"")
                .append(LoggingUtils.getClassName(keyFactory))
                .append("\", resourceManager \"")
                .append(LoggingUtils.getClassName(resourceManager))
                .append("\", plainResolver \"")
                .append(LoggingUtils.getClassName(plainResolver))
                .append("\", resolver \"")
                .append(LoggingUtils.getClassName(resolver))
                .append("\".")
                .toString());
        }
    }

    @Override
    protected void setCurrentLocale_intern(Locale locale)
            throws BaseException {
        // logging
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".setCurrentLocale: Setting the locale to \"").append(locale)
                .append("\".")
                .toString());
        }

        // The resolver is looked up again on each call rather than cached, so the current plain
        // resolver chain is used.
        BundleResolver bresolver = findPlainBundleResolver();
        if (null != bresolver) {
            // The bundle for the new locale replaces the one held by the bundle resolver.
            bresolver.setBundle(provideResourceBundle(locale));
        }
    }

    /**{@inheritDoc}*/
    @Override
    public ResourceBundle provideResourceBundle(Locale locale) throws ResourceManagementException {
        // This context passes itself to the resource manager, which uses it as the provider for
        // the request.
        return getResourceManager().obtainForLocale(locale, this);
    }

    /**{@inheritDoc}*/
    @Override
    public void handleResourcesEvent(ResourceManager source, ResourcesEvent resourcesEvent) throws BaseException,
        IllegalArgumentException {
        switch (resourcesEvent.getType()) {
            // A reload reapplies the unchanged current locale, so the bundle resolver receives a
            // newly obtained bundle.
            case Reload:
                // and reset the locale...
                setCurrentLocale_intern(getCurrentLocale());
                break;

            // Any event type other than Reload is rejected.
            default:
                throw new IllegalArgumentException("Unknown resource event type");
        }
    }

    /**
     * Find bundle resolver.
     * 
     * @return the first {@link BundleResolver} found in the chain
     */
    private BundleResolver findPlainBundleResolver() {
        Resolver res = getPlainResolver();
        // Example: Wrapper(Wrapper(BundleResolver)) takes two steps to reach the BundleResolver.
        while ((null != res) && (res instanceof ResolverWrapper)) {
            res = ((ResolverWrapper) res).getResolver();
        }

        // Returns null when the innermost resolver is not a BundleResolver.
        return ((null != res) && (res instanceof BundleResolver)) ? (BundleResolver) res : null;
    }
}
