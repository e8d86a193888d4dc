/*
 * Names four workbench conversion formats as plain enum constants without behavior.
 */
package com.siemens.fsp.f20.fu20.item.archive.impl;

public enum WorkBenchConverter {
    BDV_AS_DIRECTORY_FORMAT,
    DEFAULT_FORMAT,
    MP21_FORMAT,
    XS_FORMAT
}
