/*
 * Checks that a factory wrapped by the authorization proxy passes each requested executor through
 * according to what the authorization manager decides. The manager decides with the providers in
 * this file. The static setup installs the test extensions, starts the core executor plugin and
 * installs a security info service with no product, user or nodes. Each test then builds a fresh
 * Factory, or an anonymous ExportFactory, and calls its getters through the proxy. SiteExecutor is
 * named by the action it stands for, so the policy's action match decides it; StatusExecutor is
 * lightweight and is handed back without a check.
 */
package com.siemens.fsp.f20.fu20.core.executor.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.LightweightExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * A factory wrapped by the authorization proxy hands out the executors of the actions the
 * authorization manager permits, and executors that need no authorization unchecked. The manager
 * decides with the contributed providers: no licence (so the "no roles" subject) and a policy
 * permitting "site.open". An executor is checked as the action named by its identification.
 */
class AuthorizationControlProxyTest
{
    /** The executors of a feature, as the proxy sees a factory. */
    public interface SiteFactory
    {
        /**
         * The proxy's result is cast to this interface, so a wrapped factory must implement it;
         * the tests call these getters through the proxy rather than on the factory.
         */
        Executor getOpen();

        Executor getDelete();

        Executor getStatus();
    }

    /** A factory whose executor may fail to be made. */
    public interface ExportFactory
    {
        /**
         * The checked ExecutorException is declared here so the last test can show that a failure
         * inside the factory crosses the proxy unchanged.
         */
        Executor getExport() throws ExecutorException;
    }

    /** No licence is installed, so there is no authorization. */
    public static final class NoAuthorizations implements AuthorizationInfoProvider
    {
        @Override
        public List<AuthorizationInfo> getAuthorizationInfo()
        {
            return Collections.emptyList();
        }
    }

    /** Permits opening a site to everybody; deleting is on the list of denied actions. */
    public static final class SitePolicy implements PolicyProvider
    {
        /**
         * The rules are combined first-applicable: rule "open" permits when the request's
         * action-id equals "site.open", and otherwise the catch-all rule "rest" denies. So
         * "site.open" is permitted and any other action name is denied.
         */
        private static final String POLICY = "<Policy xmlns=\"urn:oasis:names:tc:xacml:1.0:policy\" PolicyId=\"p\""
            + " RuleCombiningAlgId=\"urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:first-applicable\">"
            + "<Target><Subjects><AnySubject/></Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/>"
            + "</Actions></Target><Rule RuleId=\"open\" Effect=\"Permit\"><Target><Subjects><AnySubject/></Subjects>"
            + "<Resources><AnyResource/></Resources><Actions><Action><ActionMatch MatchId=\"urn:oasis:names:tc:xacml:1.0:"
            + "function:string-equal\"><AttributeValue DataType=\"http://www.w3.org/2001/XMLSchema#string\">site.open"
            + "</AttributeValue><ActionAttributeDesignator DataType=\"http://www.w3.org/2001/XMLSchema#string\""
            + " AttributeId=\"urn:oasis:names:tc:xacml:1.0:action:action-id\"/></ActionMatch></Action></Actions>"
            + "</Target></Rule><Rule RuleId=\"rest\" Effect=\"Deny\"/></Policy>";

        @Override
        public Document getPolicy()
        {
            try
            {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Every element of the policy is in the namespace declared by xmlns, so the parser
                // must keep namespaces for that policy to be read as such.
                factory.setNamespaceAware(true);
                return factory.newDocumentBuilder().parse(new ByteArrayInputStream(POLICY.getBytes(
                    StandardCharsets.UTF_8)));
            }
            catch (final Exception e)
            {
                // getPolicy declares no checked exception, so a parse failure is rethrown
                // unchecked with the parser's exception as its cause.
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
            // "site.delete" is refused twice over: here by name, and by the catch-all deny rule of
            // the policy.
            return Collections.singletonList("site.delete");
        }
    }

    /**
     * An executor that needs authorization; the action it is checked against comes from its
     * default identification.
     */
    private static final class SiteExecutor extends AuthorizedExecutor
    {
        private final String _action;

        SiteExecutor(final String action)
        {
            _action = action;
        }

        @Override
        protected String getDefaultIdentification()
        {
            // The identification doubles as the action id, e.g. "site.open" is matched by the
            // "open" rule.
            return _action;
        }

        @Override
        public void perform()
        {
            // Stores the action under "performed", so a test can prove that perform ran on this
            // very instance.
            setData("performed", _action);
        }
    }

    /**
     * A lightweight executor, which the proxy returns without consulting the authorization
     * manager.
     */
    private static final class StatusExecutor extends LightweightExecutor
    {
        @Override
        protected String getDefaultIdentification()
        {
            return "status";
        }

        @Override
        public void perform()
        {
            setData("performed", "status");
        }
    }

    private static final class Factory implements SiteFactory
    {
        /**
         * These fields are package-visible so the tests can compare what the proxy returns with
         * the factory's own instances by identity.
         */
        final Executor _open = new SiteExecutor("site.open");
        final Executor _delete = new SiteExecutor("site.delete");
        final Executor _status = new StatusExecutor();

        @Override
        public Executor getOpen()
        {
            return _open;
        }

        @Override
        public Executor getDelete()
        {
            return _delete;
        }

        @Override
        public Executor getStatus()
        {
            return _status;
        }
    }

    @BeforeAll
    static void setUp() throws Exception
    {
        // Test extensions are installed before the plugin is created, and the security info
        // service is set last, before any test asks the proxy for an executor.
        TestExtensions.install();
        new CoreExecutorPlugin();
        // A minimal security context: no product, no user, no node ids, and old nodes that are
        // neither kept nor returned.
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
                // nothing is kept here
            }
        });
    }

    @Test
    void aPermittedActionKeepsItsExecutorAndRuns() throws Exception
    {
        final Factory factory = new Factory();
        // The proxy is built around the factory object itself and cast back to the interface that
        // factory implements.
        final SiteFactory proxy = (SiteFactory) AuthorizationControlProxy.newInstance(factory);

        final Executor open = proxy.getOpen();
        // A permitted executor is returned as the same instance, not as a wrapper, so its state
        // stays visible through the factory's field.
        assertSame(factory._open, open);
        open.perform();
        assertEquals("site.open", open.getData("performed"));
        // The status executor is handed back as is, even though "status" matches no permit rule of
        // the policy.
        assertSame(factory._status, proxy.getStatus());
    }

    @Test
    void anExecutorIsCheckedAsTheActionOfItsIdentificationWithoutOrganization() throws Exception
    {
        // The executor is taken straight from the factory, without the proxy, and read through
        // AuthorizationData, which the cast shows it provides.
        final AuthorizedAction action = ((AuthorizationData) new Factory().getOpen()).getAuthorizedAction();

        assertEquals("site.open", action.getID());
        assertEquals(OrganizationUnit.NO_ORG_UNIT, action.getProtectedObject().getOrganizationUnit());
    }

    @Test
    void aFailureOfTheFactoryReachesTheCallerAsItself()
    {
        // A distinct instance is kept so that the identity check below can tell it apart from any
        // wrapping exception.
        final ExecutorException failure = new ExecutorException(new IllegalStateException("disk full"));
        final ExportFactory proxy = (ExportFactory) AuthorizationControlProxy.newInstance(new ExportFactory()
        {
            @Override
            public Executor getExport() throws ExecutorException
            {
                throw failure;
            }
        });

        // assertSame proves that the caller receives the factory's own exception, not a new
        // exception wrapping it.
        assertSame(failure, assertThrows(ExecutorException.class, proxy::getExport));
    }
}
