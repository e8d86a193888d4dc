package com.siemens.fsp.turia.i18n.extensions.resolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.common.i18n.Text;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The FallbackResolver resolves a Key and goes through a list of Resolvers (and therefore Contexts) until a Text for the
 * Key has been found.
 */
public class FallbackResolver implements Resolver {
  
  // ******************************************************************************************************************
  // constants
  // ******************************************************************************************************************
  
  /**
   * The instance of the Logging-API to be used with the Logging-Facade
   */
  private static final Log logger = LogFactory.getLog(FallbackResolver.class);
  
  /**
   * Context ids may be separated by any mix of spaces, commas and whitespace characters; empty
   * tokens between consecutive delimiters are skipped.
   */
  public static final String LISTOFCONTEXT_DELIM = " ,\n\t\r\f";
  
  // ******************************************************************************************************************
  // fields
  // ******************************************************************************************************************
  
  /**
   * The contexts of the fallback chain, in resolving order.
   */
  private final List<Context> _contexts;
  
  /**
   * The plain resolvers of the contexts, in resolving order.
   */
  private final List<Resolver> _resolvers;
  
  /**
   * The attribute _listOfContexts holds a string with context ids.
   */
  private final String _listOfContexts;
  
  /**
   * Stores the information if the Fallback Chain has been initialized. The initial value is set to false.
   */
  private boolean _fallbackChainInitialized = false;
  
  // ******************************************************************************************************************
  // getter / setter
  // ******************************************************************************************************************
  
  /**
   * The method getListOfContexts() returns the _listOfContexts attribute
   * 
   * @return Returns the _listOfContexts.
   */
  protected String getListOfContexts() {
    return _listOfContexts;
  }
  
  /**
   * @return always null
   */
  public String getId() {
    // The fallback resolver has no id of its own.
    return null;
  }
  
  /**
   * The method getContexts() is the getter method for the _contexts attribute
   * 
   * @return Returns the _contexts.
   */
  public List<Context> getContexts() {
    // The chain is built lazily on first access, so contexts registered after construction but
    // before first use are still found.
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    return _contexts;
  }
  
  /**
   * The method getResolvers() is the getter method for the _resolvers attribute
   * 
   * @return Returns the _resolvers.
   */
  public List<Resolver> getResolvers() {
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    return _resolvers;
  }
  
  // ******************************************************************************************************************
  // constructors
  // ******************************************************************************************************************
  
  /**
   * Constructor of the class FallbackResolver.
   * 
   * @param parameterAccessor accessor of the configuration parameters.
   * @param strategies a List of StrategiesAccessors.
   */
  public FallbackResolver(ParameterAccessor parameterAccessor, List<StrategyAccessor> strategies) {
    
    super();
    _contexts = new ArrayList<>();
    _resolvers = new ArrayList<>();
    
    ConfigurationParameter parameter = parameterAccessor.getSingleParameter("listOfContexts");
    // The parameter must exist; a missing "listOfContexts" makes getSingleParameter's result null
    // and the call throws a NullPointerException here.
    _listOfContexts = parameter.getValue();
  }
  
  /**
   * FallbackResolver constructor
   * 
   * @param contexts is List of Context
   */
  public FallbackResolver(List<Context> contexts) {
    
    super();
    // The caller's list is kept, not copied, so later changes to it reach getContexts but not the
    // resolver list built below.
    _contexts = contexts;
    _resolvers = new ArrayList<>(contexts.size());
    for (Context context : contexts) {
      _resolvers.add(context.getPlainResolver());
    }
    _listOfContexts = null;
    // Marked as initialized so the null _listOfContexts is never parsed; parsing would throw
    // "ListOfContexts is empty".
    this.set_fallbackChainInitialized(true);
  }
  
  /**
   * FallbackResolver constructor
   * 
   * @param listOfContexts is String of context ids (separated just like for the FallbackResolver)
   */
  public FallbackResolver(String listOfContexts) {
    
    super();
    _contexts = new ArrayList<>();
    // The chain is not built here; contexts that are unknown at the first resolve call are only
    // logged and stay out of the chain for good.
    _resolvers = new LinkedList<>();
    _listOfContexts = listOfContexts;
  }
  
