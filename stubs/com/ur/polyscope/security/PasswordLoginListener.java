// Stand-in for the host program's type.
package com.ur.polyscope.security;

public interface PasswordLoginListener {
    void onLoginSuccess();

    void onLoginFailure();
}
