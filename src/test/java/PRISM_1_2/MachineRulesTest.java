/*
 * Checks the arithmetic and jump rules of the simulated machine by writing small programs into the
 * Programming Wizard, pressing Reset and running whole instructions. Results come from the
 * registers that toString prints, so every expectation covers the single-hex-digit accumulator
 * together with its zero and negative flags.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

/* The rules the clock rests on: each instruction's result and flags, and the jumps */
public class MachineRulesTest extends WindowsTest {

    /**
     * Opened before every test, because write and label edit the wizard's table.
     */
    @Before
    public void openTheWizard() {
        prism.click(MAIN, "Programming Wizard");
    }

    // Runs the next instruction and checks the accumulator and its zero and negative flags
    void expect(String accumulator, int zero, int negative) {
        // instructions(1) steps until State is 0 again, so the flags are read after the whole
        // instruction.
        prism.instructions(1);
        assertEquals(accumulator, prism.register("Accumulator"));
        assertEquals(accumulator, "" + zero, prism.register("AccEQZero"));
        assertEquals(accumulator, "" + negative, prism.register("AccLTZero"));
    }

    @Test
    public void eachInstructionGivesItsResultAndFlags() {
        JTable ram = prism.table(MAIN, 4);
        assertTrue(edit(ram, 0, 0, "var"));
        String[][] program = {{"LDAI", "C"}, {"STA", "var"}, {"LDAI", "3"}, {"NEG", null}, {"NOT", null}, {"ROR", null},
            {"ROR", null}, {"ADDI", "8"}, {"LDAD", "var"}, {"LDAI", "6"}, {"AND", "var"}, {"OR", "var"}, {"ADDD", "var"},
            {"NOP", null}};
        int row = 0;
        for (String[] instruction : program) {
            prism.write(row, instruction[0], instruction[1]);
            // Column 7 of a ROM row holds, as text, how many operand rows follow, so the row
            // advances by 1 for NEG and by 2 for LDAI with its operand.
            row += 1 + Integer.parseInt((String) prism.prism.PRISM_ROM_Obj[row][7]);
        }
        prism.click(MAIN, "Reset");
        // Trace: C has its top bit set, so negative is 1; 3 negated is D; NOT D is 2; 2 rotated is
        // 1, then 8; 8 + 8 wraps to 0 and sets zero; 6 AND C is 4; 4 OR C is C; C + C wraps to 8.
        expect("C", 0, 1);
        expect("C", 0, 1);   // STA
        // STA wrote to RAM row 0, labelled var, and the RAM table shows the value padded to four
        // characters.
        assertEquals("   C", call(() -> ram.getValueAt(0, 2)));
        expect("3", 0, 0);
        expect("D", 0, 1);   // NEG
        expect("2", 0, 0);   // NOT
        expect("1", 0, 0);   // ROR
        expect("8", 0, 1);   // ROR carries bit 0 round to bit 3
        expect("0", 1, 0);   // ADDI wraps round
        expect("C", 0, 1);   // LDAD
        expect("6", 0, 0);
        expect("4", 0, 0);   // AND
        expect("C", 0, 1);   // OR
        expect("8", 0, 1);   // ADDD wraps round
        expect("8", 0, 1);   // NOP
    }

    @Test
    public void jumpsAreTakenOnlyWhenTheirFlagIsSet() {
        prism.write(0, "LDAI", "0");
        prism.write(2, "JZ", "a");
        prism.write(6, "LDAI", "1");
        prism.label(6, "a");
        prism.write(8, "JZ", "a");
        prism.write(11, "JN", "a");
        prism.write(14, "LDAI", "9");
        prism.write(16, "JN", "b");
        prism.write(20, "JMP", "a");
        prism.label(20, "b");
        prism.click(MAIN, "Reset");
        // Trace: LDAI 0 sets zero, so JZ at 02 jumps to a at 06; LDAI 1 clears it, so the
        // three-row JZ at 08 and JN at 0B fall through; LDAI 9 sets negative, so JN at 10 jumps to
        // b at 14, whose JMP returns to 06.
        String[] counters = {"02", "06", "08", "0B", "0E", "10", "14", "06"};
        for (String counter : counters) {
            prism.instructions(1);
            assertEquals(counter, prism.register("Program Cntr"));
        }
    }
}
