/*
 * Checks two public calls of the simulator through its windows. Loading the built-in test program
 * after two steps sets State and Program Cntr back to zero and fills the ROM table, the RAM table
 * and the second combo box. The text form of the simulator, taken after one step of that program,
 * lists the registers, the first memory words and an input port.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.Test;

/* Jobs 18 and 19: loadTestProgram() and toString() */
public class PublicCallsTest extends WindowsTest {

    @Test
    public void loadTestProgramLoadsTheProgramAndItsVariablesAndResets() {
        // Two steps move the machine off its start, so the zero values asserted below show that
        // the load resets them and do not just come from a freshly opened simulator.
        prism.step(2);
        call(() -> {
            prism.prism.loadTestProgram();
            return null;
        });
        assertEquals("0", prism.register("State"));
        assertEquals("00", prism.register("Program Cntr"));
        JTable rom = prism.table(MAIN, 5), ram = prism.table(MAIN, 4);
        assertEquals("LDAI", call(() -> rom.getValueAt(0, 3)));
        assertEquals("here", call(() -> rom.getValueAt(32, 0)));
        assertEquals("var1", call(() -> ram.getValueAt(0, 0)));
        assertEquals("   3", call(() -> ram.getValueAt(0, 2)));
        assertEquals("   7", call(() -> ram.getValueAt(1, 2)));
        assertEquals("3", call(() -> ((JComboBox<?>) all(prism.window(MAIN), JComboBox.class).get(1)).getSelectedItem()));
    }

    @Test
    public void toStringShowsRegistersFirstMemoryWordsAndPorts() {
        prism.prism.loadTestProgram();
        prism.step(1);
        String text = prism.prism.toString();
        // After one step the IR holds 7 and Program Cntr reads 01, which agrees with ROM [00]
        // holding 7 further down.
        assertTrue(text, text.contains("IR:      7"));
        assertTrue(text, text.contains("Program Cntr:01"));
        assertTrue(text, text.contains("State:        1"));
        assertTrue(text, text.contains("RAM [B0]:     3"));
        assertTrue(text, text.contains("ROM [00]:     7"));
        assertTrue(text, text.contains("IN 1:     3"));
    }
}
