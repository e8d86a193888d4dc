/*
 * Fallback NX that NX.clearFactory installs as the active implementation. Every service factory
 * and quicklet lifecycle method throws one shared IllegalStateException. Fragment size queries
 * return 0, certificate installs return false, and startUp, initialize and resetConnectionManager
 * do nothing. So those calls run without failing while only the service factories and lifecycle
 * methods refuse.
 */
package com.siemens.fsp.epos.nx;

import java.io.File;
import java.io.PrintStream;

public class NoNX_Impl extends NX {

  private final static Class[] myDependencies = new Class[0];

  /**
   * Created once when the class loads and rethrown on each call, so its stack trace points to
   * class initialisation, not to the failing call.
   */
  private static final IllegalStateException implNotSetExc =  new IllegalStateException("NX is used before its implementation is set");

  /**
   * Package-private, so only code in this package, such as NX, can create it.
   */
  NoNX_Impl() {
  }

  public Class[] dependsOn() {
    return myDependencies;
  }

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

  public String getQuickletName() {
    return super.getQuickletName();
  }

  public Class getSpecification() {
    return super.getSpecification();
  }

  public HostSupervisionService doCreateHostSupervisionService() {
    throw implNotSetExc;
  }

  public PacketService doCreatePacketService(int aServiceID, int aPriority) {
    throw implNotSetExc;
  }

  public ClientService doCreateClientService() {
    throw implNotSetExc;
  }

  public ConfigurationAssignment doCreateConfigurationAssignment() {
    throw implNotSetExc;
  }

  protected ConfigurationElementFactory doGetConfigurationElementFactory() {
    throw implNotSetExc;
  }

  public int doGetUserDataFragmentSize() {
    return 0;
  }

  public int doGetDataFragmentSize() {
    return 0;
  }

  public DegradeModeService doCreateDegradeModeService(boolean safeDLinkDegradeReceiverEnabled,boolean ethernetDegradeReceiverEnabled) {
    throw implNotSetExc;
  }

  protected boolean doSetPfxFile(File aPfxFile, String aPfxFilePassword) {
    return false;
  }

  public void doStartUp() {
  }

  protected boolean doReplacePfxFile(File aPfxFile, String aPfxFilePassword) {
    return false;
  }

  protected boolean doInstallPfx(byte[] aKeystore) {
    return false;
  }

  protected String doPrintDiagnosis() {
    return "Dummy for NoNX_Impl";
  }

  protected void doPrintDiagnosis(PrintStream aOut, DiagnosisMatter aMatter) {
  }

  public void doInitialize() {
  }

  /**
   * Reports not stopped, whereas NX.isQuickletStopped returns true while no implementation has
   * been set at all.
   */
  protected boolean getIsQuickletStopped() {
    return false;
  }

  protected void doResetConnectionManager() {
  }

  public GlobalConfigSupervisionService doCreateGlobalConfigSupervisionService() {
    throw implNotSetExc;
  }
}
