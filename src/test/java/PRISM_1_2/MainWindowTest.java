/*
 * Exercises the main window as a user would: starting the program through Main.main, Reset, Single
 * Step, Auto Clock and Stop, the animation toggle, the state diagram, the input and output ports
 * and the warning for a missing operand. Values on the datapath are found by the screen position
 * of the panel holding their label, which ties the coordinate constants to the window layout.
 * Whether a control line is drawn is read from the layer its panel sits on in the layered pane.
 * Tests that need the real clock loop start their own program and dispose of its windows in
 * finally.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import org.junit.Test;

/* Jobs 1 to 8: the main window, its buttons and ports, the state diagram and the missing-operand warning */
public class MainWindowTest extends WindowsTest {

    // where the datapath draws its values
    static final int[] PC = {260, 343}, IR = {145, 66}, ACCUMULATOR = {462, 286};

    /**
     * Reads the layered-pane layer of the first panel of the given class on the event thread; the
     * tests expect 4 for a drawn line and compare it with the picture's layer, 1 or 6.
     */
    static int layer(Window window, Class<? extends Component> panel) {
        return call(() -> JLayeredPane.getLayer((JComponent) all(window, panel).get(0)));
    }

    static String shown(Window window, int[] place) {
        return PRISMWindows.shown(window, place[0], place[1]);
    }

    static int selectedRow(JTable table) {
        return call(table::getSelectedRow);
    }

    @Test
    public void startOpensTheMainWindowResetToFetch() {
        // Uses Main.main instead of the inherited simulator, so the windows are checked as the
        // program itself builds them.
        List<Window> opened = startMain();
        try {
            Window main = window(opened, MAIN);
            Icon picture = call(() -> {
                // The first label that carries an icon is taken as the datapath picture, which
                // must be 900 by 673 pixels.
                for (JLabel l : all(main, JLabel.class)) if (l.getIcon() != null) return l.getIcon();
                return null;
            });
            assertEquals(900, picture.getIconWidth());
            assertEquals(673, picture.getIconHeight());
            // button() fails the test when no button matches, so this loop asserts that all ten
            // buttons exist.
            for (String text : new String[] {"Reset", "Single Step", "Auto Clock", "Stop", "Animation OFF", "State Diagram",
                    "Programming Wizard", "Save File", "Load File", "Save File as VHDL ROM File"})
                button(main, text);
            List<JTable> tables = call(() -> all(main, JTable.class));
            // The first table found is taken as the ROM with 176 rows and the second as the RAM
            // with 80.
            assertEquals(176, tables.get(0).getRowCount());
            assertEquals(80, tables.get(1).getRowCount());
            assertEquals(4, call(() -> all(main, JComboBox.class)).size());
            // Fetch: PC 00 on ROM row 0, the PC and IR load lines drawn
            assertEquals("00", shown(main, PC));
            assertEquals(0, selectedRow(tables.get(0)));
            assertEquals(4, layer(main, PRISM_1_2_2.IRLdPanel.class));
            assertEquals(4, layer(main, PRISM_1_2_2.PCLdPanel.class));
        } finally {
            for (Window w : opened) w.dispose();
        }
    }

    @Test
    public void resetReturnsToFetchWithPCAccumulatorAndOutputsCleared() {
        prism.prism.loadTestProgram();
        prism.instructions(12);   // up to and through OUT 2
        // Before Reset, both the accumulator and the panel at 401,605 hold E.
        assertEquals("E", prism.shown(401, 605));
        assertEquals("E", prism.register("Accumulator"));
        prism.click(MAIN, "Reset");
        assertEquals("0", prism.register("State"));
        assertEquals("00", prism.shown(PC[0], PC[1]));
        assertEquals("0", prism.shown(ACCUMULATOR[0], ACCUMULATOR[1]));
        assertEquals("0", prism.shown(401, 605));
        prism.step(1);   // right after a fetch memory is not selected: Reset reads address 00 all the same
        prism.click(MAIN, "Reset");
        prism.step(1);
        // IR showing 7, the test program's first opcode, proves that this fetch read address 00.
        assertEquals("7", prism.shown(IR[0], IR[1]));
    }

    @Test
    public void singleStepFiresOneStateAndTheValuesTablesAndLinesFollow() {
        Window main = prism.window(MAIN);
        prism.prism.loadTestProgram();
        prism.step(1);
        assertEquals("1", prism.register("State"));
        assertEquals("01", shown(main, PC));
        assertEquals("7", shown(main, IR));
        // The ROM selection follows the program counter to row 1.
        assertEquals(1, selectedRow(prism.table(MAIN, 5)));
        // After the fetch, the IR load line drops to layer 0 and the instruction register panel
        // rises to 4.
        assertEquals(0, layer(main, PRISM_1_2_2.IRLdPanel.class));
        assertEquals(4, layer(main, PRISM_1_2_2.InstrRegPanel.class));
        prism.step(6);   // LDAI F, then STA var2 up to its memory state
        assertEquals("7", prism.register("State"));
        assertEquals("F", shown(main, ACCUMULATOR));
        // STA var2 selects its RAM row, 16, in the four-column RAM table.
        assertEquals(16, selectedRow(prism.table(MAIN, 4)));
        assertEquals(4, layer(main, PRISM_1_2_2.EnAccBuffPanel.class));
    }

