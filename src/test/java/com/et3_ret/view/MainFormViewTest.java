/*
 * Drives the running program as a user would, through AsUser. Each test starts from the valid
 * return that fillValidReturn types, clicks a button on the event thread without waiting, and then
 * answers the dialogs in the order the program shows them, so each answer call must match the next
 * dialog. Saved, printed and refused files live in a temporary folder, and the checks read the
 * written XML or HTML text or the form's fields afterwards.
 */
package com.et3_ret.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window's jobs, from the program's own start: Save, Save As, Open and Print.
 */
public class MainFormViewTest extends AsUser {

    /**
     * A new folder for each test, so it starts empty, which the refused-save test counts on.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** Save, answering the partial-save notice where the declaration is unchecked, the chooser and the saved notice. */
    private File save(String name) throws Exception {
        File file = new File(dir.getRoot(), name);
        click(MainFormView.mainformview, "Save");
        // With the declaration unchecked, a notice about saving partially comes before the file
        // chooser.
        if (!MainFormView.declaratn_chk.isSelected()) {
            assertTrue(answer(null).contains("saved partially"));
        }
        // answer returns null for a file chooser, so this also checks that the chooser came next.
        assertNull(answer(file));
        assertEquals("The return is saved in " + file.getPath(), answer(null));
        return file;
    }

    @Test
    public void saveWithoutDeclarationWritesPartialReturn() throws Exception {
        onEdt(() -> MainFormView.declaratn_chk.setSelected(false));
        String xml = read(save("partial.xml"));
        // The checks stop at the tag name because the saved closing tags carry a line break before
        // their '>', as the regex in the charge test shows.
        assertTrue(xml.contains(">yes</PARTIAL"));
        assertTrue(xml.contains(">0</IDECLEARED"));
        assertTrue(xml.contains(">Sen Traders</TRADE_NM"));
    }

    @Test
    public void saveWithDeclarationChecksAndWritesFullReturn() throws Exception {
        String xml = read(save("full.xml"));
        assertTrue(xml.contains(">no</PARTIAL"));
        assertTrue(xml.contains(">1</IDECLEARED"));
        // The payment row's tax of 300 is expected back as 300.00, both in the row and in the
        // total.
        assertTrue(xml.contains(">300.00</TAX_PD1"));
        assertTrue(xml.contains(">300.00</TOT_TAX_PD"));
    }

    @Test
    public void saveAsWritesASecondFile() throws Exception {
        File first = save("first.xml");
        // The name is given without an extension; the save is expected to add .xml.
        File second = new File(dir.getRoot(), "second");
        click(MainFormView.mainformview, "Save As");
        assertNull(answer(second));
        assertEquals("The return is saved in " + second.getPath() + ".xml", answer(null));
        // Both files come from the same form, so their text is expected to be identical.
        assertEquals(read(first), read(new File(second.getPath() + ".xml")));
    }

    @Test
    public void savedReturnOpensAgainIntoTheSameFieldsAndRows() throws Exception {
        // The ampersands check that special characters survive a save and an open, doClick sets
        // RETURN_STATUS to REVISED, and row 1 gets only a bank.
        onEdt(() -> {
            Page1.page1.trade_nm.setText("A & B Traders");
            Page1.page1.revised.doClick();
            Page2.page2.Payment_details.setValueAt("R & D Bank", 1, 3);
            MainFormView.declaratn_chk.setSelected(false);
        });
        File file = save("return.xml");
        // The form is overwritten before Open, so every expected value below must come from the
        // file.
        onEdt(() -> {
            fillValidReturn();
            Page1.page1.original.doClick();
            MainFormView.mainformview.perName.setText("Someone Else");
        });
        click(MainFormView.mainformview, "Open");
        assertNull(answer(file));
        idle();
        assertEquals("A & B Traders", Page1.page1.trade_nm.getText());
        assertEquals("01/07/2026", Page1.page1.ret_frm.getText());
        assertEquals("Bowbazar", Page1.page1.charge_combo.getSelectedItem());
        assertEquals("10000.00", Page1.page1.serial_1_mon_1.getText());
        assertEquals("100", Page1.page1.serial_14_mon_3.getText());
        assertTrue(Page1.page1.revised.isSelected());
        assertEquals("REVISED", MainFormView.RETURN_STATUS);
        JTable table = Page2.page2.Payment_details;
        for (int j = 0; j < PAYMENT_ROW.length; j++) {
            assertEquals(PAYMENT_ROW[j], table.getValueAt(0, j));
        }
        // Only the two rows with data are expected back; the three blank rows are not.
        assertEquals(2, table.getRowCount());
        assertEquals("R & D Bank", table.getValueAt(1, 3));
        assertNull(table.getValueAt(1, 0));
        // The name typed after saving is expected to give way to the saved one.
        assertEquals("Ramesh Kumar", MainFormView.mainformview.perName.getText());
        assertFalse(MainFormView.declaratn_chk.isSelected());
        assertEquals(file.getPath(), MainFormView.FILE_PATH);
    }

