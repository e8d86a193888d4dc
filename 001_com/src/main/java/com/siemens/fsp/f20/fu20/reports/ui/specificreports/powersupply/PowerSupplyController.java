package com.siemens.fsp.f20.fu20.reports.ui.specificreports.powersupply;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.reports.ui.specificreports.DateRangeController;
import com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers.XSLTDateRangeResolver;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

/**
 * Controller for Power Supply Report with Date Range
 * 
 */
public class PowerSupplyController extends DateRangeController
{
	/**
	 * Constructor
	 */
	public PowerSupplyController()
	{
		super( CoreReportType.POWER_SUPPLY_REPORT, ModelHolder.getInstance() );
	}

	/**
	 * prepares creation by performing the following steps:<br>
	 * 
	 * <br>
	 * Set the Date Range start and end dates in the XSLT variable resolver
	 * 
	 * @return true if prepareCreation was successful, false otherwise
	 */
	@Override
	public boolean prepareCreation()
	{
		// The resolver is set through static calls, so the dates must be stored before
		// super.prepareCreation() runs any XSLT step that reads them.
		XSLTDateRangeResolver.setStartDate( getDateRangeDynamicValues().getStartDate() );
		XSLTDateRangeResolver.setEndDate( getDateRangeDynamicValues().getEndDate() );

		// The result of this method is the superclass result; the date setting above cannot make
		// it fail.
		return super.prepareCreation();
	}
}
