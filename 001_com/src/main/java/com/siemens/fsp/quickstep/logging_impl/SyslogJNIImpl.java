/*
 * Native syslog open, write and close calls, bound to the library SyslogJNIHandler loads.
 */
package com.siemens.fsp.quickstep.logging_impl;

public class SyslogJNIImpl {

  public native int syslog_openlog(String logIdent);
  public native int syslog_syslog(String level,String message);
  public native int syslog_closelog();

}
