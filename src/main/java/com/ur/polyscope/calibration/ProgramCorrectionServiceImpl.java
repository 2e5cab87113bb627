package com.ur.polyscope.calibration;

import com.ur.view.polyscope.program.ProgramCorrectionService;

/**
 * The module's program correction service, bound for every generation.
 */
public class ProgramCorrectionServiceImpl implements ProgramCorrectionService {
}
