/*
 * Supplies one titled text section for the version texts. Its header is a resource string of the
 * license management UI plugin, and its body is the list of installation codes. The object is both
 * the contributor and the only provider it returns, so getVersionTexts hands out this same
 * instance. The line separator for the body is read once from a system property when the class
 * loads. Each getBody call builds the list again and so sees the current hardware ids.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.utils.LicenseManagmentUIUtils;

import java.util.Collection;
import java.util.Collections;

/**
 * This Provider adds the installation codes of this plugin to the version texts.
 */
public class InstallationCodesContributor implements VersionTextContributor, TextWithHeaderProvider {

    /**
     * Resolved once during static initialization, so a later change to the system property is not
     * seen by getBody.
     */
    private static final String separator = System.getProperty(decode(""));

    /** Decodes a string that is stored XOR-masked in the class file. */
    private static String decode(final String encoded) {
        // Each character is XORed with one of five keys chosen by its position modulo 5, so the
        // keys repeat every five characters; applying the method twice returns the input.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 25;
                break;
            case 1:
                key = 111;
                break;
            case 2:
                key = 127;
                break;
            case 3:
                key = 73;
                break;
            default:
                key = 65;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public Collection<TextWithHeaderProvider> getVersionTexts() {
        // An immutable one-element collection holding this object, so callers cannot add or remove
        // providers through it.
        return Collections.<TextWithHeaderProvider> singleton(this);
    }

    @Override
    public String getBody() {
        // Besides building the text, this call flips LicenseManagmentUIPlugin.invertFlag whenever
        // LicenseManagmentUIUtils.toggleFlag is set.
        return LicenseManagmentUIUtils.getTextFormatedInstallationCodes(separator);
    }

    @Override
    public String getHeader() {
        return LicenseManagmentUIPlugin.getDefault().getResourceString(
            LicenseManagementUIResourceKeys.DIALOGS_ABOUT_INSTALLATION_CODES_INFO);
    }

}
