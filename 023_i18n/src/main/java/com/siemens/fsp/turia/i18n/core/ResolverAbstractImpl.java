/*
 * Supplies every Resolver overload on top of two subclass lookups, getForKey(key) without a locale
 * and getForKey(key, locale) with an explicit one. Text overloads unpack the key and params, and
 * the Key-only overloads pass null params. All overloads funnel into resolveIntern or
 * forceResolveIntern, which apply the optional default text and then the DeparamStrategy if one
 * has been set.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.Text;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Locale;
import java.util.Map;

public abstract class ResolverAbstractImpl implements ResolverWithStrategy {

	private static final String TEXT_NULL =  "Text==null";
	private static final Log logger = LogFactory.getLog(ResolverAbstractImpl.class);

	private DeparamStrategy deparamStrategy;
	
	/**
	 * Leaves the strategy null, in which case looked-up or default texts are returned without
	 * parameter substitution.
	 */
	public ResolverAbstractImpl() {
	}

	public ResolverAbstractImpl(DeparamStrategy deparamStrategy) {
		setStrategy(deparamStrategy);
	}

	public String getId() {
		return null;
	}	
	
	protected abstract String getForKey(Key key);
	
	protected abstract String getForKey(Key key, Locale locale);
	
	/**
	 * Lookup order: the subclass lookup, then defaultText when the caller asked for it, then
	 * substitution. Example: getForKey returns null, so resolve(key, "Fallback") yields
	 * deparametrize("Fallback", null) with a strategy, or "Fallback" without one; resolve(key) in
	 * the same case returns null. A null result is never passed to the strategy.
	 */
	protected String resolveIntern(Key key, Map<String,?> params, boolean useDefaultText, String defaultText) {
		String ret = getForKey(key);
		
		if ((ret==null)&&(useDefaultText==true)) {
			ret = defaultText;
		}
		
		if ((getDeparamStrategy()!=null) && ret!=null) {
			logger.isTraceEnabled();
			
			return getDeparamStrategy().deparametrize(ret, params);
		} else {
			logger.isDebugEnabled();
		}
		return ret;
		
	}

	/**
	 * Unlike resolveIntern, this checks key and locale up front and passes the locale both to the
	 * lookup and to the three-argument deparametrize.
	 */
	protected String forceResolveIntern(Key key, Map<String,?> params, boolean useDefaultText, String defaultText, Locale locale) {
		
		if (key==null) {
			throw new IllegalArgumentException("Key==null");
		}
		
		
		if (locale==null) {
			throw new IllegalArgumentException("Locale==null");
		}
		String ret = getForKey(key, locale);
		
				
		if ((ret==null)&&(useDefaultText==true)) {
			ret = defaultText;
		}
		
		if ((getDeparamStrategy()!=null) && ret!=null) {
			logger.isTraceEnabled();
			
			return getDeparamStrategy().deparametrize(ret, params, locale);
		} else {
			logger.isDebugEnabled();
				return ret;
		}
	}

	@Override
	public String resolve(Key key, Map<String,?> params) {
		return resolveIntern(key,params,false,null);
	}

	@Override
	public String resolve(Text text) {
		// Text overloads reject null before reading the key and params from it.
		if (text==null) {
			throw new IllegalArgumentException(TEXT_NULL);
		}
		return resolveIntern(text.getKey(),text.getParams(),false,null);
	}

	@Override
	public String resolve(Key key, Map<String,?> params, String defaultText) {
		return resolveIntern(key,params,true,defaultText);
	}

	@Override
	public String resolve(Text text, String defaultText) {
		if (text==null) {
			throw new IllegalArgumentException(TEXT_NULL);
		}
		return resolveIntern(text.getKey(),text.getParams(),true,defaultText);
	}

	@Override
	public String resolve(Key key) {
		return resolveIntern(key,null,false,null);
	}

	@Override
	public String resolve(Key key, String defaultText) {
		return resolveIntern(key,null,true,defaultText);
	}

	@Override
	public String forceResolve(Key key, Map<String, ?> params, Locale locale) {
		return forceResolveIntern(key,params,false,null,locale);
	}

	@Override
	public String forceResolve(Text text, Locale locale) {
		if (text==null) {
			throw new IllegalArgumentException(TEXT_NULL);
		}
		return forceResolveIntern(text.getKey(),text.getParams(),false,null,locale);
	}

	@Override
	public String forceResolve(Key key, Map<String, ?> params, String defaultText,
			Locale locale) {
		return forceResolveIntern(key,params,true,defaultText,locale);
	}

	@Override
	public String forceResolve(Text text, String defaultText, Locale locale) {
		if (text==null) {
			throw new IllegalArgumentException(TEXT_NULL);
		}
		return forceResolveIntern(text.getKey(),text.getParams(),true,defaultText,locale);
	}

	@Override
	public String forceResolve(Key key, Locale locale) {
		return forceResolveIntern(key,null,false,null,locale);
	}

	@Override
	public String forceResolve(Key key, String defaultText, Locale locale) {
		return forceResolveIntern(key,null,true,defaultText,locale);
	}

	protected DeparamStrategy getDeparamStrategy() {
		return deparamStrategy;
	}

	/**
	 * Null is rejected, so once a strategy is set it can be replaced but not removed.
	 */
	@Override
	public void setStrategy(DeparamStrategy deparametrizationStrategy) {
		if (deparametrizationStrategy==null) {
			throw new IllegalArgumentException("DeparametrizationStrategy==null");
		}
		this.deparamStrategy = deparametrizationStrategy;
	}

}
