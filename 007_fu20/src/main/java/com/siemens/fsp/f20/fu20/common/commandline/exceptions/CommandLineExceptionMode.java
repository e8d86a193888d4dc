package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

/**
 * Describes output mode of the command line exception.
 * <br>
 */
public enum CommandLineExceptionMode {
  /** Call from CLI */
  CLI,
  /** Call from local UI */
  UI,
  /** Call from remote UI */
  REMOTE_UI
}
