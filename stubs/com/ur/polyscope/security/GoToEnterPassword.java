// Stand-in for the host program's type.
package com.ur.polyscope.security;

import javax.inject.Inject;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Asks for the password in a dialog and tells the listener whether it is the one set for the lock.
 */
public class GoToEnterPassword {
    private final PasswordManager passwordManager;

    @Inject
    public GoToEnterPassword(PasswordManager passwordManager) {
        this.passwordManager = passwordManager;
    }

    public void requestPassword(PasswordManager.Lock lock, PasswordLoginListener listener) {
        JPasswordField field = new JPasswordField();
        int answer = JOptionPane.showConfirmDialog(null, field, "Password", JOptionPane.OK_CANCEL_OPTION);
        if (answer == JOptionPane.OK_OPTION && passwordManager.isPasswordCorrect(lock, new String(field.getPassword()))) {
            listener.onLoginSuccess();
        } else {
            listener.onLoginFailure();
        }
    }
}
