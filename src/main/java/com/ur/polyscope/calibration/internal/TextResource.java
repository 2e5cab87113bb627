/*
 * Declares the localized strings the calibration module needs, each method tied by its @Key
 * annotation to the bundle key with the same name.
 */
package com.ur.polyscope.calibration.internal;

import com.ur.lang.resources.Key;

public interface TextResource {
    
    @Key("ok")
    String ok();

    @Key("cancel")
    String cancel();
    
    @Key("exitProgramCorrection")
    String exitProgramCorrection();
    
    @Key("exitProgramCorrectionDescription")
    String exitProgramCorrectionDescription();
    
    @Key("tabProgramCorrection")
    String tabProgramCorrection();
    
    @Key("exit")
    String exit();
}
