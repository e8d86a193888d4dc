/*
 * Builds the LicensesProblem entries that FU20LicenseManager reports from its license checks. Each
 * factory method pairs a fixed severity with localizable text created by the plugin activator from
 * the full key of that problem's message key. LC00 and LC06 are warnings and the rest are errors.
 * Only LC06 passes a parameter, the days left before expiry. The class is abstract with only
 * static methods, so it is used without instances.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.licensemanagment.plugin.LicenseManagementActivator;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

import java.util.HashMap;
import java.util.Map;

public abstract class FU20LicensesProblemsFactory {

  /**
   * Each key goes through the activator's getFullKey before the text is created, so the same short
   * key is used in every call.
   */
  private final static String KEY_LC00 = "";
  private final static String KEY_LC01 = "";
  private final static String KEY_LC03 = "";
  private final static String KEY_LC04 = "";
  private final static String KEY_LC05 = "";
  private final static String KEY_LC06 = "";
  private final static String KEY_LC07 = "";
  private final static String KEY_LC08 = "";
  private final static String KEY_LC09 = "";

  /**
   * Parameter name under which createProblemLC06 stores the day count for the message text.
   */
  private final static String DAYS_KEY = "";

  /**
   * Raised by the manager when the license collection is empty; no other check runs in that case.
   */
  public static LicensesProblem createProblemLC00() {

    return new LicensesProblem(Severity.WARNING, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC00)));
  }

  /**
   * Reported when there is not exactly one primary license, but the manager skips it whenever a
   * visualizer license exists.
   */
  public static LicensesProblem createProblemLC01() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC01)));
  }

  public static LicensesProblem createProblemLC03() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC03)));
  }

  public static LicensesProblem createProblemLC04() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC04)));
  }

  public static LicensesProblem createProblemLC05() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC05)));
  }

  /**
   * The manager only passes counts from 0 to 59, truncated to whole days; for example an expiry
   * 10.5 days ahead gives 10.
   */
  public static LicensesProblem createProblemLC06(long daysLeft) {
    Map<String, Long> params = new HashMap<String, Long>();
    params.put(DAYS_KEY, Long.valueOf(daysLeft));

    return new LicensesProblem(Severity.WARNING, LicenseManagementActivator.getDefault()
        .createLocalizableText(
            LicenseManagementActivator.getDefault().getFullKey(KEY_LC06),
            params));
  }

  /**
   * Reported when the number of DEFAULT-type licenses is anything but one, including zero.
   */
  public static LicensesProblem createProblemLC07() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC07)));
  }

  public static LicensesProblem createProblemLC08() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC08)));
  }

  /**
   * Reported when two handover licenses share an org unit ID.
   */
  public static LicensesProblem createProblemLC09() {

    return new LicensesProblem(Severity.ERROR, LicenseManagementActivator.getDefault()
        .createLocalizableText(LicenseManagementActivator.getDefault().getFullKey(KEY_LC09)));
  }
}
