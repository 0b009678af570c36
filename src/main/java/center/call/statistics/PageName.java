/*
 * Screens reported by trackScreen, which sends each constant's name as the screen name.
 */
package center.call.statistics;

public enum PageName {
    Dashboard,
    ContactInfo,
    AccountInfo,
    AuthWizard,
    Dialpad,
    Settings,
    About,
    NoteDialog,
    ContactDialog,
    AccountDialog
}
