/*
 * Test base that resets the server database and starts the program before each test. It lists the
 * base tables, truncates each, clears the queued dialog answers, runs the subclass's serverRows
 * hook, then builds main through Robolectric and keeps its controller, activity and activityBA.
 * Connection details come from the app's server.properties, and the static helpers give tests
 * their own JDBC access and a way to find views inside a dialog.
 */
package com.quarotec.promanage;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Base of the tests that run from the program's start: empties the server database that
 * db/start.sh brought up, lets a test put its rows there, then starts main as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> controller;
	protected main activity;
	protected BA ba;

	/** Rows the test wants on the server before the start (setting rows, ...). */
	protected void serverRows() throws Exception {
	}

	@Before
	public void startProgram() throws Exception {
		// Table names are collected and the listing result is closed before any table is
		// truncated.
		ArrayList<String> tables = new ArrayList<>();
		try (Connection c = server(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("Show Full Tables Where Table_type = 'BASE TABLE'")) {
			while (rs.next()) {
				tables.add(rs.getString(1));
			}
		}
		for (String table : tables) {
			sql("Truncate Table " + table);
		}
		// Answers left queued by an earlier test would otherwise answer this test's dialogs.
		Common.dialogAnswers.clear();
		// Rows go in before main is built, so the program's start reads them.
		serverRows();
		// setup takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		ba = activity.activityBA;
	}

	static Properties settings() throws Exception {
		Properties p = new Properties();
		// Read as UTF-8 from a path relative to the working directory, so tests have to run from
		// the directory that holds src.
		p.load(new InputStreamReader(new FileInputStream("src/main/assets/server.properties"), "UTF-8"));
		return p;
	}

	/** A JDBC connection of the test's own to the server database. */
	protected static Connection server() throws Exception {
		Properties p = settings();
		Class.forName("com.mysql.jdbc.Driver");
		return DriverManager.getConnection("jdbc:mysql://" + p.getProperty("server.address") + "/"
				+ p.getProperty("server.database") + "?useSSL=false&characterEncoding=UTF-8",
				p.getProperty("server.user"), p.getProperty("server.password"));
	}

	protected static void sql(String... statements) throws Exception {
		// Each call opens its own connection and runs the statements in order; the first failure
		// throws and the rest are skipped.
		try (Connection c = server(); Statement st = c.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
	}

	/** A server setting row of 레지스트리_자료. */
	protected static void setting(String name, String value) throws Exception {
		sql("Insert Into 레지스트리_자료 (값이름, 값데이타) Values ('" + name + "', '" + value + "')");
	}

	/** The text boxes of a shown dialog, in order. */
	protected static ArrayList<EditText> editTexts(Dialog dialog) {
		return views(dialog.getWindow().getDecorView(), EditText.class);
	}

	/** The views of a type in a tree, the root included, in drawing order. */
	protected static <T extends View> ArrayList<T> views(View root, Class<T> type) {
		// Depth first: a parent comes before its children, and children come in index order, which
		// is the order editTexts returns.
		ArrayList<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** Stops the program's server connection from reaching the database (a closed port). */
	protected static void serverStopped() {
		main._sql.SetDatabase(main._gblstr서버a_db종류, "127.0.0.1:1", main._gblstr서버d_db명, "x", "x");
	}
}
