/*
 * Turns text configuration elements into resource managers and contexts and registers them with
 * I18NRegistryImpl. The parsing hooks share two fields, the current manager and the current key
 * element, so a manager's loader and key must be parsed before its contexts. parsingManager clears
 * the manager, parsingLoader replaces it, parsingKey stores the key, and parsingContext combines
 * them with the resolver chains built by processResolvers.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderUtils;
import com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.impl.BundleContextImpl;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.extensions.resolvers.ResolverWrapper;
import com.siemens.fsp.turia.i18n.extensions.resolvers.UnresolvedKeyStrategyResolverWrapper;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Builder of text configurations.
 */
class TextConfigurationBuilder extends ConfigurationBuilder {
	
	/**
	 * The logger instance.
	 */
	private static Log logger = LogFactory.getLog(TextConfigurationBuilder.class);

	/**
	 * Resources manager currently on processing.
	 */
	private ResourceManager _currentManager;
	/**
	 * Current key element under process.
	 */
	private Element _currentKeyElement;

	/**
	 * Constructor.
	 * 
	 * @param documentGenerator extension provider to process
	 */
	TextConfigurationBuilder(ConfigurationExtensionProvider documentGenerator) {
		super(documentGenerator);
	}

	/**
	 * {@inheritDoc}
	 * @throws ExtensionBuilderException 
	 */
	@Override
	protected void parsingContext(Element element) throws ExtensionBuilderException {
		// No loader was parsed for this manager, so a plain ResourceManager with the null loader
		// is made; later contexts reuse it, but it is not registered with the registry here.
		if (_currentManager == null) {
			_currentManager = new ResourceManager(getManagerName(), NullLoader.getInstance());
			if (logger.isWarnEnabled()) {
				logger.warn(new StringBuilder(" Loader element is not present in manager \"").append(this.getManagerName()).append("\"! Using null loader with normal manager.").toString());
			}
		}
		
		String contextName = element.getAttribute("id");
		String defaultLanguage = element.getAttribute("defaultLang");
		boolean disableLocaleChange = "true".equalsIgnoreCase(element.getAttribute("disableLocaleChange"));

		// Relies on parsingKey having run first; the key element's params configure the key
		// factory template named by its refId.
		Element keyParamsElement = BuilderUtils.findChildElement(_currentKeyElement, "params");
		ConfigurationParameter[] keyConfigurationParameters = BuilderUtils.createConfigurationParameters(keyParamsElement);
		
		String keyId = _currentKeyElement.getAttribute("refId");

		KeyFactory keyFactory = (KeyFactory)Builder.getBuilder().getTemplateForId(keyId).instantiate(keyConfigurationParameters);

		Resolver[] resolvers = (Resolver[]) processResolvers(BuilderUtils.findChildElements(element, "resolvers"));
		
		// resolvers[0] is the plain chain and resolvers[1] the full chain; locale change stays
		// enabled unless disableLocaleChange is true in any letter case.
		Context context = new BundleContextImpl(contextName, keyFactory, !disableLocaleChange, _currentManager, resolvers[0], resolvers[1]);

		try {
			context.setDefaultLocale(defaultLanguage);
		} catch (BaseException e) {
			// The BaseException's cause is preferred so the underlying error is not hidden; the
			// exception itself is used when it has no cause.
			throw new ExtensionBuilderException("Problem occurred during parsing context", e.getCause() == null ? e : e.getCause());
		}
			
		I18NRegistryImpl.getInstance().registerContext(context);
	}

	/**
	 * {@inheritDoc}
	 * @throws ExtensionBuilderException 
	 */
	@Override
	protected void parsingLoader(Element loaderElement) throws ExtensionBuilderException {
		// Id and type are read from the loader's parent, so the loader must be a direct child of
		// its manager element.
		String managerName = ((Element) loaderElement.getParentNode()).getAttribute("id");
		String managerType = ((Element) loaderElement.getParentNode()).getAttribute("type");


		// Only the exact value normal gives a plain ResourceManager; any other type, including a
		// missing attribute, which reads as empty, gives a ReloadableResourceManager.
		if (managerType.equals("normal")) {
			_currentManager = new ResourceManager(managerName, createLoader(loaderElement));
		} else {
			_currentManager = new ReloadableResourceManager(managerName, createLoader(loaderElement));
		}

		I18NRegistryImpl.getInstance().registerResourceManager(_currentManager);
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	protected void parsingManager(Element managerElement) {
		// Each manager element starts without a manager, so its contexts never bind to an earlier one.
		_currentManager = null;
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	protected void parsingKey(Element keyElement) {
		_currentKeyElement = keyElement;
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	protected String getContextElementName() {
		return "context";
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	protected String getContextsElementName() {
		return "contexts";
	}

	/**
	 * Process resolvers element.
	 * @param contextResolvers Resolvers elements of the context.
	 * @return Array of the plain resolver chain and the resolver chain.
	 * @throws ExtensionBuilderException
	 */
	@Override
	protected Object[] processResolvers(List<Element> contextResolvers) throws ExtensionBuilderException {
		Resolver plainResolver, plainResolverLast, resolver, resolverLast;
		plainResolver = plainResolverLast = resolver = resolverLast = null;
		// A later resolvers element of the same kind replaces the earlier chain. Example: plain
		// resolvers A, B yield A -> B -> default bundle resolver, and a non-plain chain C -> D has
		// D linked to A after the loop.
		for (Element resolversElement : contextResolvers) {
			Resolver first = null;
			Resolver last = null;
			// Case-sensitive: only exactly true marks the plain chain.
			boolean isPlain = "true".equals(resolversElement.getAttribute("plain"));

			for (Element resolverElement : BuilderUtils.findChildElements(resolversElement, "resolver")) {
				
				Resolver current = (Resolver) createResolver(resolverElement);


				// Every resolver but the last must be a ResolverWrapper, because the previous one
				// is cast in order to link it to the current one.
				if (last != null) { 
					((ResolverWrapper)last).setResolver(current);
				}
				if (first == null) {
					first = current;
				}
				last = current;
			}

			if (isPlain) {
				plainResolver = first;
				plainResolverLast = last;
			} else {
				resolver = first;
				resolverLast = last;
			}

			// Capping the plain chain with a fresh default and clearing plainResolverLast stops
			// later iterations from relinking the tail; a chain ending in a non-wrapper is left
			// open.
			if (plainResolverLast instanceof ResolverWrapper) {
				((ResolverWrapper)plainResolverLast).setResolver(createDefault());
				plainResolverLast = null;
			}
		}

		if (plainResolver == null) {
			plainResolver = createDefault();
		}
		// Without a non-plain chain, the full chain is an UnresolvedKeyStrategyResolverWrapper
		// over the plain chain.
		if (resolver == null) {
			resolver = new UnresolvedKeyStrategyResolverWrapper(plainResolver, null);
			resolverLast = new UnresolvedKeyStrategyResolverWrapper(plainResolver, null);
		}

		if (resolverLast instanceof ResolverWrapper) {
			((ResolverWrapper)resolverLast).setResolver(plainResolver);
		}

		return new Resolver[] {plainResolver, resolver};
		
	}

	/**
	 * Default resolver, used when no plain resolvers are specified and at the end of the plain resolver chain.
	 * @return New bundle resolver.
	 */
	private Resolver createDefault() {
		// Each call makes a new BundleResolver, so the tail of the plain chain and a default plain
		// chain are separate objects.
		return new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
	}
}
