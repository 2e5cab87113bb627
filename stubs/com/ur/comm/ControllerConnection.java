// Stand-in for the link to the robot controller (a device).
package com.ur.comm;

import javax.inject.Singleton;

/**
 * Prints each command line it gets and answers that the main state is idle.
 */
@Singleton
public class ControllerConnection {
    public String send(String command) {
        System.out.println("controller <- " + command);
        return "IDLE";
    }
}
