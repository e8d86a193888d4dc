package com.siemens.fsp.f20.fu20.bdvchecker.log;

/**
 * 
 * Interface for logging Bdv checker results can be created via {@link BDVCheckLoggerFactory}
 * 
 * */
public interface BDVCheckLogger {

    /**
     * close the used log
     */
    void close();

    
    /**
     * Logs a problem with the given severity
     * 
     * @param severity severity of the error, never null or empty
     * @param checker name of the checker responsible for detecting this problem, never null or empty
     * @param bdvItem the BDV item which caused this problem, never null or empty
     * @param description description of the problem, never null or empty
     */
    void log(String severity, String checker, String bdvItem, String description);

}
