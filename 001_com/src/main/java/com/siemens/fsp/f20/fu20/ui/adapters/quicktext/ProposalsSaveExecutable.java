/*
 * Saves two proposal managers, looked up from ProposalManagerFactory under the keys "customerText"
 * and "customEventTextLocale1", and reports success.
 */
package com.siemens.fsp.f20.fu20.ui.adapters.quicktext;

import com.siemens.fsp.f20.fu20.common.ui.widgets.proposalmanager.ProposalManagerFactory;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.core.ui.widgets.adapters.IProposalManager;

import org.eclipse.core.runtime.Assert;

public class ProposalsSaveExecutable implements AdvisorExecutable {

	public boolean execute() {

		final IProposalManager proposalManager = ProposalManagerFactory.getFactory().getProposalManager(
				"customerText");

		// Eclipse's Assert throws AssertionFailedException on null, and when the first lookup
		// fails the second manager is not saved.
		Assert.isNotNull(proposalManager);

		proposalManager.save();

		final IProposalManager proposalManager2 = ProposalManagerFactory.getFactory().getProposalManager(
				"customEventTextLocale1");

		Assert.isNotNull(proposalManager2);

		proposalManager2.save();

		// Always true once both saves return, because a failure leaves by exception instead.
		return true;
	}

}
