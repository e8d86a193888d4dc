/*
 * Emits EO type templates for configuration element types through processTemplate and returns
 * null. When the context's EO type map has entries, each element gets the EO type template, except
 * subpanel root elements and any summary elements filtered out by the preferences. Under BACnet
 * model V2 or V3, elements implementing the structured view interface also get an SVO type
 * template. With an empty map, a fresh element is created for each type in the element type map
 * and gets only the EO type template.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ElementTypeMapEntry;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;

@SuppressWarnings("deprecation")
public final class GetEOTypesHandler extends SibxTemplateVariableHandler {

  @Override
  protected String resolve() throws XMLExporterException {
    BDV bdv=getSibxContext().getBdv();
    ConfigDataEPackage ePackage=bdv.getConfigDataEPackage();
    EFactory eFactory=bdv.getConfigDataEPackage().getEFactoryInstance();
    
    Map<String, ConfigElement> eoTypeMap=getSibxContext().getEOTypeMap();

    if (eoTypeMap.size() != 0) {
      for (ConfigElement elem : eoTypeMap.values()) {
        String elemType = elem.getElementType().getTypeName();

        //The BACnetLineFaultSummaryElem and BACnetLineInfoSummaryElem should not be exportet unless the explicit preference is set.
        if (!((SibxGlobalContext)getContext()).shouldExportLineSummary() &&
            ("BACnetLineFaultSummaryElem".equals(elemType) || "BACnetLineInfoSummaryElem".equals(elemType)) ||
            !((SibxGlobalContext)getContext()).shouldExportSectionSummary() &&
            "BACnetSectionSummaryElem".equals(elemType))
        {
          // This is reached for line fault and line info summary elements when line summary export
          // is off, and for section summary elements when section summary export is off. Since &&
          // binds tighter than ||, each name test pairs with its own preference.
          continue;
        }
              
        
        // Subpanel root elements get no EO type template, but they can still get the SVO type
        // template below.
        if (!elem.isInstanceOf("SubPanelRootElem")) {
          processTemplate(getSibxProperties().getEOType(), elem, getFeature(), getCurrentListValue());
        }
        if (getSibxContext().getBACnetModelVersion()==BACnetModelVersion.V2 ||
            getSibxContext().getBACnetModelVersion()==BACnetModelVersion.V3) {
          if (getSibxContext().getBACnetHelper().implementsBACnetStructuredViewInterface(elem)) {
            processTemplate(getSibxProperties().getSVOType(), elem, getFeature(), getCurrentListValue());
          }
        }
      }
    } else {
      // In this fallback branch no summary filter and no SVO template apply.
      exportAllExistingEOTypes(ePackage, eFactory);
    }

    return null;
  }
  
  /**
   * Instantiates each type by name through the EMF package and factory, so the template sees a
   * concrete element. UnidentifiedElement is skipped, and so are names for which the package
   * returns no classifier.
   */
  private void exportAllExistingEOTypes(ConfigDataEPackage ePackage, EFactory eFactory) throws XMLExporterException {
    
    Map<String, ElementTypeMapEntry> elementTypeMap = getSibxContext().getElementTypeMap();
    
    for (ElementTypeMapEntry entry : elementTypeMap.values()) {
      String elementTypeName = entry.getElementTypeName();
      if (!elementTypeName.equals("UnidentifiedElement")) {
        EClass ec=(EClass)ePackage.getEClassifier(elementTypeName);
        if (ec!=null) {
          ConfigElement elem=(ConfigElement)eFactory.create(ec);
          if (elem!=null) {
            processTemplate(getSibxProperties().getEOType(), elem, getFeature(), getCurrentListValue());
          }
        }
      }
    }
  }
}
