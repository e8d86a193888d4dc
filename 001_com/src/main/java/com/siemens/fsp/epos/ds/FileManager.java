/*
 * Contract for configuration files. It prepares storage for the configuration, its appendix and
 * the complete set, and proposes which version to use: preconfiguration, candidate or previous. It
 * opens readers for configuration, process and diagnosis data, and exposes change timestamps plus
 * candidate file names and dual-written CRC and configuration files.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.kernel.Task;

import java.io.File;

public interface FileManager {
  
  /**
   * Named values for the two boolean arguments of proposeCandidateVersion. For example,
   * (USE_CANDIDATE, KEEP_PROCESS_FEATURES) passes false, false.
   */
  boolean DELETE_PROCESS_FEATURES = true;
  boolean KEEP_PROCESS_FEATURES = false;
  boolean IGNORE_CANDIDATE = true;
  boolean USE_CANDIDATE = false;
  
  /**
   * All three init methods declare DataStorageException when storage cannot be prepared.
   */
  public DataStorage initStoreConfig() throws DataStorageException ;
  
  public DataStorage initStoreConfigAppendix() throws DataStorageException;
  
  public DataStorage initStoreConfigComplete() throws DataStorageException;
  
  public boolean proposePreconfigurationVersion();
  
  public boolean proposeCandidateVersion(boolean ignoreCandidate, boolean deleteProcessFeatures);
  
  public boolean proposePreviousVersion();
    
  public DataReader initGetConfig();
  
  public File initGetConfigAppendix();
  
  public DataReader initGetProcessData();
  
  public DataReader initGetDiagnosisData();
  
  public long getModificationTimestamp();
  
  public boolean isConfigChangeTimestampPropertySet();
  
  public long getProcessPropertyChangeTimestamp();
  
  public boolean isProcessPropertyChangeTimestampSet();
  
  public void registerConfigDataFault(Task task);
  
  public String getCandidateVoiceXmlConfigFileName();
  
  public String getCandidateConfigFileName();
  
  public DualFile getCurrentVoiceXmlCrcFile();
  
  public DualFile getPreviousVoiceXmlCrcFile();
  
  public DualFile getCandidateVoiceXmlCrcFile();
  
  public String getCandidateVoiceXmlCrcFileName();
  
  public DualFile getCurrentConfigCompleteFile();
  
  public String getMd5checkSumFilePath();
  
  public String getLibGccFilePath();
  
  public boolean isHandoverProcessProperties();
  
}
