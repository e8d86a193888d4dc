package com.siemens.fsp.epos.is;

/**
 * This query is the simplest query.
 *
 * <p>
 * <b>This interface is not intended to be implemented. </b>
 *
 * @see    IncidentSubscription#createSimpleQuery
 * @see    ObserverSubscription#createSimpleQuery
 */
public interface SimpleQuery extends IncidentQuery
{
}
