package PRISM_1_2;

import org.junit.After;
import org.junit.Before;

/* A test that opens one simulator before each case and closes its windows after it */
public abstract class WindowsTest {

    PRISMWindows prism;

    /**
     * A new simulator for every case, so no state carries over.
     */
    @Before
    public void open() {
        prism = new PRISMWindows();
    }

    @After
    public void close() {
        prism.close();
    }
}
