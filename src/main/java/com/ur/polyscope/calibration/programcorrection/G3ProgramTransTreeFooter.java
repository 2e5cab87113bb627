package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.extensible.FooterExtension;

import javax.swing.JPanel;

/**
 * The program correction tree footer bound for G3.
 */
public class G3ProgramTransTreeFooter extends JPanel implements FooterExtension {
}
