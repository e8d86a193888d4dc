/*
 * Starts the data store browse service by creating and initializing three request handlers when
 * the quicklet starts. Its dependencies are resolved by class name through loadClass, cached in
 * static fields and returned by dependsOn. Of the lifecycle methods, only startQuicklet does any
 * work.
 */
package com.siemens.fsp.epos.dbs;

import com.siemens.fsp.epos.dbs.requests.ECatRequestHandler;
import com.siemens.fsp.epos.dbs.requests.EConRequestHandler;
import com.siemens.fsp.epos.dbs.requests.EsrRequestHandler;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/** DBS Implementation as quicklet */
public class  DataStoreBrowseService implements Quicklet {

  /**
   * The cache fields below are still null when this initializer runs, so each entry is loaded by
   * name and then stored in its field.
   */
  private final static Class[] DEPENDENCIES
   = new Class[] {
     DataStoreBrowseService.kernelClass != null ? DataStoreBrowseService.kernelClass 
       : (kernelClass = loadClass("com.siemens.fsp.quickstep.kernel.Kernel")),
     DataStoreBrowseService.loggingClass != null ? DataStoreBrowseService.loggingClass 
       : (loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging")),
     DataStoreBrowseService.requestServerClass != null ? DataStoreBrowseService.requestServerClass 
       : (requestServerClass = loadClass("com.siemens.fsp.epos.rs.RequestServer")),     
     DataStoreBrowseService.dataStoreClass != null ? DataStoreBrowseService.dataStoreClass 
       : (dataStoreClass = loadClass("com.siemens.fsp.epos.ds.DataStore")),     
  };

  static Class kernelClass;
  static Class loggingClass;
  static Class requestServerClass;
  static Class dataStoreClass;
  static Class dataStoreBrowseServiceClass;
  
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#getSpecification()
   */
  public Class getSpecification() {
    // The class is loaded once, on the first call, and the cached value is returned after that.
    return dataStoreBrowseServiceClass != null 
      ? dataStoreBrowseServiceClass 
      : (dataStoreBrowseServiceClass 
          = loadClass("com.siemens.fsp.epos.dbs.DataStoreBrowseService"))
      ;
  }

  
  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#dependsOn()
   */
  public Class[] dependsOn() {
    return DEPENDENCIES;
  }

  
  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#initQuicklet()
   */
  public void initQuicklet() throws QuickletException {
  }

  
  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#startQuicklet()
   */
  public void startQuicklet() {
    
    // The ECat handler's init sets up its request service port, fills its element-category list
    // from the DataStore and registers a leave-configuration-mode watch.
    ECatRequestHandler eCatRHandler = new ECatRequestHandler();
    EsrRequestHandler esrHandler = new EsrRequestHandler();
    EConRequestHandler eConRHandler = new EConRequestHandler();
    eCatRHandler.init();
    esrHandler.init();
    eConRHandler.init();
  }

  
  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#stopQuicklet()
   */
  public void stopQuicklet() throws QuickletException {
  }


  /* (non-Javadoc)
   * @see com.siemens.fsp.quickstep.loader.Quicklet#destroyQuicklet()
   */
  public void destroyQuicklet() {
  }

  
  /**
   * This turns the checked ClassNotFoundException into an Error, so it can be used in static
   * initializers and in methods that declare no exceptions.
   */
  static Class loadClass(String className) {
   try {
    return Class.forName(className);
   } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
   }
  }
}
