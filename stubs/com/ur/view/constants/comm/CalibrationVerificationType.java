// Stand-in for the host program's type.
package com.ur.view.constants.comm;

public enum CalibrationVerificationType {
    NORMAL, THREE_POINT
}
