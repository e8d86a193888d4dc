/*
 * Builds media managers and media contexts from configuration elements, through parsing hooks
 * defined by ConfigurationBuilder. The hooks share state in fields. parsingManager stores the base
 * URL and clears the current manager. parsingLoader builds a reloadable resource manager and a
 * MediaManager and registers the MediaManager. parsingKey remembers the key element.
 * parsingContext combines these into a registered MediaContext with image resolvers and a default
 * locale. When no loader was parsed for the current manager, parsingContext creates the managers
 * itself on first use. The key element must be set before any context is parsed.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderUtils;
import com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.impl.BundleContextImpl;
import com.siemens.fsp.turia.i18n.core.media.ImageResolver;
import com.siemens.fsp.turia.i18n.core.media.ImageResolverAbstractImpl;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.imageresolvers.SWTPlainImageResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.Loader;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Media behavior of parsing XML configuration.
 */
class MediaConfigurationBuilder extends ConfigurationBuilder {

    private static Log logger = LogFactory.getLog(MediaConfigurationBuilder.class);
    
    /**
     * Temporary field for storing the <code>ResourceManager</code>.
     */
    private ResourceManager currentManager;

    /**
     * Temporary field for storing the <code>MediaManager</code>.
     */
    private MediaManager currentMediaManager;

    /**
     * Temporary field for storing the base url.
     */
    private String currentBaseURLString;

  
    /**
     * Temporary field for storing the <code>ResourceLoader</code>.
     */
    private ResourceLoader currentLoader;

    /**
     * Temporary field for storing the current key element.
     */
    private Element currentKeyElement;
    
    /**
     * Temporary field for storing the <code>MediaContext</code>.
     */
    private MediaContext currentContext;

