// Stand-in for the host program's type.
package gui.tools;

import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;

import javax.swing.JOptionPane;

public final class URDialogCreator {
    private URDialogCreator() {
    }

    public static DialogReturnValue confirmMessageDialog(ConfirmationMessage message) {
        Object[] options = {message.getOkText(), message.getCancelText()};
        int answer = JOptionPane.showOptionDialog(null, message.getMessage(), message.getTitle(), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        return answer == 0 ? DialogReturnValue.OK : DialogReturnValue.CANCEL;
    }
}
