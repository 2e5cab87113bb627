package com.ur.polyscope.calibration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The root node of the program correction tree.
 */
public class ProgramTransSettingsAndOverviewNode extends DefaultMutableTreeNode {

    public ProgramTransSettingsAndOverviewNode() {
        super("Settings and overview");
    }
}
