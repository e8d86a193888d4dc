/*
 * Validates the template type of each element in the tool and embedded element template trees of a
 * BDV. It then checks references from the panel templates into the element templates. The metadata
 * and both template roots are captured once, at construction. check walks the two trees first and
 * sets _maxSeverity to ERROR for each misplaced template type. It then merges that with the
 * severity returned by BDVCheckerUtils.checkReferences. Findings are written to the check logger
 * against tmpl_element.xml.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.problem.Severity;

public class ElementTemplatesChecker extends AbstractBDVChecker {

    /**
     * Joins element type names into the path shown in messages, e.g. Tool/Button/Icon.
     */
    private static final String ELEMENT_TYPENAME_SEPARATOR = "/";
    private ConfigMetadata _cmd = null;
    /**
     * Stays null until a template type finding sets it to ERROR; no other value is assigned here
     * before check merges in the reference result.
     */
    private Severity _maxSeverity = null;
    private ConfigElement _elementTemplates = null;
    private ConfigElement _panelTemplates = null;

    public ElementTemplatesChecker(BDVCheckLogger logger, BDV bdv) {
        super(logger, bdv);
        _cmd = bdv.getConfigMetadata();
        _elementTemplates = bdv.getElementTemplates();
        _panelTemplates = bdv.getPanelTemplates();
    }

    @Override
    public BDVCheckers getID() {
        return BDVCheckers.ET_CHECKER;
    }

    @Override
    public Severity check() {
        checkAllElementTemplateTypes();
        Severity severity = BDVCheckerUtils.checkReferences(this.getBdv().getModelManager(_panelTemplates), _panelTemplates, _elementTemplates,
                this.getLogger());
        // Only null or ERROR can be held here, so an ERROR from the tree walk is kept and
        // otherwise the reference severity becomes the result; e.g. no tree findings and a WARNING
        // from checkReferences gives WARNING.
        if (!Severity.ERROR.equals(_maxSeverity)) {
            _maxSeverity = severity;
        }
        return _maxSeverity;
    }

    private void checkAllElementTemplateTypes() {

        // Only first-level elements of each group must be NORMAL; their descendants are checked by
        // the recursive helpers. The group is read again from the BDV here rather than from the
        // cached field.
        for (ConfigElement configElement : getBdv().getElementTemplates().getChildren("toolElementTemplates")) {
            // Template types are compared by name. A first-level element that is not NORMAL is
            // reported, and its subtree is not descended into.
            if (_cmd.getTemplateTypeNormal().getName().equals(configElement.getTemplateType().getName())) {
                for (ConfigElement childConfigElement : configElement.getChildren()) {
                    // The path starts with two levels, e.g. element type Tool with child Button
                    // gives Tool/Button.
                    StringBuffer path = new StringBuffer();
                    path.append(configElement.getElementType().getTypeName()).append(ELEMENT_TYPENAME_SEPARATOR)
                            .append(childConfigElement.getElementType().getTypeName());
                    checkToolElementTemplatesChildren(childConfigElement, path);
                }
            }
            else {
                getLogger().log(
                        Severity.ERROR.toString(),
                        BDVCheckers.ET_CHECKER.getID(),
                        "tmpl_element.xml", //$NON-NLS-1$
                        "In the Tool Element Templates the TemplateType of the element <" + configElement.getElementType().getTypeName() + "> in the first level should be set to NORMAL.");
                _maxSeverity = Severity.ERROR;
            }
        }

        // The embedded group follows the same rules as the tool group; only the message text
        // differs.
        for (ConfigElement configElement : getBdv().getElementTemplates().getChildren("embeddedElementTemplates")) {
            if (_cmd.getTemplateTypeNormal().getName().equals(configElement.getTemplateType().getName())) {
                for (ConfigElement childConfigElement : configElement.getChildren()) {
                    StringBuffer path = new StringBuffer();
                    path.append(configElement.getElementType().getTypeName()).append(ELEMENT_TYPENAME_SEPARATOR)
                            .append(childConfigElement.getElementType().getTypeName());
                    checkEmbeddedElementTemplatesChildren(childConfigElement, path);
                }
            }
            else {
                getLogger().log(
                        Severity.ERROR.toString(),
                        BDVCheckers.ET_CHECKER.getID(),
                        "tmpl_element.xml",     //$NON-NLS-1$
                        "In the Embedded Element Templates the TemplateType of the element <" + configElement.getElementType().getTypeName() + "> in the first level should be set to NORMAL.");
                _maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Below the first level every element must be MANDATORY CHILD or DEFAULT CHILD. The address
     * attribute is added to the message so elements with the same type path can be told apart.
     */
    private void checkEmbeddedElementTemplatesChildren(ConfigElement configElement, StringBuffer path) {
        if (!_cmd.getTemplateTypeMandatoryChild().getName().equals(configElement.getTemplateType().getName())
                && !_cmd.getTemplateTypeDefaultChild().getName().equals(configElement.getTemplateType().getName())) {
            getLogger().log(
                    Severity.ERROR.toString(),
                    BDVCheckers.ET_CHECKER.getID(),
                    "tmpl_element.xml", //$NON-NLS-1$
                    "In the Embedded Element Templates the TemplateType of the element <" + path.toString() + "> with address <" + configElement.get("address")
                            + "> should be set to MANDATORY CHILD or DEFAULT CHILD.");
            _maxSeverity = Severity.ERROR;
        }

        // Recursion continues after a finding, so every descendant is visited. A new buffer is
        // copied for each child so siblings do not extend each other's path: Tool/Button gives
        // Tool/Button/Icon and Tool/Button/Label, not Tool/Button/Icon/Label.
        for (ConfigElement ce : configElement.getChildren()) {
            StringBuffer stringBuffer = new StringBuffer(path).append(ELEMENT_TYPENAME_SEPARATOR).append(ce.getElementType().getTypeName());
            checkEmbeddedElementTemplatesChildren(ce, stringBuffer);
        }
    }

    /**
     * Same rule as the embedded variant, applied to the tool group with its own message prefix.
     */
    private void checkToolElementTemplatesChildren(ConfigElement configElement, StringBuffer path) {
        if (!_cmd.getTemplateTypeMandatoryChild().getName().equals(configElement.getTemplateType().getName())
                && !_cmd.getTemplateTypeDefaultChild().getName().equals(configElement.getTemplateType().getName())) {
            getLogger().log(
                    Severity.ERROR.toString(),
                    BDVCheckers.ET_CHECKER.getID(),
                    "tmpl_element.xml", //$NON-NLS-1$
                    "In the Tool Element Templates the TemplateType of the element <" + path.toString() + "> with address <" + configElement.get("address")
                            + "> should be set to MANDATORY CHILD or DEFAULT CHILD.");
            _maxSeverity = Severity.ERROR;
        }

        for (ConfigElement ce : configElement.getChildren()) {
            StringBuffer stringBuffer = new StringBuffer(path).append(ELEMENT_TYPENAME_SEPARATOR).append(ce.getElementType().getTypeName());
            checkToolElementTemplatesChildren(ce, stringBuffer);
        }
    }

}
