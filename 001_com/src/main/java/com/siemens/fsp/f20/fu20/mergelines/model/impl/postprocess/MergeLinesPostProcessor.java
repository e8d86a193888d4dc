/*
 * Template for post processors: postprocess first stores the item, its root element and the model
 * manager for that root, then calls the subclass hook, which reads them through the protected
 * getters. The fields are replaced on every call, so a single instance can be reused across items,
 * but calls that overlap on one instance would share them.
 */
package com.siemens.fsp.f20.fu20.mergelines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Base class for post processors that run on an item after merging lines.
 */
public abstract class MergeLinesPostProcessor {

    private BaseItem _item;
    private ModelManager _modelManager;
    private ConfigElement _rootElement;

    private void initialize(BaseItem baseItem) {
        _item = baseItem;
        // The root element has to be read before the model manager, because the lookup of the
        // model manager takes the root element.
        _rootElement = baseItem.getRootElement();
        _modelManager = baseItem.getModelManager(_rootElement);
    }

    public void postprocess(BaseItem baseItem) throws ToolBaseException {
        // Initialization must come first, because before the first call the getters return null.
        initialize(baseItem);
        doPostprocess();
    }

    protected abstract void doPostprocess() throws ToolBaseException;

    protected BaseItem getItem() {
        return _item;
    }

    protected ModelManager getModelManager() {
        return _modelManager;
    }

    protected ConfigElement getRootElement() {
        return _rootElement;
    }
}
