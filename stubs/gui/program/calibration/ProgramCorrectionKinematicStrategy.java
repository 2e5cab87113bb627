// Stand-in for the host program's type.
package gui.program.calibration;

public interface ProgramCorrectionKinematicStrategy {
}
