package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.licensemanagment.plugin.LicenseManagementActivator;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for the license problems reported by FU20.
 * 
 */
public abstract class FU20LicensesProblemsFactory {
    private static final int[] KEY = { 62, 73, 23, 116, 68 };

    private static final String keyLC00 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC01 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC03 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC04 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC05 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC06 = decrypt(""); //$NON-NLS-1$
    private static final String paramKey = decrypt(""); //$NON-NLS-1$
    private static final String keyLC07 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC08 = decrypt(""); //$NON-NLS-1$
    private static final String keyLC09 = decrypt(""); //$NON-NLS-1$

    private static String decrypt(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
        }
        return new String(chars).intern();
    }

    public static LicensesProblem createProblemLC00() {
        return new LicensesProblem(Severity.WARNING, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC00)));

    }

    public static LicensesProblem createProblemLC01() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC01)));
    }

    public static LicensesProblem createProblemLC03() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC03)));
    }

    public static LicensesProblem createProblemLC04() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC04)));
    }

    public static LicensesProblem createProblemLC05() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC05)));
    }

    public static LicensesProblem createProblemLC06(long daysLeft) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(paramKey, Long.valueOf(daysLeft));
        return new LicensesProblem(Severity.WARNING, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC06), parameters));
    }

    public static LicensesProblem createProblemLC07() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC07)));
    }

    public static LicensesProblem createProblemLC08() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC08)));
    }

    public static LicensesProblem createProblemLC09() {
        return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault().createLocalizableText(
                LicenseManagementActivator.getDefault().getFullKey(keyLC09)));
    }
}
