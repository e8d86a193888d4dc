/*
 * Converts one legacy site into a new site for a chosen BDV inside a transaction and reports
 * progress through JobService. transactionPerform runs convertSite, which routes converter
 * messages through the shared ConverterProblemHolder into a business logger and records every
 * severity it reports. The converted site becomes the result unless the job was cancelled, in
 * which case it is closed instead. getAffectedObjects exposes the severities and getResult exposes
 * the site.
 */
package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConverterProblemHolder;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerContainer;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.importlines.converters.base.LegacyConverter;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Executor to convert a legacy site to a new site
 */
public class ConvertLegacySite extends TransactionExecutor {

    /**
     * The whole job asks for 100 ticks and the conversion sub-work claims all 100 of them, so the
     * conversion alone moves progress from start to done.
     */
    private static final int	ALL_TASKS_TICKS						= 100;
    private static final int	CONVERSION_TICKS					= 100;
    private static final String	CONVERT_LEGACY_SITE_GUARD_ID		= "ConvertLegacySite";

    /**
     * Stays null unless setBusinessChannelID is called before the run, and is passed unchanged to
     * the converter.
     */
    private String				_businessChannelID					= null;

    private BDVInfo				_desiredBDV;
    private Collection<Site>	_result								= null;
    private Site				_siteToConvert;
    /**
     * Never cleared, so severities from every run of this executor accumulate here, and the set
     * keeps each severity once.
     */
    private Set<Severity>		_severities							= new HashSet<>();

    /**
     * Both arguments are required, and Assert fails on null before any field is set.
     */
    public ConvertLegacySite(Site siteToConvert, BDVInfo desiredBDV) {
        super();
        Assert.isNotNull(siteToConvert);
        Assert.isNotNull(desiredBDV);
        this._siteToConvert = siteToConvert;
        this._desiredBDV = desiredBDV;
    }

    /**
     * Returns the live severity set rather than a copy, so it also reflects runs made after the
     * call.
     */
    public Collection<?> getAffectedObjects() {
        return getSeverities();
    }

    @Override
    public Collection<?> getResult() {
        return getConvertSiteResult();
    }

    private Set<Severity> getSeverities() {
        return _severities;
    }

    /**
     * set the business channel id directly, rather than detecting it.
     * 
     * @param businessChannelID
     */
    public void setBusinessChannelID(String businessChannelID) {
        this._businessChannelID = businessChannelID;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#transactionPerform()
     */
    @Override
    public void transactionPerform() throws ExecutorException {

        Site siteResult = null;
        // Clears the result from any earlier run, so a rerun does not return the previous site as
        // well.
        getConvertSiteResult().clear();
        JobService.wantTicks(ALL_TASKS_TICKS);
        try {
            JobService.startSubWork(CONVERSION_TICKS);
            // A ConversionCancelException leaves siteResult null and falls through to the
            // cancellation check. An ExecutorException passes through unchanged, and a
            // ToolBaseException reaching the last clause is wrapped in an ExecutorException.
            siteResult = convertSite(getSiteToConvert(), getDesiredBDV());
        } catch (ConversionCancelException e) {
            //use case got cancelled
        } catch (ExecutorException executorException) {
            throw executorException;
        } catch (ToolBaseException toolBaseException) {
            throw new ExecutorException(toolBaseException);
        } finally {
            // Runs even on failure, so every startSubWork is matched by a finishSubWork.
            JobService.finishSubWork();
        }
        // Cancellation is checked after the work has ended, and a finished site is closed rather
        // than returned when the job was cancelled.
        if (!JobService.isCancelled()) {
            getConvertSiteResult().add(siteResult);
        } else if (siteResult != null) {
            ConverterUtils.closeSite(siteResult);
        }
    }

    /**
     * perform coreElement conversion from site to site with BDV.revision
     * 
     * @param site
     * @param bdvInfo
     * @return
     * @throws ToolBaseException
     */
    private Site convertSite(Site site, BDVInfo bdvInfo) throws ToolBaseException {
        // A fresh converter is built on each call, while the problem holder below is a shared
        // singleton whose logger this call replaces.
        LegacyConverter converter = new LegacyConverter();

        // To show all messages during migration collect all messages and log them in result UI
        LoggerStrategy loggerStrategy = new ConvertLegacyLoggerStrategy();

        Collection<BusinessLogger> loggers = Collections
                .singletonList(BusinessLoggerFactory.getBusinessLogger(getClass(),
                        site,
                        102,
                        loggerStrategy));

        ConverterProblemHolder businessLogger = ConverterProblemHolder.getInstance();
        businessLogger.setBusinessLogger(new BusinessLoggerContainer(loggers));

        Site convertedSite = converter.convert(site,
                bdvInfo,
                getBusinessChannelID(),
                businessLogger);
        // Collect all severities that have been show during migration
        _severities.addAll(businessLogger.getSeverities());

        try {
            // Severities are read before the holder is closed. If close throws, businessLogger is
            // still non-null, so the finally block calls close once more before the exception
            // leaves.
            businessLogger.close();
            businessLogger = null;
        } finally {
            if (businessLogger != null) {
                businessLogger.close();
            }
        }

        return convertedSite;
    }

    private String getBusinessChannelID() {
        return _businessChannelID;
    }

    private Collection<Site> getConvertSiteResult() {
        // Created on first use, so getResult returns an empty list rather than null before any
        // run.
        if (_result == null) {
            _result = new LinkedList<>();
        }
        return _result;
    }

    private BDVInfo getDesiredBDV() {
        return _desiredBDV;
    }

    private Site getSiteToConvert() {
        return _siteToConvert;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.ExecutorWithArguments#collectAuthorizationData(java.util.Map)
     */
    @Override
    protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException {
        // Call the method of the superclass to collect data
        super.collectAuthorizationData(authorizationData);
        // Add extra object to authorization data which can be used in the terms
        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.BDV_FINALIZED, getDesiredBDV().isFinalized());
    }

    /**
     * @pre <NONE>
     * @post <NONE>
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getDefaultIdentification()
     */
    @Override
    protected String getDefaultIdentification() {
        return CONVERT_LEGACY_SITE_GUARD_ID;
    }
}
