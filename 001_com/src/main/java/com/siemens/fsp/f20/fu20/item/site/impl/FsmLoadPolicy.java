/*
 * Supplies the load strategy for .fsm sites: reading runs in STRICT mode with an
 * FsmMessageContainer, and getOverrideSiteImpl returns a PlainSiteImpl bound to this policy whose
 * validate fails if that container holds any ERROR problem. getStreamingPolicy returns this
 * object, so validation reads this policy's own message container. No commissioning
 * extractor/merger is offered, and the BDV implementation is chosen by the archive name.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVImpl;
import com.siemens.fsp.f20.fu20.item.bdv.impl.LegacyBDVImpl;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ExtractorMergerImpl;
import com.siemens.fsp.f20.fu20.item.internal.util.FsmMessageContainer;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

import javax.naming.NamingException;

/**
 * A {@link LoadPolicy} implementation for sites with file extension .fsm.
 */
public class FsmLoadPolicy extends EomCffReaderPolicy implements LoadPolicy {

	/**
	 * Constructs and initialises a FSM specific reader policy.
	 * Policy is strict.
	 *
	 */
	public FsmLoadPolicy() {
		super(false, null, new FsmMessageContainer(), STRICT);
	}


	@Override
	public SiteImpl getOverrideSiteImpl() {
		return new PlainSiteImpl(this) {
			@Override
			public void validate() throws ItemException {
				// getLoadPolicy() is this policy, passed to the PlainSiteImpl constructor, and
				// getStreamingPolicy returns this, so the list comes from the FsmMessageContainer
				// given to the constructor.
				List<ModelProblem> problems = getLoadPolicy().getStreamingPolicy().getMessageContainer().getProblems(Severity.ERROR);
				if (! problems.isEmpty()) {
					LOGGER.error(".getOverrideSiteImpl: *.fsm files must not have any problems with Severity ERROR! Detected problems listed as follows:");
					for (ModelProblem problem : problems) {
						LOGGER.error(String.format(".getOverrideSiteImpl: %s! Message: %s.", problem.getMessage(), problem.getDiagMsg()));
					}
					// Thrown only after every ERROR problem is logged; e.g. three problems give
					// three log lines and a count of 3, with the original location's path.
					throw ItemException.createLoadProblemSiteError(problems.size(), getVfs().getOriginalLocation().getAbsolutePath());
				}
			}
		}; // override to get validation with loaded config data
	}


	@Override
	public ExtractorMergerImpl getCommissioningExtractorMerger(BaseItem item) {
		return null;
	}


	@Override
	public BDV getBDV(Archive bdvArchive, ItemMode mode, final boolean bIndicatePartialCopy) throws NamingException, ItemException {
		// Unprotected names get LegacyBDVImpl, while FscLoadPolicy always builds BDVImpl.
		if (! BDVUtils.isProtected(bdvArchive.getName())) {
			return new LegacyBDVImpl(bdvArchive, mode, bIndicatePartialCopy);
		}
		return new BDVImpl(bdvArchive, mode, bIndicatePartialCopy);
	}


	@Override
	public EomCffReaderPolicy getStreamingPolicy() {
		return this;
	}

}
