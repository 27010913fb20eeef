/*
 * Drives the Programming Wizard table to check how instructions, operands, labels and comments are
 * written, how insert, remove, copy, paste and clear reshape the ROM listing, when RAM cells may
 * be edited, and how the listing is printed. Cells are read through the shared helpers as trimmed
 * text, and colours come from the table's own renderer. Confirmation dialogs are answered through
 * answer(), which also checks that the dialog closed. Printing is checked by rendering pages into
 * an image and looking for ink on listing lines.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

/* Jobs 9 to 14: writing, editing and printing a program in the Programming Wizard */
public class ProgrammingWizardTest extends WindowsTest {

    /**
     * Set before each test to the six-column wizard table.
     */
    JTable wizard;

    @Before
    public void openTheWizard() {
        prism.click(MAIN, "Programming Wizard");
        wizard = prism.wizard();
    }

    Color colour(int row, int column) {
        // Asks the renderer for the cell as it would be drawn, so the red marking of unset values
        // can be checked without painting.
        return call(() -> wizard.prepareRenderer(wizard.getCellRenderer(row, column), row, column).getForeground());
    }

    void answer(String button) {
        prism.click(CONFIRM, button);
        assertFalse(prism.showing(CONFIRM));
    }

    @Test
    public void writingAProgramSetsOpcodesOperandsLabelsAndComments() {
        // An LDAI without an operand gets opcode 7, shows ??? as its operand and X in its operand
        // row, both in red.
        prism.write(0, "LDAI", null);
        assertEquals("7", prism.cell(0, 2));
        assertEquals("???", prism.cell(0, 4));
        assertEquals("X", prism.cell(1, 2));
        assertEquals(Color.RED, colour(0, 4));
        assertEquals(Color.RED, colour(1, 2));
        // Operands are upper-cased, and setting one fills the operand row's value and turns it
        // black.
        assertTrue(edit(wizard, 0, 4, "a"));
        assertEquals("A", prism.cell(0, 4));
        assertEquals("A", prism.cell(1, 2));
        assertEquals(Color.BLACK, colour(1, 2));
        assertTrue(edit(wizard, 0, 5, "start"));
        assertEquals("start", prism.cell(0, 5));
        // A jump to an unknown label gets opcode 9 and a message; its operand rows stay X until
        // the label exists, then address 05 appears as 5 in row 3 and 0 in row 4.
        prism.write(2, "JMP", "loop");
        assertEquals("9", prism.cell(2, 2));
        assertEquals("Label not found", prism.message());
        assertEquals("X", prism.cell(3, 2));
        prism.label(5, "loop");
        assertEquals("5", prism.cell(3, 2));
        assertEquals("0", prism.cell(4, 2));
    }

    @Test
    public void insertAndRemoveInstructionAskFirstWhereNeeded() {
        prism.prism.loadTestProgram();
        select(wizard, 0, 0);
        prism.click(WIZARD, "Insert Instruction");   // at an instruction: at once
        assertFalse(prism.showing(CONFIRM));
        assertEquals("NOP", prism.cell(0, 3));
        assertEquals("LDAI", prism.cell(1, 3));
        select(wizard, 1, 1);
        prism.click(WIZARD, "Remove Instruction");
        // Removing asks first, naming the instruction and its address.
        assertEquals("Are you sure want to remove the LDAI at 01?", prism.question());
        answer("No");
        assertEquals("LDAI", prism.cell(1, 3));
        prism.click(WIZARD, "Remove Instruction");
        answer("Yes");
        // With the two-row LDAI gone, STA moves up to row 1 and the following LDAI to row 4.
        assertEquals("STA", prism.cell(1, 3));
        assertEquals("LDAI", prism.cell(4, 3));
    }

