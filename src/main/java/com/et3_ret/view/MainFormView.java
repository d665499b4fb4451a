/*
 * Builds the program's main frame and routes its six buttons. Each button's text is its action
 * command, which actionPerformed matches in order to open, save or print through CommonUtility or
 * to bring a page forward. The frame, both pages, the desktop pane, the declaration box, the
 * status combo and the path, period and status strings are public statics shared with the pages
 * and CommonUtility, so there is one live form at a time. main must create Page1.page1 and
 * Page2.page2 before this frame, because its constructor places them in the desktop pane.
 */
package com.et3_ret.view;

import com.util.CommonUtility;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The main window: the two pages of the return in its desktop pane, the applicant's name, status
 * and declaration below them, and the Open, Save, Save As and Print controls above.
 */
public class MainFormView extends JFrame implements ActionListener {

    /**
     * Set once by main; the tests also wait on it as the sign that the program has started.
     */
    public static MainFormView mainformview;

    public static JDesktopPane DesktopPane = new JDesktopPane();

    public static JCheckBox declaratn_chk = new JCheckBox("I declare that the information furnished herein is correct and complete");

    /**
     * The empty first choice leaves the status unselected until one is picked.
     */
    public static JComboBox perStatus = new JComboBox(new String[]{"", "Proprietor", "Partner", "Director", "Karta", "Authorised Signatory"});

    public static String FILE_PATH = "";
    public static String FILE_OPEN_PATH = "";
    public static String PRINT_FILE_PATH = "";
    /**
     * "Y" or "N", written by actionPerformed just before each save so that the save routine can
     * tell the two buttons apart.
     */
    public static String SAVE_AS_CLICKED = "N";
    /**
     * Set to ORIGINAL or REVISED by page 1's radio buttons when they are clicked.
     */
    public static String RETURN_STATUS = "ORIGINAL";
    public static String VERSION = "1.0";
    // the three months of the return period as YYYYMM, set from the To date when saving
    public static String PRD1 = "";
    public static String PRD2 = "";
    public static String PRD3 = "";

    public static CommonUtility CommUtil = new CommonUtility();

    /**
     * Unlike the other applicant controls, this one belongs to the instance, so other code reaches
     * it through mainformview.
     */
    public JTextField perName = new JTextField(25);

    public MainFormView() {
        super("Form ET-3 Return");
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
        String[] commands = {"Open", "Save", "Save As", "Print", "Page 1", "Page 2"};
        for (int i = 0; i < commands.length; i++) {
            JButton button = new JButton(commands[i]);
            button.addActionListener(this);
            controls.add(button);
        }

        JPanel applicant = new JPanel(new GridLayout(2, 1));
        JPanel nameStatus = new JPanel(new FlowLayout(FlowLayout.LEFT));
        nameStatus.add(new JLabel("Name of the applicant"));
        nameStatus.add(perName);
        nameStatus.add(new JLabel("Status"));
        nameStatus.add(perStatus);
        applicant.add(declaratn_chk);
        applicant.add(nameStatus);

        // Page 1 is added last and so sits behind page 2 until showPage brings it forward.
        DesktopPane.add(Page2.page2);
        DesktopPane.add(Page1.page1);

        getContentPane().add(controls, BorderLayout.NORTH);
        getContentPane().add(DesktopPane, BorderLayout.CENTER);
        getContentPane().add(applicant, BorderLayout.SOUTH);
        setSize(1200, 800);
        // Showing page 2 first and page 1 last leaves page 1 in front and selected when the window
        // opens.
        showPage(Page2.page2);
        showPage(Page1.page1);
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals("Open")) {
            CommUtil.openFiles(FILE_OPEN_PATH, this);
            // openFiles adds page 1 to the desktop pane again, which puts it behind page 2
            showPage(Page1.page1);
        } else if (command.equals("Save") || command.equals("Save As")) {
            SAVE_AS_CLICKED = command.equals("Save As") ? "Y" : "N";
            // The saved notice appears only when the save routine returns true, and it names
            // FILE_PATH as it stands after that call.
            if (CommUtil.isFormDataSaved(this)) {
                JOptionPane.showMessageDialog(this, "The return is saved in " + FILE_PATH, "Saved", JOptionPane.INFORMATION_MESSAGE);
            }
        } else if (command.equals("Print")) {
            try {
                CommUtil.PrintUtility();
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(this, "The printout could not be opened: " + ex.getMessage(), "Print Failed!!", JOptionPane.ERROR_MESSAGE);
            }
        } else if (command.equals("Page 1")) {
            showPage(Page1.page1);
        } else if (command.equals("Page 2")) {
            showPage(Page2.page2);
        }
    }

    /**
     * Brings a page to the front of the desktop pane, filling it.
     */
    private void showPage(JInternalFrame page) {
        // The page must be visible before it can come to the front; a vetoed maximise or select is
        // ignored, leaving the page in front at its current size.
        page.setVisible(true);
        page.toFront();
        try {
            page.setMaximum(true);
            page.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
    }

    /**
     * Everything is built on the event thread; the pages come first because adding a null
     * component to the desktop pane throws.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                Page1.page1 = new Page1();
                Page2.page2 = new Page2();
                mainformview = new MainFormView();
                mainformview.setVisible(true);
            }
        });
    }
}
