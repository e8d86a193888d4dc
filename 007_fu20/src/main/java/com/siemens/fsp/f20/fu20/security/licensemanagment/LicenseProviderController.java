/*
 * Builds RegistryItem wrappers from LicenseProvider classes and leaves the lookup of existing
 * items to subclasses. The static factory checks its arguments, creates the provider through its
 * no-argument constructor and wraps it with the id and default flag, returning null when creation
 * fails.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import org.eclipse.core.runtime.Assert;

public abstract class LicenseProviderController {

    /**
     * Index 0 holds the message for a missing class and index 1 the message for a missing or empty
     * id; both are built once when the class loads.
     */
    private static final String[] MESSAGES = { decode(""), decode("") };

    public static final RegistryItem instantiateRegistryItem(Class<? extends LicenseProvider> item,
            String id, boolean defaultItem) {

        Assert.isLegal(item != null, MESSAGES[0]);
        boolean noId = id == null;

        Assert.isLegal(!noId, MESSAGES[1]);
        // This line is reached only for a non-null id, so isEmpty cannot hit null; the null case
        // and the empty case share the same message.
        noId = id.isEmpty();

        Assert.isLegal(!noId, MESSAGES[1]);
        RegistryItem itm = null;

        try {
            // newInstance needs an accessible no-argument constructor; any Exception while
            // creating the provider is swallowed and null is returned, so callers must check the
            // result.
            LicenseProvider provider = item.newInstance();
            itm = new RegistryItem(provider, id, defaultItem);
        } catch (Exception e) {
            itm = null;
        }

        return itm;
    }

    /**
     * Subclasses define how an item is found for a provider class and id.
     */
    public abstract RegistryItem getRegistryItem(Class<? extends LicenseProvider> providerClass, String id);

    // Decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters: index 7 gives 7 % 5 = 2, so the third key is
            // used.
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }
}
