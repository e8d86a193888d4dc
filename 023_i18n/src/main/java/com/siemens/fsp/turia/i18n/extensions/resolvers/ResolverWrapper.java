package com.siemens.fsp.turia.i18n.extensions.resolvers;

import com.siemens.fsp.turia.common.i18n.Resolver;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * The Wrapper is a resolver that manipulates the given key/text/params/default text and then delegates the call to the
 * resolver it was constructed with.
 */
public abstract class ResolverWrapper implements Resolver {
  
  // ******************************************************************************************************************
  // constants
  // ******************************************************************************************************************
  
  /**
   * The instance of the Logging-API to be used with the Logging-Facade
   */
  private static final Log logger = LogFactory.getLog(ResolverWrapper.class);
  
  // ******************************************************************************************************************
  // fields
  // ******************************************************************************************************************
  
  /**
   * The resolver the calls are delegated to.
   */
  private Resolver _resolver;
  
  // ******************************************************************************************************************
  // getter/setter
  // ******************************************************************************************************************
  
  /**
   * @return always null
   */
  public String getId() {
    // Wrappers have no id of their own.
    return null;
  }
  
  /**
   * Gets the _resolver
   * 
   * @return Returns the _resolver.
   */
  public Resolver getResolver() {
    // Null until setResolver has been called; subclasses then fail with a NullPointerException on
    // the first delegated call.
    return _resolver;
  }
  
  /**
   * The method setResolver() sets the _resolver.
   * 
   * @param resolver The _resolver to set.
   */
  public void setResolver(Resolver resolver) {
    
    // A delegate is mandatory, so null is logged and rejected instead of being stored.
    if (resolver == null) {
      if (logger.isErrorEnabled()) {
        logger.error(".setResolver: Could not initialize (resolver == null).");
      }
      throw new IllegalArgumentException("<<delegee>>Resolver==null");
    }
    this._resolver = resolver;
  }
}
