package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;
import java.nio.file.Path;

/**
 * The abstract processor implementation class for commands requires the output file
 * to be created and the single site configuration file as input file.<br>
 *
 */
public abstract class AbstractUploadSiteInfoProcessor extends AbstractCommissioningCLIProcessor {

    /**
     * The File extension separator.
     */
    private static final String DOT = ".";

    /**
     * Generates the file name from the specified model by replacing the last extension with
     * the passed one.
     *
     * @param pattern
     *            the pattern to create the file from
     * @param newExtension
     *            the extension to use to replace the current or to append to the file
     * @return the converted file name
     */
    private static String generateFileNameFrom(final String pattern, final String newExtension) {
        if ((pattern != null) && !pattern.isEmpty()) {
            final int lastDotPos = pattern.lastIndexOf(DOT);
            if ((lastDotPos < 0) || (lastDotPos < pattern.lastIndexOf(File.separatorChar))) {
                return new StringBuilder(pattern).append(DOT).append(newExtension).toString();

            }
            // Only the part after the last dot is replaced: "/a/site.v1.xml" with "txt" gives
            // "/a/site.v1.txt". A dot in a directory name is ignored, so "/a.b/site" gives
            // "/a.b/site.txt".
            return new StringBuilder(pattern.substring(0, lastDotPos + 1)).append(newExtension).toString();
        }
        throw new IllegalArgumentException("Missing prototype file");
    }

    /**
     * The instance of the output file.
     */
    private File _outputFile = null;

    /**
     * The instance of the output path.
     */
    private Path _outputPath = null;

    /**
     * The instance of false overwrite existing value.
     */
    private boolean _overwriteExisting = false;

    /**
     * Instantiates a new AbstractUploadSiteInfoProcessor instance with the default factory.
     */
    protected AbstractUploadSiteInfoProcessor() {
    }

    /**
     * Defines the default extension the inheritors to apply to the generated output file name if
     * it is not specified at the command line parameters.
     *
     * @return the default extension
     */
    protected abstract String getDefaultOutputFileExtension();

    /**
     * Instantiates a new AbstractUploadSiteInfoProcessor instance.
     *
     * @param factory
     *            the commissioning factory to operate.
     */
    protected AbstractUploadSiteInfoProcessor(final CommissioningExecutorFactory factory) {
        super(factory);
    }

    /**
     * Load the name of the output file.<br>
     *
     * @param value
     *            the String representation of the output file name
     */
    @CLIParameter(name = "output", ifOmitted = UNDEFINED)
    protected void setOutputFile(final String value) {
        this._outputFile = UNDEFINED.equals(value) ? null : new File(value);
    }

    /**
     * Load the flag indicates the output file may be overwritten.<br>
     *
     * @param overwrite
     *            the String representation of the flag
     */
    @CLIParameter(name = "overwrite", ifOmitted = "false")
    protected void setOverwriteMode(final String overwrite) {
        this._overwriteExisting = "true".equalsIgnoreCase(overwrite) || "yes".equalsIgnoreCase(overwrite);
    }

    /**
     * Returns a reference of the file is specified to store the result.
     *
     * @return the result file instance
     */
    private File getOutputFile() {
        return this._outputFile;
    }

    /**
     * Returns the instance of output path created for the appropriate output file instance.
     *
     * @return the output Path instance
     */
    protected Path getOutputAsPath() {
        return this._outputPath;
    }

    /**
     * Returns flag indicates the output file may be overwritten.
     *
     * @return <b>true</b> if the output file may be overwritten
     */
    private boolean canOverwriteExisting() {
        return this._overwriteExisting;
    }

    /**
     * Initializes the site location from the File descriptor using
     * {@link #loadSite(File)} method. If site file is not exists,
     * the operations fails with the proper output to CLI.
     */
    @Override
    protected void initializeSite() throws ResultCodeException, ExecutorException {
        final File f = this.getSiteFile();
        if (f.exists() && f.isFile()) {
            // The existence check here repeats the one in isProperlyInitialized because the file
            // can disappear between parsing and execution.
            this.setSite(this.loadSite(this.getSiteFile()));
        } else {
            this.fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_EXISTING,
                    PropertiesBuilder.create("SITE", f.getAbsolutePath()).toMap());
            throw new ResultCodeException(ResultCode.FAILED);
        }
    }

    /**
     * Assures the output file is properly specified by checking is the output
     * file is specified or generated by default approach.
     *
     * @return the result of the file operations
     */
    @Override
    protected boolean isProperlyInitialized() {
        if (!super.isProperlyInitialized()) {
            return false;
        }
        final File sf = this.getSiteFile();
        // The site file is checked here too so a missing input fails before any backup of the
        // output is made.
        if (sf.exists() && sf.isFile()) {
            if (this._outputFile == null) {
                this._outputFile = new File(generateFileNameFrom(this.getSiteFile().getAbsolutePath(),
                        this.getDefaultOutputFileExtension()));
            }
            if (this._outputFile.exists()) {
                if (this._outputFile.isDirectory()) {
                    this.fail(CommissioningCLIResourceKeys.SPECIFIED_DIRECTORY_INSTEAD_OF_FILE,
                            PropertiesBuilder.create("SITE",
                                    this._outputFile.getAbsolutePath()).toMap());
                    return false;
                }
                // File.equals compares paths, not files; the generated name is absolute, so a
                // relative output naming the same file passes this check.
                if (this._outputFile.equals(sf)) {
                    this.fail(CommissioningCLIResourceKeys.CLI_DESTRUCTIVE_PARAMETERS, null);
                    return false;
                }

                if (!this.canOverwriteExisting()) {
                    this.fail(CommissioningCLIResourceKeys.FILE_EXISTS,
                            PropertiesBuilder.create("SITE",
                                    this._outputFile.getAbsolutePath()).toMap());
                    return false;
                }
                // An existing output is moved to a backup now, before any execution, so
                // postProcessError can put it back if the command fails.
                if (!this.canBackupFile(this._outputFile)) {
                    this.fail(CommissioningCLIResourceKeys.CAN_NOT_OVERWRITE,
                            PropertiesBuilder.create("SITE",
                                    this._outputFile.getAbsolutePath()).toMap());
                    return false;
                }
            } else {
                // No output to replace, so a backup left from an earlier run of this instance is
                // forgotten without deleting it.
                this.resetBackup(false);
            }
            this._outputPath = this.getOutputFile().toPath();
            return true;
        }
        this.fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_EXISTING,
                PropertiesBuilder.create("SITE", sf.getAbsolutePath()).toMap());
        return false;
    }

    /**
     * Handles error appeared during command execution by restoring the backup file.
     */
    @Override
    protected void postProcessError(final Throwable error) {
        // Called on ResultCodeException and ExecutorException in process; restoreBackup does
        // nothing when no backup was made.
        this.restoreBackup(this._outputFile);
    }

    /**
     * Handles successfully processed results from command execution by removing the backup file.
     */
    @Override
    protected boolean postProcessSite() throws ItemException {
        final boolean res = super.postProcessSite();
        // The backup is dropped even when the base save reported false, since the output has
        // already been written.
        this.resetBackup(true);
        return res;
    }
}
