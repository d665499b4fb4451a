/*
 * Lays out page 1 of the return as an internal frame: a header of period, registration, charge,
 * trade name and nature fields above a grid of fifteen serial rows, each with its particulars text
 * and three monthly amount fields. The fields are public so that other classes can read and fill
 * them, and the tests reach the amount fields by reflection through the serial_<n>_mon_<m> names,
 * so those names must keep that pattern. The Original and Revised buttons write
 * MainFormView.RETURN_STATUS, and leaving the From date fills the To date through CommonUtility's
 * date checks.
 */
package com.et3_ret.view;

import com.util.CommonUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Page 1 of the return: the return period, registration no., charge, trade name, nature of the
 * return and the amounts of serials 1 to 15 for the three months of the quarter.
 */
public class Page1 extends JInternalFrame {

    /**
     * Set by MainFormView.main before the main frame is built.
     */
    public static Page1 page1;

    /**
     * Static fields are initialised when the class loads, before charge_combo's initialiser calls
     * setComboData on this object.
     */
    public static CommonUtility CommUtil = new CommonUtility();

    public JTextField ret_frm = new JTextField(10);
    public JTextField ret_to = new JTextField(10);
    public JTextField rc_no = new JTextField(15);
    public JTextField trade_nm = new JTextField(25);
    /**
     * The charge choices are read from a resource once, when each page is created.
     */
    public JComboBox charge_combo = new JComboBox(CommUtil.setComboData("/com/xml/CHARGE.xml"));
    /**
     * Starts selected, matching the initial RETURN_STATUS of ORIGINAL.
     */
    public JRadioButton original = new JRadioButton("Original", true);
    public JRadioButton revised = new JRadioButton("Revised");

    /**
     * Number n is serial n and suffix m is month m of the quarter; the constructor gathers these
     * fields into a 15 by 3 array in the same order.
     */
    public JTextField serial_1_mon_1 = new JTextField(10), serial_1_mon_2 = new JTextField(10), serial_1_mon_3 = new JTextField(10);
    public JTextField serial_2_mon_1 = new JTextField(10), serial_2_mon_2 = new JTextField(10), serial_2_mon_3 = new JTextField(10);
    public JTextField serial_3_mon_1 = new JTextField(10), serial_3_mon_2 = new JTextField(10), serial_3_mon_3 = new JTextField(10);
    public JTextField serial_4_mon_1 = new JTextField(10), serial_4_mon_2 = new JTextField(10), serial_4_mon_3 = new JTextField(10);
    public JTextField serial_5_mon_1 = new JTextField(10), serial_5_mon_2 = new JTextField(10), serial_5_mon_3 = new JTextField(10);
    public JTextField serial_6_mon_1 = new JTextField(10), serial_6_mon_2 = new JTextField(10), serial_6_mon_3 = new JTextField(10);
    public JTextField serial_7_mon_1 = new JTextField(10), serial_7_mon_2 = new JTextField(10), serial_7_mon_3 = new JTextField(10);
    public JTextField serial_8_mon_1 = new JTextField(10), serial_8_mon_2 = new JTextField(10), serial_8_mon_3 = new JTextField(10);
    public JTextField serial_9_mon_1 = new JTextField(10), serial_9_mon_2 = new JTextField(10), serial_9_mon_3 = new JTextField(10);
    public JTextField serial_10_mon_1 = new JTextField(10), serial_10_mon_2 = new JTextField(10), serial_10_mon_3 = new JTextField(10);
    public JTextField serial_11_mon_1 = new JTextField(10), serial_11_mon_2 = new JTextField(10), serial_11_mon_3 = new JTextField(10);
    public JTextField serial_12_mon_1 = new JTextField(10), serial_12_mon_2 = new JTextField(10), serial_12_mon_3 = new JTextField(10);
    public JTextField serial_13_mon_1 = new JTextField(10), serial_13_mon_2 = new JTextField(10), serial_13_mon_3 = new JTextField(10);
    public JTextField serial_14_mon_1 = new JTextField(10), serial_14_mon_2 = new JTextField(10), serial_14_mon_3 = new JTextField(10);
    public JTextField serial_15_mon_1 = new JTextField(10), serial_15_mon_2 = new JTextField(10), serial_15_mon_3 = new JTextField(10);

    /**
     * Shown below the particulars text of serial 4.
     */
    public JTextField serial_4_rule = new JTextField(10);
    /**
     * Shown to the right of the particulars text of serial 8.
     */
    public JTextField serial_8_percntage = new JTextField(3);

    // the particulars of serials 1 to 15 as the printed return shows them
    private static final String[] PARTICULARS = {
        "Turnover of import of specified goods from outside West Bengal",
        "Import value of specified goods returned back within six months to the dealer during the period as per rule 6(1)(c)",
        "Import value of specified goods returned by the dealer within six months of entry into a local area to consignor outside West Bengal as per rule 6(2)",
        "Deduction of other import value in terms of rule",
        "Taxable turnover of imports of specified goods from outside West Bengal [01-02-03-04]",
        "Taxable turnover of imports of specified goods from within West Bengal, if any",
        "Taxable turnover of imports of specified goods during the period [05+06]",
        "Tax payable on taxable turnover of imports @ (%)",
        "Adjustment of tax element for goods return, etc[+/-]",
        "Adjustment of excess payment made earlier during the year",
        "Tax payable for the period [08\u00b109-10]",
        "Interest payable for late payment of tax",
        "Late fee payable",
        "Total amount of tax, interest and late fee paid and security adjusted, if any",
        "Excess payment, if any [14-11-12-13]"};

