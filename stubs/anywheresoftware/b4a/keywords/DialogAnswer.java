// Stand-in support for the B4A runtime's modal dialogs, written from the project's callers:
// a scripted answer for a dialog that cannot block under a test.
package anywheresoftware.b4a.keywords;

public interface DialogAnswer {
    /** Called with the shown dialog (whose views a test may fill); returns the response (DialogResponse value). */
    int answer(android.app.Dialog shown);
}
