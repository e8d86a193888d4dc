/*
 * Checks that processExtensionManagers sets the manager name from the element's "id" attribute
 * before it calls the parsingManager hook. An anonymous subclass records that name each time the
 * hook runs.
 */
package com.siemens.fsp.turia.i18n.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The manager hooks of a configuration builder. */
class ConfigurationBuilderTest
{
    @Test
    void managerHookSeesItsOwnManagerName() throws Exception
    {
        List<String> names = new ArrayList<String>();
        // Null is passed to the constructor; the other overrides return fixed values the test does
        // not check.
        ConfigurationBuilder builder = new ConfigurationBuilder(null)
        {
            @Override
            protected void parsingManager(Element managerElement)
            {
                names.add(getManagerName());
            }

            @Override
            protected Object[] processResolvers(List<Element> resolvers)
            {
                return null;
            }

            @Override
            protected String getContextElementName()
            {
                return "context";
            }

            @Override
            protected String getContextsElementName()
            {
                return "contexts";
            }
        };
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        for (String id : new String[] {"a", "b"})
        {
            Element manager = document.createElement("manager");
            manager.setAttribute("id", id);
            builder.processExtensionManagers(manager);
        }
        // Names arrive in call order, "a" then "b", so each call sees its own id rather than an
        // earlier one.
        assertEquals(List.of("a", "b"), names);
    }
}
