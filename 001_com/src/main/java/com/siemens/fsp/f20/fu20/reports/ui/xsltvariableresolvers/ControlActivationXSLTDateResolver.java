/*
 * Control activation date range resolver; behaviour is entirely inherited from
 * XSLTDateRangeResolver.
 */
package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

public class ControlActivationXSLTDateResolver extends XSLTDateRangeResolver {

}
