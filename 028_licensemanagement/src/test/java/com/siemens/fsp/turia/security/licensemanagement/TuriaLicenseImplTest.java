/*
 * Checks that a license matches only its own holder, product and installation code, even when
 * compared against newly built equal objects, and that an expiry one day ahead is not before now
 * but is before two days ahead.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

class TuriaLicenseImplTest
{
    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    void aLicenseHoldsOnlyForItsUserProductNodeAndTime()
    {
        Date now = new Date();
        User holder = new User("42", "Holder", new UserInfo("holder", "holder@example.org"));
        TuriaLicense license = new TuriaLicenseImpl(new Date(now.getTime() + DAY), holder, new Product("tool"),
                Collections.singletonList(new NodeID("A1B2", 2)));

        // An equal but separately built user is accepted; a user differing only in id is refused.
        assertTrue(license.belongsTo(new User("42", "Holder", new UserInfo("holder", "holder@example.org"))));
        assertFalse(license.belongsTo(new User("43", "Holder", new UserInfo("holder", "holder@example.org"))));
        assertTrue(license.isForProduct(new Product("tool")));
        assertFalse(license.isForProduct(new Product("other")));
        assertTrue(license.hasInstallationCode(new NodeID("A1B2", 2)));
        assertFalse(license.hasInstallationCode(new NodeID("A1B2", 3)));
        // Expiry lies a day after now, so it is not before now.
        assertFalse(license.isBefore(now));
        assertTrue(license.isBefore(new Date(now.getTime() + 2 * DAY)));
    }
}
