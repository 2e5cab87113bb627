// Stand-in for the host program's type.
package com.ur.polyscope.program;

import javax.inject.Singleton;

@Singleton
public class ProgramModeHolder {
    public enum ProgramMode {
        ReadOnly, Calibration
    }

    private ProgramMode mode = ProgramMode.ReadOnly;

    public void setMode(ProgramMode mode) {
        this.mode = mode;
    }
}
