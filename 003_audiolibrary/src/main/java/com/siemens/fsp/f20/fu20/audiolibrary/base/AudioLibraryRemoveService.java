package com.siemens.fsp.f20.fu20.audiolibrary.base;

import com.siemens.fsp.f20.fu20.audiolibrary.utils.AudioLibraryUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;

/**
 * class AudioLibraryRemoveService.
 * <p>
 * This helper class offers a service to remove an imported audio library from an item.
 * </p>
 * <p>
 * This service is meant to perform all of it's actions on an item set by it's constructor.
 * </p>
 *
 */
public class AudioLibraryRemoveService {
    private final BaseItem _item;

    /**
     * Constructor AudioLibraryRemoveService
     *
     * @param item
     *            the item which part will be removed
     */
    public AudioLibraryRemoveService(BaseItem item) {
        _item = item;
    }

    /**
     * Remove the audio library part from the item tree
     *
     * @throws ExecutorException
     *             thrown by the audio library deletion call
     */
    @SuppressWarnings("unchecked")
    public void removeAudioLibrary() throws ExecutorException {
        ConfigElement element = AudioLibraryUtils.getAudioLibraryElement(_item);
        // An item without an audio library is left unchanged rather than treated as an error.
        if (element != null) {
            AudioLibraryUtils.executeExecutor(AbstractCommandsExecutorFactory.getFactory().getDeleteElement(_item,
                    Collections.singletonList(element)));
        }
    }
}
