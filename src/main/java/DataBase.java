/*
 * Keeps one JDBC connection, opened in the constructor, for reading and changing cake and brand
 * rows. Reads go through select, which turns each result row into a list of column strings. Writes
 * go through execute, which binds every value as a string parameter in order. The connection stays
 * open for the object's whole lifetime.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DataBase {
	// Settings: the MariaDB that src/main/resources/schema.sql sets up on this machine
	static final String URL = "jdbc:mariadb://localhost:3306/cakeshop";
	static final String USER = "cakeshop";
	static final String PASSWORD = "cakeshop";

	private Connection con;

	public DataBase() {
		try {
			// A failed connection is rethrown unchecked, so callers need no SQLException handling
			// and never receive an object without a connection.
			con = DriverManager.getConnection(URL, USER, PASSWORD);
		} catch (SQLException e) {
			throw new RuntimeException("Cannot connect to " + URL, e);
		}
	}

	// Menjalankan query dan mengembalikan tiap baris sebagai list of String
	private ArrayList<ArrayList> select(String sql) {
		ArrayList<ArrayList> rows = new ArrayList<ArrayList>();
		try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
			// The column count is read once so that each row list has one entry per selected
			// column, for example five for cakeData.
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				ArrayList<String> row = new ArrayList<String>();
				for (int i = 1; i <= columns; i++)
					row.add(rs.getString(i));
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return rows;
	}

	private void execute(String sql, String... values) {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			// JDBC parameter indexes start at 1, so values[0] binds to the first placeholder, and
			// callers must pass values in placeholder order.
			for (int i = 0; i < values.length; i++)
				ps.setString(i + 1, values[i]);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	// ID, name, brand name, stock, price; ordered by ID so the last row holds the largest ID
	public ArrayList<ArrayList> cakeData() {
		return select("SELECT c.ProductID, c.CakeName, b.BrandName, c.Stock, c.Price FROM cake c "
				+ "JOIN brand b ON b.BrandID = c.BrandID ORDER BY c.ProductID");
	}

	public ArrayList<ArrayList> brands() {
		return select("SELECT BrandID, BrandName FROM brand ORDER BY BrandID");
	}

	public void insertCake(String id, String name, String brandID, String stock, String price) {
		execute("INSERT INTO cake (ProductID, CakeName, BrandID, Stock, Price) VALUES (?, ?, ?, ?, ?)", id, name,
				brandID, stock, price);
	}

	public void updateCake(String id, String name, String brandID, String stock, String price) {
		// The id is passed last because its placeholder, in the WHERE clause, comes after the four
		// SET placeholders.
		execute("UPDATE cake SET CakeName = ?, BrandID = ?, Stock = ?, Price = ? WHERE ProductID = ?", name, brandID,
				stock, price, id);
	}

	public void deleteCake(String id) {
		execute("DELETE FROM cake WHERE ProductID = ?", id);
	}
}
