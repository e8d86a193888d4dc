package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.f20.fu20.security.licensemanagment.filters.LicenseTypeFilter;
import com.siemens.fsp.f20.fu20.security.licensemanagment.filters.LicenseTypesFilter;
import com.siemens.fsp.f20.fu20.security.licensemanagment.plugin.LicenseManagementActivator;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * FU20 license manager
 */
public class FU20LicenseManager extends LicenseManagerAbstractImpl {

  private static final Log LOG =
      LogFactory.getLog(LicenseManagementActivator.getDefault(), FU20LicenseManager.class);

  private static final IdentityType[] IDENTITY_TYPES = new IdentityType[] {
      IdentityType.PRIMARY, IdentityType.SECONDARY};

  private LicenseIdentityListener listener = new LicenseIdentityListener(this);

  public FU20LicenseManager() {

    IdentityManager.getInstance().register(listener);

    loadLicenses();

  }

  @Override
  protected void checkLicenses(final List<LicensesProblem> problems,
      final Collection<? extends TuriaLicense> licenses)
      throws LicenseManagementSecurityException {

    super.checkLicenses(problems, licenses);

    // Break the licenses list into different type
    Collection<? extends TuriaLicense> visualizerLicenses = null;
    Collection<? extends TuriaLicense> handoverLicenses = null;
    FU20License primaryLicense = null;

    boolean hasDuplicates = false;

    if (licenses.isEmpty()) {
      problems.add(FU20LicensesProblemsFactory.createProblemLC00());
    } else {

      // check if the licenses contains an valid primary license , and get a reference to it
      primaryLicense = checkContainsSinglePrimaryLicense(licenses, problems);

      // try to get the visualizer license(s) as list
      visualizerLicenses =
          filterLicenses(licenses, new LicenseTypeFilter(IdentityType.VISUALIZER));

      if (visualizerLicenses.size() > 1) {
        problems.add(FU20LicensesProblemsFactory.createProblemLC08());
      }
      // check that there is exactly one default license
      checkContainsSingleDefaultLicense(licenses, problems);

      // check if there are duplicates orgunit licenses among primary and secondary licenses
      hasDuplicates =
          hasDuplicateOrgUnit(filterLicenses(licenses, new LicenseTypesFilter(IDENTITY_TYPES)));
      if (hasDuplicates) {
        problems.add(FU20LicensesProblemsFactory.createProblemLC03()); // problem LC03
      }

      // try to get the Handover license(s) as list
      handoverLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.HANDOVER));
      boolean hasdduplicateHandovers = hasDuplicateOrgUnit(handoverLicenses);
      if (hasdduplicateHandovers) {
        problems.add(FU20LicensesProblemsFactory.createProblemLC09()); // problem LC09
      }

