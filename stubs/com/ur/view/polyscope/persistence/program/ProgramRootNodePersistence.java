// Stand-in for the host program's type.
package com.ur.view.polyscope.persistence.program;

/**
 * The stand-in's program has no unsaved changes to ask about, so the ok action runs at once.
 */
public class ProgramRootNodePersistence {
    public void requestToSaveUnsavedProgramChanges(Runnable okAction) {
        okAction.run();
    }
}
