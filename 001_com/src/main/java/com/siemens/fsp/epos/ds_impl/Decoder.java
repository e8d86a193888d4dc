/*
 * Reads a complete binary configuration from a DecodeData buffer in two constructs. The first is a
 * header whose first three UTF-8 strings are the binary format, configuration data and metadata
 * versions; any further header strings are skipped. The second is a run of element constructs,
 * each built into a DsElement by the element services and then added to the store. A version
 * mismatch is only logged and loading continues, while decoding and other failures are logged and
 * reported as QuickletException.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreServerException;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementServices;
import com.siemens.fsp.epos.ds.RestartDeserializationException;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/** Decoder implementation for the <CODE>DataStore</CODE> */
final class Decoder {
  private Logger log = null;

  /** Obtains the logger named after the <CODE>DataStore</CODE> class. */
  Decoder() {
    if (log == null) {
      // The DataStore class is looked up once and cached in the static dataStoreClass field, so
      // later decoders reuse it for the logger name.
      log = Logging.getLogger((dataStoreClass == null ?
                               (dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore")) :
                                 dataStoreClass).getName());
    }
  }

  /**
   * Loads the configuration data from the given decode buffer.
   *
   * @param buffer buffer containing the complete binary configuration data.
   *
   * @throws QuickletException is thrown if an error occurs.
   */
  void loadConfiguration(DecodeData buffer) throws QuickletException {
    long t0 = System.currentTimeMillis();
    ElementServices services = DataStore.getElementServices();

    // t1 is taken after the element services are obtained, so the debug duration covers only
    // decoding, while the info duration from t0 also includes that lookup.
    long t1 = System.currentTimeMillis();
    try {
      
      // first deserialize header information
      buffer.beginConstruct();
      
      String bfVersion = buffer.decodeUTF8String();
      String cdVersion = buffer.decodeUTF8String();
      String mdVersion = buffer.decodeUTF8String();

      // skip any further header strings
      while (buffer.peekTag() != -1) {
        // currently not used and ignored:
        buffer.decodeUTF8String();
      }
      buffer.endConstruct();


      // check format of binary file:
      checkVersion("binary format", bfVersion, DataStoreImpl.getBfVersion());
      checkVersion("configuration data", cdVersion, DataStoreImpl.getCdVersion());
      checkVersion("metadata", mdVersion, DataStoreImpl.getMdVersion());

      if (log.isLoggable(Level.INFO)) {
        log.logp(Level.INFO,
                 getClass().getName(), "loadConfiguration",
                 "mdVersion of bin-file: " + mdVersion);
      }

      // deserialize elements
      buffer.beginConstruct();
      // A peeked tag of -1 marks the end of the enclosing construct. Each other tag starts one
      // element construct, which is entered before createDsElement reads it and left afterwards,
      // so the next peek sees the next sibling.
      for (int tag = buffer.peekTag(); tag != -1; tag = buffer.peekTag()) {
        // Signals thread supervision once per element, so a long load keeps signalling throughout
        // the loop.
        Kernel.getThreadSupervision().signal();
        buffer.beginConstruct();
        DsElement newElement = services.createDsElement(buffer);
        buffer.endConstruct();
        services.addElement(newElement);
      }
      buffer.endConstruct();
    }
    catch (DecodeDataException ddex) {
      String errMsg = "Error while decoding binary configuration data! e = " + ddex +
                      ", e-msg = " + ddex.getMessage();
      log.logp(Level.ERROR, getClass().getName(), "loadConfiguration", errMsg, ddex);
      throw new QuickletException(errMsg, ddex);
    }
    catch (RestartDeserializationException rdex) {
      // Caught ahead of the QuickletException handler, so it is rethrown unchanged and without
      // logging.
      throw rdex;
    }
    catch (QuickletException qex) {
      String errMsg = "Error while decoding binary configuration data!";
      // A cause-less exception is logged itself, and any other cause is logged unless it is a
      // DataStoreServerException. The original exception is rethrown in every case.
      if (qex.getCause() == null) {
        log.logp(Level.ERROR, getClass().getName(), "loadConfiguration", errMsg, qex);
      }
      else if (!(qex.getCause() instanceof DataStoreServerException)) {
        log.logp(Level.ERROR, getClass().getName(), "loadConfiguration", errMsg,
                 qex.getCause());
      }
      throw qex;
    }
    catch (Exception ex) {
      String errMsg = "Error while decoding binary configuration data!";
      log.logp(Level.ERROR, getClass().getName(), "loadConfiguration", errMsg, ex);
      throw new QuickletException(errMsg, ex);
    }
    finally {
      // Runs on success and failure alike, so the decoding time is logged even when an exception
      // propagates.
      long duration = System.currentTimeMillis() - t1;
      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, getClass().getName(), "loadConfiguration",
                 "duration decoding in ms: " + duration);
      }
    }
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, getClass().getName(), "loadConfiguration",
               "Duration: " + (System.currentTimeMillis() - t0));
    }
  }

  /**
   * Reads the version as MAJOR.MINOR.rest and needs two dots. For example, "2.6.0" against version
   * 2.5 logs an error because 6 > 5, while "2.3.0" passes. With fewer dots, substring throws
   * StringIndexOutOfBoundsException, which is not caught here and is wrapped by
   * loadConfiguration's generic handler.
   */
  private void checkVersion(String title, String versionStr, Version version) {
    try {
      int i1 = versionStr.indexOf(".");
      int MAJOR = Integer.parseInt(versionStr.substring(0, i1));
      int i2 = versionStr.indexOf(".", i1 + 1);
      int MINOR = Integer.parseInt(versionStr.substring(i1 + 1, i2));

      if ( (version.getMajorVersion() != MAJOR) ||
          (version.getMinorVersion() < MINOR)) {
        log.logp(Level.ERROR, getClass().getName(), "loadConfiguration",
                 title + " version of config file ('" + versionStr +
                 "') and metadata classes ('" + version.toString() +
                 "') do not match! Trying to load the configuration anyway.");
      }
    }
    catch (NumberFormatException nfe) {
      log.logp(Level.ERROR, getClass().getName(), "loadConfiguration",
               "Could not parse " + title + " version '" + versionStr +
               "' set in the configuration file! MAJOR or MINOR is not a number! Trying to load the configuration anyway.",
               nfe);
    }
  }

  static Class dataStoreClass; // cached DataStore class for the logger name

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the constructor needs
   * no throws clause.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static final int MAXIMAL_CHILDREN_COUNT = 1000;
  static final int MAXIMAL_TAGS_COUNT = 256;
}
