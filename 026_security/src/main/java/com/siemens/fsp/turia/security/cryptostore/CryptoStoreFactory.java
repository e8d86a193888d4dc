package com.siemens.fsp.turia.security.cryptostore;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.cryptostore.impl.SymmetricCryptoStore;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

import org.eclipse.core.runtime.Assert;

/**
 * The CryptoStoreFactory is responsible for providing CryptoStore instances for applications.
 * It manages the bootstrapping of CryptoStore instances at the first time an instance is requested.
 * It assigns a configuration provider for creating instances of CryptoStore.
 */
public final class CryptoStoreFactory {

    private static final Log LOGGER = LogFactory.getLog(CryptoStoreFactory.class);

    /**
     * The provider is set through setConfiguration or, on first store access, taken from
     * SecurityConfiguration. Each holder reads it only once, so changing it after a store exists
     * does not affect that store.
     */
    private static CryptoStoreConfProvider _conf = null;

    /**
     * Container of a store that could not be read: changes stay in memory and are not written, so
     * the stored data is not overwritten with the empty store.
     */
    private static final CryptoStoreContainer UNREAD_STORE = new CryptoStoreContainer() {
        @Override
        public void readCryptoStore(CryptoStore store) {
        }

        @Override
        public void writeCryptoStore(CryptoStore store) {
        }
    };

    // Disable construction for a plain factory class
    private CryptoStoreFactory() {
    }

    /**
     * Singleton pattern with class loader synchronized Initialization-on-demand holder idiom.
     * Initializes user CryptoStore on first access.
     */
    private static final class UserCryptoStoreHolder {
        /**
         * The JVM creates this on the first call to getUserCryptoStore. Class initialization runs
         * init exactly once and is thread-safe without explicit locking.
         */
        private static final CryptoStore INSTANCE = init();

        private static CryptoStore init() {
            CryptoStore instance = null;
            try {
                // falls back to the security configuration if none was set
                assertConfiguration();
            } catch (CryptoServiceException e) {
                LOGGER.error("UserCryptoStoreHolder failed to initialize due to cryptographic error", e);
            }
            // The container is fetched from the provider twice, once for the store's write target
            // and once for the read.
            instance = new SymmetricCryptoStore(_conf.getUserStoreConfiguration());
            try {
                _conf.getUserStoreConfiguration().readCryptoStore(instance);
            } catch (CryptoServiceException e) {
                LOGGER.error("UserCryptoStoreHolder failed to initialize due to cryptographic error", e);
                // The partly read store is replaced by an empty one backed by UNREAD_STORE. Later
                // put or remove calls then stay in memory and never overwrite the unreadable
                // stored data.
                instance = new SymmetricCryptoStore(UNREAD_STORE);
            } catch (IOException e) {
                LOGGER.error("UserCryptoStoreHolder failed to initialize due to I/O error", e);
                instance = new SymmetricCryptoStore(UNREAD_STORE);
            }
            return instance;
        }
    }

    /**
     * Singleton pattern with class loader synchronized Initialization-on-demand holder idiom.
     * Initializes shared CryptoStore on first access.
     */
    private static final class SharedCryptoStoreHolder {
        /**
         * The JVM creates this on the first call to getSharedCryptoStore, with the same once-only,
         * lock-free initialization as the user store.
         */
        private static final CryptoStore INSTANCE = init();

        private static CryptoStore init() {
            CryptoStore instance = null;
            try {
                // falls back to the security configuration if none was set
                assertConfiguration();
            } catch (CryptoServiceException e) {
                LOGGER.error("SharedCryptoStoreHolder failed to initialize due to cryptographic error", e);
            }
            instance = new SymmetricCryptoStore(_conf.getSharedStoreConfiguration());
            try {
                _conf.getSharedStoreConfiguration().readCryptoStore(instance);
            } catch (CryptoServiceException e) {
                LOGGER.error("SharedCryptoStoreHolder failed to initialize due to cryptographic error", e);
                // Same fallback as for the user store: changes stay in memory so the stored shared
                // data is not replaced.
                instance = new SymmetricCryptoStore(UNREAD_STORE);
            } catch (IOException e) {
                LOGGER.error("SharedCryptoStoreHolder failed to initialize due to I/O error", e);
                instance = new SymmetricCryptoStore(UNREAD_STORE);
            }
            return instance;
        }
    }

    /**
     * @return the user CryptoStore, which is a singleton in the current VM / application.
     */
    public static CryptoStore getUserCryptoStore() {
        return UserCryptoStoreHolder.INSTANCE;
    }

    /**
     * @return the shared CryptoStore, which is a singleton in the current VM / application.
     */
    public static CryptoStore getSharedCryptoStore() {
        return SharedCryptoStoreHolder.INSTANCE;
    }

    /**
     * The CryptoStoreFactory will create instances of CryptoStore according to the provided CryptoStoreConfProvider.
     *
     * @param conf CryptoStoreConfProvider in the current VM / application
     */
    public static void setConfiguration(CryptoStoreConfProvider conf) {
        // Call this before the first store is requested, since each holder reads the provider only
        // once.
        Assert.isNotNull(conf, "conf==null");
        _conf = conf;
    }

    /**
     * The default is filled in only when nothing was set, so an explicit setConfiguration call
     * takes precedence.
     */
    private static void assertConfiguration() throws CryptoServiceException {
        // use the security configuration to obtain a CryptoStoreConfProvider
        if (_conf == null) {
            _conf = SecurityConfiguration.getCryptoStoreConfProvider();
            LOGGER.debug(new StringBuilder()
                    .append(".assertConfiguration: Successfully created security configuration: <")
                    .append(_conf.getClass().getName()).append(">!").toString());
        }
    }

}
