/*
 * Resolves the template variable by emitting sub-templates for the children of the current
 * configuration element, not by returning text, so resolve returns null on every path. The kind of
 * element picks how children are found. A SubPanelRootElem takes matching children from its
 * parent. A PanelElem takes matching children from its own contents and then emits itself. Any
 * other element exports its filtered children and then emits itself with the EO hierarchy child
 * template. Children are emitted with the SVO hierarchy child template unless split export routes
 * them through processSplitObjects.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Request get children of a Structured View Object
 */
public final class GetSVOChildrenHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        ConfigElement panelRootElement = getElement();
        ArrayList<ConfigElement> children = null;

        // A sub-panel root takes its children from its parent, filtered by the sub-panel's own
        // hierarchy type, and the sub-panel itself is not emitted.
        if (panelRootElement.isInstanceOf("SubPanelRootElem")) {
            ConfigElement rootElement = panelRootElement.getParent();
            String hierarchyType = getHierarchyType(panelRootElement);
            children = getChildren(rootElement, hierarchyType);

            for (ConfigElement child : children) {
                processTemplate(getSibxProperties().getSVOHierarchyChild(), child, child.getContainingChildGroup(), null);
            }

        } else if (panelRootElement.isInstanceOf("PanelElem")) {
            String hierarchyType = getHierarchyType(panelRootElement);
            children = getChildren(panelRootElement, hierarchyType);

            for (ConfigElement child : children) {
                processTemplate(getSibxProperties().getSVOHierarchyChild(), child, child.getContainingChildGroup(), null);
            }

            // Unlike the sub-panel case, the panel element itself is emitted with the EO hierarchy
            // child template after its children.
            processTemplate(getSibxProperties().getEOHierarchyChild(), panelRootElement, panelRootElement.getContainingChildGroup(), null);
        } else {
            // The element's own type chooses the filter: a BACnet element exports only BACnet
            // children, and any other element exports only non-BACnet children.
            exportSVOChildren(getBACnetHelper().isBACnetType(getElementType()) ? EO_CHILDREN.BACNET : EO_CHILDREN.PRIVATE);
            processTemplate(getSibxProperties().getEOHierarchyChild(), getElement(), getElement().getContainingChildGroup(), null);
        }

        return null;
    }

    /**
     * Returns a new list of parent's direct contents, in containment order, whose hierarchy type
     * equals hierarchyType and which the context marks for export. The list is empty if none
     * match. Each contained object is cast to ConfigElement, and a null parent fails the
     * assertion.
     */
    public ArrayList<ConfigElement> getChildren(ConfigElement parent, String hierarchyType) throws XMLExporterException {
        Assert.isNotNull(parent, "parent == null");
        ArrayList<ConfigElement> eoList = new ArrayList<ConfigElement>();
        ArrayList<ConfigElement> children = new ArrayList<ConfigElement>();

        for (EObject obj : parent.eContents()) {
            ConfigElement element = (ConfigElement) obj;

            if (isElementOfHierarchyType(element, hierarchyType) && getSibxContext().shouldExport(element)) {
                children.add(element);
            }
        }

        eoList.addAll(children);

        return eoList;
    }

    private boolean isElementOfHierarchyType(ConfigElement element, String hierarchyType) throws XMLExporterException {
        Assert.isNotNull(element, "element == null");
        Assert.isNotNull(hierarchyType, "hierarchyType == null");

        // Plain string equality on the computed types, so a child with the same hierarchy type
        // string as the expected one is kept.
        String elementHierarchyType = getHierarchyType(element);

        return elementHierarchyType.equals(hierarchyType);
    }

    /**
     * Export SVO Children of BACnet and/or private children.
     *
     * @param childType
     * @throws XMLExporterException
     */
    @SuppressWarnings("unchecked")
    private void exportSVOChildren(EO_CHILDREN childType) throws XMLExporterException {
        checkElement();

        // Iterates getChildren rather than eContents, and skips any entry that is not a
        // ConfigElement.
        for (Object childObj : getElement().getChildren()) {
            if (!(childObj instanceof ConfigElement)) {
                continue;
            }

            ConfigElement child = (ConfigElement) childObj;

            // Children the context excludes are dropped before any type-based filtering.
            if (!((SibxGlobalContext) getContext()).shouldExport(child)) {
                continue;
            }

            String elemType = child.getElementType().getTypeName();

            // Line fault and line info summary children are dropped unless the context enables
            // line summary export.
            if (!((SibxGlobalContext) getContext()).shouldExportLineSummary()) {
                if ("BACnetLineFaultSummaryElem".equals(elemType) || "BACnetLineInfoSummaryElem".equals(elemType)) {
                    continue;
                }
            }

            // Section summary children likewise need the section summary flag to be exported.
            if (!((SibxGlobalContext) getContext()).shouldExportSectionSummary() && "BACnetSectionSummaryElem".equals(elemType)) {
                continue;
            }

            // resolve passes only BACNET or PRIVATE; each value keeps the children on its own side
            // of the BACnet type test.
            if (childType == EO_CHILDREN.BACNET) {
                if (!getBACnetHelper().isBACnetType(child.getElementType())) {
                    continue;
                }
            } else if (childType == EO_CHILDREN.PRIVATE) {
                if (getBACnetHelper().isBACnetType(child.getElementType())) {
                    continue;
                }
            }

            // In split export mode, children go through processSplitObjects, which may emit them
            // with the EO template instead of the SVO template.
            if (getSibxContext().getSplitExportStatus() == SibxGlobalContext.SplitExportStatus.EXPORT_SPLIT_OBJECT) {
                processSplitObjects(child);
            } else {
                processTemplate(getSibxProperties().getSVOHierarchyChild(), child, child.getContainingChildGroup(), null);
            }
        }
    }

    /**
     * Emits child with the EO hierarchy child template when it equals one of the context's split
     * sub-elements, and with the SVO hierarchy child template otherwise.
     */
    private void processSplitObjects(ConfigElement child) throws XMLExporterException {
        boolean isSubAreaElement = false;
        List<ConfigElement> subAreaElements = getSibxContext().getSplitSubElements();
        // Linear search using equals; the first match ends the loop.
        for (ConfigElement subAreaElement : subAreaElements) {
            if (child.equals(subAreaElement)) {
                isSubAreaElement = true;
                break;
            }
        }

        // Ok that is a child of the children we want to print 2 times
        if (isSubAreaElement) {
            // process an EO in the AreaEO export
            processTemplate(getSibxProperties().getEOHierarchyChild(), child, child.getContainingChildGroup(), null);
        } else {
            // process an SVO in the AreaEO export
            processTemplate(getSibxProperties().getSVOHierarchyChild(), child, child.getContainingChildGroup(), null);
        }
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