    /**
     * Constructs a new <code>MediaConfigurationBuilder</code> with the
     * supplied document generator.
     * 
     * @param documentGenerator
     *            provider for method <code>processExtensions()</code>
     */
    MediaConfigurationBuilder(ConfigurationExtensionProvider documentGenerator) {
        // All temporary fields start as null and are filled by the parsing hooks as elements
        // arrive.
        super(documentGenerator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void parsingContext(Element contextElement) throws ExtensionBuilderException {
        // Null here means no loader was parsed since the last manager element, so the managers are
        // built once and reused by later contexts of the same manager.
        if (currentManager == null) {
            
            // The NullLoader singleton is used as loader because no loader element supplied one.
            Loader loader = NullLoader.getInstance();
           
            // newly created with null-object loader
            currentManager = new ReloadableResourceManager(getManagerName(), loader);

            // build manager-level strategies
            List<StrategyAccessor> managerStrategies = new LinkedList<StrategyAccessor>();
            // The context's grandparent is taken as the manager element, for a mediaContext nested
            // in mediaContexts inside a manager, so only the manager's direct strategy children
            // are used.
            for (Element strategyElement : BuilderUtils.findChildElements((Element) contextElement.getParentNode()
                    .getParentNode(), "strategy")) {
                managerStrategies.add(createStrategy(strategyElement));
            }

            // The base URL is parsed only here and in parsingLoader, so a malformed baseURL is
            // reported when a manager is built; the thrown exception carries the URL text but not
            // the MalformedURLException.
            try {
                currentMediaManager = new MediaManager(currentManager.getName(), 
                        new URL(currentBaseURLString), URLResolverFactory.getInstance(),
                        managerStrategies);
            } catch (MalformedURLException e) {
                throw new ExtensionBuilderException(new StringBuilder("The given base URL \"")
                        .append(currentBaseURLString).append("\" is not an valid URL.").toString());
            }
            
            // The media manager is registered before any context that refers to it.
            I18NRegistryImpl.getInstance().registerMediaManager(currentMediaManager);
        }

        // retrieve params from context and create parser
        String contextName = contextElement.getAttribute("id");
        String defaultLanguage = contextElement
                .getAttribute("defaultLang");

        // Only "true", in any letter case, disables locale change; a missing or other value leaves
        // it enabled, and the flag is inverted when passed on.
        boolean disableLocaleChange = "true".equalsIgnoreCase(contextElement
                .getAttribute("disableLocaleChange"));

        // The key element comes from the latest parsingKey call; parsingManager does not reset it,
        // so a context without its own preceding key reuses the last one seen.
        Element keyParamsElement = BuilderUtils.findChildElement(currentKeyElement,
                "params");
        
        ConfigurationParameter[] keyConfigurationParameters = BuilderUtils.createConfigurationParameters(keyParamsElement);
        
        String keyId = currentKeyElement.getAttribute("refId");

        // refId must name a template already registered, for example a KeyFactoryTemplate from a
        // key definition, and its instance is cast to KeyFactory.
        KeyFactory keyFactory = (KeyFactory) Builder.getBuilder().getTemplateForId(keyId)
                .instantiate(keyConfigurationParameters);

        // create context
        currentContext = new MediaContext(contextName, 
                new BundleContextImpl(contextName, keyFactory, !disableLocaleChange,
                currentManager, new BundleResolver(PropertyReplacerDeparamStrategy
                        .getInstance()), null), !disableLocaleChange, currentMediaManager
                        );
        
        // register context
        I18NRegistryImpl.getInstance().registerMediaContext(currentContext);
        
        // process resolvers
        Object[] resolvers = processResolvers(BuilderUtils.findChildElements(contextElement, 
                "resolvers"));
        
        // processResolvers returns the plain resolver at index 0 and the theme resolver at index
        // 1.
        currentContext.setPlainImageResolver((ImageResolver) resolvers[0]);
        currentContext.setImageResolver((ImageResolver) resolvers[1]);
        
        // set default language, handle exceptions
        try {
            // The default locale is set last, after the context has been registered and given its
            // resolvers.
            currentContext.setDefaultLocale(defaultLanguage);
        } catch (BaseException e) {
            // A wrapped cause is passed on in place of the BaseException itself; when there is no
            // cause, the BaseException is kept.
            throw new ExtensionBuilderException("Configuration problem during building i18n component infrastructure.",
                    e.getCause() == null ? e : e.getCause());
        }

    }
    
    /**
     * Creates the resolvers for the context. The two elements 
     * for plain and theme resolution are supplied.
     * 
     * @param contextResolvers a list of all resolver elements
     * @return an object array with the resolver for plain resolution
     * on the first and the resolver for theme resolution on the second index.
     * @throws ExtensionBuilderException for the cases, in which some problem occurs
     */
    @Override
    protected Object[] processResolvers(List<Element> contextResolvers) 
        throws ExtensionBuilderException {
        
        // Both stay null until a resolvers element supplies one; defaults are filled in after the
        // loop.
        ImageResolver resolver = null;
        ImageResolver plainResolver = null;
        
        // Each resolvers element fills one slot; a later element with the same plain flag
        // overwrites the earlier resolver.
        for (Element resolversElement : contextResolvers) {

            // Unlike disableLocaleChange, this test is case sensitive: "TRUE" selects the theme
            // slot.
            boolean isPlain = "true".equals(resolversElement 
                    .getAttribute("plain"));
            
            List<Element> imageResolvers = BuilderUtils.findChildElements(resolversElement,
                    "resolver");
            
            try {
                // Only the first resolver child is used; a resolvers element without one makes
                // get(0) throw, and the empty catch then ignores that element.
                ImageResolver currentResolver = (ImageResolver) createResolver(imageResolvers.get(0));
                 ((ImageResolverAbstractImpl) currentResolver)
                         .initialize(currentMediaManager, currentContext);
                
                if (isPlain) {
                    plainResolver = currentResolver;
                } else {
                    resolver = currentResolver;
                }
            } catch (IndexOutOfBoundsException e) {}
        }
        
        // Without a plain resolver from configuration, an SWTPlainImageResolver bound to the
        // current context and media manager is used.
        if (plainResolver == null) {
            plainResolver = new SWTPlainImageResolver(currentContext, currentMediaManager);
        }
        // The theme slot falls back to the plain resolver. For example, a single resolvers element
        // with plain="true" puts the same instance in both slots.
        if (resolver == null) {
            resolver = plainResolver;
        }
        
        return new ImageResolver[] {plainResolver, resolver};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void parsingLoader(Element loaderElement) throws ExtensionBuilderException {
        // A loader element's parent is taken as its manager, which supplies the id and the
        // strategy children.
        Element managerElement = (Element) loaderElement.getParentNode();

        // create manager-level strategies
        List<StrategyAccessor> managerStrategies = new LinkedList<StrategyAccessor>();
        List<Element> managerLevelStrategyElements = BuilderUtils.findChildElements(managerElement,
                "strategy");
        for (Element strategyElement : managerLevelStrategyElements) {
            managerStrategies.add(createStrategy(strategyElement));
        }
       
        // The created loader replaces the null-object loader, and the non-null currentManager
        // makes parsingContext reuse these managers.
        currentLoader = createLoader(loaderElement);
        currentManager = new ReloadableResourceManager(
                managerElement.getAttribute("id"), currentLoader);
        
        try {
            // The media manager takes the same id as the resource manager.
            currentMediaManager = new MediaManager(
                    managerElement.getAttribute("id"),
                    new URL(currentBaseURLString), URLResolverFactory.getInstance(),
                    managerStrategies);
        } catch (MalformedURLException e) {
            throw new ExtensionBuilderException(new StringBuilder("The given base URL \"")
                    .append(currentBaseURLString).append("\" is not an valid URL.").toString());
        }
        
        I18NRegistryImpl.getInstance().registerMediaManager(currentMediaManager);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void parsingManager(Element managerElement) throws ExtensionBuilderException {
        // The URL string is stored here; it is parsed when a media manager is built.
        currentBaseURLString = managerElement.getAttribute("baseURL");
        // Each manager element starts without a manager, so its contexts never bind to an earlier one.
        currentManager = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void parsingKey(Element keyElement) {
        // The key is only stored; it is read when the next context is parsed.
        currentKeyElement = keyElement;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getContextElementName() {
        // Element name of a single media context.
        return "mediaContext";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getContextsElementName() {
        // Element name of the container around media contexts.
        return "mediaContexts";
    }
}
