package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.ComponentView;

import javax.swing.JPanel;

/**
 * The program correction view bound for G3.
 */
public class G3ProgramTransPanel extends JPanel implements ComponentView {
}
