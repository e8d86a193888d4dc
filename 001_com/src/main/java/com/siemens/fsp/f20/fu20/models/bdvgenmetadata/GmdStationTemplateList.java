/*
 * GmdList subtype exposing its GmdStationTemplate entries as an EMF EList.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;

public interface GmdStationTemplateList extends GmdList
{
    public EList<GmdStationTemplate> getGmdstationtemplate();
}
