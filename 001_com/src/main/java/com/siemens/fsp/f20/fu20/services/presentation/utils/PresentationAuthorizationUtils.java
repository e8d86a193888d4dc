package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

/**
 * Authorization questions of the presentation.
 */
public final class PresentationAuthorizationUtils
{
    private PresentationAuthorizationUtils()
    {
        // static helpers only
    }

    /**
     * @return <code>true</code> in the restricted (customer text) mode: the user is authorized neither for the
     *         engineering nor for the production mode, so only customer texts of templates may be edited
     */
    public static boolean isInRCMode()
    {
        // True only when neither mode is authorized; authorization for either mode gives false.
        return !AuthorizationUtils.isInEngineeringMode() && !AuthorizationUtils.isInProductionMode();
    }
}
