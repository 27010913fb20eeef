/*
 * Drives the Save File, Load File and Save File as VHDL ROM File buttons through their file
 * choosers and checks both what lands on disk and what comes back into the machine. Every file
 * goes into a JUnit temporary folder. saved() writes the test program and then disturbs the
 * machine by clearing the ROM and stepping, so load() can show that a file restores ROM, RAM,
 * state 0 and program counter 00. lines() and copy() support this by reading files that may not
 * exist yet and by snapshotting memory before it changes.
 */
package PRISM_1_2;

import static PRISM_1_2.PRISMWindows.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JLabel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* Jobs 15 to 17: Save File, Load File and Save File as VHDL ROM File, through the buttons and file choosers */
public class FilesTest extends WindowsTest {

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so names such as
     * program.psm cannot clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static List<String> lines(File file) {
        try {
            // A file not yet written reads as an empty list instead of failing, which lets waitFor
            // poll for a file that the event thread is still writing.
            return file.exists() ? Files.readAllLines(file.toPath()) : List.of();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static Object[][] copy(Object[][] memory) {
        // Clones each row array so the snapshot keeps its values when the simulator later rewrites
        // cells in place; copying only the outer array would share the rows.
        Object[][] copy = new Object[memory.length][];
        for (int i = 0; i < memory.length; i++) copy[i] = memory[i].clone();
        return copy;
    }

    // Saves the test program, clears the ROM and steps on: the machine to load back into
    File saved() {
        prism.prism.loadTestProgram();
        File file = new File(folder.getRoot(), "program.psm");
        choose(prism.window(MAIN), "Save File", file);
        // The save finishes after the chooser closes, so this polls until the file has 176 + 80 =
        // 256 lines, the ROM and RAM table row counts.
        waitFor(() -> lines(file).size() == 176 + 80);
        // Clear All and three steps leave the machine far from the saved one, so a later load has
        // something to undo.
        prism.click(MAIN, "Programming Wizard");
        prism.click(WIZARD, "Clear All");
        prism.click(CONFIRM, "Yes");
        prism.step(3);
        return file;
    }

    void load(File file, Object[][] rom, Object[][] ram) {
        choose(prism.window(MAIN), "Load File", file);
        // Load also completes after the chooser closes; Clear All left NOP in ROM row 0, so LDAI
        // reappearing there shows the file has been read.
        waitFor(() -> "LDAI".equals(call(() -> prism.prism.PRISM_ROM_Obj[0][3])));
        assertArrayEquals(rom, prism.prism.PRISM_ROM_Obj);
        assertArrayEquals(ram, prism.prism.PRISM_RAM_Obj);
        // Loading must also reset the machine, even though saved() had stepped three states.
        assertEquals("0", prism.register("State"));
        assertEquals("00", prism.register("Program Cntr"));
    }

    @Test
    public void loadFileReadsBackWhatSaveFileWrote() {
        prism.prism.loadTestProgram();
        // Snapshots are taken before saving, so the comparison after loading does not rest on the
        // file's contents.
        Object[][] rom = copy(prism.prism.PRISM_ROM_Obj), ram = copy(prism.prism.PRISM_RAM_Obj);
        load(saved(), rom, ram);
        assertEquals("LDAI", prism.cell(0, 3));
        // A label and a step made after the load give the cancelled load below something to
        // disturb; both must survive it.
        prism.label(0, "start");
        prism.step(1);
        choose(prism.window(MAIN), "Load File", null);   // cancelled: the edit stays, the machine runs on
        assertEquals("start", prism.cell(0, 0));
        assertEquals("1", prism.register("State"));
    }

    @Test
    public void saveFileSaysWhenTheFileCannotBeWritten() {
        File file = new File(folder.getRoot(), "program.psm");
        assertTrue(file.mkdir());   // a folder stands where the file would be written
        choose(prism.window(MAIN), "Save File", file);
        AtomicReference<Window> overwrite = new AtomicReference<>();
        // The directory counts as an existing file, so a dialog titled Confirm Overwrite appears;
        // the test finds it among all showing windows and presses OK.
        waitFor(() -> call(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof Dialog && "Confirm Overwrite".equals(((Dialog) w).getTitle())) overwrite.set(w);
            return overwrite.get() != null;
        }));
        click(overwrite.get(), "OK");
        waitFor(() -> prism.showing(WARNING));
        // The write then fails against the directory, and the warning's first label must report
        // it.
        assertEquals("File not saved", call(() -> all(prism.window(WARNING), JLabel.class).get(0).getText()));
    }

    @Test
    public void loadFileReadsFilesWrittenWithWindowsLineEnds() throws IOException {
        prism.prism.loadTestProgram();
        Object[][] rom = copy(prism.prism.PRISM_ROM_Obj), ram = copy(prism.prism.PRISM_RAM_Obj);
        File file = saved();
        // Rewrites the saved file with CRLF after every line, so loading must cope with a carriage
        // return at the end of each line.
        Files.writeString(file.toPath(), String.join("\r\n", lines(file)) + "\r\n");
        load(file, rom, ram);
    }

    @Test
    public void saveFileAsVHDLWritesTheROMEntity() {
        prism.prism.loadTestProgram();
        // The chooser is given a bare name, and the checks read rom.vhd, so the export adds the
        // .vhd extension itself.
        File file = new File(folder.getRoot(), "rom");
        File vhdl = new File(folder.getRoot(), "rom.vhd");
        choose(prism.window(MAIN), "Save File as VHDL ROM File", file);
        waitFor(() -> lines(vhdl).contains("\tend ROM_176x4_Arch;"));
        List<String> text = lines(vhdl);
        assertTrue(text.contains("entity ROM_176x4 is"));
        // Exactly 176 single-hex-digit assignments must appear, one per ROM row; ROM(0) holds 7,
        // the LDAI opcode, and ROM(1) holds F, its operand.
        assertEquals(176, text.stream().filter(l -> l.matches("ROM\\(\\d+\\) <= X\"[0-9A-F]\";")).count());
        assertTrue(text.contains("ROM(0) <= X\"7\";"));
        assertTrue(text.contains("ROM(1) <= X\"F\";"));
        assertTrue(text.contains("ROM(175) <= X\"0\";"));
    }
}
