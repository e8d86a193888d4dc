/*
 * Binds a named locale context to a resource manager and a resolver, so one object can both build
 * texts and resolve them. The constructor stores the resource manager and registers the context as
 * its listener when it is a NotifyingResourceManager. The resolver and plain resolver are not set
 * by the constructor, so a subclass must supply them through their setters. Every resolve and
 * forceResolve overload forwards unchanged to getResolver(), and each created ResolvableText is
 * given this context as its resolver argument.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.ResolvableText;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.common.i18n.Text;
import com.siemens.fsp.turia.common.i18n.TextFactory;
import com.siemens.fsp.turia.i18n.resourcemanagement.NotifyingResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesListener;

import java.util.Locale;
import java.util.Map;

public abstract class Context 
	extends NamedContext 
	implements Resolver, TextFactory, ResourcesListener {

	private ResourceManager _resourceManager;
	private Resolver _resolver;
	private Resolver _plainResolver;
	
	protected Context(String name, KeyFactory keyFactory, boolean isLocaleChangeable, ResourceManager resourceManager) {
		super(name,keyFactory,isLocaleChangeable);
		setResourceManager(resourceManager);
	}

	/**
	 * Rejects null, so getResourceManager never returns null after construction; each call with a
	 * NotifyingResourceManager adds this context as a listener.
	 */
	protected void setResourceManager(ResourceManager resourceManager) {
		if (resourceManager==null) {
			throw new IllegalArgumentException("ResourceManager==null");
		}
		_resourceManager = resourceManager;
		if (_resourceManager instanceof NotifyingResourceManager) {
			((NotifyingResourceManager)_resourceManager).addListener(this);
		}
	}
	
	public ResourceManager getResourceManager() {
		return _resourceManager;
	}

	/**
	 * Holds the resolver that all resolve and forceResolve overloads below delegate to; until it
	 * is set, those calls throw a NullPointerException on getResolver().
	 */
	protected void setResolver(Resolver resolver) {
		if (resolver==null) {
			throw new IllegalArgumentException("Resolver==null");
		}
		_resolver = resolver;
	}
	
	public Resolver getResolver() {
		return _resolver;
	}
	
	/**
	 * Stored separately from the main resolver and not used by any delegating method in this
	 * class; null is rejected.
	 */
	protected void setPlainResolver(Resolver baseResolver) {
		if (baseResolver==null) {
			throw new IllegalArgumentException("BaseResolver==null");
		}
		_plainResolver = baseResolver;
	}
	
	public Resolver getPlainResolver() {
		return _plainResolver;
	}
	
	/**
	 * The raw Map cast lets the wildcard-typed params reach Text's constructor; null params are
	 * passed through unchanged, and createText(Key) relies on that.
	 */
	public Text createText(Key key, Map<String, ?> params) {
		return new Text(key,(Map)params);
	}

	public Text createText(Key key) {
		return createText(key,null);
	}

	/**
	 * Wraps a freshly created Text together with this context, which is passed as the resolver for
	 * the ResolvableText.
	 */
	public ResolvableText createResolvable(Key key, Map<String, ?> params) {
		return new ResolvableText(createText(key,params),this);
	}

	public ResolvableText createResolvable(Key key) {
		return new ResolvableText(key,null,this);
	}

	public ResolvableText createResolvable(Text text) {
		return new ResolvableText(text,this);
	}

	/**
	 * The context's identifier is its name, so two contexts with the same name report the same id.
	 */
	public String getId() {
		return getName();
	}

	
	/******************************************************************************************************************************************************************
	 ************************************************************************ RESOLVERS  ******************************************************************************
	 ******************************************************************************************************************************************************************/

	@Override
	public String resolve(Key key, Map<String, ?> params, String defaultText) {
		// Pure delegation: this and every overload below add no lookup logic of their own, so
		// fallback and parameter handling come entirely from the configured resolver.
		return getResolver().resolve(key, params, defaultText);
	}

	@Override
	public String resolve(Key key, Map<String, ?> params) {
		return getResolver().resolve(key, params);
	}

	@Override
	public String resolve(Key key, String defaultText) {
		return getResolver().resolve(key, defaultText);
	}

	@Override
	public String resolve(Key key) {
		return getResolver().resolve(key);
	}

	@Override
	public String resolve(Text text, String defaultText) {
		return getResolver().resolve(text, defaultText);
	}

	@Override
	public String resolve(Text text) {
		return getResolver().resolve(text);
	}

	@Override
	public String forceResolve(Key key, Map<String, ?> params, String defaultText,
			Locale locale) {
		return getResolver().forceResolve(key, params, defaultText, locale);
	}

	@Override
	public String forceResolve(Key key, Map<String, ?> params, Locale locale) {
		return getResolver().forceResolve(key, params, locale);
	}

	@Override
	public String forceResolve(Key key, String defaultText, Locale locale) {
		return getResolver().forceResolve(key, defaultText, locale);
	}

	@Override
	public String forceResolve(Key key, Locale locale) {
		return getResolver().forceResolve(key, locale);
	}

	@Override
	public String forceResolve(Text text, String defaultText, Locale locale) {
		return getResolver().forceResolve(text, defaultText, locale);
	}

	@Override
	public String forceResolve(Text text, Locale locale) {
		return getResolver().forceResolve(text, locale);
	}

}
