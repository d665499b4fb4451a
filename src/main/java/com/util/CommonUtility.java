/*
 * Turns the return form on screen into files and back. It writes the form as a printable HTML
 * page, loads a saved XML return into the two page panels and the main view, validates the form
 * and saves it as XML, fills combo models from bundled XML resources, and checks dates, periods
 * and totals. The methods do not pass form data as arguments. They read and write static fields on
 * MainFormView and the singletons Page1.page1 and Page2.page2, so those must exist before any
 * method runs. The payment table's eleven column positions tie the loader, calcTotal and the
 * printer together: columns 7 to 10 hold the four amounts. Saving fills PRD1 to PRD3 through
 * setPeriodsInBtn and recomputes the four total fields through calcTotal before the validators
 * run.
 */
package com.util;

import com.et3_ret.view.MainFormView;
import com.et3_ret.view.Page1;
import com.et3_ret.view.Page2;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no per-object state besides the static partial field. Callers can therefore create a fresh
 * instance for each action without losing anything.
 */
public class CommonUtility {

    /**
     * isFormDataSaved sets this to yes when the declaration box is unticked and to no otherwise.
     * It stays an empty string until the first save runs.
     */
    public static String partial = "";

    /**
     * This method is used for printing the tax period details from the front
     * end.
     *
     * @return false if the print file could not be written.
     * @throws IOException
     */
    public boolean PrintUtility() throws IOException {

        // flag stays true on the cancel path too. If the dialog returns an empty path, nothing is
        // written, no browser is launched, and the method still returns true.
        boolean flag = true;
         // The main view is used here only as the parent window of the print dialog.
         MainFormView mf = MainFormView.mainformview;

        DataOutputStream dout = null;
        Date date = new Date();

        // The date beside the signature is the machine's current date. The dd/MM/yyyy pattern pads
        // the day and month to two digits, so the fifth day of month three prints as 05/03
        // followed by the year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String AppDt = sdf.format(date);

        // Any exception thrown while writing the page, including a failure to open the chosen
        // file, lands in the catch below. It sets flag to false, which also stops the browser
        // launch.
        try {

            // opening the print dialog window to provide file name and path
            MainFormView.PRINT_FILE_PATH = openPrintDialog(MainFormView.PRINT_FILE_PATH, mf);


            // On cancel, openPrintDialog returns an empty string, which has already replaced the
            // remembered print path. The next print dialog then starts from the chooser's default
            // folder instead of the last one used.
            if (!MainFormView.PRINT_FILE_PATH.trim().equals("")) {
                // FileOutputStream creates the file or truncates an existing one. writeBytes keeps
                // only the low byte of each char and writes one byte per character, which matches
                // the iso-8859-1 charset that the page head declares.
                dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(MainFormView.PRINT_FILE_PATH)));

                dout.writeBytes("<!DOCTYPE HTML PUBLIC -//W3C//DTD HTML 4.01 Transitional//EN http://www.w3.org/TR/html4/loose.dtd>\n");
                dout.writeBytes("<html>\n<head>\n<title>Form ET-3</title>\n<meta http-equiv=Content-Type content=text/html; charset=iso-8859-1>\n");
                dout.writeBytes("<head>");
                // This print-media style hides any element with class NonPrintable. The Print
                // button at the end of the page carries that class, so the button shows in the
                // browser but not on paper.
                dout.writeBytes("<style type=text/css media=print>\n");
                dout.writeBytes(".NonPrintable\n");
                dout.writeBytes("{\n");
                dout.writeBytes("display: none;\n");
                dout.writeBytes("}\n");
                dout.writeBytes("</style>\n");
                dout.writeBytes("<body>");

                // printing form ET-3 details
                dout.writeBytes("<table border=0 bordercolor=#c86260 bgcolor=#FFFFE8 width=100% cellspacing=0 cellpadding=1>");
                // The first table is a centred title block with four fixed lines of text and no
                // form data.
                dout.writeBytes("<tr>");
                dout.writeBytes("<td align=center><strong>THE WEST BENGAL TAX ON ENTRY OF GOODS INTO LOCAL AREAS RULES, 2012 </strong></td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center><strong>FORM ET-3</strong></td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center><strong>FORM OF RETURN</strong></td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>See sub-rule (2) of rule 8</td>");
                dout.writeBytes("</tr>\n</table>\n<br />");

                // The header table pairs each label with a value read from a Page1 field. Every
                // value goes through escapeHtml, so a trade name containing & or < stays as text
                // and cannot break the markup.
                dout.writeBytes("<table border=3 bordercolor=#c86260 bgcolor=#FFFFE8 width=100% cellspacing=1 cellpadding=3>");
                dout.writeBytes("<tr>");
                dout.writeBytes("<td width=18% align=center>RETURN PERIOD </td>\n");
                dout.writeBytes("<td width=18% align=center>DDMMYYYY</td>");
                dout.writeBytes("<td width=39% align=center>REGISTRATION NUMBER </td>");
                dout.writeBytes("<td width=25% align=center>" + escapeHtml(Page1.page1.rc_no.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td width=18% align=center>FROM : </td>");
                dout.writeBytes("<td width=18% align=center>" + escapeHtml(Page1.page1.ret_frm.getText()) + "</td>");
                dout.writeBytes("<td width=39% align=center>NAME OF CHARGE/CORPORATE DIVISION</td>");
                // getSelectedItem returns an Object, which escapeHtml takes directly without a
                // cast.
                dout.writeBytes("<td width=25% align=center>" + escapeHtml(Page1.page1.charge_combo.getSelectedItem()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td width=18% align=center>TO : </td>");
                dout.writeBytes("<td width=18% align=center>" + escapeHtml(Page1.page1.ret_to.getText()) + "</td>");
                dout.writeBytes("<td width=39% align=center>NATURE OF RETURN </td>");
                // openFiles sets RETURN_STATUS to ORIGINAL or REVISED when a saved return is
                // loaded. The cell prints whatever the shared field holds at the time of printing.
                dout.writeBytes("<td width=25% align=center>" + escapeHtml(MainFormView.RETURN_STATUS) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td width=18% height=43 align=center>TRADE NAME</td>");
                dout.writeBytes("<td align=center colspan=3>" + escapeHtml(Page1.page1.trade_nm.getText()) + "</td>");
                dout.writeBytes("</tr>\n</table>\n<br />");

                // Fifteen serial rows follow. Each shows the particular's text and the three
                // monthly values from the Page1 fields serial_N_mon_1 to serial_N_mon_3. Sums in
                // brackets, such as [01-02-03-04], are printed labels only: no arithmetic happens
                // here, and the values appear exactly as typed.
                dout.writeBytes("<table width=100% border=1 bordercolor=#c86260 bgcolor=#FFFFE8 cellspacing=1 cellpadding=3>");
                dout.writeBytes("<tr>");
                dout.writeBytes("<td width=5% align=center><strong>Serial no.</strong></td>");
                dout.writeBytes("<td width=35% align=center><strong>Particulars of entry of goods into local areas</strong></td>");
                dout.writeBytes("<td width=20% align=center><strong>1st Month Amount</strong></td>");
                dout.writeBytes("<td width=20% align=center><strong>2nd Month Amount</strong></td>");
                dout.writeBytes("<td width=20% align=center><strong>3rd Month Amount</strong></td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>01</td>");
                dout.writeBytes("<td align=justify>Turnover of import of specified goods from outside West Bengal</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_1_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_1_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_1_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>02</td>");
                dout.writeBytes("<td align=justify>Import value of specified goods returned back within six months to the dealer during the period as per rule 6(1)(c)</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_2_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_2_mon_2.getText()) + " </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_2_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>03</td>");
                dout.writeBytes("<td align=justify>Import value of specified goods returned by the dealer within six months of entry into a local area to consignor outside West Bengal as per rule 6(2)</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_3_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_3_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_3_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>04</td>");
                // Row 04 shows the rule the user typed in serial_4_rule, escaped and styled
                // inline, after the fixed text.
                dout.writeBytes("<td align =justify>Deduction of other import value in terms of rule" + "<strong><div style=color:brown;" + "FONT-SIZE: 10pt;>" + escapeHtml(Page1.page1.serial_4_rule.getText()) + "</div></strong></td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_4_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_4_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_4_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>05</td>");
                dout.writeBytes("<td align=justify>Taxable turnover of imports of specified goods from outside West Bengal [01-02-03-04]</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_5_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_5_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_5_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>06</td>");
                dout.writeBytes("<td>Taxable turnover of imports of specified goods from within West Bengal, if any </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_6_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_6_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_6_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>07</td>");
                dout.writeBytes("<td align=justify>Taxable turnover of imports of specified goods during the period [05+06]</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_7_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_7_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_7_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>08</td>");
                // The 1% in this label is fixed text. The serial_8_percntage field that openFiles
                // loads is not printed anywhere on this page.
                dout.writeBytes("<td align=justify>Tax payable on taxable turnover of imports@ 1% </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_8_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_8_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_8_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>09</td>");
                dout.writeBytes("<td>Adjustment of tax element for goods return, etc[+/-]</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_9_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_9_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_9_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>10</td>");
                dout.writeBytes("<td align=justify>Adjustment of excess payment made earlier during the year </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_10_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_10_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_10_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>11</td>");
                dout.writeBytes("<td align=justify>Tax payable for teh period [08&plusmn;09-10] </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_11_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_11_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_11_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>12</td>");
                dout.writeBytes("<td>Interest payable for late payment of tax </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_12_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_12_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_12_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>13</td>");
                dout.writeBytes("<td align=justify>Late fee payable </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_13_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_13_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_13_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>14</td>");
                dout.writeBytes("<td align=justify>Total amount of tax, interest and late fee paid and security adjusted, if any </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_14_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_14_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_14_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n<tr>");
                dout.writeBytes("<td align=center>15</td>");
                dout.writeBytes("<td align=justify>Excess payment, if any [14-11-12-13] </td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_15_mon_1.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_15_mon_2.getText()) + "</td>");
                dout.writeBytes("<td>" + escapeHtml(Page1.page1.serial_15_mon_3.getText()) + "</td>");
                dout.writeBytes("</tr>\n</table>\n<br />");

                // printing details of tax period
                dout.writeBytes("<table border=0 bordercolor=#c86260 bgcolor=#ffffcc width=100% cellspacing=0 cellpadding=1>");
                dout.writeBytes("<tr>");
                dout.writeBytes("<td align=center>16.</td>");
                dout.writeBytes("<td align=left>Details of tax, interest and late fee paid and security adjusted for the period as in serial no. 14*</td>");
                dout.writeBytes("</tr>\n</table>\n<br />");
                // The payment header has two rows. Cells with rowspan=2 cover both rows, and the
                // second row supplies the sub-headings under the grouped BANK/TREASURY, PERIOD and
                // AMOUNT headings. That gives 3 + 3 + 1 + 4 = 11 columns, the same count openFiles
                // fills for each payment row.
                dout.writeBytes("<table width=100% border=1 bordercolor=#c86260 bgcolor=#FFFFE8 cellspacing=1 cellpadding=3>");
                dout.writeBytes("<TR>");
                dout.writeBytes("<td width=6% rowspan=2 align=center>DATE</td>");
                dout.writeBytes("<TD width=10% rowspan=2 align=center>HEAD OF ACCOUNT</TD>");
                dout.writeBytes("<TD width=10% rowspan=2 align=center>CHALLAN NO./GRN NO.</TD>");
                dout.writeBytes("<TD colspan=3 align=center>BANK/TREASURY NAME</TD>");
                dout.writeBytes("<TD width=7% colspan=1 align=center>PERIOD</TD>");
                dout.writeBytes("<TD colspan=4 align=center>AMOUNT(RS.)</TD>");
                dout.writeBytes("</TR>\n<TR>");
                dout.writeBytes("<TD width=10% align=center>NAME</TD>");
                dout.writeBytes("<TD width=10% align=center>BRANCH</TD>");
                dout.writeBytes("<TD width=2% align=center>CODE</TD>");
                dout.writeBytes("<TD align=center>YYYYMM</TD>");
                dout.writeBytes("<TD width=12% align=center>TAX</TD>");
                dout.writeBytes("<TD width=12% align=center>INTEREST</TD>");
                dout.writeBytes("<TD width=12% align=center>LATE FEE</TD>");
                dout.writeBytes("<TD width=12% align=center>SECURITY</TD>");
                dout.writeBytes("</TR>");

                // printing details of payment
                for (int i = 0; i < Page2.page2.Payment_details.getRowCount(); i++) {
                    // Each model row becomes one HTML row, and each model column becomes one cell
                    // in model order. Column order in the table model therefore has to match the
                    // header written above.
                    dout.writeBytes("<tr class=style12>");
                    // The loop bound is the table's column count, not a fixed 11, so a table with
                    // more columns prints extra cells past the header.
                    for (int j = 0; j < Page2.page2.Payment_details.getColumnCount(); j++) {
                        // An exception while reading one cell is printed and only that cell is
                        // skipped. The rest of the row and the page are still written.
                        try {
                            // Null or empty cells get &nbsp; so the bordered cell still renders at
                            // full height.
                            if (Page2.page2.Payment_details.getValueAt(i, j) != null && !Page2.page2.Payment_details.getValueAt(i, j).toString().equals("")) {
                                // Non-empty values are escaped. Challan numbers and bank names
                                // typed by the user therefore cannot inject markup into the page.
                                dout.writeBytes("<td height=40><div align=center>" + escapeHtml(Page2.page2.Payment_details.getValueAt(i, j)) + "</div></td>");
                            } else {
                                dout.writeBytes("<td height=40><div align=center>" + "&nbsp;" + "</div></td>");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    dout.writeBytes("</tr>\n");
                }

                dout.writeBytes("</table>");

                // printing the total of all payment amounts
                dout.writeBytes("<table width=70% border=1 align=right bordercolor=#c86260 bgcolor=#FFFFE8 cellspacing=1 cellpadding=3>");
                // The totals row is right-aligned at 70% width with four 18% cells, so it sits
                // under the four amount columns. It prints the total fields as they stand.
                // isFormDataSaved recomputes these through calcTotal, and openFiles loads them
                // from the file as stored.
                dout.writeBytes("<tr>");
                dout.writeBytes("<td align=right>Total Amount</td>");
                dout.writeBytes("<td width=18%>" + escapeHtml(Page2.page2.Tax_Tot.getText()) + "</td>");
                dout.writeBytes("<td width=18%>" + escapeHtml(Page2.page2.Interest_Tot.getText()) + "</td>");
                dout.writeBytes("<td width=18%>" + escapeHtml(Page2.page2.LtFee_Tot.getText()) + "</td>");
                dout.writeBytes("<td width=18%>" + escapeHtml(Page2.page2.Security_Tot.getText()) + "</td>");
                dout.writeBytes("</tr>\n");
                dout.writeBytes("</table>");

                // printing the signing details
                dout.writeBytes("<br />");
                dout.writeBytes("<table width=100% border=1 bordercolor=#c86260 bgcolor=#FFFFE8 cellspacing=1 cellpadding=3>");
                // The declaration checkbox is written without a checked attribute, so it prints
                // unticked whatever state declaratn_chk holds.
                dout.writeBytes("<tr>\n"
                        + "<td width=3%>");
                dout.writeBytes("<form name=et3 method=post action=>");
                dout.writeBytes("<input type=checkbox name=checkbox value=checkbox />");
                dout.writeBytes("</form>\n"
                        + "</td>");
                dout.writeBytes("<td width=97%>");
                dout.writeBytes("I declare that the information furnished herein is correct and complete");
                dout.writeBytes("</td>\n"
                        + "</tr>\n</table>\n<br />");

                // The signature block leaves a blank left cell and a dotted line on the right for
                // a hand signature.
                dout.writeBytes("<table width=100% border=0 bgcolor=#FFFFE8 cellspacing=1 cellpadding=3>");
                dout.writeBytes("<tr>");
                dout.writeBytes("<td width=55% height=40>&nbsp;</td>");
                dout.writeBytes("<td width=45%><p>&nbsp;</p>");
                dout.writeBytes("<p>Signature .......................................................... </p></td>");
                dout.writeBytes("</tr>\n<tr>");
                // AppDt is not escaped because the date pattern produces only digits and slashes.
                dout.writeBytes("<td>Date : " + AppDt + "</td>");
                // The status combo's selection is an Object, so it is escaped straight from
                // getSelectedItem.
                dout.writeBytes("<td>Status : " + escapeHtml(MainFormView.perStatus.getSelectedItem()) + "</td>");
                dout.writeBytes("</tr>\n</table>");

                dout.writeBytes("<br />");
                // The button calls window.print in the browser. Its NonPrintable class lets the
                // print style defined in the head hide it on paper.
                dout.writeBytes("<div align=\"center\"><input type='button' value='Print' class=NonPrintable onclick='javascript:window.print()' /></div>");
                dout.writeBytes("</body>\n"
                        + "</html>");

            }

        } catch (Exception ex) {
            // Setting flag to false tells the caller the print failed and skips the rundll32
            // launch below.
            flag = false;
            ex.printStackTrace();
            Logger.getLogger(MainFormView.class.getName()).log(Level.SEVERE, null, ex);


            Logger.getLogger(MainFormView.class.getName()).log(Level.SEVERE, null, ex);

        } finally {
            // close flushes the buffered stream. Without it, the last part of the page could stay
            // in the buffer and never reach the file.
            try {
                dout.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // sending the generated html file to the default browser for printing purpose
        System.out.println("MainFrameView.PRINT_FILE_PATH==" + MainFormView.PRINT_FILE_PATH);
        // This runs only when the page was written. rundll32 with url.dll,FileProtocolHandler
        // hands the file to the Windows default handler, so this step only works on Windows. The
        // path goes as one argument, so it may contain spaces.
        if (flag && !MainFormView.PRINT_FILE_PATH.trim().equals("")) {
            Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", MainFormView.PRINT_FILE_PATH});
        }


        return flag;
    }

    /**
     * Converts any value to text for HTML element content in a single pass, so already-escaped
     * input is escaped again. For example, "A&B <Ltd>" becomes "A&amp;B &lt;Ltd&gt;".
     * String.valueOf turns null into "null".
     */
    private static String escapeHtml(Object value) {
        // A null value becomes the four-letter text for null here, so a field with no value prints
        // that word rather than an empty cell.
        String text = String.valueOf(value);
        // The builder starts at the input's length. Escaping only ever lengthens the text, so this
        // is the smallest size it can need.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Both quote characters are escaped along with the three markup characters. That makes
            // the result usable inside a quoted attribute value as well as element content.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Shows a Save dialog for HTML files, starting in the folder of the previous print path. It
     * returns the chosen absolute path, with .html appended when the path does not already end in
     * it, or an empty string when the dialog is cancelled or closed. For example, choosing a file
     * named report in some folder returns that folder's report.html. endsWith is case-sensitive,
     * so a name ending in .HTML gets .html appended as well.
     */
    private String  openPrintDialog(String printfilePath, MainFormView mf) {

        // When the previous path is empty, getParentFile returns null. setCurrentDirectory then
        // falls back to the chooser's default directory.
        File dirPth = new File(printfilePath);

        JFileChooser fChooserSave = new JFileChooser();

        fChooserSave.setCurrentDirectory(dirPth.getParentFile());

        // The filter is built from a description and an upper-case extension list. setFileFilter
        // makes it the active filter when the dialog opens.
        FileFilter htmmlFilter = new ExtensionFileFilter("HTML File (*.html)", new String[]{"HTML"});

        fChooserSave.setFileFilter(htmmlFilter);

        fChooserSave.remove(1); // removes the chooser's child component at index 1

        // mf is the parent of the modal dialog. The call blocks until the user approves, cancels
        // or closes the dialog.
        int returnValue = fChooserSave.showSaveDialog(mf);

        // The selected file is read before the return value is checked, but it is only used when
        // the user approved.
        File fName = fChooserSave.getSelectedFile();

        // Only APPROVE_OPTION yields a path. CANCEL_OPTION and ERROR_OPTION both return the empty
        // string that callers treat as "do nothing".
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            printfilePath = fName.getAbsolutePath();
            String ext = ".html";
            if (!printfilePath.endsWith(ext)) {
                printfilePath += ext;
            }
        } else {
            printfilePath = "";
        }
        return printfilePath;
    }

    /**
     * This method is used to open and read a selected xml file and then show
     * the corresponding records in the front end through out the application.
     *
     * @param absolutePath
     * @param mf
     * @return boolean.
     */
    public boolean openFiles(String absolutePath, MainFormView mf) {

        // flag turns false only when an exception reaches the outer catch. Cancelling the chooser,
        // or choosing a file that is not XML, both still return true.
        boolean flag = true;

        try {
            // RD turns the chosen file into a map. Each screen value is then fetched from that map
            // through xv.getNodeValue, using the FORM_ET_3 group name and a field tag.
            ReadXML RD = new ReadXML();

            GetXMLValues xv = new GetXMLValues();

            // The path passed in only decides which folder the chooser opens in. It is overwritten
            // below with the file the user actually picks.
            File dirPth = new File(absolutePath);

            JFileChooser fileChooser = new JFileChooser("*.xml");

            // setCurrentDirectory overrides the directory string given to the constructor, so the
            // chooser opens in the parent folder of absolutePath.
            fileChooser.setCurrentDirectory(dirPth.getParentFile());

            FileFilter xmlFilter = new ExtensionFileFilter("XML File (*.xml)", new String[]{"XML"});

            // addChoosableFileFilter adds the XML filter next to the chooser's accept-all filter,
            // so other files can still be picked. The extension check below rejects them with a
            // message.
            fileChooser.addChoosableFileFilter(xmlFilter);

            // A null parent centres the dialog on the screen instead of on a window.
            int returnValue = fileChooser.showOpenDialog(null);

            if (returnValue == JFileChooser.APPROVE_OPTION) {

                File selectedFile = fileChooser.getSelectedFile();

                // The extension is everything after the last dot. "return.v2.xml" gives "xml". A
                // name with no dot gives the whole name, because lastIndexOf returns -1 and
                // -1 + 1 = 0.
                String ext = selectedFile.getName().substring(selectedFile.getName().lastIndexOf(".") + 1, selectedFile.getName().length()); // get the xml file extension

                // Lower-casing the extension lets names ending in .XML or .Xml pass the check
                // below.
                ext = ext.toLowerCase();

                // setting the file opening path from the xml selected from the xml file chooser
                MainFormView.FILE_OPEN_PATH = selectedFile.getAbsolutePath();

                // FILE_OPEN_PATH is recorded before the extension check, so it changes even when
                // the chosen file is then rejected as not XML.
                absolutePath = MainFormView.FILE_OPEN_PATH;

                // A wrong extension only shows the error dialog. Nothing is loaded, and the method
                // returns true.
                if (!ext.equals("xml")) {
                    JOptionPane.showMessageDialog(null, "Please Select an XML File", "Invalid File", JOptionPane.ERROR_MESSAGE);
                } else {

                    // FILE_PATH is where isFormDataSaved writes when Save As is not active.
                    // Setting it here means a later plain save overwrites the file that was just
                    // opened.
                    MainFormView.FILE_PATH = MainFormView.FILE_OPEN_PATH;

                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

                    // external entities are not resolved when reading a user-chosen file
                    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                    // The file is parsed twice. This DOM supplies the numbered payment tags, while
                    // RD.getXMLValues below reads the same path separately into the field map.
                    DocumentBuilder db = dbf.newDocumentBuilder();

                    Document doc = db.parse(new File(absolutePath));

                    // normalize merges adjacent text nodes. As a result, item(0) of an element's
                    // children holds the element's whole text when the payment cells are read
                    // below.
                    doc.getDocumentElement().normalize();

                    Map map = RD.getXMLValues(absolutePath);

                    // Page1 is shown and added to the desktop pane before any field is filled, so
                    // the user sees the values appear on the visible form.
                    Page1.page1.setVisible(true);

                    JDesktopPane desktopPane = MainFormView.DesktopPane;

                    // The desktop pane's preferred size is taken from Page1's current size, so any
                    // scroll container around the pane can fit the whole page.
                    desktopPane.setPreferredSize(Page1.page1.getSize());

                    // setMaximum and setSelected can throw PropertyVetoException. In that case the
                    // frame is added again. Container.add first removes a component from its
                    // current parent, so the frame is not duplicated.
                    try {
                        desktopPane.add(Page1.page1);  // adding the page1.java file to desktop pane
                        Page1.page1.setMaximum(true);
                        Page1.page1.setSelected(true);
                    } catch (Exception ex) {
                        desktopPane.add(Page1.page1); // adding the page1.java file to desktop pane
                    }

                    // showing the data in page 1
                    Page1.page1.ret_frm.setText(xv.getNodeValue(map, "FORM_ET_3", "RET_FROM"));
                    Page1.page1.ret_to.setText(xv.getNodeValue(map, "FORM_ET_3", "RET_TO"));
                    Page1.page1.rc_no.setText(xv.getNodeValue(map, "FORM_ET_3", "RC_NO"));
                    // The trade name is held in a local variable only so it can also be printed to
                    // the console two lines below.
                    String trade_nm = xv.getNodeValue(map, "FORM_ET_3", "TRADE_NM");
                    Page1.page1.trade_nm.setText(trade_nm);
                    System.out.println(trade_nm);
                    // For a combo that is not editable, setSelectedItem with a name absent from
                    // its model leaves the current selection unchanged. A charge name the list
                    // does not know is therefore not shown.
                    Page1.page1.charge_combo.setSelectedItem(xv.getNodeValue(map, "FORM_ET_3", "CHARGE_NM"));
                    Page1.page1.serial_1_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_1_MON_1"));
                    Page1.page1.serial_1_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_1_MON_2"));
                    Page1.page1.serial_1_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_1_MON_3"));
                    Page1.page1.serial_2_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_2_MON_1"));
                    Page1.page1.serial_2_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_2_MON_2"));
                    Page1.page1.serial_2_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_2_MON_3"));
                    Page1.page1.serial_3_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_3_MON_1"));
                    Page1.page1.serial_3_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_3_MON_2"));
                    Page1.page1.serial_3_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_3_MON_3"));
                    Page1.page1.serial_4_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_4_MON_1"));
                    Page1.page1.serial_4_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_4_MON_2"));
                    Page1.page1.serial_4_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_4_MON_3"));
                    Page1.page1.serial_4_rule.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_4_RULE"));
                    Page1.page1.serial_5_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_5_MON_1"));
                    Page1.page1.serial_5_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_5_MON_2"));
                    Page1.page1.serial_5_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_5_MON_3"));
                    Page1.page1.serial_6_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_6_MON_1"));
                    Page1.page1.serial_6_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_6_MON_2"));
                    Page1.page1.serial_6_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_6_MON_3"));
                    Page1.page1.serial_7_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_7_MON_1"));
                    Page1.page1.serial_7_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_7_MON_2"));
                    Page1.page1.serial_7_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_7_MON_3"));
                    Page1.page1.serial_8_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_8_MON_1"));
                    Page1.page1.serial_8_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_8_MON_2"));
                    Page1.page1.serial_8_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_8_MON_3"));
                    Page1.page1.serial_8_percntage.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_8_PERCENTAGE"));
                    Page1.page1.serial_9_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_9_MON_1"));
                    Page1.page1.serial_9_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_9_MON_2"));
                    Page1.page1.serial_9_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_9_MON_3"));
                    Page1.page1.serial_10_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_10_MON_1"));
                    Page1.page1.serial_10_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_10_MON_2"));
                    Page1.page1.serial_10_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_10_MON_3"));
                    Page1.page1.serial_11_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_11_MON_1"));
                    Page1.page1.serial_11_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_11_MON_2"));
                    Page1.page1.serial_11_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_11_MON_3"));
                    Page1.page1.serial_12_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_12_MON_1"));
                    Page1.page1.serial_12_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_12_MON_2"));
                    Page1.page1.serial_12_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_12_MON_3"));
                    Page1.page1.serial_13_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_13_MON_1"));
                    Page1.page1.serial_13_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_13_MON_2"));
                    Page1.page1.serial_13_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_13_MON_3"));
                    Page1.page1.serial_14_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_14_MON_1"));
                    Page1.page1.serial_14_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_14_MON_2"));
                    Page1.page1.serial_14_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_14_MON_3"));
                    Page1.page1.serial_15_mon_1.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_15_MON_1"));
                    Page1.page1.serial_15_mon_2.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_15_MON_2"));
                    Page1.page1.serial_15_mon_3.setText(xv.getNodeValue(map, "FORM_ET_3", "SERIAL_15_MON_3"));


                    // Only the lower-case values original and revised are recognised. Any other
                    // value leaves both radio buttons and RETURN_STATUS as they were before the
                    // load. The value is looked up again for the second test.
                    if (xv.getNodeValue(map, "FORM_ET_3", "RET_NATURE").equals("original")) {
                        Page1.page1.original.setSelected(true);
                        Page1.page1.revised.setSelected(false);
                        MainFormView.RETURN_STATUS = "ORIGINAL";
                    } else if (xv.getNodeValue(map, "FORM_ET_3", "RET_NATURE").equals("revised")) {
                        Page1.page1.revised.setSelected(true);
                        Page1.page1.original.setSelected(false);
                        MainFormView.RETURN_STATUS = "REVISED";
                    }

                    // The payment rows come from the children of the first Payment_details element
                    // under the first FORM_ET_3 element. If either element is missing, item(0)
                    // returns null, the next dereference throws, and the outer catch reports a
                    // wrong file.
                    NodeList nodeLst = doc.getElementsByTagName("FORM_ET_3");

                    Node fstNode = nodeLst.item(0);

                    Element fstElmnt = (Element) fstNode;

                    NodeList p2NdLst = fstElmnt.getElementsByTagName("Payment_details");

                    Element p2Ele = (Element) p2NdLst.item(0);

                    NodeList p2PaymentChild = p2Ele.getChildNodes();
                    
                    // showing the data in page 2
                    String colm = "";  //saves column name


                    System.out.println("Payment_details row  " + p2PaymentChild.getLength());
                    // The table gets one row for each payment child. For example, a file with 5
                    // payment children and a 3-row table gets 2 new rows, and a file with 1 leaves
                    // 1 row. addRow pads the two-element array to the model's full column count, so
                    // each new row is empty across all columns.
                    if (p2PaymentChild.getLength() > Page2.page2.Payment_details.getRowCount()) {
                        // rowCount is captured before rows are added. Otherwise the loop bound
                        // would shrink as addRow raises getRowCount, and too few rows would be
                        // added.
                        int rowCount = Page2.page2.Payment_details.getRowCount();
                        DefaultTableModel dfTab = (DefaultTableModel) Page2.page2.Payment_details.getModel();
                        for (int i = 0; i < p2PaymentChild.getLength() - rowCount; i++) {
                            dfTab.addRow(new Object[2]);


                        }
                    } else {
                        ((DefaultTableModel) Page2.page2.Payment_details.getModel()).setRowCount(p2PaymentChild.getLength());
                    }
                    // Each cell is read from a tag named by the column prefix plus the one-based
                    // row number, searched across the whole document. Row index 0, column 7 reads
                    // the first TAX_PD1 element, and row index 2, column 0 reads DATE3.
                    for (int i = 0; i < p2PaymentChild.getLength(); i++) {

                        // The order of columns 0 to 10 must match the table model and the printed
                        // header. Positions 7 to 10 are the tax, interest, late fee and security
                        // amounts that isFormDataSaved passes to calcTotal.
                        for (int j = 0; j < 11; j++) {//total no of columns

                            if (j == 0) {
                                colm = "DATE";
                            }
                            if (j == 1) {
                                colm = "HEAD_OF_ACCOUNT";
                            }
                            if (j == 2) {
                                colm = "CHALLAN";
                            }
                            if (j == 3) {
                                colm = "BANK_NM";
                            }
                            if (j == 4) {
                                colm = "BANK_BRANCH";
                            }
                            if (j == 5) {
                                colm = "BRANCH_CD";
                            }
                            if (j == 6) {
                                colm = "PAY_PERIOD";
                            }
                            if (j == 7) {
                                colm = "TAX_PD";
                            }
                            if (j == 8) {
                                colm = "INT_PD";
                            }
                            if (j == 9) {
                                colm = "LT_FEE_PD";
                            }
                            if (j == 10) {
                                colm = "SECURITY_PD";
                            }

                            NodeList ndLst1 = doc.getElementsByTagName(colm + (i + 1));//runs along the columns
                            Node nd1 = ndLst1.item(0);
                            // When a numbered tag is absent, item(0) is null. The getChildNodes
                            // call on the next line then throws outside the inner try, so the
                            // outer catch reports the whole file as wrong.
                            Element ele1 = (Element) nd1;
                            NodeList fstNm1 = ele1.getChildNodes();
                            try {
                                String value = null;
                                // An empty element has no child node, so the cell is set to null.
                                // Null cells print as &nbsp; and count as 0 in calcTotal.
                                if (fstNm1.item(0) != null) {
                                    value = fstNm1.item(0).getNodeValue();
                                }
                                // Cells are stored as Strings. calcTotal later reads them through
                                // toString and Double.parseDouble.
                                Page2.page2.Payment_details.setValueAt(value, i, j);
                            } catch (DOMException ex) {
                                ex.printStackTrace();
                            } catch (NullPointerException ne) {
                            }

                        }
                    }
                    // The four totals are taken from the file as stored, not recomputed from the
                    // rows. They are only recomputed when the form is saved with the declaration
                    // ticked.
                    Page2.page2.Tax_Tot.setText(xv.getNodeValue(map, "FORM_ET_3", "TOT_TAX_PD"));
                    Page2.page2.Interest_Tot.setText(xv.getNodeValue(map, "FORM_ET_3", "TOT_INT_PD"));
                    Page2.page2.LtFee_Tot.setText(xv.getNodeValue(map, "FORM_ET_3", "TOT_LF_PD"));
                    Page2.page2.Security_Tot.setText(xv.getNodeValue(map, "FORM_ET_3", "TOT_SECURITY_PD"));

                    // setting and showing the data for various details
                    String IDECLEARED = xv.getNodeValue(map, "FORM_ET_3", "IDECLEARED");
                    // Only the exact text 1 ticks the declaration box. Any other value, including
                    // 0 or true, unticks it.
                    if (IDECLEARED.equals("1")) {
                        MainFormView.declaratn_chk.setSelected(true);
                    } else {
                        MainFormView.declaratn_chk.setSelected(false);
                    }

                    String applNm = xv.getNodeValue(map, "FORM_ET_3", "APPLICANT_NM");
                    String applSt = xv.getNodeValue(map, "FORM_ET_3", "APPLICANT_STATUS");
                    // The applicant name is set through the mainformview instance, while the
                    // status combo is reached as a static field. Both end up on the main view.
                    MainFormView.mainformview.perName.setText(applNm);
                    MainFormView.perStatus.setSelectedItem(applSt);
                }
            }
        } catch (Exception e) {
            // A single warning covers every failure in parsing or filling. Fields filled before
            // the failure keep their new values, so the screen can show a mix of old and new data.
            JOptionPane.showMessageDialog(null, "Wrong File Selected. Please Check the File.", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
            flag =  false;
        }

        return flag;
    }

    /**
     * This method is called when the save button is clicked and it is used to
     * generate the xml of the ET3 information in a file.
     *
     * @param mf
     * @return boolean
     */
    public boolean isFormDataSaved(MainFormView mf) {

        // createxml writes the return body and frmvalidatn runs the checks. Both are created fresh
        // on each save.
        CreateXml createxml = new CreateXml();
        FormValidation frmvalidatn = new FormValidation();
        boolean flag = false;


        // For partial save
        if (!MainFormView.declaratn_chk.isSelected()) // if not declared
        {
            // A partial save skips every validator and the totals recalculation. It still has to
            // pass the from-date and registration-number check further down before anything is
            // written.
            flag = true;
            // displaying an info to let the applicant know about the partial saving process
            JOptionPane.showMessageDialog(null, "The given information is not stated as correct and complete.\nThe file will be saved partially and cannot be uploaded.", "Info!!", JOptionPane.INFORMATION_MESSAGE);
            partial = "yes";
        } else {

            // For complete save if all information is correctly entered after validation from the frontend
            partial = "no";

            // A full save starts with flag set to true. Each step below runs only while flag is
            // still true, so the first check that returns false stops all later ones.
            flag = true;

            // for setting periods
            setPeriodsInBtn(Page1.page1.ret_to.getText());

            // validation before saving takes place

            //For Form and Header Validation
            if (flag) {
                // setPeriodsInBtn has already run on the line above, so PRD1 to PRD3 hold the
                // months of the quarter ending in the current To date before any validator runs.
                flag = frmvalidatn.ValidateForm();
            }

            // Calculating the sum of the all payment amounts
            if (flag) {
                // The totals are recomputed from columns 7 to 10 before the comparison below. The
                // check therefore sees sums of the current cells rather than values typed or
                // loaded into the total fields.
                calcTotal(Page2.page2.Payment_details, 7, Page2.page2.Tax_Tot);
                calcTotal(Page2.page2.Payment_details, 8, Page2.page2.Interest_Tot);
                calcTotal(Page2.page2.Payment_details, 9, Page2.page2.LtFee_Tot);
                calcTotal(Page2.page2.Payment_details, 10, Page2.page2.Security_Tot);

                // For checking whether the total filed values for the payment details match with the actual tax period data shown in the front end.
                flag = frmvalidatn.Tx_Int_LtFee_Sec_amt_Tot_Chk(Page1.page1, Page2.page2);
            }

            // Validation for other information
            if (flag) {
                flag = frmvalidatn.validateApplicantDtls(MainFormView.mainformview);
            }
            if (flag) {
                flag = frmvalidatn.Vaidate_TrdNm_ChrgNm(Page1.page1);
            }
            if (flag) {
                // This is the last validator. When it returns true, flag is still true and the
                // save below goes ahead.
                flag = frmvalidatn.checkUnique_challanDt_challanNo_HeadOfAcc(Page2.page2);
            }
        }




        /*save the pages data*/
        if (flag) {

            // For checking whether the most important fields(from date, to date, vat rc no, st rc no) are left blank or not
            if ((Page1.page1.ret_frm.getText() != null && !Page1.page1.ret_frm.getText().equals("")) && (Page1.page1.rc_no.getText() != null)
                    && !(Page1.page1.rc_no.getText().equals(""))) {

                // dOut stays null if the dialog is cancelled, and the finally block checks for
                // that before closing.
                DataOutputStream dOut = null;

                // The save dialog opens only for the first save or when SAVE_AS_CLICKED is Y.
                // Otherwise the file at FILE_PATH is overwritten in place. This method does not
                // reset SAVE_AS_CLICKED.
                if (MainFormView.FILE_PATH.isEmpty() || MainFormView.SAVE_AS_CLICKED.equals("Y")) {
                    MainFormView.FILE_PATH = openSaveDialog(MainFormView.FILE_PATH, mf);
                }

                // A cancelled dialog leaves FILE_PATH empty. The save then reports false without
                // showing a message.
                if (MainFormView.FILE_PATH.length() > 0) {
                    try {
                        // Opening the stream truncates any existing file at FILE_PATH before a
                        // single byte of the new return is written.
                        dOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(MainFormView.FILE_PATH)));

                        dOut.writeBytes("<?xml version='1.0' encoding='UTF-8' ?> \n");
                        // The root element is opened here, and saveMainForm writes the body into
                        // the same stream. The newline before > inside the tag is whitespace that
                        // XML allows there, so the start tag is still valid.
                        dOut.writeBytes("<Return\n>");

                        // The closing tag is written only when saveMainForm succeeds.
                        if (createxml.saveMainForm(MainFormView.FILE_PATH, mf, dOut)) {
                            // The end tag uses the same newline-before-> form as the start tag,
                            // which keeps the root element matched.
                            dOut.writeBytes("</Return\n>");
                        } else {
                            // When saveMainForm reports failure, the file keeps the open root tag
                            // and whatever body was written, without the closing tag, and the user
                            // sees the error dialog.
                            flag = false;
                            JOptionPane.showMessageDialog(null, "File could not be saved right now because some error has occured", "Saved Failed!!", JOptionPane.ERROR_MESSAGE);
                        }
                    } catch (Exception ex) {
                        // The file was already truncated when the stream opened, so a failure here
                        // leaves it holding only what was written up to that point.
                        flag = false;
                        JOptionPane.showMessageDialog(null, "File could not be saved right now because some error has occured", "Saved Failed!!", JOptionPane.ERROR_MESSAGE);
                    } finally {
                        try {
                            if (dOut != null) {
                                // close flushes the buffered stream. Without it, the end of the
                                // XML could stay in memory and be lost.
                                dOut.close();
                            }
                        } catch (IOException ex) {
                        }
                    }
                } else {
                    flag = false;
                }
            } else
            {
                // The check only requires a non-empty from date and a non-empty registration
                // number, on both partial and full saves.
                JOptionPane.showMessageDialog(null, "Please fill up atleast From Date, To Date and VAT Rc No. or ST Rc No. to save the Form", "Saved Failed!!", JOptionPane.ERROR_MESSAGE);
                flag = false;

            }
        }
        return flag;
    }

    /**
     * This method is used for opening a dialog box for saving the xml to a file.
     *
     * @param filePath
     * @param mf
     * @return String
     */
    private String openSaveDialog(String filePath, MainFormView mf) {

        // As in the print dialog, an empty previous path gives a null parent folder, and the
        // chooser opens in its default directory.
        File dirPth = new File(filePath);

        JFileChooser fChooserSave = new JFileChooser();

        fChooserSave.setCurrentDirectory(dirPth.getParentFile());

        FileFilter xmlFilter = new ExtensionFileFilter("XML File (*.xml)", new String[]{"XML"});

        // setFileFilter makes the XML filter the one active when the dialog opens.
        fChooserSave.setFileFilter(xmlFilter);

        fChooserSave.remove(1); // removes the chooser's child component at index 1

        int returnValue = fChooserSave.showSaveDialog(mf);

        File fName = fChooserSave.getSelectedFile();

        // On approval, .xml is appended when the path does not already end with it. Choosing a
        // file named return in some folder gives that folder's return.xml, and an upper-case .XML
        // name gets .xml appended as well because endsWith is case-sensitive.
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            filePath = fName.getAbsolutePath();
            String ext = ".xml";
            if (!filePath.endsWith(ext)) {
                filePath += ext;
            }
        } else {
            filePath = "";
        }

        return filePath;

    }

    /*******************Helper Functions used form Main Frame Below******************/
    /**
     * This method is used for replacing some special like &,< and > because they
     * create problems when saved in the xml or file.
     *
     * @param text
     * @return String
     */
    public String replaceTxt(String text) {
        // replaceAll takes a regular expression, but &, < and > have no special meaning in one, so
        // each is replaced literally. "A&B <Ltd>" becomes "A&amp;B (Ltd)". Text that already
        // contains &amp; comes out as &amp;amp;. A null argument throws NullPointerException.
        String txt = text.replaceAll("&", "&amp;");
        txt = txt.replaceAll("<", "(");
        txt = txt.replaceAll(">", ")");
        return txt;
    }

    /**
     * Returns the last date of the quarter that contains the given dd/MM/yyyy
     * date.
     *
     * @param toDate
     * @return String
     */
    public String getToDate(String toDate) {
        // toDt stays empty when the month falls outside 1 to 12, for example month 00 or 13.
        String toDt = "";
        // Characters 3 to 5 are the month and 6 to 10 the year of a dd/MM/yyyy string. Day 15 of
        // month 08 maps to 30/09 of the same year. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int month = Integer.parseInt(toDate.substring(3, 5));
        int year = Integer.parseInt(toDate.substring(6, 10));
        if (month == 1 || month == 2 || month == 3) {
            toDt = "31/03/" + year;
        } else if (month == 4 || month == 5 || month == 6) {
            toDt = "30/06/" + year;
        } else if (month == 7 || month == 8 || month == 9) {
            toDt = "30/09/" + year;
        } else if (month == 10 || month == 11 || month == 12) {
            toDt = "31/12/" + year;
        }

        return toDt;
    }

    /*****************************************************************************/
    public DefaultComboBoxModel setHeadOfAccountComboData(String xmlFile) {
        // Builds a combo model that holds an empty string first, then the HEAD_DESC text of each
        // HEAD_OF_ACCOUNT element in document order, with the empty entry selected. Every
        // exception is swallowed. If the resource cannot be parsed, the failure comes before the
        // blank entry is added, so the model is returned empty.
        DefaultComboBoxModel combModelCommodity = new DefaultComboBoxModel();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            // getClass().getResourceAsStream resolves a name without a leading slash relative to
            // this class's package. A name starting with a slash is looked up from the classpath
            // root.
            Document doc = db.parse(getClass().getResourceAsStream(xmlFile));
            doc.getDocumentElement().normalize();


            NodeList nodeLst = doc.getElementsByTagName("HEAD_OF_ACCOUNT");
            combModelCommodity.addElement("");
            for (int s = 0; s < nodeLst.getLength(); s++) {

                Node fstNode = nodeLst.item(s);

                if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element fstElmnt = (Element) fstNode;
                    NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("HEAD_DESC");
                    Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
                    NodeList fstNm = fstNmElmnt.getChildNodes();

                    // item(0) is the element's first text child. An empty HEAD_DESC has none, and
                    // the resulting exception ends the whole loop, leaving only the entries added
                    // before it.
                    combModelCommodity.addElement((fstNm.item(0)).getNodeValue());
                }
            }
        } catch (Exception e) {
        }

        combModelCommodity.setSelectedItem("");
        return combModelCommodity;
    }

    /**
     * Same steps as setHeadOfAccountComboData, but it reads the charge_nm text of each charge
     * element. A blank first entry stays selected, and any failure keeps the entries added before
     * it.
     */
    public DefaultComboBoxModel setComboData(String xmlFile) {
        DefaultComboBoxModel combModelCommodity = new DefaultComboBoxModel();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(getClass().getResourceAsStream(xmlFile));
            doc.getDocumentElement().normalize();


            NodeList nodeLst = doc.getElementsByTagName("charge");
            combModelCommodity.addElement("");
            for (int s = 0; s < nodeLst.getLength(); s++) {

                Node fstNode = nodeLst.item(s);

                if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element fstElmnt = (Element) fstNode;
                    NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("charge_nm");
                    Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
                    NodeList fstNm = fstNmElmnt.getChildNodes();

                    // An empty charge_nm has no text child, so item(0) is null. The exception
                    // stops the loop at that charge and is swallowed by the catch below.
                    combModelCommodity.addElement((fstNm.item(0)).getNodeValue());
                }
            }
        } catch (Exception e) {
        }

        combModelCommodity.setSelectedItem("");
        return combModelCommodity;
    }

    /**
     * Lists the name attribute of each bank element after a blank first entry, in document order,
     * with the blank entry selected.
     */
    public DefaultComboBoxModel setBankComboData(String xmlFile) {

        DefaultComboBoxModel combModelCommodity = new DefaultComboBoxModel();

        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            DocumentBuilder db = dbf.newDocumentBuilder();

            Document doc = db.parse(getClass().getResourceAsStream(xmlFile));

            doc.getDocumentElement().normalize();

            NodeList nodeLst = doc.getElementsByTagName("bank");
            combModelCommodity.addElement("");

            for (int s = 0; s
                    < nodeLst.getLength(); s++) {
                Node fstNode = nodeLst.item(s);

                if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

                    NamedNodeMap nnMap = fstNode.getAttributes();

                    for (int index = 0; index
                            < nnMap.getLength(); index++) {
                        // XML allows no repeated attribute names on one element, so each bank
                        // element adds at most one entry. A bank without a name attribute adds
                        // nothing.
                        if (nnMap.item(index).getNodeName().equals("name")) {
                            combModelCommodity.addElement(fstNode.getAttributes().item(index).getNodeValue());
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

        combModelCommodity.setSelectedItem("");
        return combModelCommodity;
    }

    /**
     * Returns the branch names of the first bank that has an attribute whose value equals bankNm,
     * ignoring case. A null or empty bankNm returns an empty model without reading the resource.
     * Otherwise the model starts with an empty entry, which DefaultComboBoxModel selects because
     * it is the first element added.
     */
    public DefaultComboBoxModel getBankBranchComboData(String path, String bankNm) {

        DefaultComboBoxModel bankBranchModel = new DefaultComboBoxModel();

        boolean flag = false;

        try {
            if (bankNm != null && !bankNm.equals("")) {
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                Document doc = dBuilder.parse(getClass().getResourceAsStream(path));
                doc.getDocumentElement().normalize();
                NodeList nList = doc.getElementsByTagName("bank");

                bankBranchModel.addElement("");
                for (int i = 0; i < nList.getLength(); i++) {

                    Node nNode = nList.item(i);
                    NodeList chNlist = nNode.getChildNodes();
                    NamedNodeMap nnMap = nNode.getAttributes();

                    for (int j = 0; j < nnMap.getLength(); j++) {

                        // Every attribute value of the bank is compared, not only one named name.
                        // Any attribute whose value equals the bank name, ignoring case, counts as
                        // a match.
                        if (bankNm.equalsIgnoreCase((nnMap.item(j)).getNodeValue())) {
                            Element chElem = (Element) chNlist;

                            NodeList chElemList = chElem.getElementsByTagName("branch");

                            for (int l = 0; l < chElemList.getLength(); l++) {
                                Node nNodeCh = chElemList.item(l);

                                if (nNodeCh.getNodeType() == Node.ELEMENT_NODE) {

                                    Element fstNmElmnt = (Element) chElemList.item(l);
                                    NodeList fstNm = fstNmElmnt.getChildNodes();

                                    // Each child of a branch element becomes one entry. After
                                    // normalize, a branch with plain text has a single text child,
                                    // so it contributes one name.
                                    for (int k = 0; k < fstNm.getLength(); k++) {
                                        bankBranchModel.addElement((fstNm.item(k)).getNodeValue());
                                    }
                                }
                            }
                            // After the first matching bank, flag breaks out of both loops, so
                            // later banks with the same name add no branches.
                            flag = true;
                            break;
                        } else if (flag) {
                            break;
                        }
                    }
                    if (flag) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
        }

        return bankBranchModel;
    }

    /**
     * Finds the first bank with an attribute matching bankNm, ignoring case. It then pairs branch
     * and branch_code elements by position within that bank, so the l-th branch goes with the l-th
     * branch_code. When a branch's text equals branchNm, ignoring case, that code is added after
     * the empty entry and the search stops. For example, branches A and B with codes 1 and 2, and
     * branchNm b, give the entries "" and 2.
     */
    public DefaultComboBoxModel getBranchCodeComboData(String path, String bankNm, String branchNm) {

        DefaultComboBoxModel bankBranchModel = new DefaultComboBoxModel();

        boolean flag = false;

        try {
            if (bankNm != null && !bankNm.equals("")) {

                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

                Document doc = dBuilder.parse(getClass().getResourceAsStream(path));
                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("bank");
                bankBranchModel.addElement("");

                for (int i = 0; i < nList.getLength(); i++) {

                    Node nNode = nList.item(i);
                    NodeList chNlist = nNode.getChildNodes();
                    NamedNodeMap nnMap = nNode.getAttributes();

                    for (int j = 0; j < nnMap.getLength(); j++) {

                        if (bankNm.equalsIgnoreCase(nnMap.item(j).getNodeValue())) {
                            Element chElem = (Element) chNlist;
                            NodeList chElemList = chElem.getElementsByTagName("branch");
                            // branch_code elements are collected separately from branch elements.
                            // The pairing below relies on both lists having the same order and
                            // length within the bank.
                            NodeList chElemList1 = chElem.getElementsByTagName("branch_code");
                            System.out.println("chElemList>>>" + chElemList.getLength());

                            for (int l = 0; l < chElemList.getLength(); l++) {
                                Node nNodeCh = chElemList.item(l);
                                System.out.println("nNodeCh== " + nNodeCh);

                                if (nNodeCh.getNodeType() == Node.ELEMENT_NODE) {
                                    System.out.println("ddfdfdf===" + chElemList);
                                    Element fstNmElmnt = (Element) chElemList.item(l);
                                    Element fstNmElmnt1 = (Element) chElemList1.item(l);
                                    System.out.println("fstNmElmnt.." + fstNmElmnt);
                                    NodeList fstNm = fstNmElmnt.getChildNodes();
                                    NodeList fstNm1 = fstNmElmnt1.getChildNodes();
                                    System.out.println("fstNm== " + fstNm);

                                    for (int k = 0; k < fstNm.getLength(); k++) {
                                        System.out.println("fstNmsdsd== " + fstNm.item(k).getNodeValue());
                                        if (branchNm.equalsIgnoreCase(fstNm.item(k).getNodeValue())) {
                                            // The k-th child of the matching branch is paired with
                                            // the k-th child of the branch_code at the same
                                            // position. For plain text elements, k is 0 in both.
                                            bankBranchModel.addElement(fstNm1.item(k).getNodeValue());
                                            System.out.println("branch code>>>>" + (fstNm1.item(k)).getNodeValue());
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        break;
                                    }
                                }
                            }
                            // flag is set even when no branch name matched. The outer loops then
                            // stop after this bank, and the model holds only the empty entry.
                            flag = true;
                            break;
                        } else if (flag) {
                            break;
                        }
                    }
                    if (flag) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
        }

        return bankBranchModel;
    }

    // Checks that a dd/MM/yyyy date string is well-formed; null or empty input counts as valid.
    public boolean checkDt(String crtfdDt) {
        // Null or empty input counts as valid. Otherwise the string must be 10 characters long
        // with '/' at positions 2 and 5, and the month from 01 to 12. For example, day 31 with
        // month 04 fails because that month gets 30 days. February allows 29 days in any year
        // divisible by 4. Non-digit parts throw NumberFormatException to the caller.
        boolean eFlag = true;

        if (crtfdDt == null || crtfdDt.equals("")) {
        } else
        {
            // The length check comes before any substring call. Strings such as 1/2/2020 fail here
            // instead of throwing an index exception.
            if (crtfdDt.length() != 10) {
                eFlag = false;
            } else if (crtfdDt.substring(2, 3).equals("/") && crtfdDt.substring(5, 6).equals("/")) {
                int day = Integer.parseInt(crtfdDt.substring(0, 2));
                int mon = Integer.parseInt(crtfdDt.substring(3, 5));
                int yyyy = Integer.parseInt(crtfdDt.substring(6, 10));
                System.out.println("day==" + day + "mon==" + mon + "yyyy==" + yyyy);
                if (mon > 12 || mon < 1) {
                    eFlag = false;
                } else if (mon == 1 || mon == 3 || mon == 5 || mon == 7 || mon == 8 || mon == 10 || mon == 12 ){
                    if(day > 31 || day < 1 ){
                        eFlag = false;
                    }
                }
                else if (mon == 2){
                    // Day limits per month are checked only after the month range test. Month 02
                    // allows day 29 only when the year is a multiple of 4.
                    if(yyyy%4 ==0) {
                       if(day > 29 || day < 1){
                           eFlag = false;
                       }
                    }
                    else {
                        if(day > 28 || day < 1){
                           eFlag = false;
                       }
                    }
                }
                else {
                    if(day > 30 || day < 1){
                           eFlag = false;
                       }
                }
            } else {
                eFlag = false;
            }
        }
        return eFlag;
    }
    /**
     * Parses txtDate as dd/MM/yyyy, which gives midnight at the start of that day. It returns true
     * only when that instant is after the current time, so today's date returns false and
     * tomorrow's returns true. SimpleDateFormat is lenient by default, so a day such as 32 rolls
     * over into the next month instead of failing to parse.
     */
    public boolean isGreater(String txtDate){
        boolean flag = false;
        DateFormat myDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate =null;
        Date sysdate = new Date();

        System.out.println("sysdate in isGreater===="+sysdate);

        try {
            myDate = myDateFormat.parse(txtDate);
            System.out.println("myDate in isGreater===="+myDate);
        } catch (ParseException e) {
        }
        if(myDate.after(sysdate)){
            flag = true;
        }
        System.out.println("flag in isGreater===="+flag);
        return flag;
    }

    /**
     * Fills PRD1 to PRD3 with year-plus-month strings for the three months of the quarter that
     * ends in the To date's month. A To date in month 06 of year Y gives Y04, Y05 and Y06. A To
     * month other than 03, 06, 09 or 12 leaves the three fields as they were, and an empty To date
     * clears them. The date must contain at least two slashes, or dt[2] throws.
     */
    public void setPeriodsInBtn(String toDt){
        String[] dt = null;
        String mon = null;
        String year = null;

        if(!toDt.equals("")){
            dt = toDt.split("/");
            mon = dt[1];
            year = dt[2];

            if(mon.equals("03")){
                MainFormView.PRD1  = year+"01";
                MainFormView.PRD2  = year+"02";
                MainFormView.PRD3  = year+"03";
            }
            else if(mon.equals("06")){
                MainFormView.PRD1  = year+"04";
                MainFormView.PRD2  = year+"05";
                MainFormView.PRD3  = year+"06";
            }
            else if(mon.equals("09")){
                MainFormView.PRD1  = year+"07";
                MainFormView.PRD2  = year+"08";
                MainFormView.PRD3  = year+"09";
            }
            else if(mon.equals("12")){
                MainFormView.PRD1  = year+"10";
                MainFormView.PRD2  = year+"11";
                MainFormView.PRD3  = year+"12";
            }
        }
        else {
                MainFormView.PRD1  = "";
                MainFormView.PRD2  = "";
                MainFormView.PRD3  = "";
        }
    }

    /**
     * Returns true when pmtPrd exactly equals one of PRD1 to PRD3, so setPeriodsInBtn must run
     * first for the result to reflect the current To date. After an empty To date all three are
     * empty, and only an empty pmtPrd matches.
     */
    public boolean checkPeriod(String pmtPrd){
        boolean flag = false;

        System.out.println("MainFormView.PRD1 in checkPeriod=="+MainFormView.PRD1);
        System.out.println("MainFormView.PRD2 in checkPeriod=="+MainFormView.PRD2);
        System.out.println("MainFormView.PRD3 in checkPeriod=="+MainFormView.PRD3);

        if(pmtPrd.equals(MainFormView.PRD1) || pmtPrd.equals(MainFormView.PRD2) || pmtPrd.equals(MainFormView.PRD3)){
            flag = true;
        }
        return flag;
    }

    /**
     * This method is used for calculation of the total from Payment fields.
     *
     * @param Payment_details
     * @param col
     * @param tf
     */
    public void calcTotal(JTable Payment_details ,int col,JTextField tf){
        // Sums column col over every row, as a double. A null cell throws on toString, and text
        // that does not parse as a number throws in parseDouble. Both count as 0. Cells 100, empty
        // and 25.5 give 125.5, which the field shows as 125.50.
        double tVal = 0;
        double colVal = 0;

        for(int i=0; i< Payment_details.getRowCount();i++){

            try {
                colVal = Double.parseDouble(Payment_details.getValueAt(i, col).toString());
            } catch (Exception ex) {
                colVal = 0;
            }
            // tVal is summed as a double, so fractional amounts can carry binary rounding error.
            // formatNumber's two-decimal rounding hides that error in the displayed total.
            tVal = tVal+colVal;
        }

        // Double.toString switches to exponent form from ten million upward, so a sum of 10000000
        // becomes 1.0E7. parseDouble in formatNumber reads that back, and the field shows
        // 10000000.00.
        tf.setText(formatNumber(Double.toString(tVal)));         
    }

    /**
     * This method is used to get the current row and column of the selected
     * cell of the table.
     *
     * @param t
     * @return int[]
     */
    public int[] getCurrentRowAndColumn(JTable t) {

        int row, column;
        int currentRowAndColum[] = new int[2];
        // While a cell is being edited, the editor's row and column are returned, whatever the
        // selection models hold.
        if (t.isEditing()) {
            row = t.getEditingRow();
            column = t.getEditingColumn();
        } else {
            // Without an edit, the row and column are the anchors of the two selection models. If
            // there is no row anchor but the table has rows, the result holds row -1. A missing
            // column anchor falls back to column 0 when columns exist.
            row = t.getSelectionModel().getAnchorSelectionIndex();
            if (row == -1 && t.getRowCount() == 0) {
                return null;
            }
            column = t.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            if (column == -1) {
                if (t.getColumnCount() == 0) {
                    return null;
                }
                column = 0;
            }
        }
        currentRowAndColum[0] = row;
        currentRowAndColum[1] = column;
        return currentRowAndColum;
    }
    
      /**
       * Rounds a numeric string to at most two decimals and pads the fraction to exactly two
       * digits. 12 gives 12.00, 3.5 gives 3.50, 7.126 gives 7.13, and -4 gives -4.00. Input that
       * does not parse, including null or an empty string, gives 0.00. The #.## pattern has no
       * grouping, so 1234567 comes back as 1234567.00.
       */
      public  String   formatNumber(String val){
		
		String fVal = "";
		String a = "";
		String b = "";
		double dVal=0.0;
		
		DecimalFormat df = new DecimalFormat("#.##");
		
		try{
		dVal = Double.parseDouble(val);
		}
		catch(Exception ex){
			dVal = 0.0;
		}
		// The value is rounded by formatting, parsed back into a double, and then formatted again
		// below. That second string is the one split into whole and fraction parts.
		dVal = Double.valueOf(df.format(dVal)); 
		
		val = df.format(dVal);
		
		// Splitting happens at the last decimal point. With no point, as for a whole number, the
		// whole string becomes the integer part and b stays empty.
		if(val.contains(".")){
			a = val.substring(0,val.lastIndexOf("."));
			b = val.substring(val.lastIndexOf(".")+1);
		}
		else {
			a = val.substring(0);
		}
		// b never has more than two digits here. One digit gets a trailing zero, so 3.5 ends as
		// 50, and none becomes 00.
		if(b.length()<2){
			if(b.length()==0){
				b = "00";
			}
			else {
				b = b+"0";
			}
		}
		fVal = a+"."+b;
		return fVal;
	
}

}
