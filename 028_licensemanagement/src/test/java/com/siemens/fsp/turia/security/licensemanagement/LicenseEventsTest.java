package com.siemens.fsp.turia.security.licensemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveAllEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManipulationPreEvent;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseEventsTest
{
    @Test
    void listenersLearnWhichLicensesWentAndCanVetoAChange()
    {
        List<TuriaLicense> licenses = new ArrayList<TuriaLicense>();
        licenses.add(new TuriaLicenseImpl(new Date(), new User("1", "A", null), new Product("tool"), Collections.emptyList()));

        Collection<? extends TuriaLicense> all = ReturnAllFilter.INSTANCE.filter(licenses);
        LicenseManagerRemoveAllEvent removed = new LicenseManagerRemoveAllEvent(all);
        licenses.clear();
        assertEquals(1, removed.getLicenses().size());

        LicenseManipulationPreEvent pre = new LicenseManipulationPreEvent();
        pre.setResult(true);
        assertTrue(pre.isCloseSuccesful());
        pre.setResult(false);
        pre.setResult(true);
        assertFalse(pre.isCloseSuccesful());
    }
}
