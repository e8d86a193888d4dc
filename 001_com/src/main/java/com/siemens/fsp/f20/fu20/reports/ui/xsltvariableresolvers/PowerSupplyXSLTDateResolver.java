package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

/**
 * Resolves the values for a potential placeholder containing the start- and end- date
 * for the power supply report.
 */
public class PowerSupplyXSLTDateResolver extends XSLTDateRangeResolver {

}
