package com.siemens.fsp.turia.i18n.extensions.resolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.common.i18n.Text;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.UnresolvedKeyStrategy;
import com.siemens.fsp.turia.i18n.extensions.unresolvedkeystrategies.NullUnresolvedKeyStrategy;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The UnresolvedKeyStrategyResolverWrapper just passes the call to the wrapped Resolver and streams the result back to
 * the user. But if no text could be found, it calls the UnresolvedKeyStrategy, that it was constructed with.
 */
public class UnresolvedKeyStrategyResolverWrapper extends ResolverWrapper {
  
  // ******************************************************************************************************************
  // fields
  // ******************************************************************************************************************
  
  // ------------
  // strategies
  // ------------
  
  /**
   * The strategy called when no text is found and no default text is given. Defaults to a NullUnresolvedKeyStrategy.
   */
  private UnresolvedKeyStrategy _strategy;
  
  // ******************************************************************************************************************
  // getter / setter
  // ******************************************************************************************************************
  
  /**
   * The method getStrategy() is the getter method for the private attribute _strategy.
   * 
   * @return UnresolvedKeyStrategy
   */
  protected UnresolvedKeyStrategy getStrategy() {
    return _strategy;
  }
  
  /**
   * The method setStrategy() is the setter method for the private attribute _strategy.
   * 
   * @param strategy The _strategy to set.
   */
  protected void setStrategy(UnresolvedKeyStrategy strategy) {
    this._strategy = strategy;
  }
  
  // ******************************************************************************************************************
  // constructors
  // ******************************************************************************************************************
  
  /**
   * Constructor of the class UnresolvedKeyStrategyResolverWrapper.
   * 
   * @param parameterAccessor accessor of the configuration parameters.
   * @param strategies a List of StrategiesAccessors.
   */
  public UnresolvedKeyStrategyResolverWrapper(ParameterAccessor parameterAccessor, List<StrategyAccessor> strategies) {
    
    super();
    
    // The configured "UnresolvedKey" strategy is read; the result of getFirstOfName is used
    // without a null check, and the cast fails if the strategy is not an UnresolvedKeyStrategy.
    StrategyAccessor strategy = StrategyAccessor.getFirstOfName(strategies, "UnresolvedKey");
    
    // No delegate is known at this point; setResolver must be called before the wrapper is used.
    init(null, (UnresolvedKeyStrategy) strategy.getStrategy());
  }
  
  /**
   * The constructor of the UnresolvedKeyStrategyResolverWrapper
   * 
   * @param delegee Resolver delegee
   * @param strategy UnresolvedKeyStrategy
   */
  public UnresolvedKeyStrategyResolverWrapper(Resolver delegee, UnresolvedKeyStrategy strategy) {
    
    super();
    
    init(delegee, strategy);
  }
  
  /**
   * Sets the delegee (if given) and the strategy (a NullUnresolvedKeyStrategy if none is given).
   * 
   * @param delegee Resolver delegee, may be null
   * @param strategy UnresolvedKeyStrategy, may be null
   */
  protected void init(Resolver delegee, UnresolvedKeyStrategy strategy) {
    
    // The delegate is optional here, so the configuration constructor can pass null without
    // hitting setResolver's null check.
    if (delegee != null) {
      setResolver(delegee);
    }
    // A null strategy is replaced by a NullUnresolvedKeyStrategy, so getStrategy never returns
    // null after init.
    setStrategy((strategy != null) ? strategy : new NullUnresolvedKeyStrategy());
  }
  
  // ******************************************************************************************************************
  // methods (implementation)
  // ******************************************************************************************************************
  
  /**
   * Resolves the key by the delegee. Missing text is resolved according to the [UnresolvedKeyStrategy].
   * 
   * @param key key to resolve
   * @return String
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key)
   */
  @Override
  public String resolve(Key key) {
    
    String ret = getResolver().resolve(key);
    // The strategy is called only when the delegate returns null; an empty string counts as
    // resolved.
    return (ret != null ? ret : getStrategy().keyNotResolved(key, null));
  }
  
  /**
   * Resolves the text by the delegee. Missing text is resolved according to the [UnresolvedKeyStrategy] with the key
   * and parameters of the text.
   * 
   * @param text text to resolve
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text)
   */
  @Override
  public String resolve(Text text) {
    
    String ret = getResolver().resolve(text);
    // A null text makes the delegate decide; if it returns null, text.getKey() throws a
    // NullPointerException here.
    return (ret != null ? ret : getStrategy().keyNotResolved(text.getKey(), text.getParams()));
  }
  
