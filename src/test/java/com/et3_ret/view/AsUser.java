package com.et3_ret.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the GUI tests: starts the program once, types a valid return into it before each test,
 * clicks its controls and answers its modal dialogs the way a user would.
 */
public class AsUser {

    public static final String[] PAYMENT_ROW = {"15/09/2026", "Tax", "1001", "State Bank of India", "Salt Lake", "SBI0002", "202609", "300", "0", "0", "0"};

    @BeforeClass
    public static void startProgram() throws Exception {
        if (MainFormView.mainformview == null) {
            MainFormView.main(new String[0]);
        }
        while (MainFormView.mainformview == null || !MainFormView.mainformview.isShowing()) {
            Thread.sleep(50);
        }
    }

    @Before
    public void typeValidReturn() throws Exception {
        onEdt(AsUser::fillValidReturn);
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits until the program has finished what it was doing. */
    public static void idle() throws Exception {
        onEdt(() -> { });
    }

    /** Clicks the control with this text without waiting for the dialogs it opens. */
    public static void click(Container in, String text) {
        AbstractButton button = find(in, AbstractButton.class, text);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Waits for the next dialog: a file chooser gets the file name and is approved, a message is
     * answered with OK. Returns the message, or null for a file chooser.
     */
    public static String answer(File file) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JFileChooser chooser = find(w, JFileChooser.class, null);
                    JOptionPane pane = find(w, JOptionPane.class, null);
                    String message = pane == null ? null : String.valueOf(pane.getMessage());
                    onEdt(() -> {
                        if (chooser != null) {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        } else {
                            find(pane, AbstractButton.class, "OK").doClick();
                        }
                    });
                    while (w.isShowing()) {
                        Thread.sleep(20);
                    }
                    return message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog was shown");
    }

    static <T extends Component> T find(Container in, Class<T> type, String text) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a return for July to September 2026 that passes every check, with one payment row. */
    public static void fillValidReturn() {
        Page1 p1 = Page1.page1;
        p1.ret_frm.setText("01/07/2026");
        p1.ret_to.setText("30/09/2026");
        p1.rc_no.setText("19AB12345");
        p1.trade_nm.setText("Sen Traders");
        p1.charge_combo.setSelectedItem("Bowbazar");
        p1.serial_4_rule.setText("");
        p1.serial_8_percntage.setText("1");
        String[] amounts = {"10000", "0", "0", "0", "10000", "0", "10000", "100", "0", "0", "100", "0", "0", "100", "0"};
        try {
            for (int n = 1; n <= 15; n++) {
                for (int m = 1; m <= 3; m++) {
                    ((javax.swing.JTextField) Page1.class.getField("serial_" + n + "_mon_" + m).get(p1)).setText(amounts[n - 1]);
                }
            }
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
        if (Page2.page2.Payment_details.isEditing()) {
            Page2.page2.Payment_details.getCellEditor().cancelCellEditing();
        }
        DefaultTableModel model = (DefaultTableModel) Page2.page2.Payment_details.getModel();
        model.setRowCount(0);
        model.setRowCount(5);
        for (int j = 0; j < PAYMENT_ROW.length; j++) {
            model.setValueAt(PAYMENT_ROW[j], 0, j);
        }
        MainFormView.mainformview.perName.setText("Ramesh Kumar");
        MainFormView.perStatus.setSelectedItem("Proprietor");
        MainFormView.declaratn_chk.setSelected(true);
        MainFormView.FILE_PATH = "";
    }
}
