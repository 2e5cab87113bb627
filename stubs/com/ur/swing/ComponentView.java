// Stand-in for the host program's type.
package com.ur.swing;

public interface ComponentView {
}
