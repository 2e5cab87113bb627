package com.ur.polyscope.calibration;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * A calibration tree under its title. Each new instance replaces the last as the current one.
 */
public class CalibrationTreeContainer extends JPanel {

    private static CalibrationTreeContainer current;

    private CalibrationTreeContainer(TreeNode rootNode, String title) {
        super(new BorderLayout());
        add(new JLabel(title), BorderLayout.NORTH);
        add(new JScrollPane(new JTree(rootNode)), BorderLayout.CENTER);
    }

    public static CalibrationTreeContainer newInstance(TreeNode rootNode, String title) {
        current = new CalibrationTreeContainer(rootNode, title);
        return current;
    }

    /**
     * The tree built last, or null before the first one.
     */
    public static CalibrationTreeContainer getCurrent() {
        return current;
    }
}
