// Stand-in for the host program's type.
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public class UserAccessState {
    private final OperationalMode operationalMode;

    public UserAccessState(OperationalMode operationalMode) {
        this.operationalMode = operationalMode;
    }

    public OperationalMode getOperationalMode() {
        return operationalMode;
    }
}
