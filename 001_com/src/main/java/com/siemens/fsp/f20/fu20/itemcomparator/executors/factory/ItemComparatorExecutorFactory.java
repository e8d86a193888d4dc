package com.siemens.fsp.f20.fu20.itemcomparator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;

/**
 * Factory which is able to provide objects of kind {@link ItemComparator}.
 */
public interface ItemComparatorExecutorFactory {
	
    /**
     * Provides {@link ItemComparator} with the given parameters.
     * The returned comparator is cancelable.
     * @param item - item for which the configuration comparison is executed
     * @param sourceConfiguration - source configuration as {@link BaseItem}
     * @param stationsToCompare - stations which the configuration comparison is based on
     * @param lrcServerAuthentication - LRC server
     * @param differenceProcessor - difference processor
     * @param elementViewerProvider - provider for element view
     * @return {@link ItemComparator} object
     */
    public Executor getItemComparator(final BaseItem item, final BaseItem sourceConfiguration,
                                          final Collection<ConfigElement> stationsToCompare,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider);

    /**
     * Provides {@link ItemComparator} with the given parameters.
     * @param item - item for which the configuration comparison is executed
     * @param sourceConfiguration - source configuration as {@link BaseItem}
     * @param lrcServerAuthentication - LRC server
     * @param differenceProcessor - difference processor
     * @param elementViewerProvider - provider for element view
     * @param elementViewComparator - the comparator for elements views
     * @param cancelable - should the {@link ItemComparator} returned be cancelable or not
     * @param provideComparisonResult - should the {@link ItemComparator} returned provide comparison result or not
     * @return {@link ItemComparator} object
     */
    public Executor getItemComparator(final BaseItem item, final BaseItem sourceConfiguration,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider,
                                          final Comparator<Object> elementViewComparator, final boolean cancelable,
                                          final boolean provideComparisonResult);

    /**
     * Provides {@link ItemComparator} with the given parameters.
     * The returned comparator is cancelable.
     * @param item - item for which the configuration comparison is executed
     * @param sourceConfiguration - source configuration as {@link File}
     * @param lrcServerAuthentication - LRC server
     * @param differenceProcessor - difference processor
     * @param elementViewerProvider - provider for element view
     * @return {@link ItemComparator} object
     */
    public Executor getItemComparator(final BaseItem item, final File sourceConfiguration,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider);

}
