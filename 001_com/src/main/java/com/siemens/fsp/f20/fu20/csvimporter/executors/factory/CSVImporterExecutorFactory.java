package com.siemens.fsp.f20.fu20.csvimporter.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * This is the abstract factory for instances of executor for the CSV import functional unit
 *
 */
public interface CSVImporterExecutorFactory
{
    /**
     * Returns executor responsible for importing data from CSV file into application's model
     *
     * @param site Instance of Site class to be used for the CSV import
     * @param absolutePathToCSV Absolute path and filename of the CSV file to be used for the CSV import
     * @param actualEncoding Charset to be used for encoding symbols during the CSV import
     * @return Instance of executor responsible for importing data from CSV file into application's model
     */
    public Executor getCSVImport(Site site, String absolutePathToCSV, Charset actualEncoding);

    /**
     * Returns the executor that writes elements from rootElement down into the CSV file at
     * absolutePathToCSV in the given charset. The comparator is passed on to the export to set the
     * order.
     */
    public Executor getCSVExport(Site site, final ConfigElement rootElement, String absolutePathToCSV, Charset actualEncoding, final Comparator<Object> comparator);
}
