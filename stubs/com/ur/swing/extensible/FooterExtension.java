// Stand-in for the host program's type.
package com.ur.swing.extensible;

public interface FooterExtension {
}
