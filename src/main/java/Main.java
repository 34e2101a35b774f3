/*
 * Starts the program on the Swing event thread by placing one packed ManageCake internal frame in
 * a desktop pane inside an 850 by 520 window that exits the program when it is closed.
 */
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Main {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Cake Shop");
			JDesktopPane desktop = new JDesktopPane();
			ManageCake manageCake = new ManageCake();
			manageCake.pack();
			desktop.add(manageCake);
			frame.setContentPane(desktop);
			frame.setSize(850, 520);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
		});
	}
}
