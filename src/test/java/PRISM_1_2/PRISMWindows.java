package PRISM_1_2;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/*
 * The windows of one PRISM simulator, driven as its user drives them:
 * buttons are clicked, table cells edited and dialogs answered on the
 * Swing event thread.
 */
class PRISMWindows {

    /**
     * Windows are found by these exact titles. Changing a title in the simulator breaks the
     * lookup.
     */
    public static final String MAIN = "PRISM 1.2 Beta";
    public static final String WIZARD = "PRISM Programming Wizard";
    public static final String CONFIRM = "PRISM Action Confirmation";
    public static final String WARNING = "Warning";
    public static final String STATES = "PRISM State Machine";

    final PRISM_1_2_2 prism;
    final List<Window> windows;

    // Opens a simulator and resets it, as Main.main does before its clock loop
    PRISMWindows() {
        List<Window> before = Arrays.asList(Window.getWindows());
        prism = new PRISM_1_2_2();
        prism.PRISM_Reset();
        prism.updateData();
        windows = opened(before);
    }

    // The windows of a simulator that Main.main started
    PRISMWindows(List<Window> windows) {
        prism = null;
        this.windows = windows;
    }

    // Starts the program itself (Main.main runs its clock loop for ever)
    static List<Window> startMain() {
        List<Window> before = Arrays.asList(Window.getWindows());
        Thread program = new Thread(() -> Main.main(new String[0]));
        program.setDaemon(true);
        program.start();
        waitFor(() -> call(() -> opened(before).stream().anyMatch(w -> w.isShowing() && MAIN.equals(((Frame) w).getTitle()))));
        return opened(before);
    }

    static List<Window> opened(List<Window> before) {
        List<Window> now = new ArrayList<>(Arrays.asList(Window.getWindows()));
        now.removeAll(before);
        return now;
    }

    void close() {
        for (Window w : windows) w.dispose();
    }

    Window window(String title) {
        return window(windows, title);
    }

    /**
     * Only Frames are matched by title. The file chooser and the overwrite prompt are JDialogs and
     * are searched for separately.
     */
    static Window window(List<Window> windows, String title) {
        for (Window w : windows)
            if (w instanceof Frame && title.equals(((Frame) w).getTitle())) return w;
        throw new AssertionError("no window " + title);
    }

    boolean showing(String title) {
        return call(() -> window(title).isShowing());
    }

    /**
     * Walks the whole component tree depth first in child order, so get(0) is the first match in
     * that order.
     */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    // A button by its text, or by the text of the labels laid on it
    static AbstractButton button(Window window, String text) {
        // Whitespace is dropped on both sides so that text split across several labels or lines
        // still matches. The first matching button wins.
        String wanted = text.replaceAll("\\s", "");
        for (AbstractButton b : all(window, AbstractButton.class)) {
            StringBuilder shown = new StringBuilder(b.getText() == null ? "" : b.getText());
            for (JLabel l : all(b, JLabel.class)) shown.append(l.getText());
            if (shown.toString().replaceAll("\\s", "").equals(wanted)) return b;
        }
        throw new AssertionError("no button " + text);
    }

    void click(String title, String text) {
        click(window(title), text);
    }

    static void click(Window window, String text) {
        AbstractButton b = button(window, text);
        run(b::doClick);
    }

    /**
     * Tables are told apart only by column count; the first with that count is returned.
     */
    JTable table(String title, int columns) {
        for (JTable t : all(window(title), JTable.class))
            if (t.getColumnCount() == columns) return t;
        throw new AssertionError("no table in " + title);
    }

    JTable wizard() {
        return table(WIZARD, 6);
    }

    // Types or picks a value into a cell as the user does; false when the cell can't be edited
    static boolean edit(JTable table, int row, int column, Object value) {
        return call(() -> {
            if (!table.editCellAt(row, column)) return false;
            Component editor = table.getEditorComponent();
            if (editor instanceof JComboBox) ((JComboBox<?>) editor).setSelectedItem(value);
            else ((JTextField) editor).setText((String) value);
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            return true;
        });
    }

