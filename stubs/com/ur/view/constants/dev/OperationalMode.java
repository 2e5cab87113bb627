// Stand-in for the host program's type.
package com.ur.view.constants.dev;

public enum OperationalMode {
    MANUAL, AUTOMATIC
}
