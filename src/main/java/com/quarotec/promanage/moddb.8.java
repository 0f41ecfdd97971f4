package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

// Database helpers that read, save and delete the stored search history, the saved settings
// and the remembered search words.
public class moddb {

    private static moddb mostCurrent = new moddb();

    /**
     * This must be opened before any method here runs, since every method uses it without a check.
     */
    public static SQL database = null;

    public static List _subphoneconfigdb_getpartnamesearchremember(BA ba) throws Exception {
        int _i = 0;
        // Each _tableflag value has its own settings table, so slots and settings are kept per
        // flag.
        String _tbname = "T\ub808\uc9c0_" + mostCurrent._mainview._tableflag;
        String _searchword = "Select \uac12\ub370\uc774\ud0c0 From " + _tbname
                + " Where \uac12\uc774\ub984 Like '\uc0c1\ud488\uad00\ub9ac_\uac80\uc0c9\uc5b4%' Order by \uac12\ub370\uc774\ud0c0 Desc, \uac12\uc774\ub984";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(adjustQueryForServer(ba, _searchword)));
        List _searchwordlist = new List();
        _searchwordlist.Initialize();
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            for (; _i <= _limit; _i++) {
                _results.setPosition(_i);
                String _value = _results.GetString("\uac12\ub370\uc774\ud0c0");
                // stored as a 19-character timestamp, a space and the search word
                if (_value.length() > 19) {
                    String _word = mostCurrent._texthelper._midstring(ba, _value, 20, _value.length() - 19);
                    if (!_word.trim().equals("")) {
                        _searchwordlist.Add(_word.trim());
                    }
                }
            }
            _results.Close();
        } else {
            // No rows means the slots were never created. They are inserted here, and this call
            // returns an empty list.
            _results.Close();
            // create the 30 empty search word slots
            for (int _n = 1; _n <= 30; _n++) {
                String _slotname = "\uc0c1\ud488\uad00\ub9ac_\uac80\uc0c9\uc5b4" + Common.NumberFormat(_n, 2, 0);
                String _query = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values ('" + _slotname
                        + "','')";
                database.ExecNonQuery(_query);
            }
        }
        return _searchwordlist;
    }

    public static String _subphoneconfigdb_savecustsearchremember(BA ba, String _sword) throws Exception {
        String _lastkey = "";
        int _found = 0;
        long _now = DateTime.getNow();
        // This changes the shared DateTime format, so later DateTime.Date calls anywhere in the
        // app also use it. The pattern always gives 19 characters (4+1+2+1+2+1+2+1+2+1+2), which
        // is the 19 the slot parsing depends on.
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        String _savedate = DateTime.Date(_now);
        String _tbname = "T\ub808\uc9c0_" + mostCurrent._mainview._tableflag;
        // Stored values begin with a yyyy-MM-dd HH:mm:ss timestamp, so a descending text sort puts
        // the newest first and the empty slots last.
        String _seqstr = "Select \uac12\uc774\ub984,\uac12\ub370\uc774\ud0c0 From " + _tbname
                + " Where \uac12\uc774\ub984 Like '\uac70\ub798\ucc98_\uac80\uc0c9\uc5b4%' Order by \uac12\ub370\uc774\ud0c0 Desc, \uac12\uc774\ub984";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(adjustQueryForServer(ba, _seqstr)));
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            int _i = 0;
            String _nosavekey;
            // look for a slot that already holds this search word
            while (true) {
                if (_i > _limit) {
                    _nosavekey = "";
                    break;
                }
                _results.setPosition(_i);
                String _value = _results.GetString("\uac12\ub370\uc774\ud0c0");
                if (!_value.trim().equals("")) {
                    String _word = "";
                    if (_value.length() > 19) {
                        _word = mostCurrent._texthelper._midstring(ba, _value, 20, _value.length() - 19);
                    }
                    // Matching trims and ignores case, so " abc" and "ABC" reuse one slot. The
                    // stored text keeps _sword as passed, without trimming.
                    if (_word.trim().toUpperCase().equals(_sword.trim().toUpperCase())) {
                        _nosavekey = _results.GetString("\uac12\uc774\ub984");
                        _found = 1;
                        break;
                    }
                }
                _i++;
            }
            if (_found == 0) {
                // take the first empty slot, otherwise the last one in the list
                int _limit2 = _results.getRowCount() - 1;
                for (int _j = 0; _j <= _limit2; _j++) {
                    _results.setPosition(_j);
                    if (_results.GetString("\uac12\ub370\uc774\ud0c0").trim().equals("")) {
                        _nosavekey = _results.GetString("\uac12\uc774\ub984");
                        break;
                    }
                    // This tracks the row just before the first empty slot. When every slot is
                    // full, it ends on the last row in newest-first order, so the oldest word is
                    // overwritten.
                    _lastkey = _results.GetString("\uac12\uc774\ub984");
                }
            }
            _results.Close();
            String _searchword = _savedate + " " + _sword;
            // The cap covers the 20-character timestamp-and-space prefix, so the word itself keeps
            // at most 80 characters.
            if (_searchword.length() > 100) {
                _searchword = mostCurrent._texthelper._leftstring(ba, _searchword, 100L);
            }
            // This is non-empty when a matching slot or an empty slot was found. Otherwise the
            // oldest slot tracked in _lastkey is reused.
            String _savekey = !_nosavekey.trim().equals("") ? _nosavekey.trim() : _lastkey.trim();
            database.ExecNonQuery2("Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?",
                    Common.ArrayToList(new Object[]{_searchword, _savekey}));
            return "";
        }
        _results.Close();
        // create the 30 empty search word slots
        for (int _n = 1; _n <= 30; _n++) {
            // Slot names run 01 to 30 with two digits, so at most 30 distinct words are kept.
            String _slotname = "\uac70\ub798\ucc98_\uac80\uc0c9\uc5b4" + Common.NumberFormat(_n, 2, 0);
            String _query = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values ('" + _slotname + "','')";
            database.ExecNonQuery(_query);
        }
        String _searchword = _savedate + " " + _sword;
        if (_searchword.length() > 100) {
            _searchword = mostCurrent._texthelper._leftstring(ba, _searchword, 100L);
        }
        database.ExecNonQuery2("Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?",
                Common.ArrayToList(new Object[]{_searchword, "\uac70\ub798\ucc98_\uac80\uc0c9\uc5b401"}));
        return "";
    }

    public static String _subphoneconfigdb_savedbsetting(BA ba, String _setname, String _setdata) throws Exception {
        // The limit is counted in bytes, not characters, so multi-byte text is cut to fewer than
        // 250 characters.
        if (mostCurrent._texthelper._bytelength(ba, _setdata) > 250) {
            _setdata = mostCurrent._texthelper._leftbytes(ba, _setdata, 250);
        }
        String _tbname = "T\ub808\uc9c0_" + mostCurrent._mainview._tableflag;
        String _seqstr = "Select \uac12\ub370\uc774\ud0c0 From " + _tbname + " Where \uac12\uc774\ub984=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        // The row is updated when the name exists and inserted otherwise, so each name holds at
        // most one row when written only through this method.
        if (_results.getRowCount() > 0) {
            _seqstr = "Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            _seqstr = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values (?,?)";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    /**
     * This writes to one shared table that does not depend on _tableflag, and unlike
     * _subphoneconfigdb_savedbsetting it has no length limit.
     */
    public static String _subphoneconfigdb_savedbsetting_gbl(BA ba, String _setname, String _setdata) throws Exception {
        String _seqstr = "Select \uac12\ub370\uc774\ud0c0 From T\ub808\uc9c0_\uc804\uc5ed Where \uac12\uc774\ub984=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update T\ub808\uc9c0_\uc804\uc5ed Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            _seqstr = "Insert Into T\ub808\uc9c0_\uc804\uc5ed (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values (?,?)";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    public static String _subphoneconfigdb_savedbsetting_pass(BA ba, String _setname, String _setdata) throws Exception {
        String _seqstr = "Select DB\uc778\uc99d From TDB\uad00\ub9ac Where DB\uba85=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update TDB\uad00\ub9ac Set DB\uc778\uc99d=? Where DB\uba85=?";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            // Only a new row gets the fixed third-column value. An update changes just the second
            // column and leaves it as it was.
            _seqstr = "Insert Into TDB\uad00\ub9ac (DB\uba85, DB\uc778\uc99d,\uc0c1\ud0dc) Values (?,?,'\uccab\uc2e4\ud589')";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    /**
     * The match is exact. Pass the word in its stored form: trimmed and cut to 50 bytes as in
     * _subphoneconfigdb_searchhistorysave.
     */
    public static String _subphoneconfigdb_searchhistorydelete(BA ba, String _gubunstr, String _searchword) throws Exception {
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + mostCurrent._mainview._tableflag;
        String _query = "Delete From " + _tbname + " Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
        database.ExecNonQuery2(_query,
                Common.ArrayToList(new Object[]{String.valueOf(_gubunstr), String.valueOf(_searchword)}));
        return "";
    }

    public static List _subphoneconfigdb_searchhistoryread(BA ba, String _gubunstr, String _sortorder) throws Exception {
        int _i = 0;
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + mostCurrent._mainview._tableflag;
        String _query = "";
        // _sortorder must be one of the three listed values. Any other value leaves _query empty
        // and _args with no entries.
        switch (BA.switchObjectToInt(_sortorder, "\ucd5c\uadfc\uc21c", "\uac00\ub098\uc21c", "\ube48\ub3c4\uc21c")) {
            case 0:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \ub0a0\uc9dc Desc Limit 1000";
                break;
            case 1:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \uac80\uc0c9\uc5b4 Asc Limit 1000";
                break;
            case 2:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \ube48\ub3c4 Desc, \uac80\uc0c9\uc5b4 Limit 1000";
                break;
            default:
                break;
        }
        String[] _args = _query.equals("") ? new String[0] : new String[]{String.valueOf(_gubunstr)};
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _query), _args));
        List _searchwordlist = new List();
        _searchwordlist.Initialize();
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            for (; _i <= _limit; _i++) {
                _results.setPosition(_i);
                String _searchword = _results.GetString("\uac80\uc0c9\uc5b4");
                // Blank rows are dropped, but kept words are added untrimmed.
                if (_searchword.trim().length() > 0) {
                    _searchwordlist.Add(_searchword);
                    if (_i > 1000) {
                        break;
                    }
                }
            }
        }
        _results.Close();
        return _searchwordlist;
    }

    public static String _subphoneconfigdb_searchhistorysave(BA ba, String _gubunstr, String _sword) throws Exception {
        long _now = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        String _savedate = DateTime.Date(_now);
        // The word is trimmed and byte-capped before the lookup, so the lookup key matches the
        // value the insert stores.
        String _searchword = _sword.trim();
        if (mostCurrent._texthelper._bytelength(ba, _searchword) > 50) {
            _searchword = mostCurrent._texthelper._leftbytes(ba, _searchword, 50);
        }
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + mostCurrent._mainview._tableflag;
        String _seqstr = "Select \uac80\uc0c9\uc5b4 From " + _tbname + " Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr),
                        new String[]{String.valueOf(_gubunstr), String.valueOf(_searchword)}));
        List _args;
        // Saving the same word again refreshes its date and adds 1 to its count instead of adding
        // a row. New rows start at a count of 1.
        if (_results.getRowCount() > 0) {
            _seqstr = "Update " + _tbname + " Set \ub0a0\uc9dc=?,\ube48\ub3c4=\ube48\ub3c4+1 Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
            _args = Common.ArrayToList(new Object[]{_savedate, String.valueOf(_gubunstr), String.valueOf(_searchword)});
        } else {
            _seqstr = "Insert Into " + _tbname + " (\ub0a0\uc9dc,\uad6c\ubd84,\uac80\uc0c9\uc5b4,\ube48\ub3c4) Values (?,?,?,1)";
            _args = Common.ArrayToList(new Object[]{_savedate, String.valueOf(_gubunstr), String.valueOf(_searchword)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }
}