    // Writes one instruction, and its operand, at a row of the Programming Wizard
    void write(int row, String instruction, String operand) {
        assertTrue(edit(wizard(), row, 3, instruction));
        if (operand != null) assertTrue(edit(wizard(), row, 4, operand));
    }

    void label(int row, String label) {
        assertTrue(edit(wizard(), row, 0, label));
    }

    // Selects rows as a drag over the table does
    static void select(JTable table, int first, int last) {
        // The second call extends the selection from the first row's anchor to the last row,
        // across to column 5.
        run(() -> {
            table.changeSelection(first, 0, false, false);
            table.changeSelection(last, 5, false, true);
        });
    }

    String cell(int row, int column) {
        // Cells are space padded, as in "   C", so they are trimmed.
        return call(() -> ((String) wizard().getValueAt(row, column)).trim());
    }

    // The question the confirmation box asks
    String question() {
        assertTrue(showing(CONFIRM));
        return call(() -> all(window(CONFIRM), JLabel.class).get(0).getText().trim());
    }

    // The message box of the Programming Wizard, spaces folded
    String message() {
        for (JTextArea area : all(window(WIZARD), JTextArea.class))
            if (area.getLineWrap()) return area.getText().trim().replaceAll("\\s+", " ");
        throw new AssertionError("no message box");
    }

    // A value drawn on the datapath, by the place of its panel
    static String shown(Window window, int x, int y) {
        return call(() -> {
            for (JLabel l : all(window, JLabel.class))
                if (l.getParent().getLocation().equals(new Point(x, y))) return l.getText();
            throw new AssertionError("nothing shown at " + x + "," + y);
        });
    }

    String shown(int x, int y) {
        return shown(window(MAIN), x, y);
    }

    // A register as toString() prints it, for example "Accumulator" or "State"
    String register(String name) {
        // Parses "Name : value" out of toString. The name is quoted so spaces and symbols in it
        // match literally, and the first match is used.
        Matcher m = Pattern.compile(Pattern.quote(name) + "\\s*:\\s*(\\S+)").matcher(call(prism::toString));
        assertTrue(name, m.find());
        return m.group(1);
    }

    void step(int times) {
        for (int i = 0; i < times; i++) click(MAIN, "Single Step");
    }

    // Steps through whole instructions, back to Fetch after each
    void instructions(int count) {
        for (int i = 0; i < count; i++) {
            step(1);
            while (!"0".equals(register("State"))) step(1);
        }
    }

    // Clicks a button whose dialog blocks, then answers the file chooser it opens (cancels it for no file)
    static void choose(Window window, String text, File file) {
        List<Window> before = Arrays.asList(Window.getWindows());
        AbstractButton b = button(window, text);
        // The button's handler blocks the event thread until its chooser closes. invokeAndWait
        // would therefore not return until then, so invokeLater is used and the chooser is
        // answered from here.
        SwingUtilities.invokeLater(b::doClick);
        AtomicReference<JFileChooser> chooser = new AtomicReference<>();
        waitFor(() -> call(() -> {
            // Only dialogs opened since the click are searched, so a chooser left from earlier is
            // never picked.
            for (Window w : opened(before))
                if (w instanceof JDialog && w.isShowing() && !all(w, JFileChooser.class).isEmpty())
                    chooser.set(all(w, JFileChooser.class).get(0));
            return chooser.get() != null;
        }));
        run(() -> {
            if (file == null) chooser.get().cancelSelection();
            else {
                chooser.get().setSelectedFile(file);
                chooser.get().approveSelection();
            }
        });
    }

    /**
     * Polls the condition on the calling thread every 20 ms and fails with "timed out" after 20 s.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void run(Runnable action) {
        call(() -> {
            action.run();
            return null;
        });
    }

    /**
     * Runs the action on the Swing event thread and waits for it. invokeAndWait throws if called
     * from that thread, so call must not be nested inside run or call.
     */
    static <T> T call(Callable<T> action) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(action.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // An exception from the action is rethrown on the test thread, so JUnit reports it there.
        if (failure.get() != null) throw new AssertionError(failure.get());
        return result.get();
    }
}
