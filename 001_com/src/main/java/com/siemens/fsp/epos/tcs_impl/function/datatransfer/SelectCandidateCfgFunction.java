/*
 * Asks the file manager to propose the candidate configuration version using two flags. When that
 * succeeds and persistent data is cleared, the history is cleared too. A one-byte OK or NOT_OK
 * result is then sent and the request finished. Both flags default to true, and subclasses change
 * them in their constructors.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class SelectCandidateCfgFunction extends ComFunction
{
    protected boolean clearPersistentData = true;
    protected boolean handoverProcessData = true;

    public SelectCandidateCfgFunction( Request request, int functionID )
    {
        super( request, functionID );
        clearPersistentData = true;
        handoverProcessData = true;
    }

    public void run()
    {
        if( this.request.isClosing() ) return;

        FileManager fileManager = DataStore.getFileManager();
        boolean success = fileManager.proposeCandidateVersion( clearPersistentData, handoverProcessData );
        // History is cleared only when the proposal succeeded and clearPersistentData is true.
        if( success && clearPersistentData )
            HistoryServer.clearHistory();
        byte[] resultbyte = new byte[1];
        if( success )
            resultbyte[0] = TCSFunctionSet.OK;
        else
            resultbyte[0] = TCSFunctionSet.NOT_OK;

        // The request is finished whatever the send or the proposal returned. A failed proposal
        // shows only in the result byte.
        send( this.functionID, resultbyte );
        this.request.finishRequest();
    }
}
