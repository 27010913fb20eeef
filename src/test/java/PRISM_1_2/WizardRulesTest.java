/*
 * Drives the Programming Wizard table of a freshly opened simulator to check its rules. Operands
 * are refused according to their addressing mode, and labels are resolved in ROM before RAM.
 * Changing an instruction adds or drops its operand rows, and insert and remove act on whole
 * instructions. Each case writes rows through the helper and then reads back wizard cells and the
 * status message.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

/* The rules the Programming Wizard rests on: operand checks, label look-up and the rows of each instruction */
public class WizardRulesTest extends WindowsTest {

    /**
     * Table handle fetched once per case, after the wizard window is open.
     */
    JTable wizard;

    @Before
    public void openTheWizard() {
        prism.click(MAIN, "Programming Wizard");
        wizard = prism.wizard();
    }

    /**
     * A refused operand shows ??? in column 4 of its own row and X in column 2 of the row after
     * it, along with the given message.
     */
    void refused(int row, String message) {
        assertEquals("???", prism.cell(row, 4));
        assertEquals("X", prism.cell(row + 1, 2));
        assertEquals(message, prism.message());
    }

    @Test
    public void operandsAreCheckedForTheirAddressing() {
        prism.write(0, "IN", "4");
        refused(0, "I/O Operation: Port address must be between 0 and 3");
        // Correcting the port to 3 makes the operand row below take that value.
        assertTrue(edit(wizard, 0, 4, "3"));
        assertEquals("3", prism.cell(1, 2));
        prism.write(2, "LDAI", "g");
        refused(2, "Immediately Addressed: Operand must be a single hex value");
        // An operand given to NOT is dropped, so the cell stays empty instead of showing ???,
        // although the message still appears.
        prism.write(4, "NOT", "5");
        assertEquals("", prism.cell(4, 4));
        assertEquals("Inherently Addressed: No Operand allowed", prism.message());
        prism.write(5, "JMP", "");
        refused(5, "Label not found");
        // JMP takes two operand rows, so the second one, at row 7, is marked X as well.
        assertEquals("X", prism.cell(7, 2));
    }

    @Test
    public void labelsAreLookedUpInROMBeforeRAM() {
        JTable ram = prism.table(MAIN, 4);
        assertTrue(edit(ram, 3, 0, "data"));
        // RAM row 3 labelled data resolves to its address, with the low digit in row 1 and the
        // high digit in row 2.
        prism.write(0, "LDAD", "data");
        assertEquals("3", prism.cell(1, 2));   // B3
        assertEquals("B", prism.cell(2, 2));
        // A ROM label with the same name at row 10 takes precedence, giving 0A, and the duplicate
        // is reported.
        prism.label(10, "data");
        assertEquals("Multiple versions of some labels found First instance was used", prism.message());
        assertEquals("A", prism.cell(1, 2));   // 0A
        assertEquals("0", prism.cell(2, 2));
        assertTrue(edit(wizard, 0, 4, "data"));
        assertEquals("Multiple versions of that label found First instance was used", prism.message());
        // Clearing the ROM label lets the RAM address apply again.
        prism.label(10, "");
        assertEquals("3", prism.cell(1, 2));
        // Renaming the RAM label leaves data unresolved, so both address rows become X.
        assertTrue(edit(ram, 3, 0, "other"));
        assertEquals("Some labels not found", prism.message());
        assertEquals("X", prism.cell(1, 2));
        assertEquals("X", prism.cell(2, 2));
    }

    @Test
    public void changingAnInstructionAddsOrRemovesItsOperandRows() {
        prism.write(0, "NOT", null);
        prism.write(1, "LDAI", "5");
        prism.write(3, "NEG", null);
        // Turning LDAI into JMP adds a second operand row, which pushes NEG from row 3 to row 4.
        prism.write(1, "JMP", null);
        assertEquals("9", prism.cell(1, 2));
        assertEquals("NEG", prism.cell(4, 3));
        // ADDI needs a single operand row, so NEG moves back to row 3 and the new operand row
        // shows X.
        prism.write(1, "ADDI", null);
        assertEquals("6", prism.cell(1, 2));
        assertEquals("X", prism.cell(2, 2));
        assertEquals("NEG", prism.cell(3, 3));
        // ROR takes no operand, which leaves NEG at row 2; STA then needs two operand rows and
        // moves NEG to row 4.
        prism.write(1, "ROR", null);
        assertEquals("NEG", prism.cell(2, 3));
        prism.write(1, "STA", null);
        assertEquals("NEG", prism.cell(4, 3));
        prism.write(175, "LDAI", null);   // no row left for its operand
        assertEquals("Cannot insert No room for the operand", prism.message());
        // The refused change leaves the last row as NOP.
        assertEquals("NOP", prism.cell(175, 3));
    }

    @Test
    public void insertAndRemoveTakeTheWholeInstruction() {
        // With nothing selected, the insert button only reports a message.
        run(wizard::clearSelection);
        prism.click(WIZARD, "Insert Instruction");
        assertEquals("No Instruction Selected", prism.message());
        prism.write(0, "NEG", null);
        prism.label(175, "last");   // the program now fills the ROM
        select(wizard, 0, 0);
        prism.click(WIZARD, "Insert Instruction");
        assertEquals("Cannot insert Program already fills Memory", prism.message());
        assertEquals("NEG", prism.cell(0, 3));
        prism.prism.loadTestProgram();
        select(wizard, 3, 3);   // the operand of STA at 02
        prism.click(WIZARD, "Insert Instruction");
        assertEquals("Do you want to insert an instruction before the STA at 02?",
                prism.question());
        prism.click(CONFIRM, "Yes");
        // The new NOP takes address 02 and STA moves one row down.
        assertEquals("NOP", prism.cell(2, 3));
        assertEquals("STA", prism.cell(3, 3));
        select(wizard, 3, 3);
        prism.click(WIZARD, "Remove Instruction");
        prism.click(CONFIRM, "Yes");
        // Removing STA also removes its two operand rows, so the LDAI that followed moves up to
        // row 3.
        assertEquals("LDAI", prism.cell(3, 3));
        assertEquals("C", prism.cell(4, 2));
    }
}
