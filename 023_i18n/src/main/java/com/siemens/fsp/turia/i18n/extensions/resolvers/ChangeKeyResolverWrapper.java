/*
 * Wraps another resolver and swaps the key type on the way in: every resolve and forceResolve
 * overload takes the incoming key's value, turns it into a string, builds a new key from that
 * string through a key factory, and passes the call on to the resolver held by ResolverWrapper.
 * All other arguments (params, default text, locale) go through unchanged, and the delegee's
 * result is returned as is. The constructor builds the factory by loading, by name, the class
 * given in the "keyId" parameter. Without that parameter the factory stays unset. The delegee is
 * not set here, so setResolver must be called before any resolve call.
 */
package com.siemens.fsp.turia.i18n.extensions.resolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.i18n.Text;
import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.exceptions.RequiredConstructorNotFoundException;
import com.siemens.fsp.turia.i18n.core.impl.KeyFactoryImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ChangeKeyResolverWrapper changes the Key (to a new type) and delegates the call to the real Resolver.
 */
public class ChangeKeyResolverWrapper extends ResolverWrapper {
  
  // ******************************************************************************************************************
  // constants
  // ******************************************************************************************************************
  
  private static final String TEXT_NULL = "Text==null";
  
  /**
   * Message for the key-taking overloads, thrown when the key or its value is null.
   */
  private static final String KEY_NULL_KEY_GET_VALUE_NULL = "Key==null || Key.getValue()==null";
  
  /**
   * The instance of the Logging-API to be used with the Logging-Facade
   */
  private static final Log logger = LogFactory.getLog(ChangeKeyResolverWrapper.class);
  
  // ******************************************************************************************************************
  // fields
  // ******************************************************************************************************************
  
  /**
   * The field (attribute) _keyFactory holds the key factory.
   */
  private KeyFactory _keyFactory;
  
  // ******************************************************************************************************************
  // getter / setter
  // ******************************************************************************************************************
  
  /**
   * The method getKeyFactory() returns the attribute _keyFactory (Key Factory).
   * 
   * @return KeyFactory
   */
  protected KeyFactory getKeyFactory() {
    // Null unless the constructor found a "keyId" parameter or setKeyFactory was called.
    return _keyFactory;
  }
  
  /**
   * The method setKeyFactory() sets the attribute _keyFactory (Key Factory).
   * 
   * @param keyFactory
   */
  protected void setKeyFactory(KeyFactory keyFactory) {
    // Accepts any value as given, with no check.
    _keyFactory = keyFactory;
  }
  
  // ******************************************************************************************************************
  // constructors
  // ******************************************************************************************************************
  
  /**
   * Constructor of the class ChangeKeyResolverWrapper.
   * 
   * @param parameterAccessor accessor of the configuration parameters.
   * @param strategies a List of StrategiesAccessors.
   */
  public ChangeKeyResolverWrapper(ParameterAccessor parameterAccessor, List<StrategyAccessor> strategies) {
    
    // The constructor does not use the strategies list.
    super();
    
    // The value of this parameter is passed to Class.forName, so it must be a class name that this
    // class loader can load.
    ConfigurationParameter param = parameterAccessor.getSingleParameter("keyId");
    
    // only if a keyfactory id parameter was provided, create new keys
    if (param != null) {
      
      String clazz = param.getValue();
      
      try {
        // The cast is unchecked, so nothing here confirms that the loaded class extends KeyImpl.
        @SuppressWarnings("unchecked")
        Class<? extends KeyImpl> keyClass = (Class<? extends KeyImpl>) Class.forName(clazz);
        // Copies the STRING_CONSTUCTOR collection into a Class array; the empty array only sets
        // the element type, and toArray sizes the result itself.
        Class<?>[] stringConstructor = KeyFactoryImpl.STRING_CONSTUCTOR.toArray(new Class[] {
          
        });
        
        // The new factory replaces any earlier one and is used by every overload below.
        setKeyFactory(new KeyFactoryImpl(keyClass, stringConstructor, null));
      } catch (RequiredConstructorNotFoundException | ClassNotFoundException | RuntimeException e) {
        // Catches three cases: an unknown class name, a class without the required constructor,
        // and any runtime error, including the one Class.forName throws when the parameter value
        // is null.
        if (logger.isErrorEnabled()) {
          logger.error(".ChangeKeyResolverWrapper: Could not initialize (keyFactory == null).");
        }
        // Rethrowing with the cause attached makes construction fail as a whole, so no instance
        // exists with a broken factory.
        throw new IllegalArgumentException("KeyFactory==null", e);
      }
    }
  }
  
