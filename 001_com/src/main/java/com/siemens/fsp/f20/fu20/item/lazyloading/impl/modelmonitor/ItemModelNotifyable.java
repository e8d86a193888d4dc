package com.siemens.fsp.f20.fu20.item.lazyloading.impl.modelmonitor;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * The ItemModelNotifyable provides a common callback protocol for model changes
 * and model loading.
 *
 * It can be seen as a kind of listener that is notified about model changes or
 * loading of model trees.
 *
 * This is used for Item state management in lazy loading context.
 *
 */
public interface ItemModelNotifyable {

    /**
     * Callback which is called if a sub-tree or panel tree has newly been loaded.
     *
     * @param root the root object that has been loaded.
     */
    void onLoaded(final ConfigElement root);

    /**
     * Callback, which is called if a sub-tree or panel tree has been removed from
     * the config model.
     *
     * @param root the root object that has been removed from the model.
     */
    void onRemoved(final ConfigElement root);

    /**
     * Callback that is called if a sub-tree or panel tree has been added to the
     * config model.
     *
     * @param root the root object that has been added to the model.
     */
    void onCreated(final ConfigElement root);

    /**
     * Callback which is called if a previously loaded sub-tree or panel tree has
     * been unloaded (but not removed).
     *
     * @param root the root object that has been unloaded.
     */
    void onUnloaded(final ConfigElement root);

}
