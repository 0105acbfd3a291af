/*
 * Starts the program by building the main window, which shows itself.
 */
import aabb.aaui;

public class aab_main {
    
    public static void main(String[] args) {
        new aaui();
    }
}