  // ******************************************************************************************************************
  // methods (implementation)
  // ******************************************************************************************************************
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text)
   */
  @Override
  public String resolve(Text text) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    // Resolvers are asked in list order and the loop stops at the first non-null result; an empty
    // chain returns null.
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().resolve(text);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text, java.lang.String)
   */
  @Override
  public String resolve(Text text, String defaultText) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    // The default is applied only after the whole chain has returned null; the inner resolvers
    // never see it.
    String resolved = resolve(text);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().resolve(key, params);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.lang.String)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params, String defaultText) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = resolve(key, params);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key)
   */
  @Override
  public String resolve(Key key) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().resolve(key);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.lang.String)
   */
  @Override
  public String resolve(Key key, String defaultText) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = resolve(key);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  // ******************************************************************************************************************
  // methods (forced resolve)
  // ******************************************************************************************************************
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Text,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Text text, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().forceResolve(text, locale);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Text,
   *      java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Text text, String defaultText, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = forceResolve(text, locale);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().forceResolve(key, params, locale);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key,
   *      java.util.Map, java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, String defaultText, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = forceResolve(key, params, locale);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = null;
    for (Iterator<Resolver> iterator = getResolvers().iterator(); resolved == null && iterator.hasNext();) {
      resolved = iterator.next().forceResolve(key, locale);
    }
    return resolved;
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key,
   *      java.lang.String, java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, String defaultText, Locale locale) {
    
    if (!isFallbackChainInitialized()) {
      initialize_FallbackChain();
    }
    String resolved = forceResolve(key, locale);
    return ((resolved != null) ? resolved : defaultText);
  }
  
  /**
   * The method isFallbackChainInitialized() returns the boolean status field to define if the Fallback Chain has
   * been initialized or not.
   * 
   * @return Returns the _fallbackChainInitialized.
   */
  protected boolean isFallbackChainInitialized() {
    return _fallbackChainInitialized;
  }
  
  /**
   * The method set_fallbackChainInitialized() sets the boolean status field with the given value to define if the
   * Fallback Chain has already been initialized or not.
   * 
   * @param fallbackChainInitialized The _fallbackChainInitialized to set.
   */
  protected void set_fallbackChainInitialized(boolean fallbackChainInitialized) {
    this._fallbackChainInitialized = fallbackChainInitialized;
  }
  
  /**
   * The method initialize_FallbackChain() fills the contexts and resolvers from the given ListOfContexts.
   */
  protected void initialize_FallbackChain() {
    // The flag is set before the lists are filled because initializeListsOfContextsAndResolvers
    // calls getResolvers and getContexts, which would otherwise call this method again and recurse
    // without end.
    this.set_fallbackChainInitialized(true);
    // If parsing throws, the flag stays true and the chain stays empty, so later calls return null
    // instead of retrying.
    initializeListsOfContextsAndResolvers(this, getListOfContexts());
  }
  
  /**
   * The method initializeListsOfContextsAndResolvers() sets the ListOfContext and ListOfResolvers for a
   * FallbackResolver with the given String listOfContext.
   * 
   * @param resolver the resolver, which protocol should be used for the step-by-step resolving
   * @param listOfContexts the context id space separated string with the ids of the Context, which should be used for
   *        the stepbystep resolving.
   */
  public static void initializeListsOfContextsAndResolvers(FallbackResolver resolver, String listOfContexts) {
    
    if (resolver == null) {
      throw new IllegalArgumentException("FallbackResolver==null");
    }
    if ((listOfContexts == null) || (listOfContexts.trim().equals(""))) {
      throw new IllegalArgumentException("ListOfContexts is empty");
    }
    // The lists are filled in place; calling this twice on the same resolver appends the contexts
    // a second time.
    List<Resolver> resolvers = resolver.getResolvers();
    List<Context> contexts = resolver.getContexts();
    
    StringTokenizer tokenizer = new StringTokenizer(listOfContexts, FallbackResolver.LISTOFCONTEXT_DELIM);
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      // Each id is looked up in the global registry at the moment the chain is built.
      Context context = I18NComponent.getRegistry().getContext(token);
      // Unregistered ids are skipped with a warning, so a list with no known id yields an empty
      // chain that resolves everything to null.
      if (context != null) {
        contexts.add(context);
        // The plain resolver of each context is used, and contexts and resolvers are kept at
        // matching positions.
        resolvers.add(context.getPlainResolver());
      } else {
        if (logger.isWarnEnabled()) {
          logger.warn(".initializeListsOfContextsAndResolvers: Context \"" + token + "\" was not registered.");
        }
      }
    }
  }
  
}
