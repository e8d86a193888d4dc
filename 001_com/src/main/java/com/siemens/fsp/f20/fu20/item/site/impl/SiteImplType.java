package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Method;

/**
 * All implementations of {@link SiteImpl} that shall be considered when opening sites and determining the site version must be
 * added to this enumerator. Please note that each {@link SiteImpl} implementation is required to implement following method in
 * its class:
 * 
 * <pre>
 * public static boolean canProcessVersion(Version version)
 * </pre>
 */
enum SiteImplType {

    /**
     * Encrypted Site implementation for single file persistence.
     */
    ENCRYPTED_SITE_SINGLE_FILE("Encrypted Site in single file", EncryptedSiteImpl.class), //$NON-NLS-1$

    /**
     * Encrypted Site implementation for split panel persistence (one panel = one file).
     */
    ENCRYPTED_SITE_MULTIPLE_FILE("Site with panels split in separate files", SplitPanelSiteImpl.class), //$NON-NLS-1$

    /**
     * Plain Site implementation for single file persistence.
     */
    PLAIN_SITE_SINGLE_FILE("Plain Site in single file", PlainSiteImpl.class); //$NON-NLS-1$

    /**
     * Shared by the static factory and instance creation.
     */
    private static final Log logger = LogFactory.getLog(ItemPlugin.getDefault(), SiteImplType.class);

    /**
     * Name of the static method each implementing class must declare with a single Version
     * parameter.
     */
    private static final String MAGIC_METHOD = "canProcessVersion"; //$NON-NLS-1$

    private String _msName;

    @Override
    public String toString() {
        return this._msName;
    }

    private Method _mCanProcessVersion;

    private Class<? extends SiteImpl> _mClassImplementing;

    /**
     * Enum constants are tried in declaration order, so for a version accepted by several types
     * the earlier constant wins.
     */
    static SiteImpl createFromMetaDataVersion(Version version) throws ItemException {
        if (version != null) {
            for (SiteImplType t : SiteImplType.values()) {
                try {
                    // invoke the static magic method
                    if ((t._mCanProcessVersion != null)
                            && ((Boolean) t._mCanProcessVersion.invoke(null, new Object[] { version })).booleanValue()) {

                        // create the Implementation
                        return t.createNewInstance();
                    }
                } catch (Exception e) {
                    // An exception from one type is logged and the next constant is tried.
                    logger.warn(".createFromMetaDataVersion has an exception", e); //$NON-NLS-1$
                }
            }
        }
        // Reached for a null version, or when no type accepts the version.
        throw ItemException.createNoSiteImplementationForVersionFound(version);

    }

    /**
     * Returns null when the class cannot be instantiated, so the factory can hand back a null
     * site.
     */
    private SiteImpl createNewInstance() {
        try {
            return this._mClassImplementing.newInstance();
        } catch (InstantiationException e) {
            logger.warn(".createNewInstance has an InstantiationException", e); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            logger.warn(".createNewInstance has an IllegalAccessException", e); //$NON-NLS-1$
        }
        return null;
    }

    private SiteImplType(String name, Class<? extends SiteImpl> classImplementing) {
        this._msName = name;
        this._mClassImplementing = classImplementing;
        try {
            // getDeclaredMethod only finds methods declared on the class itself, not inherited
            // ones; without a match the type never qualifies.
            this._mCanProcessVersion = classImplementing.getDeclaredMethod(MAGIC_METHOD, Version.class);
        } catch (NoSuchMethodException e) {
            LogFactory.getLog(ItemPlugin.getDefault(), SiteImplType.class).debug(".SiteImplType has a NoSuchMethodException", e); //$NON-NLS-1$
            this._mCanProcessVersion = null;
        }
    }

}
