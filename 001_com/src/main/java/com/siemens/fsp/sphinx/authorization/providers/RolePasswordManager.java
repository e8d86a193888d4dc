package com.siemens.fsp.sphinx.authorization.providers;

import com.siemens.fsp.sphinx.authorization.plugin.AuthorizationPlugin;
import com.siemens.fsp.sphinx.authorization.plugin.SphinxAuthorizationResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.security.authorization.core.Role;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;

/**
 * Singleton to manage the role passwords.
 *
 */
public class RolePasswordManager implements SphinxAuthorizationResourceKeys {

    /**
     * Empty string.
     */
    static final String EMPTY_STRING = "";

    /**
     * Name of the properties file.
     */
    private static final String ROLE_PROPERTIES_FILE = "role.properties";

    /**
     * Singleton instance.
     */
    private static RolePasswordManager instance = null;

    /**
     * Stores in memory the loaded role passwords.
     */
    private Properties roleProperties = null;

    /**
     * Private constructor.
     */
    private RolePasswordManager() {

        // Every failure in reading the file is reported here rather than rethrown, so the
        // singleton is still created.
        try {
            // The file sits at the root of this plugin's bundle; FileLocator turns the bundle URL
            // into one that can be opened.
            URL rolePropertiesFileURL = AuthorizationPlugin.getDefault().getBundle().getEntry(ROLE_PROPERTIES_FILE);

            rolePropertiesFileURL = FileLocator.resolve(rolePropertiesFileURL);

            getRoleProperties().load(URLUtils.getSaveUrlStream(rolePropertiesFileURL));

            // Reads SphinxAuthorizationInfoProvider.ROLES while that class may still be in its
            // static initializer, which works only because ROLES is declared above that
            // initializer.
            List<String> roleNames = new ArrayList<String>(SphinxAuthorizationInfoProvider.ROLES.size());
            Map<String, String> roleAssertionMessageMap = new HashMap<String, String>();
            for (Role role : SphinxAuthorizationInfoProvider.ROLES) {
                roleNames.add(role.getID());
            }
            // Every key in role.properties must be the ID of a known role. Assert throws an
            // unchecked AssertionFailedException, which the IOException handlers below do not
            // catch, so a bad key stops construction.
            for (Map.Entry<Object, Object> propertEntry : getRoleProperties().entrySet()) {
                // The offending key goes into the message under "ROLE"; the map is reused and this
                // entry overwritten for each key.
                roleAssertionMessageMap.put("ROLE", (String)propertEntry.getKey());
                Assert.isTrue(roleNames.contains(propertEntry.getKey()), AuthorizationPlugin.getDefault()
                        .getResourceString(ROLE_INVALID, roleAssertionMessageMap));
            }

        }
        catch (FileNotFoundException exception) {
            // Must stay before the IOException handler, since FileNotFoundException is a subclass
            // of IOException.
            ExceptionHandlerService.getInstance().handleException(exception, "Password file does not exist.");
        }
        catch (IOException exception) {
            ExceptionHandlerService.getInstance().handleException(exception, "Error during reading password file.");
        }
    }

    /**
     * Returns singleton instance.
     * 
     * @return RolePasswordManager
     */
    public static RolePasswordManager instance() {
        // Created on the first call, so the file is read only once.
        if (instance == null) {
            instance = new RolePasswordManager();
        }
        return instance;
    }

    /**
     * The {@link #roleProperties} is initialised and returned if necessary.
     * 
     * @return Stores in memory the loaded role passwords.
     */
    private Properties getRoleProperties() {
        if (roleProperties == null) {
            roleProperties = new Properties();
        }
        return roleProperties;
    }

    /**
     * Return password to role.
     * @param role the role
     * @return the password of the role, or an empty string if none is set
     */
    public String getPasswordForRole(final Role role) {
        // A role missing from the file gets an empty password, which changeUserRole treats as
        // needing no password.
        return roleProperties.containsKey(role.getID()) ? roleProperties.getProperty(role.getID()) : EMPTY_STRING;
    }
}
