// Stand-in for the host program's type.
package com.ur.polyscope.security;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class PasswordManager {
    public enum Lock {
        HARDCODED
    }

    private final Map<Lock, String> passwords = new EnumMap<>(Lock.class);

    public void setPassword(Lock lock, String password) {
        passwords.put(lock, password);
    }

    public boolean isPasswordDefined(Lock lock) {
        return passwords.containsKey(lock);
    }

    public boolean isPasswordCorrect(Lock lock, String password) {
        return password.equals(passwords.get(lock));
    }
}
