package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryBrowseCache;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * An instance of this class is a global {@link GlobalHistoryBrowseService}
 * served by the local host only. The local History Browse Service
 * implementation of {@link LocalHistoryBrowseServiceImpl} is used.
 * No cache is used on the client side, that is why 
 * {@link #getHistoryBrowseCache()} returns null 
 * and {@link #getDataBlockSize()} returns the size given at construction.
 * 
 */
public final class LocalGlobalHistoryBrowseService 
  extends LocalHistoryBrowseServiceImpl 
  implements GlobalHistoryBrowseService {
  
/**
 * Local host ID
 */
  private final int[] concernedHostIds = new int[1];
  
/**
 * Size of the data block 
 */
  private final int DATABLOCK_SIZE;
  
  LocalGlobalHistoryBrowseService( 
                                   LocalHSServices hSservices, 
                                   HistoryFilter primaryFilter,
                                   HistoryFilter secondaryFilter,
                                   boolean readAlsoFutureEntries,
                                   HistoryStartPosition startPosition,
                                   long dateTime,
                                   int endDistance,
                                   HistoryBrowseDirection direction,
                                   Task dataAvailableTask,
                                   Task endDistanceChangeTask,
                                   Task entryCountChangeTask,
                                   int dataBlockSize ) {

                                   
    super( hSservices, primaryFilter, secondaryFilter, readAlsoFutureEntries, 
           startPosition, dateTime, endDistance, direction, dataAvailableTask, 
           endDistanceChangeTask, entryCountChangeTask );

    // Holds exactly one element, the local host ID, because this service is served by the local
    // host only.
    concernedHostIds[0] = hSservices.getHostId();
    // The size is only stored and reported by getDataBlockSize(); no cache on this side uses it.
    DATABLOCK_SIZE = dataBlockSize;
  }
  
/**
 * Implements an interface GlobalHistoryBrowseService method.
 */
  public HistoryBrowseCache getHistoryBrowseCache(){
    // No client-side cache exists for a local-only service, so callers must accept null here.
    return null;
  }
  
/**
 * Implements an interface GlobalHistoryBrowseService method.
 * Returns a copy of the concerned host IDs.
 */
  public int[] getConcernedHostIds(){
    int[] hostIds = null;
    
    // The array is final and created with length 1, so this branch is never taken; it only guards
    // the copy below.
    if( concernedHostIds == null || concernedHostIds.length == 0 ) {
      hostIds = concernedHostIds;
    }
    else{
      // A copy is returned so that callers cannot change the stored host ID through the returned
      // array.
      hostIds = new int[ concernedHostIds.length ];
      System.arraycopy( concernedHostIds, 0, hostIds, 0, concernedHostIds.length );
    }
    
    return hostIds;
  }

/**
 * Returns the size of the data block.
 */
  public int getDataBlockSize(){
    return DATABLOCK_SIZE;
  }
  
}
