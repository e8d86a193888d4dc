/*
 * Builds ItemComparator executors for the three comparison variants declared by
 * ItemComparatorExecutorFactory, and hands out one shared instance of itself through getInstance.
 * Each method constructs a new ItemComparator from the item and the server authentication, then
 * applies setters for the source configuration, the difference processor and the element viewer
 * provider, plus options specific to that variant. The two shorter variants always mark the
 * executor cancelable, while the eight-argument variant takes cancelability, an element view
 * comparator and a comparison-result flag from the caller. The factory keeps no per-call fields,
 * so executors it returns share no state through it.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.executors.ItemComparator;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;

/**
 * Factory which is able to provide objects of kind {@link ItemComparator}.
 */
public final class ItemComparatorExecutorFactoryImpl implements ItemComparatorExecutorFactory {

    /**
     * Lazily created single instance; it stays null until the first getInstance call and is then
     * returned by every later call.
     */
    private static ItemComparatorExecutorFactory _executorFactory = null;

    /**
     * Default constructor for the singleton class
     */
    private ItemComparatorExecutorFactoryImpl() {
    }

    /**
     * Returns instance of factory
     * @return instance of {@link ItemComparatorExecutorFactory}
     */
    public static ItemComparatorExecutorFactory getInstance() {
        if (_executorFactory == null) {
            _executorFactory = new ItemComparatorExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getItemComparator(final BaseItem item,
                                          final BaseItem sourceConfiguration,
                                          final Collection<ConfigElement> stationsToCompare,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider) {

        // A fresh executor is built for every call. Item and authentication are fixed at
        // construction, and everything else is applied through the setters below.
        ItemComparator executor = new ItemComparator(item, lrcServerAuthentication);

        executor.setSourceConfiguration(sourceConfiguration);
        // Only this variant restricts the comparison to a station set; the other two variants
        // never call setStationsToCompare, so they keep whatever ItemComparator holds by default.
        executor.setStationsToCompare(stationsToCompare);
        executor.setDifferenceProcessor(differenceProcessor);
        executor.setElementViewerProvider(elementViewerProvider);
        // Cancelability is fixed to true here rather than taken from the caller.
        executor.setCancelable(true);

        return executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getItemComparator(final BaseItem item, final BaseItem sourceConfiguration,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider,
                                          final Comparator<Object> elementViewComparator, final boolean cancelable,
                                          final boolean provideComparisonResult) {
        ItemComparator executor = new ItemComparator(item, lrcServerAuthentication);

        executor.setSourceConfiguration(sourceConfiguration);
        executor.setDifferenceProcessor(differenceProcessor);
        executor.setElementViewerProvider(elementViewerProvider);
        // Only this variant supplies an element view comparator and the comparison-result flag;
        // the other variants leave both at ItemComparator's defaults.
        executor.setElementViewComparator(elementViewComparator);
        executor.setCancelable(cancelable);
        executor.setProvideComparisonResult(provideComparisonResult);

        return executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getItemComparator(final BaseItem item, final File sourceConfiguration,
                                          final ServerAuthentication lrcServerAuthentication,
                                          final DifferenceProcessor differenceProcessor,
                                          final ElementViewerProvider elementViewerProvider) {
        ItemComparator executor = new ItemComparator(item, lrcServerAuthentication);

        // The source configuration arrives as a file here, so setSourceConfigurationFile is used
        // instead of setSourceConfiguration.
        executor.setSourceConfigurationFile(sourceConfiguration);
        executor.setDifferenceProcessor(differenceProcessor);
        executor.setElementViewerProvider(elementViewerProvider);
        executor.setCancelable(true);

        return executor;

    }

}
