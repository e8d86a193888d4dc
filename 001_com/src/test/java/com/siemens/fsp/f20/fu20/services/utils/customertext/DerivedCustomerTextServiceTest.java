/*
 * Loads the test config metadata with a boolean deriveCustomertext property added next to address.
 * It creates a PanelElem that has no parent, sets the flag on it, and checks that getPredecessors
 * returns an empty collection.
 */
package com.siemens.fsp.f20.fu20.services.utils.customertext;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/** The chain analysis of derived customer texts. */
class DerivedCustomerTextServiceTest
{
    @Test
    void rootElementThatDerivesItsCustomerTextHasNoPredecessors() throws Exception
    {
        try
        {
            // The default registry provider can be set only once per JVM. The CoreException raised
            // when it is already set is ignored, so test order does not matter.
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set already
        }
        // The address property text is replaced by itself plus the new property. If the metadata
        // did not contain that text, replace would change nothing and the property would be
        // missing.
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA.replace(
            TestConfigModel.properties("int", "address"), TestConfigModel.properties("int", "address")
                + TestConfigModel.properties("boolean", "deriveCustomertext")));
        // a panel with no parent
        final ConfigElement panel = TestConfigModel.create(ePackage, "PanelElem", "1/1");
        TestConfigModel.set(panel, "deriveCustomertext", Boolean.TRUE);

        assertTrue(DerivedCustomerTextService.getPredecessors(panel).isEmpty());
    }
}
