// Stand-in for the host program's type.
package com.ur.swing;

import gui.main.MainView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows its screen in MainView, which is also the flip manager. The flag is the host's; the stand-in
 * does not use it.
 */
public class ShowScreenActionImpl extends AbstractAction {
    private final Class<? extends CardPanel> screen;
    private final MainView mainView;

    public ShowScreenActionImpl(Class<? extends CardPanel> screen, MainView mainView, boolean flag) {
        this.screen = screen;
        this.mainView = mainView;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainView.switchTo(screen);
    }

    public MainView getFlipManager() {
        return mainView;
    }
}
