/*
 * Proposes the candidate configuration with clearPersistentData and handoverProcessData both
 * false, so the history is not cleared.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs_impl.session.Request;

public class SelectCandidateCfgKeepPropsFunction extends SelectCandidateCfgFunction
{
    public SelectCandidateCfgKeepPropsFunction( Request request, int functionID )
    {
        super( request, functionID );
        clearPersistentData = false;
        handoverProcessData = false;
    }
}