    @Test
    public void autoClockRunsTheMainLoopUntilStop() throws InterruptedException {
        List<Window> opened = startMain();
        try {
            Window main = window(opened, MAIN);
            click(main, "Auto Clock");
            // A counter past 00 and 01 shows that the clock loop has advanced the program by
            // itself.
            waitFor(() -> !"00".equals(shown(main, PC)) && !"01".equals(shown(main, PC)));
            click(main, "Stop");
            // The first pause lets a tick already under way finish; the counter must then stay put
            // for another 300 ms.
            Thread.sleep(100);
            String stopped = shown(main, PC);
            Thread.sleep(300);
            assertEquals(stopped, shown(main, PC));
            // run from 01, the operand 5 is IN with port address 6 (ADDI): it reads input box 2 and the clock goes on
            PRISMWindows running = new PRISMWindows(opened);
            running.click(MAIN, "Reset");
            running.step(1);
            running.click(MAIN, "Programming Wizard");
            running.write(0, "LDAI", "5");
            running.write(2, "ADDI", "0");
            running.label(4, "here");
            running.write(4, "JMP", "here");
            run(() -> all(main, JComboBox.class).get(2).setSelectedItem("9"));
            click(main, "Auto Clock");
            // Waits until the value read from the box, 9, is in the accumulator while the counter
            // sits inside the JMP loop at 04.
            waitFor(() -> "9".equals(shown(main, ACCUMULATOR)) && "05".equals(shown(main, PC)));
            click(main, "Stop");
        } finally {
            for (Window w : opened) w.dispose();
        }
    }

    @Test
    public void animationButtonHidesAndShowsTheControlLines() {
        Window main = prism.window(MAIN);
        // The picture is the parent of the icon label; its layer switches between 6 and 1 as
        // animation is turned off and on.
        Component picture = call(() -> {
            for (JLabel l : all(main, JLabel.class)) if (l.getIcon() != null) return l.getParent();
            return null;
        });
        prism.click(MAIN, "Animation OFF");
        assertEquals(6, (int) call(() -> JLayeredPane.getLayer((JComponent) picture)));
        // With the picture at layer 6, the control-line panels lie beneath it and are hidden.
        assertTrue(layer(main, PRISM_1_2_2.IRLdPanel.class) < 6);
        prism.click(MAIN, "Animation ON");
        assertEquals(1, (int) call(() -> JLayeredPane.getLayer((JComponent) picture)));
        prism.step(1);
        // After animation is back on, a step raises the instruction register panel again.
        assertEquals(4, layer(main, PRISM_1_2_2.InstrRegPanel.class));
    }

    // The colour of the ring of a state's oval in the state diagram
    Color ring(int state) {
        // Paints the wires panel into an off-screen image and samples one pixel at the vertical
        // centre of the state's oval, just inside its left edge. Centres and radius are fractions
        // of the drawing area, the window less 8 pixels of width and 34 of height, and the +1
        // moves the sample onto the ring.
        Window states = prism.window(STATES);
        return call(() -> {
            BufferedImage image = new BufferedImage(states.getWidth(), states.getHeight(), BufferedImage.TYPE_INT_RGB);
            all(states, PRISM_1_2_2.stateWiresPanel.class).get(0).paint(image.getGraphics());
            int width = states.getWidth() - 8, height = states.getHeight() - 34;
            int x = (int) ((PRISM_1_2_2.circleCenterX[state] - PRISM_1_2_2.stateCircleRadiusX) * width) + 1;
            return new Color(image.getRGB(x, (int) (PRISM_1_2_2.circleCenterY[state] * height)));
        });
    }

    @Test
    public void stateDiagramOpensAndHidesWithTheCurrentStateInRed() {
        prism.click(MAIN, "State Diagram");
        assertTrue(prism.showing(STATES));
        // Only the current state's ring is red; after one step the red moves from state 0 to state
        // 1.
        assertEquals(Color.RED, ring(0));
        assertEquals(Color.BLACK, ring(1));
        prism.step(1);
        assertEquals(Color.BLACK, ring(0));
        assertEquals(Color.RED, ring(1));
        // A second click on the same button hides the diagram again.
        prism.click(MAIN, "State Diagram");
        assertFalse(prism.showing(STATES));
    }

    @Test
    public void inputBoxesFeedInAndOutShowsInTheOutputPort() {
        prism.click(MAIN, "Programming Wizard");
        prism.write(0, "IN", "2");
        prism.write(2, "OUT", "3");
        prism.click(MAIN, "Reset");   // the machine reads the new program from address 00
        List<JComboBox> inputs = call(() -> all(prism.window(MAIN), JComboBox.class));
        // The box is set to 9 first; changing it to C while IN waits must still give C, so the
        // port is read in the I/O state and not earlier.
        run(() -> inputs.get(2).setSelectedItem("9"));
        prism.step(3);   // IN waits in its I/O state: the box changed now is what it reads
        run(() -> inputs.get(2).setSelectedItem("C"));
        prism.step(1);
        assertEquals("C", prism.register("Accumulator"));
        prism.instructions(1);
        // OUT 3 puts the accumulator on the output panel drawn at x 325 + 3 * 38.
        assertEquals("C", prism.shown(325 + 3 * 38, 605));
    }

    @Test
    public void missingOperandOpensTheWarningWithTheWizardAtItsRow() {
        prism.click(MAIN, "Programming Wizard");
        prism.write(0, "NOT", null);
        prism.write(1, "LDAI", null);   // its operand left as ???
        prism.click(MAIN, "Reset");
        // Five steps run the NOT and reach the LDAI whose operand was never set.
        prism.step(5);
        assertTrue(prism.showing(WARNING));
        assertTrue(prism.showing(WIZARD));
        // The wizard opens with row 1, the faulty LDAI, selected, and the machine returns to state
        // 0 with counter 00.
        assertEquals(1, selectedRow(prism.wizard()));
        assertEquals("0", prism.register("State"));
        assertEquals("00", prism.shown(PC[0], PC[1]));
        prism.click(WARNING, "OK");
        assertFalse(prism.showing(WARNING));
    }
}
