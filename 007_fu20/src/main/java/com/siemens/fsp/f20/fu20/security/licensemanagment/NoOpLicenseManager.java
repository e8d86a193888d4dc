/*
 * A license manager that reports nothing: no license problems, no licenses, and an empty result
 * for every filter.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class NoOpLicenseManager extends LicenseManagerAbstractImpl {



    public List<? extends LicensesProblem> checkLicenses() {
        return Collections.emptyList();
    }

    public boolean hasLicenses() {
        // Always false, which matches the empty collections the other methods return.
        return false;
    }

    @Override
    public Collection<? extends TuriaLicense> getLicenses(LicensesFilter filter) {
        // The filter is ignored, so the result is an empty set even when the filter is null.
        return Collections.emptySet();
    }

}
