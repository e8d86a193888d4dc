/*
 * Three connection modes. toString gives a lower-case name, so LOCAL prints "local", while name()
 * still returns "LOCAL".
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline.internal;

public enum ConnectionMode {
    LOCAL {
        @Override
        public String toString() {
            return "local";
        }
    },
    GAP {
        @Override
        public String toString() {
            return "gap";
        }
    },
    IP {
        @Override
        public String toString() {
            return "ip";
        }
    };
}
