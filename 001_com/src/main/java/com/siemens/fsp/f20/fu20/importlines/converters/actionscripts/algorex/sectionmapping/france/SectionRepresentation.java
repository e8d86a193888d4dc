/*
 * Holds the plan for one section to create: zone type name, template id, customer text and the
 * zones it includes. The only constructor overwrites all three defaults, so those defaults never
 * survive construction.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.sectionmapping.france;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.List;

public class SectionRepresentation {
    private String _sectionCustomerText = "noText";
    private String _zoneType = "notype";
    private Integer _templateId = -1;
    private ArrayList<ConfigElement> _zonesToInclude = new ArrayList<ConfigElement>();
    
    /**
     * Returns the live list, so callers' changes alter this representation.
     */
    public ArrayList<ConfigElement> getZonesToAdd() {
        return _zonesToInclude;
    }
    
    /**
     * Appends in order and keeps duplicates.
     */
    public void addZone(List<ConfigElement> zonesToAdd) {
        this._zonesToInclude.addAll(zonesToAdd);
    } 
    
    public Integer getTemplateId() {
        return _templateId;
    }
    
    public String getZoneType() {
        return _zoneType;
    }
    
    public String getSectionCustomerText() {
        return _sectionCustomerText;
    }
    
    public SectionRepresentation(String zoneType, Integer templateId, String sectionCustomerText)
    {
        this._templateId = templateId;
        this._zoneType = zoneType;
        this._sectionCustomerText = sectionCustomerText;
    }
}