    @Test
    public void saveOfAnOpenedReturnWithoutChargeReportsTheFailure() throws Exception {
        onEdt(() -> MainFormView.declaratn_chk.setSelected(false));
        File file = save("return.xml");
        // Deletes the charge element from the saved file, so the reopened return has no charge.
        Files.write(file.toPath(), read(file).replaceAll("<CHARGE_NM\\n>[^<]*</CHARGE_NM\\n>", "").getBytes("UTF-8"));
        click(MainFormView.mainformview, "Open");
        assertNull(answer(file));
        click(MainFormView.mainformview, "Save");
        assertTrue(answer(null).contains("saved partially"));
        assertEquals("File could not be saved right now because some error has occured", answer(null));
        idle();
        // No dialog may be left open after the failure notice.
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof JDialog && w.isShowing());
        }
    }

    @Test
    public void printWritesTheHtmlPageWithTheTypedValues() throws Exception {
        // The angle brackets and the ampersand are expected as HTML entities in the printed page.
        onEdt(() -> Page1.page1.trade_nm.setText("Sen <& Sons>"));
        click(MainFormView.mainformview, "Print");
        // The name print is expected to gain a .html extension.
        assertNull(answer(new File(dir.getRoot(), "print")));
        idle();
        String html = read(new File(dir.getRoot(), "print.html"));
        assertTrue(html.contains("<td align=center colspan=3>Sen &lt;&amp; Sons&gt;</td>"));
        assertTrue(html.contains("<td width=25% align=center>19AB12345</td>"));
        assertTrue(html.contains("<div align=center>State Bank of India</div>"));
        assertTrue(html.contains("Status : Proprietor"));
    }

    @Test
    public void wrongSerial5IsRefusedAndNothingIsWritten() throws Exception {
        // Serial 5 is serial 1 minus serials 2 to 4, here 10000 - 0 - 0 - 0 = 10000, so 9000 must
        // be refused.
        onEdt(() -> Page1.page1.serial_5_mon_1.setText("9000"));
        click(MainFormView.mainformview, "Save");
        assertEquals("Amount in serial no 5 and month 1 is not correct.Click 'OK' to set the correct amount.", answer(null));
        idle();
        // The refusal writes nothing and keeps FILE_PATH empty, and after OK the field holds the
        // correct 10000.00.
        assertEquals(0, dir.getRoot().list().length);
        assertEquals("", MainFormView.FILE_PATH);
        assertEquals("10000.00", Page1.page1.serial_5_mon_1.getText());
    }

    @Test
    public void openRefusesAFileThatIsNotXml() throws Exception {
        File notes = dir.newFile("notes.txt");
        Files.write(notes.toPath(), "my notes".getBytes("UTF-8"));
        click(MainFormView.mainformview, "Open");
        assertNull(answer(notes));
        assertEquals("Please Select an XML File", answer(null));
        idle();
        assertEquals("Sen Traders", Page1.page1.trade_nm.getText());
        // Saving sets FILE_PATH to after.xml; the second refused Open must leave it there, so that
        // Save writes to it without a chooser.
        File saved = save("after.xml");
        click(MainFormView.mainformview, "Open");
        assertNull(answer(notes));
        assertEquals("Please Select an XML File", answer(null));
        click(MainFormView.mainformview, "Save");
        assertEquals("The return is saved in " + saved.getPath(), answer(null));
        // The refused text file must stay untouched.
        assertEquals("my notes", read(notes));
    }
}
