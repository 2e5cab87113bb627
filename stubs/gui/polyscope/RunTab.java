// Stand-in for the host program's type.
package gui.polyscope;

import com.ur.swing.CardPanel;

import javax.swing.JLabel;

public class RunTab extends CardPanel {
    public RunTab() {
        add(new JLabel("Run"));
    }
}