  // ******************************************************************************************************************
  // methods (changed from Resolver implementation)
  // ******************************************************************************************************************
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params) {
    
    // Both the key and its value must be non-null. The value goes in through toString, so a key
    // whose value is the Integer 42 is rebuilt from the string "42".
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      // The params map is passed on unchanged; any substitution is the delegee's work.
      String resolved = getResolver().resolve(newKey, params);
      return resolved;
    }
    // Reached only when the key or its value is null.
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text)
   */
  @Override
  public String resolve(Text text) {
    
    // Only the Text itself is checked. A null key or key value inside it fails in the next line
    // with a NullPointerException, not with this IllegalArgumentException.
    if (text == null) {
      throw new IllegalArgumentException(TEXT_NULL);
    }
    Key newKey = getKeyFactory().createKey(text.getKey().getValue().toString());
    // The Text is taken apart: the delegee receives the rebuilt key together with the Text's own
    // params, not a Text object.
    return getResolver().resolve(newKey, text.getParams());
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.lang.String)
   */
  @Override
  public String resolve(Key key, Map<String, ?> params, String defaultText) {
    
    // Same check and rebuild as the two-argument key overload.
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      // The default text is passed through; whether and when it is used is decided by the delegee.
      return getResolver().resolve(newKey, params, defaultText);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Text, java.lang.String)
   */
  @Override
  public String resolve(Text text, String defaultText) {
    
    if (text == null) {
      throw new IllegalArgumentException(TEXT_NULL);
    }
    // Same unpacking as resolve(Text). Only the Text is null-checked here as well.
    Key newKey = getKeyFactory().createKey(text.getKey().getValue().toString());
    return getResolver().resolve(newKey, text.getParams(), defaultText);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key)
   */
  @Override
  public String resolve(Key key) {
    
    // Rebuilds the key from its value's string form, as the other key overloads do.
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().resolve(newKey);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#resolve(com.siemens.fsp.turia.common.i18n.Key, java.lang.String)
   */
  @Override
  public String resolve(Key key, String defaultText) {
    
    if ((key != null) && (key.getValue() != null)) {
      // Same rebuild; the default text is passed on untouched.
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().resolve(newKey, defaultText);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  // ******************************************************************************************************************
  // methods (forced resolve)
  // ******************************************************************************************************************
  
  /**
   * @see com.siemens.fsp.turia.common.i18n.Resolver#forceResolve(com.siemens.fsp.turia.common.i18n.Key, java.util.Map,
   *      java.util.Locale)
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, Locale locale) {
    
    // The forced locale is passed on unchanged; the key is still rebuilt from its value's string
    // form.
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().forceResolve(newKey, params, locale);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * Unpacks the Text into the rebuilt key and its params before forcing the locale. A null key
   * inside the Text is not caught by the check.
   */
  @Override
  public String forceResolve(Text text, Locale locale) {
    
    if (text == null) {
      throw new IllegalArgumentException(TEXT_NULL);
    }
    Key newKey = getKeyFactory().createKey(text.getKey().getValue().toString());
    return getResolver().forceResolve(newKey, text.getParams(), locale);
  }
  
  /**
   * Key, params, default text and locale all reach the delegee; only the key is replaced.
   */
  @Override
  public String forceResolve(Key key, Map<String, ?> params, String defaultText, Locale locale) {
    
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().forceResolve(newKey, params, defaultText, locale);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * Same unpacking as forceResolve(Text, Locale), with the default text added.
   */
  @Override
  public String forceResolve(Text text, String defaultText, Locale locale) {
    
    if (text == null) {
      throw new IllegalArgumentException(TEXT_NULL);
    }
    Key newKey = getKeyFactory().createKey(text.getKey().getValue().toString());
    return getResolver().forceResolve(newKey, text.getParams(), defaultText, locale);
  }
  
  /**
   * The simplest forced overload: rebuilds the key and passes only it and the locale.
   */
  @Override
  public String forceResolve(Key key, Locale locale) {
    
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().forceResolve(newKey, locale);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
  
  /**
   * Like resolve(Key, String), but forwards to the delegee's forced variant with the locale.
   */
  @Override
  public String forceResolve(Key key, String defaultText, Locale locale) {
    
    if ((key != null) && (key.getValue() != null)) {
      Key newKey = getKeyFactory().createKey(key.getValue().toString());
      return getResolver().forceResolve(newKey, defaultText, locale);
    }
    throw new IllegalArgumentException(KEY_NULL_KEY_GET_VALUE_NULL);
  }
}
