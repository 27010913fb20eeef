/*
 * Creates one PRISM_1_2_2, resets it and refreshes its data once, then loops forever, firing the
 * clock and refreshing data on each pass where it is not stopped.
 */
package PRISM_1_2;

import java.awt.image.BufferedImage;

public class Main {

    public static final int WINDOW_WIDTH = 900;
    public static final int WINDOW_HEIGHT = 665;

    public static BufferedImage backgroundImage;

    public static void main(String[] args) {
        PRISM_1_2_2 thePRISM = new PRISM_1_2_2();
        thePRISM.PRISM_Reset();
        thePRISM.updateData();

        // Run the clock whenever the machine is not stopped
        while (true) {
            if (!thePRISM.getStopped()) {
                thePRISM.clockFire();
                thePRISM.updateData();
            }
            // Runs on every pass, whether or not the machine is stopped.
            thePRISM.sleep(1);
        }
    }
}
