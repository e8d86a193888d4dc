package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * Abstract class containing common methods and constants used in all UseCaseFactories.
 */
public abstract class CommonUseCaseFactoryUtils {

    /**
     * Count used when a caller does not give one: a single instance.
     */
    public static final int DEFAULT_COUNT = 1;

    /**
     * Null stands for no explicit child group.
     */
    public static final ChildGroup DEFAULT_CHILDGROUP = null;

    private CommonUseCaseFactoryUtils() {
        // Hide constructor
    }

    /**
     * Creates empty list of {@link Command} objects and this list is suitable as a command container used in the
     * {@link CommandContext} objects.
     *
     * @return empty list of {@link Command} objects for use in a {@link CommandContext}
     */
    public static List<Command> getDefaultCommandContainer() {
        // Returns a new list on every call so contexts never share a command container.
        return new ArrayList<>();
    }

    /**
     * Creates empty list of {@link LogEntry} objects and this list is suitable as a log container used in the
     * {@link CommandContext} objects.
     *
     * @return empty list of {@link LogEntry} objects for use in a {@link CommandContext}
     */
    public static List<LogEntry> getDefaultLogContainer() {
        // Returns a new list on every call; a LinkedList suits entries that are only appended and
        // iterated.
        return new LinkedList<>();
    }

    /**
     * Singleton method which wraps element to collection.
     *
     * @param element {@link ConfigElement} to wrap
     * @return collection which contains the given element
     */
    public static Collection<ConfigElement> getElementsCollection(final ConfigElement element) {
        // Returns a mutable copy; a null element is accepted and becomes a one-entry collection
        // holding null.
        return new LinkedList<>(Collections.singleton(element));
    }

    /**
     * Singleton method which wraps element to collection.
     *
     * @param element {@link ConfigElement} to wrap
     * @param modelManager {@link ModelManager} to access the model
     * @return collection which contains the given element
     */
    public static Collection<ConfigElement> getElementsCollection(final ConfigElement element,
            final ModelManager modelManager) {
        // The collection type is left to CollectionUtils with the model manager, unlike the plain
        // variant above.
        return CollectionUtils.singleton(modelManager, element);
    }

    /**
     * Singleton method which wraps element to list.
     *
     * @param element {@link ConfigElement} to wrap
     * @return list which contains the given element
     */
    public static List<ConfigElement> getElementsList(final ConfigElement element) {
        // Mutable list copy so callers can add further elements.
        return new LinkedList<>(Collections.singleton(element));
    }
}