    @Test
    public void copyPasteAndRemoveSelection() {
        prism.prism.loadTestProgram();
        select(wizard, 0, 0);
        prism.click(WIZARD, "Copy Selection");   // takes the operand row along
        select(wizard, 5, 5);
        prism.click(WIZARD, "Paste Selection");
        assertEquals("Are you sure you want to insert the cells at the selected location?", prism.question());
        answer("Yes");
        // Pasting at row 5 inserts the copied LDAI F there and pushes the old LDAI C down to row
        // 7.
        assertEquals("LDAI", prism.cell(5, 3));
        assertEquals("F", prism.cell(6, 2));
        assertEquals("LDAI", prism.cell(7, 3));
        assertEquals("C", prism.cell(8, 2));
        select(wizard, 6, 6);
        // Selecting only operand row 6 removes the whole pasted LDAI, so row 6 holds the C operand
        // again.
        prism.click(WIZARD, "Remove Selection");
        assertEquals("Are you sure you want to remove the selected cells?", prism.question());
        answer("Yes");
        assertEquals("C", prism.cell(6, 2));
        // three copies of the 51 rows fill the ROM: a fourth asks to overwrite
        select(wizard, 0, 50);
        prism.click(WIZARD, "Copy Selection");
        // Two more pastes at row 0 make three copies, 153 rows; the copy's JMP at row 48 lands at
        // 102 + 48 = 150.
        for (int paste = 0; paste < 2; paste++) {
            select(wizard, 0, 0);
            prism.click(WIZARD, "Paste Selection");
            answer("Yes");
        }
        assertEquals("JMP", prism.cell(150, 3));
        select(wizard, 0, 0);
        prism.click(WIZARD, "Paste Selection");
        // The first Yes answers the insert question; only then is the overwrite question asked.
        prism.click(CONFIRM, "Yes");
        assertEquals("Insufficient space in ROM without overwriting code - Overwrite existing code where necessary?", prism.question());
        answer("Yes");
        assertEquals("LDAI", prism.cell(0, 3));
        assertEquals("JMP", prism.cell(173, 3));   // the program's end is moved to the ROM's end
    }

    @Test
    public void clearSelectionAndClearAll() {
        prism.prism.loadTestProgram();
        select(wizard, 3, 3);   // an operand row clears its whole STA
        prism.click(WIZARD, "Clear Selection");
        assertEquals("Are you sure you want to clear the selected cells?", prism.question());
        answer("Yes");
        for (int row = 2; row <= 4; row++) {
            assertEquals("NOP", prism.cell(row, 3));
            assertEquals("0", prism.cell(row, 2));
        }
        assertEquals("LDAI", prism.cell(5, 3));
        prism.click(WIZARD, "Clear All");
        assertEquals("Are you sure you want to Clear All?", prism.question());
        answer("Yes");
        // Clear All turns every one of the 176 ROM rows into NOP.
        for (int row = 0; row < 176; row++) assertEquals("NOP", prism.cell(row, 3));
    }

    @Test
    public void ramValuesAndLabelsAreEditedWhenAllowed() {
        JTable ram = prism.table(MAIN, 4);
        // The RAM value column refuses edits until the wizard's Allow RAM values button is
        // clicked.
        assertFalse(edit(ram, 0, 2, "   5"));
        prism.click(WIZARD, "Allow RAM values");
        assertTrue(edit(ram, 0, 2, "   5"));
        assertTrue(edit(ram, 0, 0, "count"));
        prism.write(0, "LDAD", "count");
        // The operand rows of LDAD count take the values 0 and B from the label.
        assertEquals("0", prism.cell(1, 2));
        assertEquals("B", prism.cell(2, 2));
        prism.click(MAIN, "Reset");
        // Running the LDAD must load the 5 typed into the labelled RAM cell.
        prism.instructions(1);
        assertEquals("5", prism.register("Accumulator"));
    }

    // Draws one page of the printed listing; returns whether it exists
    boolean page(int number, BufferedImage image) throws PrinterException {
        // Clears the image to white and sets black before the printable renders the requested
        // page.
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        // A fresh default PageFormat is used here and in inked(), so the line positions agree.
        return prism.prism.new printPRISM().print(g, new PageFormat(), number) == Printable.PAGE_EXISTS;
    }

    // Whether a printed listing line has any ink
    static boolean inked(BufferedImage image, int line) {
        PageFormat format = new PageFormat();
        // Line n has its baseline 100 points below the imageable top plus 7 per line; the
        // six-pixel band ending at the baseline, right of a 40-point margin, is scanned.
        int baseline = (int) format.getImageableY() + 100 + line * 7;
        for (int y = baseline - 5; y <= baseline; y++)
            for (int x = (int) format.getImageableX() + 40; x < image.getWidth(); x++)
                if (image.getRGB(x, y) != Color.WHITE.getRGB()) return true;
        return false;
    }

    @Test
    public void printListsTheProgramNinetyLinesAPage() throws PrinterException {
        PageFormat format = new PageFormat();
        BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
        prism.prism.loadTestProgram();
        assertTrue(page(0, image));
        assertTrue(inked(image, 0));
        assertTrue(inked(image, 50));
        assertFalse(inked(image, 51));
        assertFalse(page(1, image));
        prism.label(175, "last");   // the program now ends at the last ROM row
        assertTrue(page(1, image));
        assertTrue(inked(image, 85));
        assertFalse(inked(image, 86));
        assertFalse(page(2, image));
    }
}
