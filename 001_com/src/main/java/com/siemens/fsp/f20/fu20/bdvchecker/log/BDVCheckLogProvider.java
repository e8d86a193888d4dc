package com.siemens.fsp.f20.fu20.bdvchecker.log;

import java.util.List;

/**
 * Provides access to log files created for BDV checker plugin
 */
public interface BDVCheckLogProvider {
    
    /**
     * Method responsible for extracting the data from given log file
     * 
     * @param filepath file path to log file created by FU20 BDV checker
     * @return logs as list of specific String table
     *         <table border="1">
     *         <thead>
     *         <tr>
     *         <td></td>
     *         <td>Problem overview table</td>
     *         <td></td>
     *         <td></td>
     *         </tr>
     *         </thead>
     *         <tbody>
     *         <tr>
     *         <td>table.get(0)(0) = severity</td>
     *         <td>table.get(1)(0) = severity</td>
     *         <td></td>
     *         <td>table.get(n)(0) = severity</td>
     *         </tr>
     *         <tr>
     *         <td>table.get(0)(1) = checkers</td>
     *         <td>table.get(1)(1) = checkers</td>
     *         <td></td>
     *         <td>table.get(n)(1) = checkers</td>
     *         </tr>
     *         <tr>
     *         <td>table.get(0)(2) = bdv item</td>
     *         <td>table.get(1)(2) = bdv item</td>
     *         <td></td>
     *         <td>table.get(n)(2) = bdv item</td>
     *         </tr>
     *         <tr>
     *         <td>table.get(0)(3) = description</td>
     *         <td>table.get(1)(3) = description</td>
     *         <td></td>
     *         <td>table.get(n)(3) = description</td>
     *         </tr>
     *         </table>
     * 
     *         or null in case of no file found
     */
    List<String[]> getLog(String filepath);
    
}
