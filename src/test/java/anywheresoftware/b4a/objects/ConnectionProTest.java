package anywheresoftware.b4a.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

/** The server connection on its own, against the database of src/main/assets/server.properties. */
public class ConnectionProTest {
	private final ConnectionPro db = new ConnectionPro();

	@Before
	public void connect() throws Exception {
		Properties p = new Properties();
		p.load(new InputStreamReader(new FileInputStream("src/main/assets/server.properties"), "UTF-8"));
		db.SetDatabase(p.getProperty("server.type"), p.getProperty("server.address"), p.getProperty("server.database"),
				p.getProperty("server.user"), p.getProperty("server.password"));
		assertEquals("OK", db.QueryTrans(new String[] {"Delete From 사원_자료"}));
	}

	private String names() {
		return db.Query("Select 이름 From 사원_자료 Order By 이름").toString();
	}

	@Test
	public void queryGivesTheHeaderRowThenTheRowsWithNullAsTextAndNullOnFailure() {
		assertEquals("MY", db.Test());
		db.QueryTrans(new String[] {"Insert Into 사원_자료 Values ('김', Null), ('박', '퇴사')"});
		assertEquals("[[이름, 퇴사여부], [김, Null], [박, 퇴사]]",
				db.Query("Select 이름,퇴사여부 From 사원_자료 Order By 이름").toString());
		assertNull(db.Query("Select Nothing From 없는_표"));
		assertTrue(db.TableList().stream().anyMatch(row -> row.contains("사원_자료")));
	}

	@Test
	public void queriesThatFailLeaveNoConnectionOpen() throws Exception {
		String connected = "Show Status Like 'Threads_connected'";
		String before = db.Query(connected).get(1).get(1);
		for (int i = 0; i < 5; i++) assertNull(db.Query("Select Nothing From 없는_표"));
		String after = db.Query(connected).get(1).get(1);
		for (int i = 0; i < 50 && !after.equals(before); i++) {
			Thread.sleep(20);
			after = db.Query(connected).get(1).get(1);
		}
		assertEquals(before, after);
	}

	@Test
	public void queryTransRunsAllOrNothingAndStopsAtAnEmptyStatement() {
		assertEquals("B", db.QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('김')", "Insert Into 없는_표 Values (1)"}));
		assertEquals("[[이름]]", names());
		assertEquals("OK", db.QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('박')", "", "Insert Into 없는_표 Values (1)"}));
		assertEquals("[[이름], [박]]", names());
	}

	@Test
	public void theHeldTransactionSeesItsOwnRowsAndKeepsThemOnlyOnCommit() {
		assertEquals("ERROR", db.ing_QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('김')"}));
		assertEquals("OK", db.ing_BeginT());
		assertEquals("OK", db.ing_QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('김')"}));
		assertEquals("[[이름], [김]]", db.ing_Query("Select 이름 From 사원_자료").toString());
		assertEquals("[[이름]]", names());
		assertEquals("OK", db.ing_RollBack());
		assertEquals("[[이름]]", names());
		assertNull(db.ing_Query("Select 이름 From 사원_자료"));

		db.ing_BeginT();
		db.ing_QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('이')"});
		assertEquals("OK", db.ing_Close());
		assertEquals("[[이름]]", names());

		db.ing_BeginT();
		db.ing_QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('박')"});
		assertEquals("B", db.ing_QueryTrans(new String[] {"Insert Into 없는_표 Values (1)"}));
		assertEquals("[[이름]]", db.ing_Query("Select 이름 From 사원_자료").toString());
		db.ing_QueryTrans(new String[] {"Insert Into 사원_자료 (이름) Values ('최')"});
		assertEquals("OK", db.ing_Commit());
		assertEquals("[[이름], [최]]", names());
	}

	@Test
	public void aStoppedServerGivesNullAndLetterCodes() {
		db.SetDatabase("MySQL", "127.0.0.1:1", "promanage", "x", "x");
		assertNull(db.Query("Select 1"));
		assertNull(db.TableList());
		assertEquals("B", db.QueryTrans(new String[] {"Delete From 사원_자료"}));
		assertEquals("B", db.ing_BeginT());
		db.SetDatabase("MSSQL", "127.0.0.1:1", "promanage", "x", "x");
		assertEquals("MS", db.Test());
	}
}
