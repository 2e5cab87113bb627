// Stand-in for the host program's type.
package gui.program;

/**
 * The host's program holds its root node; in the stand-in a program is its root node.
 */
public class ProgramRootNode {
    public static ProgramRootNode get(ProgramRootNode program) {
        return program;
    }
}
