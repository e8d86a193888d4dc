/*
 * Select-candidate request that keeps the parent's OK/NOT_OK reply handling and Boolean result but
 * sends a different tool function id.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.datatransfer;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;

public class SelectCandidateKeepPropsRequest extends SelectCandidateRequest {

	// function id 0x18
	public SelectCandidateKeepPropsRequest(final ComChannelImpl channel) {
		super(channel, ToolFunctionSet.SELECT_CANDIDATE_CFG_KEEP_PROPS);
	}
}