      if (primaryLicense != null) {
        checkVersion(licenses, primaryLicense, problems);
        checkOwner(licenses, primaryLicense, problems);

        // check if the license is going to be expired
        checkDaysToExpire(primaryLicense, problems);
      }
    }

  }

  /**
   * @param licenses
   * @param problems
   */
  protected void checkContainsSingleDefaultLicense(final Collection<? extends TuriaLicense> licenses,
      final List<LicensesProblem> problems) {

    Collection<? extends TuriaLicense> defaultLicenses =
        filterLicenses(licenses, new LicenseTypeFilter(IdentityType.DEFAULT));

    if (defaultLicenses == null || defaultLicenses.size() != 1) {
      problems.add(FU20LicensesProblemsFactory.createProblemLC07());// problem LC07
    }
  }

  /**
   * @param primaryLicense
   * @param problems
   */
  protected void checkDaysToExpire(final FU20License primaryLicense,
      final List<LicensesProblem> problems) {
    Long daysToExpire = getDaysPrimaryToExpiry(primaryLicense);
    if (daysToExpire != null && daysToExpire >= 0) {
      problems.add(FU20LicensesProblemsFactory.createProblemLC06(daysToExpire));// problem LC06
    }

  }

  /**
   * @param licenses
   * @param primaryLicense
   * @param problems
   */
  protected void checkOwner(final Collection<? extends TuriaLicense> licenses,
      final FU20License primaryLicense, final List<LicensesProblem> problems) {

    User primeryLicenseHolder = primaryLicense.getLicenseHolder();

    for (TuriaLicense license : licenses) {
      if (!license.belongsTo(primeryLicenseHolder)) {
        // license of user is invalid
        problems.add(FU20LicensesProblemsFactory.createProblemLC05());// problem LC05
        break;
      }

    }

  }

  /**
   * checks the version of all licenses to be a supported version
   * 
   * @param licenses
   * @param primaryLicense
   * @param problems
   */
  protected void checkVersion(final Collection<? extends TuriaLicense> licenses,
      final FU20License primaryLicense, final List<LicensesProblem> problems) {

    boolean currentLicenseVersionsSupported;

    String primaryVersion = primaryLicense.getVersionInfo().getLicenseVersion();

    for (TuriaLicense license : licenses) {

      if (license instanceof FU20License) {

        FU20License fu20Lic = (FU20License) license;
        currentLicenseVersionsSupported =
            isSupportedLicenseVersion(fu20Lic.getVersionInfo().getLicenseVersion());
        if (currentLicenseVersionsSupported
            && !primaryVersion.equals(fu20Lic.getVersionInfo().getLicenseVersion())) {
          problems.add(FU20LicensesProblemsFactory.createProblemLC04()); // problem LC04
          break;
        } else if (!currentLicenseVersionsSupported) { // no more checking is needed
          problems.add(FU20LicensesProblemsFactory.createProblemLC04()); // problem LC04
          break;
        }
        // else nothing to do
      }
    }

  }

  /**
   * @param licenses
   * @return
   */
  protected FU20License checkContainsSinglePrimaryLicense(
      final Collection<? extends TuriaLicense> licenses, final List<LicensesProblem> problems) {
    Collection<? extends TuriaLicense> primaryLicenses =
        filterLicenses(licenses, new LicenseTypeFilter(IdentityType.PRIMARY));
    if (primaryLicenses == null || primaryLicenses.size() != 1) {

      Collection<? extends TuriaLicense> visualizerLicenses =
          filterLicenses(licenses, new LicenseTypeFilter(IdentityType.VISUALIZER));

      // no problem is reported when visualizer licenses are present
      if (visualizerLicenses != null && !visualizerLicenses.isEmpty()) {
        return null;
      }

      problems.add(FU20LicensesProblemsFactory.createProblemLC01());
    } else {
      FU20License license = getSingleLicense(primaryLicenses);
      return license;
    }
    return null;
  }

  /**
   * Checks if the list of licenses has any duplication in the orgUnit ID
   * 
   * @param licenses , the generic license list to be checked
   * @return true if orgUnit duplication found, false if not .
   */
  private boolean hasDuplicateOrgUnit(Collection<? extends TuriaLicense> licenses) {
    boolean res = false;
    if (licenses != null) {
      Set<String> orgunits = new HashSet<String>();
      for (TuriaLicense license : licenses) {

        String currentID = ((FU20License) license).getOrgUnit().getID();

        if (orgunits.contains(currentID)) {

          if (!currentID.equals("")) {
            res = true;
            break;
          }
        }
        orgunits.add(currentID);
      }
    }
    return res;
  }

  /**
   * filters the list of licenses
   * 
   * @param licenses
   * @param filter
   * @return
   */
  private Collection<? extends TuriaLicense> filterLicenses(
      final Collection<? extends TuriaLicense> licenses, final LicensesFilter filter) {
    Collection<? extends TuriaLicense> filteredLicenses = null;
    if (licenses != null && filter != null) {
      filteredLicenses = filter.filter(licenses);
    }
    return filteredLicenses;
  }

  /**
   * Gets the Single element from the collection, ensure the collection has the one FU20
   * License Element
   */
  private FU20License getSingleLicense(Collection<? extends TuriaLicense> licenses) {
    FU20License singleLicense = null;
    if (licenses != null && licenses.size() == 1) {
      for (TuriaLicense license : licenses) {
        singleLicense = (FU20License) license;
      }
    }
    return singleLicense;
  }

  /**
   * checks if the given version is supported or not
   * 
   * @param licenseVersion
   * @return true if the given version is supported , otherwise false.
   */
  public static boolean isSupportedLicenseVersion(String licenseVersion) {
    return "".equals(licenseVersion);
  }

  /**
   * returns how many days left till the expiry of the primary license
   * 
   * if the above days are more than two months then return null
   * 
   * @return
   */
  public Long getDaysPrimaryToExpiry(FU20License primaryLicense) {

    Long daysBeforeExpiry = null;
    if (primaryLicense != null) {
      Calendar now = CommonUtils.getCalendarInstance();
      long diffDays =
          (primaryLicense.getExpiryDate().getTime() - now.getTimeInMillis())
              / (24 * 60 * 60 * 1000);

      // we add a check here to get the days only of rang 2 month .
      if (diffDays < (2 * 30)) {
        daysBeforeExpiry = Long.valueOf(diffDays);
      }
    }
    return daysBeforeExpiry;
  }

  /**
   * @return true if a handover license is installed, otherwise false.
   */
  public boolean hasHandoverLicense() {
    return !getLicenses(new LicenseTypeFilter(IdentityType.HANDOVER)).isEmpty();
  }

  /**
   * Load the licenses from the identity manager to be available in the license manager.
   */
  private void loadLicenses() {
    Collection<? extends LicenseInfo> licInfos = IdentityManager.getInstance().getLicenseInfos();
    Collection<TuriaLicense> licenses = toLicenses(licInfos);
    addLicenses(licenses);
  }

  /**
   * Creates the FU20 license beans from the Collection of generic license info bean ,
   * extracted from the identiy manager,
   * 
   * @param licenseInfos
   * @return
   */
  static Collection<TuriaLicense> toLicenses(final Collection<? extends LicenseInfo> licenseInfos) {

    Collection<TuriaLicense> licenses = new HashSet<TuriaLicense>();
    if (licenseInfos != null) {
      Iterator<? extends LicenseInfo> it = licenseInfos.iterator();
      while (it.hasNext()) {
        LicenseInfo next = it.next();
        FU20License license = null;
        if (next.getLicenseType().equals(IdentityType.VISUALIZER)) {
          license = new FU20VisualiserLicense(next);
        } else if (next.getLicenseType().equals(IdentityType.DEFAULT)) {
          license = new FU20DefaultLicense(next);
        } else {
          license = new FU20License(next);
        }

        licenses.add(license);
      }
    }

    return licenses;
  }

  /**
   * Deletes all the licenses in the identity manager.
   * 
   */
  public void deleteLicenses() {
    IdentityManager.getInstance().clearAllIdentities();
  }

  /**
   * Reloads the licenses of the given manager from the identity manager.
   */
  static void reloadLicenses(FU20LicenseManager manager) {
    manager.loadLicenses();
  }

  static Log getLogger() {
    return LOG;
  }
}
