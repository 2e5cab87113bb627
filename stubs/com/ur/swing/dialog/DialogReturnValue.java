// Stand-in for the host program's type.
package com.ur.swing.dialog;

public enum DialogReturnValue {
    OK, CANCEL
}
