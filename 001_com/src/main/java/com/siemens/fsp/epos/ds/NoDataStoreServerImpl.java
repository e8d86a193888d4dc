/*
 * A placeholder DataStore whose every method except dependsOn throws one shared
 * IllegalStateException. Any call into it reports that the implementation is not yet set. It
 * declares no dependencies. The exception is built once when the class initializes, so its stack
 * trace shows that moment rather than the failing call.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * A class that implements a DataStoreServer.
 */
class NoDataStoreServerImpl extends DataStore {

  /**
   * A shared empty array, returned as the same instance on every dependsOn call.
   */
  private static final Class[] DEPENDENCIES = new Class[0];

  /**
   * One instance thrown by every method, so identity checks on it match across all of them.
   */
  private static final IllegalStateException implNotSetExc = new IllegalStateException(
          "DataStoreServer is used before its implementation is set");

  /**
   * The only method that does not throw, which lets dependency resolution inspect this class
   * safely.
   */
  public Class[] dependsOn() {
    return DEPENDENCIES;
  }

  /**
   * Init, start, stop and destroy all throw the same way, even stopping and destroying an instance
   * that was never started.
   */
  public void initQuicklet() {
    throw implNotSetExc;
  }

  public void startQuicklet() {
    throw implNotSetExc;
  }

  public void stopQuicklet() {
    throw implNotSetExc;
  }

  public void destroyQuicklet() {
    throw implNotSetExc;
  }

  /**
   * Every doGet accessor throws instead of returning null, so no caller proceeds with a missing
   * access object.
   */
  public DataStoreAccess doGetDataStoreAccess() {
    throw implNotSetExc;
  }

  public ConfigurationManager doGetConfigurationManager() {
    throw implNotSetExc;
  }

  public ElementServices doGetElementServices() {
    throw implNotSetExc;
  }

  public ConfigurationState doGetConfigurationState() {
    throw implNotSetExc;
  }

  /**
   * Both overloads, with and without isList, fail the same way. The same holds for the child-group
   * and reference pairs below.
   */
  protected PropertyDescription doCreatePropertyDescription(String name, ElementPropertyType type,
          FeatureCategory category, int lowerBound, int upperBound) {
    throw implNotSetExc;
  }

  protected PropertyDescription doCreatePropertyDescription(String name, ElementPropertyType type,
          FeatureCategory category, int lowerBound, int upperBound, boolean isList) {
    throw implNotSetExc;
  }

  protected ElementWatch doCreateElementWatch(ElementTask task) {
    throw implNotSetExc;
  }

  protected void doLoadConfiguration(InputStream in) {
    throw implNotSetExc;
  }

  protected FileManager doGetFileManager() {
    throw implNotSetExc;
  }

  protected EposElementInfo doCreateEposElementInfo(DsElement element) {
    throw implNotSetExc;
  }

  protected ChildGroupDescription doCreateChildGroupDescription(String name, FeatureCategory category, String elementType, boolean persistent, 
      int lowerBound, int upperBound) {
    throw implNotSetExc;
  }

  protected ChildGroupDescription doCreateChildGroupDescription(String name, FeatureCategory category, String elementType, boolean persistent, 
      int lowerBound, int upperBound, boolean isList) {
    throw implNotSetExc;
  }
  
  protected ReferenceDescription doCreateReferenceDescription(String name, FeatureCategory category, String elementType, 
      boolean commandDestination, String scope, String oppositeFeature, boolean isPrimary, boolean generate, int lowerBound, int upperBound) {
    throw implNotSetExc;
  }

  protected ReferenceDescription doCreateReferenceDescription(String name, FeatureCategory category, String elementType, 
      boolean commandDestination, String scope, String oppositeFeature, boolean isPrimary, boolean generate, int lowerBound, int upperBound, boolean isList) {
    throw implNotSetExc;
  }
  
  /**
   * The declared QuickletException is never thrown here. The unchecked IllegalStateException
   * escapes instead.
   */
  protected DsElement doCreateDsElement(DecodeData buffer) throws QuickletException {
    throw implNotSetExc;
  }

  protected DataStoreAccess doGetDataStoreTemplateAccess() {
    throw implNotSetExc;
  }

  protected ConfigurationState doGetTemplateConfigurationState() {
    throw implNotSetExc;
  }

  protected CommandInfo doGetCommandInfo(String methodName) {
    throw implNotSetExc;
  }

  /**
   * Throws before writing anything, so the output stream is left untouched.
   */
  protected void doPrintDiagnosis(PrintStream out, DiagnosisMatter diagnosisMatter) {
    throw implNotSetExc;
  }

  protected DataStoreAccess doGetDataStoreCompleteAccess() {
    throw implNotSetExc;
  }
  
}
