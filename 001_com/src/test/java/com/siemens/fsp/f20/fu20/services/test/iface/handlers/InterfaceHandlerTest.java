/*
 * Checks that an InterfaceHandler, made concrete by giving only a handlerId, returns an empty
 * string, not null, from getSiteConfigurationAsXML when passed null.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The site configuration as XML of the test interface handlers. */
class InterfaceHandlerTest
{
    @Test
    void siteXmlIsEmptyWithoutSiteAndWorkItem()
    {
        final InterfaceHandler handler = new InterfaceHandler(new ExecutionContextImpl())
        {
            @Override
            public String handlerId()
            {
                return "test";
            }
        };
        assertEquals("", handler.getSiteConfigurationAsXML(null));
    }
}