    /**
     * The frame is not resizable, closable or iconifiable, but it can be maximised, which showPage
     * in the main frame relies on to fill the desktop.
     */
    public Page1() {
        super("Page 1", false, false, true, false);

        // serials[i] holds the three months of serial i + 1, so PARTICULARS[i] must describe the
        // same serial; both arrays need fifteen entries because the layout loop indexes them
        // together.
        JTextField[][] serials = {
            {serial_1_mon_1, serial_1_mon_2, serial_1_mon_3}, {serial_2_mon_1, serial_2_mon_2, serial_2_mon_3},
            {serial_3_mon_1, serial_3_mon_2, serial_3_mon_3}, {serial_4_mon_1, serial_4_mon_2, serial_4_mon_3},
            {serial_5_mon_1, serial_5_mon_2, serial_5_mon_3}, {serial_6_mon_1, serial_6_mon_2, serial_6_mon_3},
            {serial_7_mon_1, serial_7_mon_2, serial_7_mon_3}, {serial_8_mon_1, serial_8_mon_2, serial_8_mon_3},
            {serial_9_mon_1, serial_9_mon_2, serial_9_mon_3}, {serial_10_mon_1, serial_10_mon_2, serial_10_mon_3},
            {serial_11_mon_1, serial_11_mon_2, serial_11_mon_3}, {serial_12_mon_1, serial_12_mon_2, serial_12_mon_3},
            {serial_13_mon_1, serial_13_mon_2, serial_13_mon_3}, {serial_14_mon_1, serial_14_mon_2, serial_14_mon_3},
            {serial_15_mon_1, serial_15_mon_2, serial_15_mon_3}};

        // the nature of the return follows the radio button chosen
        ButtonGroup nature = new ButtonGroup();
        // The group keeps exactly one of the two buttons selected.
        nature.add(original);
        nature.add(revised);
        // An action event comes from a click or doClick, not from setSelected, so selecting a
        // button in code leaves RETURN_STATUS as it was.
        original.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MainFormView.RETURN_STATUS = "ORIGINAL";
            }
        });
        revised.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MainFormView.RETURN_STATUS = "REVISED";
            }
        });

        // leaving the From date, or Enter in it, fills the To date with the end of its quarter
        ret_frm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fillToDate();
            }
        });
        // Pressing Enter and then leaving the field both call fillToDate, and each call reads the
        // From date's current text.
        ret_frm.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                fillToDate();
            }
        });

        // Zero rows and four columns: the twelve header items wrap into three rows of two label
        // and field pairs, so headerItems must keep its label, field order.
        JPanel header = new JPanel(new GridLayout(0, 4, 5, 5));
        JPanel naturePanel = new JPanel(new GridLayout(1, 2));
        naturePanel.add(original);
        naturePanel.add(revised);
        Component[] headerItems = {
            new JLabel("RETURN PERIOD FROM (DD/MM/YYYY)"), ret_frm, new JLabel("REGISTRATION NUMBER"), rc_no,
            new JLabel("TO (DD/MM/YYYY)"), ret_to, new JLabel("NAME OF CHARGE/CORPORATE DIVISION"), charge_combo,
            new JLabel("TRADE NAME"), trade_nm, new JLabel("NATURE OF RETURN"), naturePanel};
        for (int i = 0; i < headerItems.length; i++) {
            header.add(headerItems[i]);
        }

        JPanel serialPanel = new JPanel(new GridBagLayout());
        // The insets and horizontal fill apply to every cell, since this one constraints object is
        // reused and only gridx and gridy change.
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(2, 4, 2, 4);
        gc.fill = GridBagConstraints.HORIZONTAL;
        String[] titles = {"Serial no.", "Particulars of entry of goods into local areas", "1st Month Amount", "2nd Month Amount", "3rd Month Amount"};
        for (int x = 0; x < titles.length; x++) {
            gc.gridx = x;
            serialPanel.add(new JLabel(titles[x]), gc);
        }
        for (int i = 0; i < serials.length; i++) {
            // Offset by one so that the serial rows sit below the titles.
            gc.gridy = i + 1;
            gc.gridx = 0;
            // %02d pads the serial number: 1 shows as 01 and 15 as 15.
            serialPanel.add(new JLabel(String.format("%02d", i + 1)), gc);
            JPanel particulars = new JPanel(new BorderLayout());
            // The HTML body width makes the long particulars wrap at 320 pixels instead of
            // widening the column.
            particulars.add(new JLabel("<html><body style='width:320px'>" + PARTICULARS[i]), BorderLayout.CENTER);
            // Index 3 is serial 4 and index 7 is serial 8, the two rows with an extra field.
            if (i == 3) {
                particulars.add(serial_4_rule, BorderLayout.SOUTH);
            } else if (i == 7) {
                particulars.add(serial_8_percntage, BorderLayout.EAST);
            }
            gc.gridx = 1;
            serialPanel.add(particulars, gc);
            for (int m = 0; m < 3; m++) {
                // Months 1 to 3 go into grid columns 2 to 4, after the serial number and the
                // particulars.
                gc.gridx = m + 2;
                serialPanel.add(serials[i][m], gc);
            }
        }

        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.add(header, BorderLayout.NORTH);
        content.add(serialPanel, BorderLayout.CENTER);
        // The scroll pane lets the page be read when the desktop is smaller than the packed
        // content.
        getContentPane().add(new JScrollPane(content));
        pack();
    }

    /**
     * Puts the last date of the From date's quarter into the To date. A blank or invalid From date
     * changes nothing.
     */
    private void fillToDate() {
        // Trimming first means an all-space entry counts as blank and is skipped, and a date typed
        // with surrounding spaces is still checked.
        String frmDt = ret_frm.getText().trim();
        try {
            if (!frmDt.equals("") && CommUtil.checkDt(frmDt)) {
                ret_to.setText(CommUtil.getToDate(frmDt));
            }
        } catch (NumberFormatException ex) {
        }
    }
}
