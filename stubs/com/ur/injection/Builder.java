// Stand-in for the host program's type.
package com.ur.injection;

public interface Builder {
}
