package com.siemens.fsp.turia.i18n.extensions.resolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.DeparamStrategy;
import com.siemens.fsp.turia.i18n.core.ResolverAbstractImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundle;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundleProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Locale;

/**
 * BundleResolver resolves all keys from a resource bundle, that it was initialized with. Keys for a given locale are
 * resolved from the bundle supplied by the resource bundle provider.
 */
public class BundleResolver extends ResolverAbstractImpl {
  
  // ******************************************************************************************************************
  // fields
  // ******************************************************************************************************************
  
  /**
   * The instance of the Logging-API to be used with the Logging-Facade
   */
  private static final Log logger = LogFactory.getLog(BundleResolver.class);

  /**
   * In this field all default values are resolved.
   */
  private ResourceBundle _bundle;
  
  /**
   * In this attribute all overriding values are resolved.
   */
  private ResourceBundleProvider _bundleProvider;
  
  // ******************************************************************************************************************
  // constructors
  // ******************************************************************************************************************
  
  /**
   * Constructor of the class BundleResolver.
   * 
   * @param parameterAccessor accessor of the configuration parameters.
   * @param strategies a List of StrategiesAccessors.
   */
  public BundleResolver(ParameterAccessor parameterAccessor, List<StrategyAccessor> strategies) {
    
    // Both constructor arguments are ignored; the bundle and the provider stay null until
    // setBundle and setBundleProvider are called, and lookups return null until then.
    super();
  }
  
  /**
   * Constructor of the class BundleResolver with a deparametrization strategy.
   * 
   * @param strategy the deparametrization strategy
   */
  public BundleResolver(DeparamStrategy strategy) {
    
    super(strategy);
  }
  
  // ******************************************************************************************************************
  // methods
  // ******************************************************************************************************************
  
  /**
   * @see com.siemens.fsp.turia.i18n.core.ResolverAbstractImpl#getForKey(com.siemens.fsp.turia.common.i18n.Key)
   */
  @Override
  protected String getForKey(Key key) {
    
    // Without a locale only the bundle set through setBundle is consulted; with no bundle set the
    // key counts as unresolved (null), not as an error.
    return getBundle() != null ? getBundle().get(key) : null;
    
  }
  
  /**
   * @see com.siemens.fsp.turia.i18n.core.ResolverAbstractImpl#getForKey(com.siemens.fsp.turia.common.i18n.Key,
   *      java.util.Locale)
   */
  @Override
  protected String getForKey(Key key, Locale locale) {
    
    // With a locale only the provider's bundle is consulted, never the bundle set through
    // setBundle, so a key found only there resolves to null here.
    ResourceBundle theOther = null;
    
    if (getBundleProvider() != null) {
      try {
        // A ResourceManagementException from the provider is logged and swallowed, so the caller
        // sees the same null as for a missing key.
        theOther = getBundleProvider().provideResourceBundle(locale);
      } catch (ResourceManagementException e) {
        if (logger.isErrorEnabled()) {
          logger.error(".getForKey: Error during providing resource bundle: " + e.getMessage());
        }
      }
    }
    
    // A null bundle from the provider, or no provider at all, also yields null.
    return theOther != null ? theOther.get(key) : null;
    
  }
  
  /**
   * Getter Method for _bundle
   * 
   * @return the _bundle
   */
  public ResourceBundle getBundle() {
    
    return _bundle;
  }
  
  /**
   * Setter Method for _bundle with checks
   * 
   * @param bundle the bundle to set
   */
  public void setBundle(ResourceBundle bundle) {
    
    if (bundle == null) {
      // Null is rejected, so once set the bundle can never be cleared again through this setter.
      throw new IllegalArgumentException("ResourceBundle==null");
    }
    _bundle = bundle;
  }
  
  /**
   * Getter Method for _bundleProvider
   * 
   * @return the _bundleProvider
   */
  protected ResourceBundleProvider getBundleProvider() {
    
    return _bundleProvider;
  }
  
  /**
   * Setter Method for _bundleProvider with checks
   * 
   * @param bundleProvider to set
   */
  public void setBundleProvider(ResourceBundleProvider bundleProvider) {
    
    if (bundleProvider == null) {
      // Null is rejected, so once set the provider can never be cleared again through this setter.
      throw new IllegalArgumentException("ResourceBundleProvider==null");
    }
    _bundleProvider = bundleProvider;
  }
}
