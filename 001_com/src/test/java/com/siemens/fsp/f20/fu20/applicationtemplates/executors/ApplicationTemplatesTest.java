/*
 * Tests APT file creation and the merge check for template containers on a small site model built
 * in the constructor. Each test instance defines the element types and gives template elements an
 * integer address. It then creates a site with one template container, the host. The first test
 * adds two templates with ids and builds the APT structure from a site proxy, checking the copy's
 * new ids and the host's unchanged ones. The second builds four one-level trees and checks which
 * may merge with the first.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.APTExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesPlugin;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;

import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.Test;

/**
 * An APT file holds a copy of the host in a minimal site, numbered afresh; only sites with APT hosts have APTs;
 * container elements merge back only onto the same structure.
 */
class ApplicationTemplatesTest
{
    /**
     * A fresh model for each test, since JUnit creates a new instance for every test method.
     */
    private final TestSiteModel _model = new TestSiteModel();

    private final ConfigElement _host;

    ApplicationTemplatesTest() throws Exception
    {
        new ApplicationTemplatesPlugin();
        _model.define("SiteElem.globalConfig=GlobalConfigElem", "GlobalConfigElem.info=SiteInfoElem",
            "SiteElem.applicationTemplateContainers>ApplicationTemplateContainerElem",
            "ApplicationTemplateContainerElem.applicationTemplates>ApplicationTemplateElem",
            "ApplicationTemplateElem.applicationTemplates>ApplicationTemplateElem");
        _model.integer(_model.type("ApplicationTemplateElem"), "address");
        // The host is the template container added under a new site element, so its parent is that
        // site.
        _host = _model.add(_model.create("SiteElem"), "applicationTemplateContainers", "ApplicationTemplateContainerElem");
    }

    @SuppressWarnings("unchecked")
    @Test
    void anAptFileHoldsACopyOfTheHostWithItsOwnElementIds()
    {
        // Gives the host's two templates the ids 5/11 and 5/12; the copy must not keep them.
        for (final int id : new int[] {11, 12})
        {
            _model.add(_host, "applicationTemplates", "ApplicationTemplateElem").set("elementId", new ElementId(5, id));
        }
        // The site proxy answers getRootElement with the host's parent, which is the site element.
        final Site site = proxy(Site.class, "getRootElement", _host.getParent());

        // The executor is cast to CreateAPTFile to reach createAdditionalStructure, and the first
        // returned element is the APT root.
        final ConfigElement apt = ((CreateAPTFile) APTExecutorFactoryImpl.getInstance().getCreateAPTFile(_host, site))
            .createAdditionalStructure(site, _host).get(0);

        // The APT root gets a global config holding site info, so it forms a minimal site of its
        // own.
        assertEquals("SiteInfoElem", ((ConfigElement) ((ConfigElement) apt.get("globalConfig")).get("info"))
            .getElementType().getTypeName());
        final List<ConfigElement> copy = ((List<ConfigElement>) apt.get("applicationTemplateContainers")).get(0)
            .getChildren();
        // Copied templates are renumbered in child order as 0/1 and 0/2.
        assertEquals(List.of(new ElementId(0, 1), new ElementId(0, 2)),
            List.of(copy.get(0).get("elementId"), copy.get(1).get("elementId")));
        // The host keeps 5/11, so copying leaves the source ids alone.
        assertEquals(new ElementId(5, 11), _host.getChildren().get(0).get("elementId"));
        // When the site's root element is the host itself rather than its site, the factory
        // rejects the call with an assertion failure.
        assertThrows(AssertionFailedException.class, () -> APTExecutorFactoryImpl.getInstance()
            .getCreateAPTFile(_host, proxy(Site.class, "getRootElement", _host)));
    }

    /**
     * Adds a template under parent with the given address and element id 5/(10 + address); for
     * example, address 3 gets 5/13.
     */
    private ConfigElement container(final ConfigElement parent, final int address)
    {
        final ConfigElement container = _model.add(parent, "applicationTemplates", "ApplicationTemplateElem");
        container.set("address", address);
        container.set("elementId", new ElementId(5, 10 + address));
        return container;
    }

    @Test
    void containerElementsAreMergedOnlyOntoTheSameStructure()
    {
        // Tree i has a top of address i with one child of address 3, except tree 2, whose child
        // has address 4; tree 3 also gets a second child with address 5.
        final Node[] trees = new Node[4];
        for (int i = 0; i < trees.length; i++)
        {
            final ConfigElement top = container(_host, i);
            container(top, i == 2 ? 4 : 3);
            if (i == 3)
            {
                container(top, 5);
            }
            // Only the top and its direct children go into the Node tree, one level deep.
            trees[i] = new Node(top);
            for (final ConfigElement child : top.getChildren())
            {
                trees[i].addChild(new Node(child));
            }
        }
        // Trees 0 and 1 differ only in their addresses at the top and in ids, so merging is
        // allowed; a different child address (tree 2) or an extra child (tree 3) blocks it.
        assertTrue(APTUtils.isElementMergeAllowed(trees[0], trees[1]));
        assertFalse(APTUtils.isElementMergeAllowed(trees[0], trees[2]));
        assertFalse(APTUtils.isElementMergeAllowed(trees[0], trees[3]));
    }
}
