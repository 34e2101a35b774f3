/*
 * Runs end-to-end tests of the cake screen. Each test writes one fixture cake through DataBase,
 * launches Main, finds the showing frame and reads the screen's private widgets by reflection.
 * Clicks are posted to the Swing event thread, and option dialogs are answered from the test
 * thread by polling the open windows. Database effects are checked over a separate connection, and
 * tearDown deletes every cake added during the test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the window that Main opens against the MariaDB that .ci/run starts; every cake added gets an ID above lastID
public class ManageCakeTest {
	private Connection con;
	/**
	 * lastID is the largest ProductID before the test, or 0 for an empty table, and fixtureID is
	 * lastID + 1. With a maximum of 12, the fixture gets 13 and tearDown removes every ID above
	 * 12.
	 */
	private int lastID, fixtureID;
	private Frame frame;
	private ManageCake screen;

	@BeforeEach
	public void setUp() throws Exception {
		con = DriverManager.getConnection(DataBase.URL, DataBase.USER, DataBase.PASSWORD);
		lastID = number("SELECT COALESCE(MAX(ProductID), 0) FROM cake");
		fixtureID = lastID + 1;
		// The later table checks expect brand 2 to show as Sweet Crumb.
		new DataBase().insertCake(fixtureID + "", "Fixture Cake", "2", "7", "5000");

		Main.main(new String[0]);
		// An empty task run with invokeAndWait returns only after the setup that Main queued has
		// run, so the frame is showing before the search below.
		edt(() -> {
		});
		// The test's own frame is taken to be the one showing, because every earlier test disposes
		// its frame.
		for (Frame f : Frame.getFrames())
			if (f.isShowing())
				frame = f;
		// This assumes the screen is the first internal frame in the desktop pane.
		screen = (ManageCake) ((JDesktopPane) ((JFrame) frame).getContentPane()).getAllFrames()[0];
	}

	@AfterEach
	public void tearDown() throws Exception {
		// The window is closed before the rows are deleted, so the next test finds only its own
		// frame showing.
		edt(frame::dispose);
		// Deleting by ID above lastID removes the fixture and any cake the test inserted, while
		// leaving older rows alone.
		PreparedStatement ps = con.prepareStatement("DELETE FROM cake WHERE ProductID > ?");
		ps.setInt(1, lastID);
		ps.executeUpdate();
		con.close();
	}

	/**
	 * Reads a private field of the current screen by name. A wrong name fails the test with an
	 * AssertionError.
	 */
	private <T> T field(String name) {
		try {
			Field f = ManageCake.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(screen);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	// Clicks as the mouse does; the task ends when the button's handler has returned
	private FutureTask<Void> click(String button) {
		JButton b = field(button);
		FutureTask<Void> task = new FutureTask<Void>(
				() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)), null);
		// invokeLater is used instead of invokeAndWait so that a handler that opens a modal dialog
		// does not block the test thread, which must answer that dialog.
		SwingUtilities.invokeLater(task);
		return task;
	}

	private void clickAndWait(String button) throws Exception {
		// The ten-second limit turns a handler that never returns into a timeout failure.
		click(button).get(10, TimeUnit.SECONDS);
	}

	// Answers the open dialog as a user would and returns its message
	private String answer(int option) throws Exception {
		// Polls up to 100 times at 100 ms intervals, about ten seconds in all, for a showing
		// dialog.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// This assumes the dialog's first content component is its JOptionPane.
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// Setting the value on the event thread closes the dialog, and the blocked
					// handler then returns with that option.
					edt(() -> pane.setValue(option));
					return pane.getMessage().toString();
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog opened");
	}

	private String clickAndAnswer(String button, int option) throws Exception {
		FutureTask<Void> task = click(button);
		// The dialog must be answered before waiting on the task, because the handler stays inside
		// the modal dialog until it is answered.
		String message = answer(option);
		task.get(10, TimeUnit.SECONDS);
		return message;
	}

	private void fill(String name, int brand, int stock, String price) throws Exception {
		edt(() -> {
			this.<JTextField>field("tfCakeName").setText(name);
			this.<JComboBox<String>>field("cbBrand").setSelectedIndex(brand);
			this.<JSpinner>field("spStock").setValue(stock);
			this.<JTextField>field("tfPrice").setText(price);
		});
	}

	/**
	 * Joins the five inputs with "|" in table column order, for example "13|Fixture Cake|Sweet
	 * Crumb|7|5000".
	 */
	private String fields() {
		return this.<JTextField>field("tfProductID").getText() + "|" + this.<JTextField>field("tfCakeName").getText()
				+ "|" + this.<JComboBox<String>>field("cbBrand").getSelectedItem() + "|"
				+ this.<JSpinner>field("spStock").getValue() + "|" + this.<JTextField>field("tfPrice").getText();
	}

	private void selectFixture() throws Exception {
		JTable table = field("tbTabel");
		// The last row holds the fixture, because cakeData sorts by ProductID and the fixture has
		// the largest ID.
		edt(() -> table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1));
	}

	// name|brandID|stock|price of the cake in the database, or null
	private String row(int id) throws Exception {
		PreparedStatement ps = con.prepareStatement("SELECT CakeName, BrandID, Stock, Price FROM cake WHERE ProductID = ?");
		ps.setInt(1, id);
		ResultSet rs = ps.executeQuery();
		// Returns null when no row matches; the delete test relies on this to confirm removal.
		return rs.next() ? rs.getString(1) + "|" + rs.getInt(2) + "|" + rs.getInt(3) + "|" + rs.getInt(4) : null;
	}

	private int number(String sql) throws Exception {
		ResultSet rs = con.createStatement().executeQuery(sql);
		// Both queries passed here, COUNT and COALESCE of MAX, always return exactly one row.
		rs.next();
		return rs.getInt(1);
	}

	private int count() throws Exception {
		return number("SELECT COUNT(*) FROM cake");
	}

	@Test
	public void startListsEveryCakeWithItsBrandName() throws Exception {
		JTable table = field("tbTabel");
		assertEquals(count(), table.getRowCount());
		int last = table.getRowCount() - 1;
		String shown = "";
		for (int c = 0; c < 5; c++)
			shown += table.getValueAt(last, c) + "|";
		assertEquals(fixtureID + "|Fixture Cake|Sweet Crumb|7|5000|", shown);
	}

	@Test
	public void selectingARowFillsTheFields() throws Exception {
		selectFixture();
		assertEquals(fixtureID + "|Fixture Cake|Sweet Crumb|7|5000", fields());
	}

	@Test
	public void insertSavesTheCakeUnderTheNextID() throws Exception {
		clickAndWait("btnInsert");
		// The first Insert click is expected to propose the largest ID plus one, here fixtureID +
		// 1.
		assertEquals(fixtureID + 1 + "", this.<JTextField>field("tfProductID").getText());
		fill("Cheese Cake", 3, 4, "25000");
		assertEquals("Cake Cheese Cake successfully added", clickAndAnswer("btnInsert", JOptionPane.OK_OPTION));
		assertEquals("Cheese Cake|3|4|25000", row(fixtureID + 1));
		assertEquals(count(), this.<JTable>field("tbTabel").getRowCount());
	}

	@Test
	public void insertRefusesIncompleteCakes() throws Exception {
		int before = count();
		clickAndWait("btnInsert");
		// Each case holds a name, a brand index, a price and the expected message, and stock is
		// always 1. Brand index 0 is expected to count as no brand.
		String[][] cases = { { "Cake", "1", "5000", "Cake's name must be 5 - 20 characters" },
				{ "Lemon Tart", "0", "5000", "Brand must be filled" }, { "Lemon Tart", "1", "12a", "Price must be digit" },
				{ "Lemon Tart", "1", "1000", "Price must be more than 1000" } };
		for (String[] c : cases) {
			fill(c[0], Integer.parseInt(c[1]), 1, c[2]);
			assertEquals(c[3], clickAndAnswer("btnInsert", JOptionPane.OK_OPTION));
			// The count is checked after each case, so any rejected case that still writes a row
			// fails at that case.
			assertEquals(before, count());
		}
	}

	@Test
	public void updateNeedsARowThenSavesTheChanges() throws Exception {
		assertEquals("Select a data first", clickAndAnswer("btnUpdate", JOptionPane.OK_OPTION));
		selectFixture();
		clickAndWait("btnUpdate");
		fill("Mocha Roll", 1, 9, "8000");
		assertEquals("Cake Mocha Roll successfully updated", clickAndAnswer("btnUpdate", JOptionPane.OK_OPTION));
		assertEquals("Mocha Roll|1|9|8000", row(fixtureID));
	}

	@Test
	public void deleteNeedsARowAndDeletesOnlyOnYes() throws Exception {
		assertEquals("Select a data first", clickAndAnswer("btnDelete", JOptionPane.OK_OPTION));
		selectFixture();
		// After a NO answer, the fixture row must be unchanged.
		assertEquals("Are You Sure ?", clickAndAnswer("btnDelete", JOptionPane.NO_OPTION));
		assertEquals("Fixture Cake|2|7|5000", row(fixtureID));
		// The selection is set again before the YES attempt.
		selectFixture();
		assertEquals("Are You Sure ?", clickAndAnswer("btnDelete", JOptionPane.YES_OPTION));
		assertNull(row(fixtureID));
	}

	@Test
	public void cancelLeavesInsertAndUpdateWithoutSaving() throws Exception {
		int before = count();
		// The first click is expected to put the form into editing mode; Cancel must restore the
		// button label and save nothing.
		clickAndWait("btnInsert");
		fill("Lemon Tart", 1, 1, "5000");
		clickAndWait("btnCancel");
		assertEquals("Insert", this.<JButton>field("btnInsert").getText());
		assertEquals(before, count());

		selectFixture();
		clickAndWait("btnUpdate");
		fill("Lemon Tart", 1, 1, "5000");
		clickAndWait("btnCancel");
		assertEquals("Update", this.<JButton>field("btnUpdate").getText());
		assertEquals("Fixture Cake|2|7|5000", row(fixtureID));
	}
}
