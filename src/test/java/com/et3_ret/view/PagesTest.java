/*
 * Drives the return form's two pages through Swing, reading the payment table's drop-down choices,
 * adding and deleting rows against the tax and interest totals, posting From dates on page 1, and
 * saving with one bad payment cell to read the rejection message. All tests share the static
 * Page1.page1, Page2.page2 and MainFormView instances, make UI changes inside onEdt, and call idle
 * after button clicks before asserting.
 */
package com.et3_ret.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Page 1's To date, page 2's choice lists, totals and rows, and the payment-row checks that a full
 * save runs.
 */
public class PagesTest extends AsUser {

    /**
     * Opens the cell's editor, copies its items, then cancels editing so the cell keeps its value.
     */
    private static List<Object> choicesWhenEditing(int row, int column) throws Exception {
        List<Object> choices = new ArrayList<Object>();
        onEdt(() -> {
            JTable table = Page2.page2.Payment_details;
            table.editCellAt(row, column);
            // The cast requires the edited column to use a combo-box editor.
            JComboBox combo = (JComboBox) table.getEditorComponent();
            for (int i = 0; i < combo.getItemCount(); i++) {
                choices.add(combo.getItemAt(i));
            }
            table.getCellEditor().cancelCellEditing();
        });
        return choices;
    }

    @Test
    public void branchAndCodeListsFollowTheRowsBankAndBranch() throws Exception {
        assertEquals(Arrays.asList("", "Tax", "Interest", "Late Fee", "Security"), choicesWhenEditing(1, 1));
        assertEquals(Arrays.asList("", "State Bank of India", "United Bank of India", "Allahabad Bank"), choicesWhenEditing(1, 3));
        // Choosing a bank in row 1 narrows that row's branch list.
        onEdt(() -> Page2.page2.Payment_details.setValueAt("United Bank of India", 1, 3));
        assertEquals(Arrays.asList("", "Brabourne Road", "Siliguri"), choicesWhenEditing(1, 4));
        // Choosing a branch narrows the code list to that branch's single code.
        onEdt(() -> Page2.page2.Payment_details.setValueAt("Siliguri", 1, 4));
        assertEquals(Arrays.asList("", "UBI0002"), choicesWhenEditing(1, 5));
        // Row 0 keeps its own branch list, so the lists are worked out per row from that row's
        // bank.
        assertEquals(Arrays.asList("", "Dalhousie Square", "Salt Lake", "Howrah"), choicesWhenEditing(0, 4));
    }

    @Test
    public void totalsFollowTheTableWhenRowsAreAddedAndDeleted() throws Exception {
        JTable table = Page2.page2.Payment_details;
        assertEquals("300.00", Page2.page2.Tax_Tot.getText());
        click(Page2.page2, "Add Row");
        idle();
        // The added row is index 5, the last of six.
        assertEquals(6, table.getRowCount());
        onEdt(() -> {
            table.setValueAt("50.5", 5, 7);
            table.setValueAt("20", 5, 8);
        });
        // 300.00 + 50.5 gives 350.50, so totals are shown to two decimals.
        assertEquals("350.50", Page2.page2.Tax_Tot.getText());
        assertEquals("20.00", Page2.page2.Interest_Tot.getText());
        // Selecting row 5 makes Delete Row remove the added row, which restores both totals.
        onEdt(() -> table.changeSelection(5, 2, false, false));
        click(Page2.page2, "Delete Row");
        idle();
        assertEquals(5, table.getRowCount());
        assertEquals("300.00", Page2.page2.Tax_Tot.getText());
        assertEquals("0.00", Page2.page2.Interest_Tot.getText());
    }

    @Test
    public void fromDateFillsTheToDateOfItsQuarter() throws Exception {
        Page1 p1 = Page1.page1;
        onEdt(() -> {
            p1.ret_frm.setText("15/10/2026");
            p1.ret_frm.postActionEvent();
        });
        // 15/10 falls in the October to December quarter, so To becomes 31/12.
        assertEquals("31/12/2026", p1.ret_to.getText());
        // An impossible day, non-digits and an empty From date must each leave the To date
        // unchanged.
        for (String wrong : new String[]{"31/04/2026", "ab/cd/efgh", ""}) {
            onEdt(() -> {
                p1.ret_frm.setText(wrong);
                p1.ret_frm.postActionEvent();
            });
            assertEquals(wrong, "31/12/2026", p1.ret_to.getText());
        }
    }

    /** Puts the value into the payment table, saves with the declaration checked and returns the message shown. */
    private static String saveWithPaymentCell(int row, int column, String value) throws Exception {
        onEdt(() -> {
            // Fills a valid return first so that the one overwritten cell is the only failure.
            fillValidReturn();
            Page2.page2.Payment_details.setValueAt(value, row, column);
        });
        click(MainFormView.mainformview, "Save");
        String message = answer(null);
        idle();
        // A rejected save must leave FILE_PATH empty.
        assertEquals("", MainFormView.FILE_PATH);
        return message;
    }

    @Test
    public void paymentRowIsCheckedAgainstBanksQuarterAndToday() throws Exception {
        // Messages count rows and columns from 1, so row 0, column 3 is reported as Row 1 Column
        // 4.
        assertTrue(saveWithPaymentCell(0, 3, "Unknown Bank").startsWith("Bank name is not valid in Row 1 Column 4"));
        assertTrue(saveWithPaymentCell(0, 4, "Siliguri").startsWith("Branch name is not valid in Row 1 Column 5"));
        assertTrue(saveWithPaymentCell(0, 5, "SBI0001").startsWith("Branch Code is not valid in Row 1 Column 6"));
        // The period 202610 does not match the quarter of the return that fillValidReturn fills.
        assertEquals("Given period does not match in Row 1 Column 7", saveWithPaymentCell(0, 6, "202610"));
        assertEquals("Date cannot be greater than current date in Row 1 Column 1", saveWithPaymentCell(0, 0, "15/09/2099"));
        // September has 30 days, so 31/09 is rejected as an invalid date rather than a future one.
        assertEquals("Please enter valid payment date in Row 1 Column 1", saveWithPaymentCell(0, 0, "31/09/2026"));
        assertEquals("Enter valid tax paid amount in Row 2 Column 8", saveWithPaymentCell(1, 7, "abc"));
    }
}
