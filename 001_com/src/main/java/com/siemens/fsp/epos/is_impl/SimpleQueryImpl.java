package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.SimpleQuery;

/**
 * Simple incident query.
 */
public final class SimpleQueryImpl extends IncidentQueryImpl implements SimpleQuery {

   /**
    * Creates an empty query.
    */
   public SimpleQueryImpl() {
   }

   /**
    * Creates a query for the given subscription.
    */
   public SimpleQueryImpl(IncidentSubscriptionImpl subscription) {
      // The subscription is passed on to IncidentQueryImpl unchanged.
      super(subscription);
   }
}
