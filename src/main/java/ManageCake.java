/*
 * Shows the cake rows that DataBase returns in a styled table and lets the user insert, update or
 * delete a cake through a form under it. The constructor loads the brands into the combo box and
 * two parallel lists, then builds the buttons, table, spinner and panels, resets the form, and
 * applies fonts. The order matters: the panel step places the scroll pane that the table step
 * creates, and the font step styles the table header. Buttons react through mouse listeners, and
 * mouseClicked routes each click to an event method. Insert and Update take two clicks each: the
 * first opens the form and the second checks it and saves. The isi list holds the rows in table
 * order, so a selected row index is also an index into isi.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class ManageCake extends JInternalFrame implements MouseListener, ListSelectionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Every read and write in this frame goes through this one instance: cakeData feeds the table,
	 * brands feeds the combo box, and insertCake, updateCake and deleteCake store the edits.
	 */
	private DataBase DB = new DataBase();

	// Inputs
	private JTextField tfProductID = new JTextField();
	private JTextField tfPrice = new JTextField();
	private JTextField tfCakeName = new JTextField();
	private JSpinner spStock = new JSpinner();
	private JTextArea taAddress = new JTextArea();

	private JButton btnInsert = new JButton("Insert");
	private JButton btnUpdate = new JButton("Update");
	private JButton btnDelete = new JButton("Delete");
	private JButton btnCancel = new JButton("Cancel");

	private JLabel lbManageCake = new JLabel("Manage Cake");
	private JLabel lbProductID = new JLabel("Product ID");
	private JLabel lbCakeName = new JLabel("Cake Name");
	private JLabel lbDum;
	private JLabel lbStock = new JLabel("Stock");
	private JLabel lbPrice = new JLabel("Price");
	private JLabel lbBrand = new JLabel("Brand");

	// Table
	private String column[] = { "Product ID", "Cake Name", "Brand", "Stock", "Price" };
	/**
	 * Copy of isi for the table model, where cell [i][j] is isi.get(i).get(j). It has five columns
	 * to match column, so a row with more than five values would overflow it.
	 */
	private String data[][];
	private DefaultTableModel model;
	private JTable tbTabel;
	private JTableHeader header;
	private JScrollPane scPane, scTA;
	private JComboBox<String> cbBrand = new JComboBox<String>();

	// Panel
	private JPanel pnlBot = new JPanel(), pnlMid = new JPanel(), pnlMidTop = new JPanel(), pnlMidMid = new JPanel(),
			pnlBotMid = new JPanel(), pnlBotBot = new JPanel(), pnlBtnInsert = new JPanel(), pnlBtnUpdate = new JPanel(),
			pnlBtnDelete = new JPanel(), pnlBtnCancel = new JPanel();

	// Color
	private Color utama = new Color(35, 35, 35), theme = new Color(84, 203, 255), disable = new Color(120, 120, 120),
			white = new Color(255, 255, 255), def = new Color(184, 207, 229);
	private Font mainFont;

	// LineBorder
	private LineBorder disabled = new LineBorder(def, 1);
	private LineBorder enabled = new LineBorder(utama, 1);

	/**
	 * Holds the ID parsed from the last row that cakeData returns, not the largest one, and Insert
	 * proposes newID + 1. With an empty table it stays 0, so the proposed ID is 1. For rows with
	 * IDs 3, 7 and 5 it ends at 5, so the proposed ID is 6.
	 */
	private int newID = 0;

	/**
	 * Builds a new Font on every call and also stores it in the field, so the field only ever
	 * holds the most recent style and size.
	 */
	public Font mainFont(int style, int size) {
		mainFont = new Font("Segoe UI", style, size);
		return mainFont;
	}

	/**
	 * isi must be replaced together with the table model, because valueChanged reads isi.get(row)
	 * for the selected row. Each isiBrand row holds the brand ID at position 0 and the brand name
	 * at position 1.
	 */
	private ArrayList<ArrayList> isi = new ArrayList(), isiBrand = new ArrayList();
	/**
	 * These are parallel lists. The brand at list position k sits at combo index k + 1 because of
	 * the placeholder at index 0, which is why saving uses brandID.get(index - 1).
	 */
	private ArrayList<String> brandName = new ArrayList(), brandID = new ArrayList();

	// Menyimpan data dari database ke table cake
	public void JTable() {
		// Every ID in column 0 must be numeric, because parseInt below would throw on any other
		// value. The inner loop assigns newID once per cell, but the value is the same for the
		// whole row.
		isi = DB.cakeData();

		data = new String[isi.size()][5];
		for (int i = 0; i < isi.size(); i++) {
			ArrayList<String> isi2 = isi.get(i);
			for (int j = 0; j < isi2.size(); j++) {
				data[i][j] = isi2.get(j);
				newID = Integer.parseInt(isi2.get(0));
			}
		}
		model = new DefaultTableModel(data, column);
		tbTabel = new JTable(model);
		tbTabel.setBorder(BorderFactory.createLineBorder(utama, 1));
		scPane = new JScrollPane(tbTabel);
		scPane.setBackground(utama);
		scPane.getVerticalScrollBar().setBackground(utama);
		scPane.getViewport().setBackground(Color.white);
		scPane.setBorder(BorderFactory.createLineBorder(white, 1));

		header = tbTabel.getTableHeader();
		header.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		header.setBackground(utama);
		header.setForeground(theme);
		header.setFont(mainFont(Font.BOLD, 14));

		tbTabel.setSelectionBackground(utama);
		tbTabel.setSelectionForeground(theme);
		// This listener is what fills the form when the user picks a row. Later code detaches it
		// whenever the selection or the model is changed from code.
		tbTabel.getSelectionModel().addListSelectionListener(this);
	}

	// font
	public void Font() {
		lbManageCake.setFont(mainFont(Font.BOLD, 24));
		lbProductID.setFont(mainFont(Font.PLAIN, 14));
		lbCakeName.setFont(mainFont(Font.PLAIN, 14));
		lbStock.setFont(mainFont(Font.PLAIN, 14));
		lbBrand.setFont(mainFont(Font.PLAIN, 14));
		lbPrice.setFont(mainFont(Font.PLAIN, 14));

		tfCakeName.setFont(mainFont(Font.PLAIN, 14));
		tfPrice.setFont(mainFont(Font.PLAIN, 14));
		tfProductID.setFont(mainFont(Font.PLAIN, 14));
		spStock.setFont(mainFont(Font.PLAIN, 14));
		cbBrand.setFont(mainFont(Font.PLAIN, 14));

		btnCancel.setFont(mainFont(Font.BOLD, 14));
		btnDelete.setFont(mainFont(Font.BOLD, 14));
		btnInsert.setFont(mainFont(Font.BOLD, 14));
		btnUpdate.setFont(mainFont(Font.BOLD, 14));

		// header only exists after JTable() has run, so the constructor must call Font() after it.
		header.setFont(mainFont(Font.BOLD, 14));
		tbTabel.setFont(mainFont(Font.PLAIN, 14));
	}

	// Styling buat nyesuain dengan warna / posisi
	public void JButton() {
		// The button paints no border or background, so the coloured panel behind it shows
		// through. mousePressed and mouseReleased recolour that panel.
		btnUpdate.setBorderPainted(false);
		btnUpdate.setForeground(white);
		btnUpdate.setFocusPainted(false);
		btnUpdate.setContentAreaFilled(false);
		btnUpdate.addMouseListener(this);

		btnInsert.setBorderPainted(false);
		btnInsert.setForeground(white);
		btnInsert.setFocusPainted(false);
		btnInsert.setContentAreaFilled(false);
		btnInsert.addMouseListener(this);

		btnDelete.setBorderPainted(false);
		btnDelete.setForeground(white);
		btnDelete.setFocusPainted(false);
		btnDelete.setContentAreaFilled(false);
		btnDelete.addMouseListener(this);

		// Cancel gets no mouse listener here, so it ignores clicks until Insert or Update adds
		// one.
		btnCancel.setBorderPainted(false);
		btnCancel.setForeground(disable);
		btnCancel.setFocusPainted(false);
		btnCancel.setContentAreaFilled(false);
	}

	public void JSpinner() {
		// Stock runs from 0 to 1000 in steps of 1 and starts at 0.
		spStock.setModel(new SpinnerNumberModel(0, 0, 1000, 1));
		spStock.setBackground(utama);
		spStock.setForeground(theme);
		spStock.setBorder(BorderFactory.createLineBorder(utama, 1));
		// Component 0 of the default spinner editor is its text field, so this recolours the typed
		// number and not the arrow buttons.
		spStock.getEditor().getComponent(0).setForeground(utama);
	}

	// Layouting nya si kalo ini
	public void JPanel() {
		taAddress.setLineWrap(true);
		scTA = new JScrollPane(taAddress);
		scTA.setPreferredSize(new Dimension(0, 0));
		scTA.setAutoscrolls(true);
		scTA.setBorder(BorderFactory.createLineBorder(utama, 1));

		pnlMidTop.setBackground(white);
		pnlMidTop.setLayout(new GridBagLayout());
		pnlMidTop.setBorder(BorderFactory.createLineBorder(Color.white, 10));
		pnlMidTop.add(lbManageCake);

		pnlMidMid.setBackground(white);
		pnlMidMid.setLayout(new BorderLayout());
		pnlMidMid.setBorder(BorderFactory.createLineBorder(Color.white, 10));
		pnlMidMid.add(scPane, BorderLayout.CENTER);

		pnlMid.setBackground(white);
		pnlMid.setLayout(new BorderLayout());
		pnlMid.add(pnlMidTop, BorderLayout.NORTH);
		pnlMid.add(pnlMidMid, BorderLayout.CENTER);

		pnlBotMid.setBackground(white);
		// Three rows of four cells hold twelve components. Row one is the ID label and field plus
		// two blanks, row two is name and brand, and row three is stock and price.
		pnlBotMid.setLayout(new GridLayout(3, 4, 10, 10));
		pnlBotMid.setBorder(BorderFactory.createLineBorder(Color.white, 10));
		pnlBotMid.add(lbProductID);
		pnlBotMid.add(tfProductID);
		// Each blank needs its own JLabel, because adding the same component a second time would
		// move it rather than copy it.
		lbDum = new JLabel("");
		pnlBotMid.add(lbDum);
		lbDum = new JLabel("");
		pnlBotMid.add(lbDum);
		pnlBotMid.add(lbCakeName);
		pnlBotMid.add(tfCakeName);
		pnlBotMid.add(lbBrand);
		pnlBotMid.add(cbBrand);
		pnlBotMid.add(lbStock);
		pnlBotMid.add(spStock);
		pnlBotMid.add(lbPrice);
		pnlBotMid.add(tfPrice);

		pnlBotBot.setBackground(white);
		pnlBotBot.setLayout(new FlowLayout());
		pnlBotBot.setBorder(BorderFactory.createLineBorder(Color.white, 10));
		pnlBotBot.add(pnlBtnInsert);
		pnlBotBot.add(pnlBtnUpdate);
		pnlBotBot.add(pnlBtnDelete);
		pnlBotBot.add(pnlBtnCancel);

		pnlBot.setBackground(white);
		pnlBot.setLayout(new BorderLayout());
		pnlBot.add(pnlBotBot, BorderLayout.SOUTH);
		pnlBot.add(pnlBotMid, BorderLayout.CENTER);

		pnlBtnInsert.setBackground(utama);
		pnlBtnInsert.setLayout(new BorderLayout());
		pnlBtnInsert.add(btnInsert, BorderLayout.CENTER);

		pnlBtnUpdate.setBackground(utama);
		pnlBtnUpdate.setLayout(new BorderLayout());
		pnlBtnUpdate.add(btnUpdate, BorderLayout.CENTER);

		pnlBtnDelete.setBackground(utama);
		pnlBtnDelete.setLayout(new BorderLayout());
		pnlBtnDelete.add(btnDelete, BorderLayout.CENTER);

		pnlBtnCancel.setBackground(utama);
		pnlBtnCancel.setLayout(new BorderLayout());
		pnlBtnCancel.add(btnCancel, BorderLayout.CENTER);
	}

	public ManageCake() {
		setTitle("Manage Cake");
		setVisible(true);
		setClosable(true);
		setPreferredSize(new Dimension(800, 450));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(utama, 5));

		cbBrand.removeAllItems();
		// The placeholder sits at index 0. Both save paths reject this exact string as "no brand
		// chosen".
		cbBrand.addItem("---Choose---");

		isiBrand = DB.brands();
		for (int i = 0; i < isiBrand.size(); i++) {
			ArrayList<String> isi = isiBrand.get(i);
			brandID.add(isi.get(0));
			brandName.add(isi.get(1));
			cbBrand.addItem(isi.get(1));
		}

		// Order matters: JTable() must run before JPanel(), which adds scPane, and before Font(),
		// which styles header.
		JButton();
		JTable();
		JSpinner();
		JPanel();

		initialState();
		Font();

		add(pnlBot, BorderLayout.SOUTH);
		add(pnlMid, BorderLayout.CENTER);
	}

	// event insert
	public void btnInsertEvent() {
		// The button text doubles as the mode flag. "Insert" means the form is closed, and "Save
		// Insert" means the next click saves.
		if (btnInsert.getText().equals("Insert")) {
			btnInsert.setText("Save Insert");
			btnUpdate.setForeground(disable);
			// Removing the listener makes Update and Delete ignore clicks while inserting.
			// initialState adds it back.
			btnUpdate.removeMouseListener(this);
			btnDelete.setForeground(disable);
			btnDelete.removeMouseListener(this);
			btnCancel.setForeground(white);
			btnCancel.addMouseListener(this);

			// The ID is proposed from newID and shown in a field that stays disabled, so the user
			// cannot edit it.
			tfProductID.setText((newID + 1) + "");
			tfCakeName.setEnabled(true);
			tfCakeName.setText("");
			tfPrice.setEnabled(true);
			tfPrice.setText("");
			taAddress.setEnabled(true);
			taAddress.setText("");
			cbBrand.setEnabled(true);
			cbBrand.setSelectedIndex(0);
			spStock.setEnabled(true);
			spStock.setValue(0);

			// The highlighted row is cleared while the listener is detached, so no selection event
			// runs during the change. The table is then disabled so that clicking a row cannot
			// overwrite the new entry.
			tbTabel.getSelectionModel().removeListSelectionListener(this);
			tbTabel.getSelectionModel().clearSelection();
			tbTabel.getSelectionModel().addListSelectionListener(this);
			tbTabel.setEnabled(false);
		} else {
			String stock = spStock.getValue() + "",price=tfPrice.getText();
			// Empty text, any non-digit or a number too large for an int marks the price as invalid,
			// so parseInt below never throws; "12a", "" and "99999999999" are all rejected.
			boolean boolPrice=price.isEmpty();
			for(int i=0;i<price.length();i++) {   //cek digit dari price
				char c=price.charAt(i);
				if(!Character.isDigit(c)) {
					boolPrice=true;
					break;
				}
			}
			try {
				Integer.parseInt(price);
			} catch (NumberFormatException e) {
				boolPrice = true;
			}
			
			// The checks run in a fixed order: name length 5 to 20, then brand, then price, and
			// the first failure returns with a warning. A 4-character name is reported even if the
			// brand is also missing.
			if (tfCakeName.getText().length() >= 5 && tfCakeName.getText().length() <= 20) {
				if (cbBrand.getSelectedItem().equals("---Choose---")) {
					JOptionPane.showMessageDialog(this, "Brand must be filled", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}
				if(boolPrice) {
					JOptionPane.showMessageDialog(this, "Price must be digit", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}else if(Integer.parseInt(tfPrice.getText())<=1000) {
					JOptionPane.showMessageDialog(this, "Price must be more than 1000", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}else {
					// The success message is shown before insertCake is called.
					JOptionPane.showMessageDialog(this, "Cake " + tfCakeName.getText() + " successfully added", "Added", JOptionPane.WARNING_MESSAGE);
					int index = cbBrand.getSelectedIndex();
					// Example: combo index 2 maps to brandID.get(1), the second brand returned by
					// brands().
					DB.insertCake(tfProductID.getText(), tfCakeName.getText(), brandID.get(index - 1), stock, price);
					// refreshTable replaces the model, which resets the selection. The listener
					// stays off until isi and the model both hold the new rows, and then the form
					// returns to its closed state.
					tbTabel.getSelectionModel().removeListSelectionListener(this);
					refreshTable();
					initialState();
					tbTabel.getSelectionModel().addListSelectionListener(this);
					tbTabel.setEnabled(true);
				}

			} else {
				JOptionPane.showMessageDialog(this, "Cake's name must be 5 - 20 characters", "Data is not completed", JOptionPane.WARNING_MESSAGE);
				return;
			}

		}
	}

	// event update
	public void btnUpdateEvent() {
		if (btnUpdate.getText().equals("Update")) {
			// tfProductID is only filled by valueChanged after a row is chosen, and initialState
			// clears it, so an empty ID means no row is selected.
			if (tfProductID.getText().equals(""))
				JOptionPane.showMessageDialog(this, "Select a data first", "Update Member", JOptionPane.WARNING_MESSAGE);
			else {
				btnUpdate.setText("Save Update");
				btnInsert.setForeground(disable);
				btnInsert.removeMouseListener(this);
				btnDelete.setForeground(disable);
				btnDelete.removeMouseListener(this);
				btnCancel.setForeground(white);
				btnCancel.addMouseListener(this);

				cbBrand.setEnabled(true);
				tfCakeName.setEnabled(true);
				tfPrice.setEnabled(true);
				taAddress.setEnabled(true);
				spStock.setEnabled(true);

				// Disabling the table stops a different row from loading into the form mid-edit.
				// The product ID stays locked, and updateCake uses it to pick the row.
				tbTabel.setEnabled(false);
			}
		} else {
			// Runs the same price, name and brand checks as the insert path, in the same order and
			// with the same messages.
			String stock = spStock.getValue() + "",price=tfPrice.getText();
			boolean boolPrice=price.isEmpty();
			for(int i=0;i<price.length();i++) {  //cek digit dari price
				char c=price.charAt(i);
				if(!Character.isDigit(c)) {
					boolPrice=true;
					break;
				}
			}
			try {
				Integer.parseInt(price);
			} catch (NumberFormatException e) {
				boolPrice = true;
			}
			
			if (tfCakeName.getText().length() >= 5 && tfCakeName.getText().length() <= 20) {
				if (cbBrand.getSelectedItem().equals("---Choose---")) {
					JOptionPane.showMessageDialog(this, "Brand must be filled", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}
				if(boolPrice) {
					JOptionPane.showMessageDialog(this, "Price must be digit", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}else if(Integer.parseInt(tfPrice.getText())<=1000) {
					JOptionPane.showMessageDialog(this, "Price must be more than 1000", "Data is not completed", JOptionPane.WARNING_MESSAGE);
					return;
				}else {
					JOptionPane.showMessageDialog(this, "Cake " + tfCakeName.getText() + " successfully updated", "Updated", JOptionPane.WARNING_MESSAGE);
					int index = cbBrand.getSelectedIndex();
					// The brand is again mapped from combo index to ID through brandID.get(index -
					// 1).
					DB.updateCake(tfProductID.getText(), tfCakeName.getText(), brandID.get(index - 1), stock, price);
					tbTabel.getSelectionModel().removeListSelectionListener(this);
					refreshTable();
					initialState();
					tbTabel.getSelectionModel().addListSelectionListener(this);
					tbTabel.setEnabled(true);
				}

			} else {
				JOptionPane.showMessageDialog(this, "Cake's name must be 5 - 20 characters", "Data is not completed", JOptionPane.WARNING_MESSAGE);
				return;
			}
			

		}
	}

	// event delete
	public void btnDeleteEvent() {
		// Delete has no second mode. It asks for confirmation and acts at once on the selected ID.
		if (tfProductID.getText().equals(""))
			JOptionPane.showMessageDialog(this, "Select a data first", "Delete Member", JOptionPane.WARNING_MESSAGE);
		else {
			int cd = JOptionPane.showConfirmDialog(this, "Are You Sure ?", "Select an Option",
					JOptionPane.YES_NO_CANCEL_OPTION);
			// No, Cancel and closing the dialog all fall through to the reset below without
			// deleting.
			if (cd == JOptionPane.YES_OPTION) {
				DB.deleteCake(tfProductID.getText());
				tbTabel.getSelectionModel().removeListSelectionListener(this);
				refreshTable();
				initialState();
				tbTabel.getSelectionModel().addListSelectionListener(this);
			} else {
				// The decline path reloads the table and clears the form just like a delete, so
				// the selection is dropped either way.
				tbTabel.getSelectionModel().removeListSelectionListener(this);
				refreshTable();
				initialState();
				tbTabel.getSelectionModel().addListSelectionListener(this);
			}

		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// mouseClicked only fires when press and release happen on the same spot, so dragging off
		// a button does not trigger its action.
		if (e.getSource() == btnInsert)
			btnInsertEvent();
		else if (e.getSource() == btnUpdate)
			btnUpdateEvent();
		else if (e.getSource() == btnDelete)
			btnDeleteEvent();
		else if (e.getSource() == btnCancel)
			btnCancelEvent();
	}

	public void btnCancelEvent() {
		// The selection is cleared with the listener detached, the table is made usable again, and
		// initialState closes any insert or update mode.
		tbTabel.getSelectionModel().removeListSelectionListener(this);
		tbTabel.getSelectionModel().clearSelection();
		tbTabel.getSelectionModel().addListSelectionListener(this);
		tbTabel.setEnabled(true);
		initialState();
	}

	/**
	 * The constructor also calls this method, so it sets the starting listeners, labels and
	 * enabled states as well as resetting them later.
	 */
	public void initialState() {
		btnInsert.setText("Insert");
		btnInsert.setForeground(white);
		// The listener is removed before it is added because addMouseListener allows duplicates. A
		// second registration would run every handler twice per click. After this, each of the
		// three buttons has exactly one.
		btnInsert.removeMouseListener(this);
		btnInsert.addMouseListener(this);
		btnUpdate.setText("Update");
		btnUpdate.setForeground(white);
		btnUpdate.removeMouseListener(this);
		btnUpdate.addMouseListener(this);
		btnDelete.setForeground(white);
		btnDelete.removeMouseListener(this);
		btnDelete.addMouseListener(this);
		btnCancel.setForeground(disable);
		// Cancel is left without a listener, so it stays inert until Insert or Update adds one.
		btnCancel.removeMouseListener(this);

		// The spinner and combo box keep their values here. Entering Insert mode resets them, and
		// choosing a row overwrites them.
		tfProductID.setText("");
		tfCakeName.setText("");
		tfPrice.setText("");
		taAddress.setText("");

		tfProductID.setEnabled(false);
		tfCakeName.setEnabled(false);
		tfPrice.setEnabled(false);
		taAddress.setEnabled(false);
		spStock.setEnabled(false);
		cbBrand.enable(false);
	}

	/**
	 * While pressed, the button shows dark text on the theme-coloured panel, and mouseReleased
	 * swaps the colours back to theme text on the dark panel.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getSource() == btnInsert) {
			btnInsert.setForeground(utama);
			pnlBtnInsert.setBackground(theme);
		} else if (e.getSource() == btnUpdate) {
			btnUpdate.setForeground(utama);
			pnlBtnUpdate.setBackground(theme);
		} else if (e.getSource() == btnDelete) {
			btnDelete.setForeground(utama);
			pnlBtnDelete.setBackground(theme);
		} else if (e.getSource() == btnCancel) {
			btnCancel.setForeground(utama);
			pnlBtnCancel.setBackground(theme);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getSource() == btnInsert) {
			btnInsert.setForeground(theme);
			pnlBtnInsert.setBackground(utama);
		} else if (e.getSource() == btnUpdate) {
			btnUpdate.setForeground(theme);
			pnlBtnUpdate.setBackground(utama);
		} else if (e.getSource() == btnDelete) {
			btnDelete.setForeground(theme);
			pnlBtnDelete.setBackground(utama);
		} else if (e.getSource() == btnCancel) {
			btnCancel.setForeground(theme);
			pnlBtnCancel.setBackground(utama);
		}
	}

	/**
	 * Hover colours only show on buttons that currently have this listener, so disabled buttons
	 * keep their grey text.
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
		if (e.getSource() == btnInsert)
			btnInsert.setForeground(theme);
		else if (e.getSource() == btnUpdate)
			btnUpdate.setForeground(theme);
		else if (e.getSource() == btnDelete)
			btnDelete.setForeground(theme);
		else if (e.getSource() == btnCancel)
			btnCancel.setForeground(theme);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (e.getSource() == btnInsert)
			btnInsert.setForeground(white);
		else if (e.getSource() == btnUpdate)
			btnUpdate.setForeground(white);
		else if (e.getSource() == btnDelete)
			btnDelete.setForeground(white);
		else if (e.getSource() == btnCancel)
			btnCancel.setForeground(white);
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// No row sorter is set, so the view row equals the model row, and the model was built from
		// isi in the same order.
		int index = tbTabel.getSelectedRow();
		ArrayList<String> isi2;
		// A ctrl-click on the selected row empties the selection while this listener is attached;
		// getSelectedRow is then -1 and the fields keep the last row.
		if (index == -1)
			return;
		isi2 = isi.get(index);
		tfProductID.setText(isi2.get(0));
		tfCakeName.setText(isi2.get(1));
		// The stock column must hold an integer, or parseInt throws here.
		spStock.setValue(Integer.parseInt(isi2.get(3)));
		// The brand is matched by name against the combo items. The combo box is not editable, so
		// a name that is not in the list leaves the current choice unchanged.
		cbBrand.setSelectedItem(isi2.get(2));
		tfPrice.setText(isi2.get(4));
	}

	// refresh after btnInsert, btnUpdate, btnDelete
	public void refreshTable() {
		// The table is rebuilt the same way as in JTable(), including newID, but the existing
		// JTable gets the new model. Its header styling, scroll pane and selection listener
		// therefore stay in place.
		isi = DB.cakeData();

		data = new String[isi.size()][5];
		for (int i = 0; i < isi.size(); i++) {
			ArrayList<String> isi2 = isi.get(i);
			for (int j = 0; j < isi2.size(); j++) {
				data[i][j] = isi2.get(j);
				newID = Integer.parseInt(isi2.get(0));
			}
		}

		model = new DefaultTableModel(data, column);
		tbTabel.setModel(model);
	}
}
