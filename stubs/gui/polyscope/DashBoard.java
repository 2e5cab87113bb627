// Stand-in for the host program's type.
package gui.polyscope;

import gui.program.ProgramRootNode;

public final class DashBoard {
    private static ProgramRootNode program = new ProgramRootNode();

    private DashBoard() {
    }

    public static void setProgram(ProgramRootNode newProgram) {
        program = newProgram;
    }

    public static ProgramRootNode getProgram() {
        return program;
    }
}
