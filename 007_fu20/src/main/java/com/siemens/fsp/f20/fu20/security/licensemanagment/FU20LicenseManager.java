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

public class FU20LicenseManager extends LicenseManagerAbstractImpl {
	private static final Log log = LogFactory.getLog(LicenseManagementActivator.getDefault(), FU20LicenseManager.class);

	private static final IdentityType[] identityTypes = { IdentityType.PRIMARY, IdentityType.SECONDARY };

	private LicenseInfoListener listener = new LicenseInfoListener(this);

	public FU20LicenseManager() {
		IdentityManager.getInstance().register(listener);

		loadLicenses();
	}

	@Override
	protected void checkLicenses(List<LicensesProblem> problems, Collection<? extends TuriaLicense> licenses) throws LicenseManagementSecurityException {
		super.checkLicenses(problems, licenses);

		FU20License primaryLicense = null;
		if (licenses.isEmpty())
			problems.add(FU20LicensesProblemsFactory.createProblemLC00());
		else {
			primaryLicense = checkContainsSinglePrimaryLicense(licenses, problems);

			Collection<? extends TuriaLicense> visualizerLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.VISUALIZER));
			if (visualizerLicenses != null && visualizerLicenses.size() > 1) {
				problems.add(FU20LicensesProblemsFactory.createProblemLC08());
			}
			checkContainsSingleDefaultLicense(licenses, problems);

			Collection<? extends TuriaLicense> checkRegardingOrgUnitLicenses = filterLicenses(licenses, new LicenseTypesFilter(identityTypes));
			if (hasDuplicateOrgUnit(checkRegardingOrgUnitLicenses)) {
				problems.add(FU20LicensesProblemsFactory.createProblemLC03());
			}

