/*
 * Holds one shared ApplicationMode behind a lazily created single instance; the mode is DEFAULT
 * until setApplicationMode replaces it.
 */
package com.siemens.fsp.turia.common.applicationmode;

/**
 * Service holding the current application mode.
 */
public class ApplicationModeService {

    /**
     * The holder class is loaded, and INSTANCE built, on the first getInstance call, and class
     * initialization runs this only once.
     */
    private static final class ApplicationModeServiceHolder {
        private static final ApplicationModeService INSTANCE = new ApplicationModeService();
    }

    private ApplicationMode _applicationMode;

    ApplicationModeService() {
        _applicationMode = ApplicationMode.DEFAULT;
    }

    public static ApplicationModeService getInstance() {
        return ApplicationModeServiceHolder.INSTANCE;
    }

    public void setApplicationMode(final ApplicationMode applicationMode) {
        _applicationMode = applicationMode;
    }

    public ApplicationMode getApplicationMode() {
        return _applicationMode;
    }
}
