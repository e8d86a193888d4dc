/*
 * Keeps a single shared instance that holds an ordered list of post processors and runs each of
 * them on a given item in insertion order. The private constructor fills the list, and the cleanup
 * processor is the only one registered.
 */
package com.siemens.fsp.f20.fu20.mergelines.model.impl.postprocess;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.BaseItem;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Runs all registered merge lines post processors on an item.
 */
public final class MergeLinesPostProcessingManager {

    private static final MergeLinesPostProcessingManager INSTANCE = new MergeLinesPostProcessingManager();

    private final Collection<MergeLinesPostProcessor> _postProcessors
            = new LinkedList<MergeLinesPostProcessor>();

    private MergeLinesPostProcessingManager() {
        _postProcessors.add(new MergeLinesCleanupPostProcessor());
    }

    public static MergeLinesPostProcessingManager getInstance() {
        return INSTANCE;
    }

    public void postprocess(BaseItem baseItem) throws ToolBaseException {
        for (final MergeLinesPostProcessor postProcessor : _postProcessors) {
            // An exception thrown by one processor ends the loop, so any later processors do not
            // run for that item.
            postProcessor.postprocess(baseItem);
        }
    }
}
