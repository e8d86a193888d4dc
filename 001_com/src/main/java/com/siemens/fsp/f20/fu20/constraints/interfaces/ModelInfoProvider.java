/*
 * Gives access to model-wide objects: the root element, the element and panel template elements,
 * the ModelManager, and the TLC returned by getTextLengthChecker.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;

public interface ModelInfoProvider {

    ConfigElement getElementTemplates();

    ModelManager getModelManager();

    ConfigElement getPanelTemplates();

    ConfigElement getRootElement();

    TLC getTextLengthChecker();

}
