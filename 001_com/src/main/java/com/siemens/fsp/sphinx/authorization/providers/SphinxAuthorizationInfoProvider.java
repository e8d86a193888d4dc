package com.siemens.fsp.sphinx.authorization.providers;

import com.siemens.fsp.sphinx.authorization.exceptions.ShpinxAuthorizationException;
import com.siemens.fsp.sphinx.authorization.plugin.SphinxAuthorizationResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.Role;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider for the Sphinx used role.
 * 
 * 
 */
public class SphinxAuthorizationInfoProvider implements AuthorizationInfoProvider, SphinxAuthorizationResourceKeys {
    /**
     * Role IDs; ROLES orders them from lowest to highest.
     */
    private static final String DEV = "role.developer";

    private static final String SERVICE_TECH = "role.serviceTechnician";

    private static final String LOCALIZATION_MANAGER = "role.localizationManager";
    /**
     * Authorization info for sphinx.
     * 
     * 
     */
    private static final class SphinxAuthorizationInfo implements AuthorizationInfo {
        private final Role _role;

        /**
         * Constructor with Role.
         * 
         * @param role
         */
        public SphinxAuthorizationInfo(final Role role) {
            _role = role;
        }

        @Override
        public Role getRole() {
            return _role;
        }

        @Override
        public List<String> getProtectedObjectIDs() {
            return Collections.emptyList();
        }

        @Override
        public OrganizationUnit getOrganizationUnit() {
            return OrganizationUnit.NO_ORG_UNIT;
        }
    }

    /**
     * Keeps information about authorization.
     */
    private static AuthorizationInfo currentAuthorizationInfo = null;

    /**
     * The role map.
     */
    private static final Map<Role, String> authorizations = new HashMap<Role, String>();

    /**
     * Sphinx roles. The list is unmodifiable. The order is from lower to higher role.
     */
    public static final List<Role> ROLES = Collections.unmodifiableList(Arrays.asList(new Role[] {new Role(
            LOCALIZATION_MANAGER), new Role(SERVICE_TECH), new Role(DEV) }));

    static {
        // Get the passwords for the all three role types
        authorizations.put(ROLES.get(0), RolePasswordManager.instance().getPasswordForRole(ROLES.get(0)));
        // ROLES must be declared above this block, because the password manager reads ROLES while
        // it is being built.
        authorizations.put(ROLES.get(1), RolePasswordManager.instance().getPasswordForRole(ROLES.get(1)));
        authorizations.put(ROLES.get(2), RolePasswordManager.instance().getPasswordForRole(ROLES.get(2)));

    }
    /**
     * current Role.
     */
    private static Role currentRole = ROLES.get(1);

    @Override
    public List<AuthorizationInfo> getAuthorizationInfo() {
        // Built lazily from currentRole; changeUserRole replaces it on every successful switch.
        if (currentAuthorizationInfo == null) {
            currentAuthorizationInfo = new SphinxAuthorizationInfo(currentRole);
        }
        return currentAuthorizationInfo != null ? Collections.singletonList(currentAuthorizationInfo) : Collections
                .<AuthorizationInfo>emptyList();
    }

    /**
     * Changes the current role.
     * @param newRole new role
     * @param password password
     * @return new role
     * @throws ShpinxAuthorizationException in case of password error
     */
    public static Role changeUserRole(final Role newRole, final String password) throws ShpinxAuthorizationException {
        // A null target, or the role already held, is a no-op and checks no password.
        if (newRole == null || currentRole == null || currentRole.equals(newRole)) {
            return currentRole;
        }

        // Role switching allowed to "lower" roles OR if the password of the new role is empty
        boolean isPasswordOK = ROLES.indexOf(newRole) < ROLES.indexOf(currentRole)
                || RolePasswordManager.EMPTY_STRING.equals(authorizations.get(newRole));

        // if not allowed to lower role then compare the passwords
        if (!isPasswordOK) {
            // Reached only when moving up to a role with a non-empty password, so password must
            // not be null here.
            isPasswordOK = password.equals(authorizations.get(newRole));
        }

        if (!isPasswordOK) {
            throw new ShpinxAuthorizationException(PASSWORD_INVALID);
        }

        // The role is committed before reinitializing, so the switch stands even if reinitialize
        // fails; that failure is only reported.
        currentRole = newRole;

        try {
            // Replaced before reinitialize, so getAuthorizationInfo reports the new role from here
            // on.
            currentAuthorizationInfo = new SphinxAuthorizationInfo(currentRole);
            AuthorizationManagerFactory.getAuthorizationManager().reinitialize();
        }
        catch (AuthorizationException ae) {
            ExceptionHandlerService.getInstance().handleException(ae);
        }
        return currentRole;
    }

    /**
     * Returns current Sphinx role.
     * 
     * @return the current role of the user
     */
    public static Role getCurrentRole() {
        return currentRole;
    }
}
