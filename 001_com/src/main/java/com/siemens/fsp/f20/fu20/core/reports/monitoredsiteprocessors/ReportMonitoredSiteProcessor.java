package com.siemens.fsp.f20.fu20.core.reports.monitoredsiteprocessors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * Adapts a report collector to site traversal, forwarding each phase and capability query to it.
 */
public class ReportMonitoredSiteProcessor extends MonitoredSiteProcessor {
	/**
	 * logger instance for this class
	 */
	private final static Log	LOGGER			= LogFactory.getLog(CoreReportsPlugin.getDefault(), ReportMonitoredSiteProcessor.class);
	
	/** the collector for creating the report */
	private AbstractCoreReportCollector _reportCollector = null;
	
	/** start time */
	private long _startTime = 0;
	
	/** Base item to lock panels */
	private BaseItem _baseItem = null;

	/**
	 * Constructs a ReportMonitoredSiteProcessor object
	 * 
	 * @param taskName Task name
	 * @param taskDescription Task Description
	 * @param modelManager model manager associated to the site
	 * @param baseItem the base item for locking
	 * @param panelsComparator the panels comparator
	 */
	public ReportMonitoredSiteProcessor(final String taskName, final String taskDescription, final ModelManager modelManager, final BaseItem baseItem, final Comparator<Object> panelsComparator, final AbstractCoreReportCollector reportCollector) {
		// call super constructor
		super(taskName, taskDescription, modelManager, panelsComparator);
		
		// set the base item for locking purpose
		this._baseItem = baseItem;
		
		// the report collector may not be null
		Assert.isNotNull(reportCollector, "The reportCollector collector may not be null");
		// set the report collector
		this._reportCollector = reportCollector;
	}
	
	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#preProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	public void preProcess(ConfigElement site) throws ToolBaseException {
		// Each traversal phase is passed straight through to the collector.
		_reportCollector.preprocess(site);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processPanel(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	public void processPanel(ConfigElement panel) throws ToolBaseException {
		// Remains null when there is no base item, and then no lock is taken.
		LockItem selectedpanelLock = null;

		// Without a base item the panel is processed without a lock.
		if(_baseItem != null) {
			// acquire the lock
			selectedpanelLock = _baseItem.getManager().getPanelsLoader().acquireLock(panel);
		}
		
		// The release below runs even when processing throws.
		try {
			_reportCollector.process(panel);
		} finally {
			if(_baseItem != null) {
				_baseItem.getManager().getPanelsLoader().releaseLock(selectedpanelLock);
			}
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processGlobalConfiguration(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
		// Global configuration and element templates go through the same process method as panels
		// but without locking.
		_reportCollector.process(globalConfig);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processElementTemplate(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	protected void processElementTemplate(ConfigElement toolET) throws ToolBaseException {
		_reportCollector.process(toolET);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#postProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	public void postProcess(ConfigElement site) throws ToolBaseException {
		// The elapsed time counts from canPreprocess, where the start time is set.
		_reportCollector.postprocess(site);
		
		// Checked first so the message string is built only when info logging is on.
		if (LOGGER.isInfoEnabled()) {
			// log the elapsed rendering time
			LOGGER.info(new StringBuilder(".postProcess: Report rendering time: ").append(System.currentTimeMillis() - _startTime).append("ms.").toString());
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canPreprocess()
	 */
	@Override
	protected boolean canPreprocess() {
		// take the start time and set the job to cancelable
		_startTime = System.currentTimeMillis();
		// Runs even when preprocessing is then skipped, so the start time and cancel state are
		// always set before the phases run.
		JobService.setCancelable(true);
		
		// Capability answers come from the collector, letting it decide which traversal phases
		// run.
		return _reportCollector.canPreprocess();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canProcessPanelsAndGlobal()
	 */
	@Override
	protected boolean canProcessPanelsAndGlobal() {
		return _reportCollector.canProcessPanelsAndGlobal();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canProcessPanelOrGlobal(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal) {
		return _reportCollector.canProcessPanelOrGlobal(panelOrGlobal);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canProcessElementTemplates()
	 */
	@Override
	protected boolean canProcessElementTemplates() {
		// is it possible to process element templates
		return _reportCollector.canProcessElementTemplates();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#canPostprocess()
	 */
	@Override
	protected boolean canPostprocess() {
		// is it possible to postprocess?
		return _reportCollector.canPostprocess();
	}

}
