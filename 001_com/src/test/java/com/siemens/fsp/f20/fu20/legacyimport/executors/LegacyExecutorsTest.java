package com.siemens.fsp.f20.fu20.legacyimport.executors;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.site.impl.FsmLoadPolicy;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.legacyimport.executors.factory.AbstractLegacyExecutorFactory;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * The legacy remove command's executor, as it comes from the authorization-checked legacy executor factory:
 * it takes the panel's legacy gateway away and marks the site changed; a panel without gateway stays as it is.
 */
class LegacyExecutorsTest
{
    /** Permits every action. */
    public static final class PermitAll implements PolicyProvider
    {
        @Override
        public Document getPolicy()
        {
            final String policy = "<Policy xmlns=\"urn:oasis:names:tc:xacml:1.0:policy\" PolicyId=\"p\" RuleCombiningAlgId="
                + "\"urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:first-applicable\"><Target><Subjects><AnySubject/>"
                + "</Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions></Target>"
                + "<Rule RuleId=\"all\" Effect=\"Permit\"/></Policy>";
            try
            {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(policy.getBytes("UTF-8")));
            }
            catch (final Exception e)
            {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getAcceptedPolicyVersion()
        {
            return null;
        }

        @Override
        public List<String> getDeniedActions()
        {
            return Collections.emptyList();
        }
    }

    private static ConfigMetadata _metadata;

    @BeforeAll
    static void setUp()
    {
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.security.authorization",
            "<extension-point id=\"providerConfiguration\" name=\"p\"/><extension point=\"com.siemens.fsp.turia.security."
                + "authorization.providerConfiguration\"><configuration><authorizationInfoProvider class=\"com.siemens.fsp."
                + "f20.fu20.core.executor.authorization.AuthorizationControlProxyTest$NoAuthorizations\"/><policyProvider"
                + " class=\"" + PermitAll.class.getName() + "\"/></configuration></extension>");
        new CoreExecutorPlugin();
        // no licence: no product, user or nodes
        SecurityInfoService.setInstance(new SecurityInfoProvider()
        {
            @Override
            public Product getProduct()
            {
                return null;
            }

            @Override
            public User getUser()
            {
                return null;
            }

            @Override
            public List<? extends NodeID> getNodeIDs()
            {
                return Collections.emptyList();
            }

            @Override
            public Map<String, String> getOldNodes()
            {
                return Collections.emptyMap();
            }

            @Override
            public void writeOldNodes(final List<? extends NodeID> nodes)
            {
                throw new UnsupportedOperationException();
            }
        });
        final ConfigMetadataFactory cmd = ConfigMetadataFactory.eINSTANCE;
        _metadata = cmd.createConfigMetadata();
        _metadata.setFeatureCategoryConfig(cmd.createEnumValue());
        final BaseType flag = cmd.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        final BaseType elementId = cmd.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _metadata.getDataTypes().add(elementId);
        final ElementType identified = addType("IdentifiedElement", null);
        final Property id = cmd.createProperty();
        id.setName("elementId");
        id.setDataType(elementId);
        id.setCategory(_metadata.getFeatureCategoryConfig());
        id.setUpperBound(1);
        identified.getFeatures().add(id);
        final ElementType gateway = addType("ConfigGatewayLegacyElem", identified);
        final ElementType panel = addType("PanelElem", identified);
        final ChildGroup group = cmd.createChildGroup();
        group.setName("configGatewayLegacy");
        group.setType(gateway);
        group.setCategory(_metadata.getFeatureCategoryConfig());
        group.setUpperBound(1);
        panel.getFeatures().add(group);
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    private static ElementType addType(final String name, final ElementType parent)
    {
        final ElementType type = ConfigMetadataFactory.eINSTANCE.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        _metadata.getElementTypes().add(type);
        return type;
    }

    @Test
    void removingTakesTheGatewayAwayAndMarksTheSiteChangedOnlyIfThereIsOne() throws Exception
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("PanelElem");
        final SiteImpl site = new FsmLoadPolicy().getOverrideSiteImpl();
        site.setRootElem(panel);
        final BasicCommandStack stack = (BasicCommandStack) EditingDomainManager.getInstance().getEditingDomain(panel)
            .getCommandStack();
        // a panel without gateway is left as it is and the site stays unchanged
        AbstractLegacyExecutorFactory.getFactory().getLegacyRemove(site, panel).perform();
        assertFalse(stack.isSaveNeeded());

        panel.addToFeature(panel.getElementType().getFeature("configGatewayLegacy"),
            (ConfigElement) _metadata.createInstance("ConfigGatewayLegacyElem"));

        final Executor remove = AbstractLegacyExecutorFactory.getFactory().getLegacyRemove(site, panel);
        assertTrue(remove instanceof LegacyRemove);
        remove.perform();

        assertNull(panel.get("configGatewayLegacy"));
        assertTrue(stack.isSaveNeeded());
    }
}
