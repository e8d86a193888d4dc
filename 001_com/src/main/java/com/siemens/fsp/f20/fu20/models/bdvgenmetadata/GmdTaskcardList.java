/*
 * GmdList subtype exposing its GmdTaskcard entries as an EMF EList.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;

public interface GmdTaskcardList extends GmdList
{
	public EList<GmdTaskcard> getGmdtaskcard();
}