			Collection<? extends TuriaLicense> handoverLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.HANDOVER));
			if (hasDuplicateOrgUnit(handoverLicenses)) {
				problems.add(FU20LicensesProblemsFactory.createProblemLC09());
			}

			if (primaryLicense != null) {
				checkVersion(licenses, primaryLicense, problems);
				checkOwner(licenses, primaryLicense, problems);
				checkDaysToExpire(primaryLicense, problems);
			}
		}
	}

	protected void checkContainsSingleDefaultLicense(Collection<? extends TuriaLicense> licenses, List<LicensesProblem> problems) {
		Collection<? extends TuriaLicense> defaultLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.DEFAULT));
		if (defaultLicenses == null || defaultLicenses.size() != 1) {
			problems.add(FU20LicensesProblemsFactory.createProblemLC07());
		}
	}

	protected void checkDaysToExpire(FU20License primaryLicense, List<LicensesProblem> problems) {
		final Long daysToExpire = getDaysPrimaryToExpiry(primaryLicense);
		if (daysToExpire != null && daysToExpire >= 0) {
			problems.add(FU20LicensesProblemsFactory.createProblemLC06(daysToExpire.longValue()));
		}
	}

	protected void checkOwner(Collection<? extends TuriaLicense> licenses, FU20License primaryLicense, List<LicensesProblem> problems) {
		User owner = primaryLicense.getLicenseHolder();

		boolean licenseOwner = true;
		Iterator<? extends TuriaLicense> licensesIterator = licenses.iterator();

		while (licenseOwner && licensesIterator.hasNext()) {
			TuriaLicense license1 = licensesIterator.next();

			licenseOwner = license1.belongsTo(owner);

			if (!licenseOwner) {
				problems.add(FU20LicensesProblemsFactory.createProblemLC05());
			}
		}

	}

	protected void checkVersion(Collection<? extends TuriaLicense> licenses, FU20License primaryLicense, List<LicensesProblem> problems) {
		String primaryLicenseVersion = primaryLicense.getVersionInfo().getLicenseVersion();

		boolean supportedVersion = true;
		boolean versionDifferences = false;

		Iterator<? extends TuriaLicense> licensesIterator = licenses.iterator();

		while (licensesIterator.hasNext() && supportedVersion && !versionDifferences) {
			TuriaLicense turiaLicense = licensesIterator.next();
			if (turiaLicense instanceof FU20License) {
				FU20License fu20License = (FU20License) turiaLicense;
				String version = fu20License.getVersionInfo().getLicenseVersion();
				supportedVersion = isSupportedLicenseVersion(version);

				if (supportedVersion) {
					versionDifferences = !primaryLicenseVersion.equals(fu20License.getVersionInfo().getLicenseVersion());
				}

				if (!supportedVersion || versionDifferences) {
					problems.add(FU20LicensesProblemsFactory.createProblemLC04());
				}
			}
		}
	}

	/**
	 * Checks if the license file contains exactly one primary license if not problem
	 * list will be filled with problems.
	 *
	 * @param licenses
	 *            The collection of all licenses off all licence types.
	 * @param problems
	 *            The list with all problems.
	 * @return A Primary License if exist or null;
	 */
	protected FU20License checkContainsSinglePrimaryLicense(Collection<? extends TuriaLicense> licenses, List<LicensesProblem> problems) {

		Collection<? extends TuriaLicense> primaryLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.PRIMARY));
		if (primaryLicenses != null && primaryLicenses.size() == 1)
			return getSingleLicense(primaryLicenses);
		else {
			Collection<? extends TuriaLicense> visualizerLicenses = filterLicenses(licenses, new LicenseTypeFilter(IdentityType.VISUALIZER));
			if (visualizerLicenses != null && !visualizerLicenses.isEmpty()) {
				return null;
			} else {
				problems.add(FU20LicensesProblemsFactory.createProblemLC01());
				return null;
			}
		}
	}

	private boolean hasDuplicateOrgUnit(Collection<? extends TuriaLicense> licenses) {
		if (licenses != null) {
			Set<String> orgUnitIDs = new HashSet<String>();
			for (TuriaLicense abstractTuriaLicense : licenses) {
				FU20License license = (FU20License) abstractTuriaLicense;
				final String orgUnitId = license.getOrgUnit().getID();
				if (orgUnitIDs.contains(orgUnitId)) {
					if (!orgUnitId.equals(decodedStrings[1]))
						return true;
				} else {
					orgUnitIDs.add(orgUnitId);
				}
			}
			return false;
		} else
			return false;
	}

	private Collection<? extends TuriaLicense> filterLicenses(Collection<? extends TuriaLicense> licenses, LicensesFilter filter) {
		if (licenses != null && filter != null) {
			return filter.filter(licenses);
		} else
			return null;
	}

	private FU20License getSingleLicense(Collection<? extends TuriaLicense> licenses) {
		FU20License retVal = null;
		if (licenses != null && licenses.size() == 1) {
			for (TuriaLicense abstractTuriaLicense : licenses) {
				retVal = (FU20License) abstractTuriaLicense;
			}
		}
		return retVal;
	}

	private static final String[] decodedStrings = new String[2];
	static {
		char[] encryptedStringAsCharArray;
		char[] decryptedaStringAsCharArray;
		String decodedString;
		int lenghtOfCharArray;
		int i;
		char c;
		int j;

		// XOR-decodes the obfuscated string constants
		encryptedStringAsCharArray = "@q5".toCharArray();
		lenghtOfCharArray = encryptedStringAsCharArray.length;
		decryptedaStringAsCharArray = encryptedStringAsCharArray;
		for (i = 0; lenghtOfCharArray > i; i++) {
			c = decryptedaStringAsCharArray[i];
			switch (i % 5) {
			case 0:
				j = 113;
				break;
			case 1:
				j = 95;
				break;
			case 2:
				j = 7;
				break;
			case 3:
				j = 53;
				break;
			default:
				j = 7;
			}
			decryptedaStringAsCharArray[i] = (char) (c ^ j);
		}
		decodedString = new String(decryptedaStringAsCharArray).intern();
		decodedStrings[0] = decodedString;

		encryptedStringAsCharArray = "9\u000eT".toCharArray();
		lenghtOfCharArray = encryptedStringAsCharArray.length;
		decryptedaStringAsCharArray = encryptedStringAsCharArray;
		for (i = 0; lenghtOfCharArray > i; i++) {
			c = decryptedaStringAsCharArray[i];
			switch (i % 5) {
			case 0:
				j = 113;
				break;
			case 1:
				j = 95;
				break;
			case 2:
				j = 7;
				break;
			case 3:
				j = 53;
				break;
			default:
				j = 7;
			}
			decryptedaStringAsCharArray[i] = (char) (c ^ j);
		}
		decodedString = new String(decryptedaStringAsCharArray).intern();
		decodedStrings[1] = decodedString;
	}

	public static boolean isSupportedLicenseVersion(String version) {
		return decodedStrings[0].equals(version);
	}

	public Long getDaysPrimaryToExpiry(FU20License primaryLicense) {
		if (primaryLicense != null) {
			Calendar cal = CommonUtils.getCalendarInstance();
			long diff = primaryLicense.getExpiryDate().getTime() - cal.getTimeInMillis();
			long daysToExpire = diff / (24 * 60 * 60 * 1000);
			if (daysToExpire >= 60)
				return null;
			return daysToExpire;
		}
		return null;
	}

	public boolean hasHandoverLicense() {
		Collection<? extends TuriaLicense> handoverLicences = getLicenses(new LicenseTypeFilter(IdentityType.HANDOVER));
		return !handoverLicences.isEmpty();
	}

	private void loadLicenses() {
		addLicenses(createLicenses(IdentityManager.getInstance().getLicenseInfos()));
	}

	static Collection<TuriaLicense> createLicenses(Collection<? extends LicenseInfo> licenseInfos) {
		Collection<TuriaLicense> licenses = new HashSet<TuriaLicense>();
		if (licenseInfos != null)
			for (LicenseInfo licenseInfo : licenseInfos) {
				FU20License license;
				if (licenseInfo.getLicenseType().equals(IdentityType.VISUALIZER))
					license = new FU20VisualiserLicense(licenseInfo);
				else if (licenseInfo.getLicenseType().equals(IdentityType.DEFAULT))
					license = new FU20DefaultLicense(licenseInfo);
				else
					license = new FU20License(licenseInfo);
				licenses.add(license);
			}
		return licenses;
	}

	public static class LicenseInfoListener implements com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInformationListener {

		private FU20LicenseManager manager;

		public LicenseInfoListener(FU20LicenseManager manager) {
			this.manager = manager;
		}

		@Override
		public void changeLicenseInfos() {
			manager.loadLicenses();
		}

	}

	public void deleteLicenses() {
		IdentityManager.getInstance().clearAllIdentities();
	}

}