  /**
   * Resolves the key with the given parameters by the delegee. Missing text is resolved according to the
   * [UnresolvedKeyStrategy].
   * 
   * @param key key to resolve (without parameters)
   * @param params parameters for the location dependant text
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params) {
    
    String ret = getResolver().resolve(key, params);
    return (ret != null ? ret : getStrategy().keyNotResolved(key, params));
  }
  
  /**
   * Resolves the key. If text can not be found, return default text string.
   * 
   * @param key key to resolve
   * @param defaultText text to return, if no text can be found
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.lang.String)
   */
  @Override
  public String resolve(Key key, String defaultText) {
    
    // The default text is not passed to the delegate, so the delegate's own default handling is
    // bypassed and the strategy is never consulted when a default is given.
    String ret = getResolver().resolve(key);
    return (ret != null ? ret : defaultText);
  }
  
  /**
   * Resolves the text. If text can not be found, return default text string as is.
   * 
   * @param text text to resolve
   * @param defaultText text to return, if no text can be found
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text, java.lang.String)
   */
  @Override
  public String resolve(Text text, String defaultText) {
    
    String ret = getResolver().resolve(text);
    return (ret != null ? ret : defaultText);
  }
  
  /**
   * Resolves the key. If text can not be found, return default text string as is.
   * 
   * @param key key to resolve (without parameters)
   * @param params may contain parameters for the location dependant text, may be null
   * @param defaultText text to return, if no text can be found
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.lang.String)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params, String defaultText) {
    
    // Same rule with params: a given default always wins over the strategy, even when the default
    // is null.
    String ret = getResolver().resolve(key, params);
    return (ret != null ? ret : defaultText);
  }
  
  // ******************************************************************************************************************
  // methods (forced resolve)
  // ******************************************************************************************************************
  
  /**
   * Resolves the key. Return the text in the language/country as specified by the locale.<br>
   * Missing text is resolved according to the [UnresolvedKeyStrategy]!
   * 
   * @param key key to resolve
   * @param locale the forced locale
   * @return String
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Locale locale) {
    
    String ret = getResolver().forceResolve(key, locale);
    // Missing forced-locale text goes to the same strategy as an ordinary lookup; the locale is
    // not passed to it.
    return (ret != null ? ret : getStrategy().keyNotResolved(key, null));
  }
  
  /**
   * Resolves the text. Return the text in the language/country as specified by the locale.<br>
   * Missing text is resolved according to the [UnresolvedKeyStrategy] with the key and parameters of the text!
   * 
   * @param text text to resolve
   * @param locale the forced locale
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Text,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Text text, Locale locale) {
    
    String ret = getResolver().forceResolve(text, locale);
    return (ret != null ? ret : getStrategy().keyNotResolved(text.getKey(), text.getParams()));
  }
  
  /**
   * Resolves the key. Return the text in the language/country as specified by the locale.<br>
   * Missing text is resolved according to the [UnresolvedKeyStrategy]!
   * 
   * @param key key to resolve
   * @param params parameters for the location dependant text
   * @param locale the forced locale
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, Locale locale) {
    
    String ret = getResolver().forceResolve(key, params, locale);
    return (ret != null ? ret : getStrategy().keyNotResolved(key, params));
  }
  
  /**
   * Resolves the key. Return the text in the language/country as specified by the locale.<br>
   * If text can not be found, the default text is returned as is and not resolved.
   * 
   * @param key key to resolve (without parameters)
   * @param defaultText text to return, if no text can be found
   * @param locale the forced locale
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key,
   *      java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, String defaultText, Locale locale) {
    
    // With a default text the strategy is skipped; a null default text makes the result null.
    String ret = getResolver().forceResolve(key, locale);
    return (ret != null ? ret : defaultText);
  }
  
  /**
   * Resolves the text. Return the text in the language/country as specified by the locale.<br>
   * If text can not be found, the default text is returned as is and not resolved.
   * 
   * @param text text to resolve
   * @param defaultText text to return, if no text can be found
   * @param locale the forced locale
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Text,
   *      java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Text text, String defaultText, Locale locale) {
    
    String ret = getResolver().forceResolve(text, locale);
    return (ret != null ? ret : defaultText);
  }
  
  /**
   * Resolves the key. Return the text in the language/country as specified by the locale.<br>
   * If text can not be found, the default text is returned as is and not resolved.
   * 
   * @param key key to resolve (without parameters)
   * @param params may contain parameters for the location dependant text, may be null
   * @param defaultText text to return, if no text can be found
   * @param locale the forced locale
   * @return String
   * 
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, String defaultText, Locale locale) {
    
    String ret = getResolver().forceResolve(key, params, locale);
    return (ret != null ? ret : defaultText);
  }
}
