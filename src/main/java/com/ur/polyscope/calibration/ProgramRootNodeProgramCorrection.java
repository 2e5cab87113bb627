package com.ur.polyscope.calibration;

import gui.program.ProgramRootNode;

/**
 * The placeholder program that is current while in program correction mode.
 */
public class ProgramRootNodeProgramCorrection extends ProgramRootNode {
}
