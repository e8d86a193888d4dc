/*
 * Background work that hands a selected source element, its optional child group and a calculation
 * type to the assign business layer. The call is wrapped in a Runnable and passed to
 * ensureExecOnUIThread so the business layer is notified on the UI thread. The work returns OK
 * status once that call has been handed over.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayer;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.CalculationType;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.SourceElement;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Notifies the business layer about a selected source element on the UI thread.
 */
public class SourceSelectedWork extends BaseMonitoredWork
{

	/**
	 * All three fields are set once in the constructor and read only inside the UI-thread
	 * Runnable.
	 */
	private final CalculationType _calculationType;
	private final AssignBusinessLayer _assignBusinessLayer;
	private final SourceElement _sourceElement;

	public SourceSelectedWork(SourceElement sourceElement, AssignBusinessLayer assignBusinessLayer, CalculationType calculationType)
	{
		_calculationType = calculationType;
		_assignBusinessLayer = assignBusinessLayer;
		_sourceElement = sourceElement;
	}

	@Override
	protected IStatus work()
	{
		CoreUIUtils.ensureExecOnUIThread(new Runnable()
		{
			public void run()
			{
				// A null child group is passed as an empty set; otherwise it is wrapped as a
				// one-element set.
				_assignBusinessLayer.sourceSelected(_sourceElement.getElement(),
						_sourceElement.getChildGroup() != null ? Collections.singleton(_sourceElement.getChildGroup()) : Collections.<Object> emptySet(),
						_calculationType);
			}
		});
		return Status.OK_STATUS;
	}
}
