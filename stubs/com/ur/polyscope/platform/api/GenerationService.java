// Stand-in for the host program's type.
package com.ur.polyscope.platform.api;

public interface GenerationService {
    enum Generation {
        G3, G5
    }
}
