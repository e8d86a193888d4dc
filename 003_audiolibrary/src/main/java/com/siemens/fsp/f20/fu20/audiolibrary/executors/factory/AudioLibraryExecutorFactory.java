package com.siemens.fsp.f20.fu20.audiolibrary.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;
import java.util.List;

/**
 * This interface is used to create audio library executors.
 */
public interface AudioLibraryExecutorFactory {

  /** Creates an AudioLibraryAttachExecutor */
  public Executor getAudioLibraryAttach(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages);

  /** Creates an AudioLibraryExchangeExecutor */
  public Executor getAudioLibraryExchange(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages);

  /** Creates an AudioLibraryRemoveExecutor */
  public Executor getAudioLibraryRemove(BaseItem item);

  /** Creates an AudioLibraryRetrievalExecutor */
  public Executor getAudioLibraryRetrieval(BaseItem item);

  /** Creates an AudioLibraryPresenceCheckExecutor */
  public Executor getAudioLibraryPresenceCheck(BaseItem item);

}
