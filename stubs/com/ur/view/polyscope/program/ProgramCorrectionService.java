// Stand-in for the host program's type.
package com.ur.view.polyscope.program;

public interface ProgramCorrectionService {
}
