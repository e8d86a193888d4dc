/*
 * Declares get and set for an exchange date held as a long, plus an empty command set.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ExchangeDateInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public abstract long getExchangeDate();

   public abstract boolean setExchangeDate(long value);
}
