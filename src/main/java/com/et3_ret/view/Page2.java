/*
 * Shows page 2 of the return, the serial 16 payment table, as an internal frame with Add Row and
 * Delete Row buttons and four read-only totals. The table's eleven columns start with five blank
 * rows. The head of account and bank cells use combo boxes filled from XML resources, and the
 * branch and branch code cells rebuild their choices each time they are edited, from the bank and
 * branch already in that row. A model listener recomputes the tax, interest, late fee and security
 * totals from columns 7 to 10 after every change to the table.
 */
package com.et3_ret.view;

import com.util.CommonUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Page 2 of the return: the payment table (serial 16) and the totals of its amount columns.
 */
public class Page2 extends JInternalFrame {

    /**
     * Set by MainFormView.main before the main frame is built.
     */
    public static Page2 page2;

    public static CommonUtility CommUtil = new CommonUtility();

    /**
     * Shared by the bank, branch and branch code lookups, so all three read the same list.
     */
    private static final String BANK_XML = "/com/xml/BANK.xml";

    // columns in the order CreateXml and openFiles use, DATE at 0 to SECURITY_PD at 10
    private DefaultTableModel model = new DefaultTableModel(new String[]{"DATE", "HEAD OF ACCOUNT", "CHALLAN NO./GRN NO.",
        "BANK/TREASURY NAME", "BRANCH", "CODE", "PERIOD (YYYYMM)", "TAX", "INTEREST", "LATE FEE", "SECURITY"}, 5);

    /**
     * Public so that other classes and the tests can read and fill its rows.
     */
    public JTable Payment_details = new JTable(model);

    public JTextField Tax_Tot = new JTextField(10);
    public JTextField Interest_Tot = new JTextField(10);
    public JTextField LtFee_Tot = new JTextField(10);
    public JTextField Security_Tot = new JTextField(10);

    public Page2() {
        super("Page 2", false, false, true, false);

        // With reordering off, view column indexes stay equal to the model indexes that the
        // editors and calcTotal are given.
        Payment_details.getTableHeader().setReorderingAllowed(false);
        TableColumnModel columns = Payment_details.getColumnModel();
        columns.getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(CommUtil.setHeadOfAccountComboData("/com/xml/HEAD_OF_ACCOUNT.xml"))));
        columns.getColumn(3).setCellEditor(new DefaultCellEditor(new JComboBox(CommUtil.setBankComboData(BANK_XML))));
        // One editor class serves both columns; it picks its lookup by the column it is asked to
        // edit.
        columns.getColumn(4).setCellEditor(new BankChoiceEditor());
        columns.getColumn(5).setCellEditor(new BankChoiceEditor());

        // the totals follow the amount columns 7 to 10 and are not typed
        JTextField[] totals = {Tax_Tot, Interest_Tot, LtFee_Tot, Security_Tot};
        for (int i = 0; i < totals.length; i++) {
            totals[i].setEditable(false);
        }
        // Fires for edits, added and removed rows and setRowCount alike, so the totals follow
        // every change to the rows.
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                showTotals();
            }
        });
        // Fills the totals once for the blank starting rows, before any change has fired.
        showTotals();

        JButton addRow = new JButton("Add Row");
        addRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Adds a row of nulls, one per column, like the blank rows the model starts with.
                model.addRow(new Object[model.getColumnCount()]);
            }
        });
        JButton deleteRow = new JButton("Delete Row");
        deleteRow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteCurrentRow();
            }
        });

        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
        south.add(addRow);
        south.add(deleteRow);
        south.add(new JLabel("Total Amount   Tax"));
        south.add(Tax_Tot);
        south.add(new JLabel("Interest"));
        south.add(Interest_Tot);
        south.add(new JLabel("Late Fee"));
        south.add(LtFee_Tot);
        south.add(new JLabel("Security"));
        south.add(Security_Tot);

        getContentPane().add(new JLabel("16. Details of tax, interest and late fee paid and security adjusted for the period as in serial no. 14"), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(Payment_details), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    private void showTotals() {
        CommUtil.calcTotal(Payment_details, 7, Tax_Tot);
        CommUtil.calcTotal(Payment_details, 8, Interest_Tot);
        CommUtil.calcTotal(Payment_details, 9, LtFee_Tot);
        CommUtil.calcTotal(Payment_details, 10, Security_Tot);
    }

    /**
     * Removes the row of the current cell; does nothing when there is none.
     */
    private void deleteCurrentRow() {
        int[] cell = CommUtil.getCurrentRowAndColumn(Payment_details);
        // A null result or a negative row means no cell is current, and nothing is removed.
        if (cell != null && cell[0] >= 0) {
            // An open editor is cancelled first, so its unsaved value is dropped rather than
            // written after the rows shift.
            if (Payment_details.isEditing()) {
                Payment_details.getCellEditor().cancelCellEditing();
            }
            model.removeRow(cell[0]);
        }
    }

    /**
     * Combo-box editor of the branch (column 4) and branch code (column 5) whose choices are taken
     * from the bank, and the branch, of that row each time the cell is edited.
     */
    private class BankChoiceEditor extends DefaultCellEditor {

        BankChoiceEditor() {
            super(new JComboBox());
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Column 3 holds the row's bank; a null there is passed on as null to the lookups.
            String bank = (String) table.getValueAt(row, 3);
            ((JComboBox) getComponent()).setModel(column == 4 ? CommUtil.getBankBranchComboData(BANK_XML, bank)
                    : CommUtil.getBranchCodeComboData(BANK_XML, bank, (String) table.getValueAt(row, 4)));
            // The combo's model is replaced before this call, which then selects the cell's
            // current value among the new choices.
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }
    }
}
