/*
 * Creates the CSV import and export executors from the caller's arguments and marks each one
 * cancelable before returning it. A single lazily created instance is exposed through getInstance,
 * and AbstractCSVImporterExecutorFactory wraps that instance in an authorization proxy.
 */
package com.siemens.fsp.f20.fu20.csvimporter.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.csvimporter.executors.CSVExport;
import com.siemens.fsp.f20.fu20.csvimporter.executors.CSVImport;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class CSVImporterExecutorFactoryImpl implements CSVImporterExecutorFactory
{
    /**
     * Set on the first getInstance call; the constructor is private, so this is the only instance.
     */
    private static CSVImporterExecutorFactory _executorFactory = null;

    public static CSVImporterExecutorFactory getInstance()
    {
        if(_executorFactory == null)
        {
            _executorFactory = new CSVImporterExecutorFactoryImpl();
        }

        return _executorFactory;
    }

    private CSVImporterExecutorFactoryImpl()
    {
        // nothing to do here
    }


    @Override
    public Executor getCSVImport(final Site site, final String absolutePathToCSV, final Charset actualEncoding)
    {
        // The arguments pass through unchanged, and a new CSVImport is built on every call, so
        // executors are not shared between imports.
        CSVImport executor = new CSVImport(site, absolutePathToCSV, actualEncoding);
        // Current CSVImporter implementation allows to cancel import
        executor.setCancelable(true);

        return executor;
    }

    @Override
    public Executor getCSVExport(final Site site, final ConfigElement rootElement, final String absolutePathToCSV, final Charset actualEncoding, final Comparator<Object> comparator)
    {
        // Same pattern as the import: a new CSVExport is built on every call, and the comparator
        // is passed straight through.
        CSVExport executor = new CSVExport(site, rootElement, absolutePathToCSV, actualEncoding, comparator);
        // Current CSVExporter implementation allows to cancel export
        executor.setCancelable(true);
        return executor;
    }

}
