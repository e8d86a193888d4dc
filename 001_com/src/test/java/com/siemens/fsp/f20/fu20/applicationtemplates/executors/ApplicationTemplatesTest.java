package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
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
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.Test;

/**
 * Application templates: an APT file holds a copy of the host in a minimal site, its elements numbered afresh;
 * only a site with APT hosts supports APTs; elements of a container
 * are merged back into the configuration only onto the same structure.
 */
class ApplicationTemplatesTest
{
    private final TestSiteModel _model = new TestSiteModel();

    private final ConfigElement _root;

    private final ConfigElement _host;

    ApplicationTemplatesTest()
    {
        new ApplicationTemplatesPlugin();
        final ElementType site = _model.type("SiteElem");
        final ElementType global = _model.type("GlobalConfigElem");
        final ElementType host = _model.type("ApplicationTemplateContainerElem");
        final ElementType container = _model.type("ApplicationTemplateElem");
        _model.single(site, "globalConfig", global);
        _model.single(global, "info", _model.type("SiteInfoElem"));
        _model.group(site, "applicationTemplateContainers", host);
        _model.property(host, "customerText", "string");
        _model.group(host, "applicationTemplates", container);
        _model.property(container, "address", "int");
        _model.group(container, "applicationTemplates", container);
        _model.build();
        _root = _model.create("SiteElem");
        _host = _model.add(_root, "applicationTemplateContainers", "ApplicationTemplateContainerElem");
    }

    private ConfigElement container(final ConfigElement parent, final int address)
    {
        final ConfigElement container = _model.add(parent, "applicationTemplates", "ApplicationTemplateElem");
        container.set("address", address);
        container.set("elementId", new ElementId(5, 10 + address));
        return container;
    }

    @Test
    void anAptFileHoldsACopyOfTheHostWithItsOwnElementIds()
    {
        final ConfigElement first = container(_host, 1);
        container(_host, 2);
        final Site site = proxy(Site.class, "getRootElement", _root);

        final CreateAPTFile executor =
            (CreateAPTFile) APTExecutorFactoryImpl.getInstance().getCreateAPTFile(_host, site);
        final List<ConfigElement> structure = executor.createAdditionalStructure(site, _host);

        final ConfigElement aptSite = structure.get(0);
        assertEquals("SiteInfoElem", ((ConfigElement) ((ConfigElement) aptSite.get("globalConfig")).get("info"))
            .getElementType().getTypeName());
        @SuppressWarnings("unchecked")
        final ConfigElement copy = ((List<ConfigElement>) aptSite.get("applicationTemplateContainers")).get(0);
        assertNotSame(_host, copy);
        assertEquals(List.of(new ElementId(0, 1), new ElementId(0, 2)),
            List.of(copy.getChildren().get(0).get("elementId"), copy.getChildren().get(1).get("elementId")));
        assertEquals(new ElementId(5, 11), first.get("elementId"));

        assertThrows(AssertionFailedException.class, () -> APTExecutorFactoryImpl.getInstance()
            .getCreateAPTFile(_host, proxy(Site.class, "getRootElement", _host)));
    }

    @Test
    void containerElementsAreMergedOnlyOntoTheSameStructure()
    {
        final ConfigElement source = container(_host, 1);
        container(source, 3);
        final ConfigElement same = container(_host, 2);
        container(same, 3);
        final ConfigElement moved = container(_host, 4);
        container(moved, 5);
        final ConfigElement bigger = container(_host, 6);
        container(bigger, 3);
        container(bigger, 4);

        assertTrue(APTUtils.isElementMergeAllowed(tree(source), tree(same)));
        assertFalse(APTUtils.isElementMergeAllowed(tree(source), tree(moved)));
        assertFalse(APTUtils.isElementMergeAllowed(tree(source), tree(bigger)));
    }

    private static Node tree(final ConfigElement element)
    {
        final Node node = new Node(element);
        for (final ConfigElement child : element.getChildren())
        {
            node.addChild(tree(child));
        }
        return node;
    }
}
